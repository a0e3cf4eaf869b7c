/*
 * Focus listener that asks the system to show the soft keyboard for a Player's textEditor whenever
 * focus changes.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.Player;

public class PlayerFocusListener implements View.OnFocusChangeListener {
	
	public final Player player;
	
	public PlayerFocusListener(final Player player) {
		this.player = player;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Posting defers the request until focus handling finishes. hasFocus is ignored.
		player.textEditor.post(new Runnable() {
	        @Override
	        public void run() {
	            // SHOW_IMPLICIT marks the request as not coming from an explicit user action, so
	            // the input method may decline to appear.
	            InputMethodManager imm = (InputMethodManager) player.getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.showSoftInput(player.textEditor, InputMethodManager.SHOW_IMPLICIT);
	        }
	    });
	}

}
