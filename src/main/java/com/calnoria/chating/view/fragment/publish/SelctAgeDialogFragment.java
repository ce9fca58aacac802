/*
 * Shows a bottom dialog in which a seek bar picks an age, keeps the label beside it in step, and
 * hands the chosen value to an OnCheckListener when confirm is tapped. initData reads the "age"
 * and "isAbout" arguments written by newInstance, registers the seek bar callback and then shows
 * the starting value. Every progress change goes through setCurrentAge, which updates both the
 * label and maxAge. A click on confirm passes maxAge to the listener, if one was set with
 * setListener, and dismisses; the close button and root area only dismiss.
 */
package com.calnoria.chating.view.fragment.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;

/**
 * 年龄选择dialog
 */
public class SelctAgeDialogFragment extends BaseBottomDialog {


    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age_tips)
    TextView tvAgeTips;


    /**
     * Value reported on confirm: the latest progress, except 0 when isAbout is set and progress is
     * below 10.
     */
    private int maxAge;


    private OnCheckListener listener;
    boolean isAbout;

    public void unBindListener() {
        this.listener = null;
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        // Must be read before any setCurrentAge call, since that method takes the label format and
        // the below-10 rule from it; defaults to true when absent.
        isAbout = getArguments().getBoolean("isAbout", true);
        tvAgeTips.setText("");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setCurrentAge(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        int age = getArguments().getInt("age", 0);
        seekBar.setProgress(age);
        // Called directly because setProgress does not fire onProgressChanged when the bar already
        // holds that value, as with age 0 on a new bar; without it the label and maxAge would not
        // be set for that case.
        setCurrentAge(age);
    }

    /**
     * Example: isAbout true and progress 7 gives maxAge 0 and "不限", progress 25 gives 25 and "25
     * 岁左右"; with isAbout false, 7 gives 7 and "7 岁".
     */
    private void setCurrentAge(int progress) {
        maxAge = progress;
        if (isAbout) {
            // 小于10岁视为不限，返回0
            if (progress < 10) {
                maxAge = 0;
                tvAge.setText("不限");
            } else {
                tvAge.setText(progress + " 岁左右");
            }
        } else {
            tvAge.setText(String.valueOf(progress) + " 岁");
        }
    }

    public static SelctAgeDialogFragment newInstance() {
        SelctAgeDialogFragment fragment = new SelctAgeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("age", 0);
        bundle.putBoolean("isAbout", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SelctAgeDialogFragment newInstance(int startAge, boolean isAbout) {
        SelctAgeDialogFragment fragment = new SelctAgeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("age", startAge);
        bundle.putBoolean("isAbout", isAbout);
        fragment.setArguments(bundle);
        return fragment;
    }


    public interface OnCheckListener {
        void onSelect(int age);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ll_bg is bound here but has no case in the switch, so its clicks change nothing.
     */
    @OnClick({R.id.ll_bg, R.id.dialog_publish_itemtype_fl_root, R.id.dialog_publish_itemtype_imgbtn_close,
            R.id.dialog_publish_itemtype_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_publish_itemtype_fl_root:
            case R.id.dialog_publish_itemtype_imgbtn_close:
                this.dismiss();
                break;
            case R.id.dialog_publish_itemtype_btn_confirm:
                if (null != listener) {
                    listener.onSelect(maxAge);
                }
                this.dismiss();

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_age_item;
    }
}
