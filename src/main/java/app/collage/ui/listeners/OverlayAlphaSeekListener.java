/*
 * Seek bar listener that sets textEditor's background to owner.backgroundColor, using the bar's
 * progress as the alpha.
 */
package app.collage.ui.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.telvivo.mixer.CollageEditActivity2;

public class OverlayAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	public final CollageEditActivity2 owner;
	
	public OverlayAlphaSeekListener(final CollageEditActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int rgb,
			boolean fromUser) {
		// The progress value, named rgb here, becomes the alpha, and only the red, green and blue
		// of backgroundColor are kept. For example, progress 128 with 0xFF3366CC gives 0x803366CC.
		// fromUser is not checked, so progress changes made in code apply too.
		owner.textEditor.setBackgroundColor(Color.argb(rgb, Color.red(owner.backgroundColor), Color.green(owner.backgroundColor), Color.blue(owner.backgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
