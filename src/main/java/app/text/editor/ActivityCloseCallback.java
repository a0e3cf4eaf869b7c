package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoShareActivity;

public class ActivityCloseCallback extends b.d.b.a.a.r.a_2 {

    public final PhotoShareActivity activity;

    /**
     * This is left empty, so invoking the callback does nothing. The activity is only stored.
     */
    @Override
    public void a() {
    }

    public ActivityCloseCallback(PhotoShareActivity mainActivity) {
        this.activity = mainActivity;
    }

}
