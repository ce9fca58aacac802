/*
 * Holds three integer counts, named for near, filter and collect.
 */
package com.calnoria.chating.model.publish;

public class MainSubNumber {

	public int show_near_subs;
	public int show_filter_subs;
	public int show_collect_subs;
}
