/*
 * Click handler that swaps a Player's sticker adapter to FilterMode.sharedSecondaryIds and then
 * calls notifyDataSetChanged so the list rebinds.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.Player;

public class PlayerModeTwoClickListener implements View.OnClickListener {
	
	public final Player player;
	
	public PlayerModeTwoClickListener(final Player player) {
		this.player = player;
	}

	@Override
	public void onClick(View arg0) {
		player.stickerAdapter.stickerIds = FilterMode.sharedSecondaryIds;
		player.stickerAdapter.notifyDataSetChanged();
	}

}
