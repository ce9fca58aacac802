/*
 * Shows a centred dialog with four actions for one live menu item, labelled from the item's
 * current state, and reports the chosen action as a number through SwitchListener. setListener
 * must run before initData, because initData reads foodVo and would fail on null. Each tap
 * notifies the listener, if one is set, and then dismisses the dialog.
 */
package com.calnoria.chating.view.live;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.live.data.LiveFoodVo;

/**
 * 描述：直播管理台弹框
 */

public class LiveMenuManageDialog extends BaseCenterDialog {

    private LayoutInflater mInflater;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_setting_price)
    TextView tv_setting_price;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    private LiveFoodVo foodVo;
    private SwitchListener listener;

    /**
     * The item's isTop and isShow flags decide the two toggle labels shown in initData.
     */
    public void setListener(LiveFoodVo foodVo, SwitchListener listener) {
        this.foodVo = foodVo;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_menu_manage;
    }

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());
        // The labels offer the opposite of the current state: a topped item offers to cancel
        // topping, an untopped one offers to move it to first place.
        if (foodVo.isTop) {
            tv_top.setText("取消置顶");
        } else {
            tv_top.setText("置顶至首位");
        }

        if (foodVo.isShow) {
            tv_show.setText("取消直播讲解");
        } else {
            tv_show.setText("设为直播讲解");
        }

        // Action codes: 1 toggles top, 2 toggles the live explanation, 3 sets the price and 4
        // deletes; the listener decides what each one does.
        tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(1);
                }
                dismiss();
            }
        });

        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(2);
                }
                dismiss();
            }
        });

        tv_setting_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(3);
                }
                dismiss();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(4);
                }
                dismiss();
            }
        });
    }

    public interface SwitchListener {
        void onSwitch(int type);
    }
}
