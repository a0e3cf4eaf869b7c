/*
 * Image view that sets 8-pixel padding on all four sides when it is constructed and leaves drawing
 * to the base class.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PaddedImageView extends androidx.appcompat.widget.AppCompatImageView{

	public PaddedImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// These values are raw pixels, not density-independent units.
		setPadding(8, 8, 8, 8);
	}
	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		
	}

}
