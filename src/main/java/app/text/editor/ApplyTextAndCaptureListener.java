/*
 * Turns the typed text into a sticker on the collage when the done control is tapped, or shows a
 * toast if the field is empty. It first locks the text field against focus, resets the toolbar
 * backgrounds so only the done button is highlighted, hides the keyboard and switches the collage
 * view out of drawing mode. It then renders the field into an ARGB_8888 bitmap and adds it to the
 * collage view's photo list as an unlocked sticker ImageItem. Finally it calls refreshLast,
 * redraws the view and closes the text dialog; all state it touches lives on the editor activity.
 */
package app.text.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ApplyTextAndCaptureListener implements View.OnClickListener {
  @Override 
  public void onClick(View v) {
    // Only a zero-length string counts as empty, so text made only of spaces still becomes a
    // sticker.
    if (this.editor.textEditText.getText().toString().length() == 0) {
      Toast.makeText(this.editor, "Please Add Text",Toast.LENGTH_SHORT).show();
    }
    else {
      // Focusability is switched off before clearFocus so the field cannot take focus again and
      // reopen editing until something makes it focusable again.
      this.editor.textEditText.setFocusableInTouchMode(false);
      this.editor.textEditText.setFocusable(false);
      this.editor.textEditText.clearFocus();
      this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
      this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
      this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
      this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
      this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
      this.editor.textDoneButton.setBackgroundResource(R.color.color_text2);
      CollageEditorActivity2.hideKeyboardFromView(this.editor, this.editor.textEditText);
      this.editor.collageView.drawing = false;
	  
      // Render the text field into a bitmap that becomes a sticker
      View view = this.editor.textEditText;
      Bitmap dirtyBitmap = null;
      Canvas c = null;
      // A measured height of zero or less means the field was never measured. Measuring with
      // UNSPECIFIED specs gives its natural size, and it is laid out at the origin so draw has
      // bounds. If the size still comes out as zero, Bitmap.createBitmap throws.
      if (view.getMeasuredHeight() <= 0) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        dirtyBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        c = new Canvas(dirtyBitmap);
        view.layout(0,0, view.getMeasuredWidth(), view.getMeasuredHeight());
      }
      else {
        // The field already has a size, so the bitmap matches its current width and height. Laying
        // it out again at its own left, top, right and bottom keeps its position unchanged.
        int w = view.getWidth();
        int h = view.getHeight();
        int b = view.getBottom();
        int l = view.getLeft();
        int r = view.getRight();
        int t = view.getTop();
        dirtyBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        c = new Canvas(dirtyBitmap);
        view.layout(l,t,r,b);
      }
      // View.draw paints in the view's own coordinates, so the text lands at the bitmap's top-left
      // whichever branch ran.
      view.draw(c);
      
      Resources res = this.editor.getResources();
      ImageItem sticker = new ImageItem(dirtyBitmap, res);
      this.editor.collageView.photo.add(sticker);
      // The flags are set after the add but on the same object, so the list entry carries them.
      sticker.locked = false;
      sticker.isSticker = true;
	  
      this.editor.collageView.getImage().getWidth();
      this.editor.collageView.getImage().getHeight();
      this.editor.collageView.refreshLast(this.editor, true);
      this.editor.collageView.invalidate();
      this.editor.textDialog.dismiss();
      
    }
  }
  
  public final CollageEditorActivity2 editor;
  
  public ApplyTextAndCaptureListener(CollageEditorActivity2 editor) {
    this.editor = editor;
  }
}
