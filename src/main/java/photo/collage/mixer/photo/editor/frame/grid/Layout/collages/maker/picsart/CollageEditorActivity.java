/*
 * Runs the collage editing screen: it loads a frame template bitmap, places an add-photo marker at
 * each region centre, and clips each picked photo into the polygon of its region on a
 * PhotoCollageView. Toolbar clicks toggle panels for drawing, textures, stickers, text and layout
 * style, and opening one hides the others. Results from the photo picker, the effect editor and
 * the text maker come back through onActivityResult and are placed by small AsyncTasks whose
 * onPostExecute runs placeSticker or the region-path code on the UI thread. Shared fields such as
 * frameIndex, selectedIndex, pendingSticker, scaleX/scaleY and progressDialog carry state between
 * these steps. scaleRectToImage has to run before region paths are built, because it sets scaleX
 * and scaleY. Saving captures the view, crops it to its non-zero pixels, writes it and opens a
 * share screen, while banner and interstitial ads follow the activity lifecycle.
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

import app.text.editor.ApplyTextListener;
import app.text.editor.BrushStroke;
import app.text.editor.CollageApp;
import app.text.editor.SelectStyleHTertiary;
import app.text.editor.DefaultModeListener;
import app.text.editor.EditorFocusListenerAlt;
import app.text.editor.FontListAdapter;
import app.text.editor.FontListSelectListener1;
import app.text.editor.DeltaOneOptionListener;
import app.text.editor.FilterMode;
import app.text.editor.GammaOneOptionListener;
import app.text.editor.SelectStyleFPrimary;
import app.text.editor.FontClickListener;
import app.text.editor.FontListSelectListener6;
import app.text.editor.FrameConstants;
import app.text.editor.FrameIds;
import app.text.editor.SelectStyleGSecondary;
import app.text.editor.ImageItem;
import app.text.editor.KeyboardTabListener;
import app.text.editor.LoveStickersListener;
import app.text.editor.ShowKeyboardOnFocusListener;
import app.text.editor.ShowLayoutsListener;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerCategoryBListener;
import app.text.editor.StickerConfig;
import app.text.editor.StickerItem;
import app.text.editor.StickerListener;
import app.text.editor.StorageUtils;
import app.text.editor.TextAlignClickListener;
import app.text.editor.TextBackgroundSeekListener;
import app.text.editor.TextColorClickListener;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.TextItem;
import app.text.editor.TexturePickListener;
import app.text.editor.TouchGestureHandler;
import app.text.editor.BetaOneOptionListener;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;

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
 * Serves as the listener for its own PhotoCollageView (tap and button callbacks) and for the
 * sticker, colour, alignment and font pickers, so most state changes arrive through the overridden
 * callbacks below. The listener objects built in onClick and onCreate receive this activity as
 * their constructor argument.
 */
public class CollageEditorActivity extends Activity implements View.OnClickListener, PhotoCollageView.TapListener, PhotoCollageView.ButtonClickListener, StickerListener {

    /**
     * Created in onCreate from StorageUtils.effectsDirectory when it does not exist; being static,
     * it is shared by every instance of the activity.
     */
    public static File workDir;
    public ImageView emoticonView;
    public ImageView foodView;
    public ImageView flowerView;
    public ImageView handView;
    public ImageView comicView;
    public ImageView vectorView;
    public ImageView flagView;
    public ImageView festivalView;
    public ProgressDialog progressDialog;
    /**
     * Holds the full decoded image that FlipClickListener loads before mirroring; FlipImageTask
     * recycles it and sets it back to null after the mirrored copy is written.
     */
    public Bitmap sourceBitmap;
    /**
     * Written by FlipImageTask.doInBackground on the worker thread and read in its onPostExecute;
     * ShowFlipResultTask starts only when this is true and savedPath is not null.
     */
    public boolean saved;
    public String savedPath;
    /**
     * Decoded from frameIndex in onCreate when that index is non-zero, then handed to the view as
     * its image.
     */
    public Bitmap frameBitmap;
    /**
     * Used as a 1-based region number: every read subtracts one before indexing the centres, the
     * region polygons or the view's markers, so a value of 0 would index -1 and throw.
     */
    public int selectedIndex;
    /**
     * Supplies the centre coordinates of each region for a frame through getCenters(frameIndex);
     * the polygons themselves come from the static FrameConstants.getRegions.
     */
    public FrameConstants layoutProvider;
    public LinearLayout textureContainer;
    public EditText textEdit;
    /**
     * Keeps the most recent TextItem added by the text done button.
     */
    public TextItem pendingText;
    /**
     * Chooses which preference key showColorPicker uses: true means the text colour key color_2,
     * false the brush colour key color_1.
     */
    public boolean isTextColorMode;
    public View textureLayout;
    public View drawLayout;
    /**
     * Mirrors the brush seek bar, which its listener clamps to at least 10.
     */
    public int strokeWidth;
    public View styleLayout;
    /**
     * The photo item that ApplyFrameTask, LoadImageTask and ShowFlipResultTask replace; its
     * clipPath is reused as the new item's region, so it must be set before any of those tasks
     * reaches onPostExecute.
     */
    public ImageItem pendingSticker;
    public LinearLayout textLayout;
    public LinearLayout stickerTextLayout;
    public InterstitialAd interstitialAd;
    public View stickerLayout;
    public ImageView keyboardView;
    public ImageView fontView;
    /**
     * scaleX and scaleY are written only by scaleRectToImage and read when region polygons are
     * turned into paths, so that method has to run first in each placement.
     */
    public float scaleX;
    public ImageView colorView;
    public float scaleY;
    public ImageView textureView;
    /**
     * Display size measured in onCreate; used both to bound bitmap decodes and as the reference
     * size in scaleRectToImage.
     */
    public Point screenSize;
    public ImageView alignView;
    /**
     * Serves as a drawable resource id (decoded in onCreate and onTabChanged) and as the key for
     * getCenters and getRegions; it stays 0 when the launching intent carries no frame.
     */
    public int frameIndex;
    public ImageView doneView;
    /**
     * Drawable resource id of the texture drawn over the frame; picked at random in onCreate and
     * reused by onTabChanged.
     */
    public int textureId;
    public BackAwareEditText textInputView;
    /**
     * Display density, used to turn the 35-unit default text size into pixels.
     */
    public float density;
    public Dialog textDialog;
    public SeekBar strokeSeekBar;
    public GridView fontGrid;
    /**
     * Point that placeSticker tests against the region to decide whether a replacement happens.
     */
    public TouchGestureHandler.TouchState touchPoint;
    public FontListAdapter itemHolder;
    /**
     * Read from the "type" extra, and only when the intent also carries "frame".
     */
    public int frameType;
    public StickerRowAdapter modelHolder;
    public Bitmap addPhotoBitmap;
    public GridView colorGrid;
    public StickerRowAdapterWithDefaults frameChooser;
    public PhotoCollageView collageView;
    public GridView freeColorGrid;
    public LinearLayout textColorLayout;
    public AdView adView;
    public SeekBar textOpacitySeek;
    /**
     * Text input background colour last chosen in onColorChanged; 0 means fully transparent.
     */
    public int backgroundColor;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public Dialog stickerDialog;
    public ImageView emojiView;
    public ImageView snapView;
    public ImageView loveView;
    public int layoutVariant = 1;
    /**
     * When true, onStickerSelected only notifies the view and adds nothing.
     */
    public boolean hasPendingAction = false;
    /**
     * Emptied in onCreate.
     */
    public ArrayList<String> pathHistory = new ArrayList<String>();
    /**
     * Font asset paths relative to the assets folder, the same form Typeface.createFromAsset takes
     * in onItemSelected.
     */
    public String[] fontFiles = {"fonts/hellofont1.ttf",
            "fonts/hellofont2.otf", "fonts/hellofont3.TTF", "fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf", "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf", "fonts/hellofont13.ttf", "fonts/hellofont14.otf",
            "fonts/hellofont15.ttf", "fonts/hellofont16.ttf", "fonts/hellofont17.ttf", "fonts/hellofont18.otf",
            "fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf", "fonts/hellofont25.otf",
            "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", "fonts/hellofont28.ttf", "fonts/hellofont29.otf",
            "fonts/hellofont30.otf", "fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
            "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"
    };
    /**
     * Counts loaded photos starting at 1: LoadPictureTask copies it into the view's count and then
     * increments it, and saving proceeds only once it exceeds the number of markers. With three
     * markers, three loads raise it to 4 and save is allowed.
     */
    public int photoIndex = 1;

