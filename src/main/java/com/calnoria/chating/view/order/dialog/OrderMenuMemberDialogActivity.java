/*
 * Shows a list of punchPerson entries in a vertical list that closes when the close button or the
 * empty area is tapped. Callers start it through jumpActivity, which puts the list into the Intent
 * as a Serializable extra; onCreate reads it back under the same key and passes it to
 * PzOrderAllDishesMenuMemberAdapter.
 */
package com.calnoria.chating.view.order.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.pz.PzOrderAllDishesMenuMemberAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderMenuMemberDialogActivity extends BaseV4Activity {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
   List<punchPerson>   punchPersonList =new ArrayList<>();
    public static void jumpActivity(Context context, List<punchPerson>   punchPersonList){
        Intent intent=new Intent(context, OrderMenuMemberDialogActivity.class);
        // The cast needs the passed List to be Serializable at runtime, or it throws
        // ClassCastException. The key must match the one read in onCreate.
        intent.putExtra("punchPersonList",(Serializable) punchPersonList);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_order_menu_member);
        // Must follow setContentView, because binding looks up recyclerView and the click targets
        // in the inflated layout.
        ButterKnife.bind(this);
        // Replaces the empty default list. The result is null if the activity was started without
        // this extra.
        punchPersonList = (List<punchPerson>) getIntent().getSerializableExtra("punchPersonList");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        PzOrderAllDishesMenuMemberAdapter  adapter = new PzOrderAllDishesMenuMemberAdapter(this,punchPersonList);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.view_empty,R.id.close_dialog})
    void closePage() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
