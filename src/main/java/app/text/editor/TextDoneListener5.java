package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Done button of CollageEditorActivity4's text dialog: renders the typed text into a bitmap, adds
 * it to the collage as a sticker and closes the dialog.
 */
public class TextDoneListener5 implements View.OnClickListener {
    public final CollageEditorActivity4 editor;

    public TextDoneListener5(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Empty text only shows a toast; the dialog stays open.
        if (editor.textInput.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is removed before the field is drawn, so no cursor is captured.
        editor.textInput.setFocusableInTouchMode(false);
        editor.textInput.setFocusable(false);
        editor.textInput.clearFocus();
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.color.color_text2);
        CollageEditorActivity4.hideKeyboardFrom(editor, editor.textInput);
        editor.collageView.drawing = false;
        View textView = editor.textInput;
        Bitmap bitmap;
        // A field that was never laid out is measured first; createBitmap throws on a zero size.
        if (textView.getMeasuredHeight() <= 0) {
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        } else {
            bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
            textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
        }
        textView.draw(new Canvas(bitmap));
        ImageItem sticker = new ImageItem(bitmap, editor.getResources());
        editor.collageView.photo.add(sticker);
        sticker.locked = false;
        sticker.isSticker = true;
        editor.collageView.applyStyle(editor, true);
        editor.collageView.invalidate();
        editor.textDialog.dismiss();
    }
}
