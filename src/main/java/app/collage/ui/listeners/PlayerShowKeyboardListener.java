/*
 * Selects the keyboard tab of the Player text panel: it gives keyboardIcon the highlight
 * background, resets the other five icons and toggles the soft keyboard.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.Player;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class PlayerShowKeyboardListener implements View.OnClickListener {
    public final Player player;

    public PlayerShowKeyboardListener(Player player) {
        this.player = player;
    }

    /**
     * Because it toggles, a second click can hide the keyboard again.
     */
    @Override
    public void onClick(View v) {
        // Every click sets all six icons, so whichever tab was highlighted before is cleared; no
        // panel visibility changes here.
        player.keyboardIcon.setBackgroundResource(R.color.color_text2);
        player.fontIcon.setBackgroundResource(R.drawable.text_font);
        player.colorIcon.setBackgroundResource(R.drawable.text_font);
        player.textureIcon.setBackgroundResource(R.drawable.text_font);
        player.alignIcon.setBackgroundResource(R.drawable.text_font);
        player.doneIcon.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager)player.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
