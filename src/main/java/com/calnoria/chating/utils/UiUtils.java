/*
 * Android UI helpers. They make regex matches in a TextView clickable and build the login
 * agreement line with two clickable names. Others start the Umeng share SDK once, format distance
 * labels, switch tab text between selected and unselected styles, open the group room screen with
 * a JSON filter, and load images through Glide. Apart from the one-time SDK check, the methods
 * keep no state of their own.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Interface.AgreementListener;
import com.calnoria.chating.Interface.TextClickSpan;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.eatgroup.GroupRtcRoomCheckActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class UiUtils {

    /**
     * For each match, the span is placed at the first indexOf position of the matched text, not at
     * the matcher's own start. Every application calls setText again with the same
     * SpannableString.
     */
    public static void setKeyWordClickable(TextView tv, SpannableString spanStr,
                                           Pattern pattern,
                                           ClickableSpan clickSpam) {
        Matcher m = pattern.matcher(spanStr.toString());
        // 如果有相匹配的东西
        while (m.find()) {
            String str = m.group();// 被匹配的字符串

            // 如果匹配不为空
            if (!"".equals(str)) {
                int startIndex = spanStr.toString().indexOf(str);
                int endIndex = startIndex + str.length();
                // 调用工具方法
                setClickTextView(tv, spanStr, startIndex, endIndex, clickSpam);
            }
        }
    }

    /**
     * url is a path inside the app's assets, and a new Typeface is created on each call.
     */
    public static Typeface getTypeface(String url){
        return Typeface.createFromAsset(AndroidApplication.getContext().getAssets(), url);
    }

    /**
     * 点击关键字
     *
     * @param txtView  textview控件
     * @param startStr textview控件中完整的字符串
     * @param startIndex 开始位置
     * @param endIndex 结束位置
     * @param clickSpan 要点击的位置
     */
    private static void setClickTextView(TextView txtView, SpannableString startStr,
                                         int startIndex, int endIndex,
                                         ClickableSpan clickSpan) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        // LinkMovementMethod is what passes taps to the ClickableSpan.
        startStr.setSpan(clickSpan, startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtView.setText(startStr);
        txtView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Returns early once UMConfigure reports it is initialised, so repeated calls do not set the
     * SDK up again. Otherwise it turns off logging, initialises the SDK and registers each share
     * platform's credentials.
     */
    public static void initUMShare(final Context context){
        if (UMConfigure.getInitStatus()){
            return;
        }
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng",UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET","http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // QQ, Sina and WeChat file sharing all use the same FileProvider authority.
        PlatformConfig.setQQFileProvider("com.calnoria.chating.view.activity.fileprovider");
        PlatformConfig.setSinaFileProvider("com.calnoria.chating.view.activity.fileprovider");
        PlatformConfig.setWXFileProvider("com.calnoria.chating.view.activity.fileprovider");
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");

        Config.isJumptoAppStore = true;
    }

    /**
     * 设置用户登录协议
     * @param tvLoginAgreement
     * @param agreementListener
     */
    public static void setAgreementText(final Context context, TextView tvLoginAgreement, final AgreementListener agreementListener){
        String agreementContent = String.format(context.getString(R.string.login_agreement),
                context.getString(R.string.service_agreement),
                context.getString(R.string.privacy_agreement));

        tvLoginAgreement.setText(agreementContent);
        SpannableString value = new SpannableString(tvLoginAgreement.getText());
        // 为了不给所有字符串染色,重新实例化一个字符串对象，要在原始字符串上做修改
        UiUtils.setKeyWordClickable(tvLoginAgreement, value,
                Pattern.compile(context.getString(R.string.service_agreement)),
                new TextClickSpan(
                        new TextClickSpan.OnTextViewClickListener() {
                            @Override
                            public void clickTextView() {
                                // With a null listener, tapping does nothing.
                                if (agreementListener != null){
                                    agreementListener.onClickService();
                                }
                            }
                            @Override
                            public void setStyle(TextPaint ds) {
                                // Black with no underline, in place of the default link styling.
                                ds.setColor(context.getResources().getColor(R.color.black));
                                ds.setUnderlineText(false);
                            }
                        })
        );

        UiUtils.setKeyWordClickable(tvLoginAgreement, value,
                Pattern.compile(context.getString(R.string.privacy_agreement)),
                new TextClickSpan(
                        new TextClickSpan.OnTextViewClickListener() {
                            @Override
                            public void clickTextView() {
                                if (agreementListener != null){
                                    agreementListener.onClickPrivacy();
                                }
                            }

                            @Override
                            public void setStyle(TextPaint ds) {
                                ds.setColor(context.getResources().getColor(R.color.black));
                                ds.setUnderlineText(false);
                            }
                        })
        );
    }


    //设置距离显示
    public static void getDistanceValue(Context activity, TextView textView, String homeLat,String homeLng) {
        long distance3 = DistanceUtils.getDistance(activity, homeLat, homeLng);
        if (distance3 > 1000){
            long needDistance = distance3 / 1000;
            long remainDistance = distance3 % 1000;
            if (remainDistance >= 100){
                long remainDistance2 = remainDistance / 10;
                textView.setText(needDistance+"."+remainDistance2+"公里");
            }else {
                textView.setText(needDistance+"公里");
            }
        }else if (distance3 > -0.01){
            textView.setText(distance3+"米");
        }else {
            textView.setText("--");
        }
    }
    /**
     * 返回到店距离
     *
     * @param activity
     * @param textView
     * @param homeLat
     * @param homeLng
     */
    public static void getDistanceValueToShop(Context activity, TextView textView, String homeLat, String homeLng) {
        long distance3 = DistanceUtils.getDistance(activity, homeLat, homeLng);
        if (distance3 > 1000) {
            long needDistance = distance3 / 1000;
            long remainDistance = distance3 % 1000;
            if (remainDistance >= 100) {
                long remainDistance2 = remainDistance / 10;
                textView.setText(needDistance + "." + remainDistance2 + "公里导航到店");
            } else {
                textView.setText(needDistance + "公里导航到店");
            }
        } else if (distance3 > -0.01) {
            textView.setText(distance3 + "米导航到店");
        } else {
            textView.setText("--");
        }
    }

    /**
     * 设置textview非选中状态样式12
     * @param tvType
     * @param viewTypeLine
     */
    public static void setUnCheckTextView(TextView tvType, View viewTypeLine, Context context){
        tvType.setTypeface(Typeface.DEFAULT);
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tvType.setTextColor(context.getResources().getColor(R.color.color_9CA0AB));
        viewTypeLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置textview非选中状态样式16
     * @param tvType
     * @param viewTypeLine
     */
    public static void setUnCheckTextView2(TextView tvType, View viewTypeLine, Context context){
        tvType.setTypeface(Typeface.DEFAULT);
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tvType.setTextColor(context.getResources().getColor(R.color.color_9CA0AB));
        viewTypeLine.setVisibility(View.INVISIBLE);
    }



    /**
     * 设置textview非选中状态样式13
     * @param tvType
     * @param viewTypeLine
     */
    public static void setUnCheckTextView3(TextView tvType, View viewTypeLine, Context context){
        tvType.setTypeface(Typeface.DEFAULT);
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tvType.setTextColor(context.getResources().getColor(R.color.color_9CA0AB));
        viewTypeLine.setVisibility(View.GONE);
    }

    /**
     * 设置textview非选中状态样式14
     * @param tvType
     * @param viewTypeLine
     */
    public static void setUnCheckTextView4(TextView tvType, View viewTypeLine,int textSize, Context context){
        tvType.setTypeface(Typeface.DEFAULT);
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        tvType.setTextColor(context.getResources().getColor(R.color.color_9CA0AB));
        viewTypeLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置textview选中状态样式1
     * @param tvType
     * @param viewTypeLine
     */
    public static void setCheckTextView(TextView tvType, View viewTypeLine,Context context){
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tvType.setTextColor(context.getResources().getColor(R.color.color_161A2A));
        viewTypeLine.setVisibility(View.VISIBLE);
    }



    /**
     * 设置textview选中状态样式2
     * @param tvType
     * @param viewTypeLine
     */
    public static void setCheckTextView(TextView tvType, View viewTypeLine,int textSize,Context context){
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        tvType.setTextColor(context.getResources().getColor(R.color.color_161A2A));
        viewTypeLine.setVisibility(View.VISIBLE);
    }

    /**
     * 设置textview选中状态样式12
     * @param tvType
     * @param viewTypeLine
     */
    public static void setCheckTextView12(TextView tvType, View viewTypeLine,Context context){
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tvType.setTextColor(context.getResources().getColor(R.color.color_161A2A));
        viewTypeLine.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same as setUnCheckTextView.
     */
    public static void setUnCheckTextView12(TextView tvType, View viewTypeLine,Context context){
        tvType.setTypeface(Typeface.DEFAULT);
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tvType.setTextColor(context.getResources().getColor(R.color.color_9CA0AB));
        viewTypeLine.setVisibility(View.INVISIBLE);
    }

    //跳转过滤结果
    public static void skipUserHomePage(boolean buttonClick, String groupId,String city,String town, String tagIds, Context context,String address){
        boolean hasFilter = false;
        Map<String,String> map = new ArrayMap<>();
        if (buttonClick){
            hasFilter = false;

        }else {
            hasFilter = true;
            map.put("city",city);
            map.put("town",town);
            if (!StringUtils.isEmpty(tagIds)){
                map.put("tagId",tagIds);
            }
        }

        String jsonObject = JSON.toJSONString(map);
        if (!StringUtils.isEmpty(groupId)){
            Intent intent = GroupRtcRoomCheckActivity.getCallingIntent(context, groupId, jsonObject,hasFilter);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else {
            Intent intent = GroupRtcRoomCheckActivity.getAddressCallingIntent(context, address, jsonObject,hasFilter);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void loadImage(ImageView view, String url,Context context) {
        // Adds an image-processing query to the URL asking for a resize to width 800. A failed
        // load shows the launcher icon, and DiskCacheStrategy.SOURCE caches the fetched original
        // data.
        Glide.with(context).load(url + "?x-oss-process=image/resize,w_800,limit_0").asBitmap().error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }

    /**
     * Works like loadImage but leaves the URL unchanged, for local paths.
     */
    public static void loadLocalImage(ImageView view, String url,Context context) {
        Glide.with(context).load(url).asBitmap().error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }

}
