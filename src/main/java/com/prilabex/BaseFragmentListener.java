package com.prilabex;

import android.content.Intent;

/**
 * What a host (BaseInterface) knows of the page it is showing.
 */
public interface BaseFragmentListener {
	public void refreshUI(Intent intent);
	public String setParentTitle();
}
