package app.text.editor;

/**
 * One entry of a photo list: path is the file of its image, label its shown name.
 */
public class ImageEntry {
	public String path;
	public String label;
}
