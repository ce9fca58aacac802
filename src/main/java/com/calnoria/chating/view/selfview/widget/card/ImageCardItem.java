/*
 * Builds one swipe card for a followed user from a MyFollowVo. getView inflates the card layout,
 * stores the card image and follow icon in fields, runs initData to fill profile text, badges and
 * tag text and to wire the click handlers, then loads the enlarged avatar through
 * refreshImageData. initData finishes by requesting the user's pz record over the network; a
 * successful reply fills the pz panel of that same inflated view through initPzLayout. favChange
 * writes the follow state back into the bean and swaps the icon, so it relies on getView having
 * already set attentionImage.
 */
package com.calnoria.chating.view.selfview.widget.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.dataNew.MyFollowVo;
import com.calnoria.chating.dataNew.NewPzVo;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageCardItem extends BaseCardItem {

    private ImageView imageView;
    private ImageView attentionImage;
    private TextView nameText;
    private TextView liveText;
    private static final String TAG = "ImageCardItem";
    private LayoutInflater mInflater;

    /**
     * Backing data for every view this item builds; initData and refreshImageData return at once
     * when it is null.
     */
    private MyFollowVo bean;

    /**
     * The position is handed to the follow listener on click so the receiver can tell which card
     * was tapped.
     */
    public ImageCardItem(Context mContext, MyFollowVo bean, int position) {
        super(mContext);
        this.bean = bean;
        this.position = position;
    }

    @Override
    public View getView(View contentView, ViewGroup parent) {
        // contentView is ignored and a new layout is inflated on every call, so imageView and
        // attentionImage always point at the most recently built card.
        final View view = View.inflate(mContext, R.layout.item_imagecard, null);

        imageView = view.findViewById(R.id.card_image);
        // Must be assigned before initData runs, because initData and favChange both set its
        // image.
        attentionImage = view.findViewById(R.id.iv_fav_card);

        initData(view);

        refreshImageData(imageView);
        return view;
    }

    @Override
    public void favChange(boolean isFavAdd, String key) {
        bean.userVo.isCollect = isFavAdd;
        if (bean.userVo.isCollect) {
            attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
        } else {
            attentionImage.setImageResource(R.mipmap.icon_subscribe);
        }
    }


    private List<String> list = new ArrayList<String>();
    private String url;
    /**
     * Field initializers run before the constructor body, so the position passed to the
     * constructor replaces this 0.
     */
    private int position = 0;


    /**
     * Fills the inflated card from bean.userVo and bean.umsShopVo, attaches the click handlers,
     * then starts the asynchronous pz request.
     */
    public void initData(View view) {
        if (bean == null) {
            return;
        }
        ImageView headImageView = view.findViewById(R.id.img_head);
        TextView nameTextView = view.findViewById(R.id.tv_name);
        ImageView iv_user_tag = view.findViewById(R.id.img_user_tag);
        TextView idTextView = view.findViewById(R.id.tv_id_number_card);
        TextView tv_attention_professional = view.findViewById(R.id.tv_attention_professional);
        TextView tv_attention_age=view.findViewById(R.id.tv_attention_age);
        TextView tv_tag_info=view.findViewById(R.id.tv_tag_info_card);
        ImageView img_head_eat=view.findViewById(R.id.img_head_eat);
        LinearLayout ll_user_information = view.findViewById(R.id.ll_user_information);
        TagFlowLayout tagsLayout = view.findViewById(R.id.ftl_tags);
        LinearLayout ll_rating_bar = view.findViewById(R.id.ll_rating_bar);
        MyRatingBar rating_bar_card = view.findViewById(R.id.rating_bar_card);


        // Created only once per item, from the context of the tag layout.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(tagsLayout.getContext());
        }


        //加载头像
        Glide.with(mContext)
                .load(bean.userVo.icon+"?x-oss-process=image/resize,w_150,limit_0")
                .error(R.drawable.ic_launcher)
                .error(R.mipmap.icon_default_head)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(headImageView);

        // String concatenation turns a null inviteCode into the text null instead of throwing.
        idTextView.setText("番号：" + bean.userVo.inviteCode);

        if (bean.userVo != null) {
            if (bean.userVo.isCollect) {
                attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
            } else {
                attentionImage.setImageResource(R.mipmap.icon_subscribe);
            }
        } else {
            attentionImage.setImageResource(R.mipmap.icon_subscribe);
        }



        if(bean.userVo!=null){
            nameTextView.setText(bean.userVo.nickName);
            // status3 equal to 2 wins: it shows the business badge, the rating bar and the tag
            // text, and hides the info row. Otherwise status1 is tested before status2, so a user
            // with both set to 2 gets the gourmet badge.
            if(2 == bean.userVo.status3){
                ll_rating_bar.setVisibility(View.VISIBLE);
                iv_user_tag.setVisibility(View.VISIBLE);
                iv_user_tag.setImageResource(R.mipmap.icon_business);
                tv_tag_info.setVisibility(View.VISIBLE);
                ll_user_information.setVisibility(View.GONE);
            }else{
                ll_rating_bar.setVisibility(View.GONE);
                iv_user_tag.setVisibility(View.GONE);
                tv_tag_info.setVisibility(View.GONE);
                ll_user_information.setVisibility(View.VISIBLE);
                if(2==bean.userVo.status1){
                    iv_user_tag.setVisibility(View.VISIBLE);
                    iv_user_tag.setImageResource(R.mipmap.icon_gourmet);
                }else if(2==bean.userVo.status2){
                    iv_user_tag.setVisibility(View.VISIBLE);
                    iv_user_tag.setImageResource(R.mipmap.icon_experience_officer);
                }else{
                    iv_user_tag.setVisibility(View.GONE);
                }
            }

            // A null or empty age hides the view; otherwise the suffix 岁 is appended, e.g. "25"
            // shows as "25岁".
            if (!TextUtils.isEmpty(bean.userVo.age)) {
                tv_attention_age.setVisibility(View.VISIBLE);
                tv_attention_age.setText(bean.userVo.age + "岁");
            } else {
                tv_attention_age.setVisibility(View.GONE);
            }

            //设置职业
            if (!TextUtils.isEmpty(bean.userVo.professional)) {
                tv_attention_professional.setVisibility(View.VISIBLE);
                tv_attention_professional.setText(bean.userVo.professional);
            } else {
                tv_attention_professional.setVisibility(View.GONE);
            }

            if(bean.userVo.isCollect){
                attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
            }else {
                attentionImage.setImageResource(R.mipmap.icon_subscribe);
            }


            // Without shop data the rating bar keeps the star state it already had.
            if(bean.umsShopVo!=null){
                rating_bar_card.setStar(bean.umsShopVo.score,false);
            }
        }

        // isCollect is read when the tap happens, so it reflects any earlier favChange. This item
        // is passed along, so the receiver has a reference it can call favChange on.
        attentionImage.setOnClickListener(v -> {
            if (listener != null&&bean.userVo!=null) {
                listener.favClick(bean.userVo.isCollect, bean.userVo.userId, position, this);
            }
        });


        // Tapping the card image opens the RTC room page for this user, with null as the third
        // argument.
        view.findViewById(R.id.card_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator navigator = new Navigator();
                navigator.navigateToGroupRtcRoomPage(mContext,
                        bean.userVo.userId, null);
            }
        });



        // Shop users (status3 of 2) open the rating screen with a MyAddress titled by nickname.
        // Everyone else gets a ConfirmDialog whose single button only dismisses it.
        view.findViewById(R.id.ll_rating_bar).setOnClickListener(v -> {
            if(2==bean.userVo.status3){
                MyAddress myAddress=new MyAddress();
                myAddress.title=bean.userVo.nickName;
                Intent intent = AddressRateActivity.getCallingIntent(mContext, myAddress, "", bean.userVo.userId);
                mContext.startActivity(intent);
        }else{
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(mContext);
                builder.setMessage("该餐厅尚未认证 暂不支持评级");
                builder.setPositiveButton("知道了", (dialog, which) -> {
                    dialog.dismiss();
                });
                ConfirmDialog confirmDialog = builder.create();
                confirmDialog.show();
            }
        });





        // Tapping the header opens the user menu page with the user's id and icon URL.
        view.findViewById(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator navigator = new Navigator();
                navigator.navigateToUserMenuPage(mContext, bean.userVo.userId, bean.userVo.icon,null);
            }
        });


        //tags布局的设置
        if(bean.umsShopVo!=null) {
            // Overrides the visibility set earlier: the tag text shows only for shop users with a
            // non-empty tags1. Only the part before the first colon is shown, so "Noodles:Spicy"
            // becomes "Noodles"; text without a colon is shown whole.
            if (TextUtils.isEmpty(bean.umsShopVo.tags1) || 2 != bean.userVo.status3) {
                tv_tag_info.setVisibility(View.GONE);
            } else {
                tv_tag_info.setVisibility(View.VISIBLE);
                String tags = bean.umsShopVo.tags1;
                if (tags.contains(":")) {
                    tv_tag_info.setText(tags.substring(0, tags.indexOf(":")));
                } else {
                    tv_tag_info.setText(tags);
                }
            }
        }else{
            tv_tag_info.setVisibility(View.GONE);
        }


        // Runs on every initData call; the reply arrives later on the callback and fills the view
        // passed here.
        getPzByUser(bean.userVo.userId,view);

    }




    /**
     * Only a reply whose parsed state is 0 is used. Other states and network errors leave the pz
     * panel at its layout default.
     */
    private void getPzByUser(String userId,View view){
        Utils.getPzByUser(userId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByUser", "getPzByUser info:" + response);
                if(Utils.getRestObjectFromString(response).getState()==0){
                    // Parses the "data" member of the reply into a NewPzVo.
                    NewPzVo newPzVo = JSONUtil.getData("data", response, NewPzVo.class);
                    initPzLayout(newPzVo,view);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }


    /**
     * Hides the panel unless both the card's bean and the reply carry shop data; otherwise it
     * fills name, time, pay type, status icon, cashback and the summary line.
     */
    private void initPzLayout(NewPzVo newPzVo,View view){
        FrameLayout fl_user_pz = view.findViewById(R.id.fl_user_pz);
        if(bean.umsShopVo==null||newPzVo.umsShopVo==null){
            fl_user_pz.setVisibility(View.GONE);
            return;
        }
        fl_user_pz.setVisibility(View.VISIBLE);
        TextView tv_pz_name  = view.findViewById(R.id.tv_pz_name);
        TextView tv_pz_info  = view.findViewById(R.id.tv_pz_info);
        ImageView iv_status =view.findViewById(R.id.iv_status);
        TextView tv_pz_time  = view.findViewById(R.id.tv_pz_time);
        TextView tv_pz_consume_his = view.findViewById(R.id.tv_pz_consume);
        TextView tv_pz_pay_type = view.findViewById(R.id.tv_pz_play_type);



        // Formats the start and end dates into one duration text.
        String time=  TimeUtils.getIssueTimeDuring(newPzVo.startDate,newPzVo.endDate);
        tv_pz_time.setText(time);

        if(newPzVo.umsShopVo!=null){
            tv_pz_name.setText(newPzVo.umsShopVo.name);
        }
        tv_pz_pay_type.setText(newPzVo.getPayInfo());


        // A switch on a null String throws NullPointerException, so a null or empty status becomes
        // "" and falls to the default branches.
        if(TextUtils.isEmpty(newPzVo.status)){
            newPzVo.status="";
        }

        // Type "5" uses its own status table. Statuses 0, 1, 2 and 8 show the invitation icon, 3
        // shows finished, and anything else, including "", shows cancelled. For other types, 0 and
        // 1 show invitation, 2 shows finished, 5 to 7 show disbanded, and any other status hides
        // the icon.
        if(newPzVo.type.equals("5")){
            iv_status.setVisibility(View.VISIBLE);

            switch (newPzVo.status){

                case "0":
                case "1":
                case "2":
                case "8":
                    iv_status.setImageResource(R.mipmap.icon_invitationtojoin2);
                    break;
                case "3":
                    iv_status.setImageResource(R.mipmap.icon_finish2);
                    break;
                default:
                    iv_status.setImageResource(R.mipmap.icon_pz_cancel2);
                    break;
            }
        } else {
            switch (newPzVo.status){

                case "0":
                case "1":
                    iv_status.setImageResource(R.mipmap.icon_invitationtojoin2);
                    break;
                case "2":
                    iv_status.setImageResource(R.mipmap.icon_finish2);
                    break;
                case "5":
                case "6":
                case "7":
                    iv_status.setImageResource(R.mipmap.icon_disband2);
                    break;
                default:
                    iv_status.setVisibility(View.GONE);
                    break;
            }
        }


        // reRate is treated as a fraction and scaled by 100 for display, e.g. 0.1 gives about 10
        // followed by %. A zero or negative rate hides the text.
        if(newPzVo.umsShopVo==null||newPzVo.umsShopVo.reRate<=0){
            tv_pz_consume_his.setVisibility(View.GONE);
        }else{
            tv_pz_consume_his.setVisibility(View.VISIBLE);
            tv_pz_consume_his.setText("消费返现"+(newPzVo.umsShopVo.reRate*100)+"%");
        }


        // Only the codes "1_1", "3_5" and "5_10" produce a phrase; any other value adds nothing to
        // the summary.
        String memberNum = "";
        String sex = "";
        String age = "";
        if (!TextUtils.isEmpty(newPzVo.memberNum)) {
            if (newPzVo.memberNum.equals("1_1")) {
                memberNum = "我想找1人 ";
            } else if (newPzVo.memberNum.equals("3_5")) {
                memberNum = "我想找3-5人 ";
            } else if (newPzVo.memberNum.equals("5_10")) {
                memberNum = "我想找5-10人 ";
            }
        }

        // Traced: "1" or any value other than "0" passes the first test and gives 男生. "0" fails
        // the first test but passes the second, because it is not "1", and gives 女生.
        if (!TextUtils.isEmpty(newPzVo.sex)) {
            if (!newPzVo.sex.equals("0")) {
                sex = "男生 ";
            } else if (!newPzVo.sex.equals("1")) {
                sex = "女生 ";
            }
        }

        // Age range is shown only when both bounds are set and neither is "-1" or "0"
        if (!TextUtils.isEmpty(newPzVo.ageStart) && !TextUtils.isEmpty(newPzVo.ageEnd)
                && !newPzVo.ageStart.equals("-1") && !newPzVo.ageEnd.equals("-1")
                && !newPzVo.ageStart.equals("0") && !newPzVo.ageEnd.equals("0")) {
            // e.g. ageStart "18" and ageEnd "25" produce "18-25岁 ".
            age = newPzVo.ageStart + "-" + newPzVo.ageEnd + "岁 ";
        }


        String payInfo = newPzVo.getPayInfo();

        // Each optional part carries its own trailing space, so empty parts leave no double
        // spaces; payInfo comes last and is the same text as the pay-type field.
        tv_pz_info.setText(memberNum +  sex + age+payInfo);

    }






    /**
     * Loads the user's icon with a width-300 resize into the card image, twice the width requested
     * for the small head image in initData; the error image is the default head. url is taken from
     * list only when list has entries.
     */
    public void refreshImageData(ImageView imageView) {
        if (bean == null) {
            return;
        }
        if (list.size() > 0) {
            url = list.get(position);
        }
        Glide.with(mContext)
                .load(bean.userVo.icon + "?x-oss-process=image/resize,w_300,limit_0")
                .error(R.mipmap.icon_default_head)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);


    }




}
