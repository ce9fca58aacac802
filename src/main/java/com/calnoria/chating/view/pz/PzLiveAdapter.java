/*
 * Binds LiveVo items to the adapter_pz_live card: a main image, a user avatar, a nickname and a
 * tap action. When bgUrl is not empty it fills the main image and the avatar comes from
 * userVo.icon; without bgUrl the user icon is used for both images. The isDetail flag set by the
 * caller decides whether a tap opens the user's group RTC room or the PzLiveActivity page.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.data.LiveVo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzLiveAdapter extends CommonAdapter<LiveVo> {

    Context context;
    /**
     * True: a tap opens the RTC room for bean.userVo.userId. False: a tap opens PzLiveActivity.
     */
    private boolean isDetail;

    public PzLiveAdapter(Context context, List<LiveVo> data, boolean isDetail) {
        super(context, R.layout.adapter_pz_live, data);
        this.context = context;
        this.isDetail = isDetail;
    }

    @Override
    protected void convert(ViewHolder holder, final LiveVo bean, int position) {
        // A null item binds nothing, so a recycled row keeps whatever its previous item showed.
        if(bean == null) {
            return;
        }
        RoundedImageView iv_menu_head = holder.getView(R.id.iv_menu_head);
        RoundedImageView iv_menu_head2 = holder.getView(R.id.iv_menu_head2);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Source choice traced: with bgUrl set and a userVo, bgUrl goes to iv_menu_head and the
        // icon to iv_menu_head2. With bgUrl empty and a userVo, the icon goes to both. With no
        // userVo, the views without a URL get an empty-string load with ic_launcher as the error
        // image.
        if(!TextUtils.isEmpty(bean.bgUrl)) {
            Glide.with(mContext)
                    .load(bean.bgUrl)
                    .asBitmap()
                    .error(R.drawable.ic_launcher)//加载失败时显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(iv_menu_head);
            if(bean.userVo != null) {
                Glide.with(mContext)
                        .load(bean.userVo.icon)
                        .asBitmap()
                        .error(R.drawable.ic_launcher)//加载失败时显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv_menu_head2);
            } else {
                // Every branch still starts a Glide request into each image view, and this
                // replaces any request the recycled view was still running for an earlier row.
                Glide.with(mContext)
                        .load("")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)//加载失败时显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv_menu_head2);
            }
        } else {
            if(bean.userVo != null) {
                Glide.with(mContext)
                        .load(bean.userVo.icon)
                        .asBitmap()
                        .error(R.drawable.ic_launcher)//加载失败时显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv_menu_head);
                Glide.with(mContext)
                        .load(bean.userVo.icon)
                        .asBitmap()
                        .error(R.drawable.ic_launcher)//加载失败时显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv_menu_head2);
            } else {
                Glide.with(mContext)
                        .load("")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)//加载失败时显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv_menu_head);
                Glide.with(mContext)
                        .load("")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)//加载失败时显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv_menu_head2);
            }

        }
        // The name is set only when a user is present. Otherwise the name is cleared.
        if(bean.userVo != null) {
            tv_name.setText(bean.userVo.nickName);
        } else {
            tv_name.setText("");
        }
        // The listener is set again on every bind and captures this row's bean, so a recycled view
        // never acts on the item it held before.
        holder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isDetail set and no userVo, the tap does nothing.
                if(isDetail) {
                    if(bean.userVo != null) {
                        Navigator navigator = new Navigator();
                        navigator.navigateToGroupRtcRoomPage(context, bean.userVo.userId, null);
                    }
                } else {
                    PzLiveActivity.jumpActivity(context);
                }
            }
        });
    }
}
