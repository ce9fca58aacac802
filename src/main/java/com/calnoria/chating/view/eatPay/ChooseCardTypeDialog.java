/*
 * Shows a bottom-sheet list of six identity-document types, highlights the one passed in, and
 * reports a tapped type to a listener as its row label plus an index. setData has to run before
 * initData, which matches the stored value against six fixed strings and highlights the matching
 * row. A value that matches none of them leaves every row plain. Each row is a layout, an icon and
 * a label, and setCheckView and setDefaultView share checkLayout and checkImage so that only the
 * last chosen row stays marked. Tapping a row marks it, notifies the listener and closes the
 * dialog.
 */
package com.calnoria.chating.view.eatPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;

public class ChooseCardTypeDialog extends BaseBottomDialog{
    @BindView(R.id.rl_idCard)
    RelativeLayout rl_idCard;
    @BindView(R.id.rb_idCard)
    ImageView rb_idCard;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;
    @BindView(R.id.rl_passport)
    RelativeLayout rl_passport;
    @BindView(R.id.rb_passport)
    ImageView rb_passport;
    @BindView(R.id.tv_passport)
    TextView tv_passport;
    @BindView(R.id.rl_gangao)
    RelativeLayout rl_gangao;
    @BindView(R.id.rb_gangao)
    ImageView rb_gangao;
    @BindView(R.id.tv_gangao)
    TextView tv_gangao;
    @BindView(R.id.rl_taiwan)
    RelativeLayout rl_taiwan;
    @BindView(R.id.rb_taiwan)
    ImageView rb_taiwan;
    @BindView(R.id.tv_taiwan)
    TextView tv_taiwan;
    @BindView(R.id.rl_foreigner)
    RelativeLayout rl_foreigner;
    @BindView(R.id.rb_foreigner)
    ImageView rb_foreigner;
    @BindView(R.id.tv_foreigner)
    TextView tv_foreigner;
    @BindView(R.id.rl_gat)
    RelativeLayout rl_gat;
    @BindView(R.id.rb_gat)
    ImageView rb_gat;
    @BindView(R.id.tv_gat)
    TextView tv_gat;
    private CheckCardTypeListener listener;

    private View checkLayout;
    private ImageView checkImage;
//选择类型接口
    public interface CheckCardTypeListener{
        void onCheck(String cardTypeValue,int cardType);
    }

    /**
     * Holds the preset label from setData until a row is marked, and from then on the label text
     * of the marked row.
     */
    private String checkValue;
//选择类型接口赋值
    public void setData(String checkValue ,CheckCardTypeListener listener){
        this.checkValue = checkValue;
        this.listener = listener;
    }

    @Override
    public void initData() {
        // checkValue must be non-null here, so setData has to be called before the dialog
        // initializes.
        if(checkValue.equals("身份证")){
            setCheckView(rl_idCard,rb_idCard,tv_idCard);
        }else if(checkValue.equals("护照")){
            setCheckView(rl_passport,rb_passport,tv_passport);
        }else if(checkValue.equals("港澳居民来往内地通行证")){
            setCheckView(rl_gangao,rb_gangao,tv_gangao);
        }else if(checkValue.equals("台湾居民来往大陆通行证")){
            setCheckView(rl_taiwan,rb_taiwan,tv_taiwan);
        }else if(checkValue.equals("外国人永久居留身份证")){
            setCheckView(rl_foreigner,rb_foreigner,tv_foreigner);
        }else if(checkValue.equals("港澳台居民居住证")){
            setCheckView(rl_gat,rb_gat,tv_gat);
        }
    }

    public void setCheckView(View v,ImageView img, TextView tv){
        // On the first call nothing is highlighted yet, so the reset is skipped; on later calls
        // the previous row returns to the plain icon and border.
        if(checkLayout != null){
            setDefaultView();
        }
        img.setImageResource(R.mipmap.icon_choosed);
        v.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        checkLayout = v;
        checkImage = img;
        // Because the label is read from the view, the value handed to the listener is whatever
        // text the layout shows for that row.
        checkValue = tv.getText().toString();
    }

    public void setDefaultView(){
        // This is only valid after setCheckView has stored a row.
        checkImage.setImageResource(R.mipmap.icon_un_choose);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
    }

    @OnClick({R.id.tv_cancel_pay, R.id.rl_idCard, R.id.rl_passport, R.id.rl_gangao, R.id.rl_taiwan, R.id.rl_foreigner, R.id.rl_gat})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_pay) {
            dismiss();
        } else if (view.getId() == R.id.rl_passport) {
            // Marking the row first updates checkValue, so the listener gets the tapped row's
            // label. For example, tapping rl_passport while rl_idCard was preset resets the ID
            // row, marks the passport row and calls onCheck with the passport label and 1.
            setCheckView(rl_passport,rb_passport,tv_passport);
            if (listener != null) {
                listener.onCheck(checkValue,1);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_idCard) {
            setCheckView(rl_idCard,rb_idCard,tv_idCard);
            if (listener != null) {
                listener.onCheck(checkValue,0);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_gangao) {
            setCheckView(rl_gangao,rb_gangao,tv_gangao);
            if (listener != null) {
                listener.onCheck(checkValue,2);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_taiwan) {
            setCheckView(rl_taiwan,rb_taiwan,tv_taiwan);
            if (listener != null) {
                listener.onCheck(checkValue,3);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_foreigner) {
            setCheckView(rl_foreigner,rb_foreigner,tv_foreigner);
            if (listener != null) {
                listener.onCheck(checkValue,4);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_gat) {
            setCheckView(rl_gat,rb_gat,tv_gat);
            if (listener != null) {
                listener.onCheck(checkValue,5);
            }
            dismiss();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_cardtype;
    }
}
