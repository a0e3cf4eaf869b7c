package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;

import b.d.b.a.a.r.a_2;

/**
 * Holds the share-image screen this task was created for.
 */
public class ClearTask extends a_2 {
    public final ShareImageActivity owner;
    public ClearTask(ShareImageActivity owner) {
        this.owner = owner;
    }
    @Override
    public void a() {

    }
}
