/*
 * Binds each punchPerson to a RecyclerView row, filling in the avatar, name, code, gender icon,
 * tags, address, time, arrival state and follow button. Three things decide whether a row shows a
 * selection box: the constructor's canEdit flag, the adapter-wide memberStatus and the isDelete
 * flag. Clicking the row toggles the item's isCheck and tells the DeleteSelectClickListener so the
 * owner can recount the selection. The follow button sends a request through onFavUser, which
 * flips buyer.isCollect only after a successful response and then rebinds that row. A confirmation
 * dialog appears first when the user is already followed.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PzMemberListAdapter extends CommonAdapter<punchPerson> {
    /**
     * Fixed at construction; when false, no row ever shows the check box or reacts to row clicks.
     */
    boolean canEdit;
    /**
     * Optional; row clicks test it for null before calling it after each selection toggle.
     */
    DeleteSelectClickListener deleteListener;

    public void setDeleteSelectClickListener(DeleteSelectClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public PzMemberListAdapter(Context context, List<punchPerson> listData, boolean canEdit) {
        super(context, R.layout.adapter_pz_member_list, listData);
        this.canEdit = canEdit;
    }


    //0团员，1是进群申请人
    String memberStatus;

    /**
     * Sets the adapter-wide status ("0" or "1") that convert compares when canEdit is true, and
     * refreshes every row. It must be called before the first bind of an editable adapter, because
     * convert calls equals on this field.
     */
    protected void setMemberStatus(String status) {
        this.memberStatus = status;
        notifyDataSetChanged();
    }

    /**
     * With status "1", this flag enables the check box and row-click selection.
     */
    boolean isDelete;

    /**
     * Unlike setMemberStatus, this does not refresh the list, so the caller must trigger a rebind
     * for check boxes to appear or disappear.
     */
    protected void setIsDelete(boolean delete) {
        isDelete = delete;
    }

    @Override
    protected void convert(ViewHolder holder, punchPerson punchPerson, final int position) {
        RelativeLayout layout = holder.getView(R.id.layout);

        final RoundedImageView imageView = holder.getView(R.id.img_head);
        UiUtils.loadImage(imageView, punchPerson.getIconUrl(), mContext);
        final TextView tvName = holder.getView(R.id.tv_name);
        ImageView imgUserTag = holder.getView(R.id.img_user_tag);
        final ImageView iv_sex = holder.getView(R.id.iv_sex);
        final ImageView iv_check = holder.getView(R.id.iv_check);
        final TagFlowLayout ftl_tags = holder.getView(R.id.ftl_tags);
        final TextView tv_address = holder.getView(R.id.tv_address);

        final TextView tv_time = holder.getView(R.id.tv_time);

        //到达信息
        LinearLayout ll_arrive = holder.getView(R.id.ll_arrive);
        TextView tv_arrive = holder.getView(R.id.tv_arrive);
        ImageView iv_arrive = holder.getView(R.id.iv_arrive);

        final LinearLayout ll_focus_on = holder.getView(R.id.ll_focus_on);
        final ImageView iv_focus_on = holder.getView(R.id.iv_focus_on);
        final TextView tv_focus_on = holder.getView(R.id.tv_focus_on);

        final LinearLayout ll_tie_yx = holder.getView(R.id.ll_tie_yx);

        TextView tv_uuid = holder.getView(R.id.tv_uuid);

        // The arrival strip appears only for items whose own memberStatus is "1". arriveVo1 and
        // arriveVo0 are read without a null check and must be present here.
        if (!TextUtils.isEmpty(punchPerson.memberStatus) && punchPerson.memberStatus.equals("1")) {
            tv_arrive.setText(null);
            ll_arrive.setVisibility(View.VISIBLE);
            // arriveVo1 is checked before arriveVo0. If both ids are set, the row shows the
            // arrived text and icon, not the departed one.
            if (!TextUtils.isEmpty(punchPerson.arriveVo1.id)) {
                tv_arrive.setTextColor(Color.parseColor("#5F86FF"));
                tv_arrive.setText("已到达");
                iv_arrive.setBackgroundResource(R.mipmap.icon_arrive1);
            } else if (!TextUtils.isEmpty(punchPerson.arriveVo0.id)) {
                tv_arrive.setTextColor(Color.parseColor("#779C11"));
                tv_arrive.setText("已出发");
                iv_arrive.setBackgroundResource(R.mipmap.icon_arrive2);
            } else {
                tv_arrive.setTextColor(Color.parseColor("#FD7C53"));
                tv_arrive.setText("待出发");
                iv_arrive.setBackgroundResource(R.mipmap.icon_arrive3);
            }
        } else {
            ll_arrive.setVisibility(View.GONE);
        }

        // createDate must match the seconds-precision pattern. Dates in the current year show as a
        // relative time from TimeUtils.friendlyTime, and older ones show only the "yyyy-MM-dd"
        // day.
        Date createTime = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), punchPerson.createDate);
        if (TimeUtils.isThisYear(createTime)) {
            String date = TimeUtils.friendlyTime(createTime);
            tv_time.setText(date);
        } else {
            tv_time.setText(TimeUtils.formatStringForDate(new SimpleDateFormat("yyyy-MM-dd"), createTime));
        }

        //判断是否有删除权限
        if (canEdit) {
            // The box's visibility uses the adapter-level memberStatus, while the click handler
            // below checks each item's own memberStatus. The two must agree for the box and the
            // click behaviour to match.
            if (memberStatus.equals("0")) {//如果状态是0团人可以删除
                iv_check.setVisibility(View.VISIBLE);
                if (punchPerson.isCheck) {
                    iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_check.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
                }
            } else if (memberStatus.equals("1") && isDelete) {//如果是进群人在删除状态可以选择
                iv_check.setVisibility(View.VISIBLE);

                if (punchPerson.isCheck) {
                    iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_check.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
                }
            } else {//不允许进计选择
                iv_check.setVisibility(View.GONE);
            }
        } else {//普通人不允许编辑
            iv_check.setVisibility(View.GONE);
        }

        // Avatar taps open the user's page only when the item has a buyer. Otherwise the tap does
        // nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (punchPerson.buyer == null)
                    return;
                new Navigator().navigateToUserMenuPage(imageView.getContext(),
                        punchPerson.buyer.userId, null, null);
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the check box: editable adapter, plus status "0", or status "1"
                // while in delete mode. The icon is updated in place rather than through a rebind,
                // so the row does not flicker.
                if (canEdit && ("0".equals(punchPerson.memberStatus) || ("1".equals(punchPerson.memberStatus) && isDelete))) {
                    // isCheck lives on the data item, so the selection survives recycling and the
                    // next convert redraws it.
                    punchPerson.isCheck = !punchPerson.isCheck;
                    if (punchPerson.isCheck) {
                        iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                    } else {
                        iv_check.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
                    }
                    if (deleteListener != null)
                        deleteListener.deletcSelect();
                }
            }
        });

        // Everything below depends on buyer. When it is null, the name, tags, follow button and
        // address keep whatever the recycled holder showed before.
        if (punchPerson.buyer != null) {
            // An empty nickname falls back to a fixed placeholder name.
            if (!TextUtils.isEmpty(punchPerson.buyer.nickName))
                tvName.setText(Utils.getSimpleString(punchPerson.buyer.nickName));
            else
                tvName.setText("小番同学");

            tv_uuid.setText("番号 " + punchPerson.buyer.inviteCode);

            imgUserTag.setImageDrawable(punchPerson.buyer.getUserDrawable(imgUserTag.getContext()));
            // Business-authenticated or seller-power users never show a gender icon. Otherwise "0"
            // and "1" pick the two icons, and "-1" or an empty sex hides it.
            if (!punchPerson.buyer.isBusinessAuth() && !punchPerson.buyer.isSellerPower()) {
                if (!TextUtils.isEmpty(punchPerson.buyer.sex)) {
                    if (punchPerson.buyer.sex.equals("0")) {
                        iv_sex.setVisibility(View.VISIBLE);
                        iv_sex.setImageResource(R.mipmap.icon_sex_boy);
                    } else if (punchPerson.buyer.sex.equals("1")) {
                        iv_sex.setVisibility(View.VISIBLE);
                        iv_sex.setImageResource(R.mipmap.icon_sex_girl);
                    } else if (punchPerson.buyer.sex.equals("-1")) {
                        iv_sex.setVisibility(View.GONE);
                    }
                } else {
                    iv_sex.setVisibility(View.GONE);
                }
            } else {
                iv_sex.setVisibility(View.GONE);
            }

            if (punchPerson.buyer != null && punchPerson.buyer.labels != null) {
                final TagFlowLayout flowLayout = ftl_tags;
                ftl_tags.setVisibility(View.VISIBLE);
                // The inflater is created lazily from the tag layout's context and then reused by
                // every tag view built below.
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(ftl_tags.getContext());
                }
                // A new TagAdapter is set on each bind, so a recycled row always shows the current
                // buyer's labels.
                flowLayout.setAdapter(new TagAdapter(punchPerson.buyer.labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView view = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                flowLayout, false);
                        // The label is read from buyer.labels by the flow layout's own position,
                        // not from the row position captured by convert.
                        view.setText(punchPerson.buyer.labels.get(position));
                        return view;
                    }
                });
            } else {
                ftl_tags.setVisibility(View.GONE);
            }

            // The icon and caption both follow isCollect, which onFavUser flips after a successful
            // request.
            iv_focus_on.setBackgroundResource(punchPerson.buyer.isCollect ? R.mipmap.icon_order_unfocus_blue
                    : R.mipmap.icon_order_focus_blue);
            tv_focus_on.setText(punchPerson.buyer.isCollect ? "已关注" : "关注");

            ll_focus_on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unfollowing requires confirmation: the negative button only closes the
                    // dialog, and the positive one closes it and then calls onFavUser. Following
                    // sends the request at once.
                    if (punchPerson.buyer.isCollect) {
                        new CustomDialog.Builder(ll_focus_on.getContext())
                                .setMessage("确认取消关注吗？")
                                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确认",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                // position is the bind-time row index captured by
                                                // the listener and later passed to
                                                // notifyItemChanged.
                                                onFavUser(punchPerson.buyer, position);
                                            }
                                        })
                                .create().show();
                    } else {
                        onFavUser(punchPerson.buyer, position);
                    }
                }
            });
            ll_tie_yx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picture-label screen for this buyer's userId.
                    PreviewLablePictureActivity.jumpActivity(ll_tie_yx.getContext(),
                            punchPerson.buyer.userId);
                }
            });

            // The address line is shown only when a province is present, and province, city and
            // town are joined with no separators.
            if (!TextUtils.isEmpty(punchPerson.receiverProvince)) {
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(punchPerson.receiverProvince + punchPerson.receiverCity + punchPerson.receiverTown);
            } else {
                tv_address.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calls Utils.collectUser for the buyer. On a response whose parsed result is ok, isCollect is
     * inverted in memory and only the given row is rebound, which redraws the follow icon and
     * caption. Errors and non-ok responses change nothing.
     */
    public void onFavUser(final UserVo buyer, final int position) {
        Utils.collectUser(buyer.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String result) {
                if (Utils.getRestObjectFromString(result).isOk()) {
                    // Inverting rather than setting a value makes the same method serve both
                    // follow and unfollow.
                    buyer.isCollect = !buyer.isCollect;
                    notifyItemChanged(position);
                }
            }
        });
    }


    /**
     * Implemented by the screen that owns the adapter. It is called after every selection toggle,
     * and the call has no arguments, so the receiver must inspect each item's isCheck itself.
     */
    public interface DeleteSelectClickListener {
        void deletcSelect();
    }
}
