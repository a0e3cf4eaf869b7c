package app.text.editor;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;

/**
 * A bitmap at a centre, with a scale per axis and a rotation in radians. It is either a photo in a
 * frame cell (clipped to clipPath) or a sticker drawn above the frame (isSticker). Moves are refused
 * unless at least 100 px stays on screen, as in TextItem.
 */
public class ImageItem {

	public Bitmap bitmap;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	public int alpha = 255;
	public int width, height;
	public int screenWidth, screenHeight;
	public float centerX, centerY, scaleX = 1, scaleY = 1, rotation;
	public float left, top, right, bottom;

	/** true: a sticker or text drawn above the frame; false: a photo in a frame cell. */
	public boolean isSticker;
	/** Not placed yet: updateScreenSize places the item at random while this is true. */
	public boolean needsInit = true;
	public boolean locked;

	/** Source file of a slot photo. */
	public String imagePath;
	/** Outline of the frame cell the photo is clipped to, or null. */
	public Path clipPath;
	public TransformCallback transform;

	public ImageItem(Bitmap bitmap, Resources resources) {
		this.bitmap = bitmap;
		if (bitmap != null) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
		readScreenSize(resources);
	}

	public void draw(Canvas canvas) {
		canvas.save();
		if (clipPath != null) {
			canvas.clipPath(clipPath);
		}
		canvas.rotate(rotation * 180f / (float) Math.PI, (left + right) / 2, (top + bottom) / 2);
		paint.setAlpha(alpha);
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), paint);
		}
		canvas.restore();
	}

	/**
	 * A photo with a cell outline is hit inside that outline only, so it does not take touches meant
	 * for a neighbouring cell. Otherwise the box counts, edges included.
	 */
	public boolean contains(float x, float y) {
		if (clipPath != null) {
			RectF b = new RectF();
			clipPath.computeBounds(b, true);
			Region region = new Region();
			region.setPath(clipPath, new Region((int) b.left, (int) b.top, (int) b.right, (int) b.bottom));
			return region.contains((int) x, (int) y);
		}
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	/** Centres the item on rect, scaled to fit inside it (scale 1 for an empty rect). */
	public void setBounds(Resources resources, RectF rect) {
		readScreenSize(resources);
		clipPath = null;
		float scale = 1;
		if (rect.width() > 0 && rect.height() > 0 && width > 0 && height > 0) {
			scale = Math.min(rect.width() / width, rect.height() / height);
		}
		needsInit = false;
		setPos(rect.centerX(), rect.centerY(), scale, scale, 0);
	}

	/**
	 * Centres the item on the cell outline and scales it to cover the outline's bounds. The cell decides
	 * where its photo goes, so the 100 px rule of a move does not apply here.
	 */
	public void setBoundsWithPath(Resources resources, RectF rect, Path path) {
		readScreenSize(resources);
		clipPath = path;
		RectF b = new RectF();
		if (path != null) {
			path.computeBounds(b, true);
		}
		float cx = rect.centerX(), cy = rect.centerY(), scale = 1;
		if (!b.isEmpty()) {
			cx = b.centerX();
			cy = b.centerY();
			if (width > 0 && height > 0) {
				scale = Math.max(b.width() / width, b.height() / height);
			}
		}
		needsInit = false;
		place(cx, cy, scale, scale, 0);
	}

	/**
	 * Re-reads the screen size. A new item is placed at random near the screen centre; a placed one
	 * keeps its geometry, pulled back to 100 px from an edge it has left.
	 */
	public void updateScreenSize(Resources resources) {
		readScreenSize(resources);
		float cx = centerX, cy = centerY, sx = scaleX, sy = scaleY, rot = rotation;
		if (needsInit) {
			// the centre stays at least 100 px inside the screen, so the placement is never refused
			float range = Math.min(screenWidth, screenHeight) / 2f;
			cx = Math.max(100, Math.min(screenWidth - 100, screenWidth / 2f + (float) (Math.random() - 0.5) * range));
			cy = Math.max(100, Math.min(screenHeight - 100, screenHeight / 2f + (float) (Math.random() - 0.5) * range));
			float ratio = (float) Math.max(screenWidth, screenHeight) / Math.max(1, Math.max(width, height));
			sx = sy = (float) (Math.random() * 0.3 * ratio + 0.2);
			rot = 0;
			needsInit = false;
		} else {
			if (right < 100) {
				cx = 100;
			} else if (left > screenWidth - 100) {
				cx = screenWidth - 100;
			}
			if (bottom < 100) {
				cy = 100;
			} else if (top > screenHeight - 100) {
				cy = screenHeight - 100;
			}
		}
		setPos(cx, cy, sx, sy, rot);
	}

	/** Returns false and keeps the old state when under 100 px of the new box would stay on screen. */
	public boolean setPos(float cx, float cy, float sx, float sy, float rot) {
		float hw = width / 2f * sx, hh = height / 2f * sy;
		float l = cx - hw, t = cy - hh, r = cx + hw, b = cy + hh;
		if (r < 100 || l > screenWidth - 100 || b < 100 || t > screenHeight - 100) {
			return false;
		}
		place(cx, cy, sx, sy, rot);
		return true;
	}

	private void place(float cx, float cy, float sx, float sy, float rot) {
		float hw = width / 2f * sx, hh = height / 2f * sy;
		centerX = cx;
		centerY = cy;
		scaleX = sx;
		scaleY = sy;
		rotation = rot;
		left = cx - hw;
		top = cy - hh;
		right = cx + hw;
		bottom = cy + hh;
	}

	public boolean applyTransform(TransformCallback t) {
		float sx = t.hasScale ? t.scaleX : t.computeScale();
		float sy = t.hasScale ? t.scaleY : t.computeScale();
		return setPos(t.centerX, t.centerY, sx, sy, t.hasRotation ? t.rotationValue : 0);
	}

	protected void readScreenSize(Resources resources) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		boolean landscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		int small = Math.min(metrics.widthPixels, metrics.heightPixels);
		int large = Math.max(metrics.widthPixels, metrics.heightPixels);
		screenWidth = landscape ? large : small;
		screenHeight = landscape ? small : large;
	}

	/** Centre, scale and rotation handed between an item, its view and the gesture handler. */
	public static class TransformCallback {
		public float centerX, centerY;
		public boolean hasUniformScale;
		public float scale = 1;
		public boolean hasScale;
		public float scaleX = 1, scaleY = 1;
		public boolean hasRotation;
		public float rotationValue;

		/** A scale of 0 (an item not scaled yet) is stored as 1. */
		public void set(float centerX, float centerY, boolean uniformScale, float scale, boolean separateScale,
				float scaleX, float scaleY, boolean rotate, float rotation) {
			this.centerX = centerX;
			this.centerY = centerY;
			this.hasUniformScale = uniformScale;
			this.scale = scale == 0 ? 1 : scale;
			this.hasScale = separateScale;
			this.scaleX = scaleX == 0 ? 1 : scaleX;
			this.scaleY = scaleY == 0 ? 1 : scaleY;
			this.hasRotation = rotate;
			this.rotationValue = rotation;
		}

		public float computeScale() {
			return hasUniformScale ? scale : 1;
		}
	}
}
