/*
 * Runs a collage editing screen. A frame template with numbered cells is shown in a CollageView4,
 * and the user fills each cell with a photo picked in another activity; stickers, text bitmaps,
 * typed text, freehand strokes and a texture overlay can be added on top. Picker results come back
 * through onActivityResult, which passes file paths to small AsyncTasks; their onPostExecute clips
 * each image to a cell outline and adds it to magicView.photos. Cell geometry comes from
 * layoutProvider and GridPoints, both keyed by frameResId, and scaleToView stores the scaleX and
 * scaleY that the path-building code reads right after it. Choosing another frame in onTabChanged
 * rebuilds the cell handles and re-lays the existing grid photos, while saving crops the captured
 * view to its content and writes it in a background task.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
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

import app.text.editor.EditFocusListener;
import app.text.editor.FilterSelectClickListener;
import app.text.editor.StorageUtils;
import app.text.editor.TextItem;
import app.text.editor.GridPoints;
import app.text.editor.FilterThumbnails;
import app.text.editor.ImageItem;
import app.text.editor.TextFocusKeyboardListener6;
import app.text.editor.OpacitySeekListener;
import app.text.editor.TextBitmapSaveListener;
import app.text.editor.ColorPanelShowAltListener;
import app.text.editor.CycleAlignmentListener;
import app.text.editor.ColorClickListener;
import app.text.editor.ShowFontListListener;
import app.text.editor.EditTextFocusListener22;
import app.text.editor.SelectStyleAPrimary;
import app.text.editor.SelectStyleBSecondary;
import app.text.editor.AlphaSixOptionListener;
import app.text.editor.BetaSixOptionListener;
import app.text.editor.GammaSixOptionListener;
import app.text.editor.FilterMode;
import app.text.editor.DeltaSixOptionListener;
import app.text.editor.CollageApp;
import app.text.editor.FilterGClickListener;
import app.text.editor.FilterHClickListenerAlt;
import app.text.editor.FilterIClickListenerB;
import app.text.editor.StickerRowAdapter;
import app.text.editor.ModeJClickListener;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.AltModeKClickListener;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import app.text.editor.StickerListener;
import app.text.editor.TouchGestureHandler;
import app.text.editor.BrushStroke;
import app.text.editor.StickerItem;
import app.text.editor.FontListAdapter;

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
import java.util.Random;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The activity registers itself as magicView's tap and button listener in onCreate. It also passes
 * itself to the sticker, text and texture listener classes, so the callbacks below are entered
 * both from the view and from those listeners.
 */
public class CollageEditorActivity5 extends Activity implements View.OnClickListener, CollageView4.TapListener, CollageView4.ButtonListener, StickerListener {
    /**
     * These request codes pair each startActivityForResult call with a case in onActivityResult.
     * The text-bitmap activity uses the literal 500, which is written inline in both places rather
     * than as a constant.
     */
    private static final int PICK_IMAGE_REQUEST = 100;
    private static final int EDIT_IMAGE_REQUEST = 101;
    private static final int PICK_PATH_REQUEST_CODE2 = 105;
    private static final int SHARED_IMAGE_OPENED = 200;

    public int selectionMode = 1;
    public int strokeWidth;
    public ProgressDialog progressDialog;
    public Point screenSize;
    public boolean saveSucceeded;
    public Dialog textDialog;
    public CollageView4 magicView;
    public GridView stickerGrid;
    public Dialog stickerDialog;
    /**
     * Read from the intent extra "type" in onCreate, and only when a "frame" extra is present as
     * well.
     */
    public int photoType;

    public ImageItem selectedItem;
    public boolean drawMode = false;
    public SeekBar strokeSeekBar;
    public LinearLayout textPanel;
    public LinearLayout stickerTextTypesPanel;
    public View collagePanel;
    public View drawPanel;
    public View texturePanel;
    public View stickerPanel;
    public LinearLayout textureContainer;
    public GridPoints layoutProvider;
    public InterstitialAd interstitialAd;
    public ArrayList<String> pathList = new ArrayList<String>();
    public Bitmap addPhotoBitmap;
    public Bitmap frameBitmap;
    /**
     * Background color of the text typed in the text dialog. It starts at 0, the fully transparent
     * color value, and onColorChanged replaces it.
     */
    public int backgroundColor;
    public int textureResId;
    /**
     * Drawable id of the current frame template. The same id is the key for
     * layoutProvider.getPoints and GridPoints.getAllPoints, and it stays 0 when the intent carries
     * no frame.
     */
    public int frameResId;
    /**
     * Chooses which stored color showColorPicker edits: false means the brush color under color_1,
     * true means the text color under color_2.
     */
    public boolean useSecondaryColor;
    /**
     * One-based number of the cell being filled. Points, paths and handles are indexed with
     * selectedPointIndex - 1, so it must be at least 1 before AddPhotoTask or placeItem reads it;
     * a value of 2 selects row 1.
     */
    public int selectedPointIndex;
    public EditText textInput;
    public float density;
    /**
     * Absolute path of the last flipped image that FlipPhotoTask wrote. FlipPhotoTask reads it
     * back in its own onPostExecute to start FlipResultTask.
     */
    public String savedPath;
    public TextItem lastTextItem;
    public Bitmap capturedBitmap;
    /**
     * scaleX and scaleY are written only by scaleToView. The loops that turn layout vertices into
     * view-space clip paths read them, so each of those loops runs after a scaleToView call.
     */
    public float scaleX;
    public float scaleY;
    public AdView adView;

    public StickerAdapter stickerAdapter ;
    public static File tempDir;

    public FontListAdapter cellList;
    public LinearLayout textColorPanel;
    /**
     * Asset-relative font paths. onItemSelected passes an item's string straight to
     * Typeface.createFromAsset, so a font value must name a file under the app's assets exactly
     * like these entries do.
     */
    public String fontPaths[] = {"fonts/hellofont1.ttf",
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
            "fonts/hellofont38.ttf"};
    public StickerRowAdapter stickerCatalog;
    public StickerRowAdapterWithDefaults stickerDefaults;
    /**
     * Counts the photos placed through AddPhotoTask, starting at 1. Saving needs it to be greater
     * than the number of cell handles, so a 3-cell frame can be saved once it reaches 4.
     */
    public int pageIndex = 1;
    public ImageView keyboardButton;
    public ImageView fontButton;
    public ImageView colorButton;
    public ImageView textureButton;
    public ImageView alignButton;
    public ImageView textDoneButton;
    public BackAwareEditText customTextEdit;
    public GridView fontGrid;
    public GridView colorGrid;
    public GridView freeColorGrid;
    public SeekBar textOpacitySeekBar;

    public ImageView stickerEmojiView,stickerSnapView,stickerLoveView,
            stickerEmoticonView,stickerFoodView,stickerFlowerView,stickerHandView,stickerComicView,
            stickerVectorView,stickerFlagView,stickerFestivalView;

