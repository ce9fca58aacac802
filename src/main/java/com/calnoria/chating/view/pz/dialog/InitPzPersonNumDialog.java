/*
 * Bottom dialog for choosing an "all" option, or boys and/or girls with an optional typed count
 * for each side. setData seeds the two counts. initData turns them into checked rows and filled
 * fields. select keeps the three check flags and their icons in step as rows are tapped. Confirm
 * turns the flags and the typed text back into two counts for the listener. One encoding is used
 * throughout: 0 means the side is not chosen, -1 means chosen with no number, and a positive value
 * means chosen with that number. Both counts at 0 stand for "all".
 */
package com.calnoria.chating.view.pz.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;

public class InitPzPersonNumDialog extends BaseBottomDialog {

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.iv_check_all)
    ImageView iv_check_all;
    @BindView(R.id.ll_boy)
    LinearLayout ll_boy;
    @BindView(R.id.et_boy)
    EditText et_boy;
    @BindView(R.id.iv_check_boy)
    ImageView iv_check_boy;
    @BindView(R.id.ll_girl)
    LinearLayout ll_girl;
    @BindView(R.id.et_girl)
    EditText et_girl;
    @BindView(R.id.iv_check_girl)
    ImageView iv_check_girl;
    /**
     * isCheck1 follows the "all" row, isCheck2 the boys row and isCheck3 the girls row. Only
     * isCheck2 and isCheck3 are read on confirm.
     */
    private boolean isCheck1;
    private boolean isCheck2;
    private boolean isCheck3;
    private int boysNum;
    private int girlsNum;

    /**
     * Stores the values only. initData reads the counts, so they show only if this runs before
     * initData. A null listener makes confirm just dismiss.
     */
    public void setData(int boysNum, int girlsNum, CheckListListener listener) {
        this.boysNum = boysNum;
        this.girlsNum = girlsNum;
        this.listener = listener;
    }

    @Override
    public void initData() {
        // -1 checks the boys row but leaves its field empty, while e.g. 3 checks the row and fills
        // in "3". Any other negative value matches neither this branch nor the "all" branch.
        if (boysNum > 0 || boysNum == -1) {
            isCheck1 = false;
            isCheck2 = true;
            if (boysNum > 0) {
                et_boy.setText("" + boysNum);
            }
            iv_check_boy.setImageResource(R.mipmap.icon_choose);
            ll_boy.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        }
        if (girlsNum > 0 || girlsNum == -1) {
            isCheck1 = false;
            isCheck3 = true;
            if (girlsNum > 0) {
                et_girl.setText("" + girlsNum);
            }
            iv_check_girl.setImageResource(R.mipmap.icon_choose);
            ll_girl.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        }
        // The "all" row is marked only when both counts are 0, and both side rows are then shown
        // as unchosen.
        if (boysNum == 0 && girlsNum == 0) {
            isCheck1 = true;
            isCheck2 = false;
            isCheck3 = false;
            iv_check_all.setImageResource(R.mipmap.icon_choose);
            ll_all.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            iv_check_boy.setImageResource(R.mipmap.icon_un_choose);
            ll_boy.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            iv_check_girl.setImageResource(R.mipmap.icon_un_choose);
            ll_girl.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_init_pz_personal_num;
    }


    /**
     * Row taps only change flags and icons through select; nothing is reported until confirm.
     */
    @OnClick({R.id.tv_cancel_common, R.id.tv_common_confirm,
            R.id.ll_all,R.id.ll_boy, R.id.ll_girl,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_common:
                dismiss();
                break;
            case R.id.ll_all:
                select(0);
                break;
            case R.id.ll_boy:
                select(1);
                break;
            case R.id.ll_girl:
                select(2);
                break;
            case R.id.tv_common_confirm:
                // Without a listener nothing is parsed, and the dialog just dismisses.
                if (listener != null) {
                    // An empty field counts as 0, so a chosen side with no typed count becomes -1
                    // below.
                    if (!TextUtils.isEmpty(et_boy.getText().toString())){
                        boysNum = Integer.parseInt(et_boy.getText().toString());
                    }else{
                        boysNum = 0;
                    }
                    if (!TextUtils.isEmpty(et_girl.getText().toString())){
                        girlsNum = Integer.parseInt(et_girl.getText().toString());
                    }else{
                        girlsNum = 0;
                    }
                    // A chosen side that parsed to 0, from empty text or a typed "0", becomes -1.
                    // An unchosen side that parsed to -1 goes back to 0.
                    if (isCheck2 && boysNum==0){
                        boysNum = -1;
                    }else if (!isCheck2 && boysNum==-1){
                        boysNum = 0;
                    }
                    if (isCheck3 && girlsNum==0){
                        girlsNum = -1;
                    }else if (!isCheck3 && girlsNum==-1){
                        girlsNum = 0;
                    }
                    // An unchosen side always reports 0, whatever was typed. Example: boys chosen
                    // with "3" and girls unchosen with "5" typed gives onCheck(3, 0). Boys chosen
                    // with an empty field and girls unchosen gives onCheck(-1, 0).
                    if (!isCheck2){
                        if (boysNum!=0) boysNum=0;
                    }
                    if (!isCheck3){
                        if (girlsNum!=0) girlsNum=0;
                    }
                    listener.onCheck(boysNum,girlsNum);
                }
                dismiss();
                break;
        }
    }

    /**
     * type 0 selects "all" and clears both sides. Types 1 and 2 toggle the boys or girls row and
     * clear "all". Turning both sides off leaves nothing checked, and confirm then reports 0, 0,
     * the same as "all".
     */
    private void select(int type) {
        if (type == 0) {
            isCheck1 = true;
            isCheck2 = false;
            isCheck3 = false;
            iv_check_all.setImageResource(R.mipmap.icon_choose);
            ll_all.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            iv_check_boy.setImageResource(R.mipmap.icon_un_choose);
            ll_boy.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            iv_check_girl.setImageResource(R.mipmap.icon_un_choose);
            ll_girl.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        } else if (type == 1) {
            isCheck1 = false;
            iv_check_all.setImageResource(R.mipmap.icon_un_choose);
            ll_all.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            iv_check_boy.setImageResource(R.mipmap.icon_choose);
            ll_boy.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            // This toggle sets the row's final icon and background, replacing the chosen look set
            // just above.
            if (isCheck2){
                isCheck2 = false;
                iv_check_boy.setImageResource(R.mipmap.icon_un_choose);
                ll_boy.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            }else{
                isCheck2 = true;
                iv_check_boy.setImageResource(R.mipmap.icon_choose);
                ll_boy.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            }
        }else if (type == 2) {
            isCheck1 = false;
            iv_check_all.setImageResource(R.mipmap.icon_un_choose);
            ll_all.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            if (isCheck3){
                isCheck3 = false;
                iv_check_girl.setImageResource(R.mipmap.icon_un_choose);
                ll_girl.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            }else{
                isCheck3 = true;
                iv_check_girl.setImageResource(R.mipmap.icon_choose);
                ll_girl.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            }
        }
    }

    /**
     * Set only through setData, and called once per confirm.
     */
    private CheckListListener listener;

    /**
     * Implemented by the caller to receive the two encoded counts when confirm is tapped.
     */
    public interface CheckListListener {
        void onCheck(int boysNum, int girlsNum);
    }
}
