package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

/**
 * "Yes" of CollageView3's remove dialog: drops the sticker or text item and closes the dialog.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final CollageActivity activity;
    public final Object item;
    public final Dialog dialog;

    public ConfirmClickListener(CollageActivity activity, Object item, Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.collageView.photos.remove(item);
        activity.collageView.invalidate();
        dialog.dismiss();
    }
}
