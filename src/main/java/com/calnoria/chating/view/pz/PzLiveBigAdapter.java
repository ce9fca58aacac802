/*
 * Binds LiveVo items to the larger adapter_pz_live_big cell used in the PzLiveActivity grid. The
 * image and name rules match PzLiveAdapter: a non-empty bgUrl goes to the main image and the user
 * icon to the second, otherwise the user icon fills both. A tap only tries to open the group RTC
 * room of the item's user, and there is no list-page branch.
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

public class PzLiveBigAdapter extends CommonAdapter<LiveVo> {

    Context context;

    public PzLiveBigAdapter(Context context, List<LiveVo> data) {
        super(context, R.layout.adapter_pz_live_big, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final LiveVo bean, int position) {
        // A null item binds nothing, and the recycled cell keeps its previous content and
        // listener.
        if(bean == null) {
            return;
        }
        RoundedImageView iv_menu_head = holder.getView(R.id.iv_menu_head);
        RoundedImageView iv_menu_head2 = holder.getView(R.id.iv_menu_head2);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Example: an item with an empty bgUrl and userVo.icon set shows that icon in both
        // iv_menu_head and iv_menu_head2. If userVo is also null, both views get an empty-string
        // load with ic_launcher as the error image.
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
                // Loading into iv_menu_head2 even without a user replaces any request the recycled
                // cell still had for an earlier item.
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
        // The name is set only when a user is present. Otherwise it is cleared.
        if(bean.userVo != null) {
            tv_name.setText(bean.userVo.nickName);
        } else {
            tv_name.setText("");
        }
        // The listener is set again on each bind and captures this cell's bean, so a tap always
        // uses the item currently shown.
        holder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a userVo ignore taps, and there is no fallback navigation.
                if(bean.userVo != null) {
                    Navigator navigator = new Navigator();
                    navigator.navigateToGroupRtcRoomPage(context, bean.userVo.userId, null);
                }
            }
        });
    }
}
