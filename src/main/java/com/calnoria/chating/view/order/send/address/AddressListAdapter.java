/*
 * A RecyclerView adapter that draws each AddressData as a card showing the detail address and
 * "name phone". The checkmark and border follow the item's isCheck flag. A tap on the card and a
 * tap on the edit icon are passed to the CheckListListener, together with the item and, for the
 * card, its position.
 */
package com.calnoria.chating.view.order.send.address;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.send.address.data.AddressData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressListAdapter extends CommonAdapter<AddressData> {

    /**
     * May be null, in which case taps are ignored.
     */
    private CheckListListener listener;

    public interface CheckListListener {
        // 选中监听
        void onCheck(AddressData addressData, int position);

        //编辑
        void onEdit(AddressData addressData);
    }

    public AddressListAdapter(Context context, List<AddressData> datas, CheckListListener listener) {
        super(context, R.layout.dialog_address_list_item, datas);
        this.listener = listener;
    }

    /**
     * Called on each bind. The click listeners are set again every time, so the captured position
     * is the one from the most recent bind of this holder.
     */
    @Override
    protected void convert(ViewHolder holder, final AddressData bean, final int position) {

        LinearLayout ll_common_bg = holder.getView(R.id.ll_common_bg);
        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_name_phone = holder.getView(R.id.tv_name_phone);
        ImageView iv_edit = holder.getView(R.id.iv_edit);

        tv_address.setText(bean.address);
        // String concatenation turns a null name or phone into the text "null".
        tv_name_phone.setText(bean.name + " " + bean.phone);

        ImageView iv_pz_check = holder.getView(R.id.iv_pz_check);
        // This is the same view as ll_common_bg and is only looked up again.
        LinearLayout ll_common_bg1 = holder.getView(R.id.ll_common_bg);

        // Both branches set the icon and the background, because a recycled holder may still show
        // the previous item's state.
        if (bean.isCheck) {
            iv_pz_check.setImageResource(R.mipmap.icon_choosed);
            ll_common_bg1.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        } else {
            iv_pz_check.setImageResource(R.mipmap.icon_un_choose);
            ll_common_bg1.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        }

        ll_common_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCheck(bean, position);
                }
            }
        });

        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(bean);
                }
            }
        });
    }
}
