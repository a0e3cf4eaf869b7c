/*
 * Click handler that deletes one element from the editor view's element list, redraws the view and
 * closes the confirming dialog.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorView;

public class RemoveItemListener2 implements View.OnClickListener
{
	public final CollageEditorActivity3 host;
	public final Object item;
	public final Dialog dialog;

	public RemoveItemListener2(CollageEditorActivity3 host, Object item, Dialog dialog)
	{
		this.host = host;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		CollageEditorView view1 = host.magicView;
		Object object = item;
		// remove(Object) drops the first element equal to the item. If nothing matches, the list
		// is unchanged, but the view still redraws and the dialog still closes.
		view1.elements.remove(object);
		view1.invalidate();
		host.magicView.invalidate();
		dialog.dismiss();
	}
}
