/*
 * Wraps the process-wide Universal Image Loader. Each instance makes sure the shared loader is
 * initialised and keeps its own display options. DisplayImage hands every URL and view to that
 * shared loader together with those options.
 */
package com.syterio.ExploreHyd;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads the picture at a URL into an ImageView through the Universal Image Loader. The loading
 * drawable shows while it loads, and stays when the URL is empty or the picture can't be had.
 */
public class ImageLoader {

	/**
	 * Built once in the constructor and reused by every DisplayImage call, so each picture is
	 * cached both in memory and on disc.
	 */
	DisplayImageOptions options;

	public ImageLoader(Context context) {
		com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// Only the first instance initialises the shared loader; later ones reuse its
		// configuration until it is destroyed.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.loading)
		.showImageForEmptyUri(R.drawable.loading)
		.showImageOnFail(R.drawable.loading)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
	}

	public void DisplayImage(String url, ImageView imageView) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
