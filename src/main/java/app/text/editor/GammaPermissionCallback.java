package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageMakerActivity;

public class GammaPermissionCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public final CollageMakerActivity activity;
    public GammaPermissionCallback(CollageMakerActivity activity) {
        this.activity = activity;
    }


    /**
     * Empty body: when onVideoEnd() is invoked,
 this callback does nothing at all.
     */
    @Override
    public void onVideoEnd() {

    }
}
