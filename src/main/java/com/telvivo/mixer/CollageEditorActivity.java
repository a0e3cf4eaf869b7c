/*
 * Runs a single-photo editor that, as soon as it starts, asks PhotoSelectionActivity for an image.
 * The image is shown over a blurred copy of itself, cut to a shape mask with a coloured outline,
 * with a StickerView123 on top for stickers. Results from the picker, PhotoEffectActivity and
 * CollageActivity come back through onActivityResult and replace bitmaps held in static
 * FilterCatalog fields: thumbnailOne holds the picked photo and thumbnailSix the last masked cut.
 * Panel and dialog listeners call back into the StickerListener methods to change the mask shape,
 * outline colour, text colours, fonts and stickers. Saving draws the sticker view into a bitmap,
 * crops and stores it on an AsyncTask, then opens ShareImageActivity, with banner and interstitial
 * ads around these steps.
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.TextureColorPanels;
import app.collage.ui.listeners.EmojiStickerClickListener;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.SnapStickerClickListener;
import app.collage.ui.listeners.ModeClickListener0;
import app.collage.ui.listeners.ModeClickListener3;
import app.collage.ui.listeners.ModeClickListener6;
import app.collage.ui.listeners.ModeClickListener8;
import app.collage.ui.listeners.ModeFiveClickListener;
import app.collage.ui.listeners.ImageTouchListener;
import app.collage.ui.listeners.ModeSevenClickListener;
import app.collage.ui.listeners.Sticker;
import app.collage.ui.listeners.VectorStickerClickListener;
import app.collage.ui.listeners.DrawableSticker;
import app.collage.ui.listeners.Panel3ModeJListener;
import app.collage.ui.listeners.Panel3ModeKListener;
import app.collage.ui.listeners.TextDefaults;
import app.collage.ui.listeners.Panel3FocusListener;
import app.collage.ui.listeners.ImageEffects;
import app.collage.ui.listeners.Panel3ColorSeekListener;
import app.collage.ui.listeners.Panel3DoneListener;
import app.collage.ui.listeners.TextTabSelectListener;
import app.collage.ui.listeners.AlignmentToggleListener;
import app.collage.ui.listeners.ShadowTabSelectListener;
import app.collage.ui.listeners.FontSizeClickListener;
import app.collage.ui.listeners.KeyboardToggleClickListener;
import app.collage.ui.listeners.ScaleMode;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import app.text.editor.StickerListener;
import app.text.editor.FontListAdapter;
import app.text.editor.AppConstants;
import app.text.editor.CollageApp;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.google.android.gms.ads.AdView;

import yuku.ambilwarna.AmbilWarnaDialog;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.BackAwareEditText;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoEffectActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;

/**
 * Acts as its own toolbar click handler and as a StickerListener. State lives in public fields,
 * which are set in onCreate or when a dialog opens. The dialog fields are rebound every time their
 * dialog is rebuilt.
 */
public class CollageEditorActivity extends Activity implements View.OnClickListener, StickerListener {

    /**
     * Path of the image being edited, taken from the picker's path extra or the effect screen's
     * savepath extra and passed back to PhotoEffectActivity as inputpath. Being static, it
     * outlives any one instance of this activity.
     */
    public static String imagePath;
    public static final String TAG = CollageEditorActivity.class.getSimpleName();
    public StickerView123 stickerView;
    public View textureLayout, stickerLayout, styleLayout;
    /**
     * Display size measured in onCreate; it bounds the dimensions used when loading a picked or
     * edited image.
     */
    public Point screenSize;
    /**
     * Created when a save is confirmed and dismissed in ImageSaveTask.onPostExecute; it stays null
     * until the first save.
     */
    public ProgressDialog progressDialog = null;
    public ImageView blurPreviewView;
    public SeekBar blurSeekBar;
    public PaddedImageView photoView;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public int filterIndex = 1;


