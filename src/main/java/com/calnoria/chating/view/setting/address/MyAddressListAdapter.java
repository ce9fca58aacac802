/*
 * Renders each AddressData as one row of adapter_my_address_list_item and forwards the row's
 * delete, default and edit taps to a CheckListListener supplied by the owning screen. Delete and
 * default report the bound position, while edit reports the bound object.
 */
package com.calnoria.chating.view.setting.address;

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

public class MyAddressListAdapter extends CommonAdapter<AddressData> {

    /**
     * May be null, in which case taps on the row icons do nothing.
     */
    private CheckListListener listener;

    public MyAddressListAdapter(Context context, List<AddressData> beans,
                                CheckListListener listener) {
        super(context, R.layout.adapter_my_address_list_item, beans);
        this.listener = listener;

    }

    @Override
    protected void convert(ViewHolder holder, AddressData bean, int position) {
        LinearLayout ll_gift_layout = holder.getView(R.id.ll_common_bg);
        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_nameAndPhone = holder.getView(R.id.tv_name_phone);
        ImageView iv_edit = holder.getView(R.id.iv_edit);
        ImageView iv_top = holder.getView(R.id.iv_top);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        // The parts are joined without separators, and a null field appears as the text null
        // within the line.
        tv_address.setText(bean.province + bean.city + bean.town + bean.address);
        tv_nameAndPhone.setText(bean.name + " " + bean.phone);

        LinearLayout llCommonBg = holder.getView(R.id.ll_common_bg);
        // The default entry and all others get different images on the same button, so its look
        // reflects which address is currently the default.
        if (bean.isDefault) {
            iv_top.setBackgroundResource(R.mipmap.icon_un_top_eat_broadcast);

        } else {
            iv_top.setBackgroundResource(R.mipmap.icon_top_eatbroadcast);
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is captured when the row is bound; each rebind replaces the
                    // listeners, so after notifyDataSetChanged the position again matches the
                    // list.
                    listener.onDelete(position);
                }
            }
        });
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTop(position);
                }
            }
        });
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(bean);
                }
            }
        });

    }


    /**
     * The position arguments are indexes into the list given to the constructor.
     */
    public interface CheckListListener {
        void onDelete(int position);

        void onTop(int position);

        void onEdit(AddressData addressData);
    }
}
