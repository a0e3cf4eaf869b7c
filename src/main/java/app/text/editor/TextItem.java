/*
 * Models one text sticker: its string, color, size and typeface, plus its on-screen box with
 * center, scale and rotation. setBounds places the box from a rectangle, and applyTransform places
 * it from a TransformCallback. Both reject a box lying wholly outside the screen inset by 100 px
 * on each side, and both take right from the measured text width. draw renders the text clipped to
 * a sticker area and rotated about the box center, and contains hit-tests the box. Screen size
 * comes from updateScreenSize, which the constructor and setBounds call.
 */
package app.text.editor;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

public class TextItem {

	/**
	 * Tried first as a file path and then as an asset path when the typeface is loaded in
	 * setBounds.
	 */
	public String fontPath=null;
		public Paint paint=new Paint();
		public float centerX, centerY;

		/**
		 * rotation is in radians; draw converts it to degrees.
		 */
		public float scaleX, scaleY, rotation;
		public float left, top, right, bottom;


		/**
		 * When this bit is set in flags, applyTransform uses the callback's separate X and Y
		 * scales. Otherwise both axes take computeScale().
		 */
		final static private int FLAG_SCALE_X = 0x02;

		public float textSize = 30;

		/**
		 * The default 0x01 leaves FLAG_SCALE_X (0x02) clear, so scaling starts out uniform.
		 */
		public int flags = 0x01;
		public int width;
		public int height;
		/**
		 * True after construction; the first setBounds skips center clamping and clears it.
		 */
		public boolean needsInit;

		public String text;
		public int color;

		public Context context;

		public int screenWidth;

		public int screenHeight;

		
		public TextItem(String text, String font,int size,int color,String fontPath,Resources resources,Context context){

			// fontPath and context are not set yet, so this leaves the default typeface
			Typeface typeface = null;
			try {
				typeface = Typeface.createFromFile(this.fontPath);
			} catch (Exception e) {
				try {
					typeface = Typeface.createFromAsset(this.context.getAssets(), this.fontPath);
				} catch (Exception e2) {
				}
			}
			paint.setTypeface(typeface);

			
			this.color=color;

			
			this.text=text;

			this.needsInit = true;

			this.context=context;

			// Stored only here; it reaches the paint in setBounds or applyTransform.
			textSize=size;

			updateScreenSize(resources);
		}

		public void draw(Canvas canvas, Rect stickerAreaRect) {
		canvas.save();
	
			canvas.clipRect(stickerAreaRect);
	
			// These locals shadow the fields, so the pivot is the current box center rather than
			// the stored center.
			float centerX = (this.right+this.left)/2,centerY = (this.bottom+this.top)/2;
	
			paint.setColor(color);
			
			// right is recomputed from the text width at the paint's current size, so the box
			// follows changes to the text.
			this.right=left+paint.measureText(text);
	
			canvas.translate(centerX, centerY);
			// Radians are converted to degrees for Canvas.rotate; for example, π/2 becomes 90.
			canvas.rotate(rotation * 180 / (float)Math.PI);
			canvas.translate(-centerX, -centerY);
			// bottom is used as the text baseline, so descenders draw below the box.
			canvas.drawText(text,left,bottom, paint);
			canvas.restore();
		}

	

