/*
 * Closes the dialog it was built with when its view is clicked; the dialog is fixed at
 * construction, so each dialog needs its own listener.
 */
package app.collage.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telvivo.mixer.Player;

public class DialogDismissListener implements View.OnClickListener {
    private final Player player;
    private final Dialog dialog;

    public DialogDismissListener(Player player, Dialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
