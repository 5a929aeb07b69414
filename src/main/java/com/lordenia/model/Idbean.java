/*
 * Exposes cardtypename through a getter only; this class never assigns it.
 */
package com.lordenia.model;

/**
 * An identity card type.
 */
public class Idbean {
	private String cardtypename;

	public String getCardtypename() {
		return cardtypename;
	}
}
