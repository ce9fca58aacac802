/*
 * Connects the layout views of CreateNewBGVideoActivity to that activity's fields through
 * ButterKnife, and sends taps on five of them to the activity's itemClick. The constructor looks
 * each id up once, stores typed views in the activity and keeps the clickable views in private
 * fields. unbind later clears both the activity fields and those listeners. One binding serves one
 * bind and one unbind; a second unbind throws.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CreateNewBGVideoActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it and uses that null to detect a repeated call.
     */
    private CreateNewBGVideoActivity target;

    /**
     * Kept so unbind can detach the click listeners, each of which refers to the activity.
     */
    private View viewTopRight;
    private View viewFlVideo;
    private View viewTopPlane;
    private View viewFlRecord;
    private View viewFlNetworkMusic;

    public CreateNewBGVideoActivity_ViewBinding(CreateNewBGVideoActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity window are found.
        this(target, target.getWindow().getDecorView());
    }

    public CreateNewBGVideoActivity_ViewBinding(final CreateNewBGVideoActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'surfaceView'", SurfaceView.class);
        target.recyGroupList = Utils.findRequiredViewAsType(source, R.id.recy_group_list, "field 'recyGroupList'", RecyclerView.class);
        target.recyDataList = Utils.findRequiredViewAsType(source, R.id.recy_data_list, "field 'recyDataList'", RecyclerView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.tvHistoryEmpty = Utils.findRequiredView(source, R.id.tv_history_empty, "field 'tvHistoryEmpty'");
        View view;
        view = Utils.findRequiredView(source, R.id.top_right, "field 'topRight' and method 'itemClick'");
        target.topRight = Utils.castView(view, R.id.top_right, "field 'topRight'", TextView.class);
        viewTopRight = view;
        // ButterKnife's debouncing listener lets one click through and drops further clicks on any
        // such listener until a re-enable step it posts to the main thread has run. A fast double
        // tap therefore does not call itemClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'itemClick'");
        target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        viewFlVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.imgVideoState = Utils.findRequiredViewAsType(source, R.id.img_video_state, "field 'imgVideoState'", ImageView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        target.recordView = Utils.findRequiredViewAsType(source, R.id.img_head_record, "field 'recordView'", ImageView.class);
        target.img_network_music = Utils.findRequiredViewAsType(source, R.id.img_network_music, "field 'img_network_music'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.top_plane, "field 'topPlane' and method 'itemClick'");
        target.topPlane = Utils.castView(view, R.id.top_plane, "field 'topPlane'", AppCompatImageView.class);
        viewTopPlane = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        // fl_record and fl_network_music have no field in the activity and are looked up only to
        // receive clicks.
        view = Utils.findRequiredView(source, R.id.fl_record, "method 'itemClick'");
        viewFlRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_network_music, "method 'itemClick'");
        viewFlNetworkMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreateNewBGVideoActivity target = this.target;
        // A second call finds target already null and fails at once instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from keeping references to its views after
        // unbind.
        target.topTitle = null;
        target.surfaceView = null;
        target.recyGroupList = null;
        target.recyDataList = null;
        target.imgBg = null;
        target.tvHistoryEmpty = null;
        target.topRight = null;
        target.flVideo = null;
        target.viewEmpty = null;
        target.imgVideoState = null;
        target.tvRecord = null;
        target.recordView = null;
        target.img_network_music = null;
        target.topPlane = null;
        target.swipeRefreshLayout = null;

        // Listeners are detached before the view references are dropped, because each listener
        // still refers to the activity.
        viewTopRight.setOnClickListener(null);
        viewTopRight = null;
        viewFlVideo.setOnClickListener(null);
        viewFlVideo = null;
        viewTopPlane.setOnClickListener(null);
        viewTopPlane = null;
        viewFlRecord.setOnClickListener(null);
        viewFlRecord = null;
        viewFlNetworkMusic.setOnClickListener(null);
        viewFlNetworkMusic = null;
    }
}
