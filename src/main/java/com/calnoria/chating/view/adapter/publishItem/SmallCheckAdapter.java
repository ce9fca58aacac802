/*
 * Shows named options as checkable rows in a RecyclerView, each backed by a DataBean with a name,
 * selected flag and type. The option list can come from constructors, setDatas, setDefaultStrings
 * (which preselects from a comma-separated value) or addData. Selection changes through the
 * setters or through taps in CheckViewHolder.onChange, where maxSelect caps how many items stay
 * selected and a value of 1 makes the list single-choice. Callers read the result with
 * getSelectItem or getSelectItemString. The first created holder records the parent RecyclerView
 * so that a tap can hide the marks on other visible rows directly.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SmallCheckAdapter extends  RecyclerView.Adapter<SmallCheckAdapter.CheckViewHolder>{
    public ArrayList<DataBean> datas = new ArrayList<>();
    private OnItemCheckedChangeListener mListener;
    private boolean isSmall = false;
    private RecyclerView parent;
    /**
     * The default of 1 makes a tap clear every other selection before selecting the tapped item.
     */
    private int maxSelect = 1;

    public SmallCheckAdapter() {
    }

    public SmallCheckAdapter(String[] names) {
        for (String name : names) {
            datas.add(new DataBean(name, false));
        }
    }

    public SmallCheckAdapter(String[] names, boolean isSmall) {
        for (String name : names) {
            datas.add(new DataBean(name, false));
        }
        this.isSmall = isSmall;
    }

    /**
     * An option is preselected when it equals selectName or appears anywhere inside it as a
     * substring. With selectName "Tea,Coffee", the options "Tea" and "Coffee" are both selected,
     * and so is an option named "Cof".
     */
    public SmallCheckAdapter(String[] names, boolean isSmall, String selectName) {
        for (String name : names) {
            boolean select;
            if (name.equals(selectName) || (!StringUtils.isEmpty(selectName) && selectName.contains(name))) {
                select = true;
            } else {
                select = false;
            }
            datas.add(new DataBean(name, select));
        }
        this.isSmall = isSmall;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void addData(String name) {
        datas.add(new DataBean(name, false));
        notifyDataSetChanged();
    }

    /**
     * Only the first item with an exactly equal name is selected. Other selections are left as
     * they are, and no maxSelect check is made.
     */
    public void setSelect(String name) {
        for (int i = 0; i < datas.size(); i++) {
            MyLog.i("test", "datas name:" + datas.get(i).name);
            if (datas.get(i).name.equals(name)) {
                MyLog.i("test", "select this");
                datas.get(i).isSelected = true;
                notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Returns a row width from the name's character count. An add-type entry gets 16. Otherwise,
     * "Music" (5 characters) gives 4, "Cooking" (7) gives 5, "Painting" (8) gives 6 and
     * "Photography" (11) gives 7.
     */
    public int getSpanSize(int position){
        if(this.datas.get(position).type==DataBean.type_add){
            return 16;
        }
        int length=this.datas.get(position).name.length();
        if(length<6){
            return 4;
        }else if(length<8){
            return 5;
        }else if(length<10){
            return 6;
        }else{
            return 7;
        }
    }
    /**
     * Empty or already present names are ignored. A new option starts selected only while fewer
     * than maxSelect items are selected. For example, with maxSelect 1 and one item already
     * selected, it is inserted unselected. The index must lie between 0 and the current size.
     */
    public void addData(int index, String name) {
        if (StringUtils.isEmpty(name)) {
            return;
        }
        if (this.datas != null && this.datas.size() > 0) {
            for (int i = 0; i < this.datas.size(); i++) {
                if (StringUtils.equals(this.datas.get(i).name, name)) {
                    return;
                }
            }
        }
        boolean isSelect = false;
        if (maxSelect > getSelectCount()) {
            isSelect = true;
        }
        this.datas.add(index, new DataBean(name, isSelect));
        notifyItemInserted(index);
    }

    /**
     * Appends to the existing items without clearing them. For names [A,B,C] and value "B,X,Y", A,
     * B (selected) and C are appended. X and Y are not among the names, so each is then inserted
     * at the front, selected, in turn. The result is [Y,X,A,B,C].
     */
    public void setDefaultStrings(String[] names, String value) {
        if (!StringUtils.isEmpty(value)) {
            boolean isSelect;
            List<String> myList = new ArrayList<String>(Arrays.asList(value.split(",")));
            List<String> sysResultList = new ArrayList<>(myList);

            for (String name : names) {
                isSelect = true;
                // indexOf returns -1 for a missing name, so this means the name is not in the
                // value.
                if (sysResultList.indexOf(name) <= -1) {
                    isSelect = false;
                }
                if (isSelect) {
                    sysResultList.remove(name);
                }
                datas.add(new DataBean(name, isSelect));
            }
            //增加系統新增的選項至首項
            if (sysResultList.size() > 0) {
                for (int i = 0; i < sysResultList.size(); i++) {
                    DataBean dataBean = new DataBean(sysResultList.get(i), true);
                    datas.add(0, dataBean);
                }
            }
        } else {
            for (String name : names) {
                datas.add(new DataBean(name, false));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces every item with the given names, all unselected.
     */
    public void setDatas(String[] names) {
        if (datas != null) {
            datas.clear();
        } else {
            datas = new ArrayList<>();
        }
        for (String name : names) {
            datas.add(new DataBean(name, false));
        }
        notifyDataSetChanged();
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener mListener) {
        this.mListener = mListener;
    }

    public void setSmall(boolean small) {
        isSmall = small;
    }

    /**
     * If an item already has this name, all selections are cleared and that item alone is
     * selected. Otherwise the loop has cleared every selection, and the item at index is renamed
     * and selected. In that case, index must be valid.
     */
    public void setItem(DataBean dataBean, int index) {
        for (DataBean data : datas) {
            if (data.name.equals(dataBean.name)) {
                for (DataBean data2 : datas) {
                    data2.isSelected = false;
                }
                datas.get(datas.indexOf(data)).isSelected = true;
                notifyItemChanged(datas.indexOf(data));
                return;
            } else {
                data.isSelected = false;
            }
        }
        datas.get(index).name = dataBean.name;
        datas.get(index).isSelected = true;
        notifyItemChanged(index);
    }

    /**
     * Selects the first item without clearing the others and returns its name. An empty list
     * returns "".
     */
    public String setDefaultSelect() {
        if (datas.size() > 0) {
            datas.get(0).isSelected = true;
            notifyDataSetChanged();
            return datas.get(0).name;
        } else {
            return "";
        }
    }

    public void clearSelect() {

        for (DataBean data : datas) {

            data.isSelected = false;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is captured once, from the first holder created. onChange uses it to find
        // other visible holders.
        if (parent == null) {
            parent = ((RecyclerView) viewGroup);
        }
        // isSmall picks the row layout when holders are created. Holders that already exist keep
        // their layout after setSmall.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(isSmall ? R.layout.row_publish_check_small : R.layout.row_publish_check, viewGroup,
                false);

        return new CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder checkViewHolder, int i) {
        DataBean bean = datas.get(i);
        checkViewHolder.tvMsg.setText(bean.name);
        // The mark is set in both directions because recycled holders keep the state of their
        // previous item.
        checkViewHolder.imgSelect.setVisibility(bean.isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a selection without clearing the others or checking maxSelect. The index must be valid.
     */
    public void setSelect(int index) {
        datas.get(index).isSelected = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getSelectCount() {
        int count = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                count++;
            }
        }
        return count;
    }

    public List<String> getSelectItem() {
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                selectList.add(datas.get(i).name);
            }
        }
        return selectList;
    }

    /**
     * Joins the selected names in list order with commas, for example "A,C". No selection gives
     * "".
     */
    public String getSelectItemString() {
        boolean first = true;
        StringBuilder selectList = new StringBuilder();

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                if(first){
                    selectList.append(datas.get(i).name);
                    first=false;
                }else{
                    selectList.append(",");
                    selectList.append(datas.get(i).name);
                }
            }
        }
        return selectList.toString();
    }


    /**
     * An inner class, so it is created through an adapter instance. The type field defaults to 0,
     * and only type_add changes getSpanSize.
     */
    public class DataBean {
        public String name;
        public int type;
        public boolean isSelected;
        public static final int type_add=2;

        public DataBean() {
        }

        public DataBean(String name, boolean isSelected) {
            this.name = name;
            this.isSelected = isSelected;
        }
    }
    public interface OnItemCheckedChangeListener {
        void onChange(String msg, SmallCheckAdapter.DataBean dataBean, boolean isChecked, View v);
        void onCancel();
    }

    class CheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_publish_check)
        View checkBox;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.img_select)
        View imgSelect;

        CheckViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With maxSelect 1, every other item is first unselected. Visible rows are hidden at once,
         * and rows that were selected are also redrawn. The listener then receives isChecked true
         * and a null view before the tapped item toggles, so it sees the flag as it was before the
         * tap. Finally the item toggles. Deselecting always succeeds, but selecting needs fewer
         * than maxSelect items selected. With maxSelect 3 and three items selected, 3 > 2 and the
         * item stays unselected. With maxSelect 1, the clearing step leaves 0, so the tap always
         * selects.
         */
        @OnClick(R.id.row_publish_check)
        void onChange() {
            if(maxSelect==1){
                for (int i=0;i<getItemCount();i++){
                    if(i!=getAdapterPosition()){
                        if(parent!=null&&parent.findViewHolderForAdapterPosition(i)!=null){
                            CheckViewHolder vh= (CheckViewHolder) parent.findViewHolderForAdapterPosition(i);
                            vh.imgSelect.setVisibility(View.GONE);
                        }
                        boolean wasSelected=datas.get(i).isSelected;
                    datas.get(i).isSelected=false;
                        if(wasSelected){
                            notifyItemChanged(i);
                        }
                    }
                }
            }
            if(mListener!=null){
                mListener.onChange(datas.get(getAdapterPosition()).name,datas.get(getAdapterPosition()), true,null);
            }

            if (datas.get(getAdapterPosition()).isSelected) {
                MyLog.i("test","isSelected");

                // The tapped row's own mark is changed directly on this holder, without notifying
                // the adapter.
                imgSelect.setVisibility(View.GONE);
                datas.get(getAdapterPosition()).isSelected = false;

            } else {
                MyLog.i("test","isSelected no");

                if(getSelectCount()>maxSelect-1){

                    MyLog.i("test","isSelectedmax");

                    imgSelect.setVisibility(View.GONE);
                    datas.get(getAdapterPosition()).isSelected = false;
                }else{
                    imgSelect.setVisibility(View.VISIBLE);
                    datas.get(getAdapterPosition()).isSelected = true;
                }
            }
        }
    }
}
