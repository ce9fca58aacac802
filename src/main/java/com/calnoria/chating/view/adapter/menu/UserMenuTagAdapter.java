/*
 * Drives the tab strip of a user's home page: a fixed set of tags, each marked shown or hidden,
 * with one selected tag coloured and underlined. initFirstTag fills the list and must run before
 * notifyPZ, notifyVLog or any bind, because they index into it. Taps go through itemClick, which
 * either only forwards the tag type or first moves the selection and redraws the old and new rows.
 * setDarkModel switches the colour used for unselected labels.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuFood_Tag;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;

/**
 * 用户主页选择标签
 */
public class UserMenuTagAdapter extends BaseAdapter<MenuFood_Tag> {


    /**
     * View types returned by getItemViewType: normal for tags with have set, empty otherwise.
     */
    private final int ViewType_normal = 0;
    private final int ViewType_Empty = 1;

    /**
     * Index of the underlined tab, or -1 when no tab is selected.
     */
    private int currentSelectPosition = -1;
    private boolean isDarkBg = true;

    public UserMenuTagAdapter() {

    }

    public void setDarkModel(boolean isDarkBg) {
        this.isDarkBg = isDarkBg;
        notifyDataSetChanged();
    }




    /**
     * Rebuilds the seven tags in display order. The type codes do not follow list order: type 5
     * sits at index 3 and type 4 at index 4. isOwn changes only the label of the second tag.
     */
    public void initFirstTag(boolean isOwn) {

        MenuFood_Tag tag1 = new MenuFood_Tag();
        tag1.tag = "品  牌";
        tag1.type = 1;
        tag1.have = false;

        MenuFood_Tag tag2 = new MenuFood_Tag();
        tag2.tag = isOwn ? "我家菜谱" : "TA家菜谱";
        tag2.type = 2;
        tag2.have = true;

        MenuFood_Tag tag3 = new MenuFood_Tag();
        tag3.tag = "菜谱订单";
        tag3.type = 3;
        tag3.have = false;

        MenuFood_Tag tag4 = new MenuFood_Tag();
        tag4.tag = "品牌评级";
        tag4.type = 5;
        tag4.have = false;

        MenuFood_Tag tag6 = new MenuFood_Tag();
        tag6.tag = "吃  播";
        tag6.type = 4;
        tag6.have = true;

        MenuFood_Tag tag5 = new MenuFood_Tag();
        tag5.tag = "我的饭圈";
        tag5.type = 6;
        tag5.have = false;

        MenuFood_Tag tag7 = new MenuFood_Tag();
        tag7.tag = "粉  丝";
        tag7.type = 7;
        tag7.have = true;

        // On the first call the list is created and index 1 is preselected. On later calls the
        // list is cleared in place and the current selection is kept.
        if (mDataList != null) {
            mDataList.clear();
        } else {
            currentSelectPosition = 1;
            mDataList = new ArrayList<>();
        }


        mDataList.add(tag1);
        mDataList.add(tag2);
        mDataList.add(tag3);
        mDataList.add(tag4);
        mDataList.add(tag6);
        mDataList.add(tag5);
        mDataList.add(tag7);

        notifyDataSetChanged();
    }

    /**
     * Index 2 is the tag with type 3 as built by initFirstTag. A positive muberSub shows the count
     * badge on the next bind, and 0 or less hides it.
     */
    public void notifyPZ(boolean have, int muberSub) {
        mDataList.get(2).have = have;
        mDataList.get(2).subNum = muberSub;
        notifyDataSetChanged();
    }

