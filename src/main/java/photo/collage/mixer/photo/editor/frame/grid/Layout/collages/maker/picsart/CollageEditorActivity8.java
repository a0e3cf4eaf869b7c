/*
 * Runs a collage editor screen around a CollageView5: a frame bitmap whose cells take photos, plus
 * free stickers, text, photo text, brush strokes and a textured overlay, all saved as one cropped
 * image. onCreate reads the frame resource id from the intent, and onTabChanged later rebuilds the
 * cell handles and moves existing cell photos into a new frame. Photos reach a cell through
 * onActivityResult and the AsyncTask classes, which clip them to polygons from FrameConstants2
 * scaled by computeFrameRect. Tasks and listeners share selectedIndex, selectedSticker,
 * touchPoint, scaleX, scaleY and a single progressDialog field, so these must hold usable values
 * before a task's onPostExecute runs.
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
import android.view.ViewGroup;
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
import app.collage.ui.listeners.TextDefaults;
import app.filter.color.AdsInitializer;
import app.text.editor.BrushStroke;
import app.text.editor.CollageApp;
import app.text.editor.StickerRowAdapter;
import app.text.editor.AltModeHClickListener;
import app.text.editor.EditorFocusListener;
import app.text.editor.EffectOptionClickListener;
import app.text.editor.BetaNineOptionListener;
import app.text.editor.FilterDClickListener;
import app.text.editor.ResetAdapterAltListener;
import app.text.editor.ColorSelectListener;
import app.text.editor.FilterFClickListenerB;
import app.text.editor.FocusLostListener2;
import app.text.editor.ShowFontListTabSecondaryListener;
import app.text.editor.FontListAdapter;
import app.text.editor.FilterEClickListenerAlt;
import app.text.editor.FrameConstants2;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.ModeGClickListener;
import app.text.editor.ImageItem;
import app.text.editor.AlphaNineToggleListener;
import app.text.editor.DeltaNineOptionListener;
import app.text.editor.GammaNineOptionListener;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import app.text.editor.StickerItem;
import app.text.editor.StickerListener;
import app.text.editor.StickerResources;
import app.text.editor.StorageUtils;
import app.text.editor.CycleAlignmentListener22;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.ShowStyleGridTabListener;
import app.text.editor.ConfirmTextListener2;
import app.text.editor.TextItem;
import app.text.editor.BackgroundAlphaListener;
import app.text.editor.ShowSpacingListListener;
import app.text.editor.TextureGridBuilder;
import app.text.editor.ResetAdapterNormalListener;
import app.text.editor.TouchGestureHandler.TouchState;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.mixer.CollageActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The view and sticker callbacks are used by what their bodies do rather than by their names:
 * onTabChanged switches the frame, onColorChanged sets the text editor's background,
 * onAlignChanged sets its text color and onItemSelected sets its font. The last three write to
 * textEditor, which exists only after the text dialog has been opened from onClick.
 */
