/*
 * Confirms the Player text dialog. Non-empty text is frozen and drawn into an ARGB_8888 bitmap.
 * That bitmap becomes an ImageItem appended to stickerView.images and centred through
 * placeLastItem, after which the view is redrawn and textDialog is dismissed. Unlike the activity
 * variants, it places the sticker itself instead of handing a drawable to addSticker.
 */
package app.collage.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import app.text.editor.ImageItem;

import com.telvivo.mixer.Player;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class PlayerTextConfirmClickListener implements View.OnClickListener {
    public final Player host;

    public PlayerTextConfirmClickListener(Player player) {
        this.host = player;
    }

    @Override
    public void onClick(View view) {
        // An empty editor only shows a short toast: the dialog stays open and no focus, icon or
        // sticker changes happen.
        if (this.host.textEditor.getText().toString().length() == 0) {
            Toast.makeText(this.host, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Clearing focus before the snapshot keeps the cursor out of the drawn text.
            this.host.textEditor.setFocusableInTouchMode(false);
            this.host.textEditor.setFocusable(false);
            this.host.textEditor.clearFocus();
            this.host.keyboardIcon.setBackgroundResource(R.drawable.text_font);
            this.host.fontIcon.setBackgroundResource(R.drawable.text_font);
            this.host.colorIcon.setBackgroundResource(R.drawable.text_font);
            this.host.textureIcon.setBackgroundResource(R.drawable.text_font);
            this.host.alignIcon.setBackgroundResource(R.drawable.text_font);
            // doneIcon alone gets color_text2; the other five icons go back to text_font.
            this.host.doneIcon.setBackgroundResource(R.color.color_text2);
            Player.hideKeyboard(this.host, this.host.textEditor);
            Bitmap bitmap = null;
            Canvas canvas;
            View editorView;
            // Render the text editor into a bitmap, measuring it first if it has not been laid out.
            if (this.host.textEditor.getMeasuredHeight() <= 0) {
                editorView = this.host.textEditor;
                // UNSPECIFIED in both directions lets the editor report its content size when it
                // has no layout yet.
                editorView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Bitmap.createBitmap throws on a zero width or height, so the measure above is
                // what makes this size usable.
                bitmap = Bitmap.createBitmap(editorView.getMeasuredWidth(), editorView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                editorView.layout(0, 0, editorView.getMeasuredWidth(), editorView.getMeasuredHeight());
            } else {
                editorView = this.host.textEditor;
                bitmap = Bitmap.createBitmap(editorView.getWidth(), editorView.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                // The current bounds are re-applied unchanged, so the on-screen editor does not
                // move.
                editorView.layout(editorView.getLeft(), editorView.getTop(), editorView.getRight(), editorView.getBottom());
            }

            // View.draw paints in the view's own coordinates, starting at the bitmap's top-left.
            editorView.draw(canvas);
            if (bitmap != null) {
                // The snapshot is added straight to the images list, so the view is redrawn by
                // the explicit invalidate below.
                ImageItem sticker = new ImageItem(bitmap, this.host.getResources());
                this.host.stickerView.images.add(sticker);
                // Center the new sticker in the sticker view.
                int left = this.host.stickerView.getWidth() / 2 - bitmap.getWidth() / 2;
                int top = this.host.stickerView.getHeight() / 2 - bitmap.getHeight() / 2;
                int[] position = new int[]{left, top};
                // The sticker is already in images when placeLastItem runs with these centred
                // coordinates.
                this.host.stickerView.placeLastItem(this.host, true, position);
            }

            this.host.stickerView.invalidate();
            // The dialog closes only after the sticker is added and the view invalidated.
            this.host.textDialog.dismiss();
        }
    }
}
