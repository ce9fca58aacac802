/*
 * Builds one member card for a group order's card deck. getView inflates item_pz_member_card,
 * initData fills the profile, tag, status and member-strip views from the punchPerson bean and
 * wires the click listeners, and refreshImageData loads a larger avatar into the card image. The
 * constructor supplies the bean, the card's position, the order's member list and the order
 * itself; position 0 is the originator's card. Agree and refuse taps go through dealMember, which
 * writes the decided status back into the bean. The follow button flips bean.buyer.isCollect once
 * the server accepts, so card state lives in the bean shared with its holder.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.adapter.punch.PzPersonSmallAdapter;
import com.calnoria.chating.view.pz.business.ApplyPzBusinessMembersActivity;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class PzMemberCardItem extends BaseCardItem {
    private static final String TAG = "ImageCardItem";
    private ImageView imageView;
    private punchPerson bean;
    private TextView nameText, liveText;
    private ImageView attentionImage;
    private String url;
    private List<String> list = new ArrayList<>();
    /**
     * Index of this card in the deck: 0 shows the originator badge and hides the status badge in
     * initData.
     */
    private int position = 0;
    /**
     * Created from the tag layout's context the first time initData runs, and reused by the tag
     * adapter to inflate each label view.
     */
    private LayoutInflater mInflater;
    private ImageView iv_originator;
    private PzOrderBean pzOrderBean;
    /**
     * The order's full member list: initData shows at most the first six in a strip and hands the
     * whole list to the members screen. It is replaced by an empty list when it is null and the
     * order type is "1".
     */
    private List<punchPerson> fateList;
    private Context context;
    /**
     * Network model that dealMember uses to send the agree or refuse request.
     */
    private IPzModel iPzModel = new PzModel();


    /**
     * Only stores its arguments, so bean and pzOrderBean must be set here before getView binds
     * anything.
     */
    public PzMemberCardItem(Context context, punchPerson bean, int position, List<punchPerson> fateList, PzOrderBean pzOrderBean) {
        super(context);
        this.context = context;
        this.bean = bean;
        this.position = position;
        this.fateList = fateList;
        this.pzOrderBean = pzOrderBean;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // Inflates a new layout on every call and ignores convertView, so each call rebinds from
        // the bean and no view state carries over.
        View itemView = View.inflate(mContext, R.layout.item_pz_member_card, null);
        imageView = itemView.findViewById(R.id.card_image);
        attentionImage = itemView.findViewById(R.id.iv_fav_card);
        iv_originator = itemView.findViewById(R.id.iv_originator);
        // The three fields are assigned before initData because it reads attentionImage and
        // iv_originator, and the follow callback uses attentionImage after this method returns.
        initData(itemView);
        refreshImageData(imageView);
        return itemView;
    }

    @Override
    public void favChange(boolean isFav, String id) {
    }

    /**
     * operate is "1" to agree and "2" to refuse, as the two buttons pass. On success the bean's
     * memberStatus takes the new value, so a rebind shows the decided state, and the control row
     * is hidden. A refused request shows the server's message; it and a failure leave the row
     * visible so the user can tap again.
     */
    public void dealMember(Context context, String id, String operate, LinearLayout ll_control) {
        iPzModel.dealMember(context, id, operate, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if(data != null && data.isSuccess()){
                    ToastUtils.showToast(context,"操作成功");
                    bean.memberStatus = operate;
                    ll_control.setVisibility(View.GONE);
                }
            }

            @Override
            public void parsingError(String errorString) {
                ToastUtils.showToast(context, errorString);
            }

            @Override
            public void failure() { }
        });
    }

    public void initData(View parent) {
        // Without a bean the card stays as inflated, with no text and no listeners.
        if (bean == null) {
            return;
        }
        ImageView img_head = parent.findViewById(R.id.img_head);
        TextView tv_name = parent.findViewById(R.id.tv_name);
        ImageView img_user_tag = parent.findViewById(R.id.img_user_tag);
        TextView tv_id_number_card = parent.findViewById(R.id.tv_id_number_card);
        TextView tv_attention_professional = parent.findViewById(R.id.tv_attention_professional);
        TextView tv_attention_age = parent.findViewById(R.id.tv_attention_age);
        TextView tv_tag_info_card = parent.findViewById(R.id.tv_tag_info_card);
        ImageView img_head_eat = parent.findViewById(R.id.img_head_eat);
        LinearLayout ll_user_information = parent.findViewById(R.id.ll_user_information);
        TagFlowLayout ftl_tags = parent.findViewById(R.id.ftl_tags);
        LinearLayout ll_rating_bar = parent.findViewById(R.id.ll_rating_bar);
        MyRatingBar rating_bar_card = parent.findViewById(R.id.rating_bar_card);
        ImageView iv_status = parent.findViewById(R.id.iv_status);
        RelativeLayout rl_comment = parent.findViewById(R.id.rl_comment);
        LinearLayout ll_control = parent.findViewById(R.id.ll_control);
        LinearLayout layout_unagree = parent.findViewById(R.id.layout_unagree);
        LinearLayout layout_agree = parent.findViewById(R.id.layout_agree);
        RelativeLayout ll_persons = parent.findViewById(R.id.ll_persons);
        RecyclerView rv_persons = parent.findViewById(R.id.rv_persons);
        ImageView iv_persons_menu = parent.findViewById(R.id.iv_persons_menu);
        TextView tv_persons_num = parent.findViewById(R.id.tv_persons_num);

        if (mInflater == null) {
            mInflater = LayoutInflater.from(ftl_tags.getContext());
        }

        // Only orders whose stType is "1" show the member strip; any other type, or a null order,
        // hides it.
        if (pzOrderBean != null && !TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
            ll_persons.setVisibility(View.VISIBLE);
            if (fateList == null) {
                fateList = new ArrayList<>();
            }
            // The menu icon and count appear once the list fills the six-column row. With 6
            // members both show "6", with 5 both are hidden, and above 99 the count reads "99+".
            if (fateList.size() >= 6) {
                iv_persons_menu.setVisibility(View.VISIBLE);
                tv_persons_num.setVisibility(View.VISIBLE);
            } else {
                iv_persons_menu.setVisibility(View.GONE);
                tv_persons_num.setVisibility(View.GONE);
            }
            if(fateList.size() > 99){
                tv_persons_num.setText("99+");
            }else {
                tv_persons_num.setText(fateList.size() + "");
            }
            // Copies at most six members for the grid. With 8 members subList(0, 6) gives the
            // first six; with 4 members all four are copied. The copy keeps the adapter's list
            // separate from fateList.
            List<punchPerson> tempData = new ArrayList<>();
            tempData.clear();
            if (fateList.size() > 5) {
                tempData.addAll(fateList.subList(0, 6));
            } else {
                tempData.addAll(fateList);
            }
            PzPersonSmallAdapter pzPersonSmallAdapter = new PzPersonSmallAdapter(rv_persons.getContext(), tempData, pzOrderBean);
            rv_persons.setAdapter(pzPersonSmallAdapter);
            //去除焦点
            rv_persons.setFocusable(false);
            // With six spans and at most six items, the members fit in one row.
            rv_persons.setHasFixedSize(true);
            rv_persons.setLayoutManager(new GridLayoutManager(rv_persons.getContext(), 6));
            ll_persons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the order's creator, compared against the stored current user id, opens
                    // the full member list; taps from anyone else do nothing.
                    if (pzOrderBean != null && pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(rv_persons.getContext()))) {
                        ApplyPzBusinessMembersActivity.jumpActivity(rv_persons.getContext(), fateList);
                    }
                }
            });
        } else {
            ll_persons.setVisibility(View.GONE);
        }

        // Opens a chat with the member; a card without buyer data ignores the tap.
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.buyer == null) return;
                ChatActivity.jumpChatActivity(context, bean.buyer.userId, bean.buyer.nickName);
            }
        });

        // Both buttons pass the same ll_control, so dealMember can hide the row after a success.
        layout_unagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealMember(context, bean.id, "2", ll_control);
            }
        });

        layout_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealMember(context, bean.id, "1", ll_control);
            }
        });


        // Tags show only when the buyer has a label list; each item is inflated from
        // tags_flowlayout_item and filled from the same list the adapter was built on.
        if (bean.buyer != null && bean.buyer.labels != null) {
            ftl_tags.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(ftl_tags.getContext());
            }
            ftl_tags.setAdapter(new TagAdapter(this.bean.buyer.labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView textView = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, ftl_tags, false);
                    textView.setText(bean.buyer.labels.get(position));
                    return textView;
                }
            });
        } else {
            ftl_tags.setVisibility(View.GONE);
        }

        // The controls are managed only when PzMemberActivity's static userId is the logged-in
        // user. The member's own card never shows them, and another member's card shows them only
        // while memberStatus is "0". When the ids differ, ll_control keeps the visibility it was
        // inflated with.
        if(PzMemberActivity.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
            if(bean.getUserId().equals(UserManager.getInstance().getUserInfoNew().userId)){
                ll_control.setVisibility(View.GONE);
            }else {
                if(bean.memberStatus.equals("0")){
                    ll_control.setVisibility(View.VISIBLE);
                }else {
                    ll_control.setVisibility(View.GONE);
                }
            }
        }

        // The status badge appears only on non-originator cards whose sellerId equals the stored
        // current user name. Statuses "0" to "4" each pick their own icon; any other value leaves
        // the badge as inflated.
        if (position != 0 && !TextUtils.isEmpty(bean.sellerId) && bean.sellerId.equals(SPManager.getCurrentUserName(context))) {
            if (bean.memberStatus.equals("0")) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply0);
            } else if (bean.memberStatus.equals("1")) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply1);
            } else if (bean.memberStatus.equals("2")) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply2);
            } else if (bean.memberStatus.equals("3")) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply3);
            } else if (bean.memberStatus.equals("4")) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply4);
            }
        } else {
            iv_status.setVisibility(View.GONE);
        }

        // Position 0 is the originator's card and the only one that gets the originator badge.
        iv_originator.setVisibility((position == 0) ? View.VISIBLE : View.GONE);

        if (bean.buyer != null) {
            // Asks for a copy of the icon resized to 150 pixels wide by appending resize
            // parameters to its URL; refreshImageData asks for 300.
            Glide.with(mContext).load(bean.buyer.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .error(R.drawable.ic_launcher)
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(img_head);

            tv_id_number_card.setText("番号：" + bean.buyer.inviteCode);


            // The follow button shows only when user info exists and the buyer is someone else, so
            // the current user's own card never offers it.
            if (UserManager.getInstance().getUserInfoNew() != null && !UserManager.getInstance().getUserInfoNew().userId.equals(bean.buyer.userId)) {
                attentionImage.setVisibility(View.VISIBLE);
            } else {
                attentionImage.setVisibility(View.GONE);
            }

            // The icon reflects the current follow state: the unsubscribe icon while followed, the
            // subscribe icon otherwise.
            if (bean.buyer != null && bean.buyer.isCollect) {
                attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
            } else {
                attentionImage.setImageResource(R.mipmap.icon_subscribe);
            }
        }

        if (bean.buyer != null) {
            if (!TextUtils.isEmpty(bean.buyer.nickName)) {
                tv_name.setText(Utils.getSimpleString(bean.buyer.nickName));
            } else {
                // An empty nickname falls back to a fixed placeholder name.
                tv_name.setText("小番同学");
            }
            // A business gets the rating row and the business tag in place of the personal info
            // row. For other users, status1 == 2 wins over status2 == 2 when the tag icon is
            // chosen.
            if (2 == bean.buyer.status3)// 商家
            {
                ll_rating_bar.setVisibility(View.VISIBLE);
                img_user_tag.setVisibility(View.VISIBLE);
                img_user_tag.setImageResource(R.mipmap.icon_business);
                tv_tag_info_card.setVisibility(View.VISIBLE);
                ll_user_information.setVisibility(View.GONE);
            } else {
                ll_rating_bar.setVisibility(View.GONE);
                img_user_tag.setVisibility(View.GONE);
                tv_tag_info_card.setVisibility(View.GONE);
                ll_user_information.setVisibility(View.VISIBLE);
                if (2 == bean.buyer.status1) { // 觅食官
                    img_user_tag.setVisibility(View.VISIBLE);
                    img_user_tag.setImageResource(R.mipmap.icon_gourmet);
                } else if (2 == bean.buyer.status2) { // 体验官
                    img_user_tag.setVisibility(View.VISIBLE);
                    img_user_tag.setImageResource(R.mipmap.icon_experience_officer);
                } else {
                    img_user_tag.setVisibility(View.GONE);
                }
            }
            // Age and profession are hidden when empty rather than shown blank; age gets a unit
            // suffix.
            if (!TextUtils.isEmpty(bean.buyer.age)) {
                tv_attention_age.setVisibility(View.VISIBLE);
                tv_attention_age.setText(bean.buyer.age + "岁");
            } else {
                tv_attention_age.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.buyer.professional)) {
                tv_attention_professional.setVisibility(View.VISIBLE);
                tv_attention_professional.setText(bean.buyer.professional);
            } else {
                tv_attention_professional.setVisibility(View.GONE);
            }
        }

        // Tapping the large image opens the room page for the buyer's user id.
        parent.findViewById(R.id.card_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.buyer == null) return;
                new Navigator().navigateToGroupRtcRoomPage(mContext, bean.buyer.userId, null);
            }
        });

        // For a business, opens the rating screen with an address titled by the buyer's nickname;
        // for anyone else, shows a dialog saying rating is not supported yet.
        parent.findViewById(R.id.ll_rating_bar).setOnClickListener(v -> {
            if (bean.buyer == null) return;
            if (2 == bean.buyer.status3)// 商家
            {
                MyAddress data = new MyAddress();
                data.title = bean.buyer.nickName;
                Intent intent = AddressRateActivity.getCallingIntent(mContext, data, "", bean.buyer.userId);
                mContext.startActivity(intent);
            } else {
                new ConfirmDialog.Builder(mContext)
                        .setMessage("该餐厅尚未认证 暂不支持评级")
                        .setPositiveButton("知道了", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create().show();
            }
        });

        // The head area opens the buyer's menu page with the buyer's id and icon.
        parent.findViewById(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.buyer == null) return;
                new Navigator().navigateToUserMenuPage(mContext, bean.buyer.userId, bean.buyer.icon, null);
            }
        });

        attentionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the follow on the server, and the local flag flips only after the
                // response parses as OK. The toast is chosen from the state before the flip: with
                // isCollect true the card shows the unfollowed message, and the flag then becomes
                // false. A refused response shows the server's message and leaves the icon
                // unchanged; onError does nothing.
                Utils.collectUser(bean.buyer.userId, new ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                        if (restObjectModel.isOk()) {
                            if (bean.buyer.isCollect) {
                                ToastUtils.showToast(context, "已取消关注");
                            } else {
                                ToastUtils.showToast(context, "已关注");
                            }
                            bean.buyer.isCollect = !bean.buyer.isCollect;
                            if (bean.buyer != null && bean.buyer.isCollect) {
                                attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
                            } else {
                                attentionImage.setImageResource(R.mipmap.icon_subscribe);
                            }
                        } else {
                            ToastUtils.showToast(context, restObjectModel.getMessage());
                        }
                    }
                });
            }

        });


    }

    /**
     * Loads the buyer's avatar at 300 pixels wide into the given view, with the default head on
     * error; without buyer data the view keeps its layout image.
     */
    public void refreshImageData(ImageView imageView) {
        if (list.size() > 0) {
            url = list.get(position);
        }
        if (bean.buyer != null) {
            Glide.with(mContext)
                    .load(bean.buyer.icon + "?x-oss-process=image/resize,w_300,limit_0")
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }


    }


}
