/*
 * Texture picker for a CollageEditorActivity, where the clicked view's id indexes
 * CollageApp.textureResIds. The text_font_12 entry opens an AmbilWarnaDialog, and on OK fills the
 * current image's shape with the chosen colour. Any other entry builds that texture with
 * buildTexture. Both paths pass the result through makeShadow and hand it to setImages.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import app.util.CollageUtils;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoCollageView;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import yuku.ambilwarna.AmbilWarnaDialog;

public class TexturePickListener implements View.OnClickListener
{
   public final CollageEditorActivity activity;

   public TexturePickListener(CollageEditorActivity editor)
   {
      this.activity = editor;
   }

   @Override
   public void onClick(View view)
   {
      // view.getId() must be 0 to 25, or this lookup throws ArrayIndexOutOfBoundsException.
      if (CollageApp.textureResIds[view.getId()] == R.drawable.text_font_12)
      {
         // -65536 is the dialog's starting colour; cancelling leaves the image unchanged.
         AmbilWarnaDialog ambilWodanaDialog = new AmbilWarnaDialog(this.activity, -65536, true, new AmbilWarnaDialog.OnAmbilWarnaListener()
         {
            @Override
            public void onCancel(AmbilWarnaDialog dialog)
            {
            }
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color)
            {
               CollageEditorActivity editor = activity;
               PhotoCollageView collageView = editor.collageView;
               Bitmap image = collageView.getImage();
               int width = image.getWidth();
               Rect rect = new Rect(0, 0, width, image.getHeight());
               Bitmap solidColorBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
               int rowLength = CollageUtils.fillWithColor(solidColorBitmap, color, rect);

               // getPixels and setPixels write width × height ints with stride width, so the
               // returned row length must be at least the width. For example, a 400×300 image with
               // 400 returned gives 120000 ints.
               int pixelCount = rect.height()*rowLength;
               int[] pixels = new int[pixelCount];
               int[] pixelsMasked = new int[pixelCount];
               image.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
               solidColorBitmap.getPixels(pixelsMasked, 0, rect.width(), 0, 0, rect.width(), rect.height());

               // Clear the color wherever the original image is fully transparent
               for (int i = 0; i < pixels.length; ++i)
               {
                  // Only an exact 0 is cleared; a pixel such as 0x00FFFFFF keeps the fill.
                  if (pixels[i] == 0)
                  {
                     pixelsMasked[i] = 0;
                  }
               }

               solidColorBitmap.setPixels(pixelsMasked, 0, rect.width(), 0, 0, rect.width(), rect.height());
               image = editor.makeShadow(solidColorBitmap);
               collageView.setImages(image);
            }
         });
         ambilWodanaDialog.show();
      }
      else
      {
         // Stored on the activity first, because buildTexture is passed editor.textureId.
         activity.textureId = CollageApp.textureResIds[view.getId()];
         CollageEditorActivity editor = this.activity;
         Bitmap texture = editor.buildTexture(editor.textureId);
         editor.collageView.setImages(editor.makeShadow(texture));
      }
   }
}
