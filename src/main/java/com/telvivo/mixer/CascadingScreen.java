/*
 * Builds a layered photo screen: one picked photo is blurred and shown in a stack of square image
 * views that shrink from full width toward a half-width sharp copy in the middle, with a textured,
 * outlined mask overlay on top. Stickers and text bitmaps are added onto a sticker canvas that is
 * also what gets saved. onCreate sizes everything from the display width and launches the photo
 * picker, and onActivityResult takes results from the picker, the effect screen and the text
 * screen. The current photo, the masked overlay and other bitmaps are shared through static fields
 * of FilterCatalog. Seek bars only record their value while dragging and apply the costly blur or
 * resizing when released. Saving locks the sticker canvas, captures it, crops transparent margins
 * on a background task, then opens the share screen and shows or reloads an interstitial ad.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.TextureColorPanels;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.ModeClickListener2;
import app.collage.ui.listeners.ModeClickListener5;
import app.collage.ui.listeners.ModeClickListener7;
import app.collage.ui.listeners.StickerEmoticonListener;
import app.collage.ui.listeners.StickerFoodListener;
import app.collage.ui.listeners.StickerFlowerListener;
import app.collage.ui.listeners.Panel0ModeGListener;
import app.collage.ui.listeners.Panel0ModeHListener;
import app.collage.ui.listeners.Panel0ModeIListener;
import app.collage.ui.listeners.Panel0ModeJListener;
import app.collage.ui.listeners.Panel0ModeKListener;
import app.collage.ui.listeners.FocusShowKeyboardListener;
import app.collage.ui.listeners.OpacitySeekBarListener;
import app.collage.ui.listeners.TextSaveClickListener;
import app.collage.ui.listeners.OutlineTabSelectListener;
import app.collage.ui.listeners.ShadowStyleClickListener2;
import app.collage.ui.listeners.ScaleMode;
import app.collage.ui.listeners.ColorPickClickListener;
import app.collage.ui.listeners.TextColorClickListener;
import app.collage.ui.listeners.KeyboardShowClickListener;
import app.collage.ui.listeners.ImageTouchListener;
import app.collage.ui.listeners.Sticker;
import app.collage.ui.listeners.DrawableSticker;
import app.collage.ui.listeners.TextDefaults;
import app.collage.ui.listeners.ImageEffects;

import app.text.editor.StickerAdapter;
import app.text.editor.StickerListener;
import app.text.editor.FontListAdapter;
import app.text.editor.CollageApp;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.FilterMode;
import app.text.editor.StickerConfig;

import app.util.CollageUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.google.android.gms.ads.AdView;

import yuku.ambilwarna.AmbilWarnaDialog;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.BackAwareEditText;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoEffectActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;
import androidx.core.content.ContextCompat;

/**
 * Activity that is both the click handler for the toolbar buttons, dispatched by view id in
 * onClick, and the StickerListener that sticker, font, color and texture adapters and panels call
 * back into when they are handed this instance.
 */
public class CascadingScreen extends Activity implements OnClickListener, StickerListener
{
    /**
     * Used as the log tag by the sticker operation callbacks.
     */
    public static final String TAG = CascadingScreen.class.getSimpleName();
    /**
     * Path of the last picked photo or last effect result; static, so every instance shares it,
     * and it is passed to the effect screen as the "inputpath" extra.
     */
    public static String selectedImagePath;
    /**
     * The canvas that receives stickers and text; it is locked while a save is pending and its
     * drawing is what captureStickerView saves.
     */
    public StickerView123 stickerView;
    public StickerAdapter stickerAdapter;
    public ProgressDialog progressDialog;
    /**
     * Both dialogs are built anew each time their button is clicked; onStickerSelected dismisses
     * stickerDialog after a pick.
     */
    public Dialog textDialog, stickerDialog;
    public InterstitialAd interstitialAd;
    public ImageView keyboardIcon,fontIcon,colorIcon,
                            textureIcon,alignIcon,textDoneIcon;
    public BackAwareEditText textEditor;
    public GridView fontGrid,colorGrid,stickerGrid,freeColorGrid;
    public FontListAdapter fontAdapter;
    public LinearLayout textColorRow;
    public SeekBar textOpacitySeekBar;
    /**
     * Background color last applied to the text editor by onColorChanged; 0 means fully
     * transparent.
     */
    public int backgroundColor;
    public ImageView stickerEmojiView, stickerSnapView,
                            stickerLoveView, stickerEmoticonView,
                            stickerFoodView, stickerFlowerView,
                            stickerHandView, stickerComicView,
                            stickerVectorView, stickerFlagView,
                            stickerFestivalView;
    /**
     * Display size in pixels, used as the target size when loading picked or edited photos in
     * onActivityResult.
     */
    public Point screenSize;
    public int layoutCount = 1;
    public String[] fontPaths={"fonts/hellofont1.ttf", "fonts/hellofont2.otf",
            "fonts/hellofont3.TTF","fonts/hellofont4.otf","fonts/hellofont5.ttf",
            "fonts/hellofont6.otf","fonts/hellofont7.TTF","fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf","fonts/hellofont10.ttf","fonts/hellofont11.otf",
            "fonts/hellofont12.ttf","fonts/hellofont13.ttf","fonts/hellofont14.otf",
            "fonts/hellofont15.ttf","fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf","fonts/hellofont18.otf","fonts/hellofont19.ttf",
            "fonts/hellofont20.ttf","fonts/hellofont21.ttf","fonts/hellofont22.ttf",
            "fonts/hellofont23.ttf","fonts/hellofont24.ttf","fonts/hellofont25.otf",
            "fonts/hellofont26.ttf","fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf","fonts/hellofont29.otf","fonts/hellofont30.otf",
            "fonts/hellofont31.ttf","fonts/hellofont32.ttf","fonts/hellofont33.otf",
            "fonts/hellofont34.otf","fonts/hellofont35.ttf","fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf","fonts/hellofont38.ttf"};

