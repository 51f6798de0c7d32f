/*
 * Runs GongQiuDetailInfoActivity in Robolectric against a local NewsBackend HTTP server. The app
 * reaches that server because the test points http.proxyHost and http.proxyPort at it, and
 * MyAsyncHttp routes through the system proxy. Each test writes item 42's JSON into a temporary
 * folder and opens the activity with aid 42. It then polls the main looper until the screen
 * changes, because responses arrive from real background threads. The tests cover the 42_gongqiu
 * cache file, 24-hour reuse, refreshing by tapping main_title, failure toasts and image display.
 */
package com.rs.bsx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldedex.zsbz.dyxw.R;
import com.sun.net.httpserver.HttpServer;

import backend.NewsBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GongQiuDetailInfoActivityTest {
	/**
	 * The toast expected whenever a fetch fails.
	 */
	private static final String FAILED = "获取失败，请查看网络是否连接好？";

	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private HttpServer backend;

	@Before
	public void startBackend() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress for the
		// proxy settings.
		backend = NewsBackend.start(0, data.getRoot().toPath());
		// SystemDefaultRoutePlanner asks the default ProxySelector on every request, so these
		// properties reach the static client even though it was built earlier.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + backend.getAddress().getPort());
	}

	@After
	public void stopBackend() {
		backend.stop(0);
	}

	@Test
	public void firstOpenShowsItemAndSavesIt() throws Exception {
		item("出售钢材", "");
		Activity activity = openAndWait("出售钢材");
		assertEquals("2026-12-01", text(activity, R.id.pro_info_time));
		assertEquals("供应", text(activity, R.id.pro_info_lx));
		assertEquals("张三", text(activity, R.id.pro_info_author));
		assertEquals("说明", text(activity, R.id.pro_info_description));
		// The loading dialog must be dismissed once the item has been shown.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(saved().contains("出售钢材"));
	}

	@Test
	public void savedResponseIsShownFor24HoursThenFetchedAgain() throws Exception {
		item("新", "");
		File file = RuntimeEnvironment.getApplication().getFileStreamPath("42_gongqiu");
		// A fresh cache holding 旧 while the server serves 新 proves the activity shows the saved
		// copy without a request, since no wait follows open().
		Files.write(file.toPath(), json("旧", "").getBytes("UTF-8"));
		assertEquals("旧", text(open(), R.id.pro_info_title));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// 25 hours is beyond the 24-hour limit, so the next open must fetch 新 and overwrite the
		// cache.
		file.setLastModified(System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
		openAndWait("新");
		assertTrue(saved().contains("新"));
	}

	@Test
	public void tapOnTitleRefreshesAndGivesTitleBackOnFailure() throws Exception {
		item("旧", "");
		Activity activity = openAndWait("旧");
		// The server content is changed after the first load so the refresh is observable.
		item("新", "");
		TextView mainTitle = (TextView) activity.findViewById(R.id.main_title);
		mainTitle.performClick();
		// The title stays disabled while a refresh is in flight, which blocks repeated taps.
		assertFalse(mainTitle.isEnabled());
		waitFor(() -> "刷新成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("新", text(activity, R.id.pro_info_title));
		assertTrue(saved().contains("新") && mainTitle.isEnabled());

		// Without 42.json the backend answers 404, driving the refresh down its failure path.
		new File(data.getRoot(), "42.json").delete();
		mainTitle.performClick();
		waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(mainTitle.isEnabled());
		// After a failure, the title must read 供求详情 and be clickable again.
		assertEquals("供求详情", mainTitle.getText().toString());
	}

	@Test
	public void unknownItemShowsFailureWithoutDialog() throws Exception {
		// No 42.json exists, so the very first load gets a 404.
		open();
		waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void itemImageIsShownAndTapOpensViewer() throws Exception {
		new File(data.getRoot(), "images").mkdir();
		// The .png name makes the server send image/png, which passes MyXbitmap's image/.* filter.
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", new File(data.getRoot(), "images/a.png"));
		item("图", "a.png");
		ImageView image = (ImageView) openAndWait("图").findViewById(R.id.pro_info_image);
		waitFor(() -> image.getDrawable() != null);

		image.performClick();
		// Robolectric only records the started intent, so the viewer is built from it by hand.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ImageDetailActivity.class.getName(), next.getComponent().getClassName());
		Activity viewer = Robolectric.buildActivity(ImageDetailActivity.class, next).setup().get();
		ImageView full = (ImageView) viewer.findViewById(R.id.image_detail);
		waitFor(() -> full.getDrawable() != null);
	}

	@Test
	public void blankImageIsHiddenAndNotClickable() throws Exception {
		// A title of " " must count as no image, not as an image path.
		item("无图", " ");
		ImageView image = (ImageView) openAndWait("无图").findViewById(R.id.pro_info_image);
		assertEquals(View.GONE, image.getVisibility());
		assertFalse(image.hasOnClickListeners());
	}

	private static String json(String title, String imgurl) {
		// The JSON is built by plain concatenation, so title and imgurl must not contain quotes or
		// backslashes.
		return "{\"title\":\"" + title + "\",\"addtime\":\"2026-12-01\",\"copyfrom\":\"供应\","
				+ "\"author\":\"张三\",\"description\":\"说明\",\"imgurl\":\"" + imgurl + "\"}";
	}

	private void item(String title, String imgurl) throws Exception {
		Files.write(new File(data.getRoot(), "42.json").toPath(), json(title, imgurl).getBytes("UTF-8"));
	}

	private static String saved() throws Exception {
		// The activity caches the response in its files directory under the name <aid>_gongqiu,
		// here 42_gongqiu.
		return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("42_gongqiu").toPath()), "UTF-8");
	}

	private static Activity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GongQiuDetailInfoActivity.class);
		return Robolectric.buildActivity(GongQiuDetailInfoActivity.class, intent.putExtra("aid", 42)).setup().get();
	}

	private static Activity openAndWait(String title) throws Exception {
		Activity activity = open();
		waitFor(() -> text(activity, R.id.pro_info_title).equals(title));
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * This is package-private so LaunchApp can reuse it. It makes up to 500 rounds of 20 ms, about
	 * 10 seconds. Sleeping lets the HTTP threads progress, and idle runs whatever they posted to
	 * the main thread. The final assert fails the test if the condition never held.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
