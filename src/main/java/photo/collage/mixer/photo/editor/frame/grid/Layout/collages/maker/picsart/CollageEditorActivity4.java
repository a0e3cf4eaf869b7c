/*
 * Runs a collage editor screen in which a frame image with numbered photo slots is shown in a
 * PhotoCollageView2, photos are clipped into the slots, and stickers, text, brush strokes and a
 * texture overlay are layered on top before the result is saved. onCreate wires the panels, ads
 * and brush settings; onTabChanged swaps the frame, rebuilds the slot handles and re-places
 * existing photos; picked, edited, replaced or flipped pictures come back through onActivityResult
 * and small AsyncTasks that end in LoadPictureTask or addPathSticker. The tasks share
 * selectedIndex, currentSticker and the single progressDialog field, and mapRect must run before
 * slot paths are built because it sets the scaleX and scaleY those paths read. Saving is allowed
 * only after every slot has been filled, then SavePhotoTask crops the capture to its visible
 * pixels and writes it.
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

import app.text.editor.TexturePickListener5;
import app.text.editor.StorageUtils;
import app.text.editor.TextItem;
import app.text.editor.PointProvider;
import app.text.editor.TextureThumbnails;
import app.text.editor.ShowKeyboardOnFocusListener2;
import app.text.editor.OpacitySeekBarListener;
import app.text.editor.ImageItem;
import app.text.editor.TextDoneListener5;
import app.text.editor.ColorPanelShowListener;
import app.text.editor.TextAlignCycleAltListener;
import app.text.editor.StickerAdapter;
import app.text.editor.ShowShapeTabListener;
import app.text.editor.StickerListener;
import app.text.editor.ShowFontTabListener;
import app.text.editor.EditTextFocusListener2;
import app.text.editor.FontListSelectListener10;
import app.text.editor.SelectStyleBPrimary;
import app.text.editor.SelectStyleCSecondary;
import app.text.editor.AlphaFiveOptionListener;
import app.text.editor.BetaFiveOptionListener;
import app.text.editor.GammaFiveOptionListener;
import app.text.editor.DeltaFiveOptionListener;
import app.text.editor.FilterMode;
import app.text.editor.CollageApp;
import app.text.editor.FilterHClickListener;
import app.text.editor.FilterIClickListenerAlt;
import app.text.editor.FilterJClickListenerB;
import app.text.editor.StickerRowAdapter;
import app.text.editor.ModeKClickListener;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.FocusSaveListener;
import app.text.editor.FontListAdapter;
import app.text.editor.StickerItem;
import app.text.editor.BrushStroke;
import app.text.editor.StickerConfig;
import app.text.editor.TouchGestureHandler.TouchState;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.mixer.CollageActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class CollageEditorActivity4 extends Activity implements View.OnClickListener, PhotoCollageView2.OnTapListener,
        PhotoCollageView2.OnButtonClickListener, StickerListener {
    /**
     * Supplies slot anchor points per frame through getPoints, keyed by the same value held in
     * frameIndex.
     */
    public PointProvider layoutProvider;
    /**
     * Drawable resource id of the current frame; it is decoded as the frame bitmap and also used
     * as the key for slot points and paths, and 0 means no frame was passed in.
     */
    public int frameIndex;
    /**
     * One-based number of the slot being filled, matching the state value given to each handle, so
     * array lookups use selectedIndex - 1.
     */
    public int selectedIndex;
    public ProgressDialog progressDialog;
    /**
     * Horizontal factor from image pixels to screen pixels, written by mapRect and read by every
     * slot-path builder, so mapRect has to be called first.
     */
    public float scaleX;
    /**
     * Vertical counterpart of scaleX, set at the same time by mapRect.
     */
    public float scaleY;
    public PhotoCollageView2 collageView;
    /**
     * Starts at 1 and is never changed in this class.
     */
    public int pageIndex = 1;
    public Bitmap frameSource;
    /**
     * Screen size in pixels, filled in onCreate and used as the target size when pictures are
     * decoded and rectangles mapped.
     */
    public Point screenSize;
    public int strokeWidth;
    /**
     * Full-size bitmap loaded for a flip; FlipBitmapTask recycles it and sets it back to null
     * after writing the mirrored copy.
     */
    public Bitmap shareBitmap;
    /**
     * Absolute path of the last mirrored PNG, written by FlipBitmapTask and handed on to
     * FlipPhotoTask.
     */
    public String sharePath;
    /**
     * True only when FlipBitmapTask finished writing its file; onPostExecute reads it to decide
     * whether to continue the flip chain.
     */
    public boolean shareBitmapSaved;
    /**
     * Touch position that addPathSticker tests against the slot path to decide whether a
     * replacement applies.
     */
    public TouchState touchPoint;
    public Bitmap frameBitmap;
    public AdView adView;
    public Dialog textDialog;
    public InterstitialAd interstitialAd;
    public ImageView alignButton;
    public ImageView fontButton;
    public ImageView colorButton;
    public ImageView textureButton;
    public ImageView doneButton;
    public ImageView keyboardButton;
    public GridView fontGrid;
    public GridView colorGrid;
    public GridView freeColorGrid;
    public BackAwareEditText textInput;
    public LinearLayout textColorLayout;
    public SeekBar opacitySeekBar;
    public FontListAdapter fontListAdapter;
    public StickerRowAdapter gestureModel;
    public EditText textEdit;
    /**
     * Chooses which stored colour showTextColorPicker edits: true for the text colour key color_2,
     * false for the brush colour key color_1.
     */
    public boolean textMode;
    public LinearLayout textPanel;
    public View textureView;
    /**
     * Background colour last applied to the text input; 0 until a swatch or the picker sets it.
     */
    public int backgroundColor;
    public StickerRowAdapterWithDefaults layoutAdapter;
    public GridView stickerGrid;
    public ImageView emojiStickerView;
    public ImageView snapStickerView;
    public ImageView loveStickerView;
    public ImageView foodStickerView;
    public ImageView emoticonStickerView;
    public ImageView flowerStickerView;
    public ImageView handStickerView;
    public ImageView comicStickerView;
    public ImageView vectorStickerView;
    public ImageView flagStickerView;
    public ImageView festivalStickerView;
    public StickerAdapter stickerAdapter;
    public Dialog stickerDialog;
    /**
     * The item that the replace, edit and flip flows swap out; every addPathSticker call made by
     * the tasks targets it, so it must point at the right item before those flows finish.
     */
    public ImageItem currentSticker;
    public TextItem lastText;
    public LinearLayout textTypesPanel;
    /**
     * Directory for effect output, created in onCreate if it is missing; static, so it is shared
     * by every instance.
     */
    public static File outputDir;
    public LinearLayout textureList;
    /**
     * Texture drawable used for the overlay; picked at random in onCreate and reused by
     * onTabChanged so the overlay survives a frame change.
     */
    public int textureRes;
    public float density;
    /**
     * When true, a sticker pick resets the collage view instead of adding a sticker.
     */
    public boolean textFlag = false;
    public ArrayList<String> textList = new ArrayList<String>();
    public View drawPanel;
    /**
     * Next picture number; LoadPictureTask hands the current value to the view and increments it,
     * so after n pictures it holds n + 1, and saving needs it to exceed the number of slot
     * handles.
     */
    public int saveCounter = 1;
    public SeekBar strokeSeekBar;
    public View stickerPanel;
    public View styleView;
    public int collageType;
    /**
     * Asset paths of the bundled typefaces.
     */
    public String[] fontPaths={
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
            "fonts/hellofont38.ttf"
    };

    /**
     * Reads the display size from the resource metrics, which can differ from the size found
     * through the Display in onCreate.
     */
    public static Point getDisplaySize(CollageEditorActivity4 activity) {

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    // Replaces the given sticker with the picture at savePath, keeping the sticker's transform.
    public static void addPathSticker(CollageEditorActivity4 activity, String savePath, Path mPath, Object sticker) {

        // Looks up the anchor of the selected slot; selectedIndex is one-based, so slot 1 reads
        // row 0.
        float[][] points = activity.layoutProvider.getPoints(activity.frameIndex);
        float x = points[activity.selectedIndex - 1][0];
        float y = points[activity.selectedIndex - 1][1];
        // The rectangle starts with zero width and height at the anchor point and is then
        // converted to screen space by mapRect, which also refreshes scaleX and scaleY.
        RectF desSqurce = new RectF(x - 0, y - 0, x + 0,
                y + 0);

        Bitmap profPicBitmap = null;
        Point size = activity.screenSize;
        // Decodes the new picture bounded by the screen size so a large file is not held at full
        // resolution.
        profPicBitmap = AdsInitializer
                .loadBitmap(activity, size.x, size.y, true, null, savePath);
        desSqurce = activity.mapRect(activity.screenSize, desSqurce);

        // A Region built from the clip path, limited to the path's own bounds, lets the touch
        // point be tested for being inside the slot shape rather than inside its bounding box.
        Region path = new Region();
        RectF myRect = CollageUtils.computeBounds(mPath, true);
        path.setPath(mPath,
                new Region((int) myRect.left,
                        (int) myRect.top,
                        (int) myRect.right,
                        (int) myRect.bottom
                ));

        // Each pass tests the same touch point, so the body either runs on the first pass and
        // breaks, or no pass changes anything; a touch outside the slot shape leaves the collage
        // as it was.
        for (int index = 0; index < points.length; index++) {
            TouchState touch = activity.touchPoint;
            if (!path.contains((int) touch.x,
                    (int) touch.y)) {
                continue;
            }

            ImageItem profpic = new ImageItem(profPicBitmap,
                    activity.getResources());
            ImageItem current = (ImageItem) sticker;
            // An existing transform on the old item is reused as is; otherwise one is built from
            // the item's current centre, scale and rotation so the replacement lands with the same
            // placement.
            ImageItem.TransformCallback transformator = current.transform;
            if (transformator == null) {
                PhotoCollageView2 collageView = activity.collageView;
                transformator = new ImageItem.TransformCallback();

                if (sticker instanceof TextItem) {
                    TextItem textItem = (TextItem) sticker;
                    // Bit value 2 of collageView.mode is passed as opposing flags before the
                    // averaged scale and before the per-axis scales, and bit value 1 as the flag
                    // before rotation; for scaleX 1.2 and scaleY 0.8 the averaged scale is 1.0.
                    transformator.set(
                            textItem.centerX, textItem.centerY,
                            (collageView.mode & 2) == 0,
                            (textItem.scaleX + textItem.scaleY) / 2,
                            (collageView.mode & 2) != 0,
                            textItem.scaleX,
                            textItem.scaleY,
                            (collageView.mode & 1) != 0,
                            textItem.rotation
                    );
                } else if (sticker instanceof ImageItem) {
                    // The ImageItem and fallback branches first make the old item the view's
                    // selection and read its scale and rotation through selectedItem.
                    collageView.selectedItem = current;
                    transformator.set(
                            current.centerX, current.centerY,
                            (collageView.mode & 2) == 0,
                            (collageView.selectedItem.scaleX + collageView.selectedItem.scaleY) / 2,
                            (collageView.mode & 2) != 0,
                            collageView.selectedItem.scaleX,
                            collageView.selectedItem.scaleY,
                            (collageView.mode & 1) != 0,
                            collageView.selectedItem.rotation
                    );
                } else {
                    collageView.selectedItem = current;
                    transformator.set(
                            current.centerX, current.centerY,
                            (collageView.mode & 2) == 0,
                            (collageView.selectedItem.scaleX + collageView.selectedItem.scaleY) / 2,
                            (collageView.mode & 2) != 0,
                            collageView.selectedItem.scaleX,
                            collageView.selectedItem.scaleY,
                            (collageView.mode & 1) != 0,
                            collageView.selectedItem.rotation
                    );
                }
            }
            // Removal comes before the add so the list never holds both the old and the new
            // picture for the same slot.
            activity.collageView.getPhoto().remove(sticker);
            profpic.imagePath = savePath;

            // Marked as a slot photo, not a sticker, so a later frame change treats it as a photo
            // to re-place.
            profpic.isSticker = false;
            profpic.needsInit = false;
            activity.collageView.photo.add(profpic);
            // applyEffect places the new item into the clip rect and path; the saved transform is
            // applied only afterwards so it is not overridden by that placement.
            activity.collageView.applyEffect(activity.getBaseContext(), desSqurce, mPath);
            profpic.applyTransform(transformator);
            break;
        }
    }

    /**
     * Hides the soft keyboard using the window token of the main text field.
     */
    public static void hideKeyboard(CollageEditorActivity4 activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                activity.textEdit.getWindowToken(), 0);
    }

    /**
     * Switches to the frame whose drawable id is given, rebuilding the slot handles from the new
     * layout points and moving existing slot photos into the new slots in their old order. Nothing
     * happens when the same frame is chosen again.
     */
    @Override
    public void onTabChanged(int id) {

        if (frameIndex != id) {
            frameIndex = id;

            // RGB_565 stores two bytes per pixel instead of four and has no alpha channel, and
            // inScaled false keeps the drawable's pixel size instead of scaling it for the screen
            // density.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = false;

            Bitmap image = BitmapFactory.decodeResource(
                    getResources(),
                    id,
                    options);

            // Rebuild the frame handles for the new layout and swap the frame bitmap
            collageView.layoutIndex = frameIndex;
            float[][] layoutPoints = collageView.layoutProvider.getPoints(collageView.layoutIndex);
            ArrayList<StickerItem> newHandles = new ArrayList<StickerItem>();
            // Each handle sits at a layout point mapped to screen space and is numbered from 1,
            // the numbering selectedIndex follows.
            for (int index = 0; index < layoutPoints.length; index++) {
                PointF point = collageView.mapPoint(collageView.origin, layoutPoints[index][0], layoutPoints[index][1]);
                StickerItem handle = new StickerItem(collageView.handleBitmap, point.x, point.y);
                handle.state = index + 1;
                newHandles.add(handle);
            }
            collageView.handles.clear();
            collageView.handles.addAll(newHandles);
            collageView.handlesLoaded = true;
            // The old frame bitmap is recycled before the new one is assigned, so nothing may keep
            // using the old bitmap after a frame change.
            Bitmap oldFrame = collageView.image;
            if (oldFrame != null && !oldFrame.isRecycled()) {
                collageView.image.recycle();
                collageView.image = null;
                System.gc();
            }
            collageView.image = image;
            collageView.invalidate();
            // The texture overlay is rebuilt from the same texture only after the new frame has
            // been assigned.
            collageView.setImages(createShadow(loadMaskBitmap(textureRes)));

            // Re-map the photos to the layout
            int layout = frameIndex;
            float[][] points = layoutProvider.getPoints(layout);
            float[][][] pathPoints = PointProvider.getPathPoints(layout);
            // A copy of the item list is taken first because the live list is emptied of slot
            // photos in the next loop.
            ArrayList<Object> photo2 = new ArrayList<Object>(collageView.getPhoto());
            for (int index = 0; index < collageView.photo.size(); index++) {
                if (collageView.photo.get(index) instanceof ImageItem
                        && !((ImageItem) collageView.photo.get(index)).isSticker) {
                    // Stepping index back after a removal keeps the element that slid into this
                    // position from being skipped; stickers and text stay in the list.
                    collageView.photo.remove(index);
                    index--;
                }
            }
            // index counts placed photos, so the n-th slot photo of the old layout goes into slot
            // n of the new one; photos beyond the new frame's slot count are left out of the view.
            int index = 0;
            for (Object object : photo2) {
                if (object instanceof ImageItem
                        && !((ImageItem) object).isSticker) {
                    ImageItem bitmap = (ImageItem) object;
                    if (index < pathPoints.length) {
                        float x = points[index][0];
                        float y = points[index][1];
                        RectF desSqurce = new RectF(x - 0,
                                y - 0, x + 0, y + 0);

                        // mapRect also refreshes scaleX and scaleY, which the path below depends
                        // on.
                        desSqurce = mapRect(screenSize, desSqurce);

                        Path path = new Path();
                        float[][] pathPoints1 = pathPoints[index];
                        boolean firstPathPoint = true;
                        // The slot outline is built from image-space points: the first point
                        // starts the path and the rest add straight segments, each offset by the
                        // image rectangle's top-left corner and scaled into screen space.
                        for (int pointIndex = 0; pointIndex < pathPoints1.length; pointIndex++) {
                            if (firstPathPoint) {
                                firstPathPoint = false;
                                path.moveTo(collageView.imageRect.left + pathPoints1[pointIndex][0] * scaleX,
                                        collageView.imageRect.top
                                                + pathPoints1[pointIndex][1]
                                                * scaleY);
                            } else {
                                path.lineTo(collageView.imageRect.left + pathPoints1[pointIndex][0] * scaleX,
                                        collageView.imageRect.top
                                                + pathPoints1[pointIndex][1]
                                                * scaleY);
                            }
                        }

                        bitmap.needsInit = false;
                        collageView.photo.add(bitmap);
                        collageView.applyEffect(getBaseContext(), desSqurce,
                                path);
                        // The handle of each refilled slot is flagged in the same way
                        // LoadPictureTask flags a slot it fills.
                        collageView.handles.get(index).flipped = true;
                        collageView.invalidate();
                        index++;
                    }
                }
            }
            collageView.invalidate();
        }
    }

    /**
     * Applies a background colour to the text input; the swatch equal to #f2f1f0 opens a free
     * colour picker instead, and the one equal to #123123 is applied as fully transparent.
     */
    @Override
    public void onColorChanged(int color) {
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {

                        }

                        @Override
                        public void onOk(AmbilWarnaDialog dialog,
                                                     int color) {
                            backgroundColor = color;
                            textInput.setBackgroundColor(color);
                        }
                    });
            dialog.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = Color.TRANSPARENT;
            }
            backgroundColor = color;
            textInput.setBackgroundColor(color);

        }
        // Opacity goes back to full at once, even when the picker is still open and its colour
        // arrives later.
        opacitySeekBar.setProgress(255);
    }

    /**
     * Adds the chosen drawable as a movable sticker unless textFlag is set, in which case the view
     * is only reset; the sticker dialog closes after a pick.
     */
    @Override
    public void onStickerSelected(int id) {
        if (textFlag) {
            collageView.reset();
        } else {
            Bitmap sticker = BitmapFactory.decodeResource(getResources(), id);
            ImageItem imageItem = new ImageItem(sticker, getResources());
            collageView.photo.add(imageItem);
            imageItem.locked = false;
            // Flagging the item as a sticker keeps it in place when onTabChanged clears and
            // re-places slot photos.
            imageItem.isSticker = true;
            collageView.getImage().getWidth();
            collageView.getImage().getHeight();
            collageView.applyStyle(this, true);

            if (stickerDialog.isShowing())
                stickerDialog.dismiss();
        }

        collageView.invalidate();

    }

    /**
     * Sets the text colour of the text input directly from the chosen swatch, except that the
     * swatch equal to #123123 opens a free colour picker first.
     */
    @Override
    public void onAlignChanged(int color) {
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {

                        }

                        @Override
                        public void onOk(AmbilWarnaDialog dialog,
                                                     int color) {
                            CollageEditorActivity4.this.textInput.setTextColor(color);
                        }
                    });
            dialog.show();
        } else {
            CollageEditorActivity4.this.textInput.setTextColor(color);
        }
    }

    /**
     * Opens a colour picker seeded with the stored colour for the current mode, falling back to
     * -845543 as onCreate does. A brush colour is stored and applied to the stroke paint at once;
     * a text colour is only stored and is read when the next text item is created.
     */
    public void showTextColorPicker() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int defaultColor = prefs.getInt(textMode ? "color_2" : "color_1", -845543);
        final SharedPreferences prefs1 = prefs;
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, defaultColor, true,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog,
                                                 int color) {
                        if (textMode) {
                            CollageUtils.putInt(prefs1, "color_2", color);
                        } else {
                            CollageUtils.putInt(prefs1, "color_1", color);
                            collageView.strokeColor = color;
                            collageView.strokePaint.setColor(color);
                            collageView.invalidate();
                        }

                    }
                });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than OK only marks this activity's own result as cancelled and ignores
        // the returned data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            bundle.getBoolean("bitmapchanged");
                        }
                    }
                    break;

                // Request 500 comes from the photo-text screen, which leaves its output in the
                // static TextDefaults.bitmap; it is added as a movable sticker.
                case 500:
                    try {
                        if (TextDefaults.bitmap != null) {
                            ImageItem textItem2;
                            Bitmap editedBitmap = TextDefaults.bitmap;
                            textItem2 = new ImageItem(editedBitmap,
                                    getResources());
                            collageView.photo.add(textItem2);
                            textItem2.locked = false;
                            textItem2.isSticker = true;
                            collageView.getImage().getWidth();
                            collageView.getImage().getHeight();
                            collageView.applyStyle(this, true);

                            collageView.invalidate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                // Loads a picked picture into the currently selected slot on a background task.
                case 100:
                    if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
                        new LoadPictureTask().execute(data.getStringExtra("path"));
                    }
                    break;
                // Request 101 comes back from PhotoEffectActivity with the edited file under
                // savepath, which replaces currentSticker.
                case 101:
                    try {
                        String savePath = data.getExtras().getString("savepath");
                        if (savePath != null) {
                            new LoadCollageTask(savePath).execute(savePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Request 105 comes from the replace action and swaps currentSticker for the newly
                // picked picture.
                case 105:
                    if (resultCode == RESULT_OK && data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {
                            new LoadSavedPictureTask(path).execute(path);
                        }
                    }
                    break;
            }

        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        // Opening a panel hides the others, so at most one of these panels is shown at a time;
        // brush drawing is on only while the draw panel is open or a draw control is used.
        if (v.getId() == R.id.imgdrawclick) {
            if (drawPanel.isShown()) {
                collageView.drawing = false;
                drawPanel.setVisibility(View.GONE);
            } else {
                collageView.drawing = true;
                textPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                textTypesPanel.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                drawPanel.setVisibility(View.VISIBLE);
                drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.end_top));
            }
        } else if (v.getId() == R.id.imgstickerclick) {
            collageView.drawing = false;
            if (stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                textTypesPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                // The sticker dialog and its adapter are rebuilt each time the panel is opened,
                // and each category button gets its own listener bound to this activity.
                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.c9523);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
                stickerAdapter = new StickerAdapter(this, R.layout.c9529, FilterMode.stickerIds, this);
                stickerGrid.setAdapter(stickerAdapter);
                emojiStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                snapStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                loveStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                emoticonStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                foodStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                flowerStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                handStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                comicStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                vectorStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                flagStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                festivalStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);
                emojiStickerView.setOnClickListener(new FontListSelectListener10(this));
                snapStickerView.setOnClickListener(new SelectStyleBPrimary(this));
                loveStickerView.setOnClickListener(new SelectStyleCSecondary(this));
                emoticonStickerView.setOnClickListener(new AlphaFiveOptionListener(this));
                foodStickerView.setOnClickListener(new BetaFiveOptionListener(this));
                flowerStickerView.setOnClickListener(new GammaFiveOptionListener(this));
                handStickerView.setOnClickListener(new DeltaFiveOptionListener(this));
                comicStickerView.setOnClickListener(new FilterHClickListener(this));
                vectorStickerView.setOnClickListener(new FilterIClickListenerAlt(this));
                flagStickerView.setOnClickListener(new FilterJClickListenerB(this));
                festivalStickerView.setOnClickListener(new ModeKClickListener(this));
                stickerDialog.show();
            }
        } else if (v.getId() == R.id.imageViewDoneEmoji) {
            stickerPanel.setVisibility(View.GONE);

        } else if (v.getId() == R.id.imgclgclick) {
            collageView.drawing = false;
            if (styleView.getVisibility() == View.VISIBLE) {
                styleView.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                textTypesPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                styleView.setVisibility(View.VISIBLE);
                styleView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.end_top));
            }
        } else if (v.getId() == R.id.imgtextureclick) {
            collageView.drawing = false;
            if (textureView.getVisibility() == View.VISIBLE) {
                textureView.setVisibility(View.GONE);

            } else {
                textureView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.end_top));
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                textTypesPanel.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                textureView.setVisibility(View.VISIBLE);
                drawPanel.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.ingtexuredone) {
            textureView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgtextclick) {
            collageView.drawing = false;
            if (textPanel.getVisibility() == View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
            } else {
                textTypesPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                // The text dialog is recreated on every open, and the text-input and button fields
                // are re-bound to the views of the new dialog, so they always refer to the most
                // recent dialog.
                textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                textDialog.setContentView(R.layout.c9532);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                RelativeLayout textLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
                // The text area is given half of the screen height stored in CollageApp.
                textLayout.getLayoutParams().height = CollageApp.screenHeight/2;
                keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
                fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
                colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
                textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
                alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
                doneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
                textInput = (BackAwareEditText) textDialog.findViewById(R.id.customedittext);
                fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
                colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
                freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
                textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
                opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
                textInput.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                textInput.setOnFocusChangeListener(new ShowKeyboardOnFocusListener2(this));
                textInput.requestFocus();
                opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
                doneButton.setOnClickListener(new TextDoneListener5(this));
                textureButton.setOnClickListener(new ColorPanelShowListener(this));
                alignButton.setOnClickListener(new TextAlignCycleAltListener(this));
                colorButton.setOnClickListener(new ShowShapeTabListener(this));
                fontButton.setOnClickListener(new ShowFontTabListener(this));
                keyboardButton.setOnClickListener(new EditTextFocusListener2(this));
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } else if (v.getId() == R.id.imgphototextclick) {
            collageView.drawing = false;
            styleView.setVisibility(View.GONE);
            textureView.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            textTypesPanel.setVisibility(View.GONE);
            drawPanel.setVisibility(View.GONE);
            startActivityForResult(new Intent(this, CollageActivity.class), 500);
        } else if (v.getId() == R.id.dummy8) {
            // Undo moves a stroke from strokes to undoStrokes and redo below moves one back, so
            // strokes undone can be restored until the lists change.
            collageView.drawing = true;
            if (collageView.strokes.size() > 0) {
                collageView.undoStrokes.add((BrushStroke) CollageUtils.removeFromEnd(collageView.strokes, -1));
                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy10) {
            collageView.drawing = true;
            if (collageView.undoStrokes.size() > 0) {
                collageView.strokes.add((BrushStroke) CollageUtils.removeFromEnd(collageView.undoStrokes, -1));
                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy12) {
            collageView.drawing = false;
            if (drawPanel.isShown()) {
                drawPanel.setVisibility(View.GONE);
            } else {
                return;
            }
        } else if (v.getId() == R.id.dummy4) {
            collageView.drawing = true;
            // Toggles the stroke-width bar between visible and invisible, keeping its layout
            // space.
            if (strokeSeekBar.isShown()) {
                strokeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                strokeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) {
            // Opens the picker in brush mode, so the chosen colour updates the stroke paint.
            collageView.drawing = true;
            textMode = false;

            showTextColorPicker();
        } else if (v.getId() == R.id.imageViewDone) {
            collageView.drawing = false;
            String stringAt = textEdit.getText().toString();


            // Empty text only shows a toast; the text panel is still closed below.
            if (TextUtils.isEmpty(stringAt)) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            } else {
                Point size = screenSize;
                int w = size.x / 2;
                int h = size.y / 2;
                Resources resources = getResources();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                int color2 = prefs.getInt("color_2", -845543);
                // Text size follows screen density: at density 2.0 it is 70 pixels.
                int textSize = (int) (density * 35.0F);

                // Masking with 0xFFFFFFFF leaves the int unchanged; %06X prints a negative int as
                // its unsigned hex form, so a colour with an alpha byte prints eight digits.
                String hexColor = String.format("#%06X", (0xFFFFFFFF & color2));

                lastText = new TextItem(stringAt, null, textSize, color2,
                        hexColor, resources, getBaseContext());
                collageView.photo.add(lastText);
                // The text is placed in a box around the screen centre: for a 1080x1920 screen and
                // textSize 70 the box is left 400, top 910, right 640, bottom 960.
                collageView.applyEffect(CollageEditorActivity4.this, new RectF((float) w - textSize * 2, h - 50, w + 100, h), null);
                collageView.invalidate();

            }
            textPanel.setVisibility(View.INVISIBLE);
            textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.top_end));
            textTypesPanel.setVisibility(View.VISIBLE);
        }
        else if(v.getId() == R.id.colorText)
        {
            collageView.drawing = false;
            textMode = true;
            showTextColorPicker();
        }

        else if(v.getId()== R.id.imgtextdoning){
            textTypesPanel.setVisibility(View.GONE);
        }

        else if(v.getId() == R.id.imgsaveclick) {
            try {
                // Saving needs saveCounter above the handle count, which happens once as many
                // pictures have been loaded as there are slots; with three slots saveCounter
                // reaches 4 after the third picture.
                if(saveCounter > collageView.handles.size()){
                    if (captureCollage() != null) {
                        final Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.savingalert);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);

                        Button imgviewYesBtn = (Button) dialog.findViewById(R.id.imageviewYes);
                        Button imgviewNoBtn = (Button) dialog.findViewById(R.id.imageviewNo);
                        imgviewYesBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);
                                progressDialog.setTitle("Please Wait");
                                progressDialog.setMessage("Saving Photo In Phone...");
                                progressDialog.setIndeterminate(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();


                                // The Yes button captures the view again, so the saved image
                                // reflects the collage at the moment of confirming.
                                new SavePhotoTask(CollageEditorActivity4.this, captureCollage()).execute();

                                dialog.dismiss();
                            }
                        });
                        imgviewNoBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                    else{
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c8525);
        // Ad setup runs first; the completion callback does nothing.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener(){

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        adView.loadAd(adRequest);



        backgroundColor = 0;
        StorageUtils.useCache = true;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));

        // When an interstitial closes, a new one is requested so one can be ready for the next
        // save.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                showInterstitialAd(CollageEditorActivity4.this);
            }
        });
        requestInterstitialAd();

        layoutProvider = new PointProvider();
        outputDir = new File(StorageUtils.effectsDirectory);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        File cache = new File(StorageUtils.cacheDirectory);
        if (!cache.exists()) {
            cache.mkdirs();
        }

        styleView = findViewById(R.id.includestyle);



        frameIndex = 0;
        Bundle bundle = getIntent().getExtras();
        // The type extra is read only when the frame extra is present; otherwise frameIndex stays
        // 0 and no frame bitmap is decoded.
        if (bundle != null) {
            if (bundle.containsKey("frame")) {
                collageType = bundle.getInt("type");
                frameIndex = bundle.getInt("frame");
            }
        }

        collageView = (PhotoCollageView2) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int defaultValue = -845543;
        int color1 = prefs.getInt("color_1", defaultValue);
        collageView.strokeColor = color1;
        collageView.strokePaint.setColor(color1);
        collageView.invalidate();

        strokeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        // The bar runs 0 to 50 and starts at 10.
        strokeSeekBar.setMax(50);
        strokeSeekBar.setProgress(10);
        strokeSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // Widths below 10 are raised to 10, so moving the bar to 3 still gives a
                        // 10-pixel stroke.
                        if (progress < 10) {
                            progress = 10;
                        }
                        strokeWidth = progress;
                        collageView.strokeWidth = progress;
                        collageView.strokePaint.setStrokeWidth(progress);
                        collageView.invalidate();
                    }
                });

        textureView = findViewById(R.id.includetexture);
        stickerPanel = findViewById(R.id.includesticker);
        textTypesPanel = ((LinearLayout) findViewById(R.id.includestickertexttypes));

        textureList = (LinearLayout) findViewById(R.id.lintextures);

        if (textureList != null)
            textureList.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Each texture thumbnail row gets its position in CollageApp.textureResIds as its view id,
        // which is what its click listener receives as the clicked view.
        for (int index = 0; index < CollageApp.textureResIds.length; index++) {
            RelativeLayout relativeLayout = (RelativeLayout)inflater.inflate(R.layout.c9516, null);
            relativeLayout.setId(index);
            relativeLayout.setOnClickListener(
                    new TexturePickListener5(this));

            ImageView textureImage = ((ImageView) relativeLayout
                    .findViewById(R.id.imageView9));
            textureImage.setImageResource(CollageApp.textureResIds[index]);
            textureList.addView(relativeLayout);
        }

        textureView.setVisibility(View.GONE);

        drawPanel = findViewById(R.id.meaningless3);
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        // Display.getSize is tried first; the NoSuchMethodError fallback reads width and height
        // from the older Display methods.
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        screenSize = point;

        // The add-photo image becomes the bitmap drawn for each slot handle.
        frameSource = decodeFrameBitmap(R.drawable.addphoto, false);

        if (frameIndex != 0) {
            frameBitmap = decodeFrameBitmap(
                    frameIndex,
                    false);
            collageView.image = frameBitmap;
            collageView.invalidate();
            collageView.invalidate();
        }

        textEdit = (EditText) findViewById(R.id.textEdit);
        textEdit.addTextChangedListener(new SpaceLimitTextWatcher(this, textEdit));
        textEdit.setOnFocusChangeListener(new FocusSaveListener(this));

        textList.clear();
        textPanel = ((LinearLayout) findViewById(R.id.incudetext));
        textPanel.setVisibility(View.INVISIBLE);

        int layout = frameIndex;
        Bitmap bitMask = frameSource;
        Point size = screenSize;
        // The view gets the layout key, handle image and screen size that onTabChanged later uses
        // to build handles; the handle list starts empty here.
        collageView.layoutIndex = layout;
        collageView.handleBitmap = bitMask;
        collageView.origin = size;
        collageView.handles.clear();

        density = getResources().getDisplayMetrics().density;
        // A random texture is chosen once per screen; text_font_12 is swapped for texture_final_1
        // so that drawable is never the overlay.
        textureRes = CollageApp.textureResIds[new Random()
                .nextInt(CollageApp.textureResIds.length)];
        if (textureRes == R.drawable.text_font_12) {
            textureRes = R.drawable.texture_final_1;
        }

        collageView.setImages(
                createShadow(loadMaskBitmap(textureRes)));
        collageView.invalidate();


        TextureThumbnails.fillLayout(this, (LinearLayout) findViewById(R.id.linear_frame), CollageEditorActivity4.this);

    }

    /**
     * Closes only the first shown panel in the order text, draw, texture, sticker, text types,
     * style, so each back press closes one panel; only when none is shown does the default back
     * action run.
     */
    public final void hideOpenPanels() {
        collageView.drawing = false;

        collageView.drawing = false;
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
            return;
        }
        if (drawPanel.isShown()) {
            drawPanel.setVisibility(View.GONE);
            return;
        }
        if (textureView.isShown()) {
            textureView.setVisibility(View.GONE);
            return;
        }
        if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(View.GONE);
            return;
        }
        if (textTypesPanel.isShown()) {
            textTypesPanel.setVisibility(View.GONE);
            return;
        }
        if (styleView.isShown()) {
            styleView.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * A new ad request is made only when no interstitial is loaded, so repeated calls do not
     * reload an ad that is already ready.
     */
    public final void requestInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            interstitialAd.loadAd(adRequest);
        }
    }

    public CollageEditorActivity4() {
        textFlag = false;
    }

    /**
     * Despite its name, only requests the next interstitial; it does not show one.
     */
    public static void showInterstitialAd(final CollageEditorActivity4 activity) {
        activity.requestInterstitialAd();

    }

    /**
     * Hides the soft keyboard for any view's window.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The selected item's string form is used as a font path inside the app assets and applied to
     * the text input.
     */
    @Override
    public void onItemSelected(Object item) {
        Typeface font = Typeface.createFromAsset(getAssets(),
                item.toString());
        textInput.setTypeface(font);
    }

    @Override
    public void onSizeChanged(int value) {
    }

    /**
     * Returns a new ARGB bitmap with a black blurred outline behind the given image. extractAlpha
     * with a solid blur of radius 15 produces a grown alpha mask and writes into offset where that
     * mask's top-left sits relative to the image; the mask is drawn black at that offset and the
     * image is drawn over it at 0,0. The intermediate mask is recycled before returning.
     */
    public Bitmap createShadow(Bitmap frame) {
        Bitmap shadow = Bitmap
                .createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(shadow);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint alpha = new Paint();
        alpha.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

        int[] offset = new int[2];

        Bitmap shadow2 = frame.extractAlpha(alpha, offset);

        Paint tintPaint = new Paint();
        tintPaint.setColor(Color.BLACK);

        canvas.drawBitmap(shadow2, offset[0], offset[1], tintPaint);
        shadow2.recycle();

        canvas.drawBitmap(frame, 0, 0, null);

        return shadow;
    }

    /**
     * Stretches the texture drawable to the current frame's size and clears it wherever the frame
     * pixel value is exactly 0, meaning transparent with zero colour; the frame is left unchanged
     * and a new bitmap is returned.
     */
    public Bitmap loadMaskBitmap(int maskRes) {
        Bitmap frame = collageView.getImage();

        Rect bounds = new Rect(0, 0, frame.getWidth(), frame.getHeight());

        BitmapDrawable maskDrawable = (BitmapDrawable) getResources().getDrawable(maskRes);
        Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(),
                bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        maskDrawable.setBounds(bounds);
        maskDrawable.draw(canvas);

        // Clear the texture wherever the frame is transparent
        int count = bounds.width() * bounds.height();
        int[] mPixels1 = new int[count];
        int[] mPixels2 = new int[count];
        frame.getPixels(mPixels1, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());
        maskBitmap.getPixels(mPixels2, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());

        for (int index = 0; index < count; index++) {
            if (mPixels1[index] == 0) {
                mPixels2[index] = 0;
            }
        }
        maskBitmap.setPixels(mPixels2, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());
        return maskBitmap;
    }

    /**
     * Converts an image-space rectangle to screen space using scale factors from
     * CollageUtils.computeScale over the drawable area, which is the screen size minus the image
     * rectangle's left and top margins taken twice, against the image size. The factors are also
     * stored in scaleX and scaleY for the path builders. Left and top are offset by the image
     * rectangle's left and top, while right and bottom are offset by its right and bottom.
     */
    public RectF mapRect(Point screenSize, RectF desSqurce) {
        RectF popout = new RectF();

        Bitmap image = collageView.getImage();

        float scrW = screenSize.x;
        float scrH = screenSize.y;
        int imgH = image.getHeight() / 1;
        int imgW = image.getWidth() / 1;
        RectF imageRect = collageView.imageRect;
        float top = imageRect.top;
        float left = imageRect.left;

        float scaleY2 = CollageUtils.computeScale(
                (int) (scrH - top * 2), 1, imgH, 1);
        float scaleX2 = CollageUtils.computeScale((int) (scrW - 2 * left), 1,
                imgW, 1);

        float x1, y1, w, h;

        scaleX = scaleX2;
        scaleY = scaleY2;

        x1 = desSqurce.left;
        w = desSqurce.right;
        y1 = desSqurce.top;
        h = desSqurce.bottom;
        popout.set(x1 * scaleX2 + left, y1 * scaleY2 + top,
                w * scaleX2 + imageRect.right, h * scaleY2 + imageRect.bottom);
        return popout;
    }

    /**
     * Decodes a frame drawable in RGB_565 with dithering; scaled chooses whether the resource is
     * resized for the screen density.
     */
    public final Bitmap decodeFrameBitmap(int resId, boolean scaled) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inDither = true;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scaled) {
            opt.inScaled = true;
        } else {
            opt.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), resId, opt);
    }

    /**
     * Back goes through hideOpenPanels, so an open panel closes before the screen is left.
     */
    @Override
    public void onBackPressed() {
        hideOpenPanels();
    }

    public void onClickBack(View view) {
        hideOpenPanels();
    }

    @Override
    public void onDestroy() {
        try {
            // Removes the temp folder under dcim named by StickerConfig.collageTag, the folder
            // FlipBitmapTask writes mirrored copies to; any failure is ignored so the rest of
            // teardown still runs.
            AdsInitializer.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/temp");
        } catch (Exception ignored) {
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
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

    /**
     * Renders the collage view at its current on-screen size into a new ARGB bitmap, so the
     * capture matches what is displayed, panels drawn inside the view included.
     */
    public final Bitmap captureCollage() {
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas ccanvas = new Canvas(bitmap);
        collageView.draw(ccanvas);


        return bitmap;
    }

    /**
     * Closes the dialog it was built with.
     */
    public class DismissClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }

    /**
     * Starts a horizontal flip of the sticker's picture: it reloads the file at display size,
     * mirrors it, and hands it to FlipBitmapTask, which writes it and then chains to
     * FlipPhotoTask.
     */
    public class FlipClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object sticker;

        @Override
        public void onClick(View view) {
            dialog.dismiss();
            new Point();
            Point point = getDisplaySize(CollageEditorActivity4.this);
            // The picture is read again from imagePath rather than from the displayed bitmap,
            // bounded by the display size.
            shareBitmap = AdsInitializer.loadBitmap(CollageEditorActivity4.this, point.x, point.y, true, null,
                    ((ImageItem) sticker).imagePath.toString());
            try {
                if (shareBitmap != null) {
                    Bitmap source = shareBitmap;
                    Matrix matrix = new Matrix();
                    // A scale of -1 on x and 1 on y mirrors the image left to right; createBitmap
                    // applies the matrix with filtering and returns a new bitmap.
                    matrix.preScale(-1.0F, 1.0F);
                    Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
                            true);
                    new FlipBitmapTask(flipped).execute(sharePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public FlipClickListener(Dialog dialog, Object sticker) {
            this.dialog = dialog;
            this.sticker = sticker;
        }
    }

    /**
     * Sends the sticker's file to PhotoEffectActivity with request 101, whose result replaces
     * currentSticker.
     */
    public class EditPhotoClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object sticker;

        @Override
        public void onClick(View view) {
            dialog.dismiss();
            Intent intent = new Intent(CollageEditorActivity4.this, PhotoEffectActivity.class);
            intent.putExtra("inputpath", ((ImageItem) sticker).imagePath);
            startActivityForResult(intent, 101);
        }

        public EditPhotoClickListener(Dialog dialog, Object sticker) {
            this.dialog = dialog;
            this.sticker = sticker;
        }
    }

    /**
     * Opens the photo picker with request 105, whose result replaces currentSticker.
     */
    public class ReplacePhotoClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public ReplacePhotoClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
            startActivityForResult(new Intent(CollageEditorActivity4.this, PhotoSelectionActivity.class), 105);
        }
    }

    /**
     * Loads one picked picture into the selected slot: the file is decoded and the slot's clip
     * path built off the UI thread, and the view is changed only in onPostExecute on the UI
     * thread.
     */
    public class LoadPictureTask extends AsyncTask<String, String, Bitmap> {

        private ImageItem loadedPic;
        private RectF loadedRect;
        private Path loadedPath;

        @Override
        protected Bitmap doInBackground(String... input) {

            String savePath = input[0];

            // Slot data is read through selectedIndex - 1 for both the anchor point and the
            // outline, so selectedIndex must be between 1 and the slot count.
            float[][] points = layoutProvider.getPoints(frameIndex);
            float[][][] pathPoints = PointProvider.getPathPoints(frameIndex);
            Path mPath = new Path();
            float x = points[selectedIndex - 1][0];
            float y = points[selectedIndex - 1][1];
            RectF desSqurce = new RectF(x - 0, y - 0, x + 0,
                    y + 0);

            Bitmap profPicBitmap = null;
            Point size = screenSize;
            profPicBitmap = AdsInitializer
                    .loadBitmap(CollageEditorActivity4.this, size.x, size.y, true, null, savePath);
            // mapRect runs before the path is built because it sets the scaleX and scaleY the path
            // points use.
            desSqurce = mapRect(screenSize, desSqurce);


            {
                float[][] pathPoints2 = pathPoints[selectedIndex - 1];
                boolean firstPathPoint = true;
                for (int pointIndex = 0; pointIndex < pathPoints2.length; pointIndex++) {
                    if (firstPathPoint) {
                        firstPathPoint = false;
                        mPath.moveTo(collageView.imageRect.left + pathPoints2[pointIndex][0] * scaleX,
                                collageView.imageRect.top
                                        + pathPoints2[pointIndex][1]
                                        * scaleY);
                    } else {
                        mPath.lineTo(collageView.imageRect.left + pathPoints2[pointIndex][0] * scaleX,
                                collageView.imageRect.top
                                        + pathPoints2[pointIndex][1]
                                        * scaleY);
                    }
                }

            }

            ImageItem profpic = new ImageItem(profPicBitmap,
                    getResources());

            profpic.isSticker = false;
            profpic.imagePath = savePath;
            profpic.needsInit = false;
            loadedPic = profpic;
            loadedRect = desSqurce;
            loadedPath = mPath;
            // The result is passed through fields rather than the return value, which stays null.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            collageView.photo.add(loadedPic);
            collageView.applyEffect(getBaseContext(), loadedRect, loadedPath);
            // Flags the filled slot's handle, then hands the current saveCounter to the view and
            // increments it; for the first picture count becomes 1 and saveCounter 2.
            collageView.handles.get(selectedIndex - 1).flipped = true;
            collageView.count = saveCounter++;
            progressDialog.dismiss();
            collageView.invalidate();
        }

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Does no background work; its role is to show a progress dialog and then, on the UI thread,
     * replace currentSticker with the edited file through addPathSticker.
     */
    public class LoadCollageTask extends AsyncTask<String, String, Bitmap> {

        public final String filePath;

        @Override
        protected Bitmap doInBackground(String... input) {
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The clip path comes from currentSticker itself, so the replacement keeps the
            // sticker's slot shape.
            addPathSticker(CollageEditorActivity4.this, filePath, currentSticker.clipPath, currentSticker);
            progressDialog.dismiss();
            collageView.invalidate();
        }

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public LoadCollageTask(String inputPath) {
            filePath = inputPath;
        }
    }

    /**
     * Same flow as LoadCollageTask, used for a picture picked through the replace action.
     */
    public class LoadSavedPictureTask extends AsyncTask<String, String, Bitmap> {

        public final String savePath;

        @Override
        protected Bitmap doInBackground(String... input) {
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            addPathSticker(CollageEditorActivity4.this, savePath, currentSticker.clipPath, currentSticker);
            progressDialog.dismiss();
            collageView.invalidate();
        }

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public LoadSavedPictureTask(String input) {
            this.savePath = input;
        }
    }

    /**
     * Crops a captured collage to its non-transparent pixels, saves it, and on success opens the
     * share screen and shows or requests an interstitial.
     */
    public class SavePhotoTask extends AsyncTask<Void, Void, Void> {

        public boolean savedOk;
        public Context context;
        public int width;
        public int height;
        public Bitmap bitmap;

        @Override
        protected Void doInBackground(Void... arg0) {
            // A zero width or height skips saving, leaving savedOk false so the failure toast is
            // shown.
            if (width != 0 && height != 0) {

                // Crop the capture to the bounds of its non-transparent pixels
                Bitmap temp = bitmap;
                // xval and yval start at the full width and height and shrink to the smallest
                // column and row holding a nonzero pixel, while min and max grow to the largest
                // such column and row.
                int xval = temp.getWidth();
                int yval = temp.getHeight();
                int min = 0;
                int max = 0;
                for (int col = 0; col < temp.getWidth(); col++) {
                    for (int row = 0; row < temp.getHeight(); row++) {
                        if (temp.getPixel(col, row) != 0) {

                            if (yval > row) {
                                yval = row;
                            }

                            if (max < row) {
                                max = row;
                            }
                            if (xval > col) {
                                xval = col;
                            }

                            if (min < col) {
                                min = col;
                            }
                        }

                    }
                }
                // The bounds are inclusive, so columns 10 to 89 give a width of 80. If no pixel is
                // nonzero, min stays 0 and xval stays at the width, so w is not positive and the
                // uncropped bitmap is kept.
                int w = min - xval + 1;
                int h = max - yval + 1;
                if (w > 0 && h > 0)
                    bitmap = Bitmap.createBitmap(temp, xval, yval, w, h);
                else {
                    bitmap = temp;
                }
                // The base file name is derived from the app name and stored in
                // CollageApp.basePath for other screens to read.
                CollageApp.basePath = CollageUtils.appendSuffix(
                        new StringBuilder(String.valueOf(context.getString(R.string.app_name))), "_");
                savedOk = AdsInitializer.saveBitmap(getApplicationContext(), bitmap, CollageApp.basePath);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Closes the dialog opened by the Yes button before reporting the result.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (savedOk) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                // StickerConfig.mode is set to 2 before ShareImageActivity starts.
                StickerConfig.mode = 2;
                Intent intent = new Intent(context, ShareImageActivity.class);
                context.startActivity(intent);
                if (interstitialAd != null && interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    requestInterstitialAd();
                }
            } else {

                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }

        public SavePhotoTask(Context context, Bitmap input) {
            this.context = context;
            // Width and height are taken from the capture at construction, before any cropping.
            width = input.getWidth();
            height = input.getHeight();
            bitmap = input;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Writes the mirrored bitmap as a PNG into the temp folder, records its path in sharePath, and
     * then starts FlipPhotoTask to swap the sticker's picture.
     */
    public class FlipBitmapTask extends AsyncTask<String, String, Bitmap> {

        public final Bitmap bitmap;

        @Override
        protected Bitmap doInBackground(String... strings) {
            StringBuilder destSb = new StringBuilder();
            CollageUtils.appendPath(destSb, "/dcim/");
            String toDir = CollageUtils.buildPath(destSb, StickerConfig.collageTag, "/temp");
            File fimp = new File(toDir);
            String name = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));

            // The folder is created on demand, and the file name gets a unique temp_ prefix from
            // CollageUtils.
            if (!fimp.exists()) {
                fimp.mkdirs();
            }
            String toPath = String.valueOf(name);
            toPath = CollageUtils.buildPath(new StringBuilder(toPath), ".", ".png");
            File file = new File(fimp, toPath);
            FileOutputStream output;
            try {
                // sharePath is set before the write starts, so shareBitmapSaved, not sharePath
                // alone, tells whether the file is complete.
                sharePath = file.getAbsolutePath();
                output = new FileOutputStream(file);
                try {
                    bitmap.compress(
                            Bitmap.CompressFormat.PNG, 100, output);
                    output.flush();
                } finally {
                    output.close();
                }
                shareBitmapSaved = true;
            } catch (Exception e) {
                e.printStackTrace();
                shareBitmapSaved = false;
            }

            // The unmirrored source is recycled here after the write attempt, whether or not it
            // succeeded.
            if (shareBitmap != null) {
                shareBitmap.recycle();
                shareBitmap = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            try {
                // On success the progress dialog stays open and FlipPhotoTask dismisses it; on
                // failure it is closed here.
                if (shareBitmapSaved && sharePath != null) {
                    new FlipPhotoTask(sharePath).execute(sharePath);
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public FlipBitmapTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Finishes a flip on the UI thread: replaces currentSticker with the mirrored file, closes the
     * progress dialog FlipBitmapTask opened, and shows a confirmation toast.
     */
    public class FlipPhotoTask extends AsyncTask<String, String, Bitmap> {

        public final String filePath;

        @Override
        protected Bitmap doInBackground(String... input) {
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            addPathSticker(CollageEditorActivity4.this, filePath, currentSticker.clipPath, currentSticker);
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity4.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();
        }

        public FlipPhotoTask(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Opens no dialog of its own, since the one FlipBitmapTask showed is still open.
         */
        @Override
        protected void onPreExecute() {
        }
    }
}
