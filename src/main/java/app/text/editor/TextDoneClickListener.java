/*
 * Finishes text entry: with an empty field it only shows a toast. Otherwise it locks the field,
 * highlights the done button, hides the keyboard and turns off freehand mode on magicView. It then
 * renders the text field into a bitmap and adds it to magicView's elements as an unlocked sticker.
 * Last it refreshes and redraws the view and closes the text dialog.
 */
package app.text.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextDoneClickListener implements View.OnClickListener {

    public final CollageEditorActivity3 host;

    public TextDoneClickListener(CollageEditorActivity3 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // An empty field stops here, so the dialog stays open and nothing is added.
        if (host.textInput.getText().toString().length() == 0) {
            Toast.makeText(host, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }

        // Removing focusability before clearing focus stops the field from taking focus back and
        // reopening the keyboard.
        host.textInput.setFocusableInTouchMode(false);
        host.textInput.setFocusable(false);
        host.textInput.clearFocus();
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.textDoneButton.setBackgroundResource(R.color.color_text2);
        CollageEditorActivity3.hideKeyboardFrom(host, host.textInput);
        host.magicView.freehandMode = false;
        View v1 = host.textInput;

        // render the text field into a bitmap
        Bitmap b = null;
        // A height of 0 means the view has not been measured yet, so it is measured at its natural
        // size and laid out at the origin before drawing.
        if (v1.getMeasuredHeight() <= 0) {
            v1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The bitmap matches the measured size; a zero width or height here would make
            // createBitmap throw.
            b = Bitmap.createBitmap(v1.getMeasuredWidth(), v1.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v1.layout(0, 0, v1.getMeasuredWidth(), v1.getMeasuredHeight());
            v1.draw(c);
        } else {
            // An already laid-out view is drawn at its current size and bounds.
            b = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v1.layout(v1.getLeft(), v1.getTop(), v1.getRight(), v1.getBottom());
            v1.draw(c);
        }

        Resources rs = host.getResources();

        // The rendered text bitmap becomes a new ImageItem.
        ImageItem addImagePiece = new ImageItem(b, rs);
        host.magicView.elements.add(addImagePiece);

        // The flags are set after the add but on the same object, so the entry in elements carries
        // them.
        addImagePiece.locked = false;
        addImagePiece.isSticker = true;

        host.magicView.getImage().getWidth();
        host.magicView.getImage().getHeight();

        // Called after the add, so the new sticker is the last element when the view refreshes.
        host.magicView.refreshLastElement(host, true);
        host.magicView.invalidate();
        host.textDialog.dismiss();
    }
}