		public void setBounds(Resources resources, RectF rect) {

			updateScreenSize(resources);

			float centerX = (float)rect.centerX();
			float centerY = (float)rect.centerY();
			width = (int)rect.width();
			height  = (int)rect.height();
			if (needsInit) {
				needsInit = false;
			}
			else {
				// Pulls a box that has drifted near an edge back in. For example, with screenWidth
				// 1080 and left at 1000, centerX becomes 980. The clamped center matters only if
				// rect is all zeros.
				if (right < 100.0F) {
					centerX = 100.0F;
				}
				else if (left>screenWidth - 100.0F) {
					centerX = screenWidth - 100.0F;
				}
				if (bottom < 100.0F) {
					centerY = 100.0F;
				}
				else if (top > screenHeight - 100.0F) {
					centerY = screenHeight - 100.0F;
				}
			}
			
			
			float left = rect.left, right = rect.right, top = rect.top, bottom = rect.bottom;
	
			// The multiplier is zero, so an all-zero rect collapses to a point at the center.
			float vw = (this.width / 2) * 0;
			float vh = (this.height / 2) * 0;
			
			if (left == 0 && right == 0 && top == 0 && bottom == 0) {
				left = centerX - vw;
				top = centerY - vh; 
				right = centerX + vw;
				bottom = centerY + vh;
			}
	
			// Boundary check.
			if ((left > screenWidth - 100.0F) || 
					(right < 100.0F) || 
					(top > screenHeight - 100.0F) || 
					(bottom < 100.0F)) {
				return;
			}
			
			


			this.centerX = centerX;
			this.centerY = centerY;
			// Scales are zeroed here, and the text size uses textSize unscaled.
			this.scaleX = 0;
			this.scaleY = 0;
			this.rotation = 0;
			this.left = left;
			this.top = top;
			paint.setTextSize(textSize * 1);
			this.right=left+paint.measureText(text);
			this.bottom = bottom;
			
			
			
			paint.setColor(color);
			
			Typeface typeface;
			// The typeface is reloaded on every call; if both loads fail, null restores the
			// default typeface.
			try {
				typeface = Typeface.createFromFile(this.fontPath);
			} catch (Exception e) {
				try {
					typeface = Typeface.createFromAsset(context.getAssets(), this.fontPath);
				} catch (Exception e2) {
					typeface = null;
				}
			}
			paint.setTypeface(typeface);
		

		}

		 public  boolean applyTransform(ImageItem.TransformCallback ti) {

		   float sx, sy, rot;
		   float cx = ti.centerX, cy = ti.centerY;
		   sx = (flags & FLAG_SCALE_X) != 0 ? (ti.hasScale ? ti.scaleX : 1) : ti.computeScale();
		   sy = (flags & FLAG_SCALE_X) != 0 ? (ti.hasScale ? ti.scaleY : 1) : ti.computeScale();
		   rot = (ti.hasRotation ? ti.rotationValue : 0);

		   // Halving is integer division, so a width of 201 gives 100. For example, width 200,
		   // height 80, scale 1.5 and center (500,400) give a box from 350 to 650 across and 340
		   // to 460 down, before right is replaced by the text width.
		   float vw = (this.width / 2) * sx;
		   float vh = (this.height / 2) * sy;
		   float left=cx-vw, top=cy-vh, right=cx+vw, bottom=cy+vh;

		   
		   
		   if ((right<100.0F) || 
		      (left>screenWidth - 100.0F) ||
		      (bottom<100.0F) ||
		      (top>this.screenHeight - 100.0F)) {   
		     // A rejected transform changes no fields.
		     return false;
		   }

		   this.centerX = cx; this.centerY = cy;
		   this.scaleX = sx; this.scaleY = sy;
		   this.rotation = rot;
		   this.left=left;
		    this.top=top;
		   // The size factor is sx when it is nonzero, otherwise sy when nonzero, otherwise 1.
		   // With textSize 30 and sx 2, the text is 60.
		   paint.setTextSize(textSize *((sx==0)?(sy==0?1:sy):sx));
		   this.right=left+paint.measureText(text);
		    this.bottom=bottom;
		    
		    
		    
		   return true;
		 
		 }
		public boolean contains(float x, float y) {
			// Edges count as inside, and rotation is ignored, so the test uses the unrotated box.
			return (x>=this.left && x<=this.right && y>=this.top && y<=this.bottom);
		}



		/**
		 * In landscape the larger display dimension becomes the width; any other orientation uses
		 * the smaller one. For example, metrics of 1080 by 2340 in portrait give a width of 1080
		 * and a height of 2340.
		 */
		public final void updateScreenSize(Resources resources) {
			DisplayMetrics metrics = resources.getDisplayMetrics();
			  this.screenWidth = resources.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE ?
			    Math.max(metrics.widthPixels, metrics.heightPixels):
			    Math.min(metrics.widthPixels, metrics.heightPixels);

			  
			  this.screenHeight = resources.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE ?
					  	Math.min(metrics.widthPixels, metrics.heightPixels):
			    		Math.max(metrics.widthPixels, metrics.heightPixels);
		}

}
