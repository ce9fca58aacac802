// Stand-in for StickyDecoration's PowerGroupListener (com.gavin.com.library, not served): gives the
// group name of a position (rows with the same name form a group) and the header view of a group.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
