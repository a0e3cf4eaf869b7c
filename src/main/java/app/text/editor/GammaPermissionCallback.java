package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageMakerActivity;

public class GammaPermissionCallback extends b.d.b.a.a.r.a_2 {
    public final CollageMakerActivity activity;
    public GammaPermissionCallback(CollageMakerActivity activity) {
        this.activity = activity;
    }


    /**
     * Empty body: when a() is invoked, this callback does nothing at all.
     */
    @Override
    public void a() {

    }
}
