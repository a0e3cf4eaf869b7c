/*
 * Runs the collage editor screen: a frame template with numbered photo slots, where the user loads
 * photos, adds stickers, text and freehand strokes, changes frame and texture, and finally saves
 * the flattened view. CollageView holds the drawable items (photos), the slot control points and
 * the stroke lists, and this activity changes them and then calls invalidate. Photos come back
 * from other activities through onActivityResult and are placed by AsyncTasks. Their onPostExecute
 * maps a slot outline into view coordinates using scaleX and scaleY, which computeDisplayRect must
 * set first. Replacing, editing or flipping a photo all end in placeImageInFrame, which swaps
 * pendingSticker for the new image when the last touch falls inside its clip shape. Saving crops
 * the captured view to its non-transparent pixels in SaveCollageTask, stores it, then opens the
 * share screen and shows an interstitial when one is loaded.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import collage.editor.TextInputFocusListener;
import app.text.editor.TextColorSeekListener;
import app.text.editor.TextConfirmClickListener;
import app.text.editor.TextStyleResetClickListener;
import app.text.editor.StorageUtils;
import app.text.editor.TextItem;
import app.text.editor.GravityToggleListener;
import app.text.editor.FirstTabClickListener;
import collage.editor.FontTabClickListener;
import app.text.editor.ImageItem;
import collage.editor.KeyboardClickListener;
import collage.editor.EmojiStickerClickListener;
import app.text.editor.StickerItem;
import app.text.editor.ResetModeListener;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import app.text.editor.StickerCategoryAllListener;
import app.text.editor.StickerListener;
import app.text.editor.TouchGestureHandler;
import collage.editor.EmoticonStickerClickListener;
import app.text.editor.BrushStroke;
import app.text.editor.FontListSelectListener0;
import app.text.editor.FontListSelectListener5;
import app.text.editor.SelectStyleGPrimary;
import app.text.editor.FontListAdapter;
import app.text.editor.SelectStyleHSecondary;
import app.text.editor.SelectStyleITertiary;
import app.text.editor.BetaZeroOptionListener;
import app.text.editor.GammaZeroOptionListener;
import app.text.editor.FilterMode;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.CollageApp;
import app.text.editor.EditorFocusListener2;
import app.text.editor.TransparencyPickListener;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.FrameApplication;
import app.text.editor.FrameGallery;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.mixer.CollageActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements the tap, button and sticker callbacks that CollageView and the adapters call back
 * into. Its state lives in public fields, and the listener classes are built with this activity,
 * so they can reach those fields.
 */
