/*
 * Gives activities a short toast helper, lookup of the main_title view, and UTF-8 text storage in
 * the app's private files directory. initRight must run after setContentView, since it searches
 * the current layout.
 */
package com.rs.bsx.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.aldedex.zsbz.dyxw.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BaseActivity extends Activity {
	protected TextView mainTitle;
	protected ProgressDialog progressDialog;

	protected void init() {
	}

	protected void initRight() {
		mainTitle = (TextView) findViewById(R.id.main_title);
	}

	public void show(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void writeFile(String name, String text) {
		try {
			// MODE_PRIVATE replaces any earlier content, so each call rewrites the whole file.
			FileOutputStream out = openFileOutput(name, MODE_PRIVATE);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String readFile(String name) {
		try {
			FileInputStream in = openFileInput(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			// Decoding only after all chunks are gathered keeps multi-byte UTF-8 characters that
			// straddle a 1024-byte boundary intact.
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			// A missing or unreadable file gives null, so callers must check for it.
			return null;
		}
	}
}
