/*
 * Click handler that assigns FilterMode.sharedPrimaryIds to a CollageEditActivity2's sticker
 * adapter and then calls notifyDataSetChanged so the list redraws with those ids.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditActivity2;

public class ModeTwoClickListener implements View.OnClickListener {
	
	public final CollageEditActivity2 owner;
	
	public ModeTwoClickListener(final CollageEditActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.stickerAdapter.stickerIds = FilterMode.sharedPrimaryIds;
		owner.stickerAdapter.notifyDataSetChanged();
	}

}
