/*
 * Shows a list of purchasable size options as rows with a purchase count editor, and tracks each
 * item's buyNum in the shared mDataList. onBindViewHolder decides, from end_time, fullness and
 * description, which parts of a row are visible. Within each row, the add and subtract buttons and
 * the typed-in count change buyNum, keep it within remain_num, and then call onPriceChange. The
 * owner reads the results through getSelectList and isNeedComperInfo, and receives delete requests
 * and limit errors through OnItemClickListener.
 */
package com.calnoria.chating.view.adapter.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.issue.IssueDetailData_Configs_Sizes;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGridText.NineGridTextLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PayShowIssueAdapter extends BaseAdapter<IssueDetailData_Configs_Sizes> {

    /**
     * May stay null; every call site checks it, so rows work without a listener but then report
     * nothing.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters (attach false), because RecyclerView
        // itself adds the row.
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book_select, parent, false));
    }

    /**
     * Updates the remaining count for one item and redraws its row; a position at or beyond the
     * list size is ignored, and buyNum is left as it is.
     */
    public void reSetRemainNum(int remain_num, int position) {
        if (position < mDataList.size()) {
            mDataList.get(position).remain_num = remain_num;
            notifyItemChanged(position);
        }
    }

    /**
     * Returns true as soon as any item with buyNum above zero reports isNeedPayDisportMoney; items
     * with buyNum 0 are never asked.
     */
    public boolean isNeedComperInfo() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).buyNum > 0) {
                if (mDataList.get(i).isNeedPayDisportMoney()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new list holding the items with buyNum above zero, in list order; the items
     * themselves are the same objects held in mDataList.
     */
    public List<IssueDetailData_Configs_Sizes> getSelectList() {
        List<IssueDetailData_Configs_Sizes> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).buyNum > 0) {
                list.add(mDataList.get(i));
            }
        }
        return list;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IssueDetailData_Configs_Sizes mData = mDataList.get(position);
        viewHolder viewHolder = (PayShowIssueAdapter.viewHolder) holder;
        // The text is filled in each time, but the view is hidden just below and shown again only
        // in the open, not-full case.
        viewHolder.tvRemainError.setText("仅剩" + mData.remain_num + "位");
        viewHolder.tvSingleDetail.setText(mData.getSingnDetail());
        viewHolder.tvServerTime.setText(new StringBuilder(mData.getServerTimePre()).append(mData.getServerTime()));
        viewHolder.tvTips.setText(mData.getTipsTypeString());
        // Resets the error line on every bind, because rows are recycled and could still show the
        // state of a previous item.
        viewHolder.tvRemainError.setVisibility(View.GONE);


        // Exactly one of the two divider lines is visible: the description line when there is a
        // description, otherwise the tips line.
        if (StringUtils.isEmpty(mData.description)) {
            viewHolder.tvIssueDesc.setVisibility(View.GONE);
            viewHolder.viewDescriptionLine.setVisibility(View.GONE);
            viewHolder.viewTipsLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvIssueDesc.setVisibility(View.VISIBLE);
            viewHolder.viewDescriptionLine.setVisibility(View.VISIBLE);
            viewHolder.tvIssueDesc.setText(mData.getShowDecription());
            viewHolder.viewTipsLine.setVisibility(View.GONE);
        }

        viewHolder.llHouseType.setVisibility(mData.isShowBase() ? View.VISIBLE : View.GONE);
        // Setting the text fires the watcher added in the holder constructor, so resetNum
        // re-checks this count against remain_num.
        viewHolder.tvNum.setText("" + mData.buyNum);
        // When the TimeUtils check on end_time passes, the row is open: a full item shows
        // getFullString with the gray card, and otherwise the count controls are shown with the
        // default card.
        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, TimeUtils.getDateForString(TimeUtils.formatWithTime, mData.end_time))) {
            if (mData.isFull()) {
                viewHolder.tvTimeOut.setVisibility(View.VISIBLE);
                viewHolder.tvTimeOut.setText(mData.getFullString());
                viewHolder.llSelectNum.setVisibility(View.GONE);
                viewHolder.cardView.setBackground(viewHolder.cardView.getResources().getDrawable(R.drawable.shape_issue_cardview_gray));
            } else {
                viewHolder.cardView.setBackground(viewHolder.cardView.getResources().getDrawable(R.drawable.shape_issue_cardview_default));
                viewHolder.tvTimeOut.setVisibility(View.GONE);
                viewHolder.llSelectNum.setVisibility(View.VISIBLE);
                // With remain_num 2 and buyNum 3, the error line is shown; with 3 and 3, it stays
                // hidden.
                if(mData.remain_num<mData.buyNum){
                    viewHolder.tvRemainError.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // When the date check fails, the count controls are hidden, the fixed label is shown
            // and the card turns gray, whatever isFull returns.
            viewHolder.llSelectNum.setVisibility(View.GONE);
            viewHolder.tvTimeOut.setVisibility(View.VISIBLE);
            viewHolder.tvTimeOut.setText("已过期");
            viewHolder.cardView.setBackground(viewHolder.cardView.getResources().getDrawable(R.drawable.shape_issue_cardview_gray));

        }

    }

    /**
     * An inner (non-static) class, so its handlers read and write the adapter's mDataList and
     * listener directly.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_server_time)
        TextView tvServerTime;
        @BindView(R.id.tv_time_out)
        TextView tvTimeOut;
        @BindView(R.id.ll_select_num)
        LinearLayout llSelectNum;
        @BindView(R.id.card_view)
        FrameLayout cardView;
        @BindView(R.id.tv_remain_error)
        TextView tvRemainError;
        @BindView(R.id.tv_sigle_detail)
        TextView tvSingleDetail;
        @BindView(R.id.img_issue_bg)
        ImageView imgIssueBg;
        @BindView(R.id.view_description_line)
        View viewDescriptionLine;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_house_base)
        TextView tvHouseBase;
        @BindView(R.id.tv_walk_base)
        TextView tvWalkBase;
        @BindView(R.id.tv_num)
        EditText tvNum;
        @BindView(R.id.tv_issue_desc)
        TextView tvIssueDesc;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_close)
        ImageView imgClose;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.view_tips_line)
        View viewTipsLine;
        @BindView(R.id.ll_house_type)
        LinearLayout llHouseType;
        @BindView(R.id.ninetext_layout)
        NineGridTextLayout nineGridTextLayout;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // The bind must come before the visibility calls below, because the fields are null
            // until it runs.
            ButterKnife.bind(this, itemView);
            // Every row hides the select icon and position text and shows the close icon; binding
            // never changes these three.
            imgSelect.setVisibility(View.GONE);
            tvPosition.setVisibility(View.GONE);
            imgClose.setVisibility(View.VISIBLE);

            // The count field is editable, so typed input goes through resetNum, the same as
            // button changes.
            tvNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    resetNum(s.toString());
                }
            });
        }

        /**
         * Taps on all five views arrive here; the view id selects the action.
         */
        @OnClick({R.id.card_view, R.id.img_select, R.id.img_close,  R.id.fl_add, R.id.fl_sub})
        void itemClick(View view) {

            switch (view.getId()) {
                // Decreases buyNum only while it is above 1. With buyNum 1 the count stays 1, but
                // onPriceChange is still called.
                case R.id.fl_sub:
                    if (mDataList.get(getAdapterPosition()).buyNum > 1) {
                        mDataList.get(getAdapterPosition()).buyNum--;
                        tvNum.setText("" + mDataList.get(getAdapterPosition()).buyNum);
                    }
                    if (listener != null) {
                        listener.onPriceChange();
                    }
                    break;
                // Refuses to go past remain_num. With buyNum 2 and remain_num 2, 3 > 2, so the
                // error is reported and the method returns without calling onPriceChange.
                case R.id.fl_add:
                    if (mDataList.get(getAdapterPosition()).buyNum + 1 > mDataList.get(getAdapterPosition()).remain_num) {
                        if (listener != null) {
                            listener.onErrorShow("购买数量已达上限");
                        }
                        return;
                    } else {
                        mDataList.get(getAdapterPosition()).buyNum++;
                    }
                    tvNum.setText("" + mDataList.get(getAdapterPosition()).buyNum);
                    if (listener != null) {
                        listener.onPriceChange();
                    }
                    break;

                // The row is not removed here; the position is handed to the listener, which
                // decides what to do.
                case R.id.img_close:
                    if (listener != null) {
                        listener.itemDelClick(getAdapterPosition());
                    }
                    break;

                // A tap on the card has no action; it is listed only so the switch accepts this
                // id.
                case R.id.card_view:
                    break;
            }

        }

        /**
         * Called from afterTextChanged. Each setText below fires the watcher again, so resetNum
         * runs again on the corrected text before this call continues.
         */
        public void resetNum(String nums) {
            // The watcher can fire while the holder has no adapter position, for example during
            // binding or removal; indexing mDataList then would be invalid.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            //重新设置数量
            int num = Utils.getIntStr(nums);
            // Caps typed counts at remain_num, but only when total_num is above zero. With
            // remain_num 3, total_num 10 and "5" typed, the text becomes "3".
            if (num > 0) {
                if (mDataList.get(getAdapterPosition()).remain_num<num&&mDataList.get(getAdapterPosition()).total_num>0) {
                        tvNum.setText(""+mDataList.get(getAdapterPosition()).remain_num);
                }
            } else {
                // A count at or below zero becomes "0" when nothing remains (skipping setText if
                // it already reads "0", which would trigger the watcher again). Otherwise it
                // becomes "1", so with remain_num 4 a typed "0" turns into "1".
                if (mDataList.get(getAdapterPosition()).remain_num == 0) {
                    if (!"0".equals(nums)) {
                        tvNum.setText("0");
                    }
                } else {
                    tvNum.setText("1");
                }

            }

            // Re-reads the field after any correction, so buyNum stores the adjusted value, not
            // the raw input.
            mDataList.get(getAdapterPosition()).buyNum = Utils.getIntStr(tvNum.getText().toString());

            if (listener != null) {
                listener.onPriceChange();
            }



        }
    }

    /**
     * Callbacks from the rows to the owner: a delete request with the row position, a notice after
     * buyNum may have changed, and a limit message from the add button.
     */
    public interface OnItemClickListener {
        void itemDelClick(int position);

        void onPriceChange();

        void onErrorShow(String error);
    }
}
