package imaging.effects.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import app.collage.ui.listeners.FilterCatalog.FilterKind;
import app.collage.ui.listeners.ScaleMode;
import app.collage.utils.ImageUtils;

import com.telvivo.mixer.Player;

/**
 * Renders the effects of the effect screen from one source bitmap: applyEffect for the full
 * picture, and a worker thread that renders queued previews into their buttons. Each effect is
 * the photo editor's filter of the same name (Player.FilterTask.applyFilter).
 */
public class EffectRenderer {

	/**
	 * The photo editor's filter id of each FilterKind, in declaration order, up to Toster; each
	 * DXeffectN after it is FDeffectN, id 34 + N.
	 */
	private static final int[] FILTER_IDS = {2, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
			24, 23, 29, 28, 30, 31, 32, 26, 27, 25, 33, 34};

	private final Bitmap source;
	public Map<FilterKind, WeakReference<Bitmap>> cache = new ConcurrentHashMap<>();
	public TaskQueue queue = new TaskQueue();
	public Thread workerThread = new Thread(this::renderQueued);

	/**
	 * The source is scaled down to fit width x height when it is larger.
	 */
	public EffectRenderer(Context context, int mode, int width, int height, Bitmap source) {
		this.source = source.getWidth() > width || source.getHeight() > height
				? ImageUtils.fitBitmap(source, width, height, ScaleMode.FIT) : source;
		workerThread.setDaemon(true);
	}

	/**
	 * A new bitmap of the source with the effect applied; the source stays unchanged.
	 */
	public Bitmap applyEffect(FilterKind filter) {
		int kind = filter.ordinal();
		int id = kind < FILTER_IDS.length ? FILTER_IDS[kind] : kind - FILTER_IDS.length + 35;
		return Player.FilterTask.applyFilter(id, source);
	}

	/**
	 * Takes the newest task, renders it into the cache and shows it in its button if the button
	 * still shows that effect.
	 */
	private void renderQueued() {
		while (true) {
			RenderTask task;
			synchronized (queue.tasks) {
				while (queue.tasks.isEmpty()) {
					try {
						queue.tasks.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				task = queue.tasks.pop();
			}
			Bitmap bitmap = applyEffect(task.filter);
			cache.put(task.filter, new WeakReference<>(bitmap));
			task.imageView.post(() -> {
				if (task.imageView.getTag() == task.filter) {
					task.imageView.setImageBitmap(bitmap);
				}
				if (task.progressBar != null) {
					task.progressBar.setVisibility(View.GONE);
				}
			});
		}
	}

	public class TaskQueue {
		public final Stack<RenderTask> tasks = new Stack<>();
	}

	public class RenderTask {
		public FilterKind filter;
		public ImageView imageView;
		public View progressBar;

		public RenderTask(FilterKind filter, String key, ImageView imageView, View progressBar) {
			this.filter = filter;
			this.imageView = imageView;
			this.progressBar = progressBar;
		}
	}
}