    /**
     * Reads the pixel size from the current DisplayMetrics rather than querying the Display as
     * onCreate does; FlipClickListener uses it to bound the decode of the image it mirrors.
     */
    public static Point getScreenSize(CollageEditorActivity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Point outSize = new Point(dm.widthPixels, dm.heightPixels);
        return outSize;
    }

    /**
     * Swaps an existing collage item for a new photo loaded from opath, clipped to regionPath and
     * given the old item's transform, so a replacement keeps its predecessor's position, scale and
     * rotation. The touch point must lie inside the region; otherwise nothing changes and the
     * decoded bitmap is simply dropped. The break after the first replacement means at most one
     * item is swapped per call.
     */
    public static void placeSticker(CollageEditorActivity editorActivity, String opath, Path regionPath, Object matchedStickerParam) {
        // Centres are in template pixel coordinates; selectedIndex is 1-based, so region 1 reads
        // row 0.
        float[][] layoutCoords = editorActivity.layoutProvider.getCenters(editorActivity.frameIndex);
        float[][] padding = new float[][]{{0, 0}};
        // With zero padding the rectangle collapses to the region centre; scaleRectToImage then
        // maps that point into view coordinates and refreshes scaleX and scaleY.
        RectF imgRect = new RectF((layoutCoords[editorActivity.selectedIndex - 1][0] - padding[0][0]), (layoutCoords[editorActivity.selectedIndex - 1][1] - padding[0][1]), ((layoutCoords[editorActivity.selectedIndex - 1][0] + padding[0][0])), ((layoutCoords[editorActivity.selectedIndex - 1][1] + padding[0][1])));
        // The file is decoded before the hit test, so it is read even when no replacement takes
        // place.
        Bitmap stickerImg = AdsInitializer.loadBitmap(editorActivity, editorActivity.screenSize.x, editorActivity.screenSize.y, true, null, opath);
        RectF mappedRect = editorActivity.scaleRectToImage(editorActivity.screenSize, imgRect);
        Region stickerRegion = new Region();
        // Region.setPath needs a clip region; the path's own bounds, truncated to ints, give one
        // that covers the polygon.
        RectF pathBounds = CollageUtils.computeBounds(regionPath, true);
        stickerRegion.setPath(regionPath, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));

