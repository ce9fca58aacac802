/*
 * Shows a swipeable full-screen gallery of the images or video covers passed in through the
 * intent, and lets the user delete, add, edit or revert the current item. The entry list arrives
 * as a serialized extra and is mirrored into the adapter as URL strings. The scroll view's current
 * position drives the page indicator, the play-video overlay and the revert button. Deleted and
 * replaced entries collect in deleteImages and go back to the caller in the result intent. Editing
 * runs through an EditPictureFragment in the fl_edit panel; the edited file then replaces the
 * entry either directly or after an OSS upload under a '_copy' key.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Interface.EditPictureListener;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.ScanPicAdapter;
import com.calnoria.chating.view.fragment.EditPictureFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 预览图片类
 */
public class PreviewPictureActivity extends BaseV4Activity {
    @BindView(R.id.indicatir_view)
    PageIndicatorView indicatorView;
    @BindView(R.id.view_pager_images)
    DiscreteScrollView viewPagerImages;
    @BindView(R.id.top)
    View viewTop;
    @BindView(R.id.img_play_video)
    FrameLayout imgPlayVideo;
    @BindView(R.id.top_right)
    TextView tvDelete;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_edit)
    View tvEdit;
    @BindView(R.id.tv_back_edit)
    View tvBackEdit;
    @BindView(R.id.ll_edit)
    View llEdit;
    @BindView(R.id.fl_edit)
    View flEdit;

    private final String TAG = "testPreviewPicture";
    /**
     * Page to open on, taken from the initPosition extra, or 0 when the extra is absent.
     */
    private int initPosition;
    /**
     * Entries being shown, kept index-aligned with the adapter's URL list. initData replaces this
     * with the intent's list, and delete, revert and edit then change it in place.
     */
    private List<FileUrlsEntity> data = new ArrayList<>();
    ScanPicAdapter scanPicAdapter;
    /**
     * Entries removed or replaced during this visit. They are returned to the caller under the
     * deleteImages extra.
     */
    List<FileUrlsEntity> deleteImages = new ArrayList<>();
    /**
     * Created on the first upload in saveToOss.
     */
    OSSUpLoadUtils ossUpLoadUtils;
    /**
     * Equals 257. onActivityResult acts only on results that carry this request code.
     */
    private final int RequestCode_edit = 0x101;
    /**
     * Stays null unless showEdit is true, because initView creates the fragment only in that case.
     */
    EditPictureFragment fragment;
    boolean showEdit;


    /**
     * 跳转
     */
    public static Intent getCallingIntent(Context context, ArrayList<FileUrlsEntity> data, boolean showDelete) {
        // Leaves out initPosition, showAdd and showEdit, so the screen opens on page 0 with add
        // and edit hidden. Delete follows showDelete.
        Intent mIntent = new Intent(context, PreviewPictureActivity.class);
        mIntent.putExtra("data", data);
        mIntent.putExtra("showDel", showDelete);
        return mIntent;
    }

    /**
     * The cast selects the Serializable putExtra overload. The list passed in must itself be
     * serializable, such as an ArrayList, or the cast throws ClassCastException.
     */
    public static Intent getCallingIntent(Context context, List<FileUrlsEntity> data, boolean showDelete, int position) {
        Intent mIntent = new Intent(context, PreviewPictureActivity.class);
        mIntent.putExtra("data", (Serializable) data);
        mIntent.putExtra("showDel", showDelete);
        mIntent.putExtra("initPosition", position);
        return mIntent;
    }


    public static Intent getCallingIntent(Context context, ArrayList<FileUrlsEntity> data, boolean showDelete, boolean showAdd, String addString, int position) {
        Intent mIntent = new Intent(context, PreviewPictureActivity.class);
        mIntent.putExtra("data", data);
        mIntent.putExtra("showDel", showDelete);
        mIntent.putExtra("initPosition", position);
        mIntent.putExtra("showAdd", showAdd);
        mIntent.putExtra("addString", addString);
        return mIntent;
    }

    /**
     * Full form of the intent. The other overloads leave out some of these extras, and initView
     * falls back to its defaults for them.
     */
    public static Intent getCallingIntent(Context context, ArrayList<FileUrlsEntity> data, boolean showDelete, boolean showAdd, String addString, boolean showEdit, int position) {
        Intent mIntent = new Intent(context, PreviewPictureActivity.class);
        mIntent.putExtra("data", data);
        mIntent.putExtra("showDel", showDelete);
        mIntent.putExtra("showEdit", showEdit);
        mIntent.putExtra("initPosition", position);
        mIntent.putExtra("showAdd", showAdd);
        mIntent.putExtra("addString", addString);
        return mIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_preview_picture);
        // Binding must come before initView and initData, since both read the bound views.
        // initView must also run before initData, because it creates the scanPicAdapter that
        // initData fills.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void showTopView() {
        // Each guard turns the call into a no-op when the bar is already in that state, so the
        // page-change listener can call it on every swipe.
        if (viewTop.getVisibility() == View.GONE) {
            showView(viewTop);
        }
    }

    public void hindTopView() {
        if (viewTop.getVisibility() == View.VISIBLE) {
            hindView(viewTop);
        }
    }

    /**
     * Tapping an image toggles the top bar through this method.
     */
    public void switchViewShow() {
        if (viewTop.getVisibility() == View.VISIBLE) {
            hindTopView();
        } else {
            showTopView();
        }
    }


    /**
     * Receives the edit panel's outcome. actionDown hands the edited file name to editFileOver,
     * while actionCancel only hides the panel and leaves data unchanged.
     */
    EditPictureListener eidtPicListener = new EditPictureListener(){

        @Override
        public void actionDown(String fileName) {
            editFileOver(fileName);
        }

        @Override
        public void actionCancel() {
            hindEditFragment();
        }
    };

    private void initView() {
        // Read first because the page-change listener and initData also depend on showEdit.
        showEdit = getIntent().getBooleanExtra("showEdit", false);
        if (showEdit) {
            fragment = new EditPictureFragment();
            fragment.setEditPictureListener(eidtPicListener);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_edit, fragment);
            fragmentTransaction.commit();
        }
        llEdit.setVisibility(showEdit? View.VISIBLE: View.GONE);
        initPosition = getIntent().getIntExtra("initPosition", 0);
        // Delete is shown unless the caller passes false. Add stays hidden unless the caller asks
        // for it.
        boolean showDel = getIntent().getBooleanExtra("showDel", true);
        tvDelete.setVisibility(showDel ? View.VISIBLE : View.GONE);
        tvDelete.setText("删 除");
        boolean showAdd = getIntent().getBooleanExtra("showAdd", false);
        tvAdd.setVisibility(showAdd ? View.VISIBLE : View.GONE);
        // Keeps the layout's own label when addString is missing or empty.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("addString"))) {
            tvAdd.setText(getIntent().getStringExtra("addString"));
        }
        scanPicAdapter = new ScanPicAdapter(this, getScreenRealWidth(), getScreenRealHeight());
        scanPicAdapter.setOnItemClickListener(new ScanPicAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int currentPosition) {
                switchViewShow();
            }
        });
        viewPagerImages.setAdapter(scanPicAdapter);
        // Runs on each page change and indexes data at the new position, so data and the adapter's
        // list must keep the same length and order.
        viewPagerImages.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                indicatorView.setSelectedPage(adapterPosition);
                FileUrlsEntity entity = data.get(adapterPosition);
                MyLog.i(TAG, "fileurl:" + entity.fileUrl + "\ncoverUrl:" + entity.coverUrl + " id:"+entity.getFileId());
                imgPlayVideo.setVisibility(entity.isVideo() ? View.VISIBLE : View.GONE);
                showTopView();
                //判断已经编辑过的页面
                if (showEdit) {
                    // A URL containing '_copy' marks an edited copy, and only that case shows the
                    // revert button.
                    if (entity.getFileUrl().contains("_copy")) {
                        MyLog.i(TAG, "have copy");
                        tvBackEdit.setVisibility(View.VISIBLE);
                    } else {
                        MyLog.i(TAG, "no copy");
                        tvBackEdit.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initData() {
        //获取从前一个界面传递过来的数据
        data = (List<FileUrlsEntity>) getIntent().getSerializableExtra("data");
        // Requires at least one entry. The check on data.get(0) decides for the whole list whether
        // cover URLs or file URLs are shown, so a mixed list follows its first item.
        List<String> pics = new ArrayList<>();
        //如果是视频 用作上面的图片
        if (data.get(0).isVideo()) {
            for (int i = 0; i < data.size(); i++) {
                pics.add(data.get(i).coverUrl);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                pics.add(data.get(i).fileUrl);
            }
        }
        scanPicAdapter.setData(pics);
        indicatorView.initIndicator(data.size());
        // Position 0 needs no scroll because the view starts there. For example, initPosition 2
        // scrolls to the third item and selects indicator page 2.
        if (initPosition > 0) {
            viewPagerImages.scrollToPosition(initPosition);
            indicatorView.setSelectedPage(initPosition);
        }
        //判断已经编辑过的页面
        if (showEdit) {
            // initPosition must fall inside the list, because pics is indexed with it directly.
            if (pics.get(initPosition).contains("_copy")) {
                tvBackEdit.setVisibility(View.VISIBLE);
            } else {
                tvBackEdit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 结束界面
     */
    private void finishThisActivity() {
        MyLog.i("testPreviewPic", "deleteImages size:" + deleteImages.size());
        //如果删除了图片 则将有效的图片传出
        if (deleteImages.size() > 0) {
            // Reuses the launching intent, so the caller's own extras travel back along with
            // deleteImages and the remaining entries under defalutImages. When nothing was
            // deleted, no result is set here.
            Intent mData = getIntent();
            mData.putExtra("deleteImages", (Serializable) deleteImages);
            mData.putExtra("defalutImages", (Serializable) data);
            setResult(RESULT_OK, mData);
        }
        finish();
    }

    /**
     * 删除一个图片或视频的提示
     */
    private void delItemDialog() {
        new CustomDialog.Builder(PreviewPictureActivity.this)
                .setMessage("是否删除")
                .setNegativeButton("取 消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删 除", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before this check, so a too-fast repeat click
                        // still closes it while skipping the deletion.
                        if (TimeUtils.isFastClick()) {
                            return;
                        }
                        int position = viewPagerImages.getCurrentItem();
                        // The removed entry is recorded even when it was the last one, so the
                        // caller learns of it when the screen closes.
                        FileUrlsEntity entity = data.remove(position);

                        deleteImages.add(entity);
                        if (data.size() == 0) {
                            finishThisActivity();
                        } else {
                            // The adapter drops the same index as data, which keeps the two
                            // aligned. The indicator is then rebuilt for the new count and selects
                            // one page before the scroll view's current item, never below 0:
                            // current item 2 selects page 1, and current item 0 stays at 0.
                            scanPicAdapter.removeData(position);
                            indicatorView.initIndicator(scanPicAdapter.getItemCount());
                            indicatorView.setSelectedPage(Math.max(viewPagerImages.getCurrentItem() - 1, 0));
                        }
                    }
                }).create().show();

    }

    /**
     * 照片编辑事件
     */
    @OnClick({R.id.ib_clip, R.id.im_text, R.id.ib_mosaic, R.id.ib_doodle})
    void editClick(View view) {
        // Each tool maps to a mode number for the edit fragment: doodle 0, text 1, mosaic 2, clip
        // 3. tv_edit in onClick also opens mode 0.
        switch (view.getId()) {
            case R.id.ib_clip:
                editCurrentImg(3);
                break;
            case R.id.ib_doodle:
                editCurrentImg(0);
                break;
            case R.id.im_text:
                editCurrentImg(1);
                break;
            case R.id.ib_mosaic:
                editCurrentImg(2);
                break;
        }
    }

    private void editCurrentImg(int type) {
        // Loads the current entry's fileUrl into the edit fragment and shows the panel. Needs
        // fragment to exist, which initView ensures only when showEdit is set.
        int position = viewPagerImages.getCurrentItem();
        FileUrlsEntity fileUrlEntity = data.get(position);
        MyLog.i("test", "fileUrlEntity:" + fileUrlEntity.getFileId() + " url:" + fileUrlEntity.fileUrl);
        fragment.initShowView(fileUrlEntity.fileUrl, type);
        flEdit.setVisibility(View.VISIBLE);
    }

    private void hindEditFragment() {
        flEdit.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_play_video, R.id.top_plane, R.id.top_right, R.id.tv_add, R.id.tv_edit, R.id.tv_back_edit})
    public void onClick(View v) {
        // Read once before the switch, so each branch acts on the page shown at the moment of the
        // click.
        int position = viewPagerImages.getCurrentItem();
        switch (v.getId()) {
            case R.id.top_plane:
                finishThisActivity();
                break;
            case R.id.img_play_video: {
                ArrayList<String> videoPaths = new ArrayList<>();
                for (FileUrlsEntity entity : data) {
                    if (entity.isVideo()) {
                        videoPaths.add(entity.fileUrl);
                    }
                }
                String path = data.get(position).fileUrl;
                break;
            }
            case R.id.top_right:
                //删除
                delItemDialog();
                break;
            case R.id.tv_add: {
                // Returns to the caller with add set to true plus any deletions so far. This path
                // skips finishThisActivity and its defalutImages extra.
                Intent mData = getIntent();
                if (deleteImages.size() > 0) {
                    mData.putExtra("deleteImages", (Serializable) deleteImages);
                }
                mData.putExtra("add", true);
                setResult(RESULT_OK, mData);
                finish();
                break;
            }
            case R.id.tv_edit: {
                editCurrentImg(0);
                break;
            }
            case R.id.tv_back_edit:{
                backCurrentEdit();
                break;
            }
        }
    }

    /**
     * 将当前编辑过的图片还原
     */
    private void backCurrentEdit() {
        showLoadingDialog("还原中", false, null);
        int position = viewPagerImages.getCurrentItem();
        // Replaces the current entry in the same slot with one whose URLs drop '_copy' and whose
        // file id is empty. For example, …/a_copy.jpg becomes …/a.jpg. Removing and re-adding at
        // the same position keeps data aligned with the adapter.
        FileUrlsEntity entity = data.remove(position);
        FileUrlsEntity fileNew = new FileUrlsEntity();
        fileNew.fileType = "0";
        fileNew.fileUrl = entity.fileUrl.replace("_copy", "");
        fileNew.setFileId("");
        fileNew.webUrl = entity.fileUrl.replace("_copy", "");
        data.add(position, fileNew);
        // The button hides at once. The adapter learns of the new URL, and the loading dialog
        // closes with its message, only after a 1000 ms delay.
        tvBackEdit.setVisibility(View.GONE);
        tvBackEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanPicAdapter.notifyFile(fileNew.fileUrl, position);
                getLoadingDialog().dismissSuccessMsg("已还原");
            }
        }, 1*1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited file's name arrives in the fileName extra.
        if (resultCode == RESULT_OK && requestCode == RequestCode_edit) {
            editFileOver(data.getStringExtra("fileName"));
        }
    }

    private void editFileOver(String fileName) {
        //编辑完成 1、原始数据删除该图片 2、添加新得图片
        int position = viewPagerImages.getCurrentItem();
        // The edited entry is recorded as deleted once it is replaced, so the caller can replace it.
        FileUrlsEntity entity = data.get(position);
        MyLog.i("test", "fileId:" + entity.getFileId());
        // An entry with no file id is swapped at once for the local edited file. One with an id is
        // uploaded first and replaced only when the upload succeeds.
        if (StringUtils.isEmpty(entity.getFileId())) {
            FileUrlsEntity fileNew = new FileUrlsEntity();
            fileNew.fileType = "0";
            fileNew.fileUrl = fileName;
            MyLog.i("test", "fileName:" + fileName);
            deleteImages.add(entity);
            // set keeps the slot index, so data and the adapter's list stay aligned.
            data.set(position, fileNew);
            scanPicAdapter.notifyFile(fileName, position);
            tvBackEdit.setVisibility(View.VISIBLE);
        } else {
            saveToOss(entity, fileName, position);
        }
    }

    private void saveToOss(FileUrlsEntity fileNew, String fileName, int position) {
        // Created lazily and then reused for later uploads.
        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }
        MyLog.i("test", "filUrl:" + fileNew.fileUrl + "  fileName:" + fileName);
        String saveObj = "";
        //以_copy为后缀
        saveObj = fileNew.fileUrl.replace(ApiPaths.host("https://media-bucket.example/"), "");
        MyLog.i("test", "objKey:"+saveObj);
        // A key without '_copy' gets it inserted before the last dot, so photos/a.jpg becomes
        // photos/a_copy.jpg. A key that already contains '_copy' is reused, so editing an edited
        // copy uploads to that same key. The key is expected to contain a dot.
        if (!saveObj.contains("_copy")) {
            MyLog.i("test", "subs:"+saveObj.substring(0, saveObj.lastIndexOf("."))
                    +"  sub2:"+saveObj.substring(saveObj.lastIndexOf(".")+1));
            saveObj  =  saveObj.substring(0, saveObj.lastIndexOf("."))
                    + "_copy" + "." + saveObj.substring(saveObj.lastIndexOf(".")+1);
        }
        MyLog.i("test", "saveObj:"+saveObj);
        // Held so the callback can find this entry again once the upload finishes.
        final FileUrlsEntity original = fileNew;
        ossUpLoadUtils.asynPutObject(this, saveObj, fileName, new OSSUpLoadUtils.OnLoadingListener(){
            @Override
            public void onSuccess(String objectKey) {
                // Looks the entry up again instead of trusting position, because the list may
                // change during the upload. If the entry is gone, for example deleted meanwhile,
                // nothing changes.
                int index = data.indexOf(original);
                if (index < 0) {
                    return;
                }
                deleteImages.add(original);
                FileUrlsEntity fileNew = new FileUrlsEntity();
                fileNew.fileType = "0";
                fileNew.fileUrl = ApiPaths.host("https://media-bucket.example/") + objectKey;
                // With an empty file id, a later edit of this entry takes the local branch in
                // editFileOver and does not upload again.
                fileNew.setFileId("");
                fileNew.webUrl = ApiPaths.host("https://media-bucket.example/") + objectKey;
                data.set(index, fileNew);
                scanPicAdapter.notifyFile(fileName, index);
                tvBackEdit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(PutObjectRequest request) {

            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // While the edit panel is open, back closes only the panel and keeps the screen.
        if (fragment != null && flEdit.getVisibility() == View.VISIBLE) {
            hindEditFragment();
            return;
        } else {
            // Otherwise the result intent is prepared and the screen finishes.
            finishThisActivity();
        }
        super.onBackPressed();
    }
}