    /**
     * At most one of these panels is made visible by onClick at a time; hideActivePanel closes
     * them in the order text, sticker, style.
     */
    public View textPanel, stickerPanel, stylePanel;
    /**
     * numberSeekBar picks how many extra blurred frames show (progress 0 to 4 are handled);
     * blurSeekBar sets the blur radius.
     */
    public SeekBar numberSeekBar, blurSeekBar;
    /**
     * Each field holds the layout params of the next view in the stack, not the one its number
     * suggests: frame1Params is frame2Image's, frame4Params is frame5Image's, frame5Params is
     * maskView's, and frame6Params and frame7Params belong to the two RelativeLayouts.
     */
    public LayoutParams frame1Params;
    public LayoutParams frame2Params;
    public LayoutParams frame3Params;
    public LayoutParams frame4Params;
    public LayoutParams frame5Params;
    public LayoutParams frame6Params;
    public LayoutParams frame7Params;
    /**
     * frame1Image is always the full-width bottom layer; frame2Image to frame5Image are shown or
     * hidden by numberSeekBar.
     */
    public ImageView frame1Image;
    public ImageView frame2Image;
    public ImageView frame3Image;
    public ImageView frame4Image;
    public ImageView frame5Image;
    public RelativeLayout frame6Layout;
    public RelativeLayout frame7Layout;
    /**
     * The sharp photo in the middle of the stack, sized to half the screen width.
     */
    public PaddedImageView maskView;
    /**
     * Shows the textured, outlined overlay produced by applyMaskTexture and re-colored by
     * onSizeChanged.
     */
    public ImageView maskImageView;
    public StickerRowAdapter layoutHelper;
    public StickerRowAdapterWithDefaults effectHelper;
    /**
     * Outline color used by applyMaskTexture; onSizeChanged changes it so later texture or blur
     * changes keep the chosen color.
     */
    public int maskColor = Color.WHITE;
    /**
     * Placeholder until onCreate replaces it with the display width; all frame sizes are
     * percentages of it.
     */
    public int screenWidth = 400;
    /**
     * Copy of numberSeekBar's progress, written while dragging and read on release; a value
     * outside 0 to 4 leaves the layout as it is.
     */
    public int frameCount = 5;

