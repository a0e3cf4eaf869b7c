/*
 * Callbacks a host receives; TextureTileClickListener passes onTabChanged a value from
 * TextureGridBuilder.tileIds.
 */
package app.text.editor;

public interface StickerListener {
	void onColorChanged(int color);

	void onTabChanged(int tabIndex);

	void onStickerSelected(int id);

	void onItemSelected(Object model);

	void onAlignChanged(int align);

	void onSizeChanged(int size);
}
