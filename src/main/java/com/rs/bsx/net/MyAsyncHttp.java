/*
 * Sends GET requests through one shared loopj client that routes over the JVM's system proxy
 * settings. Each get call records the request handle with its handler in running. After every
 * worker task, the pool posts a sweep to the main thread that removes finished handles. Handlers
 * therefore stay strongly reachable from request start until their result has been delivered.
 */
package com.rs.bsx.net;

import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyAsyncHttp {
	private static final AsyncHttpClient client = new AsyncHttpClient();
	private static final Handler main = new Handler(Looper.getMainLooper());
	/** loopj 只以弱引用持有回调：消息处理完之前在此持有，以免回调被回收 */
	private static final Map<RequestHandle, AsyncHttpResponseHandler> running = new ConcurrentHashMap<>();

	static {
		// 走系统代理（http.proxyHost / http.proxyPort）
		((DefaultHttpClient) client.getHttpClient()).setRoutePlanner(new SystemDefaultRoutePlanner(null));
		// Core size 0 with a SynchronousQueue hands each request straight to an idle thread or a
		// new one; idle threads exit after 60 seconds. Posting the sweep to the main looper queues
		// it behind any result messages the finished task already posted there, so a main-looper
		// handler is dropped only after its callback ran.
		client.setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()) {
			@Override
			protected void afterExecute(Runnable r, Throwable t) {
				main.post(new Runnable() {
					@Override
					public void run() {
						// ConcurrentHashMap's key set allows removal while iterating, without
						// ConcurrentModificationException.
						for (RequestHandle request : running.keySet()) {
							if (request.isFinished()) {
								running.remove(request);
							}
						}
					}
				});
			}
		});
	}

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		running.put(client.get(url, params, handler), handler);
	}
}
