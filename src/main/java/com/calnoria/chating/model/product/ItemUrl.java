/*
 * Serializable media entry pairing a type flag with cover and video URLs.
 */
package com.calnoria.chating.model.product;

import java.io.Serializable;

public class ItemUrl implements Serializable {

	/** 0-图片，1-视频 */
	public String type;
	public String coverUrl;
	public String videoUrl;
}
