/*
 * Confirms the CollageEditActivity text dialog. When the editor holds text, it ends editing, moves
 * the tab highlight to doneIcon, hides the keyboard and snapshots the editor view into an
 * ARGB_8888 bitmap. It then wraps that bitmap in a DrawableSticker, hands it to the host's
 * stickerView and dismisses textDialog. All state lives in views owned by the activity passed to
 * the constructor.
 */
package app.collage.ui.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.telvivo.mixer.CollageEditActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class HostTextConfirmClickListener implements View.OnClickListener {

    public final CollageEditActivity host;

    @Override
    public void onClick(View view) {
        // Empty text only shows a short toast and keeps the dialog open.
        if (host.textEditor.getText().toString().length() == 0) {
            Toast.makeText(host, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is dropped before drawing so the cursor is not painted into the snapshot, and the
        // editor stops taking touch focus until something restores it.
        host.textEditor.setFocusableInTouchMode(false);
        host.textEditor.setFocusable(false);
        host.textEditor.clearFocus();
        // Each tab icon is reset to text_font, so doneIcon alone carries the color_text2
        // highlight.
        host.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        host.fontIcon.setBackgroundResource(R.drawable.text_font);
        host.colorIcon.setBackgroundResource(R.drawable.text_font);
        host.textureIcon.setBackgroundResource(R.drawable.text_font);
        host.alignIcon.setBackgroundResource(R.drawable.text_font);
        host.doneIcon.setBackgroundResource(R.color.color_text2);
        CollageEditActivity.hideKeyboard(host, host.textEditor);
        Resources resources = host.getResources();
        Bitmap bitmap = null;
        Canvas canvas;
        View editorView;
        // Render the text editor into a bitmap, measuring it first if it has not been laid out.
        if (host.textEditor.getMeasuredHeight() <= 0) {
            editorView = host.textEditor;
            // Both specs are UNSPECIFIED, so the editor takes whatever size its content asks for.
            editorView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Bitmap.createBitmap throws if either measured size is 0, so the measure call must
            // come first.
            bitmap = Bitmap.createBitmap(editorView.getMeasuredWidth(), editorView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // Laying the view out at the origin gives it the measured bounds that draw needs to
            // fill the bitmap.
            editorView.layout(0, 0, editorView.getMeasuredWidth(), editorView.getMeasuredHeight());
        } else {
            editorView = host.textEditor;
            bitmap = Bitmap.createBitmap(editorView.getWidth(), editorView.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // Re-applying the current bounds leaves the view where it is on screen; the bitmap
            // matches its width and height.
            editorView.layout(editorView.getLeft(), editorView.getTop(), editorView.getRight(), editorView.getBottom());
        }
        // View.draw paints in the view's own coordinates, so the text lands at the bitmap's
        // top-left whatever the editor's screen position.
        editorView.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
        // The bitmap is already painted, so the sticker keeps the text after the dialog is
        // dismissed.
        host.stickerView.addSticker(drawableSticker);
        host.textDialog.dismiss();
    }

    public HostTextConfirmClickListener(CollageEditActivity collageEditActivity) {
        this.host = collageEditActivity;
    }
}
