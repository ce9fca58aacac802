// Stand-in for YcShareElement's ShareElementInfo (com.hw.ycshareelement, not served): one view
// taking part in a shared-element transition.
package com.hw.ycshareelement.transition;

import android.view.View;

public class ShareElementInfo<T> {
    private final View view;

    public ShareElementInfo(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