    /**
     * Takes the size from DisplayMetrics. FlipItemListener uses it as the decode size, while the
     * screenSize field comes from Display.getSize in onCreate.
     */
    public static Point getScreenSize(CollageEditorActivity5 activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Replaces the given item with a new image from {@code path} if the last touch point lies inside
     * {@code outline}, keeping the old item's position and scale.
     */
    public static void placeItem(CollageEditorActivity5 activity, String path, Path outline, Object item) {
        // The selected cell's layout point is used only to build viewBounds, a zero-size rect at
        // that point mapped through scaleToView. That call also refreshes scaleX and scaleY as a
        // side effect.
        float[][] points = activity.layoutProvider.getPoints(activity.frameResId);
        float x = points[activity.selectedPointIndex - 1][0];
        boolean updateAngle = true;
        float y = points[activity.selectedPointIndex - 1][1];
        RectF bounds = new RectF(x - 0.0F, y - 0.0F, x + 0.0F, y + 0.0F);
        // The replacement image is decoded at screen size on the calling thread. The tasks that
        // call this method do it in onPostExecute, which runs on the UI thread.
        Bitmap bitmap = AdsInitializer.loadBitmap(activity, activity.screenSize.x, activity.screenSize.y, true, null, path);
        RectF viewBounds = activity.scaleToView(activity.screenSize, bounds);
        // The region is set from the outline clipped to the outline's own bounds, so the
        // containment test follows the cell's shape rather than its bounding box.
        Region region = new Region();
        RectF pathBounds = CollageUtils.computeBounds(outline, true);
        region.setPath(outline, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));
        // The containment test does not depend on i. The loop therefore replaces the item on its
        // first pass and breaks, or it runs to the end and changes nothing.
        for (int i = 0; i < points.length; i++) {
            TouchGestureHandler.TouchState touch = activity.touchPoint;
            if (!region.contains((int) touch.x, (int) touch.y)) {
                continue;
            }
            ImageItem newItem = new ImageItem(bitmap, activity.getResources());
            ImageItem oldItem = (ImageItem) item;
            ImageItem.TransformCallback position = oldItem.transform;
            // When the old item has no stored position, one is built from its current centre,
            // scale and angle. With blendFlags bit 2 clear a uniform scale is used: scaleX 1.2 and
            // scaleY 0.8 give 1.0. With the bit set, the separate scales are used. Bit 1 decides
            // whether the angle is kept.
            if (position == null) {
                CollageView4 view = activity.magicView;
                position = new ImageItem.TransformCallback();
                float centerX;
                float centerY;
                boolean updateScale;
                float scale;
                boolean updateScaleXY;
                float sx;
                float sy;
                float angle;
                if (item instanceof TextItem) {
                    TextItem textItem = (TextItem) item;
                    centerX = textItem.centerX;
                    centerY = textItem.centerY;
                    updateScale = (view.blendFlags & 2) == 0;
                    scale = (textItem.scaleX + textItem.scaleY) / 2.0F;
                    updateScaleXY = (view.blendFlags & 2) != 0;
                    sx = textItem.scaleX;
                    sy = textItem.scaleY;
                    if ((view.blendFlags & 1) == 0) {
                        updateAngle = false;
                    }
                    angle = textItem.rotation;
                } else {
                    // This branch also leaves view.selectedSticker pointing at the replaced item.
                    view.selectedSticker = oldItem;
                    centerX = oldItem.centerX;
                    centerY = oldItem.centerY;
                    updateScale = (view.blendFlags & 2) == 0;
                    scale = (view.selectedSticker.scaleX + view.selectedSticker.scaleY) / 2.0F;
                    updateScaleXY = (view.blendFlags & 2) != 0;
                    sx = view.selectedSticker.scaleX;
                    sy = view.selectedSticker.scaleY;
                    if ((view.blendFlags & 1) == 0) {
                        updateAngle = false;
                    }
                    angle = view.selectedSticker.rotation;
                }
                position.set(centerX, centerY, updateScale, scale, updateScaleXY, sx, sy, updateAngle, angle);
            }
            // The old item is removed first and the new one is appended, so the new one is drawn
            // last among the photos. applyTransform runs after applyEffect so that the saved
            // position, scale and angle win over the fresh placement.
            activity.magicView.getPhoto().remove(item);
            newItem.imagePath = path;
            // isSticker stays false for grid photos. onTabChanged relies on that to lift them out and
            // re-lay them into the new frame's cells. Stickers and text bitmaps use isSticker = true
            // and are left where they are.
            newItem.isSticker = false;
            newItem.needsInit = false;
            activity.magicView.photos.add(newItem);
            activity.magicView.applyEffect(activity.getBaseContext(), viewBounds, outline);
            newItem.applyTransform(position);
            break;
        }
    }

    /**
     * Needs textInput's window token, so it can only be called after onCreate has looked up
     * textInput.
     */
    public static void hideTextInputKeyboard(CollageEditorActivity5 activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
    }

    /**
     * Rebuilds the screen for a newly chosen frame. Choosing the frame that is already active does
     * nothing at all.
     */
    @Override
    public void onTabChanged(int frameId) {
        if (this.frameResId != frameId) {
            this.frameResId = frameId;
            CollageView4 collageView = magicView;
            Bitmap magicTemplate = null;
            // The template is decoded dithered in RGB_565 with density scaling off, so the bitmap
            // keeps the resource file's own pixel size.
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inDither = true;
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inScaled = false;
            magicTemplate = BitmapFactory.decodeResource(getResources(), frameId, opt);

            collageView.gridIndex = this.frameResId;
            int gridIndex = collageView.gridIndex;
            float[][] points = collageView.gridPoints.getPoints(gridIndex);
            ArrayList<StickerItem> handles = new ArrayList<StickerItem>();
            // One handle is built per cell. Each layout point is mapped into view space against
            // origin and tagged in state with its one-based cell number, which matches the
            // selectedPointIndex - 1 indexing used elsewhere.
            for (int i = 0; i < points.length; i++) {
                float x = points[i][0];
                float y = points[i][1];
                PointF p = collageView.mapToView(collageView.origin, x, y);
                StickerItem handle = new StickerItem(collageView.handleBitmap, p.x, p.y);
                handle.state = i + 1;
                handles.add(handle);
            }
            collageView.handles.clear();
            collageView.handles.addAll(handles);
            collageView.pointsLoaded = true;
            // The previous template is recycled before it is replaced to free its pixel memory.
            // The isRecycled check keeps a bitmap from being recycled twice.
            if (collageView.image != null) {
                if (!collageView.image.isRecycled()) {
                    collageView.image.recycle();
                    collageView.image = null;
                    System.gc();
                }
            }
            collageView.image = magicTemplate;
            collageView.invalidate();

            // The texture mask is built only after the new template has been assigned to
            // collageView.image. The shadow is then drawn under it before the result goes to
            // setImages.
            Bitmap texture = loadTextureMask(this.textureResId);

            texture = addShadow(texture);
            magicView.setImages(texture);

            int gridIndex1 = this.frameResId;
            float[][] points1 = this.layoutProvider.getPoints(gridIndex1);
            float[][][] paths = GridPoints.getAllPoints(gridIndex1);

            // photos is copied first because the loop below strips the grid photos from the live
            // list. The copy keeps their original order for the re-layout.
            ArrayList<Object> photos = new ArrayList<Object>(this.magicView.getPhoto());

            // Decrementing i after each removal stops the element that slides into index i from
            // being skipped. Only non-sticker images are removed; stickers and text items stay in
            // place.
            for (int i = 0; i < this.magicView.photos.size(); i++) {
                if (this.magicView.photos.get(i) instanceof ImageItem && ((ImageItem) this.magicView.photos.get(i)).isSticker == false) {
                    this.magicView.photos.remove(i);
                    i--;
                }
            }

            // Grid photos go into the new cells in their old order, and pIndex is capped at the
            // number of cell outlines. With 4 photos and a 3-cell frame, the first three are
            // placed and the fourth stays out of photos.
            int pIndex = 0;
            for (Object photo : photos) {
                if (photo instanceof ImageItem) {
                    ImageItem imageObject = (ImageItem) photo;
                    if (!imageObject.isSticker && pIndex < paths.length) {
                        float x1 = points1[pIndex][0];
                        float y1 = points1[pIndex][1];
                        float range = 0;
                        RectF bounds = new RectF(x1 - range, y1 - range, x1 + range, y1 + range);
                        // scaleToView runs before the outline is built because it refreshes scaleX
                        // and scaleY, which the moveTo and lineTo calls read.
                        bounds = scaleToView(screenSize, bounds);
                        Path path = new Path();
                        float[][] p = paths[pIndex];
                        boolean isFirst = true;
                        // Each vertex is scaled into view space and shifted by the draw area's
                        // top-left corner. With scaleX 2 and drawArea.left 20, a vertex x of 100
                        // becomes 220.
                        for (int j = 0; j < p.length; j++) {
                            if (isFirst) {
                                isFirst = false;
                                path.moveTo(p[j][0] * scaleX + magicView.drawArea.left, p[j][1] * scaleY + magicView.drawArea.top);
                            } else {
                                path.lineTo(p[j][0] * scaleX + magicView.drawArea.left, p[j][1] * scaleY + magicView.drawArea.top);
                            }
                        }
                        imageObject.needsInit = false;
                        this.magicView.photos.add(imageObject);
                        this.magicView.applyEffect(getBaseContext(), bounds, path);
                        // Marks this cell's handle as filled, the same flag AddPhotoTask sets when
                        // a cell receives its first photo.
                        this.magicView.handles.get(pIndex).flipped = true;
                        this.magicView.invalidate();
                        pIndex++;
                    }
                }
            }
            this.magicView.invalidate();
        }
    }


