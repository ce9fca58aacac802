/*
 * Shows punchPerson entries as round avatars. Any entry marked as checked gets a stroke overlay. A
 * tap on an avatar sends that row's position to an optional listener, which can then handle the
 * selection.
 */
package com.calnoria.chating.view.pj;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PjMemberAdapter extends CommonAdapter<punchPerson> {

    /**
     * Stores the constructor's context. convert loads images with the base class's mContext
     * instead.
     */
    Context context;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * May be null. Taps are ignored until a listener is set.
     */
    public ItemClickListener listener;

    public PjMemberAdapter(Context context, List<punchPerson> groupChatList) {
        super(context, R.layout.adapter_pj_member, groupChatList);
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, punchPerson groupChatBean, int position) {
        RoundedImageView ivPersonHead = holder.getView(R.id.iv_person_head);
        ImageView iv_stoke = holder.getView(R.id.iv_stoke);
        // Visibility is set in both branches, so a reused view does not keep the stroke from an
        // earlier checked person.
        if (groupChatBean.isCheck) {
            iv_stoke.setVisibility(View.VISIBLE);
        } else {
            iv_stoke.setVisibility(View.GONE);
        }
        UiUtils.loadImage(ivPersonHead, groupChatBean.buyer.icon, mContext);
        // A new listener is attached on each bind and holds the position that was bound at that
        // time.
        ivPersonHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCheck(position);
            }
        });
    }

    public interface ItemClickListener {
        void onCheck(int ps);
    }
}
