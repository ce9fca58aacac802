/*
 * Shows a list of LiveAnchorOrderVo rows in a RecyclerView, one layout per row. The adapter owns
 * its list, which may contain null entries that render as hidden rows. setData, addData, the
 * remove methods and the addFav and delFav overloads change that list and then send the matching
 * RecyclerView notification. onBindViewHolder fills each row from the shop data, rewriting every
 * view's text or visibility because holders are reused, and wires two clicks: one opens the order
 * detail screen, the other follows or unfollows the shop's user through Utils.collectUser, with a
 * confirmation dialog when unfollowing.
 */
package com.calnoria.chating.view.live;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.live.data.LiveAnchorOrderVo;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.NumDistanceTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class LiveAnchorOrderAdapter extends RecyclerView.Adapter {
    /**
     * Null entries are allowed; addFoodView appends one, onBindViewHolder hides it, and the fav
     * lookups skip it.
     */
    private List<LiveAnchorOrderVo> list = new ArrayList<>();
    private OnItemClickListener listener;


    /**
     * A null argument leaves the current rows untouched; otherwise the elements are copied into
     * the adapter's own list, so later changes to the caller's list do not show here.
     */
    public void setData(List<LiveAnchorOrderVo> l) {
        if (l == null) {
            return;
        }
        MyLog.i("testAdapter", "list size:" + (l==null?0:l.size()));
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so a caller that changes it must notify the adapter on its
     * own.
     */
    public List<LiveAnchorOrderVo> getList() {
        return list;
    }

    /**
     * Appends a null row, which counts toward getItemCount but binds as a GONE view.
     */
    public void addFoodView() {
        list.add(null);
        notifyDataSetChanged();
    }


    /**
     * Notifies only the appended range: with 10 rows and 5 new ones, positions 10 to 14 are
     * reported as inserted, so existing rows are not rebound.
     */
    public void addData(List<LiveAnchorOrderVo> l) {
        if (l == null) {
            return;
        }
        int position = list == null ? 0 : list.size();
        int count = l.size();
        list.addAll(l);
        notifyItemRangeInserted(position, count);
    }

    /**
     * Clears the rows and refreshes the whole list.
     */
    public void removedAll() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The position must be in range, or the list throws IndexOutOfBoundsException before any
     * notification.
     */
    public void removedItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the first non-null row whose shop user id equals id as followed; the loop stops at
     * that first match even when it is already followed, so later rows with the same user are left
     * alone.
     */
    public void addFav(String id, String from) {
        if (list != null) {
            for(int i=0;i<list.size();i++){
                if(list.get(i)==null){
                    continue;
                }
                if (StringUtils.equals(list.get(i).umsShopVo.userVo.userId,id)) {
                    if(!list.get(i).umsShopVo.userVo.isCollect) {
                        addFav(from, i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The index must point to a non-null row, since the row's shop and user are dereferenced
     * directly; only that row is rebound.
     */
    public void addFav(String from, int i) {
        list.get(i).umsShopVo.userVo.isCollect = true;
        notifyItemChanged(i);
    }

    /**
     * 取消关注
     *
     * @param userId
     */
    public void delFav(String userId) {
        // Finds the first non-null row whose shop user id equals userId and clears its follow
        // flag; when nothing matches, nothing changes and no notification is sent.
        if (list != null) {
            for(int i=0;i<list.size();i++){
                if(list.get(i)==null){
                    continue;
                }
                if (StringUtils.equals(list.get(i).umsShopVo.userVo.userId ,userId)) {
                    if (list.get(i) != null) {
                        delFav(i);
                    }
                    break;
                }
            }
        }
    }


    /**
     * A null row is not modified but its position is still notified.
     */
    public void delFav(int position) {
        if (list.get(position) != null) {
            list.get(position).umsShopVo.userVo.isCollect = false;
        }
        notifyItemChanged(position);
    }

    /**
     * Every row uses the same layout, matching the single view type from getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        MyLog.i("testAdapter", "onCreateViewHolder");
        holder = new VideoViewHodel(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_live_anchor_order, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VideoViewHodel.
        VideoViewHodel viewHolder = (VideoViewHodel) holder;

        final LiveAnchorOrderVo info = list.get(position);
        // Placeholder rows added by addFoodView are hidden and skip all binding below.
        if (info == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        // Reset to visible because a reused holder may last have shown a hidden null row.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.tvName.setText(info.umsShopVo.name);
        // The cover loaded next asks the server for an 80-pixel-wide image, decodes it as a 100 by
        // 100 bitmap, caches the source on disk, shows the launcher icon while loading and the
        // default head on failure.
        viewHolder.imgUserTag.setImageDrawable(info.umsShopVo.userVo.getUserDrawable(viewHolder.imgUserTag.getContext()));
        //glide加载对应的图片
        Glide.with(viewHolder.imgCover.getContext())
                .load(info.umsShopVo.userVo.icon + "?x-oss-process=image/resize,w_80,limit_0")
                .asBitmap()
                .placeholder(R.drawable.ic_launcher)
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.icon_default_head)
                .into(viewHolder.imgCover);
        // The follow icon reflects the current isCollect flag, and the click handler below updates
        // it after a successful change.
        viewHolder.focusImage.setImageResource(info.umsShopVo.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
        // Setting an empty string instead of skipping keeps a reused holder from showing the
        // previous row's id.
        if (!StringUtils.isEmpty(info.umsShopVo.userVo.inviteCode)) {
            viewHolder.tvIdNumber.setText("番号 " + info.umsShopVo.userVo.inviteCode);
        } else {
            viewHolder.tvIdNumber.setText("");
        }

        // The tag label is hidden when tags1 is empty or null and shown with its text otherwise.
        if (!StringUtils.isEmpty(info.umsShopVo.tags1)) {
            viewHolder.tv_tag_info.setText("" + info.umsShopVo.tags1);
            viewHolder.tv_tag_info.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_tag_info.setVisibility(View.GONE);
        }

        // The discount label shows reRate times 100 followed by a percent sign; a rate of zero or
        // less leaves str empty and hides the label.
        String str = "";
        if (info.umsShopVo.reRate > 0) {
            str = "消费折扣" + info.umsShopVo.reRate * 100 + "%";
        }

        if (!StringUtils.isEmpty(str)) {
            viewHolder.limitText.setVisibility(View.VISIBLE);
            viewHolder.limitText.setText(str);
        } else {
            viewHolder.limitText.setVisibility(View.GONE);
        }
        // Covers all four cases: both opening times empty shows a placeholder, both present joins
        // them with a space, and only one present shows that one.
        if (StringUtils.isEmpty(info.umsShopVo.openTime1) && StringUtils.isEmpty(info.umsShopVo.openTime2)) {
            viewHolder.tvTime.setText("营业时间未完善");
        } else if (!StringUtils.isEmpty(info.umsShopVo.openTime1) && !StringUtils.isEmpty(info.umsShopVo.openTime2)) {
            viewHolder.tvTime.setText(info.umsShopVo.openTime1 + " " + info.umsShopVo.openTime2);
        } else if (StringUtils.isEmpty(info.umsShopVo.openTime1) && !StringUtils.isEmpty(info.umsShopVo.openTime2)) {
            viewHolder.tvTime.setText(info.umsShopVo.openTime2);
        } else if (!StringUtils.isEmpty(info.umsShopVo.openTime1) && StringUtils.isEmpty(info.umsShopVo.openTime2)) {
            viewHolder.tvTime.setText(info.umsShopVo.openTime1);
        }

        // The full address is built only when address is set, joining province, city, town and
        // address with no separator and skipping empty parts.
        if (StringUtils.isEmpty(info.umsShopVo.address)) {
            viewHolder.tvAddress.setText("用餐地址未完善");
        } else {
            String trade = "";
            if (!TextUtils.isEmpty(info.umsShopVo.province)) {
                trade = trade + info.umsShopVo.province;
            }
            if (!TextUtils.isEmpty(info.umsShopVo.city)) {
                trade = trade + info.umsShopVo.city;
            }
            if (!TextUtils.isEmpty(info.umsShopVo.town)) {
                trade = trade + info.umsShopVo.town;
            }
            if (!TextUtils.isEmpty(info.umsShopVo.address)) {
                trade = trade + info.umsShopVo.address;
            }
            final String address = trade;
            viewHolder.tvAddress.setText(address);
        }
        viewHolder.allRationBar.setStar(info.umsShopVo.score, false);
        // Only longitude decides whether the distance block shows; the block is hidden when it is
        // empty, otherwise both coordinates are handed to UiUtils.getDistanceValue with the
        // distance view.
        if (StringUtils.isEmpty(info.umsShopVo.longitude)) {
            viewHolder.llDistance.setVisibility(View.GONE);
        } else {
            viewHolder.llDistance.setVisibility(View.VISIBLE);
            UiUtils.getDistanceValue(viewHolder.tvDistance.getContext(), viewHolder.tvDistance,
                    info.umsShopVo.longitude, info.umsShopVo.latitude);
        }
        // The corner badge shows the count only when it is above zero.
        if(info.corner>0){
            viewHolder.tv_corner.setVisibility(View.VISIBLE);
            viewHolder.tv_corner.setText(""+info.corner);
        }else{
            viewHolder.tv_corner.setVisibility(View.GONE);
        }

        // createDate is passed with TimeUtils.formatWithTime and a year-month-day hour:minute
        // output pattern to TimeUtils.getLocalTimeZoneString.
        viewHolder.tv_dy_time.setText("代言时间："+TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime,new SimpleDateFormat("yyyy年MM月dd日 HH:mm"),info.createDate));
        viewHolder.tv_sum.setText("收入金额：¥"+info.sum );
        viewHolder.tv_num.setText("订单数量："+info.num);

        // Tapping the order block opens the sale order detail screen for this row's shop id.
        viewHolder.ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveAnchorSaleOrderDetailActivity.jumpActivity(viewHolder.ll_order.getContext(),info.umsShopVo.id);
            }
        });

        // Both branches call Utils.collectUser with the same user id; whether the user is
        // currently followed only decides if a confirmation dialog comes first.
        viewHolder.focusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is already followed, the request is sent only after the positive
                // button, and the negative button just closes the dialog.
                if (info.umsShopVo.userVo.isCollect) {
                    new CustomDialog.Builder(viewHolder.focusImage.getContext())
                            .setMessage("确认取消关注吗？")
                            .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Utils.collectUser(info.umsShopVo.userVo.userId, new ResultCallback<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // The toast is chosen from the flag before it is
                                            // flipped, so a previously followed user gets the
                                            // unfollowed message; the flag and icon change only on
                                            // an OK response.
                                            if (Utils.getRestObjectFromString(response).isOk()) {
                                                ToastUtils.showToast(viewHolder.focusImage.getContext(), info.umsShopVo.userVo.isCollect ? "已取消关注" : "已关注");
                                                info.umsShopVo.userVo.isCollect = !info.umsShopVo.userVo.isCollect;
                                                viewHolder.focusImage.setImageResource(info.umsShopVo.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                                            }
                                        }

                                        @Override
                                        public void onError(Request request, Exception e) {
                                            // On a network error the flag and icon stay unchanged
                                            // and only a failure toast is shown.
                                            ToastUtils.showToast(viewHolder.focusImage.getContext(), "操作失败");
                                        }
                                    });

                                }
                            })
                            .create()
                            .show();
                } else {
                    // Not yet followed: the request goes out at once with no dialog, and a
                    // successful response flips the flag as in the confirm branch.
                    Utils.collectUser(info.umsShopVo.userVo.userId, new ResultCallback<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (Utils.getRestObjectFromString(response).isOk()) {
                                ToastUtils.showToast(viewHolder.focusImage.getContext(), info.umsShopVo.userVo.isCollect ? "已取消关注" : "已关注");
                                info.umsShopVo.userVo.isCollect = !info.umsShopVo.userVo.isCollect;
                                viewHolder.focusImage.setImageResource(info.umsShopVo.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showToast(viewHolder.focusImage.getContext(), "操作失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null rows are counted, so hidden placeholders still take positions.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are filled by ButterKnife from the ids in the annotations.
     */
    public class VideoViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_focus_on)
        ImageView focusImage;
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_roles)
        ImageView imgUserTag;
        @BindView(R.id.tv_my_id)
        TextView tvIdNumber;
        @BindView(R.id.tv_limit_info)
        TextView limitText;
        @BindView(R.id.tv_tag_info)
        TextView tv_tag_info;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.rating_bar_menu)
        MyRatingBar allRationBar;
        @BindView(R.id.tv_distance)
        NumDistanceTextView tvDistance;
        @BindView(R.id.ll_location)
        LinearLayout llDistance;
        @BindView(R.id.tv_dy_time)
        TextView tv_dy_time;
        @BindView(R.id.tv_sum)
        TextView tv_sum;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_corner)
        TextView tv_corner;
        @BindView(R.id.ll_order)
        LinearLayout ll_order;


        public VideoViewHodel(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder runs; a
            // missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant type, so RecyclerView can reuse any holder for any row.
        return 1;
    }


    /**
     * Callback set stored by setOnItemClickListener, covering follow changes, head clicks, mute
     * and block changes, mentions and watching live.
     */
    public interface OnItemClickListener {

        void onActionClick(String id, int position);

        /**
         * 关注,取消关注
         */
        void onAddFav(String id, String info, int position);

        /**
         * 关注,取消关注
         */
        void onCancelFav(String id, String info, int position);

        /**
         * 点击头像
         */
        void onHeadClick(String id, String info, String des);

        /**
         * 禁言取消
         */
        void onDelMute(String id, int position);

        /**
         * 拉黑/取消拉黑
         */
        void onDelBlack(String id, int position);

        void onCancelPass(String id, int position);

        void onCancelBlack(String id, String nickName, int position);

        void onAtSomeOne(String id, String nickName, String head);

        void onWatchLive(String userId);
    }
}
