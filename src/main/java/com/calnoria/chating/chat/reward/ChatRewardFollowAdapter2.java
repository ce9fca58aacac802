/*
 * Shows ChatRewardSt2AndFollowData rows in a RecyclerView, where a null entry in the list marks a
 * footer row. setData replaces the contents, addData appends and notifies only the inserted range,
 * and addFoodView appends a null footer. getItemViewType maps null to the empty type, and
 * onCreateViewHolder and onBindViewHolder choose the holder by that type. A tap on a row's card
 * sends its adapter position to the registered OnItemClickListener. The isMulti flag is fixed at
 * construction and decides whether the selection marker is shown.
 */
package com.calnoria.chating.chat.reward;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lqr.ninegridimageview.LQRNineGridImageView;
import com.lqr.ninegridimageview.LQRNineGridImageViewAdapter;
import com.calnoria.chating.chat.reward.data.ChatRewardSt2AndFollowData;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ChatRewardFollowAdapter2 extends RecyclerView.Adapter {
    /**
     * The adapter owns this list; setData copies entries into it, but getList returns the live
     * list, so edits made through it skip the change notifications.
     */
    private List<ChatRewardSt2AndFollowData> list = new ArrayList<>();
    private ChatRewardFollowAdapter2.OnItemClickListener listener;
    private final int ViewType_Normal = 1;
    private final int ViewType_Empty = 0;
    /**
     * Left false by the no-argument constructor, which hides the selection marker on every row.
     */
    private boolean isMulti;

    public ChatRewardFollowAdapter2(boolean isMulti) {
        this.isMulti = isMulti;
    }
    public ChatRewardFollowAdapter2() {
    }

    /**
     * A null list leaves the current rows untouched, while an empty list clears all rows,
     * including any footer entry.
     */
    public void setData(List<ChatRewardSt2AndFollowData> list) {
        if (list == null) {
            return;
        }
        MyLog.i("testAdapter", "list size:" + (list == null ? 0 : list.size()));
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<ChatRewardSt2AndFollowData> getList() {
        return list;
    }

    /**
     * Each call appends one more null entry, so two calls give two footer rows.
     */
    public void addFoodView() {
        this.list.add(null);
        notifyDataSetChanged();
    }

    public void addData(List<ChatRewardSt2AndFollowData> list) {
        if (list == null) {
            return;
        }
        // The start is the size before appending: with 5 rows and 3 new ones this notifies an
        // insert at 5 of count 3. New rows land after any footer entry already present.
        int startPosition = this.list == null ? 0 : this.list.size();
        int itemCount = list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(startPosition, itemCount);
    }

    public void setOnItemClickListener(ChatRewardFollowAdapter2.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The position must lie within the list, otherwise list.get throws.
        if (list.get(position) == null) {
            return ViewType_Empty;
        } else {
            return ViewType_Normal;
        }
    }

    /**
     * Null entries get an EmptyViewHodel around a centred tv_center text. Other rows get the
     * follow layout and VideoViewHodel. onBindViewHolder leaves rows for null entries unbound.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyLog.i("testAdapter", "onCreateViewHolder");
        if (viewType == ViewType_Empty) {
            // The id is what the EmptyViewHodel binding looks up; without it the required-view
            // lookup would fail when the holder is built.
            TextView footer = new TextView(parent.getContext());
            footer.setId(R.id.tv_center);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EmptyViewHodel(footer);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_reward_follow2, parent,false);
        return new VideoViewHodel(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is read from the list again rather than from the holder, so a null entry
        // returns before the cast to VideoViewHodel.
        int viewType = getItemViewType(position);
        if (viewType == ViewType_Empty) {
            return;
        }
        VideoViewHodel videoViewHodel = (VideoViewHodel) holder;
        final ChatRewardSt2AndFollowData user = list.get(position);


        // Holders are recycled, so the intro line is hidden on every bind and shown again only by
        // the stType "1" branch.
        videoViewHodel.tv_introduce.setVisibility(View.GONE);
        // Rows with stType "1" show description, optional introduce text and the buyer icons from
        // page.records; all other rows show the user's name and avatar.
        if (!TextUtils.isEmpty(user.stType)&&user.stType.equals("1")) {

            videoViewHodel.tvName.setText(user.description);
            if (!TextUtils.isEmpty(user.introduce)) {
                videoViewHodel.tv_introduce.setVisibility(View.VISIBLE);
                videoViewHodel.tv_introduce.setText(user.introduce);
            } else {
                videoViewHodel.tv_introduce.setVisibility(View.GONE);
            }
            List<String> imageurls = new ArrayList<>();

            // records is a JSON array string, and each element is converted to Records through
            // Gson. Buyers without an icon are skipped, so 3 records with one missing icon give 2
            // URLs.
            if (user.page != null && user.page.records != null && !TextUtils.isEmpty(user.page.records)) {
                JSONArray jsonArray = (JSONArray) JSONArray.parse(user.page.records);

                for (int j = 0; j < jsonArray.size(); j++) {
                    ChatRewardSt2AndFollowData.Records record = new Gson().fromJson(JSONObject.toJSONString(jsonArray.get(j)), ChatRewardSt2AndFollowData.Records.class);

                    if (record.buyer != null && !TextUtils.isEmpty(record.buyer.icon)) {
                        imageurls.add(record.buyer.icon);
                    }

                }
            }
            // Two or more icons switch to the nine-grid. With zero or one icon the single head
            // shows user.userVo.icon, not that buyer's icon.
            if (imageurls.size() > 1) {
                videoViewHodel.ninePic.setImagesData(imageurls);
                videoViewHodel.rl_nine_pic.setVisibility(View.VISIBLE);
                videoViewHodel.imgHead.setVisibility(View.GONE);
                //self-defined adapter
                LQRNineGridImageViewAdapter<String> mAdapter = new LQRNineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(final Context context, ImageView imageView, final String s) {

                        // The appended query asks the image service for a 150-pixel-wide version,
                        // and DiskCacheStrategy.SOURCE caches the downloaded source data.
                        Glide.with(imageView.getContext()).load(s + "?x-oss-process=image/resize,w_150,limit_0").asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        return super.generateImageView(context);
                    }
                };
                videoViewHodel.ninePic.setAdapter(mAdapter);


                videoViewHodel.ninePic.setImagesData(imageurls);


            } else {


                videoViewHodel.rl_nine_pic.setVisibility(View.GONE);
                videoViewHodel.imgHead.setVisibility(View.VISIBLE);
                Glide.with(videoViewHodel.imgHead.getContext()).load(user.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(videoViewHodel.imgHead);
            }
        }else{

            videoViewHodel.rl_nine_pic.setVisibility(View.GONE);
            videoViewHodel.imgHead.setVisibility(View.VISIBLE);
            // When userVo is missing, one is built from the row's own userId, nickName and icon
            // and stored on the list entry, so later binds of that row reuse it.
            if(user.userVo==null){
                user.userVo=new UserVo();

                user.userVo.userId=user.userId;
                user.userVo.nickName=user.nickName;
                user.userVo.icon=user.icon;
            }
            if (user.userVo != null) {
                videoViewHodel.tvName.setText(user.userVo.nickName);
                // Shows ic_launcher while loading and icon_default_head if the load fails, and
                // decodes at 100 by 100.
                Glide.with(videoViewHodel.imgHead.getContext()).load(user.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap()
                        .placeholder(R.drawable.ic_launcher).override(100, 100)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.icon_default_head)
                        .into(videoViewHodel.imgHead);
            }
        }
        // Visibility follows isMulti, while the background below follows isSelect in both modes,
        // so the selected look is already set when the marker is visible.
        if(isMulti){
            videoViewHodel.iv_select.setVisibility(View.VISIBLE);
        }else{
            videoViewHodel.iv_select.setVisibility(View.GONE);
        }
        if(user.isSelect){
            videoViewHodel.iv_select.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
        }else{
            videoViewHodel.iv_select.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The text is set once at construction, since onBindViewHolder returns early for footer rows
     * and never touches this holder.
     */
    public class EmptyViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHodel(View itemView) {
            super(itemView);
            // bind must run before setText, because tvCenter is null until the binding assigns it.
            ButterKnife.bind(this, itemView);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    public class VideoViewHodel extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.rl_nine_pic)
        RelativeLayout rl_nine_pic;
        @BindView(R.id.nine_pic)
        LQRNineGridImageView ninePic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;

        public VideoViewHodel(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed
         * or a layout is pending, and that value is passed to the listener unchanged.
         */
        @OnClick(R.id.cv_card)
        public void imgHeadClick() {

            if (listener != null) {
                listener.reward(getAdapterPosition());
            }
        }
    }


    /**
     * reward receives the clicked row's adapter position, which can be used to index getList().
     */
    public interface OnItemClickListener {
        void reward(int pos);
    }
}
