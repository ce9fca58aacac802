package com.calnoria.chating.callback;

/**
 * Called with a tag id whose foods should be fetched.
 */
public interface RecipeTypeFragmentListener {
	void getFoodByTagId(String tagId);

	/** the reply of selectFoodByUserId; only the pages that ask for a user's foods answer it */
	default void getFoodByUserId(String response) {
	}
}
