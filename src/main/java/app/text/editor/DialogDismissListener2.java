/*
 * Click handler that only closes the dialog it was given; the stored host activity is never read
 * by onClick.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class DialogDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;
    public final CollageEditorActivity6 host;

    public DialogDismissListener2(CollageEditorActivity6 host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing alone leaves the host's state untouched, so this works as a cancel or close
        // button.
        dialog.dismiss();
    }
}
