/*
 * Reacts to a downloader's notifications: once the download reports COMPLETED, it loads the bitmap
 * under the key built from the URL, posts it to ImageLoader's handler for the ImageView, and
 * caches it under the URL.
 */
package com.baidu.mobads.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;

import java.util.Observable;
import java.util.Observer;

class ImageDownloadObserver implements Observer {

	final ImageLoader loader;

	final String url;
	final ImageView imageView;

	ImageDownloadObserver(ImageLoader loader, String url, ImageView imageView) {
		super();
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public void update(Observable observable, Object data) {
		// Any other Observable type throws ClassCastException here.
		IOAdDownloader downloader = (IOAdDownloader) observable;
		if (downloader.getState() == IOAdDownloader.DownloadStatus.COMPLETED) {
			Bitmap bitmap = loader.loadBitmap(ImageLoader.buildKey(url),
					imageView, false);
			// A null bitmap is neither shown nor cached.
			if (bitmap != null) {
				// show the bitmap on the handler's thread, then cache it
				ImageLoader.handler.post(new BitmapSetTask(this, bitmap));
				loader.cacheBitmap(url, bitmap);
			}
		}
	}
}
