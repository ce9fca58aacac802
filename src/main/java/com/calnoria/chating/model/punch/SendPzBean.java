/*
 * Holds a set of requirement settings: headcount, boy and girl counts, age range, education,
 * profession, prohibitions, auth, sex, voice status and tags, with matching my* fields for the
 * poster's own age, education and profession. Some fields are public and others sit behind plain
 * getters and setters, but both styles reach the same values. It implements Serializable, so the
 * whole object can be written with Java serialization.
 */
package com.calnoria.chating.model.punch;

import com.calnoria.chating.model.CommonListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendPzBean implements Serializable {
    public int memberNum;//人数 -1不限
    public int boysNum;
    public int girlsNum;
    public int agePos;
    public int professionPosition;
    public int educationPosition;
    public String prohibitions;//禁忌
    /**
     * Starts as an empty list, not null. Its CommonListBean entries must also be serializable for
     * the object to serialize.
     */
    public List<CommonListBean> professionList = new ArrayList<>();
    private String ageTag;

    public void setAgeTag(String ageTag) {
        this.ageTag = ageTag;
    }

    public void setProhibitions(String prohibitions) {
        this.prohibitions = prohibitions;
    }


    /**
     * education : 1
     * myEducation : 1
     * myEducationTag : 2
     * ageStart : 12
     * ageEnd : 12
     * myAge : 12
     */

    private String   education;
    /**
     * Education is a String while educationTag is an int; the same split holds for myEducation and
     * myEducationTag.
     */
    private int    educationTag;
    private String   myEducation;
    private int    myEducationTag;
    /**
     * ageStart and ageEnd are ints, but myAge is a String, so the two need converting before they
     * can be compared.
     */
    private int    ageStart;
    private int    ageEnd;
    private String myAge;
    private int auth;

    /**
     * auth : 0
     * myProfessional : 1111
     * professional : 1111
     * sex : 1
     * voiceStatus : 0
     * tags : 1
     */

    private String myProfessional;
    /**
     * This field is public and also has a getter and setter, like prohibitions, so direct writes
     * and setter calls change the same value.
     */
    public String professional;
    private String sex;
    private String voiceStatus;
    private String tags;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(String voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getMyProfessional() {
        return myProfessional;
    }

    public void setMyProfessional(String myProfessional) {
        this.myProfessional = myProfessional;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getEducationTag() {
        return educationTag;
    }

    public void setEducationTag(int educationTag) {
        this.educationTag = educationTag;
    }

    public String getMyEducation() {
        return myEducation;
    }

    public void setMyEducation(String myEducation) {
        this.myEducation = myEducation;
    }

    public int getMyEducationTag() {
        return myEducationTag;
    }

    public void setMyEducationTag(int myEducationTag) {
        this.myEducationTag = myEducationTag;
    }

    public int getAgeStart() {
        return ageStart;
    }

    public void setAgeStart(int ageStart) {
        this.ageStart = ageStart;
    }

    public int getAgeEnd() {
        return ageEnd;
    }

    public void setAgeEnd(int ageEnd) {
        this.ageEnd = ageEnd;
    }

    public String getMyAge() {
        return myAge;
    }

    public void setMyAge(String myAge) {
        this.myAge = myAge;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }
}
