/*
 * A flat data model for a shared-table record. It holds the owner's fields, the matched person's
 * match_ fields and nested punchPerson records for the main, inviting and invited participants.
 * Its methods turn these public fields into display strings, discount flags, media URLs and
 * countdowns. Its user-id methods read or write the status of whichever participant has a given
 * user id, checking the top-level userId, then invite_info, then each invitee_info entry. Type
 * codes "0" and "3" make isMorePersonType true, and many methods branch on that result.
 */
package com.calnoria.chating.model.punch;

import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.model.issue.JobTotalModel;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.StatusUtils.CancelTipsUtils;
import com.calnoria.chating.utils.StatusUtils.PunchStatusUtils;
import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

@Deprecated
public class punchMatchInfo {
    public Collect collect_info;

    /**
     * Returned for the owner by getMyClockId, used as the share entity id and WeChat path
     * parameter, and the fallback of getMainClockId when main_info is null.
     */
    public String clock_id;
    public String order_id;
    public String userId;
    public String order_status;
    /**
     * Owner's status code; getPunchStatus returns it, and isPunching and isCommitPz compare it
     * with literal codes.
     */
    public String status;
    /**
     * Codes "0" and "3" mark a multi-person record; isMaster, isPunching and setStatusNoramlEnd
     * also branch on "0" versus "3".
     */
    public String type;
    /**
     * create_date and update_date are parsed with TimeUtils.getLocalTimeZoneDate for the
     * elapsed-time and countdown methods.
     */
    public String create_date;
    public String update_date;
    public String end_date;
    public String start_date;
    public String nick_name;
    public String flavor;
    public String professional;
    public java.util.List<JobTotalModel> professional_info;
    public String age;
    public String sex;
    public String title;
    public String description;
    public String latitude;
    public String longitude;
    public String address;
    public String city;
    public String town;
    public String address_type;
    public String address_id;
    public String province;
    public String icon_url;
    public int average_age;
    /**
     * Parsed with Utils.getIntStr by getAllSitString; zero or less produces the full-seats label.
     */
    public String num_limit;
    public String share_code;
    /**
     * JSON object whose "discount" key drives the discount methods; match_discount_json plays the
     * same role for the matched person.
     */
    public String discount_json;
    public float total_price;
    /**
     * 0 selects icon_url in getShowUrl; a value n above 0 selects the nth picture entry in urls.
     */
    public int picPosition=0;

    /**
     * The match_ fields describe the matched person, and getOtherPerson copies them into a
     * punchPerson.
     */
    public String match_nick_name;
    public String match_user_id;
    public String match_clock_id;
    public String match_status_code;
    public String match_flavor;
    public String match_discount_json;
    public String match_professional;
    public String match_age;
    public String match_sex;
    public String match_title;
    public String match_description;
    public String match_latitude;
    public String match_longitude;
    public String match_address;
    public String match_address_type;
    public String is_stop;
    public String match_icon_url;

    /**
     * Gender counts that getPeopleNumString formats.
     */
    public int man_num;
    public int woman_num;


    /**
     * Supplies the matched person's media list to getMatchAudioUrl and getOtherPerson.
     */
    public MatchMediaInfo match_media_info;


    /**
     * Owner's media entries, each classified by isPic, isVideo or isAudio.
     */
    public List<IssueDetailData_Urls> urls;

    /**
     * True when urls holds a video entry, because getVideoUrl returns an empty string when none is
     * found.
     */
    public boolean isVideoModel(){
        return !StringUtils.isEmpty(getVideoUrl());
    }

    public boolean isAudioModel(){
        return !StringUtils.isEmpty(getCreateAudioUrl());
    }

    /**
     * Counts one slot for icon_url plus one per picture entry. For example, two pictures and one
     * video give 3, and a null list gives 1. Valid picPosition values for getShowUrl run from 0 to
     * this size minus one.
     */
    public int getAllSize(){
        if(urls==null)
            return 1;
        int size = 1;
        for (int i = 0; i < urls.size(); i++) {
            if(urls.get(i).isPic()){
                size++;
            }
        }
        return size;
    }

