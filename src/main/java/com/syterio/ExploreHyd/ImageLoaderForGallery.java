/*
 * Adds nothing to ImageLoader: the constructor only passes the context on, so loading behaves
 * identically.
 */
package com.syterio.ExploreHyd;

import android.content.Context;

/**
 * The loader of the details and gallery screens; it loads as ImageLoader does.
 */
public class ImageLoaderForGallery extends ImageLoader {

	public ImageLoaderForGallery(Context context) {
		super(context);
	}
}
