// Stand-in for DiscreteScrollView's DSVOrientation (com.yarolegovich:discrete-scrollview, not served):
// the direction in which a DiscreteScrollView pages.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
