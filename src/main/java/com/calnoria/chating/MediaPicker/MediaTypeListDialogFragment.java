/*
 * Shows a bottom sheet of media types and reports the one tapped to a Listener as an int code. The
 * host sets the listener, the image loader and any cover Uris before the sheet's view is created.
 * onViewCreated wires the three buttons and draws each cover whose Uri is set. Covers set after
 * that point are not drawn, and onDetach drops the listener.
 */
package com.calnoria.chating.MediaPicker;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnoria.chating.view.activity.R;

public class MediaTypeListDialogFragment extends BottomSheetDialogFragment {

    /**
     * Codes passed to Listener.onMediaTypeClicked; the buttons in this sheet send TYPE_MIX,
     * TYPE_VIDEO and TYPE_IMG.
     */
    public static final int TYPE_MIX = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_FILE = 3;
    public static final int TYPE_AUDIO = 4;

    private Listener mListener;
    private Uri mImageCoverUri;
    private Uri mMixCoverUri;
    private Uri mVideoCoverUri;
    private ImageView mMixCover;
    private ImageView mVideoCover;
    private ImageView mImageCover;
    private MediaImageLoader mMediaImageLoader;

    /**
     * Arguments are an empty Bundle, so all configuration comes from the setters.
     */
    public static MediaTypeListDialogFragment newInstance() {
        final MediaTypeListDialogFragment fragment = new MediaTypeListDialogFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mediatype_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.mix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have been called before the first tap, and after onDetach the
                // listener is null.
                mListener.onMediaTypeClicked(TYPE_MIX);
            }
        });
        view.findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onMediaTypeClicked(TYPE_VIDEO);
            }
        });

        view.findViewById(R.id.pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onMediaTypeClicked(TYPE_IMG);
            }
        });
        mMixCover = view.findViewById(R.id.mix_img_cover);
        mVideoCover = view.findViewById(R.id.video_img_cover);
        mImageCover = view.findViewById(R.id.pic_img_cover);
        // The loader is used only when a Uri is set, so setMediaImageLoader is needed only if at
        // least one cover was given.
        if (mImageCoverUri != null) {
            mMediaImageLoader.displayImage(mImageCoverUri, mImageCover);
        }
        if (mMixCoverUri != null) {
            mMediaImageLoader.displayImage(mMixCoverUri, mMixCover);
        }
        if (mVideoCoverUri != null) {
            mMediaImageLoader.displayImage(mVideoCoverUri, mVideoCover);

        }
    }

    public void setMediaImageLoader(MediaImageLoader imageLoader) {
        mMediaImageLoader = imageLoader;
    }

    public void setImageCover(Uri uri) {
        mImageCoverUri = uri;
    }

    public void setMixCover(Uri uri) {
        mMixCoverUri = uri;
    }

    public void setVideoCover(Uri uri) {
        mVideoCoverUri = uri;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onDetach() {
        // Clearing the listener here stops the fragment from holding on to the host after it
        // detaches.
        mListener = null;
        super.onDetach();
    }

    public interface Listener {
        void onMediaTypeClicked(int mediaType);
    }

}