    //text page
    public Dialog textDialog;
    public ImageView keyboardIcon, fontIcon, colorIcon, textureIcon, alignmentIcon, textDoneIcon;
    public BackAwareEditText textEditText;
    public GridView fontGridView, colorGridView, freeColorGridView;
    public LinearLayout textColorLayout;
    public SeekBar textOpacitySeekBar;
    /**
     * Last background colour applied to the text field, which can be TRANSPARENT when the special
     * swatch handled in onColorChanged is chosen.
     */
    public int backgroundColor;
    public FontListAdapter textColorAdapter;
    public StickerRowAdapterWithDefaults freeColorAdapter;
    public StickerRowAdapter fontAdapter;
    //sticker page
    public Dialog stickerDialog;
    public StickerAdapter stickerAdapter;
    public GridView stickerGridView;
    public ImageView stickerEmojiIcon, stickerSnapIcon, stickerLoveIcon, stickerEmojiEmoticonIcon, stickerFoodIcon, stickerFlowerIcon, stickerHandIcon, stickerComicIcon, stickerVectorIcon, stickerFlagIcon, stickerFestivalIcon;
    /**
     * Asset-relative font paths. The extensions differ in case, and asset lookup matches names
     * exactly, so each entry must match its file name character for character.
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
            "fonts/hellofont38.ttf"};

    /**
     * Blurred copy shown behind the photo in blurPreviewView. When the blur slider is released at
     * 0, it is thumbnailOne itself rather than a copy.
     */
    public Bitmap blurredBitmap;
    public ImageView maskImage;
    /**
     * Outline colour passed to applyOutlineEffect whenever the mask is rebuilt; onSizeChanged
     * replaces it.
     */
    public int maskColor = Color.WHITE;
    /**
     * Overwritten in onCreate by the real display width; the blur preview and sticker view are
     * both sized to a square of this width.
     */
    public int screenWidth = 400;
    /**
     * Drawable resource used as the shape mask, replaced by onTabChanged and reused each time the
     * blur is recomputed.
     */
    public int maskResId = R.drawable.whitenone;
    /**
     * Blur radius for ImageEffects.blurBitmap. It starts equal to the slider's initial progress of
     * 25, and it is raised to 1 if the slider is released at 0.
     */
    public int blurLevel = 25;

    @Override
    public void onTabChanged(int resId) {
        maskResId = resId;
        Bitmap blurredBitmap = ImageEffects.blurBitmap(CollageEditorActivity.this, FilterCatalog.thumbnailOne, blurLevel);
        applyMaskToImage(maskImage, resId, blurredBitmap);
    }

