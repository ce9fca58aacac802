/*
 * Pairs a tag's text with a flag marking it selected.
 */
package com.calnoria.chating.model.publish;

public class DefaultTag {

	public String tag;
	public boolean isSelect;
}
