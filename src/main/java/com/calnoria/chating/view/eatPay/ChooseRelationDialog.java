/*
 * Shows a bottom-sheet list of five relationship options, highlights the one passed in, and hands
 * the tapped option's label to a listener before closing. setData has to be called first, because
 * initData compares the stored value with five fixed labels and highlights the matching row. When
 * nothing matches, every row stays plain. setCheckView and setDefaultView share checkLayout and
 * checkImage, so only the most recently chosen row keeps the selected icon and border.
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

public class ChooseRelationDialog extends BaseBottomDialog{
    @BindView(R.id.rl_spouse)
    RelativeLayout rl_spouse;
    @BindView(R.id.rb_spouse)
    ImageView rb_spouse;
    @BindView(R.id.tv_spouse)
    TextView tv_spouse;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.rb_parent)
    ImageView rb_parent;
    @BindView(R.id.tv_parent)
    TextView tv_parent;
    @BindView(R.id.rl_children)
    RelativeLayout rl_children;
    @BindView(R.id.rb_children)
    ImageView rb_children;
    @BindView(R.id.tv_children)
    TextView tv_children;
    @BindView(R.id.rl_xdjm)
    RelativeLayout rl_xdjm;
    @BindView(R.id.rb_xdjm)
    ImageView rb_xdjm;
    @BindView(R.id.tv_xdjm)
    TextView tv_xdjm;
    @BindView(R.id.rl_friend)
    RelativeLayout rl_friend;
    @BindView(R.id.rb_friend)
    ImageView rb_friend;
    @BindView(R.id.tv_friend)
    TextView tv_friend;
    private CheckRelationListener listener;

    private View checkLayout;
    private ImageView checkImage;
    /**
     * Holds the preset label from setData until a row is marked, and from then on that row's label
     * text.
     */
    private String checkValue;
    public void setData(String checkValue ,CheckRelationListener listener){
        this.checkValue = checkValue;
        this.listener = listener;
    }

    @Override
    public void initData() {
        // A null checkValue throws here, while a value that matches none of the five labels simply
        // leaves nothing marked.
        if(checkValue.equals("夫妻")){
            setCheckView(rl_spouse,rb_spouse,tv_spouse);
        }else if(checkValue.equals("父母")){
            setCheckView(rl_parent,rb_parent,tv_parent);
        }else if(checkValue.equals("子女")){
            setCheckView(rl_children,rb_children,tv_children);
        }else if(checkValue.equals("兄弟姐妹")){
            setCheckView(rl_xdjm,rb_xdjm,tv_xdjm);
        }else if(checkValue.equals("朋友")){
            setCheckView(rl_friend,rb_friend,tv_friend);
        }
    }
//关系布局选中
    public void setCheckView(View v,ImageView img, TextView tv){
        // The reset is skipped on the first mark, when there is no earlier row to restore.
        if(checkLayout != null){
            setDefaultView();
        }
        img.setImageResource(R.mipmap.icon_choosed);
        v.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        checkLayout = v;
        checkImage = img;
        checkValue = tv.getText().toString();
    }
    //关系布局恢复默认
    public void setDefaultView(){
        // This is only valid after setCheckView has recorded a row.
        checkImage.setImageResource(R.mipmap.icon_un_choose);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
    }
//监听点击
    @OnClick({R.id.tv_cancel_pay, R.id.rl_spouse, R.id.rl_parent, R.id.rl_children, R.id.rl_xdjm, R.id.rl_friend})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_pay) {
            dismiss();
        } else if (view.getId() == R.id.rl_spouse) {
            // Marking before notifying puts the tapped row's label into checkValue. For example,
            // tapping rl_parent while rl_spouse is preset unmarks the spouse row and passes the
            // parent label to onCheck; unlike the card-type dialog, no index is sent.
            setCheckView(rl_spouse,rb_spouse,tv_spouse);
            if (listener != null) {
                listener.onCheck(checkValue);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_parent) {
            setCheckView(rl_parent,rb_parent,tv_parent);
            if (listener != null) {
                listener.onCheck(checkValue);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_children) {
            setCheckView(rl_children,rb_children,tv_children);
            if (listener != null) {
                listener.onCheck(checkValue);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_xdjm) {
            setCheckView(rl_xdjm,rb_xdjm,tv_xdjm);
            if (listener != null) {
                listener.onCheck(checkValue);
            }
            dismiss();
        }else if (view.getId() == R.id.rl_friend) {
            setCheckView(rl_friend,rb_friend,tv_friend);
            if (listener != null) {
                listener.onCheck(checkValue);
            }
            dismiss();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_relation;
    }

    /**
     * Receives the chosen row's label text as read from its TextView.
     */
    public interface CheckRelationListener{
        void onCheck(String relationValue);
    }
}
