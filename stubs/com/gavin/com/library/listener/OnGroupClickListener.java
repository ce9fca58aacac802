// Stand-in for StickyDecoration's OnGroupClickListener (com.gavin.com.library, not served): told of
// a tap on a group header, with the group's first position and the id of the view tapped in it.
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    void onClick(int position, int id);
}
