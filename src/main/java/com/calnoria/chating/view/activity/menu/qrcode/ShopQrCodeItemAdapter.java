/*
 * RecyclerView adapter that shows a list of ShopQrCodeItemData as rows, each with a label and a
 * selected or unselected background. Each holder is bound with Butter Knife. A click on a row's
 * layout passes a fast-click check and is then reported to the registered ItemClickListener as an
 * adapter position. The adapter never changes isSelect itself, so a row shows whatever value the
 * data holds when it is bound.
 */
package com.calnoria.chating.view.activity.menu.qrcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

public class ShopQrCodeItemAdapter extends BaseAdapter<ShopQrCodeItemData>{

    /**
     * Stays null until setitemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    ItemClickListener listener;

    public void setitemClickListener(ItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shop_qrcode_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShopQrCodeItemData data = mDataList.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_title.setText(data.text);
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // selection look.
        if (data.isSelect){
            holder.layout.setBackgroundResource(R.mipmap.icon_shop_qrcode_select);
        }else {
            holder.layout.setBackgroundResource(R.mipmap.icon_shop_qrcode_unselect);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses a single view type.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.layout)
        RelativeLayout layout;
        public ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated ShopQrCodeItemAdapter$ViewHolder_ViewBinding to this holder's
            // fields.
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.layout})
        void itemClick(View view){
            // This runs on top of Butter Knife's click debouncing, so rapid repeat taps are
            // dropped at both levels.
            if (TimeUtils.isFastClick()){
                return;
            }
            switch (view.getId()){
                case R.id.layout:
                    if (listener!=null){
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update
                        // is pending, and that value is passed on unchanged.
                        listener.onItemSelect(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface ItemClickListener{
        void onItemSelect(int position);
    }
}
