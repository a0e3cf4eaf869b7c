/*
 * Click handler that switches the host editor's sticker adapter to the
 * StickerCategories.CATEGORY_J set and tells the adapter to rebind its views.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class ColorSelectListener implements View.OnClickListener
{
	public final CollageEditorActivity8 host;

	public ColorSelectListener(CollageEditorActivity8 host)
	{
		this.host = host;
	}

	@Override
	public void onClick(View view)
	{
		StickerAdapter pngAdapter = host.stickerAdapter;
		// The adapter's list is replaced with the shared array itself, not a copy.
		pngAdapter.stickerIds = StickerCategories.CATEGORY_J;
		pngAdapter.notifyDataSetChanged();
	}
}
