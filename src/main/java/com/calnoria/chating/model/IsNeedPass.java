/*
 * Holder for a single public boolean, isNeedPause, defaulting to false.
 */
package com.calnoria.chating.model;

public class IsNeedPass
{

	public boolean isNeedPause;
}
