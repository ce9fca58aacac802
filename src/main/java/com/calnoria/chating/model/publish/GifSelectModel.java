/*
 * Pairs a GIF file path with a flag marking it selected.
 */
package com.calnoria.chating.model.publish;

public class GifSelectModel {

	public String filePath;
	public boolean isSelect;
}
