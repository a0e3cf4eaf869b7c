/*
 * Runs a single-screen photo collage editor: a blurred background photo sits under a square
 * sticker view, and the user adds photo, text and drawable stickers, changes the background and
 * saves the result. Most work flows through activity results. onCreate at once asks for a first
 * photo with request 300, and later buttons launch pickers or a text screen whose results
 * onActivityResult turns into a new background or a new sticker. Loaded bitmaps live in static
 * fields of FilterCatalog, and the text sticker bitmap is read from TextDefaults. Saving locks the
 * sticker view, captures it into a bitmap and hands it to SaveImageTask, which crops and writes it
 * off the main thread before opening the share screen and an interstitial ad.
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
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

import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.TextureColorPanels;
import app.collage.ui.listeners.ImageEffects;
import app.collage.ui.listeners.BoldStyleClickListener;
import app.collage.ui.listeners.DrawableSticker;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.ModeClickListener4;
import app.collage.ui.listeners.Panel4ModeDListener;
import app.collage.ui.listeners.AlignLeftClickListener;
import app.collage.ui.listeners.UnderlineClickListener;
import app.collage.ui.listeners.FontStyleClickListener;
import app.collage.ui.listeners.FontListClickListener;
import app.collage.ui.listeners.ShadowStyleClickListener;
import app.collage.ui.listeners.TextKeyboardClickListener;
import app.collage.ui.listeners.Panel4ModeCListener;
import app.collage.ui.listeners.Panel4ModeBListener;
import app.collage.ui.listeners.Sticker;
import app.collage.ui.listeners.CycleGravityClickListener;
import app.collage.ui.listeners.CollageModeClickListener;
import app.collage.ui.listeners.TextSaveClickListener2;
import app.collage.ui.listeners.EditTextFocusListener;
import app.collage.ui.listeners.CollageModeTwoClickListener;
import app.collage.ui.listeners.OpacitySeekListener;
import app.collage.ui.listeners.TextDefaults;
import app.collage.ui.listeners.OpenTexturePanelClickListener;
import app.collage.ui.listeners.ItalicFontClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.text.editor.CollageApp;
import app.text.editor.FontListAdapter;
import app.text.editor.StickerListener;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import app.text.editor.StickerResources;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.google.android.gms.ads.AdView;

import yuku.ambilwarna.AmbilWarnaDialog;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.BackAwareEditText;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;
import androidx.core.content.ContextCompat;

/**
 * Passes itself to StickerAdapter and to the texture and color panels. Its StickerListener
 * callbacks below update the canvas, the text editor and the background.
 */
public class CollageMixerActivity extends Activity implements View.OnClickListener, StickerListener {

    public static final String TAG = CollageMixerActivity.class.getSimpleName();
    public AdView adView;
    public InterstitialAd interstitialAd;
    public View stickerToolbar, styleToolbar, textureToolbar;
    public SeekBar blurSeekBar;
    public int blurLevel = 1;
    /**
     * Background currently shown in photoView. It is thumbnailOne itself when the blur radius is
     * released at zero, otherwise a blurred copy made from thumbnailOne.
     */
    public Bitmap blurredBitmap;
    /**
     * Full display size, used as the decode target for picked photos and as the size of
     * solid-color backgrounds. It is set in onCreate before any activity result can be delivered.
     */
    public Point screenSize;
    public ImageView photoView, emojiButton, snapButton, loveButton, emoticonButton, foodButton, flowerButton, handButton;
    public ImageView comicButton, vectorButton, flagButton, festivalButton;
    public StickerView123 stickerView;
    public Dialog stickerDialog, textDialog;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public ProgressDialog progressDialog;
    public ImageView keyboardButton, fontButton, colorButton, textureButton, alignmentButton, textDoneButton;
    /**
     * These text views are looked up again from a new dialog each time the text button is tapped,
     * so callbacks that use them require the text dialog to have been opened at least once.
     */
    public BackAwareEditText textEditText;
    public GridView fontGrid, colorGrid, freeColorGrid;
    public FontListAdapter colorAdapter;
    public StickerRowAdapterWithDefaults freeColorAdapter;
    public StickerRowAdapter fontAdapter;
    public LinearLayout textColorLayout;
    public SeekBar textOpacityBar;
    /**
     * Background color of the text being edited; 0 once it has been cleared.
     */
    public int textBackgroundColor;
    /**
     * Static, so every instance shares it and it outlives the activity. Holds the path of the most
     * recent photo returned for request 101, 300 or 600.
     */
    public static String lastPath;
    /**
     * Default only; onCreate replaces it with the display width before sizing the photo and
     * sticker views.
     */
    public int canvasSize = 400;
    /**
     * Tracks the blur seek bar. It starts at 25 to match the seek bar's initial progress and the
     * radius of the first blur.
     */
    public int blurRadius=25;