public class CollageEditorActivity8 extends Activity implements View.OnClickListener, CollageView5.OnTapListener,
  CollageView5.OnButtonClickListener, StickerListener {
 /**
  * Read from the "type" extra, and only when the intent also carries a "frame" extra.
  */
 public int collageType;
 public CollageView5 collageView;
 public boolean usingSecondColor;
 public FrameConstants2 frameHelper;
 /**
  * Background color of the text editor; 0 leaves it transparent, and that is the value onCreate
  * and the #123123 swatch set.
  */
 public int backgroundColor;
 public int layoutMode = 1;
 public GridView stickerGrid;
 public StickerAdapter stickerAdapter;
 public Dialog stickerDialog;
 /**
  * One-based cell number. Every use subtracts one before indexing the frame's points, its point
  * groups or collageView.handles, matching the handle states numbered from 1 in onTabChanged.
  */
 public int selectedIndex;
 /**
  * Cell photo that FlipDoneTask, PictureLoadTask and LoadingTask replace; they dereference it in
  * onPostExecute, so it must be non-null by the time they finish.
  */
 public ImageItem selectedSticker;
 public Point screenSize;
 /**
  * When true, onStickerSelected resets the collage view instead of adding the chosen sticker.
  */
 public boolean pickingSticker = false;
 /**
  * Marker bitmap drawn at each cell handle, handed to collageView.markerBitmap in onCreate.
  */
 public Bitmap addPhotoBitmap;
 /**
  * Drawable resource id of the current frame, also used as the key into the frame point tables; 0
  * means no frame was passed in.
  */
 public int frameId;
 /**
  * Written by computeFrameRect and read by every loop that scales cell polygon points, so
  * computeFrameRect has to run before such a loop.
  */
 public float scaleX;
 public float scaleY;
 public float density;
 public Dialog textDialog;
 public LinearLayout textPanel;
 public BackAwareEditText textEditor;
 public ImageView alignIcon;
 public ImageView textureButton;
 public ImageView keyboardButton;
 public ImageView doneIcon;
 public ImageView colorButton;
 public ImageView fontButton;
 public SeekBar textOpacitySeekBar;
 public LinearLayout textTypesPanel;
 public View textureContainer;
 public View stickerPanel;
 public View stylePanel;
 public SeekBar sizeSeekBar;
 /**
  * Brush width from sizeSeekBar, held between 10 and 50 by onCreate's listener.
  */
 public int strokeWidth;
 public View drawPanel;
 public EditText textEditField;
 /**
  * Asset paths of the bundled fonts; the constructor assigns the same list again.
  */
 public String fontFiles[] = { "fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
   "fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf",
   "fonts/hellofont7.TTF", "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
   "fonts/hellofont10.ttf","fonts/hellofont11.otf", "fonts/hellofont12.ttf",
   "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
   "fonts/hellofont16.ttf", "fonts/hellofont17.ttf","fonts/hellofont18.otf",
   "fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
   "fonts/hellofont22.ttf","fonts/hellofont23.ttf", "fonts/hellofont24.ttf", 
   "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", 
   "fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf", 
   "fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
   "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
   "fonts/hellofont37.ttf", "fonts/hellofont38.ttf" };
 /**
  * Last touch position. addClippedSticker tests it against the clicked cell's region and adds
  * nothing when it lies outside.
  */
 public TouchState touchPoint;
 public static File creationsDir;
 /**
  * Written by FlipPhotoTask on its background thread and read in its onPostExecute to decide
  * whether to chain FlipDoneTask.
  */
 public boolean saveSucceeded;
 public String savedPath;
 /**
  * The unflipped decode made by FlipClickListener; FlipPhotoTask recycles it after writing the
  * flipped copy.
  */
 public Bitmap tempBitmap;
 /**
  * Shared by every task and the save dialog. Each onPreExecute overwrites it, so an onPostExecute
  * dismisses whichever dialog was created last.
  */
 public ProgressDialog progressDialog;
 public Bitmap pickedBitmap;
 /**
  * Texture drawable chosen at random in onCreate and reused by onTabChanged to rebuild the overlay
  * for a new frame.
  */
 public int textureRes;
 public FontListAdapter photoCrop;
 public StickerRowAdapter stickerStylePanel;
 public StickerRowAdapterWithDefaults stickerOptions;
 public GridView fontGrid;
 public GridView colorGrid;
 public LinearLayout texturesLayout;
 public GridView freeColorGrid;
 public LinearLayout textColorLayout;
 public AdView adView;
 public ImageView stickerEmojiView;
 public ImageView stickerSnapView;
 public ImageView stickerLoveView;
 public ImageView stickerEmoticonView;
 public ImageView stickerFoodView;
 public ImageView stickerFlowerView;
 public ImageView stickerHandView;
 public ImageView stickerComicView;
 public ImageView stickerVectorView;
 public ImageView stickerFlagView;
 public ImageView stickerFestivalView;
 public InterstitialAd interstitialAd;
 /**
  * Starts at 1 and goes up once per finished LoadCollageTask, so with 4 handles saving is allowed
  * after 4 loads, when it reaches 5. It counts loads, not distinct cells.
  */
 public int photosLoaded = 1;
 public TextItem lastTextItem;
 public ArrayList<String> textValues = new ArrayList<String>();
 /**
  * Full display size in pixels from the resource display metrics, used to bound photo decodes in
  * FlipClickListener.
  */
 public static Point getDisplaySize(final CollageEditorActivity8 activity) {
  final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
  return new Point(metrics.widthPixels, metrics.heightPixels);
 }
 /**
  * RGB_565 stores each pixel in two bytes with no alpha channel, half the memory of ARGB_8888;
  * scaled decides whether the decoder applies density scaling to the resource.
  */
 public final Bitmap loadBitmap(int resourceId, boolean scaled) {
  BitmapFactory.Options options = new BitmapFactory.Options();
  options.inDither = true;
  options.inPreferredConfig = Bitmap.Config.RGB_565;
  if (scaled) {
   options.inScaled = true;
  } else {
   options.inScaled = false;
  }
  Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resourceId, options);
  return bitmap;
 }
 @Override
 public void onTabChanged(int frameId2) {
  // Choosing the frame already shown does nothing, so the current cell photos stay as they are.
  if (this.frameId != frameId2) {
   this.frameId = frameId2;
   Bitmap background = loadBitmap(frameId2, false);
   CollageView5 collageView2 = this.collageView;
   Bitmap image = background;
   // frameId is a drawable resource id and is also the key into frameConstants, frameHelper and
   // getPointGroups, so all of these must use the same ids.
   collageView2.layoutIndex = this.frameId;
   // Builds one handle per cell point of the new frame, mapped into view space from
   // collageView.origin, and numbers them from 1 so they line up with selectedIndex.
   float[][] chosenPoints = collageView2.frameConstants.getPoints(collageView2.layoutIndex);
   ArrayList<StickerItem> arrayList = new ArrayList<StickerItem>();
   int i = 0;
   while (i < chosenPoints.length) {
    PointF mapPoint = collageView2.mapPoint(collageView2.origin, chosenPoints[i][0], chosenPoints[i][1]);
    StickerItem handle = new StickerItem(collageView2.markerBitmap, mapPoint.x, mapPoint.y);
    int i2 = i + 1;
    handle.state = i2;
    arrayList.add(handle);
    i = i2;
   }
   // Swaps in the new handles all at once; cells of the old frame no longer have handles after
   // this.
   collageView2.handles.clear();
   collageView2.handles.addAll(arrayList);
   collageView2.pointsLoaded = true;
   // The old frame bitmap is recycled before the new one is stored, which frees its pixels and
   // stops it from being drawn again.
   if (collageView2.image != null && !collageView2.image.isRecycled()) {
    collageView2.image.recycle();
    collageView2.image = null;
    System.gc();
   }
   collageView2.image = image;
   collageView2.invalidate();
   // Runs after the new frame image is stored, because createTextureMask sizes and masks the
   // texture from collageView.getImage().
   Bitmap result = addShadow(createTextureMask(this.textureRes));
   collageView2 = this.collageView;
   collageView2.setImages(result);
   int frameId3 = this.frameId;
   float[][] chosenPoints2 = this.frameHelper.getPoints(frameId3);
   float pointGroups[][][] = FrameConstants2.getPointGroups(frameId3);
   // Copies the list from getPhoto before cell photos are removed from items, so the loop below
   // still has the old cell photos to place in the new frame.
   ArrayList arrayList2 = new ArrayList<Object>(this.collageView.getPhoto());
   collageView2 = this.collageView;
   int j = 0;
   // drop the photos placed in frame cells; free stickers stay
   while (j < collageView2.items.size()) {
    // isSticker marks free stickers and photo text, which onStickerSelected and request 500 set to
    // true. Cell photos from LoadCollageTask and addClippedSticker have it false, and only those
    // are removed here.
    if (!(collageView2.items.get(j) instanceof ImageItem) || ((ImageItem) collageView2.items.get(j)).isSticker) {
     j++;
    } else {
     // Removing shifts the next element into index j, so j ends up unchanged and that element is
     // checked on the next pass.
     collageView2.items.remove(j);
     j--;
     j++;
    }
   }
   // Cell photos are placed in list order, the k-th into cell k of the new frame. Photos beyond
   // pointGroups.length are not re-added, so moving 4 photos into a 3-cell frame drops the fourth.
   Iterator iterator = arrayList2.iterator();
   j = 0;
   while (iterator.hasNext()) {
    Object object = iterator.next();
    if ((object instanceof ImageItem) && !((ImageItem) object).isSticker && j < pointGroups.length) {
     ImageItem imageItem = (ImageItem) object;
     float f = chosenPoints2[j][0];
     float f2 = chosenPoints2[j][1];
     // A zero-size rect at the cell point. computeFrameRect maps it to view space and also
     // refreshes scaleX and scaleY, which the polygon loop below depends on.
     RectF rectF = computeFrameRect(this.screenSize, new RectF(f - 0.0f, f2 - 0.0f, f + 0.0f, f2 + 0.0f));
     Path path = new Path();
     float[][] fArr = pointGroups[j];
     // The first vertex opens the path with moveTo and the rest are joined with lineTo. Each point
     // is scaled and shifted by imageRect, so (100, 50) with both scales 2 and imageRect at left
     // 10, top 20 becomes (210, 120).
     boolean bl2 = true;
     int n = 0;
     while (n < fArr.length) {
      if (bl2) {
       bl2 = !bl2;
       float f3 = fArr[n][0] * scaleX;
       RectF kk2 = this.collageView.imageRect;
       path.moveTo(f3 + kk2.left, fArr[n][1] * scaleY + kk2.top);
      } else {
       float f3 = fArr[n][0] * scaleX;
       RectF kk2 = this.collageView.imageRect;
       path.lineTo(f3 + kk2.left, fArr[n][1] * scaleY + kk2.top);
      }
      n++;
     }
     // needsInit false keeps the item at the placement drawTopItem gives it from the rect and clip
     // path.
     imageItem.needsInit = false;
     this.collageView.items.add(imageItem);
     this.collageView.drawTopItem(this.getBaseContext(), rectF, path);
     // Sets flipped on the handle of the cell just filled, the same handle flag LoadCollageTask
     // sets for a newly loaded cell.
     this.collageView.handles.get(j).flipped = true;
     this.collageView.invalidate();
     j++;
    }
   }
   collageView.invalidate();
  }
 }
 @Override
 public void onColorChanged(int backColor2) {
  // The #f2f1f0 swatch opens a free color picker for the editor background; #123123 clears it to
  // transparent; any other swatch is used as the background as is.
  if (Color.parseColor("#f2f1f0") == backColor2) {
   AmbilWarnaDialog colorPickerDialogBuilder = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
    @Override
    public void onOk(AmbilWarnaDialog paramAmbilWarnaDialog, int color) {
     backgroundColor = color;
     textEditor.setBackgroundColor(color);
    }
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
   });
   colorPickerDialogBuilder.show();
  } else if (Color.parseColor("#123123") == backColor2) {
   backgroundColor = 0;
   textEditor.setBackgroundColor(0);
  } else {
   backgroundColor = backColor2;
   textEditor.setBackgroundColor(backColor2);
  }
  // Picking a background always resets the opacity bar to full, 255.
  textOpacitySeekBar.setProgress(255);
 }
 @Override
 public void onStickerSelected(int resId) {
  if (pickingSticker) {
   // Reset replaces adding, so no sticker is added while this flag is set.
   collageView.reset();
  } else {
   // The sticker is decoded at full resource size and added at the top of items, then
   // refreshTopItem places this newest item.
   ImageItem imageItem = new ImageItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
   collageView.items.add(imageItem);
   imageItem.locked = false;
   // isSticker true marks this as a free sticker, which onTabChanged keeps across frame changes.
   imageItem.isSticker = true;
   collageView.getImage().getWidth();
   collageView.getImage().getHeight();
   this.collageView.refreshTopItem((Activity) this, true);
   // The sticker dialog closes after one pick, so each sticker needs a new visit to the sticker
   // button.
   if (stickerDialog.isShowing()) {
    stickerDialog.dismiss();
   }
  }
  collageView.invalidate();
 }
 @Override
 public void onAlignChanged(int currColor) {
  // The #123123 swatch opens a free picker for the text color; any other swatch is applied
  // directly.
  if (Color.parseColor("#123123") == currColor) {
   AmbilWarnaDialog colorPickerDialogBuilder = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
    @Override
    public void onOk(AmbilWarnaDialog paramAmbilWarnaDialog, int color) {
     textEditor.setTextColor(color);
    }
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
   });
   colorPickerDialogBuilder.show();
  } else {
   textEditor.setTextColor(currColor);
  }
 }
 /**
  * usingSecondColor picks the stored color: color_1 is the brush color, color_2 the color later
  * read for new text items in onClick. Both fall back to the same default that onCreate uses.
  */
 public void pickTextColor() {
  final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences((Context) this);
  final String colorKey = this.usingSecondColor ? "color_2" : "color_1";
  int i = prefs.getInt(colorKey, -845543);
  AmbilWarnaDialog colorPickerDialogBuilder = new AmbilWarnaDialog(this, i, true,
    new AmbilWarnaDialog.OnAmbilWarnaListener() {
     @Override
     public void onOk(AmbilWarnaDialog paramAmbilWarnaDialog, int color) {
      // The text color is only stored; unlike the brush color it changes nothing on screen until
      // the next text item is made.
      if (usingSecondColor) {
       CollageUtils.putInt(prefs, "color_2", color);
       return;
      }
      CollageUtils.putInt(prefs, "color_1", color);
      // A new brush color goes to both the view field and its stroke paint, so strokes drawn
      // afterwards use it.
      collageView.strokeColor = color;
  collageView.strokePaint.setColor(collageView.strokeColor);
      collageView.invalidate();
     }
     @Override
     public void onCancel(AmbilWarnaDialog dialog) {
     }
    });
  colorPickerDialogBuilder.show();
 }
 @Override
 public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
  // Any result other than RESULT_OK makes this activity report RESULT_CANCELED to its own caller.
  // Request codes: 100 loads a picked photo into the selected cell, 101 returns an
  // edited photo from PhotoEffectActivity, 105 a replacement from PhotoSelectionActivity, and 500
  // a rendered text bitmap from CollageActivity.
  if (resultCode == RESULT_OK) {
   CollageView5 collageView2;
   ImageItem imageItem;
   switch (requestCode) {
    case 100:
     if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
      // The decode runs in LoadCollageTask off the UI thread, and the result goes into the cell
      // numbered selectedIndex.
      new LoadCollageTask().execute(new String[] { data.getStringExtra("path") });
     }
    break;
    case 101:
     try {
      // A null intent throws inside this try and is only logged, so no photo is replaced.
      final Bundle b = data.getExtras();
      final String path = b.getString("savepath");
      if (path != null) {
       new LoadingTask(path).execute(new String[] { path });
      }
     } catch (Exception e) {
      e.printStackTrace();
     }
    break;
    case 105:
     if (resultCode == RESULT_OK && data != null) {
      String path2 = data.getStringExtra("path");
      if (path2 != null) {
       // PictureLoadTask swaps the photo in selectedSticker's cell for the newly picked one.
       new PictureLoadTask(path2).execute(new String[] { path2 });
      }
     }
    break;
    case 200:
    if (data != null) {
     final Bundle b2 = data.getExtras();
     if (b2 != null) {
      b2.getBoolean("bitmapchanged");
     }
    }
    break;
    case 500:
    try {
     // Photo text arrives through the static TextDefaults.bitmap, not the intent. It is added with
     // isSticker true, so a frame change keeps it.
     if (TextDefaults.bitmap != null) {
      imageItem = new ImageItem(TextDefaults.bitmap, getResources());
      collageView2 = this.collageView;
      collageView2.items.add(imageItem);
      imageItem.locked = false;
      imageItem.isSticker = true;
      this.collageView.getImage().getWidth();
      this.collageView.getImage().getHeight();
      this.collageView.refreshTopItem((Activity) this, true);
      this.collageView.invalidate();
     }
    } catch (Exception e3) {
     e3.printStackTrace();
    }
    break;
    default:
    break;
   }
  } else {
   setResult(RESULT_CANCELED);
  }
 }
 @Override
 @SuppressLint("InlinedApi")
 public void onClick(final View view) {
  // Branches that return handle everything themselves; branches that fall through set panelToHide,
  // which is hidden at the end of the method.
  View panelToHide;
  if (view.getId() == R.id.imgdrawclick) {
   // The first tap shows the draw panel and turns drawing on; a tap while it is shown turns
   // drawing off and hides it.
   if (!drawPanel.isShown()) {
    collageView.drawingMode = true;
    textPanel.setVisibility(View.GONE);
    textureContainer.setVisibility(View.GONE);
    stickerPanel.setVisibility(View.GONE);
    textTypesPanel.setVisibility(View.GONE);
    stylePanel.setVisibility(View.GONE);
    drawPanel.setVisibility(View.VISIBLE);
    drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
    return;
   }
   collageView.drawingMode = false;
   panelToHide = drawPanel;
  } else if (view.getId() == R.id.imgstickerclick) {
   collageView.drawingMode = false;
   // A tap while the sticker panel is visible only hides it; otherwise every other panel is hidden
   // and a new full-screen sticker dialog is built.
   if (stickerPanel.getVisibility() == View.VISIBLE) {
    stickerPanel.setVisibility(View.GONE);
    return;
   }
   textPanel.setVisibility(View.GONE);
   textTypesPanel.setVisibility(View.GONE);
   textureContainer.setVisibility(View.GONE);
   drawPanel.setVisibility(View.GONE);
   stylePanel.setVisibility(View.GONE);
   stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
   stickerDialog.setContentView(R.layout.c9523);
   stickerDialog.setCancelable(true);
   stickerDialog.setCanceledOnTouchOutside(true);
   stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
   // The grid starts on the default sticker set, and this activity is the listener, so a pick
   // arrives in onStickerSelected.
   stickerAdapter = new StickerAdapter(this, R.layout.c9529, StickerResources.defaultStickers, this);
   stickerGrid.setAdapter(stickerAdapter);
   stickerEmojiView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
   stickerSnapView = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
   stickerLoveView = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
   stickerEmoticonView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
   stickerFoodView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
   stickerFlowerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
   stickerHandView = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
   stickerComicView = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
   stickerVectorView = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
   stickerFlagView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
   stickerFestivalView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);
   // Each category icon gets its own listener object holding this activity.
   stickerEmojiView.setOnClickListener(new BetaNineOptionListener(this));
   stickerSnapView.setOnClickListener(new GammaNineOptionListener(this));
   stickerLoveView.setOnClickListener(new DeltaNineOptionListener(this));
   stickerEmoticonView.setOnClickListener(new FilterDClickListener(this));
   stickerFoodView.setOnClickListener(new FilterEClickListenerAlt(this));
   stickerFlowerView.setOnClickListener(new FilterFClickListenerB(this));
   stickerHandView.setOnClickListener(new ModeGClickListener(this));
   stickerComicView.setOnClickListener(new AltModeHClickListener(this));
   stickerVectorView.setOnClickListener(new ResetAdapterNormalListener(this));
   stickerFlagView.setOnClickListener(new ColorSelectListener(this));
   stickerFestivalView.setOnClickListener(new ResetAdapterAltListener(this));
   stickerDialog.show();
   return;
  } else if (view.getId() == R.id.imageViewDoneEmoji) {
   panelToHide = stickerPanel;
  } else if (view.getId() == R.id.imgclgclick) {
   collageView.drawingMode = false;
   // Tapping again while the style panel is visible hides it; otherwise it is shown and the other
   // panels are hidden.
   if (stylePanel.getVisibility() == View.VISIBLE) {
    stylePanel.setVisibility(View.GONE);
    return;
   }
   textPanel.setVisibility(View.GONE);
   textTypesPanel.setVisibility(View.GONE);
   textureContainer.setVisibility(View.GONE);
   drawPanel.setVisibility(View.GONE);
   stickerPanel.setVisibility(View.GONE);
   stylePanel.setVisibility(View.VISIBLE);
   stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
   return;
  } else if (view.getId() == R.id.imgtextureclick) {
   collageView.drawingMode = false;
   // Opening textures hides the other panels and then falls through to hide the draw panel as
   // well.
   if (textureContainer.getVisibility() == View.VISIBLE) {
    textureContainer.setVisibility(View.GONE);
    return;
   }
   textureContainer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
   textPanel.setVisibility(View.GONE);
   stickerPanel.setVisibility(View.GONE);
   textTypesPanel.setVisibility(View.GONE);
   stylePanel.setVisibility(View.GONE);
   textureContainer.setVisibility(View.VISIBLE);
   panelToHide = drawPanel;
  } else if (view.getId() == R.id.ingtexuredone) {
   panelToHide = textureContainer;
  } else if (view.getId() == R.id.imgtextclick) {
   collageView.drawingMode = false;
   if (textPanel.getVisibility() == View.VISIBLE) {
    textPanel.setVisibility(View.GONE);
    return;
   }
   textTypesPanel.setVisibility(View.GONE);
   textureContainer.setVisibility(View.GONE);
   stickerPanel.setVisibility(View.GONE);
   stylePanel.setVisibility(View.GONE);
   drawPanel.setVisibility(View.GONE);
   // The text editor lives in this dialog, so textEditor and its buttons are null until this
   // branch has run once; onColorChanged, onAlignChanged and onItemSelected rely on that.
   textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
   textDialog.setContentView(R.layout.c9532);
   textDialog.setCancelable(true);
   textDialog.setCanceledOnTouchOutside(true);
   textDialog.show();
   ((RelativeLayout) textDialog.findViewById(R.id.reltextgrid)).getLayoutParams().height = CollageApp.screenHeight / 2;
   keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
   fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
   colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
   textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
   alignIcon = (ImageView) textDialog.findViewById(R.id.imgalighment);
   doneIcon = (ImageView) textDialog.findViewById(R.id.imgtextdones);
   textEditor = (BackAwareEditText) textDialog.findViewById(R.id.customedittext);
   fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
   colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
   freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
   textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
   textOpacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
   textEditor.setGravity(Gravity.CENTER);
   textEditor.setOnFocusChangeListener(new EditorFocusListener(this));
   textEditor.requestFocus();
   textOpacitySeekBar.setOnSeekBarChangeListener(new BackgroundAlphaListener(this));
   doneIcon.setOnClickListener(new ConfirmTextListener2(this));
   textureButton.setOnClickListener(new ShowSpacingListListener(this));
   alignIcon.setOnClickListener(new CycleAlignmentListener22(this));
   colorButton.setOnClickListener(new ShowStyleGridTabListener(this));
   fontButton.setOnClickListener(new ShowFontListTabSecondaryListener(this));
   keyboardButton.setOnClickListener(new AlphaNineToggleListener(this));
   ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
   return;
  } else if (view.getId() == R.id.imgphototextclick) {
   collageView.drawingMode = false;
   textTypesPanel.setVisibility(View.GONE);
   textureContainer.setVisibility(View.GONE);
   stickerPanel.setVisibility(View.GONE);
   stylePanel.setVisibility(View.GONE);
   drawPanel.setVisibility(View.GONE);
   // The rendered text comes back under request code 500 in onActivityResult.
   startActivityForResult(new Intent(this, CollageActivity.class), 500);
   return;
  } else if (view.getId() == R.id.dummy8) {
   // undo the last brush stroke
   collageView.drawingMode = true;
   // A stroke moves between paths and undoneStrokes and is never in both. An empty stack is
   // ignored.
   if (collageView.paths.size() > 0) {
    collageView.undoneStrokes.add((BrushStroke) CollageUtils.removeFromEnd(collageView.paths, -1));
    collageView.invalidate();
   }
   return;
  } else if (view.getId() == R.id.dummy10) {
   // redo the last undone brush stroke
   collageView.drawingMode = true;
   if (collageView.undoneStrokes.size() > 0) {
    collageView.paths.add((BrushStroke) CollageUtils.removeFromEnd(collageView.undoneStrokes, -1));
    collageView.invalidate();
   }
   return;
  } else if (view.getId() == R.id.dummy12) {
   collageView.drawingMode = false;
   // Drawing mode is turned off even when the draw panel is already hidden.
   if (!drawPanel.isShown()) {
    return;
   }
   panelToHide = drawPanel;
  } else if (view.getId() == R.id.dummy4) {
   collageView.drawingMode = true;
   // INVISIBLE hides the size bar but keeps its layout space, so the toolbar does not shift when
   // it is toggled.
   if (sizeSeekBar.isShown()) {
    sizeSeekBar.setVisibility(View.INVISIBLE);
    return;
   }
   sizeSeekBar.setVisibility(View.VISIBLE);
   return;
  } else if (view.getId() == R.id.dummy6) {
   collageView.drawingMode = true;
   // Clearing usingSecondColor makes pickTextColor edit the brush color, color_1.
   usingSecondColor = false;
   pickTextColor();
   return;
  } else if (view.getId() == R.id.imageViewDone) {
   collageView.drawingMode = false;
   String text = textEditField.getText().toString();
   if (TextUtils.isEmpty(text)) {
    Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
   } else {
    // The text item is sized at 35 dp in pixels and placed near the screen center: with a 1080 x
    // 1920 screen and density 2, size is 70 and the rect is left 400, top 910, right 640, bottom
    // 960.
    int centerX = screenSize.x / 2;
    int centerY = screenSize.y / 2;
    Resources resources = getResources();
    int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
    int textSize = (int) (density * 35.0F);
    TextItem textItem = lastTextItem = new TextItem(text, null, textSize, color,
      String.format("#%06X", Integer.valueOf(color)), resources, getBaseContext());
    collageView.items.add(textItem);
    collageView.drawTopItem(this, new RectF((float) centerX - textSize * 2, centerY - 50, centerX + 100, centerY), null);
    collageView.invalidate();
   }
   // The text panel closes whether or not text was entered; the text types panel is shown
   // afterwards.
   textPanel.setVisibility(View.INVISIBLE);
   textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
   textTypesPanel.setVisibility(View.VISIBLE);
   return;
  } else if (view.getId() == R.id.colorText) {
   collageView.drawingMode = false;
   // Setting usingSecondColor makes pickTextColor edit the stored text color, color_2.
   usingSecondColor = true;
   pickTextColor();
   return;
  } else if (view.getId() == R.id.imgtextdoning) {
   textTypesPanel.setVisibility(View.GONE);
   return;
  } else if (view.getId() == R.id.imgsaveclick) {
   try {
    String message;
    // Saving needs one finished load per handle, so a 4-cell frame needs photosLoaded at 5 or
    // more. getCollageBitmap is called once here as a check and again when the user confirms.
    if (photosLoaded > collageView.handles.size()) {
     if (getCollageBitmap() != null) {
      final Dialog saveDialog = new Dialog(this);
      saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      saveDialog.setContentView(R.layout.savingalert);
      saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      saveDialog.setCanceledOnTouchOutside(false);
      Button yesButton = (Button) saveDialog.findViewById(R.id.imageviewYes);
      Button noButton = (Button) saveDialog.findViewById(R.id.imageviewNo);
      // Confirming shows a blocking progress dialog that SaveCollageTask dismisses when it
      // finishes.
      yesButton.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        progressDialog = new ProgressDialog(CollageEditorActivity8.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Saving Photo In Phone...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Bitmap bitmap = getCollageBitmap();
        new SaveCollageTask(CollageEditorActivity8.this, bitmap).execute(new Void[0]);
        saveDialog.dismiss();
       }
      });
      noButton.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        saveDialog.dismiss();
       }
      });
      saveDialog.show();
      return;
     }
     message = "Something Wrong Please Try Again !!!";
    } else {
     message = "Please Add All photo and than Save Collage !!!";
    }
    // Any exception in this branch is caught and dropped, so in that case neither a toast nor a
    // dialog appears.
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
   } catch (Exception e) {
   }
   return;
  } else {
   return;
  }
  panelToHide.setVisibility(View.GONE);
 }
 /**
  * Writes the mirrored bitmap to a temporary PNG in the background, then chains FlipDoneTask,
  * which puts that file into the selected cell. The execute arguments are not read.
  */
 public class FlipPhotoTask extends AsyncTask {
  public final Bitmap bitmap;
  public FlipPhotoTask(final Bitmap b) {
   super();
   this.bitmap = b;
  }
  @SuppressLint({ "InlinedApi" })
  @Override
  public void onPreExecute() {
   progressDialog = new ProgressDialog((Context) CollageEditorActivity8.this,
     R.style.AppCompatAlertDialogStyle);
   progressDialog.setTitle((CharSequence) "Please Wait");
   progressDialog.setMessage((CharSequence) "Fliping Photo...");
   progressDialog.setIndeterminate(false);
   progressDialog.setCancelable(false);
   progressDialog.show();
  }
  @Override
  public Object doInBackground(final Object[] arg0) {
   final String[] params = (String[]) arg0;
   final StringBuilder sb = new StringBuilder();
   // The folder is built from /dcim/, collageTag and /temp, the same parts onDestroy uses for the
   // directory it deletes.
   CollageUtils.appendPath(sb, "/dcim/");
   final String buildPath = CollageUtils.buildPath(sb, StickerConfig.collageTag, "/temp");
   final File file = new File(buildPath);
   String buildName = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));
   if (!file.exists()) {
    file.mkdirs();
   }
   final StringBuilder sb3 = new StringBuilder(String.valueOf(buildName));
   final String suffix = CollageUtils.buildPath(sb3, ".", ".png");
   final File file2 = new File(file, suffix);
   try {
          // savedPath is recorded before writing, so it holds a path even when the write fails;
          // saveSucceeded is what tells the two cases apart.
          CollageEditorActivity8.this.savedPath = file2.getAbsolutePath();
          FileOutputStream out = new FileOutputStream(file2);
    try {
     bitmap.compress(Bitmap.CompressFormat.PNG,100, out);
     out.flush();
    } finally {
     // The stream is closed even when compress or flush throws, and saveSucceeded becomes true
     // only after the close.
     out.close();
    }
    CollageEditorActivity8.this.saveSucceeded = true;
   }
   catch (Exception e) {
    e.printStackTrace();
          CollageEditorActivity8.this.saveSucceeded = false;
   }
   // The unflipped source is recycled here; the mirrored copy being written is a separate bitmap.
   if (tempBitmap != null) {
          tempBitmap.recycle();
          tempBitmap = null;
   }
   return null;
  }
  @Override
  public void onPostExecute(final Object result){
   final Bitmap bm = (Bitmap) result;
   try {
    // On success the progress dialog stays up and FlipDoneTask dismisses it; on failure it is
    // dismissed here and no cell changes.
    if (CollageEditorActivity8.this.saveSucceeded && CollageEditorActivity8.this.savedPath != null) {
     new FlipDoneTask(CollageEditorActivity8.this.savedPath).execute(new String[] {CollageEditorActivity8.this.savedPath});
    } else {
     progressDialog.dismiss();
    }
   }
   catch (Exception e) {
    e.printStackTrace();
   }
  }
  }
 /**
  * Has no background work, so the decode and placement in addClippedSticker run on the UI thread
  * in onPostExecute.
  */
 public class FlipDoneTask extends AsyncTask {
  public final String filePath;
  public FlipDoneTask(final String path) {
   super();
   this.filePath = path;
  }
  @Override
  public void onPreExecute() {
  }
  @Override
  public Object doInBackground(final Object[] arg0) {
   final String[] params = (String[]) arg0;
   return null;
  }
  @Override
  public void onPostExecute(final Object result) {
   final ImageItem picsArtSticker = selectedSticker;
   // Replaces the photo in selectedSticker's cell with the flipped file, clipped to that photo's
   // path.
   CollageEditorActivity8.addClippedSticker(CollageEditorActivity8.this, this.filePath, picsArtSticker.clipPath, picsArtSticker);
   final Bitmap bm = (Bitmap) result;
   progressDialog.dismiss();
   Toast.makeText((Context) CollageEditorActivity8.this, (CharSequence) "Flip Photo Successfully", Toast.LENGTH_SHORT)
     .show();
   collageView.invalidate();
  }
  }
 /**
  * Same flow as LoadingTask: the decode and swap all happen on the UI thread in onPostExecute,
  * under a progress dialog.
  */
 public class PictureLoadTask extends AsyncTask {
  public final String filePath;
  public PictureLoadTask(final String path) {
   super();
   this.filePath = path;
  }
  @SuppressLint({ "InlinedApi" })
  @Override
  public void onPreExecute() {
   progressDialog = new ProgressDialog((Context) CollageEditorActivity8.this,
     R.style.AppCompatAlertDialogStyle);
   progressDialog.setTitle((CharSequence) "Please Wait");
   progressDialog.setMessage((CharSequence) "Loading Picture...");
   progressDialog.setIndeterminate(false);
   progressDialog.setCancelable(false);
   progressDialog.show();
  }
  @Override
  public Object doInBackground(final Object[] arg0) {
   final String[] params = (String[]) arg0;
   return null;
  }
  @Override
  public void onPostExecute(final Object result) {
   final ImageItem picsArtSticker = selectedSticker;
   // The new photo is clipped to the old photo's path, and is added only when touchPoint lies
   // inside it.
   CollageEditorActivity8.addClippedSticker(CollageEditorActivity8.this, this.filePath, picsArtSticker.clipPath, picsArtSticker);
   final Bitmap bm = (Bitmap) result;
   progressDialog.dismiss();
   collageView.invalidate();
  }
 }
 /**
  * Places the edited photo returned from PhotoEffectActivity into selectedSticker's cell, in
  * onPostExecute.
  */
 public class LoadingTask extends AsyncTask {
  public final String filePath;
  public LoadingTask(final String path) {
   super();
   this.filePath = path;
  }
  @SuppressLint({ "InlinedApi" })
  @Override
  public void onPreExecute() {
   progressDialog = new ProgressDialog((Context) CollageEditorActivity8.this,
     R.style.AppCompatAlertDialogStyle);
   progressDialog.setTitle((CharSequence) "Please Wait");
   progressDialog.setMessage((CharSequence) "Loading...");
   progressDialog.setIndeterminate(false);
   progressDialog.setCancelable(false);
   progressDialog.show();
  }
  @Override
  public Object doInBackground(final Object[] arg0) {
   final String[] params = (String[]) arg0;
   return null;
  }
  @Override
  public void onPostExecute(final Object result) {
   final ImageItem picsArtSticker = selectedSticker;
   CollageEditorActivity8.addClippedSticker(CollageEditorActivity8.this, this.filePath, picsArtSticker.clipPath, picsArtSticker);
   final Bitmap bm = (Bitmap) result;
   progressDialog.dismiss();
   collageView.invalidate();
  }
 }
 /**
  * Crops the rendered collage to its non-transparent bounds, saves it, then opens the share
  * screen. Width and height are read in the constructor, so the bitmap must be non-null when the
  * task is built.
  */
 public class SaveCollageTask extends AsyncTask {
  public Context context;
  public int bitmapHeight;
  public int bitmapWidth;
  public Bitmap bitmap;
  public boolean saved;
  public SaveCollageTask(final Context context, final Bitmap b) {
   super();
   this.context = context;
   this.bitmapWidth = b.getWidth();
   this.bitmapHeight = b.getHeight();
   this.bitmap = b;
  }
  @Override
  public void onPreExecute(){
   super.onPreExecute();
  }
  @Override
  public Object doInBackground(final Object[] arg0){
   final Void[] params = (Void[]) arg0;
   // A zero-size bitmap skips both crop and save, leaving saved false, and the user sees "Saving
   // Failed".
   if (bitmapWidth != 0 && bitmapHeight != 0) {
    Bitmap cropped = bitmap;
    int left = cropped.getWidth();
    int top = cropped.getHeight();
    int right = 0;
    int bottom = 0;
    // find the bounds of the non-transparent area
    for (int x = 0; x < cropped.getWidth(); ++x) {
     for (int y = 0; y < cropped.getHeight(); ++y) {
      if (cropped.getPixel(x, y) != 0) {
       if (top > y) {
        top = y;
       }
       if (bottom < y) {
        bottom = y;
       }
       if (left > x) {
        left = x;
       }
       if (right < x) {
        right = x;
       }
      }
     }
    }
    // Bounds are inclusive, hence the plus one: content from x 100 to 979 gives a width of 880.
    final int cut_width = right - left + 1;
    final int cut_height = bottom - top + 1;
    // An all-transparent bitmap leaves right below left, so the uncropped bitmap is saved.
    if (cut_width > 0 && cut_height > 0) {
     cropped = Bitmap.createBitmap(cropped, left, top, cut_width, cut_height);
    }
    this.bitmap = cropped;
    final StringBuilder sb = new StringBuilder(String.valueOf(context.getString(R.string.app_name)));
    final String string = "_";
    // Base file name built from the app_name string and an underscore, stored in
    // CollageApp.basePath for other screens.
    CollageApp.basePath = CollageUtils.appendSuffix(sb, string);
    saved = AdsInitializer.saveBitmap(CollageEditorActivity8.this.getApplicationContext(), bitmap, CollageApp.basePath);
   }
   return null;
  }
  @Override
  public void onPostExecute(final Object result) {
   final Void v = (Void) result;
   if (progressDialog != null) {
    progressDialog.dismiss();
   }
   // On success the share screen opens and an interstitial shows if one is ready; otherwise a new
   // ad request is made for next time.
   if (saved) {
    Toast.makeText(this.context, (CharSequence) "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
    StickerConfig.mode = 2;
    final Intent i = new Intent(this.context, ShareImageActivity.class);
    this.context.startActivity(i);
    if (interstitialAd != null && interstitialAd.isLoaded()) {
     interstitialAd.show();
    }
    else {
     loadAdIfNeeded();
    }
   }
   else {
    Toast.makeText(this.context, (CharSequence) "Saving Failed", Toast.LENGTH_SHORT).show();
   }
   super.onPostExecute((Object) v);
  }
 }
 /**
  * Decodes a picked photo bounded by the screen size off the UI thread, then clips it into cell
  * selectedIndex and counts the load.
  */
 public class LoadCollageTask extends AsyncTask {
  @SuppressLint({ "InlinedApi" })
  @Override
  public void onPreExecute() {
   progressDialog = new ProgressDialog((Context) CollageEditorActivity8.this,
     R.style.AppCompatAlertDialogStyle);
   progressDialog.setTitle((CharSequence) "Please Wait");
   progressDialog.setMessage((CharSequence) "Loading Picture...");
   progressDialog.setIndeterminate(false);
   progressDialog.setCancelable(false);
   progressDialog.show();
  }
  @Override
  public Object doInBackground(final Object[] arg0) {
   final String[] params = (String[]) arg0;
   String picturePath = params[0];
   // Returns the path with the bitmap so onPostExecute can record where the cell photo came from.
   return new Object[] {picturePath, AdsInitializer.loadBitmap(CollageEditorActivity8.this, screenSize.x,
     screenSize.y, true, null, picturePath)};
  }
  @Override
  public void onPostExecute(final Object result) {
   final Object[] loaded = (Object[]) result;
   String picturePath = (String) loaded[0];
   float[][] chosenPoints = CollageEditorActivity8.this.frameHelper.getPoints(CollageEditorActivity8.this.frameId);
   float[][][] pointGroups = FrameConstants2.getPointGroups(CollageEditorActivity8.this.frameId);
   Path path = new Path();
   float x = chosenPoints[selectedIndex - 1][0];
   float y = chosenPoints[selectedIndex - 1][1];
   RectF s = new RectF(x - 0, y - 0, x + 0, y + 0);
   Bitmap bitmap = (Bitmap) loaded[1];
   // Called before the polygon loop because it refreshes scaleX and scaleY, which the loop reads.
   RectF frame = CollageEditorActivity8.this
     .computeFrameRect(CollageEditorActivity8.this.screenSize, s);
   boolean bl2 = true;
   float[][] fArr = pointGroups[selectedIndex - 1];
   for (int i = 0; i < fArr.length; ++i) {
       if (bl2) {
           bl2 = !bl2;
           float offsetX = fArr[i][0] * CollageEditorActivity8.this.scaleX + CollageEditorActivity8.this.collageView.imageRect.left;
           float offsetY = fArr[i][1] * CollageEditorActivity8.this.scaleY + CollageEditorActivity8.this.collageView.imageRect.top;
           path.moveTo(offsetX, offsetY);
       } else {
           float offsetX = fArr[i][0] * CollageEditorActivity8.this.scaleX + CollageEditorActivity8.this.collageView.imageRect.left;
           float offsetY = fArr[i][1] * CollageEditorActivity8.this.scaleY + CollageEditorActivity8.this.collageView.imageRect.top;
           path.lineTo(offsetX, offsetY);
       }
   }
   ImageItem item = new ImageItem(bitmap, CollageEditorActivity8.this.getResources());
   // isSticker false marks this as a cell photo, which onTabChanged removes and moves into a new
   // frame.
   item.isSticker = false;
   item.imagePath = picturePath;
   item.needsInit = false;
   CollageEditorActivity8.this.collageView.items.add(item);
   CollageEditorActivity8.this.collageView.drawTopItem(CollageEditorActivity8.this.getBaseContext(),
     frame, path);
   CollageEditorActivity8.this.collageView.handles.get(selectedIndex - 1).flipped = true;
   // The view's count gets the value before the increment, so the first load sets it to 1.
   CollageEditorActivity8.this.collageView.count = photosLoaded;
   photosLoaded = photosLoaded + 1;
   progressDialog.dismiss();
   collageView.invalidate();
  }
 }
 /**
  * Opens PhotoEffectActivity on the item's source file; the edited result comes back under request
  * code 101.
  */
 public class EditWithClickListener implements android.view.View.OnClickListener {
  public final Dialog dialog;
  public final Object item;
  public EditWithClickListener(final Dialog dialog, final Object item) {
   super();
   this.dialog = dialog;
   this.item = item;
  }
  @Override
  public void onClick(final View v) {
   this.dialog.dismiss();
   final Intent intent = new Intent((Context) CollageEditorActivity8.this, (Class) PhotoEffectActivity.class);
   intent.putExtra("inputpath", ((ImageItem) this.item).imagePath);
   CollageEditorActivity8.this.startActivityForResult(intent, 101);
  }
 }
 /**
  * Decodes the item's source file bounded by the display size, mirrors it left to right, and hands
  * the copy to FlipPhotoTask. The decode and mirror run on the UI thread.
  */
 public class FlipClickListener implements android.view.View.OnClickListener {
  public final Dialog dialog;
  public final Object item;
  public FlipClickListener(final Dialog dialog, Object item) {
   super();
   this.dialog = dialog;
   this.item = item;
  }
  @Override
  public void onClick(final View v) {
   dialog.dismiss();
   Point point = new Point();
   Point size = getDisplaySize(CollageEditorActivity8.this);
   tempBitmap = AdsInitializer.loadBitmap(CollageEditorActivity8.this, size.x, size.y, true, null,
     ((ImageItem) item).imagePath.toString());
   try {
    if (tempBitmap != null) {
     Bitmap b = tempBitmap;
     Matrix matrix = new Matrix();
     // A horizontal scale of -1 mirrors the image across its vertical axis; createBitmap applies
     // the matrix into a new bitmap.
     matrix.preScale(-1, 1);
     b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
     new FlipPhotoTask(b).execute(new String[] { CollageEditorActivity8.this.savedPath });
    }
   } catch (Exception e) {
    e.printStackTrace();
   }
  }
 }
 /**
  * Opens the photo picker; the chosen path returns under request code 105 and goes to
  * PictureLoadTask.
  */
 public class PhotoSelectClickListener implements android.view.View.OnClickListener {
  public final Dialog dialog;
  public PhotoSelectClickListener(final Dialog dialog) {
   super();
   this.dialog = dialog;
  }
  @Override
  public void onClick(final View v) {
   this.dialog.dismiss();
   final Intent i = new Intent((Context) CollageEditorActivity8.this, (Class) PhotoSelectionActivity.class);
   CollageEditorActivity8.this.startActivityForResult(i, 105);
  }
 }
 /**
  * Closes the dialog and does nothing else.
  */
 public class DismissClickListener implements android.view.View.OnClickListener {
  public final Dialog dialog;
  public DismissClickListener(final Dialog dialog) {
   super();
   this.dialog = dialog;
  }
  @Override
  public void onClick(final View v) {
   this.dialog.dismiss();
  }
 }
 // replaces the photo in the frame cell under the last touch, keeping the old photo's transform
 public static void addClippedSticker(final CollageEditorActivity8 activity, final String path, final Path clipPath,
  final Object source) {
  float[][] chosenPoints = activity.frameHelper.getPoints(activity.frameId);
  // The placement rect comes from cell selectedIndex, while the clip shape comes from the clipPath
  // passed in.
  float x = chosenPoints[activity.selectedIndex - 1][0];
  float y = chosenPoints[activity.selectedIndex - 1][1];
  RectF s = new RectF(x - 0, y - 0, x + 0, y + 0);
  Bitmap bitmap = AdsInitializer.loadBitmap(activity, activity.screenSize.x,
    activity.screenSize.y, true, null, path);
  RectF frame = activity.computeFrameRect(activity.screenSize, s);
  Region region = new Region();
  RectF pathBounds = CollageUtils.computeBounds(clipPath, true);
  // Builds a region from clipPath, clipped to the path's own bounds, so touchPoint is tested
  // against the cell's true shape rather than its bounding box.
  region.setPath(clipPath, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right,
    (int) pathBounds.bottom));
  // Neither the region nor touchPoint depends on i, so either every pass continues and nothing is
  // added, or the first pass adds the photo and breaks.
  for (int i = 0; i < chosenPoints.length; ++i) {
      if (!region.contains((int)activity.touchPoint.x, (int)activity.touchPoint.y)) {
          continue;
      }
      final ImageItem picsArtSticker = new ImageItem(bitmap, activity.getResources());
      final ImageItem sourceItem = (ImageItem) source;
      // The old photo's stored transform is reused when present; otherwise one is built from its
      // center, mean scale, per-axis scales and rotation. Scales 1.2 and 0.8 give a mean of 1.0.
      ImageItem.TransformCallback transform = sourceItem.transform;
      if (transform == null) {
          CollageView5 collageView = activity.collageView;
          transform = new ImageItem.TransformCallback();
          float centerX;
          float centerY;
          float scale;
          float scaleX;
          float scaleY;
          float angle;
          if (source instanceof TextItem) {
              TextItem textItem = (TextItem) source;
              centerX = textItem.centerX;
              centerY = textItem.centerY;
              scale = (textItem.scaleX + textItem.scaleY) / 2.0F;
              scaleX = textItem.scaleX;
              scaleY = textItem.scaleY;
              angle = textItem.rotation;
          } else {
              // This also makes the source the view's selected item as a side effect.
              collageView.selectedItem = sourceItem;
              centerX = sourceItem.centerX;
              centerY = sourceItem.centerY;
              scale = (collageView.selectedItem.scaleX + collageView.selectedItem.scaleY) / 2.0F;
              scaleX = collageView.selectedItem.scaleX;
              scaleY = collageView.selectedItem.scaleY;
              angle = collageView.selectedItem.rotation;
          }
          // Mode bit 2 is passed twice as a pair of opposite flags and bit 1 goes with the angle,
          // so mode 3 gives false, true, then true.
          final int flags = collageView.mode;
          transform.set(centerX, centerY, (flags & 2) == 0, scale, (flags & 2) != 0, scaleX, scaleY,
            (flags & 1) != 0, angle);
      }
      activity.collageView.getPhoto().remove(source);
      picsArtSticker.imagePath = path;
      picsArtSticker.isSticker = false;
      picsArtSticker.needsInit = false;
      activity.collageView.items.add(picsArtSticker);
      activity.collageView.drawTopItem(activity.getBaseContext(), frame, clipPath);
      // The transform is applied after drawTopItem, so it acts on the item as drawTopItem placed
      // it.
      picsArtSticker.applyTransform(transform);
      break;
  }
 }
 /**
  * Uses textEditField's window token, so it works only once onCreate has found that field.
  */
 public static void hideKeyboardFrom(final CollageEditorActivity8 activity) {
  final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  imm.hideSoftInputFromWindow(activity.textEditField.getWindowToken(), 0);
 }
 public static void hideKeyboard(final Context context, final View view) {
  ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
    .hideSoftInputFromWindow(view.getWindowToken(), 0);
 }
 /**
  * Each call closes one panel in a fixed order: text, draw, texture, sticker, text types, style.
  * Only when none is shown does it fall back to the default back action, so several back presses
  * may be needed before leaving.
  */
 public final void closeOpenPanel() {
  collageView.drawingMode = false;
  collageView.drawingMode = false;
  if (this.textPanel.isShown()) {
   this.textPanel.setVisibility(View.GONE);
  } else if (drawPanel.isShown()) {
   drawPanel.setVisibility(View.GONE);
  } else if (this.textureContainer.isShown()) {
   this.textureContainer.setVisibility(View.GONE);
  } else if (this.stickerPanel.isShown()) {
   this.stickerPanel.setVisibility(View.GONE);
  } else if (this.textTypesPanel.isShown()) {
   this.textTypesPanel.setVisibility(View.GONE);
  } else if (stylePanel.isShown()) {
   stylePanel.setVisibility(View.GONE);
  } else {
   super.onBackPressed();
  }
 }
 @Override
 public void onCreate(final Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  
  setContentView(R.layout.c8529);
  // The completion callback is empty; the banner request below is issued without waiting for
  // initialization.
  final OnInitializationCompleteListener a2 = new OnInitializationCompleteListener() {
   @Override
   public void onInitializationComplete(final InitializationStatus adInitializationStatus) {
   }
  };
  AdsInitializer.initialize((Context) this, a2);
  this.adView = (AdView) this.findViewById(R.id.adView);
  final AdRequest build = CollageUtils.buildAdRequest();
  this.adView.loadAd(build);
   
  backgroundColor = 0;
  StorageUtils.useCache = true;
  (this.interstitialAd = new InterstitialAd((Context) this)).setAdUnitId(this.getString(R.string.ad_intertitial_id));
  this.interstitialAd.setAdListener(new AdListener() {
   @Override
   public void onAdClosed() {
    CollageEditorActivity8.loadAdOnClose(CollageEditorActivity8.this);
   }
  });
  this.loadAdIfNeeded();
  this.frameHelper = new FrameConstants2();
    // Creates the effects and cache directories up front so later writes can assume they exist.
    creationsDir = new File(StorageUtils.effectsDirectory);
  if (!CollageEditorActivity8.creationsDir.exists()) {
      CollageEditorActivity8.creationsDir.mkdirs();
  }
  final File dir = new File(StorageUtils.cacheDirectory);
  if (!dir.exists()) {
   dir.mkdirs();
  }
  stylePanel = this.findViewById(R.id.includestyle);
  frameId = 0;
  final Bundle bundle = this.getIntent().getExtras();
  // Without a "frame" extra, frameId stays 0 and no frame bitmap is loaded below.
  if (bundle != null && bundle.containsKey("frame")) {
   collageType = bundle.getInt("type");
   this.frameId = bundle.getInt("frame");
  }
  this.collageView = (CollageView5) this.findViewById(R.id.clgmagicview);
  this.collageView.setOnTapListener((CollageView5.OnTapListener) this);
  this.collageView.setOnButtonClickListener((CollageView5.OnButtonClickListener) this);
  final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences((Context) this);
  final int defCol = -845543;
  // Restores the saved brush color, using the same default that pickTextColor uses.
  final int col = prefs.getInt("color_1", defCol);
  collageView.strokeColor = col;
  collageView.strokePaint.setColor(collageView.strokeColor);
  collageView.invalidate();
  (sizeSeekBar = (SeekBar) findViewById(R.id.dummy2)).setMax(50);
  sizeSeekBar.setProgress(10);
  sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }
   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Values below 10 are raised to 10, so dragging to 3 gives a width of 10; the bar's maximum is
    // 50.
    if (progress < 10) {
     progress = 10;
    }
    strokeWidth = progress;
    collageView.strokeWidth = progress;
    collageView.strokePaint.setStrokeWidth((float) progress);
    collageView.invalidate();
   }
  });
  this.textureContainer = this.findViewById(R.id.includetexture);
  this.stickerPanel = this.findViewById(R.id.includesticker);
  this.textTypesPanel = (LinearLayout) this.findViewById(R.id.includestickertexttypes);
  if ((texturesLayout = (LinearLayout) this.findViewById(R.id.lintextures)) != null) {
          texturesLayout.removeAllViews();
  }
  final LayoutInflater inflater = (LayoutInflater) this.getSystemService("layout_inflater");
  int k = 0;
  while (k < CollageApp.textureResIds.length) {
   final View view = inflater.inflate(R.layout.c9516, (ViewGroup) null);
   RelativeLayout relativeLayout = (RelativeLayout) view;
   // Each texture row's view id is its index in CollageApp.textureResIds.
   relativeLayout.setId(k);
   relativeLayout.setOnClickListener((View.OnClickListener) new EffectOptionClickListener(this));
   final ImageView textureImageView = (ImageView) relativeLayout.findViewById(R.id.imageView9);
   textureImageView.setImageResource(CollageApp.textureResIds[k]);
   texturesLayout.addView((View) relativeLayout);
   ++k;
  }
  this.textureContainer.setVisibility(View.GONE);
  drawPanel = this.findViewById(R.id.meaningless3);
  final WindowManager windowManager = (WindowManager) this.getSystemService("window");
  final Display display = windowManager.getDefaultDisplay();
  final Point size = new Point();
  try {
   // display.getSize is missing on older APIs; the fallback reads the older width and height
   // getters.
   display.getSize(size);
  } catch (NoSuchMethodError exception) {
   size.x = display.getWidth();
   size.y = display.getHeight();
  }
  this.screenSize = size;
  // The marker bitmap is decoded without density scaling, at the resource's stored size.
  this.addPhotoBitmap = this.loadBitmap(R.drawable.addphoto, false);
  if (frameId != 0) {
   this.pickedBitmap = this.loadBitmap(this.frameId, false);
   collageView.image = this.pickedBitmap;
   collageView.invalidate();
   collageView.invalidate();
  }
  (textEditField = (EditText) this.findViewById(R.id.textEdit)).addTextChangedListener(new SpaceLimitTextWatcher(this, textEditField));
  textEditField.setOnFocusChangeListener(new FocusLostListener2(this));
  this.textValues.clear();
  this.textPanel = (LinearLayout) this.findViewById(R.id.incudetext);
  this.textPanel.setVisibility(View.INVISIBLE);
  collageView.layoutIndex = frameId;
  collageView.markerBitmap = addPhotoBitmap;
  collageView.origin = this.screenSize;
  // Handles stay empty until onTabChanged builds them for a frame.
  collageView.handles.clear();
  density = this.getResources().getDisplayMetrics().density;
  textureRes = CollageApp.textureResIds[new Random().nextInt(CollageApp.textureResIds.length)];
  // A random texture is picked for the overlay, and text_font_12 is swapped for texture_final_1.
  if (textureRes == R.drawable.text_font_12) {
      textureRes = R.drawable.texture_final_1; 
  }
  // Builds the frame overlay from the texture: masked to the frame image, then given a blurred
  // halo.
  Bitmap result = addShadow(createTextureMask(textureRes));
  collageView.setImages(result);
  collageView.invalidate();
  final LinearLayout layout = (LinearLayout) this.findViewById(R.id.linear_frame);
  TextureGridBuilder.populate(this, layout, this);
 }
 @Override
 public void onBackPressed() {
  closeOpenPanel();
 }
 public void onClickBack(final View view) {
  closeOpenPanel();
 }
 @Override
 public void onDestroy() {
  try {
    // Deletes the temporary flip files; failure is ignored so the ad cleanup and super.onDestroy
    // still run.
    AdsInitializer.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/temp");
  } catch (Exception e2) {
  }
  if (this.adView != null) {
   this.adView.destroy();
  }
  super.onDestroy();
 }
 @Override
 public void onPause() {
  // The banner is paused and resumed with the activity so it does not keep refreshing in the
  // background.
  if (this.adView != null) {
   this.adView.pause();
  }
  super.onPause();
 }
 @Override
 public void onResume() {
  super.onResume();
  if (this.adView != null) {
   this.adView.resume();
  }
 }
 public final Bitmap getCollageBitmap() {
  // Renders the view as it now looks, including handles and strokes, into a new ARGB_8888 bitmap
  // the size of the view. A view with zero width or height makes createBitmap throw.
  Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
  collageView.draw(new Canvas(bitmap));
  return bitmap;
 }
 public Bitmap addShadow(final Bitmap source) {
  final int[] offset = new int[2];
  final Bitmap shadowBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
  final Canvas canvas = new Canvas(shadowBitmap);
  // Clears the new bitmap to transparent so only the halo and the source are drawn.
  canvas.drawColor(0, PorterDuff.Mode.CLEAR);
  final Paint p = new Paint();
  // A SOLID blur of radius 15 grows the alpha mask outward while keeping the inside opaque;
  // extractAlpha fills offset, typically negative, so the grown mask lines up with the source.
  p.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
  final Bitmap alphaBmap = source.extractAlpha(p, offset);
  final Paint pp = new Paint();
  pp.setColor(-16777216);
  canvas.drawBitmap(alphaBmap, (float) offset[0], (float) offset[1], pp);
  alphaBmap.recycle();
  // The source is drawn last so it sits above its halo; halo parts that fall outside the source's
  // size are cut off, since the output is the same size.
  canvas.drawBitmap(source, 0.0f, 0.0f, (Paint) null);
  return shadowBitmap;
 }
 public Bitmap createTextureMask(final int id) {
  final Bitmap image = collageView.getImage();
  final int width = image.getWidth();
  final int height = image.getHeight();
  final Rect rec = new Rect(0, 0, width, height);
  // The texture drawable is stretched to the frame image's size.
  final BitmapDrawable drawRes = (BitmapDrawable) this.getResources().getDrawable(id);
  Bitmap bitmap = Bitmap.createBitmap(rec.width(), rec.height(), Bitmap.Config.ARGB_8888);
  final Canvas c = new Canvas(bitmap);
  drawRes.setBounds(rec);
  drawRes.draw(c);
  // Two int arrays of width times height, about 4 MB each for a 1000 x 1000 frame.
  final int totalPixels = rec.width() * rec.height();
  final int[] imgPixels = new int[totalPixels];
  final int[] resPixels = new int[totalPixels];
  image.getPixels(imgPixels, 0, rec.width(), 0, 0, rec.width(), rec.height());
  bitmap.getPixels(resPixels, 0, rec.width(), 0, 0, rec.width(), rec.height());
  // keep the texture only where the frame image is not transparent
  for (int j = 0; j < totalPixels; ++j) {
   // A frame pixel equal to 0 clears the texture pixel at the same spot.
   if (imgPixels[j] == 0) {
    resPixels[j] = 0;
   }
  }
  bitmap.setPixels(resPixels, 0, rec.width(), 0, 0, rec.width(), rec.height());
  return bitmap;
 }
 public RectF computeFrameRect(final Point screenSize, final RectF normalized) {
  final RectF frame = new RectF();
  Bitmap bitmap = collageView.getImage();
  int density = 1;
  // density is fixed at 1 here, so these are the frame bitmap's pixel sizes.
  int height = bitmap.getHeight() / density;
  int width = bitmap.getWidth() / density;
  RectF border = collageView.imageRect;
  // Scale factors come from CollageUtils.computeScale, given the screen extent minus twice the
  // imageRect offset and the frame bitmap's size; they are also stored in scaleX and scaleY.
  float sy = CollageUtils.computeScale((int) (screenSize.y - border.top * 2.0F), 1.0F, height, 1.0F);
  float sx = CollageUtils.computeScale((int) (screenSize.x - 2.0F * border.left), 1.0F, width, 1.0F);
  scaleX = sx;
  scaleY = sy;
  // Left and top add imageRect's left and top, while right and bottom add its right and bottom. A
  // zero-size point (100, 50) with both scales 2 and imageRect (10, 20, 1070, 1900) gives (210,
  // 120, 1270, 2000).
  frame.set(normalized.left * sx + border.left, normalized.top * sy + border.top, normalized.right * sx + border.right, normalized.bottom * sy + border.bottom);
  return frame;
 }
 /**
  * Called when an interstitial is closed, so the next one starts loading straight away.
  */
 public static void loadAdOnClose(final CollageEditorActivity8 activity8) {
  activity8.loadAdIfNeeded();
 }
 public final void loadAdIfNeeded() {
  // Skips the request while an ad is already loaded, which avoids throwing away a ready ad.
  if (!this.interstitialAd.isLoaded()) {
   final AdRequest.Builder amb = new AdRequest.Builder();
   AdRequest request = amb.build();
   this.interstitialAd.loadAd(request);
  }
 }
 @Override
 public void onItemSelected(final Object item) {
  // item.toString() is used as an asset path, such as an entry of fontFiles; createFromAsset
  // throws if no such asset exists.
  final Typeface typeface = Typeface.createFromAsset(this.getAssets(), item.toString());
  textEditor.setTypeface(typeface);
 }
 @Override
 public void onSizeChanged(final int progress) {
 }
 /**
  * Reassigns textValues, fontFiles and pickingSticker to the same values their declarations give
  * them.
  */
 public CollageEditorActivity8() {
  this.textValues = new ArrayList<String>();
  this.fontFiles = new String[] { "fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
    "fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf",
    "fonts/hellofont7.TTF", "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
    "fonts/hellofont10.ttf","fonts/hellofont11.otf", "fonts/hellofont12.ttf",
    "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
    "fonts/hellofont16.ttf", "fonts/hellofont17.ttf","fonts/hellofont18.otf",
    "fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
    "fonts/hellofont22.ttf","fonts/hellofont23.ttf", "fonts/hellofont24.ttf", 
    "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", 
    "fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf", 
    "fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
    "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
    "fonts/hellofont37.ttf", "fonts/hellofont38.ttf" };
  this.pickingSticker = false;
 }
 }
