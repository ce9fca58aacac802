/*
 * Hosts the pick fragment and turns its selections into the activity result. Callers build the
 * intent with getCallingIntent or open, and they read results with the static getters. onCreate
 * reads the options (a default is used when none are given), sets the title and commit text, and
 * adds the fragment once. The fragment reports selection changes through MediaSelectedListener,
 * which shows or hides the done button. The done button and the quick-see callback both return the
 * fragment's three lists.
 */
package com.calnoria.chating.MediaPicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片、视频、音频或文件。列表在 MediaPickDouYinFragment 中；选好后以三个列表返回
 * （getMediaItemSelected / 2 / 3 读取，分别对应 fragment 的三组选择）。
 */
public class MediaPickerActivity extends BaseV4Activity implements MediaSelectedListener {

    /**
     * Extra keys shared by the intent builder and the result getters, so each name must match on
     * both sides.
     */
    private static final String EXTRA_MEDIA_OPTIONS = "extra_media_options";
    private static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";
    private static final String EXTRA_MEDIA_SELECTED2 = "extra_media_selected2";
    private static final String EXTRA_MEDIA_SELECTED3 = "extra_media_selected3";

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_save)
    TextView mDone;
    @BindView(R.id.iv_right)
    ImageView rightImage;

    private MediaOptions mMediaOptions;
    private MediaPickDouYinFragment mPickFragment;

    /**
     * Options travel as a parcelable extra and are read back with getParcelableExtra in onCreate.
     */
    public static Intent getCallingIntent(Context context, MediaOptions options) {
        Intent intent = new Intent(context, MediaPickerActivity.class);
        intent.putExtra(EXTRA_MEDIA_OPTIONS, options);
        return intent;
    }

    public static void open(Activity activity, int requestCode, MediaOptions options, Bundle bundle) {
        activity.startActivityForResult(getCallingIntent(activity, options), requestCode, bundle);
    }

    /**
     * Returns null when the intent is null, otherwise whatever list the first result extra holds.
     */
    public static ArrayList<MediaItem> getMediaItemSelected(Intent intent) {
        return intent == null ? null : intent.getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
    }

    public static ArrayList<MediaItem> getMediaItemSelected2(Intent intent) {
        return intent == null ? null : intent.getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED2);
    }

    public static ArrayList<MediaItem> getMediaItemSelected3(Intent intent) {
        return intent == null ? null : intent.getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_picker);
        ButterKnife.bind(this);
        mMediaOptions = getIntent().getParcelableExtra(EXTRA_MEDIA_OPTIONS);
        if (mMediaOptions == null) {
            mMediaOptions = MediaOptions.createDefault();
        }
        // An empty or missing top title falls back to the default label; the commit text keeps the
        // layout's text unless one is given.
        topTitle.setText(TextUtils.isEmpty(mMediaOptions.getTopTitle()) ? "选择" : mMediaOptions.getTopTitle());
        if (!TextUtils.isEmpty(mMediaOptions.getCommitText())) {
            mDone.setText(mMediaOptions.getCommitText());
        }
        // Done stays hidden until the fragment reports a selection through onHasSelected.
        mDone.setVisibility(View.GONE);
        // After a recreation the fragment manager restores the fragment under the tag "pick", so
        // that fragment is reused instead of a second one being added.
        mPickFragment = (MediaPickDouYinFragment) getSupportFragmentManager().findFragmentByTag("pick");
        if (mPickFragment == null) {
            mPickFragment = MediaPickDouYinFragment.newInstance(mMediaOptions);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, mPickFragment, "pick").commit();
        }
    }

    @OnClick({R.id.top_plane, R.id.tv_save, R.id.iv_right})
    void itemClick(View view) {
        // Rapid repeated taps are dropped before any action is taken.
        if (TimeUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.top_plane) {
            onBackPressed();
        } else if (id == R.id.tv_save) {
            returnBackData(mPickFragment.getMediaSelectedList(), mPickFragment.getMediaSelectedList2(), mPickFragment.getMediaSelectedList3());
        } else if (id == R.id.iv_right) {
            MediaTypeListDialogFragment dialog = new MediaTypeListDialogFragment();
            dialog.setMediaImageLoader(new MediaImageLoader());
            // The dialog is dismissed before the chosen type reaches the fragment.
            dialog.setListener(mediaType -> {
                dialog.dismiss();
                mPickFragment.onMediaTypeClicked(mediaType);
            });
            dialog.show(getSupportFragmentManager(), "mediaType");
        }
    }

    /**
     * 返回三组选择结果并关闭本页。
     */
    public void returnBackData(List<MediaItem> list, List<MediaItem> list2, List<MediaItem> list3) {
        // Each group is copied into its own ArrayList, with a null group becoming empty, before
        // RESULT_OK is set and the page closes.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED, toArrayList(list));
        intent.putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED2, toArrayList(list2));
        intent.putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED3, toArrayList(list3));
        setResult(RESULT_OK, intent);
        finish();
    }

    private static ArrayList<? extends Parcelable> toArrayList(List<MediaItem> list) {
        return list == null ? new ArrayList<MediaItem>() : new ArrayList<>(list);
    }

    @Override
    public void onQuickSeeClick(List<MediaItem> selectedList) {
        // The passed list is not read; all three groups come from the fragment, just as with the
        // done button.
        returnBackData(mPickFragment.getMediaSelectedList(), mPickFragment.getMediaSelectedList2(), mPickFragment.getMediaSelectedList3());
    }

    @Override
    public void onHasSelected(List<MediaItem> selectedList) {
        mDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHasNoSelected() {
        mDone.setVisibility(View.GONE);
    }
}
