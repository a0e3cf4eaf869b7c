/*
 * Edits one picture for the user. onCreate opens PhotoSelectionActivity at once, and each picked
 * or filtered image is loaded at screen size into canvasImage, while stickerView collects drawable
 * stickers taken from a sticker grid, a TextDefaults bitmap or a bordered photo. Side panels and
 * full-screen dialogs change the background to a texture resource or a solid colour, style the
 * text editor and pick stickers, and their callbacks arrive in the StickerListener methods here.
 * Saving locks stickerView, captures it, asks for confirmation, then SaveImageTask crops and
 * stores the image off the main thread and opens ShareImageActivity. State is shared through the
 * static FilterCatalog fields, lastPhotoPath and CollageApp.basePath, and the colour and typeface
 * callbacks need the text dialog built first.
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
import android.view.Gravity;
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

import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.ModeTwoClickListener;
import app.collage.ui.listeners.ModeFourClickListener;
import app.collage.ui.listeners.ShowKeyboardFocusListener;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.OverlayAlphaSeekListener;
import app.collage.ui.listeners.TextConfirmClickListener;
import app.collage.ui.listeners.TextAlignPanelClickListener;
import app.collage.ui.listeners.TextGravityClickListener;
import app.collage.ui.listeners.TextFontPanelClickListener;
import app.collage.ui.listeners.TextFontButtonListener;
import app.collage.ui.listeners.KeyboardButtonListener;
import app.collage.ui.listeners.Sticker;
import app.collage.ui.listeners.Panel2ModeAListener;
import app.collage.ui.listeners.DrawableSticker;
import app.collage.ui.listeners.Panel2ModeBListener;
import app.collage.ui.listeners.TextDefaults;
import app.collage.ui.listeners.Panel2ModeCListener;
import app.collage.ui.listeners.AlignCenterClickListener;
import app.collage.ui.listeners.FontWeightClickListener;
import app.collage.ui.listeners.FontSpacingClickListener;
import app.collage.ui.listeners.FontShadowClickListener;
import app.collage.ui.listeners.ModeHClickListener;
import app.collage.ui.listeners.ModeIClickListener;
import app.collage.ui.listeners.TextureAndColorLoader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.text.editor.StickerAdapter;
import app.text.editor.StickerListener;
import app.text.editor.FontListAdapter;
import app.text.editor.AppConstants;
import app.text.editor.CollageApp;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.StickerConfig;

import com.telvivo.gallery.PhotoSelectionActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.BackAwareEditText;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoEffectActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;
import androidx.core.content.ContextCompat;

public class CollageEditActivity2 extends Activity implements View.OnClickListener, StickerListener {

    /**
     * Log tag used by the sticker operation listener set up in onCreate.
     */
    public static final String TAG = CollageEditActivity2.class.getSimpleName();
    /**
     * onCreate gives it a white background, unlocks it and sets it constrained;
     * captureStickerBitmap draws it into the image that gets saved.
     */
    public StickerView123 stickerView;
    /**
     * Screen size in pixels, filled in onCreate; it sets the decode size for picked photos in
     * onActivityResult and the size of solid-colour backgrounds in onSizeChanged.
     */
    public Point screenSize;
    /**
     * Font paths relative to the asset folder; onItemSelected turns a path of this form into a
     * Typeface through the asset manager.
     */
    public String[] fontFiles = { "fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF", "fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF", "fonts/hellofont8.ttf", "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf", "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf", "fonts/hellofont16.ttf", "fonts/hellofont17.ttf", "fonts/hellofont18.otf", "fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf", "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf", "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", "fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf", "fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf", "fonts/hellofont37.ttf", "fonts/hellofont38.ttf" };
    /**
     * Static, so the value outlives any one instance of this screen; it holds the path of the last
     * picked or filtered photo and is sent to PhotoEffectActivity as "inputpath".
     */
    public static String lastPhotoPath;
    /**
     * Last background colour that onColorChanged gave textEditor, either directly or from the
     * picker's onOk, and 0 after the #123123 choice.
     */
    public int backgroundColor;
    /**
     * The first eleven views are category buttons inside stickerDialog and the last six are
     * toolbar buttons of textDialog; each stays null until its dialog is first built and is
     * re-pointed at the newest dialog every time one is built.
     */
    public ImageView emojiStickerView, snapStickerView, loveStickerView, emoticonStickerView, foodStickerView, flowerStickerView, handStickerView, comicStickerView, vectorStickerView, flagStickerView, festivalStickerView, keyboardButton, fontButton, colorButton, textureButton, alignButton, textDoneButton;
    /**
     * Text field of the newest textDialog, styled by the colour, text-colour and typeface
     * callbacks.
     */
    public BackAwareEditText textEditor;
    public LinearLayout textColorLayout;
    public SeekBar opacitySeekBar;
    public GridView fontGrid, colorGrid, freeColorGrid, stickerGrid;
    public StickerRowAdapterWithDefaults gridAdapter;
    public ImageView canvasImage;
    public View textLayout, stickerLayout, styleLayout;
    public StickerAdapter stickerAdapter;
    /**
     * Rebuilt on every tap of the text button; the previous Dialog object is simply replaced in
     * this field.
     */
    public Dialog textDialog;
    /**
     * Rebuilt on every tap of the sticker button; onStickerSelected dismisses it after adding the
     * chosen sticker.
     */
    public Dialog stickerDialog;
    public int fontIndex = 1;
    /**
     * Created by the Yes button of the save confirmation and dismissed by
     * SaveImageTask.onPostExecute, which reaches it through this field.
     */
    public ProgressDialog progressDialog;
    public FontListAdapter photoAdapter;
    public StickerRowAdapter colorAdapter;
    /**
     * Created in onCreate; its onAdClosed callback and SaveImageTask both ask for the next ad
     * through loadInterstitialAd.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onColorChanged(int color) {
        // The colour equal to #f2f1f0 does not apply itself. It opens the picker dialog, and the
        // picked colour is applied only when the dialog calls onOk. This method needs textEditor
        // and opacitySeekBar from the text dialog, and both are null until imgtextclick has run.
        if (Color.parseColor("#f2f1f0") == color) {
            // custom color ......................
            new AmbilWarnaDialog(CollageEditActivity2.this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dlg) {

                }

                @Override
                public void onOk(AmbilWarnaDialog dlg, int color) {
                    // The picked colour is stored as well as applied, so backgroundColor matches
                    // the last colour this method put on textEditor.
                    backgroundColor = color;
                    textEditor.setBackgroundColor(color);
                }
            }).show();

        } else {
            // selected color ............................
            if (Color.parseColor("#123123") == color) {
                // A colour int of 0 is fully transparent in Android's ARGB form, so this choice
                // clears textEditor's background instead of painting it.
                color = 0;
            }
            backgroundColor = color;
            textEditor.setBackgroundColor(color);
        }

        // Runs on both branches, so the bar is moved to 255 even before a picked colour arrives
        // from onOk.
        opacitySeekBar.setProgress(255);
    }

    /**
     * Sets textEditor's text colour: the value #123123 opens the same picker as onColorChanged and
     * applies only from onOk, and any other value is applied at once. Unlike onColorChanged it
     * leaves backgroundColor and opacitySeekBar alone.
     */
    @Override
    public void onAlignChanged(final int color) {
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(CollageEditActivity2.this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dlg) {

                }

                @Override
                public void onOk(AmbilWarnaDialog dlg, int color) {
                    textEditor.setTextColor(color);
                }
            }).show();
        } else {
            textEditor.setTextColor(color);
        }
    }

    /**
     * interstitialAd must already exist, so callers can use this only after onCreate has created
     * it.
     */
    public final void loadInterstitialAd() {
        // A new request is built only when isLoaded() returns false. requestAdReload reuses this from the
        // onAdClosed() callback and after a save.
        if (!interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Routes each result by request code: 101 comes from the effect button, 300 from onCreate and
     * the gallery button, 500 from the photo-text button, and 600 adds a picked photo as a
     * bordered sticker. For 101 and 300 the new image replaces FilterCatalog.thumbnailOne and the
     * canvas, while 500 turns TextDefaults.bitmap into a sticker.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // RESULT_CANCELED is 0. onCreate sets loadedFlag true just before the first photo pick,
        // and each button that starts another screen sets it false first, so a cancel closes this
        // editor only when it answers that first pick.
        if ( ( resultCode == 0 ) && FilterCatalog.loadedFlag )
        {
            FilterCatalog.loadedFlag = Boolean.valueOf( false );
            finish();
        }
        // This still runs after finish() above. A cancelled result also reaches
        // setResult(RESULT_CANCELED).
        if ( resultCode != Activity.RESULT_OK )
        {
            // setResult sets what this activity will return to its own caller; it does not change
            // the result of the screen that just closed.
            setResult( RESULT_CANCELED );
        }
        else
        {
            switch ( requestCode )
            {
                case 101:
                {
                    try
                    {
                        // getExtras() is used without a null check; a null intent or missing
                        // extras throw, and the catch below prints the trace and leaves the canvas
                        // unchanged.
                        String savepath = data.getExtras().getString( "savepath" );
                        if ( savepath != null )
                        {
                            lastPhotoPath = savepath;
                            // thumbnailOne is the shared background: the filtered image replaces
                            // any texture or colour chosen before, and the next texture or colour
                            // replaces it in turn.
                            FilterCatalog.thumbnailOne = AdsInitializer.loadBitmap( this , screenSize.x , screenSize.y , true, null, savepath );
                            canvasImage.setImageBitmap( FilterCatalog.thumbnailOne );
                        }
                        return;
                    }
                    catch ( Exception exception )
                    {
                        exception.printStackTrace();
                        return;
                    }
                }
                case 300:
                {
                    // The resultCode test repeats the outer check; a missing intent or "path"
                    // extra leaves the current background as it is.
                    if ( ( resultCode == Activity.RESULT_OK ) && ( data != null ) && ( data.getStringExtra( "path" ) != null ) )
                    {
                        lastPhotoPath = data.getStringExtra( "path" );
                        FilterCatalog.thumbnailOne = AdsInitializer.loadBitmap( this , screenSize.x , screenSize.y , true, null, data.getStringExtra( "path" ) );
                        canvasImage.setImageBitmap( FilterCatalog.thumbnailOne );
                    }
                    return;
                }
                case 500:
                    {
                        try {

                            // Whatever TextDefaults.bitmap holds when this result arrives becomes
                            // a new sticker; if that fails the exception is printed and nothing is
                            // added.
                            Bitmap bitmap = TextDefaults.bitmap;
                            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                            stickerView.addSticker(new DrawableSticker(drawable));


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                case 600:
                {
                    if ( ( resultCode == Activity.RESULT_OK ) && ( data != null ) && ( data.getStringExtra( "path" ) != null ) )
                    {
                        lastPhotoPath = data.getStringExtra( "path" );
                        Bitmap bitmap = AdsInitializer.loadBitmap( this , screenSize.x , screenSize.y , true, null, data.getStringExtra( "path" ) );
                        // thumbnailFour briefly holds the unbordered photo and ends up holding the
                        // bordered copy assigned below.
                        FilterCatalog.thumbnailFour = bitmap;
                        // surround the picture with a 10px white border
                        Bitmap borderedBitmap = Bitmap.createBitmap( bitmap.getWidth() + 20 , bitmap.getHeight() + 20 , bitmap.getConfig() );
                        Canvas canvas = new Canvas( borderedBitmap );
                        canvas.drawColor( Color.WHITE );
                        // For a 400x300 photo the new bitmap is 420x320 and the photo covers
                        // (10,10) to (409,309), which leaves exactly 10 white pixels on each side.
                        canvas.drawBitmap( bitmap , 10f , 10f , null );
                        FilterCatalog.thumbnailFour = borderedBitmap;
                        // Each pick adds another sticker, and bordered photos added earlier stay
                        // on the view.
                        stickerView.addSticker( new DrawableSticker( new BitmapDrawable( getResources() , FilterCatalog.thumbnailFour ) ) );
                    }
                    return;
                }
            }
        }
    }

    /**
     * Dispatches on view id. Buttons that open another screen first hide all three side panels and
     * clear loadedFlag, panel buttons toggle one panel and hide the others, the text and sticker
     * buttons build fresh full-screen dialogs, and save captures the stickers.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgeffectclick) {
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            textLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            Intent intent = new Intent(this, PhotoEffectActivity.class);
            intent.putExtra("inputpath", lastPhotoPath);
            // lastPhotoPath can still be null if no photo has been picked or filtered yet, and it
            // is passed on as it is.
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.imgtextureclick) {
            // A hidden textLayout slides in with the end_top animation and closes the other two
            // panels; a visible one is just hidden.
            if (textLayout.getVisibility() != View.VISIBLE) {
                textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                textLayout.setVisibility(View.VISIBLE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgstickerclick) {
            if (stickerLayout.getVisibility() != View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);

                // A new Dialog is built on each tap, and StickerAdapter receives this activity as
                // its last argument, so a sticker tap reaches onStickerSelected.
                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.c9523);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
                stickerAdapter = new StickerAdapter(this, R.layout.c9529, AppConstants.stickerIds, this);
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
                emojiStickerView.setOnClickListener(new Panel2ModeAListener(this));
                snapStickerView.setOnClickListener(new Panel2ModeBListener(this));
                loveStickerView.setOnClickListener(new Panel2ModeCListener(this));
                emoticonStickerView.setOnClickListener(new AlignCenterClickListener(this));
                foodStickerView.setOnClickListener(new FontWeightClickListener(this));
                flowerStickerView.setOnClickListener(new FontSpacingClickListener(this));
                handStickerView.setOnClickListener(new FontShadowClickListener(this));
                comicStickerView.setOnClickListener(new ModeHClickListener(this));
                vectorStickerView.setOnClickListener(new ModeIClickListener(this));
                flagStickerView.setOnClickListener(new ModeTwoClickListener(this));
                festivalStickerView.setOnClickListener(new ModeFourClickListener(this));
                stickerDialog.show();
            } else {
                // stickerLayout itself is never made visible by this branch; when it is already
                // visible, the tap hides it and opens no dialog.
                stickerLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgtextclick) {
            textLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            // Each tap builds a new text dialog from the layout, so the fields below are
            // re-pointed and styling from an earlier dialog is not carried over.
            textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.c9532);
            textDialog.setCancelable(true);
            textDialog.setCanceledOnTouchOutside(true);
            textDialog.show();

            RelativeLayout relativeLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
            // The grid area takes half of CollageApp.screenHeight.
            relativeLayout.getLayoutParams().height = CollageApp.screenHeight / 2;
            keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
            fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
            colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
            textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
            alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
            textDoneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
            textEditor = (BackAwareEditText) textDialog.findViewById(R.id.customedittext);
            fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
            colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
            textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
            opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
            textEditor.setGravity(Gravity.CENTER);
            textEditor.setOnFocusChangeListener(new ShowKeyboardFocusListener(this));
            // Focus is requested after the focus listener is attached, so
            // ShowKeyboardFocusListener sees this first focus change.
            textEditor.requestFocus();
            // Opacity changes go to OverlayAlphaSeekListener, and onColorChanged moves this bar
            // back to 255 after each colour choice.
            opacitySeekBar.setOnSeekBarChangeListener(new OverlayAlphaSeekListener(CollageEditActivity2.this));

            textDoneButton.setOnClickListener(new TextConfirmClickListener(this));
            textureButton.setOnClickListener(new TextAlignPanelClickListener(this));
            alignButton.setOnClickListener(new TextGravityClickListener(this));
            colorButton.setOnClickListener(new TextFontPanelClickListener(this));
            fontButton.setOnClickListener(new TextFontButtonListener(this));
            keyboardButton.setOnClickListener(new KeyboardButtonListener(this));

            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput switches the keyboard's state rather than only showing it;
            // SHOW_FORCED is the show flag it uses when the keyboard is hidden.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (v.getId() == R.id.imgsaveclick) {
            Bitmap bitmap;
            // Any exception during capture or dialog setup is caught without a message.
            try {
                // The sticker view is locked before capture and stays locked until onRestart
                // or the No button or a failed save unlocks it.
                stickerView.setLocked(true);
                // This first capture only decides whether to ask; the Yes button captures again,
                // so what gets saved is the view as drawn at that later moment.
                bitmap = captureStickerBitmap();
                if (bitmap != null) {
                    // savingDialog is final so both button listeners can dismiss it, and touching
                    // outside does not close it, so the user has to answer Yes or No.
                    final Dialog savingDialog = new Dialog(this);
                    savingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    savingDialog.setContentView(R.layout.savingalert);
                    savingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    savingDialog.setCanceledOnTouchOutside(false);
                    Button btnYes = (Button) savingDialog.findViewById(R.id.imageviewYes);
                    Button btnNo = (Button) savingDialog.findViewById(R.id.imageviewNo);
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stored in the field before the task starts so onPostExecute can
                            // dismiss it; setCancelable(false) keeps it up until then.
                            progressDialog = new ProgressDialog(CollageEditActivity2.this, R.style.AppCompatAlertDialogStyle);
                            progressDialog.setTitle("Please Wait");
                            progressDialog.setMessage("Saving Photo In Phone...");
                            progressDialog.setIndeterminate(false);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            new SaveImageTask(CollageEditActivity2.this, captureStickerBitmap()).execute();
                            savingDialog.dismiss();
                        }
                    });
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stickerView.setLocked(false);
                            savingDialog.dismiss();
                        }
                    });
                    savingDialog.show();
                } else {
                    Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception exception) {
            }
        } else if (v.getId() == R.id.imgphototext) {
            // Clearing loadedFlag keeps a cancel in CollageActivity from closing this screen; its
            // result comes back as code 500.
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            textLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            Intent intent = new Intent(this, CollageActivity.class);
            startActivityForResult(intent, 500);
        } else if (v.getId() == R.id.imgclgclick) {
            // Same pattern as the effect button; a picked photo comes back as code 300 and
            // replaces the background.
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            textLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            Intent intent = new Intent(this, PhotoSelectionActivity.class);
            startActivityForResult(intent, 300);
        } else if (v.getId() == R.id.imgclickShape) {
            // Unlike the text panel, the style panel is made visible before its animation starts.
            if (styleLayout.getVisibility() != View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.VISIBLE);
                styleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            } else {
                styleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The photo picker is started before the views are looked up, but its result is delivered
     * through onActivityResult only after onCreate has returned, so screenSize and canvasImage
     * exist by then.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_14);
        // Marks the next cancelled result as the answer to this first pick, which makes
        // onActivityResult finish the screen.
        FilterCatalog.loadedFlag = Boolean.valueOf(true);
        Intent intent = new Intent(this, PhotoSelectionActivity.class);
        startActivityForResult(intent, 300);
        // After each close, onAdClosed requests the next ad through requestAdReload.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAdReload(CollageEditActivity2.this);
            }
        });
        loadInterstitialAd();

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        // Kept in a field because decoding and background bitmaps are sized from it later, after
        // this method ends.
        screenSize = size;

        stickerView = (StickerView123) findViewById(R.id.sticker_view);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        textLayout = (View) findViewById(R.id.includetexture);
        stickerLayout = (View) findViewById(R.id.includesticker);
        styleLayout = (View) findViewById(R.id.includestyle);
        textLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        canvasImage = (ImageView) findViewById(R.id.imageView1);
        // Shows whatever FilterCatalog.thumbnailOne already holds, which may be null or an image
        // left from before; the result of the first pick replaces it.
        canvasImage.setImageBitmap( FilterCatalog.thumbnailOne );
        canvasImage.setVisibility( View.VISIBLE );
        // The texture and colour panels offer the new backgrounds (onTabChanged / onSizeChanged).
        TextureAndColorLoader.addTextureViews(this, (LinearLayout) findViewById(R.id.linear_frame), this);
        TextureAndColorLoader.addColorViews(this, (LinearLayout) findViewById(R.id.linear_frame123), this);

        // Every callback here only logs, so no sticker event changes any state of this screen.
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
    }

    /**
     * Static entry point that the ad listener uses to reload through the given activity, which
     * must already have its interstitialAd.
     */
    public static void requestAdReload(CollageEditActivity2 mainActivity) {
        mainActivity.loadInterstitialAd();
    }

    /**
     * Closes the soft keyboard for the window that holds view, using its window token; flags 0 add
     * no extra hide conditions.
     */
    public static void hideKeyboard(Context context, View view ) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.hideSoftInputFromWindow( view.getWindowToken() , 0 );
    }

    /**
     * Background from a texture tap: the resource is decoded with BitmapFactory defaults rather
     * than scaled to screenSize, and it becomes the shared thumbnailOne.
     */
    @Override
    public void onTabChanged(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), resId);
        FilterCatalog.thumbnailOne = bitmap;
        canvasImage.setImageBitmap(FilterCatalog.thumbnailOne);
    }

    /**
     * Adds the chosen drawable as a new sticker and closes the sticker dialog; stickerDialog is
     * used without a null check, so the sticker button must have built it.
     */
    @Override
    public void onStickerSelected(int resId) {
        Drawable drawable = ContextCompat.getDrawable( getApplicationContext() , resId );
        stickerView.addSticker( new DrawableSticker( drawable ) );
        if ( stickerDialog.isShowing() )
        {
            stickerDialog.dismiss();
        }
    }

    /**
     * The item's toString() is used as an asset path; a value shaped like the fontFiles entries,
     * such as "fonts/hellofont2.otf", loads that font file.
     */
    @Override
    public void onItemSelected(Object selectedObject) {
        Typeface typeface = Typeface.createFromAsset( getAssets() , selectedObject.toString() );
        textEditor.setTypeface( typeface );
    }

    /**
     * Solid background: a new screen-sized ARGB_8888 bitmap filled with the colour. On a 1080x1920
     * screen that is 1080*1920*4 = 8,294,400 bytes per call, and the previous bitmap is only
     * dropped from the static field.
     */
    @Override
    public void onSizeChanged(int color) {
        FilterCatalog.thumbnailOne = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
        FilterCatalog.thumbnailOne.eraseColor(color);
        canvasImage.setImageBitmap(FilterCatalog.thumbnailOne);
    }

    /**
     * Draws stickerView at its current laid-out size into a new ARGB_8888 bitmap; before layout
     * its width and height are 0, and Bitmap.createBitmap throws IllegalArgumentException for a
     * zero size.
     */
    public final Bitmap captureStickerBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        stickerView.draw(canvas);
        return bitmap;
    }

    /**
     * Closes one open panel per back press, checking text, then sticker, then style; only when
     * none is shown does the default back action run. isShown also requires every ancestor to be
     * visible.
     */
    public final void hideOpenPanel() {
        if (textLayout.isShown()) {
            textLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (styleLayout.isShown()) {
            styleLayout.setVisibility(View.GONE);
        } else {
            // Calls the Activity version directly, because this class overrides onBackPressed to
            // call this method and calling the override here would loop back.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        hideOpenPanel();
    }

    /**
     * Public with a single View parameter, the form used for click handlers named in a layout; it
     * behaves like the system back key.
     */
    public void onClickBack(View view) {
        hideOpenPanel();
    }

    /**
     * Unlocks the sticker view when the user comes back, for example from ShareImageActivity after
     * a save, since success leaves it locked.
     */
    @Override
    public void onRestart() {
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onRestart();
    }

    /**
     * Inner task, so onPostExecute can reach the activity's progressDialog, interstitialAd and
     * stickerView. doInBackground crops and stores the image off the main thread, and
     * onPostExecute handles the outcome on the main thread.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        public Bitmap bitmap;
        public int bitmapWidth;
        public int bitmapHeight;
        public Context context;
        /**
         * Stays false when the bitmap has zero width or height, so onPostExecute then reports
         * failure.
         */
        public boolean isSaved;

        /**
         * Width and height are read here on the calling thread, so bitmap1 must not be null.
         */
        public SaveImageTask(Context context1, Bitmap bitmap1) {
            context = context1;
            bitmapWidth = bitmap1.getWidth();
            bitmapHeight = bitmap1.getHeight();
            bitmap = bitmap1;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {
            // A zero width or height skips both the crop and the save.
            if (this.bitmapWidth != 0 && this.bitmapHeight != 0) {
                int x;
                int y;
                Bitmap bitmap = this.bitmap;
                // Each bound starts at the opposite extreme, with m_Left and m_Bottom at the full
                // width and height and m_Right and m_Top at 0, so the first non-zero pixel sets
                // all four.
                int m_Left = bitmap.getWidth();
                int m_Bottom = bitmap.getHeight();
                int m_Right = 0;
                int m_Top = 0;
                // find the bounds of the non-transparent content
                for (x = 0; x < bitmap.getWidth(); x++) {
                    // Every pixel is visited column by column; a 1080x1500 capture means 1,620,000
                    // getPixel calls, all made in doInBackground.
                    for (y = 0; y < bitmap.getHeight(); y++) {
                        // Only an all-zero ARGB value counts as empty, so a pixel with zero alpha
                        // but non-zero colour bits still widens the bounds.
                        if (bitmap.getPixel(x, y) != 0) {
                            // m_Bottom ends as the smallest y that has content and m_Top as the
                            // largest.
                            if (m_Bottom > y) {
                                m_Bottom = y;
                            }
                            if (m_Top < y) {
                                m_Top = y;
                            }
                            if (m_Left > x) {
                                m_Left = x;
                            }
                            if (m_Right < x) {
                                m_Right = x;
                            }
                        }
                    }
                }
                Bitmap bitmap2;
                // Worked case: content spanning x 10..29 and y 5..24 gives x = 20 and y = 20, and
                // createBitmap below copies the 20x20 block starting at (10,5).
                x = m_Right - m_Left + 1;
                y = m_Top - m_Bottom + 1;
                // A fully transparent capture leaves m_Right at 0 and m_Left at the width, which
                // makes x zero or negative, so the whole bitmap is kept. Any other content is
                // cropped to its bounds, edge pixels included.
                if (x <= 0 || y <= 0) {
                    bitmap2 = bitmap;
                } else {
                    bitmap2 = Bitmap.createBitmap(bitmap, m_Left, m_Bottom, x, y);
                }
                this.bitmap = bitmap2;
                // The prefix is the app_name string followed by "_"; an app_name of Editor gives
                // Editor_.
                StringBuilder sb = new StringBuilder();
                sb.append(this.context.getString(R.string.app_name));
                sb.append("_");
                // The prefix lives in static CollageApp.basePath, where other screens can read
                // the last value.
                CollageApp.basePath = sb.toString();
                Context applicationContext = CollageEditActivity2.this.getApplicationContext();
                // isSaved takes the boolean returned by saveBitmap, and the application context is
                // passed rather than this.context.
                this.isSaved = AdsInitializer.saveBitmap(applicationContext, this.bitmap, CollageApp.basePath);
            }
            return null;
        }

        /**
         * Runs on the main thread: it dismisses the progress dialog, then either opens
         * ShareImageActivity and shows or requests an ad, or unlocks the sticker view and reports
         * failure.
         */
        protected void onPostExecute(Void result) {
            ProgressDialog progressDialog;
            if (CollageEditActivity2.this.progressDialog != null) {
                progressDialog = CollageEditActivity2.this.progressDialog;
                progressDialog.dismiss();
            }
            if (this.isSaved) {
                Toast.makeText( this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT ).show();
                // StickerConfig.mode is set before ShareImageActivity starts, so that screen can
                // read it.
                StickerConfig.mode = 2;
                Intent shareImageActivityIntent = new Intent(this.context, ShareImageActivity.class);
                this.context.startActivity(shareImageActivityIntent);
                // show() is called when isLoaded() reports true. Otherwise a new load is requested for the
                // next save.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    loadInterstitialAd();
                }
            } else {
                // The view is unlocked only on failure; after a success it stays locked until
                // onRestart when the user returns.
                stickerView.setLocked(false);
                Toast.makeText( context, "Saving Failed", Toast.LENGTH_SHORT ).show();
            }
            super.onPostExecute( result );
        }
    }
}
