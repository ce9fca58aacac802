/*
 * Binds one card of the Pz feed. In portrait it only shows a static picture. In landscape it fills
 * a swipeable banner with one page per PzOrderBean and wires each page's header, join, share, map,
 * comment and media taps. Rendering a page, selecting a page and every tap all write the
 * holder-wide pzOrderBean field, so each handler reloads it from its own PzMemberBannerInfo before
 * acting. Selecting a page fetches that entry's members into issueDates. The join flow then runs
 * confirmation dialog, fresh detail fetch in clickJoinPz, membership check in clickJoinPzStatus,
 * and finally a join request, a business join route or a payment request, with results broadcast
 * over EventBus.
 */
package com.calnoria.chating.view.pz.vp.holder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.stx.xhb.xbanner.XCommonViewBanner;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.event.LoadMorePzListEvent;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.pz.PzMediaScollMixLandActivity;
import com.calnoria.chating.view.pz.PzMemberActivity;
import com.calnoria.chating.view.pz.business.ApplyPzBusinessMembersActivity;
import com.calnoria.chating.view.pz.business.SharePzBusinessActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.business.join.JoinBusinessPzActivity;
import com.calnoria.chating.view.pz.business.join.PayJoinPzBusinessDialogActivity;
import com.calnoria.chating.view.pz.dialog.JoinBusinessDialog;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.pz.vp.PzMemberBannerInfo;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.pz.vp.RoadLocationEvent;
import com.calnoria.chating.view.pz.vp.SearchPzFragment;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

/**
 * The banner, layout_banner, img_pic and iv_banner_top fields are injected by ButterKnife in the
 * constructor, so they stay null until the holder has been constructed with its item view.
 */
