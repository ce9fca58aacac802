/*
 * Callbacks for user-list results, focus outcomes, menu tags and user info.
 */
package com.calnoria.chating.callback;

public interface RecipeTypeListener {
	
	void getAllRoomUserSuccess(String toastString);

	void focusSuccess();
	
	void focusFailure();

	void getMenuTag(String resp);

	void getUserInfoSuccess(String toastString);

}
