/*
 * Runs a collage editor screen built around a CollageEditorView2. The view draws a frame overlay
 * over a textured, shadowed background, shows one add-photo marker per frame cell, and fills cells
 * with photos clipped to each cell's polygon. Photos come back from picker, effect and text
 * screens through onActivityResult, and AsyncTask subclasses place them in their onPostExecute on
 * the UI thread. Replace and flip flows go through placeSticker, which swaps one item while
 * keeping its transform. The frame id, the one-based selectedPosition and the scaleX and scaleY
 * fields are shared state; mapToImageRect writes the scales, so it runs before any cell path is
 * built from them.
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

import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.FocusLostListener;
import app.text.editor.FilterSelectAltClickListener;
import app.text.editor.StorageUtils;
import app.text.editor.TextItem;
import app.text.editor.FrameData2;
import app.text.editor.ImageItem;
import app.text.editor.FrameListLoader;
import app.text.editor.CustomTextFocusListener;
import app.text.editor.TextColorSeekListener3;
import app.text.editor.TextBitmapSaveAltListener;
import app.text.editor.StickerAdapter;
import app.text.editor.ShowThirdTabListener;
import app.text.editor.StickerListener;
import app.text.editor.AlignButtonListener;
import app.text.editor.ShowStyleListListener;
import app.text.editor.ShowFontListListener2;
import app.text.editor.FocusTextTabListener;
import app.text.editor.SelectStyleASecondary;
import app.text.editor.AlphaSevenOptionListener;
import app.text.editor.BetaSevenOptionListener;
import app.text.editor.GammaSevenOptionListener;
import app.text.editor.FilterMode;
import app.text.editor.DeltaSevenOptionListener;
import app.text.editor.CollageApp;
import app.text.editor.FilterFClickListener;
import app.text.editor.FilterGClickListenerAlt;
import app.text.editor.FilterHClickListenerB;
import app.text.editor.StickerRowAdapter;
import app.text.editor.ModeIClickListener;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.AltModeJClickListener;
import app.text.editor.ModeSelectListener;
import app.text.editor.StickerItem;
import app.text.editor.StickerConfig;
import app.text.editor.BrushStroke;
import app.text.editor.TouchGestureHandler;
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
 * Tap and button callbacks from CollageEditorView2 and sticker picks arrive through the
 * implemented interfaces. onCreate registers the activity on collageView with setOnTapListener and
 * setOnButtonClickListener.
 */
