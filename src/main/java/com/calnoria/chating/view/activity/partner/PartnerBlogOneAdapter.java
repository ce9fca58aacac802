/*
 * Shows a list of Blog posts in a RecyclerView, picking one of several row layouts per item from
 * its flags and picture count and binding each row from that Blog's fields. The adapter owns the
 * data list; callers change it through methods such as addData, delItem or addToTop, and each one
 * sends the matching RecyclerView notify call. Rows keep no state of their own between binds: the
 * text-collapse state (textState) and the audio flag (isAudioPlaying) live on each Blog, so a
 * recycled holder redraws them correctly. Every tap is forwarded to the host through
 * OnItemClickListener. Audio playback is tracked by a CountDownTimer inside ItemViewHolder, and
 * stopAudioPlay and stopAudioPlayWithout clear the playing flag across the whole list.
 */
package com.calnoria.chating.view.activity.partner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.partner.Blog;
import com.calnoria.chating.model.user.GuessUserInfo;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.menu.MenuFoodPicShowAdapter;
import com.calnoria.chating.view.adapter.user.GuessUserAdapter;
import com.calnoria.chating.view.selfview.FlashTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.nineGrid.NineGridDellayout;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;
import com.calnoria.chating.view.selfview.nineGrid.NineImage;
import com.calnoria.chating.view.selfview.parallax.ParallaxImageView;
import com.calnoria.chating.view.selfview.parallax.ParallaxViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PartnerBlogOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Log tag used by the MyLog calls in addData and showEmptyViewItem; the other log calls in
     * this file pass their own literal tags.
     */
    private final String TAG = "testParAdapter";
    /**
     * Line limit for collapsed message text: a message that lays out to more lines than this is
     * cut to this many lines and gets an expand toggle.
     */
    private final static int  MAX_LINE_COUNT = 10;
    /**
     * Values stored in Blog.textState. Both bind paths measure the message only when textState
     * equals STATE_UNKNOW, then store NOT_OVERFLOW or COLLAPSED; taps flip a row between COLLAPSED
     * and EXPANDED.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;



    /**
     * Receives every row action. Most call sites check it for null, but clickAudioBtn calls it
     * directly, so it must be set before an audio row is tapped.
     */
    private OnItemClickListener listener;
    private Context mContext;
    /**
     * View type codes. getItemViewType returns them, onCreateViewHolder uses them to pick a layout
     * and holder, and onBindViewHolder uses them to pick a bind branch.
     */
    private static final  int TYPE_ITEM = 2;
    private static final  int TYPE_EMPTY= 3;
    private static final  int TYPE_LIKE= 4;
    private static final  int Type_Audio= 5;
    private static final  int Type_Video= 6;
    private static final int Type_MenuBookOrder_Share = 7;
    private static final int Type_IssueWithMenu_Share = 8;
    private static final int Type_MenuBook_Share = 9;
    private static final int Type_TEXT = 10;
    private static final  int Type_Img1 = 14;
    private static final  int Type_Img2 = 15;
    private static final  int Type_Img3= 16;
    /**
     * Passed on to the nested GuessUserAdapter that the TYPE_LIKE bind branch creates.
     */
    private GuessUserAdapter.InnerListener mInnerListener;
    /**
     * Backing list for all rows. A null entry or a Blog with isFoot set renders as the TYPE_EMPTY
     * row. After setMsyData with a non-null list, this field refers to the caller's own list
     * object.
     */
    private List<Blog> data;
    /**
     * When true, rows show the delete control and hide the report row; when false, the reverse.
     * Read again on every bind.
     */
    private boolean isMine;

    /**
     * Starts with an empty list so getItemCount and the add methods work before any data arrives.
     */
    public PartnerBlogOneAdapter(Context context,OnItemClickListener listener){
        this.mContext = context;
        this.listener = listener;
        data = new ArrayList<>();
    }

    public void setIsMine(boolean isMine){
        this.isMine = isMine;
    }

    public void setInnerListener(GuessUserAdapter.InnerListener listener){
        mInnerListener = listener;
    }

    /**
     * Collects the ids of items whose isDelData is true, in list order. Null placeholder entries
     * are skipped; if nothing matches, the result is an empty list rather than null.
     */
    public List<String> getAllDelData(){
        List<String> delIds = new ArrayList<>();
        for(int i=0;i<data.size();i++){
            if(data.get(i) != null && data.get(i).isDelData()){
                delIds.add(data.get(i).getId());
            }
        }
        return delIds;
    }

    /**
     * Appends a page of items and notifies only the new range. For example, with 5 rows present
     * and 3 new ones, it calls notifyItemRangeInserted(5, 3). A null page is ignored; an empty
     * page notifies a range of zero.
     */
    public void addData(List<Blog> dataList){
        if(dataList == null) return;
        if(data == null) data = new ArrayList<>();
        int lastPosition = data.size();
        data.addAll(dataList);
        MyLog.i(TAG,"添加新数据");
        notifyItemRangeInserted(lastPosition,dataList.size());
    }

    /**
     * Appends the entry built by Blog(true) at the end and announces it at the new last index. It
     * does nothing if the list field is null.
     */
    public void addFootView(){
        if(data == null) return;
        data.add(new Blog(true));
        notifyItemInserted(data.size()-1);
    }

    /**
     * Requires at least four entries: it updates the entry at index 3, the slot where addGuessInfo
     * inserts the guess block, and rebinds only that row.
     */
    public void changeGuessInfo(List<GuessUserInfo> infos){
        data.get(3).isGuess = true;
        data.get(3).guessUserInfos = infos;
        notifyItemChanged(3);
    }

    /**
     * Wraps the guess users in a new Blog marked isGuess and inserts it at index 3. It is inserted
     * only when more than three items are present, so with three or fewer items the block is
     * silently dropped.
     */
    public void addGuessInfo(List<GuessUserInfo> infos){
        Blog partnerDTO = new Blog();
        partnerDTO.guessUserInfos = infos;
        partnerDTO.isGuess = true;
        if(data != null && data.size() > 3){
            data.add(3,partnerDTO);
            notifyItemInserted(3);
        }
    }

    /**
     * Moves an item to the head and sets top_Flag to "1". A full refresh is used because every row
     * between 0 and the old position shifts. For example, moving index 4 to 0 pushes the old rows
     * 0 to 3 down by one.
     */
    public void addToTop(int position,Blog blog){
        data.remove(position);
        blog.top_Flag = "1";
        data.add(0,blog);
        notifyDataSetChanged();
    }


    /**
     * Removes one item. If that empties the list, it shows the single empty placeholder row
     * instead of notifying the removal.
     */
    public void delToTop(int  position){
        data.remove(position);
        if(data.size() == 0) {
            showEmptyViewItem();
        }else{
            notifyItemRemoved(position);
        }
    }

    /**
     * Replaces all content with one null entry, which getItemViewType maps to TYPE_EMPTY, so the
     * list shows exactly one placeholder row.
     */
    public void showEmptyViewItem(){
        data.clear();
        data.add(null);
        MyLog.i(TAG,"showEmptyView");
        notifyDataSetChanged();
    }

    /**
     * Empties the current list, then adopts the caller's list object itself when it is non-null.
     * With null, the adapter keeps its own list, now empty. Either way it ends with a full
     * refresh.
     */
    public void setMsyData(List<Blog> list){
        data.clear();
        if(list != null) {
            data = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<Blog> getData(){
        return data;
    }

    /**
     * Empties the list without notifying, so the caller must send a notify call before the next
     * layout pass.
     */
    public void clearData(){
        data.clear();
    }

    /**
     * Sets like_status to "1", adds one to like_num, and rebinds the row so the count and icon are
     * redrawn.
     */
    public void  addLikeTimes(int position){
        data.get(position).like_status = "1";
        data.get(position).like_num ++;
        notifyItemChanged(position);
    }

    /**
     * Adds one to the watch count without notifying; the new value appears the next time the row
     * is bound.
     */
    public void addWatchTimes(int position){
        data.get(position).watch_times ++;
    }

    /**
     * Takes one from the collect count and clears the collected flag. The item must have a
     * non-null collect_info.
     */
    public void delCollectTimes(int position){
        data.get(position).collect_info.setCollect_num(data.get(position).collect_info.getCollect_num()-1);
        data.get(position).collect_info.setIs_collected(false);
        notifyItemChanged(position);
    }

    /**
     * Stores the collect id returned for the new collect, adds one to the count, marks the item
     * collected, and rebinds that row.
     */
    public void addCollectTimes(int positon,String collect_id){
        data.get(positon).collect_info.setCollect_id(collect_id);
        data.get(positon).collect_info.setCollect_num(data.get(positon).collect_info.getCollect_num()+1);
        data.get(positon).collect_info.setIs_collected(true);
        notifyItemChanged(positon);
    }

    /**
     * Walks the list backwards so a removal does not shift entries still to be visited. For
     * example, with matches at 1 and 2, index 2 goes first and index 1 still points to the right
     * item. StringUtils.equals treats two nulls as equal.
     */
    public void delUser(String useId){
        for(int i=data.size()-1;i>-1;i--){
            if(StringUtils.equals(data.get(i).getUserId(),useId)){
                data.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * If the item is playing audio, stops playback on every item and tells the listener with a
     * null Blog. A list of exactly two entries whose second is the null placeholder is cleared
     * completely with a full refresh; otherwise only the given position is removed.
     */
    public void delItem(int position){
        if(data.get(position).isAudioPlaying){
            stopAudioPlay();
            if(listener != null){
                listener.onAudioStopClicked(position,null);
            }
        }
        if(data.size() == 2 && data.get(1) == null){
            data.clear();
            notifyDataSetChanged();
        }else{
            data.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * The order of checks matters. Null and footer entries come first, so later checks never see
     * null. The three share kinds come before the picture checks. A picture post becomes an image
     * row only for 1, 2 or 3 pictures; any other count falls through to the text, audio and video
     * checks and finally TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if(data.get(position) == null || data.get(position).isFoot){
            return TYPE_EMPTY;
        }else if(data.get(position).isMenuBookShare()){
            return Type_MenuBook_Share;
        }else if(data.get(position).isMenuBookOrderShare()){
            return Type_MenuBookOrder_Share;
        }else if(data.get(position).isIssueMenuShare()){
            return Type_IssueWithMenu_Share;
        }else if(data.get(position).isPic() && data.get(position).getPicNum()  == 1){
            return Type_Img1;
        }else if(data.get(position).isPic() && data.get(position).getPicNum() == 2){
            return Type_Img2;
        }else if(data.get(position).isPic() && data.get(position).getPicNum() == 3){
            return Type_Img3;
        }else if(data.get(position).isText()){
            return Type_TEXT;
        }else if(data.get(position).isCreatAudio()){
            return Type_Audio;
        }else if(data.get(position).isVideo()){
            return Type_Video;
        }
        return TYPE_ITEM;
    }

    /**
     * TYPE_ITEM, Type_Audio and Type_Video share one layout; Type_TEXT uses its own layout. All
     * four use ItemViewHolder. The three image types share ImgLessViewHolder, the three share
     * types share MenuBookOrderHolder, and every other type, including TYPE_EMPTY, gets
     * EmptyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        MyLog.i("test","viewType:"+viewType);
        if(viewType == TYPE_ITEM){
            view = LayoutInflater.from(mContext).inflate(R.layout.row_main_blog_white,viewGroup,false);
            holder = new ItemViewHolder(view);
        }else if(viewType == Type_TEXT){
            view = LayoutInflater.from(mContext).inflate(R.layout.row_main_blog_text_white,viewGroup,false);
            holder = new ItemViewHolder(view);
        }else if(viewType == Type_Audio){
            view = LayoutInflater.from(mContext).inflate(R.layout.row_main_blog_white,viewGroup,false);
            holder = new ItemViewHolder(view);
        }else if(viewType == Type_Video){
            view = LayoutInflater.from(mContext).inflate(R.layout.row_main_blog_white,viewGroup,false);
            holder = new ItemViewHolder(view);
        }else if(viewType == Type_Img1 || viewType ==Type_Img2 || viewType ==Type_Img3 ){
            view = LayoutInflater.from(mContext).inflate(R.layout.row_main_blog_img_less_one,viewGroup,false);
            holder = new ImgLessViewHolder(view);
        }else if(viewType == Type_MenuBookOrder_Share || viewType == Type_IssueWithMenu_Share || viewType == Type_MenuBook_Share){
            view = LayoutInflater.from(mContext).inflate(R.layout.row_main_blog_menuorder_share_white,viewGroup,false);
            holder = new MenuBookOrderHolder(view);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.item_no_more_big, viewGroup, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Looks up the view type again from the data and binds the matching branch. TYPE_EMPTY binds
     * nothing, because EmptyViewHolder sets its text once in its constructor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if(type == TYPE_EMPTY){

        }else if(type == TYPE_LIKE){
            LikeViewHolder likeholder = (LikeViewHolder) holder;
            List<GuessUserInfo> guessUserInfos = data.get(position).guessUserInfos;
            // A new GuessUserAdapter and a 3-column grid are attached on every bind, so the inner
            // list always matches this item's guessUserInfos.
            GuessUserAdapter adapter = new GuessUserAdapter();
            likeholder.recyclerView.setAdapter(adapter);
            likeholder.recyclerView.setFocusable(false);
            likeholder.recyclerView.setHasFixedSize(true);
            likeholder.recyclerView.setLayoutManager(new GridLayoutManager(likeholder.recyclerView.getContext(),3));
            adapter.setInnerListener(mInnerListener);
            // Swaps the first item decoration for a new one, so repeated binds of a recycled
            // holder do not add up their offsets.
            likeholder.recyclerView.removeItemDecoration(likeholder.recyclerView.getItemDecorationAt(0));
            likeholder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Pixel offsets in left, top, right, bottom order around each guess cell.
                    outRect.set(6,6,8,8);
                }
            });
            adapter.setData(guessUserInfos);
        }else if(type == Type_Img1){
            ((ImgLessViewHolder)holder).bindData(data.get(position),position);
        }else if(type == Type_Img2){
            ((ImgLessViewHolder)holder).bindData(data.get(position),position);
        }else if(type == Type_Img3){
            ((ImgLessViewHolder)holder).bindData(data.get(position),position);
        }else if(type == Type_MenuBookOrder_Share || type == Type_MenuBook_Share){
            // Share rows for menu-book orders and menu books. The issue-with-menu share is bound
            // in the next branch, because it also shows the report count and switches the report
            // row on isMine.
            Blog bean = data.get(position);
            MenuBookOrderHolder itemViewHolder  = (MenuBookOrderHolder) holder;
            if(!StringUtils.isEmpty(bean.getShowAddress())){
                itemViewHolder.tvAddress.setVisibility(View.VISIBLE);
                itemViewHolder.tvAddress.setText(bean.getShowAddress());
            }else{
                // INVISIBLE keeps the address slot's space so the row height stays the same; the
                // message below uses GONE and collapses.
                itemViewHolder.tvAddress.setVisibility(View.INVISIBLE);
            }
            itemViewHolder.tvTime.setText(bean.getCreateTime());
            String bolgMsg = bean.getShowBolgMsg();
            if(StringUtils.isEmpty(bolgMsg)){
                itemViewHolder.tvMsg.setVisibility(View.GONE);
                // The text is cleared along with hiding it, so a recycled holder cannot keep
                // showing the previous item's message.
                itemViewHolder.tvMsg.setText("");
            }else {
                itemViewHolder.tvMsg.setVisibility(View.VISIBLE);
                itemViewHolder.tvMsg.setText(bolgMsg);
            }
            itemViewHolder.tvGoodNum.setNumber(bean.like_num);
            if(bean.isLike()){
                itemViewHolder.imgGoodState.setImageDrawable(itemViewHolder.imgGoodState.getResources().getDrawable(R.drawable.ic_media_good_bigyellow));
            }else {
                itemViewHolder.imgGoodState.setImageDrawable(itemViewHolder.imgGoodState.getResources().getDrawable(R.drawable.ic_media_good_biggray));
            }
            itemViewHolder.tvDan.setNumber(bean.comment_num);
            if(isMine){
                itemViewHolder.tvDel.setVisibility(View.VISIBLE);
            }else{
                itemViewHolder.tvDel.setVisibility(View.GONE);
            }
            // Each bind builds a new picture adapter with a 3-column vertical grid, so a recycled
            // holder never shows another item's food pictures.
            MenuFoodPicShowAdapter picAdapter = new MenuFoodPicShowAdapter();
            GridLayoutManager manager = new GridLayoutManager(itemViewHolder.menuRecyView.getContext(),3);
            picAdapter.setItemClickListener(new BaseAdapter.BaseItemClickListener() {
                @Override
                public void itemClickListener(String item, int i) {
                    // Reads the position when the tap happens, not when the row was bound, so taps
                    // after inserts or removals reach the current item. NO_POSITION means the
                    // holder is being removed, and the tap is ignored.
                    int pos = itemViewHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    if (data.get(pos).isDelData()) {
                        if(listener != null){
                            listener.onErrorShow(itemViewHolder.tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                    } else {
                        if(listener != null){
                            listener.onMsgOpenClick(itemViewHolder.imgGoodState, data.get(pos), pos);
                        }
                    }
                }
            });
            manager.setOrientation(RecyclerView.VERTICAL);
            itemViewHolder.menuRecyView.setLayoutManager(manager);
            // A change duration of 0 makes change animations in the inner grid instant.
            itemViewHolder.menuRecyView.getItemAnimator().setChangeDuration(0);
            itemViewHolder.menuRecyView.setFocusable(false);
            itemViewHolder.menuRecyView.setVerticalScrollBarEnabled(false);
            itemViewHolder.menuRecyView.setVisibility(View.VISIBLE);
            itemViewHolder.menuRecyView.setAdapter(picAdapter);
            itemViewHolder.menuRecyView.setVerticalScrollBarEnabled(false);
            itemViewHolder.menuRecyView.setHorizontalScrollBarEnabled(false);
            // The order share takes its pictures from food_cart and the menu-book share from
            // food_info, passing 6 and the deleted flag to getSelectFoodList. If that data is
            // missing, setData is never called and the fresh grid stays empty.
            if(type == Type_MenuBookOrder_Share){
                if(bean.entity_info != null && bean.entity_info.food_cart != null){
                    picAdapter.setData(bean.entity_info.food_cart.getSelectFoodList(6,bean.isDelData()));
                }
            }else if(type == Type_MenuBook_Share){
                if(bean.entity_info != null && bean.entity_info.food_info != null){
                    picAdapter.setData(bean.entity_info.food_info.getSelectFoodList(6,bean.isDelData()));
                }
            }
        }else if(holder.getItemViewType() == Type_IssueWithMenu_Share){
            // Same layout steps as the branch above, plus the report count and the isMine-driven
            // swap between the delete control and the report row.
            Blog bean = data.get(position);
            MenuBookOrderHolder itemViewHolder  = (MenuBookOrderHolder) holder;
            if(!StringUtils.isEmpty(bean.getShowAddress())){
                itemViewHolder.tvAddress.setVisibility(View.VISIBLE);
                itemViewHolder.tvAddress.setText(bean.getShowAddress());
            }else{
                itemViewHolder.tvAddress.setVisibility(View.INVISIBLE);
            }
            itemViewHolder.tvTime.setText(bean.getCreateTime());
            String bolgMsg = bean.getShowBolgMsg();
            if(StringUtils.isEmpty(bolgMsg)){
                itemViewHolder.tvMsg.setVisibility(View.GONE);
                itemViewHolder.tvMsg.setText("");
            }else {
                itemViewHolder.tvMsg.setVisibility(View.VISIBLE);
                itemViewHolder.tvMsg.setText(bolgMsg);
            }
            itemViewHolder.tvGoodNum.setNumber(bean.like_num);
            MyLog.i("testlike","like:"+bean.isLike());
            if(bean.isLike()){
                itemViewHolder.imgGoodState.setImageDrawable(itemViewHolder.imgGoodState.getResources().getDrawable(R.drawable.ic_media_good_bigyellow));
            }else {
                itemViewHolder.imgGoodState.setImageDrawable(itemViewHolder.imgGoodState.getResources().getDrawable(R.drawable.ic_media_good_biggray));
            }
            itemViewHolder.tvDan.setNumber(bean.comment_num);
            itemViewHolder.tvReport.setNumber(bean.report_num);
            if(isMine){
                itemViewHolder.tvDel.setVisibility(View.VISIBLE);
                itemViewHolder.llReport.setVisibility(View.GONE);
            }else{
                itemViewHolder.tvDel.setVisibility(View.GONE);
                itemViewHolder.llReport.setVisibility(View.VISIBLE);
            }
            // Again a fresh 3-column picture grid per bind. A tap on a picture either reports the
            // deleted-post error or opens the post through onMsgOpenClick.
            MenuFoodPicShowAdapter picAdapter = new MenuFoodPicShowAdapter();
            GridLayoutManager manager = new GridLayoutManager(itemViewHolder.menuRecyView.getContext(),3);
            picAdapter.setItemClickListener(new BaseAdapter.BaseItemClickListener() {
                @Override
                public void itemClickListener(String item, int i) {
                    if (data.get(position).isDelData()) {
                        if(listener != null){
                            listener.onErrorShow(itemViewHolder.tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                    } else {
                        if(listener != null){
                            listener.onMsgOpenClick(itemViewHolder.imgGoodState, data.get(position), position);
                        }
                    }
                }
            });
            manager.setOrientation(RecyclerView.VERTICAL);
            itemViewHolder.menuRecyView.setLayoutManager(manager);
            itemViewHolder.menuRecyView.getItemAnimator().setChangeDuration(0);
            itemViewHolder.menuRecyView.setFocusable(false);
            itemViewHolder.menuRecyView.setVerticalScrollBarEnabled(false);
            itemViewHolder.menuRecyView.setVisibility(View.VISIBLE);
            itemViewHolder.menuRecyView.setAdapter(picAdapter);
            // This share type always reads its pictures from food_cart.
            if(bean.entity_info != null && bean.entity_info.food_cart != null){
                picAdapter.setData(bean.entity_info.food_cart.getSelectFoodList(6,bean.isDelData()));
            }
        }else if(holder.getItemViewType() ==  TYPE_ITEM || holder.getItemViewType() == Type_Video || holder.getItemViewType() == Type_Audio || holder.getItemViewType() == Type_TEXT) {
            // Guards for a bad position, a missing list or a null entry before the cast and the
            // field reads.
            if (position < 0) return;
            if(data == null) return;
            Blog bean = data.get(position);
            if (bean == null)   return;
            ItemViewHolder itemViewHolder  = (ItemViewHolder) holder;

            if(isMine){
                itemViewHolder.tvDel.setVisibility(View.VISIBLE);
                itemViewHolder.llReport.setVisibility(View.GONE);
            }else{
                itemViewHolder.tvDel.setVisibility(View.GONE);
                itemViewHolder.llReport.setVisibility(View.VISIBLE);
            }
            itemViewHolder.tvTime.setText(bean.getCreateTime());
            // The same watch count is written to all three counters, because which of them is on
            // screen depends on the layout that was inflated.
            itemViewHolder.tvWatchTimesBase.setNumber(bean.getWatchTimes());
            itemViewHolder.tvWatchTimesAudio.setNumber(bean.getWatchTimes());
            itemViewHolder.tvWatchTimePic.setNumber(bean.getWatchTimes());
            itemViewHolder.tvGoodNum.setNumber(bean.like_num);
            if(bean.isLike()){
                itemViewHolder.imgGoodState.setImageDrawable(itemViewHolder.imgGoodState.getResources().getDrawable(R.drawable.ic_media_good_bigyellow));
            }else {
                itemViewHolder.imgGoodState.setImageDrawable(itemViewHolder.imgGoodState.getResources().getDrawable(R.drawable.ic_media_good_biggray));
            }
            itemViewHolder.tvDan.setNumber(bean.comment_num);
            itemViewHolder.tvReport.setNumber(bean.report_num);
            // Every optional section is hidden before the switch, so a holder recycled from
            // another kind of post shows nothing stale. The switch below then shows only what this
            // msgType needs.
            itemViewHolder.cvWritting.setVisibility(View.GONE);
            itemViewHolder.cvVideo.setVisibility(View.GONE);
            itemViewHolder.flOnePic.setVisibility(View.GONE);
            itemViewHolder.llPic.setVisibility(View.GONE);
            itemViewHolder.tvMsg.setVisibility(View.GONE);
            itemViewHolder.tvMsg.setText("");
            itemViewHolder.cvAudioVoice.setVisibility(View.GONE);
            itemViewHolder.cvRedBag.setVisibility(View.GONE);
            itemViewHolder.tvAudioTime.setVisibility(View.GONE);
            itemViewHolder.cvCreateAudio.setVisibility(View.GONE);
            itemViewHolder.cvBase.setVisibility(View.GONE);
            itemViewHolder.tvShareTips.setVisibility(View.GONE);
            // Expired posts stop here: the header, counters and delete/report controls are bound,
            // but the message, tips, media sections and collapse logic are skipped.
            if(bean.isOutTime()) return;
            String bolgMsg = bean.getShowBolgMsg();
            // The share tip line appears only when entity_info gives non-empty tip text; otherwise
            // it stays hidden from the reset above.
            if(bean.entity_info != null){
                String tips = bean.entity_info.getIssueShareMsgTips();
                if(!StringUtils.isEmpty(tips)){
                    itemViewHolder.tvShareTips.setVisibility(View.VISIBLE);
                    itemViewHolder.tvShareTips.setText(tips);
                }
            }
            if(StringUtils.isEmpty(bolgMsg)){
                itemViewHolder.tvMsg.setVisibility(View.GONE);
                itemViewHolder.tvMsg.setText("");
            }else {
                itemViewHolder.tvMsg.setVisibility(View.VISIBLE);
                itemViewHolder.tvMsg.setText(bolgMsg);
            }
            if(!StringUtils.isEmpty(bean.getShowAddress())){
                itemViewHolder.tvAddress.setVisibility(View.VISIBLE);
                itemViewHolder.tvAddress.setText(bean.getShowAddress());
            }else{
                itemViewHolder.tvAddress.setVisibility(View.INVISIBLE);
            }
            // msgType selects which media sections to show. A value that no case matches leaves
            // every media section hidden, with only the message, tips and address bound.
            int msgType = bean.getMsgType();
            switch (msgType){
                // Shows the create-audio card on the base card, with the image from
                // getDefaultIcon. The deleted badge follows isDelData, and ic_launcher is shown if
                // the load fails.
                case 10:
                    itemViewHolder.cvCreateAudio.setVisibility(View.VISIBLE);
                    itemViewHolder.cvBase.setVisibility(View.VISIBLE);
                    itemViewHolder.tvDelData.setVisibility(bean.isDelData()?View.VISIBLE:View.GONE);
                    // The appended query suffix carries a width value: 300 here and for article
                    // covers, 100 for grid thumbnails, and 500 for single large images.
                    Glide.with(mContext)
                            .load(bean.getDefaultIcon()+"?x-oss-process=image/resize,w_300,limit_0").asBitmap()
                            .error(R.drawable.ic_launcher)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(itemViewHolder.imgBase);
                    break;
                // Values 100 and 7 share handling. More than one url builds a nine-grid of cover
                // thumbnails; exactly one shows the base card and video frame with a large cover.
                // For example, 3 urls give a 3-image grid. With an empty list, the cards are shown
                // and the break skips loading any image; with null urls, nothing is shown.
                case 100:
                case 7:{
                    if(bean.urls !=  null){
                        if(bean.urls.size() >1 ){
                            itemViewHolder.llPic.setVisibility(View.VISIBLE);
                            List<NineImage> imageList = new ArrayList<>();
                            for(int i=0;i<bean.urls.size();i++){
                                imageList.add(new NineImage(bean.urls.get(i).cover_url+"?x-oss-process=image/resize,w_100,limit_0",true,100,100));
                            }
                            itemViewHolder.ninePic.setVisibility(View.VISIBLE);
                            itemViewHolder.ninePic.setImagesData(imageList);
                            itemViewHolder.ninePic.setImageListener(new NineGridlayout.OnNineGridListener() {
                                @Override
                                public void onImageViewClick(View imageView, int i) {
                                    MyLog.i("testNearAdapter", "positoon:" + i);
                                    if (listener != null) {
                                        // Names the tapped image view with the video-cover
                                        // transition name before passing it to the listener along
                                        // with the tapped grid index.
                                        imageView.setTransitionName(itemViewHolder.ninePic.getResources().getString(R.string.transition_video_cover));
                                        listener.onMsgOpenClick((ImageView)imageView, bean, position, i);
                                    }
                                }
                            });
                        }else{
                            itemViewHolder.cvBase.setVisibility(View.VISIBLE);
                            itemViewHolder.tvDelData.setVisibility(bean.isDelData()?View.VISIBLE:View.GONE);
                            itemViewHolder.cvVideo.setVisibility(View.VISIBLE);
                            if(bean.urls == null || bean.urls.size() == 0) break;
                            String cover = bean.urls.get(0).cover_url;
                            Glide.with(mContext)
                                    .load(cover+"?x-oss-process=image/resize,w_500,limit_0").asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(itemViewHolder.imgBase);
                        }
                    }
                    break;
                }
                // Shows the red-bag card. The voice tip appears only when the post has urls;
                // INVISIBLE keeps its space when there are none. If this post is not playing,
                // stopRedAudioAnimation is called so a recycled holder does not keep the playing
                // look.
                case 3:{//红包
                    itemViewHolder.llComment.setVisibility(View.VISIBLE);
                    itemViewHolder.llGood.setVisibility(View.VISIBLE);
                    itemViewHolder.cvRedBag.setVisibility(View.VISIBLE);
                    itemViewHolder.tvMsg.setVisibility(View.VISIBLE);
                    if(bean.urls != null && bean.urls.size() > 0){//显示隐藏语音的提示
                        itemViewHolder.tvRedAudioTips.setVisibility(View.VISIBLE);
                        if(!bean.isAudioPlaying){
                            itemViewHolder.stopRedAudioAnimation(position);
                        }
                    }else{
                        itemViewHolder.tvRedAudioTips.setVisibility(View.INVISIBLE);
                    }
                    // Sets the red-bag status text. On the user's own post it shows the grab
                    // prompt, or the expired text when read_type is "2", and never an amount. On
                    // other posts, "0" shows the prompt, "2" shows expired, and any other value
                    // shows the grabbed text with ¥ and the amount formatted by
                    // Utils.subZeroAndDot.
                    if(bean.mine){
                        itemViewHolder.tvMoney.setText("");
                        itemViewHolder.tvRedState.setText("快来抢红包啦～");
                        if("2".equals(bean.read_type)){
                            itemViewHolder.tvRedState.setText("红包已过期");
                        }
                    }else{
                        if("0".equals(bean.read_type)){
                            itemViewHolder.tvRedState.setText("快来抢红包啦～");
                            itemViewHolder.tvMoney.setText("");
                        }else if("2".equals(bean.read_type)){
                            itemViewHolder.tvRedState.setText("红包已过期");
                            itemViewHolder.tvMoney.setText("");
                        }else{
                            itemViewHolder.tvRedState.setText("抢到红包");
                            itemViewHolder.tvMoney.setText("¥"+ Utils.subZeroAndDot(bean.redMoney));
                        }
                    }

                    break;
                }
                // Picture posts. A non-empty url list builds 100-pixel NineImage thumbnails from
                // file_url. A deleted post gets the placeholder grid, which receives only the
                // image count, and any tap shows the deleted error. Otherwise the real grid opens
                // the post with the tapped index. An empty list shows the single-picture frame but
                // loads nothing.
                case 2:{
                    if(bean.urls !=  null){
                        if(bean.urls.size() > 0){
                            itemViewHolder.llPic.setVisibility(View.VISIBLE);
                            List<NineImage> imageList = new ArrayList<>();
                            for(int i=0;i<bean.urls.size();i++){
                                imageList.add(new NineImage(bean.urls.get(i).file_url+"?x-oss-process=image/resize,w_100,limit_0",100,100));
                            }
                            if(bean.isDelData()) {
                                itemViewHolder.ninePic.setVisibility(View.GONE);
                                itemViewHolder.ninePicDel.setVisibility(View.VISIBLE);
                                itemViewHolder.ninePicDel.setImagesData(imageList.size());
                                itemViewHolder.ninePicDel.setImageListener(new NineGridDellayout.OnNineGridListener() {
                                    @Override
                                    public void onImageViewClick(View imageView, int i) {//图片被点击
                                        if (listener != null) {
                                            listener.onErrorShow(itemViewHolder.tvMsg.getResources().getString( R.string.blog_date_del));
                                        }
                                    }
                                });
                            }else{
                                itemViewHolder.ninePic.setVisibility(View.VISIBLE);
                                itemViewHolder.ninePicDel.setVisibility(View.GONE);
                                itemViewHolder.ninePic.setImagesData(imageList);
                                itemViewHolder.ninePic.setImageListener(new NineGridlayout.OnNineGridListener() {
                                    @Override
                                    public void onImageViewClick(View imageView, int i) {
                                        MyLog.i("testNearAdapter", "positoon:" + i);
                                        if (listener != null) {
                                            listener.onMsgOpenClick((ImageView) imageView, bean, position, i);
                                        }
                                    }
                                });
                            }
                        }else{
                            itemViewHolder.cvBase.setVisibility(View.VISIBLE);
                            itemViewHolder.flOnePic.setVisibility(View.VISIBLE);
                            if(bean.urls == null || bean.urls.size() == 0) break;
                            String file_url = bean.urls.get(0).file_url;
                            Glide.with(mContext)
                                    .load(file_url+"?x-oss-process=image/resize,w_500,limit_0").asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(itemViewHolder.imgBase);
                        }
                    }
                    break;
                }
                // Voice posts show the voice card with the full duration text. If the post is not
                // playing, stopCountDown cancels any timer this recycled holder still holds and
                // resets the label and flashing.
                case 1: {//语音
                    itemViewHolder.llComment.setVisibility(View.VISIBLE);
                    itemViewHolder.llGood.setVisibility(View.VISIBLE);
                    itemViewHolder.cvAudioVoice.setVisibility(View.VISIBLE);
                    itemViewHolder.tvAudioTime.setVisibility(View.VISIBLE);
                    itemViewHolder.tvAudioTime.setText(bean.getAudioTimeString());
                    if (!bean.isAudioPlaying) {//不是播放状态
                        itemViewHolder.stopCountDown(bean,position);
                    }
                    break;
                }
                // Plain text posts only need the comment row, the like row and the message.
                case 0: {
                    itemViewHolder.llComment.setVisibility(View.VISIBLE);
                    itemViewHolder.llGood.setVisibility(View.VISIBLE);
                    itemViewHolder.tvMsg.setVisibility(View.VISIBLE);
                    break;
                }
                // Shows the writing frame with the header text "Push".
                case 5: {
                    itemViewHolder.cvWritting.setVisibility(View.VISIBLE);
                    itemViewHolder.tvWritHead.setText("Push");
                    break;
                }
                // Shows the writing frame and the base card with the default icon, the deleted
                // badge if needed, the "Article" header and the message text.
                case 9:{//文章
                    itemViewHolder.cvWritting.setVisibility(View.VISIBLE);
                    itemViewHolder.cvBase.setVisibility(View.VISIBLE);
                    itemViewHolder.tvDelData.setVisibility(bean.isDelData()?View.VISIBLE:View.GONE);
                    Glide.with(mContext)
                            .load(bean.getDefaultIcon()+"?x-oss-process=image/resize,w_300,limit_0").asBitmap()
                            .error(R.drawable.ic_launcher)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(itemViewHolder.imgBase);
                    itemViewHolder.tvWritHead.setText("Article");
                    itemViewHolder.tvMsg.setText(bolgMsg+"");
                    break;
                }
            }
            // The toggle is hidden first and shown again only by the state logic below, so a
            // recycled holder never keeps the previous item's toggle.
            itemViewHolder.tvShowAllText.setVisibility(View.GONE);//先置为不可见,避免布局混乱
            // First bind: lifting the line limit lets getLineCount report the full length at the
            // next pre-draw. The listener removes itself on its first call and stores the result
            // on the Blog, so later binds skip measuring. For example, 14 lines give COLLAPSED
            // with a 10-line limit and the expand label, while 6 lines give NOT_OVERFLOW.
            if(bean.textState == STATE_UNKNOW){
                itemViewHolder.tvMsg.setMaxLines(Integer.MAX_VALUE);
                itemViewHolder.tvMsg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        MyLog.i("testline1","count:"+itemViewHolder.tvMsg.getLineCount());
                        //避免重复调用时多次添加
                        if (itemViewHolder.tvMsg != null && itemViewHolder.tvMsg.getViewTreeObserver() != null) {
                            itemViewHolder.tvMsg.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        if (itemViewHolder.tvMsg.getLineCount() > MAX_LINE_COUNT) {
                            itemViewHolder.tvShowAllText.setVisibility(View.VISIBLE);
                            bean.textState = STATE_COLLAPSED;
                            itemViewHolder.tvShowAllText.setText("全文");
                            itemViewHolder.tvMsg.setMaxLines(MAX_LINE_COUNT);
                        } else {
                            itemViewHolder.tvShowAllText.setVisibility(View.GONE);
                            bean.textState = STATE_NOT_OVERFLOW;
                        }
                        // Returning true lets the current frame draw with the new line limit
                        // already applied.
                        return true;
                    }
                });
            }else {
                // Known state: the stored value is applied without measuring again. EXPANDED lifts
                // the limit and shows the collapse label.
                if (bean.textState == STATE_COLLAPSED) {
                    itemViewHolder.tvMsg.setMaxLines(MAX_LINE_COUNT);
                    itemViewHolder.tvShowAllText.setVisibility(View.VISIBLE);
                    itemViewHolder.tvShowAllText.setText("全文");
                } else if (bean.textState == STATE_EXPANDED) {
                    itemViewHolder.tvMsg.setMaxLines(Integer.MAX_VALUE);
                    itemViewHolder.tvShowAllText.setVisibility(View.VISIBLE);
                    itemViewHolder.tvShowAllText.setText("收起");
                } else if (bean.textState == STATE_NOT_OVERFLOW) {
                    itemViewHolder.tvShowAllText.setVisibility(View.GONE);
                }
                if(itemViewHolder.tvMsg.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(bolgMsg)) {
                    itemViewHolder.tvMsg.setText(bolgMsg);
                }
            }
        }

    }



    /**
     * Counts every entry, including null placeholders and the footer, since each of them takes a
     * row.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Gives the same value as getItemCount.
     */
    public  int getbodyCount(){
        return data.size();
    }
    /**
     * Holder for the general post layout used by the item, text, audio and video types. Besides
     * its bound views, it owns a rotation animator and an audio CountDownTimer, both kept across
     * rebinds of the same holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_red_bg)   ImageView imgRedBg;
        @BindView(R.id.img_good_state)   ImageView imgGoodState;
        @BindView(R.id.tv_time)           TextView tvTime;
        @BindView(R.id.tv_watch_times_base)  NumPeopleTextView tvWatchTimesBase;
        @BindView(R.id.tv_watch_times_audio)  NumPeopleTextView tvWatchTimesAudio;
        @BindView(R.id.tv_watch_times_pic)  NumPeopleTextView tvWatchTimePic;
        @BindView(R.id.tv_good_num)  NumPeopleTextView tvGoodNum;
        @BindView(R.id.tv_dan)               NumPeopleTextView tvDan;
        @BindView(R.id.tv_report)           NumPeopleTextView tvReport;
        @BindView(R.id.tv_del)              TextView tvDel;
        @BindView(R.id.tv_msg)  TextView tvMsg;
        @BindView(R.id.tv_showall_text) TextView tvShowAllText;
        @BindView(R.id.tv_address) TextView tvAddress;
        @BindView(R.id.tv_share_tips) TextView tvShareTips;
        @BindView(R.id.ll_comment)  View llComment;
        @BindView(R.id.ll_good)  View llGood;
        @BindView(R.id.ll_report)              View llReport;

        @BindView(R.id.img_audio_play) FlashTextView imgAudioPlay;
        @BindView(R.id.tv_audio_time) TextView tvAudioTime;
        @BindView(R.id.ll_pic)   FrameLayout llPic;
        @BindView(R.id.nine_pic)                  NineGridlayout ninePic;
        @BindView(R.id.nine_pic_del)                  NineGridDellayout ninePicDel;
        @BindView(R.id.cv_writting)                 FrameLayout cvWritting;

        @BindView(R.id.cv_base)   CardView cvBase;
        @BindView(R.id.img_base)  ImageView imgBase;

        @BindView(R.id.tv_writ_head)          TextView tvWritHead;
        @BindView(R.id.cv_video)                 FrameLayout cvVideo;

        @BindView(R.id.tv_del_data)          View tvDelData;

        @BindView(R.id.cv_create_audio)                 FrameLayout cvCreateAudio;
        @BindView(R.id.cv_audio_voice)                 CardView cvAudioVoice;


        @BindView(R.id.fl_one_pic)               FrameLayout flOnePic;
        /**红包**/
        @BindView(R.id.cv_red_bag)                 CardView cvRedBag;
        @BindView(R.id.tv_money)                         TextView tvMoney;
        @BindView(R.id.tv_red_state)                         TextView tvRedState;
        @BindView(R.id.tv_red_audio_tips)                         TextView tvRedAudioTips;
        @BindView(R.id.ll_bg)           LinearLayout llBg;

        /**
         * Created on the first startRoatAnimation call and reused after that.
         */
        ObjectAnimator roateAnimator;
        /**
         * Timer for the current playback shown by this holder. startCountDown replaces it, and
         * stopCountDown cancels it and sets it to null.
         */
        CountDownTimer countDownTimer;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * ButterKnife sends taps on all listed ids here. The position is read at tap time so it
         * matches the current list.
         */
        @OnClick({R.id.tv_msg,R.id.tv_showall_text,R.id.img_red_point,R.id.cv_red_bag,R.id.ll_good,R.id.ll_comment,R.id.tv_del,R.id.cv_audio_voice,R.id.cv_video,R.id.fl_one_pic,R.id.cv_create_audio,R.id.cv_writting,R.id.ll_bg,R.id.ll_report})
        void viewClicked(View view) {
            int position = getAdapterPosition();

            switch (view.getId()) {
                // Toggles the red-bag voice. If it is playing, the listener is told to stop.
                // Otherwise every other item's playing flag is cleared first, then playback is
                // started.
                case R.id.img_red_point:{
                    if(data.get(position).isAudioPlaying){//在播放
                        if(listener != null){
                            listener.onAudioStopClicked(position,data.get(position));
                        }
                        stopRedAudioAnimation(position);
                    }else{
                        stopAudioPlayWithout(data.get(position));
                        if(listener != null){
                            listener.onAudioStartClicked(position,data.get(position),null);
                        }
                        startRedAudioAnimation(position);
                    }
                    break;
                }
                // A tap on the red-bag card always opens the post, whether or not it is deleted.
                case R.id.cv_red_bag:{
                    if(listener != null){
                        listener.onMsgOpenClick(imgBase,data.get(position),position);
                    }
                    break;
                }
                // A deleted post only shows the error. Otherwise, when msg_type parses to 1, the
                // audio is toggled, and the post is then opened either way.
                case R.id.cv_audio_voice:{
                    if(data.get(getAdapterPosition()).isDelData()) {
                        if (listener != null) {
                            listener.onErrorShow(tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                        return;
                    }
                    if(Utils.getIntStr(data.get(position).msg_type) == 1){
                        clickAudioBtn(data.get(position),position);
                    }
                    if(listener != null){
                        listener.onMsgOpenClick(imgBase,data.get(position),position);
                    }
                    break;
                }
                case R.id.tv_msg:
                case R.id.tv_showall_text: {
                    // Acts only while the toggle is visible, which means the text overflowed. It
                    // flips COLLAPSED and EXPANDED and rebinds the row, which applies the new line
                    // limit. Other states are ignored.
                    if(tvShowAllText.getVisibility() != View.VISIBLE) return;//不是有全文按钮，直接返回
                    Blog bean = data.get(getAdapterPosition());
                    switch (bean.textState) {
                        case STATE_EXPANDED:
                            bean.textState = STATE_COLLAPSED;
                            notifyItemChanged(getAdapterPosition());
                            break;
                        case STATE_COLLAPSED:
                            bean.textState = STATE_EXPANDED;
                            notifyItemChanged(getAdapterPosition());
                            break;
                    }
                    break;
                }
                // The four media areas share one handler: show the deleted error, or toggle audio
                // for msg_type 1 and then open the post.
                case R.id.cv_create_audio:
                case R.id.cv_writting:
                case R.id.cv_video:
                case R.id.fl_one_pic:{
                    if(data.get(getAdapterPosition()).isDelData()) {
                        if (listener != null) {
                            listener.onErrorShow(tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                        return;
                    }
                    if(Utils.getIntStr(data.get(position).msg_type) == 1){
                        clickAudioBtn(data.get(position),position);
                    }
                    if(listener != null){
                        listener.onMsgOpenClick(imgBase,data.get(position),position);
                    }
                    break;
                }
                // A like on a deleted post shows the error instead of reaching the listener.
                case R.id.ll_good:{
                    if(data.get(getAdapterPosition()).isDelData()) {
                        if (listener != null) {
                            listener.onErrorShow(tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                        return;
                    }
                    if(listener != null){
                        listener.onGoodClick(data.get(position),position);
                    }
                    break;
                }
                // Any playing audio is stopped before the comment screen is opened for this post.
                case R.id.ll_comment: {
                    if(data.get(getAdapterPosition()).isDelData()) {
                        if (listener != null) {
                            listener.onErrorShow(tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                        return;
                    }
                    stopAudioPlay();
                    if(listener != null){
                        listener.onCommentClick(data.get(position));
                    }
                    break;
                }
                // Passes the post id and whether it is the user's own post. There is no
                // deleted-post check on this path.
                case R.id.ll_report: {
                    if(listener != null){
                        listener.onShowCompliteClick(data.get(getAdapterPosition()).getId(),data.get(getAdapterPosition()).mine);
                    }
                    break;
                }
                // Passes the delete view as the anchor for the host's popup.
                case R.id.tv_del:{
                    if(listener != null){
                        listener.onShowPopWindowClick(tvDel,data.get(position),position);
                    }
                    break;
                }
            }
        }

        private void startRedAudioAnimation(int position) {

        }

        private void stopRedAudioAnimation(int position) {

        }

        /**
         * Sets the pivot to 30 pixels right of the view's left edge at its top, then swings it
         * from -30 to 30 and back to -30 degrees once a second, linearly and forever. The animator
         * is bound to the view passed on the first call; later calls only restart it.
         */
        private void startRoatAnimation(View view){
            int position = getAdapterPosition();
            Blog bean = data.get(position);
            view.setPivotX(30);
            view.setPivotY(0f);
            if(roateAnimator == null){
                roateAnimator = ObjectAnimator.ofFloat(view, "rotation", -30f, 30f, -30f);
                roateAnimator.setDuration(1000);
                roateAnimator.setInterpolator(new LinearInterpolator());
                roateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                roateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                    }
                });
            }
            roateAnimator.start();
        }

        /**
         * Uses pause on API 19 and above, where the Animator pause method exists, and cancel on
         * older versions. Does nothing if the animation was never started.
         */
        private void stopRoatAnimation(){
            if(roateAnimator == null) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                roateAnimator.pause();
            } else {
                roateAnimator.cancel();
            }
        }

        /**
         * Toggles playback for this post. When starting, it first clears every other item's
         * playing flag so only this one stays flagged, and it passes this holder to the listener
         * so the host can reach its views.
         */
        void clickAudioBtn(Blog bean,int position){
            if(bean.isAudioPlaying){//播放状态
                listener.onAudioStopClicked(position,bean);
                stopCountDown(bean,position);
                MyLog.i("testAudio","暂停播放："+position);
            }else{
                MyLog.i("testAudio","开启播放："+position);
                stopAudioPlayWithout(bean);//其他暂停播放
                listener.onAudioStartClicked(position,bean,this);
                //开启倒计时
                startCountDown(bean,position);
            }
        }

        /**
         * Marks the post as playing, starts the flashing and counts down the first url's duration.
         * For example, 12.5 seconds gives 12500 ms and a tick every 500 ms. While the flag holds,
         * each tick shows the time left; once it has been cleared elsewhere, the next tick runs
         * onFinish. The post must have at least one url.
         */
        void startCountDown(Blog bean,int position){
            bean.isAudioPlaying = true;
            imgAudioPlay.startFlash();//开启闪烁
            countDownTimer = new CountDownTimer((long)(bean.urls.get(0).duration * 1000.0), 500){
                @Override
                public void onTick(long l) {
                    if(bean.isAudioPlaying){//播放状态
                        tvAudioTime.setText(getAudioTimeString(l));
                    }else{//已点击关闭
                        onFinish();
                    }

                }

                @Override
                public void onFinish() {
                    MyLog.i("testAudio","finish："+position);
                    bean.isAudioPlaying = false;
                    imgAudioPlay.stopFlash();
                    notifyItemChanged(position);

                }
            };
            countDownTimer.start();
        }

        /**
         * Turns milliseconds into whole seconds by truncating. Under 60 it returns the seconds
         * followed by a double-quote mark: 45300 ms gives 45". From 60 on it uses
         * TimeUtils.getFormatDuration, so 75000 ms passes 75.
         */
        public String getAudioTimeString(long duration){
            int audioTimeFloat =(int)(duration/1000f);
            if(audioTimeFloat < 60){
                return Math.round(audioTimeFloat)+"\"";
            }else {
                return TimeUtils.getFormatDuration(audioTimeFloat);
            }
        }

        /**
         * Cancels the timer and sets it to null so the next start makes a new one, then shows the
         * post's full duration and stops the flashing.
         */
        public void stopCountDown(Blog bean,int position){
            if(countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            bean.isAudioPlaying = false;
            tvAudioTime.setText(bean.getAudioTimeString());
            imgAudioPlay.stopFlash();
        }
    }

    /**
     * Holder for the guess-users block, a 3-column inner grid plus a change link that asks the
     * host for new suggestions.
     */
    public class LikeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_change)   TextView tvChange;
        @BindView(R.id.recy_view_guess)
        RecyclerView recyclerView;

        public LikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.tv_change})
        void itemChange() {
            if (listener != null) {
                listener.onChangeGuessData();
            }
        }
    }

    /**
     * Holder for the three share types. Taps read the position at tap time; none of these handlers
     * checks whether the post was deleted.
     */
    public class MenuBookOrderHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_good_state)   ImageView imgGoodState;
        @BindView(R.id.tv_time)           TextView tvTime;
        @BindView(R.id.tv_good_num)  NumPeopleTextView tvGoodNum;
        @BindView(R.id.tv_dan)               NumPeopleTextView tvDan;
        @BindView(R.id.tv_report)               NumPeopleTextView tvReport;
        @BindView(R.id.tv_del)              TextView tvDel;
        @BindView(R.id.tv_address) TextView tvAddress;
        @BindView(R.id.tv_msg)                 TextView tvMsg;
        @BindView(R.id.ll_comment)  View llComment;
        @BindView(R.id.ll_good)  View llGood;
        @BindView(R.id.ll_report)  View llReport;
        @BindView(R.id.menu_recy_view)   RecyclerView menuRecyView;

        public MenuBookOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.ll_good,R.id.ll_comment,R.id.tv_del,R.id.tv_msg,R.id.ll_report})
        void  itemClick(View view){
            switch (view.getId()){
                case R.id.tv_del:{
                    if(listener != null){
                        listener.onShowPopWindowClick(tvDel,data.get(getAdapterPosition()),getAdapterPosition());
                    }
                    break;
                }
                case R.id.ll_good:{
                    if(listener != null){
                        listener.onGoodClick(data.get(getAdapterPosition()),getAdapterPosition());
                    }
                    break;
                }
                case R.id.ll_report:{
                    if(listener != null){
                        listener.onShowCompliteClick(data.get(getAdapterPosition()).getId(),data.get(getAdapterPosition()).mine);
                    }
                    break;
                }
                case R.id.tv_msg:{
                    if(listener != null){
                        listener.onMsgOpenClick(imgGoodState,data.get(getAdapterPosition()),getAdapterPosition());
                    }
                    break;
                }
                // Stops any playing audio before the host opens comments for this post.
                case R.id.ll_comment:{
                    stopAudioPlay();
                    if(listener != null){
                        listener.onCommentClick(data.get(getAdapterPosition()));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Footer and empty-state holder. Its color and text are set once in the constructor, because
     * onBindViewHolder binds nothing for TYPE_EMPTY.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvCenter.setTextColor( tvCenter.getResources().getColor(R.color.white50));
            tvCenter.setText(tvCenter.getResources().getString( R.string.data_add_over));
        }
    }

    /**
     * Holder for posts with one to three pictures. ParallaxViewHolder finds its moving image
     * through getParallaxImageId.
     */
    public class ImgLessViewHolder extends ParallaxViewHolder{

        @BindView(R.id.img_base)
        ParallaxImageView imgBase;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.img_2)
        ImageView img2;
        @BindView(R.id.img_3)
        ImageView img3;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_watch_times_base)  NumPeopleTextView tvWatchTimesBase;
        @BindView(R.id.tv_share_tips)
        TextView tvShareTips;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_showall_text)
        TextView tvShowAllText;

        @BindView(R.id.img_good_state)   ImageView imgGoodState;
        @BindView(R.id.tv_good_num)  NumPeopleTextView tvGoodNum;
        @BindView(R.id.tv_dan)               NumPeopleTextView tvDan;
        @BindView(R.id.tv_report)           NumPeopleTextView tvReport;
        @BindView(R.id.ll_report)              View llReport;
        @BindView(R.id.tv_del_data)          View tvDelData;
        @BindView(R.id.img_base_del)          View imgBaseDel;
        @BindView(R.id.ll_right_del)          View llRightDel;
        @BindView(R.id.imgdel_2)          View imgdel2;
        @BindView(R.id.imgdel_3)          View imgdel3;
        @BindView(R.id.tv_del)              TextView tvDel;
        @BindView(R.id.cv_base)  CardView cvBase;
        public ImgLessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Binds the header, counters and message. Expired posts hide the images, deleted badge and
         * toggle, and keep only the delete/report switch.
         */
        public void  bindData(Blog bean,int position){
            if(position < 0) return;
            if (bean == null)   return;
            if(!StringUtils.isEmpty(bean.getShowAddress())){
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(bean.getShowAddress());
            }else{
                tvAddress.setVisibility(View.INVISIBLE);
            }
            if(bean.isLike()){
                imgGoodState.setImageDrawable(imgGoodState.getResources().getDrawable(R.drawable.ic_media_good_bigyellow));
            }else {
                imgGoodState.setImageDrawable(imgGoodState.getResources().getDrawable(R.drawable.ic_media_good_biggray));
            }
            tvGoodNum.setNumber(bean.like_num);
            tvDan.setNumber(bean.comment_num);
            tvReport.setNumber(bean.report_num);
            tvTime.setText(bean.getCreateTime());
            tvWatchTimesBase.setNumber(bean.getWatchTimes());
            tvMsg.setVisibility(View.GONE);
            tvMsg.setText("");
            tvShareTips.setVisibility(View.GONE);
            if(bean.isOutTime()){
                imgBase.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
                tvDelData.setVisibility(View.GONE);
                llRightDel.setVisibility(View.GONE);
                tvShowAllText.setVisibility(View.GONE);
                tvDel.setVisibility(isMine ? View.VISIBLE : View.GONE);
                llReport.setVisibility(isMine ? View.GONE : View.VISIBLE);
                return;
            }
            String bolgMsg = bean.getShowBolgMsg();
            if(bean.entity_info != null){
                String tips = bean.entity_info.getIssueShareMsgTips();
                if(!StringUtils.isEmpty(tips)){
                    tvShareTips.setVisibility(View.VISIBLE);
                    tvShareTips.setText(tips);
                }
            }
            if(StringUtils.isEmpty(bolgMsg)){
                tvMsg.setVisibility(View.GONE);
                tvMsg.setText("");
            }else {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(bolgMsg);
            }
            if(isMine){
                tvDel.setVisibility(View.VISIBLE);
                llReport.setVisibility(View.GONE);
            }else{
                tvDel.setVisibility(View.GONE);
                llReport.setVisibility(View.VISIBLE);
            }
            // Picture count sets the layout. A deleted post hides the real images and shows the
            // placeholder views: one main placeholder, plus a side column with one or two for 2 or
            // 3 urls. Otherwise the main image loads at width 500, and for 2 urls the side column
            // shows img2; for 3 urls it also shows img3, both at width 300.
            if(bean.urls != null && bean.urls.size() > 0){
                if(bean.isDelData()){//是否删除本地
                    llRight.setVisibility(View.GONE);
                    imgBase.setVisibility(View.GONE);
                    tvDelData.setVisibility(View.VISIBLE);
                    if(bean.urls.size() == 1){
                        llRightDel.setVisibility(View.GONE);
                    }else if(bean.urls.size() == 2){
                        llRightDel.setVisibility(View.VISIBLE);
                        imgdel2.setVisibility(View.VISIBLE);
                        imgdel3.setVisibility(View.GONE);
                    }else if(bean.urls.size() == 3){
                        llRightDel.setVisibility(View.VISIBLE);
                        imgdel2.setVisibility(View.VISIBLE);
                        imgdel3.setVisibility(View.VISIBLE);
                    }
                }else{//未删除本地
                    tvDelData.setVisibility(View.GONE);
                    imgBase.setVisibility(View.VISIBLE);
                    Glide.with(imgBase.getContext())
                            .load(bean.urls.get(0).file_url+"?x-oss-process=image/resize,w_500,limit_0").asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(imgBase);
                    if(bean.urls.size() == 1){
                        llRight.setVisibility(View.GONE);
                    }else if(bean.urls.size() == 2){
                        llRight.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.GONE);
                        Glide.with(img2.getContext())
                                .load(bean.urls.get(1).file_url+"?x-oss-process=image/resize,w_300,limit_0").asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(img2);
                    }else if(bean.urls.size() == 3){
                        llRight.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        Glide.with(img2.getContext())
                                .load(bean.urls.get(1).file_url+"?x-oss-process=image/resize,w_300,limit_0").asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(img2);
                        Glide.with(img3.getContext())
                                .load(bean.urls.get(2).file_url+"?x-oss-process=image/resize,w_300,limit_0").asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(img3);
                    }
                }

            }
            // Same collapse logic as in ItemViewHolder: measure once when the state is
            // STATE_UNKNOW, otherwise apply the stored state.
            tvShowAllText.setVisibility(View.GONE);//先置为不可见,避免布局混乱
            if(bean.textState == STATE_UNKNOW){
                tvMsg.setMaxLines(Integer.MAX_VALUE);
                tvMsg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        MyLog.i("testline2","count:"+tvMsg.getLineCount());
                        //避免重复调用时多次添加
                        if (tvMsg != null && tvMsg.getViewTreeObserver() != null) {
                            tvMsg.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        if (tvMsg.getLineCount() > MAX_LINE_COUNT) {
                            tvShowAllText.setVisibility(View.VISIBLE);
                            bean.textState = STATE_COLLAPSED;
                            tvShowAllText.setText("全文");
                            tvMsg.setMaxLines(MAX_LINE_COUNT);
                        } else {
                            tvShowAllText.setVisibility(View.GONE);
                            bean.textState = STATE_NOT_OVERFLOW;
                        }
                        return true;
                    }
                });
            }else {
                if (bean.textState == STATE_COLLAPSED) {
                    tvMsg.setMaxLines(MAX_LINE_COUNT);
                    tvShowAllText.setVisibility(View.VISIBLE);
                    tvShowAllText.setText("全文");
                } else if (bean.textState == STATE_EXPANDED) {
                    tvMsg.setMaxLines(Integer.MAX_VALUE);
                    tvShowAllText.setVisibility(View.VISIBLE);
                    tvShowAllText.setText("收起");
                } else if (bean.textState == STATE_NOT_OVERFLOW) {
                    tvShowAllText.setVisibility(View.GONE);
                }
                if(tvMsg.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(bolgMsg)) {
                    tvMsg.setText(bolgMsg);
                }
            }
        }

        /**
         * Tells the parallax base class which child view is the moving image.
         */
        @Override
        public int getParallaxImageId() {
            return R.id.img_base;
        }

        /**
         * Click handler for image rows. The position is read at tap time; the toggle, like and
         * comment paths match ItemViewHolder.
         */
        @OnClick({R.id.tv_msg,R.id.tv_showall_text,R.id.cv_base,R.id.ll_good,R.id.ll_report,R.id.ll_comment,R.id.tv_del})
        void viewClicked(View view) {
            int position = getAdapterPosition();
            switch (view.getId()) {
                case R.id.tv_msg:
                case R.id.tv_showall_text: {
                    if(tvShowAllText.getVisibility() != View.VISIBLE) return;//不是有全文按钮，直接返回
                    Blog bean = data.get(getAdapterPosition());
                    switch (bean.textState) {
                        case STATE_EXPANDED:
                            bean.textState = STATE_COLLAPSED;
                            notifyItemChanged(getAdapterPosition());
                            break;
                        case STATE_COLLAPSED:
                            bean.textState = STATE_EXPANDED;
                            notifyItemChanged(getAdapterPosition());
                            break;
                    }
                    break;
                }
                case R.id.ll_good:{
                    if(data.get(getAdapterPosition()).isDelData()) {
                        if (listener != null) {
                            listener.onErrorShow(tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                        return;
                    }
                    if(listener != null){
                        listener.onGoodClick(data.get(position),position);
                    }
                    break;
                }
                case R.id.ll_comment: {
                    if(data.get(getAdapterPosition()).isDelData()) {
                        if (listener != null) {
                            listener.onErrorShow(tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                        return;
                    }
                    stopAudioPlay();
                    if(listener != null){
                        listener.onCommentClick(data.get(position));
                    }
                    break;
                }
                case R.id.ll_report: {
                    if(listener != null){
                        listener.onShowCompliteClick(data.get(getAdapterPosition()).getId(),data.get(getAdapterPosition()).mine);
                    }
                    break;
                }
                // A tap on the image area shows the deleted error for a deleted post; otherwise it
                // opens the post, passing the main image view.
                case R.id.cv_base:{//点击图片
                    if(data.get(getAdapterPosition()).isDelData()) {
                        if (listener != null) {
                            listener.onErrorShow(tvMsg.getResources().getString( R.string.blog_date_del));
                        }
                        return;
                    }
                    Utils.getIntStr(data.get(position).msg_type);
                    if(listener != null){
                        listener.onMsgOpenClick(imgBase,data.get(position),position);
                    }
                    break;
                }
                case R.id.tv_del:{
                    if(listener != null){
                        listener.onShowPopWindowClick(tvDel,data.get(position),position);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Clears isAudioPlaying on every non-null item except the one whose id matches otherBlog
     * (compared with StringUtils.equals), and rebinds each changed row so its voice section
     * resets. It does not tell the listener.
     */
    private void stopAudioPlayWithout(Blog otherBlog ){
        for(int i=0;i<data.size();i++){
            if(data.get(i) != null && !StringUtils.equals(data.get(i).getId(),otherBlog.getId()) && data.get(i).isAudioPlaying){
                data.get(i).isAudioPlaying = false;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Clears every item's playing flag but rebinds only the last flagged index it found. This
     * relies on clickAudioBtn keeping at most one item flagged; for example, if items 2 and 5 were
     * both flagged, only row 5 would be redrawn.
     */
    public void stopAudioPlay(){
        int needChangePosition = -1;
        for(int i=0;i<data.size();i++){
            Blog bean = data.get(i);
            if(bean == null) continue;
            if(bean.isAudioPlaying){
                needChangePosition = i;
            }
            bean.isAudioPlaying = false;

        }
        if(needChangePosition >= 0){
            notifyItemChanged(needChangePosition);
        }
    }



    public void getSystemTitle(String blogId) {
    }

    /**
     * Host callbacks for row actions. The four-argument onMsgOpenClick also carries the tapped
     * grid index, and onAudioStartClicked receives the holder that started playback.
     */
    public interface OnItemClickListener {
        void onMsgOpenClick(ImageView imageView,Blog blog, int itemPosition);
        void onMsgOpenClick(ImageView imageView,Blog blog, int groupPosition,int itemPosition);
        void onGoodClick(Blog blog,int item);
        void onUserIconClicked(ImageView imageView,String chatUserId, String  iconUri,String chatUserName);
        void onBlogDetailClicked(String blogId,String chatUserId, String  iconUri);
        void onErrorShow(String tips);
        void onCollectClick(Blog blog, int position);
        void onCommentClick(Blog blog);
        void onShowPopWindowClick(View view,Blog blog,int pos);
        void  onItemChatClicked(View view,final String userId,String chatUserName);
        void onShowCompliteClick(String blogId,boolean isSelf);
        void onChangeGuessData();
        void  onTopClicked(boolean isOpen,int hasClickedPosi,Blog blog);
        void  onShareMsgClick(Blog blog);
        void  onAudioStartClicked(int itemPosi, Blog blog, PartnerBlogOneAdapter.ItemViewHolder itemViewHolder);
        void  onAudioStopClicked(int itemPosi,Blog blog);
    }

    /**
     * Single callback for a button on an empty-state view.
     */
    public interface OnEmptyClickListener{
        void onEmptyBtnClick();
    }

    /**
     * Callbacks for system items: the more-arrow tap with its position and sticky flag, and an
     * item tap with its position and Blog.
     */
    public interface OnSysItemClickListener{
        void  onMoreArrowsClicked(int blogPosi,boolean isCurrIsSticn);
        void  onSysItemClick(int position,Blog blog);
    }


}
