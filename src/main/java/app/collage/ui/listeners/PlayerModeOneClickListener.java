/*
 * Click handler that sets a Player's sticker adapter to FilterMode.sharedPrimaryIds by reference
 * and notifies it, so the list redraws with those ids.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.Player;

public class PlayerModeOneClickListener implements View.OnClickListener {
	
	public final Player player;

	public PlayerModeOneClickListener(final Player player) {
		this.player = player;
	}

	@Override
	public void onClick(View arg0) {
		player.stickerAdapter.stickerIds = FilterMode.sharedPrimaryIds;
		player.stickerAdapter.notifyDataSetChanged();
	}

}
