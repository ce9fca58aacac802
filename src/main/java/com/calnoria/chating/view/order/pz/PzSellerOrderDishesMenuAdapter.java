/*
 * Binds each cart food row of an order detail list, either as an empty placeholder or as a full
 * dish row. The full constructor supplies the outer detail adapter, the order's punchPerson, its
 * member list and the status strings. The short constructor leaves them unset, and convert treats
 * a null adapter as placeholder mode. For full rows, convert scans the member list for the
 * logged-in user, decides whether the buy controls show, loads the icon, and fills the title,
 * price, quantity, change badge and change reason. Like taps go back through the outer listener
 * with the food id and row position.
 */
package com.calnoria.chating.view.order.pz;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.FlashTextView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PzSellerOrderDishesMenuAdapter extends CommonAdapter<FoodCartInfo> {

    /**
     * Members of the order; convert reads each entry's buyer.userId, so every entry needs a
     * non-null buyer.
     */
    List<punchPerson>  punchPersonList;

    private PzSellerOrderDishesDetailAdapter adapter;

    public PzSellerOrderDishesDetailAdapter.ItemClickListener listener;

    private punchPerson info;

    /**
     * Passed with userId to info.isShowAdd to decide whether the buy controls show.
     */
    private int fatherPosition;

    private  String userId;
    private boolean isSingle;

    private  String orderId;

    String myOrderId="";
    String myUserId="";

    String masterUserId="";

    /**
     * Set by the member scan in convert and never reset, so once any row finds the current user,
     * every later row treats them as joined.
     */
    boolean hasJoin=false;

    /**
     * When empty, the first member's status fills it on the first full row, and that value is kept
     * for all later rows.
     */
    String status="";
    /**
     * Compared with "1" only when status is "0" or "1", and must be non-null in that case.
     */
    String memberStatus="";

    public PzSellerOrderDishesMenuAdapter(Context mContext, PzSellerOrderDishesDetailAdapter adapter, String userId, List<FoodCartInfo> datas, punchPerson info, PzSellerOrderDishesDetailAdapter.ItemClickListener listener
            , int fatherPosition, boolean isSingle, String orderId,List<punchPerson>  punchPersonList,String status,String memberStatus) {
        super(mContext, R.layout.row_food_card, datas);
        this.adapter=adapter;
        this.info=info;
        this.listener=listener;
        this.fatherPosition=fatherPosition;
        this.isSingle=isSingle;
        this.orderId=orderId;
        this.userId=userId;
        this.punchPersonList=punchPersonList;
        this.status=status;
        this.memberStatus=memberStatus;
    }

    /**
     * Leaves adapter, info and the member list null, so every row renders as the empty
     * placeholder.
     */
    public PzSellerOrderDishesMenuAdapter(Context mContext,  List<FoodCartInfo> datas) {
        super(mContext, R.layout.row_food_card, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FoodCartInfo data, int position) {

        ImageView imageView = holder.getView(R.id.img_bg);
        NumPeopleTextView tv_like_num = holder.getView(R.id.tv_like_num);
        TextView tv_price = holder.getView(R.id.tv_price);
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView tv_del_num = holder.getView(R.id.tv_del_num);
        ImageView tv_add_num = holder.getView(R.id.tv_add_num);
        TextView tv_error_reason = holder.getView(R.id.tv_error_reason);
        TextView tv_select_num = holder.getView(R.id.tv_select_num);
        FlashTextView tv_new_order = holder.getView(R.id.tv_new_order);
        LinearLayout ll_buy = holder.getView(R.id.ll_buy);
        TextView tv_nopaid_tag = holder.getView(R.id.tv_nopaid_tag);
        LinearLayout layout_empty = holder.getView(R.id.layout_empty);
        // Both buttons are reset to gray before any branch, so a reused row never keeps its
        // previous icons.
        tv_del_num.setImageResource(R.mipmap.icon_reduce_gray);
        tv_add_num.setImageResource(R.mipmap.icon_addto_gray);

        // In placeholder mode the dish content is hidden and the empty layout shown. Rows 0 and 1
        // get different backgrounds, and later rows get none set here. The early return keeps the
        // code below, which dereferences info, from running.
        if(adapter==null){
            tv_select_num.setTextColor(Color.parseColor("#BCC2D1"));
            tv_del_num.setImageResource(R.mipmap.icon_reduce_gray);
            tv_add_num.setImageResource(R.mipmap.icon_addto_gray);
            imageView.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
            if(position==0){
                layout_empty.setBackgroundResource(R.mipmap.bg_add_menu1);
            }else if(position==1){
                layout_empty.setBackgroundResource(R.mipmap.bg_add_menu2);
            }

            return;
        }else {
            imageView.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
        }

        // The unpaid tag shows only when money is outstanding and the order's stType is not "5".
        // For example, noPaidNum 2 shows "未支付 x2".
        if(data.noPaidMoney>0){
            if(!TextUtils.isEmpty(this.info.stType)&&this.info.stType.equals("5")){
                tv_nopaid_tag.setVisibility(View.GONE);
            }else {
                tv_nopaid_tag.setText("未支付 x" + data.noPaidNum);
                tv_nopaid_tag.setVisibility(View.VISIBLE);
            }
        }else{
            tv_nopaid_tag.setVisibility(View.GONE);
        }

        // Rows with isHead 8 hide the buy controls, image and content. The cover URL is taken from
        // the first media entry, falls back to userVo's head URL when empty, and is only written
        // to the log.
        if(data.isHead==8){
            ll_buy.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);

            if(data.entityMediaList!=null&&data.entityMediaList.size()>0) {
                String coverUrl = data.entityMediaList.get(0).getShowCover();

                MyLog.i("testCover", "coverUrl1:" + coverUrl);

                if(StringUtils.isEmpty(coverUrl)&&data.userVo!=null){

                    coverUrl=data.userVo.getHeadUrl();
                }

                MyLog.i("testCover", "coverUrl3:" + coverUrl);
            }
        }else{
            imageView.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);

            // The scan is skipped when no user is logged in and stops at the current user's
            // record. Records before that still fill status and masterUserId if those are empty.
            if(punchPersonList!=null&& UserManager.getInstance().getUserInfoNew()!=null) {
                for (punchPerson p : punchPersonList) {
                    if(TextUtils.isEmpty(status)){
                        status=p.status;
                    }
                    if(TextUtils.isEmpty(masterUserId)){
                        masterUserId=p.buyer.userId;
                    }

                    if(p.buyer.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                        hasJoin=true;
                        myOrderId=p.getId();
                        myUserId=p.getUserId();
                        break;
                    }

                }
            }


            // Buy controls show when isShowAdd allows it. Otherwise they show only for a joined
            // user, and when status is "0" or "1", also only if memberStatus is "1". No branch
            // here sets ll_buy to GONE.
            if (info.isShowAdd(fatherPosition, userId)) {
                ll_buy.setVisibility(View.VISIBLE);
            }else{
                if(punchPersonList!=null&&hasJoin){

                    if(status.equals("0")||status.equals("1")){
                        if(memberStatus.equals("1")){

                            ll_buy.setVisibility(View.VISIBLE);
                        }

                    }else {
                        ll_buy.setVisibility(View.VISIBLE);
                    }
                }
            }


            // The query string asks the image service for a copy 150 pixels wide, and the source
            // image is cached on disk.
            Glide.with(imageView.getContext())
                    .load(data.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
            if(!StringUtils.isEmpty(data.title)){
                tv_title.setText(data.title);
            }else{
                tv_title.setText("");
            }
            // A changeNum of 3 shows "增3份", -2 shows "减2份", and zero hides the badge.
            if(data.change_info!=null){

                int changeNum=data.change_info.getChangeNum();
                if(changeNum==0){
                    tv_new_order.setVisibility(View.GONE);
                }else{
                    tv_new_order.setVisibility(View.VISIBLE);
                    tv_new_order.setText((changeNum>0?"增":"减")+Math.abs(changeNum)+"份");
                }
            }else{
                tv_new_order.setVisibility(View.GONE);
            }
            tv_price.setText("¥" + PriceUtils.formatPrice(data.price));

            // The quantity is shown as plain text and the change reason is always made visible,
            // even when empty.
            tv_select_num.setText(data.num + "");
            tv_error_reason.setVisibility(View.VISIBLE);
            tv_error_reason.setText(data.getChangeReason());

        }

        imageView.setOnClickListener(v->{
        });
        // Likes are reported through the outer listener with the food id and position; with no
        // listener, taps are ignored.
        tv_like_num.setOnClickListener(v->{
            if(listener!=null){
                listener.foodLikeClick(data.getFoodId(),position);
            }
        });

    }
}
