/*
 * Click handler that closes the dialog supplied at construction; the clicked view and the stored
 * owner are not consulted when it runs.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class DismissClickListener2 implements View.OnClickListener
{
	public final CollageEditorActivity2 owner;
	public final Dialog dialog;

	public DismissClickListener2(CollageEditorActivity2 owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
