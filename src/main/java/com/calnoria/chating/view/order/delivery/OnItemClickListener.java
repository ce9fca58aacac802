/*
 * Callback that receives the position of a clicked list item.
 */
package com.calnoria.chating.view.order.delivery;

public interface OnItemClickListener {
    void onItemClick(int pos);
}
