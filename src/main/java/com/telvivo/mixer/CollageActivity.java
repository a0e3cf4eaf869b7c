/*
 * Builds one picture from the text in TextDefaults.defaultText by working through it one letter at
 * a time, cutting the current content of maskLayout with each letter's frame image.
 * loadLetterFrame and processInput load a frame and a letter bitmap for the character at position.
 * Each press of save captures maskLayout and cuts it with subtractMask, then runs SaveTask. In the
 * background, SaveTask appends that piece and the letter image to two growing horizontal strips
 * and loads the next letter; onPostExecute then resizes the mask area on the UI thread. After the
 * last letter the strips are overlaid, scaled down by a factor chosen from the text length, and
 * stored in TextDefaults.bitmap, and the activity finishes with RESULT_OK. Photos picked under
 * request code 300 arrive in onActivityResult and are kept in FilterCatalog.thumbnailTwo.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.ImageTouchListener;
import app.collage.ui.listeners.TextDefaults;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.collage.ui.listeners.TextCollageInitListener;
import app.collage.ui.listeners.TextSubmitClickListener;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * State shared across save cycles lives in these public fields. processInput reads and replaces
 * position, the strips and the current letter's bitmaps on the SaveTask worker thread, and the
 * UI-thread callbacks read them afterwards.
 */
public class CollageActivity extends Activity {
    public Display display;
    /**
     * Frame image of the letter currently being worked on. It sets the size of maskLayout and the
     * background of the frame view, and it is the cut-out shape passed to subtractMask on save. It
     * stays null until a letter a–z has been matched.
     */
    public Bitmap frameBitmap;
    public LinearLayout saveLayout;
    public Point screenPoint;
    public Dialog dialog;
    // Define screen width
    public int screenWidth;
    public PaddedImageView imageView;
    public RelativeLayout maskLayout;
    public TextView sampleText;
    public LinearLayout changeLayout;
    public ProgressDialog progressDialog;
    /**
     * Letter image paired with frameBitmap. It is appended to leftBitmap, the strip drawn on top
     * in the final overlay.
     */
    public Bitmap letterBitmap;
    /**
     * Index into TextDefaults.defaultText of the next character to load. After a letter is loaded
     * it points one past that letter, so position equal to length() means the letter on screen is
     * the last one.
     */
    public int position = 0;
    /**
     * Strip of letter images, grown to the right by appendBitmap. onCreate starts it with the
     * fullspace drawable.
     */
    public Bitmap leftBitmap = null;
    /**
     * Strip of masked pieces, kept in step with leftBitmap and drawn underneath it by overlay.
     */
    public Bitmap rightBitmap = null;
    /**
     * File that captureMask writes each capture to as PNG. createTempFile chooses it.
     */
    public File tempFile = null;
    /**
     * Screen size in pixels, passed as the size arguments when a picked photo is decoded in
     * onActivityResult.
     */
    public Point displaySize;


