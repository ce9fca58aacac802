/*
 * Models one piece of evidence with its location, author, media and counters, and derives display
 * strings, request maps and media subsets from them. entityMediaList is the state most methods
 * read: cover, file and blog helpers filter or index it, getMaxMedia sizes it by its first item,
 * and getSaveEvidence combines it with entityDelMediaList. An empty city means no structured
 * location in getShowAddress, getUserLocation and getSaveEvidence.
 */
package com.calnoria.chating.model.power;

import android.util.ArrayMap;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PowerEvidence implements Serializable {
    public String id;
    public String description;
    /**
     * isSecret treats only "0" as public, and getSecretTip has texts only for "1" and "2".
     */
    public String type;
    public String openType;
    public String province;
    public String city;
    public String town;
    public String address;
    public String latitude;
    public String longitude;
    public UserDetailInfo2 userVo;
    public String delFlag;
    public String createDate;
    public ArrayList<FileUrlsEntity> entityMediaList;
    public boolean like;
    public int likeNum;
    public int watchTimes;
    public int forwardNum;
    public int commentNum;
    public boolean collect;
    public int collectUserNum;
    public boolean isSelect;
    public boolean isPlaying;
    /**
     * Media removed while editing; getSaveEvidence sends each one as an id with delFlag "1".
     */
    public List<FileUrlsEntity> entityDelMediaList;
    public int textState = 0;


    public boolean isDelData(){
        if("1".equals(delFlag)){
            return true;
        }
        return false;
    }


    public int getLikeNum(){
        return likeNum;
    }

    public boolean isLike(){
        return like;
    }

    public String getId(){
        return id;
    }

    /**
     * Each call moves likeNum by one without checking the previous like value, e.g. 5 becomes 6 on
     * true and 4 on false.
     */
    public void setLikeValue(boolean like) {
        this.like = like;
        if (like) {
            likeNum++;
        } else {
            likeNum--;
        }
    }
    /**
     * With a city, joins city, town and address with " · " and skips empty parts, e.g. city "A",
     * empty town, address "B" gives "A · B". Without a city only the address is used.
     */
    public String getShowAddress(){
        StringBuilder stringBuilder = new StringBuilder();
        if(!StringUtils.isEmpty(city)){
            stringBuilder.append(city);
            if(!StringUtils.isEmpty(town)){
                stringBuilder.append(" · ");
                stringBuilder.append(town);
            }
            if(!StringUtils.isEmpty(address)){
                stringBuilder.append(" · ");
                stringBuilder.append(address);
            }
        }else{
            if(!StringUtils.isEmpty(address)){
                stringBuilder.append(address);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Includes the UI flags isSelect and isPlaying but not delFlag, textState or
     * entityDelMediaList.
     */
    public Map getMap(){
        Map map = new ArrayMap();
        map.put("id" ,id);
        map.put("description",description);
        map.put("createDate",createDate);
        map.put("entityMediaList",entityMediaList);
        map.put("type",type);
        map.put("openType",openType);
        map.put("userVo",userVo);
        map.put("province",province);
        map.put("city",city);
        map.put("town",town);
        map.put("address",address);
        map.put("latitude",latitude);
        map.put("longitude",longitude);
        map.put("like",like);
        map.put("likeNum",likeNum);
        map.put("watchTimes",watchTimes);
        map.put("forwardNum",forwardNum);
        map.put("commentNum",commentNum);
        map.put("collect",collect);
        map.put("collectUserNum",collectUserNum);
        map.put("isSelect",isSelect);
        map.put("isPlaying",isPlaying);
        return map;
    }

    public boolean isSecret(){
        if("0".equals(type)){
            return false;
        }
        return true;
    }

    /**
     * Every other type, including ones isSecret reports as secret, gets an empty tip.
     */
    public String getSecretTip(){
        if("1".equals(type)){
            return "该证据仅自己可见，是否继续分享";
        }else if("2".equals(type)){
            return "该证据仅业务律师可见，是否继续分享";
        }
        return  "";
    }

    /**
     * Returns at most counts items: a subList view backed by entityMediaList when the list is
     * longer, the list itself otherwise, and null when there is no list.
     */
    public List<FileUrlsEntity> getShowMediaList(int counts){
        if(entityMediaList != null){
            if(entityMediaList.size() > counts ){
                return entityMediaList.subList(0,counts);
            }else{
                return  entityMediaList;
            }
        }
        return null;
    }

    public boolean haveFile(){
        if(entityMediaList != null ){
            for (int i = 0; i < entityMediaList.size(); i++) {
                if(entityMediaList.get(i) != null && entityMediaList.get(i).isFileData()){
                       return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts file entries before position, e.g. [file, image, file] with position 2 gives 1;
     * entityMediaList must be non-null and position no larger than its size.
     */
    public int haveBeforeFile(int position){
        int fileNum = 0;
        for (int i = 0; i < position; i++) {
            if(entityMediaList.get(i).isFileData()){
                fileNum ++;
            }
        }
        return fileNum;
    }
    /**
     * A null url matches the first entry whose fileUrl is null, because StringUtils.equals treats
     * two nulls as equal.
     */
    public FileUrlsEntity getCurrentFile(String url  ){
        if(entityMediaList != null){
            for (int i = 0; i < entityMediaList.size(); i++) {
                if(StringUtils.equals(url,entityMediaList.get(i).fileUrl)){
                    return entityMediaList.get(i);
                }
            }
        }
        return null;
    }
    /**
     * position must be a valid index once the list is non-empty. Audio uses its own cover, then
     * the author's head image, then an empty string.
     */
    public String getMediaCoverUrl(int position) {
        if(entityMediaList!=null && entityMediaList.size()>0) {
            if (entityMediaList.get(position).isAudio()) {
                if (!StringUtils.isEmpty(entityMediaList.get(position).coverUrl)) {
                    return entityMediaList.get(position).coverUrl;
                } else {
                    if (userVo !=null) {
                        return userVo.getHeadUrl();
                    }
                    return "";
                }
            } else {
                //"视频"//"相册"
                return entityMediaList.get(position).getShowCover();
            }
        }
        return"";
    }

    public String getFirstFileType(){
        if(entityMediaList != null && entityMediaList.size() > 0){
            return entityMediaList.get(0).fileType;
        }
        return "";
    }

    /**
     * Copies only non-file media, in order, with duration normalized by Utils.getIntStr; the
     * result is empty, never null, when there is no media.
     */
    public List<IssueDetailDataUrls> getBlogMediaList(){
        List<IssueDetailDataUrls> list = new ArrayList<>();
        if(entityMediaList != null){
            for (int i = 0; i < entityMediaList.size(); i++) {
                if(!entityMediaList.get(i).isFileData()){
                    IssueDetailDataUrls issueDetailDataUrls = new IssueDetailDataUrls();
                    issueDetailDataUrls.id = entityMediaList.get(i).id;
                    issueDetailDataUrls.fileType = entityMediaList.get(i).fileType;
                    issueDetailDataUrls.fileUrl = entityMediaList.get(i).fileUrl;
                    issueDetailDataUrls.coverUrl = entityMediaList.get(i).coverUrl;
                    issueDetailDataUrls.duration = Utils.getIntStr(entityMediaList.get(i).duration);
                    list.add(issueDetailDataUrls);
                }
            }
        }
        return list;
    }

    /**
     * district comes from town and poiAddress from getPoiAddress.
     */
    public UserLocation getUserLocation(){
        if(!StringUtils.isEmpty(city)){
            UserLocation userLocation = new UserLocation();
            userLocation.province = province;
            userLocation.city = city;
            userLocation.district = town;
            userLocation.poiAddress = getPoiAddress();
            userLocation.latitude = latitude;
            userLocation.longitude = longitude;
            return userLocation;
        }else{
            return null;
        }
    }

    /**
     * If address contains town but doesn't end with it, returns the piece after the first
     * occurrence of town, e.g. "XTownY" with town "Town" gives "Y". Otherwise a non-empty address
     * that contains city gives an empty string, and any other address is returned unchanged.
     */
    public String getPoiAddress(){
        if(!StringUtils.isEmpty(address) && !StringUtils.isEmpty(town) && address.contains(town) && !address.endsWith(town)){
            return address.split(town)[1];
        }else if(!StringUtils.isEmpty(address) && StringUtils.contains(address, city)){
            return "";
        }else{
            return address;
        }
    }

    /**
     * Only the first item counts: 30 for a picture, 9 for video, 1 otherwise, and 30 when there is
     * no media.
     */
    public int getMaxMedia(){
        if(entityMediaList != null && entityMediaList.size() > 0){
            if(entityMediaList.get(0).isPic()){
                return 30;
            }else if(entityMediaList.get(0).isVideo()){
                return 9;
            }else {
                return 1;
            }
        }
        return 30;
    }

    /**
     * id, text fields and address are added only when non-empty. Without a city, the location keys
     * are still sent, as empty strings.
     */
    public Map getSaveEvidence(){
        Map eviderce = new ArrayMap();
        if(!StringUtils.isEmpty(description))eviderce.put("description",description);
        if(!StringUtils.isEmpty(type))eviderce.put("type",type);
        if(!StringUtils.isEmpty(openType))eviderce.put("openType",openType);
        List<Map> list = new ArrayList<>();
        if (entityMediaList != null) {
            // Only items with no file id or with a webUrl become entries. sequence keeps the index
            // in entityMediaList, so in [stored item, new item] the single entry gets sequence 1.
            for (int i = 0; i < entityMediaList.size(); i++) {
                if(StringUtils.isEmpty(entityMediaList.get(i).getFileId()) || !StringUtils.isEmpty(entityMediaList.get(i).webUrl)){
                    Map item = new ArrayMap();
                    item.put("fileType", entityMediaList.get(i).fileType);
                    item.put("fileUrl",  entityMediaList.get(i).fileUrl);
                    if (!StringUtils.isEmpty(entityMediaList.get(i).coverUrl))
                        item.put("coverUrl", entityMediaList.get(i).coverUrl);
                    if (!StringUtils.isEmpty(entityMediaList.get(i).duration))
                        item.put("duration", Utils.getIntStr(entityMediaList.get(i).duration));
                    item.put("sequence", i);
                    list.add(item);
                }

            }
        }
        // Deletions are appended after the new entries and carry only the file id and delFlag "1".
        if(entityDelMediaList != null && entityDelMediaList.size() > 0){
            for (int i = 0; i < entityDelMediaList.size(); i++) {
                Map item = new ArrayMap();
                item.put("id",entityDelMediaList.get(i).getFileId());
                item.put("delFlag","1");
                list.add(item);
            }
        }
        if(!StringUtils.isEmpty(id))eviderce.put("id",id);
        if(!StringUtils.isEmpty(city)){
            eviderce.put("city",city);
            eviderce.put("province",province);
            eviderce.put("town",town);
            eviderce.put("latitude",latitude);
            eviderce.put("longitude",longitude);
        }else{
            eviderce.put("city","");
            eviderce.put("province","");
            eviderce.put("town","");
            eviderce.put("latitude","");
            eviderce.put("longitude","");
        }
        if(!StringUtils.isEmpty(address))eviderce.put("address",address);
        eviderce.put("entityMediaFormList",list);
        return eviderce;
    }

    public List<String> getFileUrls() {
        List<String> urls = new ArrayList<>();
        if (entityMediaList != null) {
            for (int i = 0; i < entityMediaList.size(); i++) {
                urls.add(entityMediaList.get(i).fileUrl);
            }
        }
        return urls;
    }
}
