/*
 * Lets the user type or edit a free-text description and hands it back to the calling screen as a
 * result. initView fills the editor from the incoming "describe" extra, and a text watcher keeps a
 * character counter in step with the field. Tapping confirm returns the non-empty text under the
 * same "describe" key with RESULT_OK. The top back control closes the screen without setting a
 * result.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;

public class MenuEditDescribeActivity extends BaseActivity {

  private AddDescribeListener listener;
  @BindView(R.id.top_title)
  TextView                    titleText;
  @BindView(R.id.et_describe)
  EditText                    describeEdit;
  @BindView(R.id.tv_describe_number)
  TextView                    numberText;
  /**
   * Text passed in by the caller under "describe"; if it is null or empty, the editor stays blank.
   */
  private String              describe;


  @Override
  protected void onStart(){
    super.onStart();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getContentViewID() {
    setTransparenceStateBar();
    setStatusBarLightMode(true);
    return R.layout.activity_menu_describe;

  }

  @Override
  protected void initView() {
    initData();
  }

  @OnClick({R.id.top_plane, R.id.tv_confirm})
  public void onClick(View view) {
    // Both bound controls land in this one handler, so the view id decides between leaving and
    // submitting.
    if (view.getId() == R.id.top_plane) {
      finish();
    } else if (view.getId() == R.id.tv_confirm) {
      // Blank input keeps the screen open and shows a toast instead of returning an empty result.
      if (TextUtils.isEmpty(describeEdit.getText().toString())) {
        ToastUtils.showToast(getApplicationContext(), "请先添加描述");
        return;
      }
      Intent intent = new Intent();
      intent.putExtra("describe", describeEdit.getText().toString());
      setResult(RESULT_OK, intent);
      finish();
    }
  }


  public void initData() {
    describe = getIntent().getStringExtra("describe");
    titleText.setText(getString(R.string.menu_describe));
    describeEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Reads the whole field rather than the editable argument; typing "abc" shows "3/9999",
        // and clearing the field shows "0/9999".
        String describeStr = describeEdit.getText().toString();
        if (!TextUtils.isEmpty(describeStr)) {
          numberText.setText((describeStr.length()) + "/" + "9999");
        } else {
          numberText.setText("0/9999");
        }
      }
    });
    // The watcher is attached before this step, so prefilling the editor also sets the counter to
    // the prefilled length.
    if(!TextUtils.isEmpty(describe)){
      describeEdit.setText(describe);
    }

  }

  @Override
  protected void getData() {

  }

  @Override
  protected void unBindListener() {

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

  @Override
  protected void initIntent() {

  }


  /**
   *添加描述监听器
   */
  public interface AddDescribeListener {
    void onAdd(String describe);
  }

}
