/*
 * Centered dialog with five sort options, each a TextView that reports a fixed sort code to a
 * SwitchListener and then closes the dialog. The sortType in effect when initData runs picks which
 * option is highlighted. The highlight uses the same codes the click handlers send, so passing
 * back a code received from onSwitch highlights the option that sent it.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

/**
 * 类描述：排序切换
 */
public class PzSwitchDialog extends BaseCenterDialog {

    private LayoutInflater mInflater;
    private SwitchListener listener;
    /**
     * Defaults to 3, the code of the time option, so that option is highlighted when setSortType
     * was never called.
     */
    private int sortType = 3;

    @BindView(R.id.tv_switch_time)
    TextView tv_switch_time;
    @BindView(R.id.tv_switch_distance)
    TextView tv_switch_distance;
    @BindView(R.id.tv_switch_pj)
    TextView tv_switch_pj;
    @BindView(R.id.tv_switch_age)
    TextView tv_switch_age;
    @BindView(R.id.tv_switch_xueli)
    TextView tv_switch_xueli;

    public PzSwitchDialog() {
    }

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());

        // All five are first reset to the pale background so that at most one ends up highlighted,
        // even if initData runs again.
        tv_switch_time.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_switch_distance.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_switch_pj.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_switch_age.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_switch_xueli.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);

        // Codes map to options as 3 time, 1 distance, 2 pj, 4 xueli and 5 age; a value outside
        // these leaves every option pale.
        if (sortType == 3) {
            tv_switch_time.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        } else if (sortType == 1) {
            tv_switch_distance.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        } else if (sortType == 2) {
            tv_switch_pj.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        } else if (sortType == 4) {
            tv_switch_xueli.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        } else if (sortType == 5) {
            tv_switch_age.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        }

        // Each handler calls back only when a listener is set but always dismisses, so a tap
        // without a listener simply closes the dialog.
        tv_switch_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(3);
                }
                dismiss();
            }
        });
        tv_switch_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(1);
                }
                dismiss();
            }
        });
        tv_switch_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(2);
                }
                dismiss();
            }
        });
        // Age sends 5 and xueli sends 4, matching the highlight checks above rather than the order
        // in which the views are declared.
        tv_switch_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(5);
                }
                dismiss();
            }
        });
        tv_switch_xueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSwitch(4);
                }
                dismiss();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_switch;
    }


    public interface SwitchListener {
        void onSwitch(int sortType);
    }


}
