/*
 * Renders a RecyclerView list of business group entries and routes taps on a row. onBindViewHolder
 * fills each recycled MyViewHolder from the entry at its position: texts, a fee tag, up to four
 * participant avatars, and either a grid of participant icons or the owner's icon when there are
 * none. The isJoin flag, set through setIsJoin, chooses whether rows show elapsed time and a
 * status badge or a join label. It also chooses whether a tap opens the group chat or the detail
 * screen. jumpPzBusinessDetailActivity copies an entry into the detail screen's data object.
 */
package com.calnoria.chating.view.msg.business;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lqr.ninegridimageview.LQRNineGridImageView;
import com.lqr.ninegridimageview.LQRNineGridImageViewAdapter;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.chat.group.ChatGroupActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.data.PzBusinessGroupData;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PzBusinessGroupListAdapter extends BaseAdapter<PzBusinessGroupData> {
    /**
     * Visibility choices use the value at bind time, but click handlers read it when tapped. After
     * setIsJoin, the list needs a rebind for the rows to match.
     */
    private boolean isJoin;

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pz_business_group, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final MyViewHolder holder = (MyViewHolder) holder1;
        // mDataList is inherited from BaseAdapter, and position indexes it directly.
        final PzBusinessGroupData data = mDataList.get(position);
        holder.tv_introduce.setText(data.introduce);

        holder.tvName.setText(data.description);
        holder.tvTimes.setText(TimeUtils.getTimeDistance(data.createDate));
        // Both branches set both views because a recycled holder keeps whatever visibility an
        // earlier row left.
        if (isJoin) {
            holder.tvTimes.setVisibility(View.VISIBLE);
            holder.tv_join.setVisibility(View.GONE);
        } else {
            holder.tvTimes.setVisibility(View.GONE);
            holder.tv_join.setVisibility(View.VISIBLE);
        }
        // Only records with a non-null buyer add an icon, so the count shown below is of buyers,
        // not records; for example, 6 records with one null buyer give "5人".
        List<String> icons = new ArrayList<>();
        if (data.page != null && data.page.records != null) {
            for (int i = 0; i < data.page.records.size(); i++) {
                if(data.page.records.get(i).buyer != null){
                    icons.add(data.page.records.get(i).buyer.icon);
                }
            }
        }
        // More than four icons shows the overflow marker and passes a subList view of the first
        // four; for example, 7 icons show 4 avatars plus the marker, while the label still reads
        // "7人".
        if (icons.size() > 4) {
            holder.iv_menu_circle.setVisibility(View.VISIBLE);
            holder.avatarView.initDatas(icons.subList(0, 4)); // 先默认4个用户
        } else {
            holder.iv_menu_circle.setVisibility(View.GONE);
            holder.avatarView.initDatas(icons);
        }
        holder.tv_number_person.setText((icons.size()) + "人");
        // A positive money marks the entry as charged ("收费") in orange; otherwise it is free
        // ("免费") in green. Each background is the text color with a 0x30 alpha prefix, which gives
        // a faint tint behind the label.
        if (data.money > 0) {
            holder.tv_money_tag.setText("收费");
            holder.tv_money_tag.setBackgroundColor(Color.parseColor("#30" +
                    "FD7C53"));
            holder.tv_money_tag.setTextColor(Color.parseColor("#FD7C53"));
        } else {
            holder.tv_money_tag.setText("免费");
            holder.tv_money_tag.setTextColor(Color.parseColor("#779C11"));
            holder.tv_money_tag.setBackgroundColor(Color.parseColor("#30779C11"));
        }

        // With participant icons, the grid replaces the single head image; with none, the owner's
        // icon from userVo is loaded into imgHead instead.
        if (icons.size() > 0) {
            holder.ninePic.setImagesData(icons);
            holder.ninePic.setVisibility(View.VISIBLE);
            holder.imgHead.setVisibility(View.GONE);

            // A new grid adapter is created on every bind. It loads each URL through Glide with a
            // resize query appended and caches the source image on disk.
            LQRNineGridImageViewAdapter<String> mAdapter = new LQRNineGridImageViewAdapter<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String s) {
                    Glide.with(imageView.getContext())
                            .load(s + "?x-oss-process=image/resize,w_150,limit_0")
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(imageView);

                }

                @Override
                protected ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }
            };
            holder.ninePic.setAdapter(mAdapter);
            holder.ninePic.setImagesData(icons);
        } else {
            holder.ninePic.setVisibility(View.GONE);
            holder.imgHead.setVisibility(View.VISIBLE);
            Glide.with(holder.imgHead.getContext())
                    .load(data.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.imgHead);

        }


        // Only joined lists show a status badge: status "0", "1" and "2" each pick an icon, and
        // every other value hides it. VISIBLE is set first so that a holder hidden by an earlier
        // row shows the badge again.
        if (isJoin) {
            holder.stateImage.setVisibility(View.VISIBLE);
            switch (data.status) {
                case "0":
                    holder.stateImage.setImageResource(R.mipmap.icon_activity_invite);
                    break;
                case "1":      //进行中
                    holder.stateImage.setImageResource(R.mipmap.icon_activity_ing);
                    break;
                case "2":     //完成
                    holder.stateImage.setImageResource(R.mipmap.icon_activity_finish);
                    break;
                case "6":
                    holder.stateImage.setVisibility(View.GONE);
                    break;
                case "5":
                    holder.stateImage.setVisibility(View.GONE);
                    break;
                case "7":
                    holder.stateImage.setVisibility(View.GONE);
                    break;
                default:
                    holder.stateImage.setVisibility(View.GONE);
            }
        } else {
            holder.stateImage.setVisibility(View.GONE);

        }
        // The listener captures this row's data and holder. It requires a logged-in user, then
        // opens the group chat when the current user owns the entry or the list is the joined one,
        // and opens the detail screen otherwise.
        holder.rl_row_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().getUserInfoNew() == null) {
                    ToastUtils.showToast(holder.rl_row_base.getContext(), "请先登录");
                    return;
                }
                String userId = SPManager.getCurrentUserId(holder.rl_row_base.getContext());
                if (userId.equals(data.userVo.userId)) {
                    //自己
                    ChatGroupActivity.jumpChatActivity(holder.rl_row_base.getContext(), data.id);
                } else if (isJoin) {
                    ChatGroupActivity.jumpChatActivity(holder.rl_row_base.getContext(), data.id);
                } else{
                    jumpPzBusinessDetailActivity(holder.rl_row_base.getContext(), data);
                }
            }
        });


    }

    /**
     * Builds the detail screen's data from the entry plus the logged-in user's nickname. Its only
     * caller is the row click handler, which has already checked that a user is logged in.
     */
    private void jumpPzBusinessDetailActivity(Context context, PzBusinessGroupData data) {
        SharePzBusinessData pzBusinessData = new SharePzBusinessData();
        pzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        pzBusinessData.topic = data.description;
        pzBusinessData.desc = data.introduce;
        // TimeUtils formats the start and end dates with this pattern.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        pzBusinessData.startDate = TimeUtils.formatDateForString(dft,data.startDate);
        pzBusinessData.endDate = TimeUtils.formatDateForString(dft,data.endDate);
        // shopName stays unset when the entry has no shop.
        if (data.umsShopVo != null) {
            pzBusinessData.shopName = data.umsShopVo.name;
        }
        pzBusinessData.money = data.money;
        pzBusinessData.isSmoke = data.smoke;
        pzBusinessData.collectInfo = data.collectInfo;
        pzBusinessData.isLeave = data.leave;
        // memberNum is parsed only when it is non-empty and has no underscore: "6" becomes 6,
        // while "4_8" leaves take_personal_num at its default.
        if (!TextUtils.isEmpty(data.memberNum) && !(data.memberNum.contains("_"))) {
            pzBusinessData.take_personal_num = Integer.parseInt(data.memberNum);
        }
        pzBusinessData.remark = data.remark;
        pzBusinessData.smsShareTablesMediaFormList = data.smsShareTablesMediaVoList;
        pzBusinessData.userId = data.userVo.userId;
        pzBusinessData.stId = data.id;
        PzBusinessDetailActivity.jumpActivity(context, pzBusinessData);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_row_base)
        RelativeLayout rl_row_base;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;
        @BindView(R.id.nine_pic)
        LQRNineGridImageView ninePic;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTimes;
        @BindView(R.id.tv_number_person)
        TextView tv_number_person;
        @BindView(R.id.flow_join_layout)
        DiscussionAvatarView avatarView;
        @BindView(R.id.iv_menu_circle)
        ImageView iv_menu_circle;
        @BindView(R.id.tv_money_tag)
        TextView tv_money_tag;
        @BindView(R.id.stateImage)
        ImageView stateImage;
        @BindView(R.id.tv_join)
        TextView tv_join;

        public MyViewHolder(View view) {
            super(view);
            // The Unbinder returned by bind is not kept, so the bindings stay for the holder's
            // whole life.
            ButterKnife.bind(this, view);

        }
    }


    OnItemClickListener listener;

    /**
     * Callbacks for audio start and stop, error messages and picture preview that a host can
     * supply.
     */
    public interface OnItemClickListener {

        void onAudioStartClicked(int position, String path);

        void onAudioStopClicked();

        void onShowError(String mesage);

        void showPicDetail(ArrayList<FileUrlsEntity> list, int startIndex, int selectIndex, boolean isredbp);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
