/*
 * Android activity for editing a photo collage. It loads a frame template into a
 * PhotoCollageView3, turns each template cell into a clipped path that holds a picked photo, and
 * lets the user add stickers, text, freehand strokes and a texture overlay. Photo picking, effects
 * and flips run through other activities or AsyncTasks, whose results return through
 * onActivityResult and onPostExecute. Those callbacks share the fields selectedIndex, frameIndex,
 * scaleXFactor/scaleYFactor and one saveProgress dialog. mapRectToCanvas must run before a cell
 * path is built, because it sets the scale factors that map template coordinates onto the view.
 * Saving draws the view into a bitmap, crops it to its non-transparent pixels, writes it and then
 * shows or reloads an interstitial ad.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.util.CollageUtils;
import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.TextDefaults;

import app.text.editor.AlphaEightOptionListener;
import app.text.editor.BetaEightOptionListener;
import app.text.editor.GammaEightOptionListener;
import app.text.editor.DeltaEightOptionListener;
import app.text.editor.FilterEClickListener;
import app.text.editor.FilterFClickListenerAlt;
import app.text.editor.FilterGClickListenerB;
import app.text.editor.ModeHClickListener;
import app.text.editor.AltModeIClickListener;
import app.text.editor.ShapeSelectListener;
import app.text.editor.FestivalStickerClickListener;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.FocusLostAltListener;
import app.text.editor.ShapeClickListener;
import app.text.editor.StorageUtils;
import app.text.editor.TextItem;
import app.text.editor.ImageItem;
import app.text.editor.FrameResources;
import app.text.editor.FrameHelper;
import app.text.editor.TextFocusKeyboardListener2;
import app.text.editor.TextColorSeekAltListener;
import app.text.editor.StickerAdapter;
import app.text.editor.ConfirmTextListener;
import app.text.editor.StickerListener;
import app.text.editor.ShowTextureTabListener2;
import app.text.editor.CycleAlignmentListener2;
import app.text.editor.ShowStyleListListener2;
import app.text.editor.ShowFontListTabListener;
import app.text.editor.FocusTextTabSecondaryListener;
import app.text.editor.FontListAdapter;
import app.text.editor.StickerItem;
import app.text.editor.BrushStroke;
import app.text.editor.StickerConfig;
import app.text.editor.FilterMode;
import app.text.editor.CollageApp;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.TouchGestureHandler.TouchState;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.mixer.CollageActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import yuku.ambilwarna.AmbilWarnaDialog;

public class CollageEditorActivity7 extends Activity implements View.OnClickListener, PhotoCollageView3.TapListener, PhotoCollageView3.ButtonClickListener, StickerListener
{
	/**
	 * Most recent TextItem created by the imageViewDone branch of onClick; it is also appended to
	 * collageView.photos there.
	 */
	public TextItem lastText;
	public int alignmentMode=1;
	/**
	 * Item whose clipPath ApplyFlippedTask, ApplyPhotoTask and ApplyImageTask pass to
	 * placeImageInPath, so it must hold an item by the time any of those tasks reaches
	 * onPostExecute.
	 */
	public ImageItem selectedSticker;
	public ImageView emojiTab;
	public ImageView snapTab;
	public ImageView loveTab;
	public ImageView emoticonTab;
	public ImageView foodTab;
	public ImageView flowerTab;
	public ImageView handTab;
	public ImageView comicTab;
	public ImageView vectorTab;
	public ImageView flagTab;
	public ImageView festivalTab;
	/**
	 * Written by FlipPhotoTask on its background thread and read in its onPostExecute to decide
	 * whether ApplyFlippedTask runs.
	 */
	public boolean flipSucceeded;
	/**
	 * Absolute path of the flipped PNG, set inside FlipPhotoTask.doInBackground before the file is
	 * written.
	 */
	public String flipPath;
	/**
	 * Unflipped bitmap decoded by FlipClickListener; FlipPhotoTask recycles it and nulls it after
	 * the mirrored copy is saved.
	 */
	public Bitmap flipBitmap;
	public View drawView;
	public View textureView;
	public View styleView;
	public View stickerView;
	public LinearLayout textTypesPanel;
	public LinearLayout textPanel;
	public EditText textInput;
	public GridView stickerGrid;
	public GridView fontGrid;
	public GridView colorGrid;
	public GridView freeColorGrid;
	public SeekBar opacitySeek;
	public ImageView keyboardButton;
	public ImageView fontButton;
	public ImageView colorButton;
	public ImageView textureButton;
	public ImageView alignIcon;
	public ImageView doneIcon; 
	public StickerAdapter stickerAdapter;
	public StickerRowAdapterWithDefaults defaultRowAdapter; 
	/**
	 * Emptied in onCreate each time the activity is created.
	 */
	public ArrayList<String> textHistory = new ArrayList<String>();
	/**
	 * Asset paths for the text fonts; onItemSelected builds a Typeface from an item's toString(),
	 * which only works when that string is an asset path such as these.
	 */
	public String[] fontPaths = {
		     "fonts/hellofont1.ttf",
		     "fonts/hellofont2.otf",
		     "fonts/hellofont3.TTF",
		     "fonts/hellofont4.otf",
		     "fonts/hellofont5.ttf",
		     "fonts/hellofont6.otf",
		     "fonts/hellofont7.TTF",
		     "fonts/hellofont8.ttf",
		     "fonts/hellofont9.ttf",
		     "fonts/hellofont10.ttf",
		     "fonts/hellofont11.otf",
		     "fonts/hellofont12.ttf",
		     "fonts/hellofont13.ttf",
		     "fonts/hellofont14.otf",
		     "fonts/hellofont15.ttf",
		     "fonts/hellofont16.ttf",
		     "fonts/hellofont17.ttf",
		     "fonts/hellofont18.otf",
		     "fonts/hellofont19.ttf",
		     "fonts/hellofont20.ttf",
		     "fonts/hellofont21.ttf",
		     "fonts/hellofont22.ttf",
		     "fonts/hellofont23.ttf",
		     "fonts/hellofont24.ttf",
		     "fonts/hellofont25.otf",
		     "fonts/hellofont26.ttf",
		     "fonts/hellofont27.ttf",
		     "fonts/hellofont28.ttf",
		     "fonts/hellofont29.otf",
		     "fonts/hellofont30.otf",
		     "fonts/hellofont31.ttf",
		     "fonts/hellofont32.ttf",
		     "fonts/hellofont33.otf",
		     "fonts/hellofont34.otf",
		     "fonts/hellofont35.ttf",
		     "fonts/hellofont36.ttf",
		     "fonts/hellofont37.ttf",
		     "fonts/hellofont38.ttf",
		 };

	/**
	 * Not created in the code shown here, so it stays null unless assigned elsewhere.
	 */
	public FontListAdapter fontAdapter = null;
	public LinearLayout textureContainer;
	public SeekBar strokeSeekBar;
	public InterstitialAd interstitialAd;
	/**
	 * Read from the launching intent's "type" extra, and only when the intent also carries
	 * "frame".
	 */
	public int templateType;
	/**
	 * Starts at 1 and rises by one for each photo placed through LoadSelectedPhotoTask. Saving
	 * requires it to exceed the control point count: with 4 cells it must reach 5, i.e. four
	 * photos placed.
	 */
	public int pathCounter=1;
	/**
	 * One-based cell number; every use subtracts 1 before indexing frame points, frame bounds or
	 * control points, so it must be at least 1 before a photo is placed.
	 */
	public int selectedIndex;
	public FrameResources frameResources;
	/**
	 * Set only by mapRectToCanvas and then read by the path-building loops, so every path is
	 * scaled with the values from the most recent mapping call.
	 */
	public float scaleYFactor,scaleXFactor;
	public LinearLayout textColorLayout;
	public Dialog stickerDialog;
	/**
	 * Display size measured in onCreate; photo decoding and mapRectToCanvas both size themselves
	 * against it.
	 */
	public Point screenSize;
	public Bitmap initialBitmap,
			addPhotoBitmap; 
	public PhotoCollageView3 collageView;
	public TouchState touchState;
	public Dialog textDialog;
	/**
	 * Last stroke width from the seek bar, never below 10 after the clamp in its listener.
	 */
	public int strokeWidthValue;
	public BackAwareEditText textEditor;
	/**
	 * Text background colour; 0 (transparent) after onCreate and after the special palette value
	 * in onColorChanged.
	 */
	public int backgroundColor;
	/**
	 * Serves both as the drawable resource id of the frame image and as the key into
	 * FrameResources; 0 means no frame image is decoded in onCreate.
	 */
	public int frameIndex;
	public StickerRowAdapter layerPanel;
	/**
	 * When true, picking a sticker resets the collage view instead of adding the sticker.
	 */
	public boolean resetRequested = false;	
	public float density;
	/**
	 * One dialog shared by every task: each onPreExecute replaces it and the task that finishes
	 * dismisses whichever instance the field holds at that moment.
	 */
	public ProgressDialog saveProgress;
	/**
	 * Drawable id of the texture drawn over the frame; picked at random in onCreate and reused by
	 * onTabChanged.
	 */
	public int textureResId;
	/**
	 * Chooses the preference key the colour picker writes: "color_2" (read when new text is
	 * created) when true, "color_1" (the stroke colour) when false.
	 */
	public boolean secondColorMode;
	public static File effectsDir;
	public AdView adView;
	
	/**
	 * Builds a Point from the resource display metrics in pixels; FlipClickListener uses it as the
	 * target size when decoding the photo to mirror.
	 */
	public static Point alignButton(CollageEditorActivity7 activity) {
		DisplayMetrics outputScreenSize = activity.getResources().getDisplayMetrics();
		return new Point(outputScreenSize.widthPixels, outputScreenSize.heightPixels);
	}
 
	
	/**
	 * Switches the collage to another frame template and moves the existing photos into the new
	 * cells.
	 */
	@Override
	public void onTabChanged(int index) {
	    // Picking the frame that is already shown does nothing, so the photos are not rebuilt.
	    if(frameIndex!=index)
	    {
	    	int indexBase = index; 
	    	frameIndex=indexBase; 
	    	// Decoding with inScaled false keeps the bitmap at the resource's own pixel size,
	    	// which mapRectToCanvas later uses as the source size for its scale factors.
	    	BitmapFactory.Options loadOptions = new BitmapFactory.Options();
	        loadOptions.inDither = true; 
	        loadOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	        loadOptions.inScaled = false;
	        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), indexBase, loadOptions); 
	        PhotoCollageView3 collage = collageView;
			collage.templateIndex = frameIndex; 
			   	
			// One control point per template point, converted to view coordinates; state is
			// numbered from 1, so the first cell gets 1, matching the one-based selectedIndex.
			float[][] pointsPoints=collage.templateLayout.getFramePoints(collage.templateIndex  );
			ArrayList<StickerItem> points = new ArrayList<StickerItem>();
			for (int i = 0; i < pointsPoints.length; i++) {
				PointF convertedPointFF = collage.toViewPoint(collage.origin, pointsPoints[i][0],pointsPoints[i][1]);		
				StickerItem controlPoint = new StickerItem(collage.pointBitmap, convertedPointFF.x,convertedPointFF.y );
				controlPoint.state = i+1;
				points.add(controlPoint);
			}
			
			// The old control points are replaced as a whole, so none from the previous template
			// remain.
			collage.controlPoints.clear();
			collage.controlPoints.addAll(points);
			collage.gridLoaded = true;
			// The previous frame bitmap is recycled before it is replaced so its pixel memory is
			// freed right away.
			if (collage.image != null
					&& !collage.image.isRecycled()) {
				collage.image.recycle();
				collage.image = null;
				System.gc();
			}
			collage.image = bitmap;
			collage.invalidate();
			// Rebuilt after the new frame bitmap is installed, because buildTextureMask masks the
			// texture with the view's current image and its size.
			Bitmap textureBitmap  = buildTextureMask(textureResId);
			collageView.setImages(addShadow(textureBitmap));
			
			int index1 =frameIndex; 
			float[][] pointsD=frameResources.getFramePoints(index1);
			float[][][] pointsPointsRef=FrameResources.getFrameBounds (index1);
			// Copy of the photo list taken before pruning, so the removed frame photos can still
			// be re-added in their old order.
			ArrayList<Object> listss = new ArrayList<Object>(collageView.getPhoto());
		      PhotoCollageView3 view = collageView;
			
			// drop the frame photos, keeping the ones the user added
			for (int j = 0; j < view.photos.size(); j++) {
				if(view.photos.get(j) instanceof ImageItem)
				{
					if(!((ImageItem) view.photos.get(j)).isSticker)
					{
						// After a removal the next element moves into index j, so j is stepped
						// back to avoid skipping it.
						view.photos.remove(j);
						j--;
					}
				} 

			} 
			// count is the next cell to fill. Only as many photos as the new template has cells
			// are re-placed; with five frame photos and a three-cell template, the first three are
			// placed and the other two stay removed.
			int count=0;
			for (Object item : listss) 
			{ 
				if (!(item instanceof ImageItem)) {
					continue;
				}
				ImageItem imageItem = (ImageItem) item;
				if(!imageItem.isSticker)
				{
					if(count<pointsPointsRef.length)
					{
						float xMin = pointsD[count][0];
						float yMin = pointsD[count][1];								
						// A zero-size rectangle at the cell's template point; mapRectToCanvas
						// moves it onto the view and, as a side effect, sets the scale factors
						// that the path below uses.
						RectF rectF= new RectF(xMin - 0.0F , yMin - 0.0F ,
								xMin + 0.0F , yMin + 0.0F ); 
						RectF outputRectFF = mapRectToCanvas(screenSize, rectF);

				        boolean skipFirstLine = true;
						 
						Path path = new Path(); 					
						float[][] pointsPointsRr=pointsPointsRef[count];
						// The first vertex starts the outline with moveTo and every later one adds
						// a lineTo; the flag is cleared in the loop update. With bounds.left 20, x
						// 100 and scaleXFactor 0.5, a vertex lands at x = 70.
						for (int k = 0; k < pointsPointsRr.length; skipFirstLine = false, k++) {
							 
							if (skipFirstLine) {
								path.moveTo(collageView.bounds.left+pointsPointsRr[k][0]*scaleXFactor, collageView.bounds.top+ pointsPointsRr[k][1]*scaleYFactor);
							} else {
								path.lineTo(collageView.bounds.left+pointsPointsRr[k][0]*scaleXFactor, collageView.bounds.top+ pointsPointsRr[k][1]*scaleYFactor);
							}
						}
						// Marked as already initialised so the view places it with the given
						// rectangle and path.
						imageItem.needsInit = false;
						collageView.photos.add(imageItem);
						// Applies the rectangle and clip path to the photo just appended, so the
						// add must come first.
						collageView.applyToLastItem(getBaseContext(),outputRectFF,path); 
						// Flags the control point of the cell just filled.
						collageView.controlPoints.get(count).flipped=true;
						collageView.invalidate();
						count++;
					}
				}
			} 
			collageView.invalidate();  
	    }
	}
	
	/**
	 * Sets the text editor's background colour from the palette. One palette value opens a full
	 * colour picker instead, and another is turned into 0, which is fully transparent.
	 */
	@Override
	public void onColorChanged(int color) { 

		if(Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					backgroundColor = color;
					textEditor.setBackgroundColor(color);
				}
				@Override
				public void onCancel(AmbilWarnaDialog dialog)
				{
					
				}
				});
			dialog.show();
		} else {
			if(Color.parseColor("#123123")==color)
			{
				color=0;
			}
			backgroundColor = color;
			textEditor.setBackgroundColor(backgroundColor);
		} 
		// Opacity is reset to full for every choice, including the picker case, before the user
		// has picked anything.
		opacitySeek.setProgress(255);
	} 
	
	/**
	 * Adds the chosen drawable resource as a free-moving sticker, or resets the view when
	 * resetRequested is set.
	 */
	@Override
	public void onStickerSelected(int sticker) {
		if(resetRequested)
		{
			collageView.reset();
		}
		else
		{
			// Stickers are unlocked and flagged isSticker, which keeps them in place when
			// onTabChanged removes frame photos.
			ImageItem stickerItem = new ImageItem(BitmapFactory.decodeResource(getResources(), sticker),getResources());
			collageView.photos.add(stickerItem);
			stickerItem.locked = false;
			stickerItem.isSticker = true;
			collageView.getImage().getWidth();
			collageView.getImage().getHeight();
			collageView.refreshLastItem(this,true); 
			// stickerDialog must already exist; it is created when the sticker button is pressed
			// in onClick.
			if(stickerDialog.isShowing())
				stickerDialog.dismiss();
		}
		collageView.invalidate(); 
	}

	/**
	 * Sets the text editor's text colour; the value #123123 opens a full picker so the user can
	 * choose any colour.
	 */
	@Override
	public void onAlignChanged(int color) { 

		if(Color.parseColor("#123123")==color)
		{
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					textEditor.setTextColor(color);
				}
				@Override
				public void onCancel(AmbilWarnaDialog dialog)
				{
					
				}
				});
			dialog.show();
		}
		else
			textEditor.setTextColor(color);
	} 

	 
	/**
	 * Opens a colour picker that always starts at opaque red and stores the result under the key
	 * chosen by secondColorMode.
	 */
	public void showColorPicker() {
		
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.getInt(secondColorMode?"color_2":"color_1", 0xFFF31919);
		
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				// The text colour is only stored here; it takes effect when the next TextItem
				// reads "color_2" in onClick.
				if(secondColorMode) {
					CollageUtils.putInt(prefs, "color_2", color);
				} else {
					CollageUtils.putInt(prefs, "color_1", color);
					// The stroke colour is applied to the view's paint at once, so later strokes
					// use it without a restart.
					collageView.strokeColor = color;
					collageView.strokePaint.setColor(color);
					collageView.invalidate();
				}
			}
			@Override
			public void onCancel(AmbilWarnaDialog dialog)
			{
				
			}
			});
		dialog.show();
	} 

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any result other than RESULT_OK just reports a cancelled result for this screen.
		if(resultCode==RESULT_OK)
		{
			// Dispatches on the request code each launch used; codes with no case are ignored.
			switch (requestCode) { 
			// Photo picked for an empty cell: it is placed in cell selectedIndex by
			// LoadSelectedPhotoTask.
			case 100:
			{
				if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null)
				{
					new LoadSelectedPhotoTask().execute(data.getStringExtra("path"));
				}
			}
			break;
			
			// Result of PhotoEffectActivity (started by EffectClickListener): the saved file
			// replaces the selected photo. A missing intent or extras throws inside the try and is
			// only printed.
			case 101:
			{
				try
				{
					Bundle extras = data.getExtras();
					String filterPath = (String)extras.getString("savepath");
					if (filterPath != null)
							new ApplyImageTask(filterPath).execute(filterPath); 
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}	
			break;
	
			case 200:
			{
				if (data != null) {
					Bundle extras = data.getExtras(); 
					if (extras != null) {  
						extras.getBoolean("bitmapchanged");		 
					}
				}
			}
			break;
			// Result of CollageActivity: the bitmap left in TextDefaults.bitmap is added as a
			// sticker, and nothing is added when it is null.
			case 500:
			{ 
				try {  
					if(TextDefaults.bitmap!=null) { 
						ImageItem stickerItem = new ImageItem(TextDefaults.bitmap,getResources());
						collageView.photos.add(stickerItem);
						stickerItem.locked = false;
						stickerItem.isSticker = true;
						collageView.getImage().getWidth();
						collageView.getImage().getHeight();
						collageView.refreshLastItem(this,true); 
						collageView.invalidate();
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}	
			break;
			// Result of PhotoSelectionActivity started by ChangePhotoClickListener: the chosen
			// file replaces the selected photo.
			case 105:
			{
				if (resultCode == RESULT_OK && data != null) {
					String filterPath = (String)data.getStringExtra("path");  
					if (filterPath != null)
							new ApplyPhotoTask(filterPath).execute(filterPath);  
				} 
			}
			break;
			}	
		} else {
			// Any result other than OK on any request marks this activity's own result as
			// cancelled.
			setResult(RESULT_CANCELED);
		}
	}
	
	/**
	 * Decodes a picked photo off the UI thread and places it as a new photo in cell selectedIndex.
	 */
	public class LoadSelectedPhotoTask extends AsyncTask<Object, Object, Object>
	{
		@Override
		public Object doInBackground(Object[] params)
		{
			String filterPath = (String)params[0];
			// Returns the path and the bitmap, decoded to fit the screen size, together in one
			// array, because onPostExecute needs both.
			return new Object[] {filterPath, AdsInitializer.loadBitmap(CollageEditorActivity7.this, screenSize.x,screenSize.y,true ,null,filterPath)};
		}

		@Override
		public void onPostExecute(Object result)
		{
			Object[] loaded = (Object[]) result;
			String filterPath = (String)loaded[0];
			float[][] pointsPoints=frameResources.getFramePoints(frameIndex);
			float[][][] pointsPointsRef=FrameResources.getFrameBounds (frameIndex);
			Path path = new Path(); 
			// Index selectedIndex-1 turns the one-based cell number into a row, so selectedIndex 2
			// reads row 1 of the points and bounds.
			float xMin = pointsPoints[selectedIndex-1][0];
			float yMin = pointsPoints[selectedIndex-1][1];	
			RectF rectF= new RectF(xMin - 0.0F , yMin - 0.0F ,
					xMin + 0.0F , yMin + 0.0F ); 
			Bitmap loadedBitmap = (Bitmap)loaded[1];
			// Must run before the path loop below, because it sets scaleXFactor and scaleYFactor.
			RectF outputRectFF = mapRectToCanvas(screenSize, rectF);

	        boolean skipFirstLine = true;
			float[][] pointsPointsRr=pointsPointsRef[selectedIndex-1]; 
			for (int k = 0; k < pointsPointsRr.length; skipFirstLine = false, k++) {
				 if (skipFirstLine) {
					path.moveTo(collageView.bounds.left+pointsPointsRr[k][0]*scaleXFactor, collageView.bounds.top+ pointsPointsRr[k][1]*scaleYFactor);
				} else {
					path.lineTo(collageView.bounds.left+pointsPointsRr[k][0]*scaleXFactor, collageView.bounds.top+ pointsPointsRr[k][1]*scaleYFactor);
				}
			}
			ImageItem stickerItem =   new ImageItem(loadedBitmap,getResources());
			stickerItem.isSticker = false;
			stickerItem.imagePath=filterPath; 
			stickerItem.needsInit = false;
			collageView.photos.add(stickerItem);
			collageView.applyToLastItem(getBaseContext(),outputRectFF,path);
			collageView.controlPoints.get(selectedIndex-1).flipped=true;
			// The view gets the counter before the increment: the first photo gives count 1 and
			// leaves pathCounter at 2.
			collageView.count=pathCounter;
			pathCounter++;
			saveProgress.dismiss();
			collageView.invalidate();
		}
		
		 
		@SuppressLint("InlinedApi") @Override
		public void onPreExecute()
		{
			// Shown before decoding starts and not cancelable, so the user cannot touch the
			// collage until onPostExecute dismisses it.
			saveProgress = new ProgressDialog(CollageEditorActivity7.this,R.style.AppCompatAlertDialogStyle);
			saveProgress.setTitle("Please Wait");
			saveProgress.setMessage("Loading Picture...");
			saveProgress.setIndeterminate(false);
			saveProgress.setCancelable(false);
			saveProgress.show(); 
		}
		
	}
	

	/**
	 * Places the flipped copy in the selected cell. doInBackground does nothing, so all work,
	 * including decoding in placeImageInPath, runs on the UI thread in onPostExecute.
	 */
	public class ApplyFlippedTask extends AsyncTask<String, Void, Void>
	{

		public final String path;

		public ApplyFlippedTask(String path) {
			this.path = path;
		}

		@Override
		public Void doInBackground(String... params) {
			return null;
		}  
 
		@Override
		public void onPreExecute() {	
		}

		@Override
		public void onPostExecute(Void result) {
				placeImageInPath(CollageEditorActivity7.this,path,selectedSticker.clipPath,selectedSticker);
				// This task shows no dialog of its own, so this dismisses the one FlipPhotoTask
				// showed.
				saveProgress.dismiss();
				Toast.makeText(CollageEditorActivity7.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
				collageView.invalidate();
		}
	}
	
	/**
	 * Replaces the selected photo with a newly picked file; it shows its own progress dialog, then
	 * decodes and places the file in onPostExecute.
	 */
	public class ApplyPhotoTask extends AsyncTask<String, Void, Void>
	{
		public final String path;

		public ApplyPhotoTask(String path) {
			this.path = path;
		}

		@Override
		public Void doInBackground(String... params) {
			return null;
		}  
 
		@SuppressLint("InlinedApi") @Override
		public void onPreExecute() {
			saveProgress = new ProgressDialog(CollageEditorActivity7.this,R.style.AppCompatAlertDialogStyle);
			saveProgress.setTitle("Please Wait");
			saveProgress.setMessage("Loading Picture...");
			saveProgress.setIndeterminate(false);
			saveProgress.setCancelable(false);
			saveProgress.show(); 
		}

		@Override
		public void onPostExecute(Void result) {
				placeImageInPath(CollageEditorActivity7.this,path,selectedSticker.clipPath,selectedSticker);
				saveProgress.dismiss();
				collageView.invalidate();
		}
	}
	/**
	 * Replaces the selected photo with the file PhotoEffectActivity saved, with the same flow as
	 * ApplyPhotoTask.
	 */
	public class ApplyImageTask extends AsyncTask<String, Void, Void>
	{
		public final String path;

		public ApplyImageTask(String path) {
			this.path = path;
		}

		@Override
		public Void doInBackground(String... params) {
			return null;
		}  
 
		@SuppressLint("InlinedApi") @Override
		public void onPreExecute() {
			saveProgress = new ProgressDialog(CollageEditorActivity7.this,R.style.AppCompatAlertDialogStyle);
			saveProgress.setTitle("Please Wait");
			saveProgress.setMessage("Loading...");
			saveProgress.setIndeterminate(false);
			saveProgress.setCancelable(false);
			saveProgress.show(); 
		}

		@Override
		public void onPostExecute(Void result) {
				placeImageInPath(CollageEditorActivity7.this,path,selectedSticker.clipPath,selectedSticker);
				saveProgress.dismiss();
				collageView.invalidate();
		}
	}
	
	/**
	 * Routes every toolbar click by view id. Each panel branch hides the other panels so only one
	 * is open, and penMode is on only for the drawing branches.
	 */
	@SuppressLint("InlinedApi")	@Override
	public void onClick(final View view) {
		if (view.getId() == R.id.imgdrawclick) {
			
			// The drawing button toggles: it opens the draw panel with pen input on, or closes it
			// and turns pen input off.
			if (!drawView.isShown()) {
				collageView.penMode = true;
				textPanel.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				textTypesPanel.setVisibility(View.GONE);
				styleView.setVisibility(View.GONE);
				drawView.setVisibility(View.VISIBLE);
				drawView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
				
			} else {
				collageView.penMode = false;
				drawView.setVisibility(View.GONE);
			}
		} else if (view.getId() == R.id.imgstickerclick) {
			collageView.penMode = false;
			if (stickerView.getVisibility() == View.VISIBLE) {
				stickerView.setVisibility(View.GONE);
			} else {
				textPanel.setVisibility(View.GONE);
				textTypesPanel.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				drawView.setVisibility(View.GONE);
				styleView.setVisibility(View.GONE);
				// The sticker dialog, its adapter and all tab listeners are built again on every
				// open; onStickerSelected dismisses it after a pick.
				stickerDialog=new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.c9523);  
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);
				stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
				stickerAdapter = new StickerAdapter(this,R.layout.c9529, FilterMode.stickerIds,this);
				stickerGrid.setAdapter(stickerAdapter);
				emojiTab = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
				snapTab = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
				loveTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
				emoticonTab = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon); 
				foodTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);  
				flowerTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);  
				handTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);  
				comicTab = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);  
				vectorTab = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);  
				flagTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);  
				festivalTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);  
				
				emojiTab.setOnClickListener(new AlphaEightOptionListener(this));
				snapTab.setOnClickListener(new BetaEightOptionListener(this));
				loveTab.setOnClickListener(new GammaEightOptionListener(this));
				emoticonTab.setOnClickListener(new DeltaEightOptionListener(this));
				foodTab.setOnClickListener(new FilterEClickListener(this));
				flowerTab.setOnClickListener(new FilterFClickListenerAlt(this));
				handTab.setOnClickListener(new FilterGClickListenerB(this));
				comicTab.setOnClickListener(new ModeHClickListener(this));
				vectorTab.setOnClickListener(new AltModeIClickListener(this));
				flagTab.setOnClickListener(new ShapeSelectListener(this));
				festivalTab.setOnClickListener(new FestivalStickerClickListener(this));
				
				stickerDialog.show();
				
			}
		} else if (view.getId() == R.id.imageViewDoneEmoji) {
			stickerView.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imgclgclick) {
			collageView.penMode = false;
			if (styleView.getVisibility() == View.VISIBLE) {
				styleView.setVisibility(View.GONE);
			} else {
				textPanel.setVisibility(View.GONE);
				textTypesPanel.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				drawView.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				styleView.setVisibility(View.VISIBLE);
				styleView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
				
			}
		} else if (view.getId() == R.id.imgtextureclick) {
			collageView.penMode = false;
			if (textureView.getVisibility() == View.VISIBLE) {
				textureView.setVisibility(View.GONE);
			} else {
				textureView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
				textPanel.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				textTypesPanel.setVisibility(View.GONE);
				styleView.setVisibility(View.GONE);
				textureView.setVisibility(View.VISIBLE);
				drawView.setVisibility(View.GONE);
				
			}
		} else if (view.getId() == R.id.ingtexuredone) {
			textureView.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imgtextclick) {
			collageView.penMode = false;
			if (textPanel.getVisibility() == View.VISIBLE) {
				textPanel.setVisibility(View.GONE);
			} else {
				textTypesPanel.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				styleView.setVisibility(View.GONE);
				drawView.setVisibility(View.GONE);
				// A new full-screen text dialog is built on every open, so the editor fields below
				// point at this dialog's views.
				textDialog=new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				textDialog.setContentView(R.layout.c9532);   
				textDialog.setCancelable(true);
				textDialog.setCanceledOnTouchOutside(true);
				textDialog.show(); 
				
				RelativeLayout relsecondlayouttoolbar=(RelativeLayout)textDialog.findViewById(R.id.reltextgrid);
				// The tool area is fixed at half the screen height taken from CollageApp.
				relsecondlayouttoolbar.getLayoutParams().height=CollageApp.screenHeight/2; 
				
				// LOAD ICONS
				keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
				fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
				colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
				textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
				alignIcon = (ImageView) textDialog.findViewById(R.id.imgalighment);
				doneIcon = (ImageView) textDialog.findViewById(R.id.imgtextdones);    
				
				// LOAD EDITORS
				textEditor = (BackAwareEditText) textDialog.findViewById(R.id.customedittext); 
				fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
				colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
				freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
				textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
				opacitySeek = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
				
				
				// SETUP LAYOUT
				textEditor.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
				textEditor.setOnFocusChangeListener(new TextFocusKeyboardListener2(this));
				// Focus is requested before the keyboard is forced open so the typed text goes
				// into this editor.
				textEditor.requestFocus();
				opacitySeek.setOnSeekBarChangeListener(new TextColorSeekAltListener(this));
				
				doneIcon.setOnClickListener(new ConfirmTextListener(this));
				textureButton.setOnClickListener(new ShowTextureTabListener2(this));
				alignIcon.setOnClickListener(new CycleAlignmentListener2(this));
				colorButton.setOnClickListener(new ShowStyleListListener2(this));
				fontButton.setOnClickListener(new ShowFontListTabListener(this));
				keyboardButton.setOnClickListener(new FocusTextTabSecondaryListener(this));
				InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm1.toggleSoftInput(InputMethodManager.SHOW_FORCED,	InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		} else if (view.getId() == R.id.imgphototextclick) {
			collageView.penMode = false;
			textTypesPanel.setVisibility(View.GONE);
			textureView.setVisibility(View.GONE);
			stickerView.setVisibility(View.GONE);
			styleView.setVisibility(View.GONE);
			drawView.setVisibility(View.GONE);
			// The result comes back through request 500 in onActivityResult, where the returned
			// bitmap is added as a sticker.
			Intent intent3 = new Intent(CollageEditorActivity7.this,CollageActivity.class);
			startActivityForResult(intent3,500);
			} 
		 else if (view.getId() == R.id.dummy8) {
				collageView.penMode = true;
				// Undo: the stroke that CollageUtils.removeFromEnd takes from paths is pushed onto
				// history. The size check keeps this from running on an empty list.
				if (collageView.paths.size() > 0) {
					collageView.history.add((BrushStroke)CollageUtils.removeFromEnd(collageView.paths, -1));
					collageView.invalidate();
				} 
			}
			 else if (view.getId() == R.id.dummy10) {
				collageView.penMode = true;
				// Redo: the reverse of the undo branch, moving a stroke from history back into
				// paths.
				if (collageView.history.size() > 0) {
					collageView.paths.add((BrushStroke)CollageUtils.removeFromEnd(collageView.history, -1));
					collageView.invalidate();
				}
			}else if (view.getId() == R.id.dummy12) {
				collageView.penMode = false;
				// Nothing happens when the draw panel is already hidden, apart from pen input
				// being turned off.
				if (!drawView.isShown()) {
					return ;
				}
				drawView.setVisibility(View.GONE);
			}
			else if (view.getId() == R.id.dummy4) {
				collageView.penMode = true;
				// INVISIBLE rather than GONE keeps the seek bar's space in the layout while it is
				// hidden.
				if (strokeSeekBar.isShown()) {
					strokeSeekBar.setVisibility(View.INVISIBLE);
				}
				else
				{
					strokeSeekBar.setVisibility(View.VISIBLE);
				}
			}else if (view.getId() == R.id.dummy6) {
				// Colour picks from here set the stroke colour, because secondColorMode is false.
				collageView.penMode = true;
				secondColorMode = false;
				showColorPicker();
			}
		 else if (view.getId() == R.id.imageViewDone) { 
			 collageView.penMode = false;
			 String drawText = textInput.getText().toString();
		    if (TextUtils.isEmpty(drawText)) {
		    	Toast.makeText(CollageEditorActivity7.this, "Please Add Text", Toast.LENGTH_SHORT).show();
		    } else {
		    	int centerX = screenSize.x / 2;
				int centerY = screenSize.y / 2;
				Resources res = this.getResources();
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				int color = prefs.getInt("color_2", 0xFFF31919);
				// With density 3, textSize is 105 and size 210; on a 1080×1920 screen the
				// rectangle becomes left 330, top 910, right 640, bottom 960.
				int textSize = (int) (35 * density);
				// 0xFFFFFFFF is the int -1, so the mask leaves the colour unchanged and %X prints
				// all eight digits: 0xFFF31919 becomes "#FFF31919".
				String colorA = String.format("#%06X", 0xFFFFFFFF & color);
				lastText = new TextItem(drawText, null, textSize, color, colorA,res,
						getBaseContext());
				collageView.photos.add(lastText);
				int horizontalCellPadding = 50; 
				int size = 2 * textSize;
				int width = (centerX + 100);
				int height = (centerY);
				collageView.applyToLastItem(this,new RectF(centerX - size, centerY - horizontalCellPadding,width,height),null);
		    	collageView.invalidate();
		    }   
		    // The text panel closes and the text type panel opens even when no text was entered.
		    textPanel.setVisibility(View.INVISIBLE);
			textPanel.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.top_end));
			textTypesPanel.setVisibility(View.VISIBLE);    
			 
		 } else if (view.getId() == R.id.colorText) {
			collageView.penMode = false;
			// Colour picks from here are stored as the text colour, because secondColorMode is
			// true.
			secondColorMode = true;
			showColorPicker();
		} else if (view.getId() == R.id.imgtextdoning) {
			textTypesPanel.setVisibility(View.GONE);
		} 
		else if (view.getId() == R.id.imgsaveclick) {
			try {
				String msg = null;  
				// Saving is allowed only once every cell has been filled: with 3 control points,
				// pathCounter must be 4 or more.
				if(pathCounter > collageView.controlPoints.size()) {
					// This first capture only checks that drawing the view works; Yes captures
					// again, so the saved image includes any change made while the dialog was
					// open.
					Bitmap bitmap = captureCollage();
					if(bitmap!=null) {
						final Dialog	filedailog = new Dialog(this);
						filedailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						filedailog.setContentView(R.layout.savingalert); 
						filedailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						filedailog.setCanceledOnTouchOutside(false);
						Button btnyes=(Button)filedailog.findViewById(R.id.imageviewYes);
						Button btnno=(Button)filedailog.findViewById(R.id.imageviewNo);
				 
						btnyes.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								saveProgress = new ProgressDialog(CollageEditorActivity7.this,R.style.AppCompatAlertDialogStyle);
								saveProgress.setTitle("Please Wait");
								saveProgress.setMessage("Saving Photo In Phone...");
								saveProgress.setIndeterminate(false);
								saveProgress.setCancelable(false);
								saveProgress.show();
								new SaveCollageTask(CollageEditorActivity7.this,captureCollage()).execute();
								filedailog.dismiss();
							}
						});
						btnno.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								filedailog.dismiss();
							}
						});
						filedailog.show();	
					}
					else
					{
						msg = "Something Wrong Please Try Again !!!";
						Toast.makeText(CollageEditorActivity7.this, msg, Toast.LENGTH_LONG).show();
					}
				} else {
					msg = "Please Add All photo and than Save Collage !!!";
					Toast.makeText(CollageEditorActivity7.this, msg, Toast.LENGTH_LONG).show();
				} 
			} catch (Exception e) {
			}
		}
	}

	

	/**
	 * Crops the captured collage to its visible pixels and saves it on a background thread, then
	 * opens the share screen.
	 */
	public class SaveCollageTask extends AsyncTask<Void, Void, Void>
	{
		public int width;
		public int height;
		public boolean saved;
		public Context context;
		public Bitmap capture;

		/**
		 * The size is read here on the UI thread; doInBackground skips everything when either size
		 * is 0.
		 */
		public SaveCollageTask(Context cntx, Bitmap capture) {
			width = capture.getWidth();
			height = capture.getHeight();
			this.context = cntx;
			this.capture = capture;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		public Void doInBackground(Void... params) {

			if(width!= 0 && height!=0)
			{
				// crop the capture to the bounds of its non-transparent pixels
				int x = capture.getWidth();
				int y = capture.getHeight();
				int z = -0;
				int minX = x, minY = y;
				int dimws = 0;
				int maxX = dimws;
				int maxY = z;
				// Scans column by column, keeping the smallest and largest x and y of every pixel
				// whose ARGB value is not 0. Pixels spanning x 10 to 109 give mainX = 100.
				for (int i = 0; i < capture.getWidth(); i++) {
					for (int j = 0; j < capture.getHeight(); j++) {
						if (capture.getPixel(i, j) != 0) {
							if (minY > j) {
								minY = j;
							}
							if (maxY < j) {
								maxY = j;
							}
							if (minX > i) {
								minX = i;
							}
							if (maxX < i) {
								maxX = i;
							}
						}
					}
				}
				int mainY = maxY-minY+1;
				int mainX = maxX-minX+1;
				int mainminy = minY;
				int mainminx = minX;
				
				// A fully transparent capture leaves minX = width and maxX = 0, so the extents are
				// not positive and the capture is saved uncropped. A one-pixel-wide or one-pixel-tall
				// area is cropped like any other.
				if(mainX>0 && mainY>0)
				{
					capture = Bitmap.createBitmap(capture, mainminx, mainminy, mainX, mainY);
				}
				
				// The file base name is built from the app name string and "_" and kept in
				// CollageApp.basePath.
				CollageApp.basePath  = CollageUtils.appendSuffix(new StringBuilder(String.valueOf(context.getString(R.string.app_name))), "_");
		 		// The saveBitmap result is kept so onPostExecute can report success or failure.
		 		saved = AdsInitializer.saveBitmap(getApplicationContext(), capture, CollageApp.basePath);   
			}
			 
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			// The null check covers a task started when no progress dialog was created.
			if(saveProgress!=null)
				saveProgress.dismiss();

			if (saved) {	
				Toast.makeText(context,"Saving photo in your Creations",Toast.LENGTH_SHORT).show();
				// The shared StickerConfig.mode is set to 2 before ShareImageActivity is started.
				StickerConfig.mode  =2;
				Intent intent = new Intent(context, ShareImageActivity.class);
				context.startActivity(intent);
				// A loaded ad is shown right away; otherwise a load is requested so one is ready
				// next time.
				if(interstitialAd!=null &&interstitialAd.isLoaded()) {
					interstitialAd.show();  
				}	
				else
					loadInterstitial();				
			} else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Requests a new interstitial only when none is loaded, so a ready ad is never replaced. It is
	 * called from onCreate, after the ad closes and after a save.
	 */
	public final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest2 = builder.build();
			interstitialAd.loadAd(adRequest2);

		}
	}

	/**
	 * Static entry used by the interstitial's AdListener to request the next ad once the shown one
	 * closes.
	 */
	public static void reloadInterstitial(CollageEditorActivity7 activity) {
		activity.loadInterstitial();
	}
	
	/**
	 * Sets up ads, storage folders, the collage view, panels and texture. The order matters: the
	 * view and its frame image must exist before buildTextureMask reads the image size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c8528);
		
		AdsInitializer.initialize(this, new OnInitializationCompleteListener()
		{
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus)
			{
			}
		});
			
		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest3 = CollageUtils.buildAdRequest();
		adView.loadAd(adRequest3);

		backgroundColor = 0;
		// Sets the shared StorageUtils.useCache flag before this screen's photo work begins.
		StorageUtils.useCache = true;

		interstitialAd = new InterstitialAd(CollageEditorActivity7.this);
		interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
			interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				CollageEditorActivity7.reloadInterstitial(CollageEditorActivity7.this);
			}

		});
		loadInterstitial();
		
		frameResources = new FrameResources();  
		effectsDir = new File(StorageUtils.effectsDirectory);
		// Both working folders are created up front so later writes into them find them present.
		if (!effectsDir.exists()) {
			effectsDir.mkdirs();
		} 
		File cacheDir = new File(StorageUtils.cacheDirectory);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		} 
		styleView = findViewById(R.id.includestyle); 
		frameIndex=0;
		Bundle extras = getIntent().getExtras();
		// The "type" extra is read only alongside "frame"; without "frame", frameIndex stays 0.
		if (extras != null && extras.containsKey("frame")) {
			templateType = extras.getInt("type");
			frameIndex = extras.getInt("frame");
		}
		collageView = (PhotoCollageView3) findViewById(R.id.clgmagicview);
		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);
		
	
		// The stroke colour saved by earlier picker use is restored, with opaque red 0xFFF31919
		// when none is stored.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int color = prefs.getInt("color_1", 0xFFF31919);
		collageView.strokeColor = color;
		collageView.strokePaint.setColor(color);
		collageView.invalidate();
		
		strokeSeekBar = (SeekBar) findViewById(R.id.dummy2);
		// Range 0–50 with a start of 10; the listener clamps lower values, so progress 4 still
		// gives a width of 10.
		strokeSeekBar.setMax(50);
		strokeSeekBar.setProgress(10);
		strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {} 
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {} 
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { 
				if(progress<10) {
					progress = 10;
				}
				strokeWidthValue = progress;
				PhotoCollageView3 cView = collageView;
				cView.strokeWidth = progress;
				cView.strokePaint.setStrokeWidth(progress);
				cView.invalidate();
			}
		});
		
		textureView = findViewById(R.id.includetexture);
		stickerView = findViewById(R.id.includesticker); 
		textTypesPanel = (LinearLayout) findViewById(R.id.includestickertexttypes); 
		textureContainer = (LinearLayout) findViewById(R.id.lintextures);
		if (textureContainer != null) {
			textureContainer.removeAllViews();
		} 
		LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int length5 = CollageApp.textureResIds.length;
		// One thumbnail per texture; each row's view id is its index into
		// CollageApp.textureResIds, and every row shares a ShapeClickListener.
		for (int l5 = 0; l5 < length5; l5++) {
			RelativeLayout framingGrid = (RelativeLayout) inflater1.inflate(R.layout.c9516, null);
			framingGrid.setId(l5);
			framingGrid.setOnClickListener(new ShapeClickListener(this));
			ImageView iv = (ImageView) framingGrid.findViewById(R.id.imageView9);
			iv.setImageResource(CollageApp.textureResIds[l5]);
			textureContainer.addView(framingGrid);
		}
		textureView.setVisibility(View.GONE);
		drawView = findViewById(R.id.meaningless3);
		
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point displaySize = new Point();
		// Display.getSize is missing on older platforms, so the NoSuchMethodError fallback reads
		// the older width and height getters.
		try {
			display.getSize(displaySize);
		} catch (NoSuchMethodError e) {
			displaySize.x = display.getWidth(); 
			displaySize.y = display.getHeight();
		}
		screenSize = displaySize; 
		// The bitmap drawn for each control point, handed to the view as pointBitmap below.
		addPhotoBitmap = loadBitmap(R.drawable.addphoto, false);
		
		// frameIndex 0 means no frame was passed, so no frame image is decoded here.
		if(frameIndex!=0)
		{
			initialBitmap  = loadBitmap(frameIndex, false);
			PhotoCollageView3 collageBitmap = collageView;
			collageBitmap.image = initialBitmap; 
			collageBitmap.invalidate(); 
			collageView.invalidate();
			
		}
		

		textInput = (EditText) findViewById(R.id.textEdit);
		textInput.addTextChangedListener(new SpaceLimitTextWatcher(this, textInput));
		textInput.setOnFocusChangeListener(new FocusLostAltListener(this));
		textHistory.clear();
		
		textPanel = (LinearLayout) findViewById(R.id.incudetext);
		textPanel.setVisibility(View.INVISIBLE);
    
		PhotoCollageView3 collageV = collageView;
		int indexB = frameIndex;
		Bitmap bManager = addPhotoBitmap;
		Point screenSizeV = screenSize;
		// These are the view fields onTabChanged later uses to convert template points with
		// toViewPoint.
		collageV.templateIndex = indexB;
		collageV.pointBitmap =  bManager;
		collageV.origin = screenSizeV;
		collageV.controlPoints.clear();
		
		Resources res = this.getResources();
		DisplayMetrics metrics2 = res.getDisplayMetrics();
		density = metrics2.density;		
		// A random texture is chosen, and one specific drawable is swapped for another before use.
		int idx2 = CollageApp.textureResIds[(int) new Random().nextInt(CollageApp.textureResIds.length)];
		textureResId  = idx2 ;
		if(textureResId==R.drawable.text_font_12){textureResId=R.drawable.texture_final_1;}
		Bitmap bst = buildTextureMask(textureResId);
		Bitmap pieceMaskBitmap  = addShadow(bst); 
		collageView.setImages(pieceMaskBitmap);
		collageView.invalidate(); 
	
		FrameHelper.attach(this,(LinearLayout) findViewById(R.id.linear_frame),this);
	}
	 
	/**
	 * Builds a Typeface from the item's string as an asset path and applies it to the text editor;
	 * an unknown path fails inside createFromAsset.
	 */
	@Override
	public void onItemSelected(Object item) {  
		 
			Typeface fontType = Typeface.createFromAsset(getAssets(), item.toString());
			textEditor.setTypeface(fontType);
	}

	@Override
	public void onSizeChanged(int size) { 
		
	}

	/**
	 * Returns a same-size copy of the bitmap with a black blurred halo behind its opaque pixels.
	 */
	public Bitmap addShadow(Bitmap bitmap) {
		Bitmap shadow = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(shadow);
		c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint paint = new Paint();
		// SOLID blur keeps the opaque pixels and adds a blurred edge of radius 15 outside them.
		paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offset = new int[2];
		// extractAlpha reports in offset where the grown mask starts relative to the bitmap
		// (negative values when it extends past the edges), and the mask is drawn there.
		Bitmap shadowMask = bitmap.extractAlpha(paint, offset);
		Paint stroke = new Paint();
		stroke.setColor(Color.BLACK);
		c.drawBitmap(shadowMask, offset[0], offset[1], stroke);
		shadowMask.recycle();
		// The original is drawn over the halo; the halo beyond the bitmap's bounds is clipped
		// because the output keeps the input size.
		c.drawBitmap(bitmap, 0, 0, null);
		return shadow;
	}

	/**
	 * Returns the texture stretched to the frame image's size, with every pixel cleared where the
	 * frame image pixel is 0.
	 */
	public Bitmap buildTextureMask(int resTextureId) {
		Bitmap mask = collageView.getImage();
		Rect canvas = new Rect(0, 0, mask.getWidth(), mask.getHeight());
		BitmapDrawable textureDrawable = (BitmapDrawable) getResources().getDrawable(resTextureId);
		
		Bitmap overlay = Bitmap.createBitmap(canvas.width(), canvas.height(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(overlay);
		textureDrawable.setBounds(canvas);
		textureDrawable.draw(c);
		 
		// textureBitmap receives the frame image's pixels and templateMask the drawn texture's; a
		// 1080×1080 frame needs two arrays of about 1.17 million ints each.
		int[] textureBitmap = new int[canvas.width() * canvas.height()];
		int[] templateMask = new int[canvas.width() * canvas.height()];

		mask.getPixels(textureBitmap, 0, canvas.width(), 0, 0, canvas.width(), canvas.height());
		overlay.getPixels(templateMask, 0, canvas.width(), 0, 0, canvas.width(), canvas.height());

		// clear the texture wherever the frame image is transparent
		for (int i = 0; i < textureBitmap.length; i++) {
			if(textureBitmap[i] == 0) {
				templateMask[i] = 0;
			}
		}
		overlay.setPixels(templateMask, 0, canvas.width(), 0, 0, canvas.width(), canvas.height());
		return overlay;
	}

	/**
	 * Maps a rectangle in frame-image pixels onto the view and stores the scale factors the path
	 * builders use.
	 */
	public RectF mapRectToCanvas(Point screenSize, RectF rect) {
		RectF mappedRect = new RectF();
		float outputWidth = screenSize.x;
		float outputHeight = screenSize.y;

		int srcHeight = collageView.getImage().getHeight();
		int srcWidth = collageView.getImage().getWidth();

		srcHeight /= 1; 
		srcWidth /= 1;
		
		RectF bounds = collageView.bounds;
		// The top inset is doubled to shrink the height and the left inset to shrink the width. On
		// a 1080×1920 screen with bounds.left 40 and top 100, 1000 and 1720 go to computeScale
		// with the image size.
		float xPadding  = bounds.top;
		float yPadding  = bounds.left;

		outputHeight -= xPadding * 2;
		outputWidth -= yPadding * 2; 
		scaleXFactor = CollageUtils.computeScale((int)outputWidth, 1.0F, srcWidth, 1.0F );
		scaleYFactor = CollageUtils.computeScale((int)outputHeight, 1.0F, srcHeight, 1.0F) ;
        // Left and top get the left and top insets; right and bottom add bounds.right and
        // bounds.bottom.
        mappedRect.set(
        		rect.left * scaleXFactor + yPadding,
        		rect.top * scaleYFactor + xPadding,
        		rect.right * scaleXFactor + bounds.right,
        		rect.bottom * scaleYFactor + bounds.bottom);
		
		return mappedRect;
	}
	
	/**
	 * Decodes a drawable in RGB_565, which uses two bytes per pixel and holds no alpha; inScaled
	 * chooses whether density scaling is applied.
	 */
	public final Bitmap loadBitmap(int drawable, boolean inScaled) {
		 
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if(inScaled)options.inScaled = true;
		else options.inScaled = false;
        return BitmapFactory.decodeResource(getResources(), drawable,options); 
    }

	/**
	 * Draws the view at its current size into an ARGB bitmap; the view must have been laid out,
	 * since createBitmap rejects a width or height of 0.
	 */
	public final Bitmap captureCollage() {
		Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
		collageView.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}
	
	/**
	 * Back closes the first open panel in a fixed order (text, draw, texture, sticker, text types,
	 * style); the activity only finishes when none is showing.
	 */
	public final void handleBack() {
		collageView.penMode = false;
		collageView.penMode = false;
		if (textPanel.isShown()) {
			textPanel.setVisibility(View.GONE);
		}
		else if (drawView.isShown()) {
			drawView.setVisibility(View.GONE);
		}
		else if(textureView.isShown()) {
			textureView.setVisibility(View.GONE);
		}
		else if(stickerView.isShown()) {
			stickerView.setVisibility(View.GONE);
		}
		else if(textTypesPanel.isShown()) {
			textTypesPanel.setVisibility(View.GONE);
		}
		else if(styleView.isShown()) {
			styleView.setVisibility(View.GONE);
		}
		else {
			super.onBackPressed();
		}	
	}
	
	/**
	 * Same back handling for a view click.
	 */
	public void onClickBack(View view) {
		handleBack();
	}
	
	/**
	 * Hides the soft keyboard of the window that holds the given view.
	 */
	public static void hideKeyboard(Context context, View cntx2) {
		   InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		   imm.hideSoftInputFromWindow(cntx2.getWindowToken(), 0);
	}
	
	/**
	 * Hides the soft keyboard raised for the activity's textInput field.
	 */
	public static void hideTextKeyboard(CollageEditorActivity7 activity) {
		final InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
	} 
	 
	@Override
	public void onDestroy() {
		try {
			// Removes the temp folder where FlipPhotoTask writes mirrored copies; any failure is
			// ignored so destruction continues.
			AdsInitializer.deleteDirectory(Environment.getExternalStorageDirectory()+"/dcim/"+StickerConfig.collageTag +"/temp");
		}
		catch(Exception err) { }
		
		if(adView!=null)
			adView.destroy(); 
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		if(adView!=null)
			adView.pause();  
		super.onPause();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		if(adView!=null)
			adView.resume(); 
	}
	

	/**
	 * Click listener that only dismisses the dialog it was given.
	 */
	public class DismissDialogListener implements View.OnClickListener
	{
		public final Dialog dialog;

		public DismissDialogListener(Dialog dialog)
		{
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v)
		{
			dialog.dismiss();
		}
	}

	/**
	 * Dismisses its dialog and opens PhotoEffectActivity on the item's image file; the result
	 * returns as request 101.
	 */
	public class EffectClickListener implements View.OnClickListener
	{
		public final Dialog dialog;
		public final Object item;

		public EffectClickListener(Dialog dialog, Object item)
		{
			this.dialog = dialog;
			this.item = item;
		}

		@Override
		public void onClick(View v)
		{
			dialog.dismiss();
			Intent intent = new Intent(CollageEditorActivity7.this, PhotoEffectActivity.class);
			intent.putExtra("inputpath", ((ImageItem)item).imagePath);
			startActivityForResult(intent, 101);
		}
	}

	/**
	 * Mirrors the item's photo left to right and hands the copy to FlipPhotoTask for saving and
	 * placing.
	 */
	public class FlipClickListener implements View.OnClickListener
	{
		public final Dialog dialogF;
		public final Object itemF;

		public FlipClickListener(Dialog dialog, Object item)
		{
			this.dialogF = dialog;
			this.itemF = item;
		}

		@Override
		public void onClick(View v)
		{
			dialogF.dismiss();
			Point screenSize = alignButton(CollageEditorActivity7.this); 
			// The decode runs on the UI thread, sized to the display metrics from alignButton.
			flipBitmap  = AdsInitializer.loadBitmap(CollageEditorActivity7.this,screenSize.x,screenSize.y,true ,null,((ImageItem)itemF).imagePath.toString());
			try { 
				if(flipBitmap!=null) {
					Bitmap source = flipBitmap;
					Matrix matrix = new Matrix();
					// A scale of -1 on x mirrors the image horizontally and leaves y unchanged.
					matrix.preScale(-1f, 1f); 
					Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
							source.getHeight(), matrix, true);
					// The argument passed to execute is not read; the task sets flipPath itself
					// once it chooses the file.
					new FlipPhotoTask(flipped).execute(flipPath);		
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Dismisses its dialog and opens PhotoSelectionActivity; the chosen path returns as request
	 * 105.
	 */
	public class ChangePhotoClickListener implements View.OnClickListener
	{
		public final Dialog dialog;

		public ChangePhotoClickListener(Dialog dialog)
		{
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v)
		{
			dialog.dismiss();
			Intent intent = new Intent(CollageEditorActivity7.this, PhotoSelectionActivity.class);
			startActivityForResult(intent, 105);
		}
	}
	
	/**
	 * Writes the mirrored bitmap as a PNG under dcim/<collageTag>/temp, then chains
	 * ApplyFlippedTask to place it.
	 */
	public class FlipPhotoTask extends AsyncTask<String, Void, Bitmap>
	{
		public final Bitmap bitmap;

		public FlipPhotoTask(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public Bitmap doInBackground(String... params) {
			StringBuilder dirBuilder = new StringBuilder();
			CollageUtils.appendPath(dirBuilder, "/dcim/");
			File sd = new File(CollageUtils.buildPath(dirBuilder, StickerConfig.collageTag , "/temp"));

			// Each flip gets a new "temp_" based name, so earlier copies are not overwritten
			// before onDestroy clears the folder.
			String fileName = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));	
			if (!sd.exists()) {
				sd.mkdirs();
			}
			
			String fileNameD = CollageUtils.buildPath(new StringBuilder(String.valueOf(fileName)), ".", ".png");
			File dest = new File(sd, fileNameD);

			try {
				flipPath  = dest.getAbsolutePath();
				FileOutputStream out = new FileOutputStream(dest);
				// The inner finally closes the stream even when compress or flush throws, and the
				// outer catch then marks the flip as failed.
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} finally {
					out.close();
				}
				flipSucceeded = true;
			}
			catch (Exception e) {
				e.printStackTrace();
				flipSucceeded = false;
			}	
			// Only the unflipped source is recycled here; the mirrored bitmap this task holds
			// stays alive.
			if(flipBitmap!=null)
			{
				flipBitmap.recycle();
				flipBitmap=null;
			}

			return null;
		} 
		
		@SuppressLint("InlinedApi") @Override
		public void onPreExecute() {
			saveProgress = new ProgressDialog(CollageEditorActivity7.this,R.style.AppCompatAlertDialogStyle);
			saveProgress.setTitle("Please Wait");
			saveProgress.setMessage("Fliping Photo...");
			saveProgress.setIndeterminate(false);
			saveProgress.setCancelable(false);
			saveProgress.show(); 
		}

		@Override
		public void onPostExecute(Bitmap result) {
			try {
				// On success ApplyFlippedTask dismisses the progress dialog; on failure it is
				// dismissed here so it cannot stay open.
				if(flipSucceeded && flipPath!=null) {
					new ApplyFlippedTask(flipPath).execute(flipPath); 
				} else {
					saveProgress.dismiss();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	
	}
	
	// replaces the photo inside the touched frame cell, keeping the old photo's transform
	public static void placeImageInPath(CollageEditorActivity7 activity, String imagePath, Path path, Object item)
	{
		// Maps the selected cell's template point onto the view first, which also refreshes the
		// scale factors.
		float[][] pointsPoints=activity.frameResources.getFramePoints(activity.frameIndex);
		float xMin = pointsPoints[activity.selectedIndex-1][0];
		boolean rotationEnabled = true;
		float yMin = pointsPoints[activity.selectedIndex-1][1];
		RectF rectF= new RectF(xMin - 0.0F, yMin - 0.0F ,
				       xMin + 0.0F,  yMin + 0.0F ); 
		// The new photo is decoded to fit the screen before checking the touch, so it is decoded
		// even when no replacement happens.
		Bitmap loadedBitmap =   AdsInitializer.loadBitmap(activity, activity.screenSize.x,activity.screenSize.y,true ,null,imagePath);
		RectF rectFF = activity.mapRectToCanvas(activity.screenSize, rectF);

		Region r1 = new Region();
        // The cell path becomes a Region clipped to the path's bounding box so a single point can
        // be tested against the cell shape.
        RectF rectf = CollageUtils.computeBounds(path, true);
        r1.setPath(path, new Region((int)rectf.left,(int)rectf.top,(int)rectf.right,(int)rectf.bottom)); 
		// Every pass runs the same touch test, so the body runs at most once, on the first pass,
		// and a touch outside the cell changes nothing.
		for(int i=0;i<pointsPoints.length;i++) {		 			
			if(r1.contains((int) activity.touchState.x, (int) activity.touchState.y))
			{		 
				ImageItem newItem = new ImageItem(loadedBitmap,activity.getResources());  
				ImageItem oldItem = (ImageItem) item;
				// A transform already stored on the old item is reused as is; otherwise one is
				// built from the old item's current position, scale and rotation.
				ImageItem.TransformCallback callback = oldItem.transform; 
				if (callback == null) {
					PhotoCollageView3 collage = activity.collageView;
					callback = new ImageItem.TransformCallback();
					float oldCenterX, oldCenterY, oldScale, oldScaleX, oldScaleY, oldRotation;
					boolean uniformScale, separateScale;
					if(item instanceof TextItem) {
						TextItem textItem = (TextItem) item;
						oldCenterX = textItem.centerX;
						oldCenterY = textItem.centerY;
						// Flag bit 2 chooses separate x and y scales, otherwise one uniform scale;
						// flag bit 1 clear turns rotation off. scaleX 1.2 and scaleY 0.8 give an
						// average scale of 1.0.
						uniformScale=(collage.flags & 2) == 0;
						oldScale =  (textItem.scaleX + textItem.scaleY)/2 ;
						separateScale=(collage.flags & 2) != 0;
						oldScaleX = textItem.scaleX;
						oldScaleY = textItem.scaleY;
						if ((collage.flags & 1) == 0) {
							rotationEnabled = false;
						}
						oldRotation= textItem.rotation;
					}
					else if(item instanceof ImageItem) {
						collage.selectedItem = oldItem;
						oldCenterX = oldItem.centerX;
						oldCenterY = oldItem.centerY;
						uniformScale=(collage.flags & 2) == 0;
						oldScale =  (collage.selectedItem.scaleX + collage.selectedItem.scaleY)/2 ;
						separateScale=(collage.flags & 2) != 0;
						oldScaleX = collage.selectedItem.scaleX;
						oldScaleY = collage.selectedItem.scaleY;
						if ((collage.flags & 1) == 0) {
							rotationEnabled = false;
						}
						oldRotation= collage.selectedItem.rotation;
					}
					else {
						collage.selectedItem = oldItem;
						oldCenterX = oldItem.centerX;
						oldCenterY = oldItem.centerY;
						uniformScale=(collage.flags & 2) == 0;
						oldScale =  (collage.selectedItem.scaleX + collage.selectedItem.scaleY)/2 ;
						separateScale=(collage.flags & 2) != 0;
						oldScaleX = collage.selectedItem.scaleX;
						oldScaleY = collage.selectedItem.scaleY;
						if ((collage.flags & 1) == 0) {
							rotationEnabled = false;
						}
						oldRotation= collage.selectedItem.rotation;
					}
					callback.set(oldCenterX, oldCenterY, uniformScale, oldScale, separateScale, oldScaleX, oldScaleY, rotationEnabled, oldRotation);
				}  
				// The old item is removed and the new one appended, so applyToLastItem below acts
				// on the new photo.
				activity.collageView.getPhoto().remove(item);
				newItem.imagePath=imagePath;
				newItem.isSticker = false; 
				newItem.needsInit = false;
				activity.collageView.photos.add(newItem);
				activity.collageView.applyToLastItem(activity.getBaseContext(),rectFF,path);
				// The saved transform is applied last, after the cell rectangle and path, so the
				// new photo takes the old one's position, scale and rotation.
				newItem.applyTransform(callback);  
 				break;
			}
		
		}	 
	} 
	 
}
