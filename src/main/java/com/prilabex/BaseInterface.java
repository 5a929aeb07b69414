package com.prilabex;

/**
 * A screen hosting BaseFragment pages, told which page is the current one.
 */
public interface BaseInterface {
	public void setBaseFragmentListener(BaseFragmentListener baseFragmentListener);
}
