/*
 * Holds a set of settings: location fields, an age range, counts and limits, pay and treat types,
 * media lists, notification and voice states, and the creator's own age, sex, education and
 * profession. Private camel-case fields are reached through getters and setters. Public snake_case
 * fields marked @Deprecated sit beside several of them and are separate fields, so writing one
 * does not change the other. A further group of public fields (sex, type, professional, education,
 * flavor, title) has no accessors. The two education methods turn a numeric code into a Chinese
 * label.
 */
package com.calnoria.chating.model.punch;

import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.model.user.UserSimpleInfo;

import java.util.List;

public class punchSetting {

	public String address;
	private String addressId;
	private String addressType;
	/**
	 * Together with ageStart this forms an int age range; nothing here checks that ageStart is not
	 * above ageEnd.
	 */
	public int ageEnd;
	public int ageStart;
	public String city;
	private String clockId;
	public String country;
	public String cover_url;
	public String description;
	public String distance;
	/**
	 * Current media list; the deprecated urls field holds a different element type and is not kept
	 * in step with it.
	 */
	private List<IssueDetailDataUrls> entityMediaVoList;
	private String goType;
	/**
	 * Separate from goType; getGoType and setGoType touch only goType.
	 */
	@Deprecated public String go_type;
	public String latitude;
	public String longitude;
	public int media_num;
	private String myAge;
	/**
	 * Numeric education code of the creator, rendered by getMyEducationString.
	 */
	private int myEducation;
	private String myProfessional;
	private String mySex;
	private String noNotify;
	private String notifyStatus;
	@Deprecated public String notify_status;
	private int num;
	/**
	 * Held as an int, while the deprecated num_limit is a String.
	 */
	private int numLimit;
	@Deprecated public String num_limit;
	public String province;
	private String payType;
	@Deprecated public String pay_type;
	private String treatType;
	@Deprecated public String treat_type;
	@Deprecated public UserSimpleInfo user_info;
	private String userId;
	public String town;
	private String voiceStatus;
	@Deprecated public String voice_status;
	@Deprecated public List<IssueDetailData_Urls> urls;
	
	public String sex;
	public String type;
	public String professional;
	/**
	 * Code rendered by getEducationString; it is independent of myEducation.
	 */
	public int education;
	public String flavor;
	public String title;
	
	public String getMyProfessional() {
		return myProfessional;
	}

	public void setMyProfessional(String myProfessional) {
		this.myProfessional = myProfessional;
	}

	public int getMyEducation() {
		return myEducation;
	}

	public void setMyEducation(int myEducation) {
		this.myEducation = myEducation;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getClockId() {
		return clockId;
	}

	public void setClockId(String clockId) {
		this.clockId = clockId;
	}

	public List<IssueDetailDataUrls> getEntityMediaVoList() {
		return entityMediaVoList;
	}

	public void setEntityMediaVoList(
			List<IssueDetailDataUrls> entityMediaVoList) {
		this.entityMediaVoList = entityMediaVoList;
	}

	public String getVoiceStatus() {
		return voiceStatus;
	}

	public void setVoiceStatus(String voiceStatus) {
		this.voiceStatus = voiceStatus;
	}

	public String getGoType() {
		return goType;
	}

	public void setGoType(String goType) {
		this.goType = goType;
	}

	public String getMyAge() {
		return myAge;
	}

	public void setMyAge(String myAge) {
		this.myAge = myAge;
	}

	public String getMySex() {
		return mySex;
	}

	public void setMySex(String mySex) {
		this.mySex = mySex;
	}

	public String getNoNotify() {
		return noNotify;
	}

	public void setNoNotify(String noNotify) {
		this.noNotify = noNotify;
	}

	public String getNotifyStatus() {
		return notifyStatus;
	}

	public void setNotifyStatus(String notifyStatus) {
		this.notifyStatus = notifyStatus;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getNumLimit() {
		return numLimit;
	}

	public void setNumLimit(int numLimit) {
		this.numLimit = numLimit;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getTreatType() {
		return treatType;
	}

	public void setTreatType(String treatType) {
		this.treatType = treatType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
	
	
	/**
	 * Maps codes in steps of 10 from 10 to 100 to labels, and -1 to 不限 (no limit); any other
	 * value, such as 0 or 15, yields an empty string.
	 */
	public String getEducationString(){
		
		String educationStr = "";
		switch (education) {
		case -1:
			educationStr = "不限";
			break;
			
		case 10:
			educationStr = "小学";
			break;
			
		case 20:
			educationStr = "初中";
			break;
			
		case 30:
			educationStr = "高中";
			break;
			
		case 40:
			educationStr = "中专";
			break;
			
		case 50:
			educationStr = "大专";
			break;
			
		case 60:
			educationStr = "本科";
			break;
			
		case 70:
			educationStr = "研究生";
			break;
			
		case 80:
			educationStr = "硕士";
			break;
			
		case 90:
			educationStr = "博士";
			break;
			
		case 100:
			educationStr = "博士后";
			break;

		default:
			break;
		}
		
		return educationStr;
	}
	
	
	/**
	 * Same table applied to myEducation but without the -1 case, so -1 yields an empty string
	 * here.
	 */
	public String getMyEducationString(){
		
		String educationStr = "";
		switch (myEducation) {
		
			
		case 10:
			educationStr = "小学";
			break;
			
		case 20:
			educationStr = "初中";
			break;
			
		case 30:
			educationStr = "高中";
			break;
			
		case 40:
			educationStr = "中专";
			break;
			
		case 50:
			educationStr = "大专";
			break;
			
		case 60:
			educationStr = "本科";
			break;
			
		case 70:
			educationStr = "研究生";
			break;
			
		case 80:
			educationStr = "硕士";
			break;
			
		case 90:
			educationStr = "博士";
			break;
			
		case 100:
			educationStr = "博士后";
			break;

		default:
			break;
		}
		
		return educationStr;
	}
	
	
	
	
}
