/*
 * Drives a RecyclerView menu whose rows are category titles, full food cards and placeholder cards
 * for foods not yet edited, all backed by the mDataList inherited from BaseAdapter.
 * getItemViewType picks a row kind from each MenuCard, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it in. The view holders change counters on the list items in
 * place and then report to the itemClickListener. A long press turns on the shared isEditMode
 * flag, which makes cards shake when attached and lets a press start a drag. onItemMove swaps the
 * items, and a release or most clicks leave edit mode and ask the listener to save the order. Each
 * card's selectNum and changeSelectNum counters are read back as JSON by getSelectFoodJson and
 * getNewChangeFoodJson.
 */
package com.calnoria.chating.view.adapter.menu;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.ItemTouch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MenuGraidCardAdapter3 extends BaseAdapter<MenuCard>  implements ItemTouch.onMoveAndSwipedListener {

    /**
     * Callbacks to the screen that hosts the menu, since the adapter only changes its own list.
     * Each call site checks listener for null, so an adapter with no listener still shows rows but
     * ignores these actions.
     */
    public interface itemClickListener {



        void onShowDetail(ImageView imageView, int position);

        void onAddViewClick(String categryId);

        void onEditViewClick(ArrayList<MenuCard> list, int position, ImageView imageView);

        void onOrderBuy(MenuCard data, boolean isAdd, ImageView view, boolean canAnimator);//下单增加或减少

        void foodLikeClick(String foodId, int adapterPosition);

        void onSaveSortList();

        /**
         * Asked before each increment from a card. If it returns false, the tap does nothing.
         */
        boolean canAddFood();

        void onItemStartDrag(RecyclerView.ViewHolder viewHolder);

        void onTitleEdit(String id, String tag, int adapterPosition);

        void onDelMenuTag(MenuCard data, int adapterPosition);

        void onTopMenuTag(MenuCard data, int adapterPosition);

        void onPZStart();

        void onShowError(String msg);
    }

    itemClickListener listener;


    /**
     * These values are returned by getItemViewType. onCreateViewHolder treats any value other than
     * Normal and NoEdit as a title row.
     */
    public final int ViewType_Normal = 0;
    public final int ViewType_Title = 1;
    public final int  ViewType_NoEdit = 2;


    /**
     * canBuy decides whether the llTouch area of food cards is shown. isMine shows owner-only
     * icons: edit on cards, top and pen on titles. Both are read at bind time.
     */
    public boolean canBuy;
    public boolean isMine;

    /**
     * Shared by all holders. It is true from a long press on a card image until the next release
     * or exit click, and it drives shaking, drag start, swipe permission and click suppression.
     */
    private boolean isEditMode = false;





    /**
     * Swaps only within one category and one row kind. Both items need equal tag ids
     * (StringUtils.equals counts two nulls as equal) and the same isAddType. Returning false tells
     * the drag helper the move was refused. Example: dragging a food with tag A onto a food with
     * tag B is refused.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        MyLog.i("testMove" , "onItemMove fromPosition:"  + fromPosition + " id:" +  mDataList.get(fromPosition).getTagId() + " toPosition:" + toPosition + " id:" +mDataList.get(toPosition).getTagId() );
        if( StringUtils.equals(mDataList.get(fromPosition).getTagId() , mDataList.get(toPosition).getTagId())) {
            if(mDataList.get(fromPosition).isAddType == mDataList.get(toPosition).isAddType)
            {
                Collections.swap(mDataList, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
                return true;
            }
            return false;
        }else {
            return false;
        }

    }

    /**
     * A swipe only logs; no item is removed.
     */
    @Override
    public void onItemDismiss(int position) {
        MyLog.i("testMove" , "dismiss position");
    }

    @Override
    public boolean canSwipedEnable() {
        return isEditMode ;
    }

    /**
     * Builds the order to save. Only isAddType 0 items get an entry, with sort = item count minus
     * list index, so higher values mean earlier positions, and the sort is stored as a string.
     * Skipped rows still use up indices. Example: with a count of 10, the food at index 2 gets "8"
     * and the food at index 5 gets "5".
     */
    public List<Map> getSaveFoodSort(){
        List<Map> list = new ArrayList<>();
        int total = getItemCount();

        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i) != null && mDataList.get(i).isAddType == 0) {
                Map map = new ArrayMap();
                map.put("id" , mDataList.get(i).getId());
                map.put("sort" , String.valueOf(total - i));
                list.add(map);
            }
        }

        return list;

    }

    /**
     * Acts only on the actual switch out of edit mode. Repeated calls from touch and click
     * handlers therefore do nothing more, and onSaveSortList fires once per exit.
     */
    public void switchToNormalModle(){
        if(isEditMode) {
            isEditMode = false;
            notifyItemRangeChanged(0, mDataList.size());
            if(listener != null)
                listener.onSaveSortList();
        }
    }

    /**
     * Title rows take two spans and every other row takes one, so with a span count of two a title
     * fills its row alone.
     */
    public int getSpanSize(int position) {
        return (getItemViewType(position)==ViewType_Title ? 2 : 1);
    }


    public void setitemClickListener(itemClickListener listener){
        this.listener = listener;
    }

    public void setMineAndBuy(boolean isMine,  boolean canBuy){
        this.isMine = isMine;
        this.canBuy = canBuy;
    }


    /**
     * Ignores an empty url or id. Otherwise it sets the cover url of the first card with a
     * matching id and refreshes the whole list. With no match, nothing changes.
     */
    public void setNewUrl(String url , String id){
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(url))
            return;
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getId() , id)) {
                mDataList.get(i).setCoverUrl(url);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * isAddType 5 marks a title. Among the other cards, those reporting isNoEditFood get the
     * placeholder layout, and all the rest, including add, PZ and empty cards, use the full food
     * card.
     */
    @Override
    public int getItemViewType(int position) {
        if( mDataList.get(position).isAddType == 5) {
            return ViewType_Title;
        }
        else if( mDataList.get(position).isNoEditFood() ) // 菜单未编辑
            return ViewType_NoEdit;
        else
            return ViewType_Normal;
    }

    /**
     * A null list is tolerated, but the adapter is still notified.
     */
    public void clearAll(){
        if(mDataList != null)
            mDataList.clear();

        notifyDataSetChanged();
    }

    /**
     * Finds the first card with the same id and copies the caller's selectNum as its new total. It
     * then moves changeSelectNum by one in the given direction. Example: with data.selectNum at 3
     * and add true, the card ends with selectNum 3 and changeSelectNum one higher.
     */
    public void changeNum(MenuCard data, boolean add) {
        for (int i = 0; i < mDataList.size(); i++) {
            if(StringUtils.equals(mDataList.get(i).getId() , data.getId())) {
                mDataList.get(i).selectNum = data.selectNum;
                if (add)
                    mDataList.get(i).changeSelectNum++;
                else
                    mDataList.get(i).changeSelectNum--;

                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Counts locally: selectNum and changeSelectNum both move by one on the first card whose id
     * equals the given value, and only that row is redrawn.
     */
    public void changeNum(String categoryId, boolean add) {
        for (int i = 0; i < mDataList.size(); i++) {
            if(StringUtils.equals(mDataList.get(i).getId() , categoryId)) {
                if(add) {
                    mDataList.get(i).selectNum++;
                    mDataList.get(i).changeSelectNum++;
                }
                else {
                    mDataList.get(i).selectNum--;
                    mDataList.get(i).changeSelectNum--;
                }
                notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Returns the id of the first title row, or the empty string when the list has no titles.
     */
    public String getFirstTagId(){
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i) != null  && mDataList.get(i).isAddType == 5){
                return mDataList.get(i).getId();
            }
        }

        return "";
    }

    /**
     * Adds exactly one to the like count at position and redraws that row. position must be a
     * valid index.
     */
    public void foodLikeSuccess(int position) {
        mDataList.get(position).setLikeNum(mDataList.get(position).getLikeNum() + 1);
        notifyItemChanged(position);
    }

    /**
     * Replaces the card at adapterPosition. The index must lie within the list, or set throws.
     */
    public void changeItem(MenuCard data, int adapterPosition) {
        mDataList.set(adapterPosition, data);
        notifyItemChanged(adapterPosition);
    }

    /**
     * Zeroes every positive selectNum and redraws all rows. changeSelectNum is left as it is, so
     * pending changes still appear in getNewChangeFoodJson.
     */
    public void clearSelectNum() {
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i) != null && mDataList.get(i).selectNum > 0) {
                mDataList.get(i).selectNum = 0;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the cards with at least one portion selected, in list order. The list holds the
     * adapter's own card objects.
     */
    public ArrayList<MenuCard> getSelectMenuCard() {
        ArrayList<MenuCard> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i).selectNum > 0) {
                list.add(mDataList.get(i));
            }
        }
        return list;
    }

    /**
     * Resets the pending-change counters without notifying, because onBindViewHolder never reads
     * changeSelectNum.
     */
    public void clearNewChangeFood() {
        if(mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if(mDataList.get(i).changeSelectNum != 0) {
                    mDataList.get(i).changeSelectNum = 0;
                }
            }
        }
    }


    /**
     * Serializes every card with a non-zero changeSelectNum as foodId and num, adding orderId only
     * when it is non-empty. num can be negative: a card added twice and removed three times since
     * the last reset gives num -1.
     */
    public String getNewChangeFoodJson(String orderId) {

        List<Map> listSum = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i).changeSelectNum != 0) {
                Map map = new ArrayMap();
                map.put("foodId" , mDataList.get(i).getFoodId());
                map.put("num" , mDataList.get(i).changeSelectNum);
                if(!StringUtils.isEmpty(orderId))
                    map.put("orderId" , orderId);
                listSum.add(map);
            }
        }
        return JSON.toJSONString(listSum);
    }

    /**
     * Serializes cards with selectNum above zero, using the full selected quantity. Unlike
     * getNewChangeFoodJson, it puts orderId into each entry whatever its value.
     */
    public String getSelectFoodJson(String orderId) {

        List<Map> listSum = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i).selectNum > 0) {
                Map map = new ArrayMap();
                map.put("foodId" , mDataList.get(i).getFoodId());
                map.put("num" , mDataList.get(i).selectNum);
                map.put("orderId" , orderId);
                listSum.add(map);
            }
        }
        return JSON.toJSONString(listSum);
    }

    /**
     * Returns only isAddType 0 cards, dropping titles and the other special rows.
     */
    public ArrayList<MenuCard> getAllMenuCard() {

        ArrayList<MenuCard> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i).isAddType == 0) {
                list.add(mDataList.get(i));
            }
        }
        return list;
    }

    /**
     * Holder for the full food card, which is also used for add, PZ, empty and other-empty cards.
     * onBindViewHolder decides which parts are visible, and ButterKnife.bind in the constructor
     * fills the fields before they are used.
     */
    public class MenuFoodViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_bg)
        RoundedImageView imgBg;

        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_buy)
        LinearLayout llBuy;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_edit)
        ImageView tvEdit;
        @BindView(R.id.tv_add_num)
        ImageView tvAddNum;
        @BindView(R.id.tv_select_num)
        TextView tvSelectNum;
        @BindView(R.id.cv_root)
        CardView cvRoot;
        @BindView(R.id.select_view)
        View selectView;
        @BindView(R.id.tv_add_img)
        ImageView tvAddImg;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;

        @BindView(R.id.ll_touch)
        View llTouch;

        /**
         * The shake animator is kept so that a restart cancels the previous one and stopAnimation
         * can end it.
         */
        private ObjectAnimator objectAnimator;
        /**
         * Length of one shake cycle in milliseconds.
         */
        private int durction = 600;

        public MenuFoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A long press on the image turns on edit mode for the whole list and redraws every
            // row. Returning false leaves the long click unconsumed.
            imgBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    isEditMode = true;
                    notifyItemRangeChanged(0, mDataList.size());
                    return false;
                }
            });
            // Outside edit mode it returns false, so normal clicks and the long press still work.
            // In edit mode it consumes every event: a press starts a drag of this holder and a
            // release leaves edit mode. As a result, taps on the image do not reach itemClick
            // while editing.
            imgBg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(mDataList.get(getAdapterPosition()) == null)
                        return false;
                    if(!isEditMode)
                        return false;
                    MyLog.i("test" , "OnTouch 1:" + MotionEventCompat.getActionMasked(event));
                    if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && listener != null) { // 按住-》松开
                        listener.onItemStartDrag(MenuFoodViewHolder.this);
                    }
                    else if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP && listener != null) // 按住-》松开
                       switchToNormalModle();

                    return true;
                }
            });
        }

        private void startShakeByPropertyAnim() {
            if(itemView == null)
                return;
            // Rotates the card by -3 and +3 degrees in turn at every tenth of the cycle, starting
            // and ending at 0, and repeats with each cycle reversed.
            PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                    Keyframe.ofFloat(0f, 0),
                    Keyframe.ofFloat(0.1f, -3),
                    Keyframe.ofFloat(0.2f, 3),
                    Keyframe.ofFloat(0.3f, -3),
                    Keyframe.ofFloat(0.4f, 3),
                    Keyframe.ofFloat(0.5f, -3),
                    Keyframe.ofFloat(0.6f, 3),
                    Keyframe.ofFloat(0.7f, -3),
                    Keyframe.ofFloat(0.8f, 3),
                    Keyframe.ofFloat(0.9f, -3),
                    Keyframe.ofFloat(1.0f, 0)
            );
            // Cancelling the old animator first keeps a reattached holder from running two shakes
            // at once.
            if(objectAnimator != null)
                objectAnimator.cancel();
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(itemView, rotationHolder);
            objectAnimator.setDuration(getDuaction());
            // The shake repeats without end and only stops through stopAnimation.
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);//反向执行
            objectAnimator.start();
        }

        /**
         * Does nothing if the card never shook. Cancelling leaves the view at whatever angle it
         * had reached, so the rotation is reset to 0 explicitly.
         */
        private void stopAnimation() {
            if(objectAnimator == null)
                return;
            objectAnimator.cancel();
            if(itemView.getAnimation() != null) {
                itemView.getAnimation().cancel();
            }
            itemView.clearAnimation();
            itemView.setRotation(0);
        }

        private int getDuaction() {

            return durction;
        }

        /**
         * Shared handler for every clickable view on the card, chosen by view id. The order of
         * checks matters: a holder with no position is ignored, any click in edit mode only leaves
         * edit mode, and rapid repeats flagged by TimeUtils.isFastClick are dropped.
         */
        @OnClick({R.id.ll_add ,R.id.img_bg ,R.id.tv_del_num,R.id.tv_add_num, R.id.tv_edit, R.id.ll_like, R.id.view_left, R.id.view_right})
        void itemClick(View view){
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if(isEditMode){ // 编辑模式
                switchToNormalModle();
                return;
            }
            if(TimeUtils.isFastClick())
                return;
            switch (view.getId()){
                // ll_add is the tile of add and PZ cards. A PZ card starts the PZ flow, an add
                // card asks to add a food under this card's id, and any other card does nothing.
                case R.id.ll_add:
                    if(listener != null){
                        if(mDataList.get(getAdapterPosition()).isPZType())
                            listener.onPZStart();
                        else if(mDataList.get(getAdapterPosition()).isAddType())
                        listener.onAddViewClick(mDataList.get(getAdapterPosition()).getId());
                    }
                    break;
                case R.id.img_bg:
                    if(listener != null)
                        listener.onShowDetail(imgBg, getAdapterPosition());
                    break;
                // Decrement runs only when at least one portion is selected, and both counters
                // drop together. The count text reads "N 份" while positive and a bare number at
                // zero. The row is updated directly rather than through notifyItemChanged.
                case R.id.tv_del_num:
                case R.id.view_left:
                    if(mDataList.get(getAdapterPosition()) != null){
                        if(mDataList.get(getAdapterPosition()).selectNum > 0) {
                            mDataList.get(getAdapterPosition()).selectNum --;
                            mDataList.get(getAdapterPosition()).changeSelectNum --;
                            if( mDataList.get(getAdapterPosition()).selectNum > 0)
                                tvSelectNum.setText(mDataList.get(getAdapterPosition()).selectNum + " 份");
                            else
                                tvSelectNum.setText(String.valueOf(mDataList.get(getAdapterPosition()).selectNum));
                            // After the count changes, the discount label is refreshed from the
                            // card and hidden when the card returns an empty string.
                            String discount = mDataList.get(getAdapterPosition()).getDisCountString();
                            if(!StringUtils.isEmpty(discount)) {
                                tvDiscount.setText(discount);
                                tvDiscount.setVisibility(View.VISIBLE);
                            }
                            else
                                tvDiscount.setVisibility(View.GONE);
                            if(listener != null)
                                listener.onShowError("已减菜一份");
                            // tvAddNum is passed as the anchor for both removals and additions,
                            // and canAnimator is true in both calls.
                            if(listener != null)
                                listener.onOrderBuy(mDataList.get(getAdapterPosition()), false, tvAddNum, true);
                        }
                    }
                    break;
                // Increment is refused with a message for unedited or off-sale foods. It is
                // refused silently when canAddFood returns false or when the card has no price.
                case R.id.tv_add_num:
                case R.id.view_right:
                    if(mDataList.get(getAdapterPosition()) == null)
                        return;

                    if(mDataList.get(getAdapterPosition()).isNoEditFood()){
                        if(listener != null)
                            listener.onShowError("该菜品未编辑 不支持点菜");
                        return;
                    }

                    if(mDataList.get(getAdapterPosition()).isUnSell()){
                        if(listener != null)
                            listener.onShowError("该菜品已下架 不支持点菜");
                        return;
                    }

                    if(listener!= null && !listener.canAddFood())
                        return;

                    if(!StringUtils.isEmpty(mDataList.get(getAdapterPosition()).price)) {
                        mDataList.get(getAdapterPosition()).selectNum++;
                        mDataList.get(getAdapterPosition()).changeSelectNum++;
                        // Unlike the decrement, the count text here is a bare number with no 份
                        // suffix.
                        tvSelectNum.setText(mDataList.get(getAdapterPosition()).selectNum + "");
                        if(listener != null)
                            listener.onShowError("已加菜一份");
                        if(listener != null)
                            listener.onOrderBuy(mDataList.get(getAdapterPosition()), true, tvAddNum, true);
                    }
                    break;
                // Opens the editor with every food in this card's category and this card's index
                // within that list.
                case R.id.tv_edit:
                    if(listener != null) {
                        MenuCard data = mDataList.get(getAdapterPosition());
                        ArrayList<MenuCard> list = getAllEditMenuCards(data);
                        int position = list.indexOf(data);
                        listener.onEditViewClick(list, position, imgBg);
                    }
                    break;
                // Like requests are refused with a message for unedited or off-sale foods.
                // Otherwise the food id and position are passed on.
                case R.id.ll_like:
                    if(listener != null) {
                        if (mDataList.get(getAdapterPosition()).isNoEditFood()) {
                            listener.onShowError("该菜品未编辑 不支持推推");
                            return;
                        }
                        if (mDataList.get(getAdapterPosition()).isUnSell()) {
                            listener.onShowError("该菜品已下架 不支持推推");
                            return;
                        }
                        listener.foodLikeClick(mDataList.get(getAdapterPosition()).getFoodId(), getAdapterPosition());
                    }
                    break;
            }

        }
    }

    /**
     * Holder for placeholder cards of foods not yet edited. It shows only the image, and a tap
     * opens the same editor as the edit icon on a full card.
     */
    public class NoEditViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_bg)
        ImageView imgBg;

        private ObjectAnimator objectAnimator;
        private int durction = 600;

        public NoEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MyLog.i("test", "onLongClick NoEditViewHolder");
                    isEditMode = true;
                    notifyItemRangeChanged(0, mDataList.size());
                    return false;
                }
            });
            // Unlike on the full card, a press starts a drag only in edit mode, and only a release
            // in edit mode is consumed.
            imgBg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    MyLog.i("test" , "OnTouch 1:" + MotionEventCompat.getActionMasked(event));
                    if(mDataList.get(getAdapterPosition()) == null)
                        return false;
                    MyLog.i("test", "OnTouch 2");
                    if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && isEditMode && listener != null) // 按住-》松开
                        listener.onItemStartDrag(NoEditViewHolder.this);
                    else if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP && isEditMode && listener != null) { // 按住-》松开
                        switchToNormalModle();
                        // After leaving edit mode, a copy of the release is sent to the image as
                        // ACTION_CANCEL, so the view ends its press state without treating the
                        // release as a click. The copy is recycled because it came from
                        // MotionEvent.obtain.
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        v.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                        return true;
                    }
                    MyLog.i("test", "OnTouch 3");

                    // Returns false except on release in edit mode, so the image otherwise also
                    // gets its own click and long-press handling.
                    return false;
                }
            });
        }

        /**
         * The same ±3 degree endless shake as on the full card.
         */
        private void startShakeByPropertyAnim() {
            if(itemView == null)
                return;
            PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                    Keyframe.ofFloat(0f, 0),
                    Keyframe.ofFloat(0.1f, -3),
                    Keyframe.ofFloat(0.2f, 3),
                    Keyframe.ofFloat(0.3f, -3),
                    Keyframe.ofFloat(0.4f, 3),
                    Keyframe.ofFloat(0.5f, -3),
                    Keyframe.ofFloat(0.6f, 3),
                    Keyframe.ofFloat(0.7f, -3),
                    Keyframe.ofFloat(0.8f, 3),
                    Keyframe.ofFloat(0.9f, -3),
                    Keyframe.ofFloat(1.0f, 0)
            );
            if(objectAnimator != null)
                objectAnimator.cancel();
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(itemView, rotationHolder);
            objectAnimator.setDuration(getDuaction());
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);//反向执行
            objectAnimator.start();
        }

        private int getDuaction() {

            return durction;
        }

        private void stopAnimation() {
            if(objectAnimator == null)
                return;
            objectAnimator.cancel();
            if(itemView.getAnimation() != null) {
                itemView.getAnimation().cancel();
            }
            itemView.clearAnimation();
            itemView.setRotation(0);
        }

        /**
         * A tap while editing only leaves edit mode. Otherwise, once past the fast-click filter,
         * it opens the editor for this card's category.
         */
        @OnClick({R.id.img_bg})
        void itemClick(){
            MyLog.i("test", "Onclick :" + isEditMode);
            if(isEditMode) { // 编辑模式
                switchToNormalModle();
                return;
            }
            if(TimeUtils.isFastClick())
                return;
            if(listener != null) {
                MenuCard data = mDataList.get(getAdapterPosition());
                ArrayList<MenuCard> list = getAllEditMenuCards(data);
                int position = list.indexOf(data);
                listener.onEditViewClick(list, position, imgBg);
            }
        }
    }

    /**
     * Collects isAddType 0 cards whose pmsCategoryVo.categoryId equals that of currentCard, in
     * list order. indexOf on the result finds currentCard only when it is such a card and gives -1
     * otherwise. currentCard's category and category id, and the category of every isAddType 0
     * card, must be non-null, or this line throws.
     */
    public ArrayList<MenuCard> getAllEditMenuCards(MenuCard currentCard){
        ArrayList<MenuCard> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i).isAddType == 0) {
                if(currentCard.pmsCategoryVo.categoryId.equals( mDataList.get(i).pmsCategoryVo.categoryId)) {
                    list.add(mDataList.get(i));
                }
            }
        }
        return list;
    }

    /**
     * Any viewType other than Normal or NoEdit inflates a title row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if( viewType == ViewType_Normal) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_foodcard2, parent, false);

            viewHolder = new MenuFoodViewHolder(view);
        }
        else if(viewType == ViewType_NoEdit){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_foodcard2_noedit, parent, false);
            viewHolder = new NoEditViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_foodcard_title2, parent, false);
            viewHolder = new MenuTitleViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * The shake state is applied when a card is attached: it shakes if edit mode is on and stops
     * if it is off. Titles never shake.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(isEditMode) {
            if (holder instanceof MenuFoodViewHolder) {
                ((MenuFoodViewHolder) holder).startShakeByPropertyAnim();
            }
            else if (holder instanceof NoEditViewHolder) {
                ((NoEditViewHolder) holder).startShakeByPropertyAnim();
            }
        } else {
            if (holder instanceof MenuFoodViewHolder) {
                ((MenuFoodViewHolder) holder).stopAnimation();
            }
            else if (holder instanceof NoEditViewHolder) {
                ((NoEditViewHolder) holder).stopAnimation();
            }
        }

    }

    /**
     * Adds each given card's selectNum to the first adapter card with the same foodId, so calling
     * it twice doubles the counts. Example: an adapter card with 1 selected and an incoming card
     * with 2 ends at 3. Incoming cards with no match are ignored, and changeSelectNum is not
     * touched.
     */
    public void initSelectFoods(ArrayList<MenuCard> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < mDataList.size(); j++) {
                if(StringUtils.equals(mDataList.get(j).getFoodId() , list.get(i).getFoodId())) {
                    mDataList.get(j).selectNum += list.get(i).selectNum;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rows are recycled, so each branch sets the visibility of the views it relies on. The title
     * branch tests the view type, while the other two test the holder class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuCard data = mDataList.get(position);
        if(getItemViewType(position) == ViewType_Title){ //Title
            MenuTitleViewHolder titleViewHolder = (MenuTitleViewHolder) holder;
            // The top and pen icons appear only on the owner's menu and only for titles with an
            // id. imgDel's visibility is not set here.
            titleViewHolder.tvtitle.setText(data.getType());
            if(isMine){
                if(!StringUtils.isEmpty(data.getId())) { // 无id的分类不显示置顶和编辑图标
                    titleViewHolder.img_top.setVisibility(View.VISIBLE);
                    titleViewHolder.imgPen.setVisibility(View.VISIBLE);
                } else {
                    titleViewHolder.img_top.setVisibility(View.GONE);
                    titleViewHolder.imgPen.setVisibility(View.GONE);
                }
            }
            else
            {
                titleViewHolder.img_top.setVisibility(View.GONE);
                titleViewHolder.imgPen.setVisibility(View.GONE);
            }

        }
        else if(holder instanceof NoEditViewHolder){
            NoEditViewHolder viewHolder = (NoEditViewHolder) holder;

            // Loads the icon with an image-resize query (width 300) appended and caches the source
            // on disk. No error image is set here.
            Glide.with(viewHolder.imgBg.getContext())
                    .load(data.icon + "?x-oss-process=image/resize,w_300,limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(viewHolder.imgBg);

        }
        else{

            MenuFoodViewHolder viewHolder = (MenuFoodViewHolder) holder;

            // An empty card keeps its grid cell but draws nothing, because INVISIBLE still takes
            // up space.
            if(data.isEmptyType()) // 显示占位
                viewHolder.cvRoot.setVisibility(View.INVISIBLE);
            else if(data.isAddType()){// 显示添加
                viewHolder.llBuy.setVisibility(View.GONE);
                MyLog.i("testFirst", "显示添加新菜品");
                viewHolder.imgBg.setVisibility(View.VISIBLE);
                // An add card shows its icon when it has one, and otherwise the upload
                // placeholder.
                if(!StringUtils.isEmpty(data.icon)){
                    Glide.with(viewHolder.imgBg.getContext())
                            .load(data.icon + "?x-oss-process=image/resize,w_300,limit_0")
                            .asBitmap()
                            .error(R.drawable.ic_launcher)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(viewHolder.imgBg);
                }
                else
                    viewHolder.imgBg.setImageResource(R.mipmap.icon_upload_new_menu);

                viewHolder.tvEdit.setVisibility(View.GONE);
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.cvRoot.setVisibility(View.VISIBLE);
                viewHolder.llAdd.setVisibility(View.VISIBLE);
                viewHolder.selectView.setVisibility(View.GONE);
                viewHolder.tvAdd.setText("私家菜谱准备中");
                viewHolder.llTouch.setVisibility(View.GONE);
                viewHolder.tvAddImg.setVisibility(View.VISIBLE);
            } else  if(data.isPZType()){// 显示拼桌
                viewHolder.imgBg.setVisibility(View.GONE);
                viewHolder.tvEdit.setVisibility(View.GONE);
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.cvRoot.setVisibility(View.VISIBLE);
                viewHolder.llAdd.setVisibility(View.VISIBLE);
                viewHolder.selectView.setVisibility(View.GONE);
                viewHolder.tvAdd.setText(" 在TA家拼桌");
                viewHolder.llTouch.setVisibility(View.GONE);
                viewHolder.llBuy.setVisibility(View.VISIBLE);
                viewHolder.tvAddImg.setVisibility(View.VISIBLE);

            }else if(data.isOtherEmptyType()){ // 其他家菜单没有时显示的提示

                viewHolder.tvAddImg.setVisibility(View.GONE);
                viewHolder.imgBg.setVisibility(View.GONE);
                viewHolder.tvEdit.setVisibility(View.GONE);
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.cvRoot.setVisibility(View.VISIBLE);
                viewHolder.llAdd.setVisibility(View.VISIBLE);
                viewHolder.selectView.setVisibility(View.GONE);
                viewHolder.llTouch.setVisibility(View.GONE);
                viewHolder.tvAdd.setText("TA家菜谱筹备中");
                viewHolder.llBuy.setVisibility(View.GONE);
            }
            else{

                viewHolder.imgBg.setVisibility(View.VISIBLE);
                viewHolder.llContent.setVisibility(View.VISIBLE);
                viewHolder.cvRoot.setVisibility(View.VISIBLE);
                viewHolder.llAdd.setVisibility(View.GONE);
                viewHolder.llBuy.setVisibility(View.GONE);
                Glide.with(viewHolder.imgBg.getContext())
                        .load(data.icon + "?x-oss-process=image/resize,w_300,limit_0")
                        .asBitmap()
                        .error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(viewHolder.imgBg);

                // The 26 dp corner radius is converted to pixels for the rounded image.
                viewHolder.imgBg.setCornerRadius(DisplayUtil.dip2px(26));
                if(!StringUtils.isEmpty(data.title))
                    viewHolder.tvTitle.setText(data.title);
                else
                    viewHolder.tvTitle.setText("");

                // The like count is shown only when it is above zero and the card allows likes to
                // be shown. The final visibility comes from isShowFoodLike.
                if(data.getLikeNum() > 0) {
                    viewHolder.tvLikeNum.setVisibility(View.VISIBLE);
                    viewHolder.tvLikeNum.setText(""+data.getLikeNum());
                    viewHolder.tvLikeNum.setVisibility(data.isShowFoodLike() ? View.VISIBLE : View.GONE);
                }
                else
                    viewHolder.tvLikeNum.setVisibility(View.GONE);

                viewHolder.tvPrice.setText("¥" + Utils.subZeroAndDot(data.price));
                // canBuy decides only whether the llTouch area appears; llBuy is hidden either
                // way.
                if(canBuy){
                    viewHolder.llBuy.setVisibility(View.GONE);
                    viewHolder.llTouch.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.llBuy.setVisibility(View.GONE);
                    viewHolder.llTouch.setVisibility(View.GONE);
                }
                if(isMine)
                    viewHolder.tvEdit.setVisibility(View.VISIBLE);
                else
                    viewHolder.tvEdit.setVisibility(View.GONE);


                // Shows the raw selectNum, so a card at zero reads "0".
                viewHolder.tvSelectNum.setText(data.selectNum+"");

            }




        }
    }

    /**
     * Holder for category title rows. The title text, pen and background share itemClick, while
     * the top and delete icons have their own handlers.
     */
    public class MenuTitleViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvtitle;
        @BindView(R.id.img_top)
        View img_top;
        @BindView(R.id.img_pen)
        View imgPen;
        @BindView(R.id.img_del)
        View imgDel;


        public MenuTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This long-click listener returns false and consumes nothing, and no drag ever starts
            // from a title row.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        }



        /**
         * The fast-click filter and the listener check run before the edit-mode test, so with no
         * listener a tap in edit mode does not leave edit mode. Otherwise it asks the listener to
         * edit the title with the card's id, tag and position.
         */
        @OnClick({R.id.tv_title, R.id.img_pen, R.id.ll_title_bg})
        void itemClick(){
            if(!TimeUtils.isFastClick()) {
                if(listener != null){
                    if(isEditMode) { // 编辑模式
                        switchToNormalModle();
                        return;
                    }
                    listener.onTitleEdit(mDataList.get(getAdapterPosition()).getId(), mDataList.get(getAdapterPosition()).tag, getAdapterPosition());
                }
            }
        }

        /**
         * The top and delete handlers do not check edit mode, so they act even while cards are
         * shaking.
         */
        @OnClick({R.id.img_top})
        void itemTopClick(){
            if(!TimeUtils.isFastClick()) {
                if(listener != null){
                    listener.onTopMenuTag(mDataList.get(getAdapterPosition()), getAdapterPosition());
                }
            }
        }

        @OnClick({R.id.img_del})
        void itemDelClick(){
            if(!TimeUtils.isFastClick()) {
                if(listener != null){
                    listener.onDelMenuTag(mDataList.get(getAdapterPosition()), getAdapterPosition());
                }
            }
        }
    }
}
