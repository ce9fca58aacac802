/*
 * Full-screen text editor that returns the entered text to its caller. jumpActivity or
 * jumpFragment start it for a result, passing "title" and "content" extras. These are read in
 * initIntent and shown in initView. Saving non-empty text returns it under "content" with
 * RESULT_OK. The back control finishes without setting a result.
 */
package com.calnoria.chating.view.pz.business;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.BaseV4Fragment;

public class InputTextActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Both come from the starting intent and are null if the extra was not supplied.
     */
    private String title;
    private String content;


    @Override
    protected int getContentViewID() {
        // Status-bar setup runs here, before the layout id is returned to the base class.
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_input_text;
    }


    @Override
    protected void initIntent() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        topTitle.setText(title);
        et_content.setText(content);
        // Places the cursor after any preset content.
        et_content.setSelection(et_content.getText().length());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void getData() {


    }


    @Override
    protected void initListener() {

    }


    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Both the back control and save arrive here and are told apart by view id.
     */
    @OnClick({R.id.top_plane,R.id.tv_save_text})
    void itemTableNum(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                finish();
                break;
            case R.id.tv_save_text:
                String text=et_content.getText().toString();
                // Empty text shows a toast and keeps the screen open. Whitespace-only text is not
                // empty and is returned as typed.
                if(TextUtils.isEmpty(text)){
                    showToastMessage("请输入内容");
                    return;
                }

                // Only this path sets a result; finishing through top_plane leaves the default
                // cancelled result.
                Intent intent = new Intent();
                intent.putExtra("content",text);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void unBindListener() {

    }


    /**
     * req_code comes back in the caller's onActivityResult to identify this request.
     */
    public static void jumpActivity(Activity activity, String title, String content, int req_code){
        Intent intent = new Intent(activity, InputTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent,req_code);
    }

    /**
     * Starting through the fragment delivers the result to that fragment's onActivityResult rather
     * than only to its activity.
     */
    public static void jumpFragment(BaseV4Fragment baseV4Fragment, String title, String content, int req_code){
        Intent intent = new Intent(baseV4Fragment.getContext(), InputTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        baseV4Fragment.startActivityForResult(intent, req_code);
    }
}
