/*
 * Holds one shared-meal table record as flat public fields plus the inviter and invitee entries,
 * and turns them into per-user answers, display text and timers for the screens. Most per-user
 * methods scan invitee_info for the first entry whose user_id matches, and fall back to null,
 * zero, false or the record's own value when nothing matches. The type field splits behaviour in
 * two: types "0" and "3" are the multi-person flow, and every other type is the one-to-one flow,
 * with different status codes and labels. Status strings are changed in place by the set, exit and
 * remove methods. The label, punching and timer methods then read those same fields, so whatever a
 * setter writes changes what they return next.
 */
package com.calnoria.chating.model.punch;

import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.model.issue.JobTotalModel;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.StatusUtils.CancelTipsUtils;
import com.calnoria.chating.view.activity.R;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class punchMoreDetailInfo {
    public String create_date;
    /**
     * JSON text read only by getMaxDiscountValue, which takes its "discount" key.
     */
    public String discount_json;
    /**
     * Last update time, parsed by TimeUtils; it is the base of the two-hour countdown and the end
     * point of the elapsed-time methods.
     */
    public String update_date;
    public String end_date;
    public String flavor;
    /**
     * Chat is open only when this is exactly "0"; see isOpenChat.
     */
    public String is_stop;
    public String start_date;
    public String clock_id;
    public String address;
    public String province;
    public String town;
    public String city;
    public String description;
    public String nick_name;
    public String title;
    public String icon_url;
    public String latitude;
    public String longitude;
    public String professional;
    /**
     * Status of the record as a whole. Its codes differ between the multi-person and one-to-one
     * flows, and it is read through getPunchStatus.
     */
    public String status;
    public String sex;
    public String age;
    /**
     * The initiator's id. isMaster, getBaseRate and isJoin compare the caller's id against it.
     */
    public String user_id;

    /**
     * "0" or "3" selects the multi-person flow. Among the other types, "1" changes the wording of
     * the one-to-one labels.
     */
    public String type;
    /**
     * See isOpenChat.
     */
    public String stop_chat;
    public int man_num;
    public int woman_num;
    public String address_type;
    public int average_age;
    public String address_id;
    /**
     * Single inviter entry. It is checked before invitee_info by the state setters and by isJoin
     * and isJoiningEnd.
     */
    public punchPerson invite_info;
    @Deprecated
    public List<punchPerson> invitee_info;
    public List<JobTotalModel> professional_info;
    /**
     * Remaining seats, kept as text and parsed by Utils.getIntStr in getAllSitString.
     */
    public String num_limit;

    //存放共用的图片和语音url
    public List<IssueDetailData_Urls> urls;

    //是否被收藏
    public Collect collect_info;

    public String share_code;


    /**
     * 获取该用户在被邀请人列表中对应的clock_id
     */
    public String getMyInvitedId(String user_id) {
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(user_id, invitee_info.get(i).user_id)) {
                    return invitee_info.get(i).clock_id;
                }
            }
        }
        return null;
    }

    /**
     * 获取该用户的订单id
     */
    public String getMyOrderId(String user_id) {
        // Same first-match scan as getMyInvitedId, but returns the entry's order_id.
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(user_id, invitee_info.get(i).user_id)) {
                    return invitee_info.get(i).order_id;
                }
            }
        }
        return null;

    }

    /**
     * 该用户在被邀请人列表中是否是主人
     */
    public boolean getMyIsMaster(String userId) {
        // Returns false both for a user with no entry and for a matched entry that is not master.
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(userId, invitee_info.get(i).user_id)) {
                    return invitee_info.get(i).isMaster();
                }
            }
        }
        return false;
    }

    /**
     * 获取分享用的clock_id，不在被邀请人列表中时返回本单的clock_id
     */
    public String getShareClockId(String user_id) {
        // Same scan as getMyInvitedId, but falls back to the record's own clock_id, so the share
        // id is never null when clock_id is set.
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(user_id, invitee_info.get(i).user_id)) {
                    return invitee_info.get(i).clock_id;
                }
            }
        }
        return this.clock_id;
    }

    /**
     * 获取分享用的类型，不在被邀请人列表中时返回本单的类型
     */
    public String getShareClockType(String user_id) {
        // Mirrors getShareClockId, falling back to the record's type.
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(user_id, invitee_info.get(i).user_id)) {
                    return invitee_info.get(i).type;
                }
            }

        }
        return this.type;
    }

    public ShareModel getShareModel(String user_id) {
        // The share entity id is the caller's own invitee clock_id when they have one, otherwise
        // the table's clock_id. That same id is appended to the fixed share page address below.
        String share_id = this.getShareClockId(user_id);
        this.getShareClockType(user_id);
        ShareModel model = new ShareModel();
        model.entityType = String.valueOf(22);
        model.entityId = share_id;
        model.title = nick_name + "邀你来拼桌";
        model.tag = title;
        model.topText = "邀约朋友来拼桌";

        model.imgUrl = icon_url;
        model.isShowNear = false;
        model.targeUrl = "https://share.example/html/table_info.html?entityId=clockId=" + share_id;
        // The mini-program path depends on isMorePersonType; see getWeChatUrl.
        model.weChatUrl = getWeChatUrl();
        return model;
    }

    /**
     * Counts every invitee entry, including removed or exited ones, and passes the count with
     * isCommitPz to CancelTipsUtils to build the cancel message.
     */
    public String getCancelTipsString() {
        int member_count = 0;
        if (invitee_info != null) {
            member_count = invitee_info.size();
        }
        return CancelTipsUtils.PunchMoreCancelClock(isCommitPz(), member_count);
    }

    public float getMaxDiscountValue() {
        // Returns 0 when the JSON is empty, does not parse to a map, or has no "discount" key. The
        // value is stringified and parsed, so {"discount":8.5} gives 8.5f, and text that is not a
        // number makes Float.valueOf throw NumberFormatException.
        if (!StringUtils.isEmpty(discount_json)) {
            Map discountMap = JSONUtil.getStringMap(discount_json);
            if (discountMap != null && discountMap.get("discount") != null) {
                return Float.valueOf("" + discountMap.get("discount"));
            }
        }
        return 0f;
    }

    public String getExitPunchTipsString(String user_id) {
        // The caller's food count and paid price come from their invitee entry (0 when absent).
        // The last argument is the negation of isStartPre.
        return CancelTipsUtils.PunchMoreExitClock(title, getMyFoodNum(user_id), (float) getMyFoodPrice(user_id), isCommitPz(), !isStartPre());
    }

    /**
     * Returns 0 when the user has no invitee entry.
     */
    public int getMyFoodNum(String user_id) {
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(invitee_info.get(i).user_id, user_id)) {
                    return invitee_info.get(i).food_num;
                }
            }

        }
        return 0;

    }

    /**
     * Returns the matched entry's paid_price, or 0 when the user has no entry.
     */
    public double getMyFoodPrice(String user_id) {
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(invitee_info.get(i).user_id, user_id)) {
                    return invitee_info.get(i).paid_price;
                }
            }

        }
        return 0d;

    }

    public String getWeChatUrl() {
        // The multi-person flow links with clockId and clockType parameters; every other type uses
        // a scene parameter carrying only clock_id.
        if (isMorePersonType()) {
            return "pages/index/shakeTable?clockId=" + clock_id + "&clockType=" + type;
        } else {
            return "pages/book/buys?" + "scene=" + clock_id;
        }

    }

    public boolean isOpenChat() {
        // Any value other than "0", including null, counts as closed.
        return "0".equals(stop_chat) ? true : false;
    }

    /**
     * Builds a new MyAddress from this record's location fields; the table title becomes the
     * address title.
     */
    public MyAddress getRateAddress() {
        MyAddress address = new MyAddress();
        address.address = this.address;
        address.city = this.city;
        address.latitude = this.latitude;
        address.longitude = longitude;
        address.title = title;
        address.town = this.town;
        address.province = province;
        address.address_id = this.address_id;
        address.address_type = this.address_type;
        return address;
    }

    public boolean haveMenuBook() {
        // Compares address_type with the string form of 17; null or any other value gives false.
        if (StringUtils.equals(address_type, String.valueOf(17))) {
            return true;
        }
        return false;
    }

    /**
     * 背景图
     */
    public String getBgShow() {
        return icon_url;
    }

    /**
     * 获取自身的语音
     */
    public String getMyAudioUrl() {
        // Returns the file_url of the first audio entry in urls, or null when there is none.
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                if (urls.get(i).isAudio()) {
                    return urls.get(i).file_url;
                }
            }
        }
        return null;
    }

    /**
     * 退出拼桌
     */
    public void exitPuchState(String user_id) {
        // Marks the user as status "5" in invite_info and in every matching invitee entry; there
        // is no break, so duplicate entries are all updated. For a non-master in the multi-person
        // flow, getPunchState shows "5" as having exited.
        if (invite_info != null && StringUtils.equals(invite_info.user_id, user_id)) {
            invite_info.status = "5";
        }
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(invitee_info.get(i).user_id, user_id)) {
                    invitee_info.get(i).status = "5";

                }
            }

        }
    }

    /**
     * 移除拼桌
     */
    public void removeUser(String user_id) {
        // Same walk as exitPuchState but writes "2", which getPunchState shows to a non-master in
        // the multi-person flow as removed.
        if (invite_info != null && StringUtils.equals(invite_info.user_id, user_id)) {
            invite_info.status = "2";
        }
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(invitee_info.get(i).user_id, user_id)) {
                    invitee_info.get(i).status = "2";

                }
            }

        }
    }

    /**
     * 返回评价的基数：多人拼桌时发起人为"0"，其他人为"1"；其它类型返回空
     */
    public String getBaseRate(String user_id) {
        // The initiator gets "0" and everyone else "1"; the one-to-one flow returns an empty
        // string.
        if (isMorePersonType()) {
            return StringUtils.equals(user_id, this.user_id) ? "0" : "1";
        } else {
            //暂时无基数
            return "";
        }
    }

    /**
     * 设置正常结束的状态
     */
    public void setStatusNoramlEnd(String user_id) {
        // In the multi-person flow the initiator ends the whole record with status "2". Any other
        // user gets "6" only on their own inviter or invitee entry; this.status is not touched
        // because the id differs from this.user_id.
        if (isMorePersonType()) {
            if (StringUtils.equals(user_id, this.user_id)) {
                status = "2";
            } else {
                setMyPunchState(user_id, "6");

            }
        } else {
            //一对一拼单则是走的单独拼桌
            if ("0".equals(status)) {
                //没有匹配到
                status = "3";

            } else {
                status = "7";
            }

        }

    }

    public boolean isMorePersonType() {
        // Null or any type other than "0" and "3" counts as one-to-one.
        return StringUtils.equals(type, "0") || StringUtils.equals(type, "3");
    }

    //返回主人的clock_id
    public String getMasterClockId() {
        // Returns the clock_id of the first invitee entry flagged master, or null.
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (invitee_info.get(i).isMaster()) {
                    return invitee_info.get(i).clock_id;

                }
            }

        }
        return null;

    }


    public punchPerson getMasterPerson() {
        // Builds a fresh punchPerson from the initiator fields on this record. urls is assigned by
        // reference, so both objects share one list.
        punchPerson person = new punchPerson();
        person.nick_name = nick_name;
        person.icon_url = this.icon_url;
        person.sex = this.sex;
        person.age = this.age;
        person.professional = professional;
        person.description = description;
        person.title = title;
        person.flavor = flavor;
        person.latitude = latitude;
        person.longitude = longitude;
        person.user_id = user_id;

        person.urls = urls;
        return person;
    }


    public List<punchPerson> getPersons() {
        // Returns the live list, not a copy, and may be null.
        return invitee_info;
    }

    public List<JobTotalModel> getAllJobData() {
        return professional_info;
    }

    public String getDetail(boolean isDetail) {
        int remove_num = 0;
        int is_out_num = 0;

        // An entry that is both removed and out is counted once, as removed, because of the
        // else-if.
        if (invitee_info != null && invitee_info.size() > 0) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (invitee_info.get(i).isBeRemove()) {
                    remove_num++;
                } else if (invitee_info.get(i).isBeOut()) {
                    is_out_num++;
                }
            }

        }
        StringBuilder termination = new StringBuilder();

        if (remove_num > 0) {
            termination.append("移除").append(remove_num).append("人,");
        }
        if (is_out_num > 0) {
            termination.append("退出").append(is_out_num).append("人,");
        }

        // Example: 3 men, 2 women, average_age 28, one removed invitee and num_limit "2" give
        // "3男2女5人,平均28岁,移除1人,仅有2个席位". The non-detail form drops the removed and exited counts.
        if (isDetail) {
            return getPeopleNumString() + "," + "平均" + average_age + "岁," + termination + "" + getAllSitString();
        } else {
            return getPeopleNumString() + ",平均" + average_age + "岁," + "" + getAllSitString();

        }
    }

    public String getAllSitString() {
        // Empty or non-positive seat counts, as parsed by Utils.getIntStr, show the full-house
        // text. Otherwise num_limit is shown as written.
        if (Utils.getIntStr(num_limit) <= 0) {
            return "已满席";
        } else {
            return "仅有" + num_limit + "个席位";
        }
    }

    public String getPeopleNumString() {
        StringBuilder builder = new StringBuilder();

        // With 2 men and 0 women the result is "男2人". With no men it always uses the women-only
        // form, so zero of both gives "女0人".
        if (man_num > 0) {
            if (woman_num > 0) {
                builder.append(man_num).append("男");
                builder.append(woman_num).append("女");
                builder.append(man_num + woman_num).append("人");
            } else {
                builder.append("男").append(man_num).append("人");

            }
        } else {
            builder.append("女").append(woman_num).append("人");

        }
        return builder.toString();
    }


    /**
     * Milliseconds left in a two-hour window that starts at update_date, returning 0 when
     * update_date is empty. Example: updated at 10:00 and checked at 11:30 gives 1,800,000. The
     * result goes negative once the window has passed.
     */
    public long getCountDownStartTime() {
        if (StringUtils.isEmpty(update_date)) {
            return 0;
        }
        Date update = TimeUtils.getLocalTimeZoneDate(update_date);
        long timeDiffOfServer = 2 * 60 * 60 * 1000;
        return update.getTime() - new Date().getTime() + timeDiffOfServer;

    }

    /**
     * Elapsed time from create_date to update_date in milliseconds. Only create_date is checked
     * for emptiness.
     */
    public long getPunchedTime() {
        if (StringUtils.isEmpty(create_date)) {
            return 0;
        }
        Date create = TimeUtils.getLocalTimeZoneDate(create_date);
        Date update = TimeUtils.getLocalTimeZoneDate(update_date);
        return update.getTime() - create.getTime();
    }

    public String getPunchingTime() {
        if (StringUtils.isEmpty(create_date)) {
            return "0";
        }
        Date create = TimeUtils.getLocalTimeZoneDate(create_date);
        Date update = TimeUtils.getLocalTimeZoneDate(update_date);
        // One-to-one records ended by setStatusNoramlEnd show fixed durations: 8 minutes for
        // status "3" and 2 hours for status "7".
        if (!isMorePersonType()) {
            if (StringUtils.equals(status, "3")) {
                return "用时：" + TimeUtils.getFormatDurationTime(8 * 60 * 1000);

            }
            if (StringUtils.equals(status, "7")) {
                return "用时：" + TimeUtils.getFormatDurationTime(2 * 60 * 60 * 1000);

            }
        }

        long time = update.getTime() - create.getTime();
        // Other cases are capped at two hours. Example: 3 hours between create and update is shown
        // as 2 hours.
        long maxTime = 2 * 60 * 60 * 1000;
        return "用时：" + TimeUtils.getFormatDurationTime((time > maxTime ? maxTime : time));
    }

    public String getCountDownTime() {
        if (StringUtils.isEmpty(start_date) || StringUtils.isEmpty(end_date)) {
            return "";
        }
        Date start = TimeUtils.getLocalTimeZoneDate(start_date);
        Date nowDate = new Date();
        // Once start_date has passed it counts down to end_date; before that it counts down to
        // start_date.
        if (start.before(nowDate)) {
            Date end = TimeUtils.getLocalTimeZoneDate(end_date);
            long diffTotalTime = end.getTime() - nowDate.getTime();
            // Minutes are the total minutes less whole hours. Example: 90.5 minutes gives hour 1
            // and min 30, so "1小时30分钟后结束".
            int hour = (int) (diffTotalTime / (1000 * 60 * 60));
            int min = (int) ((diffTotalTime / (1000 * 60)) - hour * 60);
            if (hour > 0) {
                if (min > 0) {
                    return hour + "小时" + min + "分钟后结束";
                } else {
                    return hour + "小时后结束";
                }
            } else {
                // Under one minute, or past the end, hour and min are zero or negative, so the
                // one-minute text is returned.
                if (min > 0) {
                    return min + "分钟后结束";
                } else {
                    return "1分钟后结束";
                }
            }
        } else {
            // Same arithmetic as the ending branch, measured up to the start time.
            long diffTotalTime = start.getTime() - nowDate.getTime();
            int hour = (int) (diffTotalTime / (1000 * 60 * 60));
            int min = (int) ((diffTotalTime / (1000 * 60)) - hour * 60);
            if (hour > 0) {
                if (min > 0) {
                    return hour + "小时" + min + "分钟后开始";
                } else {
                    return hour + "小时后开始";
                }
            } else {
                if (min > 0) {
                    return min + "分钟后开始";
                } else {
                    return "1分钟后开始";
                }
            }
        }
    }

    /**
     * Eight-minute wait window from create_date. Example: created at 12:00 and checked at 12:05
     * gives 180,000 ms. The result is negative once the window has passed.
     */
    public long getCountDownWaitTime() {
        if (StringUtils.isEmpty(create_date)) {
            return 0;
        }
        Date update = TimeUtils.getLocalTimeZoneDate(create_date);
        long timeDiffOfServer = 8 * 60 * 1000;
        return update.getTime() - new Date().getTime() + timeDiffOfServer;

    }

    /**
     * The status is written to the record itself when the user is the initiator, to invite_info
     * when it matches, and to every matching invitee entry. More than one of these can change in
     * one call.
     */
    public void setMyPunchState(String user_id, String status) {
        if (StringUtils.equals(user_id, this.user_id)) {
            this.status = status;
        }
        if (invite_info != null && StringUtils.equals(invite_info.user_id, user_id)) {
            invite_info.status = status;
        }
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(invitee_info.get(i).user_id, user_id)) {
                    invitee_info.get(i).status = status;

                }
            }

        }
    }

    /**
     * Lookup order is initiator status, then invite_info, then the first invitee match. An unknown
     * user gives an empty string.
     */
    public String getMyPunchState(String user_id) {
        if (StringUtils.equals(user_id, this.user_id)) {
            return status;
        }
        if (invite_info != null && StringUtils.equals(invite_info.user_id, user_id)) {
            return invite_info.status;
        }
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(invitee_info.get(i).user_id, user_id)) {
                    return invitee_info.get(i).status;

                }
            }

        }
        return "";
    }

    public String getPunchState(String user_id) {
        String mStatus = getPunchStatus();
        if (StringUtils.isEmpty(mStatus)) {
            return "";
        }
        // In the multi-person flow the initiator sees the record status, while everyone else sees
        // their own entry status from getMyPunchState. An unknown user's empty string falls
        // through to the ended text.
        if (isMorePersonType()) {
            if (isMaster(user_id)) {
                switch (mStatus) {
                    case "0":
                        return "多人拼餐待确认";
                    case "2":
                    case "11":
                        return "多人拼餐进行中...";
                    default:
                        return "多人拼餐已结束";
                }
            } else {
                String myStatus = getMyPunchState(user_id);
                switch (myStatus) {
                    case "0":
                        return "拼餐匹配中...";
                    case "1":
                        return "拼餐进行中...";
                    case "2":
                        return "你已被移除拼餐";
                    case "3":
                    case "5":
                        return "我已退出拼餐";
                    case "4":
                        return "拼餐已解散";
                    case "6":
                        return "拼餐已结束";
                    default:
                        return "多人拼餐已结束";
                }

            }
        } else {
            // One-to-one labels read the record status. Type "1" uses the matching wording for
            // statuses "0", "2" and "3".
            switch (mStatus) {
                case "0":
                    if ("1".equals(type)) {
                        return "八分钟拼桌拼餐匹配中...";
                    } else {
                        return "八分钟拼餐互选中...";

                    }
                case "2":
                case "3":
                    if ("1".equals(type)) {
                        return "匹配未成功";

                    } else {
                        return "拼餐互选未成功";
                    }
                case "4":
                    return "拼餐进行中...";

                case "5":
                    return "我已退出拼桌";
                case "6":
                    return "TA已退出拼桌";
                default:
                    return "拼餐已结束";

            }
        }


    }

    /**
     * 适合于单独拼桌
     *
     * @return 用于获取当前局面状态
     */
    public String getPunchStateForSingleDetail() {
        // Unlike getPunchState, this ignores the user and always reads the record status. Here
        // type "1" with status "0" reads as in progress.
        if (StringUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case "0":
                if ("1".equals(type)) {
                    return "拼餐进行中...";
                } else {
                    return "八分钟拼餐互选中...";
                }
            case "2":
            case "3":
                if ("1".equals(type)) {
                    return "未发现拼餐人";

                } else {
                    return "拼餐互选未成功";
                }
            case "4":
                return "拼餐进行中...";
            case "5":
                return "我已取消拼餐";
            case "6":
                return "TA已取消拼餐";
            default:
                return "拼餐已结束";

        }
    }

    /**
     * 适合于单独拼桌---进行中标题
     */
    public String getPunchStateForSingleDetail2() {
        // Only status "4" gets the in-progress title; every other non-empty status gets the
        // one-to-one title chosen by type.
        String mStatus = getPunchStatus();
        if (StringUtils.isEmpty(mStatus)) {
            return "";
        }
        switch (mStatus) {
            case "4":
                return "拼餐进行中";
            default:
                if ("1".equals(type)) {
                    return "一对一拼餐";
                } else {
                    return "一对一互选拼餐";

                }
        }

    }

    /**
     * 适合于单独拼桌  ---为解除取消做准备
     *
     * @return 用于获取当前局面状态
     */
    public String getPunchStateForSingleDetailForCancel() {
        // Same status mapping as the one-to-one branch of getPunchState, but the texts have no
        // trailing dots.
        if (StringUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case "0":
                if ("1".equals(type)) {
                    return "拼餐进行中";
                } else {
                    return "八分钟拼餐互选中";
                }
            case "2":
            case "3":
                if ("1".equals(type)) {
                    return "匹配未成功";

                } else {
                    return "拼餐互选未成功";
                }
            case "4":
                return "拼餐进行中";
            case "5":
                return "我已退出拼桌";
            case "6":
                return "TA已退出拼桌";
            default:
                return "拼餐已结束";
        }
    }

    /**
     * 适合于单独拼桌--等待标题
     */
    public String getPunchStateForSingleDetail3() {
        // Statuses "5" and "6" share one label here, unlike the other single-detail variants.
        if (StringUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case "0":
                if ("1".equals(type)) {
                    return "拼餐进行中";
                } else {
                    return "八分钟拼餐互选中";
                }
            case "2":
            case "3":
                if ("1".equals(type)) {
                    return "未发现拼餐人";

                } else {
                    return "拼餐互选未成功";
                }
            case "4":
                return "拼餐进行中";
            case "5":
            case "6":
                return "TA已取消拼餐";
            default:
                return "拼餐已结束";

        }
    }


    /*
     * 是否参加拼桌中：发起人，或者邀请人/被邀请人中状态未结束的
     * */

    public boolean isJoin(String user_id) {
        // The initiator counts as joined whatever the status. Other users count only while their
        // inviter or invitee entry is not ended, checked in that order.
        if (StringUtils.equals(user_id, this.user_id)) {
            return true;
        }
        if (invite_info != null && StringUtils.equals(invite_info.user_id, user_id) && (!invite_info.isEnd())) {
            MyLog.i("test", "invite_info:" + invite_info.status);
            return true;
        }
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(user_id, invitee_info.get(i).user_id) && (!invitee_info.get(i).isEnd())) {
                    MyLog.i("test", "invitee_info:" + invitee_info.get(i).status);
                    return true;
                }
            }

        }

        return false;
    }


    /**
     * 判断自己是否取消了拼桌
     */
    public boolean isJoiningEnd(String user_id) {

        // True when the user's inviter or first ended-by-cancel invitee entry reports
        // isCancelOrBeCancel. Being the initiator alone never makes this true.
        if (invite_info != null && StringUtils.equals(invite_info.user_id, user_id) && invite_info.isCancelOrBeCancel()) {
            MyLog.i("test", "invite_info:" + invite_info.status);
            return true;
        }

        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(user_id, invitee_info.get(i).user_id) && invitee_info.get(i).isCancelOrBeCancel()) {
                    MyLog.i("test", "invitee_info:" + invitee_info.get(i).status);
                    return true;
                }
            }

        }

        return false;
    }


    public boolean isMaster(String user_id) {
        return StringUtils.equals(user_id, this.user_id);
    }

    public String getPunchStatus() {
        return status;
    }

    /**
     * 是否拼餐中
     */
    public boolean isPunching() {
        String mStatus = getPunchStatus();
        // Multi-person codes "0", "2" and "8" and one-to-one codes "0" and "4" count as in
        // progress; a null status gives false.
        if (isMorePersonType()) {
            if ("0".equals(mStatus)
                    || "2".equals(mStatus)
                    || "8".equals(mStatus)
            ) {
                return true;
            }
        } else {
            if ("0".equals(mStatus)
                    || "4".equals(mStatus)) {
                return true;
            }
        }
        return false;
    }

    public boolean isStartPre() {
        // Parses start_date with the with-seconds format and passes it to
        // TimeUtils.isTodayAfterDate with the no-seconds format.
        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, TimeUtils.getDateForString(TimeUtils.formatWithTime, start_date))) {
            return true;
        }
        return false;
    }

    public boolean isCommitPz() {
        String mStatus = getPunchStatus();
        // Only statuses "2" and "11" count here, whatever the type.
        return "2".equals(mStatus)
                || "11".equals(mStatus);
    }


    /**
     * 性别图标
     */
    public int getSexDrawable() {
        // Returns -1 when sex is empty or is neither "0" nor "1", so callers must check before
        // using it as a resource id.
        if (!StringUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                return R.drawable.sex_man;
            } else if ("1".equals(sex)) {
                return R.drawable.sex_woman;
            }
        }
        return -1;
    }

    public String getMyInfo() {
        StringBuilder builder = new StringBuilder();
        // Each present part is followed by a space, so age "25", professional "设计" and sex "1"
        // give "25 设计 女 " with a trailing space. An unknown sex code is skipped.
        if (!StringUtils.isEmpty(age)) {
            builder.append(age);
            builder.append(" ");
        }
        if (!StringUtils.isEmpty(professional)) {
            builder.append(professional);
            builder.append(" ");
        }
        if (!StringUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                builder.append("男").append(" ");
            } else if ("1".equals(sex)) {
                builder.append("女").append(" ");
            }
        }
        return builder.toString();
    }


}
