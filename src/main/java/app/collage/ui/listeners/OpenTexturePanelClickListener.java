/*
 * Click handler that opens the free-color panel of a CollageMixerActivity's text tools.
 * textureButton gets the color_text2 background and the other five buttons are reset, the keyboard
 * is hidden, and freeColorGrid and textColorLayout become visible while fontGrid and colorGrid are
 * hidden.
 */
package app.collage.ui.listeners;

import android.view.View;

import com.telvivo.mixer.CollageMixerActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapterWithDefaults;

public class OpenTexturePanelClickListener implements View.OnClickListener {
	
	public final CollageMixerActivity owner;
	
	public OpenTexturePanelClickListener(final CollageMixerActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
		owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
		owner.fontButton.setBackgroundResource(R.drawable.text_font);
		owner.colorButton.setBackgroundResource(R.drawable.text_font);
		owner.textureButton.setBackgroundResource(R.color.color_text2);
		owner.alignmentButton.setBackgroundResource(R.drawable.text_font);
		owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
		CollageMixerActivity.hideKeyboard(owner, owner.textEditText);
		
		owner.fontGrid.setVisibility(View.GONE);
		owner.colorGrid.setVisibility(View.GONE);
		owner.freeColorGrid.setVisibility(View.VISIBLE);
		owner.textColorLayout.setVisibility(View.VISIBLE);
		// Built on each click from the same layout and FilterMode.textColorIds as the color grid,
		// but with StickerRowAdapterWithDefaults, and kept in owner.freeColorAdapter.
		owner.freeColorAdapter = new StickerRowAdapterWithDefaults(owner, R.layout.c9529, FilterMode.textColorIds, owner);
		owner.freeColorGrid.setAdapter(owner.freeColorAdapter);
	}

}
