/*
 * Collects a complaint as a chosen tag, an optional text description and up to maxSize pictures,
 * then sends it to the server. Pictures are picked through the media picker or the camera and
 * shown in picAdapter. On submit, each picture is uploaded to OSS under a key built from the user
 * id and the current time, and their keys go into picMaps. An AtomicInteger counts finished
 * uploads, and saveItem is called only when that count reaches allLoadCount. A submit with no
 * pictures calls saveItem at once with picMaps null. saveItem sends the complaint through
 * Utils.complaintForEntity and, on success, posts an EventBus event.
 */
package com.calnoria.chating.view.activity.rate;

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

public class UserCompaintActivity extends BaseActivity {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_select_tag)
    TextView tvSelectTag;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.pic_recy_view)
    RecyclerView picRecyView;
    /**
     * Holds the complaint tags; a tap on one copies its text into tvSelectTag.
     */
    IssueRateAdapter mAdapter;
    int currentType;
    OSSUpLoadUtils ossUpLoadUtils;
    /**
     * Number of pictures in the current submit; onSuccess compares each upload count against it.
     */
    int allLoadCount;
    /**
     * A fresh counter is created for each submit.
     */
    AtomicInteger uploadedCount;
    LoadingDialog loadingDialog;
    /**
     * Media entries for the request, one per picture with key, type and sequence; null means the
     * request carries no media list.
     */
    List<Map> picMaps;
    SendChatPicAdapter picAdapter;
    /**
     * Result codes that onActivityResult uses to tell picker results from camera results.
     */
    private final int RequestCode_AddPic = 257;
    private final int RequestCode_take = 258;
    private final int maxSize = 12;
    /**
     * Builds a launch intent without baseRate or userId, so the success event posted by saveItem
     * then carries a null changeValue.
     */
    public static Intent getCallingIntent(Context context, int t, String orderId) {
        Intent intent = new Intent(context, UserCompaintActivity.class);
        intent.putExtra("type", t);
        intent.putExtra("orderId", orderId);
        return intent;
    }
    /**
     * Adds baseRate and userId; saveItem reads userId back as the event value.
     */
    public static Intent getCallingIntent(Context context, int t, String orderId, String baseRate, String userId) {
        Intent intent = new Intent(context, UserCompaintActivity.class);
        intent.putExtra("type", t);
        intent.putExtra("orderId", orderId);
        intent.putExtra("baseRate",baseRate);
        intent.putExtra("userId",userId);
        return intent;
    }
    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_compaint;
    }

    @Override
    protected void initIntent() {
        // Defaults to 0 when the launcher gave no type; saveItem sends it as a string.
        currentType = this.getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {

        topTitle.setText("投诉");

        mAdapter = new IssueRateAdapter();
        // Turns on the selectable state so a tag can be picked.
        mAdapter.setShowSelect(true);
        recyclerView.setAdapter(mAdapter);

        // Each row has 10 spans, and each tag takes a span count that grows with its text length,
        // so short tags share a row.
        GridLayoutManager laoutManager = new GridLayoutManager(this, 10);
        laoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSPanSize(position);
            }
        });
        recyclerView.setLayoutManager(laoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives 8 pixels on every side of each tag cell.
                outRect.set(8, 8, 8, 8);
            }
        });

        picAdapter = new SendChatPicAdapter();
        picAdapter.setMaxSize(maxSize);
        picAdapter.setShowDel(true);
        picRecyView.setAdapter(picAdapter);
        // Starts with an empty list, so the submit check and the picker limit can read its size
        // before any picture is added.
        ArrayList<FileUrlsEntity> urls = new ArrayList<>();
        picAdapter.setData(urls);
        // Pictures are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        picRecyView.setLayoutManager(layoutManager);
        picRecyView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(4, 4, 4, 4);
            }
        });
    }

    /**
     * Maps a tag's text length to a span count out of 10. For example, length 1 gives 1, length 4
     * gives 3, length 10 gives 5, length 13 gives 6, and length 14 or more falls through to 8.
     */
    private int setSPanSize(int position) {
        int size = mAdapter.getStringLength(position);
        int returnSize = 8;// 占 8个格子
        if (size < 2) {
            returnSize = 1;
        } else if (size < 3) {
            returnSize = 2;
        } else if (size < 5) {
            returnSize = 3;
        } else if (size < 8) {
            returnSize = 4;
        } else if (size < 12) {
            returnSize = 5;
        } else if (size < 14) {
            returnSize = 6;
        }
        return returnSize;
    }

    public static String [] IssueStrings = new String[]{
            "服务与描述差距大","服务过程涉嫌违法欺诈","服务过程主人不友善","服务环境卫生待提升","服务环境存在安全风险","不推荐该主人服务","服务过程中提升价格或强行收取额外费用"
    };
    public static String [] MenuStrings = new String[]{"主人态度不友善","主人服务与描述不符","主人服务涉嫌违法","主人未按规则接待","主人服务待提升"};
    @Override
    protected void initListener() {
        mAdapter.setOnItemListener(new IssueRateAdapter.OnItemClickListener() {
            @Override
            public void onClickItemListener(int position) {
                // Shows the tapped tag's text as the current selection.
                tvSelectTag.setText(mAdapter.getDatas().get(position).getContent());
            }
        });
        picAdapter.setOnItemClickListener(new SendChatPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, FileUrlsEntity fileUrlsEntity, int position) {
            }

            @Override
            public void onItemStartDrag(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onItemDel(int position) {
                // Removing a picture frees a slot, which raises the count goCameraSelect and
                // goCameraPage allow.
                picAdapter.delItem(position);
            }

            @Override
            public void onItemAdd() {
                //点击添加图片
                goCameraSelect();
            }
        });
    }

    @OnClick({R.id.top_plane, R.id.tv_complaint})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_complaint:
                // A submit needs either text or at least one picture; a selected tag alone is not
                // enough.
                if(TextUtils.isEmpty(edtContent.getText()) && picAdapter.getDatas().size() ==0) {
                    showToastMessage("请输入投诉描述");
                    return;
                }
                // The dialog is not cancelable. It is dismissed in saveItem's onError or
                // onResponse, or when a picture upload fails twice.
                loadingDialog = LoadingDialog.show(this,"投诉中",false,null);
                // With pictures present, saveItem runs later from the upload callbacks once all
                // uploads finish.
                if(picAdapter.getDatas().size() > 0) {
                    startUpLoadingPic();
                }else {
                    // Clears keys left from an earlier submit so saveItem sends no stale media
                    // list.
                    picMaps = null;
                    saveItem();
                }
                break;
        }
    }
    private void goCameraSelect(){
        // Slots left under maxSize. For example, 9 pictures already shown leaves 3, so the picker
        // allows 3 more, and 12 stops here with a toast.
        int count = maxSize-picAdapter.getDatas().size();
        if(count == 0) {
            showToastMessage("最多选择"+maxSize+"张图片");
            return;
        }
        MediaOptions.Builder builder = new MediaOptions.Builder()
                .canSelectMulti(true); //设置是否支持多选
        builder.setMaxSelectItem(count);
        builder.selectMode(0);//0表示图片
        // The result comes back to onActivityResult under RequestCode_AddPic.
        MediaPickerActivity.open(UserCompaintActivity.this, RequestCode_AddPic, builder.build(),null);
    }
    // 批量上传图片
    public void startUpLoadingPic() {
        // A new list and counter per submit, so a repeated submit starts counting from zero.
        picMaps = new ArrayList<>();
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        allLoadCount = picAdapter.getDatas().size();
        uploadedCount = new AtomicInteger(0);
        // 拼接oss 键
        long millions = new Date().getTime();
        // Key prefix shared by every picture in this submit. Each picture adds its index, so three
        // pictures get keys ending _0.png, _1.png and _2.png, with sequence values 0, 1 and 2.
        String order_id = "issue/pic/"+SPManager.getCurrentUserId(this)+"/compaint_"+millions;
        for (int i = 0; i < allLoadCount; i++) {
            Map<String, String> picMap = new ArrayMap<>();
            String realUrl = new StringBuilder(order_id).
                    append("_").append(i).append(".png").toString();
            picMap.put("fileUrl", realUrl);
            picMap.put("fileType", "0");
            picMap.put("sequence", String.valueOf(i));
            // Entries are added before their uploads finish; saveItem only reads them after every
            // upload has succeeded.
            picMaps.add(picMap);
            // 上传
            asynPutObject(realUrl, picAdapter.getDatas().get(i).fileUrl);
        }
    }

    // 上传图片
    private void asynPutObject(String oss_object, String filePath) {
        // This submit's own count: a late upload of an earlier, failed submit doesn't count here.
        final AtomicInteger counter = uploadedCount;
        ossUpLoadUtils.asynPutObject(this, oss_object, filePath, 100, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float f) {
            }

            @Override
            public void onSuccess(String oss) {
                // Only the upload that brings the count to allLoadCount calls saveItem. With three
                // pictures, the third success calls it once.
                int upCount = counter.incrementAndGet();
                if (upCount == allLoadCount) {
                    saveItem();
                }
            }

            // Belongs to this listener instance, so each picture gets its own single retry.
            private boolean retried;

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // Retried once; a second failure closes the dialog and tells the user.
                if (!retried) {
                    retried = true;
                    // Passes this same listener, so the retry's outcome returns here with retried
                    // already set.
                    ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                    MyLog.e("test", "上传失败，正重新上传");
                    return;
                }
                // View.post runs the dialog dismissal and the toast on the main thread.
                edtContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialog != null)
                            loadingDialog.dismiss();
                        showToastMessage("投诉失败，请稍后重试");
                    }
                });
            }
        });
    }

    public void saveItem() {
        // Request body; each key below is added only when it has a value, except type and
        // targetId.
        Map params = new ArrayMap<String, Object>();
        if (picMaps != null)
            params.put("bmsBlogReportMediaFormList", picMaps);
        if(!TextUtils.isEmpty(edtContent.getText()))
            params.put("content",edtContent.getText().toString());
        // The type comes from the launching intent and defaults to 0; the target is the reported entity.
        params.put("type",currentType+"");
        // Reads the id passed as orderId at launch and sends it as the complaint target.
        params.put("targetId",getIntent().getStringExtra("orderId"));
        Utils.complaintForEntity(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if(loadingDialog != null)
                    loadingDialog.dismiss();
                showToastMessage("投诉失败，请稍后重试");
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("test","response:"+response);
                // The dialog is closed before any result dialog, whatever state the server
                // returns.
                RestObjectModel busRestModel = Utils.getRestObjectFromString(response);
                if(loadingDialog != null)
                    loadingDialog.dismiss();
                // State 0 tells other screens about the complaint: the event has changeType 42 and
                // the launch userId as its value. It then shows a thank-you dialog that closes
                // this screen.
                if (busRestModel.getState() == 0) {
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 42;
                    somethingChangEvent.changeValue = getIntent().getStringExtra("userId");
                    EventBus.getDefault().post(somethingChangEvent);
                    showTipsMessage("感谢您的投诉 我们会及时做出处理", false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                }else if(busRestModel.getState() == 500) {
                    showTipsDialog(busRestModel.getMessage());
                } else {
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
    protected void getData() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results add pictures; a cancel can still ask to switch to the camera.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode_AddPic:
                    List< MediaItem > items= MediaPickerActivity.getMediaItemSelected(data);
                    ArrayList<FileUrlsEntity> list = new ArrayList<>();
                    for (MediaItem item1 : items) {
                        FileUrlsEntity urlsEntity = new FileUrlsEntity();
                        String url ="";
                        // Prefers the cropped file when the picker produced one, otherwise the
                        // original path.
                        if(item1.getUriCropped() == null)
                            url = item1.getPathOrigin(this);
                        else
                            url =  item1.getPathCropped(this);
                        urlsEntity.fileUrl = url;
                        MyLog.i("testFile","文件大小："+ FileUtils.getVideoFileSize(url)+"  路径："+url);
                        list.add(urlsEntity);
                    }
                    // Appends to the pictures already shown and refreshes the grid.
                    picAdapter.addData(list);
                    picAdapter.notifyDataSetChanged();
                    break;
                case RequestCode_take:// 拍照返回
                    Bundle bundle = data.getExtras();
                    // The camera screen returns its files as a serializable list under "urls"; a
                    // null or empty list adds nothing.
                    ArrayList<FileUrlsEntity> lists = (ArrayList<FileUrlsEntity>) bundle.getSerializable("urls");
                    if(lists != null && lists.size() >0) {
                        picAdapter.addData(lists);
                        picAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode){
                case RequestCode_AddPic:
                    // A cancel with no data means the user simply closed the picker.
                    if (data == null) {
                        return;
                    } else ; {
                        // The picker signals a switch to the camera by cancelling with a goCamera
                        // flag.
                        boolean isGoCamera = data.getBooleanExtra("goCamera", false);
                        if (isGoCamera) { // 去拍照
                            goCameraPage();
                            return;
                        }
                    }
                    break;
            }
        }
    }
    private void goCameraPage() {
        Bundle bundle = new Bundle();
        // The camera can return no more than the slots left under maxSize.
        bundle.putInt("max",maxSize-picAdapter.getDatas().size());
        // The camera's result returns under RequestCode_take and is added in onActivityResult.
        Intent intent = CameraNewCoreActivity.getCallingIntent(this, "defalutMorePic",bundle);
        this.startActivityForResult(intent, RequestCode_take);
    }
}
