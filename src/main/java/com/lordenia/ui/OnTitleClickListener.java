/*
 * Callback that receives the tapped view, its FragItem and its tab index.
 */
package com.lordenia.ui;

import android.view.View;

/**
 * Told which tab title of a FragmentHost was tapped, with its item and index.
 */
public interface OnTitleClickListener {
	public void onTitleClick(View v, FragItem item, int index);
}
