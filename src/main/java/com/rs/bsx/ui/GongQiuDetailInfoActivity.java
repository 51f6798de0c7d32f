/*
 * Shows the detail of one supply-and-demand entry, picked by the "aid" intent extra. AsyncData
 * either reads a saved response file or fetches JSON from the server and saves it; either way
 * initData parses it into an Articleii and fills the views. Tapping the title fetches again and
 * overwrites the same file. init must set id and bind the views before AsyncData runs, because the
 * saved-file branch calls initData right away.
 */
package com.rs.bsx.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rs.bsx.entity.Articleii;
import com.rs.bsx.net.MyAsyncHttp;
import com.rs.bsx.net.MyGson;
import com.rs.bsx.net.MyXbitmap;
import com.rs.bsx.util.MyUtil;
import com.aldedex.zsbz.dyxw.R;

public class GongQiuDetailInfoActivity extends BaseActivity{
	private static final String TAG = "GongQiuDetailInfoActivity";
	/**
	 * Defaults to 0 when the extra is absent. It builds both the request URL and the file name
	 * "<id>_gongqiu", so the refresh and the first load share one file.
	 */
	private int id;
	private TextView title;
	private TextView description;
	private TextView author;
	private TextView time;
	private ImageView image;
	private TextView lx;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gongqiu_detail);
		
		init();
	}
	
	@Override
	protected void init(){
		initRight();
		mainTitle.setText("供求详情");
		mainTitle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Disabled so repeated taps do not start parallel requests. onSuccess and
				// onFailure re-enable it.
				mainTitle.setEnabled(false);
				mainTitle.setText("刷新中...");
				MyAsyncHttp.get("http://www.news-backend.example/app0505dyxw/index.php?s=/java/javaNewsViewForActivity/aid/" + id,
						null, new AsyncHttpResponseHandler() {
							@Override
							public void onFailure(Throwable error, String content) {
								Log.i(TAG, "onFailure");
								mainTitle.setEnabled(true);
								mainTitle.setText("供求详情");
								show("获取失败，请查看网络是否连接好？");
							}

							@Override
							public void onSuccess(String response) {
								mainTitle.setEnabled(true);
								mainTitle.setText("供求详情");
								show("刷新成功！");
								initData(response);
								// Overwrites the file AsyncData reads, so a later visit within the
								// freshness window shows this refreshed response.
								writeFile(id+"_gongqiu",response);
							}
						});
			}
		});
		
		// Read before AsyncData, which needs it for the URL and the file name. The title listener
		// above reads id only when tapped, so setting it afterwards is fine.
		id = getIntent().getIntExtra("aid", 0);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中……");
		progressDialog.show();
		// Must come before AsyncData, since the saved-file branch fills these views at once.
		initView();
		AsyncData();
	}
	private void initView(){
		title = (TextView) findViewById(R.id.pro_info_title);
		lx = (TextView) findViewById(R.id.pro_info_lx);
		description = (TextView) findViewById(R.id.pro_info_description);
		time = (TextView) findViewById(R.id.pro_info_time);
		author = (TextView) findViewById(R.id.pro_info_author);
		image = (ImageView) findViewById(R.id.pro_info_image);
	}
	
	private void AsyncData() {
		// When isFileFresh returns true for the 24 argument, the saved response is shown and no
		// request is made.
		if(MyUtil.isFileFresh(getFileStreamPath(id+"_gongqiu"),24)){
			// This branch starts no request, so no callback would close the dialog; it is
			// dismissed here.
			progressDialog.dismiss();
			initData(readFile(id+"_gongqiu"));
		}else{
			MyAsyncHttp.get("http://www.news-backend.example/app0505dyxw/index.php?s=/java/javaNewsViewForActivity/aid/" + id,
					null, new AsyncHttpResponseHandler() {
						@Override
						public void onFailure(Throwable error, String content) {
							Log.i(TAG, "onFailure");
							progressDialog.dismiss();
							show("获取失败，请查看网络是否连接好？");
						}

						@Override
						public void onSuccess(String response) {
							Log.i(TAG, response);
							progressDialog.dismiss();
							initData(response);
							// Runs after initData, so if parsing throws, the response is not
							// saved.
							writeFile(id+"_gongqiu",response);
						}
					});
		}
	}
	private void initData(String response){
		final Articleii article = MyGson.getInstance().fromJson(response, Articleii.class);
		title.setText(article.getTitle());
		time.setText(article.getAddtime());
		// The copyfrom value is shown in the lx view.
		lx.setText(article.getCopyfrom());
		author.setText(article.getAuthor());
		description.setText(article.getDescription());
		// A null, empty or blank image name hides the view; for example, "  " trims to "" and the
		// view is set to GONE.
		if(article.getImgurl() != null && !article.getImgurl().trim().equals("")){
			MyXbitmap.getInstance(GongQiuDetailInfoActivity.this).display(image, "http://www.news-backend.example/app0505dyxw/public/images/" + article.getImgurl());
			image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(GongQiuDetailInfoActivity.this,ImageDetailActivity.class);
					// Passes only the stored name, not the full URL built above.
					intent.putExtra("imageUrl", article.getImgurl());
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
		}else{
			image.setVisibility(View.GONE);
		}
	}
}
