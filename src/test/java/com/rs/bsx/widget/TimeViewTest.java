/*
 * Tests TimeView's countdown using start and end times written relative to now as yyyy-MM-dd
 * HH:mm:ss. They cover the ended, upcoming and running states, the text color and isOver value
 * each state sets, and that text in another format is left alone. They also check that a running
 * countdown turns into the ended state once the main looper's clock passes the end.
 */
package com.rs.bsx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldedex.zsbz.dyxw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeViewTest {
	/**
	 * The offsets are in milliseconds, matching System.currentTimeMillis.
	 */
	private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

	@Test
	public void passedEndShowsEnded() {
		TimeView view = show(-2 * DAY, -DAY);
		assertEquals("活动已结束", view.getText().toString());
		assertColor(R.color.pro_huodong_finish, view);
		assertTrue(view.isOver());
	}

	@Test
	public void startAheadShowsUpcoming() {
		TimeView view = show(HOUR, DAY);
		assertEquals("活动即将开始", view.getText().toString());
		assertColor(R.color.pro_huodong_before, view);
		assertFalse(view.isOver());
	}

	@Test
	public void runningWindowCountsDownThenEnds() {
		// Each offset carries 30 extra seconds, so the few milliseconds between reading now and
		// show() cannot drop the 1分 part. DAY+HOUR+MINUTE+30000 reads about 1天1小时1分29秒, and \d+
		// absorbs the exact seconds.
		TimeView days = show(-HOUR, DAY + HOUR + MINUTE + 30000);
		TimeView hours = show(-HOUR, HOUR + MINUTE + 30000);
		TimeView minutes = show(-HOUR, MINUTE + 30000);
		assertTrue(days.getText().toString().matches("1天1小时1分\\d+秒"));
		assertTrue(hours.getText().toString().matches("1小时1分\\d+秒"));
		assertTrue(minutes.getText().toString().matches("1分\\d+秒"));
		assertColor(R.color.pro_huodong_ing, minutes);

		// About 90 seconds remain, so advancing the looper clock 2 minutes lets TimeView's posted
		// ticks run past the end time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertEquals("活动已结束", minutes.getText().toString());
		assertColor(R.color.pro_huodong_finish, minutes);
		assertTrue(minutes.isOver());
	}

	@Test
	public void otherFormatLeavesText() {
		TimeView view = new TimeView(RuntimeEnvironment.getApplication());
		view.setText("原文");
		// Slash-separated dates don't fit the dash format, so show must leave the existing text.
		view.setTime("2026/12/01 10:00", "2026/12/31 10:00");
		view.show();
		assertEquals("原文", view.getText().toString());
	}

	private static TimeView show(long start, long end) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		TimeView view = new TimeView(RuntimeEnvironment.getApplication());
		view.setTime(format.format(new Date(now + start)), format.format(new Date(now + end)));
		view.show();
		// idle runs any update TimeView posted to the main looper before the test reads the text.
		shadowOf(Looper.getMainLooper()).idle();
		return view;
	}

	private static void assertColor(int color, TimeView view) {
		// Compares the resource's color value with the text color currently set.
		assertEquals(view.getResources().getColor(color), view.getCurrentTextColor());
	}
}
