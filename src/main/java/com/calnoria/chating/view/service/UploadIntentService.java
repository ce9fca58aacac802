/*
 * Uploads the files of an outgoing chat message or dynamic post to OSS, then posts the message to
 * the blog add endpoint and reports each stage through local broadcasts. onHandleIntent resets the
 * per-request state and hands the ChatUploadBulider to handleUploadDynamic or handleUploadChat.
 * These build an OSS key and a urlMap entry for each file and start asynchronous uploads with
 * asynPutObject. Each counted upload success runs onUploadSuccues under a lock on the service,
 * which counts completions, posts a progress event on EventBus and calls sendMsg once the type's
 * batch is complete. Types with nothing to upload call sendMsg directly, and sendMsg broadcasts
 * the finish action with the server reply.
 */
package com.calnoria.chating.view.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.partner.ChatUploadBulider;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class UploadIntentService extends IntentService {

    /**
     * OSS helper fetched in onCreate; every upload and retry in this service goes through it.
     */
    private OSSUpLoadUtils ossUpLoadUtils;
    /**
     * onHandleIntent handles only intents with this action, and it expects a ChatUploadBulider
     * under EXTRA_PARAM_CHAT_DATA.
     */
    public static final String ACTION_CHAT = "com.calnoria.chating.view.service.action.CHAT";
    public static final String EXTRA_PARAM_CHAT_DATA = "com.calnoria.chating.view.service.extra.DATA";
    /**
     * Carries the raw response string that sendMsg got from the server.
     */
    public static final String EXTRA_PARAM_CHAT_RESULT = "com.calnoria.chating.view.service.extra.RESULT";
    /**
     * Carries the exception that made the send fail.
     */
    public static final String EXTRA_PARAM_CHAT_ERROR = "com.calnoria.chating.view.service.extra.ERROR";

    /**
     * Sent only by handleUploadChat, after the uploads have been started or, with no files, after
     * sendMsg has already returned.
     */
    public static final String BROADCAST_ACTION_SEND_START = "com.calnoria.chating.view.service.UploadIntentService.action.SEND_START";

    /**
     * Finish actions are sent by sendMsg whatever state the server returns; isDynamic chooses
     * between the chat and dynamic variants.
     */
    public static final String BROADCAST_ACTION_SEND_FINISH = "com.calnoria.chating.view.service.UploadIntentService.action.SEND_FINISH";
    public static final String BROADCAST_ACTION_DYSEND_FINISH = "com.calnoria.chating.view.service.UploadIntentService.action.dy_SEND_FINISH";

    /**
     * Fail actions are sent by onHandleIntent for synchronous errors and by the upload callback
     * for errors in onUploadSuccues.
     */
    public static final String BROADCAST_ACTION_SEND_FAIL = "com.calnoria.chating.view.service.UploadIntentService.action.SEND_FAIL";
    public static final String BROADCAST_ACTION_DYSEND_FAIL = "com.calnoria.chating.view.service.UploadIntentService.action.dy_SEND_FAIL";

    private static final String TAG = "testUploadService";
    /**
     * Completed counted uploads for the current request. onUploadSuccues compares it with
     * num_needUpload and replaces or resets it when a batch completes.
     */
    private AtomicInteger num_index = new AtomicInteger(0);
    /**
     * Item count for types 2 and 7, taken from the file list size. For type 7 each item is two
     * uploads. For type 100 it is the upload total.
     */
    private int num_needUpload = 0;
    LocalBroadcastManager localBroadcastManager;
    /**
     * One map per file with its key, order and type data. sendMsg serializes it into url_json when
     * it is non-empty. Entries are raw maps because some hold non-string values such as duration,
     * width and height.
     */
    List<Map> urlMap;
    /**
     * Copied from the message's msg_type by the handlers. The upload callbacks receive only the
     * data, so they use this field to choose the completion rule.
     */
    private int msgType;


    public UploadIntentService() {
        super("UploadIntentService");
        // One broadcast manager instance is used for every broadcast this service sends.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();


    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The same service instance serves every queued intent, one at a time on the IntentService
        // worker thread, so counters and urlMap are cleared before each request.
        urlMap = new ArrayList<>();
        msgType = 0;
        num_index = new AtomicInteger(0);
        num_needUpload = 0;
        if (intent != null) {
            final String action = intent.getAction();
            Log.d(TAG, "onHandleIntent: " + action);
            if (ACTION_CHAT.equals(action)) {
                // isDynamic picks the post flow or the chat flow for the same builder type.
                ChatUploadBulider data = (ChatUploadBulider) intent.getSerializableExtra(EXTRA_PARAM_CHAT_DATA);
                try {
                    if (data.isDynamic()) {
                        handleUploadDynamic(data);
                    } else {
                        handleUploadChat(data);
                    }
                } catch (Exception e) {
                    Intent failIntent;
                    if (!data.isDynamic()) {
                        failIntent = new Intent(BROADCAST_ACTION_SEND_FAIL);
                    } else {
                        failIntent = new Intent(BROADCAST_ACTION_DYSEND_FAIL);
                    }
                    failIntent.putExtra(EXTRA_PARAM_CHAT_DATA, data);
                    failIntent.putExtra(EXTRA_PARAM_CHAT_ERROR, e);
                    failIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localBroadcastManager.sendBroadcast(failIntent);
                    Log.e(TAG, "onHandleIntent: ", e);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * Uploads a file that does not count toward the batch. Success does nothing, so it never moves
     * progress or triggers sendMsg. A failed request is passed to reUpLoadingFile with this same
     * listener.
     */
    private void asynPutObjectJust(String key, String filePath) {
        ossUpLoadUtils.asynPutObject(this, key, filePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String uploadFilePath) {

            }

            @Override
            public void onFail(PutObjectRequest request) {
                ossUpLoadUtils.reUpLoadingFile(request, this);
            }

            @Override
            public void onProgress(float present) {
                MyLog.i("test", "present:" + present);
            }
        });
    }

    /**
     * Uploads one counted file. Each success goes to onUploadSuccues with the message data. A
     * failure does not count: it is passed to reUpLoadingFile with this same listener, so the
     * outcome of the retry returns here.
     */
    private void asynPutObject(final String key, String file, final ChatUploadBulider data) {
        ossUpLoadUtils.asynPutObject(this, key, file, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String uploadFilePath) {
                // For messages with uploads, sendMsg runs inside this callback. A failed request
                // or an unreadable response is printed here and produces the fail broadcast.
                try {
                    // The lock on the service serializes upload callbacks. Because of it, the
                    // increment, the completion check and the reset in onUploadSuccues happen as
                    // one step.
                    synchronized (UploadIntentService.this) {
                        onUploadSuccues(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent failIntent = new Intent(data.isDynamic() ? BROADCAST_ACTION_DYSEND_FAIL : BROADCAST_ACTION_SEND_FAIL);
                    failIntent.putExtra(EXTRA_PARAM_CHAT_DATA, data);
                    failIntent.putExtra(EXTRA_PARAM_CHAT_ERROR, e);
                    failIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localBroadcastManager.sendBroadcast(failIntent);
                }
            }

            @Override
            public void onFail(PutObjectRequest request) {
                ossUpLoadUtils.reUpLoadingFile(request, this);
            }

            @Override
            public void onProgress(float present) {
                MyLog.i("test", "present:" + present);
            }
        });
    }

    /**
     * Runs once per counted upload success. Types 1 and 10 send on the first success. Type 2 waits
     * for num_needUpload successes, and type 7 waits for twice that. Every call posts a
     * SomethingChangEvent with changeType 12 and the percentage as text. For other types the
     * percentage stays 0.
     */
    private void onUploadSuccues(ChatUploadBulider data) throws IOException {
        SomethingChangEvent event = new SomethingChangEvent();
        event.changeType = 12;
        float present = 0;
        switch (msgType) {
            case 2: {
                num_index.incrementAndGet();
                // Progress is a percentage rounded to two decimals, e.g. 1 of 4 images gives 1 *
                // 100 / 4 = 25.00. It runs before the reset below, so the success that completes
                // the batch reports 100.
                present = new BigDecimal(num_index.get()).multiply(new BigDecimal(100)).divide(new BigDecimal(num_needUpload), 2, RoundingMode.HALF_UP).floatValue();
                if (num_needUpload == num_index.get()) {
                    sendMsg(2, data);
                    num_index = new AtomicInteger(0);
                }
            }
            break;

            case 7: {
                // every video item uploads a cover and a video file
                num_index.incrementAndGet();
                // The factor is 50 rather than 100 because the counter runs to twice the item
                // count. With 3 items and 3 successes, 3 * 50 / 3 = 50.00. It runs before the
                // reset below, so the success that completes the batch reports 100.
                present = new BigDecimal(num_index.get()).multiply(new BigDecimal(50)).divide(new BigDecimal(num_needUpload), 2, RoundingMode.HALF_UP).floatValue();
                // A type 7 batch completes only when both files of every item have succeeded, e.g.
                // 3 items need 6 successes. Static cover uploads are not counted.
                if (num_index.get() == num_needUpload * 2) {
                    num_index.set(0);
                    sendMsg(7, data);
                }

            }
            break;

            case 1: {
                // Single-file types: the first success completes the batch.
                sendMsg(1, data);
                present = 100;
            }
            break;
            case 10: {
                sendMsg(10, data);
                present = 100;
            }
            break;
            default:
                break;
        }
        // String.valueOf of the float, so 100 becomes "100.0" and 33.33 stays "33.33".
        event.changeValue = String.valueOf(present);
        EventBus.getDefault().post(event);
    }

    /**
     * Builds form parameters from the serialized fields of data and adjusts the target and
     * attachment fields. It then posts them with location added by ChangeToBlogMap and broadcasts
     * the finish action with data and the raw reply. The msg_type parameter is not read.
     */
    private void sendMsg(int msg_type, ChatUploadBulider data) throws IOException {
        Map<String, String> params = JSONUtil.getStringMap(JSON.toJSON(data).toString());
        // A negative is_share or an is_item of "-1" means unset, and such a key is removed so the
        // server gets no value for it.
        if (params.containsKey("is_share") && data.getIs_share() < 0) {
            params.remove("is_share");
        }
        if (params.containsKey("is_item") && data.getIs_item().equals("-1")) {
            params.remove("is_item");
        }
        // When removeTargets is non-empty, targets and targetType are overwritten with the fixed
        // values below, whatever data holds.
        if (data.getRemoveTargets() != null && data.getRemoveTargets().length() > 0) {
            Log.i(TAG, "removeTarget not null!!:" + data.getRemoveTargets());
            params.put("removeTargets", "" + data.getRemoveTargets());
            params.put("targets", "123456");
            params.put("targetType", "2");
        } else {

            // More than 50 comma-separated targets, e.g. 51 ids, switch data to targetType 2.
            // setTargetType changes only data, because params was built earlier. The "targets"
            // value put here is then removed by the check below, since data now reports type 2.
            if (data.getTargets() != null && data.getTargetType() != 2 && data.getTargets().split(",").length > 50) {
                data.setTargetType(2);
                params.put("targets", "123456");
            }

            // With targetType 2 no targets list is sent, whether the type came from data or was
            // set just above.
            if (params.containsKey("targets") && data.getTargetType() == 2) {
                params.remove("targets");
            }
        }


        // url_json is the JSON array of urlMap entries. Requests that added no entries, such as a
        // chat with no files, omit it.
        if (urlMap.size() > 0) {
            params.put("url_json", JSON.toJSON(urlMap).toString());
        }

        Log.i(TAG, "sendMsg: \n" +
                "MsgType= " + data.getMsg_type() + "\n" +
                "Content= " + data.getMsg() + "\n" +
                "TargetType= " + data.getTargetType() + "\n" +
                "FileList= " + ((data.getFilePath() == null) ? "null" : data.getFilePath().toArray()) + "\n" +
                "Params= " + "" + params.toString()
        );
        // A blocking POST on the calling thread. That is the worker thread for direct sends, or
        // the thread that ran the upload callback.
        String result = new OkHttpRequest.Builder()
                .url(ApiPaths.host("https://blog-api.example") + "/other/blog/add")
                .params(ChangeToBlogMap(params))
                .post();
        // Throws NumberFormatException when "state" is absent or not a number. Both callers,
        // onHandleIntent and the upload callback, then send the fail broadcast.
        int state = Integer.parseInt(JSONUtil.getJSONString("state", result));
        Log.w(TAG, "sendMsg: " + result);
        // A non-zero state is only logged. The finish broadcast below is sent either way, and
        // entity_id is filled only on state 0.
        if (state != 0) {
            Log.i("testUpload:", "sendFail");
        } else {
            // entity_id is read from the nested "data" object of the reply.
            data.setEntity_id(JSONUtil.getJSONString("entity_id", JSONUtil.getJSONString("data", result)));
        }
        Intent intent;
        if (data.isDynamic()) {
            intent = new Intent(BROADCAST_ACTION_DYSEND_FINISH);
        } else {
            intent = new Intent(BROADCAST_ACTION_SEND_FINISH);
        }
        intent.putExtra(EXTRA_PARAM_CHAT_DATA, data);
        intent.putExtra(EXTRA_PARAM_CHAT_RESULT, result);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Prepares a dynamic post. For each upload type it sets msgType and the counters, adds urlMap
     * entries holding each OSS key, and starts the uploads; sending happens later in
     * onUploadSuccues. Type 9 and any unlisted type send at once. No start broadcast is sent here.
     * The file list is not checked first, so a null or empty list throws, and onHandleIntent turns
     * that into a fail broadcast.
     */
    private void handleUploadDynamic(final ChatUploadBulider data) throws Exception {
        Log.i(TAG, "filePath not is empty");
        msgType = data.getMsg_type();
        switch (msgType) {

            case 7: {
                // Key example: the cover "/sdcard/a/c.webp" at index 0 gives "msg/video/" + time +
                // "_0/c.webp", because the substring keeps the leading slash. A path without "/"
                // makes substring(-1) throw.
                num_needUpload = data.getFilePath().size();
                num_index = new AtomicInteger(0);
                String time = TimeUtils.getSaveFileTime(new Date());
                for (int i = 0; i < num_needUpload; i++) {
                    String coverUrl = data.getFilePath().get(i).coverUrl;
                    String videoUrl = data.getFilePath().get(i).fileUrl;
                    String keyCover = "msg/video/" + time + "_" + i + coverUrl.substring(coverUrl.lastIndexOf("/"));
                    String keyVideo = "msg/video/" + time + "_" + i + videoUrl.substring(videoUrl.lastIndexOf("/"));
                    Map<String, String> map = new HashMap<>();
                    map.put("fileType", "1");
                    map.put("fileUrl", keyVideo);
                    map.put("coverUrl", keyCover);
                    map.put("sequence", "" + i);
                    map.put("appType", "2");
                    urlMap.add(map);
                    asynPutObject(keyCover, coverUrl, data);
                    asynPutObject(keyVideo, videoUrl, data);
                    // The static cover is uploaded uncounted under the cover key with every "webp"
                    // replaced by "png", e.g. "…_0/c.webp" becomes "…_0/c.png".
                    if (!StringUtils.isEmpty(data.getFilePath().get(i).coverUrl_Static)) {
                        asynPutObjectJust(keyCover.replace("webp", "png"), data.getFilePath().get(i).coverUrl_Static);
                    }
                }
            }
            break;
            case 100: {
                // Counts two uploads per video (cover and file) and one per image, e.g. two images
                // and one video give 4.
                num_needUpload = 0;
                num_index = new AtomicInteger(0);
                List<FileUrlsEntity> filePath = data.getFilePath();
                for (FileUrlsEntity path : filePath) {
                    if (path.isVideo()) {
                        num_needUpload += 2;
                    } else {
                        num_needUpload++;
                    }
                }
                for (int i = 0; i < filePath.size(); i++) {
                    if (filePath.get(i).isVideo()) {
                        String coverUrl = data.getFilePath().get(i).coverUrl;
                        String videoUrl = data.getFilePath().get(i).fileUrl;
                        String keyCover = "msg/video" + coverUrl.substring(coverUrl.lastIndexOf("/"));
                        String keyVideo = "msg/video" + videoUrl.substring(videoUrl.lastIndexOf("/"));
                        asynPutObject(keyCover, coverUrl, data);
                        asynPutObject(keyVideo, videoUrl, data);
                    } else {
                        String imgPath = data.getFilePath().get(i).fileUrl;
                        // The image key uses a generated name that keeps the original extension,
                        // e.g. ".jpg".
                        String imgNewName = CommonUtil.generalFileName(imgPath.substring(imgPath.lastIndexOf(".")));
                        asynPutObject("msg/image/" + imgNewName, imgPath, data);
                    }
                }
            }
            break;

            case 2: {
                Log.i(TAG, "MSG_TYPE_IMG");
                // num_index was already reset in onHandleIntent. The path "/sdcard/p.jpg" at index
                // 1 gives the key "msg/image/" + time + "_1.jpg", and both fileUrl and coverUrl
                // hold it.
                num_needUpload = data.getFilePath().size();
                String time = TimeUtils.getSaveFileTime(new Date());
                for (int i = 0; i < num_needUpload; i++) {
                    Map<String, String> map = new HashMap<>();
                    String filePath = data.getFilePath().get(i).fileUrl;
                    String key = "msg/image/" + time + "_" + i + filePath.substring(filePath.lastIndexOf("."));
                    map.put("fileType", "0");
                    map.put("fileUrl", key);
                    map.put("coverUrl", key);
                    map.put("sequence", "" + i);
                    map.put("appType", "2");
                    MyLog.i("testNearBlogX", "key:" + key + "\n fileUrl:" + filePath);
                    urlMap.add(map);
                    asynPutObject(key, filePath, data);
                }
            }
            break;

            case 1: {
                // Only the first file is used. With a single upload, case 1 in onUploadSuccues
                // sends on its success.
                String filePath = data.getFilePath().get(0).fileUrl;
                String key = "msg/audio/" + TimeUtils.getSaveFileTime(new Date()) + filePath.substring(filePath.lastIndexOf("."));
                Map<String, Object> map = new HashMap<>();
                map.put("fileType", "2");
                map.put("fileUrl", key);
                map.put("sequence", "0");
                map.put("duration", data.getAudioDuration());
                urlMap.add(map);
                asynPutObject(key, filePath, data);
            }
            break;

            // Nothing is uploaded. The entry has fileType "3", or "2" with fileUrl set when a
            // realPath is given, plus title and msg. The message is then sent at once on the
            // worker thread.
            case 9: {
                Map<String, String> map = new HashMap<>();
                map.put("fileType", "3");
                map.put("sequence", "0");
                MyLog.i("test", "send writ real path:" + data.getRealPath());
                if (!StringUtils.isEmpty(data.getRealPath())) {
                    map.put("fileUrl", data.getRealPath());
                    map.put("fileType", "2");
                    if (!StringUtils.isEmpty(data.getMusicTitle())) {
                        map.put("title2", data.getMusicTitle());
                    }
                }
                map.put("title", data.getTitle());
                map.put("msg", data.getMsg());
                urlMap.add(map);
                sendMsg(data.getMsg_type(), data);
            }
            break;

            case 10: {
                // Like case 1 but without a duration entry, and case 10 in onUploadSuccues sends
                // on the single success.
                String filePath = data.getFilePath().get(0).fileUrl;
                String key = "msg/audio/" + TimeUtils.getSaveFileTime(new Date()) + filePath.substring(filePath.lastIndexOf("."));
                Map<String, String> map = new HashMap<>();
                map.put("fileType", "2");
                map.put("fileUrl", key);
                map.put("sequence", "0");
                urlMap.add(map);
                asynPutObject(key, filePath, data);
            }
            break;

            default:
                // Unlisted types upload nothing and send immediately.
                sendMsg(data.getMsg_type(), data);
                break;
        }
    }


    /**
     * Chat flow. With files, it starts type-specific uploads under chat/msg/partner keys; without
     * files it sends at once. Either way it then stamps my_id and broadcasts the start action.
     * When nothing is uploaded, sendMsg's finish broadcast therefore goes out before the start
     * broadcast.
     */
    private void handleUploadChat(final ChatUploadBulider data) throws IOException {
        if (data.getFilePath() != null && !data.getFilePath().isEmpty()) {
            Log.i(TAG, "filePath not is empty");
            msgType = data.getMsg_type();
            switch (msgType) {

                case 7: {
                    num_needUpload = data.getFilePath().size();
                    num_index = new AtomicInteger(0);
                    for (int i = 0; i < num_needUpload; i++) {
                        String coverUrl = data.getFilePath().get(i).coverUrl;
                        String videoUrl = data.getFilePath().get(i).fileUrl;
                        String time = TimeUtils.getSaveFileTime(new Date());
                        // There is no separator between "video", time and index. Item 0 with cover
                        // "/a/c.webp" gives "chat/msg/partner/video" + time + "0/c.webp". Here
                        // time is read again for each item.
                        String keyCover = "chat/msg/partner/video" + time + i + coverUrl.substring(coverUrl.lastIndexOf("/"));
                        String keyVideo = "chat/msg/partner/video" + time + i + videoUrl.substring(videoUrl.lastIndexOf("/"));
                        Map<String, String> map = new HashMap<>();
                        map.put("fileType", "1");
                        map.put("fileUrl", keyVideo);
                        map.put("coverUrl", keyCover);
                        map.put("sequence", "" + i);
                        map.put("appType", "2");
                        urlMap.add(map);
                        asynPutObject(keyCover, coverUrl, data);
                        asynPutObject(keyVideo, videoUrl, data);
                        if (!StringUtils.isEmpty(data.getFilePath().get(i).coverUrl_Static)) {
                            asynPutObjectJust(keyCover.replace("webp", "png"), data.getFilePath().get(i).coverUrl_Static);
                        }
                    }
                }
                break;
                case 1: {
                    // A single audio upload. The entry carries appType and the duration as well.
                    String filePath = data.getFilePath().get(0).fileUrl;
                    String key = "chat/msg/partner/audio/" + TimeUtils.getSaveFileTime(new Date()) + filePath.substring(filePath.lastIndexOf("."));
                    Map<String, Object> map = new HashMap<>();
                    map.put("fileType", "2");
                    map.put("fileUrl", key);
                    map.put("sequence", "0");
                    map.put("appType", "2");
                    map.put("duration", data.getAudioDuration());
                    urlMap.add(map);
                    asynPutObject(key, filePath, data);

                }
                break;
                case 100: {
                    num_needUpload = 0;
                    num_index = new AtomicInteger(0);
                    List<FileUrlsEntity> filePath = data.getFilePath();
                    for (FileUrlsEntity path : filePath) {
                        if (path.isVideo()) {
                            num_needUpload += 2;
                        } else {
                            num_needUpload++;
                        }
                    }
                    for (int i = 0; i < filePath.size(); i++) {
                        if (filePath.get(i).isVideo()) {
                            String coverUrl = data.getFilePath().get(i).coverUrl;
                            String videoUrl = data.getFilePath().get(i).fileUrl;
                            // Keys here use only the file's own name after the last "/", with no
                            // time stamp.
                            String keyCover = "chat/msg/partner/video" + coverUrl.substring(coverUrl.lastIndexOf("/"));
                            String keyVideo = "chat/msg/partner/video" + videoUrl.substring(videoUrl.lastIndexOf("/"));
                            asynPutObject(keyCover, coverUrl, data);
                            asynPutObject(keyVideo, videoUrl, data);
                        } else {
                            String imgPath = data.getFilePath().get(i).fileUrl;
                            String imgNewName = CommonUtil.generalFileName(imgPath.substring(imgPath.lastIndexOf(".")));
                            asynPutObject("chat/msg/partner/image/" + imgNewName, imgPath, data);
                        }
                    }
                }
                break;

                case 2: {
                    Log.i(TAG, "MSG_TYPE_IMG");
                    // Each entry also records width and height, which
                    // FileUtils.getImageWidthHeight reads from the local file before upload. Keys
                    // join time, index and a generated name with the extension, e.g. ".png".
                    num_needUpload = data.getFilePath().size();
                    for (int i = 0; i < num_needUpload; i++) {
                        Map<String, Object> map = new HashMap<>();
                        String filePath = data.getFilePath().get(i).fileUrl;
                        String fileHz = filePath.substring(filePath.lastIndexOf("."));
                        String imageName = "chat/msg/partner/image/" + TimeUtils.getSaveFileTime(new Date()) + i + CommonUtil.generalFileName(fileHz);
                        map.put("fileType", "0");
                        map.put("fileUrl", imageName);
                        map.put("coverUrl", imageName);
                        map.put("sequence", "" + i);
                        map.put("appType", "2");
                        int[] widthHeight = FileUtils.getImageWidthHeight(filePath);
                        map.put("width", widthHeight[0]);
                        map.put("height", widthHeight[1]);
                        urlMap.add(map);
                        asynPutObject(imageName, filePath, data);
                    }
                }
                break;

                // Reached only with a non-empty file list, yet nothing is uploaded. The entry has
                // only fileType "3", and the message is sent at once.
                case 9: {
                    Map<String, String> map = new HashMap<>();
                    map.put("fileType", "3");
                    urlMap.add(map);
                    sendMsg(data.getMsg_type(), data);
                }
                break;

                case 10: {
                    String filePath = data.getFilePath().get(0).fileUrl;
                    String key = "chat/msg/partner/audio/" + TimeUtils.getSaveFileTime(new Date()) + filePath.substring(filePath.lastIndexOf("."));
                    Map<String, String> map = new HashMap<>();
                    map.put("fileType", "2");
                    map.put("fileUrl", key);
                    urlMap.add(map);
                    asynPutObject(key, filePath, data);
                }
                break;

                default:
                    sendMsg(data.getMsg_type(), data);
                    break;
            }
        } else {
            // A message with no attachment is sent synchronously, before the start broadcast
            // below.
            Log.i(TAG, "filePath is empty");
            sendMsg(data.getMsg_type(), data);
        }
        Intent intent = new Intent(BROADCAST_ACTION_SEND_START);
        // my_id is a time stamp set after any direct sendMsg call has already returned.
        data.setMy_id("" + TimeUtils.getCurrentTime(new Date()));
        // only messages with attached files carry the uploaded url list
        if (data.getFilePath() != null && !data.getFilePath().isEmpty()) {
            data.setUrlMap(urlMap);
        }
        intent.putExtra(EXTRA_PARAM_CHAT_DATA, data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Returns the stored JSESSIONID while now is before JSESSIONID_UPDATE_TIME +
     * JSESSIONID_TIME_OUT, both in milliseconds. For example, an update at T with a timeout of
     * 3,600,000 stays valid until T plus one hour. It returns null once expired, on any error, or
     * when neither time is stored, since 0 + 0 is always past. An unexpired entry without an id
     * gives an empty string.
     */
    public String getSessionId() {
        String id = "";
        try {
            SharedPreferences preferences = getSharedPreferences("jue_JSESSIONID_INFO", MODE_PRIVATE);
            long timeOut = preferences.getLong("JSESSIONID_TIME_OUT", 0);
            long updateTime = preferences.getLong("JSESSIONID_UPDATE_TIME", 0);
            if (System.currentTimeMillis() >= (updateTime + timeOut)) {
                return null;
            }
            id = preferences.getString("JSESSIONID", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return id;
    }

    /**
     * Adds location fields to params in place and returns the same map. The place fields are added
     * only when PremissionNewUtils.isOPen is true and only when each value is non-empty.
     */
    private Map<String, String> ChangeToBlogMap(Map<String, String> params) {
        if (PremissionNewUtils.isOPen(this)) {
            String curCounty = SPManager.getCurrentUserCity(this);
            String curCity = SPManager.getCurrentUserCity(this);
            String curTown = SPManager.getCurrentUserTown(this);
            String curAddress = SPManager.getCurrentUserPoi(this);
            if (!StringUtils.isEmpty(curCounty)) {
                params.put("province", curCounty);
            }
            if (!StringUtils.isEmpty(curCity)) {
                params.put("city", curCity);
            }
            if (!StringUtils.isEmpty(curTown)) {
                params.put("town", curTown);
            }

            if (!StringUtils.isEmpty(curAddress)) {
                params.put("address", curAddress);//poi
            }

        }
        // latitude and longitude are put on every call, whether or not the check above passed.
        params.put("latitude", SPManager.getLatitude(this));
        params.put("longitude", SPManager.getLongitude(this));
        return params;
    }

}
