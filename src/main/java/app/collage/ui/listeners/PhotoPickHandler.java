/*
 * Receives Google Mobile Ads video lifecycle callbacks for the photo pick screen; reaching the end
 * of a video does nothing here.
 */
package app.collage.ui.listeners;

import com.google.android.gms.ads.VideoController;

import com.telvivo.mixer.PhotoPickScreen;

public class PhotoPickHandler extends VideoController.VideoLifecycleCallbacks {
	
	public final PhotoPickScreen screen;
	
	public PhotoPickHandler(PhotoPickScreen screen)
    {
		this.screen = screen;
    }
 
	@Override
	public void onVideoEnd() {
    }
}
