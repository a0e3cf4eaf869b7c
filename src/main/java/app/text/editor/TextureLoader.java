/*
 * Rebuilds the anchor layout with one thumbnail per texture. It first publishes
 * TextureValues.frameIds and ResourceIdArrays.layoutIdsD through the static fields. It then adds a
 * square ImageView for each index, sized by textureSize with 5 px margins, showing
 * textureResids[i], and with id i and a PatternSwatchClickAltListener bound to the given listener.
 */
package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextureLoader {	
	public static int textureIds[]=null;
	public static int textureResids[]=null;

	static {
		new ArrayList<>();
	}

	public static void populateTextureViews(final Context context,LinearLayout anchor,StickerListener listener)
	{
		// getDimension returns pixels as a float, and the cast truncates, so 72.6 becomes 72.
		int size=(int)context.getResources().getDimension(R.dimen.textureSize);
		   if (anchor != null) {
			   anchor.removeAllViewsInLayout();
		   }

		   textureIds=TextureValues.frameIds;
		   // This array must be at least as long as textureIds, or the loop throws
		   // ArrayIndexOutOfBoundsException.
		   textureResids=ResourceIdArrays.layoutIdsD;

		   for(int i=0; i < textureIds.length ; i++) {
			   LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(size, size);
			   params0.setMargins(5, 5, 5, 5);

			   ImageView tv = new ImageView(context);
			   tv.setLayoutParams(params0);
			   
			   tv.setImageResource(textureResids[i]);
			   
			   // The id is the index, which lets a click handler look the texture back up in the
			   // static arrays.
			   tv.setId(i);
			   tv.setOnClickListener(new PatternSwatchClickAltListener(listener, tv));
			   anchor.addView(tv);
		   }
	}
}