    /**
     * Prefers main_info's clock id when main_info is set.
     */
    public String getMainClockId(){
        if(main_info!=null){
            return main_info.clock_id;
        }
        return clock_id;
    }

    /**
     * When set, takes precedence over top-level fields in getMainClockId, setCommitPzAfter,
     * isCommitPz and getPunchState.
     */
    public punchPerson main_info;

    /**
     * Scanned by the user-id methods; its size counts the extra people in the cancel tips.
     */
    public List<punchPerson> invitee_info;

    public punchPerson invite_info;


    /**
     * Parses start_date with the formatWithTime pattern and returns TimeUtils.isTodayAfterDate's
     * answer for it, using the no-second pattern.
     */
    public boolean isStartPre(){
        if(TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond,
                TimeUtils.getDateForString(TimeUtils.formatWithTime, start_date))){
            return true;
        }
        return false;
    }


    /**
     * Passes the commit flag and the invitee count to CancelTipsUtils; the count is 0 when
     * invitee_info is null.
     */
    public String getCancelTipsString(){
        int invite = 0;
        if(invitee_info!=null){
            invite = invitee_info.size();
        }
        return CancelTipsUtils.PunchMoreCancelClock(isCommitPz(),invite);
    }

    /**
     * The person count is the owner plus each invitee, and the total adds each invitee's
     * getTotalPrice to total_price. For example, total_price 30 with invitees at 20 and 25 gives 3
     * persons and a total of 75.
     */
    public String getCancelTipsForSell(){
        double total = total_price;
        int person = 1;
        if(invitee_info!=null){
            person = person+invitee_info.size();
            for (int i = 0; i < invitee_info.size(); i++) {
                total = MyBigDecimalUtils.add(total,invitee_info.get(i).getTotalPrice());
            }
        }
        return CancelTipsUtils.PunchMoreOrderSellCancel(nick_name,person, String.valueOf(total));
    }


    /**
     * True only when discount_json parses to a map with a non-null "discount" whose decimal value
     * is above zero, so "0" or "-5" give false. A non-numeric value makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public boolean haveDiscountMine(){
        boolean haveDiscount = false;
        if(!StringUtils.isEmpty(discount_json)){
            Map maps =  JSONUtil.getStringMap(discount_json);
            if(maps!=null&&maps.get("discount")!=null){
                String discount = ""+maps.get("discount");
                BigDecimal price = new BigDecimal(discount);
                if(price.compareTo(BigDecimal.ZERO) > 0){
                    haveDiscount = true;
                }
            }
        }
        return haveDiscount;
    }

    /**
     * Same test as haveDiscountMine, applied to match_discount_json.
     */
    public boolean haveDisCountOther(){
        boolean haveDiscount = false;
        if(!StringUtils.isEmpty(match_discount_json)){
            Map maps =  JSONUtil.getStringMap(match_discount_json);
            if(maps!=null&&maps.get("discount")!=null){
                String discount = ""+maps.get("discount");
                BigDecimal  price = new BigDecimal(discount);
                if(price.compareTo(BigDecimal.ZERO) > 0){
                    haveDiscount = true;
                }
            }
        }
        return haveDiscount;
    }


    /**
     * Returns the "discount" value parsed as a float, or 0 when the JSON or key is missing; a
     * non-numeric value makes Float.valueOf throw.
     */
    public float getMaxDiscountValue(){
        if(!StringUtils.isEmpty(discount_json)){
            Map maps =  JSONUtil.getStringMap(discount_json);
            if(maps!=null&&maps.get("discount")!=null){
                if(maps.get("discount")!=null){
                    String discount = ""+maps.get("discount");
                    return  Float.valueOf(discount);
                }
            }
        }
        return 0;
    }

    /**
     * Wraps the raw discount, after Utils.subZeroAndDot, in a prefix and a "%" suffix, or returns
     * an empty string. Unlike haveDiscountMine, it does not check for a positive value, so "0"
     * still yields a label.
     */
    public String getMyDiscountString(){
        if(!StringUtils.isEmpty(discount_json)){
            Map maps =  JSONUtil.getStringMap(discount_json);
            if(maps!=null&&maps.get("discount")!=null){
                return "折扣"+Utils.subZeroAndDot(maps.get("discount")+"")+"%";
            }
        }
        return "";
    }

    public String getOtherDiscountString(){
        if(!StringUtils.isEmpty(match_discount_json)){
            Map maps =  JSONUtil.getStringMap(match_discount_json);
            if(maps!=null&&maps.get("discount")!=null){
                return "折扣"+Utils.subZeroAndDot(maps.get("discount")+"")+"%";
            }
        }
        return "";
    }

    /**
     * Copies the owner's location fields into a new MyAddress; the record's title becomes the
     * address title.
     */
    public MyAddress getRateAddress(){
        MyAddress address = new MyAddress();
        address.address = this.address;
        address.city = city;
        address.latitude = latitude;
        address.longitude = longitude;
        address.title = title;
        address.town = town;
        address.province = province;
        address.address_id = address_id;
        address.address_type = address_type;
        return address;
    }

    /**
     * True only when address_type equals the code "17"; haveOtherMenuBook applies the same test to
     * match_address_type.
     */
    public boolean haveMenuBook(){
        if(StringUtils.equals(address_type,String.valueOf(17))){
            return true;
        }
        return false;
    }

    public boolean haveOtherMenuBook(){
        if(StringUtils.equals(match_address_type,String.valueOf(17))){
            return true;
        }
        return false;
    }


    /**
     * Shows the matched person's icon when present and falls back to the owner's icon.
     */
    public String getBgShow(){
        if(StringUtils.isEmpty(match_icon_url)){
            return icon_url;
        }else{
            return match_icon_url;
        }
    }

    /**
     * Returns the first video entry's file_url, or an empty string so that isVideoModel can test
     * for emptiness.
     */
    public String getVideoUrl(){
        if(urls!=null&&urls.size()>0){
            for (int i = 0; i < urls.size(); i++) {
                if(urls.get(i).isVideo()){
                    return urls.get(i).file_url;
                }
            }
        }
        return "";
    }

    /**
     * Same scan as getMyAudioUrl, but returns an empty string instead of null when no audio entry
     * exists; isAudioModel relies on this.
     */
    public String getCreateAudioUrl(){
        if(urls!=null&&urls.size()>0){
            for (int i = 0; i < urls.size(); i++) {
                if(urls.get(i).isAudio()){
                    return urls.get(i).file_url;
                }
            }
        }
        return "";
    }


    /**
     * For picPosition above 0, collects the picture entries in list order and takes index
     * picPosition minus 1, so picPosition 2 returns the second picture. It needs a non-null urls
     * and a picPosition below getAllSize(), otherwise the list access throws.
     */
    public String getShowUrl() {
        if (picPosition==0) {
            return icon_url;
        }else {
            List<IssueDetailData_Urls> urlValues = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                if (urls.get(i).isPic()) {
                    urlValues.add(urls.get(i));
                }
            }
            return urlValues.get(picPosition - 1).file_url;
        }
    }

    /**
     * Returns null, not an empty string, when there is no audio entry.
     */
    public String getMyAudioUrl(){
        if(urls!=null&&urls.size()>0){
            for (int i = 0; i < urls.size(); i++) {
                if(urls.get(i).isAudio()){
                    return urls.get(i).file_url;
                }
            }
        }
        return null;
    }

    /**
     * Scans match_media_info's urls for the first audio entry, returning null when the media info,
     * its list or an audio entry is missing.
     */
    public String getMatchAudioUrl(){
        if(match_media_info!=null){
            if(match_media_info.urls!=null&&match_media_info.urls.size()>0){
                for (int i = 0; i < match_media_info.urls.size(); i++) {
                    if(match_media_info.urls.get(i).isAudio()){
                        return match_media_info.urls.get(i).file_url;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets code "5" on invite_info and on every invitee entry with the given id; unlike
     * removeUser, it leaves the top-level status unchanged.
     */
    public void exitPuchState(String myUserId){
        if(invite_info!=null){
            if(StringUtils.equals(invite_info.userId,myUserId)){
                invite_info.status = "5";
            }
        }
        if(invitee_info!=null){
            for (int i = 0; i < invitee_info.size(); i++) {
                if(StringUtils.equals(invitee_info.get(i).userId,myUserId)){
                    invitee_info.get(i).status = "5";
                }
            }
        }
    }

    /**
     * Sets code "2" on each record with the given id: the owner, invite_info and every matching
     * invitee.
     */
    public void removeUser(String userId) {
        if (StringUtils.equals(userId, this.userId)) {
            status = "2";
        }
        if (invite_info != null) {
            if (StringUtils.equals(invite_info.userId, userId)) {
                invite_info.status = "2";
            }
        }
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(invitee_info.get(i).userId, userId)) {
                    invitee_info.get(i).status = "2";
                }
            }
        }
    }

    /**
     * Only multi-person records get a base rate: "0" for the owner and "1" for anyone else. Other
     * types get an empty string.
     */
    public String getBaseRate(String userId){
        if(isMorePersonType()){
            if(StringUtils.equals(userId,this.userId)){
                return "0";
            }
            return "1";
        }
        return "";
    }

    /**
     * Writes "2" with the same precedence that isCommitPz reads: main_info when present, otherwise
     * the top-level status.
     */
    public void setCommitPzAfter(){
        if (main_info != null) {
            main_info.status="2";
        }else{
            status="2";
        }
    }


    /**
     * Type "0" ends with status "3". Type "3" ends with "4" and also sets main_info to "3". Other
     * types end with "3" when nobody was matched and "7" when match_user_id is set.
     */
    public void setStatusNoramlEnd(String userId){
        if(StringUtils.equals("0",type)){
            status = "3";
        }else if(StringUtils.equals("3",type)){
            status = "4";
            if(main_info!=null){
                main_info.status = "3";
            }
        }else{
            if(StringUtils.isEmpty(match_user_id)){
                status = "3";
            }else{
                status = "7";
            }
        }
    }

    /**
     * True only for a single-person record that is not in progress and has no match_user_id.
     */
    public boolean noFindPerson(){
        if(isPunching()||isMorePersonType()||!StringUtils.isEmpty(match_user_id)){
            return false;
        }
        return true;
    }

    public boolean isMorePersonType() {
        if (StringUtils.equals(type, "0") || StringUtils.equals(type, "3")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the owner first, then the first matching invitee; invite_info is not consulted, and
     * null means no match.
     */
    public String getMyOrderId(String userId){
        if(StringUtils.equals(userId, this.userId)){
           return order_id;
        }
        if(invitee_info!=null){
            for (int i = 0; i < invitee_info.size(); i++) {
                if(StringUtils.equals(userId,invitee_info.get(i).userId)){
                    return invitee_info.get(i).order_id;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup order as getMyOrderId, returning clock ids.
     */
    public String getMyClockId(String userId){
        if(StringUtils.equals(userId, this.userId)){
            return clock_id;
        }
        if(invitee_info!=null){
            for (int i = 0; i < invitee_info.size(); i++) {
                if(StringUtils.equals(userId,invitee_info.get(i).userId)){
                    return invitee_info.get(i).clock_id;
                }
            }
        }
        return null;
    }

    /**
     * Builds the share payload from the owner's nickname, title and icon, with entity type "22"
     * and the clock id as entity id; the mini-program path comes from getWeChatUrl.
     */
    public ShareModel getShareModel(){
        ShareModel shareModel = new ShareModel();
        shareModel.entityType = String.valueOf(22);
        shareModel.entityId = clock_id;
        shareModel.title = nick_name+"邀你来拼桌";
        shareModel.tag = title;
        shareModel.topText = "邀约朋友来拼桌";
        shareModel.imgUrl = icon_url;
        shareModel.isShowNear =false;
        shareModel.targeUrl = "https://share.example/fn/html/fw/table_info.html?entityId=" +"clockId="+clock_id;
        shareModel.weChatUrl = getWeChatUrl();
        return shareModel;
    }

    /**
     * Multi-person records get a query with clock id and type, for example clock_id "88" and type
     * "3" give "pages/index/shakeTable?clockId=88&clockType=3". Other records use the book path.
     */
    public String getWeChatUrl(){
        if(isMorePersonType()) {
            return "pages/index/shakeTable?clockId=" + clock_id + "&clockType="+type;
        }
        return "pages/book/buysscene"+"=" +clock_id;
    }

    /**
     * The new person shares this record's urls list reference rather than a copy, so changes to
     * one list show in the other.
     */
    public punchPerson getMasterPerson(){
        punchPerson person = new punchPerson();
        person.nick_name = nick_name;
        person.icon_url = icon_url;
        person.sex = sex;
        person.age = age;
        person.professional = professional;
        person.description = description;
        person.title = title;
        person.flavor = flavor;
        person.latitude = latitude;
        person.longitude = longitude;
        person.userId = userId;
        person.urls = urls;
        return person;
    }

    /**
     * urls stays unset when match_media_info is null.
     */
    public punchPerson getOtherPerson(){
        punchPerson person = new punchPerson();
        person.nick_name = match_nick_name;
        person.icon_url = match_icon_url;
        person.sex = match_sex;
        person.age = match_age;
        person.professional = match_professional;
        person.description = match_description;
        person.title = match_title;
        person.latitude = match_latitude;
        person.longitude = match_longitude;
        person.userId = match_user_id;
        person.flavor = match_flavor;
        if(match_media_info!=null)
            person.urls = match_media_info.urls;
        return person;
    }

    public List<punchPerson> getPersons(){
        return invitee_info;
    }

    public java.util.List<JobTotalModel> getAllJobData(){
        return professional_info;
    }

    /**
     * Counts removed and departed invitees; isBeRemove is checked first, so an entry is counted
     * only once. With 2 men and 1 woman, average age 28, one removed and num_limit "2", the
     * detailed form gives "2男1女3人,平均28岁,移除1人,仅有2个席位". The short form omits the leave part.
     */
    public String getDetail(boolean isDeail){
        int be_remove =0;
        int be_out =0;
        if(invitee_info!=null&&invitee_info.size()>0){
            for (int i = 0; i < invitee_info.size(); i++) {
                if(invitee_info.get(i).isBeRemove()){
                    be_remove++;
                }else if(invitee_info.get(i).isBeOut()){
                    be_out++;
                }
            }
        }
        StringBuilder leaveTip = new StringBuilder();
        if(be_remove>0){
            leaveTip.append("移除").append(be_remove).append("人,");
        }
        if(be_out>0){
            leaveTip.append("退出").append(be_out).append("人,");
        }
        if(isDeail){
            return getPeopleNumString()+","+"平均"+average_age+"岁,"+leaveTip+getAllSitString();
        }else{
            return getPeopleNumString()+",平均"+average_age+"岁,"+getAllSitString();
        }
    }

    /**
     * Shows the full label when num_limit parses to zero or less; otherwise it echoes the
     * num_limit string unchanged.
     */
    public String getAllSitString(){
        int lave = Utils.getIntStr(num_limit);
        if(lave<=0){
            return "已满席";
        }else{
            return "仅有"+num_limit+"个席位";
        }
    }

    /**
     * Both counts give "2男1女3人" for 2 and 1. Men only gives "男3人". When man_num is 0, the woman
     * form is used even if woman_num is also 0, giving "女0人".
     */
    public String getPeopleNumString(){
        StringBuilder build = new StringBuilder();
        if(man_num>0){
            if(woman_num>0){
                build.append(man_num).append("男");
                build.append(woman_num).append("女");
                build.append(man_num+woman_num).append("人");
            }else{
                build.append("男").append(man_num).append("人");
            }
        }else{
            build.append("女").append(woman_num).append("人");
        }
        return build.toString();
    }

    /**
     * Milliseconds left until two hours after update_date, returning 0 when update_date is empty.
     * For example, an update 30 minutes ago leaves 5,400,000; the value turns negative once the
     * window has passed.
     */
    public long getCountDownStartTime(){
        if(StringUtils.isEmpty(update_date))
            return 0;
        Date update = TimeUtils.getLocalTimeZoneDate(update_date);
        Date current = new Date();
        return update.getTime()-current.getTime()+2*60*60*1000;
    }

    /**
     * Elapsed milliseconds from create_date to update_date, or 0 when create_date is empty.
     */
    public long getPunchedTime(){
        if(StringUtils.isEmpty(create_date))
            return 0;
        Date createDate = TimeUtils.getLocalTimeZoneDate(create_date);
        Date updateDate = TimeUtils.getLocalTimeZoneDate(update_date);
        return updateDate.getTime()-createDate.getTime();
    }


    /**
     * Single-person records with status "3" report a fixed 8 minutes, and with "7" a fixed 2
     * hours. All other cases report the elapsed time capped at 2 hours, so 50 minutes stays 50 and
     * 3 hours becomes 2 hours.
     */
    public String getPunchingTime() {
        if (StringUtils.isEmpty(create_date)) {
            return "0";
        }
        Date createDate = TimeUtils.getLocalTimeZoneDate(create_date);
        Date updateDate = TimeUtils.getLocalTimeZoneDate(update_date);
        long times = 2*60*60*1000;
        if (!isMorePersonType()){
            if(StringUtils.equals(status,"3")){
                return "用时：" + TimeUtils.getFormatDurationTime(8*60*1000);
            } else if (StringUtils.equals(status, "7")) {
               return "用时：" + TimeUtils.getFormatDurationTime(times);
            }
        }
        long suppose = updateDate.getTime()-createDate.getTime();
        if(suppose<=times){
            times = suppose;
        }
        return "用时：" + TimeUtils.getFormatDurationTime(times);
    }

    /**
     * Before start_date it counts down to the start; after it, to end_date. Hours and leftover
     * minutes are truncated, so 90.5 minutes gives 1 hour 30 minutes. Exactly 2 hours drops the
     * minutes part, and anything under a minute is shown as 1 minute.
     */
    public String getCountDownTime(){
        if(StringUtils.isEmpty(start_date)||StringUtils.isEmpty(end_date))
            return "";
        Date current = new Date();
        Date startDate = TimeUtils.getLocalTimeZoneDate(start_date);
        if(startDate.before(current)){
            Date endData = TimeUtils.getLocalTimeZoneDate(end_date);
            long rest = endData.getTime()-current.getTime();
            int hour = (int)(rest/(1000*60*60));
            int minute = (int)(rest/(1000*60)-hour*60);
            if(hour>0){
                if(minute>0){
                    return hour+"小时"+minute+"分钟后结束";
                }else{
                    return hour+"小时后结束";
                }
            }else{
                if(minute>0){
                    return minute+"分钟后结束";
                }else{
                    return 1+"分钟后结束";
                }
            }
        }else{
            long rest = startDate.getTime()-current.getTime();
            int hour = (int)(rest/(1000*60*60));
            int minute = (int)(rest/(1000*60)-hour*60);
            if(hour>0){
                if(minute>0){
                    return hour+"小时"+minute+"分钟后开始";
                }else{
                    return hour+"小时后开始";
                }
            }else{
                if(minute>0){
                    return minute+"分钟后开始";
                }else{
                    return 1+"分钟后开始";
                }
            }
        }
    }



    /**
     * Milliseconds left in an 8-minute window after create_date, or 0 when create_date is empty.
     */
    public long getCountDownWaitTime(){
        if(StringUtils.isEmpty(create_date))
            return 0;
        Date createDate = TimeUtils.getLocalTimeZoneDate(create_date);
        Date current = new Date();
        return createDate.getTime()-current.getTime()+8*60*1000;
    }

    /**
     * Writes the status to every record with the id (owner, invite_info and each matching invitee)
     * but never to main_info.
     */
    public void setMyPunchState(String userId,String status){
        if(StringUtils.equals(userId,this.userId)){
            this.status = status;
        }
        if(invite_info!=null){
            if(StringUtils.equals(invite_info.userId,userId)){
                invite_info.status = status;
            }
        }
        if(invitee_info!=null){
            for (int i = 0; i < invitee_info.size(); i++) {
                if(StringUtils.equals(invitee_info.get(i).userId,userId)){
                    invitee_info.get(i).status = status;
                }
            }
        }
    }


    /**
     * Returns the first match in the order owner, invite_info, invitees, or an empty string when
     * the user is absent.
     */
    public String getMyPunchState(String userId){
        if(StringUtils.equals(userId,this.userId)){
            return this.status;
        }
        if(invite_info!=null){
            if(StringUtils.equals(invite_info.userId,userId)){
                return invite_info.status;
            }
        }
        if(invitee_info!=null){
            for (int i = 0; i < invitee_info.size(); i++) {
                if(StringUtils.equals(invitee_info.get(i).userId,userId)){
                    return invitee_info.get(i).status;
                }
            }
        }
        return "";
    }


    /**
     * Returns an empty string when the top-level status is empty; otherwise it delegates to
     * PunchStatusUtils with the type, commit flag and main_info's status, or an empty string when
     * main_info is null.
     */
    public String getPunchState(String userId){
        String punchStatus = getPunchStatus();
        if(StringUtils.isEmpty(punchStatus)){
            return "";
        }
        String type = this.type;
        boolean isCommitPz = isCommitPz();
        String myPunchStatus = main_info != null ? main_info.status : "";

        return PunchStatusUtils.getPunchStatus(punchStatus, type, isCommitPz, myPunchStatus);
    }

    /**
     * Only code "1" counts as not ended; null and every other code count as ended.
     */
    public boolean isEndForJoin(String status) {
        if (StringUtils.equals(status, "1")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * For single-person records, only the owner or the matched user counts as joined. In
     * multi-person records, the owner counts when isMaster holds or the top-level status is "1",
     * the matched user always counts, and an invite or invitee entry counts when it has not ended.
     */
    public boolean isJoin(String userId) {
        MyLog.i("test","userId:"+userId+"  match_user_id"+match_user_id);
        if (!isMorePersonType()) {
            if (StringUtils.equals(userId, this.userId)
                    || StringUtils.equals(userId, match_user_id)) {
                return true;
            } else {
                return false;
            }
        }
        if (StringUtils.equals(userId, this.userId)) {
            return isMaster(userId) || !isEndForJoin(status);
        }
        if (StringUtils.equals(userId, match_user_id)) {
            return true;
        }
        if (invite_info != null) {
            if (StringUtils.equals(invite_info.userId, userId)) {
                if (!invite_info.isEnd()) {
                    MyLog.i("test","invite_info:"+invite_info.status);
                    return true;
                }
            }
        }
        if (invitee_info != null) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(userId, invitee_info.get(i).userId)){
                    if(!invitee_info.get(i).isEnd()) {
                        MyLog.i("test","invitee_info:"+invitee_info.get(i).status);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only invite_info and invitee entries are checked, not the owner. The loop keeps scanning
     * invitees with the same id until it finds one that is cancelled.
     */
    public boolean isJoiningEnd(String userId) {
        if(invite_info!=null){
            if(StringUtils.equals(invite_info.userId,userId)){
                if (invite_info.isCancelOrBeCancel()){
                    MyLog.i("test","invite_info:"+invite_info.status);
                    return true;
                }
            }
        }
        if(invitee_info!=null){
            for (int i = 0; i < invitee_info.size(); i++) {
                if(StringUtils.equals(userId,invitee_info.get(i).userId)){
                    if(invitee_info.get(i).isCancelOrBeCancel()) {
                        MyLog.i("test","invitee_info:"+invitee_info.get(i).status);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Requires a matched user and more than 45 minutes (2,700,000 ms) between create_date and
     * update_date.
     */
    public boolean isShowReward() {
        if (StringUtils.isEmpty(match_user_id)) {
            return false;
        }
        long date = getPunchedTime();
        if (date > 45 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * The result depends only on type being "0", not on the userId passed in.
     */
    public boolean isMaster(String userId) {
        if (StringUtils.equals("0", type)) {
            return true;
        }
        return false;
    }

    /**
     * The owner is master when the record type is "0"; an invitee is master when that entry's own
     * type is "0".
     */
    public boolean SearchMyIsMaster(String userId) {
        if (StringUtils.equals(userId, this.userId)) {
            return StringUtils.equals("0", type);
        }
        if (invitee_info != null && invitee_info.size() > 0) {
            for (int i = 0; i < invitee_info.size(); i++) {
                if (StringUtils.equals(invitee_info.get(i).userId, userId)) {
                    return StringUtils.equals("0", invitee_info.get(i).type);
                }
            }
        }
        return false;
    }

    /**
     * Type "0" counts statuses "0", "2" and "8" as in progress, and type "3" counts only "1".
     * Single-person records count "0" and "4", plus "6" while still within two hours of
     * create_date.
     */
    public boolean isPunching() {
        String punchStatus = getPunchStatus();
        if (isMorePersonType()) {
            if (StringUtils.equals("0", type)) {
                if ("0".equals(punchStatus)
                        || "2".equals(punchStatus)
                        || "8".equals(punchStatus)) {
                    return true;
                }
            } else {
                if ("1".equals(punchStatus)) {
                    return true;
                }
            }
        } else {
            if ("0".equals(punchStatus)
                    || "4".equals(punchStatus)) {
                return true;
            }
            if ("6".equals(punchStatus)) {
                MyLog.i("test", "isTimeEnd:" + isTimeEnd());
                if (!isTimeEnd()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An empty create_date counts as ended; otherwise the record has ended once now is after
     * create_date plus two hours.
     */
    public boolean isTimeEnd() {
        if (StringUtils.isEmpty(create_date)) {
            return true;
        } else {
            Date createDate = TimeUtils.getLocalTimeZoneDate(create_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(createDate);
            calendar.add(Calendar.HOUR_OF_DAY, 2);
            Date end = calendar.getTime();
            Date current = new Date();
            return current.after(end);
        }
    }

    public String getPunchStatus() {
        return status;
    }

    /**
     * main_info decides when present; otherwise only top-level codes "2" and "11" count as
     * committed.
     */
    public boolean isCommitPz() {
        String punchStatus = getPunchStatus();
        if (main_info != null) {
            return main_info.isCommitOrder();
        }
        return "2".equals(punchStatus) || "11".equals(punchStatus);
    }

    /**
     * Maps sex "0" and "1" to drawables and returns -1 for anything else, including empty, so
     * callers must handle -1.
     */
    public int getSexDrawable() {
        if (!StringUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                return R.drawable.sex_man;
            } else if ("1".equals(sex)) {
                return R.drawable.sex_woman;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Same mapping as getSexDrawable, applied to match_sex.
     */
    public int getMatchSexDrawable() {
        if (!StringUtils.isEmpty(match_sex)) {
            if ("0".equals(match_sex)) {
                return R.drawable.sex_man;
            } else if ("1".equals(match_sex)) {
                return R.drawable.sex_woman;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Appends age, professional and a sex label, each followed by a space, so a non-empty result
     * ends with a trailing space. For example, age "28" and sex "1" give "28 女 ".
     */
    public String getMyInfo() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(age)) {
            builder.append(age).append(" ");
        }
        if (!StringUtils.isEmpty(professional)) {
            builder.append(professional).append(" ");
        }
        if (!StringUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                builder.append("男 ");
            } else if ("1".equals(sex)) {
                builder.append("女 ");
            }
        }
        return builder.toString();
    }

    /**
     * Same layout as getMyInfo, built from the match_ fields.
     */
    public String getOtherInfo() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(match_age)) {
            builder.append(match_age).append(" ");
        }
        if (!StringUtils.isEmpty(match_professional)) {
            builder.append(match_professional).append(" ");
        }
        if (!StringUtils.isEmpty(match_sex)) {
            if ("0".equals(match_sex)) {
                builder.append("男 ");
            } else if ("1".equals(match_sex)) {
                builder.append("女 ");
            }
        }
        return builder.toString();
    }

    public boolean isPlaying;
    public boolean isPlayingMedia;


    /**
     * Returns a constant label regardless of the record's state.
     */
    public String getPunchStateForSingleDetail2() {
        return "我的拼桌";
    }
}
