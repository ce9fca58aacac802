/*
 * Feeds a RecyclerView of blog posts from mDataList, which is inherited from BaseAdapter. A null
 * entry becomes a full-width footer, an entry with itemType 1 becomes a create tile, and any other
 * entry becomes a post card. Each card shows the first media item's cover, the watch count, the
 * author, the text and the like state, and it sends taps to the OnItemClickListener the host sets.
 * The like button calls Utils.blogLike, and on a zero state it flips isLike and likeNum in place
 * and rebinds that row. Attaching and detaching a card starts and stops any animation on its
 * cover.
 */
package com.calnoria.chating.view.blog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BlogVideoAdapter extends BaseAdapter<MediaData> {

    /**
     * These are the callbacks the host registers through setOnItemClickListener. When none is set,
     * card taps do nothing and create taps are only logged.
     */
    public interface OnItemClickListener{
        void itemClickListener(MediaData mediaData,int pos);
        void createVlog();
        void switchUserTop(MediaData data,int position);
    }

    public boolean isDarkView = true;
    public void setShowTop(boolean showTop){
        this.showTop = showTop;
    }
   boolean showTop;
    public void setDarkView(boolean isDarkView){
        this.isDarkView = isDarkView;
    }

    /**
     * The stored flag is passed as the last argument of every MyLoadingImg.load call in
     * onBindViewHolder. Rebinding all rows lets covers already on screen load again with the new
     * value, and this is skipped when the list is empty.
     */
    public void setViewIsVisiable(boolean isVisiable){
        this.viewIsVisiable = isVisiable;
        if(getItemCount()>0) {
            notifyDataSetChanged();
        }
    }

    public boolean viewIsVisiable;

    /**
     * Null entries map to 1, which onCreateViewHolder sends to its else branch (the footer) and
     * which getSpanSize gives 3 spans. Any itemType other than 1, such as 0, becomes ViewType_1_2.
     */
    @Override
    public int getItemViewType(int position) {
        if(mDataList.get(position)==null){
            return 1;
        }
        if(mDataList.get(position).itemType == 1){
           return ViewType_Create;
        }
        return ViewType_1_2;
    }
    /**
     * Builds a new list holding only non-null entries whose itemType is 0, kept in their original
     * order, so footers and create tiles are dropped.
     */
    public  List<MediaData> getRealData(){
        List<MediaData>  list = new ArrayList<>();
        for (int i =0;i<mDataList.size();i++){
            if(mDataList.get(i)!=null&&mDataList.get(i).itemType==0) {
                list.add(mDataList.get(i));
            }
        }
        return list;
    }
    /**
     * These view type ids must stay different from 1, which getItemViewType already uses for null
     * footer entries.
     */
    private final int ViewType_Create = 2 ;
    private final  int ViewType_1_7 = 3;
    private final  int ViewType_1_2 = 4;//blog_list
    private final  int ViewType_1_5 = 5;
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    /**
     * All post-card types share ItemViewHolder and differ only in layout. Any id not listed here,
     * including 1, inflates the footer as an EmptyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == ViewType_1_5){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_blog_one, parent, false);
            return new ItemViewHolder(view);
        }else if(viewType == ViewType_1_7){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_blog_one17, parent, false);
            return new ItemViewHolder(view);
        }else if(viewType == ViewType_1_2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_blog_one12_new, parent, false);
            return new ItemViewHolder(view);
        }else if(viewType == ViewType_Create){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_blog_create, parent, false);
            return new CreateViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * Rebinds only the first non-null entry whose id equals blogId, so that row redraws from its
     * current data; the loop stops at the first match.
     */
    public void notifyLinkNum(String blogId,int count){
        if(mDataList!=null){
            for (int i = 0; i < mDataList.size() ; i++) {
                if(mDataList.get(i)!=null&& StringUtils.equals(mDataList.get(i).getId(),blogId)) {
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }
    /**
     * Does not change likeNum. It only rebinds the row at pos so the row reflects data already
     * updated elsewhere, and a pos at or past the end is ignored.
     */
    public void addLikeTimes(int pos){
        if(mDataList!=null){
            if(pos<mDataList.size()) {
                notifyItemChanged(pos);
            }
        }
    }
    /**
     * Increments watchTimes before rebinding, so a card showing 5 shows 6 afterwards. The entry at
     * pos is read directly, so pos must point at a post rather than a null footer.
     */
    public void addWatchTimes(int pos){
        if(mDataList!=null){
            if(pos<mDataList.size()) {
                mDataList.get(pos).watchTimes++;
                notifyItemChanged(pos);
            }
        }
    }
    /**
     * Returns, in list order, the ids of non-null entries that report isDelData.
     */
    public List<String> getAllDelData(){
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mDataList.size() ; i++) {
            if(mDataList.get(i)!=null&&mDataList.get(i).isDelData()) {
                ids.add(mDataList.get(i).id);
            }
        }
        return ids;
    }
    /**
     * Removes only the first entry with a matching id. notifyItemRemoved animates that single row
     * and shifts the positions of the rows after it.
     */
    public void delData(String id){
        if(mDataList!=null){
            for (int i = 0; i < mDataList.size() ; i++) {
                if(mDataList.get(i)!=null&&StringUtils.equals(mDataList.get(i).id,id)) {
                    mDataList.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }
    /**
     * Returns 3 for footer positions and 1 for every other row, so in a span-based layout the
     * footer is three times as wide as a card.
     */
    public int getSpanSize(int position){
        if(getItemViewType(position)==1){
            return 3;
        }else{
            return 1;
        }
    }

    public boolean isOnlyView=false;
    /**
     * When a card leaves the screen, this stops its cover animation if the controller has one and
     * tags imgView with 0. onViewAttachedToWindow restarts the animation and tags it with 1, so
     * the tag records the last requested state.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder instanceof ItemViewHolder) {
            MyLog.i("testw","ondetach");
            ItemViewHolder holder1 = (ItemViewHolder) holder;
            if(holder1.imgView.getController()!=null&&holder1.imgView.getController().getAnimatable()!=null) {
                MyLog.i("testw","ondetach stop");
                holder1.imgView.setTag(0);
                holder1.imgView.getController().getAnimatable().stop();
            }
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder instanceof ItemViewHolder) {
            MyLog.i("testw","onattch");
            ItemViewHolder holder1 = (ItemViewHolder) holder;
            if(holder1.imgView.getController()!=null&&holder1.imgView.getController().getAnimatable()!=null) {
                holder1.imgView.setTag(1);
                MyLog.i("testw","onattch start");
                holder1.imgView.getController().getAnimatable().start();
            }
        }
    }

    /**
     * Only ItemViewHolder rows are bound here; create tiles and footers keep their inflated
     * content. An entry flagged isDelData returns early, so a recycled holder keeps showing
     * whatever it last displayed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemViewHolder){
            final MediaData data = mDataList.get(position);
            final ItemViewHolder holder1 = (ItemViewHolder)holder;
            MyLog.i("showUrl","position:"+position+"  url:"+data.getCoverUrl());
            if(data.isDelData()){
                return;
            }

            // The cover is chosen in this order: the first media item's coverUrl if it is
            // non-empty; else, when fileType is "1", a snapshot query appended to fileUrl; else
            // fileUrl itself. Each load adds the same resize suffix. With no media items, or with
            // an empty coverUrl and an empty fileType, nothing is loaded and imgView keeps its
            // previous image.
            if(data.bmsBlogMediaVoList!=null&&data.bmsBlogMediaVoList.size()>0){
                if(!TextUtils.isEmpty(data.bmsBlogMediaVoList.get(0).coverUrl)){
                    MyLoadingImg.load(holder1.imgView.getContext(), holder1.imgView,
                                data.bmsBlogMediaVoList.get(0).coverUrl,
                                "?x-oss-process=image/resize,w_300,limit_0",
                                viewIsVisiable);
                }else{
                        if(!TextUtils.isEmpty(data.bmsBlogMediaVoList.get(0).fileType)){
                            if(data.bmsBlogMediaVoList.get(0).fileType.equals("1")) {
                                MyLoadingImg.load(holder1.imgView.getContext(), holder1.imgView,
                                        data.bmsBlogMediaVoList.get(0).fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0",
                                        "?x-oss-process=image/resize,w_300,limit_0",
                                        viewIsVisiable);
                            }else{
                                MyLoadingImg.load(holder1.imgView.getContext(), holder1.imgView,
                                        data.bmsBlogMediaVoList.get(0).fileUrl,
                                        "?x-oss-process=image/resize,w_300,limit_0",
                                        viewIsVisiable);
                            }
                        }
                }
            }

            // tvGoodNum shows watch times, not likes; the like count goes to good_num below.
            holder1.tvGoodNum.setNumber(data.getWatchTimes());
            String city = data.getCity();
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(city)) {
                builder.append(city).append(" · ").append(TimeUtils.getTimeDistance(data.getCreateTime()));
            } else {
                builder.append(TimeUtils.getTimeDistance(data.getCreateTime()));
            }

            holder1.tvMsg.setText(data.getMsg());
            // userVo is read without a check, so every post bound here must carry a user.
            UiUtils.loadImage(holder1.imgHead,data.userVo.icon,holder1.imgHead.getContext());
            holder1.tvName.setText(Utils.getSimpleString(data.userVo.nickName));
            // A count of zero or below hides the number instead of showing 0.
            if(data.likeNum>0){
                holder1.good_num.setVisibility(View.VISIBLE);
                holder1.good_num.setText(""+data.likeNum);
            }else{
                holder1.good_num.setVisibility(View.GONE);
            }
            if(data.isLike){
                holder1.img_good.setImageDrawable(holder1.img_good.getResources().getDrawable(R.mipmap.icon_greated_comment));
            }else{
                holder1.img_good.setImageDrawable(holder1.img_good.getResources().getDrawable(R.mipmap.icon_great_comment));
            }
            // A new listener is set on every bind and replaces the previous one. It captures data
            // rather than position, so the response updates the right entry even if rows have
            // moved.
            holder1.img_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.blogLike(data.id, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String string) {
                            // Only state 0 counts as success; onError and any other state leave
                            // the data and the icon unchanged. The toggle follows the current
                            // isLike, so a liked post with likeNum 1 becomes unliked with 0. If
                            // the count is already 0, the clamp keeps it at 0.
                            if(Utils.getRestObjectFromString(string).getState()==0){
                                if(!data.isLike){
                                    data.isLike=true;
                                    data.likeNum++;
                                    ToastUtils.showToast(holder1.img_good.getContext(),"已点赞");
                                }else{
                                    data.isLike=false;
                                    data.likeNum--;
                                    if(data.likeNum<0){
                                        data.likeNum = 0;
                                    }
                                    ToastUtils.showToast(holder1.img_good.getContext(),"已取消点赞");
                                }
                                // The position is looked up again because the list may have
                                // changed while the request was pending. If the entry is gone,
                                // indexOf returns -1 and no row is rebound.
                                int index = mDataList.indexOf(data);
                                if(index>=0){
                                    notifyItemChanged(index);
                                }
                            }
                        }
                    });
                }
            });

        }

    }

     /**
      * A post card whose fields are filled by ButterKnife.bind in the constructor. imgView is
      * required, because the attach, detach and click handlers all use it.
      */
     public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_view)
        SimpleDraweeView imgView;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.img_eyes)
        ImageView imgEyes;
        @BindView(R.id.ll_bottom_bg)
        View llBottomBg;
        @BindView(R.id.tv_good_num)
        NumPeopleTextView tvGoodNum;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_good)
        ImageView img_good;
        @BindView(R.id.good_num)
        TextView good_num;
        public ItemViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        /**
         * Taps that TimeUtils.isFastClick reports as too quick are dropped. Taps on a holder with
         * no adapter position, such as a row being removed, are ignored so mDataList is never
         * indexed with NO_POSITION.
         */
        @OnClick({R.id.img_view,R.id.ll_bottom_bg})
        void itemClick(View view){
            if(TimeUtils.isFastClick()){
                return;
            }
            if(getAdapterPosition()==RecyclerView.NO_POSITION){
                return;
            }
            switch (view.getId()){

                case R.id.img_view:
                    if(listener!=null){
                        listener.itemClickListener(mDataList.get(getAdapterPosition()),getAdapterPosition());

                    }
                    break;

                // When showTop is on and the post's user id equals the current user id from
                // SPManager, the bottom bar calls switchUserTop; otherwise it behaves like a
                // normal item click.
                case R.id.ll_bottom_bg:
                    MyLog.i("test","showTop:"+showTop+" userId:"+mDataList.get(getAdapterPosition()).getUserId()+" myUserId:"+ SPManager.getCurrentUserId(imgView.getContext()));
                    if(listener!=null){
                        if(showTop&&StringUtils.equals(mDataList.get(getAdapterPosition()).getUserId(), SPManager.getCurrentUserId(imgView.getContext()))){
                            listener.switchUserTop(mDataList.get(getAdapterPosition()),getAdapterPosition());
                        }else{
                            listener.itemClickListener(mDataList.get(getAdapterPosition()),getAdapterPosition());
                        }
                    }
                    break;
                default:

                    break;
            }
        }
    }
    /**
     * The footer row used for null entries; it holds only its background view.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_bg)
        View llBg;
        public EmptyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * The tile for itemType 1. A tap on tv_create that passes the fast-click filter calls
     * createVlog on the listener, and logs whether a listener was set.
     */
    public class CreateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_bg)
        ImageView imgBg;
        public CreateViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        @OnClick({R.id.tv_create})
        void itemClick(){
            if(TimeUtils.isFastClick()){
                return;
            }
            if(listener!=null){
                listener.createVlog();
                MyLog.i("test","adapter listener have");
            }else{
                MyLog.i("test","adapter listener isNull");

            }
        }
    }

}
