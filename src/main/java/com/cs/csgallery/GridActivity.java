/*
 * Shows the entries of one folder, passed in the PATH extra, as a grid of thumbnails under a smart
 * banner ad. onCreate builds the views and the banner, then asks for storage write permission, and
 * only onGranted fills the grid and wires taps. A tap opens SingleImageActivity with the same
 * folder and the tapped position. onRestart sets a fresh adapter, so the grid shows the folder as
 * it is now, for example after a file was deleted in the pager.
 */
package com.cs.csgallery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.ads.AdRequests;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.cs.log.ExceptionLogger;
import com.cs.tools.PermissionHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

public class GridActivity extends Activity implements PermissionHelper.PermissionCallback
{
	protected AbsListView gridView;
	private LinearLayout adContainer;
	private AdView adView;
	private ImageView backButton;
	/**
	 * Replaced by the PATH extra in onCreate before the permission request that leads to the first
	 * listing.
	 */
	private String imagePath = "";

	public static ArrayList<String> listImages(String path) {
		return listImagePaths(path);
	}

	public static ArrayList<String> listImagePaths(String path) {
		ArrayList<String> images = new ArrayList<String>();
		File[] listFile;
		File dir = new File(path);
		listFile = dir.listFiles();
		// listFiles returns null when the path is missing or is not a directory, and that case
		// yields an empty list rather than an exception.
		if(listFile != null){
			for (int i = 0; i < listFile.length; i++) {
				images.add("file://" + listFile[i].getAbsolutePath());
			}
		}

		return images;
	}

	/**
	 * The grid is filled only here, so it stays empty until PermissionHelper calls back.
	 */
	@Override
	public void onGranted() {
		((GridView) gridView).setAdapter(new ImageAdapter(this, listImages(imagePath)));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A grid position equals an index into the same folder listing, which
				// SingleImageActivity builds again from the PATH extra.
				openImage(position);
			}
		});
	}

	/**
	 * Opens an image in SingleImageActivity
	 */
	protected void openImage(int position) {
		Intent i = new Intent(this, SingleImageActivity.class);
		i.putExtra("com.cs.csgallery.PATH", imagePath);
		i.putExtra("com.cs.csgallery.INDEX", 0);
		// POSITION picks the starting page in the pager, and PATH lets the pager list the folder
		// again.
		i.putExtra("com.cs.csgallery.POSITION", position);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutIds.grid_activity);

		gridView = (GridView) findViewById(AppResources.ViewIds.grid);
		gridView.setTranscriptMode(GridView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

		adContainer = (LinearLayout) findViewById(AppResources.ViewIds.adLayout);

		backButton = (ImageView) findViewById(AppResources.ViewIds.image_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// A banner failure is logged and swallowed so the grid still opens without an ad.
		try {
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			// The ad unit comes from the BANNER extra of the intent that started this screen.
			adView.setAdUnitId(getIntent().getStringExtra("com.cs.csgallery.BANNER"));
			adContainer.addView(adView);
			adView.loadAd(AdRequests.newRequest(this));
		} 
		catch(Exception ex) {
			ExceptionLogger.getInstance().logException(this, ex, false);
		}
		
		imagePath = getIntent().getStringExtra("com.cs.csgallery.PATH");
		
		Answers.getInstance().logContentView(new ContentViewEvent()
	            .putContentName("GridActivity")
	            .putContentType("Activity")
	            .putContentId("GridActivity"));
		
		// 11344 is the request code handed to the helper, and this activity is its callback.
		PermissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 11344, this);
	}

	@Override
	public void onRestart(){
		super.onRestart();
		((GridView) gridView).setAdapter(new ImageAdapter(this, listImages(imagePath)));
	}

	/**
	 * Releases the banner, so it stops loading and lets the finished screen go.
	 */
	@Override
	protected void onDestroy() {
		if(adView != null) adView.destroy();
		super.onDestroy();
	}

	/**
	 * Cached child views of a grid cell, kept in the cell's tag so a recycled cell skips
	 * findViewById.
	 */
	static class ViewHolder {
		ImageView imageView;
		ProgressBar progressBar;
	}

	public static class ImageAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private String[] paths;
		private DisplayImageOptions options;

		ImageAdapter(Context context, ArrayList<String> paths) {
			inflater = LayoutInflater.from(context);
			// Copied to an array once, so later changes to the folder appear only when a new
			// adapter is set.
			this.paths = paths.toArray(new String[paths.size()]);

			// Display options for the grid thumbnails
			options = new DisplayImageOptions.Builder().showImageOnLoading(AppResources.DrawableIds.ic_stub)
					.showImageForEmptyUri(AppResources.DrawableIds.ic_empty)
					.showImageOnFail(AppResources.DrawableIds.ic_error)
					.cacheInMemory(false).cacheOnDisk(false).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			return paths.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// New cells are inflated and given a holder, and recycled cells reuse the holder
			// stored in their tag.
			if (convertView == null) {
				convertView = inflater.inflate(AppResources.LayoutIds.item_grid, parent, false);
				holder = new ViewHolder();
				assert convertView != null;
				holder.imageView = (ImageView) convertView.findViewById(AppResources.ViewIds.image);
				holder.progressBar = (ProgressBar) convertView.findViewById(AppResources.ViewIds.progress);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ImageLoader.getInstance().displayImage(paths[position], holder.imageView, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					holder.progressBar.setProgress(0);
					holder.progressBar.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					holder.progressBar.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					holder.progressBar.setVisibility(View.GONE);
				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {
					// Progress is a percentage: current 512 of total 2048 gives Math.round(25.0f),
					// which is 25.
					holder.progressBar.setProgress(Math.round(100.0f * current / total));
				}
			});

			return convertView;
		}
	}
}
