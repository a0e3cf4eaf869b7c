/*
 * Holds a drawing path together with the paint used to draw it; both fields are public and can be
 * reassigned.
 */
package app.text.editor;

public class BrushStroke {
    public android.graphics.Paint paint;
    public android.graphics.Path path;

    public BrushStroke(android.graphics.Path path, int type, int outlineColor, android.graphics.Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
