/*
 * Shows an avatar and a name with three selectable price options, fetches the option values from
 * the server and reports the chosen one through an OnSelectListener. onCreateView binds the views
 * and calls init, which reads the entity type from the fragment arguments and the avatar and name
 * from the host activity's intent, then starts the request. The response may replace one of the
 * two price arrays, after which initViewShow writes the labels and selects the first option.
 * entityType decides which array getPrice reads, and selectPrice restyles the labels and notifies
 * the listener. Set the listener before the response arrives to receive the initial selection.
 */
package com.calnoria.chating.view.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.publish.SysBuyConfig;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.List;
import java.util.Map;

public class RewardVideoSupportDialogFragment extends BaseV4Fragment {
    @BindView(R.id.real_avatar)
    ImageView headImg;
    @BindView(R.id.anchor_name)
    TextView anchorName;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    OnSelectListener listener;

    /**
     * These are the prices used until the server replies. priceOrer is read only when entityType
     * is 20, and priceUser in every other case.
     */
    String[] priceUser = new String[]{"1.68","6.66","8.88"};
    String[] priceOrer = new String[]{"66.6","166","1666"};
    private int entityType;

    /**
     * The arguments go into a Bundle rather than into fields, so the framework restores them when
     * it recreates the fragment.
     */
    public static RewardVideoSupportDialogFragment getInstance(String money, int entityType) {
        RewardVideoSupportDialogFragment fragment = new RewardVideoSupportDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putInt("entityType", entityType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewardvideo_dialog, null);
        // Binding has to come before init, because init writes to headImg and anchorName.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void init() {
        entityType = getArguments().getInt("entityType");
        // The avatar path comes from the host activity's intent, not from the arguments. A resize
        // query is appended to the URL, and the launcher icon is shown if loading fails.
        Glide.with(getActivity()).load(Utils.getRealImgUrl(getActivity().getIntent().getStringExtra("headImg"))+"?x-oss-process=image/resize,w_150,limit_0").error(R.drawable.ic_launcher).into(headImg);
        anchorName.setText(getActivity().getIntent().getStringExtra("anchorName"));
        getPayMoneyList();
    }

    /**
     * Requests the price configuration with appType=android. onError does nothing, so after a
     * failure the labels keep their layout text and no option is selected.
     */
    private void getPayMoneyList() {
        Map<String,String> map = new ArrayMap<>();
        map.put("appType", "android");
        Utils.GetDefaultMapRequestGet(map, "/login/listConfig", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test","response:"+response);
                // This check runs before any view is touched; when it returns false, the whole
                // response is dropped.
                if (!thisViewActive()) return;
                if (Utils.getRestObjectFromString(response).isOk()) {
                    String data = JSONUtil.getJSONString("data", response);
                    List<SysBuyConfig> list = JSONUtil.getList(data, SysBuyConfig.class);
                    if (list!=null) {
                        for (int i=0;i<list.size();i++) {
                            // A sponsorOrder entry is applied only for entityType 20; for any
                            // other type it matches neither branch and is skipped. Each value is
                            // split on commas, so "10,20,50" becomes three prices, and a later
                            // entry of the same type overwrites an earlier one.
                            if ("sponsorOrder".equals(list.get(i).type)&&entityType==20) {
                                String preitem = list.get(i).value;
                                priceOrer = preitem.split(",");
                            } else if ("sponsorChat".equals(list.get(i).type)) {
                                String preitem = list.get(i).value;
                                priceUser = preitem.split(",");
                            }
                        }
                        // This runs whenever the list parses, even if no entry matched; in that
                        // case the default arrays are displayed.
                        initViewShow();
                    }
                }
            }
        });
    }

    /**
     * The selection is made before the texts are set, so the listener receives price 0 straight
     * away. The labels show the same values because both the label text and the callback come from
     * getPrice.
     */
    private void initViewShow() {
        selectPrice(0);
        tvPrice1.setText("¥ "+getPrice(0));
        tvPrice2.setText("¥ "+getPrice(1));
        tvPrice3.setText("¥ "+getPrice(2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Maps each label's id to its index; the styling and the listener callback happen in
     * selectPrice.
     */
    @OnClick({R.id.tv_price1,R.id.tv_price2,R.id.tv_price3})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_price1:
                selectPrice(0);
                break;
            case R.id.tv_price2:
                selectPrice(1);
                break;
            case R.id.tv_price3:
                selectPrice(2);
                break;
        }
    }

    /**
     * An index past the end of the array falls back to entry 0. For example, with the value
     * "5,10", position 2 returns "5".
     */
    public String getPrice(int position) {
        if (entityType==20) {
            return priceOrer[position>=priceOrer.length?0:position];
        }
        return priceUser[position>=priceUser.length?0:position];
    }

    public void setDefaultPriceView() {
        tvPrice1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tvPrice1.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvPrice2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tvPrice2.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvPrice3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tvPrice3.setTextColor(getResources().getColor(R.color.color_9CA0AB));
    }

    /**
     * All three labels are reset first, so only one appears highlighted. A position outside 0 to 2
     * leaves all three in the default style and notifies no one.
     */
    public void selectPrice(int position) {
        setDefaultPriceView();
        switch (position) {
            case 0:
                tvPrice1.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tvPrice1.setTextColor(getResources().getColor(R.color.color_161A2A));
                if (listener!=null) {
                    listener.onSelect(0,getPrice(0));
                }
                break;
            case 1:
                tvPrice2.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tvPrice2.setTextColor(getResources().getColor(R.color.color_161A2A));
                if (listener!=null) {
                    listener.onSelect(1,getPrice(1));
                }
                break;
            case 2:
                tvPrice3.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tvPrice3.setTextColor(getResources().getColor(R.color.color_161A2A));
                if (listener!=null) {
                    listener.onSelect(2,getPrice(2));
                }
                break;
        }
    }
}
