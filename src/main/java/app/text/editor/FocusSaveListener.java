/*
 * Focus listener that asks the owning editor activity to hide the soft keyboard once the watched
 * view loses focus.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class FocusSaveListener implements View.OnFocusChangeListener
{
	public final CollageEditorActivity4 owner;

	public FocusSaveListener(CollageEditorActivity4 owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		// Gaining focus does nothing, so the keyboard is only hidden on the focus-lost edge.
		if(!hasFocus)
		{
			CollageEditorActivity4.hideKeyboard(owner);
		}
	}
}
