/*
 * Plain holder for a list entry with a label, an icon Drawable and an index; the no-argument
 * constructor gives index -1 and a null label and icon.
 */
package app.collage.ui.listeners;

import android.graphics.drawable.Drawable;

public class FilterItem {
	
	public String label;
	public Drawable icon;
	public int index = -1;
	
	public FilterItem() {
		this(-1, null, null);
	}
	
	public FilterItem(int index, String label, Drawable icon) {
		this.label = label;
		this.icon = icon;
		this.index = index;
	}
	
}
