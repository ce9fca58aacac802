/*
 * Bottom panel that edits the beauty, whitening, ruddy and filter settings of a V2TXLivePusher
 * using one shared SeekBar and a row of filter thumbnails. The current levels are stored in static
 * fields of GroupRtcRoomFragment, so they outlive any one dialog instance. initData pushes these
 * stored levels into the pusher's beauty manager, and each slider move updates the static field
 * for the active tab and sends the new value to the SDK. beautyType records which tab the slider
 * drives; onClick switches tabs, shows that tab's selection markers and loads its stored level
 * into the slider.
 */
package com.calnoria.chating.view.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.live2.V2TXLivePusher;
import com.calnoria.chating.Base.BaseBottomTransDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.partner.GroupRtcRoomFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveBeautySettingDialog extends BaseBottomTransDialog {
    /**
     * Filter bitmaps sent to the pusher, in the same order as the thumbnail entries from standard
     * onward. List entry 0 is the unfiltered original, so list position p uses FILTER_ARR[p - 1];
     * for example, position 1 uses the first bitmap. A new filter must go in the same place both
     * here and in filerList.
     */
    private static final int[] FILTER_ARR = {
            R.drawable.ugckit_filter_biaozhun,
            R.drawable.ugckit_filter_yinghong,
            R.drawable.ugckit_filter_yunshang,
            R.drawable.ugckit_filter_chunzhen,
            R.drawable.ugckit_filter_bailan,
            R.drawable.ugckit_filter_yuanqi,
            R.drawable.ugckit_filter_chaotuo,
            R.drawable.ugckit_filter_xiangfen,
            R.drawable.ugckit_filter_langman,
            R.drawable.ugckit_filter_qingxin,
            R.drawable.ugckit_filter_weimei,
            R.drawable.ugckit_filter_fennen,
            R.drawable.ugckit_filter_huaijiu,
            R.drawable.ugckit_filter_landiao,
            R.drawable.ugckit_filter_qingliang,
            R.drawable.ugckit_filter_rixi
    };
    /**
     * Thumbnail drawables shown in the filter list; they are only images for the adapter and are
     * separate from the FILTER_ARR bitmaps given to the SDK.
     */
    private static int originIcon = R.drawable.ugckit_orginal;
    private static int normalIcon = R.drawable.ugckit_biaozhun;
    private static int yinghongIcon = R.drawable.ugckit_yinghong;
    private static int yunchangIcon = R.drawable.ugckit_yunshang;
    private static int chunzhenIcon = R.drawable.ugckit_chunzhen;
    private static int bailanIcon = R.drawable.ugckit_bailan;
    private static int yuanqiIcon = R.drawable.ugckit_yuanqi;
    ;
    private static int chaotuoIcon = R.drawable.ugckit_chaotuo;
    ;
    private static int xiangfengIcon = R.drawable.ugckit_xiangfen;
    ;
    private static int langmanIcon = R.drawable.ugckit_langman;
    ;
    private static int qingxinIcon = R.drawable.ugckit_qingxin;
    ;
    private static int weimeiIcon = R.drawable.ugckit_weimei;
    ;
    private static int fennenIcon = R.drawable.ugckit_fennen;
    ;
    private static int huaijiuIcon = R.drawable.ugckit_huaijiu;
    ;
    private static int landiaoIcon = R.drawable.ugckit_landiao;
    ;
    private static int qingliangIcon = R.drawable.ugckit_qingliang;
    ;
    private static int rixiIcon = R.drawable.ugckit_rixi;
    ;


    @BindView(R.id.layout_sb)
    LinearLayout layout_sb;
    @BindView(R.id.rv_filer)
    RecyclerView rv_filer;
    @BindView(R.id.layout_filer)
    RelativeLayout layout_filer;

    @BindView(R.id.iv_beauty_style_none)
    ImageView iv_beauty_style_none;
    @BindView(R.id.iv_beauty_style_smooth)
    ImageView iv_beauty_style_smooth;
    @BindView(R.id.iv_beauty_whiteness)
    ImageView iv_beauty_whiteness;
    @BindView(R.id.iv_beauty_ruddy)
    ImageView iv_beauty_ruddy;
    @BindView(R.id.iv_beauty_filer)
    ImageView iv_beauty_filer;
    @BindView(R.id.iv_beauty_none_select)
    ImageView iv_beauty_none_select;
    @BindView(R.id.iv_beauty_style_smooth_select)
    ImageView iv_beauty_style_smooth_select;
    @BindView(R.id.iv_beauty_whiteness_select)
    ImageView iv_beauty_whiteness_select;
    @BindView(R.id.iv_beauty_ruddy_select)
    ImageView iv_beauty_ruddy_select;
    @BindView(R.id.iv_beauty_filer_select)
    ImageView iv_beauty_filer_select;
    @BindView(R.id.iv_beauty_none_select2)
    ImageView iv_beauty_none_select2;
    @BindView(R.id.iv_beauty_style_smooth_select2)
    ImageView iv_beauty_style_smooth_select2;
    @BindView(R.id.iv_beauty_whiteness_select2)
    ImageView iv_beauty_whiteness_select2;
    @BindView(R.id.iv_beauty_ruddy_select2)
    ImageView iv_beauty_ruddy_select2;
    @BindView(R.id.iv_beauty_filer_select2)
    ImageView iv_beauty_filer_select2;

    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * After initData it holds seventeen entries: the original plus one for each FILTER_ARR filter.
     * A filter click sets isChoose on the clicked entry only.
     */
    List<LiveFilerData> filerList = new ArrayList<>();
    LiveFilerAdapter adapter;


    /**
     * The none option sets this to 0; with 0, slider moves change only the label. It starts at 1,
     * which is why initData loads beautyLevel into the slider.
     */
    private int beautyType = 1;   //1：：::::::::::美颜 2：：：美白 3::::::::::美肤，4：：：：：滤镜

    V2TXLivePusher pusher;

    /**
     * Must be called before initData, which uses pusher without a null check.
     */
    public void setPusher(V2TXLivePusher pusher) {
        this.pusher = pusher;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_beauty_setting;
    }


    /**
     * Shows the stored beauty level, reapplies all four stored values to the pusher, sets up the
     * slider, then builds the filter list.
     */
    @Override
    public void initData() {
        // Slider and label use different scales: the slider holds the stored level and the label
        // shows ten times it, so a level of 5 reads "50".
        seek_bar.setProgress(GroupRtcRoomFragment.beautyLevel);
        tv_level.setText("" + GroupRtcRoomFragment.beautyLevel * 10);
        // Reapplying the stored levels keeps the pusher in step with what the panel shows. Filter
        // strength is stored on the slider scale and divided by 10f for the SDK, so 7 becomes 0.7.
        pusher.getBeautyManager().setBeautyLevel(GroupRtcRoomFragment.beautyLevel);
        pusher.getBeautyManager().setBeautyLevel(GroupRtcRoomFragment.beautyLevel);
        pusher.getBeautyManager().setWhitenessLevel(GroupRtcRoomFragment.whitenessLevel);
        pusher.getBeautyManager().setRuddyLevel(GroupRtcRoomFragment.ruddyLevel);
        pusher.getBeautyManager().setFilterStrength(GroupRtcRoomFragment.filterStrength / 10f);

        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_level.setText("" + progress * 10);
                if (beautyType == 1) {
                    GroupRtcRoomFragment.beautyLevel = progress;
                    pusher.getBeautyManager().setBeautyLevel(progress);
                } else if (beautyType == 2) {
                    GroupRtcRoomFragment.whitenessLevel = progress;
                    pusher.getBeautyManager().setWhitenessLevel(progress);
                } else if (beautyType == 3) {
                    GroupRtcRoomFragment.ruddyLevel = progress;
                    pusher.getBeautyManager().setRuddyLevel(progress);
                } else if (beautyType == 4) {
                    GroupRtcRoomFragment.filterStrength = progress;
                    // Float division: a slider value of 5 sends strength 0.5. The
                    // undivided value is what gets stored.
                    pusher.getBeautyManager().setFilterStrength(progress / 10f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // The original entry goes first, so list positions 1 to 16 line up with FILTER_ARR indices
        // 0 to 15.
        filerList.add(new LiveFilerData(originIcon, getResources().getString(R.string.ugckit_static_filter_fragment_original)));
        filerList.add(new LiveFilerData(normalIcon, getResources().getString(R.string.ugckit_static_filter_fragment_standard)));
        filerList.add(new LiveFilerData(yinghongIcon, getResources().getString(R.string.ugckit_static_filter_fragment_cheery)));
        filerList.add(new LiveFilerData(yunchangIcon, getResources().getString(R.string.ugckit_static_filter_fragment_cloud)));
        filerList.add(new LiveFilerData(chunzhenIcon, getResources().getString(R.string.ugckit_static_filter_fragment_pure)));
        filerList.add(new LiveFilerData(bailanIcon, getResources().getString(R.string.ugckit_static_filter_fragment_orchid)));
        filerList.add(new LiveFilerData(yuanqiIcon, getResources().getString(R.string.ugckit_static_filter_fragment_vitality)));
        filerList.add(new LiveFilerData(chaotuoIcon, getResources().getString(R.string.ugckit_static_filter_fragment_super)));
        filerList.add(new LiveFilerData(xiangfengIcon, getResources().getString(R.string.ugckit_static_filter_fragment_fragrance)));
        filerList.add(new LiveFilerData(langmanIcon, getResources().getString(R.string.ugckit_static_filter_fragment_romantic)));
        filerList.add(new LiveFilerData(qingxinIcon, getResources().getString(R.string.ugckit_static_filter_fragment_fresh)));
        filerList.add(new LiveFilerData(weimeiIcon, getResources().getString(R.string.ugckit_static_filter_fragment_beautiful)));
        filerList.add(new LiveFilerData(fennenIcon, getResources().getString(R.string.ugckit_static_filter_fragment_pink)));
        filerList.add(new LiveFilerData(huaijiuIcon, getResources().getString(R.string.ugckit_static_filter_fragment_reminiscence)));
        filerList.add(new LiveFilerData(landiaoIcon, getResources().getString(R.string.ugckit_static_filter_fragment_blues)));
        filerList.add(new LiveFilerData(qingliangIcon, getResources().getString(R.string.ugckit_static_filter_fragment_cool)));
        filerList.add(new LiveFilerData(rixiIcon, getResources().getString(R.string.ugckit_static_filter_fragment_Japanese)));
        // Using the entry count as the span count of a vertical staggered grid gives each entry
        // its own column, so all 17 thumbnails sit in a single row.
        int ss = filerList.size();

        StaggeredGridLayoutManager st = new StaggeredGridLayoutManager(ss, StaggeredGridLayoutManager.VERTICAL);
        rv_filer.setLayoutManager(st);
        adapter = new LiveFilerAdapter(getContext(), filerList);
        adapter.setItemCilckListener(new LiveFilerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0, the original entry, clears the filter with a null bitmap; any other
                // position decodes its FILTER_ARR drawable on each click.
                Bitmap bitmap;
                if (position == 0) {
                    bitmap = null;
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), FILTER_ARR[position - 1]);
                }
                pusher.getBeautyManager().setFilter(bitmap);
                // The stored strength is applied again right after the new filter, so the chosen
                // filter uses the slider's filter value.
                pusher.getBeautyManager().setFilterStrength(GroupRtcRoomFragment.filterStrength / 10f);
                // Only the clicked entry is marked as chosen, then the whole list is redrawn.
                for (int i = 0; i < filerList.size(); i++) {
                    if (i == position) {
                        filerList.get(i).isChoose = true;
                    } else {
                        filerList.get(i).isChoose = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        rv_filer.setAdapter(adapter);


    }

    /**
     * Each tab sets beautyType before calling setProgress, because setProgress triggers
     * onProgressChanged, which stores the value under the current beautyType. In the reverse
     * order, switching from beauty at 5 to whiteness at 2 would overwrite beautyLevel with 2.
     */
    @OnClick({R.id.iv_beauty_style_none, R.id.iv_beauty_style_smooth, R.id.iv_beauty_whiteness, R.id.iv_beauty_ruddy, R.id.iv_beauty_filer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_beauty_style_none:
                // The none option sets all four stored levels and the SDK values to zero, removes
                // the filter, clears every isChoose flag and hides both the slider and the filter
                // list. Because beautyType is 0, the setProgress(0) below changes only the label.
                beautyType = 0;
                initSelect();
                iv_beauty_none_select.setVisibility(View.VISIBLE);
                iv_beauty_none_select2.setVisibility(View.VISIBLE);
                seek_bar.setProgress(0);
                tv_level.setText("0");
                GroupRtcRoomFragment.beautyLevel =  0;
                GroupRtcRoomFragment.whitenessLevel=0;
                GroupRtcRoomFragment.ruddyLevel = 0;
                GroupRtcRoomFragment.filterStrength =  0;
                pusher.getBeautyManager().setBeautyLevel(0);
                pusher.getBeautyManager().setWhitenessLevel(0);
                pusher.getBeautyManager().setRuddyLevel(0);
                pusher.getBeautyManager().setFilterStrength(0);
                pusher.getBeautyManager().setFilter(null);
                for (int i=0;i<filerList.size();i++){
                    filerList.get(i).isChoose=false;
                }
                adapter.notifyDataSetChanged();
                layout_sb.setVisibility(View.GONE);
                layout_filer.setVisibility(View.GONE);
                break;
            case R.id.iv_beauty_style_smooth:
                beautyType = 1;
                initSelect();
                iv_beauty_style_smooth_select.setVisibility(View.VISIBLE);
                iv_beauty_style_smooth_select2.setVisibility(View.VISIBLE);
                seek_bar.setProgress(GroupRtcRoomFragment.beautyLevel);
                tv_level.setText("" + GroupRtcRoomFragment.beautyLevel * 10);
                layout_sb.setVisibility(View.VISIBLE);
                layout_filer.setVisibility(View.GONE);
                break;
            case R.id.iv_beauty_whiteness:
                beautyType = 2;
                initSelect();
                iv_beauty_whiteness_select.setVisibility(View.VISIBLE);
                iv_beauty_whiteness_select2.setVisibility(View.VISIBLE);
                seek_bar.setProgress(GroupRtcRoomFragment.whitenessLevel);
                tv_level.setText("" + GroupRtcRoomFragment.whitenessLevel * 10);
                layout_sb.setVisibility(View.VISIBLE);
                layout_filer.setVisibility(View.GONE);
                break;
            case R.id.iv_beauty_ruddy:
                beautyType = 3;
                initSelect();
                iv_beauty_ruddy_select.setVisibility(View.VISIBLE);
                iv_beauty_ruddy_select2.setVisibility(View.VISIBLE);
                seek_bar.setProgress(GroupRtcRoomFragment.ruddyLevel);
                tv_level.setText("" + GroupRtcRoomFragment.ruddyLevel * 10);
                layout_sb.setVisibility(View.VISIBLE);
                layout_filer.setVisibility(View.GONE);
                break;
            case R.id.iv_beauty_filer:
                // Only the filter tab shows the filter list as well as the slider.
                beautyType = 4;
                initSelect();
                iv_beauty_filer_select.setVisibility(View.VISIBLE);
                iv_beauty_filer_select2.setVisibility(View.VISIBLE);
                seek_bar.setProgress(GroupRtcRoomFragment.filterStrength);
                tv_level.setText("" + GroupRtcRoomFragment.filterStrength * 10);
                layout_sb.setVisibility(View.VISIBLE);
                layout_filer.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Hides all ten selection markers, two per tab, so each onClick branch can then show just its
     * own pair.
     */
    private void initSelect() {
        iv_beauty_none_select.setVisibility(View.GONE);
        iv_beauty_style_smooth_select.setVisibility(View.GONE);
        iv_beauty_whiteness_select.setVisibility(View.GONE);
        iv_beauty_ruddy_select.setVisibility(View.GONE);
        iv_beauty_filer_select.setVisibility(View.GONE);
        iv_beauty_none_select2.setVisibility(View.GONE);
        iv_beauty_style_smooth_select2.setVisibility(View.GONE);
        iv_beauty_whiteness_select2.setVisibility(View.GONE);
        iv_beauty_ruddy_select2.setVisibility(View.GONE);
        iv_beauty_filer_select2.setVisibility(View.GONE);
    }

}
