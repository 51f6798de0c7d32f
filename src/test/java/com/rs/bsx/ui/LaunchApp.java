/*
 * Builds GongQiuDetailInfoActivity from the app's launcher intent, using the aid system property.
 * It waits until the title fills or a toast appears, then prints title, description and latest
 * toast.
 */
package com.rs.bsx.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.aldedex.zsbz.dyxw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the launcher activity and prints its screen (see the README). */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.aldedex.zsbz.dyxw");
		// Integer.getInteger gives 0 when aid is unset or not a number.
		Activity activity = Robolectric.buildActivity(GongQiuDetailInfoActivity.class, intent.putExtra("aid", Integer.getInteger("aid", 0))).setup().get();
		TextView title = (TextView) activity.findViewById(R.id.pro_info_title);
		// Either outcome ends the wait; if neither happens within about 10 seconds, waitFor's
		// assertion fails.
		GongQiuDetailInfoActivityTest.waitFor(() -> title.length() > 0 || ShadowToast.getTextOfLatestToast() != null);
		System.out.println(title.getText() + "\n" + ((TextView) activity.findViewById(R.id.pro_info_description)).getText()
				+ "\n" + ShadowToast.getTextOfLatestToast());
	}
}
