/*
 * Click handler that switches the text tools of a CollageMixerActivity to the color grid. It gives
 * colorButton the color_text2 background and resets the other five tool buttons to text_font. It
 * hides the keyboard from textEditText and shows colorGrid while hiding fontGrid, freeColorGrid
 * and textColorLayout. It then fills colorGrid with a StickerRowAdapter over
 * FilterMode.textColorIds.
 */
package app.collage.ui.listeners;

import android.view.View;

import com.telvivo.mixer.CollageMixerActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapter;

public class CollageModeClickListener implements View.OnClickListener {
	
	public final CollageMixerActivity owner;
	
	public CollageModeClickListener(final CollageMixerActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
		owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
		owner.fontButton.setBackgroundResource(R.drawable.text_font);
		owner.colorButton.setBackgroundResource(R.color.color_text2);
		owner.textureButton.setBackgroundResource(R.drawable.text_font);
		owner.alignmentButton.setBackgroundResource(R.drawable.text_font);
		owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
		CollageMixerActivity.hideKeyboard(owner, owner.textEditText);
		
		owner.fontGrid.setVisibility(View.GONE);
		owner.colorGrid.setVisibility(View.VISIBLE);
		owner.freeColorGrid.setVisibility(View.GONE);
		owner.textColorLayout.setVisibility(View.GONE);
		// A new adapter is built on every click and stored in owner.fontAdapter, replacing
		// whatever that field held before.
		owner.fontAdapter = new StickerRowAdapter(owner, R.layout.c9529, FilterMode.textColorIds, owner);
		owner.colorGrid.setAdapter(owner.fontAdapter);
	}

}