public class CollageEditActivity extends Activity implements View.OnClickListener, CollageView.OnTapListener,
        CollageView.OnButtonClickListener, StickerListener {
    /**
     * Created in onCreate when absent. It is static, so every instance of the activity shares it.
     */
    public static File outputDirectory;
    /**
     * The item that LoadCollageTask, LoadPictureTask and LoadFlippedTask replace through
     * placeImageInFrame. It must be non-null, and an ImageItem, before any of them finishes.
     */
    public ImageItem pendingSticker;
    public View drawPanel;
    /**
     * Its x and y are the last touch point. placeImageInFrame tests them against the clip region,
     * so a replacement lands only if this point is inside the slot.
     */
    public TouchGestureHandler.TouchState touchState;
    public Bitmap placeholderBitmap;
    public Bitmap initialBitmap;
    public Dialog stickerDialog;
    /**
     * Chooses the preference key that showColorPicker reads and writes: false gives "color_1", the
     * brush stroke color, and true gives "color_2", the color that new text items get.
     */
    public boolean colorTextMode;
    public ImageView foodStickerView;
    public ImageView flowerStickerView;
    public ImageView handStickerView;
    public ImageView comicStickerView;
    public ImageView vectorStickerView;
    public ImageView flagStickerView;
    public ImageView festivalStickerView;
    public ImageView keyboardButton, fontButton, colorButton, textureButton, alignButton, placeSticker;
    /**
     * Set by FlipPhotoTask on the background thread and read in its onPostExecute to decide
     * whether to load the flipped file.
     */
    public boolean fileSaved;
    public LinearLayout textTypesLayout;
    public GridView fontGrid,colorGrid,freeColorGrid;
    public Dialog textDialog;
    public FontListAdapter cells;
    public LinearLayout textColorLayout;
    public StickerRowAdapter photoHelper;
    public BackAwareEditText textInput;
    public EditText textEditor;
    public CollageView collageView;
    public LinearLayout textureContainer;
    public StickerRowAdapterWithDefaults frameChooser;
    /**
     * Background color of the text input. It becomes 0 after the "#123123" choice in
     * onColorChanged.
     */
    public int backgroundColor;
    /**
     * When true, onStickerSelected only clears the selection instead of adding a sticker. The
     * constructor sets it false.
     */
    public boolean stickerPending;
    public FrameApplication layoutGenerator;
    public int strokeWidth;
    public SeekBar strokeSeekBar;
    /**
     * scaleX and scaleY are written by computeDisplayRect and read when outline points are mapped
     * to view coordinates, so each placement must call computeDisplayRect first.
     */
    public float scaleX;
    /**
     * Drawable id of the texture masked into the frame. It is picked at random in onCreate and
     * reused by onTabChanged when the frame changes.
     */
    public int textureResId;
    public LinearLayout textPanel;
    public View textureLayout;
    public View stickerLayout;
    public View styleLayout;
    public Point screenSize;
    /**
     * Shared by all the tasks. Each onPreExecute that creates one replaces it, so only the most
     * recently shown dialog can be dismissed through this field.
     */
    public ProgressDialog progressDialog;
    /**
     * Full-size decode of the photo being flipped. FlipPhotoTask recycles it and sets it to null
     * after writing the mirrored copy.
     */
    public Bitmap flipBitmap;
    public float scaleY;
    /**
     * Absolute path of the last PNG written by FlipPhotoTask, which its onPostExecute reads again.
     */
    public String savedFilePath;
    public int stickerCategory = 1;
    public ImageView emojiStickerView;
    public ImageView snapStickerView;
    public ImageView loveStickerView;
    public ImageView emoticonStickerView;
    public InterstitialAd interstitialAd;
    public TextItem textSticker;
    public StickerAdapter stickerAdapter;
    /**
     * A 1-based slot number. Every use subtracts 1 to index frame sizes, outlines and control
     * points, so it must be at least 1 before a photo is placed.
     */
    public int selectedIndex;
    /**
     * Drawable resource id of the current frame, also used as the key for getFrameSize and
     * getFrameOutline. It stays 0 when the intent carries no "frame" extra.
     */
    public int frameId;
    /**
     * Stored from the "type" extra in onCreate.
     */
    public int launchType;
    public ArrayList<String> pendingPaths =  new ArrayList<>();
    /**
     * Display density, used to scale the text size of new text items to 35 times this value.
     */
    public float density;
    /**
     * 38 font file paths relative to the app's assets folder, the form that
     * Typeface.createFromAsset expects.
     */
    public String[] fontPaths = {
            "fonts/hellofont1.ttf", "fonts/hellofont2.otf",  "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf", "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf",
            "fonts/hellofont12.ttf", "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf", "fonts/hellofont17.ttf", "fonts/hellofont18.otf", "fonts/hellofont19.ttf",
            "fonts/hellofont20.ttf", "fonts/hellofont21.ttf", "fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
            "fonts/hellofont24.ttf", "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf", "fonts/hellofont31.ttf",
            "fonts/hellofont32.ttf", "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf",
            "fonts/hellofont36.ttf", "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"};
    public AdView adView;
    public GridView stickerGrid;
    public SeekBar textOpacitySeekBar;
    /**
     * Starts at 1 and goes up by one for each photo that LoadPhotoTask places, so after n photos
     * it is n + 1. For example, a three-slot frame with all three photos loaded reaches 4, which
     * passes the save check against the three control points.
     */
    public int photoIndex=1;

    /**
     * Reads the pixel width and height from the resource DisplayMetrics. FlipClickListener uses
     * the result as the decode size.
     */
    public static Point getDisplaySize(CollageEditActivity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Replaces stickerObject with a photo decoded from imagePath, clipped to clipShape, but only
     * when the last touch point lies inside clipShape. stickerObject is always cast to ImageItem,
     * so it must be one. The load tasks call this from onPostExecute.
     */
    public static void placeImageInFrame(CollageEditActivity activity, String imagePath, Path clipShape, Object stickerObject) {
        Bitmap imageBitmap;
        RectF displayRect;
        // frameSizes holds one point per slot. The row for the 1-based selectedIndex gives the
        // slot's anchor in template coordinates.
        float[][] frameSizes = activity.layoutGenerator.getFrameSize(activity.frameId);
        float left = frameSizes[activity.selectedIndex - 1][0] - 0f;
        float top = frameSizes[activity.selectedIndex - 1][1] - 0f;
        // The input rectangle has zero width and height at the slot point, so computeDisplayRect
        // gets only a position from it.
        RectF frameRectF = new RectF(left, top, left + 0f, top + 0f);
        Point screenSize = activity.screenSize;
        // Runs on the UI thread, because every caller calls this from onPostExecute while its
        // doInBackground returns null. The screen width and height are passed as the target size.
        imageBitmap = AdsInitializer.loadBitmap(activity, screenSize.x, screenSize.y,true, null, imagePath);
        // Besides returning the rectangle, this updates scaleX and scaleY.
        displayRect = activity.computeDisplayRect(activity.screenSize, frameRectF);
        Region frameRegion = new Region();
        RectF bounds = CollageUtils.computeBounds(clipShape, true);
        // The region is clipped to the path's bounds cast to int. For example, bounds (10.7, 20.2,
        // 300.9, 400.5) become the clip rectangle (10, 20, 300, 400), because the casts truncate.
        frameRegion.setPath(clipShape, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        // The hit test inside does not depend on i. Either the first pass succeeds and returns, or
        // no pass does. When the touch point is outside, nothing in the view changes and the
        // decoded bitmap is not used.
        for (int i = 0; i < frameSizes.length; i++) {
            if (frameRegion.contains((int) activity.touchState.x, (int) activity.touchState.y)) {
                ImageItem stickerItem = new ImageItem(imageBitmap, activity.getResources());
                ImageItem selectedImage = (ImageItem) stickerObject;
                // A transform already stored on the replaced item is reused as is. Otherwise one
                // is built below from the item's current centre, scale and rotation.
                ImageItem.TransformCallback callback = selectedImage.transform;
                if (callback == null) {
                    // Take over the position, scale and rotation of the item that is replaced
                    CollageView collageView = activity.collageView;
                    callback = new ImageItem.TransformCallback();
                    float centerX;
                    float centerY;
                    boolean uniformScale;
                    float scale;
                    boolean separateScale;
                    float itemScaleX;
                    float itemScaleY;
                    boolean keepProportion;
                    float rotation;
                    // In both branches, scale is the mean of the two axis scales: scaleX 1.2 and
                    // scaleY 0.8 give 1.0. Bit 2 of collageView.flags chooses separate scaling
                    // over uniform scaling, and bit 1 sets keepProportion.
                    if (stickerObject instanceof TextItem) {
                        TextItem textItem = (TextItem) stickerObject;
                        centerX = textItem.centerX;
                        centerY = textItem.centerY;
                        uniformScale = (collageView.flags & 2) == 0;
                        scale = (textItem.scaleX + textItem.scaleY) / 2.0f;
                        separateScale = (collageView.flags & 2) != 0;
                        itemScaleX = textItem.scaleX;
                        itemScaleY = textItem.scaleY;
                        keepProportion = (collageView.flags & 1) != 0;
                        rotation = textItem.rotation;
                    } else {
                        // The image branch first makes the replaced item CollageView's selected
                        // item, then reads the scales and rotation through that field.
                        collageView.selectedItem = selectedImage;
                        centerX = selectedImage.centerX;
                        centerY = selectedImage.centerY;
                        uniformScale = (collageView.flags & 2) == 0;
                        scale = (collageView.selectedItem.scaleX + collageView.selectedItem.scaleY) / 2.0f;
                        separateScale = (collageView.flags & 2) != 0;
                        itemScaleX = collageView.selectedItem.scaleX;
                        itemScaleY = collageView.selectedItem.scaleY;
                        keepProportion = (collageView.flags & 1) != 0;
                        rotation = collageView.selectedItem.rotation;
                    }
                    callback.set(centerX, centerY, uniformScale, scale, separateScale, itemScaleX, itemScaleY,
                            keepProportion, rotation);
                }
                // The old item is removed before the new one is appended, so the view does not
                // draw both.
                activity.collageView.getPhoto().remove(stickerObject);
                stickerItem.imagePath = imagePath;
                stickerItem.isSticker = false;
                // isSticker false marks it as a slot photo, which onTabChanged re-clips on a frame
                // change. needsInit false is set the same way in LoadPhotoTask and onTabChanged.
                stickerItem.needsInit = false;
                activity.collageView.photos.add(stickerItem);
                // applyToItem receives displayRect and clipShape right after the new item is
                // appended. The saved transform is applied to the new item only after that call.
                activity.collageView.applyToItem(activity.getBaseContext(), displayRect, clipShape);
                stickerItem.applyTransform(callback);
                return;
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of textEditor, the text field in the main
     * layout, not the dialog's textInput.
     */
    public static void hideKeyboard(CollageEditActivity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.textEditor.getWindowToken(), 0);
    }

    /**
     * Switches the collage to frame id. It rebuilds the slot buttons, swaps the frame bitmap and
     * texture, then re-clips the existing photos to the new outlines in their old order. Nothing
     * happens when id equals the current frame, so re-selecting the same frame keeps the layout as
     * it is.
     */
    @Override
    public void onTabChanged(int id) {
        if (frameId != id) {
            frameId = id;
            CollageView view = this.collageView;
            // Uses the same decode settings as decodeBitmap(id, false): RGB_565 preferred,
            // dithering on, no density scaling.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = false;
            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), id, options);
            view.templateIndex = this.frameId;
            float[][] pointValues = view.pointsProvider.getFrameSize(view.templateIndex);
            ArrayList<StickerItem> points = new ArrayList<>();
            // One button per slot point, mapped from template to view coordinates. state holds the
            // 1-based slot number, matching the selectedIndex - 1 lookups elsewhere.
            for (int i = 0; i < pointValues.length; i++) {
                PointF collagePointValues = view.mapToView(view.origin, pointValues[i][0], pointValues[i][1]);
                StickerItem pointButton = new StickerItem(view.pointImage, collagePointValues.x, collagePointValues.y);
                pointButton.state = i + 1;
                points.add(pointButton);
            }
            // The list is cleared and refilled rather than reassigned, so CollageView keeps its
            // own list object.
            view.controlPoints.clear();
            view.controlPoints.addAll(points);
            view.pointsLoaded = true;
            Bitmap oldImage = view.image;
            // The previous frame bitmap is recycled before the reference is replaced. After this
            // it must not be drawn again.
            if (oldImage != null && !oldImage.isRecycled()) {
                view.image.recycle();
                view.image = null;
                System.gc();
            }
            view.image = frameBitmap;
            view.invalidate();
            // The texture mask is rebuilt here, after the frame bitmap is swapped, because
            // createTextureMask takes its size and mask from collageView.getImage().
            this.collageView.setImages(addShadow(createTextureMask(this.textureResId)));
            int frame = this.frameId;
            float[][] cutPathPoints = this.layoutGenerator.getFrameSize(frame);
            float[][][] clipPathsPint = FrameApplication.getFrameOutline(frame);
            // Snapshot of the items taken before the slot photos are removed, so the photos can be
            // re-added below in their original order.
            ArrayList<Object> imagesToDraw = new ArrayList<>(this.collageView.getPhoto());
            // The i-- keeps the index on the element that slid into the removed place. For
            // example, with [photo A, photo B, sticker S], A is removed at 0, B moves to 0 and is
            // checked again, and only [S] is left. Stickers stay in place, and the photos re-added
            // below are appended after them.
            for (int i = 0; i < this.collageView.photos.size(); i++) {
                if ((this.collageView.photos.get(i) instanceof ImageItem) && !((ImageItem) this.collageView.photos.get(i)).isSticker) {
                    this.collageView.photos.remove(i);
                    i--;
                }
            }
            int imageIndex = 0;
            for (Object image2 : imagesToDraw) {
                // Photos go to slots in snapshot order. Any photo beyond the new frame's outline
                // count is not re-added: four photos in a three-slot frame keep only the first
                // three. cutPathPoints and controlPoints must have at least as many entries as
                // there are outlines.
                if ((image2 instanceof ImageItem) && !((ImageItem) image2).isSticker && imageIndex < clipPathsPint.length) {
                    // A zero-size rectangle at the slot point. Passing it to computeDisplayRect
                    // gives the position and refreshes scaleX and scaleY before the outline loop
                    // reads them.
                    RectF controlPoints = new RectF(cutPathPoints[imageIndex][0] - 0.0f, cutPathPoints[imageIndex][1] - 0.0f, cutPathPoints[imageIndex][0] + 0.0f, cutPathPoints[imageIndex][1] + 0.0f);
                    Point point = this.screenSize;
                    RectF rectF = computeDisplayRect(point, controlPoints);
                    Path pathToCut = new Path();
                    float[][] pointsToCut = clipPathsPint[imageIndex];
                    // The first outline point starts the path, the others are joined by lines
                    boolean msDiff = true;
                    for (int j = 0; j < pointsToCut.length; j++) {
                        float cutX;
                        float cutY;
                        RectF imageRect;
                        // The mapping is view = template × scale + imageRect offset. A point (100,
                        // 50) with scaleX and scaleY of 2 and imageRect at left 20, top 40 lands
                        // at (220, 140).
                        if (msDiff) {
                            msDiff = false;
                            cutX = pointsToCut[j][0];
                            cutX *= this.scaleX;
                            imageRect = this.collageView.imageRect;
                            cutX += imageRect.left;
                            cutY = pointsToCut[j][1];
                            cutY = (cutY * this.scaleY) + imageRect.top;
                            pathToCut.moveTo(cutX, cutY);
                        } else {
                            cutX = pointsToCut[j][0];
                            cutX = (cutX * this.scaleX) + this.collageView.imageRect.left;
                            cutY = pointsToCut[j][1];
                            cutY = (cutY * this.scaleY) + this.collageView.imageRect.top;
                            pathToCut.lineTo(cutX, cutY);
                        }
                    }
                    ((ImageItem) image2).needsInit = false;
                    this.collageView.photos.add((ImageItem) image2);
                    this.collageView.applyToItem(getBaseContext(), rectF, pathToCut);
                    // Sets flipped on this slot's button, as LoadPhotoTask does when it fills a
                    // slot.
                    this.collageView.controlPoints.get(imageIndex).flipped = true;
                    this.collageView.invalidate();
                    imageIndex++;
                }
            }
            this.collageView.invalidate();
        }
    }

    /**
     * Sets the background of textInput, so the text dialog must have been opened first. The
     * opacity bar returns to 255 at once, even while a picker dialog is still open.
     */
    @Override
    public void onColorChanged(int color) {
        // The "#f2f1f0" value opens a free picker that starts at red. Its OK stores the chosen
        // color in backgroundColor and applies it to the text background. Cancel keeps the old
        // color.
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog colorPickerDialog, int i) {
                    CollageEditActivity.this.backgroundColor = i;
                    CollageEditActivity.this.textInput.setBackgroundColor(i);
                }

                @Override
                public void onCancel(AmbilWarnaDialog colorPickerDialog) {
                }
            }).show();
        } else {
            // The "#123123" value maps to 0 instead of being used as the color. Any other value is
            // stored and applied unchanged.
            this.backgroundColor = Color.parseColor("#123123") == color ? 0 : color;
            this.textInput.setBackgroundColor(this.backgroundColor);
        }
        this.textOpacitySeekBar.setProgress(255);
    }

    /**
     * Adds the chosen sticker drawable as a new unlocked sticker item and closes the sticker
     * dialog. stickerDialog must already exist, which the sticker button branch of onClick
     * ensures.
     */
    @Override
    public void onStickerSelected(int stickerId) {
        if (this.stickerPending) {
            this.collageView.clearSelection();
        } else {
            ImageItem newitem = new ImageItem(BitmapFactory.decodeResource(getResources(), stickerId), getResources());
            this.collageView.photos.add(newitem);
            newitem.locked = false;
            // isSticker true keeps this item out of the slot re-clipping in onTabChanged, so frame
            // changes leave stickers where they are.
            newitem.isSticker = true;
            float w = (float) this.collageView.getImage().getWidth();
            float h = (float) this.collageView.getImage().getHeight();
            // refreshItem runs after the item is appended to photos, as in the request 500 result.
            this.collageView.refreshItem(this, true);
            if (this.stickerDialog.isShowing()) {
                this.stickerDialog.dismiss();
            }
        }
        this.collageView.invalidate();
    }

    /**
     * Sets the text color of textInput. The "#123123" value opens a free picker that starts at
     * red, and any other value is applied directly.
     */
    @Override
    public void onAlignChanged(int color) {
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog colorPickerDialog, int i) {
                    CollageEditActivity.this.textInput.setTextColor(i);
                }

                @Override
                public void onCancel(AmbilWarnaDialog colorPickerDialog) {
                }
            }).show();
        } else {
            this.textInput.setTextColor(color);
        }
    }

    /**
     * Opens a picker seeded from the stored color for the current mode. Only the brush mode also
     * updates the stroke paint. Text mode only stores "color_2", which the Done branch of onClick
     * reads for the next text item.
     */
    public void showColorPicker() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Fallback used when the key was never stored. onCreate and the text Done branch use the
        // same literal.
        int defaultColorInt = -845543;
        String key = "color_1";
        if (this.colorTextMode) {
            key = "color_2";
        }
        int defaultColor = prefs.getInt(key, defaultColorInt);
        new AmbilWarnaDialog(this, defaultColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if (CollageEditActivity.this.colorTextMode) {
                    CollageUtils.putInt(prefs, "color_2", color);
                    return;
                }
                CollageUtils.putInt(prefs, "color_1", color);
                CollageEditActivity.this.collageView.strokeColor = color;
                CollageEditActivity.this.collageView.strokePaint.setColor(color);
                CollageEditActivity.this.collageView.invalidate();
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    /**
     * Only results with resultCode RESULT_OK are handled; any other result sets RESULT_CANCELED.
     * Request codes: 100 is a new photo for the selected slot. 101 comes back from
     * PhotoEffectActivity with "savepath". 105 comes from the replace picker. 200 has no effect. 500
     * reads the static TextDefaults.bitmap after CollageActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100 /*100*/:
                    // Both a null intent and a missing "path" extra are ignored without a message.
                    if (!(data == null || data.getStringExtra("path") == null)) {
                        new LoadPhotoTask().execute(new String[]{data.getStringExtra("path")});
                        return;
                    }
                    return;
                case 101 /*101*/:
                    try {
                        // getExtras() on a null intent throws, and the catch absorbs it, so such a
                        // result does nothing.
                        String path = data.getExtras().getString("savepath");
                        if (path != null) {
                            // LoadCollageTask puts the edited file in place of pendingSticker.
                            new LoadCollageTask(path).execute(new String[]{path});
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 105 /*105*/:
                    if (resultCode == RESULT_OK && data != null) {
                        String path2 = data.getStringExtra("path");
                        if (path2 != null) {
                            // LoadPictureTask puts the picked photo in place of pendingSticker.
                            new LoadPictureTask(path2).execute(new String[]{path2});
                            return;
                        }
                        return;
                    }
                    return;
                case 200 /*200*/:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            bundle.getBoolean("bitmapchanged");
                            return;
                        }
                        return;
                    }
                    return;
                case 500 /*500*/:
                    try {
                        // TextDefaults.bitmap is a static field. When it is null the result is
                        // dropped, otherwise it becomes an unlocked sticker item.
                        if (TextDefaults.bitmap != null) {
                            ImageItem item = new ImageItem(TextDefaults.bitmap, getResources());
                            this.collageView.photos.add(item);
                            item.locked = false;
                            item.isSticker = true;
                            float w = (float) this.collageView.getImage().getWidth();
                            float h = (float) this.collageView.getImage().getHeight();
                            this.collageView.refreshItem(this, true);
                            this.collageView.invalidate();
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
        setResult(RESULT_CANCELED);
    }

    /**
     * Handles every button of the editor by view id. Most panel buttons toggle: a second press
     * hides the panel, while a first press hides the other panels before showing its own. Drawing
     * tools set freeDrawing true, and the other branches set it false.
     */
    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View v) {
        if (v.getId() == R.id.imgdrawclick) {
            if (!this.drawPanel.isShown()) {
                this.collageView.freeDrawing = true;
                this.textPanel.setVisibility(View.GONE);
                this.textureLayout.setVisibility(View.GONE);
                this.stickerLayout.setVisibility(View.GONE);
                this.textTypesLayout.setVisibility(View.GONE);
                this.styleLayout.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.VISIBLE);
                this.drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            } else {
                this.collageView.freeDrawing = false;
                this.drawPanel.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgstickerclick) {
            this.collageView.freeDrawing = false;
            if (this.stickerLayout.getVisibility() == View.VISIBLE) {
                this.stickerLayout.setVisibility(View.GONE);
                return;
            }
            this.textPanel.setVisibility(View.GONE);
            this.textTypesLayout.setVisibility(View.GONE);
            this.drawPanel.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            // A new full-screen dialog is built on every press, and stickerGrid, stickerAdapter
            // and the category views are bound to it again. onStickerSelected dismisses this
            // dialog, so it must exist before a sticker is picked.
            this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.stickerDialog.setContentView(R.layout.c9523);
            this.stickerDialog.setCancelable(true);
            this.stickerDialog.setCanceledOnTouchOutside(true);
            this.stickerGrid = (GridView) this.stickerDialog.findViewById(R.id.gridviewstickers);
            this.stickerAdapter = new StickerAdapter(this, R.layout.c9529, FilterMode.stickerIds, this);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.emojiStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickeremoji);
            this.snapStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickersnap);
            this.loveStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerlove);
            this.emoticonStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickeremoticon);
            this.foodStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerfood);
            this.flowerStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerflower);
            this.handStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerhand);
            this.comicStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickercomic);
            this.vectorStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickervector);
            this.flagStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerflag);
            this.festivalStickerView = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerfestival);
            // Each category icon gets its own listener class, built with this activity.
            this.emojiStickerView.setOnClickListener(new EmojiStickerClickListener(this));
            this.snapStickerView.setOnClickListener(new ResetModeListener(this));
            this.loveStickerView.setOnClickListener(new StickerCategoryAllListener(this));
            this.emoticonStickerView.setOnClickListener(new EmoticonStickerClickListener(this));
            this.foodStickerView.setOnClickListener(new FontListSelectListener0(this));
            this.flowerStickerView.setOnClickListener(new FontListSelectListener5(this));
            this.handStickerView.setOnClickListener(new SelectStyleGPrimary(this));
            this.comicStickerView.setOnClickListener(new SelectStyleHSecondary(this));
            this.vectorStickerView.setOnClickListener(new SelectStyleITertiary(this));
            this.flagStickerView.setOnClickListener(new BetaZeroOptionListener(this));
            this.festivalStickerView.setOnClickListener(new GammaZeroOptionListener(this));
            this.stickerDialog.show();
        } else if (v.getId() == R.id.imageViewDoneEmoji) {
            this.stickerLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgclgclick) {
            this.collageView.freeDrawing = false;
            if (this.styleLayout.getVisibility() == View.VISIBLE) {
                this.styleLayout.setVisibility(View.GONE);
                return;
            }
            this.textPanel.setVisibility(View.GONE);
            this.textTypesLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.GONE);
            this.drawPanel.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.VISIBLE);
            this.styleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
        } else if (v.getId() == R.id.imgtextureclick) {
            this.collageView.freeDrawing = false;
            if (this.textureLayout.getVisibility() == View.VISIBLE) {
                this.textureLayout.setVisibility(View.GONE);
                return;
            }
            this.textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            this.textPanel.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.textTypesLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.VISIBLE);
            this.drawPanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ingtexuredone) {
            this.textureLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgtextclick) {
            this.collageView.freeDrawing = false;
            if (this.textPanel.getVisibility() == View.VISIBLE) {
                this.textPanel.setVisibility(View.GONE);
                return;
            }
            this.textTypesLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            this.drawPanel.setVisibility(View.GONE);
            // The text dialog is rebuilt on each press. textInput, the grids and the opacity bar
            // then point to its views, so the color, align, font and opacity callbacks need this
            // dialog to have been opened at least once.
            this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.textDialog.setContentView(R.layout.c9532);
            this.textDialog.setCancelable(true);
            this.textDialog.setCanceledOnTouchOutside(true);
            this.textDialog.show();
            ((RelativeLayout) this.textDialog.findViewById(R.id.reltextgrid)).getLayoutParams().height = CollageApp.screenHeight / 2;
            this.keyboardButton = (ImageView) this.textDialog.findViewById(R.id.imgkeyboard);
            this.fontButton = (ImageView) this.textDialog.findViewById(R.id.imgfont);
            this.colorButton = (ImageView) this.textDialog.findViewById(R.id.imgcolor);
            this.textureButton = (ImageView) this.textDialog.findViewById(R.id.imgtexture);
            this.alignButton = (ImageView) this.textDialog.findViewById(R.id.imgalighment);
            this.placeSticker = (ImageView) this.textDialog.findViewById(R.id.imgtextdones);
            this.textInput = (BackAwareEditText) this.textDialog.findViewById(R.id.customedittext);
            this.fontGrid = (GridView) this.textDialog.findViewById(R.id.gridviewfont);
            this.colorGrid = (GridView) this.textDialog.findViewById(R.id.gridviewcolor);
            this.freeColorGrid = (GridView) this.textDialog.findViewById(R.id.girdviewfreecolor);
            this.textColorLayout = (LinearLayout) this.textDialog.findViewById(R.id.lintextcolor);
            this.textOpacitySeekBar = (SeekBar) this.textDialog.findViewById(R.id.seektextopocity);
            this.textInput.setGravity(17);
            this.textInput.setOnFocusChangeListener(new TextInputFocusListener(this));
            // Focus goes to the text field and the soft keyboard is forced open.
            this.textInput.requestFocus();
            this.textOpacitySeekBar.setOnSeekBarChangeListener(new TextColorSeekListener(this));
            this.placeSticker.setOnClickListener(new TextConfirmClickListener(this));
            this.textureButton.setOnClickListener(new TextStyleResetClickListener(this));
            this.alignButton.setOnClickListener(new GravityToggleListener(this));
            this.colorButton.setOnClickListener(new FirstTabClickListener(this));
            this.fontButton.setOnClickListener(new FontTabClickListener(this));
            this.keyboardButton.setOnClickListener(new KeyboardClickListener(this));
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (v.getId() == R.id.imgphototextclick) {
            this.textTypesLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            this.drawPanel.setVisibility(View.GONE);
            // The result comes back as request 500 and is read from TextDefaults.bitmap.
            startActivityForResult(new Intent(this, CollageActivity.class), 500);
        } else if (v.getId() == R.id.dummy8) {
            // Undo: move the last drawn stroke to the redo list
            this.collageView.freeDrawing = true;
            // An empty list leaves everything as it is. For example, strokes [a, b, c] after one
            // undo become [a, b] with history [c], and a second undo gives [a] with history [c,
            // b].
            if (this.collageView.strokes.size() > 0) {
                this.collageView.strokeHistory.add((BrushStroke) this.collageView.strokes.remove(this.collageView.strokes.size() - 1));
                this.collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy10) {
            // Redo: move the last undone stroke back to the drawn strokes
            this.collageView.freeDrawing = true;
            // Redo restores the most recently undone stroke first. With history [c, b], one redo
            // moves b back, giving strokes [a, b].
            if (this.collageView.strokeHistory.size() > 0) {
                this.collageView.strokes.add((BrushStroke) this.collageView.strokeHistory.remove(this.collageView.strokeHistory.size() - 1));
                this.collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy12) {
            // Leaves drawing mode and closes the drawing panel if it is showing.
            this.collageView.freeDrawing = false;
            if (this.drawPanel.isShown()) {
                this.drawPanel.setVisibility(View.GONE);
            } else {
                return;
            }
        } else if (v.getId() == R.id.dummy4) {
            this.collageView.freeDrawing = true;
            // Toggles the stroke width bar between VISIBLE and INVISIBLE, so its space in the
            // layout is kept either way.
            if (this.strokeSeekBar.isShown()) {
                this.strokeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                this.strokeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) {
            this.collageView.freeDrawing = true;
            // false selects the brush key "color_1", so the picker's OK also recolors the stroke
            // paint.
            this.colorTextMode = false;
            showColorPicker();
            return;
        } else if (v.getId() == R.id.imageViewDone) {
            this.collageView.freeDrawing = false;
            // Builds a text item from textEditor in the main layout. Empty text only shows a
            // toast, but the panel switch below still runs.
            String inputText = this.textEditor.getText().toString();
            if (TextUtils.isEmpty(inputText)) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            } else {
                int x = this.screenSize.x / 2;
                int y = this.screenSize.y / 2;
                Resources res = getResources();
                // The text color comes from "color_2", as stored by showColorPicker in text mode.
                int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
                // Density 2.0 gives a text size of 70 pixels.
                int textSize = (int) (this.density * 35.0f);
                Resources resources = res;
                // %06X pads to at least six hex digits, so an int with alpha bits set prints all
                // eight: -1 gives FFFFFFFF.
                TextItem textItem = new TextItem(inputText, null, textSize, color, String.format("#%06X", new Object[]{Integer.valueOf(color)}), resources, getBaseContext());
                this.textSticker = textItem;
                this.collageView.photos.add(textItem);
                // The starting box is placed around the screen centre. A 1080 × 1920 screen and
                // 70-pixel text give left 540 - 140 = 400, top 910, right 640, bottom 960.
                this.collageView.applyToItem(this, new RectF(((float) x) - (textSize * 2), (float) (y - 50), (float) (x + 100), (float) y), null);
                this.collageView.invalidate();
            }
            this.textPanel.setVisibility(View.INVISIBLE);
            this.textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
            this.textTypesLayout.setVisibility(View.VISIBLE);
            return;
        } else if (v.getId() == R.id.colorText) {
            this.collageView.freeDrawing = false;
            // true selects the text key "color_2", so the picker's OK only stores the value.
            this.colorTextMode = true;
            showColorPicker();
            return;
        } else if (v.getId() == R.id.imgtextdoning) {
            this.textTypesLayout.setVisibility(View.GONE);
            return;
        } else if (v.getId() == R.id.imgsaveclick) {
            try {
                String message;
                // All slots are filled once the photo counter has passed the number of frame points
                if (this.photoIndex > this.collageView.controlPoints.size()) {
                    // This capture only checks that a bitmap can be made. Yes takes a fresh
                    // capture at that moment and hands it to SaveCollageTask.
                    if (captureCurrentBitmap() != null) {
                        final Dialog saveDialog = new Dialog(this);
                        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        saveDialog.setContentView(R.layout.savingalert);
                        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Touches outside the dialog do not close it.
                        saveDialog.setCanceledOnTouchOutside(false);

                        Button yesButton = (Button) saveDialog.findViewById(R.id.imageviewYes);
                        Button noButton = (Button) saveDialog.findViewById(R.id.imageviewNo);

                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // SaveCollageTask.onPostExecute dismisses the progress dialog
                                // shown here.
                                progressDialog = new ProgressDialog(CollageEditActivity.this, R.style.AppCompatAlertDialogStyle);
                                progressDialog.setTitle("Please Wait");
                                progressDialog.setMessage("Saving Photo In Phone...");
                                progressDialog.setIndeterminate(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                Bitmap bitmap = captureCurrentBitmap();
                                new SaveCollageTask(CollageEditActivity.this, bitmap).execute(new Void[0]);
                                saveDialog.dismiss();
                            }
                        });

                        noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                // Shown when the slots are not all filled, or when the capture returned null.
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
            }
            return;
        }
    }

    /**
     * Sets up ads, storage folders, the frame from the intent, the brush, the texture strip and
     * the frame gallery. Order matters: screenSize and the frame bitmap must be ready before
     * collageView.origin is set and before the texture mask is built from collageView.getImage().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c852frame);
        // Starts the mobile ads SDK through AdsInitializer. The completion callback does nothing,
        // and the banner request follows at once.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        this.adView.loadAd(adRequest);
        this.backgroundColor = 0;
        StorageUtils.useCache = true;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        // After an interstitial closes, another is requested so one can be ready for the next
        // save.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                CollageEditActivity.requestInterstitialAd(CollageEditActivity.this);
            }
        });
        requestAdLoad();
        this.layoutGenerator = new FrameApplication();
        outputDirectory = new File(StorageUtils.effectsDirectory);
        if (!outputDirectory.exists()) {
            outputDirectory.mkdirs();
        }
        File cacheDir = new File(StorageUtils.cacheDirectory);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        this.styleLayout = findViewById(R.id.includestyle);
        this.frameId = 0;
        Bundle bundle = getIntent().getExtras();
        // Without a "frame" extra, frameId stays 0 and no frame bitmap is decoded below.
        if (bundle != null && bundle.containsKey("frame")) {
            this.launchType = bundle.getInt("type");
            this.frameId = bundle.getInt("frame");
        }
        this.collageView = (CollageView) findViewById(R.id.clgmagicview);
        this.collageView.setOnTapListener(this);
        this.collageView.setOnButtonClickListener(this);
        // Brush color from "color_1", with the same fallback literal as showColorPicker.
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        this.collageView.strokeColor = color;
        this.collageView.strokePaint.setColor(color);
        this.collageView.invalidate();
        this.strokeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        // The bar runs from 0 to 50 and starts at 10.
        this.strokeSeekBar.setMax(50);
        this.strokeSeekBar.setProgress(10);
        this.strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Values under 10 are raised to 10, so brush widths run from 10 to 50. For
                // example, dragging to 3 sets a width of 10.
                if (value < 10) {
                    value = 10;
                }
                CollageEditActivity.this.strokeWidth = value;
                CollageEditActivity.this.collageView.strokeWidth = value;
                CollageEditActivity.this.collageView.strokePaint.setStrokeWidth((float) value);
                CollageEditActivity.this.collageView.invalidate();
            }
        });
        this.textureLayout = findViewById(R.id.includetexture);
        this.stickerLayout = findViewById(R.id.includesticker);
        this.textTypesLayout = (LinearLayout) findViewById(R.id.includestickertexttypes);
        this.textureContainer = (LinearLayout) findViewById(R.id.lintextures);
        if (this.textureContainer != null) {
            this.textureContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        // One tile per entry of CollageApp.transparencyResIds. Each tile's view id is set to its
        // index in that array, so the third tile gets id 2.
        for (int i = 0; i < CollageApp.transparencyResIds.length; i++) {
            RelativeLayout texturelayout = (RelativeLayout) inflater.inflate(R.layout.c9516, null);
            texturelayout.setId(i);
            texturelayout.setOnClickListener(new TransparencyPickListener(this));
            ((ImageView) texturelayout.findViewById(R.id.imageView9)).setImageResource(CollageApp.transparencyResIds[i]);
            this.textureContainer.addView(texturelayout);
        }
        this.textureLayout.setVisibility(View.GONE);
        this.drawPanel = findViewById(R.id.meaningless3);
        // Display.getSize is tried first. On platforms without it, the NoSuchMethodError path
        // falls back to getWidth and getHeight.
        Display display = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        this.screenSize = size;
        // The add-photo drawable, which is set as pointImage below and drawn for every slot button
        // that onTabChanged builds.
        this.placeholderBitmap = decodeBitmap(R.drawable.addphoto, false);
        if (this.frameId != 0) {
            this.initialBitmap = decodeBitmap(this.frameId, false);
            this.collageView.image = this.initialBitmap;
            this.collageView.invalidate();
            this.collageView.invalidate();
        }
        this.textEditor = (EditText) findViewById(R.id.textEdit);
        this.textEditor.addTextChangedListener(new SpaceLimitTextWatcher(this, this.textEditor));
        this.textEditor.setOnFocusChangeListener(new EditorFocusListener2(this));
        this.pendingPaths.clear();
        this.textPanel = (LinearLayout) findViewById(R.id.incudetext);
        this.textPanel.setVisibility(View.INVISIBLE);
        // The view's template index and origin must match frameId and screenSize before
        // onTabChanged maps slot points with mapToView.
        this.collageView.templateIndex = this.frameId;
        this.collageView.pointImage = this.placeholderBitmap;
        this.collageView.origin = this.screenSize;
        // Slot buttons start empty here; onTabChanged builds them from the frame's points.
        this.collageView.controlPoints.clear();
        this.density = getResources().getDisplayMetrics().density;
        int[] transparencyResIds = CollageApp.transparencyResIds;
        // A random texture is picked. If the pick is text_font_12, texture_final_1 is used
        // instead.
        this.textureResId = transparencyResIds[new Random().nextInt(transparencyResIds.length)];
        if (this.textureResId == R.drawable.text_font_12) {
            this.textureResId = R.drawable.texture_final_1;
        }
        this.collageView.setImages(addShadow(createTextureMask(this.textureResId)));
        this.collageView.invalidate();
        FrameGallery.populateFrames(this, (LinearLayout) findViewById(R.id.linear_frame), this);
    }

    /**
     * Back handling. It hides only the first visible panel, in the order text, draw, texture,
     * sticker, text types, style, and leaves the activity only when none is visible. For example,
     * with text and style both shown, one back press hides text and a second hides style.
     */
    public final void closeOpenPanels() {
        this.collageView.freeDrawing = false;
        this.collageView.freeDrawing = false;
        if (this.textPanel.isShown()) {
            this.textPanel.setVisibility(View.GONE);
        } else if (this.drawPanel.isShown()) {
            this.drawPanel.setVisibility(View.GONE);
        } else if (this.textureLayout.isShown()) {
            this.textureLayout.setVisibility(View.GONE);
        } else if (this.stickerLayout.isShown()) {
            this.stickerLayout.setVisibility(View.GONE);
        } else if (this.textTypesLayout.isShown()) {
            this.textTypesLayout.setVisibility(View.GONE);
        } else if (this.styleLayout.isShown()) {
            this.styleLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests a new interstitial only when none is loaded, so repeated calls do not replace an ad
     * that is ready.
     */
    public final void requestAdLoad() {
        if (!this.interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    public CollageEditActivity() {
        this.stickerPending = false;
    }

    /**
     * Static entry point used by the ad listener set up in onCreate.
     */
    public static void requestInterstitialAd(CollageEditActivity activity) {
        activity.requestAdLoad();
    }

    /**
     * Hides the soft keyboard for the window of any given view.
     */
    public static void hideKeyboardFor(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * font.toString() must be an asset-relative font path, like the entries of fontPaths.
     * textInput must exist, so the text dialog must have been opened.
     */
    @Override
    public void onItemSelected(Object font) {
        this.textInput.setTypeface(Typeface.createFromAsset(getAssets(), font.toString()));
    }

    /**
     * Text size changes are ignored.
     */
    @Override
    public void onSizeChanged(int textSizeRes) {
    }

    /**
     * Returns a copy of icon at the same size, with a black blurred silhouette drawn under it.
     * extractAlpha with a SOLID blur gives the alpha mask grown by the blur, and offsetXY receives
     * where its top-left sits relative to the icon. Drawing at that offset lines the mask up, and
     * the canvas cuts off whatever falls outside the icon's bounds.
     */
    public Bitmap addShadow(Bitmap icon) {
        Bitmap newbitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shadowCanvas = new Canvas(newbitmap);
        shadowCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint shadowPaint = new Paint();
        BlurMaskFilter shadowFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID);
        shadowPaint.setMaskFilter(shadowFilter);
        int[] offsetXY = new int[2];
        Bitmap shadowsick = icon.extractAlpha(shadowPaint, offsetXY);
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        shadowCanvas.drawBitmap(shadowsick, (float) offsetXY[0], (float) offsetXY[1], p);
        // The mask is recycled once drawn. icon itself is not recycled, so the caller still owns
        // it.
        shadowsick.recycle();
        shadowCanvas.drawBitmap(icon, 0.0f, 0.0f, null);
        return newbitmap;
    }

    /**
     * Stretches the texture drawable to the frame bitmap's size, then clears each texture pixel
     * where the frame pixel is empty. A frame pixel counts as empty only when its whole ARGB value
     * is 0.
     */
    public Bitmap createTextureMask(int textureId) {
        Bitmap edges = this.collageView.getImage();
        Rect bounds = new Rect(0, 0, edges.getWidth(), edges.getHeight());
        // getDrawable must return a BitmapDrawable for this id, or the cast throws
        // ClassCastException.
        BitmapDrawable texture = (BitmapDrawable) getResources().getDrawable(textureId);

        Bitmap effect = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(effect);
        texture.setBounds(bounds);
        texture.draw(c);
        // Two int arrays of width × height are filled. A 1000 × 1000 frame needs 1,000,000 entries
        // in each.
        int npix = bounds.width() * bounds.height();
        int[] edgePix = new int[npix];
        int[] texturePix = new int[npix];
        edges.getPixels(edgePix, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        effect.getPixels(texturePix, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        // Keep the texture only where the frame image is not transparent
        for (int i = 0; i < npix; i++) {
            if (edgePix[i] == 0) {
                texturePix[i] = 0;
            }
        }
        effect.setPixels(texturePix, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        return effect;
    }

    /**
     * Sets scaleX and scaleY from the space inside imageRect's margins and the frame bitmap size,
     * then maps frameRectF into view coordinates. The usable height is h - 2 × imageRect.top: a
     * 1920-pixel screen with imageRect.top 100 gives 1720. CollageUtils.computeScale turns that
     * value and the bitmap height into scaleY, and the widths give scaleX the same way.
     */
    public RectF computeDisplayRect(Point size, RectF frameRectF) {
        RectF r = new RectF();
        Bitmap editPhotoBitmap = this.collageView.getImage();
        float w = (float) size.x;
        float h = (float) size.y;
        int imgH = editPhotoBitmap.getHeight() / 1;
        int imgW = editPhotoBitmap.getWidth() / 1;
        this.scaleY = CollageUtils.computeScale((int) (h - (this.collageView.imageRect.top * 2.0f)), 1.0f, imgH, 1.0f);
        this.scaleX = CollageUtils.computeScale((int) (w - (this.collageView.imageRect.left * 2.0f)), 1.0f, imgW, 1.0f);
        r.set((frameRectF.left * this.scaleX) + this.collageView.imageRect.left,
                (frameRectF.top * this.scaleY) + this.collageView.imageRect.top,
                (frameRectF.right * this.scaleX) + this.collageView.imageRect.right,
                (frameRectF.bottom * this.scaleY) + this.collageView.imageRect.bottom);
        return r;
    }

    /**
     * Decodes a drawable with RGB_565 preferred and dithering on. With scale false, density
     * scaling is off, so the bitmap keeps the file's pixel size.
     */
    public final Bitmap decodeBitmap(int res, boolean scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scale) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), res, options);
    }

    /**
     * Back closes one open panel at a time through closeOpenPanels.
     */
    @Override
    public void onBackPressed() {
        closeOpenPanels();
    }

    /**
     * Click handler with the same effect as the system back key.
     */
    public void onClickBack(View view) {
        closeOpenPanels();
    }

    /**
     * Deletes the temp folder under external storage that is built from "/dcim/",
     * StickerConfig.collageTag and "/temp", the same pieces FlipPhotoTask uses. Errors are
     * ignored, then the banner is destroyed.
     */
    @Override
    public void onDestroy() {
        try {
            AdsInitializer.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/temp");
        } catch (Exception e) {
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner pauses before super.onPause and resumes after super.onResume.
     */
    @Override
    public void onPause() {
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

    /**
     * Renders collageView into a new ARGB_8888 bitmap of the view's current size. The view must
     * already be laid out, because a zero width or height makes createBitmap throw.
     */
    public final Bitmap captureCurrentBitmap() {
        Bitmap finalBmp = Bitmap.createBitmap(this.collageView.getWidth(), this.collageView.getHeight(), Bitmap.Config.ARGB_8888);
        this.collageView.draw(new Canvas(finalBmp));
        return finalBmp;
    }

    /**
     * Closes the given dialog on click.
     */
    public class DismissClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            this.dialog.dismiss();
        }
    }

    /**
     * First step of flipping a photo. It decodes the item's file at display size, mirrors it and
     * hands the copy to FlipPhotoTask. That task writes a temp PNG and chains to LoadFlippedTask,
     * which puts the file in place of pendingSticker. item must be an ImageItem.
     */
    public class FlipClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object item;

        @Override
        public void onClick(View view) {
            this.dialog.dismiss();
            new Point();
            Point point = CollageEditActivity.getDisplaySize(CollageEditActivity.this);
            CollageEditActivity.this.flipBitmap = AdsInitializer.loadBitmap(CollageEditActivity.this, point.x, point.y, true, null, ((ImageItem) this.item).imagePath.toString());
            try {
                if (CollageEditActivity.this.flipBitmap != null) {
                    Bitmap bitmap = CollageEditActivity.this.flipBitmap;
                    // Mirror the photo horizontally
                    Matrix matrix = new Matrix();
                    // preScale(-1, 1) mirrors the photo horizontally, so column x ends up at width
                    // - 1 - x. In a 200-pixel-wide bitmap, column 0 lands at 199.
                    matrix.preScale(-1.0f, 1.0f);
                    Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // FlipPhotoTask.doInBackground does not read this argument and builds its own
                    // file path.
                    new FlipPhotoTask(flipped).execute(new String[]{CollageEditActivity.this.savedFilePath});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public FlipClickListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }
    }

    /**
     * Sends the item's file to PhotoEffectActivity as "inputpath". The edited file comes back
     * under request 101 and replaces pendingSticker through LoadCollageTask.
     */
    public class EditClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object item;

        @Override
        public void onClick(View view) {
            this.dialog.dismiss();
            Intent intent = new Intent(CollageEditActivity.this, PhotoEffectActivity.class);
            intent.putExtra("inputpath", ((ImageItem) this.item).imagePath);
            CollageEditActivity.this.startActivityForResult(intent, 101);
        }

        public EditClickListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }
    }

    /**
     * Opens the photo picker under request 105. The chosen file replaces pendingSticker through
     * LoadPictureTask.
     */
    public class ReplaceClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public ReplaceClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            this.dialog.dismiss();
            CollageEditActivity.this.startActivityForResult(new Intent(CollageEditActivity.this, PhotoSelectionActivity.class), 105);
        }
    }

    /**
     * Crops the captured collage to its non-transparent pixels on a background thread and saves it
     * through AdsInitializer.saveBitmap under a name built from the app name. Back on the UI
     * thread it dismisses the progress dialog and reports the result.
     */
    public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;
        public Context context;
        public int height;
        public boolean saveSuccess;
        public int width;

        public SaveCollageTask(Context c, Bitmap b1) {
            this.context = c;
            int w = b1.getWidth();
            int h = b1.getHeight();
            this.width = w;
            this.height = h;
            this.bitmap = b1;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A zero-size capture skips the work, leaves saveSuccess false and ends with the
            // "Saving Failed" toast.
            if (this.width != 0 && this.height != 0) {
                Bitmap orgBmp = this.bitmap;
                int maxH = 0;
                int minW = orgBmp.getWidth();
                int minH = orgBmp.getHeight();
                int maxW = 0;
                // Find the bounds of the non-transparent content
                for (int wi = 0; wi < orgBmp.getWidth(); wi++) {
                    for (int hi = 0; hi < orgBmp.getHeight(); hi++) {
                        if (orgBmp.getPixel(wi, hi) != 0) {
                            if (minH > hi) {
                                minH = hi;
                            }
                            if (maxH < hi) {
                                maxH = hi;
                            }
                            if (minW > wi) {
                                minW = wi;
                            }
                            if (maxW < wi) {
                                maxW = wi;
                            }
                        }
                    }
                }
                // Content in columns 10 to 59 and rows 5 to 44 gives w 50 and h 40 at (10, 5).
                // With no content, maxW stays 0 and minW stays at the width, so w is 1 - width,
                // which is not positive, and the full bitmap is kept.
                int w = maxW - minW + 1;
                int h = maxH - minH + 1;
                this.bitmap = (w > 0 && h > 0) ? Bitmap.createBitmap(orgBmp, minW, minH, w, h) : orgBmp;
                // CollageApp.basePath is built from the app name and "_" and is passed as the save
                // name.
                CollageApp.basePath = CollageUtils.appendSuffix(new StringBuilder(String.valueOf(this.context.getString(R.string.app_name))), "_");
                this.saveSuccess = AdsInitializer.saveBitmap(CollageEditActivity.this.getApplicationContext(), this.bitmap, CollageApp.basePath);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (CollageEditActivity.this.progressDialog != null) {
                CollageEditActivity.this.progressDialog.dismiss();
            }
            // On success, StickerConfig.mode becomes 2 and the share screen opens. A loaded
            // interstitial is then shown; if none is loaded, one is requested instead.
            if (this.saveSuccess) {
                Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                StickerConfig.mode = 2;
                Intent intent = new Intent(this.context, ShareImageActivity.class);
                this.context.startActivity(intent);
                CollageEditActivity c1 = CollageEditActivity.this;
                InterstitialAd interstitialAd = c1.interstitialAd;
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    c1.interstitialAd.show();
                } else {
                    c1.requestAdLoad();
                }
            } else {
                Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fills slot selectedIndex with a newly picked photo. The file is decoded off the UI thread at
     * screen size, then on the UI thread it is clipped to the slot outline and appended as a slot
     * photo.
     */
    public class LoadPhotoTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        @SuppressLint({"InlinedApi"})
        public void onPreExecute() {
            CollageEditActivity.this.progressDialog = new ProgressDialog(CollageEditActivity.this, R.style.AppCompatAlertDialogStyle);
            CollageEditActivity.this.progressDialog.setTitle("Please Wait");
            CollageEditActivity.this.progressDialog.setMessage("Loading Picture...");
            CollageEditActivity.this.progressDialog.setIndeterminate(false);
            CollageEditActivity.this.progressDialog.setCancelable(false);
            CollageEditActivity.this.progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... params) {
            CollageEditActivity activity = CollageEditActivity.this;
            // Kept in a field so that onPostExecute can store the path on the new item.
            this.loadedPath = params[0];
            Point screenSize = activity.screenSize;
            return AdsInitializer.loadBitmap(activity, screenSize.x, screenSize.y, true, null, this.loadedPath);
        }

        private String loadedPath;

        @Override
        public void onPostExecute(Bitmap imageBitmap) {
            CollageEditActivity activity = CollageEditActivity.this;
            String path = this.loadedPath;
            float[][] frameSizes = activity.layoutGenerator.getFrameSize(activity.frameId);
            float[][][] frameOutlines = FrameApplication.getFrameOutline(activity.frameId);
            Path clipPath = new Path();
            // selectedIndex must be at least 1 and no larger than the frame's slot count.
            float left = frameSizes[activity.selectedIndex - 1][0];
            float top = frameSizes[activity.selectedIndex - 1][1];
            RectF frameRectF = new RectF(left - 0f, top - 0f, left + 0f, top + 0f);
            // This call refreshes scaleX and scaleY, which the outline loop below reads.
            RectF displayRect = activity.computeDisplayRect(activity.screenSize, frameRectF);
            float[][] outline = frameOutlines[activity.selectedIndex - 1];
            // The first outline point starts the path, the others are joined by lines
            boolean firstPoint = true;
            for (int i = 0; i < outline.length; i++) {
                RectF imageRect = activity.collageView.imageRect;
                if (firstPoint) {
                    firstPoint = false;
                    clipPath.moveTo(outline[i][0] * activity.scaleX + imageRect.left, outline[i][1] * activity.scaleY + imageRect.top);
                } else {
                    clipPath.lineTo(outline[i][0] * activity.scaleX + imageRect.left, outline[i][1] * activity.scaleY + imageRect.top);
                }
            }
            ImageItem item = new ImageItem(imageBitmap, activity.getResources());
            item.isSticker = false;
            item.imagePath = path;
            item.needsInit = false;
            activity.collageView.photos.add(item);
            activity.collageView.applyToItem(activity.getBaseContext(), displayRect, clipPath);
            // Sets flipped on the slot's button, as onTabChanged does for re-clipped photos.
            activity.collageView.controlPoints.get(activity.selectedIndex - 1).flipped = true;
            // Post-increment: count receives the old value. photoIndex 1 sets count to 1 and
            // leaves photoIndex at 2.
            activity.collageView.count = activity.photoIndex++;
            CollageEditActivity.this.progressDialog.dismiss();
            CollageEditActivity.this.collageView.invalidate();
        }
    }

    /**
     * Replaces pendingSticker with the edited file returned under request 101. All the work
     * happens in onPostExecute on the UI thread, because doInBackground only returns null.
     */
    public class LoadCollageTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        public LoadCollageTask(String value) {
            this.path = value;
        }

        @Override
        @SuppressLint({"InlinedApi"})
        public void onPreExecute() {
            CollageEditActivity.this.progressDialog = new ProgressDialog(CollageEditActivity.this, R.style.AppCompatAlertDialogStyle);
            CollageEditActivity.this.progressDialog.setTitle("Please Wait");
            CollageEditActivity.this.progressDialog.setMessage("Loading...");
            CollageEditActivity.this.progressDialog.setIndeterminate(false);
            CollageEditActivity.this.progressDialog.setCancelable(false);
            CollageEditActivity.this.progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... params) {
            return null;
        }

        @Override
        public void onPostExecute(Bitmap b) {
            // pendingSticker and its clipPath must be set. The replacement happens only when the
            // last touch lies inside that clip path.
            CollageEditActivity.placeImageInFrame(CollageEditActivity.this, this.path, CollageEditActivity.this.pendingSticker.clipPath, CollageEditActivity.this.pendingSticker);
            CollageEditActivity.this.progressDialog.dismiss();
            CollageEditActivity.this.collageView.invalidate();
        }
    }

    /**
     * Uses the same replacement flow as LoadCollageTask, for a photo picked under request 105.
     */
    public class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        public LoadPictureTask(String value) {
            this.path = value;
        }

        @Override
        @SuppressLint({"InlinedApi"})
        public void onPreExecute() {
            CollageEditActivity.this.progressDialog = new ProgressDialog(CollageEditActivity.this, R.style.AppCompatAlertDialogStyle);
            CollageEditActivity.this.progressDialog.setTitle("Please Wait");
            CollageEditActivity.this.progressDialog.setMessage("Loading Picture...");
            CollageEditActivity.this.progressDialog.setIndeterminate(false);
            CollageEditActivity.this.progressDialog.setCancelable(false);
            CollageEditActivity.this.progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... params) {
            return null;
        }

        @Override
        public void onPostExecute(Bitmap b) {
            CollageEditActivity.placeImageInFrame(CollageEditActivity.this, this.path, CollageEditActivity.this.pendingSticker.clipPath, CollageEditActivity.this.pendingSticker);
            CollageEditActivity.this.progressDialog.dismiss();
            CollageEditActivity.this.collageView.invalidate();
        }
    }

    /**
     * Writes the mirrored bitmap as a PNG to a new temp file, records its path in savedFilePath
     * and the outcome in fileSaved, then frees flipBitmap.
     */
    public class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {
        public final Bitmap bitmap;

        @Override
        public Bitmap doInBackground(String... params) {
            StringBuilder builder = new StringBuilder();
            CollageUtils.appendPath(builder, "/dcim/");
            String dirPath = CollageUtils.buildPath(builder, StickerConfig.collageTag, "/temp");
            File dir = new File(dirPath);
            String name = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileName = CollageUtils.buildPath(new StringBuilder(String.valueOf(name)), ".", ".png");
            File file = new File(dir, fileName);
            try {
                CollageEditActivity.this.savedFilePath = file.getAbsolutePath();
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                } finally {
                    // The stream is closed even when compress or flush throws; the outer catch
                    // then sets fileSaved to false.
                    stream.close();
                }
                CollageEditActivity.this.fileSaved = true;
            } catch (Exception e) {
                e.printStackTrace();
                CollageEditActivity.this.fileSaved = false;
            }
            // flipBitmap is freed whether or not the write succeeded. The mirrored copy in bitmap
            // is a separate object and is not touched here.
            Bitmap source = CollageEditActivity.this.flipBitmap;
            if (source != null) {
                source.recycle();
                CollageEditActivity.this.flipBitmap = null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap b) {
            try {
                // On success the flow continues in LoadFlippedTask, which dismisses the progress
                // dialog shown here. On failure the dialog is dismissed at once, with no message.
                if (CollageEditActivity.this.savedFilePath != null && CollageEditActivity.this.fileSaved) {
                    new LoadFlippedTask(CollageEditActivity.this.savedFilePath).execute(new String[]{CollageEditActivity.this.savedFilePath});
                } else {
                    CollageEditActivity.this.progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        @SuppressLint({"InlinedApi"})
        public void onPreExecute() {
            CollageEditActivity.this.progressDialog = new ProgressDialog(CollageEditActivity.this, R.style.AppCompatAlertDialogStyle);
            CollageEditActivity.this.progressDialog.setTitle("Please Wait");
            CollageEditActivity.this.progressDialog.setMessage("Fliping Photo...");
            CollageEditActivity.this.progressDialog.setIndeterminate(false);
            CollageEditActivity.this.progressDialog.setCancelable(false);
            CollageEditActivity.this.progressDialog.show();
        }

        public FlipPhotoTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Last step of a flip: it puts the saved mirrored file in place of pendingSticker. Its
     * onPreExecute is empty, so the progress dialog from FlipPhotoTask stays in progressDialog and
     * is dismissed here.
     */
    public class LoadFlippedTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        @Override
        public Bitmap doInBackground(String... params) {
            return null;
        }

        @Override
        public void onPostExecute(Bitmap b) {
            CollageEditActivity.placeImageInFrame(CollageEditActivity.this, this.path, CollageEditActivity.this.pendingSticker.clipPath, CollageEditActivity.this.pendingSticker);
            CollageEditActivity.this.progressDialog.dismiss();
            Toast.makeText(CollageEditActivity.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            CollageEditActivity.this.collageView.invalidate();
        }

        public LoadFlippedTask(String path) {
            this.path = path;
        }

        @Override
        public void onPreExecute() {
        }
    }
}