    /**
     * Measures the screen, shows the text-entry dialog, finds the views and loads the frame for
     * the first character. Dialog.show() returns at once, so sampleText and loadLetterFrame below
     * read TextDefaults.defaultText as it stands when onCreate runs, not after the user types.
     */
    @Override
    @SuppressLint({"DefaultLocale", "NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k7531_2);

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // Display.getSize is missing on the oldest API levels and throws NoSuchMethodError there.
        // The deprecated getWidth and getHeight give the same two numbers.
        try {
            display.getSize(size);
        } catch (NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        this.displaySize = size;

        dialog = new Dialog(CollageActivity.this);
        // A transparent window background removes the default dialog backdrop, so only the dialog
        // layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_36);
        Button button = (Button) dialog.findViewById(R.id.Cancel);
        EditText editText = (EditText) dialog.findViewById(R.id.edittext);
        editText.addTextChangedListener(new SpaceLimitTextWatcher(this, editText));
        button.setOnClickListener(new TextCollageInitListener(this));

        Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new TextSubmitClickListener(this, editText));
        dialog.show();

        // Start at the first character; loadLetterFrame below reads from here.
        position = 0;


        // The display is looked up a second time through the base context. Only its width is kept,
        // as screenWidth, which captureMask uses for the square size it applies after a capture.
        this.display = ((WindowManager) getBaseContext().getSystemService(
                WINDOW_SERVICE)).getDefaultDisplay();
        screenPoint = new Point();
        this.display.getSize(screenPoint);
        screenWidth = screenPoint.x;
        int screenHeight = screenPoint.y;

        saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        changeLayout = (LinearLayout) findViewById(R.id.ll_change);
        imageView = (PaddedImageView) findViewById(R.id.image);
        sampleText = (TextView) findViewById(R.id.samapleText);
        maskLayout = (RelativeLayout) findViewById(R.id.maskLayout);

        // The sample shows the whole text in upper case, while the letter lookup below accepts
        // either case.
        sampleText.setText(TextDefaults.defaultText.toUpperCase());
        // This must run before any save, because captureMask writes to tempFile.
        createTempFile();

        Bitmap bitmap;

        // Reuses a photo picked earlier if FilterCatalog still holds one; otherwise
        // loadLetterFrame opens the picker.
        bitmap = FilterCatalog.thumbnailTwo;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        // Each strip starts from its own decode of the fullspace drawable, so the two are separate
        // Bitmap objects. appendBitmap places every later piece to the right of this start image.
        rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullspace);
        leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullspace);

        changeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 300 is the only code onActivityResult handles.
                startActivityForResult(new Intent(CollageActivity.this, PhotoSelectionActivity.class), 300);
            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The progress dialog cannot be cancelled, and saveLayout stays unclickable until
                // onPostExecute restores it. A second save therefore cannot start while position
                // and the strips are being changed.
                try {
                    progressDialog = new ProgressDialog(CollageActivity.this, R.style.AppCompatAlertDialogStyle);
                    progressDialog.setTitle("Please Wait");
                    progressDialog.setMessage("Create Name Behind Photo...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    saveLayout.setClickable(false);

                    // The mask is built here, before SaveTask starts, because captureMask lays out
                    // and reads views, which Android allows only on the UI thread. subtractMask
                    // copies the capture into a new bitmap the size of frameBitmap, so
                    // thumbnailThree stays usable after processInput turns the drawing cache off.
                    FilterCatalog.thumbnailThree = subtractMask(
                            CollageActivity.this, captureMask(), frameBitmap);

                    // created to run on asyntask
                    new SaveTask().execute();
                } catch (Exception ignore) {
                }
            }
        });


        loadLetterFrame();

        imageView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        // A view keeps a single touch listener, so this call replaces the one set just above.
        // ImageTouchListener handles all touches on imageView.
        imageView.setOnTouchListener(new ImageTouchListener());

    }

    /**
     * Returns a new ARGB_8888 bitmap the size of maskImage, holding sourceImage with the areas
     * where maskImage is opaque cut away. DST_OUT scales each destination pixel by one minus the
     * mask alpha: mask alpha 255 clears the pixel, alpha 0 leaves it as it is, and alpha 128
     * leaves about half of it. Both images are drawn at the origin, so any part of sourceImage
     * beyond the mask's size is clipped.
     */
    public static Bitmap subtractMask(CollageActivity collageActivity, Bitmap sourceImage, Bitmap maskImage) {

        Bitmap subtractedImage = Bitmap.createBitmap(maskImage.getWidth(), maskImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(subtractedImage);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The first draw uses no paint and lays down the source as it is; only the mask draw uses
        // DST_OUT.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(sourceImage, 0f, 0f, null);
        canvas.drawBitmap(maskImage, 0f, 0f, maskPaint);

        maskPaint.setXfermode(null);
        return subtractedImage;
    }

    /**
     * Skips whitespace at position, loads the frame and letter images for the character there,
     * sizes maskLayout to the frame and advances position by one. The skip tests at most nine
     * characters and does not check the length, so it expects a letter a–z to follow within that
     * run. Any other character matches no case and leaves frameBitmap and letterBitmap as they
     * were.
     */
    public final void loadLetterFrame() {
        // Each nested test moves past one more whitespace character. With the text "  HI",
        // position goes 0, then 1, then 2, and stops at 'H'.
        if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
            position++;
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
                position++;
            }
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
                position++;
            }
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
                position++;
            }
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
                position++;
            }
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
                position++;
            }
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
                position++;
            }
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
                position++;
            }
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(position))))) {
                position++;
            }
        }
        // Upper and lower case share a case, so 'k' and 'K' load the same pair of drawables: the
        // *_orange frame and the *s_orange letter image.
        switch (TextDefaults.defaultText.charAt(position)) {
            case 'a':
            case 'A':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.a_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.as_orange);
                break;
            case 'b':
            case 'B':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.b_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.bs_orange);
                break;
            case 'c':
            case 'C':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.c_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.cs_orange);
                break;
            case 'd':
            case 'D':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.d_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ds_orange);
                break;
            case 'e':
            case 'E':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.e_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.es_orange);
                break;
            case 'f':
            case 'F':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.f_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.fs_orange);
                break;
            case 'g':
            case 'G':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.g_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.gs_orange);
                break;
            case 'h':
            case 'H':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.h_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.hs_orange);
                break;
            case 'i':
            case 'I':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.i_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.is_orange);
                break;
            case 'j':
            case 'J':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.j_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.js_orange);
                break;
            case 'k':
            case 'K':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.k_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ks_orange);
                break;
            case 'l':
            case 'L':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.l_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ls_orange);
                break;
            case 'm':
            case 'M':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.m_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ms_orange);
                break;
            case 'n':
            case 'N':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ns_orange);
                break;
            case 'o':
            case 'O':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.o_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.os_orange);
                break;
            case 'p':
            case 'P':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.p_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ps_orange);
                break;
            case 'q':
            case 'Q':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.q_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.qs_orange);
                break;
            case 'r':
            case 'R':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.r_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.rs_orange);
                break;
            case 's':
            case 'S':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.s_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ss_orange);
                break;
            case 't':
            case 'T':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.t_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ts_orange);
                break;
            case 'u':
            case 'U':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.u_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.us_orange);
                break;
            case 'v':
            case 'V':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.v_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.vs_orange);
                break;
            case 'w':
            case 'W':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.w_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ws_orange);
                break;
            case 'x':
            case 'X':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.x_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.xs_orange);
                break;
            case 'y':
            case 'Y':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.y_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ys_orange);
                break;
            case 'z':
            case 'Z':
                frameBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.z_orange);
                letterBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.zs_orange);
                break;

        }
        // maskLayout takes the frame bitmap's pixel size and is centred. The captured mask and
        // frameBitmap then match in size when subtractMask draws both at the origin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                frameBitmap.getWidth(), frameBitmap.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        maskLayout.setLayoutParams(params);
        findViewById(R.id.frame).setBackground(
                new BitmapDrawable(frameBitmap));

        // Without a stored photo the picker opens at once, and its result comes back to
        // onActivityResult under code 300.
        if (FilterCatalog.thumbnailTwo == null) {
            Intent intent = new Intent(CollageActivity.this,
                    PhotoSelectionActivity.class);
            startActivityForResult(intent, 300);
        }
        // position now points one past the loaded letter, which is the state processInput relies
        // on.
        position++;
        Log.i("", "position=" + position);
    }

    // Appends the current letter to the strips and loads the next one; after the last letter
    // builds the scaled result and finishes.
    public static void processInput(CollageActivity _this) {

        // When position equals length(), the letter whose frame was just used for the mask is the
        // last one. Its masked piece and letter image are appended, the two strips are merged, and
        // the result is scaled and returned to the caller.
        if (TextDefaults.defaultText.length() == _this.position) {

            _this.maskLayout.setDrawingCacheEnabled(false);
            // Pieces go into rightBitmap and letter images into leftBitmap in the same order.
            // Piece k of each strip then starts at the same x offset, as long as each letter image
            // is as wide as its frame.
            _this.rightBitmap = _this.appendBitmap(_this.rightBitmap, FilterCatalog.thumbnailThree);
            _this.leftBitmap = _this.appendBitmap(_this.leftBitmap, _this.letterBitmap);
            // overlay draws the piece strip first and the letter strip over it, on a canvas the
            // size of leftBitmap.
            TextDefaults.bitmap = _this.overlay(_this.rightBitmap, _this.leftBitmap);
            // The divisor grows with the text length, spaces included. Up to 10 characters halves
            // each side; 11–15 divides by 3, 16–20 by 4, and longer text by 5. For a 14-character
            // text whose merged strip is 4200×600, the result is 1400×200, and integer division
            // drops any remainder.
            if (TextDefaults.defaultText.length() <= 10) {
                TextDefaults.bitmap = _this.scaleBitmap(TextDefaults.bitmap, TextDefaults.bitmap.getWidth() / 2,
                        TextDefaults.bitmap.getHeight() / 2);
            } else if ((TextDefaults.defaultText.length() == 11) || (TextDefaults.defaultText.length() == 12) ||
                    (TextDefaults.defaultText.length() == 13) || (TextDefaults.defaultText.length() == 14) ||
                    (TextDefaults.defaultText.length() == 15)) {
                TextDefaults.bitmap = _this.scaleBitmap(TextDefaults.bitmap, TextDefaults.bitmap.getWidth() / 3,
                        TextDefaults.bitmap.getHeight() / 3);
            } else if ((TextDefaults.defaultText.length() == 16) || (TextDefaults.defaultText.length() == 17) ||
                    (TextDefaults.defaultText.length() == 18) || (TextDefaults.defaultText.length() == 19) ||
                    (TextDefaults.defaultText.length() == 20)) {
                TextDefaults.bitmap = _this.scaleBitmap(TextDefaults.bitmap, TextDefaults.bitmap.getWidth() / 4,
                        TextDefaults.bitmap.getHeight() / 4);
            } else {
                TextDefaults.bitmap = _this.scaleBitmap(TextDefaults.bitmap, TextDefaults.bitmap.getWidth() / 5,
                        TextDefaults.bitmap.getHeight() / 5);
            }
            // The Intent carries no data; the picture itself is left in TextDefaults.bitmap.
            _this.setResult(RESULT_OK, new Intent());
            _this.finish();

        } else {
            // More characters remain. The current letter image and masked piece are appended
            // first, then any whitespace is passed over, then the next letter is loaded for the
            // next save.
            _this.leftBitmap = _this.appendBitmap(_this.leftBitmap, _this.letterBitmap);
            _this.maskLayout.setDrawingCacheEnabled(false);
            _this.rightBitmap = _this.appendBitmap(_this.rightBitmap, FilterCatalog.thumbnailThree);

            // A whitespace run of up to nine characters moves position past all of it but adds
            // only one blank_image gap to each strip. Unlike in loadLetterFrame, each further test
            // checks position against the length, so trailing spaces stop at the end. For "A  B"
            // after 'A', positions 1 and 2 are spaces and position ends at 3 on 'B', with one gap
            // added.
            if ((Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                _this.position++;
                if (_this.position < TextDefaults.defaultText.length() && (Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                    _this.position++;
                }

                if (_this.position < TextDefaults.defaultText.length() && (Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                    _this.position++;
                }

                if (_this.position < TextDefaults.defaultText.length() && (Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                    _this.position++;
                }

                if (_this.position < TextDefaults.defaultText.length() && (Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                    _this.position++;
                }

                if (_this.position < TextDefaults.defaultText.length() && (Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                    _this.position++;
                }

                if (_this.position < TextDefaults.defaultText.length() && (Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                    _this.position++;
                }

                if (_this.position < TextDefaults.defaultText.length() && (Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                    _this.position++;
                }

                if (_this.position < TextDefaults.defaultText.length() && (Character.isWhitespace((TextDefaults.defaultText.charAt(_this.position))))) {
                    _this.position++;
                }

                _this.maskLayout.setDrawingCacheEnabled(false);
                // The same blank bitmap goes onto both strips, so they stay aligned by x offset.
                Bitmap bitmap = BitmapFactory.decodeResource(_this.getResources(), R.drawable.blank_image);
                _this.leftBitmap = _this.appendBitmap(_this.leftBitmap, bitmap);
                _this.rightBitmap = _this.appendBitmap(_this.rightBitmap, bitmap);

            }

            // This is reached when trailing whitespace has carried position to the end of the
            // text. The strips are appended to, merged and scaled here with the same length rules
            // as in the first branch, and the activity finishes.
            if (TextDefaults.defaultText.length() == _this.position) {
                _this.maskLayout.setDrawingCacheEnabled(false);
                _this.rightBitmap = _this.appendBitmap(_this.rightBitmap, FilterCatalog.thumbnailThree);
                _this.leftBitmap = _this.appendBitmap(_this.leftBitmap, _this.letterBitmap);
                TextDefaults.bitmap = _this.overlay(_this.rightBitmap, _this.leftBitmap);
                if (TextDefaults.defaultText.length() <= 10) {
                    TextDefaults.bitmap = _this.scaleBitmap(TextDefaults.bitmap, TextDefaults.bitmap.getWidth() / 2,
                            TextDefaults.bitmap.getHeight() / 2);
                } else if ((TextDefaults.defaultText.length() == 11) || (TextDefaults.defaultText.length() == 12) ||
                        (TextDefaults.defaultText.length() == 13) || (TextDefaults.defaultText.length() == 14) ||
                        (TextDefaults.defaultText.length() == 15)) {
                    TextDefaults.bitmap = _this.scaleBitmap(TextDefaults.bitmap, TextDefaults.bitmap.getWidth() / 3,
                            TextDefaults.bitmap.getHeight() / 3);
                } else if ((TextDefaults.defaultText.length() == 16) || (TextDefaults.defaultText.length() == 17) ||
                        (TextDefaults.defaultText.length() == 18) || (TextDefaults.defaultText.length() == 19) ||
                        (TextDefaults.defaultText.length() == 20)) {
                    TextDefaults.bitmap = _this.scaleBitmap(TextDefaults.bitmap, TextDefaults.bitmap.getWidth() / 4,
                            TextDefaults.bitmap.getHeight() / 4);
                } else {
                    TextDefaults.bitmap = _this.scaleBitmap(TextDefaults.bitmap, TextDefaults.bitmap.getWidth() / 5,
                            TextDefaults.bitmap.getHeight() / 5);
                }
                _this.setResult(RESULT_OK, new Intent());
                _this.finish();

            } else {

                // Loads the next letter's pair as loadLetterFrame does. maskLayout is resized to
                // it later, in onPostExecute on the UI thread.
                switch (TextDefaults.defaultText.charAt(_this.position)) {
                    case 'a':
                    case 'A':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.a_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.as_orange);
                        break;
                    case 'b':
                    case 'B':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.b_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.bs_orange);
                        break;
                    case 'c':
                    case 'C':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.c_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.cs_orange);
                        break;
                    case 'd':
                    case 'D':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.d_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ds_orange);
                        break;
                    case 'e':
                    case 'E':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.e_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.es_orange);
                        break;
                    case 'f':
                    case 'F':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.f_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.fs_orange);
                        break;
                    case 'g':
                    case 'G':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.g_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.gs_orange);
                        break;
                    case 'h':
                    case 'H':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.h_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.hs_orange);
                        break;
                    case 'i':
                    case 'I':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.i_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.is_orange);
                        break;
                    case 'j':
                    case 'J':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.j_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.js_orange);
                        break;
                    case 'k':
                    case 'K':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.k_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ks_orange);
                        break;
                    case 'l':
                    case 'L':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.l_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ls_orange);
                        break;
                    case 'm':
                    case 'M':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.m_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ms_orange);
                        break;
                    case 'n':
                    case 'N':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.n_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ns_orange);
                        break;
                    case 'o':
                    case 'O':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.o_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.os_orange);
                        break;
                    case 'p':
                    case 'P':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.p_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ps_orange);
                        break;
                    case 'q':
                    case 'Q':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.q_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.qs_orange);
                        break;
                    case 'r':
                    case 'R':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.r_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.rs_orange);
                        break;
                    case 's':
                    case 'S':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.s_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ss_orange);
                        break;
                    case 't':
                    case 'T':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.t_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ts_orange);
                        break;
                    case 'u':
                    case 'U':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.u_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.us_orange);
                        break;
                    case 'v':
                    case 'V':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.v_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.vs_orange);
                        break;
                    case 'w':
                    case 'W':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.w_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ws_orange);
                        break;
                    case 'x':
                    case 'X':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.x_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.xs_orange);
                        break;
                    case 'y':
                    case 'Y':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.y_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.ys_orange);
                        break;
                    case 'z':
                    case 'Z':
                        _this.frameBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.z_orange);
                        _this.letterBitmap = BitmapFactory.decodeResource(_this.getResources(),
                                R.drawable.zs_orange);
                        break;

                }
                // position is left one past the letter just loaded, ready for the next save.
                _this.position++;
                Log.i("", "position=" + _this.position);
            }

        }
    }


    /**
     * Runs processInput off the UI thread, then on the UI thread resizes maskLayout to the frame
     * loaded for the next letter and turns save back on. As an inner class it reaches the
     * activity's fields directly.
     */
    public class SaveTask extends AsyncTask<Void, Void, Void> {

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * processInput decodes drawables and builds the strips here. When the last letter is done,
         * it also calls setResult and finish on the activity from this thread.
         */
        @Override
        public Void doInBackground(Void... params) {
            // Applying text on image as mask
            processInput(CollageActivity.this);
            return null;
        }

        /**
         * Repeats loadLetterFrame's view steps for the frame that processInput just loaded. After
         * the last letter, frameBitmap is unchanged, so these steps apply the last letter's frame
         * again while the activity finishes.
         */
        @SuppressLint("NewApi")
        @Override
        public void onPostExecute(Void result) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    frameBitmap.getWidth(), frameBitmap.getHeight());
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            maskLayout.setLayoutParams(params);
            findViewById(R.id.frame).setBackground(
                    new BitmapDrawable(frameBitmap));

            if (FilterCatalog.thumbnailTwo == null) {
                Intent intent = new Intent(CollageActivity.this,
                        PhotoSelectionActivity.class);
                startActivityForResult(intent, 300);
            }
            if (progressDialog != null)
                progressDialog.dismiss();
            // Turning save back on only after the background work ends is what lets the next
            // letter be captured.
            saveLayout.setClickable(true);
            super.onPostExecute(result);
        }

    }

    /**
     * Forces a layout of maskLayout at its measured size and takes its drawing cache as the
     * bitmap. It then writes a PNG copy to tempFile and sets maskLayout to a centred screenWidth
     * square. The returned bitmap belongs to the view's drawing cache and may be released once the
     * cache is turned off, which processInput does after subtractMask has copied from it. An
     * IOException is printed, and the bitmap is still returned.
     */
    public Bitmap captureMask() {

        maskLayout.setDrawingCacheEnabled(true);
        // layout() uses the size from the last measure pass, so the capture takes the frame size
        // that loadLetterFrame or onPostExecute gave maskLayout.
        maskLayout.layout(0, 0, maskLayout.getMeasuredWidth(),
                maskLayout.getMeasuredHeight());
        Bitmap bitmap = maskLayout.getDrawingCache(true);


        FileOutputStream ostream;
        try {
            ostream = new FileOutputStream(tempFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, ostream);
            // The screen-width square is applied after the capture; onPostExecute later sets
            // maskLayout back to the size of the next frame.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    screenWidth, screenWidth);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            maskLayout.setLayoutParams(params);
            ostream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }


    /**
     * Chooses the file captureMask writes to. When external storage is mounted it is Image_1.jpg
     * in a temp folder named after app_name on that storage; otherwise it is Image_1.jpg in the
     * app's private files directory.
     */
    public final void createTempFile() {

        File tempDir = Environment.getExternalStorageDirectory();
        tempDir = new File(tempDir.getAbsolutePath() + "/" + getString(R.string.app_name) + "/temp");
        tempDir.mkdirs();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory()
                    + "/" + getString(R.string.app_name) + "/temp/",
                    "Image_1.jpg");
            try {
                // Opening and closing a stream creates the file, or cuts an existing one to zero
                // bytes, so each run starts with an empty file.
                new FileOutputStream(tempFile).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            tempFile = new File(getFilesDir(), "Image_1.jpg");
        }

    }

    /**
     * Returns a new bitmap the size of bmp2, with bmp1 drawn first and bmp2 on top, both at the
     * origin. Parts of bmp1 beyond bmp2's size are clipped, and transparent pixels in bmp2 let
     * bmp1 show through.
     */
    public Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp2.getWidth(),
                bmp2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        canvas.drawBitmap(bmp2, 0, 0, null);
        return bmOverlay;
    }

    /**
     * Returns a new bitmap with src placed to the right of dst. The width is the sum of the two
     * widths, but the height is src's alone, so a taller dst is cut at the bottom and a shorter
     * one leaves transparent space below. For example, dst 300×200 and src 150×250 give 450×250,
     * with src drawn at x = 300.
     */
    public Bitmap appendBitmap(Bitmap dst, Bitmap src) {
        int widthA = dst.getWidth();
        int widthB = src.getWidth();
        int heightB = src.getHeight();
        int height = heightB;
        int width = widthA + widthB;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(dst, 0, 0, null);
        canvas.drawBitmap(src, dst.getWidth(), 0, null);
        return bitmap;
    }

    /**
     * Scales to wantedWidth×wantedHeight through a matrix with filtering off, then recycles the
     * input. Callers must not use the bitmap they passed in afterwards, which processInput
     * respects by reassigning TextDefaults.bitmap to the result. For example, 900×300 scaled to
     * 450×150 uses factors of 0.5 and 0.5.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {


        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        // The casts make the ratios floating point; integer division would turn 450/900 into 0.
        m.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
        bitmap.recycle();
        return scaledBitmap;
    }


    /**
     * Any result other than RESULT_OK sets this activity's own result to cancelled and returns
     * without finishing, so the current letter stays on screen. For code 300, the chosen file path
     * arrives in the "path" extra and is decoded by AdsInitializer.loadBitmap, with the screen
     * width and height as its size arguments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            return;
        }

        switch (requestCode) {

            case 300:
                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra("path");
                    if (path != null) {
                        FilterCatalog.thumbnailTwo = AdsInitializer.loadBitmap(this, displaySize.x, displaySize.y, true, null, path);
                        // Stored in FilterCatalog.thumbnailTwo, the photo stays available to
                        // loadLetterFrame and onPostExecute, which open the picker only while it
                        // is null.
                        imageView.setImageBitmap(FilterCatalog.thumbnailTwo);
                    }
                }
                break;

        }
    }


}
