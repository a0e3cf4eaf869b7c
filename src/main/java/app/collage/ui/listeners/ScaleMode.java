/*
 * Two scale choices, CROP and FIT, with CROP at ordinal 0.
 */
package app.collage.ui.listeners;

public enum ScaleMode {
    CROP,
    FIT;

    ScaleMode() {
    }
}
