/*
 * Click handler for the text dialog's done button. It rejects empty text with a toast. Otherwise
 * it ends editing, resets the toolbar button backgrounds and hides the keyboard. It then renders
 * the text field into a bitmap, adds that bitmap to the sticker view as a drawable sticker and
 * closes the dialog.
 */
package app.collage.ui.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivo.mixer.CollageMixerActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextSaveClickListener2 implements View.OnClickListener {
    public final CollageMixerActivity editor;

    @Override
    public void onClick(View view) {

        if (editor.textEditText.getText().toString().length() == 0) {

            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();

        } else {
            // Taking focus away stops further typing into the field once its content becomes a
            // sticker.
            editor.textEditText.setFocusableInTouchMode(false);
            editor.textEditText.setFocusable(false);
            editor.textEditText.clearFocus();
            editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
            editor.fontButton.setBackgroundResource(R.drawable.text_font);
            editor.colorButton.setBackgroundResource(R.drawable.text_font);
            editor.textureButton.setBackgroundResource(R.drawable.text_font);
            editor.alignmentButton.setBackgroundResource(R.drawable.text_font);
            editor.textDoneButton.setBackgroundResource(R.color.color_text2);
            CollageMixerActivity.hideKeyboard(editor, editor.textEditText);

            // Render the text view into a bitmap and add it as a sticker
            Resources resources = editor.getResources();
            TextView v = editor.textEditText;
            Bitmap bm;
            Canvas c;
            // A field that was never laid out has height 0. It is measured with UNSPECIFIED specs
            // to its natural size and laid out at the origin, which gives the bitmap a nonzero
            // size. Otherwise its current size and position are kept.
            if (v.getMeasuredHeight() <= 0) {
                v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // ARGB_8888 keeps alpha, so areas the field does not paint stay transparent in the
                // sticker.
                bm = Bitmap.createBitmap(v.getMeasuredWidth(),
                        v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                c = new Canvas(bm);
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            } else {
                bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                        Bitmap.Config.ARGB_8888);
                c = new Canvas(bm);
                v.layout(v.getLeft(), v.getTop(),
                        v.getRight(), v.getBottom());
            }
            // Drawing into the canvas backed by the bitmap captures the text with its current
            // font, colour and background.
            v.draw(c);
            BitmapDrawable bmpDrawable = new BitmapDrawable(resources, bm);

            editor.stickerView.addSticker(new DrawableSticker(bmpDrawable));

            editor.textDialog.dismiss();
        }

    }

    public TextSaveClickListener2(CollageMixerActivity editor) {
        this.editor = editor;
    }
}