    @Override
    public void onColorChanged(int color) {
        // The palette entry #f2f1f0 is not applied itself. It opens a free color picker seeded
        // with 0xffff0000, and the background changes only when the user confirms with OK.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog picker = new AmbilWarnaDialog(this, 0xffff0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    backgroundColor = color;
                    customTextEdit.setBackgroundColor(backgroundColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            });
            picker.show();
        } else {
            // #123123 is mapped to 0, the fully transparent color value, so choosing that entry
            // clears the text background.
            if (Color.parseColor("#123123") == color) {
                color = 0;
            }
            backgroundColor = color;
            customTextEdit.setBackgroundColor(backgroundColor);
        }
        // Every call resets the opacity bar's progress to 255, including the case where the new
        // color is still waiting on the picker.
        textOpacitySeekBar.setProgress(255);
    }

    @Override
    public void onStickerSelected(int resId) {
        // In draw mode a sticker tap only resets the view. Otherwise the drawable is decoded at
        // its density-scaled size, added unlocked as a sticker, placed through applyStyle, and the
        // sticker dialog is closed if it is showing.
        if (drawMode) {
            magicView.onReset();
        } else {
            ImageItem imageObject = new ImageItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
            this.magicView.photos.add(imageObject);
            imageObject.locked = false;
            // isSticker = true keeps the sticker out of the grid re-layout in onTabChanged.
            imageObject.isSticker = true;
            magicView.getImage().getWidth();
            magicView.getImage().getHeight();
            this.magicView.applyStyle(this, true);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        this.magicView.invalidate();
    }

    @Override
    public void onAlignChanged(int color) {
        // Sets the color of the typed text. Here #123123 opens the free picker, whereas
        // onColorChanged treats that same value as transparent.
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog picker = new AmbilWarnaDialog(this, 0xffff0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    customTextEdit.setTextColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            });
            picker.show();
        } else {
            customTextEdit.setTextColor(color);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are handled by request code only when resultCode is RESULT_OK. Any other result
        // just sets this activity's own result to RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SHARED_IMAGE_OPENED:
                    if (data != null) {
                        Bundle result = data.getExtras();
                        if (result != null) {
                            result.getBoolean("bitmapchanged");
                        }
                    }
                    break;

                // 500 comes back from CollageActivity, which the photo-text button starts. The
                // bitmap arrives through the static TextDefaults.bitmap rather than the intent and
                // is added as an unlocked sticker, so the frame re-layout leaves it alone.
                case 500:
                    try {
                        if (TextDefaults.bitmap != null) {
                            ImageItem imageObject = new ImageItem(TextDefaults.bitmap, getResources());
                            this.magicView.photos.add(imageObject);
                            imageObject.locked = false;
                            imageObject.isSticker = true;
                            int gw = magicView.getImage().getWidth();
                            int gh = magicView.getImage().getHeight();

                            this.magicView.applyStyle(this, true);
                            this.magicView.invalidate();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The picked path replaces the photo in the selected cell through placeItem, which
                // runs in LoadPictureTask's onPostExecute.
                case PICK_PATH_REQUEST_CODE2:
                    if (resultCode == RESULT_OK && data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {
                            LoadPictureTask task = new LoadPictureTask(path);
                            task.execute(path);
                        }
                    }
                    break;
                // Adds a photo to an empty cell. AddPhotoTask decodes the file off the UI thread,
                // then places it into the cell numbered selectedPointIndex.
                case PICK_IMAGE_REQUEST:
                    if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
                        AddPhotoTask task = new AddPhotoTask();
                        task.execute(data.getStringExtra("path"));
                    }
                    break;
                // Comes back from PhotoEffectActivity, which EditPathListener starts. The edited
                // file named by savepath replaces the selected item through ApplyPathTask; a
                // missing bundle throws and ends up in the catch.
                case EDIT_IMAGE_REQUEST:
                    try {
                        Bundle extras = data.getExtras();
                        String savePath = extras.getString("savepath");
                        if (savePath != null) {
                            ApplyPathTask t = new ApplyPathTask(savePath);
                            t.execute(savePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            return;
        }
        setResult(RESULT_CANCELED);

    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgdrawclick) {
            // The draw button toggles the draw panel and magicView.drawMode together. It hides the
            // other panels before sliding the draw panel in.
            if (!this.drawPanel.isShown()) {
                this.magicView.drawMode = true;
                this.textPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.stickerTextTypesPanel.setVisibility(View.GONE);
                this.collagePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.VISIBLE);
                final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                drawPanel.startAnimation(anim);
            } else {
                this.magicView.drawMode = false;
                this.drawPanel.setVisibility(View.GONE);
            }
            return;
        } else if (view.getId() == R.id.imgstickerclick) {
            magicView.drawMode=false;
            // The sticker button builds a new full-screen dialog each time it opens. stickerGrid,
            // stickerAdapter and the category image fields are reassigned every time, so they
            // always refer to the latest dialog.
            if (this.stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.setVisibility(View.GONE);
            } else {
                this.textPanel.setVisibility(View.GONE);
                this.stickerTextTypesPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                this.collagePanel.setVisibility(View.GONE);
                stickerDialog = new Dialog(CollageEditorActivity5.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.c9523);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerGrid = stickerDialog.findViewById(R.id.gridviewstickers);
                 stickerAdapter = new StickerAdapter(this, R.layout.c9529, FilterMode.stickerIds, CollageEditorActivity5.this);
                stickerGrid.setAdapter(stickerAdapter);
                stickerEmojiView = stickerDialog.findViewById(R.id.imgstickeremoji);
                stickerSnapView = stickerDialog.findViewById(R.id.imgstickersnap);
                stickerLoveView = stickerDialog.findViewById(R.id.imgstickerlove);
                stickerEmoticonView = stickerDialog.findViewById(R.id.imgstickeremoticon);
                stickerFoodView = stickerDialog.findViewById(R.id.imgstickerfood);
                stickerFlowerView = stickerDialog.findViewById(R.id.imgstickerflower);
                stickerHandView = stickerDialog.findViewById(R.id.imgstickerhand);
                stickerComicView = stickerDialog.findViewById(R.id.imgstickercomic);
                stickerVectorView = stickerDialog.findViewById(R.id.imgstickervector);
                stickerFlagView = stickerDialog.findViewById(R.id.imgstickerflag);
                stickerFestivalView = stickerDialog.findViewById(R.id.imgstickerfestival);

                stickerEmojiView.setOnClickListener(new SelectStyleAPrimary(CollageEditorActivity5.this));
                stickerSnapView.setOnClickListener(new SelectStyleBSecondary(CollageEditorActivity5.this));
                stickerLoveView.setOnClickListener(new AlphaSixOptionListener(CollageEditorActivity5.this));

                stickerEmoticonView.setOnClickListener(new BetaSixOptionListener(CollageEditorActivity5.this));
                stickerFoodView.setOnClickListener(new GammaSixOptionListener(CollageEditorActivity5.this));
                stickerFlowerView.setOnClickListener(new DeltaSixOptionListener(CollageEditorActivity5.this));

                stickerHandView.setOnClickListener(new FilterGClickListener(CollageEditorActivity5.this));
                stickerComicView.setOnClickListener(new FilterHClickListenerAlt(CollageEditorActivity5.this));
                stickerVectorView.setOnClickListener(new FilterIClickListenerB(CollageEditorActivity5.this));

                stickerFlagView.setOnClickListener(new ModeJClickListener(CollageEditorActivity5.this));
                stickerFestivalView.setOnClickListener(new AltModeKClickListener(CollageEditorActivity5.this));

                stickerDialog.show();

            }
            return;
        } else if (view.getId() == R.id.imageViewDoneEmoji) {
            stickerPanel.setVisibility(View.GONE);
            return;
        } else if (view.getId() == R.id.imgclgclick) {
            magicView.drawMode=false;
            // The frame list uses the same toggle pattern. Drawing is switched off and the other
            // panels are hidden before the collage panel slides in.
            if (this.collagePanel.getVisibility() == View.VISIBLE) {
                this.collagePanel.setVisibility(View.GONE);
            } else {
                this.textPanel.setVisibility(View.GONE);
                this.stickerTextTypesPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.collagePanel.setVisibility(View.VISIBLE);
                final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                collagePanel.startAnimation(anim);
            }
            return;

        } else if (view.getId() == R.id.imgtextureclick) {
            magicView.drawMode=false;
            if (this.texturePanel.getVisibility() == View.VISIBLE) {
                this.texturePanel.setVisibility(View.GONE);
            } else {
                // The slide animation starts before the texture panel is made visible, and the
                // other panels are hidden in the same step.
                final Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                this.texturePanel.startAnimation(anim1);
                this.textPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.stickerTextTypesPanel.setVisibility(View.GONE);
                this.collagePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.VISIBLE);
                this.drawPanel.setVisibility(View.GONE);

            }
            return;

        } else if (view.getId() == R.id.ingtexuredone) {
            this.texturePanel.setVisibility(View.GONE);
            return;
        } else if (view.getId() == R.id.imgtextclick) {
            magicView.drawMode=false;
            // The text button opens a full-screen dialog instead of showing textPanel. The
            // dialog's grid area gets half the screen height, and its controls are wired to
            // listener classes that each receive this activity.
            if (this.textPanel.getVisibility() == View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
            } else {
                this.stickerTextTypesPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.collagePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                textDialog = new Dialog(CollageEditorActivity5.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                textDialog.setContentView(R.layout.c9532);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();

                RelativeLayout trim = textDialog.findViewById(R.id.reltextgrid);
                ViewGroup.LayoutParams llp = trim.getLayoutParams();
                llp.height = CollageApp.screenHeight / 2;
                keyboardButton = textDialog.findViewById(R.id.imgkeyboard);
                fontButton = textDialog.findViewById(R.id.imgfont);
                colorButton = textDialog.findViewById(R.id.imgcolor);
                textureButton = textDialog.findViewById(R.id.imgtexture);
                alignButton = textDialog.findViewById(R.id.imgalighment);
                textDoneButton = textDialog.findViewById(R.id.imgtextdones);

                customTextEdit = textDialog.findViewById(R.id.customedittext);
                fontGrid = textDialog.findViewById(R.id.gridviewfont);
                colorGrid = textDialog.findViewById(R.id.gridviewcolor);
                freeColorGrid = textDialog.findViewById(R.id.girdviewfreecolor);
                textColorPanel = textDialog.findViewById(R.id.lintextcolor);
                textOpacitySeekBar = textDialog.findViewById(R.id.seektextopocity);

                customTextEdit.setGravity(17);
                customTextEdit.setOnFocusChangeListener(new TextFocusKeyboardListener6(CollageEditorActivity5.this));
                customTextEdit.requestFocus();
                textOpacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(CollageEditorActivity5.this));

                textDoneButton.setOnClickListener(new TextBitmapSaveListener(CollageEditorActivity5.this));
                textureButton.setOnClickListener(new ColorPanelShowAltListener(CollageEditorActivity5.this));
                alignButton.setOnClickListener(new CycleAlignmentListener(CollageEditorActivity5.this));
                colorButton.setOnClickListener(new ColorClickListener(CollageEditorActivity5.this));
                fontButton.setOnClickListener(new ShowFontListListener(CollageEditorActivity5.this));
                keyboardButton.setOnClickListener(new EditTextFocusListener22(CollageEditorActivity5.this));

                // The keyboard is forced open so typing can start at once in the dialog's edit
                // field, which has just requested focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
            return;

        } else if (view.getId() == R.id.imgphototextclick) {
            // Hides the tool panels and starts CollageActivity with request code 500. Its bitmap
            // comes back through onActivityResult.
            this.stickerTextTypesPanel.setVisibility(View.GONE);
            this.texturePanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.collagePanel.setVisibility(View.GONE);
            this.drawPanel.setVisibility(View.GONE);
            startActivityForResult(new Intent(this, CollageActivity.class), 500);
            return;
        } else if (view.getId() == R.id.dummy8) {
            this.magicView.drawMode = true;
            // Undo takes a stroke out of strokes with removeFromEnd and pushes it onto
            // undoStrokes. The dummy10 branch does the reverse, so strokes come back in the
            // reverse order of their undo, and each branch does nothing when its list is empty.
            if (magicView.strokes.size() > 0) {
                BrushStroke stroke = (BrushStroke) CollageUtils.removeFromEnd(this.magicView.strokes, -1);
                this.magicView.undoStrokes.add(stroke);
                this.magicView.invalidate();
            }
            return;
        } else if (view.getId() == R.id.dummy10) {
            this.magicView.drawMode = true;
            if (magicView.undoStrokes.size() > 0) {
                BrushStroke stroke = (BrushStroke) CollageUtils.removeFromEnd(this.magicView.undoStrokes, -1);
                this.magicView.strokes.add(stroke);
                this.magicView.invalidate();
            }
            return;
        } else if (view.getId() == R.id.dummy12) {
            this.magicView.drawMode = false;
            if (!this.drawPanel.isShown()) {
                return;
            }
            this.drawPanel.setVisibility(View.GONE);
            return;
        } else if (view.getId() == R.id.dummy4) {
            this.magicView.drawMode = true;
            // Uses INVISIBLE rather than GONE, so the stroke bar keeps its place in the layout
            // while hidden.
            if (strokeSeekBar.isShown()) {
                strokeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                strokeSeekBar.setVisibility(View.VISIBLE);
            }
            return;
        } else if (view.getId() == R.id.dummy6) {
            this.magicView.drawMode = true;
            // Opens the picker for the brush color, which is stored under color_1.
            this.useSecondaryColor = false;
            showColorPicker();
            return;
        } else if (view.getId() == R.id.imageViewDone) {
            this.magicView.drawMode = false;

            // Adds the typed text as a TextItem near the screen centre, or shows a toast when the
            // field is empty. In both cases the text panel slides out and the panel of text and
            // sticker types appears.
            String text = this.textInput.getText().toString();

            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();

            } else {
                Point screenSize = this.screenSize;
                final int centerX = screenSize.x / 2;
                final int centerY = screenSize.y / 2;

                Resources resources = getResources();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                // The text color comes from color_2, which the colorText button edits. -845543 is
                // only the value used when nothing has been stored yet.
                int color = sharedPreferences.getInt("color_2", -845543);
                // Text size is 35 dp converted to pixels. At density 2.0 it is 70.
                int size = (int) (35.0F * (float) this.density);
                TextItem textItem = new TextItem(text, null, size, color, String.format("#%06X", color), resources, getBaseContext());
                lastTextItem = textItem;

                this.magicView.photos.add(textItem);
                // The starting box runs from two text sizes left of centre to 100 px right of it,
                // and from 50 px above the centre line down to it. On a 1080 x 1920 screen with
                // size 70 that gives left 400, top 910, right 640, bottom 960.
                RectF rectF = new RectF((float) centerX - size * 2, centerY - 50, centerX + 100, centerY);
                this.magicView.applyEffect(this, rectF, null);
                this.magicView.invalidate();
            }
            textPanel.setVisibility(View.INVISIBLE);
            final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end);
            textPanel.startAnimation(anim);
            stickerTextTypesPanel.setVisibility(View.VISIBLE);
            return;
        } else if (view.getId() == R.id.colorText) {
            this.magicView.drawMode = false;
            this.useSecondaryColor = true;
            showColorPicker();
            return;
        } else if (view.getId() == R.id.imgtextdoning) {
            stickerTextTypesPanel.setVisibility(View.GONE);

            return;
        } else if (view.getId() == R.id.imgsaveclick) {
            try {
                // Saving is allowed only after every cell has been filled. pageIndex starts at 1
                // and grows by one per AddPhotoTask, so with 3 handles it must reach 4. The bitmap
                // saved is a fresh capture taken when Yes is tapped, and any exception here is
                // swallowed.
                if (pageIndex > this.magicView.handles.size()) {
                    Bitmap b = captureCollage();
                    if (b != null) {
                        final Dialog dialogs = new Dialog(this);
                        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogs.setContentView(R.layout.savingalert);
                        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialogs.setCanceledOnTouchOutside(false);
                        final Button imageviewYes = dialogs.findViewById(R.id.imageviewYes);
                        final Button imageviewNo = dialogs.findViewById(R.id.imageviewNo);
                        imageviewYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CollageEditorActivity5.this.progressDialog = new ProgressDialog(CollageEditorActivity5.this, R.style.AppCompatAlertDialogStyle);
                                CollageEditorActivity5.this.progressDialog.setTitle("Please Wait");
                                CollageEditorActivity5.this.progressDialog.setMessage("Saving Photo In Phone...");
                                CollageEditorActivity5.this.progressDialog.setIndeterminate(false);
                                CollageEditorActivity5.this.progressDialog.setCancelable(false);
                                CollageEditorActivity5.this.progressDialog.show();

                                SaveCollageTask task = new SaveCollageTask(CollageEditorActivity5.this, captureCollage());
                                task.execute();
                                dialogs.dismiss();
                            }
                        });

                        imageviewNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();


                            }
                        });
                        dialogs.show();

                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }

            return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // Sets up ads, storage folders, the frame from the intent, brush settings, panels and a
        // random texture. magicView.image is assigned before loadTextureMask runs, because the
        // mask size is read from magicView.getImage().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c8526);
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        adView.loadAd(adRequest);

        this.backgroundColor = 0;
        StorageUtils.useCache = true;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));

        // Closing an interstitial calls loadInterstitialAd, so another ad is requested after each
        // one is shown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                CollageEditorActivity5.refreshInterstitial(CollageEditorActivity5.this);
            }
        });

        loadInterstitialAd();
        this.layoutProvider = new GridPoints();
        // Both storage folders are created up front when they are missing.
        tempDir = new File(StorageUtils.effectsDirectory);
        if (!tempDir.exists()) {
            tempDir.mkdirs();

        }
        File file1 = new File(StorageUtils.cacheDirectory);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        collagePanel = findViewById(R.id.includestyle);
        this.frameResId = 0;
        Bundle b = getIntent().getExtras();
        // A frame is taken from the intent only when the "frame" key is present, and "type" is
        // read along with it. Without that key frameResId stays 0.
        if (b != null && b.containsKey("frame")) {
            this.photoType = b.getInt("type");
            this.frameResId = b.getInt("frame");
        }

        magicView = findViewById(R.id.clgmagicview);
        magicView.setOnTapListener(this);

        magicView.setOnButtonClickListener(this);


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The brush color is kept in preferences under color_1, with -845543 used when it is
        // unset. The view's strokeColor and its paint color are set together so they match.
        int strokeColor = sharedPreferences.getInt("color_1", -845543);
        this.magicView.strokeColor = strokeColor;
        this.magicView.paint.setColor(strokeColor);
        this.magicView.invalidate();

        strokeSeekBar = findViewById(R.id.dummy2);

        // The bar runs from 0 to 50, but onProgressChanged raises any value below 10 to 10. The
        // brush width therefore stays within 10..50; progress 4 gives a width of 10.
        strokeSeekBar.setMax(50);
        strokeSeekBar.setProgress(10);
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 10) {
                    progress = 10;
                }
                strokeWidth = progress;
                magicView.strokeWidth = strokeWidth;
                magicView.paint.setStrokeWidth(strokeWidth);
                magicView.invalidate();
            }
        });

        texturePanel = findViewById(R.id.includetexture);
        stickerPanel = findViewById(R.id.includesticker);
        stickerTextTypesPanel = findViewById(R.id.includestickertexttypes);
        textureContainer = findViewById(R.id.lintextures);
        if (textureContainer != null) {
            textureContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // One thumbnail button is inflated per texture. Each button's view id is set to the
        // texture's array index, so the clicked view's id equals that index in
        // CollageApp.textureResIds.
        for (int i = 0; i < CollageApp.textureResIds.length; i++) {
            RelativeLayout button = (RelativeLayout) inflater.inflate(R.layout.c9516, null);
            button.setId(i);
            button.setOnClickListener(new FilterSelectClickListener(CollageEditorActivity5.this));
            ImageView thumbnail = button.findViewById(R.id.imageView9);

            thumbnail.setImageResource(CollageApp.textureResIds[i]);
            textureContainer.addView(button);
        }
        texturePanel.setVisibility(View.GONE);
        drawPanel = findViewById(R.id.meaningless3);
        final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        Point size = null;
        // try to get size with new API
        size = new Point();
        try {
            display.getSize(size);
        } catch (final NoSuchMethodError ignore) {
            // use old API
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        this.screenSize = size;
        // The add-photo icon becomes magicView.handleBitmap below, the bitmap each cell handle is
        // built with.
        this.addPhotoBitmap = createBitmap(R.drawable.addphoto, false);
        // When no frame came in the intent, magicView.image is not set here.
        if (this.frameResId != 0) {
            this.frameBitmap = createBitmap(this.frameResId, false);
            this.magicView.image = this.frameBitmap;
            this.magicView.invalidate();
            this.magicView.invalidate();
        }

        this.textInput = findViewById(R.id.textEdit);
        this.textInput.addTextChangedListener(new SpaceLimitTextWatcher(this, this.textInput));
        textInput.setOnFocusChangeListener(new EditFocusListener(this));
        this.pathList.clear();
        this.textPanel = findViewById(R.id.incudetext);
        this.textPanel.setVisibility(View.INVISIBLE);
        // gridIndex, handleBitmap and origin feed the handle rebuild in onTabChanged, which maps
        // cell points into view space relative to origin, here the screen size.
        this.magicView.gridIndex = this.frameResId;
        this.magicView.handleBitmap = this.addPhotoBitmap;
        this.magicView.origin = this.screenSize;
        this.magicView.handles.clear();
        this.density = getResources().getDisplayMetrics().density;
        Random r = new Random();
        // A random texture is picked, except that text_font_12 is swapped for texture_final_1.
        this.textureResId = CollageApp.textureResIds[r.nextInt(CollageApp.textureResIds.length)];
        if (this.textureResId == R.drawable.text_font_12) {
            this.textureResId = R.drawable.texture_final_1;
        }

        this.magicView.setImages(addShadow(loadTextureMask(this.textureResId)));
        this.magicView.invalidate();
        // This activity is passed twice, as the context and as the callback object for the frame
        // strip.
        FilterThumbnails.fillLayout(this, (LinearLayout) this.findViewById(R.id.linear_frame), this);

    }

    /**
     * Last touch position in view coordinates. placeItem reads it to decide whether the touch lies
     * inside the selected cell's outline.
     */
    public TouchGestureHandler.TouchState touchPoint;


    /**
     * Back closes one panel per press in a fixed order, text first and collage last. The screen is
     * left only when no panel is shown, and drawing is turned off in every case.
     */
    public final void closeOpenPanel() {
        magicView.drawMode = false;
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (drawPanel.isShown()) {
            this.drawPanel.setVisibility(View.GONE);
        } else if (texturePanel.isShown()) {
            this.texturePanel.setVisibility(View.GONE);
        } else if (stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(View.GONE);
        } else if (stickerTextTypesPanel.isShown()) {
            this.stickerTextTypesPanel.setVisibility(View.GONE);
        } else if (this.collagePanel.isShown()) {
            this.collagePanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public final void loadInterstitialAd() {

        // Skips the request when an ad is already loaded, so repeated calls do not fetch it again.
        if (!interstitialAd.isLoaded()) {

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            interstitialAd.loadAd(adRequest);

        }
    }

    /**
     * Static bridge through which the ad listener reloads via the activity.
     */
    public static void refreshInterstitial(final CollageEditorActivity5 activity) {
        activity.loadInterstitialAd();
    }
    /**
     * Closes the chooser dialog and starts PhotoSelectionActivity. The chosen path comes back
     * under PICK_PATH_REQUEST_CODE2 and replaces the photo in the selected cell.
     */
    public class PickPhotoListener implements View.OnClickListener {
        public final Dialog dialog;

        public PickPhotoListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View arg0) {
            dialog.dismiss();
            startActivityForResult(new Intent(CollageEditorActivity5.this, PhotoSelectionActivity.class), PICK_PATH_REQUEST_CODE2);
        }
    }
    /**
     * Mirrors the item's source image horizontally and passes it to FlipPhotoTask, which saves a
     * PNG. FlipResultTask then puts that file back into the cell through placeItem.
     */
    public class FlipItemListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object item;

        public FlipItemListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View arg0) {
            dialog.dismiss();
            Point p = new Point();
            Point point = CollageEditorActivity5.getScreenSize(CollageEditorActivity5.this);
            // The item's file is decoded again at screen size, so the flip starts from the source
            // file rather than from the bitmap on screen.
            capturedBitmap = AdsInitializer.loadBitmap(CollageEditorActivity5.this, (int) point.x, (int) point.y, true, null, ((ImageItem) item).imagePath.toString());
            try {
                if (capturedBitmap != null) {
                    Bitmap source = capturedBitmap;
                    Matrix matrix = new Matrix();
                    // preScale(-1, 1) mirrors the image across its vertical axis. createBitmap
                    // with filtering on keeps the source's width and height.
                    matrix.preScale(-1.0F, 1.0F);
                    Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                    FlipPhotoTask task = new FlipPhotoTask(flipped);
                    task.execute(savedPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public class DialogDismissListener implements View.OnClickListener {
        public final Dialog dialog;

        public DialogDismissListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View arg0) {
            dialog.dismiss();

        }
    }

    /**
     * Sends the item's file to PhotoEffectActivity as inputpath. The edited file comes back as
     * savepath under EDIT_IMAGE_REQUEST.
     */
    public class EditPathListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object item;

        public EditPathListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View arg0) {
            dialog.dismiss();
            Intent intent = new Intent(CollageEditorActivity5.this, PhotoEffectActivity.class);
            intent.putExtra("inputpath", ((ImageItem) item).imagePath);
            startActivityForResult(intent, EDIT_IMAGE_REQUEST);
        }
    }

    /**
     * Seeds the picker with the stored color for the current target and writes the choice back to
     * the same key. Only the brush color is also pushed into magicView; a new text color takes
     * effect when the next TextItem is built from color_2.
     */
    public void showColorPicker() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final int color = sharedPreferences.getInt(this.useSecondaryColor ? "color_2" : "color_1", -845543);
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, color, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if (CollageEditorActivity5.this.useSecondaryColor) {
                    CollageUtils.putInt(sharedPreferences, "color_2", color);
                } else {
                    CollageUtils.putInt(sharedPreferences, "color_1", color);
                    magicView.strokeColor = color;
                    magicView.paint.setColor(color);
                    magicView.invalidate();
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        colorPicker.show();
    }

    /**
     * Draws the whole view into a new ARGB_8888 bitmap of the view's size. A view that has not
     * been laid out has zero size, and Bitmap.createBitmap throws for a zero width or height.
     */
    public final Bitmap captureCollage() {
        Bitmap bmp = Bitmap.createBitmap(magicView.getWidth(), magicView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        magicView.draw(canvas);
        return bmp;
    }

    @Override
    public void onBackPressed() {
        // closeOpenPanel calls super.onBackPressed only when no panel is shown.
        closeOpenPanel();
    }


    public void onClickBack(View view) {
        closeOpenPanel();
    }

    @Override
    public void onDestroy() {
        // Removes the temp folder that FlipPhotoTask writes flipped images into, ignoring any
        // failure, and then releases the banner.
        try {
            AdsInitializer.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/temp");
        } catch (Exception e) {
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused here and resumed in onResume, following the activity lifecycle.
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
     * Shows a progress dialog and does no background work. On the UI thread it then replaces
     * selectedItem with the image at path, so selectedItem and its clipPath must be set by the
     * time the task finishes.
     */
    public class ApplyPathTask extends AsyncTask<String, String, Bitmap> {
        public final String path;

        public ApplyPathTask(String path) {
            this.path = path;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            CollageEditorActivity5.placeItem(CollageEditorActivity5.this, path, selectedItem.clipPath, selectedItem);
            progressDialog.dismiss();
            magicView.invalidate();
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity5.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Same flow as ApplyPathTask with a different message. It is used for a photo picked to
     * replace the one in the selected cell.
     */
    public class LoadPictureTask extends AsyncTask<String, String, Bitmap> {
        public final String path;

        public LoadPictureTask(String path) {
            this.path = path;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            CollageEditorActivity5.placeItem(CollageEditorActivity5.this, path, selectedItem.clipPath, selectedItem);
            progressDialog.dismiss();
            magicView.invalidate();

        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity5.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }











    /**
     * Last step of the flip chain. It opens no dialog of its own and dismisses the one
     * FlipPhotoTask opened, after placing the saved flipped file into the cell.
     */
    public class FlipResultTask extends AsyncTask<String, String, Bitmap> {
        public final String path;

        public FlipResultTask(String path) {
            this.path = path;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            CollageEditorActivity5.placeItem(CollageEditorActivity5.this, path, selectedItem.clipPath, selectedItem);
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity5.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            magicView.invalidate();

        }

        @Override
        public void onPreExecute() {
        }
    }


    /**
     * Places a newly picked photo into the empty cell numbered selectedPointIndex. The file is
     * decoded on the background thread, and the clip path is built on the UI thread.
     */
    public class AddPhotoTask extends AsyncTask<String, String, Bitmap> {
        @Override
        public Bitmap doInBackground(String... params) {
            // The path is kept in a field so onPostExecute can store it as the item's imagePath
            // for later edits and flips.
            this.loadedPath = params[0];
            return AdsInitializer.loadBitmap(CollageEditorActivity5.this, CollageEditorActivity5.this.screenSize.x, CollageEditorActivity5.this.screenSize.y, true, null, this.loadedPath);
        }

        private String loadedPath;

        @Override
        public void onPostExecute(Bitmap bitmap) {
            String path = this.loadedPath;
            float[][] points = CollageEditorActivity5.this.layoutProvider.getPoints(CollageEditorActivity5.this.frameResId);
            float[][][] paths = GridPoints.getAllPoints(CollageEditorActivity5.this.frameResId);
            Path p = new Path();
            // With selectedPointIndex 2, row 1 of points and of paths gives the cell's point and
            // its outline.
            float x = points[(CollageEditorActivity5.this.selectedPointIndex - 1)][0];
            float y = points[(CollageEditorActivity5.this.selectedPointIndex - 1)][1];
            float range = 0;
            RectF bounds = new RectF(x - range, y - range, x + range, y + range);
            // scaleToView refreshes scaleX and scaleY, which the vertex loop reads next.
            bounds = CollageEditorActivity5.this.scaleToView(CollageEditorActivity5.this.screenSize, bounds);
            float[][] pointValues = paths[(CollageEditorActivity5.this.selectedPointIndex - 1)];
            boolean isFirst = true;
            for (int i = 0; i < pointValues.length; i++) {
                if (isFirst) {
                    isFirst = false;
                    p.moveTo(pointValues[i][0] * CollageEditorActivity5.this.scaleX + CollageEditorActivity5.this.magicView.drawArea.left, pointValues[i][1] * CollageEditorActivity5.this.scaleY + CollageEditorActivity5.this.magicView.drawArea.top);
                } else {
                    p.lineTo(pointValues[i][0] * CollageEditorActivity5.this.scaleX + CollageEditorActivity5.this.magicView.drawArea.left, pointValues[i][1] * CollageEditorActivity5.this.scaleY + CollageEditorActivity5.this.magicView.drawArea.top);
                }
            }


            ImageItem item = new ImageItem(bitmap, CollageEditorActivity5.this.getResources());
            item.isSticker = false;
            item.imagePath = path;
            item.needsInit = false;
            CollageEditorActivity5.this.magicView.photos.add(item);
            CollageEditorActivity5.this.magicView.applyEffect(CollageEditorActivity5.this.getBaseContext(), bounds, p);
            // The handle is marked as filled and pageIndex advances. count receives the value
            // before the increment, so the first photo sets count to 1 and pageIndex to 2.
            CollageEditorActivity5.this.magicView.handles.get(CollageEditorActivity5.this.selectedPointIndex - 1).flipped = true;
            CollageEditorActivity5.this.magicView.count = CollageEditorActivity5.this.pageIndex++;
            progressDialog.dismiss();
            magicView.invalidate();
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity5.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }


    /**
     * Writes the flipped bitmap as a quality-100 PNG under /dcim/ and the collage tag's temp
     * folder. It records the outcome in saveSucceeded and the file in savedPath, then chains to
     * FlipResultTask.
     */
    public class FlipPhotoTask extends AsyncTask<String, String, Bitmap> {
        public final Bitmap bitmap;

        public FlipPhotoTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Bitmap doInBackground(String... params) {

            StringBuilder builder = new StringBuilder();
            CollageUtils.appendPath(builder, "/dcim/");
            String extDirectory = CollageUtils.buildPath(builder, StickerConfig.collageTag, "/temp");
            File directory = new File(extDirectory);
            String rname = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));
            if (!directory.exists()){
                directory.mkdirs();
            }

            File file = new File(directory, CollageUtils.buildPath(new StringBuilder(String.valueOf(rname)), ".", ".png"));
            FileOutputStream out = null;
            try {
                // savedPath is assigned before the write is attempted, which is why onPostExecute
                // checks saveSucceeded as well as savedPath.
                savedPath = file.getAbsolutePath();
                out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    // The inner finally closes the stream even when compress or flush throws. The
                    // outer catch then marks the save as failed.
                    out.close();
                }
                saveSucceeded = true;
            } catch (Exception e) {
                e.printStackTrace();
                saveSucceeded = false;
            }
            // The decoded source is recycled here. The mirrored copy made with a non-identity
            // matrix is a separate bitmap held by this task.
            if (capturedBitmap != null) {
                capturedBitmap.recycle();
                capturedBitmap = null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            try {
                // Fields written in doInBackground are visible here under AsyncTask's ordering. On
                // failure the dialog is dismissed here because FlipResultTask will not run.
                if (saveSucceeded && savedPath != null) {
                    FlipResultTask t = new FlipResultTask(savedPath);
                    t.execute(savedPath);
                } else {
                    progressDialog.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity5.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

    }

    /**
     * Crops the capture to its content and saves it through AdsInitializer.saveBitmap with a name
     * prefix built from the app name. On success it opens the share screen and shows an
     * interstitial when one is loaded.
     */
    public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;
        public int height;
        public int width;
        public boolean saved;
        public Context context;

        /**
         * Width and height are read from the bitmap up front, and doInBackground skips all work
         * when either of them is 0.
         */
        public SaveCollageTask(Context context, Bitmap bmp) {
            this.context = context;
            this.width = bmp.getWidth();
            this.height = bmp.getHeight();
            this.bitmap = bmp;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... p) {
            if (this.width != 0 && this.height != 0) {
                Bitmap cr = bitmap;



                 int iWidth = cr.getWidth();
                 int iHeight = cr.getHeight();
                 int oWidth=0,oHeight=0;
                 int oX=0,oY=0;
               // Every pixel is read with getPixel, so the scan makes width times height calls.
               // Any nonzero ARGB value counts as content, including one whose alpha is 0.
               for (int xx = 0; xx < cr.getWidth(); xx++) {
                for (int yy = 0; yy < cr.getHeight(); yy++) {
                  if (cr.getPixel(xx, yy) != 0) {
                    if (iHeight > yy) {
                     iHeight = yy;
                   }
                    if (oHeight < yy) {
                     oHeight = yy;
                    }
                    if (iWidth > xx) {
                      iWidth = xx;
                    }
                   if (oWidth < xx) {
                      oWidth = xx;
                   }
                  }                }             }
             // The box is the min and max x and y of the content pixels. For content spanning x
             // 10..209 and y 20..319, the crop starts at (10, 20) and its size is 200 x 300.
             oX = iWidth;
              oY = iHeight;
              oWidth = oWidth - iWidth + 1;
              oHeight = oHeight - iHeight + 1;
              // A fully transparent capture leaves iWidth and iHeight at the full size and the
              // maxima at 0, so both differences are not positive and the bitmap is saved uncropped.
              if (oWidth > 0 && oHeight > 0) {
                bitmap = Bitmap.createBitmap(cr, oX, oY, oWidth, oHeight);
              } else {
                  bitmap = cr;
              }


                // basePath is a static field on CollageApp, so the prefix set here is visible to
                // any other code that reads it.
                CollageApp.basePath = CollageUtils.appendSuffix(new StringBuilder(String.valueOf(this.context.getString(R.string.app_name))), "_");
                saved = AdsInitializer.saveBitmap(getApplicationContext(), bitmap, CollageApp.basePath);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void s) {

            // The progress dialog was opened by the Yes button before this task started.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }


            if (saved) {
                Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                // mode is set to 2 before ShareImageActivity starts. The interstitial is shown
                // over it when one is ready; otherwise a load is requested for next time.
                StickerConfig.mode = 2;

                Intent intent = new Intent(this.context, ShareImageActivity.class);
                this.context.startActivity(intent);

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    loadInterstitialAd();
                }
            } else {
                Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Hides the soft keyboard for the window that holds view.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onItemSelected(Object item) {
    // Treats the item's string as an asset path, such as fonts/hellofont5.ttf, and applies that
    // typeface to the text being edited. createFromAsset throws when the asset is missing.
    Typeface tf = Typeface.createFromAsset(this.getAssets(), item.toString());
    customTextEdit.setTypeface(tf);

    }
    @Override
    public void onSizeChanged(int size) {

    }

    /**
     * Draws a black shadow under the bitmap. extractAlpha with a SOLID 15-pixel blur gives the
     * alpha shape grown outwards, drawn at the offset it reports, and then the original bitmap is
     * drawn over it at 0,0.
     */
    public Bitmap addShadow(Bitmap bitmap) {
        // The result keeps the input's size, so any shadow that reaches past the edges is cut off.
        Bitmap dest = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dest);
        c.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        Paint p = new Paint();
        p.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        Bitmap m = bitmap.extractAlpha(p, offset);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(0xff000000);
        c.drawBitmap(m, offset[0], offset[1], shadowPaint);
        // The alpha bitmap is recycled once it has been drawn; the input bitmap is left to the
        // caller.
        m.recycle();
        c.drawBitmap(bitmap, 0, 0, null);
        return dest;
    }

    public Bitmap loadTextureMask(int id) {
        // Stretches the texture drawable to the template's size, then clears every texture pixel
        // where the template pixel equals Color.TRANSPARENT (0). The texture therefore shows only
        // where the template is drawn.
        Bitmap mask = this.magicView.getImage();
        // we use the bound of mask
        Rect bounds = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        // load new texture
        BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(id);
        Bitmap texture = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(texture);
        bd.setBounds(bounds);
        bd.draw(c);
        // Two int arrays of width times height are allocated. A 1080 x 1920 template needs
        // 2,073,600 entries in each.
        int count = bounds.width() * bounds.height();
        int[] maskPixels = new int[count];
        int[] texturePixels = new int[count];
        mask.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        texture.getPixels(texturePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        for (int i = 0; i < count; i++) {
            if (maskPixels[i] == Color.TRANSPARENT) {
                // remove that color from texture
                texturePixels[i] = Color.TRANSPARENT;
            }
        }
        texture.setPixels(texturePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        return texture;
    }

    public final Bitmap createBitmap(int resourcesId, boolean scale) {
        // Decodes a drawable dithered as RGB_565. With scale false, density scaling is off and the
        // bitmap keeps the file's own pixel size.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inDither = true;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scale) {
            opt.inScaled = true;
        } else {
            opt.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), resourcesId, opt);
    }

    /** Maps layout-space bounds into view coordinates and stores the scale factors used. */
    public RectF scaleToView(Point origin, RectF bounds) {
        RectF result = new RectF();

        Bitmap image = this.magicView.getImage();
        float ox = origin.x;
        float oy = origin.y;
        float d = 1.0f;
        float nh = image.getHeight() / 1;
        float nw = image.getWidth() / 1;
        float dx = this.magicView.drawArea.left;
        float dy = this.magicView.drawArea.top;
        // The available space is the screen minus twice the draw area's left and top margins, set
        // against the template's pixel size. A 1080-wide screen with drawArea.left 40 gives 1000
        // to compare with the image width.
        float sy = CollageUtils.computeScale((int) (oy - dy * 2), d, (int) nh, d);
        float sx = CollageUtils.computeScale((int) (ox - dx * 2), d, (int) nw, d);
        // These fields are shared state: AddPhotoTask, onTabChanged and placeItem rely on the
        // values left here by the call they make just before building an outline.
        this.scaleX = sx;
        this.scaleY = sy;

        result.set(bounds.left * sx + dx, bounds.top * sy + dy, bounds.right * sx + this.magicView.drawArea.right, bounds.bottom * sy + this.magicView.drawArea.bottom);

        return result;
    }

}
