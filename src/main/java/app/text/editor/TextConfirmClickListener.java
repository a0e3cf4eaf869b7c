/*
 * Turns the typed text into a sticker on the collage. The input view is rendered to a bitmap,
 * wrapped in an ImageItem and added to host.collageView.photos, then the view refreshes and the
 * text dialog closes. Before rendering, focus and the keyboard are dropped, free drawing is turned
 * off and the toolbar buttons are restyled. Empty input only shows a toast.
 */
package app.text.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextConfirmClickListener implements View.OnClickListener {

    public final CollageEditActivity host;

    @Override
    public void onClick(View v) {

        // The length is counted on the raw string, so text made only of spaces still passes.
        int textLength = host.textInput.getText().toString().length();

        if (textLength == 0) {

            Toast.makeText(host, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {

            // Focusability is turned off before clearFocus so the input stays out of focus
            // afterwards.
            host.textInput.setFocusableInTouchMode(false);
            host.textInput.setFocusable(false);
            host.textInput.clearFocus();


            host.keyboardButton.setBackgroundResource(R.drawable.text_font);
            host.fontButton.setBackgroundResource(R.drawable.text_font);
            host.colorButton.setBackgroundResource(R.drawable.text_font);
            host.textureButton.setBackgroundResource(R.drawable.text_font);
            host.alignButton.setBackgroundResource(R.drawable.text_font);
            // placeSticker is the one button given a color rather than the drawable.
            host.placeSticker.setBackgroundResource(R.color.color_text2);

            CollageEditActivity.hideKeyboardFor(host, host.textInput);

            host.collageView.freeDrawing = false;

            View element = host.textInput;

            Bitmap snapshot;
            Canvas elementCanvas;

            // A view that has never been laid out has zero measured height, so it is measured
            // without limits and laid out at the origin; otherwise its current bounds are reused.
            // A zero width or height at this point would make createBitmap throw.
            if (element.getMeasuredHeight() <= 0) {
                element.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                snapshot = Bitmap.createBitmap(element.getMeasuredWidth(), element.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                elementCanvas = new Canvas(snapshot);
                element.layout(0, 0, element.getMeasuredWidth(), element.getMeasuredHeight());
            } else {
                snapshot = Bitmap.createBitmap(element.getWidth(), element.getHeight(), Bitmap.Config.ARGB_8888);
                elementCanvas = new Canvas(snapshot);
                element.layout(element.getLeft(), element.getTop(), element.getRight(), element.getBottom());
            }

            // draw paints the background as well, so the alpha set through TextColorSeekListener
            // carries into the sticker.
            element.draw(elementCanvas);

            Resources res = host.getResources();
            ImageItem newSticker = new ImageItem(snapshot, res);

            host.collageView.photos.add(newSticker);
            // The flags are set after the add; the list holds this same object, so the collage
            // view sees them.
            newSticker.locked = false;
            newSticker.isSticker = true;

            host.collageView.getImage().getWidth();
            host.collageView.getImage().getHeight();

            host.collageView.refreshItem(host, true);
            host.collageView.invalidate();

            // The dialog closes only on this path; with empty text it stays open for more editing.
            host.textDialog.dismiss();
        }
    }

    public TextConfirmClickListener(CollageEditActivity host) {
        this.host = host;
    }

}
