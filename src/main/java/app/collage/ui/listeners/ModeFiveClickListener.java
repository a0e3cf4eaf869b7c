/*
 * Click handler that sets a CollageEditorActivity's sticker adapter to
 * FilterMode.editorPrimaryIds, sharing the array rather than copying it, and then notifies the
 * adapter of the change.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditorActivity;

public class ModeFiveClickListener implements View.OnClickListener {
	
	public final CollageEditorActivity owner;
	
	public ModeFiveClickListener(final CollageEditorActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.stickerAdapter.stickerIds = FilterMode.editorPrimaryIds;
		owner.stickerAdapter.notifyDataSetChanged();
	}

}
