/*
 * Shows the user's orders as swipeable tab pages with numeric badges and a filter button. Seller
 * users get two pager sets that the header tabs switch between: a six-tab normal set and a
 * four-tab invitation set, each with its own badge row. Other users get only the six-tab set with
 * the buyer badge row. Badge counts come from Utils network callbacks: a count below 1 hides its
 * badge, a higher count is shown, and then a matching is-read request is sent. The filter dialog
 * posts the chosen tag over EventBus as a SomethingChangEvent with code 999.
 */
package com.calnoria.chating.view.activity.menu;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.flyco.tablayout.SlidingTabLayout;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.dialog.CheckTagsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Built by BaseActivity's hooks: getContentViewID supplies the layout, and initView and
 * initListener use the ButterKnife-bound views below, so they need those bindings in place.
 */
public class SellerOrderCardActivity extends BaseActivity {

    /**
     * Pages of the first pager (tabLayout/viewPager). Seller users fill it through
     * initSellerFragment(0); other users get a new list in initView. It holds six fragments in
     * either case.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Pages of the second, invitation pager (tabLayout2/viewPager2). It is only filled for seller
     * users, through initSellerFragment(1).
     */
    private ArrayList<Fragment> mFragments2 = new ArrayList<Fragment>();
    /**
     * Last selected page index. Both pagers' listeners write to it, so it holds the page most
     * recently picked in whichever pager fired last.
     */
    private int currentPosition;

    /**
     * Buyer badge row. initView shows it for non-seller users, and buyerOrderCorner fills its five
     * counters.
     */
    @BindView(R.id.layout_buyer_corner)
    LinearLayout layout_buyer_corner;
    @BindView(R.id.tv_buyer_corner_unPaid)
    TextView tv_buyer_corner_unPaid;
    @BindView(R.id.tv_buyer_corner_unExpense)
    TextView tv_buyer_corner_unExpense;
    @BindView(R.id.tv_buyer_corner_finish)
    TextView tv_buyer_corner_finish;
    @BindView(R.id.tv_buyer_corner_cancel)
    TextView tv_buyer_corner_cancel;
    @BindView(R.id.tv_buyer_corner_total)
    TextView tv_buyer_corner_total;
    @BindView(R.id.tv_buyer_corner_proceed)
    TextView tv_buyer_corner_proceed;

    /**
     * Seller normal-order badge row, filled by sellerOrderCorner("0"). It is shown on entry and
     * whenever the normal header tab is clicked.
     */
    @BindView(R.id.layout_seller_corner0)
    LinearLayout layout_seller_corner0;
    @BindView(R.id.tv_seller_corner_unPaid)
    TextView tv_seller_corner_unPaid;
    @BindView(R.id.tv_seller_corner_unExpense)
    TextView tv_seller_corner_unExpense;
    @BindView(R.id.tv_seller_corner_finish)
    TextView tv_seller_corner_finish;
    @BindView(R.id.tv_seller_corner_cancel)
    TextView tv_seller_corner_cancel;
    @BindView(R.id.tv_seller_corner_total)
    TextView tv_seller_corner_total;
    @BindView(R.id.tv_seller_corner_proceed)
    TextView tv_seller_corner_proceed;

    /**
     * Seller invitation-order badge row, filled by sellerOrderCorner("1"). It is shown only while
     * the second header tab is selected.
     */
    @BindView(R.id.layout_seller_corner1)
    LinearLayout layout_seller_corner1;
    @BindView(R.id.tv_seller_corner_checking_pj)
    TextView tv_seller_corner_checking_pj;
    @BindView(R.id.tv_seller_corner_unRate_pj)
    TextView tv_seller_corner_unRate_pj;
    @BindView(R.id.tv_seller_corner_finish_pj)
    TextView tv_seller_corner_finish_pj;
    @BindView(R.id.tv_seller_corner_cancel_pj)
    TextView tv_seller_corner_cancel_pj;

    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * Header tab strip that switches between the two seller pager sets. initView makes it visible
     * only for seller users.
     */
    @BindView(R.id.layout_seller_tab)
    LinearLayout layout_seller_tab;
    @BindView(R.id.tv_normal)
    TextView tv_normal;
    @BindView(R.id.tv_pj)
    TextView tv_pj;
    @BindView(R.id.view_normal_tab)
    View view_normal_tab;
    @BindView(R.id.view_pj_tab)
    View view_pj_tab;

