/*
 * Presents a fixed set of named options, each with an icon, as a multi-select list in which taps
 * turn options on and off. The constructor builds one DataBean per name and drawable pair. Taps in
 * the holder's onChange, initSelectItem, setItem and clearSelect all change isSelected on those
 * beans. getSelectItem reports the selected positions as a comma-separated string, and
 * onBindViewHolder shows each bean's state as a yellow or empty check icon.
 */
package com.calnoria.chating.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;

public class HouseBaseRoomAdapter extends RecyclerView.Adapter<HouseBaseRoomAdapter.CheckViewHolder> {

    public ArrayList<DataBean> datas = new ArrayList<>();
    private OnItemCheckedChangeListener mListener;
    private RecyclerView parent;
    /**
     * Counts only selections toggled by taps in onChange. initSelectItem and setItem change
     * isSelected without updating it; clearSelect resets it to zero.
     */
    private int selectCount = 0;
    /**
     * The cap applies only when a tap would turn an item on; a selected item can always be turned
     * off.
     */
    private final int maxSelectCount = 12;

    /**
     * ints must have at least as many entries as shortnames, or indexing throws
     * ArrayIndexOutOfBoundsException. Every item starts unselected.
     */
    public HouseBaseRoomAdapter(String[] shortnames, int[] ints) {
        for (int i = 0; i < shortnames.length; i++) {
            datas.add(new DataBean(shortnames[i], ints[i], false));
        }
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public class DataBean {
        public String name;//数据名字
        public boolean isSelected;//是否被选中
        public int drawable;

        public DataBean() {
        }

        public DataBean(String name, int drawable, boolean isSelected) {
            this.name = name;
            this.isSelected = isSelected;
            this.drawable = drawable;

        }
    }

    public interface OnItemCheckedChangeListener {
        void onChange(String mmName, DataBean mDataBean, boolean _isChecked, CheckBox childBox);
    }

    /**
     * Walks datas in order, clearing items until a name matches bean.name. On a match it clears
     * every item, selects the match, refreshes that row and returns. Example with names A, B, C
     * and bean.name B: A is cleared, B matches, all are cleared, B is selected and row 1 is
     * redrawn. With no match, every item ends up cleared, and the item at position takes bean.name
     * and is selected. Only that row is notified.
     */
    public void setItem(DataBean bean, int position) {
        for (DataBean data : datas) {
            if (data.name.equals(bean.name)) {
                for (DataBean item : datas) {
                    item.isSelected = false;
                }
                // DataBean does not override equals, so indexOf compares by identity and returns
                // data's own index.
                DataBean data1 = datas.get(datas.indexOf(data));
                data1.isSelected = true;
                notifyItemChanged(datas.indexOf(data));

                return;
            } else {
                data.isSelected = false;
            }
        }
        DataBean data = datas.get(position);
        data.name = bean.name;
        data.isSelected = true;
        notifyItemChanged(position);
    }

    /**
     * Each string is turned into an index by Utils.getIntStr and the item at that index is turned
     * on. Items that are not listed keep their state, and an index outside the list throws.
     */
    public void initSelectItem(String[] strings) {
        if (strings == null || strings.length == 0) {
            return;
        }
        for (int i = 0; i < strings.length; i++) {
            int adapterindex = Utils.getIntStr(strings[i]);
            DataBean data = datas.get(adapterindex);
            data.isSelected = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Example: with items 0 and 2 selected, the result is "0,2"; with none selected, it is an
     * empty string. This local selectCount hides the field and only records whether an index has
     * been written yet.
     */
    public String getSelectItem() {
        StringBuilder sb = new StringBuilder();
        int selectCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                if (selectCount == 0) {
                    sb.append(i);
                    selectCount++;
                } else {
                    sb.append(",");
                    sb.append(i);
                }
            }
        }
        return sb.toString();
    }

    public void clearSelect() {
        for (DataBean data : datas) {
            data.isSelected = false;
        }
        selectCount = 0;
        notifyDataSetChanged();
    }


    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent seen is kept. The cast assumes the adapter is attached to a
        // RecyclerView.
        if (this.parent == null) {
            this.parent = (RecyclerView) parent;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_house_base, parent, false);
        return new CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, int position) {
        DataBean mDataBean = datas.get(position);
        holder.tvName.setText(mDataBean.name);
        // mDataBean.drawable is the resource id passed in the constructor's ints array.
        holder.imgPic.setImageDrawable(holder.checkBox.getResources().getDrawable(mDataBean.drawable));
        // The icon is set again on every bind from isSelected, so bean changes appear only after a
        // notify call.
        if (mDataBean.isSelected) {
            holder.checkBox.setImageDrawable(holder.checkBox.getResources().getDrawable(R.drawable.select_yellow));

        } else {
            holder.checkBox.setImageDrawable(holder.checkBox.getResources().getDrawable(R.drawable.rate_select_no));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CheckViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_state)
        ImageView checkBox;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.img_pic)
        ImageView imgPic;

        CheckViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_bg)
        void onChange() {
            // The listener gets the state from before the toggle below, and childBox is always
            // null. It is called even when the cap then blocks the change.
            if (mListener != null) {
                mListener.onChange(datas.get(getAdapterPosition()).name, datas.get(getAdapterPosition()), datas.get(getAdapterPosition()).isSelected, null);
            }
            DataBean bean = datas.get(getAdapterPosition());
            if (bean.isSelected) {
                bean.isSelected = false;
                selectCount -= 1;

            } else {
                // Example: when selectCount is 12, tapping an unselected item returns here without
                // changing anything or redrawing.
                if (selectCount >= maxSelectCount) {
                    return;
                }
                bean.isSelected = true;
                selectCount += 1;

            }

            MyLog.i("testSmall", "点击了：" + getAdapterPosition());

            // The whole list is redrawn even though only one bean changed.
            HouseBaseRoomAdapter.this.notifyDataSetChanged();
        }
    }
}
