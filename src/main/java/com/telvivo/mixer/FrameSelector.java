/*
 * Activity that shows a grid of frames or shapes, previews the chosen one, optionally tints it,
 * and then opens Player. The intent extras isPIPStyle and pipView pick the mode: pipView 1 without
 * PIP style uses the untinted shape table, and every other combination uses the tintable frame
 * table. frameIndex and tintColor are static, so the last choice carries over to later instances.
 * Done runs a background thread that prepares a background image from FilterCatalog.thumbnailOne,
 * stores it in Player.bottomBitmap and starts Player with the frame index and both mode extras.
 */
package com.telvivo.mixer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import app.util.CollageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.ImageEffects;
import app.collage.ui.listeners.ResourceIdTables;
import app.collage.ui.listeners.TemplateAdapter;
import app.filter.color.AdsInitializer;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

//class for choosing layout frames and pip style
public class FrameSelector extends Activity{

	public GridView framesGrid;
	public ImageView colorButton, doneButton;
	public ImageView selectedImage;
	public static int frameIndex = 0;
	/**
	 * -1 is opaque white, so by default frames are multiplied by full intensity and look untinted.
	 */
	public static int tintColor = -1;
	public boolean pipStyle;
	public int pipMode;
	public AdView adView;
	/**
	 * Returns a new ARGB_8888 copy of the same size and leaves the source untouched;
	 * LightingColorFilter multiplies each channel by the matching channel of color over 255, so
	 * red 0xFFFF0000 keeps only the red channel.
	 */
	public final Bitmap tintBitmap(Bitmap bmp, int color)
	{
		
		Bitmap resultBmp =  Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
		
	    Paint paint = new Paint();
	    ColorFilter filter = new LightingColorFilter(color, 1);
	    paint.setColorFilter(filter);

	    Canvas canvas = new Canvas(resultBmp);
	    canvas.drawBitmap(bmp, 0, 0, paint);

	    return resultBmp;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent selectionIntent = getIntent();
		pipStyle = selectionIntent.getBooleanExtra("isPIPStyle", false);
		pipMode = getIntent().getIntExtra("pipView", 0);
		setContentView(R.layout.activity_style_chooser);

		AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus status) {

			}
		});


		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = CollageUtils.buildAdRequest();
		adView.loadAd(adRequest);
		framesGrid = (GridView)findViewById(R.id.gridViewFrames);
		colorButton = (ImageView) findViewById(R.id.imageColor);
		ArrayList<Integer> framesList = new ArrayList<Integer>();
		
		// Shapes are never tinted, so the colour button is hidden in shape mode.
		if(pipMode == 1 && !pipStyle)
		{
			colorButton.setVisibility(View.GONE);
	
			for(int id: ResourceIdTables.shapeIds)
				framesList.add(id);
			
		}
		else
		{	
			colorButton.setVisibility(View.VISIBLE);
			for(int id: ResourceIdTables.frameIds)
				framesList.add(id);
			
		}
		//Set as Grid View Adapter
		framesGrid.setAdapter(new TemplateAdapter(this, R.layout.item_template, framesList));
		framesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list was filled in table order, so the grid position is also the index into
				// the active table.
				frameIndex = position;
				if(pipMode == 1 && !pipStyle)
				{
										
					selectedImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), ResourceIdTables.shapeIds[frameIndex]));
					
				}
				else
				{	
					
					selectedImage.setImageBitmap(tintBitmap(BitmapFactory.decodeResource(getResources(), ResourceIdTables.frameIds[frameIndex]), tintColor));
					
				}
				
			}
		});
		
		// Must be found before the preview below; the grid listener also uses it, but it only runs
		// after onCreate returns.
		selectedImage = (ImageView) findViewById(R.id.selectedImage);
		
		if(pipMode == 1 && !pipStyle)
		{
				selectedImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), ResourceIdTables.shapeIds[frameIndex]));
			
		}
		else
		{	
			selectedImage.setImageBitmap(tintBitmap(BitmapFactory.decodeResource(getResources(), ResourceIdTables.frameIds[frameIndex]), tintColor));
			
		}
		doneButton = (ImageView) findViewById(R.id.doneImage);
		//To Display the image color changing screen
		colorButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) {
				// The picker opens at white each time, not at the current tint.
				int selectedColor = -1;
				AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(FrameSelector.this, selectedColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
					//While selecting the color
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// The colour button is only visible in frame mode, so the preview is
						// always redrawn from frameIds.
						tintColor = color;
						// change frame based on the selected color
						selectedImage.setImageBitmap(tintBitmap(BitmapFactory.decodeResource(getResources(), ResourceIdTables.frameIds[frameIndex]), tintColor));
					}
				});
				colorPickerDialog.show();				
			}			
		});
		
		doneButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) {
				ProgressDialog dialog = new ProgressDialog(FrameSelector.this, R.style.AppCompatAlertDialogStyle);
				dialog.setTitle("Please Wait");
				dialog.setMessage("Applying Selection...");
				dialog.setIndeterminate(false);
				dialog.setCancelable(false);
				dialog.show();
				dialog.show();
				// The work runs off the UI thread, and the frame index is taken at the moment Done
				// is pressed.
				Thread loadTask = new Thread(new ApplyFrameTask(dialog, frameIndex));
				loadTask.start();
				
				
			}			
		});
	}
	
	/**
	 * Carries the dialog to close and the frame chosen at click time into the background work.
	 */
	public class ApplyFrameTask implements Runnable
	{
		public final ProgressDialog progressDialog;
		public final int frame;
		
		public ApplyFrameTask(final ProgressDialog dialog, final int frame)
		{
			progressDialog = dialog;
			this.frame = frame;
		}

		@Override
		public void run() {
			
			try
			{
						
				// PIP style uses the thumbnail as it is; the other modes blur it with radius 25.
				Bitmap blurred;
				
				//Will blur the background image
				if(pipStyle)
					blurred = FilterCatalog.thumbnailOne;
				else if (pipMode == 1 && !pipStyle)
					blurred = ImageEffects.blurBitmap(FrameSelector.this, FilterCatalog.thumbnailOne, 25f);
				else
					blurred = ImageEffects.blurBitmap(FrameSelector.this, FilterCatalog.thumbnailOne, 25f);
				
				// The bitmap reaches Player through a static field, not the intent.
				Player.bottomBitmap = blurred;
				progressDialog.dismiss();
				Intent launchPlayer = new Intent(FrameSelector.this, Player.class);
				launchPlayer.putExtra("SelectedFrame", frame);
				launchPlayer.putExtra("isPIPStyle", pipStyle);
				launchPlayer.putExtra("pipView", pipMode);
				startActivity(launchPlayer);
			}
			catch(Exception e)
			{
				// Any failure just closes the dialog and leaves the user on this screen.
				progressDialog.dismiss();
			}
		}		
	}
	
	@Override
	public void onDestroy() {
		// Ad view lifecycle calls mirror the activity's own destroy, pause and resume.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back closes this screen directly and consumes the key.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        finish();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

}
