/*
 * Runs the collage editor screen. It decodes a frame drawable into CollageView2, builds one
 * numbered handle per frame point, and fills each frame region with a photo clipped to a path
 * built from ShapeProvider coordinates and the scale that scaleRectToFrame computes. Photos picked
 * in other activities come back through onActivityResult, which starts AsyncTasks; their
 * onPostExecute places the image on the UI thread, and the tasks that replace a photo read the
 * shared selectedItem, selectedPoint and touchPoint fields. Toolbar clicks switch between the
 * draw, sticker, style, texture and text panels, and back closes one open panel per press before
 * leaving. Saving renders the view into a bitmap, crops it in SaveCollageTask, then shows a loaded
 * interstitial or requests a new one.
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

import collage.app.editor.core.main.module.feature.content.component.element.model.ShapeProvider;
import app.text.editor.PatternSwatchBuilder;
import app.text.editor.ShowKeyboardOnFocusAltListener;
import app.text.editor.TextColorSeekListener2;
import app.text.editor.StorageUtils;
import app.text.editor.TextItem;
import app.text.editor.ApplyTextAndCaptureListener;
import app.text.editor.SecondTabClickListener;
import collage.app.editor.core.main.module.feature.content.component.element.model.AlignClickListener;
import app.text.editor.ImageItem;
import collage.app.editor.core.main.module.feature.content.component.element.model.ColorClickListener;
import app.text.editor.FontPanelShowListener;
import app.text.editor.KeyboardToggleListener;
import app.text.editor.StickerItem;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import app.text.editor.StickerCategoryCListener;
import app.text.editor.StickerListener;
import collage.app.editor.core.main.module.feature.content.component.element.model.StickerSnapClickListener;
import app.text.editor.BrushStroke;
import app.text.editor.FontListSelectListener2;
import app.text.editor.FontListSelectListener7;
import app.text.editor.SelectStyleEPrimary;
import app.text.editor.FontListAdapter;
import app.text.editor.SelectStyleFSecondary;
import app.text.editor.AlphaTwoOptionListener;
import app.text.editor.BetaTwoOptionListener;
import app.text.editor.GammaTwoOptionListener;
import app.text.editor.FilterMode;
import app.text.editor.DeltaTwoOptionListener;
import app.text.editor.CollageApp;
import app.text.editor.FilterKClickListener;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.EditorFocusListenerB;
import app.text.editor.StickerRowAdapter;
import app.text.editor.FilterClickListener2;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.TouchGestureHandler.TouchState;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.mixer.CollageActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The activity is its own click listener, CollageView2 tap and button listener, and
 * StickerListener, so the view and the sticker and colour adapters call straight into the
 * callbacks below.
 */
public class CollageEditorActivity2 extends Activity implements View.OnClickListener, CollageView2.TapListener, CollageView2.ButtonClickListener, StickerListener {


    /**
     * Static, so it is shared by every instance of this activity; onCreate points it at
     * StorageUtils.effectsDirectory and creates that folder if it is missing.
     */
    public static File mainDirectory;

    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * Central view whose photo list, pointHandles, image, imageBounds and drawing state are read
     * and changed by nearly every method and task here.
     */
    public CollageView2 collageView;
    public LinearLayout textLayout, textTypesLayout, textColorLayout, textureContainer;
    public View styleLayout, stickerLayout, textureLayout, drawLayout;
    public EditText textInput;
    public Point screenSize;
    public TextItem textItem;
    public float density;
    /**
     * Gives the per-frame centre points, looked up by frameId; ShapeProvider.getPaths supplies the
     * matching region outlines in the same order.
     */
    public ShapeProvider shapes;
    /**
     * Shared by all tasks and by the save dialog: each onPreExecute, and the save dialog's Yes
     * button, replaces it, and whichever onPostExecute finishes dismisses the dialog currently
     * stored here.
     */
    public ProgressDialog progressDialog;


    /**
     * The stroke bar is limited to 10 to 50 by its listener in onCreate; opacitySeekBar exists
     * only after the text dialog has been opened and is reset to 255 by onColorChanged.
     */
    public SeekBar strokeSeekBar, opacitySeekBar;
    public int strokeWidth;
    public int layoutMode = 1;
    /**
     * Chooses the preference key for showColorPicker: true reads and writes "color_2" (text
     * colour), false reads and writes "color_1" and also recolours the drawing stroke.
     */
    public boolean isTextColorMode;
    /**
     * When true, onStickerSelected calls reportUnsavedWork on the view instead of adding the
     * chosen sticker.
     */
    public boolean stickerMode = false;

    /**
     * Read by the load and flip tasks as the item whose region gets replaced, so it must be set,
     * with a clipPath, before one of them runs.
     */
    public ImageItem selectedItem;
    public FontListAdapter pointList;
    public StickerRowAdapter layoutPlaceholder;
    public StickerRowAdapterWithDefaults shapeProvider;
    /**
     * addImageInRegion checks whether this point's x and y fall inside the region path before it
     * replaces an item.
     */
    public TouchState touchPoint;
    /**
     * One-based frame point number: every lookup here subtracts 1, matching the handle numbering
     * that starts at 1 in onTabChanged; a value of 0 would index -1 and throw.
     */
    public int selectedPoint;
    /**
     * Drawable for the texture overlay, picked at random in onCreate and used again by
     * onTabChanged, so a frame change keeps the same texture.
     */
    public int textureResId;
    /**
     * Drawable resource id of the current frame, also the key for the ShapeProvider lookups; 0
     * means no frame was passed in the Intent.
     */
    public int frameId;
    public int type;
    /**
     * Frame decoded at resource pixel size in onCreate and placed on the view as its image.
     */
    public Bitmap frameBitmap;

