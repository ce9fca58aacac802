/*
 * Country entry with its phone code. The constructor derives a pinyin string and a one-character
 * index tag from the first character of the name.
 */
package com.calnoria.chating.model;

import com.github.promeg.pinyinhelper.Pinyin;

import org.apache.commons.lang.StringUtils;

public class CountryCode
{
	private String Country;
	private String phoneCode;
	private String PinYinCountry;
	private char tag;

	public CountryCode(String country, String phoneCode)
	{
		Country = country;
		this.phoneCode = phoneCode;
		// Only country.charAt(0) is converted, so PinYinCountry covers the first character alone,
		// and a null or empty name throws here.
		PinYinCountry = Pinyin.toPinyin(country.charAt(0));
		// An empty pinyin result gives the tag '#'. Otherwise the tag is the first letter of that
		// pinyin.
		if (StringUtils.isEmpty(PinYinCountry))
		{
			tag = '#';
		}
		else
		{
			tag = PinYinCountry.charAt(0);
		}
	}

	public String getPinYinCountry()
	{
		return PinYinCountry;
	}

	public void setPinYinCountry(String pinYinCountry)
	{
		PinYinCountry = pinYinCountry;
	}

	public String getTag()
	{
		return String.valueOf(tag);
	}

	public void setTag(char tag)
	{
		this.tag = tag;
	}

	public String getCountry()
	{
		return Country;
	}

	/**
	 * Changing the name later does not recompute PinYinCountry or tag.
	 */
	public void setCountry(String country)
	{
		Country = country;
	}

	public String getPhoneCode()
	{
		return phoneCode;
	}

	public void setPhoneCode(String phoneCode)
	{
		this.phoneCode = phoneCode;
	}
}