        // Every pass tests the same touchPoint against the same region, and the break ends the
        // loop after one replacement.
        for (int layoutIndex = 0; layoutIndex < layoutCoords.length; layoutIndex++) {
            TouchGestureHandler.TouchState touchPoint = editorActivity.touchPoint;
            // Coordinates are truncated to ints, so a touch at x 99.9 is tested as 99.
            if (!stickerRegion.contains((int) touchPoint.x, (int) touchPoint.y)) {
                continue;
            }
            ImageItem stickerItem = new ImageItem(stickerImg, editorActivity.getResources());
            ImageItem matchedSticker = (ImageItem) matchedStickerParam;
            ImageItem.TransformCallback transformData = matchedSticker.transform;

            // An item without a stored transform gets one rebuilt from its current centre, scale
            // and rotation; the uniform scale is the mean of both axes, e.g. scaleX 1.2 and scaleY
            // 0.8 give 1.0.
            if (transformData == null) {
                final PhotoCollageView ctx = editorActivity.collageView;
                transformData = new ImageItem.TransformCallback();
                if (matchedStickerParam instanceof TextItem) {
                    TextItem asText = (TextItem) matchedStickerParam;
                    // Flag bit value 2 is passed inverted next to the mean scale and as-is next to
                    // the per-axis scales, and bit value 1 is passed next to the rotation; the
                    // text branch reads all values straight from the TextItem.
                    transformData.set(asText.centerX, asText.centerY, (ctx.flags & 2) == 0, (asText.scaleX + asText.scaleY) / 2.0f, (ctx.flags & 2) != 0, asText.scaleX, asText.scaleY, (ctx.flags & 1) != 0, asText.rotation);
                } else {
                    // Also makes the matched item the view's selection, and the values below are
                    // then read through ctx.selected.
                    ctx.selected = matchedSticker;
                    transformData.set(matchedSticker.centerX, matchedSticker.centerY, (ctx.flags & 2) == 0, (ctx.selected.scaleX + ctx.selected.scaleY) / 2.0f, (ctx.flags & 2) != 0, ctx.selected.scaleX, ctx.selected.scaleY, (ctx.flags & 1) != 0, ctx.selected.rotation);
                }
            }
            // The old item is removed before the new one is appended, so the replacement is the
            // last element when applyToLast runs.
            editorActivity.collageView.getPhoto().remove(matchedStickerParam);
            stickerItem.imagePath = opath;
            // isSticker false marks it as a layout photo, the kind onTabChanged moves into the new
            // regions when the layout changes.
            stickerItem.isSticker = false;
            stickerItem.needsInit = false;
            editorActivity.collageView.photos.add(stickerItem);
            // applyToLast works on the last photo, so it has to follow the add; the carried-over
            // transform is applied only after the item has been fitted to the region.
            editorActivity.collageView.applyToLast(editorActivity.getBaseContext(), mappedRect, regionPath);
            stickerItem.applyTransform(transformData);
            break;
        }
    }

    /**
     * Hides the soft keyboard using the window token of textEdit.
     */
    public static void hideKeyboard(CollageEditorActivity editorActivity) {
        ((InputMethodManager) editorActivity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editorActivity.textEdit.getWindowToken(), 0);
    }

    /**
     * Switches the collage to the layout whose drawable resource id is layoutIndex: it loads the
     * template, rebuilds the add-photo markers, redraws the texture overlay and moves non-sticker
     * photos into the new regions in their previous order. Choosing the current layout again does
     * nothing.
     */
    @Override
    public void onTabChanged(int layoutIndex) {
        if (this.frameIndex != layoutIndex) {
            this.frameIndex = layoutIndex;

            PhotoCollageView activeView = this.collageView;
            // RGB_565 halves memory compared with ARGB_8888 but keeps no alpha; inScaled false
            // keeps the resource's stored pixel size on every screen density.
            BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
            decodeOpts.inDither = true;
            decodeOpts.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOpts.inScaled = false;
            Bitmap templateImg = BitmapFactory.decodeResource(getResources(), layoutIndex, decodeOpts);

            activeView.templateIndex = this.frameIndex;
            // Marker centres come from the view's own template loader here, while the photo
            // centres below come from layoutProvider.
            float[][] pointCoords = activeView.templateLoader.getCenters(activeView.templateIndex);
            ArrayList<StickerItem> pointList = new ArrayList<StickerItem>();
            {
                int i = 0;
                // The pre-increment numbers markers from 1, so the first marker gets state 1, the
                // same numbering selectedIndex uses.
                while (i < pointCoords.length) {
                    PointF mapped = activeView.mapToImage(activeView.offset, pointCoords[i][0], pointCoords[i][1]);
                    StickerItem marker = new StickerItem(activeView.pointBitmap, (float) (mapped.x), (float) (mapped.y));
                    marker.state = ++i;
                    pointList.add(marker);
                }

            }

            // Old markers are replaced wholesale, so earlier flipped flags are dropped and only
            // photos re-added below set them again.
            activeView.points.clear();
            activeView.points.addAll(pointList);
            activeView.pointsLoaded = true;

            // The previous template is recycled before its reference is replaced so its pixel
            // memory is freed without waiting for the bitmap to be collected.
            if ((activeView.image != null) && (!activeView.image.isRecycled())) {
                activeView.image.recycle();
                activeView.image = null;
                System.gc();
            }

            activeView.image = templateImg;

            activeView.invalidate();


            // buildTexture masks the texture with the view's current image, so this runs after the
            // new template is assigned; makeShadow then adds the dark blurred rim.
            this.collageView.setImages(makeShadow(buildTexture(textureId)));


            float[][] centerCoords = layoutProvider.getCenters(frameIndex);
            float[][][] regionPolys = FrameConstants.getRegions(frameIndex);
            // The iterator walks a copy taken before the removal loop below, which is what lets
            // the removed photos be re-added in their former order.
            Iterator it = new ArrayList(this.collageView.getPhoto()).iterator();
            // A one-element array serves as the running region counter across iterations.
            int[] step = new int[]{0};

            // drop the photos so they can be re-added into the new layout's regions
            final PhotoCollageView cv = this.collageView;
            // Stepping i back after a removal keeps the element that shifted into slot i from
            // being skipped; for [photo, sticker, photo] this removes index 0, keeps the sticker,
            // then removes the photo that moved to index 1.
            for (int i = 0; i < cv.photos.size(); ++i) {
                if ((cv.photos.get(i) instanceof ImageItem) && !((ImageItem) cv.photos.get(i)).isSticker) {
                    cv.photos.remove(i);
                    --i;
                }
            }

            while (it.hasNext()) {
                Object item = it.next();
                // Photos are matched to regions by position, and once step reaches the region
                // count later photos are not re-added; moving four photos to a three-region layout
                // keeps the first three.
                if (item instanceof ImageItem && !((ImageItem) item).isSticker && step[0] < regionPolys.length) {
                    float[][] region = centerCoords;
                    float[][] regionMask = regionPolys[step[0]];
                    float[][] padding = new float[][]{{0, 0}};
                    float cx = region[step[0]][0];
                    float cy = region[step[0]][1];
                    RectF r = new RectF((cx - padding[0][0]), (cy - padding[0][1]), (cx + padding[0][0]), (cy + padding[0][1]));
                    // Called for each photo; besides mapping the centre, it refreshes scaleX and
                    // scaleY, which scale the polygon built just below.
                    RectF mappedBounds = scaleRectToImage(screenSize, r);
                    Path path = new Path();
                    boolean first = true;
                    int pi = 0;
                    // Each vertex is scaled from template pixels to view pixels and shifted by the
                    // image's left and top edge; the first vertex starts the path and the others
                    // are joined by straight lines.
                    while (pi < regionMask.length) {
                        if (first) {
                            first = false;
                            path.moveTo((regionMask[pi][0] * scaleX) + this.collageView.imageBounds.left, (regionMask[pi][1] * scaleY) + this.collageView.imageBounds.top);
                        } else {
                            path.lineTo((regionMask[pi][0] * scaleX) + this.collageView.imageBounds.left, (regionMask[pi][1] * scaleY) + this.collageView.imageBounds.top);
                        }

                        ++pi;
                    }

                    ImageItem itm = (ImageItem) item;
                    itm.needsInit = false;
                    this.collageView.photos.add(itm);
                    this.collageView.applyToLast(getBaseContext(), mappedBounds, path);
                    // Sets flipped on the marker with the same index, as LoadPictureTask does for
                    // a newly loaded photo.
                    this.collageView.points.get(step[0]).flipped = true;
                    this.collageView.invalidate();



                    ++step[0];
                }
            }


            this.collageView.invalidate();
        }
    }


    /**
     * Sets the text input's background colour. One specific colour value opens a free colour
     * picker instead of being applied, and another is replaced by 0, a fully transparent
     * background. The opacity seek bar is reset to 255 in every case, right away, before any
     * picker result arrives.
     */
    @Override
    public void onColorChanged(int val) {
        if (Color.parseColor("#" + "f2f1f0") == val) {
            new AmbilWarnaDialog(CollageEditorActivity.this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
                    CollageEditorActivity.this.backgroundColor = color;
                    textInputView.setBackgroundColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog colorPickerDialog) {
                }
            }).show();
        } else {
            if (Color.parseColor("#" + "123123") == val) {
                val = 0;
            }
            backgroundColor = val;
            textInputView.setBackgroundColor(val);
        }
        textOpacitySeek.setProgress(255);
    }


    /**
     * Adds the drawable resourceId as a free sticker unless hasPendingAction is set. isSticker
     * true keeps it out of the layout photos that onTabChanged relocates, and applyLastFilter acts
     * on it because it was just appended. stickerDialog must already exist, which holds once the
     * sticker button has opened it.
     */
    @Override
    public void onStickerSelected(int resourceId) {
        if (hasPendingAction) {
            collageView.notifyChanged();
        } else {
            Bitmap stickerImage = BitmapFactory.decodeResource(getResources(), resourceId);
            ImageItem stickerItem = new ImageItem(stickerImage, getResources());
            collageView.photos.add(stickerItem);
            stickerItem.locked = false;
            stickerItem.isSticker = (true);
            collageView.getImage().getWidth();
            collageView.getImage().getHeight();
            collageView.applyLastFilter(CollageEditorActivity.this, true);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();

            }
        }

        collageView.invalidate();
    }

    /**
     * Sets the text colour of the text input; one specific colour value opens a free colour picker
     * instead of being applied directly.
     */
    @Override
    public void onAlignChanged(int val) {
        if (Color.parseColor("#" + "123123") == val) {
            new AmbilWarnaDialog(CollageEditorActivity.this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
                    textInputView.setTextColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog colorPickerDialog) {
                }
            }).show();
        } else {
            textInputView.setTextColor(val);
        }
    }

    /**
     * Opens a colour picker seeded with the stored colour for the current mode, defaulting to
     * 0xFFF31919. Text mode only stores the choice under color_2, which the text done button reads
     * later; brush mode stores it under color_1 and also applies it to the view's stroke paint at
     * once.
     */
    public void showColorPicker() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CollageEditorActivity.this);
        // The picker opens at the stored colour.
        int storedColor = prefs.getInt(isTextColorMode ? "color_2" : "color_1", 0xFFF31919);
        new AmbilWarnaDialog(CollageEditorActivity.this, storedColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
                if (isTextColorMode) {
                    CollageUtils.putInt(prefs, "color_2", color);
                } else {
                    CollageUtils.putInt(prefs, "color_1", color);
                    collageView.color = color;
                    collageView.strokePaint.setColor(color);
                    collageView.invalidate();
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog colorPickerDialog) {
            }
        }).show();
    }

    /**
     * Routes results by request code: 100 loads a picked photo into the selected region, 101 and
     * 105 replace pendingSticker with the effect editor's output or a newly picked photo, and 500
     * adds the text bitmap from CollageActivity as a sticker. Any result other than RESULT_OK only
     * sets RESULT_CANCELED on this activity.
     */
    @Override
    public void onActivityResult(int rc, int rc2, Intent data) {
        if (rc2 == RESULT_OK) {

            switch (rc) {
                case 100:
                    if (rc2 == Activity.RESULT_OK && data != null) {
                        final String path = data.getStringExtra("path");
                        if (path != null) {
                            new LoadPictureTask().execute(path);
                        }
                    }

                    break;
                case 101:
                    // A null data or extras throws inside the try and lands in the catch, so
                    // nothing is applied.
                    try {


                        String frreses = data.getExtras().getString("savepath");
                        if (frreses != null) {
                            new ApplyFrameTask(frreses).execute(frreses);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 105:
                    if (rc2 == RESULT_OK && data != null) {
                        final String path = data.getStringExtra("path");
                        if (path != null)
                            new LoadImageTask(path).execute(path);
                    }
                    break;

                case 200:
                    if (data != null) {
                        Bundle b = data.getExtras();
                        if (b != null) {
                            b.getBoolean("bitmapchanged");
                        }
                    }

                    break;

                case 500:
                    try {
                        // The bitmap arrives through the static TextDefaults.bitmap rather than
                        // the intent, and nothing happens when it is null.
                        if (TextDefaults.bitmap != null) {
                            ImageItem stickerItem = new ImageItem(TextDefaults.bitmap, getResources());
                            collageView.photos.add(stickerItem);
                            stickerItem.locked = false;
                            stickerItem.isSticker = (true);
                            collageView.getImage().getWidth();
                            collageView.getImage().getHeight();
                            collageView.applyLastFilter(CollageEditorActivity.this, true);
                            collageView.invalidate();
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
        } else {

            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Dispatches the toolbar and panel buttons by view id. Opening a panel hides the others, and
     * the branches that touch isDrawing set it true only for the drawing tools.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {

        if (v.getId() == R.id.imgdrawclick) {
            // isShown is false when the view or any ancestor is hidden, so the drawing panel opens
            // whenever it is not actually on screen.
            if (!drawLayout.isShown() == true) {
                collageView.isDrawing = true;
                textLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                stickerTextLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                Animation endTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                drawLayout.startAnimation(endTop);
            } else {
                collageView.isDrawing = false;
                drawLayout.setVisibility(View.GONE);

            }
        } else if (v.getId() == R.id.imgstickerclick) {
            collageView.isDrawing = false;
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);

            } else {
                textLayout.setVisibility(View.GONE);
                stickerTextLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                // A new full-screen dialog and adapter are built on every open; the adapter
                // receives this activity, the StickerListener whose onStickerSelected adds the
                // chosen sticker.
                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.c9523);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);

                stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
                stickerAdapter = new StickerAdapter(CollageEditorActivity.this, R.layout.c9529, FilterMode.stickerResIds, CollageEditorActivity.this);
                stickerGrid.setAdapter(stickerAdapter);
                emojiView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                snapView = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                loveView = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                emoticonView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                foodView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                flowerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                handView = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                comicView = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                vectorView = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                flagView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                festivalView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

                // Each category button gets its own listener class, constructed with this
                // activity.
                emojiView.setOnClickListener(new DefaultModeListener(CollageEditorActivity.this));
                snapView.setOnClickListener(new StickerCategoryBListener(CollageEditorActivity.this));
                loveView.setOnClickListener(new LoveStickersListener(CollageEditorActivity.this));
                emoticonView.setOnClickListener(new FontListSelectListener1(CollageEditorActivity.this));
                foodView.setOnClickListener(new FontListSelectListener6(CollageEditorActivity.this));
                flowerView.setOnClickListener(new SelectStyleFPrimary(CollageEditorActivity.this));
                handView.setOnClickListener(new SelectStyleGSecondary(CollageEditorActivity.this));
                comicView.setOnClickListener(new SelectStyleHTertiary(CollageEditorActivity.this));
                vectorView.setOnClickListener(new BetaOneOptionListener(CollageEditorActivity.this));
                flagView.setOnClickListener(new GammaOneOptionListener(CollageEditorActivity.this));
                festivalView.setOnClickListener(new DeltaOneOptionListener(CollageEditorActivity.this));


                stickerDialog.show();
            }
        } else if (v.getId() == R.id.imageViewDoneEmoji) {
            stickerLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgclgclick) {
            collageView.isDrawing = false;
            if (styleLayout.getVisibility() == View.VISIBLE) {
                styleLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                stickerTextLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.VISIBLE);
                Animation endTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                styleLayout.startAnimation(endTop);

            }

        } else if (v.getId() == R.id.imgtextureclick) {
            collageView.isDrawing = false;
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
            } else {
                Animation endTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                textureLayout.startAnimation(endTop);

                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                stickerTextLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
            }


        } else if (v.getId() == R.id.ingtexuredone) {
            textureLayout.setVisibility(View.GONE);

        } else if (v.getId() == R.id.imgtextclick) {
            collageView.isDrawing = false;
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                stickerTextLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);


                // The text dialog is also rebuilt on every open; its grid area is sized to half of
                // CollageApp.screenHeight, e.g. 960 px on a 1920 px tall screen.
                textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                textDialog.setContentView(R.layout.c9532);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                RelativeLayout relativeLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
                relativeLayout.getLayoutParams().height = CollageApp.screenHeight / 2;

                keyboardView = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
                fontView = (ImageView) textDialog.findViewById(R.id.imgfont);
                colorView = (ImageView) textDialog.findViewById(R.id.imgcolor);
                textureView = (ImageView) textDialog.findViewById(R.id.imgtexture);
                alignView = (ImageView) textDialog.findViewById(R.id.imgalighment);
                doneView = (ImageView) textDialog.findViewById(R.id.imgtextdones);
                textInputView = (BackAwareEditText) textDialog.findViewById(R.id.customedittext);
                fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
                colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
                freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
                textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);

                textOpacitySeek = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
                // 17 is Gravity.CENTER, which centres the text horizontally and vertically.
                textInputView.setGravity(17);
                textInputView.setOnFocusChangeListener(new ShowKeyboardOnFocusListener(CollageEditorActivity.this));
                textInputView.requestFocus();
                textOpacitySeek.setOnSeekBarChangeListener(new TextBackgroundSeekListener(CollageEditorActivity.this));
                doneView.setOnClickListener(new ApplyTextListener(CollageEditorActivity.this));
                textureView.setOnClickListener(new ShowLayoutsListener(CollageEditorActivity.this));
                alignView.setOnClickListener(new TextAlignClickListener(CollageEditorActivity.this));

                colorView.setOnClickListener(new TextColorClickListener(CollageEditorActivity.this));
                fontView.setOnClickListener(new FontClickListener(CollageEditorActivity.this));
                keyboardView.setOnClickListener(new KeyboardTabListener(CollageEditorActivity.this));
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Forces the soft keyboard up right away while the input takes focus.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } else if (v.getId() == R.id.imgphototextclick) {
            stickerTextLayout.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            // The text bitmap made by CollageActivity comes back under request code 500.
            Intent intent = new Intent(CollageEditorActivity.this, CollageActivity.class);
            startActivityForResult(intent, 500);
        } else if (v.getId() == R.id.dummy8) {
            collageView.isDrawing = true;
            // Undo: the size check guards against an empty stroke list, and the removed stroke is
            // kept on undoPaths so the redo branch can move it back.
            int size = collageView.paths.size();
            if (size > 0) {
                collageView.undoPaths.add((BrushStroke) CollageUtils.removeFromEnd(collageView.paths, -1));
                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy10) {
            collageView.isDrawing = true;
            // Redo does the reverse, moving a stroke from undoPaths back onto paths when one is
            // available.
            int undoSize = collageView.undoPaths.size();
            if (undoSize > 0) {
                collageView.paths.add((BrushStroke) CollageUtils.removeFromEnd(collageView.undoPaths, -1));
                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy12) {
            collageView.isDrawing = false;
            if ((drawLayout.isShown() == true)) {
                drawLayout.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.dummy4) {
            collageView.isDrawing = true;
            if ((strokeSeekBar.isShown() == true)) {
                // INVISIBLE rather than GONE keeps the seek bar's space in the layout, so the
                // panel does not shift when it toggles.
                strokeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                strokeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) {
            collageView.isDrawing = true;
            // Brush mode, so showColorPicker uses the color_1 key and repaints the stroke.
            isTextColorMode = false;
            showColorPicker();
        } else if (v.getId() == R.id.imageViewDone) {
            collageView.isDrawing = false;
            String text = textEdit.getText().toString();
            if (!TextUtils.isEmpty(text)) {

                int Xpos = screenSize.x / 2;
                int Ypos = screenSize.y / 2;
                Resources resources = getResources();
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CollageEditorActivity.this);
                int colorInt = prefs.getInt("color_2", 0xFFF31919);
                // %06X prints the masked negative int as unsigned hex with its alpha, so the
                // default 0xFFF31919 becomes #FFF31919.
                String curColor = String.format("#%06X", 0xFFFFFFFF & colorInt);
                int textSize = (int) (35 * CollageEditorActivity.this.density);
                TextItem txtLabel = new TextItem(text, null, textSize, colorInt, curColor, resources, getBaseContext());
                pendingText = txtLabel;
                collageView.photos.add(txtLabel);
                // applyToLast fits the TextItem just appended; null passes no clipping path.
                collageView.applyToLast(CollageEditorActivity.this, new RectF((Xpos - 2 * textSize), (Ypos - 50), (Xpos + 100), Ypos), null);
                collageView.invalidate();
            } else {
                Toast.makeText(CollageEditorActivity.this, "Please Add Text", Toast.LENGTH_SHORT).show();
            }
            textLayout.setVisibility(View.INVISIBLE);
            Animation endTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end);
            textLayout.startAnimation(endTop);
            stickerTextLayout.setVisibility(View.VISIBLE);


        } else if (v.getId() == R.id.colorText) {
            collageView.isDrawing = false;
            isTextColorMode = true;
            showColorPicker();
        } else if (v.getId() == R.id.imgtextdoning) {
            stickerTextLayout.setVisibility(View.GONE);

        } else if (v.getId() == R.id.imgsaveclick) {

            try {

                // Saving needs photoIndex above the marker count, i.e. one photo load per marker;
                // with four markers photoIndex must reach 5.
                if (photoIndex <= collageView.points.size()) {
                    Toast.makeText(CollageEditorActivity.this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
                } else {
                    // This capture only checks that one can be made; the Yes button captures
                    // again, so the saved image reflects the view at the moment of confirming.
                    Bitmap output = captureCollage();
                    if (output != null) {
                        final Dialog dialog = new Dialog(CollageEditorActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.savingalert);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        Button btnYes = (Button) dialog.findViewById(R.id.imageviewYes);
                        Button btnNo = (Button) dialog.findViewById(R.id.imageviewNo);

                        btnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
                                progressDialog.setTitle("Please Wait");
                                progressDialog.setMessage("Saving Photo In Phone...");
                                progressDialog.setIndeterminate(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                new SaveCollageTask(CollageEditorActivity.this, captureCollage()).execute();
                                dialog.dismiss();
                            }
                        });

                        btnNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    } else {
                        Toast.makeText(CollageEditorActivity.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception radllep) {
            }

        }

    }

    /**
     * Decodes a picked photo on a worker thread, passing the screen size to
     * AdsInitializer.loadBitmap, then on the UI thread clips it into the region numbered
     * selectedIndex and sets that marker's flipped flag.
     */
    public class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... param) {

            // Kept in a field because onPostExecute, which runs after this method, needs the path
            // for the new item.
            selectiondata = param[0];
            return AdsInitializer.loadBitmap(CollageEditorActivity.this, screenSize.x, screenSize.y, true, null, selectiondata);
        }

        private String selectiondata;

        @Override
        public void onPostExecute(Bitmap ourImg) {

            float[][] padding;
            final float[][] layoutCoords = layoutProvider.getCenters(frameIndex);
            final float[][][] regionPts = FrameConstants.getRegions(frameIndex);
            final Path regionPath = new Path();
            boolean filling = true;
            padding = new float[][]{{0, 0}};
            // A zero-size rectangle at the region centre; mapping it also sets scaleX and scaleY,
            // which the path below needs, so these steps must stay in this order.
            RectF initFrame = new RectF((layoutCoords[selectedIndex - 1][0] - padding[0][0]), (layoutCoords[selectedIndex - 1][1] - padding[0][1]), (layoutCoords[selectedIndex - 1][0] + padding[0][0]), (layoutCoords[selectedIndex - 1][1] + padding[0][1]));

            RectF initbounds = scaleRectToImage(screenSize, initFrame);

            // Vertices of the selected region's polygon, in template pixels.
            float[][] points = regionPts[selectedIndex - 1];
            int pi = 0;
            while (pi < points.length) {
                if (filling) {
                    filling = false;
                    regionPath.moveTo((float) (points[pi][0] * scaleX + collageView.imageBounds.left), (float) (points[pi][1] * scaleY + collageView.imageBounds.top));
                } else {
                    regionPath.lineTo((float) (points[pi][0] * scaleX + collageView.imageBounds.left), (float) (points[pi][1] * scaleY + collageView.imageBounds.top));
                }
                ++pi;
            }

            ImageItem stickerItem = new ImageItem(ourImg, getResources());
            stickerItem.isSticker = (false);
            stickerItem.imagePath = selectiondata;
            stickerItem.needsInit = false;
            collageView.photos.add(stickerItem);
            collageView.applyToLast(getBaseContext(), initbounds, regionPath);

            // Sets flipped on the marker for this region, with the index shifted to 0-based.
            collageView.points.get((selectedIndex - 1)).flipped = true;

            // Post-increment: the first load sets count to 1 and leaves photoIndex at 2.
            collageView.count = photoIndex++;

            progressDialog.dismiss();
            collageView.invalidate();

        }
    }


    /**
     * Carries the file path from the effect editor result; its background step returns null, so
     * all placement happens in onPostExecute on the UI thread under a progress dialog.
     */
    public class ApplyFrameTask extends AsyncTask<String, Void, Bitmap> {


        public final String filePath;

        public ApplyFrameTask(String selectionData) {
            this.filePath = selectionData;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... param) {
            return null;
        }


        /**
         * Replaces pendingSticker with the file from the effect editor. LoadImageTask does the
         * same for a newly picked photo.
         */
        @Override
        public void onPostExecute(Bitmap result) {
            ImageItem location = pendingSticker;
            CollageEditorActivity.placeSticker(CollageEditorActivity.this, this.filePath, location.clipPath, location);
            progressDialog.dismiss();
            collageView.invalidate();
        }


    }

    /**
     * Same shape as ApplyFrameTask, for a photo chosen in the picker under request code 105; the
     * path comes from the constructor.
     */
    public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        public final String filePath;

        public LoadImageTask(String selectionData) {
            this.filePath = selectionData;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... param) {
            return null;
        }


        @Override
        public void onPostExecute(Bitmap result) {
            ImageItem location = pendingSticker;
            CollageEditorActivity.placeSticker(CollageEditorActivity.this, this.filePath, location.clipPath, location);
            progressDialog.dismiss();
            collageView.invalidate();}


    }


    /**
     * Writes a mirrored bitmap as PNG into a temp folder built from "/dcim/",
     * StickerConfig.collageTag and "/temp", then hands the file to ShowFlipResultTask; onDestroy
     * deletes a folder with the same ending under external storage.
     */
    public class FlipImageTask extends AsyncTask<String, Void, Bitmap> {


        public final Bitmap bitmap;

        public FlipImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... param) {
            StringBuilder extDir = new StringBuilder();
            CollageUtils.appendPath(extDir, "/dcim/");
            File tempDir = new File(CollageUtils.buildPath(extDir, StickerConfig.collageTag, "/temp"));
            String mainname = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));
            // mkdirs also creates any parent folders that do not exist yet.
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            String bname = String.valueOf(mainname);
            File tempFile = new File(tempDir, CollageUtils.buildPath(new StringBuilder(bname), ".", ".png"));
            try {
                // savedPath is set before the write, so onPostExecute also checks saved before
                // starting ShowFlipResultTask.
                savedPath = tempFile.getAbsolutePath();
                final FileOutputStream stream = new FileOutputStream(tempFile);
                try {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                } finally {
                    // Closing in finally releases the file even when compress or flush throws; the
                    // outer catch then records the failure by setting saved false.
                    stream.close();
                }
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            }

            // The full decoded source image is no longer needed once its mirrored copy is on disk.
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            try {
                if (saved && savedPath != null) {
                    new ShowFlipResultTask(savedPath).execute(savedPath);
                } else {
                    // On failure the progress dialog is closed here; on success ShowFlipResultTask
                    // closes it.
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes a flip after the file is written: replaces pendingSticker with the mirrored file
     * and reports success; its background step does no work.
     */
    public class ShowFlipResultTask extends AsyncTask<String, Void, Bitmap> {

        public final String filePath;

        public ShowFlipResultTask(String path) {
            this.filePath = path;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Bitmap doInBackground(String... param) {
            return null;

        }

        @Override
        public void onPostExecute(Bitmap result) {
            ImageItem location = pendingSticker;
            CollageEditorActivity.placeSticker(CollageEditorActivity.this, this.filePath, location.clipPath, location);
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();

        }
    }

    /**
     * Draws the view as it currently looks into a new ARGB_8888 bitmap of the view's size; before
     * layout that size is 0 and createBitmap throws IllegalArgumentException.
     */
    public final Bitmap captureCollage() {
        Bitmap b = null;
        int itemHeight = collageView.getHeight();
        int itemWidth = collageView.getWidth();
        b = Bitmap.createBitmap(itemWidth, itemHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(b);
        collageView.draw(cv);
        return b;

    }



    public class DismissClickListener implements View.OnClickListener {

        public final Dialog dialog;

        public DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /**
     * Dismisses its dialog, decodes the holder's image from imagePath, mirrors it left to right
     * and starts FlipImageTask. The later placement replaces pendingSticker rather than the
     * holder, so both must refer to the same item for the mirrored copy to land in its place.
     */
    public class FlipClickListener implements View.OnClickListener {

        public final Dialog dialog;
        public final Object stickerHolder;

        public FlipClickListener(Dialog dialog, Object stickerHolder) {
            this.dialog = dialog;
            this.stickerHolder = stickerHolder;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            new Point();
            Point size = CollageEditorActivity.getScreenSize(CollageEditorActivity.this);
            sourceBitmap = AdsInitializer.loadBitmap(CollageEditorActivity.this, size.x, size.y, true, null, ((ImageItem) stickerHolder).imagePath.toString());
            try {
                if (sourceBitmap != null) {
                    Bitmap original = sourceBitmap;
                    // mirror horizontally
                    Matrix flipMatrix = new Matrix();
                    // A horizontal scale of -1 mirrors around the left edge; createBitmap shifts
                    // the transformed result back into positive coordinates, so the whole image is
                    // kept.
                    flipMatrix.preScale(-1.0f, 1.0f);
                    Bitmap flipped = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), flipMatrix, true);
                    new FlipImageTask(flipped).execute(savedPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the photo picker under request code 105; its result replaces pendingSticker through
     * LoadImageTask.
     */
    public class PickPhotoClickListener implements View.OnClickListener {

        public final Dialog dialog;

        public PickPhotoClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            startActivityForResult(new Intent(CollageEditorActivity.this, PhotoSelectionActivity.class), 105);
        }
    }

    /**
     * Sends the holder's image path to PhotoEffectActivity as "inputpath"; the edited file comes
     * back under request code 101 as "savepath".
     */
    public class EditStickerClickListener implements View.OnClickListener {

        public final Dialog dialog;
        public final Object stickerHolder;

        public EditStickerClickListener(Dialog dialog, Object stickerHolder) {
            this.dialog = dialog;
            this.stickerHolder = stickerHolder;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            Intent intent = new Intent(CollageEditorActivity.this, PhotoEffectActivity.class);
            intent.putExtra("inputpath", ((ImageItem) stickerHolder).imagePath);
            startActivityForResult(intent, 101);
        }
    }


    /**
     * Crops the captured collage to its non-zero pixels, saves it and opens the share screen. Its
     * saved field is separate from the activity field of the same name that the flip tasks use.
     */
    public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
        public boolean saved;
        public Context context;
        public int bitmapWidth;
        public int bitmapHeight;
        public Bitmap bitmap;

        public SaveCollageTask(Context context, Bitmap bitmap) {
            this.context = context;
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... param) {

            // A zero-size capture skips the save and leaves saved false, so onPostExecute shows
            // the failure toast.
            if (bitmapWidth != 0 && bitmapHeight != 0) {

                Bitmap bmp2 = bitmap;

                int width = bmp2.getWidth();
                int height = bmp2.getHeight();

                // bounds of the non-transparent pixels
                int minX = width;
                int minY = height;
                int maxX = 0;
                int maxY = 0;

                // Reads every pixel with getPixel, column by column; a 1080 by 1920 capture means
                // about 2.07 million calls on the worker thread.
                for (int i = 0; i < bmp2.getWidth(); i++) {
                    for (int j = 0; j < bmp2.getHeight(); j++) {
                        final int pm = bmp2.getPixel(i, j);
                        // Any non-zero value counts as content, including a fully transparent
                        // pixel that has colour bits set.
                        if (pm != 0) {
                            if (minY > j)
                                minY = j;
                            if (maxY < j)
                                maxY = j;
                            if (minX > i)
                                minX = i;
                            if (maxX < i)
                                maxX = i;
                        }
                    }
                }
                // With no non-zero pixels, maxX - minX + 1 is not positive, e.g. 0 - 800 + 1 = -799.
                // Then the capture is saved uncropped.
                int w = maxX - minX + 1;
                int h = maxY - minY + 1;
                if (w > 0 && h > 0) {
                    // For content spanning x 10 to 709 and y 0 to 1199, the crop is 700 by 1200
                    // starting at (10, 0).
                    bmp2 = Bitmap.createBitmap(bmp2, minX, minY, w, h);
                }

                bitmap = bmp2;

                // The saved file's base name is built from the app_name string and "_", and is
                // kept in CollageApp.basePath.
                CollageApp.basePath = CollageUtils.appendSuffix(new StringBuilder(String.valueOf(context.getString(R.string.app_name))), "_");
                saved = AdsInitializer.saveBitmap(getApplicationContext(), bitmap, CollageApp.basePath);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // On success it shows a toast, sets StickerConfig.mode to 2, opens ShareImageActivity,
            // and shows the interstitial when one is loaded or starts loading one otherwise.
            if (saved) {

                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                StickerConfig.mode = 2;
                Intent shareActivity = new Intent(context, ShareImageActivity.class);
                context.startActivity(shareActivity);
                if (interstitialAd != null
                        && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    requestInterstitialAd();
                }

            } else
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();

            super.onPostExecute(result);
        }
    }

    /**
     * Each selection creates a new Typeface from the asset path given by selection.toString(); a
     * path that does not exist in the assets makes createFromAsset throw.
     */
    @Override
    public void onItemSelected(Object selection) {

        // set the selected font on the text preview
        Typeface font = Typeface.createFromAsset(getAssets(), selection.toString());
        textInputView.setTypeface(font);

    }

    @Override
    public void onSizeChanged(int progress) {
    }

    /**
     * Static helper the interstitial's onAdClosed uses to load the next ad.
     */
    public static void reloadAd(CollageEditorActivity editor) {
        editor.requestInterstitialAd();
    }

    /**
     * Returns a copy of the input bitmap with a dark blurred rim around its opaque parts. The
     * SOLID blur of radius 15 widens the alpha mask outward while keeping its inside solid; the
     * mask is painted black and the input drawn on top, so only the part of the rim outside the
     * input's shapes stays visible. Any rim falling outside the bitmap is clipped.
     */
    public Bitmap makeShadow(Bitmap original) {
        Bitmap sh = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(sh);
        // Clearing makes the new bitmap start fully transparent before anything is drawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint shadowPaint = new Paint();
        shadowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

        int[] offsetXY = new int[2];
        // extractAlpha writes into offsetXY where the widened mask's top-left lies relative to the
        // input, negative when the blur extends past the edges; drawing at that offset lines the
        // mask up.
        Bitmap alpha = original.extractAlpha(shadowPaint, offsetXY);

        Paint alphaPaint = new Paint();
        alphaPaint.setColor(0xFF000000);
        canvas.drawBitmap(alpha, offsetXY[0], offsetXY[1], alphaPaint);
        // The mask is recycled right after use, since only the composed bitmap is returned.
        alpha.recycle();

        canvas.drawBitmap(original, 0, 0, null);


        return sh;
    }

    /**
     * Stretches the drawable textureResId over the size of the view's current image and clears
     * texture pixels wherever that image's pixel is exactly 0, so the texture shows only over the
     * frame's non-zero pixels. The drawable must be a BitmapDrawable or the cast throws.
     */
    public Bitmap buildTexture(int textureResId) {
        final Bitmap frameBitmap = collageView.getImage();
        Rect bounds = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());

        BitmapDrawable territoryImage = (BitmapDrawable) getResources().getDrawable(textureResId);

        Bitmap async = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(async);

        territoryImage.setBounds(bounds);
        territoryImage.draw(canvas);

        // keep the texture only where the frame is not transparent
        int[] frameColors = new int[bounds.width() * bounds.height()];
        int[] texturePixels = new int[bounds.width() * bounds.height()];
        frameBitmap.getPixels(frameColors, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        async.getPixels(texturePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

        int pi = 0;
        while (pi < frameColors.length) {
            // Only the value 0, transparent black, clears a pixel; opaque black reads as
            // 0xFF000000 and keeps the texture.
            if (frameColors[pi] == 0) {
                texturePixels[pi] = 0;
            }
            ++pi;
        }

        async.setPixels(texturePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        return async;
    }

    /**
     * Maps a rectangle from template pixels into view pixels relative to wrt, treating
     * imageBounds.left and top as equal margins on both sides. It recomputes the axis scales with
     * CollageUtils.computeScale from the space between the margins and the image size and stores
     * them in scaleX and scaleY as a side effect. Left and top are then offset by the image's left
     * and top, right and bottom by its right and bottom.
     */
    public RectF scaleRectToImage(Point wrt, RectF rect) {
        RectF resized = new RectF();
        Bitmap ourImage = collageView.getImage();
        float screenWidth = wrt.x;
        float screenHeight = wrt.y;


        int imageHeight = ourImage.getHeight() / 1;
        int imageWidth = ourImage.getWidth() / 1;

        // Twice the left inset is subtracted, e.g. a 1080 px wide reference with imageBounds.left
        // 40 leaves 1000 px; the divisions and multiplications by 1 leave values unchanged.
        float adjustedWidth = screenWidth - 1 * 2 * collageView.imageBounds.left;
        float adjustedHeight = screenHeight - 1 * 2 * collageView.imageBounds.top;


        float dH = CollageUtils.computeScale((int) adjustedHeight, 1, imageHeight, 1);

        float dW = CollageUtils.computeScale((int) adjustedWidth, 1, imageWidth, 1);


        scaleX = dW;
        scaleY = dH;


        resized.set(
                rect.left * scaleX + collageView.imageBounds.left,
                rect.top * scaleY + collageView.imageBounds.top,

                rect.right * scaleX + collageView.imageBounds.right,
                rect.bottom * scaleY + collageView.imageBounds.bottom

        );

        return resized;
    }

    /**
     * Decodes a drawable resource as RGB_565 with dithering; scale false keeps the stored pixel
     * size regardless of screen density, while true lets the platform resize it for the density.
     */
    public final Bitmap decodeBitmap(int resourceId, boolean scale) {
        final BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
        decodeOpts.inDither = true;
        decodeOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scale) {
            decodeOpts.inScaled = true;
        } else {
            decodeOpts.inScaled = false;
        }
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                resourceId, decodeOpts);
        return frameBitmap;
    }

    /**
     * Does nothing while an ad is already loaded. interstitialAd must already exist, which
     * onCreate ensures before the first call.
     */
    public final void requestInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = adBuilder.build();

            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Acts like the back key: closes the topmost open panel or leaves the screen.
     */
    public void onClickBack(View v) {
        hidePanels();
    }

    /**
     * Closes only the first visible panel in a fixed order (text, drawing, texture, sticker,
     * sticker text, style), so each back press closes one. With none visible it falls through to
     * the platform back handling, which finishes the activity. Drawing mode is switched off in
     * every case.
     */
    public final void hidePanels() {
        collageView.isDrawing = false;
        collageView.isDrawing = false;
        if ((textLayout.isShown() == true)) {
            textLayout.setVisibility(View.GONE);
        } else if ((drawLayout.isShown() == true)) {
            drawLayout.setVisibility(View.GONE);
        } else if ((textureLayout.isShown() == true)) {
            textureLayout.setVisibility(View.GONE);
        } else if ((stickerLayout.isShown() == true)) {
            stickerLayout.setVisibility(View.GONE);
        } else if ((stickerTextLayout.isShown() == true)) {
            stickerTextLayout.setVisibility(View.GONE);
        } else if ((styleLayout.isShown() == true)) {
            styleLayout.setVisibility(View.GONE);

        } else {
            super.onBackPressed();

        }
    }

    @Override
    public void onBackPressed() {
        hidePanels();
    }

    /**
     * Static variant that takes any context and the view whose window token identifies the
     * keyboard's window.
     */
    public static void hideKeyboardFor(Context editor, View textView) {
        ((InputMethodManager) editor.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }

    /**
     * Deletes the temp folder that flip results are written to, ignoring any failure, and destroys
     * the banner before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        try {
            AdsInitializer.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/temp");
        } catch (Exception e) {}
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner together with the activity; onResume resumes it.
     */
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
     * Sets up the screen in a fixed order: ads, storage folders, launch extras, the collage view
     * and brush settings, texture thumbnails, screen size, the frame bitmap, text input, marker
     * settings and finally the texture overlay. screenSize and the frame image must be in place
     * before buildTexture or scaleRectToImage runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.c852);
        // Starts the ads SDK; the completion callback is empty, and the banner request below is
        // issued without waiting for it.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        // Get the adView from xml
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        adView.loadAd(adRequest);
        backgroundColor = 0;


        StorageUtils.useCache = true;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reloadAd(CollageEditorActivity.this);
            }
        });
        requestInterstitialAd();
        layoutProvider = new FrameConstants();

        workDir = new File(StorageUtils.effectsDirectory);
        if (!workDir.exists()) {
            workDir.mkdirs();
        }
        File cacheDir = new File(StorageUtils.cacheDirectory);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        styleLayout = (View) findViewById(R.id.includestyle);

        // Without a "frame" extra, frameIndex stays 0 and frameType is not set.
        frameIndex = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("frame")) {
                frameType = extras.getInt("type");
                frameIndex = extras.getInt("frame");
            }
        }


        collageView = (PhotoCollageView) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(CollageEditorActivity.this);
        collageView.setOnButtonClickListener(CollageEditorActivity.this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CollageEditorActivity.this);
        final String key = "color_1";
        int defaultColor = 0xFFF31919;
        // The brush colour is restored from color_1, the same key showColorPicker writes in brush
        // mode.
        defaultColor = prefs.getInt(key, defaultColor);
        collageView.color = defaultColor;
        collageView.strokePaint.setColor(defaultColor);
        collageView.invalidate();
        strokeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        // The bar runs from 0 to 50 and starts at 10.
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
                // Values under 10 are raised to 10, so dragging to 3 gives a 10 px stroke.
                if (progress < 10) progress = 10;
                strokeWidth = progress;
                collageView.strokeWidth = progress;
                collageView.strokePaint.setStrokeWidth(progress);
                collageView.invalidate();
            }
        });


        textureLayout = (View) findViewById(R.id.includetexture);
        stickerLayout = (View) findViewById(R.id.includesticker);
        stickerTextLayout = (LinearLayout) findViewById(R.id.includestickertexttypes);
        textureContainer = (LinearLayout) findViewById(R.id.lintextures);
        if ((textureContainer != null)) {
            textureContainer.removeAllViews();
        }


        LayoutInflater it = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int i;
        for (i = 0; i < CollageApp.textureResIds.length; i++) {
            RelativeLayout zero = (RelativeLayout) it.inflate(R.layout.c9516, null);
            // Each thumbnail's view id is set to its index in CollageApp.textureResIds.
            zero.setId(i);
            zero.setOnClickListener(new TexturePickListener(CollageEditorActivity.this));
            ImageView zeroImage = (ImageView) zero.findViewById(R.id.imageView9);
            zeroImage.setImageResource(CollageApp.textureResIds[i]);
            textureContainer.addView(zero);
        }
        textureLayout.setVisibility(View.GONE);
        drawLayout = (View) findViewById(R.id.meaningless3);


        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        // getSize is tried first; where it does not exist, the older width and height getters fill
        // the point.
        try {
            display.getSize(screenSize);
        } catch (NoSuchMethodError ignore) {
            screenSize.x = display.getWidth();
            screenSize.y = display.getHeight();
        }

        this.screenSize = screenSize;
        addPhotoBitmap = decodeBitmap(R.drawable.addphoto, false);
        // With frameIndex 0 no frame bitmap is decoded here.
        if ((frameIndex != 0)) {
            frameBitmap = decodeBitmap(frameIndex, false);
            collageView.image = frameBitmap;
            collageView.invalidate();


            collageView.invalidate();
        }


        textEdit = (EditText) findViewById(R.id.textEdit);
        textEdit.addTextChangedListener(new SpaceLimitTextWatcher(CollageEditorActivity.this, textEdit));

        textEdit.setOnFocusChangeListener(new EditorFocusListenerAlt(CollageEditorActivity.this));


        pathHistory.clear();


        textLayout = (LinearLayout) findViewById(R.id.incudetext);
        textLayout.setVisibility(View.INVISIBLE);


        PhotoCollageView cv = collageView;
        cv.templateIndex = frameIndex;
        // Markers for each region use the add-photo image, and their positions are mapped relative
        // to screenSize through offset.
        cv.pointBitmap = addPhotoBitmap;
        cv.offset = screenSize;
        // Markers start empty; onTabChanged is where they are built for a layout.
        cv.points.clear();

        density = getResources().getDisplayMetrics().density;

        Random textureRng = new Random();
        // One texture id is drawn at random from CollageApp.textureResIds; if the draw yields
        // text_font_12, texture_final_1 is used instead.
        textureId = CollageApp.textureResIds[textureRng.nextInt(CollageApp.textureResIds.length)];
        if (textureId == R.drawable.text_font_12) {
            textureId = R.drawable.texture_final_1;
        }

        // buildTexture reads the view's image, so this step relies on the view already having one.
        collageView.setImages(makeShadow(buildTexture(textureId)));
        collageView.invalidate();
        LinearLayout container = (LinearLayout) findViewById(R.id.linear_frame);
        // Fills the linear_frame container with layout choices through FrameIds.populate, passing
        // this activity both as context and as listener.
        FrameIds.populate(CollageEditorActivity.this, container, this);

    }
}
