/*
 * Shows a centered menu of three tab choices, highlights the one that matches the current sort
 * type, and reports the picked sort type to a listener before closing. The caller sets the
 * listener and the sort type before initData runs, because initData reads sortType once to paint
 * the backgrounds. The values 3, 4 and 5 map to the free-eat, eat-pay and VIP tabs, and any other
 * value leaves all three unhighlighted. Each tap passes its fixed code to the listener, if one is
 * set, and then dismisses the dialog.
 */
package com.calnoria.chating.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

public class MainTabMenuDialog extends BaseCenterDialog {
    @BindView(R.id.tv_eat_pay_tab)
    TextView tv_eat_pay_tab;

    @BindView(R.id.tv_free_eat_tab)
    TextView tv_free_eat_tab;

    @BindView(R.id.tv_vip_tab)
    TextView tv_vip_tab;
    private LayoutInflater mInflater;
    private SwitchListener listener;

    /**
     * Defaults to 3, so the free-eat tab is highlighted when no sort type is set.
     */
    private int sortType = 3;

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_main_tab;
    }

    /**
     * Takes effect only if called before initData, since later calls don't repaint the tabs.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());

        // All three tabs are reset to the plain background first, so only the branch below leaves
        // one highlighted; for example, sortType 4 turns only the eat-pay tab to the highlight
        // background.
        tv_free_eat_tab.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_eat_pay_tab.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_vip_tab.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        if (sortType == 3) {
            tv_free_eat_tab.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        } else if (sortType == 4) {
            tv_eat_pay_tab.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        } else if (sortType == 5) {
            tv_vip_tab.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        }

        tv_free_eat_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These codes match the ones read in initData, so passing 3 back through
                // setSortType highlights this same tab the next time the dialog opens.
                if (listener != null) listener.onSwitch(3);
                dismiss();
            }
        });

        tv_eat_pay_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSwitch(4);
                dismiss();
            }
        });

        tv_vip_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSwitch(5);
                dismiss();
            }
        });
    }

    /**
     * Called once per tap with 3, 4 or 5, just before the dialog dismisses.
     */
    public interface SwitchListener {
        void onSwitch(int sortType);
    }
}
