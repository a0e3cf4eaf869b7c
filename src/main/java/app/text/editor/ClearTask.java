/*
 * Video lifecycle callback bound to a share screen activity, which it keeps as owner; its
 * video-end hook is overridden with an empty body, so a video ending runs nothing here.
 */
package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;

import com.google.android.gms.ads.VideoController;

public class ClearTask extends VideoController.VideoLifecycleCallbacks {
    public final ShareImageActivity owner;
    public ClearTask(ShareImageActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onVideoEnd() {

    }
}