    /**
     * Index 4 is the tag with type 4 as built by initFirstTag.
     */
    public void notifyVLog(boolean have) {

        mDataList.get(4).have = have;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Tags with have false get the empty layout. Both layouts use the same holder, whose
        // binding requires every bound id, so both layouts must contain all of them.
        if (mDataList.get(position).have) {
            return ViewType_normal;
        } else {
            return ViewType_Empty;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType_normal) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_meun_tag_laber, parent, false);
            return new SelectViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_meun_tag_laber_empty, parent, false);
            return new SelectViewHolder(view);
        }
    }

    public void setSelect(int position) {

        // Selecting the tab that is already selected skips the full redraw.
        if (currentSelectPosition == position) {
            return;
        } else {
            currentSelectPosition = position;

            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectViewHolder mHolder = (SelectViewHolder) holder;
        MenuFood_Tag tag = mDataList.get(position);
        MyLog.i("testTagAdapter", "tag:" + tag.tag);
        mHolder.tvName.setText(tag.tag);
        mHolder.tvNameBottom.setText(tag.tag);
        // A hidden tag keeps its row but collapses the row's background view.
        mHolder.llBg.setVisibility(tag.have ? View.VISIBLE : View.GONE);
        MyLog.i("testMenuTag", "currentSelect:" + currentSelectPosition);


        if (tag.subNum > 0) {
            mHolder.tvSubNum.setVisibility(View.VISIBLE);
            mHolder.tvSubNum.setNumber(tag.subNum);
        } else {
            mHolder.tvSubNum.setVisibility(View.GONE);
        }

        // Both branches give the underline and the selected label the same colour. Only the
        // unselected label differs: white70 on a dark background, picker_noselect otherwise. With
        // currentSelectPosition 1, row 1 is coloured and underlined and every other row is plain.
        if (isDarkBg) {
            mHolder.tvNameBottom.setBackgroundColor(mHolder.tvName.getResources().getColor(R.color.text_bule));
            if (currentSelectPosition == position) {
                mHolder.tvName.setTextColor(mHolder.tvName.getResources().getColor(R.color.text_bule));
                mHolder.tvNameBottom.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvName.setTextColor(mHolder.tvName.getResources().getColor(R.color.white70));
                mHolder.tvNameBottom.setVisibility(View.GONE);
            }
        } else {
            mHolder.tvNameBottom.setBackgroundColor(mHolder.tvName.getResources().getColor(R.color.text_bule));
            if (currentSelectPosition == position) {
                mHolder.tvName.setTextColor(mHolder.tvName.getResources().getColor(R.color.text_bule));
                mHolder.tvNameBottom.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvName.setTextColor(mHolder.tvName.getResources().getColor(R.color.picker_noselect));
                mHolder.tvNameBottom.setVisibility(View.GONE);
            }
        }


    }

    class SelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_bottom)
        TextView tvNameBottom;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_sub_num)
        NumPeopleTextView tvSubNum;


        @BindView(R.id.ll_bg)
        View llBg;


        @OnClick(R.id.ll_bg)
        void itemClick() {

            // Types 5, 6 and 7 leave the selection unchanged and pass their type code to the
            // listener as a string, such as "6" with position 5.
            if (mDataList.get(getAdapterPosition()).type == 5 || mDataList.get(getAdapterPosition()).type == 6 || mDataList.get(getAdapterPosition()).type == 7) {
                if (baseListener != null) {
                    baseListener.itemClickListener(String.valueOf(mDataList.get(getAdapterPosition()).type), getAdapterPosition());
                }
            } else {
                // Tapping the tab that is already selected does nothing and calls no listener.
                if (currentSelectPosition == getAdapterPosition()) {
                    return;
                }
                // Opening the tab with type 3 clears its count, which hides the badge now and on
                // later binds.
                if (mDataList.get(getAdapterPosition()).type == 3) {
                    mDataList.get(getAdapterPosition()).subNum = 0;
                    tvSubNum.setVisibility(View.GONE);
                }
                MyLog.i("testMenuTag", "getadapterPosition:" + getAdapterPosition());


                // With no prior selection only the new row is redrawn. Otherwise the old index is
                // saved first so both rows refresh; moving from 1 to 4 redraws rows 1 and 4.
                if (currentSelectPosition == -1) {
                    currentSelectPosition = getAdapterPosition();
                    notifyItemChanged(currentSelectPosition);
                } else {

                    int tempOld = currentSelectPosition;

                    currentSelectPosition = getAdapterPosition();
                    notifyItemChanged(tempOld);
                    notifyItemChanged(getAdapterPosition());
                }

                if (baseListener != null) {
                    baseListener.itemClickListener(String.valueOf(mDataList.get(getAdapterPosition()).type), getAdapterPosition());
                }
            }
        }


        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
