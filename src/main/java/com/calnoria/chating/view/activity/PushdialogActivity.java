/*
 * Shows a push message held in a string map and lets the user dismiss it. getCallingIntent wraps
 * the map in a SerializableMap under the "activityMap" extra. onCreate binds the views, copies
 * that map into the map field and calls initLayout. initLayout renders the "text" entry and writes
 * a "reserve" flag back into the same map. The ignore button finishes the activity.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.R;
import com.calnoria.chating.model.SerializableMap;

import java.util.HashMap;
import java.util.Map;

public class PushdialogActivity extends BaseV4Activity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_ignore)
    ImageView imgIgnore;
    @BindView(R.id.img_join)
    ImageView imgJoin;
    Map<String, String> map = null;

    public PushdialogActivity() {
    }

    public static Intent getCallingIntent(Context context, Map<String, String> map) {
        Intent intent = new Intent(context, PushdialogActivity.class);
        // SINGLE_TOP delivers the intent to an instance already on top of the task instead of
        // stacking a second dialog.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The map is wrapped so it can travel as a Serializable extra; onCreate reads it back
        // under the same "activityMap" key.
        SerializableMap tmpmap = new SerializableMap();
        tmpmap.setMap(map);
        Bundle bundle = new Bundle();
        bundle.putSerializable("activityMap", tmpmap);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_dialog);
        ButterKnife.bind(this);
        Object serializableMap = getIntent().getExtras().get("activityMap");
        if (serializableMap != null) {
            // Copying into a fresh HashMap means the later "reserve" puts change only this
            // activity's map.
            map = new HashMap<>();
            map.putAll(((SerializableMap) serializableMap).getMap());
        }
        initLayout();
    }


    private void initLayout() {
        // Texts shorter than 5 characters leave tvContent as the layout defines it.
        if (map.get("text") != null && map.get("text").length() >= 5) {
            if (map.get("text").contains(",")) {
                // Only the first two pieces are shown: "Live now,join us,today" renders a bold
                // "Live now" followed by "，join us". "hello," splits to one piece because trailing
                // empty strings are dropped, so nothing follows the bold part.
                String[] strings = map.get("text").split(",");
                String firststr = strings[0];
                String secondstr = strings.length > 1 ? "，" + strings[1] : "";
                tvContent.setText(Html.fromHtml("<b>" + firststr + "</b>" + secondstr));
                // "1" marks the bold comma form and "0" the plain form.
                map.put("reserve", "1");
            } else {
                tvContent.setText(map.get("text"));
                map.put("reserve", "0");
            }

        }
    }

    @OnClick(R.id.img_ignore)
    void dimiss() {
        finish();
    }

    @OnClick(R.id.img_join)
    void watchLive() {
    }

}
