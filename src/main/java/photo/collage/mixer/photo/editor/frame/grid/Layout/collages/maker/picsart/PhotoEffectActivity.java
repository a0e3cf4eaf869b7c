/*
 * Lets the user apply an image effect to a photo whose path arrives in the "inputpath" extra. The
 * photo is decoded at screen size for a full-size EffectRenderer, and a scrolling strip gets one
 * square button per FilterCatalog filter. Each button shows a preview rendered from a 100x100
 * thumbnail by a second renderer, whose worker thread takes tasks from a shared queue. Building
 * the strip ends by applying the first filter in the background; Done saves the shown result
 * through CropSaveTask, and onImageSaved returns a path to the caller.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.collage.activity.CollageActivity;
import app.collage.ui.listeners.BitmapLoader;
import imaging.effects.core.EffectRenderer;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.FilterCatalog.FilterKind;
import app.collage.task.CropSaveTask;

import app.text.editor.StickerConfig;

import com.telvivo.maker.FittedBitmapView;
import com.telvivo.maker.LockableHorizontalScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhotoEffectActivity extends Activity implements LockableHorizontalScrollView.OnItemLockedListener, CollageActivity {

	public LockableHorizontalScrollView effectListView;
	public EffectRenderer effectProcessor = null;
	public FittedBitmapView effectView = null;
	/**
	 * Screen-sized decoded photo; both the full-size renderer and the preview thumbnail come from
	 * it.
	 */
	public Bitmap sourceBitmap = null;
	public String inputPath;
	/**
	 * Set by runEffect; onClickEffectDone saves only when it is true. Because setEffectView
	 * already runs filter 0, it is true from startup.
	 */
	public boolean effectApplied;
	public Point screenSize;

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.c953);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenSize = new Point(metrics.widthPixels, metrics.heightPixels);

		effectListView=findViewById(R.id.effectViewSub);
		effectListView.setOnItemLockedListener(this);

		effectView = findViewById(R.id.effectView);
		inputPath=this.getIntent().getStringExtra("inputpath");
		sourceBitmap=BitmapLoader.decodeSampledBitmap(this, screenSize.x, screenSize.y, true, null,inputPath);
		effectProcessor = new EffectRenderer(getApplicationContext(), 0, screenSize.x, screenSize.y, sourceBitmap);
		// The previews are rendered from this 100x100 center-cropped copy, not from the full
		// bitmap.
		Bitmap thumbnail = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
		setEffectView(thumbnail);



	}

	/**
	 * Hands the saved file path back to the caller as the "savepath" extra with RESULT_OK, then
	 * closes.
	 */
	@Override
	public void onImageSaved(String path)
	{
		Intent resultIntent=new Intent();
		resultIntent.putExtra("savepath",path);
		setResult(Activity.RESULT_OK, resultIntent);
		finish();
	}

	/**
	 * Rebuilds the filter strip: it clears the scroll view, adds one horizontal LinearLayout,
	 * inflates one item per filter, and finally applies filter 0 to the main image.
	 */
	private void setEffectView(Bitmap thumbnail) {
		List<Bitmap> filterImages = new ArrayList<>();

		for (String name : FilterCatalog.filterNames) {
		}

		EffectRenderer thumbnailRenderer = new EffectRenderer(getApplicationContext(), 0, 100, 100, thumbnail);
		FilterKind[] filters = FilterCatalog.filters;
		effectListView.selectedId = 0;
		effectListView.removeAllViews();
		LinearLayout container = new LinearLayout(effectListView.getContext());
		container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		container.setOrientation(LinearLayout.HORIZONTAL);
		effectListView.addView(container);
		// Items are square and a sixth of the screen width, e.g. a 1080 px wide screen gives 180
		// px items, so about six fit at once.
		int itemSize = screenSize.x / 6;
		// One button per effect; previews that are not cached yet are queued on the renderer's worker thread.
		for (int index = 0; index <= filters.length - 1; index++) {
			Context context = effectListView.getContext();
			Bitmap cachedBitmap = null;
			RelativeLayout item = (RelativeLayout) View.inflate(context, R.layout.c9517, null);
			item.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
			ImageButton button = (ImageButton) item.findViewById(R.id.imageView9);
			View progressBar = (ProgressBar) item.findViewById(R.id.progressBarLoading);
			// Button id is the loop index, matching the filter's position in
			// FilterCatalog.filters; the tag holds the filter itself.
			button.setId(index);
			button.setOnClickListener(effectListView.new ItemClickListener());
			button.setImageBitmap(thumbnail);
			button.setTag(filters[index]);
			FilterKind filter = filters[index];
			// A cached preview is reused only when the cache holds a live weak reference; a
			// collected bitmap makes get() return null.
			WeakReference<Bitmap> reference = thumbnailRenderer.cache.get(filter);
			if (reference != null) {
				cachedBitmap = reference.get();
			}
			// extractThumbnail returns null for a null source, so a missing or collected cache
			// entry takes the render branch below.
			Bitmap preview = ThumbnailUtils.extractThumbnail(cachedBitmap, 100, 100);
			if (preview == null) {
				if (progressBar != null) {
					// The spinner stays hidden when the cache still has an entry for this filter
					// even though its bitmap was collected; otherwise it is shown.
					if (reference != null && thumbnailRenderer.cache.containsKey(filter)) {
						progressBar.setVisibility(View.GONE);
					} else {
						progressBar.setVisibility(View.VISIBLE);
					}
				}
				// Drop tasks already queued for this button.
				EffectRenderer.TaskQueue queue = thumbnailRenderer.queue;
				// The index advances only when nothing was removed, since a removal shifts later
				// tasks down; any exception stops the scan.
				int position = 0;
				while (position < queue.tasks.size()) {
					try {
						if (queue.tasks.get(position).imageView == button) {
							queue.tasks.remove(position);
						} else {
							position++;
						}
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
				}
				EffectRenderer.RenderTask task = thumbnailRenderer.new RenderTask(filter, "", button, progressBar);
				// Pushing and notifying under the list's lock wakes any thread waiting on that
				// list.
				synchronized (thumbnailRenderer.queue.tasks) {
					thumbnailRenderer.queue.tasks.push(task);
					thumbnailRenderer.queue.tasks.notifyAll();
				}
				// The worker is started only while it is in state NEW, because starting a thread a
				// second time throws IllegalThreadStateException.
				if (thumbnailRenderer.workerThread.getState() == Thread.State.NEW) {
					thumbnailRenderer.workerThread.start();
				}
			} else {
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
				button.setImageBitmap(preview);
			}
			container.addView(item);
		}
		// After the strip is built, filter 0 is applied to the main image.
		effectListView.selectedId = 0;
		((PhotoEffectActivity) effectListView.lockedListener).runEffect(0);
	}

	/**
	 * Marks the image as changed and renders the filter at the given index in the background;
	 * index must be within FilterCatalog.filters.
	 */
	public void runEffect(int index) {
		effectApplied = true;
		FilterKind filter = FilterCatalog.filters[index];
		new ApplyEffectTask().execute(filter);
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Saves the current result through CropSaveTask if an effect has run; otherwise closes without
	 * setting a result.
	 */
	public void onClickEffectDone(View view) {
		if (effectApplied) {
			CropSaveTask task = new CropSaveTask(this, effectView.getResultBitmap());
			task.execute();
		} else
			finish();

	}

	/**
	 * Shows a non-cancelable progress dialog, runs the filter on effectProcessor off the main
	 * thread, then shows the result in effectView and dismisses the dialog.
	 */
	public class ApplyEffectTask extends AsyncTask<FilterKind, Void, Bitmap> {
		public ProgressDialog pd;

		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {
			pd = new ProgressDialog(PhotoEffectActivity.this,R.style.AppCompatAlertDialogStyle);
			pd.setTitle("Please Wait");
			pd.setMessage("Loading Photo Effect...");
			pd.setIndeterminate(false);
			pd.setCancelable(false);
			pd.show();
		}

		@Override
		public Bitmap doInBackground(FilterKind... params) {
			return effectProcessor.applyEffect(params[0]);
		}

		@Override
		public void onPostExecute(Bitmap result) {
			// A null result keeps the previous image, but the dialog is still dismissed.
			if (result != null) {
				effectView.setBitmap(result);
			}
			if (pd != null)
				pd.dismiss();
		}
	}


}
