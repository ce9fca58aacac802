/*
 * Shows a list of paid options (MenuActivPay) and lets taps pick one of them. Each row trims the
 * option's description, highlights the background of the selected item, and shows either a current
 * price with a struck-through original or a fixed three-month label. Tapping a row toggles it, and
 * selecting a row first clears every other item. The host reads the choice through getSelectMonth,
 * getSelectMoney and getSelectActiv, which split items by isSingleSelect: the first two look only
 * at single-select items and the last only at the others.
 */
package com.calnoria.chating.view.adapter.menu;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuActivPay;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class SelectMenuActivMoneyAdapter extends BaseAdapter<MenuActivPay> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_select_menu_activ, viewGroup, false);
        return new MenuBookViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        if (view instanceof MenuBookViewHolder) {
            MenuBookViewHolder bookViewHolder = (MenuBookViewHolder) view;
            bookViewHolder.bindData(mDataList.get(position));
        }
    }

    /**
     * Every row spans 2 grid columns.
     */
    public int getSpanSize(int position) {
        return 2;
    }

    public class MenuBookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.tv_price)
        TextView priceText;

        @BindView(R.id.tv_base_price)
        TextView tvBasePrice;

        @BindView(R.id.ll_bg)
        FrameLayout frameLayout;

        public MenuBookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * A description holding ¥ is cut just before the first ¥, so "月卡¥30" shows "月卡". Without ¥
         * and with no base price, the text is cut right after 免费.
         */
        public void bindData(MenuActivPay menuActivPay) {
            String desc = menuActivPay.getDesc();
            if (desc.contains("¥")) {
                desc = desc.substring(0, desc.indexOf("¥"));
            } else if (TextUtils.isEmpty(menuActivPay.baseMoney)) {
                desc = desc.substring(0, desc.indexOf("免费") + 2);
            }
            tvDesc.setText(desc);
            if (menuActivPay.isSelect) {
                frameLayout.setBackgroundResource(R.drawable.solid_radius_fce150_20);
            } else {
                frameLayout.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
            }
            // When baseMoney is empty, the text set here is replaced below by the three-month
            // label, so a price shown as ¥ plus money survives only when baseMoney is present.
            if (TextUtils.isEmpty(menuActivPay.baseMoney) && desc.contains("免费")) {
                priceText.setText(desc.substring(desc.indexOf("免费") + 2));
            } else {
                priceText.setText(new StringBuilder("¥").append(menuActivPay.money));
            }

            // With a base price, the original is shown as 原价¥ plus the amount, struck through
            // along its whole length.
            if (!StringUtils.isEmpty(menuActivPay.baseMoney)) {
                StringBuilder str = new StringBuilder("原价").append("¥").append(menuActivPay.baseMoney);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new StrikethroughSpan(), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvBasePrice.setText(spannableString);
                tvBasePrice.setVisibility(View.VISIBLE);
            } else {
                priceText.setText("3个月");
                tvBasePrice.setVisibility(View.GONE);
            }
        }

        /**
         * Tapping a selected row only deselects and redraws that row. Tapping another row clears
         * all selections, marks this one and redraws the whole list, because the row that was
         * selected before also changed.
         */
        @OnClick(R.id.ll_bg)
        void itemClickBg(View view) {
            MenuActivPay menuActivPay = mDataList.get(getAdapterPosition());
            if (menuActivPay.isSelect) {
                 menuActivPay.isSelect = false;
                notifyItemChanged(getAdapterPosition());
            } else {
                clearSingleSelect();
                mDataList.get(getAdapterPosition()).isSelect = true;
                notifyDataSetChanged();
            }
        }
    }

    private void clearSingleSelect() {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).isSelect = false;
        }
    }


    public String getSelectMonth() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isSelect && mDataList.get(i).isSingleSelect()) {
                return mDataList.get(i).month + "";
            }
        }
        return "";
    }

    /**
     * Sums the value Utils.getIntStr gives for money over selected single-select items and returns
     * it as text. It returns null rather than an empty string when none is selected; one selected
     * item with money "30" gives "30".
     */
    public String getSelectMoney() {
        int totalMoney = 0;
        boolean isSelected = false;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isSelect && mDataList.get(i).isSingleSelect()) {
                totalMoney += Utils.getIntStr(mDataList.get(i).money);
                isSelected = true;
            }
        }
        if (isSelected) {
            return totalMoney + "";
        }
        return null;
    }

    /**
     * Returns the id of the first selected item that is not single-select, or an empty string if
     * there is none.
     */
    public String getSelectActiv() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isSelect && !mDataList.get(i).isSingleSelect()) {
                return mDataList.get(i).id;
            }
        }
        return "";
    }
}