    /**
     * Crops and writes the captured bitmap off the main thread, then reports the result, unlocks
     * on failure and moves on to sharing on success, on the main thread.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void>
    {
        Bitmap bitmap;
        boolean saveSucceeded;
        int bitmapHeight;
        int bitmapWidth;
        Context context;

        /**
         * Reads the size at once, so the bitmap passed in must not be null.
         */
        public SaveImageTask(Context context, Bitmap bitmap) {
            this.context = context;
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void[] args)
        {
            // A zero-sized bitmap skips the whole save, leaving saveSucceeded false so
            // onPostExecute reports failure.
            if (bitmapWidth != 0 && bitmapHeight != 0)
            {
                // Crop to the bounds of the non-transparent pixels
                Bitmap b = bitmap;
                // The bounds start inverted (left at the width, top at the height, right and
                // bottom at 0) so the first non-empty pixel sets all four; for a 100x100 bitmap
                // whose only drawn pixel is (10,20), left and right end at 10 and top and bottom
                // at 20, giving a 1x1 crop.
                int left = b.getWidth();
                int right = 0, top = b.getHeight(), bottom = 0;
                // Scans column by column with one getPixel call per pixel, so a 1080x1080 capture
                // costs about 1.17 million calls; this is why the work runs in doInBackground.
                for (int x = 0; x < b.getWidth(); x++) {
                    for (int y = 0; y < b.getHeight(); y++) {
                        int pixelColor = b.getPixel(x,y);
                        // Only the exact value 0 counts as empty, so any pixel with some color or
                        // alpha bits set widens the bounds.
                        if (pixelColor != Color.TRANSPARENT) {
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
                // The bounds are inclusive, hence the +1; with no drawn pixel at all in a 100-wide
                // bitmap, right stays 0 and left stays 100, giving 0 - 100 + 1 = -99.
                int width = right - left + 1;
                int height = bottom - top + 1;

                // A width or height that is not positive falls back to the uncropped bitmap.
                if (width > 0  && height > 0) {
                    bitmap = Bitmap.createBitmap(b,left, top, width, height);
                } else {
                    bitmap = b;
                }


                // Stores the file name prefix (app name plus "_") in the shared
                // CollageApp.basePath and passes it on to saveBitmap.
                CollageApp.basePath = (context.getString(R.string.app_name) + "_");
                // The boolean returned by saveBitmap is all that onPostExecute uses to choose
                // between the success and failure paths.
                saveSucceeded = AdsInitializer.saveBitmap(CascadingScreen.this.getApplicationContext(), bitmap, CollageApp.basePath);
            }

            return null;
        }

        /**
         * Runs on the main thread, so it can dismiss the dialog, show toasts and start an
         * activity.
         */
        @Override
        public void onPostExecute(Void result)
        {
            // The progress dialog is created in the save dialog's Yes handler, which is what
            // starts this task.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (saveSucceeded)
            {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                // Sets the shared StickerConfig.mode to 2 before starting the share screen; the
                // share screen is started whether or not an ad is then shown.
                StickerConfig.mode = 2;
                Intent iView = new Intent(context,ShareImageActivity.class);
                context.startActivity(iView);

                // A loaded ad is shown over the share screen; otherwise a new load is requested so
                // a later save may have one ready.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    loadInterstitialAd();
                }


            }
            else
            {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
                // Unlocks the canvas so the user can keep editing after a failed save; after a
                // successful save it is unlocked in onRestart when this screen comes back.
                stickerView.setLocked(false);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Called from the interstitial's onAdClosed so that a fresh ad starts loading as soon as the
     * shown one is closed.
     */
    public static void onInterstitialClosed(CascadingScreen activity) {
        activity.loadInterstitialAd();
    }

    /**
     * Needs interstitialAd to exist, which onCreate ensures before the first call; skips the
     * request when an ad is already loaded so a ready ad is not replaced.
     */
    public final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below; the ads library is
        // initialized with an empty completion callback.
        setContentView(R.layout.k753_10);
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });
        // adView is declared near the end of the class and is paused, resumed and destroyed with
        // the activity's lifecycle.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest bannerRequest = CollageUtils.buildAdRequest();
        adView.loadAd(bannerRequest);
        FilterCatalog.loadedFlag = true;

        // The picker's result arrives later in onActivityResult under request code 300. Until then
        // the frames show whatever FilterCatalog.thumbnailOne already holds. Setting loadedFlag
        // just above lets a cancelled pick close this screen.
        Intent selintet = new Intent(this, PhotoSelectionActivity.class);
        startActivityForResult(selintet, 300);

        // Prepare an Interstitial Ad Listener
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                onInterstitialClosed(CascadingScreen.this);
            }
        });
        // Load the interstitial ad.
        loadInterstitialAd();

        // Display.getSize may not exist on older platforms; the NoSuchMethodError fallback reads
        // the width and height directly.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = new Point();
        try
        {

            display.getSize(screenSize);
        }
        catch (NoSuchMethodError localNoSuchMethodError)
        {
            screenSize.x = display.getWidth();
            screenSize.y = display.getHeight();
        }
        this.screenSize = screenSize;
        // The canvas starts white, unlocked and constrained; its size is set below to the same
        // square as the bottom frame.
        this.stickerView = ((StickerView123) findViewById(R.id.sticker_view));
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // All three option panels start hidden; onClick shows them one at a time.
        textPanel = findViewById(R.id.includetexture);
        stickerPanel = findViewById(R.id.includesticker);
        stylePanel = findViewById(R.id.includestyle);

        textPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        stylePanel.setVisibility(View.GONE);

        frame1Image = (ImageView) findViewById(R.id.imageView1);
        frame2Image = (ImageView) findViewById(R.id.imageView2);
        frame3Image = (ImageView) findViewById(R.id.imageView3);
        frame4Image = (ImageView) findViewById(R.id.imageView4);
        frame5Image = (ImageView) findViewById(R.id.imageView5);
        frame6Layout = (RelativeLayout) findViewById(R.id.relView6);
        frame7Layout = (RelativeLayout) findViewById(R.id.relView7);
        maskView = (PaddedImageView) findViewById(R.id.imageView6);
        maskImageView = (ImageView) findViewById(R.id.img_mask);
        // Blurs at radius 25, the same as blurRadius's default and blurSeekBar's starting
        // progress. This relies on FilterCatalog.thumbnailOne already holding a bitmap, because
        // the picker's result has not arrived yet.
        blurImage = ImageEffects.blurBitmap(this, FilterCatalog.thumbnailOne, 25.0F);
        maskView.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // ImageTouchListener handles touches on the sharp central photo.
        maskView.setOnTouchListener(new ImageTouchListener());

        frame1Image.setImageBitmap(blurImage);
        frame2Image.setImageBitmap(blurImage);
        frame3Image.setImageBitmap(blurImage);
        frame4Image.setImageBitmap(blurImage);
        frame5Image.setImageBitmap(blurImage);
        maskView.setImageBitmap(FilterCatalog.thumbnailOne);

        // The frames are all square and scaled from this width, so the layout fills the screen
        // width whatever the height.
        Display multiDisplay = getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        multiDisplay.getSize(displaySize);
        screenWidth = displaySize.x;

        // The bottom frame and the sticker canvas are both screenWidth squared, so the saved
        // capture covers the whole frame stack.
        frame1Image.getLayoutParams().width = screenWidth;
        frame1Image.getLayoutParams().height = screenWidth;
        stickerView.getLayoutParams().width = screenWidth;
        stickerView.getLayoutParams().height = screenWidth;
        // These starting sizes match the frameCount == 4 branch below: 90, 80, 70 and 60 percent,
        // with 50 percent in the middle. With a 1080 px width that is 972, 864, 756, 648 and 540
        // px.
        frame1Params = frame2Image.getLayoutParams();
        frame1Params.height = 90 * screenWidth / 100;
        frame1Params.width = 90 * screenWidth / 100;
        frame2Params = frame3Image.getLayoutParams();
        frame2Params.height = 80 * screenWidth / 100;
        frame2Params.width = 80 * screenWidth / 100;
        frame3Params = frame4Image.getLayoutParams();
        frame3Params.height = 70 * screenWidth / 100;
        frame3Params.width = 70 * screenWidth / 100;
        frame4Params = frame5Image.getLayoutParams();
        frame4Params.height = 60 * screenWidth / 100;
        frame4Params.width = 60 * screenWidth / 100;
        frame5Params = maskView.getLayoutParams();
        frame5Params.height = 50 * screenWidth / 100;
        frame5Params.width = 50 * screenWidth / 100;
        frame6Params = frame6Layout.getLayoutParams();
        frame6Params.height = 50 * screenWidth / 100;
        frame6Params.width = 50 * screenWidth / 100;
        frame7Params = frame7Layout.getLayoutParams();
        frame7Params.height = 50 * screenWidth / 100;
        frame7Params.width = 50 * screenWidth / 100;
        numberSeekBar = (SeekBar) findViewById(R.id.seekBar_number);
        blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
        // Starts at 25 to agree with blurRadius and the blur already applied above.
        blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A radius of 0 shows the unblurred photo and stores 1 in blurRadius, so later
                // blurs from a tab change or a new pick use radius 1 instead of 0.
                if (blurRadius == 0) {
                    blurRadius = 1;
                    blurImage = FilterCatalog.thumbnailOne;
                } else {
                    blurImage = ImageEffects.blurBitmap(CascadingScreen.this, FilterCatalog.thumbnailOne, blurRadius);
                }

                // All five blurred layers share the one bitmap, so a single blur updates the whole
                // stack.
                frame1Image.setImageBitmap(blurImage);
                frame2Image.setImageBitmap(blurImage);
                frame3Image.setImageBitmap(blurImage);
                frame4Image.setImageBitmap(blurImage);
                frame5Image.setImageBitmap(blurImage);

                // The overlay is rebuilt from the new blur with the current texture, keeping it in
                // step with the frames.
                applyMaskTexture(maskImageView, selectedTextureResId, blurImage);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the value is recorded here; the blur runs once, in onStopTrackingTouch,
                // rather than on every step of the drag.
                blurRadius = progress;
            }
        });

        // Progress 4 matches the five-frame layout built above.
        numberSeekBar.setProgress(4);

        numberSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Each branch shows frameCount frames above the bottom one and spaces their sizes
                // evenly between 100 and 50 percent: 2 frames step by 50/3, giving 83.33 and
                // 66.66; 3 frames step by 12.5, giving 87.5, 75 and 62.5; 1 frame gives 75.
                if (frameCount == 0) {
                    frame2Image.setVisibility(View.GONE);
                    frame3Image.setVisibility(View.GONE);
                    frame4Image.setVisibility(View.GONE);
                    frame5Image.setVisibility(View.GONE);
                    maskView.setVisibility(View.VISIBLE);
                } else if (frameCount == 1) {

                    frame2Image.setVisibility(View.VISIBLE);
                    frame3Image.setVisibility(View.GONE);
                    frame4Image.setVisibility(View.GONE);
                    frame5Image.setVisibility(View.GONE);
                    maskView.setVisibility(View.VISIBLE);
                    frame1Params = frame2Image.getLayoutParams();
                    frame1Params.height = 75 * screenWidth / 100;
                    frame1Params.width = 75 * screenWidth / 100;
                } else if (frameCount == 2) {
                    frame2Image.setVisibility(View.VISIBLE);
                    frame3Image.setVisibility(View.VISIBLE);
                    frame4Image.setVisibility(View.GONE);
                    frame5Image.setVisibility(View.GONE);
                    maskView.setVisibility(View.VISIBLE);
                    frame1Params = frame2Image.getLayoutParams();
                    // The product is a double that the cast truncates; with a 1080 px width, 83.33
                    // * 1080 / 100 = 899.96, so the view gets 899 px.
                    frame1Params.height = (int) (83.33 * screenWidth / 100);
                    frame1Params.width = (int) (83.33 * screenWidth / 100);
                    frame2Params = frame3Image.getLayoutParams();
                    frame2Params.height = (int) (66.66 * screenWidth / 100);
                    frame2Params.width = (int) (66.66 * screenWidth / 100);
                } else if (frameCount == 3) {

                    frame2Image.setVisibility(View.VISIBLE);
                    frame3Image.setVisibility(View.VISIBLE);
                    frame4Image.setVisibility(View.VISIBLE);
                    frame5Image.setVisibility(View.GONE);
                    maskView.setVisibility(View.VISIBLE);
                    frame1Params = frame2Image.getLayoutParams();
                    frame1Params.height = (int) (87.5 * screenWidth / 100);
                    frame1Params.width = (int) (87.5 * screenWidth / 100);
                    frame2Params = frame3Image.getLayoutParams();
                    frame2Params.height = 75 * screenWidth / 100;
                    frame2Params.width = 75 * screenWidth / 100;
                    frame3Params = frame4Image.getLayoutParams();
                    frame3Params.height = (int) (62.5 * screenWidth / 100);
                    frame3Params.width = (int) (62.5 * screenWidth / 100);
                } else if (frameCount == 4) {
                    frame2Image.setVisibility(View.VISIBLE);
                    frame3Image.setVisibility(View.VISIBLE);
                    frame4Image.setVisibility(View.VISIBLE);
                    frame5Image.setVisibility(View.VISIBLE);
                    maskView.setVisibility(View.VISIBLE);


                    frame1Params = frame2Image.getLayoutParams();
                    frame1Params.height = 90 * screenWidth / 100;
                    frame1Params.width = 90 * screenWidth / 100;
                    frame2Params = frame3Image.getLayoutParams();
                    frame2Params.height = 80 * screenWidth / 100;
                    frame2Params.width = 80 * screenWidth / 100;
                    frame3Params = frame4Image.getLayoutParams();
                    frame3Params.height = 70 * screenWidth / 100;
                    frame3Params.width = 70 * screenWidth / 100;
                    frame4Params = frame5Image.getLayoutParams();
                    frame4Params.height = 60 * screenWidth / 100;
                    frame4Params.width = 60 * screenWidth / 100;
                } else {
                    // Any other progress value returns before the common resizing below, leaving
                    // every view as it was.
                    return;
                }
                // The central photo and frame6Layout are set back to half the width after every
                // change; frame7Layout keeps the size set in onCreate.
                frame5Params = maskView.getLayoutParams();
                frame5Params.height = 50 * screenWidth / 100;
                frame5Params.width = 50 * screenWidth / 100;
                frame6Params = frame6Layout.getLayoutParams();
                frame6Params.height = 50 * screenWidth / 100;
                frame6Params.width = 50 * screenWidth / 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                frameCount = progress;
            }
        });

        // Every sticker operation callback here only writes a log line.
        stickerView.setOnStickerOperationListener(new StickerView123.OnStickerOperationListener() {


            @Override
            public void onStickerZoomFinished(Sticker sticker) {

                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

                Log.d(TAG, "onDoubleTapped: double tap will be with two click");

            }
            @Override
            public void onStickerDeleted(Sticker sticker) {

                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {

                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

                Log.d(TAG, "onStickerDragFinished");
            }
        });

        // TextureColorPanels fills the two strips with texture and color choices; it is given this
        // activity in both the first and the last argument.
        TextureColorPanels.populateTextures(this, (LinearLayout) findViewById(R.id.linear_frame), this);
        TextureColorPanels.populateColors(this, (LinearLayout) findViewById(R.id.linear_frame123), this);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v)
    {
        // Each branch matches one toolbar button by id; an unknown id returns without doing
        // anything.
        if (v.getId() == R.id.imgtextureclick) {
            // Toggles the texture panel: the first click slides it in with the end_top animation
            // and hides the other two, and a second click hides it.
            if(textPanel.getVisibility()!=View.VISIBLE){
                textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.end_top));
                stickerPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
            }else {
                textPanel.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgstickerclick) {
            // Instead of showing stickerPanel, builds a fresh full-screen dialog on each open; it
            // closes on back, on an outside touch, or in onStickerSelected after a pick.
            if(stickerPanel.getVisibility()!=View.VISIBLE){
                textPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                stickerDialog=new Dialog(CascadingScreen.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.c9523);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);



                stickerGrid=(GridView)stickerDialog.findViewById(R.id.gridviewstickers);

                // The adapter lists FilterMode.stickerIds and calls back into this activity, which
                // adds the chosen sticker in onStickerSelected.
                stickerAdapter=new StickerAdapter(CascadingScreen.this,
                        R.layout.c9529,FilterMode.stickerIds,this);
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

                // Each category icon gets its own listener holding this activity.
                stickerEmojiView.setOnClickListener(new ModeClickListener2(CascadingScreen.this));
                stickerSnapView.setOnClickListener(new ModeClickListener5(CascadingScreen.this));
                stickerLoveView.setOnClickListener(new ModeClickListener7(CascadingScreen.this));
                stickerEmoticonView.setOnClickListener(new StickerEmoticonListener(CascadingScreen.this));
                stickerFoodView.setOnClickListener(new StickerFoodListener(CascadingScreen.this));
                stickerFlowerView.setOnClickListener(new StickerFlowerListener(CascadingScreen.this));
                stickerHandView.setOnClickListener(new Panel0ModeGListener(CascadingScreen.this));
                stickerComicView.setOnClickListener(new Panel0ModeHListener(CascadingScreen.this));
                stickerVectorView.setOnClickListener(new Panel0ModeIListener(CascadingScreen.this));
                stickerFlagView.setOnClickListener(new Panel0ModeJListener(CascadingScreen.this));
                stickerFestivalView.setOnClickListener(new Panel0ModeKListener(CascadingScreen.this));

                stickerDialog.show();
            }else {
                stickerPanel.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgeffectclick) {
            // Clearing loadedFlag keeps a cancelled effect screen from closing this one, because
            // onActivityResult only finishes when the flag is set. The effect screen receives the
            // current photo path and returns its result under code 101.
            FilterCatalog.loadedFlag=false;
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);

            Intent iView=new Intent(CascadingScreen.this,PhotoEffectActivity.class);
            iView.putExtra("inputpath",
                    selectedImagePath);

            startActivityForResult(iView, 101);
        } else if (v.getId() == R.id.imgclickShape) {
            // Toggles the style panel in the same way as the texture panel, but the animation
            // starts after the panel is made visible.
            if(stylePanel.getVisibility()!=View.VISIBLE){
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.VISIBLE);
                stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.end_top));
            }else {
                stylePanel.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgclgclick) {
            // Opens the picker again under code 300; loadedFlag is cleared so a cancelled pick
            // here keeps the screen open, unlike the first pick started in onCreate.
            FilterCatalog.loadedFlag=false;
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            Intent selintet=new Intent(this,PhotoSelectionActivity.class);
            startActivityForResult(selintet, 300);
        } else if (v.getId() == R.id.imgsaveclick) {
            try
            {
                // The sticker view is locked before capturing. onRestart unlocks it when this
                // screen is shown again; choosing No or a failed save unlocks it at once.
                stickerView.setLocked(true);
                // This first capture is only checked before the confirm dialog opens; the Yes
                // handler captures the canvas again and gives that bitmap to SaveImageTask, whose
                // onPostExecute dismisses the progress dialog.
                Bitmap saveImage = captureStickerView();
                if(saveImage!=null)
                {
                    final Dialog save_dialog=new Dialog(CascadingScreen.this);
                    save_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    save_dialog.setContentView(R.layout.savingalert);
                    save_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    // An outside touch does not close the dialog, so the Yes or No button decides
                    // whether to save.
                    save_dialog.setCanceledOnTouchOutside(false);
                    final Button imgyes=(Button)save_dialog.findViewById(R.id.imageviewYes);
                    final Button imgno=(Button)save_dialog.findViewById(R.id.imageviewNo);
                    imgyes.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            progressDialog = new ProgressDialog(CascadingScreen.this,R.style.AppCompatAlertDialogStyle);
                            progressDialog.setTitle("Please Wait");
                            progressDialog.setMessage("Saving Photo In Phone...");
                            progressDialog.setIndeterminate(false);
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            CascadingScreen.SaveImageTask  task = new CascadingScreen.SaveImageTask(CascadingScreen.this,captureStickerView());
                            task.execute();

                            save_dialog.dismiss();
                        }
                    });

                    imgno.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            save_dialog.dismiss();
                            stickerView.setLocked(false);
                        }
                    });
                    save_dialog.show();
                }
                else
                {
                    Toast.makeText(this,"Something Wrong Please Try Again !!!",Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e)
            {

            }
        } else if (v.getId() == R.id.imgphototext) {
            // Launches the text screen under code 500; its result is read from
            // TextDefaults.bitmap, not from the returned intent.
            FilterCatalog.loadedFlag=false;
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            Intent iView=new Intent(CascadingScreen.this,CollageActivity.class);
            startActivityForResult(iView,500);
        } else if (v.getId() == R.id.imgtextclick) {

            // Builds a full-screen text dialog whose grid area is half of CollageApp.screenHeight,
            // wires each tab icon to its own listener, and then forces the soft keyboard up.
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            textDialog=new Dialog(CascadingScreen.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            textDialog.setContentView(R.layout.c9532);
            textDialog.setCancelable(true);
            textDialog.setCanceledOnTouchOutside(true);
            textDialog.show();

            RelativeLayout textGridRelative=(RelativeLayout)textDialog.findViewById(R.id.reltextgrid);
            textGridRelative.getLayoutParams().height = CollageApp.screenHeight /2;


            keyboardIcon=(ImageView)textDialog.findViewById(R.id.imgkeyboard);
            fontIcon=(ImageView)textDialog.findViewById(R.id.imgfont);
            colorIcon=(ImageView)textDialog.findViewById(R.id.imgcolor);
            textureIcon=(ImageView)textDialog.findViewById(R.id.imgtexture);
            alignIcon=(ImageView)textDialog.findViewById(R.id.imgalighment);
            textDoneIcon =(ImageView)textDialog.findViewById(R.id.imgtextdones);

            textEditor=(BackAwareEditText)textDialog.findViewById(R.id.customedittext);
            fontGrid=(GridView)textDialog.findViewById(R.id.gridviewfont);
            colorGrid=(GridView)textDialog.findViewById(R.id.gridviewcolor);
            freeColorGrid=(GridView)textDialog.findViewById(R.id.girdviewfreecolor);
            textColorRow=(LinearLayout)textDialog.findViewById(R.id.lintextcolor);
            textOpacitySeekBar=(SeekBar)textDialog.findViewById(R.id.seektextopocity);

            textEditor.setGravity(Gravity.CENTER);

            // The focus listener shows the keyboard; requestFocus right after triggers it, and
            // toggleSoftInput below forces it in case the focus change does not.
            textEditor.setOnFocusChangeListener(new FocusShowKeyboardListener(CascadingScreen.this));
            textEditor.requestFocus();
            // onColorChanged resets this seek bar to 255 whenever a background color is chosen.
            textOpacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(CascadingScreen.this));

            textDoneIcon.setOnClickListener(new TextSaveClickListener(CascadingScreen.this));
            textureIcon.setOnClickListener(new OutlineTabSelectListener(CascadingScreen.this));
            alignIcon.setOnClickListener(new ShadowStyleClickListener2(CascadingScreen.this));
            colorIcon.setOnClickListener(new ColorPickClickListener(CascadingScreen.this));
            fontIcon.setOnClickListener(new TextColorClickListener(CascadingScreen.this));
            keyboardIcon.setOnClickListener(new KeyboardShowClickListener(CascadingScreen.this));

            InputMethodManager m = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            m.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        else
        {
            return;
        }


    }

    /**
     * Handles three request codes: 101 from the effect screen, 300 from the photo picker and 500
     * from the text screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // A result code of 0 is RESULT_CANCELED; while loadedFlag is set, which only onCreate does
        // for the first pick, cancelling closes this screen. The flag is cleared so this happens
        // at most once.
        if((resultCode==0) && FilterCatalog.loadedFlag)
        {
            FilterCatalog.loadedFlag = false;
            finish();
        }

        // Any result other than RESULT_OK stops here. This includes the cancelled case above,
        // which has already called finish() and falls through to this check.
        if (resultCode != RESULT_OK)
        {
            setResult(RESULT_CANCELED);
            return;
        }

        if (requestCode == 101) {
            try {
                // A null intent or missing extras throw inside the try and are only printed. The
                // edited photo goes into thumbnailFive and only the central view, so the blurred
                // frames keep showing the previous thumbnailOne.
                Bundle b = data.getExtras();
                String path = b.getString("savepath");
                if (path != null) {
                    selectedImagePath = path;
                    FilterCatalog.thumbnailFive = AdsInitializer.loadBitmap(CascadingScreen.this, screenSize.x, screenSize.y, true, null, path);
                    maskView.setImageBitmap(FilterCatalog.thumbnailFive);
                }
            } catch (Exception localFileNotFoundException1) {
                localFileNotFoundException1.printStackTrace();
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
                // The picked photo is loaded to screen size into the shared thumbnailOne, which
                // the blur seek bar and texture tabs then reuse.
                selectedImagePath = data.getStringExtra("path");
                FilterCatalog.thumbnailOne = AdsInitializer.loadBitmap(CascadingScreen.this, screenSize.x, screenSize.y, true, null,
                    data.getStringExtra("path"));

                maskView.setImageBitmap(FilterCatalog.thumbnailOne);
                blurImage = ImageEffects.blurBitmap(this, FilterCatalog.thumbnailOne, blurRadius);
                frame1Image.setImageBitmap(blurImage);
                frame2Image.setImageBitmap(blurImage);
                frame3Image.setImageBitmap(blurImage);
                frame4Image.setImageBitmap(blurImage);
                frame5Image.setImageBitmap(blurImage);
                // The mask gets its own blur at the current blurRadius, the same radius used for
                // the frames above.
                applyMaskTexture(maskImageView, selectedTextureResId, ImageEffects.blurBitmap(this, FilterCatalog.thumbnailOne, blurRadius));
            }
        } else if (requestCode == 500) {

            try {
                // Wraps the bitmap left in TextDefaults.bitmap by the text screen as a drawable
                // sticker; any failure is printed and no sticker is added.
                BitmapDrawable sticker = new BitmapDrawable(getResources(),TextDefaults.bitmap);
                CascadingScreen.this.stickerView.addSticker(new DrawableSticker(sticker));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the chosen texture for later blur changes and new picks, then rebuilds the overlay
     * from a fresh blur at the current radius.
     */
    @Override
    public void onTabChanged(int tabId) {
        selectedTextureResId = tabId;
        Bitmap blurImage = ImageEffects.blurBitmap(this, FilterCatalog.thumbnailOne, blurRadius);
        applyMaskTexture(maskImageView, selectedTextureResId, blurImage);
    }


    /**
     * Sets the text editor's background; one particular color value opens the AmbilWarnaDialog
     * picker starting at opaque red instead of applying itself.
     */
    @Override
    public void onColorChanged(int color) {
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog d, int pickedColor) {
                    backgroundColor = pickedColor;
                    textEditor.setBackgroundColor(backgroundColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog d) {

                }
            });
            colorPickerDialog.show();
        } else {
            int newColor = 0;
            // A second particular color value maps to 0, a fully transparent background.
            if ((Color.parseColor("#123123") == color)) {
                newColor = 0;
            } else {
                newColor = color;
            }

            backgroundColor = newColor;
            textEditor.setBackgroundColor(backgroundColor);
        }
        // The opacity seek bar goes back to 255 on every choice, even when the picker is still
        // open and no color has been applied yet.
        int progress=255;

        textOpacitySeekBar.setProgress(progress);
    }

    /**
     * Sets the editor's text color; one particular color value opens the picker, and the color
     * chosen there is applied on OK.
     */
    @Override
    public void onAlignChanged(int color) {
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog d, int pickedColor) {
                    textEditor.setTextColor(pickedColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog d) {

                }
            });
            colorPickerDialog.show();
        } else {
            int newColor = 0;
            newColor = color;

            textEditor.setTextColor(newColor);
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; static so other classes
     * can call it with any context.
     */
    public static void hideKeyboard(Context context, View v) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Turns a drawable resource id into a sticker on the canvas. stickerDialog must already exist,
     * which holds when the call comes from the sticker dialog's adapter.
     */
    @Override
    public void onStickerSelected(int stickerres) {
        Drawable stickerDrawable = ContextCompat.getDrawable(getApplicationContext(), stickerres);
        stickerView.addSticker(new DrawableSticker(stickerDrawable));


        if(stickerDialog.isShowing())
        {
            stickerDialog.dismiss();
        }
    }

    /**
     * Uses item.toString() as an asset path for the typeface; createFromAsset throws if no such
     * asset exists.
     */
    @Override
    public void onItemSelected(Object item) {
        Typeface face = Typeface.createFromAsset(getAssets(), item.toString());
        textEditor.setTypeface(face);
    }

    /**
     * Despite its name this changes the overlay's outline color: it redraws the outline around the
     * un-outlined mask saved in thumbnailSix, and stores the color for later rebuilds.
     */
    @Override
    public void onSizeChanged(int color) {
        maskColor = color;
        maskImageView.setImageBitmap(createOutlinedBitmap(FilterCatalog.thumbnailSix, color));
    }

    /**
     * Returns a bitmap of the same size as src with a soft outline in outlineColor behind it.
     * extractAlpha with a blur mask filter gives a widened alpha-only copy plus a negative offset,
     * and an alpha-only bitmap drawn with a paint takes that paint's color; src is then drawn on
     * top, and any glow past the edges is clipped.
     */
    public Bitmap createOutlinedBitmap(Bitmap src, int outlineColor) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(result);

        tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(outlineColor);
        paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));
        int[] offsetXY = new int[2];
        Bitmap bmp2 = src.extractAlpha(paint, offsetXY);
        Paint paintDefault = new Paint();
        paintDefault.setStyle(Paint.Style.STROKE);
        paintDefault.setStrokeWidth(8);
        paintDefault.setColor(outlineColor);
        tempCanvas.drawBitmap(bmp2, offsetXY[0], offsetXY[1], paintDefault);
        // The temporary alpha bitmap is only needed for the draw above, so it is freed at once.
        bmp2.recycle();

        tempCanvas.drawBitmap(src, 0, 0, null);
        return result;
    }



    /**
     * Draws the canvas view at its current size into a new bitmap; a view not yet laid out has
     * zero size, createBitmap then throws, and onClick's catch absorbs it.
     */
    public final Bitmap captureStickerView() {
        Bitmap bmp = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        stickerView.draw(canvas);
        return bmp;
    }

    /**
     * Cuts the photo into the shape of a texture resource: the photo is crop-scaled to the
     * texture's size and drawn first, then the texture is drawn with DST_ATOP, which keeps the
     * photo's colors only where the texture has alpha. The result is outlined in maskColor for
     * display.
     */
    @SuppressLint("NewApi")
    public void applyMaskTexture(ImageView imageView,int textureId, Bitmap photo) {
        Bitmap maskImage = BitmapFactory.decodeResource(getResources(), textureId);

        Bitmap newmaskimage = Bitmap.createBitmap(maskImage.getWidth(), maskImage.getHeight(), Bitmap.Config.ARGB_8888);
        // Crop-scaling makes the photo exactly the texture's size so both draws line up at (0, 0).
        photo = AdsInitializer.scaleBitmap(photo, maskImage.getWidth(), maskImage.getHeight(), ScaleMode.CROP);
        newmaskimage.setHasAlpha(true);

        Canvas c = new Canvas(newmaskimage);
        Paint paint = new Paint();
        paint.setStrokeWidth(10);

        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        paint.setXfermode(porterDuffXfermode);
        c.drawBitmap(photo, 0, 0, null);
        c.drawBitmap(maskImage, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(10);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new PathEffect());
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(newmaskimage);
        canvas.drawBitmap(newmaskimage, 0, 0, paint);

        imageView.setImageBitmap(createOutlinedBitmap(newmaskimage, maskColor));
        // Keeps the masked image without its outline so onSizeChanged can outline it again in a
        // new color without stacking outlines.
        FilterCatalog.thumbnailSix = newmaskimage;
    }

    /**
     * Closes the first visible panel in the order text, sticker, style; isShown also requires the
     * parent views to be visible. With none open, the default back action closes the activity.
     */
    public final void hideActivePanel() {
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(View.GONE);
        } else if (stylePanel.isShown()) {
            stylePanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back closes an open panel first and only leaves the screen when none is open.
     */
    @Override
    public void onBackPressed() {
        hideActivePanel();
    }

    /**
     * Public with a single View parameter, the signature a layout's onClick attribute needs; it
     * behaves like the back key.
     */
    public void onClickBack(View view) {
        hideActivePanel();
    }

    /**
     * Texture resource used for the overlay mask until a tab is chosen in onTabChanged.
     */
    public int selectedTextureResId = R.drawable.whitenone;
    /**
     * Blur radius shared by the blur seek bar, new picks and texture changes; after a seek bar
     * release it is never 0.
     */
    public int blurRadius = 25;
    /**
     * Latest blurred photo, shared by all five blurred frames.
     */
    public Bitmap blurImage;
    public AdView adView;

    /**
     * The banner ad is paused and resumed with the activity and destroyed with it.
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Unlocks the canvas when the screen comes back, for example from the share screen after a
     * successful save.
     */
    @Override
    public void onRestart() {
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onRestart();
    }

}
