/*
 * Selects the keyboard tab of CollageEditActivity: it highlights keyboardIcon, resets the other
 * five icons and toggles the soft keyboard.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CollageEditActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class Panel1ShowKeyboardListener implements View.OnClickListener{

    public final CollageEditActivity activity;

    public Panel1ShowKeyboardListener(CollageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Panel visibility is left unchanged here, unlike the font and list tabs. toggleSoftInput
        // shows the keyboard when it is hidden and hides it when it is shown, so a second click
        // closes it.
        activity.keyboardIcon.setBackgroundResource(R.color.color_text2);
        activity.fontIcon.setBackgroundResource(R.drawable.text_font);
        activity.colorIcon.setBackgroundResource(R.drawable.text_font);
        activity.textureIcon.setBackgroundResource(R.drawable.text_font);
        activity.alignIcon.setBackgroundResource(R.drawable.text_font);
        activity.doneIcon.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
