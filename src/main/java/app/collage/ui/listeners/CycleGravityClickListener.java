/*
 * Click handler that marks alignmentButton with color_text2, resets the other tool buttons, and
 * steps textEditText's gravity through three states kept in owner.blurLevel, changing the button
 * icon to match.
 */
package app.collage.ui.listeners;

import android.view.Gravity;
import android.view.View;

import com.telvivo.mixer.CollageMixerActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class CycleGravityClickListener implements View.OnClickListener {
	
	public final CollageMixerActivity owner;
	
	public CycleGravityClickListener(final CollageMixerActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
		owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
		owner.fontButton.setBackgroundResource(R.drawable.text_font);
		owner.colorButton.setBackgroundResource(R.drawable.text_font);
		owner.textureButton.setBackgroundResource(R.drawable.text_font);
		owner.alignmentButton.setBackgroundResource(R.color.color_text2);
		owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
		
		// cycles center -> left -> right -> center
		if (owner.blurLevel == 1) {
			owner.blurLevel = 2;
			owner.textEditText.setGravity(Gravity.LEFT);
			owner.alignmentButton.setImageResource(R.drawable.text_font_3);
		} else if (owner.blurLevel == 2) {
			owner.blurLevel = 3;
			owner.textEditText.setGravity(Gravity.RIGHT);
			owner.alignmentButton.setImageResource(R.drawable.text_font_4);
		} else if (owner.blurLevel == 3) {
			owner.blurLevel = 1;
			owner.textEditText.setGravity(Gravity.CENTER);
			owner.alignmentButton.setImageResource(R.drawable.text_font_2);
		}
	}

}
