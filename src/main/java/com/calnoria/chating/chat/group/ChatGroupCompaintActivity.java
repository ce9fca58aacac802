/*
 * Collects a complaint made of free text, an optional tapped tag and up to 12 pictures, then sends
 * it to the server. initView sets up a tag grid and a picture grid. Adding a picture opens the
 * media picker, limited to the free slots. A cancelled picker that asks for the camera opens the
 * camera page instead, and results from either are appended to picAdapter. On submit, itemClick
 * shows the loading dialog and then calls saveItem directly or first uploads every picture. Each
 * upload success increments a shared counter, and the success that brings it to allLoadCount calls
 * saveItem. saveItem posts the map and closes the dialog; on success it posts an EventBus event
 * and closes the screen after the thank-you dialog.
 */
package com.calnoria.chating.chat.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueRateData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.IssueRateAdapter;
import com.calnoria.chating.view.adapter.partner.SendChatPicAdapter;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class ChatGroupCompaintActivity extends BaseActivity {

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_select_tag)
    TextView tvSelectTag;
    /**
     * Null until the first submit, which is why each callback checks it before dismissing. It is
     * dismissed from the upload failure path and from both saveItem callbacks.
     */
    LoadingDialog loadingDialog;

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.pic_recy_view)
    RecyclerView picRecyView;
    IssueRateAdapter mAdapter;
    SendChatPicAdapter picAdapter;
    OSSUpLoadUtils ossUpLoadUtils;
    /**
     * Holds one map per picture: the upload key, fileType "0" and its index as sequence. It is
     * null when there are no pictures, so saveItem leaves the list out.
     */
    List<Map>                 picMaps;
    private final int RequestCode_AddPic = 0x101;
    private final int RequestCode_take   = 0x102;
    /**
     * One limit of 12 pictures, used by the adapter, the picker's selection count and the camera
     * page's "max".
     */
    private final int maxSize            = 12;
    /**
     * Both are reset by each startUpLoadingPic. When uploadedCount reaches allLoadCount, the
     * complaint is saved.
     */
    int               allLoadCount;
    AtomicInteger     uploadedCount;

    /**
     * Launches with no extras. The title falls back to the default, and saveItem sends no targetId
     * or type because hasExtra("type") is false.
     */
    public static void jumpActivity(Context mContext){
        mContext.startActivity(new Intent(mContext,ChatGroupCompaintActivity.class));
    }

    /**
     * 投诉某个对象：targetId 是被投诉的用户、商家或拼桌的id，type 为投诉类型，title 为页面标题
     */
    public static void jumpActivity(Context mContext, String targetId, int type, String title){
        Intent intent = new Intent(mContext, ChatGroupCompaintActivity.class);
        intent.putExtra("userId", targetId);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * Passes a null title, so initView shows the default title.
     */
    public static void jumpActivity(Context mContext, String targetId, int type){
        jumpActivity(mContext, targetId, type, null);
    }

    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_compaint;
    }

    @Override
    protected void initView() {
        // A missing or empty title extra falls back to the default page title.
        topTitle.setText(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "投诉" : getIntent().getStringExtra("title"));
        mAdapter = new IssueRateAdapter();
        mAdapter.setShowSelect(true);
        recyclerView.setAdapter(mAdapter);
        // A 10-span grid where each tag's width comes from setSPanSize, so several short tags
        // share one row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 10);   //对应recyclerView
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSPanSize(position);
            }
        });

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(8, 8, 8, 8);
            }
        });

        picAdapter = new SendChatPicAdapter();
        // Same cap as maxSize, so the adapter and the picker agree on 12.
        picAdapter.setMaxSize(maxSize);
        picAdapter.setShowDel(true);
        picRecyView.setAdapter(picAdapter);
        picAdapter.setData(new ArrayList<FileUrlsEntity>());
        // Pictures are shown four per row.
        picRecyView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        picRecyView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(4, 4, 4, 4);
            }
        });
    }

    /**
     * 根据标签文字长度计算 item 占用的 span
     */
    private int setSPanSize(int position) {
        // Maps text length to spans out of 10: under 2 → 1, 2 → 2, 3–4 → 3, 5–7 → 4, 8–11 → 5,
        // 12–13 → 6. For example, a 4-character tag takes 3 spans, so three such tags fit in a row
        // with 1 span left over.
        int textCount = mAdapter.getStringLength(position);
        if (textCount < 2) {
            return 1;
        } else if (textCount < 3) {
            return 2;
        } else if (textCount < 5) {
            return 3;
        } else if (textCount < 8) {
            return 4;
        } else if (textCount < 12) {
            return 5;
        } else if (textCount < 14) {
            return 6;
        }
        // Any tag of 14 or more characters takes 8 spans, leaving room only for a tag of under 3
        // characters beside it.
        return 8;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemListener(new IssueRateAdapter.OnItemClickListener() {
            @Override
            public void onClickItemListener(int position) {
                // Shows the tapped tag's content in tvSelectTag.
                tvSelectTag.setText(mAdapter.getDatas().get(position).getContent());
            }
        });
        picAdapter.setOnItemClickListener(new SendChatPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, FileUrlsEntity recyclerData, int position) {

            }

            @Override
            public void onItemStartDrag(RecyclerView.ViewHolder holder) {

            }

            @Override
            public void onItemDel(int position) {
                // Removing a picture frees a slot, which raises the limit goCameraSelect passes to
                // the picker.
                picAdapter.delItem(position);
            }

            @Override
            public void onItemAdd() {
                goCameraSelect();
            }
        });
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.top_plane, R.id.tv_complaint})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_complaint: //点击投诉
                //判断输入规则
                if(TextUtils.isEmpty(edtContent.getText()) && picAdapter.getDatas().size() == 0){
                    showToastMessage("请输入投诉描述");
                    return;
                }
                // The dialog stays up until saveItem's callback dismisses it. With pictures, that
                // happens only after every upload has succeeded, or when one fails twice.
                loadingDialog = LoadingDialog.show(this, "投诉中", false, null);
                //判断是否需要上传图片
                if(picAdapter.getDatas().size() > 0){
                    startUpLoadingPic();
                }else{
                    // Cleared so that a picture list built by an earlier, failed submit is not
                    // sent with this one.
                    picMaps = null;
                    saveItem();
                }
                break;
        }
    }

    private void goCameraSelect() {
        // Free slots: with 9 pictures the picker allows 3 more; with 12 the toast shows instead.
        int getDataSize = picAdapter.getDatas().size();
        int cutSize = maxSize - getDataSize;
        if (cutSize == 0) {
            showToastMessage("最多选择" + maxSize + "张图片");
        } else {
            MediaOptions.Builder builder = new MediaOptions.Builder();
            builder.canSelectMulti(true);
            builder.setMaxSelectItem(cutSize);
            builder.selectMode(0);
            // The selection comes back in onActivityResult under RequestCode_AddPic.
            MediaPickerActivity.open(this,RequestCode_AddPic,builder.build(),null);
        }
    }


    public void startUpLoadingPic() {
        // A fresh list and counter on every submit, so submitting again after a failure uploads
        // all pictures from the start.
        picMaps = new ArrayList<>();
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        allLoadCount = picAdapter.getDatas().size();
        uploadedCount = new AtomicInteger(0);
        // A per-submit key prefix built from the current user id and the current time in
        // milliseconds. The loop appends "_" + index + ".png"; for example, the third picture of
        // user U at time T gets "issue/pic/U/compaint_T_2.png".
        String nameHeadPrefix = "issue/pic/" + SPManager.getCurrentUserId(this) + "/" + "compaint" + "_" + new Date().getTime();
        for (int j = 0; j < allLoadCount; j++) {
            //设置上传上去对应的key
            Map map = new ArrayMap();
            String fileNameHead = nameHeadPrefix;
            fileNameHead += ("_" + j) + ".png";
            // Records the upload key, not the local path; it is the same string handed to
            // asynPutObject. sequence keeps the pictures' order whatever order the uploads finish
            // in.
            map.put("fileUrl", fileNameHead);
            map.put("fileType", "0");
            map.put("sequence", String.valueOf(j));
            picMaps.add(map);
            //开始上传图片
            asynPutObject(fileNameHead, picAdapter.getDatas().get(j).fileUrl);
        }
    }

    private void asynPutObject(String fileNameHead, String content) {
        // This submit's own count: a late upload of an earlier, failed submit doesn't count here.
        final AtomicInteger counter = uploadedCount;
        ossUpLoadUtils.asynPutObject(this, fileNameHead, content, 100, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String resultUrl) {
                // incrementAndGet is atomic, so only one success can see the total. For example,
                // with 3 pictures, whichever upload finishes third reaches 3 and calls saveItem
                // exactly once.
                if (counter.incrementAndGet() == allLoadCount) {
                    saveItem();
                }
            }

            // One flag per listener, and each picture has its own listener, so each picture gets
            // one retry.
            private boolean retried;

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // Passing this reuses the same listener, so a retried success still increments the
                // shared counter. The upload is retried once; a second failure closes the dialog
                // and tells the user, as a failed submit does, and the user can submit again.
                if (!retried) {
                    retried = true;
                    ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                    MyLog.e("test", "上传失败，正重新上传");
                    return;
                }
                // View.post runs the dismiss and the toast on the UI thread. Since this upload
                // never counts as a success, the counter cannot reach allLoadCount and this submit
                // is not saved.
                edtContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        showToastMessage("投诉失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onProgress(float data) {

            }
        });
    }

    public void saveItem(){
        // Keys are added only when they have a value; the map is the body passed to
        // Utils.complaintForEntity.
        Map maps = new ArrayMap();
        //对应的图片
        if(picMaps != null) {
            maps.put("bmsBlogReportMediaFormList",picMaps);
        }
        //描述
        if(!TextUtils.isEmpty(edtContent.getText())){
            maps.put("content",edtContent.getText().toString());
        }
        //投诉对象
        if (getIntent().hasExtra("type")) {
            // The target id is read from the "userId" extra. It is set only when a type extra
            // exists, that is, when the screen was started through the three- or four-argument
            // jumpActivity.
            maps.put("targetId", getIntent().getStringExtra("userId"));
            maps.put("type", getIntent().getIntExtra("type", 0));
        }
        Utils.complaintForEntity(maps, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the dialog is dismissed and a toast tells the user. The screen
                // stays open and the user can submit again.
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                showToastMessage("投诉失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test","response:"+response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // Dismissed before the state is checked, so every response closes the dialog.
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // State 0 posts the change event and shows the thank-you dialog; its button closes
                // the screen.
                if (restObjectModel.getState() == 0) {
                    SomethingChangEvent changEvent = new SomethingChangEvent();
                    changEvent.changeType = 42;
                    // Read from the launching intent. The plain jumpActivity sets no extras, so this
                    // is null when the screen is started from there.
                    changEvent.changeValue = getIntent().getStringExtra("userId");
                    EventBus.getDefault().post(changEvent);
                    showTipsMessage("感谢您的投诉 我们会及时做出处理", false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                } else if (restObjectModel.getState() == 500) {
                    showTipsDialog(restObjectModel.getMessage());
                }else{
                    showTipsMessage("感谢您的投诉 我们会及时做出处理", false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK and CANCELED results are handled; other result codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode_AddPic) {//图片录制或选择成功后
                ArrayList<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                ArrayList<FileUrlsEntity> urlsEntities = new ArrayList<>();
                for (MediaItem mediaItem : mediaItemSelected) {
                    FileUrlsEntity urlsEntity = new FileUrlsEntity();
                    String url;
                    // The cropped file is used when there is one, otherwise the original path.
                    if (mediaItem.getUriCropped() == null) {//未裁剪时取原图路径
                        url = mediaItem.getPathOrigin(this);
                    } else {
                        url = mediaItem.getPathCropped(this);
                    }
                    urlsEntity.fileUrl = url;
                    MyLog.i("testFile", "文件大小：" + FileUtils.getVideoFileSize(url) + "  路径：" + url);
                    urlsEntities.add(urlsEntity);
                }
                // New items are appended after the existing ones. The picker's limit of free slots
                // keeps the total within 12.
                picAdapter.addData(urlsEntities);
                picAdapter.notifyDataSetChanged();
            } else if (requestCode == RequestCode_take) {
                // The camera page returns its files as a serializable list under "urls". A null or
                // empty list changes nothing.
                ArrayList<FileUrlsEntity> urlsEntities = (ArrayList<FileUrlsEntity>) data.getExtras().getSerializable("urls");
                if (urlsEntities != null && urlsEntities.size() > 0) {
                    picAdapter.addData(urlsEntities);
                    picAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == RequestCode_AddPic) {
                // A plain cancel has no data. The picker can also cancel with goCamera set to
                // true, which asks to take a photo instead.
                if(data == null){
                    return;
                }
                boolean canAddPic = data.getBooleanExtra("goCamera", false);
                if (canAddPic) {
                    goCameraPage();
                }
            }
        }
    }

    //去相机拍照页面
    private void goCameraPage() {
        Bundle bundle = new Bundle();
        // Gives the camera the same free-slot count the picker gets.
        bundle.putInt("max", maxSize - picAdapter.getDatas().size());
        Intent intent = CameraNewCoreActivity.getCallingIntent(this, "defalutMorePic", bundle);
        startActivityForResult(intent, RequestCode_take);
    }

}
