package com.prilabex;

/**
 * A failed request, carrying the message to show.
 */
public class MAppException extends Exception {
	public MAppException(String message) {
		super(message);
	}
}
