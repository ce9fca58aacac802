/*
 * Turns a blog link or an id extra into the blog detail screen. initIntent resolves an id, getData
 * fetches the blog from /blog/getDynamicBlog, and goDetailPage launches MediaScollMixLandActivity
 * with it through Navigator.startActivityForH5 with type "6". A VIEW intent supplies the id from
 * the entity_id query parameter, or from blog_id if that is empty; any other intent supplies it
 * from the "entityId" extra. Unlike the launchers that navigate at once, this one finishes only
 * after the request returns or fails.
 */
package com.calnoria.chating.view.activity.H5LaunchApp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.ArrayMap;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.partner.Blog;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class H5LaunchBlogDetailActivity extends BaseActivity {

    /**
     * Filled by initIntent; null or "" makes getData finish without sending any request.
     */
    String entityId = null;

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        return R.layout.activity_translat;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        MyLog.i("test", "action:" + intent.getAction());
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            MyLog.i("test", "uri:" + intent.getData());
            if (uri != null) {
                MyLog.i("test", "id:" + uri.getQueryParameterNames());
                entityId = uri.getQueryParameter("entity_id");
                // A link with blog_id but no entity_id, or with an empty entity_id, still
                // resolves. When both hold a value, entity_id wins, so a link with entity_id=5 and
                // blog_id=9 fetches blog 5.
                if (StringUtils.isEmpty(entityId)) {
                    entityId = uri.getQueryParameter("blog_id");
                }
            }
        } else {
            entityId = getIntent().getStringExtra("entityId");
        }
    }

    @Override
    protected void getData() {
        MyLog.i("testLaunch", "userId:" + entityId);
        if (!StringUtils.isEmpty(entityId)) {
            Map<String, String> paramsMap = new ArrayMap<>();
            // The server receives the id under the key "id", whichever query parameter it came
            // from.
            paramsMap.put("id", entityId);
            // The request runs asynchronously. This screen stays open until onError or onResponse
            // finishes it, the latter directly or through goDetailPage.
            Utils.GetDefaultMapRequestGet(paramsMap, "/blog/getDynamicBlog", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    finish();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "response:" + response);
                    // State 0 is the only success case. Any other state closes the screen without
                    // opening anything.
                    if (Utils.getRestObjectFromString(response).getState() == 0) {
                        String jsonString = JSONUtil.getJSONString("data", response);
                        Blog blog = JSONUtil.getData(jsonString, Blog.class);
                        goDetailPage(blog);
                    } else {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }


    /**
     * Wraps the single blog in a one-element list and builds the detail intent from its id, cover
     * URL and media. The file type comes from the first entry of entityMediaVoList, so that list
     * must hold at least one item.
     */
    private void goDetailPage(Blog blog) {
        List<Blog> list = new ArrayList<>();
        list.add(blog);
        Intent intent = MediaScollMixLandActivity.getCallingBlogIntent(
                this,
                blog.id,
                0,
                false,
                blog.entityMediaVoList.get(0).fileType,
                blog.coverUrl,
                0,
                list,
                true);
        new Navigator().startActivityForH5(H5LaunchBlogDetailActivity.this, "6", intent);
        // Called after the hand-off, so this launcher is not left under the detail screen.
        finish();
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    public static Intent getCallingIntent(Context context, String entityId) {
        Intent intent = new Intent(context, H5LaunchBlogDetailActivity.class);
        // Uses the "entityId" key that the non-VIEW branch of initIntent reads.
        intent.putExtra("entityId", entityId);
        return intent;
    }
}
