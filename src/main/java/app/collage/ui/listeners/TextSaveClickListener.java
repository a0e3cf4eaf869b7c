/*
 * Turns the typed text into a sticker. Empty text only shows a toast. Otherwise the field loses
 * focus, the done icon is highlighted and the keyboard is hidden. The field is then drawn into a
 * bitmap, which is added to the editor's sticker view before the text dialog closes.
 */
package app.collage.ui.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.telvivo.mixer.CascadingScreen;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextSaveClickListener implements View.OnClickListener {
    private final CascadingScreen editor;

    public TextSaveClickListener(CascadingScreen editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Text of length zero keeps the dialog open so the user can type.
        if (editor.textEditor.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT)
                .show();
        } else {
            // Focus is dropped and the field is made non-focusable before drawing, so it is no
            // longer editable while it is rendered.
            editor.textEditor.setFocusableInTouchMode(false);
            editor.textEditor.setFocusable(false);
            editor.textEditor.clearFocus();

            editor.keyboardIcon
                .setBackgroundResource(R.drawable.text_font);
            editor.fontIcon
                .setBackgroundResource(R.drawable.text_font);
            editor.colorIcon
                .setBackgroundResource(R.drawable.text_font);
            editor.textureIcon
                .setBackgroundResource(R.drawable.text_font);
            editor.alignIcon
                .setBackgroundResource(R.drawable.text_font);
            editor.textDoneIcon
                .setBackgroundResource(R.color.color_text2);

            CascadingScreen.hideKeyboard(editor, editor.textEditor);

            Resources resources = editor.getResources();

            Bitmap bitmap = null;
            Canvas canvas = null;
            View toBeScreenshotted = editor.textEditor;

            // Render the text field into a bitmap, measuring it first if it has not been laid out
            if (toBeScreenshotted.getMeasuredHeight() <= 0) {
                // UNSPECIFIED specs let the field report its natural size; it is then laid out at
                // the origin so that draw has bounds. Bitmap.createBitmap needs both sizes to be
                // above zero.
                toBeScreenshotted.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                bitmap = Bitmap.createBitmap(
                    toBeScreenshotted.getMeasuredWidth(),
                    toBeScreenshotted.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                toBeScreenshotted.layout(0, 0,
                    toBeScreenshotted.getMeasuredWidth(),
                    toBeScreenshotted.getMeasuredHeight());
            } else {
                // A field that is already laid out keeps its size and position; the bitmap matches
                // its current width and height.
                bitmap = Bitmap.createBitmap(toBeScreenshotted.getWidth(),
                    toBeScreenshotted.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                toBeScreenshotted.layout(toBeScreenshotted.getLeft(),
                    toBeScreenshotted.getTop(),
                    toBeScreenshotted.getRight(),
                    toBeScreenshotted.getBottom());
            }
            toBeScreenshotted.draw(canvas);

            // The bitmap is wrapped with the activity's resources, so the drawable takes the
            // screen's density.
            DrawableSticker drawableSticker = new DrawableSticker(
                    new BitmapDrawable(resources, bitmap));
            editor.stickerView.addSticker(drawableSticker);

            editor.textDialog.dismiss();
        }
    }
}