    /**
     * Asset paths of 38 bundled fonts with mixed extension case. Asset lookups are case-sensitive,
     * so each entry must match its file name exactly.
     */
    public String[] fontFiles = new String[]{"fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF", "fonts/hellofont4.otf",
            "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF", "fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf", "fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf", "fonts/hellofont18.otf", "fonts/hellofont19.ttf", "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf", "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf", "fonts/hellofont30.otf", "fonts/hellofont31.ttf", "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"};


    /**
     * Sets the background of the text being edited from a palette value. The picker branch works
     * asynchronously and applies its color only when OK is pressed.
     */
    @Override
    public void onColorChanged(int i) {

        // This color entry opens the free color picker
        if (Color.parseColor("#f2f1f0") == i) {
            // Cancelling the picker leaves the current background unchanged.
            new AmbilWarnaDialog(CollageMixerActivity.this, -65536, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog ambilWarnaDialog, int i) {
                    textBackgroundColor = i;
                    textEditText.setBackgroundColor(textBackgroundColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                }
            }).show();
        } else {
            // This color entry clears the background
            if (Color.parseColor("#123123") == i) {
                // A color value of 0 is fully transparent, so the text field shows whatever lies
                // behind it.
                i = 0;
            }
            textBackgroundColor = i;
            textEditText.setBackgroundColor(textBackgroundColor);
        }
        // Runs on every path, including right after the picker opens and before it returns, so the
        // bar always goes back to 255 on a palette tap.
        textOpacityBar.setProgress(255);
    }


    /**
     * Applies a palette value as the color of the text itself. The sentinel checked below is the
     * only value that opens a picker instead, and unlike onColorChanged the opacity bar is left as
     * it is.
     */
    @Override
    public void onAlignChanged(int i) {
        // This color entry opens the free color picker
        if (Color.parseColor("#123123") == i) {
            new AmbilWarnaDialog(CollageMixerActivity.this, -65536, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog ambilWarnaDialog2, int i2) {
                    textEditText.setTextColor(i2);
                }

                @Override
                public void onCancel(AmbilWarnaDialog ambilWarnaDialog2) {
                }
            }).show();
        } else {
            textEditText.setTextColor(i);
        }
    }

    /**
     * Requests a new interstitial only when none is loaded, so calls from onCreate, from
     * onAdClosed and from a save that found no ad never replace a ready one. interstitialAd must
     * be constructed first.
     */
    public final void loadInterstitialAd() {
        if (!this.interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            this.interstitialAd.loadAd(builder.build());
        }
    }


    /**
     * i is the request code and i2 the result code. Request 300 sets the background photo, 600
     * adds the picked photo as a framed sticker, 500 adds the text screen's bitmap as a sticker,
     * and 101 only updates lastPath and thumbnailFive.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Leave when the first photo pick is cancelled
        if (i2 == 0 && FilterCatalog.loadedFlag) {
            // Only onCreate sets this flag true here, so clearing it means later cancellations
            // keep the editor open.
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            finish();
        }
        // Any result other than RESULT_OK lands in the else branch. A cancelled first pick
        // therefore also sets the canceled result as the editor finishes.
        if (i2 == RESULT_OK) {
            switch (i) {
                case 101:
                    try {
                        // A null intent or missing extras throws here; the catch below logs it and
                        // leaves all state unchanged.
                        String string = intent.getExtras().getString("savepath");
                        if (string != null) {
                            lastPath = string;
                            // Decoded for the display size, like the other picks.
                            FilterCatalog.thumbnailFive = AdsInitializer.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, string);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 300:
                    // Skips the update when the intent or its path extra is missing, so a pick
                    // that returns without a path changes nothing.
                    if (!(i2 != RESULT_OK || intent == null || intent.getStringExtra("path") == null)) {
                        lastPath = intent.getStringExtra("path");
                        // thumbnailOne is the unblurred source for every later blur, so it is
                        // replaced before the blur is made.
                        FilterCatalog.thumbnailOne = AdsInitializer.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, intent.getStringExtra("path"));

                        // Uses a fixed radius of 25, independent of the current blurRadius and
                        // seek bar position.
                        this.blurredBitmap = ImageEffects.blurBitmap(this, FilterCatalog.thumbnailOne, 25.0f);
                        this.photoView.setImageBitmap(this.blurredBitmap);
                        return;
                    }
                    return;
                case 500:
                    try {
                        // Builds the sticker from whatever bitmap TextDefaults holds when the
                        // text screen returns. Any failure is logged, and no sticker is added.
                        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(), TextDefaults.bitmap));
                        this.stickerView.addSticker(sticker);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                case 600:
                    if (!(i2 != RESULT_OK || intent == null || intent.getStringExtra("path") == null)) {
                        lastPath = intent.getStringExtra("path");
                        // thumbnailFour holds the decoded photo first and is then replaced by the
                        // framed copy.
                        FilterCatalog.thumbnailFour = AdsInitializer.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, intent.getStringExtra("path"));
                        // Put a white border around the picked photo
                        Bitmap framedBitmap = Bitmap.createBitmap(FilterCatalog.thumbnailFour.getWidth() + 20, FilterCatalog.thumbnailFour.getHeight() + 20, FilterCatalog.thumbnailFour.getConfig());
                        Canvas canvas = new Canvas(framedBitmap);
                        canvas.drawColor(-1);
                        canvas.drawBitmap(FilterCatalog.thumbnailFour, 10.0f, 10.0f, null);
                        FilterCatalog.thumbnailFour = framedBitmap;
                        // Built with the activity's resources so the drawable takes the screen
                        // density.
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), FilterCatalog.thumbnailFour);
                        DrawableSticker sticker = new DrawableSticker(bitmapDrawable);
                        this.stickerView.addSticker(sticker);
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Routes every toolbar button by view id. The texture, sticker and shape buttons toggle; the
     * text, effect, photo-text and collage buttons first hide all three toolbars, then open a
     * dialog or another activity; save captures the canvas and asks for confirmation.
     */
    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View view) {
        // 0 is View.VISIBLE. Showing one toolbar hides the other two, so at most one is open.
        if (view.getId() == R.id.imgtextureclick) {
            if (this.textureToolbar.getVisibility() != 0) {
                this.textureToolbar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                this.stickerToolbar.setVisibility(View.GONE);
                this.styleToolbar.setVisibility(View.GONE);
                this.textureToolbar.setVisibility(View.VISIBLE);
                return;
            }
            this.textureToolbar.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgstickerclick) {
            if (this.stickerToolbar.getVisibility() != 0) {
                this.textureToolbar.setVisibility(View.GONE);
                this.styleToolbar.setVisibility(View.GONE);
                // A new dialog is built on every open. The grid, its adapter and the eleven
                // category buttons are looked up and wired again each time, and the previous
                // dialog object is dropped.
                this.stickerDialog = new Dialog(this, 16973834);
                this.stickerDialog.setContentView(R.layout.c9523);
                this.stickerDialog.setCancelable(true);
                this.stickerDialog.setCanceledOnTouchOutside(true);
                this.stickerGrid = (GridView) this.stickerDialog.findViewById(R.id.gridviewstickers);
                // The grid starts on the default sticker set; each category button below gets its
                // own listener holding this activity.
                this.stickerAdapter = new StickerAdapter(this, R.layout.c9529, StickerResources.defaultStickers, this);
                this.stickerGrid.setAdapter(this.stickerAdapter);
                this.emojiButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickeremoji);
                this.snapButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickersnap);
                this.loveButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerlove);
                this.emoticonButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickeremoticon);
                this.foodButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerfood);
                this.flowerButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerflower);
                this.handButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerhand);
                this.comicButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickercomic);
                this.vectorButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickervector);
                this.flagButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerflag);
                this.festivalButton = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerfestival);
                this.emojiButton.setOnClickListener(new ModeClickListener4(this));
                this.snapButton.setOnClickListener(new Panel4ModeBListener(this));
                this.loveButton.setOnClickListener(new Panel4ModeCListener(this));
                this.emoticonButton.setOnClickListener(new Panel4ModeDListener(this));
                this.foodButton.setOnClickListener(new FontListClickListener(this));
                this.flowerButton.setOnClickListener(new FontStyleClickListener(this));
                this.handButton.setOnClickListener(new ShadowStyleClickListener(this));
                this.comicButton.setOnClickListener(new BoldStyleClickListener(this));
                this.vectorButton.setOnClickListener(new ItalicFontClickListener(this));
                this.flagButton.setOnClickListener(new UnderlineClickListener(this));
                this.festivalButton.setOnClickListener(new AlignLeftClickListener(this));
                this.stickerDialog.show();
                return;
            }
            // When the sticker toolbar is already visible, the click only hides it and no dialog
            // opens.
            this.stickerToolbar.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgtextclick) {
            this.textureToolbar.setVisibility(View.GONE);
            this.stickerToolbar.setVisibility(View.GONE);
            this.styleToolbar.setVisibility(View.GONE);
            // The text dialog and all its views are created afresh on each tap, so typed text, the
            // chosen font and colors are not kept between openings.
            this.textDialog = new Dialog(this, 16973834);
            this.textDialog.setContentView(R.layout.c9532);
            this.textDialog.setCancelable(true);
            this.textDialog.setCanceledOnTouchOutside(true);
            this.textDialog.show();
            ((RelativeLayout) this.textDialog.findViewById(R.id.reltextgrid)).getLayoutParams().height = CollageApp.screenHeight / 2;
            this.keyboardButton = (ImageView) this.textDialog.findViewById(R.id.imgkeyboard);
            this.fontButton = (ImageView) this.textDialog.findViewById(R.id.imgfont);
            this.colorButton = (ImageView) this.textDialog.findViewById(R.id.imgcolor);
            this.textureButton = (ImageView) this.textDialog.findViewById(R.id.imgtexture);
            this.alignmentButton = (ImageView) this.textDialog.findViewById(R.id.imgalighment);
            this.textDoneButton = (ImageView) this.textDialog.findViewById(R.id.imgtextdones);
            this.textEditText = (BackAwareEditText) this.textDialog.findViewById(R.id.customedittext);
            this.fontGrid = (GridView) this.textDialog.findViewById(R.id.gridviewfont);
            this.colorGrid = (GridView) this.textDialog.findViewById(R.id.gridviewcolor);
            this.freeColorGrid = (GridView) this.textDialog.findViewById(R.id.girdviewfreecolor);
            this.textColorLayout = (LinearLayout) this.textDialog.findViewById(R.id.lintextcolor);
            this.textOpacityBar = (SeekBar) this.textDialog.findViewById(R.id.seektextopocity);
            this.textEditText.setGravity(17);
            this.textEditText.setOnFocusChangeListener(new EditTextFocusListener(this));
            // Focus is requested before the keyboard is forced open, so typed input lands in this
            // field.
            this.textEditText.requestFocus();
            this.textOpacityBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
            this.textDoneButton.setOnClickListener(new TextSaveClickListener2(this));
            this.textureButton.setOnClickListener(new OpenTexturePanelClickListener(this));
            this.alignmentButton.setOnClickListener(new CycleGravityClickListener(this));
            this.colorButton.setOnClickListener(new CollageModeClickListener(this));
            this.fontButton.setOnClickListener(new CollageModeTwoClickListener(this));
            this.keyboardButton.setOnClickListener(new TextKeyboardClickListener(this));
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (view.getId() == R.id.imgsaveclick) {
            try {
                // Locking the sticker view before capture keeps stickers still while saving. Choosing
                // No or a failed save unlocks it, and so does onRestart, for example when returning
                // from the share screen.
                this.stickerView.setLocked(true);
                // This capture only tests that a bitmap can be made. The Yes button captures
                // again, so the saved image is whatever the view shows when Yes is pressed.
                if (captureStickerBitmap() != null) {
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.savingalert);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCanceledOnTouchOutside(false);
                    Button button = (Button) dialog.findViewById(R.id.imageviewYes);
                    ((Button) dialog.findViewById(R.id.imageviewNo)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stickerView.setLocked(false);
                            dialog.dismiss();
                        }
                    });
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Kept in the activity field so SaveImageTask.onPostExecute can
                            // dismiss it. The user cannot cancel it.
                            progressDialog = new ProgressDialog(CollageMixerActivity.this, R.style.AppCompatAlertDialogStyle);
                            progressDialog.setTitle("Please Wait");
                            progressDialog.setMessage("Saving Photo In Phone...");
                            progressDialog.setIndeterminate(false);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // The second capture made here is the bitmap the task crops and
                            // writes.
                            new SaveImageTask(CollageMixerActivity.this, captureStickerBitmap()).execute(new Void[0]);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return;
                }
                // Reached when the capture returns null.
                Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
            }
        } else if (view.getId() == R.id.imgeffectclick) {
            this.textureToolbar.setVisibility(View.GONE);
            this.stickerToolbar.setVisibility(View.GONE);
            this.styleToolbar.setVisibility(View.GONE);
            // Clearing the flag keeps a cancelled pick from finishing the editor.
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            // Request 600 returns a photo that onActivityResult frames and adds as a sticker.
            startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 600);

        } else if (view.getId() == R.id.imgphototext) {
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            this.textureToolbar.setVisibility(View.GONE);
            this.stickerToolbar.setVisibility(View.GONE);
            this.styleToolbar.setVisibility(View.GONE);
            // Request 500 is handled only when the text screen returns RESULT_OK.
            startActivityForResult(new Intent(this, CollageActivity.class), 500);

        } else if (view.getId() == R.id.imgclickShape) {
            if (this.styleToolbar.getVisibility() != 0) {
                this.textureToolbar.setVisibility(View.GONE);
                this.stickerToolbar.setVisibility(View.GONE);
                this.styleToolbar.setVisibility(View.VISIBLE);
                this.styleToolbar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                return;
            }
            this.styleToolbar.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgclgclick) {
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            this.textureToolbar.setVisibility(View.GONE);
            this.stickerToolbar.setVisibility(View.GONE);
            this.styleToolbar.setVisibility(View.GONE);
            // Request 300 replaces the background photo, like the first pick, but with the flag
            // cleared so cancelling keeps the editor open.
            startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 300);
        }
    }

    /**
     * Sets up ads, starts the first photo pick, measures the screen, sizes the canvas, wires the
     * blur seek bar and sticker callbacks, and fills the texture and color panels. The pick is
     * launched early, but its result arrives only after onCreate returns, so screenSize, photoView
     * and stickerView exist when onActivityResult uses them.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.k753_15);
        // The completion callback does nothing, and the banner request below is made without
        // waiting for it.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Marks this as the first pick, so onActivityResult finishes the editor if it is
        // cancelled.
        FilterCatalog.loadedFlag = Boolean.valueOf(true);
        startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 300);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        // Each time the interstitial closes, a new one is requested so one can be ready for the
        // next save.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
               reloadInterstitial(CollageMixerActivity.this);

            }
        });
        loadInterstitialAd();
        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        // getSize is preferred; the width and height getters are the fallback when that method is
        // missing at runtime.
        try {
            defaultDisplay.getSize(point);
        } catch (NoSuchMethodError error) {
            point.x = defaultDisplay.getWidth();
            point.y = defaultDisplay.getHeight();
        }
        this.screenSize = point;
        this.stickerView = (StickerView123) findViewById(R.id.sticker_view);
        this.stickerView.setBackgroundColor(-1);
        // Starts unlocked so stickers can be moved; saving locks it.
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
        this.textureToolbar = findViewById(R.id.includetexture);
        this.stickerToolbar = findViewById(R.id.includesticker);
        this.styleToolbar = findViewById(R.id.includestyle);
        // All three toolbars start hidden, and onClick shows at most one of them.
        this.textureToolbar.setVisibility(View.GONE);
        this.stickerToolbar.setVisibility(View.GONE);
        this.styleToolbar.setVisibility(View.GONE);
        this.photoView = (ImageView) findViewById(R.id.imageView1);

        // Runs before the first pick returns, so this blurs whatever FilterCatalog.thumbnailOne
        // already holds. The picked photo replaces it when result 300 arrives.
        this.blurredBitmap = ImageEffects.blurBitmap(this, FilterCatalog.thumbnailOne, 25.0f);
        this.photoView.setImageBitmap(this.blurredBitmap);
        Display defaultDisplay2 = getWindowManager().getDefaultDisplay();
        Point point2 = new Point();

        defaultDisplay2.getSize(point2);

        // Square canvas as wide as the screen
        canvasSize = point2.x;
        // Both views get the same square size, so the sticker layer lines up exactly over the
        // background.
        photoView.getLayoutParams().width = canvasSize;
        photoView.getLayoutParams().height = canvasSize;
        stickerView.getLayoutParams().width = canvasSize;
        stickerView.getLayoutParams().height = canvasSize;
        blurSeekBar=findViewById(R.id.seekBar_blur);
        // Matches the fixed radius of 25 used for the initial blur.
        blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only records the value while dragging, so the full-bitmap blur is not redone on
                // every step. Programmatic setProgress calls also land here, but they never
                // trigger the release handler below.
                blurRadius=i;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Zero means no blur: the unblurred thumbnailOne is shown and blurRadius becomes
                // 1. For example, releasing at 0 shows the original photo, while releasing at 12
                // shows a copy blurred with radius 12.
                if(blurRadius==0){
                    blurRadius=1;
                    blurredBitmap=FilterCatalog.thumbnailOne;
                }else{
                    blurredBitmap=ImageEffects.blurBitmap(CollageMixerActivity.this,FilterCatalog.thumbnailOne,blurRadius);
                }
                photoView.setImageBitmap(blurredBitmap);

            }
        });
        // Every callback only logs; sticker operations need no work from the activity.
        this.stickerView.setOnStickerOperationListener(new StickerView123.OnStickerOperationListener() {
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

        LinearLayout banner1 = (LinearLayout) findViewById(R.id.linear_frame);
        LinearLayout banner2 = (LinearLayout) findViewById(R.id.linear_frame123);
        // Fills the texture strip and the color strip, passing the activity both as the context
        // and as the last argument.
        TextureColorPanels.populateTextures(this, banner1,this);
        TextureColorPanels.populateColors(this, banner2,this);
    }

    /**
     * Static bridge the ad listener uses to call loadInterstitialAd on the given activity.
     */
    public static void reloadInterstitial(CollageMixerActivity selfActivity) {
        selfActivity.loadInterstitialAd();
    }

    /**
     * Hides the soft keyboard using the given view's window token, so the view must be attached to
     * a window.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Replaces the background with the drawable resource i, shown unblurred. Because thumbnailOne
     * is replaced and the blur control is reset to 0, the next nonzero release of the seek bar
     * blurs this new image.
     */
    @Override
    public void onTabChanged(int i) {
        FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(getResources(), i);
        this.photoView.setImageBitmap(FilterCatalog.thumbnailOne);
        blurRadius=0;
        blurSeekBar.setProgress(0);
    }

    @Override
    public void onStickerSelected(int i) {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), i);
        this.stickerView.addSticker(new DrawableSticker(drawable));
        if (this.stickerDialog.isShowing()) {
            this.stickerDialog.dismiss();
        }
    }

    @Override
    public void onItemSelected(Object obj) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), obj.toString());
        this.textEditText.setTypeface(typeface);
    }

    @Override
    public void onSizeChanged(int i) {
          FilterCatalog.thumbnailOne=Bitmap.createBitmap(this.screenSize.x,this.screenSize.y, Bitmap.Config.ARGB_8888);
          FilterCatalog.thumbnailOne.eraseColor(i);
          photoView.setImageBitmap(FilterCatalog.thumbnailOne);
          blurRadius=0;
          blurSeekBar.setProgress(0);
    }



    /**
     * Renders the sticker view, including its background and every sticker, into a new ARGB_8888
     * bitmap of the view's current size. The view must have been laid out, because a zero width or
     * height makes Bitmap.createBitmap throw.
     */
    public final Bitmap captureStickerBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.stickerView.draw(canvas);
        return bitmap;
    }

    /**
     * Closes at most one open toolbar per call, checked in the order texture, sticker, style. Only
     * when none is shown does it fall through to the default back action, which finishes the
     * activity. isShown also requires every ancestor to be visible.
     */
    public final void hideToolbarsOrExit() {
        if (this.textureToolbar.isShown()) {
            this.textureToolbar.setVisibility(View.GONE);
        } else if (this.stickerToolbar.isShown()) {
            this.stickerToolbar.setVisibility(View.GONE);
        } else if (this.styleToolbar.isShown()) {
            this.styleToolbar.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        hideToolbarsOrExit();
    }

    /**
     * Has the signature android:onClick requires and behaves exactly like the back key.
     */
    public void onClickBack(View view) {
        hideToolbarsOrExit();
    }

    /**
     * Saves a captured canvas off the main thread. doInBackground crops the bitmap to its
     * non-transparent area and writes the file, then onPostExecute reports the result on the main
     * thread. As an inner class it uses the activity's progressDialog, stickerView and
     * interstitialAd.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Read in the constructor before the task starts. A zero value skips saving and leaves
         * saved false.
         */
        public int bitmapHeight;
        public int bitmapWidth;
        public Bitmap bitmap;

        /**
         * Written by doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible to the main thread.
         */
        public boolean saved;

        public Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Needs a non-null bitmap, because its size is read here.
         */
        public SaveImageTask(Context context, Bitmap bitmap) {

            this.context = context;
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            this.bitmap = bitmap;
        }


        @Override
        public void onPostExecute(Void aVoid) {

            // Dismissed first, so it closes on success and on failure alike.
            if (progressDialog != null)
                progressDialog.dismiss();
            if (saved) {

                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();

                StickerConfig.mode = 2;
                Intent intent = new Intent(context, ShareImageActivity.class);
                // Starts the share screen with the task's context. The interstitial is then shown
                // if one is ready; otherwise a load is requested for the next time.
                context.startActivity(intent);

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    loadInterstitialAd();
                }

            } else {
                // On failure the lock set before capture is released so editing can continue.
                stickerView.setLocked(false);
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(aVoid);
        }


        @Override
        public Void doInBackground(Void... voids) {
            // Skips both cropping and saving when the bitmap is empty in either dimension.
            if (bitmapWidth != 0 && bitmapHeight != 0) {

                // Crop the picture to the bounds of its non-transparent pixels
                int left = bitmapWidth;
                // The bounds start inverted, with left and top at the far edge and right and
                // bottom at 0, so the first non-transparent pixel sets all four.
                int top = bitmapHeight;
                int right = 0;
                int bottom = 0;
                // Scans every pixel with getPixel, so the cost grows with width times height: 1080
                // by 1080 is 1,166,400 calls. A pixel counts as content when its ARGB value is not
                // exactly 0.
                for (int x = 0; x < bitmapWidth; x++) {
                    for (int y = 0; y < bitmapHeight; y++) {
                        if (bitmap.getPixel(x, y) != 0) {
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
                // Right and bottom are inclusive, hence the +1. Content from x 50 to 149 and y 20
                // to 79 gives a 100 by 60 crop starting at 50,20.
                int croppedWidth = right - left + 1;
                int croppedHeight = bottom - top + 1;
                // A negative or zero size, when no content was found, keeps the full bitmap.
                if (croppedWidth > 0 && croppedHeight > 0) {
                    bitmap = Bitmap.createBitmap(bitmap, left, top, croppedWidth, croppedHeight);
                }
                // The file name prefix is the app name followed by an underscore, stored in
                // CollageApp.basePath before saving.
                CollageApp.basePath = context.getString(R.string.app_name) + "_";
                // Writes through the application context; saved holds whatever saveBitmap reports.
                saved = AdsInitializer.saveBitmap(CollageMixerActivity.this.getApplicationContext(), bitmap, CollageApp.basePath);
            }
            return null;
        }
    }

    /**
     * Destroys the banner ad before the activity goes away.
     */
    @Override
    public void onDestroy() {
        BaseAdView ad = this.adView;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner while the activity is not in front; onResume resumes it after the
     * superclass call.
     */
    @Override
    public void onPause() {
        BaseAdView ad = this.adView;
        if (ad != null) {
            ad.pause();
        }
        super.onPause();
    }

    /**
     * Runs only after a stop, not on first start, and releases any save lock still set on the
     * canvas.
     */
    @Override
    public void onRestart() {
        StickerView123 stickerView = this.stickerView;
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseAdView ad = this.adView;
        if (ad != null) {
            ad.resume();
        }
    }
}
