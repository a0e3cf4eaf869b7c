/*
 * Click handler that points a CollageEditActivity's sticker adapter at FilterMode.sharedPrimaryIds
 * by reference, then calls notifyDataSetChanged so the attached list rebinds with those ids.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditActivity;

public class ModeEightClickListener implements View.OnClickListener {
	
	public final CollageEditActivity owner;
	
	public ModeEightClickListener(final CollageEditActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.stickerAdapter.stickerIds = FilterMode.sharedPrimaryIds;
		owner.stickerAdapter.notifyDataSetChanged();
	}

}
