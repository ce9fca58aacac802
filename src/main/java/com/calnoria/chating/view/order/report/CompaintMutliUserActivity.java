/*
 * Collects a complaint about one shared order and sends it: free text, up to nine photos or
 * videos, and a set of chosen users, with a grid of tags whose picked text is echoed in
 * tvSelectTag. initView builds three lists: tags, media, and persons with a leading add cell. The
 * member picker, media picker and camera return through onActivityResult and fill those lists. On
 * submit, startUpLoadingPic uploads each media file to object storage and calls saveItem after the
 * last success, or saveItem runs directly when there is no media. saveItem builds a parameter map
 * and posts it with Utils.complaintTable. picMaps, uploadedCount and allLoadCount are shared by
 * the submit, the upload callbacks and saveItem, and are reset on each picture submit.
 */
package com.calnoria.chating.view.order.report;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.muxer.MyWebpMuxerUtil;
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

import org.apache.commons.lang.StringUtils;

/**
 * 多人投诉
 */

public class CompaintMutliUserActivity extends BaseActivity {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.iv_right)
    ImageView rightImage;
    @BindView(R.id.tv_select_tag)
    TextView tvSelectTag;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.pic_recy_view)
    RecyclerView picRecyView;
    @BindView(R.id.tv_user_title)
    TextView tv_user_title;
    @BindView(R.id.rv_persons)
    RecyclerView rv_persons;



    IssueRateAdapter mAdapter;
    SendChatPicAdapter picAdapter;
    CompaintMutliUserAdapter userAdapter;
    List<CompaintMemberData> memberDataList = new ArrayList<>();

    private final int RequestCode_AddPic = 0x101;
    private final int RequestCode_take = 0x102;
    /**
     * The picture limit read by setMaxSize, goCameraSelect, goCameraPage and the toast.
     */
    private final int maxSize = 9;
    /**
     * Only pzOrderBean is put in the intent, so initIntent leaves type at 0 and targetId null,
     * because getStringExtra returns null for a missing key.
     */
    public static void jumpActivity(Context context,PzOrderBean pzOrderBean) {
        Intent intent =new Intent(context,CompaintMutliUserActivity.class);
        intent.putExtra("pzOrderBean",pzOrderBean);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewID() {
        // Besides returning the layout, this removes the window title and makes the status bar
        // transparent with dark icons.
        supportRequestWindowFeature( Window.FEATURE_NO_TITLE);

        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_compaint_mutli;
    }

    int type = 0;
    String targetId = "";
    private PzOrderBean pzOrderBean;

    @Override
    protected void initIntent() {
        type = getIntent().getIntExtra("type",0);
        targetId = getIntent().getStringExtra("targetId");
        // initView, the record button and saveItem all read pzOrderBean's fields directly, so this
        // extra must be present.
        pzOrderBean= (PzOrderBean) getIntent().getSerializableExtra("pzOrderBean");
    }



    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }
    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        topTitle.setText("投诉");
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.icon_record);

        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is picked in a fixed order: smsShareTablesVo.id first, then a
                // non-empty stId, then the bean's own id. saveItem sends the same choice as
                // "stId", so the record page and the complaint refer to the same order.
                if(pzOrderBean.smsShareTablesVo!=null){
                    CompaintRecordActivity.jumpActivity(CompaintMutliUserActivity.this,pzOrderBean.smsShareTablesVo.id);
                }else if(!TextUtils.isEmpty(pzOrderBean.stId))
                { CompaintRecordActivity.jumpActivity(CompaintMutliUserActivity.this,pzOrderBean.stId);
                }else{
                    CompaintRecordActivity.jumpActivity(CompaintMutliUserActivity.this,pzOrderBean.id);
                }
            }
        });

        mAdapter = new IssueRateAdapter();

        // The tag adapter shows a selection mark; a tap on a tag is handled in initListener.
        mAdapter.setShowSelect(true);
        recyclerView.setAdapter(mAdapter);
        // The tag grid has 10 columns, and each tag takes a share of them based on its text
        // length. For example, a 4-character tag gives length < 5, so it takes 3 of 10 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,10);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // span width grows with the length of the tag text
                int length = mAdapter.getStringLength(position);
                // Text of 14 or more characters keeps this default of 8 columns, which leaves room
                // for one short tag beside it.
                int span = 8;
                if(length < 2){
                    span = 1;
                }else if(length <3){
                    span = 2;
                }else if(length < 5){
                    span = 3;
                }else if(length < 8){
                    span = 4;
                }else if(length < 12){
                    span = 5;
                }else if(length < 14){
                    span = 6;
                }
                return span;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The 8-pixel inset on each side gives a 16-pixel gap between neighbouring tags.
                outRect.set(8,8,8,8);
            }
        });

        ////选择图片adapter
        picAdapter = new SendChatPicAdapter();
        picAdapter.setMaxSize(maxSize);
        picAdapter.setShowDel(true);
        picRecyView.setAdapter(picAdapter);
        // The media grid starts empty. Its size is read by the submit check, by the free-slot
        // counts and by startUpLoadingPic.
        picAdapter.setData(new ArrayList<FileUrlsEntity>());
        // The media grid has 3 columns, so the limit of 9 files fills 3 rows.
        picRecyView.setLayoutManager(new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false));
        picRecyView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(4,4,4,4);
            }
        });



        userAdapter = new CompaintMutliUserAdapter(rv_persons.getContext(),memberDataList,pzOrderBean);
        userAdapter.setListener(new CompaintMutliUserAdapter.ClickListListener() {
            @Override
            public void onClick(CompaintMemberData complaintTarget) {
                // Only the add cell opens the member picker. It passes the current list and
                // INTENT_SELECT_MEMBER, and the result is handled in onActivityResult.
                if(complaintTarget.isAdd){
                    //添加按钮点击
                    CompaintMemberAddOrRemoveActivity.jumpActivity(CompaintMutliUserActivity.this,memberDataList,pzOrderBean, INTENT_SELECT_MEMBER);
                }
            }

            @Override
            public void onDelete(CompaintMemberData entity) {
                // remove drops the first element equal to the entity, and the grid is then
                // redrawn.
                memberDataList.remove(entity);
                userAdapter.notifyDataSetChanged();
            }
        });
        rv_persons.setAdapter(userAdapter);
        rv_persons.setFocusable(false);
        rv_persons.setHasFixedSize(true);
        rv_persons.setLayoutManager(new GridLayoutManager(rv_persons.getContext(), 5));


        // The add cell is the first entry. onActivityResult rebuilds the list with a new add cell
        // in the same place.
        CompaintMemberData memberData = new CompaintMemberData();
        memberData.isAdd=true;

        memberDataList.add(memberData);
        userAdapter.notifyDataSetChanged();

    }
    /**
     * The value 100 keeps member results apart from RequestCode_AddPic (0x101 = 257) and
     * RequestCode_take (0x102 = 258) in onActivityResult.
     */
    private final int INTENT_SELECT_MEMBER =100;
   @OnClick({R.id.top_plane,R.id.tv_complaint})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.top_plane://退出
                onBackPressed();
                break;
            case R.id.tv_complaint://完成投诉
                // A submit needs text or at least one file; either one alone is enough.
                // TextUtils.isEmpty checks only for length 0, so text of spaces only passes.
                if(TextUtils.isEmpty(edtContent.getText())&& picAdapter.getDatas().size()==0){
                    showToastMessage("请输入投诉描述");
                    return;
                }
                // The dialog is not cancelable and is dismissed in the saveItem callbacks, or when
                // a picture upload fails twice.
                loadingDialog = LoadingDialog.show(CompaintMutliUserActivity.this, "投诉中", false, null);
                if(picAdapter.getDatas().size()>0){
                    startUpLoadingPic();
                }else{
                    // Nulling picMaps keeps a list from an earlier picture submit out of a
                    // text-only request.
                    picMaps = null;
                    saveItem();
                }
                break;

        }
    }


    private void goCameraSelect() {
        // This counts the free slots out of maxSize. With 7 pictures the picker allows 2; with 9
        // only the toast shows.
        int monSize = maxSize - picAdapter.getDatas().size();
        if (monSize == 0) {
            showToastMessage("最多选择" + maxSize + "张图片");
        } else {
            MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(true);
            builder.setMaxSelectItem(monSize);
            builder.setCanGoCamera(false).setShowCreateAudio(false).setShowLocalAudio(false)
                .setCommitText("完 成");
            builder.selectMode(2).setShowLocalAudio(false)
                .setShowSelectFile(false).setTopText("添加投诉文件");
            MediaPickerActivity.open(CompaintMutliUserActivity.this, RequestCode_AddPic, builder.build(), null);
        }
    }
    // ==============上传图片==========================
    OSSUpLoadUtils ossUpLoadUtils;
    AtomicInteger uploadedCount;
    int allLoadCount;
    List<Map> picMaps;
    /**
     * Builds one media map per file and starts its upload in the same loop. Each map is added
     * before its upload starts, so by the time the last success arrives every map is in picMaps.
     * All keys share a per-submit base made of the user id and the current milliseconds. Each key
     * ends in "_" plus the index and ".png" whatever the file type: base_0.png, base_1.png, and so
     * on.
     */
    public void startUpLoadingPic() {
        picMaps = new ArrayList<>();
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        allLoadCount = picAdapter.getDatas().size();
        // A new counter on each submit starts the count at zero for this batch.
        uploadedCount = new AtomicInteger(0);
        String fileObjectKey = "issue/pic/" + SPManager.getCurrentUserId(this) + "/compaint_" + new Date().getTime();
        for(int i=0;i< allLoadCount;i++){
            Map picMap = new ArrayMap();
            String picObjectKey = fileObjectKey + "_" + i + ".png";
            picMap.put("fileUrl", ApiPaths.host("https://res.media.example/")+picObjectKey);
            picMap.put("fileType", picAdapter.getDatas().get(i).fileType);
            // sequence is the index as a string, so the server gets the grid order: "0", "1", and
            // so on.
            picMap.put("sequence", i+"");
            picMaps.add(picMap);
            asynPutObject(picObjectKey, picAdapter.getDatas().get(i).fileUrl);
        }
    }
    private void asynPutObject(String fileObjectKey,String photoPath){
        // This submit's own count: a late upload of an earlier, failed submit doesn't count here.
        final AtomicInteger counter = uploadedCount;
        ossUpLoadUtils.asynPutObject(this, fileObjectKey, photoPath, 100, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String callBackJson) {
                // Runs saveItem once, when the count of finished uploads reaches the number of
                // files. The counter is atomic because upload callbacks may arrive on other
                // threads. If a file fails twice, the count stays short and saveItem never runs.
                if (counter.incrementAndGet() == allLoadCount) {
                    saveItem();
                }
            }
            @Override
            public void onProgress(float precent) {
            }
            // Each file gets its own listener instance, so this flag allows one retry per file,
            // not one for the whole batch.
            private boolean retried;

            @Override
            public void onFail(PutObjectRequest request) {
                // The retry reuses this same listener, so a later success for this file still adds
                // one to the shared count. It is retried once; a second failure closes the dialog
                // and tells the user, as a failed submit does.
                if (!retried) {
                    retried = true;
                    ossUpLoadUtils.reUpLoadingFile(request, this);
                    MyLog.e("test", "上传失败，正重新上传");
                    return;
                }
                // The dialog and toast are posted through edtContent so they run on the main
                // thread.
                edtContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        showToastMessage("投诉失败，请稍后重试");
                    }
                });
            }
        });
    }
    // ================上传图片结束====================================

    LoadingDialog loadingDialog;
    /**
     * Assembles the request for Utils.complaintTable. It holds the media list if any, the content
     * if non-empty, the order's "stId", and a target entry for each selected member. The loading
     * dialog is closed in both result callbacks.
     */
    public void saveItem() {
        //需要保存的参数
        Map paramsMap = new ArrayMap();
        // picMaps is null for a text-only complaint, so it omits the media list.
        if (picMaps != null) {
            paramsMap.put("smsStReportMediaFormList", picMaps);
        }
        if (!TextUtils.isEmpty(edtContent.getText())) {
            paramsMap.put("content", edtContent.getText().toString());
        }

        // The order id here is chosen in the same order as for the record button.
        if(pzOrderBean.smsShareTablesVo!=null){
            paramsMap.put("stId", pzOrderBean.smsShareTablesVo.id);
        } else if (!TextUtils.isEmpty(pzOrderBean.stId))
        {
            paramsMap.put("stId", pzOrderBean.stId);
        }else{
            paramsMap.put("stId", pzOrderBean.id);
        }
        List list =new ArrayList();
        // Only members with isSelect set become targets. Each target map holds a type code and the
        // userId.
        for (CompaintMemberData entity:memberDataList) {
           if(entity.isSelect==true){
               Map map =new ArrayMap();
                // Type codes: "2" for a member with a shop record, "1" for the owner of the shared
                // table, and "0" for anyone else. For example, a plain member whose userId matches
                // smsShareTablesVo.userVo.userId gets "1".
                if(entity.umsShopVo!=null){
                    map.put("type","2");
                }else
                if(pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.userVo.userId .equals(entity.userVo.userId))
                {
                    map.put("type","1");
                }else{
                    map.put("type","0");
                }
                map.put("userId",entity.userVo.userId);
               list.add(map);
           }
       }
        paramsMap.put("smsStReportTargetFormList",list);
        Utils.complaintTable(paramsMap,new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the dialog is closed and a toast tells the user, so the
                // filled form stays for a retry.
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                showToastMessage("投诉失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test","response:"+response);

                RestObjectModel restobj = Utils.getRestObjectFromString(response);
                // The dialog is closed before the state check, so it goes away on every server
                // reply.
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                // State 0 and any state other than 500 both show the thank-you dialog. Its button
                // closes the page. State 500 shows the server's message and keeps the form open.
                if (restobj.getState() == 0) {
                    showTipsMessage("感谢您的投诉 我们会及时做出处理", false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                } else if (restobj.getState() == 500) {
                    showTipsDialog(restobj.getMessage());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_SELECT_MEMBER:
                    // A non-null result replaces the whole member list: a fresh add cell, then the
                    // selection. For example, 3 selected users give a list of 4 and the title
                    // "(3位)".
                    List<CompaintMemberData> selectList = (List<CompaintMemberData>) intent.getExtras().getSerializable("selectList");
                    if(selectList!=null){
                        memberDataList.clear();
                        CompaintMemberData memberData2 = new CompaintMemberData();
                        memberData2.isAdd=true;
                        memberDataList.add(memberData2);
                        memberDataList.addAll(selectList);
                        userAdapter.notifyDataSetChanged();
                        tv_user_title.setText("添加投诉用户("+selectList.size()+"位)");
                    }
                    break;
                case RequestCode_AddPic:
                    List<MediaItem> list = MediaPickerActivity.getMediaItemSelected(intent);
                    // Photos are added right away. Videos are added only after MyWebpMuxerUtil
                    // reports success, so a video can appear after photos picked later. A video
                    // whose muxing fails is not added.
                    for (MediaItem item : list) {
                        FileUrlsEntity fileUrls = new FileUrlsEntity();
                        // A cropped path wins over the original when the picker returns one.
                        fileUrls.fileUrl=item.getUriCropped() == null ? item.getPathOrigin(CompaintMutliUserActivity.this)
                            : item.getPathCropped(CompaintMutliUserActivity.this);
                        if (item.isVideo()) {  //视频，需要先转码
                            String filePath = item.getUriCropped() == null ? item.getPathOrigin(CompaintMutliUserActivity.this)
                                : item.getPathCropped(CompaintMutliUserActivity.this);
                            fileUrls.fileType = "1";
                            if (item.isVideo()) {
                                MyWebpMuxerUtil.muexVideo2Webp(filePath, new MyWebpMuxerUtil.MuxListener() {
                                    @Override
                                    public void muxSuccess(String newFilePath,String pngPath) {
                                        MyLog.i("testMuxer", "得到封面：" + newFilePath +"  pngPath:"+pngPath);
                                        FileUrlsEntity entity = new FileUrlsEntity();
                                        // The video entry keeps the original path and takes the
                                        // cover made by the muxer.
                                        entity.fileUrl=item.getPathOrigin(CompaintMutliUserActivity.this);
                                        // The cover is the muxed file path, or pngPath when that
                                        // path is empty.
                                        entity.coverUrl=StringUtils.isEmpty(newFilePath)?pngPath:newFilePath;
                                        entity.fileType="1";
                                        entity.duration=item.getDurationSecond()+"";
                                        // The callback may run off the main thread, so the adapter
                                        // is updated on the main looper.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                picAdapter.addData(entity);
                                                picAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                    @Override
                                    public void muxFail(String error) {
                                    }
                                });
                            }
                        } else if (item.isPhoto()) {
                            // The type codes "0" for a photo and "1" for a video are sent as
                            // fileType in picMaps.
                            fileUrls.fileType="0";
                            picAdapter.addData(fileUrls);
                            picAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                case RequestCode_take:
                    // The camera page returns its files as a FileUrlsEntity list under "urls"; an
                    // empty or missing list adds nothing.
                    ArrayList<FileUrlsEntity> urls = (ArrayList<FileUrlsEntity>) intent.getExtras().getSerializable("urls");
                    if (urls != null && urls.size() > 0) {
                        picAdapter.addData(urls);
                        picAdapter.notifyDataSetChanged();
                    }
                    break;


            }
        }else if(resultCode == Activity.RESULT_CANCELED){
            switch (requestCode) {
                case RequestCode_AddPic:
                    if (intent == null) {
                        return;

                    }
                    // The picker can cancel with a goCamera flag, and then the camera opens for
                    // the remaining slots.
                    if (intent.getBooleanExtra("goCamera", false)) {
                        goCameraPage();
                    }
                    break;
            }
        }
    }

    private void goCameraPage(){
        Bundle bundle = new Bundle();
        // The camera may take only the free slots. With 7 files already in the grid it gets max 2.
        int maxPic = maxSize-picAdapter.getDatas().size();
        bundle.putInt("max", maxPic);
        startActivityForResult(CameraNewCoreActivity.getCallingIntent(this, "defalutMorePic",bundle), RequestCode_take);
    }

    @Override
    protected void unBindListener() {

    }
    @Override
    protected void initListener() {
        mAdapter.setOnItemListener(new IssueRateAdapter.OnItemClickListener() {
            @Override
            public void onClickItemListener(int position) {
                // The picked tag's text is shown in tvSelectTag.
                tvSelectTag.setText(mAdapter.getDatas().get(position).getContent());
            }
        });



        picAdapter.setOnItemClickListener(new SendChatPicAdapter.OnItemClickListener() {
            @Override
            public void onItemDel(int position) {
                // The adapter removes the item itself, so a freed slot counts again in
                // goCameraSelect.
                picAdapter.delItem(position);
            }
            @Override
            public void onItemAdd() {
                // The add cell opens the picker, which respects the free-slot count.
                goCameraSelect();
            }

            @Override
            public void onItemStartDrag(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onItemClick(View view, FileUrlsEntity entity, int pos) {

            }

        });
    }
}
