/*
 * Video lifecycle callback bound to a saved creations screen, which it keeps as owner; its
 * video-end hook is overridden with an empty body, so nothing runs.
 */
package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.SavedCreationsScreen;

import com.google.android.gms.ads.VideoController;

public class ResetTask extends VideoController.VideoLifecycleCallbacks {
    public final SavedCreationsScreen owner;
    public ResetTask(SavedCreationsScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {

    }
}
