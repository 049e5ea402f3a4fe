package com.cs.csgallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

public class SingleImageActivity extends Activity
{
	/**
	 * Static so the static adapter can read it, and each onCreate replaces it with the latest
	 * listing.
	 */
	static String[] imagePaths;
	private ArrayList<String> paths;

	/**
	 * Shares the image or video at the given URL
	 */
	private void shareMedia(String url){
		Uri imageUri = Uri.parse(url);

		imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imageUri.getPath()));

		Intent share = null;
		String title = "";

		if(url.endsWith("jpg") || url.endsWith("png")){
			share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_STREAM, imageUri);
			title = "Share Image";
		}
		else{
			share = new Intent(Intent.ACTION_SEND);
			share.setType("video/*");
			share.putExtra(Intent.EXTRA_STREAM, imageUri);
			title = "Share Video";
		}

		startActivity(Intent.createChooser(share, title));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutIds.pager_activity);

		paths = GridActivity.listImages(getIntent().getStringExtra("com.cs.csgallery.PATH"));
		imagePaths = paths.toArray(new String[paths.size()]);

		final ViewPager pager = (ViewPager) findViewById(AppResources.ViewIds.pager);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this);

		ImageView btnShare = (ImageView) findViewById(AppResources.ViewIds.btnShare);
		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getCurrentItem indexes imagePaths directly, since pages follow that array's
				// order.
				Integer pos = pager.getCurrentItem();
				shareMedia(imagePaths[pos]);
			}
		});

		ImageView btnDelete = (ImageView) findViewById(AppResources.ViewIds.btnDelete);
		btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception in this handler is swallowed, and the screen stays open.
				try {
					Integer pos = pager.getCurrentItem();
					Uri uri = Uri.parse(imagePaths[pos]);
					File fdelete = new File(uri.getPath());
					if (fdelete.delete()) {
						// The scan broadcast lets the media store notice the file is gone, and
						// going back lets the grid list the folder again in its onRestart.
						SingleImageActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fdelete)));
						Toast.makeText(SingleImageActivity.this, "The file have been deleted : " + imagePaths[pos], Toast.LENGTH_SHORT).show();
						onBackPressed();
					}
					else{
						Toast.makeText(SingleImageActivity.this, "Error deleting file: " + imagePaths[pos], Toast.LENGTH_SHORT).show();
					}
				}
				catch (Exception ex){}
			}
		});

		Answers.getInstance().logContentView(new ContentViewEvent()
				.putContentName("SingleImageActivity")
				.putContentType("Activity")
				.putContentId("0005"));

		pager.setAdapter(adapter);
		// Falls back to the first page when the intent has no POSITION extra.
		pager.setCurrentItem(getIntent().getIntExtra("com.cs.csgallery.POSITION", 0));
	}

	/**
	 * Builds one page per path with ImageLoader and uses the page view itself as the page's key
	 * object.
	 */
	private static class ImagePagerAdapter extends PagerAdapter
	{
		private LayoutInflater inflater;
		private DisplayImageOptions options;

		ImagePagerAdapter(Context context) {
			inflater = LayoutInflater.from(context);

			// Display options for the full-size pages, with a 300 ms displayer
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(AppResources.DrawableIds.ic_empty)
					.showImageOnFail(AppResources.DrawableIds.ic_error)
					.resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(300)).build();
		}

		@Override
		public int getCount() {
			// Reads the static array, so the count matches the listing made in the latest
			// onCreate.
			return imagePaths.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			View imageLayout = inflater.inflate(AppResources.LayoutIds.item_pager, container, false);
			assert imageLayout != null;
			final ImageView imageView = (ImageView) imageLayout.findViewById(AppResources.ViewIds.image);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(AppResources.ViewIds.loading);

			ImageLoader.getInstance().displayImage(imagePaths[position], imageView, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					spinner.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					String message = null;
					// Each known failure type maps to a short message that is shown as a toast
					// before the spinner is hidden.
					switch (failReason.getType()) {
						case IO_ERROR:
							message = "Input/Output error";
							break;
						case DECODING_ERROR:
							message = "Image can't be decoded";
							break;
						case NETWORK_DENIED:
							message = "Downloads are denied";
							break;
						case OUT_OF_MEMORY:
							message = "Out Of Memory error";
							break;
						case UNKNOWN:
							message = "Unknown error";
							break;
					}
					Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();

					spinner.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					spinner.setVisibility(View.GONE);
				}
			});

			// Inserted at index 0; pages are later found through the identity check in
			// isViewFromObject(View, Object).
			container.addView(imageLayout, 0);
			// destroyItem later receives this same view and removes it from the container.
			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		/**
		 * Pager state is neither restored nor saved, since saveState returns null.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}
}
