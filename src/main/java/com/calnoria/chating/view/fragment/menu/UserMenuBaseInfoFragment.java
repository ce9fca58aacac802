/*
 * Shows the profile text of one menu book: its description, a phone number, the main address and
 * any extra branch addresses, and falls back to a message in tvEmpty when all of these are hidden.
 * setDataChange stores the book before it checks the views, so a book handed over before the
 * layout is bound is kept and drawn later by getData. clearData drops the book and hides the
 * fields. The empty message depends on whether the signed-in user owns the book, and only the
 * owner's wording makes a tap open the edit screen.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class UserMenuBaseInfoFragment extends BaseFragment {


    /**
     * Kept so that getData can redraw a book that arrived before the views were bound.
     */
    MenuBook menuBook;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_tips)
    TextView tvPhoneTips;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_address_other)
    TextView tvAddressOther;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    public void clearData() {
        menuBook = null;
        // tvDesc stands in for all bound views, since the binding sets and clears them together.
        if (tvDesc != null) {
            tvDesc.setText("");
            tvDesc.setVisibility(View.INVISIBLE);
            tvPhone.setVisibility(View.GONE);
            tvPhoneTips.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            tvAddressOther.setVisibility(View.GONE);
        }
    }

    /**
     * menuBook must be non-null; its fields are read with no check once the views are known to be
     * bound.
     */
    public void setDataChange(MenuBook menuBook) {
        this.menuBook = menuBook;
        if (tvDesc == null) {
            MyLog.i("testBaseInfo", "tvDesc isNull");
            return;
        }
        if (StringUtils.isEmpty(menuBook.description)) {
            tvDesc.setText("");
            tvDesc.setVisibility(View.INVISIBLE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(menuBook.description + "\n\n");
        }
        // The literal text "null" counts as no phone, the same as an empty value.
        if (StringUtils.isEmpty(menuBook.phone) || "null".equals(menuBook.phone)) {
            tvPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(menuBook.phone + "");
        }
        // The tips label is shown when there is a phone or a main address, and goes only when both
        // are missing.
        if (tvPhone.getVisibility() == View.VISIBLE || !StringUtils.isEmpty(menuBook.address)) {
            tvPhoneTips.setVisibility(View.VISIBLE);
        } else {
            tvPhoneTips.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(menuBook.address)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            //前三个字符重复时去掉重复的部分
            if (menuBook.address.length() > 6) {
                if (StringUtils.equals(menuBook.address.substring(0, 3), menuBook.address.substring(3, 6))) {
                    tvAddress.setText(menuBook.address.substring(3) + "\n");
                } else {
                    tvAddress.setText(menuBook.address + "\n");
                }
            } else {
                tvAddress.setText(menuBook.address + "\n");
            }
        }

        if (menuBook.address_info != null && menuBook.address_info.info != null && menuBook.address_info.info.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();

            // Branches are numbered from 2 and skip the entry whose is_default is "1"; entries
            // [default, A, B] give "分店 2" for A and "分店 3" for B.
            int sum = 2;
            for (int i = 0; i < menuBook.address_info.info.size(); i++) {
                if (!"1".equals(menuBook.address_info.info.get(i).is_default)) {
                    stringBuilder.append("分店 ").append(sum).append("\n");
                    sum++;
                    if (!StringUtils.isEmpty(menuBook.address_info.info.get(i).receiver_phone)) {
                        stringBuilder.append(menuBook.address_info.info.get(i).receiver_phone).append("\n");
                    }
                    if (!StringUtils.isEmpty(menuBook.address_info.info.get(i).address)) {
                        stringBuilder.append(menuBook.address_info.info.get(i).address).append("\n");
                    }
                    stringBuilder.append("\n");
                }
            }
            // If every entry is a default address the builder stays empty, so the view is hidden.
            if (StringUtils.isEmpty(stringBuilder.toString().trim())) {
                tvAddressOther.setVisibility(View.GONE);
            } else {
                tvAddressOther.setVisibility(View.VISIBLE);
                tvAddressOther.setText(stringBuilder);
            }

        } else {
            tvAddressOther.setVisibility(View.GONE);
        }

        // The owner check picks the empty-state wording, and itemClick later relies on that
        // wording.
        boolean self = StringUtils.equals(SPManager.getCurrentUserId(getContext()), menuBook.getUserId());
        tvEmpty.setText(self ? "编辑我家菜谱资料" : "主人度假去了 没有简介");
        // Reads back the visibilities set above, so this check must stay after all four updates.
        if (tvDesc.getVisibility() == View.INVISIBLE
                && tvPhone.getVisibility() == View.GONE
                && tvAddress.getVisibility() == View.GONE
                && tvAddressOther.getVisibility() == View.GONE) {
            showEmptyView();
        } else {
            hindEmptyView();
        }
    }

    @Override
    protected void getData() {

        MyLog.i("testBaseInfo", "getData");

        if (menuBook != null) {
            setDataChange(menuBook);
        } else {
            MyLog.i("testBaseInfo", "menuBook is null");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_menu_baseinfo;
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmpty.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_empty)
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_empty:
                // The action is chosen by the displayed text: only the owner's wording, which
                // contains "编辑", opens the editor.
                if (tvEmpty.getText().toString().contains("编辑"))
                    new Navigator().navigateToMenuBookEdit(getContext(), ActivityUtils.getTransitionExplodeBundle(getActivity()));
                break;
        }
    }
}
