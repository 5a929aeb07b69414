package com.prilabex;

/**
 * Listener kept by NetImageView and AdImageView with an image address; they call nothing on it.
 */
public interface OnNetImageLoadListener {
}
