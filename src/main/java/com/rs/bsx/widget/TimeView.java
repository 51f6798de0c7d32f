/*
 * A TextView that shows the state of a time-limited activity: not yet started, a live countdown to
 * its end, or ended. setTime must be called with two "yyyy-MM-dd HH:mm:ss" strings before show(),
 * which parses them, cancels any earlier timer and picks a state from the current clock. In the
 * running state a CountDownTimer ticks once a second and rewrites the text. Pause and Resume only
 * toggle whether ticks update the text; the timer keeps running. isOver and isStarted expose the
 * state reached.
 */
package com.rs.bsx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aldedex.zsbz.dyxw.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeView extends TextView {

	private boolean isDisplay = true;
	private boolean isOver = false;
	private boolean isStarted = false;
	private Date end;
	private Date start;
	private String startTime, endTime;
	private CountDownTimer timer;

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeView(Context context) {
		this(context, null);
	}

	public void setTime(String startTime, String endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public boolean isOver() {
		return isOver;
	}

	public boolean isStarted() {
		return isStarted;
	}

	@SuppressLint("SimpleDateFormat")
	public void show() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// If either time string fails to parse, the exception is swallowed and the view keeps its
		// previous text and colour.
		try {
			end = df.parse(endTime);
			start = df.parse(startTime);
			// Cancelling first means a repeated show() leaves only one timer writing the text, not
			// two.
			if (timer != null) {
				timer.cancel();
			}
			long end_diff = end.getTime() - System.currentTimeMillis(); // 活动结束
			long start_diff = start.getTime() - System.currentTimeMillis(); // 活动开始
			if (end_diff < 0) {
				setText("活动已结束");
				setTextColor(getResources()
						.getColor(R.color.pro_huodong_finish));
				isOver = true;
			} else if (start_diff > 0) {
				setText("活动即将开始");
				setTextColor(getResources().getColor(R.color.pro_huodong_before));
			} else {
				isStarted = true;
				timer = new CountDownTimer(end_diff, 1000) {
					public void onTick(long millisUntilFinished) {
						if (isDisplay && isStarted && !isOver) {
							long diff = end.getTime() - System.currentTimeMillis();// 毫秒
																					// 时间差
							long days = diff / (1000 * 60 * 60 * 24);
							// Worked example: diff = 90,061,000 ms gives days 1, hours 1, minutes
							// 1, second 1, shown as "1天1小时1分1秒".
							long hours = (diff - days * (1000 * 60 * 60 * 24))
									/ (1000 * 60 * 60);
							long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
									* (1000 * 60 * 60))
									/ (1000 * 60);
							long second = (diff - days * (1000 * 60 * 60 * 24)
									- hours * (1000 * 60 * 60) - minutes
									* (1000 * 60))
									/ 1000;
							if (days < 1 && hours > 0) {
								setText(hours + "小时" + minutes + "分" + second
										+ "秒");
							} else if (days < 1 && hours < 1) {
								setText(minutes + "分" + second + "秒");
							} else {
								setText(days + "天" + hours + "小时" + minutes
										+ "分" + second + "秒");
							}
							setTextColor(getResources().getColor(
									R.color.pro_huodong_ing));
						}
					}

					public void onFinish() {
						setText("活动已结束");
						setTextColor(getResources().getColor(
								R.color.pro_huodong_finish)); // 活动时间结束后更改颜色
						isOver = true;
					}
				}.start();
			}
		} catch (ParseException e) {
		}
	}

	protected void Resume() {
		isDisplay = true;
	}

	protected void Pause() {
		isDisplay = false;
	}
}
