/*
 * Fetches an image URL through MyAsyncHttp and sets the decoded bytes as the ImageView's bitmap,
 * using one lazily created shared instance.
 */
package com.rs.bsx.net;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.loopj.android.http.BinaryHttpResponseHandler;

public class MyXbitmap {
	private static MyXbitmap instance;

	public static synchronized MyXbitmap getInstance(Context context) {
		if (instance == null) {
			instance = new MyXbitmap();
		}
		return instance;
	}

	public void display(final ImageView view, String url) {
		// Responses whose Content-Type doesn't match image/.* fail instead; with no failure
		// override, the view keeps its old image.
		MyAsyncHttp.get(url, null, new BinaryHttpResponseHandler(new String[] { "image/.*" }) {
			@Override
			public void onSuccess(byte[] data) {
				view.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
			}
		});
	}
}
