/*
 * Backs a RecyclerView list of selectable text tags, each stored as a DataBean in the public datas
 * list. Constructors and add methods fill datas from string arrays or AddressRateScoreData, and
 * several of them insert just before the last entry so that a trailing entry stays at the end. A
 * tap on a row's background goes through CheckViewHolder.onChange, which enforces maxSelectCount,
 * reports through the registered listeners and redraws. onBindViewHolder then styles each row from
 * isSelected, canChange and needSelect. Getter methods read the current selection back as names,
 * ids, index strings or comma-joined text.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SmallLaberAdapter extends RecyclerView.Adapter<SmallLaberAdapter.CheckViewHolder> {
    /**
     * Backing list shared by the adapter and its holder; getData returns this same list, so edits
     * made through it skip the notify calls.
     */
    public ArrayList<DataBean> datas = new ArrayList<>();

    private OnItemCheckedChangeListener mListener;
    private OnErrorChangeListener errorListener;

    /**
     * Upper bound on selected items, checked in onChange and several add methods; a value of 1
     * makes onChange and addNormalTagAfterSelect clear all other selections first.
     */
    private int maxSelectCount = 1;
    /**
     * When false, onBindViewHolder hides the check box and skips all selection styling.
     */
    private boolean needSelect = true;
    private int defaultDrawable = R.drawable.shape_7;
    /**
     * Chooses the compact row layout in onCreateViewHolder; holders that already exist are not
     * inflated again.
     */
    private boolean isMiniView = false;
    private RecyclerView parent;
    /**
     * When false, taps do not toggle selection, and every row is drawn in the selected style with
     * a visible delete icon.
     */
    private boolean canChange = true;
    /**
     * Name compared against each row as it is bound; a matching row is marked selected.
     */
    public String title;

    public SmallLaberAdapter() {

    }

    public SmallLaberAdapter(String t) {
        title = t;
    }

    public SmallLaberAdapter(String[] data) {
        for (String item : data) {
            DataBean dataBean = new DataBean(item, false);
            datas.add(dataBean);
        }
    }

    public SmallLaberAdapter(String[] data, int defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
        for (String item : data) {
            DataBean dataBean = new DataBean(item, false);
            datas.add(dataBean);
        }
    }

    /**
     * An item is preselected when its name occurs anywhere inside selectItem as a substring, so
     * data {"a","ab"} with selectItem "ab" selects both.
     */
    public SmallLaberAdapter(String[] data, String selectItem) {
        for (String item : data) {
            boolean selected = selectItem.contains(item);
            DataBean dataBean = new DataBean(item, selected);
            datas.add(dataBean);
        }
    }

    public SmallLaberAdapter(String[] data, boolean isInit) {
        for (String item : data) {
            DataBean dataBean = new DataBean(item, false);
            datas.add(dataBean);
        }
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setMiniView(boolean miniView) {
        isMiniView = miniView;
    }

    public void setDefaultDrawable(int drawable) {
        defaultDrawable = drawable;
    }

    public void setOnErrorChangeListener(OnErrorChangeListener l) {
        this.errorListener = l;
    }

    /**
     * Span is the name length with a floor of 4: "ab" gives 4 and "abcdef" gives 6.
     */
    public int getSpanSize(int position) {
        int size = datas.get(position).name.length();
        if (size < 4) {
            return 4;
        } else {
            return size;
        }
    }

    /**
     * Replaces all items with the list's entries, copying id into id and tag into name; a null
     * list leaves the adapter empty.
     */
    public void setData(List<AddressRateScoreData> list) {
        if (datas != null) {
            datas.clear();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                DataBean bean = new DataBean();
                bean.id = list.get(i).id;
                bean.name = list.get(i).tag;
                bean.canDel = false;
                datas.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike the list overload, this does not notify, so the caller must refresh the view.
     */
    public void setData(String[] data) {
        if (datas != null) {
            datas.clear();
        }
        for (String item : data) {
            DataBean dataBean = new DataBean(item, false);
            datas.add(dataBean);
        }
    }

    /**
     * Inserts just before the last item, so datas must not be empty. The new tag starts selected
     * unless the selection count equals maxSelectCount exactly; for example, with max 3 and 2
     * selected it is added as selected.
     */
    public void addNewTag(String name) {
        DataBean bean = new DataBean(name, getSelectCount() != maxSelectCount, false, true);
        int insertPosition = datas.size() - 1;
        datas.add(insertPosition, bean);
        notifyItemInserted(insertPosition);
    }

    public void addNormalTag(String name) {
        DataBean bean = new DataBean(name, false, false, true);
        int insertPosition = datas.size() - 1;
        datas.add(insertPosition, bean);
        notifyItemInserted(insertPosition);
    }

    /**
     * In single-select mode every item is cleared first, so the new tag ends up the only selected
     * one.
     */
    public void addNormalTagAfterSelect(String name) {
        if (maxSelectCount == 1) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).isSelected = false;
            }
        }
        DataBean bean = new DataBean(name, true, false, true);
        datas.add(datas.size() - 1, bean);
        notifyDataSetChanged();
    }

    /**
     * Inserts before the last item with keyId as its id, and selects it only while the count is
     * still under maxSelectCount.
     */
    public void addMenuTag(String name, String keyId) {
        DataBean bean = new DataBean(name, false, false, true);
        bean.id = keyId;
        if (getSelectCount() < maxSelectCount) {
            bean.isSelected = true;
        }
        datas.add(datas.size() - 1, bean);
        notifyDataSetChanged();
    }

    /**
     * Does nothing once maxSelectCount items are selected; otherwise it selects an existing tag of
     * that name or appends a new selected tag.
     */
    public void addSelectTag(String name) {
        if (getSelectCount() < maxSelectCount) {
            int position = isHaveTag(name);
            if (position > -1) {
                datas.get(position).isSelected = true;
                notifyItemChanged(position);
            } else {
                DataBean bean = new DataBean(name, true, false, true);
                datas.add(bean);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same rule as the overload above, but a new tag is inserted at position instead of appended.
     */
    public void addSelectTag(String name, int position) {
        if (getSelectCount() < maxSelectCount) {
            int isHave = isHaveTag(name);
            if (isHave > -1) {
                datas.get(isHave).isSelected = true;
                notifyItemChanged(isHave);
            } else {
                DataBean bean = new DataBean(name, true, false, true);
                datas.add(position, bean);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends unselected tags, skipping names already present, and does not notify.
     */
    public void addNoSelectTags(List<String> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (isHaveTag(list.get(i)) == -1) {
                    DataBean bean = new DataBean(list.get(i), false, false, true);
                    datas.add(bean);
                }
            }
        }
    }

    /**
     * The appended entry has isAdd set, so tapping it calls onAddClick instead of toggling
     * selection.
     */
    public void addDIY() {
        datas.add(new DataBean("自定义", false, true, false));
        notifyDataSetChanged();
    }

    /**
     * Returns the first index whose name equals name, with StringUtils.equals treating two nulls
     * as equal, or -1 if none matches.
     */
    public int isHaveTag(String name) {
        for (int i = 0; i < datas.size(); i++) {
            if (StringUtils.equals(datas.get(i).name, name)) {
                return i;
            }
        }

        return -1;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setNeedSelect(boolean needSelect) {
        this.needSelect = needSelect;
    }

    /**
     * Prepends the names as selected items without checking maxSelectCount or duplicates.
     */
    public void addSelectTag(String[] list) {
        List<DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            dataBeans.add(new DataBean(list[i], true));
        }
        datas.addAll(0, dataBeans);
        notifyItemRangeInserted(0, list.length);
    }

    /**
     * Returns 0 for a null item or for a null or empty name.
     */
    public int getStringLength(int position) {
        if (datas.get(position) == null || StringUtils.isEmpty(datas.get(position).name)) {
            return 0;
        } else {
            return datas.get(position).name.length();
        }
    }

    public void addDefaultData(String[] s, boolean canDel) {
        if (s != null) {
            for (int i = 0; i < s.length; i++) {
                DataBean bean = new DataBean(s[i], false, false, canDel);
                datas.add(bean);
            }
        }
    }

    public void clearAll() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Selects each name already present and inserts the missing ones, selected, before the last
     * item; maxSelectCount is not consulted. Nothing happens if either s or datas is empty.
     */
    public void initSelectLaber(String[] s) {
        if (s == null || s.length == 0) {
            return;
        }
        if (datas == null || datas.size() == 0) {
            return;
        }

        //筛选出datas里面没有的
        for (int i = 0; i < s.length; i++) {
            int position = SearchForString(s[i]);
            if (position == -1) {
                DataBean bean = new DataBean(s[i], true, false, true);
                datas.add(datas.size() - 1, bean);
            } else {
                datas.get(position).isSelected = true;
            }
        }
        notifyDataSetChanged();
    }

    private int SearchForString(String s) {
        for (int i = 0; i < datas.size(); i++) {
            if (StringUtils.equals(s, datas.get(i).name)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Walks datas and deselects items until one shares bean's name; on a match it clears all
     * items, selects that one and refreshes only that row. With no match every item ends
     * deselected, and the item at position is renamed and selected.
     */
    public void setItem(DataBean bean, int position) {
        for (DataBean item : datas) {
            if (item.name.equals(bean.name)) { //存在了
                for (DataBean temp : datas) {
                    temp.isSelected = false;
                }

                datas.get(datas.indexOf(item)).isSelected = true;
                notifyItemChanged(datas.indexOf(item));  //刷新选中的那个
                return;
            } else {
                item.isSelected = false;
            }
        }

        datas.get(position).name = bean.name;
        datas.get(position).isSelected = true;
        notifyItemChanged(position);
    }

    /**
     * Counts selected items, skipping null entries.
     */
    public int getSelectCount() {
        int count = 0;
        if (datas == null || datas.size() == 0) {
            return count;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null && datas.get(i).isSelected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Indices are joined with no separator, so selections at 0 and 12 give "012".
     */
    public String getSelectPositions() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                builder.append(i);
            }
        }
        return builder.toString();
    }

    /**
     * Joins selected names with commas and no trailing comma, e.g. "A,B".
     */
    public String getSelectItem() {
        StringBuilder builder = new StringBuilder();
        int time = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                if (time == 0) {
                    builder.append(datas.get(i).name);
                    time++;
                } else {
                    builder.append(",");
                    builder.append(datas.get(i).name);
                }
            }
        }
        return builder.toString();
    }

    //获取该属性字段的key
    public String getSelectItemId() {
        StringBuilder builder = new StringBuilder();


        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                return datas.get(i).id;

            }
        }
        return builder.toString();
    }

    /**
     * Returns the ids of selected items in list order; an entry is null wherever no id was set.
     */
    public List<String> getSelectArrayItem() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                list.add(datas.get(i).id);

            }
        }
        return list;
    }

    public List<String> getSelectArrayItemName() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                list.add(datas.get(i).name);
            }
        }
        return list;
    }

    /**
     * Unlike getSelectItem, every name is followed by a comma, e.g. "A,B,".
     */
    public String getSelectArrayValue() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected) {
                builder.append(datas.get(i).name);
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public void clearSelect() {
        for (DataBean item : datas) {
            item.isSelected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * The first parent seen is cached; isMiniView picks between the two row layouts.
     */
    @Override
    public SmallLaberAdapter.CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.parent == null) {
            this.parent = ((RecyclerView) parent);
        }
        if (isMiniView) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issue_laber_min, parent, false);
            return new CheckViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issue_laber, parent, false);
            return new CheckViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(SmallLaberAdapter.CheckViewHolder holder, final int position) {
        DataBean dataBean = datas.get(position);

        holder.tvName.setText(dataBean.name);

        // title itself is rewritten when it equals the first literal, so the change lasts for
        // later binds; a row named like title is marked selected each time it is bound.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("餐厅")) {
                title = "全部餐厅";
            }
            if (title.equals(dataBean.name)) {
                dataBean.isSelected = true;
            }
        }

        // Reset to hidden on every bind because holders are reused; only the branch for rows that
        // cannot change shows it.
        holder.iv_delete.setVisibility(View.GONE);
        if (needSelect) {
            if (!canChange) {  //不可切换选中时显示删除按钮
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.llBg.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_161A2A));
                // The listener captures the position at bind time, so it matches the row only
                // until items are inserted or removed without a rebind.
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mListener != null) {
                            mListener.onDelTag(position);
                        }
                    }
                });
            } else {
                if (dataBean.isSelected) {
                    holder.llBg.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_161A2A));

                } else {
                    holder.llBg.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                    holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_9CA0AB));

                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        if (dataBean.canDel) {
            holder.imgDel.setVisibility(View.GONE);
        } else {
            holder.imgDel.setVisibility(View.GONE);
        }
    }

    /**
     * Positions at or past the end are ignored; all rows are refreshed after the removal.
     */
    public void delItem(int position) {
        if (position >= datas.size()) {
            return;
        }
        DataBean data = datas.get(position);

        if (data.isSelected) {
            data.isSelected = false;
        }

        datas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<DataBean> getData() {
        return datas;
    }

    /**
     * Holder whose views are looked up by id on construction; its click handlers read and write
     * the adapter's datas directly.
     */
    class CheckViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_box)
        ImageView checkBox;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_bg)
        RelativeLayout llBg;
        @BindView(R.id.img_del)
        ImageView imgDel;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        CheckViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Tapping the add entry only calls onAddClick, and other taps stop here when canChange is
         * false. In single-select mode all items are cleared first, so a tap on the selected item
         * selects it again: its flag is now false, the count is 0, and it is set back to true.
         */
        @OnClick(R.id.ll_bg)
        void onChange() {
            //添加按钮
            if (datas.get(getAdapterPosition()).isAdd) {
                mListener.onAddClick();
                return;
            } else {
                if(!canChange) {
                    return;
                }
            }

            if (maxSelectCount == 1) {
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).isSelected = false;
                }
            }

            final DataBean data = datas.get(getAdapterPosition());

            if (data.isSelected) {
                data.isSelected = false;
            } else {
                // Reaching the limit reports onErrorMax and leaves the item unselected; for
                // example, with max 2 and 2 already selected, a third tap is refused.
                if (getSelectCount() >= maxSelectCount) {
                    if (errorListener != null) {
                        errorListener.onErrorMax(maxSelectCount);
                    }
                    //不让选了，弹出醒目的提示
                    return;
                }
                data.isSelected = true;
            }

            // The CheckBox argument is always passed as null here.
            if (mListener != null) {
                mListener.onChange(datas.get(getAdapterPosition()).name, datas.get(getAdapterPosition()),
                        datas.get(getAdapterPosition()).isSelected, null, getAdapterPosition());
            }

            MyLog.i("testSmall", "点击了：" + getAdapterPosition());

            // A full refresh is needed because single-select mode may have cleared other rows.
            notifyDataSetChanged();
        }

        /**
         * Only reports the position; removing the item is left to the listener, for example
         * through delItem.
         */
        @OnClick(R.id.img_del)
        void itemDel() {
            if (mListener != null) {
                mListener.onDelTag(getAdapterPosition());
            }
        }
    }

    /**
     * One tag: its display name, an optional id, a selection flag, isAdd marking the add entry,
     * and canDel.
     */
    public static class DataBean {
        public String name;
        public boolean isAdd;
        public boolean isSelected;
        public boolean canDel;
        public String id;

        public DataBean() {
        }

        public DataBean(String name, boolean selected) {
            this.name = name;
            this.isSelected = selected;
            this.isAdd = false;
        }

        public DataBean(String name, boolean selected, boolean isAdd, boolean canDel) {
            this.name = name;
            this.isSelected = selected;
            this.isAdd = isAdd;
            this.canDel = canDel;
        }
    }

    /**
     * onChange follows a selection toggle, onAddClick follows a tap on the add entry, and onDelTag
     * receives the row position from either delete view.
     */
    public interface OnItemCheckedChangeListener {
        void onChange(String name, DataBean data, boolean isSelected, CheckBox checkBox, int position);

        void onAddClick();

        void onDelTag(int position);
    }

    /**
     * Receives the maxSelectCount value that refused a selection.
     */
    public interface OnErrorChangeListener {
        void onErrorMax(int max);
    }
}
