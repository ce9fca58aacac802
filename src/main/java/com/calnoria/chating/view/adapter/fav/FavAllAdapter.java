/*
 * Shows the user's collected items, one row per CollectModel, and turns taps into listener calls.
 * The list in data is filled by addData, replaced by setData and shrunk by delItem or clearData;
 * all of these except clearData notify the RecyclerView. onBindViewHolder fills time, name and
 * message and loads the avatar, then shows at most one content area chosen by the file type:
 * images, video, audio or writing. Taps on those areas reach ItemViewHolder.itemClick through the
 * binding's listeners, which look up the row's current item and call the listener with its ids.
 */
package com.calnoria.chating.view.adapter.fav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.model.publish.CollectModel;
import com.calnoria.chating.tools.GlideTools.GlideCircleTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;
import com.calnoria.chating.view.selfview.nineGrid.NineImage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FavAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: the constructor creates it and setData only assigns a non-null list, which
     * getItemCount relies on.
     */
    private List<CollectModel> data;
    private final String TAG = "testParAdapter";
    private Pattern p;
    /**
     * Fixed at construction; every call site checks it for null, so a null listener is accepted
     * and taps are then ignored.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onDelItemClicked(String issueNum, String collect_id, int position);
        void onBlogDetailClicked(String userIdColletctId, String collectId, String type);
        void onUserIconClicked(String myUserIdColletctUserIdHisUserId, String blockStatus);
        void onAudioStartClicked(int position, CollectModel text, ItemViewHolder viewHolder);
        void onAudioStopClicked(int position, CollectModel text);
        void onItemChatClicked(String entity_id, String collect_id);
        void onPicClick(String baseManageEntityId, int baseManageType, int position);
        void onAudioClick(String baseManageEntityId, int baseManageType);
        void onVideoClick(String baseManageEntityId, int baseManageType);
        void onMsgOpenClick(CollectModel myPartner, int position, int click_position);

        void onWritClick(String entity_id, int baseManageType);
    }

    public FavAllAdapter(OnItemClickListener listener) {
        p = Pattern.compile("[http|https]+[://]+[0-9A-Za-z:/[-]_#[?][=][.][&][%]]*");
        this.listener = listener;
        data = new ArrayList();
    }

    /**
     * Appends after the current items and notifies only the new range: with 10 existing items and
     * 5 added, positions 10 to 14 are inserted and rows 0 to 9 are not rebound.
     */
    public void addData(List<CollectModel> listData) {
        final int oldItemCount = data.size();
        data.addAll(listData);
        MyLog.i(TAG, "添加新数据" );
        notifyItemRangeInserted(oldItemCount, listData.size());
    }

    /**
     * Empties the current list, then keeps listData itself rather than a copy, so the caller's
     * later changes show up here. A null argument leaves the list empty. Passing the list from
     * getData keeps its contents.
     */
    public void setData(List<CollectModel> listData){
        if(data != listData)
            data.clear();
        if(listData != null){
            data = listData;
        }
        notifyDataSetChanged();
    }


    /**
     * notifyItemRemoved lets later rows shift without a full rebind; their holders'
     * getAdapterPosition then reports the new positions, which itemClick uses to read data. An
     * index outside 0 to size-1 throws from List.remove.
     */
    public void delItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live list, not a copy; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<CollectModel> getData() {
        return data;
    }

    /**
     * Empties the list without notifying, so rows already on screen stay until the caller triggers
     * a notify.
     */
    public void clearData(){
        data.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's XML layout params while
        // leaving the RecyclerView to add the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_collect_item, parent, false);
        return new ItemViewHolder(itemView);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns early for a negative position or a null item, leaving the recycled row showing
        // whatever it last held.
        if (position < 0) {
            return;
        }
        if (data == null) {
            return;
        }

        final CollectModel partner = data.get(position);
        if (partner == null) {
            return;
        }

        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // These texts are overwritten on every bind, so a recycled row shows this item's values.
        itemHolder.tvTime.setText(TimeUtils.getTimeDistance(partner.getCollect_date()));
        itemHolder.tvName.setText(partner.getNick_name());
        itemHolder.tvMsg.setText(partner.getShowMsg());

        //头像 网络信息
        if (partner.getIcon_url() != null) {
            // A URL containing "gif" anywhere is loaded without asBitmap, so Glide may keep it
            // animated, with 150 as the resize width; any other URL is forced to a still bitmap
            // with width 80. Either way a failed load shows ic_launcher.
            if (partner.getIcon_url().contains("gif")) {
                Glide.with(itemHolder.imgHead.getContext())
                        .load(partner.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                        .error(R.drawable.ic_launcher)
                        .transform(new GlideCircleTransform(itemHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(itemHolder.imgHead);
            } else {
                Glide.with(itemHolder.imgHead.getContext())
                        .load(partner.getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .transform(new GlideCircleTransform(itemHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(itemHolder.imgHead);
            }
        } else {
            // Glide.clear cancels any load still pending for this recycled view, so an earlier
            // item's avatar cannot arrive after the placeholder is set.
            Glide.clear(itemHolder.imgHead);
            itemHolder.imgHead.setImageResource(R.drawable.ic_launcher);
        }

        // All four content areas are hidden first and the switch shows only the one for this type,
        // so recycled rows never keep a previous item's area; a type other than "0" to "3" leaves
        // all of them hidden.
        itemHolder.flWritting.setVisibility(View.GONE);
        itemHolder.flVideo.setVisibility(View.GONE);
        itemHolder.llPic.setVisibility(View.GONE);
        itemHolder.flAudio.setVisibility(View.GONE);

        //type 类型
        switch (partner.getFile_type()) {
            case "0": //图片
                itemHolder.llPic.setVisibility(View.VISIBLE);
                List<NineImage> lists = new ArrayList<>();


                if (partner.getUrls() != null) {
                    // Two or more URLs go to the nine-grid as 100 by 100 thumbnails, exactly one
                    // goes to onePic at a larger width, and an empty list shows neither; for
                    // example, 3 URLs build 3 NineImage entries.
                    if (partner.getUrls().size() > 1) {
                        //大于1张图片的时候，采用九宫格的显示方式
                        for (int i = 0; i < partner.getUrls().size(); i++) {
                            NineImage small = new NineImage(partner.getUrls().get(i).file_url + "?x-oss-process=image/resize,w_100,limit_0", 100, 100);//初始化小图的宽高
                            lists.add(small);
                        }
                        itemHolder.ninePic.setVisibility(View.VISIBLE);
                        itemHolder.onePic.setVisibility(View.GONE);
                        itemHolder.ninePic.setImagesData(lists);

                        // The grid listener is replaced on each bind so it captures this row's
                        // partner; its position parameter shadows the row's position.
                        itemHolder.ninePic.setImageListener(new NineGridlayout.OnNineGridListener() {
                            @Override
                            public void onImageViewClick(View view, int position) {
                                MyLog.i("testNearAdapter", "positoon:" + position);
                                if (listener != null) {
                                    listener.onPicClick(partner.getEntity_id(), partner.getBaseManageMsgType(), position);
                                }
                            }
                        });

                    } else {
                        // ninePic is hidden here because a recycled holder may have shown a grid
                        // for an earlier item.
                        itemHolder.ninePic.setVisibility(View.GONE);
                        itemHolder.onePic.setVisibility(partner.getUrls().size() == 1 ? View.VISIBLE : View.GONE);
                        if (partner.getUrls() != null) {
                            if(partner.getUrls().size() == 1){
                                Glide.with(itemHolder.onePic.getContext())
                                        .load(partner.getUrls().get(0).file_url + "?x-oss-process=image/resize,w_300,limit_0")
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(itemHolder.onePic);
                                itemHolder.onePic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (listener != null) {
                                            // For a single image, index 0 is reported, like the
                                            // grid, which reports the image
                                            // index.
                                            listener.onPicClick(partner.getEntity_id(), partner.getBaseManageMsgType(), 0);
                                        }

                                    }
                                });
                            }
                        }
                    }
                }
                break;
            case "1": //视频
                itemHolder.flVideo.setVisibility(View.VISIBLE);
                // The video, audio and writing cases load the item's icon URL, the same one used
                // for the avatar, as a still bitmap into that area's image, with ic_launcher on
                // failure.
                Glide.with(itemHolder.imgVideo.getContext())
                        .load(partner.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(itemHolder.imgVideo);
                break;
            case "2": //语音
                itemHolder.flAudio.setVisibility(View.VISIBLE);
                Glide.with(itemHolder.imgAudio.getContext())
                        .load(partner.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(itemHolder.imgAudio);

                break;
            case "3": //写状态
                itemHolder.flWritting.setVisibility(View.VISIBLE);
                Glide.with(itemHolder.imgWritHead.getContext())
                        .load(partner.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(itemHolder.imgWritHead);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Non-static so itemClick can read the adapter's data and listener directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        @BindView(R.id.fl_video)
        FrameLayout flVideo;
        @BindView(R.id.aah_video)
        ImageView imgVideo;

        @BindView(R.id.fl_writting)
        FrameLayout flWritting;
        @BindView(R.id.img_writ_head)
        ImageView imgWritHead;

        @BindView(R.id.fl_audio)
        FrameLayout flAudio;
        @BindView(R.id.img_audio)
        ImageView imgAudio;

        @BindView(R.id.ll_pic)
        LinearLayout llPic;
        @BindView(R.id.nine_pic)
        NineGridlayout ninePic;
        @BindView(R.id.one_pic)
        ImageView onePic;


        public ItemViewHolder(View itemView) {
            super(itemView);
            // Builds FavAllAdapter$ItemViewHolder_ViewBinding for this holder, which fills the
            // annotated fields and attaches the click listeners, and throws if row_collect_item
            // lacks a required id.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Listeners are attached once per holder by the binding rather than in onBindViewHolder,
         * so the item is looked up at tap time and one handler serves every item the holder later
         * shows.
         */
        @OnClick({R.id.fl_video, R.id.fl_audio,  R.id.fl_writting, R.id.img_collect})
        void itemClick(View itemView) {
            // NO_POSITION comes back when the row was removed or the data changed before the next
            // layout; reading data then would use index -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (itemView.getId()) {
                case R.id.fl_video:
                    if (listener != null) {
                        listener.onVideoClick(data.get(getAdapterPosition()).getEntity_id(), data.get(getAdapterPosition()).getBaseManageMsgType());
                    }
                    break;
                case R.id.fl_audio:
                    if (listener != null) {
                        listener.onAudioClick(data.get(getAdapterPosition()).getEntity_id(), data.get(getAdapterPosition()).getBaseManageMsgType());
                    }
                    break;
                case R.id.fl_writting:
                    if (listener != null) {
                        listener.onWritClick(data.get(getAdapterPosition()).getEntity_id(), data.get(getAdapterPosition()).getBaseManageMsgType());
                    }
                    break;
                // The entity id is passed in the parameter named issueNum, followed by the collect
                // id and the row position, the same index delItem takes.
                case R.id.img_collect:  //取消收藏事件
                    if (listener != null) {
                        listener.onDelItemClicked(data.get(getAdapterPosition()).getEntity_id(), data.get(getAdapterPosition()).getCollect_id(), getAdapterPosition());
                    }
                    break;

            }
        }



    }
}
