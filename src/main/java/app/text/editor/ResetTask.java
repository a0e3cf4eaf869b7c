package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.SavedCreationsScreen;

import b.d.b.a.a.r.a_2;

/**
 * Holds the saved-creations screen this task was created for.
 */
public class ResetTask extends a_2 {
    public final SavedCreationsScreen owner;
    public ResetTask(SavedCreationsScreen owner) {
        this.owner = owner;
    }

    @Override
    public void a() {

    }
}
