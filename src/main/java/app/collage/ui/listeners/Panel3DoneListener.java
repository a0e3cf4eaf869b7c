/*
 * Finishes text entry in CollageEditorActivity. Empty text is refused with a toast. Otherwise the
 * text field is frozen, the done tab is marked and the field is rendered into a bitmap. That
 * bitmap is added to stickerView as a new sticker, and then textDialog is dismissed.
 */
package app.collage.ui.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.telvivo.mixer.CollageEditorActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class Panel3DoneListener implements View.OnClickListener{


    public final CollageEditorActivity activity;


    public Panel3DoneListener(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero length is refused, so text made only of whitespace passes this check.
        if (activity.textEditText.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is switched off and cleared before drawing, because an EditText draws its
            // cursor only while it has focus.
            activity.textEditText.setFocusableInTouchMode(false);
            activity.textEditText.setFocusable(false);
            activity.textEditText.clearFocus();
            activity.keyboardIcon.setBackgroundResource(R.drawable.text_font);
            activity.fontIcon.setBackgroundResource(R.drawable.text_font);
            activity.colorIcon.setBackgroundResource(R.drawable.text_font);
            activity.textureIcon.setBackgroundResource(R.drawable.text_font);
            activity.alignmentIcon.setBackgroundResource(R.drawable.text_font);
            activity.textDoneIcon.setBackgroundResource(R.color.color_text2);
            CollageEditorActivity.hideKeyboard(activity, activity.textEditText);
            Resources resources = activity.getResources();
            Bitmap bitmap;
            Canvas canvas;
            View v1 = activity.textEditText;

            // Render the text view into a bitmap, laying it out first if it was never measured
            if (v1.getMeasuredHeight() <= 0) {
                // UNSPECIFIED specs let the view take its natural size, and layout then places it
                // at the origin so that draw has a size to work with.
                v1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                bitmap = Bitmap.createBitmap(v1.getMeasuredWidth(), v1.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                v1.layout(0, 0, v1.getMeasuredWidth(), v1.getMeasuredHeight());

            } else {
                // A view that is already laid out is copied at its current size, and the layout
                // call keeps its position.
                bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                v1.layout(v1.getLeft(), v1.getTop(), v1.getRight(), v1.getBottom());
            }

            v1.draw(canvas);
            // Passing resources makes the drawable scale by screen density, which sets the
            // sticker's intrinsic size.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
            activity.stickerView.addSticker(new DrawableSticker(bitmapDrawable));
            activity.textDialog.dismiss();
        }
    }
}
