/*
 * Holds a single list of URL strings for scrolling content.
 */
package com.calnoria.chating.model.publish;

import java.util.List;

public class AutoScrollModel {

	//首页滚动信息
	public List<String> urls;
}
