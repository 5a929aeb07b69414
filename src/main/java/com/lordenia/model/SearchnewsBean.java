/*
 * One String field with a getter; this class never assigns it.
 */
package com.lordenia.model;

/**
 * A platform notice; only its title is shown.
 */
public class SearchnewsBean {
	private String title;

	public String getTitle() {
		return title;
	}
}
