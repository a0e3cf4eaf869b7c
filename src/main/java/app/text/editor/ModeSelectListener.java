/*
 * Click handler that points the host editor's sticker adapter at FilterMode.modeStickerIds and
 * triggers a rebind so the new set is shown.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class ModeSelectListener implements View.OnClickListener
{
	public final CollageEditorActivity6 host;

	public ModeSelectListener(CollageEditorActivity6 host)
	{
		this.host = host;
	}

	@Override
	public void onClick(View view)
	{
		StickerAdapter pngAdapter = host.stickerAdapter;
		// The adapter receives the shared static array itself, so changes to it appear in any
		// adapter that holds it.
		pngAdapter.stickerIds = FilterMode.modeStickerIds;
		pngAdapter.notifyDataSetChanged();
	}
}
