package com.prilabex;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Listener that NetImageView and AdImageView take with an image address and hand to Universal
 * Image Loader, which tells it when the load starts, completes, fails or is cancelled.
 */
public interface OnNetImageLoadListener extends ImageLoadingListener {
}
