package com.calnoria.chating.callback;

/**
 * Called with a tag id whose foods should be fetched.
 */
public interface RecipeTypeFragmentListener {
	void getFoodByTagId(String tagId);
}