    /**
     * Switches to the frame drawable tabId and moves the existing photos into the new frame's
     * regions, one photo per region in list order.
     */
    @Override
    public void onTabChanged(int tabId) {
        // Choosing the frame that is already shown returns at once, so nothing is decoded and no
        // photo is moved.
        if (frameId == tabId)
            return;
        frameId = tabId;
        CollageView2 view = this.collageView;
        // RGB_565 uses 2 bytes per pixel and stores no alpha; inScaled false keeps the resource's
        // stored pixel size instead of scaling it for the screen density.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inScaled = false;
        Bitmap scaledFrame = BitmapFactory.decodeResource(getResources(), tabId, options);
        // The chained assignment stores the frame id on the view as layoutId and uses the same
        // value to fetch that frame's points.
        int viewFrameId = view.layoutId = this.frameId;
        float[][] framePoints = view.pointProvider.getPoints(viewFrameId);
        ArrayList<StickerItem> handles = new ArrayList<>();
        // i is incremented inside the body before handle.state is set, so the first handle gets
        // index 1, which matches the selectedPoint - 1 lookups elsewhere.
        for (int i = 0; i < framePoints.length; ) {
            // Each frame point is mapped through the view relative to view.origin, the screen size
            // set in onCreate, and a StickerItem handle is made at the result.
            PointF mapped = view.mapToImagePoint(view.origin, framePoints[i][0], framePoints[i][1]);
            StickerItem handle = new StickerItem(view.frame, mapped.x, mapped.y);
            i++;
            handle.state = i;
            handles.add(handle);
        }
        // The handle list is replaced as a whole; pointsLoaded tells the view the set differs
        // from what it last used.
        view.pointHandles.clear();
        view.pointHandles.addAll(handles);
        view.pointsLoaded = true;
        // The previous frame bitmap is recycled before the new one is assigned, so two full frames
        // are not held in memory at once.
        Bitmap oldFrame = view.image;
        if (oldFrame != null && !oldFrame.isRecycled()) {
            view.image.recycle();
            view.image = null;
            System.gc();
        }
        view.image = scaledFrame;
        view.invalidate();
        // Rebuilds the texture overlay for the new frame with the textureResId picked in onCreate,
        // masked and shadowed the same way as at start.
        this.collageView.setImages(createShadowBitmap(createMaskFromResource(textureResId)));
        float[][] points = shapes.getPoints(frameId);
        float[][][] paths = ShapeProvider.getPaths(frameId);
        // A copy of the photo list is taken before the removal loop so the photos can be re-added
        // afterwards in their original order.
        ArrayList photos = new ArrayList(collageView.getPhoto());
        // Takes every non-sticker ImageItem out of the live list; stickers and other items stay.
        // The i-- keeps the index on the element that moves into the gap: for [A, S, B] with
        // photos A and B, A is removed at 0, i returns to 0, S is kept at 0 and B is removed at 1.
        for (int i = 0; i < collageView.photo.size(); i++) {
            if(collageView.photo.get(i) instanceof ImageItem && !((ImageItem) collageView.photo.get(i)).isSticker){
                collageView.photo.remove(i);
                i--;
            }
        }
        // Counts the photos already placed, so each photo takes the next region; once ptIdx
        // reaches paths.length, the remaining photos are skipped and, having been removed above,
        // are not shown again.
        int ptIdx = 0;
        for (Object photo : photos) {
            if (!(photo instanceof ImageItem)) {
                continue;
            }
            ImageItem image = (ImageItem) photo;
            if (image.isSticker || ptIdx >= paths.length) {
                continue;
            }

            float centerX = points[ptIdx][0];
            float centerY = points[ptIdx][1];
            // scaleRectToFrame must run before the path loop below, because it sets this.scaleX
            // and this.scaleY, which the loop multiplies into every outline point; the rectangle
            // itself has zero size at the region's centre point.
            RectF mappedRect = scaleRectToFrame(screenSize, new RectF(centerX - 0.0F, centerY - 0.0F, centerX + 0.0F, centerY + 0.0F));
            boolean first = true;
            Path regionPath = new Path();
            float[][] pathPoints = paths[ptIdx];

            // The first outline point starts the path and the rest draw lines to it, each scaled
            // and shifted by imageBounds; with scaleX 2 and imageBounds.left 10, an x of 50
            // becomes 110.
            for (int i = 0; i < pathPoints.length; i++) {
                RectF imageBounds = this.collageView.imageBounds;
                if (first) {
                    first = false;
                    regionPath.moveTo((scaleX * pathPoints[i][0]) + imageBounds.left, pathPoints
                            [i][1] * scaleY + imageBounds.top);

                } else {
                    regionPath.lineTo(pathPoints[i][0] * scaleX + imageBounds.left, pathPoints
                            [i][1]
                            * scaleY + imageBounds.top);

                }
            }
            // The photo is re-added as the last item so that applyToLast fits it into the scaled
            // rectangle and clips it to regionPath.
            image.needsInit = false;
            collageView.photo.add(image);
            collageView.applyToLast(getBaseContext(), mappedRect, regionPath);
            // The handle at the same index as the filled region gets its flipped flag set, the
            // same as when LoadPictureTask places a new photo there.
            collageView.pointHandles.get(ptIdx).flipped = true;
            collageView.invalidate();
            ptIdx++;
        }
        this.collageView.invalidate();
    }

    /**
     * Background colour behind the text being edited; set by onColorChanged and its colour picker.
     */
    public int backgroundColor;
    public ArrayList<String> recentItems = new ArrayList<>();
    public Dialog stickerDialog, textDialog;
    public GridView stickerGrid, fontGrid, colorGrid, freeColorGrid;
    public StickerAdapter stickerAdapter;
    public ImageView keyboardButton, fontButton, colorButton, alignButton, textDoneButton, textureButton, stickerEmojiView, stickerSnapView, stickerLoveView, stickerEmoticonView,
            stickerFoodView, stickerFlowerView, stickerHandView, stickerComicView, stickerVectorView, stickerFlagView, stickerFestivalView;
    /**
     * Created only when the text dialog opens in onClick; onItemSelected, onAlignChanged and
     * onColorChanged all use it, so those callbacks need the dialog to have been shown first.
     */
    public BackAwareEditText textEditText;
    /**
     * Written by each scaleRectToFrame call and read by the path builders in onTabChanged and
     * LoadPictureTask, so they hold the values from the most recent call.
     */
    public float scaleX;
    public float scaleY;

    /**
     * Returns the display width and height in pixels from the resource DisplayMetrics;
     * FlipStickerClickListener uses it as the largest size to decode.
     */
    public static Point getScreenSize(CollageEditorActivity2 activity) {
        int ix, iy;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ix = metrics.widthPixels;
        iy = metrics.heightPixels;
        return new Point(ix, iy);
    }

    @Override
    public void onItemSelected(Object fontToken) {
        // The token's toString() is used as an asset path, such as the entries in fontPaths; a
        // path with no matching asset makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontToken.toString());
        textEditText.setTypeface(typeface);
    }

    @Override
    public void onSizeChanged(int color) {
    }

    /**
     * Asset-relative font paths, the kind of string onItemSelected passes to
     * Typeface.createFromAsset.
     */
    public String[] fontPaths = {"fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf",
            "fonts/hellofont7.TTF", "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf", "fonts/hellofont17.ttf", "fonts/hellofont18.otf",
            "fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf",
            "fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
            "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"};

    /**
     * Starts at 1, and LoadPictureTask adds 1 after each new photo; saving needs photoIndex to be
     * greater than the number of handles, so with 3 handles saving is allowed once 3 photos have
     * raised it to 4.
     */
    public int photoIndex = 1;


    /**
     * Decoded from R.drawable.addphoto in onCreate and set as collageView.frame, which
     * onTabChanged passes to each new handle.
     */
    public Bitmap addPhotoBitmap;