public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {
    /**
     * Pager of PzMemberBannerInfo pages, used only in landscape binding; page index i corresponds
     * to itemDataList.get(i) and bannerInfoList.get(i).
     */
    @BindView(R.id.banner)
    XCommonViewBanner banner;
    @BindView(R.id.layout_banner)
    LinearLayout layout_banner;

    /**
     * Created lazily from the tag row's context on the first updateUser call that reaches the tag
     * row, then reused by every TagAdapter this holder builds.
     */
    private LayoutInflater mInflater;
    public static final String TAG = "RecyclerItemNormalHolder";
    /**
     * The activity is kept as context for toasts, dialogs, navigation and startActivity calls.
     * ButterKnife.bind must run here, before onBind, because onBind changes the bound views right
     * away.
     */
    public RecyclerItemNormalHolder(Activity activity, View itemView) {
        super(itemView);
        this.context = activity;
        ButterKnife.bind(this, itemView);

    }

    /**
     * position selects the entry that starts as pzOrderBean and whose members are fetched first;
     * the whole list becomes the banner's pages. The list is stored before the empty check, so an
     * empty list clears the stored one while pzOrderBean keeps its old value.
     */
    public void onBind(int position, boolean mIsPortrait, List<PzOrderBean> itemDataList) {
        this.itemDataList = itemDataList;
        if (CommonUtil.isListEmpty(itemDataList)) return;
        pzOrderBean = itemDataList.get(position);

        // Portrait only swaps which view is visible. No listeners, banner data or member fetch are
        // set up, so pzOrderBean simply points at the entry at position.
        if (mIsPortrait) {
            layout_banner.setVisibility(View.GONE);
            img_pic.setVisibility(View.VISIBLE);
        } else {
            layout_banner.setVisibility(View.VISIBLE);
            img_pic.setVisibility(View.GONE);

            // Taps on a banner page open the media viewer, a member page, a shop owner's page or
            // the create flow, depending on the entry. A missing session id sends the user to the
            // login page first.
            banner.setOnItemClickListener(new XCommonViewBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XCommonViewBanner XBanner, Object model, View view, int position) {
                    if (StringUtils.isEmpty(SPManager.getSessionId(context))) {
                        ToastUtils.showToast(context, "请先登录");
                        Navigator navigator = new Navigator();
                        navigator.navigateToLoginPage(context);
                        return;
                    }
                    if (pzOrderBean == null) {
                        return;
                    }
                    // The tapped page's entry replaces the shared field, because rendering or
                    // selecting other pages may have left it pointing elsewhere. The position
                    // parameter shadows onBind's position.
                    pzOrderBean = itemDataList.get(position);
                    // An entry without an id is the kind updateUser shows with the shop header, so
                    // tapping it opens the shop owner's page through umsShopVo instead of any Pz
                    // screen.
                    if (TextUtils.isEmpty(pzOrderBean.id)) {
                        new Navigator().navigateToUserMenuPage(context, pzOrderBean.umsShopVo.id, pzOrderBean.umsShopVo.userVo.icon, true);
                    } else {
                        // bannerInfoList is built at the same indices by showBanner, and its buyer
                        // is the entry's userVo. An empty poster id leads to the create screen,
                        // except for seller accounts, which only get a toast.
                        if (TextUtils.isEmpty(bannerInfoList.get(position).buyer.userId)) {
                            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                ToastUtils.showToast(context, "商家身份暂不支持发起拼桌");
                            } else {
                                Intent intent = new Intent(context, InitiatePzActivity.class);
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    intent.putExtra("isBusiness", true);
                                }
                                context.startActivity(intent);
                            }
                            return;
                        }
                        // Business branch: rebuilds the static PzVpFragment.mediaDataList, which
                        // the viewer activity reads, with one MediaData per business entry. It
                        // then opens the viewer at the tapped entry.
                        if (isBusiness) {
                            PzVpFragment.mediaDataList.clear();
                            List<PzOrderBean> totalAcitivityList = new ArrayList<>();
                            // Non-empty search results take priority but keep only entries that
                            // have both a userVo and an id. Otherwise the whole
                            // PzVpFragment.totalBusinessList is copied as it is.
                            if (!CommonUtil.isListEmpty(SearchPzFragment.mList)) {
                                // The loop variable shadows the field of the same name. After the
                                // loop, pzOrderBean again refers to the tapped entry.
                                for (PzOrderBean pzOrderBean : SearchPzFragment.mList) {
                                    if (pzOrderBean.userVo != null && !TextUtils.isEmpty(pzOrderBean.id)) {
                                        totalAcitivityList.add(pzOrderBean);
                                    }
                                }
                            } else {
                                totalAcitivityList.addAll(PzVpFragment.totalBusinessList);
                            }
                            for (PzOrderBean pzOrderBean : totalAcitivityList) {
                                MediaData mediaData = new MediaData();
                                mediaData.pzOrderBean = pzOrderBean;
                                mediaData.userVoNew = pzOrderBean.userVo;
                                mediaData.id = pzOrderBean.id;
                                mediaData.bmsBlogMediaVoList = new ArrayList<>();
                                // Media items come from the entry's own list first and then from
                                // the first flow item's list. An entry with both gets both, in
                                // that order.
                                if (!CommonUtil.isListEmpty(pzOrderBean.smsShareTablesMediaVoList)) {
                                    for (FileUrlsEntity fileUrlsEntity : pzOrderBean.smsShareTablesMediaVoList) {
                                        MediaData mediaData1 = new MediaData();
                                        mediaData1.fileUrl = fileUrlsEntity.fileUrl;
                                        mediaData1.fileType = fileUrlsEntity.fileType;
                                        mediaData1.coverUrl = fileUrlsEntity.coverUrl;
                                        if (!TextUtils.isEmpty(fileUrlsEntity.duration)) {
                                            // duration arrives as a string. A non-numeric value
                                            // makes Integer.parseInt throw NumberFormatException,
                                            // which ends the tap with mediaDataList only partly
                                            // rebuilt.
                                            mediaData1.duration = Integer.parseInt(fileUrlsEntity.duration);
                                        }
                                        mediaData.bmsBlogMediaVoList.add(mediaData1);
                                    }
                                }
                                if (!CommonUtil.isListEmpty(pzOrderBean.smsStFlowVoList) && !CommonUtil.isListEmpty(pzOrderBean.smsStFlowVoList.get(0).smsShareTablesMediaVoList)) {
                                    for (FileUrlsEntity fileUrlsEntity : pzOrderBean.smsStFlowVoList.get(0).smsShareTablesMediaVoList) {
                                        MediaData mediaData1 = new MediaData();
                                        mediaData1.fileUrl = fileUrlsEntity.fileUrl;
                                        mediaData1.fileType = fileUrlsEntity.fileType;
                                        mediaData1.coverUrl = fileUrlsEntity.coverUrl;
                                        if (!TextUtils.isEmpty(fileUrlsEntity.duration)) {
                                            mediaData1.duration = Integer.parseInt(fileUrlsEntity.duration);
                                        }
                                        mediaData.bmsBlogMediaVoList.add(mediaData1);
                                    }
                                }
                                // An entry with no media still gets one item: the poster's icon,
                                // as fileType 0, used as both file and cover. This way every
                                // business entry with a poster has a page in the viewer.
                                if (CommonUtil.isListEmpty(mediaData.bmsBlogMediaVoList) && pzOrderBean.userVo != null) {
                                    MediaData mediaData1 = new MediaData();
                                    mediaData1.fileUrl = pzOrderBean.userVo.icon;
                                    mediaData1.fileType = "0";
                                    mediaData1.coverUrl = pzOrderBean.userVo.icon;
                                    mediaData.bmsBlogMediaVoList.add(mediaData1);
                                }

                                PzVpFragment.mediaDataList.add(mediaData);
                            }
                            // url and fileType describe the tapped entry's first media item. A
                            // picture passes its fileUrl, a video its coverUrl, and an audio item
                            // its coverUrl only when that is present, so url can stay empty. With
                            // no media, the poster's icon is passed with fileType 0.
                            String url = "";
                            String fileType = "0";
                            if (!CommonUtil.isListEmpty(pzOrderBean.smsShareTablesMediaVoList)) {
                                if (pzOrderBean.smsShareTablesMediaVoList.get(0).isPic()) {
                                    url = pzOrderBean.smsShareTablesMediaVoList.get(0).fileUrl;
                                } else if (pzOrderBean.smsShareTablesMediaVoList.get(0).isVideo()) {
                                    url = pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl;
                                } else if (pzOrderBean.smsShareTablesMediaVoList.get(0).isAudio()) {
                                    if (!StringUtils.isEmpty(pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl)) {
                                        url = pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl;
                                    }
                                }
                                fileType = pzOrderBean.smsShareTablesMediaVoList.get(0).fileType;
                            } else {
                                url = pzOrderBean.userVo.icon;
                            }
                            // The viewer opens at the index whose MediaData id equals the tapped
                            // entry's id, or at 0 when nothing matches. For example, if the tapped
                            // entry is the third one added, mCurrentPosition is 2.
                            int mCurrentPosition = 0;
                            for (int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
                                if (PzVpFragment.mediaDataList.get(i).id.equals(pzOrderBean.id)) {
                                    mCurrentPosition = i;
                                    break;
                                }
                            }
                            Intent pzIntent = PzMediaScollMixLandActivity.getCallingPzIntentOnlyView(context, fileType, url, 0, true, "", mCurrentPosition, false);
                            context.startActivity(pzIntent);
                        } else {
                            // Ordinary entries open the viewer only when they have media of their
                            // own; an entry without media goes to PzMemberActivity instead.
                            if (!CommonUtil.isListEmpty(pzOrderBean.smsShareTablesMediaVoList)) {
                                PzVpFragment.mediaDataList.clear();

                                List<PzOrderBean> totalAcitivityList = new ArrayList<>();
                                // Unlike the business branch, search results are copied without
                                // filtering. Entries without media are skipped below, so the
                                // viewer list can be shorter than the source list.
                                if (!CommonUtil.isListEmpty(SearchPzFragment.mList)) {
                                    totalAcitivityList.addAll(SearchPzFragment.mList);
                                } else {
                                    totalAcitivityList.addAll(PzVpFragment.totalPzList);
                                }
                                for (PzOrderBean pzOrderBean : totalAcitivityList) {


                                    if (!CommonUtil.isListEmpty(pzOrderBean.smsShareTablesMediaVoList)) {
                                        MediaData mediaData = new MediaData();
                                        mediaData.pzOrderBean = pzOrderBean;
                                        mediaData.userVoNew = pzOrderBean.userVo;
                                        mediaData.id = pzOrderBean.id;
                                        mediaData.bmsBlogMediaVoList = new ArrayList<>();

                                        for (FileUrlsEntity fileUrlsEntity : pzOrderBean.smsShareTablesMediaVoList) {
                                            MediaData mediaData1 = new MediaData();
                                            mediaData1.fileUrl = fileUrlsEntity.fileUrl;
                                            mediaData1.fileType = fileUrlsEntity.fileType;
                                            mediaData1.coverUrl = fileUrlsEntity.coverUrl;
                                            if (!TextUtils.isEmpty(fileUrlsEntity.duration)) {
                                                mediaData1.duration = Integer.parseInt(fileUrlsEntity.duration);
                                            }
                                            mediaData.bmsBlogMediaVoList.add(mediaData1);
                                        }

                                        PzVpFragment.mediaDataList.add(mediaData);
                                    }
                                }

                                // Same choice of preview url and fileType as in the business
                                // branch, except that there is no fallback to the poster icon,
                                // because this branch runs only when media exist.
                                String url = "";
                                String fileType = "0";
                                if (!CommonUtil.isListEmpty(pzOrderBean.smsShareTablesMediaVoList)) {
                                    if (pzOrderBean.smsShareTablesMediaVoList.get(0).isPic()) {
                                        url = pzOrderBean.smsShareTablesMediaVoList.get(0).fileUrl;
                                    } else if (pzOrderBean.smsShareTablesMediaVoList.get(0).isVideo()) {
                                        url = pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl;
                                    } else if (pzOrderBean.smsShareTablesMediaVoList.get(0).isAudio()) {
                                        if (!StringUtils.isEmpty(pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl)) {
                                            url = pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl;
                                        }
                                    }

                                    fileType = pzOrderBean.smsShareTablesMediaVoList.get(0).fileType;
                                }
                                // haveAdd records whether the tapped entry is already in the
                                // viewer list. If it is missing, it is inserted at index 0, which
                                // matches mCurrentPosition staying 0. For example, with 5 entries
                                // built and the tapped one absent, the list grows to 6 and the
                                // viewer opens on the inserted first item.
                                int mCurrentPosition = 0;
                                boolean haveAdd = false;
                                for (int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
                                    if (PzVpFragment.mediaDataList.get(i).id.equals(pzOrderBean.id)) {
                                        mCurrentPosition = i;
                                        haveAdd = true;
                                        break;
                                    }
                                }
                                if (!haveAdd) {
                                    MediaData mediaData = new MediaData();
                                    mediaData.pzOrderBean = pzOrderBean;
                                    mediaData.userVoNew = pzOrderBean.userVo;
                                    mediaData.id = pzOrderBean.id;
                                    mediaData.bmsBlogMediaVoList = new ArrayList<>();

                                    for (FileUrlsEntity fileUrlsEntity : pzOrderBean.smsShareTablesMediaVoList) {
                                        MediaData mediaData1 = new MediaData();
                                        mediaData1.fileUrl = fileUrlsEntity.fileUrl;
                                        mediaData1.fileType = fileUrlsEntity.fileType;
                                        mediaData1.coverUrl = fileUrlsEntity.coverUrl;
                                        if (!TextUtils.isEmpty(fileUrlsEntity.duration)) {
                                            mediaData1.duration = Integer.parseInt(fileUrlsEntity.duration);
                                        }
                                        mediaData.bmsBlogMediaVoList.add(mediaData1);
                                    }
                                    PzVpFragment.mediaDataList.add(0, mediaData);
                                }
                                Intent pzIntent = PzMediaScollMixLandActivity.getCallingPzIntentOnlyView(context, fileType, url, 0, true, "", mCurrentPosition, false);
                                context.startActivity(pzIntent);
                            } else {
                                // Reached only for ordinary entries without media. It opens the
                                // member page with the entry id passed twice, plus the poster's
                                // nickname and user id.
                                PzMemberActivity.jumpActivity(context, pzOrderBean.getId(), pzOrderBean.userVo.nickName, pzOrderBean.userVo.userId, pzOrderBean.getId(), pzOrderBean, true);
                            }
                        }
                    }

                }
            });

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting a page moves the shared pzOrderBean to that entry and refetches
                    // its members into issueDates, so once the response arrives the join checks
                    // use the page on screen.
                    pzOrderBean = itemDataList.get(position);
                    getMemberList(pzOrderBean.id);

                    // Asks the list owner for more data on every tenth page: positions 10, 20 and
                    // 30 post LoadMorePzListEvent, while position 0 is excluded even though 0 % 10
                    // is 0.
                    if (position != 0) {
                        if (position % 10 == 0) {
                            EventBus.getDefault().post(new LoadMorePzListEvent());
                        }

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Runs whenever the banner fills a page view with its model. It builds the whole page
            // from scratch, including all click listeners, which capture this page's bannerInfo.
            banner.loadImage((banner, model, view, index) -> {
                PzMemberBannerInfo bannerInfo = (PzMemberBannerInfo) model;
                RelativeLayout relativeLayout = (RelativeLayout) view;
                // The container may be handed back for another page, so its old children are
                // removed before the newly inflated layout is added at the end.
                relativeLayout.removeAllViews();

                // The item layout is inflated without a parent, which drops its root layout
                // params, so explicit MATCH_PARENT by WRAP_CONTENT params are supplied when it is
                // added.
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View mView = LayoutInflater.from(context).inflate(R.layout.item_pz_member_banner, null);
                SimpleDraweeView img_banner = mView.findViewById(R.id.img_banner);
                ImageView iv_video = mView.findViewById(R.id.iv_video);
                ImageView iv_settlement_type = mView.findViewById(R.id.iv_settlement_type);
                TextView tv_distance_num = mView.findViewById(R.id.tv_distance_num);
                TextView tv_desc = mView.findViewById(R.id.tv_desc);
                ImageView iv_share = mView.findViewById(R.id.iv_share);
                ImageView iv_topic_comment = mView.findViewById(R.id.iv_topic_comment);
                ImageView iv_pz_status = mView.findViewById(R.id.iv_pz_status);

                DiscussionAvatarView flow_join_layout = mView.findViewById(R.id.flow_join_layout);
                TextView tv_number_person = mView.findViewById(R.id.tv_number_person);
                ImageView iv_menu_circle = mView.findViewById(R.id.iv_menu_circle);

                LinearLayout ll_member = mView.findViewById(R.id.ll_member);
                LinearLayout ll_banner_bottom = mView.findViewById(R.id.ll_banner_bottom);
                // updateUser must run first. It points pzOrderBean at this page's entry, and
                // everything below in this lambda reads that shared field rather than bannerInfo.
                updateUser(mView, bannerInfo);
                //会员信息
                if ((pzOrderBean.userVo == null || TextUtils.isEmpty(pzOrderBean.userVo.userId))) {
                    iv_settlement_type.setVisibility(View.GONE);
                    ll_banner_bottom.setVisibility(View.GONE);
                } else {
                    iv_settlement_type.setVisibility(View.VISIBLE);
                    ll_banner_bottom.setVisibility(View.VISIBLE);
                    List<String> stringArrayList = new ArrayList<>();
                    // Avatars come only from records that have a buyer, but the count label uses
                    // every record. For example, 6 records with one missing buyer show "6人" with 5
                    // avatars.
                    if (pzOrderBean.page != null && pzOrderBean.page.records != null) {
                        for (int i = 0; i < pzOrderBean.page.records.size(); i++) {
                            if (pzOrderBean.page.records.get(i).buyer != null) {
                                stringArrayList.add(pzOrderBean.page.records.get(i).buyer.icon);
                            }
                        }
                        tv_number_person.setText(pzOrderBean.page.records.size() + "人");
                    }
                    ll_member.setVisibility(View.GONE);
                    // At most four avatars are drawn. With 6 icons the first 4 are passed on and
                    // iv_menu_circle appears; with exactly 4 all are shown and the circle stays
                    // hidden.
                    if (stringArrayList.size() > 4) {
                        iv_menu_circle.setVisibility(View.VISIBLE);
                        flow_join_layout.initDatas(stringArrayList.subList(0, 4));
                    } else {
                        iv_menu_circle.setVisibility(View.GONE);
                        flow_join_layout.initDatas(stringArrayList);
                    }
                    // Opens the applicant list. The first flag is true only when the poster is the
                    // current user, and the last flag is the inverse of the holder-wide isBusiness
                    // at tap time.
                    ll_member.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (StringUtils.isEmpty(SPManager.getSessionId(context))) {
                                ToastUtils.showToast(context, "请先登录");
                                Navigator navigator = new Navigator();
                                navigator.navigateToLoginPage(context);
                                return;
                            }
                            pzOrderBean = bannerInfo.pzOrderBean;
                            if (pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(context))) {
                                ApplyPzBusinessMembersActivity.jumpActivity(context, pzOrderBean.getId(), true, !isBusiness);
                            } else {
                                ApplyPzBusinessMembersActivity.jumpActivity(context, pzOrderBean.getId(), false, !isBusiness);
                            }
                        }
                    });
                    // A non-zero treat type is handed straight to setImageResource, so it has to
                    // be a drawable resource id; 0 hides the settlement icon.
                    if (pzOrderBean.getTreatType() == 0) {
                        iv_settlement_type.setVisibility(View.GONE);
                    } else {
                        iv_settlement_type.setVisibility(View.VISIBLE);
                        iv_settlement_type.setImageResource(pzOrderBean.getTreatType());
                    }
                    // The description is shown with a leading '#', and the view is hidden when the
                    // description is empty.
                    if (!StringUtils.isEmpty(pzOrderBean.getDescription())) {
                        tv_desc.setText("#" + pzOrderBean.getDescription());
                        tv_desc.setVisibility(View.VISIBLE);
                    } else {
                        tv_desc.setVisibility(View.GONE);
                    }
                    // A switch on a null String throws NullPointerException, so a missing status
                    // is turned into an empty string, which matches none of the cases.
                    if (TextUtils.isEmpty(pzOrderBean.status)) {
                        pzOrderBean.status = "";
                    }
                    // Type 5 entries and all others use different status tables, and in both,
                    // stType 1 picks the business variant of each icon. In the type 5 table an
                    // unmatched status leaves the icon visible with whatever the layout supplies,
                    // while the other table's default case hides it.
                    if (pzOrderBean.type.equals("5")) {
                        iv_pz_status.setVisibility(View.VISIBLE);
                        switch (pzOrderBean.status) {
                            case "0":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin3);
                                }
                                break;
                            case "1":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin3);
                                }

                                break;
                            case "2":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_business_finish3);
                                } else {
                                    if (pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        iv_pz_status.setImageResource(R.mipmap.icon_pj_finish3);
                                    } else {
                                        iv_pz_status.setImageResource(R.mipmap.icon_finish3);
                                    }
                                }
                                break;
                            case "3":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_business_finish3);
                                } else {
                                    if (pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        iv_pz_status.setImageResource(R.mipmap.icon_pj_finish3);
                                    } else {
                                        iv_pz_status.setImageResource(R.mipmap.icon_finish3);
                                    }
                                }
                                break;
                            case "7":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_pz_cancel_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_pz_cancel3);
                                }
                                break;
                            case "8":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin3);
                                }
                                break;
                            case "10":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_pz_cancel_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_pz_cancel3);
                                }
                                break;
                            case "4":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_pz_cancel_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_pz_cancel3);
                                }
                                break;
                        }
                    } else {
                        switch (pzOrderBean.status) {
                            case "0":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin3);
                                }
                                break;
                            case "1":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_invitationtojoin3);
                                }
                                break;
                            case "2":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_business_finish3);
                                } else {
                                    if (pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        iv_pz_status.setImageResource(R.mipmap.icon_pj_finish3);
                                    } else {
                                        iv_pz_status.setImageResource(R.mipmap.icon_finish3);
                                    }
                                }
                                break;
                            // In this table statuses 5, 6 and 7 share the disband icons, whereas
                            // in the type 5 table status 7 shows the cancel icon and 5 and 6 have
                            // no case.
                            case "5":
                            case "6":
                            case "7":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_disband_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_disband3);
                                }
                                break;
                            case "10":
                                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                    iv_pz_status.setImageResource(R.mipmap.icon_pz_cancel_business);
                                } else {
                                    iv_pz_status.setImageResource(R.mipmap.icon_pz_cancel3);
                                }
                                break;
                            default:
                                iv_pz_status.setVisibility(View.GONE);
                                break;
                        }
                    }
                    // disValue stays 0 when no coordinates are available. Above 1000 it is shown
                    // in kilometres with the hundreds digits added only when the remainder is at
                    // least 100: 2350 gives a1 2 and a2 350, so "2.35公里"; 2050 gives "2公里";
                    // exactly 1000 is not above 1000 and shows "1000米".
                    long disValue = 0L;
                    if (pzOrderBean.getUmsShopVo() != null) {
                        if (!TextUtils.isEmpty(pzOrderBean.getUmsShopVo().longitude)) {
                            disValue = DistanceUtils.getDistance(context, pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                            if (disValue > 1000) {
                                long a1 = disValue / 1000;
                                long a2 = disValue % 1000;

                                if (a2 >= 100) {
                                    tv_distance_num.setText(pzOrderBean.getUmsShopVo().name + " · 距您" + a1 + "." + (a2 / 10) + "公里");
                                } else {
                                    tv_distance_num.setText(pzOrderBean.getUmsShopVo().name + " · 距您" + a1 + "公里");
                                }
                            } else if (disValue > -0.01) {
                                tv_distance_num.setText(pzOrderBean.getUmsShopVo().name + " · 距您" + disValue + "米");
                            } else {
                                tv_distance_num.setText(pzOrderBean.getUmsShopVo().name);
                            }
                        } else {
                            tv_distance_num.setText(pzOrderBean.getUmsShopVo().name);
                        }

                    } else if (!TextUtils.isEmpty((pzOrderBean.shopName))) {
                        if (TextUtils.isEmpty(pzOrderBean.longitude)) {
                            tv_distance_num.setText(pzOrderBean.shopName);
                        } else {
                            disValue = DistanceUtils.getDistance(context, pzOrderBean.longitude, pzOrderBean.latitude);
                            if (disValue > 1000) {
                                long a1 = disValue / 1000;
                                long a2 = disValue % 1000;
                                if (a2 >= 100) {
                                    tv_distance_num.setText(pzOrderBean.shopName + " · 距您" + a1 + "." + (a2 / 10) + "公里");
                                } else {
                                    tv_distance_num.setText("距您" + a1 + "公里" + " · " + pzOrderBean.shopName);
                                }
                            } else if (disValue > -0.01) {
                                tv_distance_num.setText(pzOrderBean.shopName + " · 距您" + disValue + "米");
                            } else {
                                tv_distance_num.setText(pzOrderBean.shopName);
                            }
                        }

                    }

                    // Copied into an effectively final local so the anonymous listener can capture
                    // it. A value of 0 or less, from missing coordinates or a negative result,
                    // makes the tap post SomethingChangEvent 46 instead of a RoadLocationEvent.
                    long finalDisValue = disValue;
                    tv_distance_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pzOrderBean = bannerInfo.pzOrderBean;
                            if (finalDisValue <= 0) {
                                EventBus.getDefault().post(new SomethingChangEvent(46, ""));
                            } else {
                                if (pzOrderBean.getUmsShopVo() != null) {
                                    // RoadLocationEvent takes latitude first, while
                                    // DistanceUtils.getDistance above takes longitude first; keep
                                    // the argument orders as they are when editing either call.
                                    EventBus.getDefault().post(new RoadLocationEvent(pzOrderBean.getUmsShopVo().latitude, pzOrderBean.getUmsShopVo().longitude));
                                } else {
                                    EventBus.getDefault().post(new RoadLocationEvent(pzOrderBean.latitude, pzOrderBean.longitude));
                                }
                            }


                        }
                    });

                    // Business entries (stType 1) open the business share page built locally from
                    // pzOrderBean; other entries first fetch fresh details in getPzById and share
                    // the result.
                    iv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pzOrderBean = bannerInfo.pzOrderBean;
                            if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                jumpPzBusinessDetailActivity();
                            } else {
                                getPzById(pzOrderBean.getId());
                            }

                        }
                    });

                    iv_topic_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pzOrderBean = bannerInfo.pzOrderBean;
                            Navigator navigator = new Navigator();
                            navigator.navigateToPzTopicCommentSimpleActivity(context, pzOrderBean);
                        }
                    });

                }
                // The video badge starts hidden, and nothing below shows it. The thumbnail comes
                // from the first media item: type 1 uses its cover, or else a snapshot URL made by
                // appending a frame-capture suffix to the video URL; type 0 loads the file itself.
                // Every load adds the same resize suffix.
                iv_video.setVisibility(View.GONE);
                if (!CommonUtil.isListEmpty(pzOrderBean.smsShareTablesMediaVoList)) {
                    FileUrlsEntity fileUrlsEntity = pzOrderBean.smsShareTablesMediaVoList.get(0);
                    if (fileUrlsEntity.fileType.equals("1")) {
                        if (!TextUtils.isEmpty(fileUrlsEntity.coverUrl)) {
                            MyLoadingImg.load(context, img_banner, fileUrlsEntity.coverUrl, "?x-oss-process=image/resize,w_300,limit_0", true);
                        } else {
                            String snapshotUrl = fileUrlsEntity.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0";
                            MyLoadingImg.load(context, img_banner, snapshotUrl, "?x-oss-process=image/resize,w_300,limit_0", true);
                        }
                    } else if (fileUrlsEntity.fileType.equals("0")) {
                        MyLoadingImg.load(context, img_banner, fileUrlsEntity.fileUrl, "?x-oss-process=image/resize,w_300,limit_0", true);
                    } else if (fileUrlsEntity.fileType.equals("2") || true) {
                        if (!TextUtils.isEmpty(fileUrlsEntity.coverUrl)) {
                            MyLoadingImg.load(context, img_banner, fileUrlsEntity.coverUrl, "?x-oss-process=image/resize,w_300,limit_0", true);
                        } else {
                            if (pzOrderBean.userVo != null) {
                                MyLoadingImg.load(context, img_banner, pzOrderBean.userVo.icon + "?x-oss-process=image/resize,w_300,limit_0", "?x-oss-process=image/resize,w_300,limit_0", true);
                            }
                        }
                    }
                } else {
                    // Without media, the poster's icon is loaded, or the shop owner's icon for
                    // shop entries, with icon_default_head shown if the load fails. When neither
                    // exists, the view keeps its layout image.
                    if (pzOrderBean.userVo != null) {
                        Glide.with(context).
                                load(pzOrderBean.userVo.icon + "?x-oss-process=image/resize,w_300,limit_0")
                                .error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_banner);
                    } else if (pzOrderBean.umsShopVo != null && pzOrderBean.umsShopVo.userVo != null) {
                        Glide.with(context).
                                load(pzOrderBean.umsShopVo.userVo.icon + "?x-oss-process=image/resize,w_300,limit_0")
                                .error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_banner);
                    }
                }

                relativeLayout.addView(mView, layoutParam);
            });
            // showBanner hands the pages to the banner. The first member fetch then uses whichever
            // entry pzOrderBean points at once showBanner returns.
            showBanner();
            getMemberList(pzOrderBean.id);
        }
    }

    /**
     * Builds SharePzBusinessData from the shared pzOrderBean and opens SharePzBusinessActivity,
     * returning early when no entry is set. nickName is the current user's, not the poster's.
     */
    final void jumpPzBusinessDetailActivity() {
        if (pzOrderBean == null) {
            return;
        }
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = pzOrderBean.getDescription();
        sharePzBusinessData.desc = pzOrderBean.introduce;
        // Dates are reformatted with a full date-time pattern; a new SimpleDateFormat is made for
        // each call, so no formatter is shared between threads.
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate);
        // Location fields come from the shop object when one is present; otherwise they come from
        // the entry's own shop name and address fields.
        if (pzOrderBean.umsShopVo != null) {
            sharePzBusinessData.shopName = pzOrderBean.umsShopVo.name;
            sharePzBusinessData.province = pzOrderBean.umsShopVo.province;
            sharePzBusinessData.city = pzOrderBean.umsShopVo.city;
            sharePzBusinessData.town = pzOrderBean.umsShopVo.town;
            sharePzBusinessData.address = pzOrderBean.umsShopVo.address;
        } else {
            sharePzBusinessData.shopName = pzOrderBean.shopName;
            sharePzBusinessData.province = pzOrderBean.province;
            sharePzBusinessData.city = pzOrderBean.city;
            sharePzBusinessData.town = pzOrderBean.town;
            sharePzBusinessData.address = pzOrderBean.address;
        }

        // The second shop and the second time window are copied only when present. startDate1 and
        // endDate1 need both ends non-empty, or both stay unset.
        if (pzOrderBean.umsShopVo1 != null) {
            sharePzBusinessData.shopName1 = pzOrderBean.umsShopVo1.name;
        }
        if (!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    pzOrderBean.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    pzOrderBean.endDate1);
        }
        sharePzBusinessData.money = pzOrderBean.money;
        sharePzBusinessData.tags = pzOrderBean.tags;
        sharePzBusinessData.collectInfo = pzOrderBean.collectInfo;
        sharePzBusinessData.auth = pzOrderBean.auth;
        // memberNum is parsed only when it is non-empty and has no underscore. "3" becomes 3,
        // while a value containing an underscore leaves take_personal_num at its default. A
        // non-numeric value without an underscore makes parseInt throw.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_")) {
            sharePzBusinessData.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }
        sharePzBusinessData.remark = pzOrderBean.remark;

        // Media prefer the flow view list and fall back to the flow form list; when both are null
        // or empty, the field is left unset.
        if (pzOrderBean.smsStFlowVoList != null && pzOrderBean.smsStFlowVoList.size() > 0) {
            sharePzBusinessData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowVoList;
        } else {
            if (pzOrderBean.smsStFlowFormList != null && pzOrderBean.smsStFlowFormList.size() > 0) {
                sharePzBusinessData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowFormList;
            }
        }

        sharePzBusinessData.userId = pzOrderBean.userVo.userId;
        sharePzBusinessData.stId = pzOrderBean.id;
        sharePzBusinessData.id = pzOrderBean.id;
        sharePzBusinessData.isOpen = pzOrderBean.isOpen;
        if (!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    pzOrderBean.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    pzOrderBean.endDate1);
        }

        sharePzBusinessData.isOpen = pzOrderBean.isOpen;
        SharePzBusinessActivity.jumpActivity(context, sharePzBusinessData);
    }

    /**
     * Fills the header part of one banner page and points the shared pzOrderBean at that page's
     * entry. Entries without an id get the shop header; the rest get the poster header, join
     * buttons and tag row, and set the holder-wide isBusiness from stType.
     */
    private void updateUser(View mView, PzMemberBannerInfo bannerInfo) {
        this.pzOrderBean = bannerInfo.pzOrderBean;
        RelativeLayout fl_head = mView.findViewById(R.id.fl_head);
        RelativeLayout fl_head_gaode = mView.findViewById(R.id.fl_head_gaode);
        ImageView img_head_gaode = mView.findViewById(R.id.img_head_gaode);
        TextView tv_name_gaode = mView.findViewById(R.id.tv_name_gaode);
        TextView tv_address_gaode = mView.findViewById(R.id.tv_address_gaode);
        MyRatingBar rating_bar = mView.findViewById(R.id.rating_bar);
        TextView tv_tag_info = mView.findViewById(R.id.tv_tag_info);
        // For id-less entries the method returns here whether or not a shop exists, so such pages
        // never get join buttons or listeners. Only with a shop is the poster header hidden and
        // the shop header filled with icon, name, score, full address and optional tags.
        if (TextUtils.isEmpty(pzOrderBean.id)) {
            if (pzOrderBean.umsShopVo != null) {
                fl_head.setVisibility(View.GONE);
                fl_head_gaode.setVisibility(View.VISIBLE);
                UiUtils.loadImage(img_head_gaode, pzOrderBean.umsShopVo.userVo.icon, img_head_gaode.getContext());
                tv_name_gaode.setText(Utils.getSimpleString(pzOrderBean.umsShopVo.userVo.nickName));
                rating_bar.setStar(pzOrderBean.score, false);
                tv_address_gaode.setText(pzOrderBean.umsShopVo.province + pzOrderBean.umsShopVo.city + pzOrderBean.umsShopVo.town + pzOrderBean.umsShopVo.address);
                if (!StringUtils.isEmpty(pzOrderBean.umsShopVo.tags1)) {
                    tv_tag_info.setVisibility(View.VISIBLE);
                    tv_tag_info.setText(pzOrderBean.umsShopVo.tags1);
                } else {
                    tv_tag_info.setVisibility(View.GONE);
                }
            }
            return;
        }

        // Looks for the current user among the records and copies the first match's memberStatus
        // onto the entry. Without a match, the field keeps whatever value it already had.
        for (PzOrderBean.Page.Records records : pzOrderBean.page.records) {
            if (records.buyer != null && records.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                pzOrderBean.memberStatus = records.memberStatus;
                break;
            }
        }
        // An empty status becomes "-1", and so does any status when the current user is the
        // poster, so the poster never carries a member status on the entry.
        if (TextUtils.isEmpty(pzOrderBean.memberStatus)) {
            pzOrderBean.memberStatus = "-1";
        } else { //如果当前资料是发起者
            if (pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                pzOrderBean.memberStatus = "-1";
            }

        }
        ImageView img_head = mView.findViewById(R.id.img_head);
        TextView tv_name = mView.findViewById(R.id.tv_name);
        TextView tv_uuid = mView.findViewById(R.id.tv_uuid);
        ImageView img_user_tag = mView.findViewById(R.id.img_user_tag);

        ImageView iv_sex = mView.findViewById(R.id.iv_sex);
        TagFlowLayout flowLayout = mView.findViewById(R.id.tags_user);
        final GifImageView gif_join_pz = mView.findViewById(R.id.gif_join_pz);
        final GifImageView gif_join_business = mView.findViewById(R.id.gif_join_business);

        TextView tv_isLive = mView.findViewById(R.id.tv_isLive);

        if (pzOrderBean != null) {
            if (pzOrderBean.isLive) {
                tv_isLive.setVisibility(View.VISIBLE);
            } else {
                tv_isLive.setVisibility(View.GONE);
            }
            fl_head.setVisibility(View.VISIBLE);
            //加入拼桌
            if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                gif_join_pz.setVisibility(View.GONE);
                gif_join_business.setVisibility(View.VISIBLE);
                // isBusiness is a holder-wide flag and reflects the last page bound, not
                // necessarily the page on screen. The taps below set it again for their page.
                isBusiness = true;
            } else {
                gif_join_pz.setVisibility(View.VISIBLE);
                gif_join_business.setVisibility(View.GONE);
                isBusiness = false;
            }
            // Only business entries react to a header tap. The tap first refreshes isBusiness from
            // this page's stType, then checks login and opens PzMemberActivity.
            fl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pzOrderBean = bannerInfo.pzOrderBean;
                    if (pzOrderBean == null) {
                        return;
                    }
                    isBusiness = "1".equals(pzOrderBean.stType);
                    if (isBusiness) {
                        if (StringUtils.isEmpty(SPManager.getSessionId(context))) {
                            ToastUtils.showToast(context, "请先登录");
                            Navigator navigator = new Navigator();
                            navigator.navigateToLoginPage(context);
                            return;
                        }
                        PzMemberActivity.jumpActivity(context, pzOrderBean.getId(), pzOrderBean.userVo.nickName, pzOrderBean.userVo.userId, pzOrderBean.getId(), pzOrderBean, true);
                    }

                }
            });

            // Login is checked before the entry is reloaded from bannerInfo. isBusiness is forced
            // to false so the later status toasts use the ordinary wording, and joinPunch then
            // shows the confirmation dialog for the shared entry.
            gif_join_pz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(SPManager.getSessionId(context))) {
                        ToastUtils.showToast(context, "请先登录");
                        Navigator navigator = new Navigator();
                        navigator.navigateToLoginPage(context);
                        return;
                    }
                    pzOrderBean = bannerInfo.pzOrderBean;
                    if (pzOrderBean == null) {
                        return;
                    }
                    isBusiness = false;
                    joinPunch();
                }
            });

            // Business counterpart of the join tap: it forces isBusiness to true before
            // joinBusiness, so the later checks and toasts use the business wording and the
            // business join route.
            gif_join_business.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(SPManager.getSessionId(context))) {
                        ToastUtils.showToast(context, "请先登录");
                        Navigator navigator = new Navigator();
                        navigator.navigateToLoginPage(context);
                        return;
                    }
                    pzOrderBean = bannerInfo.pzOrderBean;
                    if (pzOrderBean == null) {
                        return;
                    }
                    isBusiness = true;
                    joinBusiness(bannerInfo);
                }
            });
            //加载头像
            UiUtils.loadImage(img_head, pzOrderBean.userVo.icon, img_head.getContext());
            // The avatar opens the poster's user page with the poster id; the listener reloads the
            // entry from bannerInfo so it uses the page it belongs to.
            img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pzOrderBean = bannerInfo.pzOrderBean;
                    Navigator navigator = new Navigator();
                    navigator.navigateToUserMenuPage(context, pzOrderBean.userVo.userId, null, null);
                }
            });

            // The badge drawable is computed by the poster's user object from the view's context.
            img_user_tag.setImageDrawable(pzOrderBean.userVo.getUserDrawable2(img_user_tag.getContext()));

            tv_name.setText(Utils.getSimpleString(pzOrderBean.userVo.nickName));

            tv_uuid.setText("番号 " + pzOrderBean.userVo.inviteCode);

            iv_sex.setVisibility(View.GONE);
            // Business-authenticated and seller accounts never show a sex icon. For others, "0"
            // shows icon_sex_boy, any other non-empty value shows icon_sex_girl, and an empty
            // value hides it.
            if (pzOrderBean.userVo.isBusinessAuth() || pzOrderBean.userVo.isSellerPower()) {
                iv_sex.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmpty(pzOrderBean.userVo.sex)) {
                    if ("0".equals(pzOrderBean.userVo.sex)) {
                        iv_sex.setVisibility(View.VISIBLE);
                        iv_sex.setBackgroundResource(R.mipmap.icon_sex_boy);
                    } else {
                        iv_sex.setVisibility(View.VISIBLE);
                        iv_sex.setBackgroundResource(R.mipmap.icon_sex_girl);
                    }
                } else {
                    iv_sex.setVisibility(View.GONE);
                }
            }


            // A new list is filled from userVo.labels, so the inserts below leave the user's own
            // list unchanged. Index 0 always holds the auth marker "1" or "0". An age tag goes to
            // index 1 with a "&&&ageTag" suffix, which is a valid index because index 0 was just
            // filled.
            final List<String> labels = new ArrayList<>();
            labels.clear();
            labels.addAll(pzOrderBean.userVo.labels);

            flowLayout.setVisibility(View.VISIBLE);
            TagAdapter mAdapter;
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            if (pzOrderBean.userVo.aliAuth()) {                    //芝麻信用
                labels.add(0, "1");
            } else {
                labels.add(0, "0");//未经过支付宝认证
            }
            if (!TextUtils.isEmpty(pzOrderBean.userVo.ageTag)) {
                labels.add(1, pzOrderBean.userVo.ageTag + "&&&ageTag");
            }
            // Position 0 renders the auth marker as a badge; a marker other than "1" or "0" would
            // keep the item layout's own text and style. Other positions containing "&&&" get the
            // age style and show only the text before it, so "X&&&ageTag" shows X. All remaining
            // labels get the plain style.
            mAdapter = new TagAdapter(labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, flowLayout, false);
                    if (position == 0) {
                        if (labels.get(position).equals("1")) {
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setText("已实名");
                            tv.setBackgroundResource(R.drawable.solid_radius_6fcf60_6);
                        } else if (labels.get(position).equals("0")) {
                            tv.setTextColor(Color.parseColor("#A9B6E1"));
                            tv.setText("未实名");
                            tv.setBackgroundResource(R.drawable.solid_radius_e8eeff_6);
                        }
                    } else {
                        if (labels.get(position).contains("&&&")) {
                            tv.setBackgroundResource(R.drawable.solid_radius_ff8799_6);
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setText(labels.get(position).split("&&&")[0]);
                        } else {
                            tv.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                            tv.setTextColor(Color.parseColor("#7C8192"));
                            tv.setText(labels.get(position));
                        }
                    }
                    return tv;
                }
            };
            flowLayout.setAdapter(mAdapter);
        } else {
            fl_head.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles the follow state of the page's buyer on the server. Only a state of 0 flips the
     * local isCollect flag and swaps iv_fav's icon and toast, so any other state leaves both
     * unchanged. Request errors are ignored.
     */
    private void collectUser(PzMemberBannerInfo bannerInfo, ImageView iv_fav) {
        Utils.collectUser(bannerInfo.buyer.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    bannerInfo.buyer.isCollect = !bannerInfo.buyer.isCollect;
                    iv_fav.setImageResource(bannerInfo.buyer.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                    if (bannerInfo.buyer.isCollect) {
                        ToastUtils.showToast(context, "已关注");
                    } else {
                        ToastUtils.showToast(context, "已取消关注");
                    }
                }
            }
        });
    }

    /**
     * Fetches full details for id and stores them in issueOrder. When the state is 0 and data
     * parses, it opens the share page with entityType 43. Errors, other states and missing data do
     * nothing visible.
     */
    public void getPzById(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMember", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (issueOrder != null) {
                        ShareModel shareModel = new ShareModel();
                        shareModel.issueOrder = issueOrder;
                        shareModel.entityType = String.valueOf(43);
                        Navigator navigator = new Navigator();
                        navigator.navigateToSharePage(context, shareModel, null);
                    }
                }
            }
        });

    }

    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.iv_banner_top)
    ImageView iv_banner_top;
    /**
     * Activity from the constructor, used for all toasts, dialogs, navigation and startActivity
     * calls in this holder.
     */
    protected Activity context = null;
    /**
     * Holder-wide current entry, written by onBind, page selection, every page render in
     * updateUser and each tap handler. Its value therefore depends on which of these ran last, and
     * code that needs a specific page takes it from that page's PzMemberBannerInfo.
     */
    PzOrderBean pzOrderBean;
    /**
     * Members of the last entry whose getMemberList response had code 0, read by
     * clickJoinPzStatus. It is replaced only on success, so a failed fetch leaves the previous
     * entry's members in place.
     */
    private List<punchPerson> issueDates = new ArrayList<>();
    /**
     * Detail object from the latest successful getPzById or clickJoinPz response.
     */
    punchMainInfo issueOrder;
    /**
     * Chooses between the business and ordinary wording in the status toasts, the branch in the
     * banner tap, and the route taken in clickJoinPzStatus.
     */
    boolean isBusiness = false;
    /**
     * List passed to onBind; banner page positions are used directly as indices into it.
     */
    private List<PzOrderBean> itemDataList = null;

    /**
     * Rebuilds the banner with one entry per item. Looping and the top indicator are turned on only when
     * there is more than one page.
     */
    private void showBanner() {
        // Cleared first so that binding again replaces the pages instead of appending a second
        // copy.
        bannerInfoList.clear();
        for (int i = 0; i < itemDataList.size(); i++) {
            // buyer and memberStatus are copied from the entry at bind time, so later changes that
            // updateUser makes to the entry's memberStatus are not reflected in this copy.
            PzMemberBannerInfo bannerInfo = new PzMemberBannerInfo();
            bannerInfo.buyer = itemDataList.get(i).userVo;
            bannerInfo.pzOrderBean = itemDataList.get(i);
            bannerInfo.memberStatus = itemDataList.get(i).memberStatus;
            bannerInfoList.add(bannerInfo);
        }
        if (bannerInfoList.size() > 1) {
            banner.setHandLoop(true);
            iv_banner_top.setVisibility(View.VISIBLE);
        } else {
            banner.setHandLoop(false);
            iv_banner_top.setVisibility(View.GONE);
        }

        banner.setIsClipChildrenMode(false);
        banner.setBannerData(bannerInfoList);
        banner.setAutoPlayAble(false);
        // Keeps four pages on each side of the current one alive, so page views, and the listeners
        // they capture, stay in memory longer than just the visible page.
        banner.getViewPager().setOffscreenPageLimit(4);
    }

    /**
     * One PzMemberBannerInfo per itemDataList entry at the same index, rebuilt by showBanner; the
     * banner tap reads it by position.
     */
    List<PzMemberBannerInfo> bannerInfoList = new ArrayList<>();

    /**
     * Requests page 1 with up to 100 members of stId, user objects included, so larger groups are
     * only partly known to clickJoinPzStatus. The JSON is parsed off the main thread by
     * MyAsyncTask.
     */
    private void getMemberList(String stId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        params.put("returnUser", "1");
        params.put("stId", stId);
        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("testcollect", "error");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("memberPage==>", "response:" + response);
                MyAsyncTask
                        .<String, Void, List<punchPerson>>newBuilder()
                        .setDoInBackground((publishProgress, params1) -> {
                            // params1[0] is the raw response handed to start(). A non-zero code
                            // returns null, which the post-execute step treats as "keep the
                            // current issueDates".
                            int code = Utils.getIntStr(JSONUtil.getJSONString("code", params1[0]));
                            if (code != 0) {
                                return null;
                            }
                            String data1 = JSONUtil.getJSONString("data", params1[0]);
                            return JSONUtil.getList("records", data1, punchPerson.class);
                        })
                        .setPostExecute(
                                records -> {
                                    // The list is replaced in place instead of being reassigned,
                                    // so code holding the issueDates reference sees the new
                                    // members.
                                    if (records != null) {
                                        issueDates.clear();
                                        issueDates.addAll(records);
                                    }
                                })
                        .setViewActive(() -> true)
                        .start(new String[]{response});
            }
        });
    }

    /**
     * Re-fetches the entry before joining so removal is checked against current server data. A
     * memberStatus of "4" on the fetched order shows the removal toast and stops. Anything else,
     * including a missing order object, continues to clickJoinPzStatus. Errors and non-zero states
     * do nothing.
     */
    public void clickJoinPz(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (issueOrder != null) {
                        if (!(issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4"))) {
                            clickJoinPzStatus();
                        } else {
                            if (isBusiness) {
                                ToastUtils.showToast(context, "你已被移除企业活动");
                            } else {
                                ToastUtils.showToast(context, "你已被移除拼桌");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Decides what a join tap does, using issueDates, the members fetched for the page that was
     * most recently selected or bound, and the shared pzOrderBean.
     */
    private void clickJoinPzStatus() {
        if (issueDates == null) {
            return;
        }
        String userId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        boolean isJoin = false;
        String status = "";
        String status1 = "";
        boolean isGrade = false;
        String userId1 = "";
        // status and isGrade come from the first member whose status is non-empty. The loop stops
        // at the current user's record, setting isJoin and status1 from it. For example, members
        // [A with status "1", me with memberStatus "0"] give status "1", isJoin true and status1
        // "0", which shows the pending toast.
        for (punchPerson member : issueDates) {
            if (TextUtils.isEmpty(status)) {
                status = member.status;
                isGrade = member.isGrade;
            }
            if (TextUtils.isEmpty(userId1) && member.buyer != null) {
                userId1 = member.buyer.userId;
            }
            if (member.buyer != null && member.buyer.userId.equals(userId)) {
                isJoin = true;
                status1 = member.memberStatus;
                break;
            }
        }
        // A user already in the list gets a toast for memberStatus "0" to "4", worded by
        // isBusiness; other values show nothing, and no request is sent.
        if (isJoin) {
            if (status1.equals("1")) {
                if (isBusiness) {
                    ToastUtils.showToast(context, "你已加入企业活动");
                } else {
                    ToastUtils.showToast(context, "你已加入拼桌");
                }
            } else if (status1.equals("0")) {
                if (isBusiness) {
                    ToastUtils.showToast(context, "企业活动加入申请中...");
                } else {
                    ToastUtils.showToast(context, "拼桌申请中");
                }
            } else if (status1.equals("2")) {
                if (isBusiness) {
                    ToastUtils.showToast(context, "企业活动申请未通过");
                } else {
                    ToastUtils.showToast(context, "拼桌申请未通过");
                }
            } else if (status1.equals("3")) {
                if (isBusiness) {
                    ToastUtils.showToast(context, "你已退出企业活动");
                } else {
                    ToastUtils.showToast(context, "你已退出拼桌");
                }
            } else if (status1.equals("4")) {
                if (isBusiness) {
                    ToastUtils.showToast(context, "你已被移除企业活动");
                } else {
                    ToastUtils.showToast(context, "你已被移除拼桌");
                }
            }
        } else {
            // For a non-member, the join goes ahead only when the entry's status is "0", "1" or
            // "2", or "8" with isGrade set. status1 is set only by a match, so here it is empty,
            // and the chain reaches the shared entry's removal check before joining.
            if (status.equals("0") || status.equals("1") || status.equals("2") || (isGrade && status.equals("8"))) {
                if (status1.equals("1")) {
                    if (isBusiness) {
                        ToastUtils.showToast(context, "你已加入企业活动");
                    } else {
                        ToastUtils.showToast(context, "你已加入拼桌");
                    }
                } else if (status1.equals("0")) {
                    if (isBusiness) {
                        ToastUtils.showToast(context, "企业活动加入申请中...");
                    } else {
                        ToastUtils.showToast(context, "拼桌申请中");
                    }
                } else if (status1.equals("2")) {
                    if (isBusiness) {
                        ToastUtils.showToast(context, "企业活动申请未通过");
                    } else {
                        ToastUtils.showToast(context, "拼桌申请未通过");
                    }
                } else if (status1.equals("3")) {
                    if (isBusiness) {
                        ToastUtils.showToast(context, "你已退出企业活动");
                    } else {
                        ToastUtils.showToast(context, "你已退出拼桌");
                    }
                } else if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                    if (isBusiness) {
                        ToastUtils.showToast(context, "你已被移除企业活动");
                    } else {
                        ToastUtils.showToast(context, "你已被移除拼桌");
                    }
                } else {

                    // Business entries go through jumpJoinBusinessPzActivity. Ordinary entries
                    // send a join request with the stored location; on state 0 they post
                    // SomethingChangEvent 32 with the entry id and refetch members, so a second
                    // tap finds the new record and shows a toast instead of joining again.
                    if (isBusiness) {
                        jumpJoinBusinessPzActivity(pzOrderBean);
                    } else {
                        Utils.joinPunching(pzOrderBean.id, "", "", SPManager.getCurrentLocation(context), new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                ToastUtils.showToast(context, "网络异常，请稍后重试");
                            }

                            @Override
                            public void onResponse(String jsonStr) {
                                RestObjectModel restObjectModel = Utils.getRestObjectFromString(jsonStr);
                                if (restObjectModel.getState() == 0) {
                                    ToastUtils.showToast(context, "等待发起人审核");
                                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                                    somethingChangEvent.changeType = 32;
                                    somethingChangEvent.changeValue = pzOrderBean.id;
                                    EventBus.getDefault().post(somethingChangEvent);
                                    getMemberList(pzOrderBean.id);
                                } else {
                                    ToastUtils.showToast(context, "" + restObjectModel.getMessage());
                                }
                            }
                        });
                    }

                }
            } else if (status.equals("5") || status.equals("6") || status.equals("7")) {
                if (isBusiness) {
                    ToastUtils.showToast(context, "企业活动已解散");
                } else {
                    ToastUtils.showToast(context, "拼桌已解散");
                }
            } else if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                if (isBusiness) {
                    ToastUtils.showToast(context, "你已被移除企业活动");
                } else {
                    ToastUtils.showToast(context, "你已被移除拼桌");
                }
            }
        }

    }

    /**
     * Shows the confirmation dialog for ordinary entries. The dialog and both checks read the
     * shared pzOrderBean, so callers set it first. Confirming turns away the poster and seller
     * accounts with a toast before calling clickJoinPz.
     */
    public void joinPunch() {
        JoinPzDialog.Builder builder = new JoinPzDialog.Builder(context);
        builder.setPzOrderBean(pzOrderBean);
        builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("知道了，我要加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(context))) {
                    ToastUtils.showToast(context, "已加入，发起人无需重复加入");
                } else {
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ToastUtils.showToast(context, "暂不支持商家加入拼桌");
                        return;
                    } else {
                        clickJoinPz(pzOrderBean.id);
                    }
                }

            }
        });
        builder.create().show();

    }

    /**
     * Business counterpart of joinPunch. It has the same poster check but no seller check, and
     * confirming also ends in clickJoinPz for the shared entry.
     */
    public void joinBusiness(PzMemberBannerInfo bannerInfo) {
        JoinBusinessDialog.Builder builder = new JoinBusinessDialog.Builder(context);
        builder.setPzOrderBean(pzOrderBean);
        builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("我已阅读，同意加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(context))) {
                    ToastUtils.showToast(context, "已加入，发起人无需重复加入");
                } else {
                    clickJoinPz(pzOrderBean.id);
                }
            }
        });
        builder.create().show();

    }


    /**
     * Builds the join data for a business entry and picks one of three routes from collectInfo,
     * take_personal_num and money. Unlike jumpPzBusinessDetailActivity, media come only from
     * smsStFlowFormList and no address fields are copied.
     */
    private void jumpJoinBusinessPzActivity(PzOrderBean pzOrderBean) {
        if (pzOrderBean == null) {
            return;
        }
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = pzOrderBean.getDescription();
        sharePzBusinessData.desc = pzOrderBean.introduce;
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate);
        if (pzOrderBean.umsShopVo != null) {
            sharePzBusinessData.shopName = pzOrderBean.umsShopVo.name;
        }
        if (pzOrderBean.umsShopVo1 != null) {
            sharePzBusinessData.shopName1 = pzOrderBean.umsShopVo1.name;
        }
        sharePzBusinessData.money = pzOrderBean.money;
        sharePzBusinessData.tags = pzOrderBean.tags;
        sharePzBusinessData.collectInfo = pzOrderBean.collectInfo;
        sharePzBusinessData.auth = pzOrderBean.auth;
        if (!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_")) {
            sharePzBusinessData.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }
        sharePzBusinessData.remark = pzOrderBean.remark;
        sharePzBusinessData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowFormList;
        sharePzBusinessData.userId = pzOrderBean.userVo.userId;
        sharePzBusinessData.stId = pzOrderBean.getId();
        sharePzBusinessData.isOpen = pzOrderBean.isOpen;
        if (!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    pzOrderBean.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    pzOrderBean.endDate1);
        }
        if (!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    pzOrderBean.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    pzOrderBean.endDate1);
        }
        // No info collection, money 0 and take_personal_num 0 or -1 joins directly, after a
        // real-name check when auth is required and UserRoleData.aliAuth() is false. No
        // collection, take_personal_num 0 and money above 0 opens the payment activity for that
        // amount. Anything else, such as memberNum "3" or collectInfo true, opens
        // JoinBusinessPzActivity.
        if (!sharePzBusinessData.collectInfo && ((sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money == 0)
                || (sharePzBusinessData.take_personal_num == -1 && sharePzBusinessData.money == 0))) {
            if (sharePzBusinessData.isAuth() && !UserRoleData.aliAuth()) { //需要进行实名认证
                openRealCheck(sharePzBusinessData, false);
            } else {
                payShareTables(sharePzBusinessData.stId);
            }
        } else if (!sharePzBusinessData.collectInfo && sharePzBusinessData.take_personal_num == 0
                && sharePzBusinessData.money > 0) {
            Intent intent = PayJoinPzBusinessDialogActivity.getIntent(context, sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
            context.startActivity(intent);
        } else {
            JoinBusinessPzActivity.jumpActivity(context, sharePzBusinessData);
        }
    }

    /**
     * Shows a face-check dialog that cannot be cancelled. Only a successful result continues: to
     * the payment activity when payStf is true, or to payShareTables otherwise. The dialog is
     * shown through the static PzVpFragment.pzVpFragment, which must be set and attached at that
     * moment.
     */
    private void openRealCheck(SharePzBusinessData sharePzBusinessData, boolean payStf) {
        RequestAliFaceDialog aliFaceDialog = new RequestAliFaceDialog();
        aliFaceDialog.setCancelable(false);

        aliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean b) {
                if (b) {
                    if (payStf) {

                        Intent intent = PayJoinPzBusinessDialogActivity.getIntent(context, sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
                        context.startActivity(intent);
                    } else {
                        payShareTables(sharePzBusinessData.stId);
                    }
                }
            }
        });
        aliFaceDialog.show(PzVpFragment.pzVpFragment.getFragmentManager(), "aliFace");
    }

    /**
     * Sends the join request for stId with a quantity of 1 and fixed app and pay types. On state 0
     * it posts SomethingChangEvent 32 with stId and a second event carrying
     * "PayJoinPzBusinessSuccessEvent", then refreshes members for the shared pzOrderBean. Other
     * states toast the server message, and network errors toast a retry hint.
     */
    public void payShareTables(String stId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", "2");
        params.put("payType", "0");
        params.put("stId", stId);
        params.put("num", 1);

        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String str) {
                Log.i("test", "加入企业活动：" + str);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(str);
                if (restObjectModel.getState() == 0) {
                    ToastUtils.showToast(context, "已加入，等待发起人审核");
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 32;
                    somethingChangEvent.changeValue = stId;
                    EventBus.getDefault().post(somethingChangEvent);

                    EventBus.getDefault().post(new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent"));
                    getMemberList(pzOrderBean.id);
                } else {
                    ToastUtils.showToast(context, restObjectModel.getMessage());
                }
            }
        });
    }
}