@SuppressWarnings("deprecation")
public class CollageEditorActivity6 extends Activity implements View.OnClickListener,
        CollageEditorView2.OnTapListener, CollageEditorView2.OnButtonClickListener, StickerListener {

    /**
     * Folder from StorageUtils.effectsDirectory, which onCreate creates with mkdirs when it does
     * not exist yet. The field is static, so every instance shares the last value assigned.
     */
    public static File saveDir;
    /**
     * Category buttons of the sticker dialog. onClick looks them up again each time it builds a
     * new stickerDialog, so they refer to the dialog shown last.
     */
    public ImageView emojiButton, snapButton, loveButton, emoticonButton,
            foodButton, flowerButton, handButton,
            comicButton, vectorButton, flagButton, festivalButton;
    /**
     * Shared by all the tasks and the save confirmation. Each onPreExecute overwrites it with a
     * new dialog, and each onPostExecute dismisses whatever the field holds at that moment.
     * FlipSuccessTask creates no dialog of its own and closes the one FlipBitmapTask opened.
     */
    public ProgressDialog progressDialog;
    /**
     * Full-size copy of the photo being flipped, loaded in FlipClickListener. FlipBitmapTask
     * recycles it and sets it to null after it writes the mirrored copy.
     */
    public Bitmap tempBitmap;
    /**
     * FlipBitmapTask.doInBackground writes this on the worker thread, and its onPostExecute reads
     * it to decide whether FlipSuccessTask runs.
     */
    public boolean saveSucceeded;
    /**
     * Absolute path of the last PNG written by FlipBitmapTask. FlipSuccessTask receives it and
     * places that file into the cell.
     */
    public String tempImagePath;
    public Bitmap frameBitmap;
    /**
     * One-based cell number. Every use subtracts 1 before indexing the frame positions, shapes and
     * pointList, so cell 1 reads index 0. A value of 0 would index -1 and throw
     * ArrayIndexOutOfBoundsException.
     */
    public int selectedPosition;
    /**
     * Supplies the per-frame cell positions through getPositions(frameId).
     */
    public FrameData2 frameAdapter;
    public LinearLayout textureContainer;
    public EditText editText;
    public TextItem textItem;
    /**
     * Selects which stored color showColorPicker edits: true for the text color key "color_2",
     * false for the brush key "color_1".
     */
    public boolean useSecondColor;
    public View textureMenu;
    public View drawMenu;
    /**
     * Brush width from the seek bar, after its lower clamp to 10.
     */
    public int strokeWidth;
    public View styleMenu;
    /**
     * Photo item that the replace and flip flows act on. ImagePathLoadTask, PicturePathLoadTask
     * and FlipSuccessTask pass its clipPath and the item itself to placeSticker.
     */
    public ImageItem stickerItem;
    public LinearLayout textMenu;
    public LinearLayout textTypesMenu;
    public InterstitialAd mInterstitialAd;
    public View stickerMenu;
    public ImageView keyboardButton;
    public ImageView fontButton;
    /**
     * Horizontal scale last computed by mapToImageRect. The cell path loops multiply shape
     * vertices by it, so their results are right only after mapToImageRect has run for the current
     * image.
     */
    public float scaleX;
    public ImageView colorButton;
    /**
     * Vertical counterpart of scaleX, set in the same mapToImageRect call.
     */
    public float scaleY;
    public ImageView textureButton;
    /**
     * Screen size in pixels, taken from Display.getSize in onCreate. It also bounds photo loading
     * and serves as the view's origin when marker points are mapped.
     */
    public Point screenSize;
    public ImageView alignButton;
    /**
     * Drawable resource id of the current frame, not an index. It is 0 when the intent carried no
     * "frame" extra, and onCreate then skips decoding an overlay.
     */
    public int frameId;
    public ImageView textDoneButton;
    /**
     * Drawable id of the background texture, picked at random in onCreate. onTabChanged reuses it
     * when the frame changes.
     */
    public int textureId;
    public BackAwareEditText customEditText;
    /**
     * Display density, used to convert the 35 unit text size to pixels.
     */
    public float density;
    public Dialog textDialog;
    public SeekBar brushSizeSeekBar;
    public GridView fontGrid;
    /**
     * Last touch position. placeSticker reads it to check whether the touch lies inside the target
     * cell's region.
     */
    public TouchGestureHandler.TouchState touchPoint;
    public FontListAdapter editorPanel;
    /**
     * Read from the "type" extra, and only when a "frame" extra is present too.
     */
    public int frameType;
    public StickerRowAdapter layerPanel;
    public Bitmap addPhotoBitmap;
    public GridView colorGrid;
    public StickerRowAdapterWithDefaults itemFactory;
    public CollageEditorView2 collageView;
    public GridView freeColorGrid;
    public LinearLayout textColorRow;
    public AdView mAdView;
    public SeekBar textOpacitySeekBar;
    /**
     * Background color chosen for the text editor field in onColorChanged; it starts at 0.
     */
    public int backgroundColor;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public Dialog stickerDialog;
    public int selectedTab = 1;
    /**
     * When true, a sticker pick in onStickerSelected only refreshes the view and adds nothing.
     */
    public boolean isFrameSelection = false;
    /**
     * Emptied in onCreate.
     */
    public ArrayList<String> textHistory = new ArrayList<String>();
    /**
     * Asset-relative font files, 38 entries with mixed extensions. Typeface.createFromAsset needs
     * the exact name, including the case of the extension.
     */
    public String[] fontPaths = { "fonts/hellofont1.ttf",
            "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf", "fonts/hellofont5.ttf",
            "fonts/hellofont6.otf", "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf", "fonts/hellofont11.otf",
            "fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
            "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
            "fonts/hellofont18.otf", "fonts/hellofont19.ttf",
            "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
            "fonts/hellofont24.ttf", "fonts/hellofont25.otf",
            "fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf", "fonts/hellofont29.otf",
            "fonts/hellofont30.otf", "fonts/hellofont31.ttf",
            "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
            "fonts/hellofont34.otf", "fonts/hellofont35.ttf",
            "fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
            "fonts/hellofont38.ttf" };
    /**
     * Starts at 1 and grows by one for each photo FrameLoadTask places; the save button requires
     * it to exceed the number of cells. With three cells, three placements raise it to 4, and 4 >
     * 3 allows saving.
     */
    public int saveCounter = 1;

    /**
     * Reads the width and height in pixels from the resources' display metrics. FlipClickListener
     * loads a photo at this size.
     */
    public static Point getDisplaySize(CollageEditorActivity6 activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Replaces the photo obj in the selected cell with the image at fileName. The file is loaded
     * at screen size and the cell's path cr becomes a Region; the swap happens only when
     * touchPoint lies inside that region, otherwise the view does not change. The new item takes
     * over the old item's transform, reused if it has one and rebuilt from its centre, scale and
     * rotation if not. The loop checks the same point on every pass and breaks after one swap, so
     * it replaces at most one item.
     */
    public static void placeSticker(CollageEditorActivity6 a, String fileName,
            Path cr, Object obj) {
        float[][] pos = a.frameAdapter.getPositions(a.frameId);
        float x = pos[a.selectedPosition - 1][0];
        float y = pos[a.selectedPosition - 1][1];
        // Zero width and height make the source rect a single point at the cell position before
        // mapToImageRect scales it. That call also refreshes scaleX and scaleY.
        int width = (int) 0;
        int height = (int) 0;
        RectF mRectF2 = new RectF(x - width, y - height, x + width, y + height);
        Bitmap mWallBitmap1 = AdsInitializer.loadBitmap(
                a, a.screenSize.x, a.screenSize.y, true,
                null, fileName);
        mRectF2 = a.mapToImageRect(a.screenSize, mRectF2);
        // setPath keeps only the part of the path inside the clip region. Here the clip is the
        // path's own bounds cut to whole pixels, so contains() tells whether a touch falls inside
        // the cell's shape. Bounds from 10.7 to 200.3 give a clip from 10 to 200.
        Region re6 = new Region();
        RectF bounds = CollageUtils.computeBounds(cr, true);
        re6.setPath(
                cr,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
        for (int i = 0; i < pos.length; i++) {

            // Casting the touch coordinates to int drops their fractions, so 120.9 tests pixel
            // 120.
            if (re6.contains((int) a.touchPoint.x,
                    (int) a.touchPoint.y)) {
                ImageItem item1 = new ImageItem(
                        mWallBitmap1, a.getResources());
                ImageItem i3 = (ImageItem) obj;
                ImageItem.TransformCallback transform = i3.transform;
                if (transform == null) {
                    // rebuild the transform from the replaced item's position, scale and rotation
                    CollageEditorView2 view = a.collageView;
                    transform = new ImageItem.TransformCallback();
                    if (obj instanceof TextItem) {
                        TextItem text = (TextItem) obj;
                        // Bit value 2 of modeFlags decides which scale form is flagged: clear
                        // marks the averaged scale, set marks separate x and y scales. Bit value 1
                        // is passed along with the angle. For example, scaleX 1.2 and scaleY 0.8
                        // average to 1.0.
                        transform.set(text.centerX, text.centerY,
                                (view.modeFlags & 2) == 0,
                                (text.scaleX + text.scaleY) / 2.0F,
                                (view.modeFlags & 2) != 0,
                                text.scaleX, text.scaleY,
                                (view.modeFlags & 1) != 0,
                                text.rotation);
                    } else {
                        // selectedItem is pointed at the replaced photo so the transform below is
                        // read from it.
                        view.selectedItem = i3;
                        transform.set(i3.centerX, i3.centerY,
                                (view.modeFlags & 2) == 0,
                                (view.selectedItem.scaleX + view.selectedItem.scaleY) / 2.0F,
                                (view.modeFlags & 2) != 0,
                                view.selectedItem.scaleX, view.selectedItem.scaleY,
                                (view.modeFlags & 1) != 0,
                                view.selectedItem.rotation);
                    }
                }
                // The old item leaves the view before the new one is added, so the cell ends up
                // holding one photo.
                a.collageView.getPhoto().remove(obj);
                // Keeping the path lets a later edit or flip reload this file. isSticker false
                // lets onTabChanged move the item with the other framed photos when the frame
                // changes.
                item1.imagePath = fileName;
                item1.isSticker = false;
                item1.needsInit = false;
                a.collageView.items.add(item1);
                // Fits the new item to the cell rect and the clip path cr, the same call
                // FrameLoadTask and onTabChanged use.
                a.collageView.applyEffect(a.getBaseContext(), mRectF2, cr);
                item1.applyTransform(transform);
                break;
            }
        }
    }

    public static void hideTextKeyboard(CollageEditorActivity6 activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
    }

    /**
     * Switches the collage to the frame drawable frameId and keeps the existing photos; it does
     * nothing when that frame is already shown. Otherwise it decodes the frame, rebuilds the
     * add-photo markers from the frame's cell positions, recycles the old overlay and sets the new
     * one, rebuilds the background, then puts the existing non-sticker photos back into the new
     * cells in list order. Stickers stay where they are. Photos beyond the new frame's cell count
     * are dropped: with four photos and a three-cell frame, the fourth is removed and not added
     * back.
     */
    @Override
    public void onTabChanged(int frameId) {

        if (this.frameId != frameId) {
            this.frameId = frameId;

            CollageEditorView2 view = collageView;

            // The frame is decoded as RGB_565, which uses 2 bytes per pixel and has no alpha
            // channel. inScaled is false here, as in decodeBitmap(frameId, false) in onCreate.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = false;
            Bitmap localBitmap2 = BitmapFactory
                    .decodeResource(getResources(), frameId, options);

            // layoutIndex is set first because the next line reads the positions for
            // view.layoutIndex.
            view.layoutIndex = this.frameId;

            float[][] arrayOfFloat = view.layoutPoints.getPositions(view.layoutIndex);

            ArrayList<StickerItem> localArrayList = new ArrayList<>();
            for (int j = 0; j < arrayOfFloat.length; j++)
            {
                // Maps the frame's layout coordinates to view coordinates using origin, which
                // onCreate sets to the screen size.
                PointF item = view.mapPoint(view.origin, arrayOfFloat[j][0], arrayOfFloat[j][1]);
                StickerItem localPointItem = new StickerItem(view.pointBitmap, item.x, item.y);
                // state holds the one-based cell number, the same numbering selectedPosition uses.
                localPointItem.state = (j + 1);
                localArrayList.add(localPointItem);
            }
            // The old markers are replaced, so every flipped flag starts over as false. Only cells
            // that get a photo back in the loop below are marked filled again.
            view.pointList.clear();
            // pointList is refilled in cell order, so pointList.get(k) is the marker of cell k +
            // 1. The re-add loop below relies on that order.
            view.pointList.addAll(localArrayList);
            view.pointsLoaded = true;

            // The null and isRecycled checks skip an overlay that is absent or already freed
            // before it is recycled.
            if (view.overlayImage != null && !view.overlayImage.isRecycled())
            {
                view.overlayImage.recycle();
                view.overlayImage = null;
                // System.gc only asks the runtime to collect and does not wait for the memory to
                // be freed.
                System.gc();
            }

            view.overlayImage = localBitmap2;
            view.invalidate();
            // The background is rebuilt from the same textureId, so the texture stays the same
            // across frames.
            collageView.setImages(createShadowBitmap(createTextureMask(textureId)));

            // pos holds each cell's anchor point and pt each cell's polygon, both for the new
            // frame. Index k in either refers to cell k + 1.
            float[][] pos = frameAdapter.getPositions(this.frameId);
            float[][][] pt = FrameData2.getShapes(this.frameId);

            // The copy is taken before items is edited, so the loop below still sees the photos
            // that the removal pass takes out.
            ArrayList<Object> temp = new ArrayList<Object>(collageView.getPhoto());
            CollageEditorView2 collageView = this.collageView;

            // drop the framed photos, keep the stickers
            for (int i = 0; i < collageView.items.size(); i++) {

                if(collageView.items.get(i) instanceof ImageItem && !((ImageItem)collageView.items.get(i)).isSticker){
                    collageView.items.remove(i);
                    // Stepping back after a removal checks slot i again, since it now holds the
                    // next element. Without this, of two framed photos in a row, the second would
                    // stay in the list.
                    i--;
                }
            }

            // index counts the photos added back and also picks their cell, so the first framed
            // photo goes to cell 1, the second to cell 2, and so on.
            int index = 0;
            for (Object object : temp) {
                if(object instanceof ImageItem){
                    // Stickers are skipped here because the removal pass left them in the list.
                    if(!((ImageItem) object).isSticker && index < pt.length){
                        float x = pos[index][0];
                        float y = pos[index][1];
                        int width = (int) 0;
                        int height = (int) 0;
                        RectF mRectF2 = new RectF(x - width, y - height, x + width, y + height);


                        // Besides mapping the rect, this call sets scaleX and scaleY, which the
                        // vertex loop below reads.
                        mRectF2 = mapToImageRect(screenSize, mRectF2);

                        Path cr = new Path();
                        float[][][] split = pt;
                        boolean move = true;
                        float[][] point = split[index];
                        // The first vertex starts the path with moveTo and each later vertex adds
                        // a line. A vertex maps as x * scaleX + imageRect.left, so x 100 with
                        // scaleX 2 and left 40 lands at 240.
                        for (int i = 0; i < point.length; i++) {

                            if (move) {

                                move = false;

                                float pointx =point[i][0] * scaleX
                                        + this.collageView.imageRect.left;
                                float pointy = point[i][1]
                                        * scaleY
                                        + this.collageView.imageRect.top;

                                cr.moveTo((float) pointx, pointy);

                            } else {

                                float pointx = point[i][0] * scaleX
                                        + this.collageView.imageRect.left;
                                float pointy = point[i][1]
                                        * scaleY
                                        + this.collageView.imageRect.top;
                                cr.lineTo((float) pointx, pointy);

                            }
                        }
                        // The same ImageItem object is added back, so its bitmap, imagePath and
                        // flags carry over.
                        ImageItem item1 = (ImageItem)object;
                        item1.needsInit = false;

                        collageView.items.add(item1);
                        collageView.applyEffect(getBaseContext(),
                                mRectF2, cr);
                        CollageEditorView2 view1 = collageView;
                        // Flags the marker of the cell just filled, found through the cell-ordered
                        // pointList.
                        StickerItem localPointItem = view1.pointList.get(index);
                        localPointItem.flipped = true;
                        view1.invalidate();
                        index++;
                    }
                }
            }

            collageView.invalidate();
        }
    }

    /**
     * Handles a color chosen for the text editor's background. "#f2f1f0" opens a free color picker
     * that starts at opaque red, "#123123" is turned into Color.TRANSPARENT, and any other value
     * is applied as given. backgroundColor and the editor field are always updated together.
     */
    @Override
    public void onColorChanged(int color) {
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(
                    CollageEditorActivity6.this, 0xFFFF0000, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {

                        @Override
                        public void onOk(AmbilWarnaDialog colorPickerDialog, int n) {
                            backgroundColor = n;
                            customEditText.setBackgroundColor(n);

                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog colorPickerDialog) {
                        }

                    });
            colorPickerDialog.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = Color.TRANSPARENT;
            }
            backgroundColor = color;
            customEditText.setBackgroundColor(color);

        }
        // Runs on every call, including right after the picker opens and before the user picks,
        // and resets the opacity bar to 255.
        textOpacitySeekBar.setProgress(255);
    }

    /**
     * While isFrameSelection is set, a pick only clears the selection. Otherwise the resource is
     * added as an unlocked sticker.
     */
    @Override
    public void onStickerSelected(int resId) {
        if(isFrameSelection){
            collageView.refresh();
        }else{

            ImageItem sticker = new ImageItem(
                    BitmapFactory.decodeResource(getResources(), resId),
                    getResources());
            collageView.items.add(sticker);
            // The sticker is marked as unlocked and as a sticker after it is appended, so
            // onTabChanged's removal pass keeps it when the frame changes.
            sticker.locked = false;
            sticker.isSticker = true;

            int width = collageView.getImage().getWidth();
            int height = collageView.getImage().getHeight();

            collageView.applyLastEffect(CollageEditorActivity6.this, true);

            // The dialog opened from onClick closes once a sticker is chosen.
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        collageView.invalidate();
    }

    /**
     * The value received is applied as the text color of the editor field. "#123123" opens a color
     * picker that starts at opaque red and applies the picked color on OK; any other value is set
     * directly. Cancelling the picker leaves the color as it was.
     */
    @Override
    public void onAlignChanged(int gravity) {
        if (Color.parseColor("#123123") == gravity) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(
                    CollageEditorActivity6.this, 0xFFFF0000, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {

                        @Override
                        public void onOk(AmbilWarnaDialog colorPickerDialog,
                                          int n) {
                            customEditText.setTextColor(n);

                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog colorPickerDialog) {
                        }

                    });
            colorPickerDialog.show();
        } else {
            customEditText.setTextColor(gravity);
        }
    }

    /**
     * Opens a color picker preset to the color stored under "color_2" or "color_1", chosen by
     * useSecondColor, with -845543 when nothing is stored. On OK the color is saved under the same
     * key, and only the brush key also updates the view's stroke color and paint at once. The text
     * color saved under "color_2" is read later, when new text is added. Cancelling stores
     * nothing.
     */
    public void showColorPicker() {
        final SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        int defaultColor = prefs.getInt(useSecondColor ? "color_2" : "color_1", -845543);
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this,
                defaultColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if (useSecondColor) {
                    CollageUtils.putInt(prefs, "color_2", color);
                } else {
                    CollageUtils.putInt(prefs, "color_1", color);
                    collageView.strokeColor = color;
                    collageView.strokePaint.setColor(color);
                    collageView.invalidate();
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        colorPickerDialog.show();
    }

    /**
     * Request codes: 100 places a photo in the selected cell, 101 and 105 replace the current
     * photo in its cell, 200 is read and ignored, and 500 adds TextDefaults.bitmap as a
     * sticker. Any result other than OK only sets a cancelled result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            String filePath = data.getStringExtra("path");
                            if (filePath != null) {
                                FrameLoadTask task = new FrameLoadTask();
                                task.execute(filePath);
                            }
                        }
                    }
                    break;
                case 101:
                    // A missing result intent or bundle throws a NullPointerException here, which
                    // the catch prints.
                    try {
                        Bundle bundle = data.getExtras();
                        String fileName = bundle.getString("savepath");
                        if (fileName != null) {
                            ImagePathLoadTask task = new ImagePathLoadTask(
                                    fileName);
                            task.execute(fileName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 105:
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            String path = data.getStringExtra("path");

                            if (path != null) {
                                PicturePathLoadTask task = new PicturePathLoadTask(
                                        path);
                                task.execute(path);

                            }
                        }
                    }
                    break;
                case 200:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            @SuppressWarnings("unused")
                            boolean result = bundle.getBoolean("bitmapchanged");
                        }
                    }
                    break;
                case 500:
                    try {
                        // TextDefaults.bitmap is static and is not set anywhere in this class;
                        // when it is null, the result adds nothing.
                        if (TextDefaults.bitmap != null) {
                            ImageItem item = new ImageItem(TextDefaults.bitmap, getResources());

                            collageView.items.add(item);
                            item.locked = false;
                            item.isSticker = true;

                            int width = collageView.getImage().getWidth();
                            int height = collageView.getImage().getHeight();
                            collageView.applyLastEffect(CollageEditorActivity6.this, true);

                            collageView.invalidate();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }

        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Dispatches every click by view id. Each panel button toggles its own panel and hides the
     * others. Most buttons switch drawingMode off, while the undo, redo, size and color tools
     * switch it on.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {

        // isShown is also false while any ancestor is hidden, unlike a plain visibility check.
        // Opening the menu turns drawing on, and closing it turns drawing off.
        if (v.getId() == R.id.imgdrawclick) {

            if (!drawMenu.isShown()) {
                collageView.drawingMode = true;

                textMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                textTypesMenu.setVisibility(View.GONE);
                styleMenu.setVisibility(View.GONE);
                drawMenu.setVisibility(View.VISIBLE);

                Animation mPopUpUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.end_top);
                drawMenu.startAnimation(mPopUpUp);

            } else {
                collageView.drawingMode = false;
                drawMenu.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.imgstickerclick) {
            collageView.drawingMode = false;

            if (stickerMenu.getVisibility() == View.VISIBLE) {
                stickerMenu.setVisibility(View.GONE);
            } else {
                textMenu.setVisibility(View.GONE);
                textTypesMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.GONE);
                drawMenu.setVisibility(View.GONE);
                styleMenu.setVisibility(View.GONE);

                // The sticker picker is a new full-screen dialog each time, closed by back or by a
                // touch outside it; stickerMenu itself is only hidden here. Each category button
                // below gets its own listener object, built with this activity.
                stickerDialog = new Dialog(this,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.c9523);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerGrid = (GridView) stickerDialog
                        .findViewById(R.id.gridviewstickers);
                stickerAdapter = new StickerAdapter(this, R.layout.c9529,
                        FilterMode.stickers, this);
                stickerGrid.setAdapter(stickerAdapter);

                emojiButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickeremoji);
                snapButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickersnap);
                loveButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickerlove);
                emoticonButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickeremoticon);
                foodButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickerfood);
                flowerButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickerflower);
                handButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickerhand);
                comicButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickercomic);
                vectorButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickervector);
                flagButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickerflag);
                festivalButton = (ImageView) stickerDialog
                        .findViewById(R.id.imgstickerfestival);

                emojiButton.setOnClickListener(new SelectStyleASecondary(this));
                snapButton.setOnClickListener(new AlphaSevenOptionListener(this));
                loveButton.setOnClickListener(new BetaSevenOptionListener(this));
                emoticonButton.setOnClickListener(new GammaSevenOptionListener(this));
                foodButton.setOnClickListener(new DeltaSevenOptionListener(this));
                flowerButton.setOnClickListener(new FilterFClickListener(this));
                handButton.setOnClickListener(new FilterGClickListenerAlt(this));
                comicButton.setOnClickListener(new FilterHClickListenerB(this));
                vectorButton.setOnClickListener(new ModeIClickListener(this));
                flagButton.setOnClickListener(new AltModeJClickListener(this));
                festivalButton.setOnClickListener(new ModeSelectListener(this));
                stickerDialog.show();
            }

        } else if (v.getId() == R.id.imageViewDoneEmoji) {
            stickerMenu.setVisibility(View.GONE);

        } else if (v.getId() == R.id.imgclgclick) {
            collageView.drawingMode = false;

            if (styleMenu.getVisibility() == View.VISIBLE) {
                styleMenu.setVisibility(View.GONE);
            } else {
                textMenu.setVisibility(View.GONE);
                textTypesMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.GONE);
                drawMenu.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                styleMenu.setVisibility(View.VISIBLE);

                Animation mPopUpUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.end_top);
                styleMenu.startAnimation(mPopUpUp);

            }

        } else if (v.getId() == R.id.imgtextureclick) {
            collageView.drawingMode = false;

            if (textureMenu.getVisibility() != View.VISIBLE) {
                Animation mPopUpUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.end_top);
                textureMenu.startAnimation(mPopUpUp);
                textMenu.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                textTypesMenu.setVisibility(View.GONE);
                styleMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.VISIBLE);
                drawMenu.setVisibility(View.GONE);
            } else {
                textureMenu.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.ingtexuredone) {
            textureMenu.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgtextclick) {
            collageView.drawingMode = false;

            if (textMenu.getVisibility() == View.VISIBLE) {
                textMenu.setVisibility(View.GONE);
            } else {
                textTypesMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                styleMenu.setVisibility(View.GONE);
                drawMenu.setVisibility(View.GONE);

                // Builds a new full-screen text dialog on each open, with the editor field
                // centered and given focus.
                textDialog = new Dialog(this,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                textDialog.setContentView(R.layout.c9532);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);

                textDialog.show();

                RelativeLayout layout11 = (RelativeLayout) textDialog
                        .findViewById(R.id.reltextgrid);
                // Integer division: a screenHeight of 1921 gives 960.
                layout11.getLayoutParams().height = CollageApp.screenHeight / 2;

                keyboardButton = (ImageView) textDialog
                        .findViewById(R.id.imgkeyboard);

                fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
                colorButton = (ImageView) textDialog
                        .findViewById(R.id.imgcolor);
                textureButton = (ImageView) textDialog
                        .findViewById(R.id.imgtexture);
                alignButton = (ImageView) textDialog
                        .findViewById(R.id.imgalighment);
                textDoneButton = (ImageView) textDialog
                        .findViewById(R.id.imgtextdones);
                customEditText = (BackAwareEditText) textDialog
                        .findViewById(R.id.customedittext);
                fontGrid = (GridView) textDialog
                        .findViewById(R.id.gridviewfont);
                colorGrid = (GridView) textDialog
                        .findViewById(R.id.gridviewcolor);
                freeColorGrid = (GridView) textDialog
                        .findViewById(R.id.girdviewfreecolor);
                textColorRow = (LinearLayout) textDialog
                        .findViewById(R.id.lintextcolor);
                textOpacitySeekBar = (SeekBar) textDialog
                        .findViewById(R.id.seektextopocity);

                customEditText.setGravity(Gravity.CENTER);
                customEditText
                        .setOnFocusChangeListener(new CustomTextFocusListener(
                                this));
                customEditText.requestFocus();

                textOpacitySeekBar.setOnSeekBarChangeListener(new TextColorSeekListener3(
                        this));
                textDoneButton.setOnClickListener(new TextBitmapSaveAltListener(this));

                textureButton.setOnClickListener(new ShowThirdTabListener(this));
                alignButton.setOnClickListener(new AlignButtonListener(this));
                colorButton.setOnClickListener(new ShowStyleListListener(this));
                fontButton.setOnClickListener(new ShowFontListListener2(this));
                keyboardButton.setOnClickListener(new FocusTextTabListener(this));

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard without waiting for the user to tap the field.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

        } else if (v.getId() == R.id.imgphototextclick) {
            collageView.drawingMode = false;
            textTypesMenu.setVisibility(View.GONE);
            textureMenu.setVisibility(View.GONE);
            stickerMenu.setVisibility(View.GONE);
            styleMenu.setVisibility(View.GONE);
            drawMenu.setVisibility(View.GONE);

            // Opens CollageActivity with request code 500; onActivityResult turns its result into
            // a sticker.
            Intent intent = new Intent(this, CollageActivity.class);
            startActivityForResult(intent, 500);
        } else if (v.getId() == R.id.dummy8) {

            // undo the last brush stroke
            collageView.drawingMode = true;

            // Moves the newest finished stroke onto redoPaths. The size check leaves an empty
            // history untouched, and redo below moves the stroke back.
            if (collageView.completedPaths.size() > 0) {

                collageView.redoPaths
                        .add((BrushStroke) CollageUtils.removeFromEnd(
                                collageView.completedPaths, -1));

                collageView.invalidate();

            }

        } else if (v.getId() == R.id.dummy10) {

            // redo the last undone brush stroke
            collageView.drawingMode = true;

            // Mirror of undo: a stroke goes from redoPaths back to completedPaths when there is
            // one.
            if (collageView.redoPaths.size() > 0) {
                collageView.completedPaths
                        .add((BrushStroke) CollageUtils.removeFromEnd(
                                collageView.redoPaths, -1));
                collageView.invalidate();
            }

        } else if (v.getId() == R.id.dummy12) {

            collageView.drawingMode = false;
            // Closes the draw menu only if it is on screen; drawing is turned off either way.
            if (!drawMenu.isShown()) {
                return;
            }
            drawMenu.setVisibility(View.GONE);

        } else if (v.getId() == R.id.dummy4) {

            collageView.drawingMode = true;
            // INVISIBLE keeps the seek bar's space in the layout while it is hidden, so the views
            // around it keep their place.
            if (brushSizeSeekBar.isShown()) {
                brushSizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                brushSizeSeekBar.setVisibility(View.VISIBLE);
            }

        } else if (v.getId() == R.id.dummy6) {

            collageView.drawingMode = true;
            // false selects the brush color key, so the picked color applies to strokes at once.
            useSecondColor = false;
            showColorPicker();

        } else if (v.getId() == R.id.imageViewDone) {

            collageView.drawingMode = false;

            // Empty text only shows a toast. Either way the text panel is hidden and the text
            // types panel is shown afterwards.
            String userText = editText.getText().toString();
            if (TextUtils.isEmpty(userText)) {
                Toast.makeText(this, "Please Add Text",
                        Toast.LENGTH_SHORT).show();
            } else {
                int x = screenSize.x / 2;
                int y = screenSize.y / 2;

                Resources res = getResources();

                SharedPreferences sharedPrefs = PreferenceManager
                        .getDefaultSharedPreferences(this);
                int color = sharedPrefs.getInt("color_2", -845543);

                // 35 scaled by density, so density 3 gives 105 px.
                int sizee = (int) (density * 35);

                // Masking with 0xFFFFFFFF leaves an int unchanged, and %X prints a negative int as
                // its unsigned 32-bit value. %06X only pads to six digits, so opaque red
                // 0xFFFF0000 becomes "#FFFF0000", alpha included.
                String solidColor = String.format("#%06X",
                        (0xFFFFFFFF & color));
                textItem = new TextItem(userText, null,
                        sizee, color,
                        solidColor, res, getBaseContext());

                collageView.items.add(textItem);
                // The text box spans from twice the size left of centre to 100 px right of it, and
                // from 50 px above centre down to centre. On a 1080 by 1920 screen with size 105
                // it is (330, 910, 640, 960). No clip path is passed.
                collageView.applyEffect(this, new RectF(x
                        - (sizee * 2), y - 50, x + 100, y), null);
                collageView.invalidate();
            }

            textMenu.setVisibility(View.INVISIBLE);
            Animation mPopUpUp = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.top_end);
            textMenu.startAnimation(mPopUpUp);
            textTypesMenu.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.colorText) {

            collageView.drawingMode = false;
            useSecondColor = true;
            showColorPicker();

        } else if (v.getId() == R.id.imgtextdoning) {
            textTypesMenu.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgsaveclick) {
            String msg = "";
            // Any exception in this branch, such as a failed capture, is caught and dropped
            // without a message.
            try {
                // every frame cell must hold a photo before saving
                if (saveCounter > collageView.pointList.size()) {
                    // This capture only checks that one can be made. Yes captures again, so the
                    // saved image shows the view as it is at confirmation.
                    Bitmap b = captureCollage();
                    if (b != null) {
                        final Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.savingalert);
                        dialog.getWindow()
                                .setBackgroundDrawable(
                                        new ColorDrawable(
                                                android.graphics.Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);

                        Button btn_yes = (Button) dialog.findViewById(R.id.imageviewYes);
                        Button btn_no = (Button) dialog.findViewById(R.id.imageviewNo);

                        btn_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog = new ProgressDialog(
                                        CollageEditorActivity6.this, R.style.AppCompatAlertDialogStyle);
                                progressDialog
                                        .setTitle("Please Wait");
                                progressDialog
                                        .setMessage("Saving Photo In Phone...");
                                progressDialog
                                        .setIndeterminate(false);
                                progressDialog
                                        .setCancelable(false);
                                progressDialog.show();
                                // The fresh capture goes to SaveCollageTask, which crops and
                                // writes it off the UI thread.
                                SaveCollageTask saveColl = new SaveCollageTask(
                                        CollageEditorActivity6.this,
                                        captureCollage());
                                saveColl.execute();
                                dialog.dismiss();
                            }
                        });
                        btn_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        // Returning skips the toast below, which shows only for the two failure
                        // messages.
                        return;
                    } else {
                        msg = "Something Wrong Please Try Again !!!";
                    }
                } else {
                    msg = "Please Add All photo and than Save Collage !!!";
                }
                Toast.makeText(this, msg, Toast.LENGTH_LONG)
                        .show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: ads, storage folders, intent extras, the collage view
     * and its brush, the texture row, screen size, the add-photo marker, the optional frame
     * overlay and the text field. A random background texture and the frame list come last. The
     * view's layoutIndex, pointBitmap and origin are set before setImages runs and before
     * FrameListLoader.setup receives this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.c8527);
        // The initialization callback is empty, and banner loading goes on right away without
        // waiting for it.
        AdsInitializer.initialize(
                this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        mAdView.loadAd(adRequest);
        backgroundColor = 0;
        // Static flag on StorageUtils, set for the whole process.
        StorageUtils.useCache = true;
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        // Each time the interstitial closes, onAdClosed requests the next one.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                CollageEditorActivity6.onAdClosed(CollageEditorActivity6.this);
            }
        });
        loadInterstitialAd();
        frameAdapter = new FrameData2();
        saveDir = new File(StorageUtils.effectsDirectory);
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        File cacheDir = new File(StorageUtils.cacheDirectory);
        if (!cacheDir.exists())
            cacheDir.mkdirs();

        styleMenu = findViewById(R.id.includestyle);

        frameId = 0;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // "type" and "frame" are read only when "frame" is present; without it, frameId stays
            // 0.
            if (extras.containsKey("frame")) {
                frameType = extras.getInt("type");
                frameId = extras.getInt("frame");
            }
        }

        collageView = (CollageEditorView2) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);
        // The brush starts with the color last saved under "color_1", the same key showColorPicker
        // writes.
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "color_1", -845543);
        collageView.strokeColor = color;
        collageView.strokePaint.setColor(color);
        collageView.invalidate();

        brushSizeSeekBar = (SeekBar) findViewById(R.id.dummy2);

        // The range is 0 to 50, starting at 10. The listener raises any value below 10 to 10, so
        // progress 4 still gives a 10 px stroke.
        brushSizeSeekBar.setMax(50);
        brushSizeSeekBar.setProgress(10);
        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                progress = progress < 10 ? 10 : progress;
                strokeWidth = progress;
                collageView.strokeWidth = progress;
                collageView.strokePaint.setStrokeWidth(progress);
                collageView.invalidate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        textureMenu = findViewById(R.id.includetexture);
        stickerMenu = findViewById(R.id.includesticker);
        textTypesMenu = (LinearLayout) findViewById(R.id.includestickertexttypes);

        textureContainer = (LinearLayout) findViewById(R.id.lintextures);

        if (textureContainer != null) {
            textureContainer.removeAllViews();
        }
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One inflated tile per entry of CollageApp.textureResIds, in array order.
        for (int i = 0; i < CollageApp.textureResIds.length; i++) {

            RelativeLayout layout = (RelativeLayout) mInflater.inflate(
                    R.layout.c9516, null);
            // The tile's id is its index in textureResIds, so id 0 is the first texture.
            layout.setId(i);
            layout.setOnClickListener(new FilterSelectAltClickListener(this));
            ((ImageView) layout.findViewById(R.id.imageView9))
                    .setImageResource(CollageApp.textureResIds[i]);
            textureContainer.addView(layout);
        }
        textureMenu.setVisibility(View.GONE);

        drawMenu = findViewById(R.id.meaningless3);

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay();
        Point screenSize = new Point();
        // Display.getSize is absent on very old platform levels, where calling it throws
        // NoSuchMethodError; the catch falls back to getWidth and getHeight.
        try {
            display.getSize(screenSize);
        } catch (NoSuchMethodError ignore) {
            screenSize.x = display.getWidth();
            screenSize.y = display.getHeight();
        }
        this.screenSize = screenSize;
        // Decoded without density scaling, at the resource's own pixel size.
        addPhotoBitmap = decodeBitmap(R.drawable.addphoto, false);

        // 0 is never a valid resource id, so no overlay is decoded without a frame extra. The
        // decoded bitmap is kept in frameBitmap and shown as the view's overlay.
        if(frameId!=0){
            frameBitmap = decodeBitmap(frameId, false);
            collageView.overlayImage = frameBitmap;
            collageView.invalidate();
            collageView.invalidate();
        }

        editText = (EditText) findViewById(R.id.textEdit);

        editText.addTextChangedListener(new SpaceLimitTextWatcher(this, editText));
        editText.setOnFocusChangeListener(new FocusLostListener(this));
        textHistory.clear();

        textMenu = (LinearLayout) findViewById(R.id.incudetext);
        textMenu.setVisibility(View.INVISIBLE);

        // The view receives its layout index, marker bitmap and mapping origin here. pointList
        // starts empty, and in this class only onTabChanged fills it.
        collageView.layoutIndex = frameId;
        collageView.pointBitmap = addPhotoBitmap;
        collageView.origin= screenSize;
        collageView.pointList.clear();

        density = getResources().getDisplayMetrics().density;

        int[] textures = CollageApp.textureResIds;
        Random rnd = new Random();
        // nextInt(length) returns 0 to length - 1, so any texture in the array can be picked; an
        // empty array would throw.
        textureId = textures[rnd.nextInt(textures.length)];

        // One texture id is swapped for another before use.
        if(textureId == R.drawable.text_font_12){
            textureId = R.drawable.texture_final_1;
        }

        collageView.setImages(createShadowBitmap(createTextureMask(textureId)));
        collageView.invalidate();
        FrameListLoader.setup(this,
                (LinearLayout)findViewById(R.id.linear_frame),
                this);

    }

    /**
     * Shared by the back key and onClickBack. It hides only the first visible panel in the order
     * text, draw, texture, sticker, text types, style. With text and draw both open, one press
     * closes text and the next closes draw. When no panel is visible, the default back handling
     * runs.
     */
    public final void hideMenus() {
        collageView.drawingMode = false;
        collageView.drawingMode = false;
        if (textMenu.isShown()) {
            textMenu.setVisibility(View.GONE);
        } else if (drawMenu.isShown()) {
            drawMenu.setVisibility(View.GONE);
        } else if (textureMenu.isShown()) {
            textureMenu.setVisibility(View.GONE);
        } else if (stickerMenu.isShown()) {
            stickerMenu.setVisibility(View.GONE);
        } else if (textTypesMenu.isShown()) {
            textTypesMenu.setVisibility(View.GONE);
        } else if (styleMenu.isShown()) {
            styleMenu.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests a new interstitial only when none is loaded, so repeated calls do not replace an ad
     * that is ready.
     */
    public final void loadInterstitialAd() {

        if (!mInterstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest interstitialAdRequest = builder.build();
            mInterstitialAd.loadAd(interstitialAdRequest);
        }
    }

    /**
     * Static bridge used by the interstitial listener set in onCreate.
     */
    public static void onAdClosed(CollageEditorActivity6 context) {
        context.loadInterstitialAd();
    }

    /**
     * Hides the soft keyboard for the window that holds view.
     */
    public static void hideKeyboardFor(Context context, View view) {
        InputMethodManager mInputMethodManager = (InputMethodManager) context
                .getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * item.toString() is taken as an asset path such as an entry of fontPaths.
     * Typeface.createFromAsset throws if the asset is missing.
     */
    @Override
    public void onItemSelected(Object item) {
        Typeface tf = Typeface.createFromAsset(getAssets(),
                (String) item.toString());
        customEditText.setTypeface(tf);
    }

    /**
     * Size changes are ignored.
     */
    @Override
    public void onSizeChanged(int progress) {
    }

    /**
     * Returns an ARGB_8888 copy of source at the same size, with a black halo behind it.
     * extractAlpha with the SOLID blur mask gives the source's alpha plus a 15 px blur outside its
     * edges, and offsetXY receives where that wider mask must be drawn. The mask is painted black
     * and recycled, then the source is drawn on top. Halo parts past the bitmap's edges are cut
     * off.
     */
    public Bitmap createShadowBitmap(Bitmap source) {
        Bitmap shadowBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas catvas = new Canvas(shadowBitmap);
        catvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Paint shadowPaint = new Paint();
        BlurMaskFilter filter = new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID);
        shadowPaint.setMaskFilter(filter);
        int[] offsetXY = new int[2];
        Bitmap dest = source.extractAlpha(shadowPaint, offsetXY);
        Paint p2 = new Paint();
        p2.setColor(Color.BLACK);
        catvas.drawBitmap(dest, offsetXY[0], offsetXY[1], p2);
        dest.recycle();
        catvas.drawBitmap(source, 0, 0, null);
        return shadowBitmap;
    }

    /**
     * Returns a bitmap the size of collageView.getImage(), filled with the texture drawable
     * stretched to those bounds. Each pixel is cleared where the image pixel equals
     * Color.TRANSPARENT, which is 0; a pixel with alpha 0 but a non-zero color keeps its texture.
     * The two int arrays hold width * height entries each, about 4.7 MB apiece at 1080 by 1080.
     */
    public Bitmap createTextureMask(int textureID) {
        Bitmap image = collageView.getImage();
        Rect bounds = new Rect(0, 0,
                image.getWidth(),
                image.getHeight());
        // The cast throws ClassCastException if textureID is not a bitmap drawable.
        BitmapDrawable dr = (BitmapDrawable) getResources().getDrawable(
                textureID);
        Bitmap texture = Bitmap.createBitmap(bounds.width(), bounds.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(texture);
        dr.setBounds(bounds);
        dr.draw(canvas2);
        int[] image_data = new int[bounds.width() * bounds.height()];
        int[] tex_image_data = new int[bounds.width() * bounds.height()];
        image.getPixels(image_data, 0, bounds.width(), 0, 0, bounds.width(),
                bounds.height());
        texture.getPixels(tex_image_data, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());
        // keep the texture only where the frame image is not transparent
        for (int i = 0; i < image_data.length; i++) {
            if (image_data[i] == Color.TRANSPARENT) {
                tex_image_data[i] = Color.TRANSPARENT;
            }
        }
        texture.setPixels(tex_image_data, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());
        return texture;
    }

    /**
     * Maps a rect from frame layout units to view coordinates. Left and top are scaled and shifted
     * by the image's left and top inset, right and bottom by its right and bottom edge. The scales
     * are also stored in this.scaleX and this.scaleY for the path loops that follow each call.
     */
    public RectF mapToImageRect(Point screenSize, RectF screenRect) {
        RectF imageRect = new RectF();
        Bitmap image = collageView
                .getImage();
        RectF bounds = new RectF(0, 0, image.getWidth() / 1,
                image.getHeight() / 1);
        // The usable span is the screen size minus the image's left (or top) inset counted on both
        // sides. With a 1080 px wide screen and imageRect.left at 40, the span is 1000 px.
        // CollageUtils.computeScale then turns that span and the image size into the scale.
        float scaleX = screenSize.x - (collageView.imageRect.left * 2);
        float scaleY = screenSize.y - (collageView.imageRect.top * 2);
        scaleY = CollageUtils.computeScale((int) scaleY, 1,
                bounds.height(), 1);
        scaleX = CollageUtils.computeScale((int) scaleX, 1, bounds.width(),
                1);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        imageRect.set(screenRect.left * scaleX + collageView.imageRect.left,
                screenRect.top * scaleY + collageView.imageRect.top, screenRect.right * scaleX
                        + collageView.imageRect.right, screenRect.bottom * scaleY
                        + collageView.imageRect.bottom);

        return imageRect;
    }

    /**
     * Decodes a drawable as dithered RGB_565. The flag a sets inScaled: false keeps the file's
     * pixel size, and true scales it to the screen density.
     */
    public final Bitmap decodeBitmap(int drawableId, boolean a) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inDither = true;
        bitmapOptions.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
        if (a) {
            bitmapOptions.inScaled = true;
        } else {
            bitmapOptions.inScaled = false;
        }
        Bitmap image = BitmapFactory
                .decodeResource(getResources(), drawableId, bitmapOptions);
        return image;
    }

    /**
     * Back closes the top visible panel first and leaves the screen only when no panel is open.
     */
    @Override
    public void onBackPressed() {
        hideMenus();
    }

    /**
     * Same behavior as the back key, for a view click.
     */
    public void onClickBack(View aView) {
        hideMenus();
    }

    /**
     * Deletes the temp folder under external storage and ignores any failure; FlipBitmapTask
     * builds its folder from the same "/dcim/", collageTag and "/temp" parts. The banner is
     * destroyed before the superclass call.
     */
    @Override
    public void onDestroy() {
        try {
            AdsInitializer.deleteDirectory(Environment
                    .getExternalStorageDirectory()
                    + "/dcim/"
                    + StickerConfig.collageTag + "/temp");

        } catch (Exception e) {
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner pauses and resumes with the activity.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size. Before layout that size is
     * 0, and Bitmap.createBitmap then throws IllegalArgumentException.
     */
    public final Bitmap captureCollage() {
        Bitmap b = null;
        b = Bitmap.createBitmap(collageView.getWidth(),
                collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        collageView.draw(c);
        return b;
    }

    /**
     * Closes its dialog on click.
     */
    public class DialogDismissListener implements View.OnClickListener {
        public final Dialog dialog;

        public DialogDismissListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Mirrors the photo obj and puts the mirrored copy back. The file at obj's imagePath is
     * reloaded at display size, flipped left to right and written to a PNG by FlipBitmapTask.
     * FlipSuccessTask then places it through placeSticker into the cell of stickerItem. When the
     * load returns null, the flow ends quietly after the dialog closes.
     */
    public class FlipClickListener implements View.OnClickListener {

        public final Dialog dialog;
        public final Object obj;

        public FlipClickListener(Dialog dialog, Object obj) {
            this.dialog = dialog;
            this.obj = obj;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();

            Point size = new Point();
            size = getDisplaySize(CollageEditorActivity6.this);

            tempBitmap = AdsInitializer.loadBitmap(
                    CollageEditorActivity6.this, size.x, size.y,
                    true, null, ((ImageItem)obj).imagePath.toString());

            try {
                if(tempBitmap!=null){
                    Bitmap source = tempBitmap;
                    // mirror horizontally
                    Matrix matrix = new Matrix();
                    // preScale(-1, 1) negates x, mirroring the image left to right. createBitmap
                    // applies it with filtering and returns a new bitmap, so tempBitmap stays
                    // separate from the flipped copy.
                    matrix.preScale(-1.0F, 1.0F);
                    Bitmap flipped = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth(), source.getHeight(), matrix, true);
                    // doInBackground does not read the argument given to execute.
                    new FlipBitmapTask(flipped).execute(tempImagePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends obj's imagePath to PhotoEffectActivity as "inputpath" with request code 101. The
     * edited file comes back under "savepath", and ImagePathLoadTask puts it into stickerItem's
     * cell.
     */
    public class EditStickerClickListener implements View.OnClickListener {
        public final Dialog ddialog;
        public final Object obj;

        public EditStickerClickListener(Dialog dialog, Object obj) {
            ddialog = dialog;
            this.obj = obj;
        }

        @Override
        public void onClick(View v) {
            ddialog.dismiss();

            Intent in = new Intent(CollageEditorActivity6.this,
                    PhotoEffectActivity.class);
            in.putExtra("inputpath", ((ImageItem) obj).imagePath);
            startActivityForResult(in,
                    101);
        }
    }

    /**
     * Opens PhotoSelectionActivity with request code 105; the picked "path" comes back through
     * PicturePathLoadTask.
     */
    public class PhotoPickClickListener implements View.OnClickListener {
        public final Dialog ddialog;

        public PhotoPickClickListener(Dialog dialog) {
            ddialog = dialog;
        }

        @Override
        public void onClick(View v) {
            ddialog.dismiss();
            Intent in1 = new Intent(CollageEditorActivity6.this,
                    PhotoSelectionActivity.class);
            startActivityForResult(in1,
                    105);
        }
    }

    /**
     * Loads a picked photo off the UI thread and places it in the selected cell. onPostExecute
     * reads selectedPosition when it runs, so the photo goes to the cell selected at that time,
     * clipped to that cell's polygon.
     */
    public class FrameLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity6.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // The path is kept so onPostExecute can record it on the new item.
            this.loadedPath = params[0];
            return AdsInitializer.loadBitmap(
                    CollageEditorActivity6.this, screenSize.x,
                    screenSize.y, true, null, this.loadedPath);
        }

        private String loadedPath;

        @Override
        protected void onPostExecute(Bitmap mWallBitmap1) {

            float[][] pos = frameAdapter.getPositions(frameId);
            float[][][] pt = FrameData2
                    .getShapes(frameId);
            Path cr = new Path();
            float x = pos[selectedPosition - 1][0];
            float y = pos[selectedPosition - 1][1];
            int width = (int) 0;
            int height = (int) 0;

            RectF mRectF2 = new RectF(x - width, y - height, x
                    + width, y + height);

            // This call sets scaleX and scaleY before the vertex loop reads them.
            mRectF2 = mapToImageRect(screenSize, mRectF2);

            float[][][] split = pt;
            boolean move = true;
            float[][] point = split[selectedPosition - 1];
            // Same construction as in onTabChanged: moveTo for the first vertex and lineTo for the
            // rest, each scaled and then shifted by the image's left and top.
            for (int i = 0; i < point.length; i++) {

                if (move) {

                    move = false;

                    float pointx = point[i][0] * scaleX
                            + collageView.imageRect.left;
                    float pointy = point[i][1] * scaleY
                            + collageView.imageRect.top;

                    cr.moveTo((float) pointx, pointy);

                } else {

                    float pointx = point[i][0] * scaleX
                            + collageView.imageRect.left;
                    float pointy = point[i][1] * scaleY
                            + collageView.imageRect.top;
                    cr.lineTo((float) pointx, pointy);

                }
            }
            ImageItem item1 = new ImageItem(mWallBitmap1,
                    getResources());
            item1.isSticker = false;
            item1.imagePath = this.loadedPath;
            item1.needsInit = false;

            collageView.items.add(item1);
            collageView.applyEffect(getBaseContext(), mRectF2,
                    cr);
            CollageEditorView2 view = collageView;
            // Flags the cell's marker as filled.
            StickerItem localPointItem = collageView.pointList.get(selectedPosition -1);
            localPointItem.flipped = true;

            // Post-increment: count gets the old value and saveCounter moves on, so the first
            // photo sets count to 1 and leaves saveCounter at 2.
            view.count = saveCounter++;

            // The dialog closes before the redraw request.
            progressDialog.dismiss();

            collageView.invalidate();
        }

    }

    /**
     * Places an edited photo from PhotoEffectActivity. doInBackground does no work, so
     * placeSticker loads the file and replaces stickerItem on the UI thread in onPostExecute.
     */
    public class ImagePathLoadTask extends AsyncTask<String, Void, Bitmap> {

        public final String fileName;

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity6.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public ImagePathLoadTask(String path) {
            this.fileName = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            placeSticker(CollageEditorActivity6.this, fileName, stickerItem.clipPath,
                    stickerItem);

            progressDialog.dismiss();

            collageView.invalidate();

        }

    }

    /**
     * Same flow as ImagePathLoadTask, for a photo picked in PhotoSelectionActivity.
     */
    public class PicturePathLoadTask extends AsyncTask<String, Void, Bitmap> {

        public final String fileName;

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity6.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public PicturePathLoadTask(String path) {
            this.fileName = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            placeSticker(CollageEditorActivity6.this, fileName, stickerItem.clipPath,
                    stickerItem);

            progressDialog.dismiss();
            collageView.invalidate();
        }

    }

    /**
     * Crops a captured collage to its non-transparent area, saves it off the UI thread, then opens
     * the share screen. The constructor takes width and height from the bitmap; when either is 0,
     * nothing is saved and saved stays false.
     */
    public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
        public boolean saved;
        public Context context;
        public int width;
        public int height;
        public Bitmap bitmap;

        public SaveCollageTask(Context context, Bitmap b1) {
            this.context = context;
            width = b1.getWidth();
            height = b1.getHeight();
            this.bitmap = b1;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (width!=0 && height!=0) {
                Bitmap source = bitmap;
                // bounds of the non-transparent area
                int firstX = source.getWidth();
                int firstY = source.getHeight();
                int lastX = 0;
                int lastY = 0;

                // Scans every pixel with getPixel, column by column; a 1080 by 1920 capture takes
                // 2,073,600 calls.
                for (int x = 0; x < source.getWidth(); x++) {
                    for (int y = 0; y < source.getHeight(); y++) {
                        if (source.getPixel(x, y) != Color.TRANSPARENT) {
                            if (firstY > y) {
                                firstY = y;
                            }
                            if (lastY < y) {
                                lastY = y;
                            }
                            if (firstX > x) {
                                firstX = x;
                            }
                            if (lastX < x) {
                                lastX = x;
                            }
                        }
                    }
                }
                // Non-transparent pixels from x 10 to 1069 give a width of 1060. If none are
                // found, lastX stays 0 and firstX stays at the width, so the width comes out 0 or
                // less and the uncropped source is kept.
                int aWidth = lastX - firstX + 1;
                int aHeight = lastY - firstY + 1;
                bitmap = aWidth > 0 && aHeight > 0
                        ? Bitmap.createBitmap(source, firstX, firstY, aWidth, aHeight)
                        : source;
                // The name base is built from the app name with a "_" suffix and kept in the
                // static CollageApp.basePath.
                CollageApp.basePath = CollageUtils.appendSuffix(new StringBuilder(String
                                .valueOf(context.getString(R.string.app_name))),
                        "_");
                // saveBitmap's boolean result decides which toast onPostExecute shows.
                saved = AdsInitializer.saveBitmap(
                        getApplicationContext(), bitmap,
                        CollageApp.basePath);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (progressDialog != null)
                progressDialog.dismiss();

            // On success the static StickerConfig.mode is set to 2 before ShareImageActivity
            // starts. A loaded interstitial is then shown; otherwise a new one is requested.
            if (saved) {
                Toast.makeText(context, "Saving photo in your Creations",
                        Toast.LENGTH_SHORT).show();

                StickerConfig.mode = 2;

                Intent intent = new Intent(context, ShareImageActivity.class);
                context.startActivity(intent);

                if (mInterstitialAd!=null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else{
                    loadInterstitialAd();
                }
            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT)
                        .show();
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Writes an already mirrored bitmap to a new PNG in the temp folder and, on success, hands its
     * path to FlipSuccessTask. The progress dialog opened here stays up until FlipSuccessTask
     * closes it, or is closed here when writing fails.
     */
    public class FlipBitmapTask extends AsyncTask<String, Void, Bitmap> {

        public final Bitmap bitmap;

        public FlipBitmapTask(Bitmap btm) {
            this.bitmap = btm;
        }

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity6.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            StringBuilder builder = new StringBuilder();
            CollageUtils.appendPath(builder, "/dcim/");
            String foldername = CollageUtils.buildPath(builder, StickerConfig.collageTag, "/temp");
            File myDir = new File(foldername);
            // The file name starts with "temp_" and goes through CollageUtils.uniqueName.
            String fname = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            File file = new File(myDir, CollageUtils.buildPath(
                    new StringBuilder(String.valueOf(fname)), ".", ".png"));

            // The path is recorded before the write, so tempImagePath names the file even when
            // writing fails; saveSucceeded tells the two cases apart.
            try {
                tempImagePath = file.getAbsolutePath();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    // The finally block closes the stream even when compress or flush throws.
                    out.close();
                }
                saveSucceeded = true;
            } catch (Exception e) {
                e.printStackTrace();
                saveSucceeded = false;
            }
            // The unflipped source is recycled on the worker thread, whether or not the write
            // worked.
            if(tempBitmap!=null){
                tempBitmap.recycle();
                tempBitmap = null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            try {
                // Only a written file goes on to placement.
                if(saveSucceeded && tempImagePath!=null){
                    new FlipSuccessTask(tempImagePath).execute(tempImagePath);
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Final step of the flip flow. On the UI thread it places the PNG at path into stickerItem's
     * cell through placeSticker, then closes the dialog FlipBitmapTask opened.
     */
    public class FlipSuccessTask extends AsyncTask<String, Void, Bitmap> {

        public final String path;

        public FlipSuccessTask(String path) {
            this.path = path;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            placeSticker(CollageEditorActivity6.this, path, stickerItem.clipPath,
                    stickerItem);
            progressDialog.dismiss();

            Toast.makeText(CollageEditorActivity6.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();
        }

    }

}