    /**
     * Returns a new ARGB_8888 bitmap the size of source: a black blurred copy of source's alpha is
     * drawn first, then source on top, which gives a soft edge around its opaque parts.
     */
    public Bitmap createShadowBitmap(Bitmap source) {
        Bitmap shadow = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap
                .Config.ARGB_8888);
        Canvas canvas = new Canvas(shadow);
        // CLEAR mode sets every pixel to fully transparent, so only the two draws below add
        // colour.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        // A SOLID blur of radius 15 keeps the inside of the shape opaque and fades it outward, so
        // extractAlpha returns a mask larger than the opaque area.
        paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] offsetXY = new int[2];
        // extractAlpha writes into offsetXY where the blurred mask must be drawn so it lines up
        // with source; the blur reaches past the shape, so the offset is usually negative, and
        // whatever falls outside the bitmap is cut off.
        Bitmap alphaBitmap = source.extractAlpha(paint, offsetXY);
        Paint alphaPaint = new Paint();
        alphaPaint.setColor(Color.BLACK);
        canvas.drawBitmap(alphaBitmap, offsetXY[0], offsetXY[1], alphaPaint);
        // The temporary alpha bitmap has already been drawn into shadow, so it can be recycled
        // here.
        alphaBitmap.recycle();
        canvas.drawBitmap(source, 0, 0, null);

        return shadow;
    }

    /**
     * Stretches the drawable resId to the size of the view's image, then clears every pixel of the
     * result where the image pixel is fully transparent, so the texture shows only over the
     * frame's painted parts.
     */
    public Bitmap createMaskFromResource(int resId) {

        Bitmap imageBitmap = collageView.getImage();
        Rect imageRect = new Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
        // The cast needs resId to be a bitmap drawable; any other drawable type throws
        // ClassCastException.
        BitmapDrawable maskDrawable = ((BitmapDrawable) getResources().getDrawable(resId));

        Bitmap maskSource = Bitmap.createBitmap(imageRect.width(), imageRect.height(), Bitmap.Config.ARGB_8888);
        Canvas sourceCanvas = new Canvas(maskSource);
        maskDrawable.setBounds(imageRect);
        maskDrawable.draw(sourceCanvas);

        // Both pixel arrays hold width × height ints; a 1080 × 1080 frame needs 1,166,400 entries,
        // about 4.7 MB for each array.
        int[] imagePixels = new int[imageRect.width() * imageRect.height()];
        int[] maskPixels = new int[imageRect.width() * imageRect.height()];

        imageBitmap.getPixels(imagePixels, 0, imageRect.width(), 0, 0, imageRect.width(), imageRect.height());
        maskSource.getPixels(maskPixels, 0, imageRect.width(), 0, 0, imageRect.width(), imageRect.height());

        // keep the texture only where the frame image is not transparent
        for (int i = 0; i < imagePixels.length; i++) {
            // Only the exact value Color.TRANSPARENT, 0 in every channel, is cleared; a pixel with
            // zero alpha but non-zero colour keeps its texture pixel.
            if (imagePixels[i] == Color.TRANSPARENT) {
                maskPixels[i] = Color.TRANSPARENT;
            }

        }

        // The edited pixels are written back into the same bitmap that is returned, so no further
        // copy is made.
        maskSource.setPixels(maskPixels, 0, imageRect.width(), 0, 0, imageRect.width(), imageRect.height());
        return maskSource;
    }

    /**
     * Builds and passes a new request only when interstitialAd.isLoaded() returns false.
     */
    public final void requestInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Static entry point used by the listener set up in onCreate so that a new request follows its
     * onAdClosed() callback.
     */
    public static void reloadInterstitialAd(CollageEditorActivity2 activity) {
        activity.requestInterstitialAd();
    }

    /**
     * Applies a colour chosen in the text dialog to the text; a value equal to the parsed
     * "#123123" opens an AmbilWarnaDialog starting at red, and only pressing OK changes the text
     * colour.
     */
    @Override
    public void onAlignChanged(final int color) {
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(this, Color.RED,
                    true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int newColor) {
                    CollageEditorActivity2.this.textEditText.setTextColor(newColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } else {
            textEditText.setTextColor(color);
        }
    }

    /**
     * Sets the background colour of the text being edited; a value equal to the parsed "#f2f1f0"
     * opens a picker instead, and one equal to "#123123" becomes 0, which is fully transparent.
     */
    @Override
    public void onColorChanged(int color) {
        if (Color.parseColor("#f2f1f0") == color) {

            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int newColor) {
                    CollageEditorActivity2 activity = CollageEditorActivity2.this;
                    activity.backgroundColor = newColor;
                    activity.textEditText.setBackgroundColor(newColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = 0;
            }
            this.backgroundColor = color;
            textEditText.setBackgroundColor(color);
        }
        // Runs in every branch and right away: the picker dialog does not block, so the opacity
        // bar is reset to 255 before the user presses OK.
        opacitySeekBar.setProgress(255);
    }

    /**
     * A chosen sticker is decoded at the resource's default scaling and added as the last item in
     * the photo list, unlocked and marked as a sticker, so onTabChanged's frame switch leaves it
     * in place.
     */
    @Override
    public void onStickerSelected(int resId) {
        if (stickerMode) {
            collageView.reportUnsavedWork();
        } else {
            ImageItem imageItem = new ImageItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
            collageView.photo.add(imageItem);
            imageItem.locked = false;
            imageItem.isSticker = true;
            collageView.getImage().getWidth();
            collageView.getImage().getHeight();
            collageView.refreshLast(this, true);
            // stickerDialog is created in onClick for the sticker button, so this branch expects
            // that dialog to exist.
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        collageView.invalidate();
    }

    /**
     * Maps a rectangle from frame-image coordinates to view coordinates and caches the scale used.
     * The space available is the screen size minus twice the image's left and top offsets;
     * CollageUtils.computeScale turns that space and the image size into one factor per axis.
     */
    public RectF scaleRectToFrame(Point screenSize, RectF r) {
        RectF scaled = new RectF();

        Bitmap image = collageView.getImage();
        int sw = screenSize.x;
        int sh = screenSize.y;
        int h = image.getHeight() / 1;
        int w = image.getWidth() / 1;
        final RectF bounds = collageView.imageBounds;
        float top = bounds.top;
        float left = bounds.left;

        // The compound assignment turns the float result back into an int, dropping any fraction:
        // with a height of 1920 and top 200.5, sh becomes 1519.
        sh -= top * 2;
        sw -= left * 2;

        float scaleY = CollageUtils.computeScale(sh, 1, h, 1);
        float scaleX = CollageUtils.computeScale(sw, 1, w, 1);

        // Caching these is a side effect callers rely on, as the region path builders read scaleX
        // and scaleY right after calling this method.
        this.scaleX = scaleX;
        this.scaleY = scaleY;

        // Left and top are offset by the bounds' left and top, while right and bottom are offset
        // by bounds.right and bounds.bottom.
        scaled.set(r.left * scaleX + left, r.top * scaleY + top,
                r.right * scaleX + bounds.right, r.bottom * scaleY + bounds.bottom);

        return scaled;
    }

    /**
     * Decodes a drawable as RGB_565; isUnlocked true lets the decoder scale it for the screen
     * density, false keeps the stored pixel size.
     */
    public final Bitmap loadBitmap(final int resId, boolean isUnlocked) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (isUnlocked) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c8522);
        // Starts the ads SDK through AdsInitializer; the completion callback does nothing, and the
        // banner request below does not wait for it.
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
        // The close listener requests the next interstitial each time one is dismissed, and the
        // request at the end of this block loads the first one.
        interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                CollageEditorActivity2.reloadInterstitialAd(CollageEditorActivity2.this);
            }
        });
        requestInterstitialAd();
        shapes = new ShapeProvider();
        // The effects and cache folders are created on first run if they are not already there.
        mainDirectory = new File(StorageUtils.effectsDirectory);
        if (!mainDirectory.exists()) {
            mainDirectory.mkdirs();
        }
        File cacheDirectory = new File(StorageUtils.cacheDirectory);
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        styleLayout = (View) findViewById(R.id.includestyle);
        this.frameId = 0;

        // type and frame are read only when the Intent carries a "frame" key; otherwise frameId
        // stays 0 and no frame bitmap is loaded below.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("frame")) {
                type = extras.getInt("type");
                this.frameId = extras.getInt("frame");
            }
        }


        collageView = (CollageView2) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);

        // The stroke colour comes from the "color_1" preference, the same key showColorPicker
        // writes in draw mode, so the last picked colour survives a restart.
        int drawColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);

        collageView.drawC = drawColor;
        collageView.strokePaintC.setColor(drawColor);
        collageView.invalidate();
        // Starts the stroke bar at 10 of 50; the listener raises anything below 10 to 10, so
        // dragging to 4 still sets a width of 10 on both the view and its stroke paint.
        strokeSeekBar = ((SeekBar) findViewById(R.id.dummy2));
        strokeSeekBar.setMax(50);
        strokeSeekBar.setProgress(10);
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 10) {
                    progress = 10;
                }
                strokeWidth = progress;
                collageView.strokeWidthC = progress;
                collageView.strokePaintC.setStrokeWidth(progress);
                collageView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        this.textureLayout = ((View) findViewById(R.id.includetexture));
        this.stickerLayout = ((View) findViewById(R.id.includesticker));
        this.textTypesLayout = ((LinearLayout) findViewById(R.id.includestickertexttypes));
        this.textureContainer = ((LinearLayout) findViewById(R.id.lintextures));
        // Clears the texture strip before filling it, so it holds exactly one thumbnail per
        // CollageApp.textureResIds entry.
        if (this.textureContainer != null) {
            this.textureContainer.removeAllViews();
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        for (int count = 0; count < CollageApp.textureResIds.length; count++) {
            RelativeLayout frame = (RelativeLayout) layoutInflater.inflate(R.layout.c9516, null);
            // Each thumbnail's view id is set to its index in CollageApp.textureResIds, and each
            // one gets its own FilterClickListener2.
            frame.setId(count);
            frame.setOnClickListener(new FilterClickListener2(this));
            ((ImageView) frame.findViewById(R.id.imageView9)).setImageResource(CollageApp.textureResIds[count]);
            this.textureContainer.addView(frame);
        }
        this.textureLayout.setVisibility(View.GONE);
        drawLayout = (View) findViewById(R.id.meaningless3);
        // Display.getSize was added in a later platform version; where it is missing, the
        // NoSuchMethodError is caught and the older getWidth and getHeight are used.
        Display display = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError noSuchMethodError) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        this.screenSize = point;
        this.addPhotoBitmap = loadBitmap(R.drawable.addphoto, false);

        // A frame bitmap is decoded only when the Intent supplied a frame id.
        if (this.frameId != 0) {
            this.frameBitmap = loadBitmap(this.frameId, false);
            this.collageView.image = this.frameBitmap;
            this.collageView.invalidate();
            this.collageView.invalidate();
        }
        this.textInput = ((EditText) findViewById(R.id.textEdit));
        this.textInput.addTextChangedListener(new SpaceLimitTextWatcher(this, this.textInput));
        this.textInput.setOnFocusChangeListener(new EditorFocusListenerB(this));
        this.recentItems.clear();
        this.textLayout = ((LinearLayout) findViewById(R.id.incudetext));
        this.textLayout.setVisibility(View.INVISIBLE);
        // The view starts with the frame id, the add-photo bitmap used by handles, the screen size
        // as its origin and an empty handle list; onTabChanged later fills the handles.
        this.collageView.layoutId = this.frameId;
        this.collageView.frame = this.addPhotoBitmap;
        this.collageView.origin = this.screenSize;
        this.collageView.pointHandles.clear();
        this.density = getResources().getDisplayMetrics().density;
        // Picks a random texture for the overlay; one resource, text_font_12, is swapped for
        // texture_final_1.
        this.textureResId = CollageApp.textureResIds[new Random().nextInt(CollageApp.textureResIds.length)];

        if(textureResId == R.drawable.text_font_12){
            textureResId = R.drawable.texture_final_1;
        }

        // Builds the first overlay: the texture masked to the view's image, then given a blurred
        // black edge by createShadowBitmap.
        this.collageView.setImages(createShadowBitmap(createMaskFromResource(textureResId)));

        this.collageView.invalidate();
        PatternSwatchBuilder.populate(this, (LinearLayout) findViewById(R.id.linear_frame), this);
    }

    /**
     * Turns drawing off on every call, then hides only the first visible panel in a fixed order:
     * text, draw, texture, sticker, text types, style. With the text and style panels both open,
     * the first back press hides text, the second hides style and the third leaves the activity.
     */
    public final void hideOpenPanels() {
        this.collageView.drawing = false;
        this.collageView.drawing = false;
        if (this.textLayout.isShown()) {
            this.textLayout.setVisibility(View.GONE);
            return;
        }
        if (this.drawLayout.isShown()) {
            this.drawLayout.setVisibility(View.GONE);
            return;
        }
        if (this.textureLayout.isShown()) {
            this.textureLayout.setVisibility(View.GONE);
            return;
        }
        if (this.stickerLayout.isShown()) {
            this.stickerLayout.setVisibility(View.GONE);
            return;
        }
        if (this.textTypesLayout.isShown()) {
            this.textTypesLayout.setVisibility(View.GONE);
            return;
        }
        if (this.styleLayout.isShown()) {
            this.styleLayout.setVisibility(View.GONE);
            return;
        }
        // Reached only when no panel was visible, so back leaves the activity through the normal
        // handling.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        hideOpenPanels();
    }

    public void onClickBack(View view) {
        hideOpenPanels();
    }

    /**
     * Hides the soft keyboard using the given view's window token.
     */
    public static void hideKeyboardFromView(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Same as hideKeyboardFromView, but always uses textInput's window token.
     */
    public static void hideKeyboard(CollageEditorActivity2 activity) {
        ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        // Removes the temporary folder under external storage at "/dcim/" + collageTag + "/temp";
        // any exception is caught and ignored so destruction goes on.
        try {
            AdsInitializer.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/temp");
        } catch (Exception exception) {
        }
        // The banner is destroyed, paused and resumed together with the activity's lifecycle
        // callbacks.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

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
     * Click handler that only closes the dialog it was built with.
     */
    public class DismissDialogListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissDialogListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /**
     * Opens PhotoEffectActivity for the item's file with request 101; the result comes back through
     * "savepath" into LoadFileTask. The item must be an ImageItem.
     */
    public class EditStickerClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object item;

        public EditStickerClickListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            Intent editIntent = new Intent(CollageEditorActivity2.this,
                    PhotoEffectActivity.class);

            editIntent.putExtra(
                    "inputpath",
                    ((ImageItem) item).imagePath);
            CollageEditorActivity2.this
                    .startActivityForResult(
                            editIntent,
                            101);
        }
    }

    /**
     * Finishes a flip: onPostExecute puts the flipped file saved by FlipPhotoTask into
     * selectedItem's region, then dismisses the progress dialog FlipPhotoTask opened.
     */
    public class FlipResultTask extends AsyncTask {
        public final String filePath;


        @Override
        public void onPreExecute() {

        }


        /**
         * The background step returns null, so onPostExecute gets null and all placement is done
         * on the UI thread.
         */
        @Override
        public Object doInBackground(Object[] arrayOfObject) {
            String[] arrayOfString = (String[]) arrayOfObject;
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // selectedItem is read when the task finishes, not when it started, so it must still
            // point at the flipped photo and have a clipPath.
            ImageItem itemId= selectedItem;
            addImageInRegion(CollageEditorActivity2.this, filePath, itemId.clipPath, itemId);
            Bitmap localBitmap = (Bitmap) result;
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity2.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();
        }

        public FlipResultTask(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * Saves an already mirrored bitmap as a PNG in a temporary folder, records its path in
     * savedPath, and on success starts FlipResultTask to put it back into the collage.
     */
    public class FlipPhotoTask extends AsyncTask {

        public final Bitmap bmp;

        public FlipPhotoTask(Bitmap bmp) {
            this.bmp = bmp;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity2.this,
                    R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        public Object doInBackground(Object[] arrayOfObject) {
            String[] localStringArray = (String[]) arrayOfObject;
            // The folder path is built from "/dcim/", StickerConfig.collageTag and "/temp", and
            // the file name from a unique "temp_" stem with a ".png" ending.
            StringBuilder dirBuilder = new StringBuilder();
            CollageUtils.appendPath(dirBuilder, "/dcim/");
            File file = new File(CollageUtils.buildPath(dirBuilder, StickerConfig.collageTag, "/temp"));
            String str = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));


            // The temporary folder is created on first use.
            if (!file.exists()) {
                file.mkdirs();
            }
            StringBuilder nameBuilder = new StringBuilder(String.valueOf(str));
            str =  CollageUtils.buildPath(nameBuilder, ".", ".png");
            file = new File(file, str);
            try {
                // savedPath is set before writing, so it holds the path even if the write fails;
                // the saved flag is what tells success from failure.
                savedPath = file.getAbsolutePath();
                FileOutputStream  outputStream = new FileOutputStream(file);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                try {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bmp.compress(format, 100, outputStream);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
                saved = true;
            } catch (Exception exception) {
                exception.printStackTrace();
                saved = false;
            }
            // The unflipped source decoded by FlipStickerClickListener is recycled here, after the
            // mirrored copy has been written.
            if (screenBitmap != null) {
                screenBitmap.recycle();
                screenBitmap = null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            Bitmap localBitmap = (Bitmap) result;
            try {
                // On success the progress dialog stays open until FlipResultTask dismisses it; on
                // failure it is dismissed here.
                if (saved && CollageEditorActivity2.this.savedPath != null) {
                    new FlipResultTask(savedPath).execute(new String[]{savedPath});
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }


    /**
     * Opens PhotoSelectionActivity with request 105; the chosen path comes back through
     * onActivityResult to LoadImageTask.
     */
    public class PickPhotoClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public PickPhotoClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            CollageEditorActivity2.this.startActivityForResult(new Intent(CollageEditorActivity2.this,
                    PhotoSelectionActivity.class), 105);
        }
    }

    /**
     * Replaces selectedItem's region with the file returned by PhotoEffectActivity (request 101).
     */
    public class LoadFileTask extends AsyncTask {
        public final String filePath;

        public LoadFileTask(String filePath) {
            this.filePath = filePath;
        }


        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {

            progressDialog = new ProgressDialog(CollageEditorActivity2.this,
                    R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }


        /**
         * Returns null without work; the region replacement runs in onPostExecute on the UI
         * thread.
         */
        @Override
        public Object doInBackground(Object[] arrayOfObject) {
            String[] arrayOfString = (String[]) arrayOfObject;
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // selectedItem is read when the task finishes, so a selection change while the dialog
            // is showing changes which item is replaced.
            ImageItem itemId= selectedItem;
            addImageInRegion(CollageEditorActivity2.this, filePath, itemId.clipPath, itemId);
            Bitmap localBitmap = (Bitmap) result;
            progressDialog.dismiss();
            collageView.invalidate();
        }
    }

    /**
     * Handles request 105 from PhotoSelectionActivity: the returned file replaces selectedItem in
     * its region, the same way LoadFileTask does for request 101.
     */
    public class LoadImageTask extends AsyncTask {
        public final String filePath;

        public LoadImageTask(String filePath) {
            this.filePath = filePath;
        }


        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {

            progressDialog = new ProgressDialog(CollageEditorActivity2.this,
                    R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }


        @Override
        public Object doInBackground(Object[] arrayOfObject) {
            String[] arrayOfString = (String[]) arrayOfObject;
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // Like the other replacement tasks, this uses selectedItem and its clipPath as they
            // are when the task completes.
            ImageItem itemId= selectedItem;
            addImageInRegion(CollageEditorActivity2.this, filePath, itemId.clipPath, itemId);
            Bitmap localBitmap = (Bitmap) result;
            progressDialog.dismiss();
            collageView.invalidate();
        }
    }

    /**
     * Handles request 100: decodes the chosen file off the UI thread, then adds it as a new photo
     * in the region for selectedPoint without removing any item.
     */
    public class LoadPictureTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] arrayOfObject) {
            String[] arrayOfString = (String[]) arrayOfObject;
            String str = arrayOfString[0];
            Point point = CollageEditorActivity2.this.screenSize;
            // Returns the path and the bitmap decoded no larger than the screen size as a
            // two-element array, which onPostExecute takes apart in the same order.
            return new Object[]{str, AdsInitializer.loadBitmap(CollageEditorActivity2.this, point.x, point.y, true, null, str)};
        }

        @Override
        public void onPostExecute(Object result) {
            Object[] loaded = (Object[]) result;
            String str = (String) loaded[0];
            // The frame's points and outlines are looked up again with the current frameId, so a
            // frame change while loading uses the new frame's regions.
            float[][] points = CollageEditorActivity2.this.shapes.getPoints(CollageEditorActivity2.this.frameId);

            float[][][] paths = ShapeProvider.getPaths(CollageEditorActivity2.this.frameId);

            boolean first = true;
            Path regionPath = new Path();
            // With selectedPoint 2, the centre comes from points[1], the outline from paths[1],
            // and handle 1 is marked below.
            float centerX = points[CollageEditorActivity2.this.selectedPoint - 1][0];
            float centerY = points[CollageEditorActivity2.this.selectedPoint - 1][1];
            RectF dstRect = new RectF(centerX - 0 / 2.0f, centerY - 0 / 2.0f, centerX + 0 / 2.0f, centerY + 0 / 2.0f);


            Bitmap b = (Bitmap) loaded[1];
            // Called before the outline loop so that scaleX and scaleY match the current image
            // bounds.
            RectF scaledDstRect = CollageEditorActivity2.this.scaleRectToFrame(CollageEditorActivity2.this.screenSize, dstRect);

            // Builds the clip outline the same way as onTabChanged: the first point starts the
            // path, the rest add lines, each scaled and offset by imageBounds.
            for (int i = 0; i < paths[CollageEditorActivity2.this.selectedPoint - 1].length; i++) {
                if (first) {
                    first = false;
                    regionPath.moveTo(CollageEditorActivity2.this.scaleX * paths[CollageEditorActivity2.this.selectedPoint - 1][i][0] +
                            CollageEditorActivity2.this.collageView.imageBounds.left,
                            paths[CollageEditorActivity2.this.selectedPoint - 1][i][1] *
                                    CollageEditorActivity2.this.scaleY +
                                    CollageEditorActivity2.this.collageView.imageBounds.top);
                } else {
                    regionPath.lineTo(paths[CollageEditorActivity2.this.selectedPoint - 1][i][0] *
                            CollageEditorActivity2.this.scaleX + CollageEditorActivity2.this.collageView.imageBounds.left,
                            paths[CollageEditorActivity2.this.selectedPoint - 1][i][1] *
                            CollageEditorActivity2.this.scaleY + CollageEditorActivity2.this.collageView.imageBounds.top);

                }
            }
            // The new photo is added last so that applyToLast fits it into the scaled rectangle
            // and clips it to regionPath.
            ImageItem imageItem = new ImageItem(b, CollageEditorActivity2.this.getResources());
            imageItem.isSticker = false;
            imageItem.imagePath = str;
            imageItem.needsInit = false;
            CollageEditorActivity2.this.collageView.photo.add(imageItem);
            CollageEditorActivity2.this.collageView.applyToLast(CollageEditorActivity2.this.getBaseContext(), scaledDstRect, regionPath);
            CollageEditorActivity2.this.collageView.pointHandles.get(CollageEditorActivity2.this.selectedPoint -
                    1).flipped = true;
            // Post-increment: count gets the old value (1 on the first photo) and photoIndex
            // moves on to 2.
            CollageEditorActivity2.this.collageView.count = CollageEditorActivity2.this.photoIndex++;

            // Dismisses the dialog this task's onPreExecute created, unless another task has
            // replaced progressDialog in the meantime.
            CollageEditorActivity2.this.progressDialog.dismiss();
            CollageEditorActivity2.this.collageView.invalidate();

        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {


            progressDialog = new ProgressDialog(CollageEditorActivity2.this,
                    R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();


        }

    }

    /**
     * Crops the capture to its non-transparent pixels and saves it with a name built from the app
     * name, then opens ShareImageActivity. The progress dialog is created by the Yes button
     * before this task runs.
     */
    public class SaveCollageTask extends AsyncTask<Void, Void, Void> {


        /**
         * The size is recorded here from the capture passed in; doInBackground skips all work when
         * either side is 0, which leaves saved false and shows "Saving Failed".
         */
        public SaveCollageTask(Context context, Bitmap bitmap) {
            this.context = context;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {


            if ((width != 0) && (height != 0)) {

                // crop the capture to the bounds of its non-transparent pixels
                Bitmap localBitmap = bitmap;
                // i is 0, so a pixel counts as content whenever its ARGB value is not 0: opaque
                // black, 0xFF000000, is content, while fully transparent black is not.
                int i = 0;
                int k = localBitmap.getWidth();
                int kk = localBitmap.getHeight();
                int l = 0;
                int m = 0;
                int i1;
                // Scans column by column and widens the box to each content pixel: k and m track
                // the smallest and largest x, kk and l the smallest and largest y. With content
                // only at (3,5) and (7,9), the crop starts at (3,5) and is 5 by 5.
                for (int i2 = 0; ; i2++) {
                    i1 = localBitmap.getWidth();
                    if (i2 >= i1) {
                        break;
                    }
                    for (int i3 = 0; ; i3++) {
                        int i4 = localBitmap.getHeight();
                        if (i3 >= i4) {
                            break;
                        }
                        if (localBitmap.getPixel(i2, i3) != i) {
                            if (kk > i3) {
                                kk = i3;
                            }
                            if (l < i3) {
                                l = i3;
                            }
                            if (k > i2) {
                                k = i2;
                            }
                            if (m < i2) {
                                m = i2;
                            }
                        }
                    }
                }
                // The +1 counts both edge pixels: a single content pixel at (0,0) gives k = m = 0
                // and a width of 1.
                int i5 = m - k + 1;
                int i6 = l - kk + 1;
                Bitmap localBitmap1;
                // If no pixel is found, k stays at the width and m at 0, so the size is not
                // positive and the full capture is saved.
                if ((i5 > 0) && (i6 > 0)) {
                    localBitmap1 = Bitmap.createBitmap(localBitmap, k, kk, i5, i6);
                } else {
                    localBitmap1 = localBitmap;
                }
                bitmap = localBitmap1;
                // The file name prefix is built from the app_name string and stored in the static
                // CollageApp.basePath before saving.
                String str1 = String.valueOf(context.getString(R.string.app_name));
                CollageApp.basePath = CollageUtils.appendSuffix(new StringBuilder(str1), "_");
                // saveBitmap's return value becomes saved, which onPostExecute uses to choose
                // between the share screen and the failure toast.
                saved = AdsInitializer.saveBitmap(
                        getApplicationContext(), bitmap, CollageApp.basePath);

            }

            return null;

        }


        @Override
        public void onPostExecute(Void aVoid) {
            // The dialog is checked for null because this reads the shared field, not a dialog the
            // task created itself.
            ProgressDialog dialog = CollageEditorActivity2.this.progressDialog;
            if (dialog != null)
                dialog.dismiss();

            if (saved) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                // The static StickerConfig.mode is set to 2 before the share screen is started.
                StickerConfig.mode = 2;
                Intent intent = new Intent(context,
                        ShareImageActivity.class);
                context.startActivity(intent);
                // The interstitial is shown only if interstitialAd.isLoaded() is true; otherwise a new
                // request is made.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    requestInterstitialAd();
                }
            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(aVoid);
        }

        public boolean saved;
        public Context context;
        public int width;
        public int height;
        public Bitmap bitmap;

    }

    /**
     * Opens a picker that starts at the stored colour for the current mode; OK in text mode only
     * stores "color_2", which the text Done button reads when it creates a TextItem, while in draw
     * mode it stores "color_1" and recolours the stroke right away.
     */
    public void showColorPicker() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int storedColor = preferences.getInt(this.isTextColorMode ? "color_2" : "color_1", -845543);
        new AmbilWarnaDialog(this, storedColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int newColor) {
                if (CollageEditorActivity2.this.isTextColorMode) {
                    CollageUtils.putInt(preferences, "color_2", newColor);
                    return;
                }
                CollageUtils.putInt(preferences, "color_1", newColor);
                CollageView2 view = CollageEditorActivity2.this.collageView;
                view.drawC = newColor;
                view.strokePaintC.setColor(newColor);
                view.invalidate();
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
        }).show();
    }

    /**
     * Renders the view at its current size into a new ARGB_8888 bitmap; before layout the size is
     * 0 and Bitmap.createBitmap throws IllegalArgumentException.
     */
    public final Bitmap captureCollage() {
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(bitmap));
        return bitmap;
    }


    /**
     * Static because the tasks call it. It decodes filePath to at most screen size and
     * swaps it for item in item's region, but only when the last touch point lies inside
     * regionPath. The new image keeps item's transform, or one copied from item's centre, scale
     * and rotation.
     */
    public static void addImageInRegion(CollageEditorActivity2 activity, String filePath, Path regionPath, Object item) {

        // selectedPoint - 1 must be a valid index into the current frame's points, so a frame with
        // 4 points accepts selectedPoint values 1 to 4.
        float[][] arrayOfFloat = activity.shapes.getPoints(activity.frameId);
        float centerPointX = arrayOfFloat[activity.selectedPoint - 1][0];
        boolean updateAngle = true;
        float centerPointY = arrayOfFloat[activity.selectedPoint - 1][1];

        RectF dstRect = new RectF(centerPointX - 0 / 2.0f,
                centerPointY - 0 / 2.0f,
                centerPointX + 0 / 2.0f,
                centerPointY + 0 / 2.0f);

        Point point = activity.screenSize;
        Bitmap b = AdsInitializer.loadBitmap(activity, point.x, point.y, true, null, filePath);
        // Besides mapping the zero-size rectangle at the region's centre, this call refreshes
        // scaleX and scaleY.
        RectF scaledBounds = activity.scaleRectToFrame(activity.screenSize, dstRect);

        // The Region is built from the path, clipped to the path's bounds rounded down to ints, so
        // the containment test uses whole pixels.
        Region selection = new Region();
        RectF pathBounds = CollageUtils.computeBounds(regionPath, true);
        selection.setPath(regionPath, new Region((int) pathBounds.left, (int) pathBounds.top,
                (int) pathBounds.right, (int) pathBounds.bottom));
        // The test does not depend on i: it either passes on the first pass, replaces the item and
        // breaks, or no replacement happens.
        for (int i = 0; i < arrayOfFloat.length; i++) {
            TouchState touchPoint = activity.touchPoint;
            if (selection.contains((int) touchPoint.x, (int) touchPoint.y))


            {
                // The cast on the next line needs item to be an ImageItem.
                ImageItem imageItem1 = new ImageItem(b, activity.getResources());
                ImageItem previous = (ImageItem) item;
                ImageItem.TransformCallback transform = previous.transform;
                // A transform is built only when the previous item has none; it copies the old
                // item's centre, average scale, separate x and y scales and rotation, so the new
                // photo keeps the old photo's placement.
                if (null == transform) {

                    CollageView2 collageView = activity.collageView;
                    transform = new ImageItem.TransformCallback();
                    float centerX, centerY, scale, width, height, rotation;
                    boolean updateScale, updateScaleXY;


                    if (item instanceof TextItem) {
                        TextItem textItem = (TextItem) item;
                        centerX = textItem.centerX;
                        centerY = textItem.centerY;
                        // Bit 2 of touchMode switches between uniform scale and separate x and y
                        // scales, and bit 1 clear turns off the angle update: with scaleX 1.2 and
                        // scaleY 0.8, the uniform scale is 1.0.
                        updateScale = (collageView.touchMode & 2) == 0;
                        scale = (textItem.scaleX + textItem.scaleY) / 2f;
                        updateScaleXY = (collageView.touchMode & 2) != 0;
                        width = textItem.scaleX;
                        height = textItem.scaleY;
                        if ((collageView.touchMode & 1) == 0) {
                            updateAngle = false;
                        }
                        rotation = textItem.rotation;
                    } else if (item instanceof ImageItem) {

                        // Also makes the old item the view's selectedItem, a change that stays
                        // after this method returns.
                        collageView.selectedItem = previous;
                        centerX = previous.centerX;

                        centerY = previous.centerY;
                        updateScale = (collageView.touchMode & 2) == 0;
                        scale = (collageView.selectedItem.scaleX + collageView.selectedItem.scaleY) / 2f;
                        updateScaleXY = (collageView.touchMode & 2) != 0;
                        width = collageView.selectedItem.scaleX;
                        height = collageView.selectedItem.scaleY;
                        if ((collageView.touchMode & 1) == 0) {
                            updateAngle = false;
                        }
                        rotation = collageView.selectedItem.rotation;
                    } else {

                        collageView.selectedItem = previous;
                        centerX = previous.centerX;
                        centerY = previous.centerY;
                        updateScale = (collageView.touchMode & 2) == 0;
                        scale = (collageView.selectedItem.scaleX + collageView.selectedItem.scaleY) / 2f;
                        updateScaleXY = (collageView.touchMode & 2) != 0;
                        width = collageView.selectedItem.scaleX;
                        height = collageView.selectedItem.scaleY;
                        if ((collageView.touchMode & 1) == 0) {
                            updateAngle = false;
                        }
                        rotation = collageView.selectedItem.rotation;
                    }
                    transform.set(centerX, centerY, updateScale, scale, updateScaleXY, width, height, updateAngle, rotation);


                }
                // The old item is removed first and the new one added last, so applyToLast fits
                // the new photo, not the one it replaces.
                activity.collageView.getPhoto().remove(item);
                imageItem1.imagePath = filePath;

                imageItem1.isSticker = false;
                imageItem1.needsInit = false;

                activity.collageView.photo.add(imageItem1);
                activity.collageView.applyToLast(activity.getBaseContext(), scaledBounds, regionPath);
                // The transform is applied after applyToLast, so the copied position, scale and
                // rotation take the place of the fitted layout.
                imageItem1.applyTransform(transform);
                break;

            }

        }

    }

    /**
     * Handles every toolbar and panel button by view id; branches that return early skip the
     * showColorPicker call at the end, which only the two colour buttons reach.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View view) {
        // The draw button toggles: opening hides every other panel and turns drawing on, and a
        // second press turns drawing off and hides the draw panel.
        if (view.getId() == R.id.imgdrawclick) {
            if (!this.drawLayout.isShown()) {
                this.collageView.drawing = true;
                this.textLayout.setVisibility(View.GONE);
                this.textureLayout.setVisibility(View.GONE);
                this.stickerLayout.setVisibility(View.GONE);
                this.textTypesLayout.setVisibility(View.GONE);
                this.styleLayout.setVisibility(View.GONE);
                this.drawLayout.setVisibility(View.VISIBLE);
                this.drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                return;
            }
            this.collageView.drawing = false;
            this.drawLayout.setVisibility(View.GONE);
            return;
        }
        // Each press makes a new full-screen sticker dialog with a grid over FilterMode.stickerIds
        // and a separate listener for each category button; the choice returns through
        // onStickerSelected.
        if (view.getId() == R.id.imgstickerclick) {
            this.collageView.drawing = false;
            if (this.stickerLayout.getVisibility() == View.VISIBLE) {
                this.stickerLayout.setVisibility(View.GONE);
                return;
            }
            this.textLayout.setVisibility(View.GONE);
            this.textTypesLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.GONE);
            this.drawLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.stickerDialog.setContentView(R.layout.c9523);
            this.stickerDialog.setCancelable(true);
            this.stickerDialog.setCanceledOnTouchOutside(true);
            this.stickerGrid = ((GridView) this.stickerDialog.findViewById(R.id.gridviewstickers));
            this.stickerAdapter = new StickerAdapter(this, R.layout.c9529, FilterMode.stickerIds, this);
            this.stickerGrid.setAdapter(this.stickerAdapter);
            this.stickerEmojiView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickeremoji));
            this.stickerSnapView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickersnap));
            this.stickerLoveView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickerlove));
            this.stickerEmoticonView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickeremoticon));
            this.stickerFoodView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickerfood));
            this.stickerFlowerView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickerflower));
            this.stickerHandView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickerhand));
            this.stickerComicView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickercomic));
            this.stickerVectorView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickervector));
            this.stickerFlagView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickerflag));
            this.stickerFestivalView = ((ImageView) this.stickerDialog.findViewById(R.id.imgstickerfestival));
            this.stickerEmojiView.setOnClickListener(new StickerCategoryCListener(this));
            this.stickerSnapView.setOnClickListener(new StickerSnapClickListener(this));
            this.stickerLoveView.setOnClickListener(new FontListSelectListener2(this));
            this.stickerEmoticonView.setOnClickListener(new FontListSelectListener7(this));
            this.stickerFoodView.setOnClickListener(new SelectStyleEPrimary(this));
            this.stickerFlowerView.setOnClickListener(new SelectStyleFSecondary(this));
            this.stickerHandView.setOnClickListener(new AlphaTwoOptionListener(this));
            this.stickerComicView.setOnClickListener(new BetaTwoOptionListener(this));
            this.stickerVectorView.setOnClickListener(new GammaTwoOptionListener(this));
            this.stickerFlagView.setOnClickListener(new DeltaTwoOptionListener(this));
            this.stickerFestivalView.setOnClickListener(new FilterKClickListener(this));
            this.stickerDialog.show();
            return;
        }
        // Only hides the sticker panel.
        if (view.getId() == R.id.imageViewDoneEmoji) {
            this.stickerLayout.setVisibility(View.GONE);
            return;
        }
        // The style button toggles that panel and hides the others when it opens.
        if (view.getId() == R.id.imgclgclick) {
            this.collageView.drawing = false;
            if (this.styleLayout.getVisibility() == View.VISIBLE) {
                this.styleLayout.setVisibility(View.GONE);
                return;
            }
            this.textLayout.setVisibility(View.GONE);
            this.textTypesLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.GONE);
            this.drawLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.VISIBLE);
            this.styleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            return;
        }
        // The texture button toggles the texture strip and hides the other panels when it opens.
        if (view.getId() == R.id.imgtextureclick) {
            this.collageView.drawing = false;
            if (this.textureLayout.getVisibility() == View.VISIBLE) {
                this.textureLayout.setVisibility(View.GONE);
                return;
            }
            this.textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            this.textLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.textTypesLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.VISIBLE);
            this.drawLayout.setVisibility(View.GONE);
            return;
        }
        // The texture Done button only hides the strip.
        if (view.getId() == R.id.ingtexuredone) {
            this.textureLayout.setVisibility(View.GONE);
            return;
        }

        // The text button opens a new full-screen text dialog whose grid takes half the screen
        // height; this is where textEditText and opacitySeekBar are assigned.
        if (view.getId() == R.id.imgtextclick) {
            this.collageView.drawing = false;
            if (this.textLayout.getVisibility() == View.VISIBLE) {
                this.textLayout.setVisibility(View.GONE);
                return;
            }
            this.textTypesLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            this.drawLayout.setVisibility(View.GONE);
            this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.textDialog.setContentView(R.layout.c9532);
            this.textDialog.setCancelable(true);
            this.textDialog.setCanceledOnTouchOutside(true);
            this.textDialog.show();
            RelativeLayout gridlayout = (RelativeLayout) this.textDialog.findViewById(R.id.reltextgrid);
            gridlayout.getLayoutParams().height = CollageApp.screenHeight / 2;
            this.keyboardButton = ((ImageView) this.textDialog.findViewById(R.id.imgkeyboard));
            this.fontButton = ((ImageView) this.textDialog.findViewById(R.id.imgfont));
            this.colorButton = ((ImageView) this.textDialog.findViewById(R.id.imgcolor));
            this.textureButton = ((ImageView) this.textDialog.findViewById(R.id.imgtexture));
            this.alignButton = ((ImageView) this.textDialog.findViewById(R.id.imgalighment));
            this.textDoneButton = ((ImageView) this.textDialog.findViewById(R.id.imgtextdones));
            this.textEditText = ((BackAwareEditText) this.textDialog.findViewById(R.id.customedittext));
            this.fontGrid = ((GridView) this.textDialog.findViewById(R.id.gridviewfont));
            this.colorGrid = ((GridView) this.textDialog.findViewById(R.id.gridviewcolor));
            this.freeColorGrid = ((GridView) this.textDialog.findViewById(R.id.girdviewfreecolor));
            this.textColorLayout = ((LinearLayout) this.textDialog.findViewById(R.id.lintextcolor));
            this.opacitySeekBar = ((SeekBar) this.textDialog.findViewById(R.id.seektextopocity));
            this.textEditText.setGravity(17);
            this.textEditText.setOnFocusChangeListener(new ShowKeyboardOnFocusAltListener(this));
            // Focus is requested after the focus listener is set, so the listener is called for
            // this first focus.
            this.textEditText.requestFocus();
            this.opacitySeekBar.setOnSeekBarChangeListener(new TextColorSeekListener2(this));
            this.textDoneButton.setOnClickListener(new ApplyTextAndCaptureListener(this));
            this.textureButton.setOnClickListener(new SecondTabClickListener(this));
            this.alignButton.setOnClickListener(new AlignClickListener(this));
            this.colorButton.setOnClickListener(new ColorClickListener(this));
            this.fontButton.setOnClickListener(new FontPanelShowListener(this));
            this.keyboardButton.setOnClickListener(new KeyboardToggleListener(this));
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            return;
        }
        // Starts CollageActivity with request 500; its result is read from TextDefaults.bitmap in
        // onActivityResult, not from the returned Intent.
        if (view.getId() == R.id.imgphototextclick) {
            this.textTypesLayout.setVisibility(View.GONE);
            this.textureLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            this.drawLayout.setVisibility(View.GONE);
            startActivityForResult(new Intent(this, CollageActivity.class), 500);
            return;
        }
        // Undo moves the stroke returned by CollageUtils.removeFromEnd from paths to redoPaths;
        // with no strokes it does nothing.
        if (view.getId() == R.id.dummy8) {
            this.collageView.drawing = true;
            if (this.collageView.paths.size() > 0) {
                this.collageView.redoPaths.add(
                        (BrushStroke) CollageUtils.removeFromEnd(this.collageView.paths, -1));
                this.collageView.invalidate();
            }
        } else if (view.getId() == R.id.dummy10) {
            this.collageView.drawing = true;
            if (this.collageView.redoPaths.size() > 0) {
                this.collageView.paths.add(
                        (BrushStroke) CollageUtils.removeFromEnd(this.collageView.redoPaths, -1));
                this.collageView.invalidate();
            }
        } else if (view.getId() != R.id.dummy12) {
            // INVISIBLE keeps the bar's space in the layout, so showing and hiding it does not
            // move the views around it.
            if (view.getId() == R.id.dummy4) {
                this.collageView.drawing = true;
                if (this.strokeSeekBar.isShown()) {
                    this.strokeSeekBar.setVisibility(View.INVISIBLE);
                } else {
                    this.strokeSeekBar.setVisibility(View.VISIBLE);
                }
            } else {
                // Leaves the chain in draw-colour mode and goes on to showColorPicker at the end.
                if (view.getId() == R.id.dummy6) {
                    this.collageView.drawing = true;
                    this.isTextColorMode = false;
                } else if (view.getId() == R.id.imageViewDone) {
                    String text = "";
                    this.collageView.drawing = false;
                    text = textInput.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(CollageEditorActivity2.this, "Please Add Text", Toast.LENGTH_SHORT).show();
                    } else {

                        // Text is placed around the screen centre: on a 1080 × 1920 screen at
                        // density 3, x is 540, y is 960 and textSize is 105, giving the rectangle
                        // (330, 910, 640, 960).
                        int x = this.screenSize.x / 2, y = this.screenSize.y / 2;

                        Resources localResources = getResources();
                        SharedPreferences localSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                        int textColor = localSharedPreferences.getInt("color_2", -845543);
                        int textSize = (int) (this.density * 35.0F);
                        // & ~0 leaves the colour unchanged, and %06X pads to at least six hex
                        // digits without cutting longer values, so an opaque colour such as
                        // 0xFFFF0000 becomes "#FFFF0000".
                        TextItem textItem = new TextItem(text, null, textSize, textColor, String.format("#%06X", Integer.valueOf(textColor & ~0)), localResources, getBaseContext());
                        this.textItem = textItem;
                        this.collageView.photo.add(this.textItem);
                        RectF rectF = new RectF(x - (textSize * 1 * 2), 1 * (y - 50), 1 * (x + 100), y * 1);
                        this.collageView.applyToLast(this, rectF, null);
                        this.collageView.invalidate();
                    }

                    this.textLayout.setVisibility(View.INVISIBLE);
                    this.textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
                    this.textTypesLayout.setVisibility(View.VISIBLE);
                    return;
                } else if (view.getId() != R.id.colorText) {

                    // The text types Done button only hides that panel.
                    if (view.getId() == R.id.imgtextdoning) {
                        this.textTypesLayout.setVisibility(View.GONE);
                    } else if (view.getId() == R.id.imgsaveclick) {

                        try {

                            // Saving is allowed only once photoIndex has passed the handle count,
                            // meaning LoadPictureTask has added at least as many photos as there
                            // are handles.
                            if (this.photoIndex > this.collageView.pointHandles.size()) {

                                // This capture is only used to check the result is not null; the
                                // Yes button captures again, so the saved image shows the view as
                                // it is when the user confirms.
                                final Bitmap b = captureCollage();
                                if (b != null) {

                                    final Dialog saveAlert = new Dialog(CollageEditorActivity2.this);
                                    saveAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    saveAlert.setContentView(R.layout.savingalert);
                                    saveAlert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    saveAlert.setCanceledOnTouchOutside(false);
                                    Button imgYes = (Button) saveAlert.findViewById(R.id.imageviewYes);
                                    Button imgNo = (Button) saveAlert.findViewById(R.id.imageviewNo);


                                    imgYes.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            CollageEditorActivity2.this.progressDialog = new ProgressDialog(CollageEditorActivity2.this,
                                                    R.style.AppCompatAlertDialogStyle);
                                            CollageEditorActivity2.this.progressDialog.setTitle("Please Wait");
                                            CollageEditorActivity2.this.progressDialog.setMessage("Saving Photo In Phone...");
                                            CollageEditorActivity2.this.progressDialog.setIndeterminate(false);
                                            CollageEditorActivity2.this.progressDialog.setCancelable(false);
                                            CollageEditorActivity2.this.progressDialog.show();

                                            // The progress dialog is shown before the task starts,
                                            // and SaveCollageTask's onPostExecute dismisses it.
                                            CollageEditorActivity2.this.new SaveCollageTask(
                                                    CollageEditorActivity2.this, captureCollage()).execute();
                                            saveAlert.dismiss();
                                        }
                                    });

                                    imgNo.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            saveAlert.dismiss();
                                        }
                                    });


                                    saveAlert.show();
                                } else {
                                    Toast toast = Toast.makeText(CollageEditorActivity2.this, "Something Wrong Please Try Again !!!",
                                            Toast.LENGTH_LONG);
                                    toast.show();

                                }
                            } else {
                                Toast toast = Toast.makeText(CollageEditorActivity2.this, "Please Add All photo and than Save Collage !!!",
                                        Toast.LENGTH_LONG);
                                toast.show();
                            }


                        } catch (Exception e) {


                        }
                    }
                    return;
                } else {
                    // colorText switches to text-colour mode, so the picker reads and writes
                    // "color_2".
                    this.collageView.drawing = false;
                    this.isTextColorMode = true;
                }
                showColorPicker();
            }
        } else {
            this.collageView.drawing = false;
            if (!this.drawLayout.isShown()) {
                return;
            }
            this.drawLayout.setVisibility(View.GONE);
        }
    }



    /**
     * Path of the last flipped PNG, written by FlipPhotoTask and passed on to FlipResultTask.
     */
    public String savedPath;
    /**
     * Mirrors the item's photo horizontally and hands the copy to FlipPhotoTask to save. The item
     * must be an ImageItem with an imagePath.
     */
    public class FlipStickerClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object item;

        public FlipStickerClickListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
            Point point = new Point();
            point = CollageEditorActivity2.getScreenSize(CollageEditorActivity2.this);
            // The file is decoded no larger than the screen into the shared screenBitmap field,
            // which FlipPhotoTask recycles once the mirrored copy is saved.
            screenBitmap = AdsInitializer.loadBitmap(CollageEditorActivity2.this, point.x, point.y, true, null, ((ImageItem) item).imagePath.toString());
            try {

                if (screenBitmap != null) {

                    // mirror the photo horizontally
                    Matrix matrix = new Matrix();

                    // A horizontal scale of -1 mirrors left to right; Bitmap.createBitmap with
                    // this matrix returns a new mirrored bitmap of the same size.
                    matrix.preScale(-1.0f, 1.0f);
                    Bitmap mbitmap = Bitmap.createBitmap(screenBitmap, 0, 0, screenBitmap.getWidth(), screenBitmap.getHeight(), matrix, true);

                    // The copy is saved on a background thread; FlipResultTask then puts it back
                    // into selectedItem's region.
                    FlipPhotoTask flipPhotoTask = new FlipPhotoTask(mbitmap);
                    flipPhotoTask.execute(new String[]{savedPath});

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Unflipped source for the flip in progress; cleared by FlipPhotoTask.
     */
    public Bitmap screenBitmap;
    /**
     * Result flag set by FlipPhotoTask's background step and read in its onPostExecute.
     */
    public boolean saved;

    /**
     * Sends each request code to its loader: 100 adds a new photo, 101 and 105 replace
     * selectedItem, 500 adds a sticker, and other codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves with RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
                    new LoadPictureTask().execute(new String[]{data.getStringExtra("path")});
                }
                return;
            }
            if (requestCode == 101) {
                try {
                    // A null Intent or missing extras throws here; the exception is caught and
                    // printed, and nothing is loaded.
                    String filePath = data.getExtras().getString("savepath");
                    if (filePath != null) {
                        new LoadFileTask(filePath).execute(new String[]{filePath});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Needs a non-null "path" extra; without one, nothing happens.
            if (requestCode == 105) {
                if (resultCode == RESULT_OK && data != null) {
                    String tmp = data.getStringExtra("path");
                    if (tmp != null) {
                        new LoadImageTask(tmp).execute(new String[] { tmp });
                    }
                }
                return;
            }
            if (requestCode == 200) {
                if (data != null) {
                    Bundle localBundle = data.getExtras();
                    if (localBundle != null) {
                        localBundle.getBoolean("bitmapchanged");
                    }
                }
                return;
            }
            // Only request 500 goes past this point.
            if (requestCode != 500) {
                return;
            }
            try {
                // The bitmap is taken from the static TextDefaults.bitmap and added the same way
                // as a sticker from onStickerSelected: unlocked, marked as a sticker and added
                // last.
                if (TextDefaults.bitmap != null) {
                    final ImageItem imageItem = new ImageItem(TextDefaults.bitmap, getResources());


                    collageView.photo.add(imageItem);
                    imageItem.locked = false;

                    imageItem.isSticker = true;

                    collageView.getImage().getWidth();
                    collageView.getImage().getHeight();

                    collageView.refreshLast(this, true);
                    collageView.invalidate();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setResult(RESULT_CANCELED);
        }
    }

}
