/*
 * Full-screen photo picker. onCreate inflates c9513 and hands its linear_gallery layout to a
 * GalleryLoader, with this activity as the loader's host. Back reports RESULT_CANCELED to the
 * caller.
 */
package com.telvivo.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import collage.common.GalleryLoader;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class PhotoSelectionActivity extends Activity implements GalleryLoader.Host {

	public LinearLayout galleryLayout;
	@Override
	public void onBackPressed() {
		// The result is set before finish, so the caller receives RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		finish();
		super.onBackPressed();
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.c9513);
		galleryLayout = (LinearLayout) findViewById(R.id.linear_gallery);
		new GalleryLoader(galleryLayout, PhotoSelectionActivity.this);

	}

	@Override
	public void onDestroy() {
		System.gc();

		super.onDestroy();
	}


}
