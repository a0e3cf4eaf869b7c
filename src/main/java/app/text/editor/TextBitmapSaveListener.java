/*
 * Turns CollageEditorActivity5's text into a sticker. Empty text only shows a toast. Otherwise it
 * stops customTextEdit taking focus, highlights the done button and hides the keyboard. It then
 * draws the text view into a new ARGB_8888 bitmap, wraps that in an unlocked ImageItem marked as a
 * sticker, and adds it to magicView's photos. Finally it calls applyStyle, redraws, and dismisses
 * textDialog.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextBitmapSaveListener implements View.OnClickListener {

    public final CollageEditorActivity5 editor;

    public TextBitmapSaveListener(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // An empty field leaves the dialog open and magicView untouched.
        if (this.editor.customTextEdit.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus and touch focus are both disabled before the view is drawn, so it takes no
            // more input.
            this.editor.customTextEdit.setFocusableInTouchMode(false);
            this.editor.customTextEdit.setFocusable(false);
            this.editor.customTextEdit.clearFocus();

            this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
            this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
            this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
            this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
            this.editor.alignButton.setBackgroundResource(R.drawable.text_font);

            this.editor.textDoneButton.setBackgroundResource(R.color.color_text2);

            CollageEditorActivity5.hideKeyboard(this.editor, this.editor.customTextEdit);
            // drawMode is cleared before the new sticker is added and refreshed.
            this.editor.magicView.drawMode = false;
            View textView = this.editor.customTextEdit;
            // Renders the text view into a bitmap and adds it as a sticker
            if (textView.getMeasuredHeight() <= 0) {
                // UNSPECIFIED specs let the view pick the width and height its text needs.
                textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Bitmap.createBitmap rejects a zero dimension, so this relies on the measure call
                // giving a non-empty size.
                Bitmap b = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                // Laying out at the origin gives the view bounds matching the bitmap before it is
                // drawn.
                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                textView.draw(c);
                ImageItem l = new ImageItem(b, this.editor.getResources());
                // The sticker joins photos before its flags are set. All of this happens before
                // invalidate, so the redraw sees the final flags.
                this.editor.magicView.photos.add(l);
                l.locked = false;
                l.isSticker = true;
                this.editor.magicView.getImage().getWidth();
                this.editor.magicView.getImage().getHeight();
                this.editor.magicView.applyStyle(this.editor, true);
                this.editor.magicView.invalidate();
            } else {
                // Width and height here come from the last layout pass, not from the measured size
                // checked above.
                Bitmap bmp = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                // Laying out again with the view's own edges leaves its position and size
                // unchanged.
                textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
                textView.draw(canvas);
                ImageItem sticker = new ImageItem(bmp, this.editor.getResources());
                this.editor.magicView.photos.add(sticker);
                sticker.locked = false;
                sticker.isSticker = true;
                this.editor.magicView.getImage().getWidth();
                this.editor.magicView.getImage().getHeight();
                this.editor.magicView.applyStyle(this.editor, true);
                this.editor.magicView.invalidate();
            }
            // textDialog is dismissed only after a sticker has been added by one of the branches.
            this.editor.textDialog.dismiss();
        }
    }
}
