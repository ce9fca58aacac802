/*
 * Pairs a user id with a down flag that starts as true.
 */
package com.calnoria.chating.model.publish;

public class LoginDownModel {

	public String userId;
	public boolean isDown = true;
}
