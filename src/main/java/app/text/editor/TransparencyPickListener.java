/*
 * Transparency picker for a CollageEditActivity, where the clicked view's id indexes
 * CollageApp.transparencyResIds. An entry equal to text_font_12 opens an AmbilWarnaDialog, and on
 * OK fills the current image's shape with the chosen colour. Any other entry builds a mask with
 * createTextureMask. Both paths pass the result through addShadow and hand it to setImages.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import app.util.CollageUtils;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageView;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import yuku.ambilwarna.AmbilWarnaDialog;

public class TransparencyPickListener implements View.OnClickListener
{
   public final CollageEditActivity activity;

   public TransparencyPickListener(CollageEditActivity editor)
   {
      this.activity = editor;
   }

   @Override
   public void onClick(View view)
   {
      // view.getId() must be 0 to 25, or this lookup throws ArrayIndexOutOfBoundsException.
      if (CollageApp.transparencyResIds[view.getId()] == R.drawable.text_font_12)
      {
         // -65536 is the dialog's starting colour; cancelling leaves the image unchanged.
         AmbilWarnaDialog ambilWodanaDialog = new AmbilWarnaDialog(this.activity
            , -65536, true, new AmbilWarnaDialog.OnAmbilWarnaListener()
         {
            @Override
            public void onCancel(AmbilWarnaDialog dialog){
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color)
            {
               CollageEditActivity editor = activity;
               CollageView collageView = editor.collageView;
               Bitmap image = collageView.getImage();
               int width = image.getWidth();
               Rect rect = new Rect(0, 0, width, image.getHeight());
               Bitmap solidColorBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
               int rowLength = CollageUtils.fillWithColor(solidColorBitmap, color, rect);
               // getPixels and setPixels write width × height ints with stride width, so the
               // returned row length must be at least the width. For example, a 200×150 image with
               // 200 returned gives 30000 ints.
               int[] pixels = new int[rect.height() * rowLength];
               int[] pixelsMasked = new int[rect.height() * rowLength];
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
               image = editor.addShadow(solidColorBitmap);
               collageView.setImages(image);
            }
         });
         ambilWodanaDialog.show();
      }
      else
      {
         // Stored on the activity first, because createTextureMask is passed editor.textureResId.
         activity.textureResId = CollageApp.transparencyResIds[view.getId()];
         CollageEditActivity editor = this.activity;
         Bitmap texture = editor.createTextureMask(editor.textureResId);
         editor.collageView.setImages(editor.addShadow(texture));
      }
   }
}