    /**
     * Toolbar right icon. initView turns it into the filter button that opens the tag dialog.
     */
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;

    /**
     * The first tab strip and its pager. setViewPager pairs each title with the fragment at the
     * same index.
     */
    @BindView(R.id.tab_layout_seller)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_seller)
    ViewPager viewPager;
    /**
     * The second tab strip and its pager, bound only in the seller path.
     */
    @BindView(R.id.tab_layout_seller2)
    SlidingTabLayout tabLayout2;
    @BindView(R.id.vp_seller2)
    ViewPager viewPager2;
    /**
     * Six titles for the seller normal pager, matching the six fragments initSellerFragment(0)
     * adds, in order.
     */
    private String[] titles1 = {"\u5168\u90e8", "\u5f85\u4ed8\u6b3e", "\u5f85\u6d88\u8d39", "\u8fdb\u884c\u4e2d", "\u5df2\u5b8c\u6210", "\u5df2\u53d6\u6d88"};
    /**
     * Four titles for the invitation pager, matching the four fragments initSellerFragment(1)
     * adds.
     */
    private String[] titles2 = {"\u5f85\u5ba1\u6838", "\u9080\u7ea6\u4e2d", "\u5df2\u5b8c\u6210", "\u5df2\u53d6\u6d88"};

    /**
     * Six titles for the non-seller pager, matching the six fragments built in initView.
     */
    private String[] titles3 = {"\u5168\u90e8", "\u5f85\u4ed8\u6b3e", "\u5f85\u6d88\u8d39", "\u8fdb\u884c\u4e2d", "\u5df2\u5b8c\u6210", "\u5df2\u53d6\u6d88"};

    /**
     * Filter tags handed to CheckTagsDialog. The click handler fills it only while it is empty, so
     * repeat clicks reuse the same five entries.
     */
    private List<CommonListBean> tagsList = new ArrayList<>();
    // 0: normal orders, 1: invitation orders
    private int sellerOrderType = 0;
    boolean isDoing = true;
    /**
     * Turns on light status-bar mode as a side effect, then returns the layout that holds all the
     * views bound above.
     */
    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_order_seller;
    }

    /**
     * Sets up the filter icon, then chooses between the seller layout and the buyer layout from
     * the current user info, and finally wires the filter click.
     */
    @Override
    protected void initView() {
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_filter));
        tbnSwitch.setVisibility(View.VISIBLE);
        // Seller users get both pagers and the header tab strip. Only the first pager is visible
        // at first, and its badges are requested with state "0".
        if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
            layout_seller_tab.setVisibility(View.VISIBLE);
            topTitle.setText("\u6211\u7684\u8ba2\u5355");
            initSellerFragment(0);
            initSellerFragment(1);
            layout_seller_corner0.setVisibility(View.VISIBLE);
            // The reply for "0" fills the normal-order badges that match the visible
            // layout_seller_corner0.
            sellerOrderCorner("0");
        }else{
            // Both branches build the same six-page pager with buyer badges. Only the seller check
            // above changes the layout.
            if(UserManager.getInstance().getUserInfoNew().isPassFoodCat()){
                topTitle.setText("\u6211\u7684\u8ba2\u5355");
                // The list is replaced rather than appended to, so it holds exactly these six
                // pages.
                mFragments = new ArrayList<Fragment>();
                // The argument is the status each page shows, paired by index with titles3. Tab 0
                // gets -1, tabs 1 and 2 get 0 and 1, tab 3 gets 4, tab 4 gets 2 and tab 5 gets 3.
                mFragments.add(new SellerOrderCardFragment2(-1));
                mFragments.add(new SellerOrderCardFragment2(0));
                mFragments.add(new SellerOrderCardFragment2(1));
                mFragments.add(new SellerOrderCardFragment2(4));
                mFragments.add(new SellerOrderCardFragment2(2));
                mFragments.add(new SellerOrderCardFragment2(3));
                tabLayout.setViewPager(viewPager, titles3, this, mFragments);
                // Selects page 0 and styles its title as selected by hand. onPageSelected only
                // restyles titles on a page change, so the first tab would otherwise look
                // unselected.
                viewPager.setCurrentItem(0);
                tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
                tabLayout.getTitleView(0).setTextSize(18);
                layout_buyer_corner.setVisibility(View.VISIBLE);
                buyerOrderCorner("0");

            }else{
                topTitle.setText("\u6211\u7684\u8ba2\u5355");
                mFragments = new ArrayList<Fragment>();
                mFragments.add(new SellerOrderCardFragment2(-1));
                mFragments.add(new SellerOrderCardFragment2(0));
                mFragments.add(new SellerOrderCardFragment2(1));
                mFragments.add(new SellerOrderCardFragment2(4));
                mFragments.add(new SellerOrderCardFragment2(2));
                mFragments.add(new SellerOrderCardFragment2(3));
                tabLayout.setViewPager(viewPager, titles3, this, mFragments);
                viewPager.setCurrentItem(0);
                tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
                tabLayout.getTitleView(0).setTextSize(18);
                layout_buyer_corner.setVisibility(View.VISIBLE);
                buyerOrderCorner("0");
            }
        }

        // Opens a single-choice tag dialog. The chosen tags string is posted over EventBus, so
        // this activity never filters the list itself.
        tbnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fill the filter tags on first use
                if(tagsList == null || tagsList.size() == 0){
                    // Five fixed tags, added in this order each time the list is empty.
                    tagsList.add(new CommonListBean("\u5230\u5e97\u62fc\u684c"));
                    tagsList.add(new CommonListBean("\u5230\u5e97\u7528\u9910"));
                    tagsList.add(new CommonListBean("\u5230\u5e97\u81ea\u53d6"));
                    tagsList.add(new CommonListBean("\u5148\u5403\u540e\u4ed8"));
                    tagsList.add(new CommonListBean("\u767d\u5403\u767d\u559d"));
                }
                CheckTagsDialog dialog = new CheckTagsDialog();
                // Single mode lets the user pick only one tag at a time.
                dialog.setSingle(true);
                dialog.setListener(new CheckTagsDialog.TagsListener() {
                    @Override
                    public void onCheck(String tags) {
                        // Code 999 marks the event as a filter change, and the second argument
                        // carries the tag string from the dialog.
                        EventBus.getDefault().post(new SomethingChangEvent(999, tags));
                    }
                }, tagsList);
                // The string is the fragment tag the dialog is shown under in the support
                // FragmentManager.
                dialog.show(getSupportFragmentManager(), "fitTags");
            }
        });
    }

    /**
     * Builds one seller pager set. Type 0 appends six pages to mFragments and binds the first
     * pager; type 1 fills mFragments2 with four pages and binds the second. Any other type only
     * clears mFragments2.
     */
    private void initSellerFragment(int type){
        // Empties the second list on every call, so calling with type 1 again rebuilds its four
        // pages without duplicates.
        if(mFragments2 != null){
            mFragments2.clear();
        }else{
            mFragments2 = new ArrayList<Fragment>();
        }
        if(type == 0){
            // mFragments is appended to without clearing. Seller users start with it empty, so it
            // ends up with exactly six pages. The second argument passes the order type down to
            // each page.
            mFragments.add(new SellerOrderCardFragment2(-1,type));
            mFragments.add(new SellerOrderCardFragment2(0,type));
            mFragments.add(new SellerOrderCardFragment2(1,type));
            mFragments.add(new SellerOrderCardFragment2(4,type));
            mFragments.add(new SellerOrderCardFragment2(2,type));
            mFragments.add(new SellerOrderCardFragment2(3,type));
            // Binds the first pager with titles1, so the page statuses -1, 0, 1, 4, 2, 3 sit under
            // the six titles in that order.
            tabLayout.setViewPager(viewPager, titles1, this, mFragments);
            viewPager.setCurrentItem(0);
            tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
            tabLayout.getTitleView(0).setTextSize(18);

        }else if(type == 1){
            // Invitation pages show statuses 1 to 4 in order, one per titles2 entry. The type
            // argument 1 tells each page it lists invitation orders.
            mFragments2.add(new SellerOrderCardFragment2(1,type));
            mFragments2.add(new SellerOrderCardFragment2(2,type));
            mFragments2.add(new SellerOrderCardFragment2(3,type));
            mFragments2.add(new SellerOrderCardFragment2(4,type));
            // Binds the second pager and styles tab 0 as selected, for the same reason as in the
            // first pager.
            tabLayout2.setViewPager(viewPager2, titles2, this, mFragments2);
            viewPager2.setCurrentItem(0);
            tabLayout2.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
            tabLayout2.getTitleView(0).setTextSize(18);
        }
    }

    /**
     * Loads the badge counts of the buyer order tabs.
     */
    private void buyerOrderCorner(String state){
        // The callback runs when the request finishes. On error it only logs, so the badges keep
        // whatever they showed before.
        Utils.buyerOrderCorner(state, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("buyerOrderCorner", "\u932f\u8aa4:"+e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("buyerOrderCorner", "onResponse:"+response);
                // A state of 0 means success. Any other state is dropped without touching the
                // badges.
                RestObjectModel rObj = Utils.getRestObjectFromString(response);
                if(rObj.getState() == 0) {
                    Map map = (Map)rObj.getData();
                    // Each value is turned into text before Utils.getIntStr parses it. A missing
                    // key therefore becomes the text "null" rather than an exception here.
                    int unPaid = Utils.getIntStr(map.get("unPaid")+"");
                    int unExpense = Utils.getIntStr(map.get("unExpense")+"");
                    int finish = Utils.getIntStr(map.get("finish")+"");
                    int cancel = Utils.getIntStr(map.get("cancel")+"");
                    int proceed = Utils.getIntStr(map.get("proceed")+"");
                    // INVISIBLE keeps the badge's space in the row, so the row keeps its layout.
                    // For example, unPaid 3 shows "3", while 0 or a negative value hides the
                    // badge.
                    if(unPaid < 1){
                        tv_buyer_corner_unPaid.setVisibility(View.INVISIBLE);
                    }else{
                        tv_buyer_corner_unPaid.setText(unPaid+"");
                        tv_buyer_corner_unPaid.setVisibility(View.VISIBLE);
                    }
                    if(unExpense < 1){
                        tv_buyer_corner_unExpense.setVisibility(View.INVISIBLE);
                    }else{
                        tv_buyer_corner_unExpense.setText(unExpense+"");
                        tv_buyer_corner_unExpense.setVisibility(View.VISIBLE);
                    }
                    if(finish < 1){
                        tv_buyer_corner_finish.setVisibility(View.INVISIBLE);
                    }else{
                        tv_buyer_corner_finish.setText(finish+"");
                        tv_buyer_corner_finish.setVisibility(View.VISIBLE);
                    }
                    if(cancel < 1){
                        tv_buyer_corner_cancel.setVisibility(View.INVISIBLE);
                    }else{
                        tv_buyer_corner_cancel.setText(cancel+"");
                        tv_buyer_corner_cancel.setVisibility(View.VISIBLE);
                    }
                    if(proceed < 1){
                        tv_buyer_corner_proceed.setVisibility(View.INVISIBLE);
                    }else{
                        tv_buyer_corner_proceed.setText(proceed+"");
                        tv_buyer_corner_proceed.setVisibility(View.VISIBLE);
                    }

                    // Sent only after a successful count reply. Its result is only logged.
                    buyerIsRead("0");

                }
            }
        });
    }
    /**
     * Sends the buyer is-read request with the given state. Errors are ignored and replies are
     * only logged, so nothing on screen depends on it.
     */
    private void buyerIsRead(String state){
        Utils.buyerIsRead(state, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                 MyLog.i("buyerIsRead", "onResponse:"+response);
            }
        });
    }

    /**
     * Loads the badge counts of the seller order tabs.
     * @param state 0 for normal orders, 1 for invitation orders
     */
    private void sellerOrderCorner(final String state){
        // state is final because the callback reads it later to choose which badge row to fill. On
        // error it only logs.
        Utils.sellerOrderCorner(state, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "searchPZData\u932f\u8aa4:"+e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("sellerOrderCorner", "onResponse:"+response);
                RestObjectModel rObj = Utils.getRestObjectFromString(response);
                // As with the buyer badges, only a reply with state 0 updates the views.
                if(rObj.getState() == 0) {
                    Map map = (Map)rObj.getData();
                    // The badge set is chosen by the state passed to sellerOrderCorner, so a late
                    // reply for one order type never fills the other type's badges.
                    if("0".equals(state)){
                        // Normal orders use the same five keys as the buyer reply. For example,
                        // finish 12 shows "12" on the finish badge.
                        int unPaid = Utils.getIntStr(map.get("unPaid")+"");
                        int unExpense = Utils.getIntStr(map.get("unExpense")+"");
                        int finish = Utils.getIntStr(map.get("finish")+"");
                        int cancel = Utils.getIntStr(map.get("cancel")+"");
                        int proceed = Utils.getIntStr(map.get("proceed")+"");
                        if(unPaid < 1){
                            tv_seller_corner_unPaid.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_unPaid.setText(unPaid+"");
                            tv_seller_corner_unPaid.setVisibility(View.VISIBLE);
                        }
                        if(unExpense < 1){
                            tv_seller_corner_unExpense.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_unExpense.setText(unExpense+"");
                            tv_seller_corner_unExpense.setVisibility(View.VISIBLE);
                        }
                        if(finish < 1){
                            tv_seller_corner_finish.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_finish.setText(finish+"");
                            tv_seller_corner_finish.setVisibility(View.VISIBLE);
                        }
                        if(cancel < 1){
                            tv_seller_corner_cancel.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_cancel.setText(cancel+"");
                            tv_seller_corner_cancel.setVisibility(View.VISIBLE);
                        }
                        if(proceed < 1){
                            tv_seller_corner_proceed.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_proceed.setText(proceed+"");
                            tv_seller_corner_proceed.setVisibility(View.VISIBLE);
                        }
                        sellerIsRead("0");
                    }else if("1".equals(state)){
                        // Invitation orders use a different key set: checking, unRate, finish and
                        // cancel, for four badges.
                        int checking = Utils.getIntStr(map.get("checking")+"");
                        int unRate = Utils.getIntStr(map.get("unRate")+"");
                        int finish = Utils.getIntStr(map.get("finish")+"");
                        int cancel = Utils.getIntStr(map.get("cancel")+"");
                        if(checking < 1){
                            tv_seller_corner_checking_pj.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_checking_pj.setText(checking+"");
                            tv_seller_corner_checking_pj.setVisibility(View.VISIBLE);
                        }
                        if(unRate < 1){
                            tv_seller_corner_unRate_pj.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_unRate_pj.setText(unRate+"");
                            tv_seller_corner_unRate_pj.setVisibility(View.VISIBLE);
                        }
                        if(finish < 1){
                            tv_seller_corner_finish_pj.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_finish_pj.setText(finish+"");
                            tv_seller_corner_finish_pj.setVisibility(View.VISIBLE);
                        }
                        if(cancel < 1){
                            tv_seller_corner_cancel_pj.setVisibility(View.INVISIBLE);
                        }else{
                            tv_seller_corner_cancel_pj.setText(cancel+"");
                            tv_seller_corner_cancel_pj.setVisibility(View.VISIBLE);
                        }
                        // The is-read state matches the order type whose counts were just shown.
                        sellerIsRead("1");
                    }
                }
            }
        });
    }
    /**
     * Seller counterpart of buyerIsRead. Errors are ignored and replies are only logged.
     */
    private void sellerIsRead(String state){
        Utils.sellerIsRead(state, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                 MyLog.i("buyerIsRead", "onResponse:"+response);
            }
        });
    }

    @Override
    protected void getData() {

    }

    /**
     * Adds the same restyling listener to both pagers, so the selected title is always enlarged
     * within its own strip.
     */
    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loops over every tab so that titles left selected by an earlier swipe are reset.
                // For example, selecting page 2 of 6 sets tab 2 to 18 with the medium font and
                // tabs 0, 1, 3, 4 and 5 to 12 with the default typeface.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {

                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(18);
                        tabLayout.getTitleView(position).setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(12);
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
                // Stored after restyling, whatever the current position was.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Copy of the first listener for the invitation pager, using tabLayout2's tab count.
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabLayout2.getTabCount(); i++) {

                    if (position == i) {
                        tabLayout2.getTitleView(position).setTextSize(18);
                        tabLayout2.getTitleView(position).setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    } else {
                        tabLayout2.getTitleView(i).setTextSize(12);
                        tabLayout2.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
                // Shares currentPosition with the first pager, so the value does not say which
                // pager it came from.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }
    /**
     * Handles the back button and the two seller header tabs. The header tabs only exist in the
     * seller layout.
     */
    @OnClick({R.id.top_plane, R.id.ll_normal_tab, R.id.ll_pj_tab})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            // Shows the normal pager and its badge row, hides the invitation ones, and fetches
            // fresh normal counts each time the tab is clicked.
            case R.id.ll_normal_tab:
                UiUtils.setCheckTextView(tv_normal, view_normal_tab, this);
                UiUtils.setUnCheckTextView(tv_pj, view_pj_tab, this);
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                tabLayout2.setVisibility(View.GONE);
                viewPager2.setVisibility(View.GONE);
                sellerOrderType = 0;
                layout_seller_corner0.setVisibility(View.VISIBLE);
                layout_seller_corner1.setVisibility(View.GONE);
                // The fetch runs even when this tab is already selected, so each click sends a new
                // request.
                sellerOrderCorner("0");
                break;
            // Mirror of the normal-tab case: it shows the invitation pager and badge row and
            // requests counts with state "1".
            case R.id.ll_pj_tab:
                UiUtils.setUnCheckTextView(tv_normal, view_normal_tab, this);
                UiUtils.setCheckTextView(tv_pj, view_pj_tab, this);
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                tabLayout2.setVisibility(View.VISIBLE);
                viewPager2.setVisibility(View.VISIBLE);
                sellerOrderType = 1;
                layout_seller_corner0.setVisibility(View.GONE);
                layout_seller_corner1.setVisibility(View.VISIBLE);
                sellerOrderCorner("1");
                break;
        }
    }

    /**
     * Teardown hook called by BaseActivity.
     */
    @Override
    protected void unBindListener() {
        // Removes this activity from the default EventBus.
        EventBus.getDefault().unregister(this);
        // Only the first pager's listeners are cleared here. The null check allows for a view that
        // was never bound.
        if(viewPager != null){
            viewPager.clearOnPageChangeListeners();
        }
    }

    @Override
    protected void initIntent() {

    }


}
