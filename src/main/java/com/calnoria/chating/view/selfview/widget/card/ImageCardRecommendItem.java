/*
 * Builds a recommendation card for one RecommendAttentionBean. getView inflates the card layout
 * and keeps the main image and follow icon in fields, then initData fills the header and wires
 * taps, and refreshImageData loads the large picture. The follow icon reflects bean.isCollect. A
 * tap on it reports the current state to the inherited listener, and favChange later writes the
 * new state back into the bean and swaps the icon. Taps on the main image open the group RTC room
 * page, and taps on the header open the user menu page, both for bean.userId.
 */
package com.calnoria.chating.view.selfview.widget.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.attention.RecommendAttentionBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageCardRecommendItem extends BaseCardItem {

    private static final String TAG = "ImageCardItem";
    private ImageView imageView;
    private ImageView attentionImage;
    private TextView nameText;
    private TextView liveText;
    private String url;
    private List<String> list = new ArrayList<>();
    private RecommendAttentionBean bean;
    /**
     * Passed back unchanged through favClick together with the user id.
     */
    private int position = 0;
    private LayoutInflater mInflater;

    public ImageCardRecommendItem(Context context, RecommendAttentionBean entity, int position) {
        super(context);
        this.bean = entity;
        this.position = position;
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        // The incoming view is discarded and a new layout is inflated on every call, so the fields
        // always refer to the most recently built card.
        view = View.inflate(mContext, R.layout.item_imagecard, null);
        imageView = view.findViewById(R.id.card_image);
        // attentionImage must be assigned before initData runs, because initData sets its icon and
        // click listener through this field; favChange also uses it directly.
        attentionImage = view.findViewById(R.id.iv_fav_card);
        initData(view);
        refreshImageData(imageView);
        return view;
    }

    @Override
    public void favChange(boolean isFav, String id) {
        // The new state is stored in the bean first, so a later tap on the icon reports the
        // updated value to favClick.
        bean.isCollect = isFav;
        if (bean.isCollect) {
            attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
        } else {
            attentionImage.setImageResource(R.mipmap.icon_subscribe);
        }
    }

    public void initData(View view) {
        if (bean == null) {
            return;
        }
        ImageView imgHead = view.findViewById(R.id.img_head);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView imgUserTag = view.findViewById(R.id.img_user_tag);
        TextView tvIdNumber = view.findViewById(R.id.tv_id_number_card);
        TextView tvProfessional = view.findViewById(R.id.tv_attention_professional);
        TextView tvAge = view.findViewById(R.id.tv_attention_age);
        TextView tvTagInfo = view.findViewById(R.id.tv_tag_info_card);
        ImageView imgHeadEat = view.findViewById(R.id.img_head_eat);
        LinearLayout llUserInformation = view.findViewById(R.id.ll_user_information);
        TagFlowLayout flTags = view.findViewById(R.id.ftl_tags);
        LinearLayout llRatingBar = view.findViewById(R.id.ll_rating_bar);
        MyRatingBar ratingBar = view.findViewById(R.id.rating_bar_card);
        if (mInflater == null) {
            mInflater = LayoutInflater.from(flTags.getContext());
        }
        //云图片
        Glide.with(mContext).load(bean.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .error(R.drawable.ic_launcher)
                .error(R.mipmap.icon_default_head)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);

        tvIdNumber.setText("番号：" + String.valueOf(bean.inviteCode));

        // A collected user shows the unsubscribe icon and any other user shows the subscribe icon,
        // the same rule favChange applies.
        if (bean.isCollect) {
            attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
        } else {
            attentionImage.setImageResource(R.mipmap.icon_subscribe);
        }
        tvName.setText(bean.nickName);
        // Sends the state as it was before the tap, with userId and position; this card does not
        // flip isCollect itself and changes only when favChange is called.
        attentionImage.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.favClick(bean.isCollect, bean.userId, position, this);
            }
        });
        view.findViewById(R.id.card_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入房间
                Navigator navigator = new Navigator();
                navigator.navigateToGroupRtcRoomPage(mContext, bean.userId, null);
            }
        });
        view.findViewById(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator navigator = new Navigator();
                navigator.navigateToUserMenuPage(mContext, bean.userId, bean.icon, null);
            }
        });
    }

    /**
     * Loads the same bean icon as the header, but requests a 300 width instead of 150; nothing is
     * loaded when there is no bean.
     */
    public void refreshImageData(final ImageView imageView) {
        if (bean == null) {
            return;
        }
        //load same image
        if (list.size() > 0)
            url = list.get(position);
        Glide.with(mContext).load(bean.icon + "?x-oss-process=image/resize,w_300,limit_0").error(R.mipmap.icon_default_head)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }
}
