package app.collage.ui.listeners;

import b.d.b.a.a.r.a_2;

import com.telvivo.mixer.PhotoPickScreen;

/**
 * Keeps the screen passed in; the override below adds no behavior.
 */
public class PhotoPickHandler extends a_2 {
	
	public final PhotoPickScreen screen;
	
	public PhotoPickHandler(PhotoPickScreen screen)
    {
		this.screen = screen;
    }
 
	@Override
	public void a() {
    }
}
