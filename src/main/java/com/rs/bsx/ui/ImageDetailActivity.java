/*
 * Shows one image by appending the imageUrl extra to Constant.URL_IMAGE and loading it
 * asynchronously into image_detail through MyXbitmap.
 */
package com.rs.bsx.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.aldedex.zsbz.dyxw.R;
import com.rs.bsx.net.MyXbitmap;
import com.rs.bsx.util.Constant;

public class ImageDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail);
		MyXbitmap.getInstance(this).display((ImageView) findViewById(R.id.image_detail),
				Constant.URL_IMAGE + getIntent().getStringExtra("imageUrl"));
	}
}
