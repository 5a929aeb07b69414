package com.lordenia.utils;

/**
 * The answer of a two-button dialog.
 */
public interface MDialogListener {
	public void onYes();
	public void onNO();
}
