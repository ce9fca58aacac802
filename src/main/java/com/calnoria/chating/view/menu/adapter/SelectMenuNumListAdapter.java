/*
 * Binds each MenuCard to a row with title, price, icon and a quantity counter. The minus and plus
 * buttons change the card's selectNum in place, update the counter text on the clicked row
 * directly rather than by rebinding, and report the new count with the row position. The listener,
 * when one is set, only receives these notifications.
 */
package com.calnoria.chating.view.menu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.menu.dialog.SelectMenuNumDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectMenuNumListAdapter extends CommonAdapter<MenuCard> {
    public SelectMenuNumListAdapter(Context context, List<MenuCard> datas) {
        super(context, R.layout.adapter_menu_num_select, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MenuCard menuCard, final int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        ImageView iv_add = holder.getView(R.id.iv_add);
        final TextView tv_menu_number = holder.getView(R.id.tv_menu_number);

        tv_title.setText(menuCard.title);
        tv_price.setText("¥" + menuCard.price);
        // Appending "" turns the int into text; passing the int alone to setText would be read as
        // a string resource id.
        tv_menu_number.setText(menuCard.selectNum + "");

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is decremented, then clamped, so it never goes below zero; pressing
                // minus at 0 leaves 0 and still notifies the listener with 0.
                menuCard.selectNum = menuCard.selectNum - 1;
                if (menuCard.selectNum < 0) {
                    menuCard.selectNum = 0;
                }
                tv_menu_number.setText(menuCard.selectNum + "");

                if (listener != null) {
                    listener.onDeleteBuyClick(position, menuCard.selectNum);
                }
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound is applied here; each press adds one, so 3 becomes 4 and the
                // listener receives 4.
                menuCard.selectNum = menuCard.selectNum + 1;
                tv_menu_number.setText(menuCard.selectNum + "");
                if (listener != null) {
                    listener.onAddBuyClick(position, menuCard.selectNum);
                }
            }
        });

        // Appends an image-processing query that asks the server for a resized copy of width 150,
        // falls back to the launcher icon on failure, and caches the original downloaded data on
        // disk.
        Glide.with(mContext).load(menuCard.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_icon);
    }

    /**
     * Set through setListener; null is allowed, and the buttons then only change the count and its
     * label.
     */
    private SelectMenuNumDialog.OnBuyClickListener listener;

    public void setListener(SelectMenuNumDialog.OnBuyClickListener listener) {
        this.listener = listener;
    }

    public interface OnBuyClickListener {
        void onAddBuyClick(int position, int buynumber);

        void onDeleteBuyClick(int position, int buynumber);
    }
}
