/*
 * Click handler that switches the text tools of a CollageMixerActivity to the font grid. It gives
 * fontButton the color_text2 background and resets the other five buttons, hides the keyboard, and
 * shows only fontGrid among the four panels.
 */
package app.collage.ui.listeners;

import android.view.View;

import com.telvivo.mixer.CollageMixerActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

import app.text.editor.FontListAdapter;

public class CollageModeTwoClickListener implements View.OnClickListener {
	
	public final CollageMixerActivity owner;
	
	public CollageModeTwoClickListener(final CollageMixerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
		owner.fontButton.setBackgroundResource(R.color.color_text2);
		owner.colorButton.setBackgroundResource(R.drawable.text_font);
		owner.textureButton.setBackgroundResource(R.drawable.text_font);
		owner.alignmentButton.setBackgroundResource(R.drawable.text_font);
		owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
		CollageMixerActivity.hideKeyboard(owner, owner.textEditText);
		
		owner.fontGrid.setVisibility(View.VISIBLE);
		owner.colorGrid.setVisibility(View.GONE);
		owner.freeColorGrid.setVisibility(View.GONE);
		owner.textColorLayout.setVisibility(View.GONE);
		// A new FontListAdapter over owner.fontFiles is built on each click and stored in
		// owner.colorAdapter before it is attached to fontGrid.
		owner.colorAdapter = new FontListAdapter(owner, R.layout.c9526, owner.fontFiles, owner);
		owner.fontGrid.setAdapter(owner.colorAdapter);
	}

}
