/*
 * Click handler that swaps a CollageEditorActivity's sticker adapter to
 * FilterMode.editorSecondaryIds and then notifies it, so the list shown is rebuilt from that
 * shared array.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditorActivity;

public class ModeSevenClickListener implements View.OnClickListener {
	
	public final CollageEditorActivity owner;
	
	public ModeSevenClickListener(final CollageEditorActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.stickerAdapter.stickerIds = FilterMode.editorSecondaryIds;
		owner.stickerAdapter.notifyDataSetChanged();
	}

}
