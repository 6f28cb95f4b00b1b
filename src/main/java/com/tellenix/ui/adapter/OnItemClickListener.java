/*
 * Callback that receives the position of a clicked list item.
 */
package com.tellenix.ui.adapter;

public interface OnItemClickListener
{
	public void onItemClick(int position);
}
