/*
 * Receives ad video lifecycle callbacks on behalf of a PhotoShareActivity, which it keeps in a
 * final field; the end-of-video hook takes no action.
 */
package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoShareActivity;

public class ActivityCloseCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    public final PhotoShareActivity activity;

    @Override
    public void onVideoEnd() {
    }

    public ActivityCloseCallback(PhotoShareActivity mainActivity) {
        this.activity = mainActivity;
    }

}
