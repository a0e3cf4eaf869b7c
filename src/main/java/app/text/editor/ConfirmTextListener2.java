/*
 * Done handler of the text dialog. Empty text is refused with a toast. Otherwise it ends editing,
 * restyles the tab buttons with done highlighted and hides the keyboard. It then renders the text
 * field into a bitmap and adds that bitmap to the collage view as an unlocked sticker item. It
 * redraws the view and closes the dialog.
 */
package app.text.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ConfirmTextListener2 implements View.OnClickListener {

    public final CollageEditorActivity8 editor;

    public ConfirmTextListener2(CollageEditorActivity8 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        int textlength = editor.textEditor.getText().toString().length();


        // Only a zero-length string is refused, so text made of spaces still becomes a sticker.
        if (textlength == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        }else {
            // The field can no longer take focus, by touch or otherwise, so it stays out of
            // editing after the dialog closes.
            editor.textEditor.setFocusableInTouchMode(false);
            editor.textEditor.setFocusable(false);
            editor.textEditor.clearFocus();

            editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
            editor.fontButton.setBackgroundResource(R.drawable.text_font);
            editor.colorButton.setBackgroundResource(R.drawable.text_font);
            editor.textureButton.setBackgroundResource(R.drawable.text_font);
            editor.alignIcon.setBackgroundResource(R.drawable.text_font);
            editor.doneIcon
                    .setBackgroundResource(R.color.color_text2);


            CollageEditorActivity8.hideKeyboard(editor, editor.textEditor);

            editor.collageView.drawingMode = false;


            // Render the text view into a bitmap to add it as a sticker
            View view = editor.textEditor;
            Bitmap b = null;
            Canvas c = null;

            // A view that was never laid out reports a measured height of 0. In that case it is
            // measured with no limits, so the bitmap matches its natural text size, and it is laid
            // out at the origin. Otherwise its current width and height size the bitmap and its
            // current bounds are laid out again.
            if (view.getMeasuredHeight() <= 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                c = new Canvas(b);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            } else {
                b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                c = new Canvas(b);
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            // View.draw paints in the view's own coordinates, so the text lands at the bitmap's
            // top-left whatever the view's left and top are.
            view.draw(c);


            Resources resources = editor.getResources();

            // The flags are set on the same object after it is added, so the list entry carries
            // them.
            final ImageItem sticker = new ImageItem(b, resources);
            editor.collageView.items
                    .add(sticker);
            sticker.locked = false;
            sticker.isSticker = true;

            editor.collageView.getImage().getWidth();
            editor.collageView.getImage().getHeight();


            // The view is invalidated after the item list changes so the next frame draws the new
            // sticker. The dialog is dismissed last.
            editor.collageView.refreshTopItem(editor, true);
            editor.collageView.invalidate();
            editor.textDialog.dismiss();
        }
    }
}