    @Override
    public void onColorChanged(int color) {
        // Two colour values are treated specially: this one opens a free colour picker, and the
        // one checked below is turned into TRANSPARENT. Any other colour is applied as it arrives.
        if (Color.parseColor("#f2f1f0") == color) {
            // The picker opens on opaque red and applies its colour only on OK; cancelling keeps
            // the current background.
            final AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(CollageEditorActivity.this, 0xffff0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    backgroundColor = color;
                    textEditText.setBackgroundColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            });
            colorPickerDialog.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = Color.TRANSPARENT;
            }
            backgroundColor = color;
            textEditText.setBackgroundColor(color);
        }
        // This runs as soon as show() returns, before the user has picked anything, so every
        // swatch tap resets the opacity slider to 255.
        textOpacitySeekBar.setProgress(255);
    }

    @Override
    public void onAlignChanged(int color) {
        if (Color.parseColor("#123123") == color) {
            final AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(CollageEditorActivity.this, 0xffff0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    textEditText.setTextColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            });
            colorPickerDialog.show();
        } else {
            textEditText.setTextColor(color);
        }
    }

    /**
     * A request is built and sent only while interstitialAd.isLoaded() returns false. The listener set in
     * onCreate calls this again, so a new request follows each callback.
     */
    public final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // RESULT_CANCELED is 0. loadedFlag is set only in onCreate and is cleared before every
        // later launch, so the editor finishes only when the first photo pick is backed out of and
        // there is nothing to edit.
        if (resultCode == 0 && FilterCatalog.loadedFlag) {
            FilterCatalog.loadedFlag = false;
            finish();
        }
        // Request 300 is the photo picker, launched from onCreate and again from the collage
        // button.
        if (resultCode == RESULT_OK && requestCode == 300) {
            if (intent == null)
                return;
            if (resultCode == RESULT_OK && intent.getStringExtra("path") != null) {
                imagePath = intent.getStringExtra("path");
                // The picked file is decoded within the display size and shown unblurred in
                // photoView.
                FilterCatalog.thumbnailOne = AdsInitializer.loadBitmap(this, screenSize.x, screenSize.y, true, null, intent.getStringExtra("path"));
                photoView.setImageBitmap(FilterCatalog.thumbnailOne);
                // The background preview is always re-blurred at radius 25 here, while the mask
                // below uses the slider's current blurLevel. The local blurredBitmap hides the
                // field, so the field keeps the radius-25 copy.
                blurredBitmap = ImageEffects.blurBitmap(CollageEditorActivity.this, FilterCatalog.thumbnailOne, 25.0f);
                blurPreviewView.setImageBitmap(blurredBitmap);
                Bitmap blurredBitmap = ImageEffects.blurBitmap(CollageEditorActivity.this, FilterCatalog.thumbnailOne, blurLevel);
                applyMaskToImage(maskImage, maskResId, blurredBitmap);
            }
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            try {
                String str_path = intent.getExtras().getString("savepath");
                if (str_path != null) {
                    imagePath = str_path;
                    FilterCatalog.thumbnailFive = AdsInitializer.loadBitmap(CollageEditorActivity.this, screenSize.x, screenSize.y, true, null, str_path);
                    photoView.setImageBitmap(FilterCatalog.thumbnailFive);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 500) {
            try {
                // Request 500 returns from CollageActivity. Nothing is read from the Intent; the
                // bitmap that screen left in TextDefaults.bitmap is wrapped and added as a new
                // sticker.
                final BitmapDrawable drawable = new BitmapDrawable(getResources(), TextDefaults.bitmap);
                stickerView.addSticker(new DrawableSticker(drawable));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode != RESULT_OK)
            setResult(RESULT_CANCELED);
    }

    /**
     * Crops the captured sticker-view bitmap to its non-transparent area and saves it off the UI
     * thread, then reports back on the UI thread. onPostExecute reaches into the activity's
     * progressDialog, stickerView and interstitialAd.
     */
    public class ImageSaveTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute. It stays false when the bitmap has
         * zero width or height, which leads to the failure toast and an unlocked view.
         */
        public boolean saveSucceeded;
        public Context context;
        public int bitmapWidth;
        public int bitmapHeight;
        public Bitmap bitmap;

        /**
         * Records the size at construction so that doInBackground can skip empty bitmaps. A null
         * bitmap throws here, before the task starts.
         */
        public ImageSaveTask(Context context, Bitmap bitmap) {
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
        public Void doInBackground(Void... params) {
            if (bitmapWidth != 0 && bitmapHeight != 0) {
                Bitmap b = bitmap;
                // cropLeft and cropTop start at the far edges, and cropRight and cropBottom start
                // at 0. Each non-transparent pixel can therefore only shrink the first pair and
                // grow the second, leaving the tightest box around all content.
                int cropLeft = 0, cropRight = 0, cropTop = 0, cropBottom = 0;
                cropLeft = b.getWidth();
                cropTop = b.getHeight();
                // find the bounds of the non-transparent content
                for (int x = 0; x < b.getWidth(); x++) {
                    for (int y = 0; y < b.getHeight(); y++) {
                        if (b.getPixel(x, y) != Color.TRANSPARENT) {
                            if (cropTop > y)
                                cropTop = y;
                            if (cropBottom < y)
                                cropBottom = y;
                            if (cropLeft > x)
                                cropLeft = x;
                            if (cropRight < x)
                                cropRight = x;
                        }
                    }
                }
                // Worked example: content spanning x=10 to x=89 gives a width of 89-10+1 = 80. If
                // no pixel is visible, cropRight stays 0 and cropLeft stays at the full width W,
                // so the width is 1-W, at most 0, and the uncropped bitmap is saved. These locals
                // hide the fields of the same name.
                int bitmapWidth = cropRight - cropLeft + 1;
                int bitmapHeight = cropBottom - cropTop + 1;
                bitmap = b;
                if (bitmapWidth > 0 && bitmapHeight > 0) {
                    bitmap = Bitmap.createBitmap(b, cropLeft, cropTop, bitmapWidth, bitmapHeight);
                }
                // The file name prefix is the app name plus an underscore. It is stored in the
                // shared CollageApp.basePath before saveBitmap receives it.
                CollageApp.basePath = context.getString(R.string.app_name) + "_";
                saveSucceeded = AdsInitializer.saveBitmap(getApplicationContext(), bitmap, CollageApp.basePath);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (saveSucceeded) {
                Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                StickerConfig.mode = 2;
                final Intent sharedIntent = new Intent(this.context, ShareImageActivity.class);
                context.startActivity(sharedIntent);
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    loadInterstitialAd();
                }
            } else {
                stickerView.setLocked(false);
                Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgtextureclick) {
            if (textureLayout.getVisibility() != View.VISIBLE) {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
            } else {
                textureLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgstickerclick) {
            // The sticker picker is a new full-screen dialog, built on every tap. Its adapter gets
            // this activity as its StickerListener, so a grid tap arrives in onStickerSelected.
            // Each category icon gets its own listener, constructed with this activity.
            if (stickerLayout.getVisibility() != View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.c9523);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerGridView = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
                stickerAdapter = new StickerAdapter(this, R.layout.c9529, AppConstants.defaultStickers, this);
                stickerGridView.setAdapter(stickerAdapter);
                stickerEmojiIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                stickerSnapIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                stickerLoveIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                stickerEmojiEmoticonIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                stickerFoodIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                stickerFlowerIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                stickerHandIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                stickerComicIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                stickerVectorIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                stickerFlagIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                stickerFestivalIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);
                stickerEmojiIcon.setOnClickListener(new EmojiStickerClickListener(this));
                stickerSnapIcon.setOnClickListener(new SnapStickerClickListener(this));
                stickerLoveIcon.setOnClickListener(new ModeClickListener0(this));
                stickerEmojiEmoticonIcon.setOnClickListener(new ModeClickListener3(this));
                stickerFoodIcon.setOnClickListener(new ModeClickListener6(this));
                stickerFlowerIcon.setOnClickListener(new ModeClickListener8(this));
                stickerHandIcon.setOnClickListener(new ModeFiveClickListener(this));
                stickerComicIcon.setOnClickListener(new ModeSevenClickListener(this));
                stickerVectorIcon.setOnClickListener(new VectorStickerClickListener(this));
                stickerFlagIcon.setOnClickListener(new Panel3ModeJListener(this));
                stickerFestivalIcon.setOnClickListener(new Panel3ModeKListener(this));
                stickerDialog.show();
            } else {
                stickerLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgtextclick) {
            // Always builds a fresh text dialog and rebinds every text field and listener to it,
            // so the text fields above refer to the most recently opened dialog only.
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.c9532);
            textDialog.setCancelable(true);
            textDialog.setCanceledOnTouchOutside(true);
            textDialog.show();
            RelativeLayout relLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
            // The font/color area takes half the screen height from CollageApp.screenHeight.
            relLayout.getLayoutParams().height = CollageApp.screenHeight / 2;
            keyboardIcon = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
            fontIcon = (ImageView) textDialog.findViewById(R.id.imgfont);
            colorIcon = (ImageView) textDialog.findViewById(R.id.imgcolor);
            textureIcon = (ImageView) textDialog.findViewById(R.id.imgtexture);
            alignmentIcon = (ImageView) textDialog.findViewById(R.id.imgalighment);
            textDoneIcon = (ImageView) textDialog.findViewById(R.id.imgtextdones);
            textEditText = (BackAwareEditText) textDialog.findViewById(R.id.customedittext);
            fontGridView = (GridView) textDialog.findViewById(R.id.gridviewfont);
            colorGridView = (GridView) textDialog.findViewById(R.id.gridviewcolor);
            freeColorGridView = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
            textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
            textOpacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
            textEditText.setGravity(Gravity.CENTER);
            textEditText.setOnFocusChangeListener(new Panel3FocusListener(this));
            textEditText.requestFocus();
            textOpacitySeekBar.setOnSeekBarChangeListener(new Panel3ColorSeekListener(this));
            textDoneIcon.setOnClickListener(new Panel3DoneListener(this));
            textureIcon.setOnClickListener(new TextTabSelectListener(this));
            alignmentIcon.setOnClickListener(new AlignmentToggleListener(this));
            colorIcon.setOnClickListener(new ShadowTabSelectListener(this));
            fontIcon.setOnClickListener(new FontSizeClickListener(this));
            keyboardIcon.setOnClickListener(new KeyboardToggleClickListener(this));
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // SHOW_FORCED raises the keyboard at once for the focused text field, instead of
            // waiting for the user to tap it.
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (v.getId() == R.id.imgsaveclick) {
            try {
                // The view is locked before capture. Every path that does not save has to unlock
                // it: the No button and a failed save do so, and after a successful save onRestart
                // does. The Yes handler captures a second bitmap at the moment of confirming, and
                // that second bitmap is the one saved.
                stickerView.setLocked(true);
                Bitmap bitmap = captureStickerBitmap();
                if (bitmap != null) {
                    final Dialog saveDialog = new Dialog(this);
                    saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    saveDialog.setContentView(R.layout.savingalert);
                    saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    saveDialog.setCanceledOnTouchOutside(false);
                    Button imgviewYes = (Button) saveDialog.findViewById(R.id.imageviewYes);
                    Button imgviewNo = (Button) saveDialog.findViewById(R.id.imageviewNo);
                    imgviewYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Not cancellable, so it stays on screen until
                            // ImageSaveTask.onPostExecute dismisses it.
                            progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
                            progressDialog.setTitle("Please Wait");
                            progressDialog.setMessage("Saving Photo In Phone...");
                            progressDialog.setIndeterminate(false);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            Bitmap bitmap = captureStickerBitmap();
                            new ImageSaveTask(CollageEditorActivity.this, bitmap).execute();
                            saveDialog.dismiss();
                        }
                    });
                    imgviewNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stickerView.setLocked(false);
                            saveDialog.dismiss();
                        }
                    });
                    saveDialog.show();
                } else {
                    Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.imgeffectclick) {
            // loadedFlag is cleared before each secondary launch, so cancelling that screen
            // returns to the editor instead of finishing it. The current imagePath goes to
            // PhotoEffectActivity as inputpath, and its result returns as request 101.
            FilterCatalog.loadedFlag = false;
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            final Intent editingIntent = new Intent(CollageEditorActivity.this, PhotoEffectActivity.class);
            editingIntent.putExtra("inputpath", imagePath);
            startActivityForResult(editingIntent, 101);
        } else if (v.getId() == R.id.imgphototext) {
            FilterCatalog.loadedFlag = false;
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            // Its result returns as request 500, and the sticker image is then read from
            // TextDefaults.bitmap.
            final Intent editingIntent = new Intent(CollageEditorActivity.this, CollageActivity.class);
            startActivityForResult(editingIntent, 500);
        } else if (v.getId() == R.id.imgclickShape) {
            // Toggles like the texture panel, but here the animation starts after the panel is
            // made visible.
            if (styleLayout.getVisibility() != View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.VISIBLE);
                styleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            } else {
                styleLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgclgclick) {
            FilterCatalog.loadedFlag = false;
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            // Reopens the photo picker under request 300; its result replaces the photo, the
            // background blur and the mask.
            final Intent sharedIntent = new Intent(CollageEditorActivity.this, PhotoSelectionActivity.class);
            startActivityForResult(sharedIntent, 300);
        }
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The picker is launched before the views are bound, but its result cannot be delivered
        // until onCreate has returned. By then, screenSize and every view used in onActivityResult
        // are set. loadedFlag is set to true just before that launch, so cancelling the first pick
        // closes the editor.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_11);
        // The completion callback does nothing; the banner request below is sent without waiting
        // for it.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        adView = (AdView) findViewById(R.id.adView);
        AdRequest build = new AdRequest.Builder().build();
        adView.loadAd(build);
        FilterCatalog.loadedFlag = true;
        final Intent intent = new Intent(CollageEditorActivity.this, PhotoSelectionActivity.class);
        startActivityForResult(intent, 300);
        interstitialAd = new InterstitialAd(this);
        // Created once per activity, with its unit id taken from string resources. The
        // loadInterstitialAd call below starts the first request, and onAdClosed starts each later
        // one.
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // getSize is tried first. The catch falls back to the older getWidth and getHeight when
        // that method does not exist at run time.
        try {
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        screenSize = size;
        stickerView = (StickerView123) findViewById(R.id.sticker_view);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        textureLayout = findViewById(R.id.includetexture);
        stickerLayout = findViewById(R.id.includesticker);
        styleLayout = findViewById(R.id.includestyle);
        // All three panels start hidden; only onClick and hidePanels change their visibility
        // afterwards.
        textureLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        blurPreviewView = (ImageView) findViewById(R.id.imageView1);

        photoView = (PaddedImageView) findViewById(R.id.imageView6);
        maskImage = (ImageView) findViewById(R.id.img_mask);
        // Uses whatever FilterCatalog.thumbnailOne holds when onCreate runs. The picker's result
        // later replaces both that bitmap and this blur.
        blurredBitmap = ImageEffects.blurBitmap(CollageEditorActivity.this, FilterCatalog.thumbnailOne, 25.0f);

        photoView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        photoView.setOnTouchListener(new ImageTouchListener());

        blurPreviewView.setImageBitmap(blurredBitmap);
        photoView.setImageBitmap(FilterCatalog.thumbnailOne);
        Display display1 = getWindowManager().getDefaultDisplay();
        Point size1 = new Point();
        display1.getSize(size1);
        screenWidth = size1.x;
        // The blur preview and the sticker view are both forced to a square of the screen width,
        // so every capture taken for saving is square before cropping.
        blurPreviewView.getLayoutParams().width = screenWidth;
        blurPreviewView.getLayoutParams().height = screenWidth;
        stickerView.getLayoutParams().width = screenWidth;
        stickerView.getLayoutParams().height = screenWidth;
        blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
        // Initial progress matches blurLevel's default of 25, so the slider and the first blur
        // agree.
        blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only records the value while the user drags; the expensive blur waits until the
                // finger lifts.
                blurLevel = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release at 0 skips blurring and uses the sharp photo. blurLevel becomes 1, so
                // later recomputes, such as in onTabChanged, never pass 0 to blurBitmap, even
                // though the slider still shows 0.
                if (blurLevel == 0) {
                    blurLevel = 1;
                    blurredBitmap = FilterCatalog.thumbnailOne;
                } else {
                    blurredBitmap = ImageEffects.blurBitmap(CollageEditorActivity.this, FilterCatalog.thumbnailOne, blurLevel);
                }
                blurPreviewView.setImageBitmap(blurredBitmap);
                // The masked foreground is rebuilt from the same blurred bitmap, so it stays
                // consistent with the background preview.
                applyMaskToImage(maskImage, maskResId, blurredBitmap);
            }
        });
        // Every callback only writes a debug log; no sticker operation changes the activity's
        // state.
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
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }
        });
        LinearLayout textureTab = (LinearLayout) findViewById(R.id.linear_frame);
        // The texture and colour strips are filled in by TextureColorPanels from this activity.
        TextureColorPanels.populateTextures(this, textureTab, CollageEditorActivity.this);
        LinearLayout colorTab = (LinearLayout) findViewById(R.id.linear_frame123);
        TextureColorPanels.populateColors(this, colorTab, CollageEditorActivity.this);
    }

    @Override
    public void onDestroy() {
        // The banner follows the activity's lifecycle: it is destroyed before super.onDestroy,
        // paused before super.onPause and resumed after super.onResume.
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
    public void onRestart() {
        // Unlocks the sticker view when the user comes back from another screen. This ends the
        // lock left by a successful save once ShareImageActivity is closed.
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Static helper that hides the soft keyboard using the window token of any view attached to
     * the window, such as the text field.
     */
    public static void hideKeyboard(Context activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onStickerSelected(int position) {
        // The int received is used as a drawable resource id, not a list index. stickerDialog must
        // already exist, which holds when the call comes from the adapter built in onClick.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), position);
        stickerView.addSticker(new DrawableSticker(drawable));
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    @Override
    public void onItemSelected(Object item) {
        // item.toString() must be an asset path like those in fontPaths. A new Typeface is created
        // on every selection, and a path missing from assets makes createFromAsset throw.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), item.toString());
        textEditText.setTypeface(typeface);
    }

    @Override
    public void onSizeChanged(int color) {
        // Stores the outline colour for later mask rebuilds and redraws the outline around the
        // last masked cut in FilterCatalog.thumbnailSix, so the mask itself is not recomputed.
        maskColor = color;
        maskImage.setImageBitmap(applyOutlineEffect(FilterCatalog.thumbnailSix, color));
    }

    /**
     * Returns a new bitmap the size of src. A blurred stroke in color is traced around the visible
     * shape and src is drawn on top, so the glow stays visible only outside src's opaque pixels.
     * Any glow that spreads past src's edges is cut off by the fixed output size.
     */
    public Bitmap applyOutlineEffect(Bitmap src, int color) {
        // create new bitmap, which will be painted and becomes result image
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOut);
        // draw background to the result canvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // create a mask, which will be used for creating outlines
        BlurMaskFilter filter;
        Paint ptBlur = new Paint();
        ptBlur.setStyle(Paint.Style.STROKE);
        ptBlur.setStrokeWidth(8);
        ptBlur.setColor(color);
        filter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
        ptBlur.setMaskFilter(filter);
        // extract the outlines of the source image with a special mask
        int[] offsetXY = new int[2];
        // extractAlpha with a paint carrying a mask filter returns an alpha-only bitmap that can
        // be larger than src. offsetXY receives its position relative to src, and drawing at that
        // offset keeps the glow aligned with the shape.
        Bitmap bmAlpha = src.extractAlpha(ptBlur, offsetXY);
        // draw extracted (blurred) outlines to result bitmap
        Paint ptAlphaColor = new Paint();
        ptAlphaColor.setStyle(Paint.Style.STROKE);
        ptAlphaColor.setStrokeWidth(8);
        ptAlphaColor.setColor(color);
        // An alpha-only bitmap is drawn using the paint's colour, which is how the outline takes
        // on color.
        canvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptAlphaColor);
        // release temp bitmap
        bmAlpha.recycle();
        // draw original bitmap
        canvas.drawBitmap(src, 0, 0, null);
        return bmOut;
    }

    public final Bitmap captureStickerBitmap() {
        // Draws the sticker view, as it currently appears, into a new ARGB_8888 bitmap of its
        // size. The result is never null, but a view with zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    @SuppressLint("NewApi")
    public void applyMaskToImage(ImageView imgView1, int resId, Bitmap bmpPhoto) {
        Bitmap bmpMask = BitmapFactory.decodeResource(getResources(), resId);
        Bitmap mutableBitmap = Bitmap.createBitmap(bmpMask.getWidth(), bmpMask.getHeight(), Bitmap.Config.ARGB_8888);
        // The output always has the mask resource's dimensions; the photo is scaled to them using
        // ScaleMode.CROP before drawing.
        bmpPhoto = AdsInitializer.scaleBitmap(bmpPhoto, bmpMask.getWidth(), bmpMask.getHeight(), ScaleMode.CROP);
        mutableBitmap.setHasAlpha(true);
        Canvas mCanvas = new Canvas(mutableBitmap);
        Paint mPaint = new Paint();
        final Paint mPaint1 = new Paint();
        mPaint.setStrokeWidth(10);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        mCanvas.drawBitmap(bmpPhoto, 0, 0, null);
        mCanvas.drawBitmap(bmpMask, 0, 0, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mPaint1.setColor(Color.WHITE);
        mPaint1.setStrokeWidth(10);
        mPaint1.setDither(true);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setPathEffect(new PathEffect());
        mPaint1.setAntiAlias(true);
        Canvas mCanvas1 = new Canvas(mutableBitmap);
        mCanvas1.drawBitmap(mutableBitmap, 0, 0, mPaint1);
        imgView1.setImageBitmap(applyOutlineEffect(mutableBitmap, maskColor));
        FilterCatalog.thumbnailSix = mutableBitmap;
    }

    public final void hidePanels() {
        // Each call closes only the first visible panel, checked in the order texture, sticker,
        // style. With no panel shown, it falls through to the default back behaviour, which
        // finishes the activity.
        if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (styleLayout.isShown()) {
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
     * Has the public void method shape with a View parameter that layout onClick handlers need,
     * and behaves like the back key.
     */
    public void onClickBack(View v) {
        hidePanels();
    }
}
