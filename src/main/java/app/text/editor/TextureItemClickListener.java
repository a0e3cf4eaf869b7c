package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class TextureItemClickListener implements View.OnClickListener
{
	 public final StickerListener owner;
	 public final ImageView imageView;
	
	public TextureItemClickListener(StickerListener owner,ImageView imageView)
	{
		this.owner=owner;
		this.imageView = imageView;
	}

    @Override
	public void onClick(View v) {
		// The image view's id is used as an index into TextureThumbnails.textureIds, so it must lie
		// inside that array.
		owner.onTabChanged(TextureThumbnails.textureIds[imageView.getId()]);
		
	}
}
