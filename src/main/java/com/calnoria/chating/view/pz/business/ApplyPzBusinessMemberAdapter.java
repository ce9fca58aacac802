/*
 * Renders each punchPerson as a grid cell showing avatar, name, age, profession and a badge, plus
 * a two-image check mark for members whose memberStatus is "0". Tapping the avatar of such a
 * member flips its isCheck flag on the item itself and redraws only that cell. The selection
 * therefore lives in the list objects, which the review activity scans when it submits a batch.
 * Rows whose buyer is null only get the avatar and check state set.
 */
package com.calnoria.chating.view.pz.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ApplyPzBusinessMemberAdapter extends CommonAdapter<punchPerson> {
    public ApplyPzBusinessMemberAdapter(Context context, List<punchPerson> datas) {
        super(context, R.layout.adapter_apply_pz_business_member, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final punchPerson item, final int position) {
        RoundedImageView iv_person_head = holder.getView(R.id.iv_person_head);
        UiUtils.loadImage(iv_person_head, item.getIconUrl(), mContext);
        final TextView nickName = holder.getView(R.id.tv_name);
        final ImageView img_user_tag = holder.getView(R.id.img_user_tag);
        final TextView tv_professional = holder.getView(R.id.tv_attention_professional);
        final TextView tv_attention_age = holder.getView(R.id.tv_attention_age);

        ImageView iv_check = holder.getView(R.id.iv_check);
        ImageView iv_check2 = holder.getView(R.id.iv_check2);
        // Members whose memberStatus is not "0" (the initiator, already joined) cannot be
        // selected, so both check images are hidden for them.
        if (item.memberStatus.equals("0")) {
            // iv_check2 shows for every selectable row and switches between the chosen and
            // unchosen icon; iv_check is shown only while isCheck is true.
            iv_check2.setVisibility(View.VISIBLE);
            if (item.isCheck) {
                iv_check2.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check2.setBackgroundResource(R.mipmap.icon_choose_multiplechoice);
                iv_check.setVisibility(View.GONE);
            }
        } else {
            iv_check2.setVisibility(View.GONE);
            iv_check.setVisibility(View.GONE);
        }

        iv_person_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on non-selectable members are ignored; notifyItemChanged(position) re-runs
                // convert for this one cell, which swaps the check icons.
                if (item.memberStatus.equals("0")) {
                    item.isCheck = !item.isCheck;
                    notifyItemChanged(position);
                }
            }
        });
        if (null != item.buyer) {
            if (!TextUtils.isEmpty(item.buyer.nickName)){
                // A non-empty nickname is shown through Utils.getSimpleString; an empty or null
                // one falls back to a fixed placeholder name.
                nickName.setText(Utils.getSimpleString(item.buyer.nickName));
            }else {
                nickName.setText("小番同学");
            }
            if (!TextUtils.isEmpty(item.buyer.age)){
                tv_attention_age.setVisibility(View.VISIBLE);
                // Age gets a years suffix, e.g. "25" becomes "25岁"; an empty age hides the field
                // so the layout closes up.
                tv_attention_age.setText(item.buyer.age+"岁");
            }else {
                tv_attention_age.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.buyer.professional)){
                tv_professional.setVisibility(View.VISIBLE);
                tv_professional.setText(item.buyer.professional);
            }else {
                tv_professional.setVisibility(View.GONE);
            }

            // Badge priority is status3, then status1, then status2, each matching on the value 2;
            // e.g. status1 = 2 and status2 = 2 shows the gourmet icon. With none equal to 2 the
            // badge is hidden.
            if (2 == item.buyer.status3){
                img_user_tag.setVisibility(View.VISIBLE);
                img_user_tag.setImageResource(R.mipmap.icon_business);
            }else {
                // Hidden first so the nested branches only need to re-show it when a
                // lower-priority status matches.
                img_user_tag.setVisibility(View.GONE);
                if (2 == item.buyer.status1){
                    img_user_tag.setVisibility(View.VISIBLE);
                    img_user_tag.setImageResource(R.mipmap.icon_gourmet);
                }else if (2 == item.buyer.status2){
                    img_user_tag.setVisibility(View.VISIBLE);
                    img_user_tag.setImageResource(R.mipmap.icon_experience_officer);
                }else {
                    img_user_tag.setVisibility(View.GONE);
                }
            }
        }
    }
}
