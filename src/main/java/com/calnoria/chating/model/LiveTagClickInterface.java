/*
 * Callback interface that receives the id of the clicked item.
 */
package com.calnoria.chating.model;

public interface LiveTagClickInterface
{
	void OnItemClickListener(String itemId);
}
