/*
 * Shows a grid of MenuCard entries and lets the user order portions of each dish. getItemViewType
 * sorts each card into a title row (isAddType 5), a not-yet-edited row (isNoEditFood) or a normal
 * food row. onCreateViewHolder inflates the matching layout and onBindViewHolder fills it, while
 * getSpanSize gives titles three spans. Click handlers in the view holders change selectNum on the
 * cards in mDataList and report to the itemClickListener; getSelectMenuCard, getSelectFoodJson and
 * initSelectFoods read or restore those counts. canBuy and isMine, set by setMineAndBuy, decide
 * whether a food row shows the buy controls or the edit label.
 */
package com.calnoria.chating.view.adapter.menu;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MenuGraidCardAdapter2 extends BaseAdapter<MenuCard> {

    /**
     * Read only in onBindViewHolder; setMineAndBuy does not refresh rows, so set both before the
     * data is shown or refresh afterwards.
     */
    public boolean canBuy;
    public boolean isMine;

    public void setMineAndBuy(boolean isMine, boolean canBuy) {
        this.isMine = isMine;
        this.canBuy = canBuy;
    }

    /**
     * Appends three cards with isAddType 2 and no other data, but only when the list already has
     * items. For example, 5 cards become 8, while an empty or null list is left alone.
     * getAllMenuCard skips these cards because their isAddType is not 0.
     */
    public void addEmptyView() {
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            MenuCard menuCard = new MenuCard();
            menuCard.isAddType = 2;
            mDataList.add(menuCard);
        }
        notifyDataSetChanged();
    }


    /**
     * Callbacks the holders use; listener may be null, and every call site checks for that first.
     */
    public interface itemClickListener {
        void onAddViewClick();

        void onPZStart();

        void foodLikeClick(String foodId, int position, RecyclerView.ViewHolder target);

        void onOrderBuy(MenuCard card, boolean isAdd, ImageView anchor);

        void onShowError(String msg);

        void onShowDetail(ArrayList<MenuCard> cards, MenuCard card, ImageView imgBg, int position);

        void onEditViewClick(ArrayList<MenuCard> cards, int position, ImageView imgBg);

        /**
         * Asked before a portion is added; false cancels the add with no error message, and a null
         * listener lets the add proceed.
         */
        boolean canAddFood();
    }

    itemClickListener listener;

    public void setitemClickListener(itemClickListener listener) {
        this.listener = listener;
    }

    /**
     * These values are what getItemViewType returns and onCreateViewHolder compares;
     * ViewType_NoComple selects NoEditViewHolder.
     */
    public final int ViewType_Normal = 0;
    public final int ViewType_Title = 1;
    public final int ViewType_NoComple = 2;


    /**
     * The title test runs first, so a card with isAddType 5 becomes a title even if isNoEditFood
     * is also true.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position).isAddType == 5) {
            return ViewType_Title;
        }
        if (mDataList.get(position).isNoEditFood()) {
            return ViewType_NoComple;
        }
        return ViewType_Normal;
    }

    /**
     * Returns 3 for title rows and 1 for all others. A grid's span-size lookup can call this so
     * that a title fills three columns.
     */
    public int getSpanSize(int position) {
        if (getItemViewType(position) == ViewType_Title) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Also refreshes when mDataList is null, leaving the adapter with nothing to show.
     */
    public void clearAll() {
        if (mDataList != null) {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Copies only selectNum onto the first card with the same foodId and refreshes that one row;
     * if no card matches, nothing changes.
     */
    public void changeNum(MenuCard menuCard) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (StringUtils.equals(mDataList.get(i).getFoodId(), menuCard.getFoodId())) {
                mDataList.get(i).selectNum = menuCard.selectNum;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * position must be a valid index into mDataList; adds one to the like count and rebinds the
     * row.
     */
    public void foodLikeSuccess(int adapterPosition) {
        mDataList.get(adapterPosition).setLikeNum(mDataList.get(adapterPosition).getLikeNum() + 1);
        notifyItemChanged(adapterPosition);
    }

    /**
     * List.set replaces the card, so dragItemsPosition must be below the current size or
     * IndexOutOfBoundsException is thrown.
     */
    public void changeItem(MenuCard menuCard, int dragItemsPosition) {
        mDataList.set(dragItemsPosition, menuCard);
        notifyItemChanged(dragItemsPosition);
    }

    /**
     * Skips null entries and then rebinds every row, so all selection highlights and "份" labels
     * reset to 0.
     */
    public void clearSelectNum() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && mDataList.get(i).selectNum > 0) {
                mDataList.get(i).selectNum = 0;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the same card objects held in mDataList, in list order, so changes made to them show
     * up in the adapter.
     */
    public ArrayList<MenuCard> getSelectMenuCard() {
        ArrayList<MenuCard> result = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).selectNum > 0) {
                result.add(mDataList.get(i));
            }
        }
        return result;
    }

    //获取已选择的json
    public String getSelectFoodJson() {
        // Builds one map per card with selectNum above 0. For example, cards a with 2 and b with 0
        // give a single entry with food_id a and num 2. fastjson then writes the list out, and no
        // selection gives "[]".
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).selectNum > 0) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("food_id", mDataList.get(i).getFoodId());
                map.put("num", mDataList.get(i).selectNum);
                result.add(map);
            }
        }
        return JSON.toJSONString(result);
    }

    /**
     * Keeps only isAddType 0 cards, which drops titles (5), padding cards (2) and other special
     * cards. onShowDetail gets this list as the set of dishes to page through.
     */
    public ArrayList<MenuCard> getAllMenuCard() {
        ArrayList<MenuCard> result = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isAddType == 0) {
                result.add(mDataList.get(i));
            }
        }
        return result;
    }

    /**
     * For each ordered food, the first card with the same foodId takes its selectNum. Ordered
     * foods with no matching card are ignored, and cards that are not in the order keep their
     * current counts rather than being reset.
     */
    public void initSelectFoods(ArrayList<MenuCard> orderFoods) {
        for (int i = 0; i < orderFoods.size(); i++) {
            for (int j = 0; j < mDataList.size(); j++) {
                if (StringUtils.equals(mDataList.get(j).getFoodId(), orderFoods.get(i).getFoodId())) {
                    mDataList.get(j).selectNum = orderFoods.get(i).selectNum;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the first card whose foodId matches and adds one portion only if that card has a
     * price, telling the listener with a null anchor view. It returns 0 both when there is no
     * match and when the match is at index 0. The row is refreshed even if no portion was added.
     */
    public int selectFoodIds(String foodId) {
        int position = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getFoodId(), foodId)) {
                position = i;
                break;
            }
        }
        MyLog.i("test", "foodId position:" + position);
        if (position == -1) {
            return 0;
        }
        if (!StringUtils.isEmpty(mDataList.get(position).price)) {
            mDataList.get(position).selectNum = mDataList.get(position).selectNum + 1;
            if (listener != null) {
                listener.onOrderBuy(mDataList.get(position), true, null);
            }
        }
        notifyItemChanged(position);
        return position;
    }


    /**
     * Used for normal dishes and for the add, group-table, other-empty and empty placeholder
     * cards; onBindViewHolder switches between them by changing which views are visible.
     */
    public class MenuFoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.ll_touch)
        View llTouch;
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_like_num)
        NumPeopleTextView tvLikeNum;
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
        TextView tvEdit;
        @BindView(R.id.tv_add_num)
        ImageView tvAddNum;
        @BindView(R.id.tv_select_num)
        TextView tvSelectNum;
        @BindView(R.id.cv_root)
        CardView cvRoot;
        @BindView(R.id.select_view)
        View selectView;
        @BindView(R.id.tv_add_img)
        TextView tvAddImg;
        @BindView(R.id.tv_add)
        TextView tvAdd;


        public MenuFoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Updates the like count and label directly, with no notifyItemChanged call. It must be
         * called while the holder still has an adapter position, because get(-1) would throw.
         */
        public void addFoodLikeSuccess() {

            mDataList.get(getAdapterPosition()).setLikeNum(mDataList.get(getAdapterPosition()).getLikeNum() + 1);
            tvLikeNum.setNumber(mDataList.get(getAdapterPosition()).getLikeNum(), "人推");
        }

        /**
         * The ids listed here match the eight listeners in the binding class; all of them arrive
         * in this one method and are told apart by view id.
         */
        @OnClick({R.id.ll_add, R.id.img_bg, R.id.tv_edit, R.id.view_left, R.id.tv_del_num, R.id.view_right, R.id.tv_add_num, R.id.tv_like_num})
        void itemClick(View view) {
            // A click can arrive after the item was removed or before layout, when the position is
            // NO_POSITION (-1); returning early avoids calling get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                // Unedited or off-sale dishes only trigger onShowError. Otherwise foodLikeClick
                // gets getId(), not getFoodId(), along with this holder, whose addFoodLikeSuccess
                // can then update the row.
                case R.id.tv_like_num:
                    if (listener != null) {
                        if (mDataList.get(getAdapterPosition()).isNoEditFood()) {
                            listener.onShowError("该菜品未编辑 不支持推推");
                        } else if (mDataList.get(getAdapterPosition()).isUnSell()) {
                            listener.onShowError("该菜品已下架 不支持推推");
                        } else {
                            listener.foodLikeClick(mDataList.get(getAdapterPosition()).getId(), getAdapterPosition(), this);
                        }
                    }
                    break;
                // The clicked card is placed in the list returned by getNeedEditMenuCards, and pos
                // is its index there.
                case R.id.tv_edit:
                    if (listener != null && listener != null) {
                        MenuCard curMenuCard = mDataList.get(getAdapterPosition());
                        ArrayList<MenuCard> menuCards = getNeedEditMenuCards(curMenuCard);
                        int pos = menuCards.indexOf(curMenuCard);
                        listener.onEditViewClick(menuCards, pos, imgBg);
                    }
                    break;
                // The card's own canBuy(), not the adapter's canBuy field, decides between the
                // detail view and the edit flow.
                case R.id.img_bg:
                    if (mDataList.get(getAdapterPosition()).canBuy()) {
                        if (listener != null)
                            listener.onShowDetail(getAllMenuCard(), mDataList.get(getAdapterPosition()), imgBg, getAdapterPosition());
                    } else {
                        if (listener != null) {
                            MenuCard curMenuCard = mDataList.get(getAdapterPosition());
                            ArrayList<MenuCard> menuCards = getNeedEditMenuCards(curMenuCard);
                            int pos = menuCards.indexOf(curMenuCard);
                            listener.onEditViewClick(menuCards, pos, imgBg);
                        }
                    }
                    break;
                // Group-table cards start onPZStart and add cards start onAddViewClick; a click on
                // any other kind of card does nothing.
                case R.id.ll_add:
                    if (listener != null) {
                        if (mDataList.get(getAdapterPosition()).isPZType()) {
                            listener.onPZStart();
                        } else if (mDataList.get(getAdapterPosition()).isAddType()) {
                            listener.onAddViewClick();
                        }
                    }
                    break;
                // Checks run in order: unedited, off-sale, listener refusal, no price. Only a dish
                // that passes all four gains a portion, e.g. selectNum 2 becomes 3 with the label
                // "3 份". The views are updated directly instead of rebinding the row.
                case R.id.tv_add_num:
                case R.id.view_right:
                    if (mDataList.get(getAdapterPosition()).isNoEditFood()) {
                        if (listener != null)
                            listener.onShowError("该菜品未编辑 不支持点菜");
                        return;
                    }
                    if (mDataList.get(getAdapterPosition()).isUnSell()) {
                        if (listener != null)
                            listener.onShowError("该菜品已下架 不支持点菜");
                        return;
                    }
                    if (listener != null && !listener.canAddFood()) {
                        return;
                    }

                    if (!StringUtils.isEmpty(mDataList.get(getAdapterPosition()).price)) {
                        mDataList.get(getAdapterPosition()).selectNum = mDataList.get(getAdapterPosition()).selectNum + 1;
                        tvSelectNum.setText(mDataList.get(getAdapterPosition()).selectNum + " 份");
                        selectView.setVisibility(mDataList.get(getAdapterPosition()).selectNum > 0 ? View.VISIBLE : View.GONE);
                        if (listener != null) {
                            listener.onOrderBuy(mDataList.get(getAdapterPosition()), true, tvAddNum);
                        }
                        // The discount text is read again after the count changes and hidden when
                        // it is empty.
                        String discString = mDataList.get(getAdapterPosition()).getDisCountString();
                        if (!StringUtils.isEmpty(discString)) {
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(discString);
                        } else {
                            tvDiscount.setVisibility(View.GONE);
                        }
                    }
                    break;
                // No canAddFood check is made here. The count is lowered only when it is above 0,
                // so it never goes negative. Going from 1 to 0 shows a bare "0" and hides
                // selectView, as onBindViewHolder does.
                case R.id.tv_del_num:
                case R.id.view_left:
                    if (mDataList.get(getAdapterPosition()).isNoEditFood()) {
                        if (listener != null)
                            listener.onShowError("该菜品未编辑 不支持点菜");
                        return;
                    }
                    if (mDataList.get(getAdapterPosition()).isUnSell()) {
                        if (listener != null)
                            listener.onShowError("该菜品已下架 不支持点菜");
                        return;
                    }

                    if (mDataList.get(getAdapterPosition()).selectNum > 0) {
                        mDataList.get(getAdapterPosition()).selectNum = mDataList.get(getAdapterPosition()).selectNum - 1;
                        if (mDataList.get(getAdapterPosition()).selectNum > 0) {
                            tvSelectNum.setText(mDataList.get(getAdapterPosition()).selectNum + " 份");
                        } else {
                            tvSelectNum.setText(String.valueOf(mDataList.get(getAdapterPosition()).selectNum));
                        }
                        selectView.setVisibility(mDataList.get(getAdapterPosition()).selectNum > 0 ? View.VISIBLE : View.GONE);
                        if (listener != null) {
                            listener.onOrderBuy(mDataList.get(getAdapterPosition()), false, tvAddNum);
                        }
                        String discString = mDataList.get(getAdapterPosition()).getDisCountString();
                        if (!StringUtils.isEmpty(discString)) {
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(discString);
                        } else {
                            tvDiscount.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }


    public class MenuTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvtitle;

        public MenuTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /*无编辑*/
    public class NoEditViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for a dish that has not been edited yet; it shows only the cover image, and a tap
         * opens the edit flow.
         */
        @BindView(R.id.img_bg)
        ImageView imgBg;

        public NoEditViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.img_bg)
        void itemClick() {
            // Besides the binding's debouncing, the click is also dropped whenever
            // TimeUtils.isFastClick() returns true.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                MenuCard curMenuCard = mDataList.get(getAdapterPosition());
                ArrayList<MenuCard> menuCards = getNeedEditMenuCards(curMenuCard);
                int pos = menuCards.indexOf(curMenuCard);
                listener.onEditViewClick(menuCards, pos, imgBg);
            }
        }

    }

    /**
     * Collects every isAddType 0 card that is not edited yet, in list order. An edited clicked
     * card is put in front of them. For example, with A edited and B, C unedited: clicking A gives
     * [A, B, C] and pos 0, and clicking C gives [B, C] and pos 1. An unedited clicked card whose
     * isAddType is not 0 is left out, so indexOf gives -1.
     */
    public ArrayList<MenuCard> getNeedEditMenuCards(MenuCard clickMenuCard) {
        ArrayList<MenuCard> menuCards = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isAddType == 0 && mDataList.get(i).isNoEditFood()) {
                menuCards.add(mDataList.get(i));
            }
        }
        if (!clickMenuCard.isNoEditFood()) {
            menuCards.add(0, clickMenuCard);
        }
        return menuCards;
    }

    /**
     * Any viewType other than 0 or 2 falls through to the title layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType_Normal) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_menu_foodcard2, parent, false);
            return new MenuFoodViewHolder(view);
        } else if (viewType == ViewType_NoComple) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_menu_foodcard2_noedit, parent, false);
            return new NoEditViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_menu_foodcard_title2, parent, false);
        return new MenuTitleViewHolder(view);
    }

    /**
     * Titles return right after setting their text. The no-edit case is then found with
     * instanceof, which matches the holder that onCreateViewHolder built for ViewType_NoComple.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuCard menuCard = mDataList.get(position);
        int type = getItemViewType(position);
        if (type == ViewType_Title) {
            ((MenuTitleViewHolder) holder).tvtitle.setText(menuCard.getType());
            return;
        }
        if (holder instanceof NoEditViewHolder) {
            NoEditViewHolder noEditViewHolder = (NoEditViewHolder) holder;
            // Appends a resize query to the cover URL that asks the image service for a
            // 300-pixel-wide image. If loading fails, the launcher icon is shown, and the original
            // download is cached on disk.
            Glide.with(noEditViewHolder.imgBg.getContext())
                    .load(menuCard.getCoverUrl() + "?x-oss-process=image/resize,w_300,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(noEditViewHolder.imgBg);
        } else {
            MenuFoodViewHolder foodViewHolder = (MenuFoodViewHolder) holder;
            // INVISIBLE keeps the card's grid cell while hiding it; the other branches must set
            // cvRoot back to VISIBLE because holders are reused.
            if (menuCard.isEmptyType()) {
                foodViewHolder.cvRoot.setVisibility(View.INVISIBLE);
            } else {
                // Each branch sets every view it toggles because a reused holder keeps the
                // visibility left by its previous card.
                if (menuCard.isAddType()) {
                    MyLog.i("testFirst", "显示添加新菜品");
                    foodViewHolder.imgBg.setVisibility(View.GONE);
                    foodViewHolder.tvEdit.setVisibility(View.GONE);
                    foodViewHolder.llContent.setVisibility(View.GONE);
                    foodViewHolder.llTouch.setVisibility(View.GONE);
                    foodViewHolder.cvRoot.setVisibility(View.VISIBLE);
                    foodViewHolder.llAdd.setVisibility(View.VISIBLE);
                    foodViewHolder.selectView.setVisibility(View.GONE);
                    foodViewHolder.tvAdd.setText("私家菜谱准备中");
                    foodViewHolder.tvAddImg.setVisibility(View.VISIBLE);
                } else if (menuCard.isPZType()) {
                    foodViewHolder.imgBg.setVisibility(View.GONE);
                    foodViewHolder.tvEdit.setVisibility(View.GONE);
                    foodViewHolder.llContent.setVisibility(View.GONE);
                    foodViewHolder.llTouch.setVisibility(View.GONE);
                    foodViewHolder.cvRoot.setVisibility(View.VISIBLE);
                    foodViewHolder.llAdd.setVisibility(View.VISIBLE);
                    foodViewHolder.selectView.setVisibility(View.GONE);
                    foodViewHolder.tvAdd.setText("发起拼桌");
                    foodViewHolder.tvAddImg.setVisibility(View.VISIBLE);
                } else if (menuCard.isOtherEmptyType()) {
                    foodViewHolder.tvAddImg.setVisibility(View.GONE);
                    foodViewHolder.imgBg.setVisibility(View.GONE);
                    foodViewHolder.tvEdit.setVisibility(View.GONE);
                    foodViewHolder.llContent.setVisibility(View.GONE);
                    foodViewHolder.cvRoot.setVisibility(View.VISIBLE);
                    foodViewHolder.llAdd.setVisibility(View.VISIBLE);
                    foodViewHolder.llTouch.setVisibility(View.GONE);
                    foodViewHolder.selectView.setVisibility(View.GONE);
                    foodViewHolder.tvAdd.setText("TA家菜谱筹备中");
                } else {
                    foodViewHolder.imgBg.setVisibility(View.VISIBLE);
                    foodViewHolder.llContent.setVisibility(View.VISIBLE);
                    foodViewHolder.cvRoot.setVisibility(View.VISIBLE);
                    foodViewHolder.llAdd.setVisibility(View.GONE);
                    foodViewHolder.selectView.setVisibility(menuCard.selectNum > 0 ? View.VISIBLE : View.GONE);

                    Glide.with(foodViewHolder.imgBg.getContext())
                            .load(menuCard.getCoverUrl() + "?x-oss-process=image/resize,w_300,limit_0")
                            .asBitmap()
                            .error(R.drawable.ic_launcher)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(foodViewHolder.imgBg);
                    if (!StringUtils.isEmpty(menuCard.title)) {
                        foodViewHolder.tvTitle.setText(menuCard.title);
                    } else {
                        foodViewHolder.tvTitle.setText("");
                    }

                    // A positive count shows the number with the "人推" suffix; zero shows only "推".
                    if (menuCard.getLikeNum() > 0)
                        foodViewHolder.tvLikeNum.setNumber(menuCard.getLikeNum(), "人推");
                    else
                        foodViewHolder.tvLikeNum.setText("推");
                    foodViewHolder.tvLikeNum.setVisibility(menuCard.isShowFoodLike() ? View.VISIBLE : View.GONE);
                    // A card without a price hides both the price and the discount. Otherwise the
                    // price is shown with a ¥ prefix after Utils.subZeroAndDot formats it.
                    if (!StringUtils.isEmpty(menuCard.price)) {
                        foodViewHolder.tvPrice.setVisibility(View.VISIBLE);
                        String discString = menuCard.getDisCountString();
                        if (!StringUtils.isEmpty(discString)) {
                            foodViewHolder.tvDiscount.setVisibility(View.VISIBLE);
                            foodViewHolder.tvDiscount.setText(discString);
                        } else {
                            foodViewHolder.tvDiscount.setVisibility(View.GONE);
                        }
                        foodViewHolder.tvPrice.setText("¥" + Utils.subZeroAndDot(menuCard.price));
                    } else {
                        foodViewHolder.tvPrice.setVisibility(View.GONE);
                        foodViewHolder.tvDiscount.setVisibility(View.GONE);
                    }

                    // The adapter-level canBuy shows or hides the buy controls and the touch area
                    // for every food row together.
                    if (canBuy) {
                        foodViewHolder.llBuy.setVisibility(View.VISIBLE);
                        foodViewHolder.llTouch.setVisibility(View.VISIBLE);
                    } else {
                        foodViewHolder.llBuy.setVisibility(View.GONE);
                        foodViewHolder.llTouch.setVisibility(View.GONE);
                    }
                    // llBuy is visible exactly when canBuy is true, so the edit label appears only
                    // when isMine is true and canBuy is false.
                    if (isMine) {
                        if (foodViewHolder.llBuy.getVisibility() == View.VISIBLE) {
                            foodViewHolder.tvEdit.setVisibility(View.GONE);
                        } else {
                            foodViewHolder.tvEdit.setVisibility(View.VISIBLE);
                        }
                    } else {
                        foodViewHolder.tvEdit.setVisibility(View.GONE);
                    }


                    // Matches the click handlers: "N 份" for a positive count and a bare number
                    // otherwise.
                    if (menuCard.selectNum > 0) {

                        foodViewHolder.tvSelectNum.setText(menuCard.selectNum + " 份");
                    } else {
                        foodViewHolder.tvSelectNum.setText("" + menuCard.selectNum);
                    }
                }
            }
        }
    }

}
