/*
 * Drives a RecyclerView of menu cards with three row kinds. Cards with isAddType 5 become title
 * rows, cards with 9 become titles with a switch image, and all others become food rows, whose
 * look onBindViewHolder picks from the card's own type checks. Cards live in mDataList, inherited
 * from BaseAdapter. Most public methods edit that list or the selection counts on its cards and
 * then refresh rows. Taps in a food row reach MenuFoodViewHolder.itemClick, which updates counts
 * and views in place and reports to the optional itemClickListener; the listener can also veto
 * adding a dish through canAddFood.
 */
package com.calnoria.chating.view.adapter.menu;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MenuGraidCardAdapter extends BaseAdapter<MenuCard> {
    /**
     * These values are returned by getItemViewType and must stay distinct.
     */
    public final int ViewType_Normal = 0;
    public final int ViewType_Title = 1;
    public final int ViewType_RepTitle = 2;

    /**
     * isMine is stored by setMineAndBuy. canBuy decides in onBindViewHolder whether an ordinary
     * food row shows llBuy and llTouch.
     */
    public boolean isMine;
    public boolean canBuy;
    /**
     * Starts true and is changed only through setCanEdit.
     */
    public boolean canEdit = true;

    /**
     * Combined with each card's isShowFoodLike: the like icon shows only when both are true.
     */
    private boolean showLike = true;

    /**
     * Optional, and every call site checks it for null. With no listener, taps still change the
     * counts, but nothing is reported.
     */
    itemClickListener listener;

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public void setitemClickListener(itemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the flags without refreshing, so rows that are already bound keep their old buy
     * controls until they are bound again.
     */
    public void setMineAndBuy(boolean isMine, boolean canBuy) {
        this.isMine = isMine;
        this.canBuy = canBuy;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Does nothing when the list is null or empty. Otherwise it appends three cards with isAddType
     * 2, which getItemViewType maps to food rows, and redraws all rows. Each call appends three
     * more.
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
     * Removes the row at position, plus each of the next three rows that is a food row, stopping
     * at the end of the list. Example: position 4 is a title, rows 5 and 6 are food and row 7 is a
     * title. The indexes become [6, 5, 4], and after removal row 7's title moves up to index 4.
     */
    public void delRepData(int position) {
        List<Integer> delIndexes = new ArrayList<>();
        delIndexes.add(position);
        // collect in descending order so removals don't shift the remaining indexes
        for (int i = position + 1; i < position + 4 && i < mDataList.size(); i++) {
            // getItemViewType is called for the existing rows among position+1 to position+3, so
            // those indexes are read from mDataList.
            if (getItemViewType(i) == ViewType_Normal) {
                delIndexes.add(0, i);
            }
        }
        for (int index = 0; index < delIndexes.size(); index++) {
            mDataList.remove((int) delIndexes.get(index));
        }
        notifyDataSetChanged();
    }


    /**
     * Only isAddType decides the kind: 5 gives ViewType_Title, 9 gives ViewType_RepTitle, and any
     * other value, including 0 and 2, gives ViewType_Normal.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position).isAddType == 5) {
            return ViewType_Title;
        } else if (mDataList.get(position).isAddType == 9) {
            return ViewType_RepTitle;
        } else {
            return ViewType_Normal;
        }
    }

    /**
     * Both title kinds return 3 and food rows return 1. With a span count of 3, a title fills a
     * whole line and three food cards share one.
     */
    public int getSpanSize(int position) {
        return (getItemViewType(position) == ViewType_Title || getItemViewType(position) == ViewType_RepTitle) ? 3 : 1;
    }


    /**
     * Safe on a null list, and it notifies even in that case.
     */
    public void clearAll() {
        if (mDataList != null) {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by getId using StringUtils.equals, which treats two nulls as equal. It copies
     * selectNum onto the first match only and redraws just that row; with no match nothing
     * changes.
     */
    public void changeNum(MenuCard card) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (StringUtils.equals(mDataList.get(i).getId(), card.getId())) {
                mDataList.get(i).selectNum = card.selectNum;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * pos must be a valid index. The card's addLikeNum changes the count, and the row is redrawn
     * so tvLikeNum shows it.
     */
    public void foodLikeSuccess(int pos) {
        mDataList.get(pos).addLikeNum();
        notifyItemChanged(pos);
    }

    public void noFoodLikeSuccess(int pos) {
        mDataList.get(pos).delLikeNum();
        notifyItemChanged(pos);
    }

    /**
     * Replaces the card object at position. List.set throws for an index outside the list.
     */
    public void changeItem(MenuCard menuCard, int position) {
        mDataList.set(position, menuCard);
        notifyItemChanged(position);
    }

    /**
     * Resets selectNum on every non-null card but leaves changeSelectNum untouched. A null list
     * returns without notifying.
     */
    public void clearSelectNum() {
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {

            if (mDataList.get(i) != null && mDataList.get(i).selectNum > 0) {
                mDataList.get(i).selectNum = 0;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selected card objects themselves, in list order, so changes made to them show up
     * in the adapter.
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

    /**
     * Collects cards whose changeSelectNum is not zero, negative values included. It serializes
     * them with fastjson as an array of objects, with food_id from getId and num from
     * changeSelectNum. Example: a card with id a tapped up twice and down once yields one entry
     * with num 1. With no changes it returns an empty string rather than an empty array.
     */
    public String getChangeSelectJson() {
        ArrayList<MenuCard> result = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).changeSelectNum == 0) {
                continue;
            }
            result.add(mDataList.get(i));
        }
        if (result.size() > 0) {
            List<Map<String, Object>> select = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                Map<String, Object> item = new ArrayMap<>();
                item.put("food_id", result.get(i).getId());
                item.put("num", result.get(i).changeSelectNum);
                select.add(item);
            }
            return JSON.toJSONString(select);
        }
        return "";
    }


    /**
     * Unlike getChangeSelectJson, food_id comes from getFoodId and num from selectNum, and only
     * cards with selectNum above 0 count. With nothing selected, the result is fastjson's empty
     * array text [] rather than an empty string.
     */
    public String getSelectFoodJson() {
        List<Map<String, Object>> select = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).selectNum > 0) {
                Map<String, Object> item = new ArrayMap<>();
                item.put("food_id", mDataList.get(i).getFoodId());
                item.put("num", mDataList.get(i).selectNum);
                select.add(item);
            }

        }
        return JSON.toJSONString(select);
    }


    /**
     * Keeps isAddType 0 only, so titles (5 and 9) and the cards added by addEmptyView (2) are left
     * out.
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
     * For each given food, copies its selectNum onto the first list card with the same getId;
     * foods with no match are ignored. It takes list size times selection size comparisons and
     * redraws all rows once at the end.
     */
    public void initSelectFoods(ArrayList<MenuCard> selectFoods) {
        for (int j = 0; j < selectFoods.size(); j++) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (StringUtils.equals(mDataList.get(i).getId(), selectFoods.get(j).getId())) {
                    mDataList.get(i).selectNum = selectFoods.get(j).selectNum;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Finds the first non-null card whose getId equals foodId. If that card has a non-empty price,
     * selectNum rises by 1 and the listener is told with a null add view; changeSelectNum is not
     * touched. The row is redrawn either way and its index is returned. When nothing matches, it
     * returns 0 and redraws nothing.
     */
    public int selectFoodIds(String foodId) {
        int index = -1;

        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) == null) {
                continue;
            }
            if (StringUtils.equals(mDataList.get(i).getId(), foodId)) {
                index = i;
                break;
            }
        }

        MyLog.i("test", "foodId position:" + index);

        if (index == -1) {
            return 0;
        }

        if (!StringUtils.isEmpty(mDataList.get(index).price)) {
            mDataList.get(index).selectNum++;
            if (listener != null) {
                listener.onOrderBuy(mDataList.get(index), true, null);
            }
        }
        notifyItemChanged(index);

        return index;
    }


    /**
     * Each kind inflates its own layout and holder. onBindViewHolder casts the holder back by the
     * same view type, so the mapping here and the one there must agree.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ViewType_Normal or ViewType_RepTitle gets the plain title layout.
        if (viewType == ViewType_Normal) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_foodcard, parent, false);
            return new MenuFoodViewHolder(view);
        } else if (viewType == ViewType_RepTitle) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rep_menu_title, parent, false);
            return new RepMenuTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_foodcard_title, parent, false);
            return new MenuTitleViewHolder(view);
        }
    }

    /**
     * Title rows only set their text: getType for plain titles and tag for rep titles. Food rows
     * take one layout branch from the card's type checks in this order: empty, add, PZ,
     * other-empty, not yet edited, then ordinary. A card matching several checks takes the first.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuCard menuCard = mDataList.get(position);

        if (getItemViewType(position) == ViewType_Title) {

            MenuTitleViewHolder menuTitleViewHolder = (MenuTitleViewHolder) holder;
            menuTitleViewHolder.tvtitle.setText(menuCard.getType());

        } else if (getItemViewType(position) == ViewType_RepTitle) {

            RepMenuTitleViewHolder menuTitleViewHolder = (RepMenuTitleViewHolder) holder;
            menuTitleViewHolder.tvtitle.setText(menuCard.tag);

        } else {

            MenuFoodViewHolder holderNormal = (MenuFoodViewHolder) holder;
            // Holders are recycled, so editLayout is hidden first and only the not-yet-edited
            // branch shows it again. Each branch likewise sets the visibility of the views it
            // relies on.
            holderNormal.editLayout.setVisibility(View.GONE);
            if (menuCard.isEmptyType()) {
                // INVISIBLE rather than GONE keeps the cell's size, so the grid keeps its slot
                // while showing nothing. The other children are left as they were, hidden inside
                // the card.
                holderNormal.cvRoot.setVisibility(View.INVISIBLE);
            } else if (menuCard.isAddType()) {

                MyLog.i("testFirst", "显示添加新菜品");

                // With a cover URL, the cover is loaded on a gray background. Without one, the
                // background is chosen by position, and only positions 0 to 3 set one.
                if (!StringUtils.isEmpty(menuCard.getCoverUrl())) {
                    holderNormal.imgBg.setVisibility(View.VISIBLE);
                    // The query string asks the OSS image service for a version 300 pixels wide.
                    // ic_launcher is shown if loading fails, and the source image is cached on
                    // disk.
                    Glide.with(holderNormal.imgBg.getContext())
                            .load(menuCard.getCoverUrlBg() + "?x-oss-process=image/resize,w_300,limit_0")
                            .asBitmap()
                            .error(R.drawable.ic_launcher)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holderNormal.imgBg);
                    holderNormal.imgBg.setCornerRadius(DisplayUtil.dip2px(26));

                    holderNormal.llAdd.setBackground(holderNormal.llAdd.getResources().getDrawable(R.drawable.shape_rect_gray10));
                } else {
                    holderNormal.imgBg.setVisibility(View.GONE);
                    holderNormal.llAdd.setBackground(holderNormal.llAdd.getResources().getDrawable(R.drawable.shape_rect_gray_stoke_10));
                    if (position == 0) {
                        holderNormal.rl_add_bg.setBackgroundResource(R.mipmap.bg_add_menu1);
                    } else if (position == 1) {
                        holderNormal.rl_add_bg.setBackgroundResource(R.mipmap.bg_add_menu2);
                    } else if (position == 2) {
                        holderNormal.rl_add_bg.setBackgroundResource(R.mipmap.bg_add_menu3);
                    } else if (position == 3) {
                        holderNormal.rl_add_bg.setBackgroundResource(R.mipmap.bg_add_menu4);
                    }
                }

                holderNormal.tvEdit.setVisibility(View.GONE);
                holderNormal.llContent.setVisibility(View.GONE);
                holderNormal.cvRoot.setVisibility(View.VISIBLE);
                holderNormal.llAdd.setVisibility(View.VISIBLE);
                holderNormal.selectView.setVisibility(View.GONE);
                holderNormal.tvAdd.setText("私家菜谱准备中");
                holderNormal.llTouch.setVisibility(View.GONE);
                holderNormal.tvAddImg.setVisibility(View.VISIBLE);
                holderNormal.llBuy.setVisibility(View.GONE);

            } else if (menuCard.isPZType()) {

                // Shared-table card: the add layout is shown with its buy area visible and no
                // picture.
                holderNormal.imgBg.setVisibility(View.GONE);

                holderNormal.tvEdit.setVisibility(View.GONE);
                holderNormal.llContent.setVisibility(View.GONE);
                holderNormal.cvRoot.setVisibility(View.VISIBLE);
                holderNormal.llAdd.setVisibility(View.VISIBLE);
                holderNormal.selectView.setVisibility(View.GONE);
                holderNormal.tvAdd.setText("在TA家发起拼桌");
                holderNormal.llTouch.setVisibility(View.GONE);
                holderNormal.tvAddImg.setVisibility(View.VISIBLE);
                holderNormal.llBuy.setVisibility(View.VISIBLE);

            } else if (menuCard.isOtherEmptyType()) {

                // Other-empty card: the add layout with text only, with no plus image, picture or
                // buy area.
                holderNormal.tvAddImg.setVisibility(View.GONE);
                holderNormal.imgBg.setVisibility(View.GONE);
                holderNormal.tvEdit.setVisibility(View.GONE);
                holderNormal.llContent.setVisibility(View.GONE);
                holderNormal.cvRoot.setVisibility(View.VISIBLE);
                holderNormal.llAdd.setVisibility(View.VISIBLE);
                holderNormal.selectView.setVisibility(View.GONE);
                holderNormal.llTouch.setVisibility(View.GONE);
                holderNormal.llBuy.setVisibility(View.GONE);
                holderNormal.tvAdd.setText("TA家菜谱筹备中");
            } else if (menuCard.isNoEditFood()) {

                //未完善资料
                holderNormal.editLayout.setVisibility(View.VISIBLE);
                // A dish not yet edited shows only its picture and editLayout; llContent and the
                // buy area stay hidden.
                holderNormal.llBuy.setVisibility(View.GONE);
                holderNormal.imgBg.setVisibility(View.VISIBLE);
                holderNormal.llContent.setVisibility(View.GONE);
                holderNormal.llAdd.setVisibility(View.GONE);
                holderNormal.cvRoot.setVisibility(View.VISIBLE);
                Glide.with(holderNormal.imgBg.getContext())
                        .load(menuCard.icon + "?x-oss-process=image/resize,w_300,limit_0")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holderNormal.imgBg);
                holderNormal.imgBg.setCornerRadius(DisplayUtil.dip2px(26));

                holderNormal.tvEdit.setVisibility(View.GONE);
            } else {
                // Ordinary dish: picture, title, likes, price and selection count are all set.
                holderNormal.imgBg.setVisibility(View.VISIBLE);
                holderNormal.llContent.setVisibility(View.VISIBLE);
                holderNormal.cvRoot.setVisibility(View.VISIBLE);
                holderNormal.llAdd.setVisibility(View.GONE);
                holderNormal.llBuy.setVisibility(View.VISIBLE);
                // selectView marks dishes with at least one portion chosen.
                holderNormal.selectView.setVisibility(menuCard.selectNum > 0 ? View.VISIBLE : View.GONE);

                Glide.with(holderNormal.imgBg.getContext())
                        .load(menuCard.icon + "?x-oss-process=image/resize,w_300,limit_0")
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holderNormal.imgBg);
                holderNormal.imgBg.setCornerRadius(DisplayUtil.dip2px(26));

                if (!StringUtils.isEmpty(menuCard.title)) {
                    holderNormal.tvTitle.setText(menuCard.title);
                }else {
                    holderNormal.tvTitle.setText("");
                }

                // A like count of 0 or less hides the number.
                if (menuCard.getLikeNum()>0){
                    holderNormal.tvLikeNum.setVisibility(View.VISIBLE);
                    holderNormal.tvLikeNum.setText(menuCard.getLikeNum() + "");
                }else {
                    holderNormal.tvLikeNum.setVisibility(View.GONE);
                }

                holderNormal.likeImage.setVisibility(menuCard.isShowFoodLike()&&showLike ? View.VISIBLE : View.GONE);

                if (!StringUtils.isEmpty(menuCard.price)) {
                    holderNormal.tvPrice.setVisibility(View.VISIBLE);
                    // An empty discount, or one of zero or below, shows the plain price.
                    if (StringUtils.isEmpty(menuCard.discount) || new BigDecimal(menuCard.discount).compareTo(BigDecimal.ZERO) <= 0) {
                        holderNormal.tvPrice.setText("¥" + Utils.subZeroAndDot(menuCard.price));
                    } else {
                        // Applies the discount as a percentage off, rounded half-up to 2 places.
                        // Price 20 with discount 15 gives 20 × 85 / 100 = 17.00, which is then
                        // passed through Utils.subZeroAndDot. new BigDecimal throws on text that
                        // is not a number, so price and discount must be numeric.
                        String price = new BigDecimal(menuCard.price).multiply(new BigDecimal(100).subtract(new BigDecimal(menuCard.discount))).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
                        holderNormal.tvPrice.setText("¥" + Utils.subZeroAndDot(price));
                    }
                } else {
                    holderNormal.tvPrice.setVisibility(View.GONE);
                }

                // canBuy overrides the llBuy visibility set at the top of this branch.
                if (canBuy) {
                    holderNormal.llBuy.setVisibility(View.VISIBLE);
                    holderNormal.llTouch.setVisibility(View.VISIBLE);
                } else {
                    holderNormal.llBuy.setVisibility(View.GONE);
                    holderNormal.llTouch.setVisibility(View.GONE);
                }

                holderNormal.tvEdit.setVisibility(View.GONE);
                // The count shows as N 份 when positive and as the bare number otherwise; itemClick
                // writes the same text on taps.
                if (menuCard.selectNum > 0) {
                    holderNormal.tvSelectNum.setText(menuCard.selectNum + " 份");
                } else {
                    holderNormal.tvSelectNum.setText(menuCard.selectNum + "");
                }

            }
        }
    }


    /**
     * Gathers every food card (isAddType 0) that isNoEditFood reports as not yet edited, keeping
     * list order. If the given card is not one of those, it is put first, so tapping a finished
     * dish opens at index 0 followed by the unfinished ones.
     */
    public ArrayList<MenuCard> getNeedEditMenuCards(MenuCard currentMenuCard) {
        ArrayList<MenuCard> editMenuCards = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isAddType == 0 && mDataList.get(i).isNoEditFood()) {
                editMenuCards.add(mDataList.get(i));
            }
        }

        if (!currentMenuCard.isNoEditFood()) {
            editMenuCards.add(0, currentMenuCard);
        }
        return editMenuCards;
    }


    /**
     * Walks backward from the row above position to the nearest title row (isAddType 5 or 9),
     * skipping null entries, and returns that row's represent_id. With no title above, it returns
     * an empty string. Example: for rows [title, food, food] and position 2, it checks row 1 and
     * then returns row 0's represent_id.
     */
    public String getRepresent(int position) {
        for (int i = position - 1; i > -1; i--) {
            if (mDataList.get(i) != null) {
                if (mDataList.get(i).isAddType == 5 || mDataList.get(i).isAddType == 9) {
                    return mDataList.get(i).represent_id;
                }
            }
        }
        return "";
    }

    /**
     * Same backward search as getRepresent, returning the title card's getUserId.
     */
    public String getUserId(int position) {
        for (int i = position - 1; i > -1; i--) {
            if (mDataList.get(i) != null) {
                if (mDataList.get(i).isAddType == 5 || mDataList.get(i).isAddType == 9) {
                    return mDataList.get(i).getUserId();
                }
            }
        }
        return "";
    }

    /**
     * An inner class, so its click handler reads mDataList and listener straight from the adapter.
     */
    public class MenuFoodViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.ll_edit)
        LinearLayout editLayout;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.img_bg)
        RoundedImageView imgBg;
        @BindView(R.id.iv_like_num)
        ImageView likeImage;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_buy)
        LinearLayout llBuy;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_noedit)
        View tvNoEdit;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        @BindView(R.id.tv_add_num)
        ImageView tvAddNum;
        @BindView(R.id.tv_select_num)
        TextView tvSelectNum;

        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;

        @BindView(R.id.cv_root)
        CardView cvRoot;
        @BindView(R.id.select_view)
        View selectView;
        @BindView(R.id.tv_add_img)
        ImageView tvAddImg;

        @BindView(R.id.ll_touch)
        View llTouch;

        @BindView(R.id.rl_add_bg)
        RelativeLayout rl_add_bg;

        public MenuFoodViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields and installs the click listeners, so
            // every field is non-null once the constructor returns.
            ButterKnife.bind(this, itemView);
        }


        /**
         * One handler serves all eight ids, told apart by view.getId(). Each case reads the card
         * at getAdapterPosition() afresh, so it acts on the row's current card rather than the one
         * it was bound with.
         */
        @OnClick({R.id.img_bg, R.id.iv_like_num, R.id.ll_add, R.id.tv_del_num, R.id.tv_add_num, R.id.tv_edit, R.id.view_left, R.id.view_right})
        void itemClick(View view) {

            // NO_POSITION means the holder has no current row, so no card can be looked up.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // A second guard against rapid taps, on top of the binding's debouncing listener;
            // TimeUtils.isFastClick decides.
            if (TimeUtils.isFastClick()) {
                return;
            }


            switch (view.getId()) {


                case R.id.img_bg:
                    // Cards whose canBuy is true open their detail. Others open the edit flow,
                    // with the list from getNeedEditMenuCards and the tapped card's index in it.
                    if (mDataList.get(getAdapterPosition()).canBuy()) {
                        if (listener != null) {
                            listener.onShowDetail(imgBg, getAdapterPosition());
                        }
                    } else {
                        if (listener != null) {
                            MenuCard card = mDataList.get(getAdapterPosition());
                            ArrayList<MenuCard> list = getNeedEditMenuCards(card);
                            int index = list.indexOf(card);
                            listener.onEditViewClick(list, index, imgBg);
                        }
                    }
                    break;
                case R.id.tv_del_num:
                case R.id.view_left:
                    if(mDataList.get(getAdapterPosition()) == null){
                        return;
                    }
                    // Decrements only from a positive count, so selectNum never drops below 0
                    // here. changeSelectNum falls with it and can go negative, recording the net
                    // change since it was last zero.
                    if (mDataList.get(getAdapterPosition()).selectNum > 0) {
                        mDataList.get(getAdapterPosition()).selectNum--;
                        mDataList.get(getAdapterPosition()).changeSelectNum--;

                        if (mDataList.get(getAdapterPosition()).selectNum > 0) {
                            // Views are updated in place instead of through notifyItemChanged, so
                            // the row is not rebound.
                            tvSelectNum.setText(mDataList.get(getAdapterPosition()).selectNum + " 份");
                        } else {
                            tvSelectNum.setText(mDataList.get(getAdapterPosition()).selectNum + "");
                        }

                        selectView.setVisibility(mDataList.get(getAdapterPosition()).selectNum > 0 ? View.VISIBLE : View.GONE);
                        if (listener != null) {
                            listener.onOrderBuy(mDataList.get(getAdapterPosition()), false, tvAddNum);
                        }
                    }

                    break;
                case R.id.view_right:
                case R.id.tv_add_num:
                    if(mDataList.get(getAdapterPosition()) == null){
                        return;
                    }

                    // Adding is refused with a message for dishes not yet edited or taken off
                    // sale. It is refused silently when the listener's canAddFood returns false.
                    // Without a listener, neither message is sent and no veto is asked.
                    if (mDataList.get(getAdapterPosition()).isNoEditFood()) {
                        if (listener != null) {
                            listener.onShowError("该菜品未编辑 不支持点菜");
                        }

                        return;
                    }

                    if (mDataList.get(getAdapterPosition()).isUnSell()) {
                        if (listener != null) {
                            listener.onShowError("该菜品已下架 不支持点菜");
                        }
                        return;
                    }

                    if (listener != null) {
                        if (!listener.canAddFood()) {
                            return;
                        }

                    }

                    // Dishes without a price are never counted.
                    if (!StringUtils.isEmpty(mDataList.get(getAdapterPosition()).price)) {
                        mDataList.get(getAdapterPosition()).selectNum++;
                        mDataList.get(getAdapterPosition()).changeSelectNum++;
                        tvSelectNum.setText(mDataList.get(getAdapterPosition()).selectNum + " 份");
                        selectView.setVisibility(mDataList.get(getAdapterPosition()).selectNum > 0 ? View.VISIBLE : View.GONE);
                        if (listener != null) {
                            listener.onOrderBuy(mDataList.get(getAdapterPosition()), true, tvAddNum);
                        }
                    }
                    break;
                case R.id.iv_like_num:
                    if(listener != null){
                        // Same two refusals as adding, but this whole case, refusals included,
                        // runs only with a listener. The position passed on is what
                        // foodLikeSuccess and noFoodLikeSuccess take.
                        if(mDataList.get(getAdapterPosition()).isNoEditFood()) {
                            listener.onShowError("该菜品未编辑 不支持推推");
                            return;
                        }

                        if (mDataList.get(getAdapterPosition()).isUnSell()){
                            listener.onShowError("该菜品已下架 不支持推推");
                            return;
                        }
                        listener.foodLikeClick(mDataList.get(getAdapterPosition()).getFoodId(), getAdapterPosition());
                    }
                    break;
                case R.id.tv_edit:
                    if (listener != null) {
                        if (listener == null) {
                            return;
                        }
                        // Same edit list as a tap on the picture of a card that cannot be bought.
                        MenuCard card = mDataList.get(getAdapterPosition());
                        ArrayList<MenuCard> list = getNeedEditMenuCards(card);
                        int index = list.indexOf(card);
                        listener.onEditViewClick(list, index, imgBg);
                    }

                    break;
                case R.id.ll_add:
                    if (listener != null) {
                        // Shared-table cards start one and add-type cards ask to add a dish; other
                        // cards do nothing.
                        if (mDataList.get(getAdapterPosition()).isPZType()) {
                            listener.onPZStart();
                        } else if (mDataList.get(getAdapterPosition()).isAddType()) {
                            listener.onAddViewClick();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holder for isAddType 5 rows; only the title text is bound.
     */
    public class MenuTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvtitle;

        public MenuTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for isAddType 9 rows, holding the title text and the switch image.
     */
    public class RepMenuTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvtitle;
        @BindView(R.id.img_switch)
        ImageView imgSwitch;

        public RepMenuTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callbacks from food-row taps. canAddFood lets the host refuse an add before any count
     * changes.
     */
    public interface itemClickListener {

        void onAddViewClick();

        void onPZStart();

        void onShowDetail(ImageView imageView, int pos);

        void onEditViewClick(ArrayList<MenuCard> editMenuCards, int index, ImageView view);

        /**
         * isAdd tells an increment from a decrement. addView is the row's add button, or null when
         * selectFoodIds did the adding.
         */
        void onOrderBuy(MenuCard card, boolean isAdd, ImageView addView);

        void onShowError(String msg);

        void foodLikeClick(String foodId, int position);

        boolean canAddFood();

    }


}
