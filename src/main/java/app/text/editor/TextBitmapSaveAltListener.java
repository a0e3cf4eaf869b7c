/*
 * Turns CollageEditorActivity6's edited text into a sticker. Empty text only shows a toast.
 * Otherwise it stops customEditText taking focus, highlights the done button and hides the
 * keyboard. It then draws the text view into a new ARGB_8888 bitmap, wraps that in an unlocked
 * ImageItem marked as a sticker, and adds it to collageView's items. Finally it calls
 * applyLastEffect, redraws, and dismisses textDialog.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextBitmapSaveAltListener implements View.OnClickListener {

    public final CollageEditorActivity6 editor;

    public TextBitmapSaveAltListener(CollageEditorActivity6 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // With no characters the dialog stays open and no sticker is added.
        if (this.editor.customEditText.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Both focus flags are turned off and focus cleared, so the text view no longer
            // receives input once it has been captured.
            this.editor.customEditText.setFocusableInTouchMode(false);
            this.editor.customEditText.setFocusable(false);
            this.editor.customEditText.clearFocus();

            this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
            this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
            this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
            this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
            this.editor.alignButton.setBackgroundResource(R.drawable.text_font);

            this.editor.textDoneButton.setBackgroundResource(R.color.color_text2);

            CollageEditorActivity6.hideKeyboardFor(this.editor, this.editor.customEditText);
            // drawingMode is cleared before the new sticker is added and refreshed.
            this.editor.collageView.drawingMode = false;
            View textView = this.editor.customEditText;
            // Renders the text view into a bitmap and adds it as a sticker
            if (textView.getMeasuredHeight() <= 0) {
                // UNSPECIFIED in both directions lets the view report the width and height its
                // text needs.
                textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Bitmap.createBitmap rejects a zero width or height, so this depends on the
                // measure call above giving a non-empty size.
                Bitmap b = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                // Laying out at (0, 0) with the measured size gives the view bounds to draw into
                // the bitmap.
                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                textView.draw(c);
                // The item is added to items before locked and isSticker are set. All three steps
                // happen before invalidate, so the next draw sees the finished item.
                ImageItem l = new ImageItem(b, this.editor.getResources());
                this.editor.collageView.items.add(l);
                l.locked = false;
                l.isSticker = true;
                this.editor.collageView.getImage().getWidth();
                this.editor.collageView.getImage().getHeight();
                this.editor.collageView.applyLastEffect(this.editor, true);
                this.editor.collageView.invalidate();
            } else {
                // This branch sizes the bitmap from getWidth and getHeight, which come from the
                // last layout, not from the measured size tested above.
                Bitmap bmp = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                // Re-applying layout with the view's own edges keeps its current position and
                // size.
                textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
                textView.draw(canvas);
                ImageItem sticker = new ImageItem(bmp, this.editor.getResources());
                this.editor.collageView.items.add(sticker);
                sticker.locked = false;
                sticker.isSticker = true;
                this.editor.collageView.getImage().getWidth();
                this.editor.collageView.getImage().getHeight();
                this.editor.collageView.applyLastEffect(this.editor, true);
                this.editor.collageView.invalidate();
            }
            // The dialog is dismissed only after one of the two branches has added the sticker.
            this.editor.textDialog.dismiss();
        }
    }
}
