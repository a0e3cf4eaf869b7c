/*
 * An edit field that hides the soft keyboard when the back key reaches it before the input method
 * handles it. It looks up the input method service through the context saved at construction.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BackAwareEditText extends EditText {
	public Context context;

	public BackAwareEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);


			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
		// Returning false leaves the back key unconsumed, so normal back handling still follows
		// the hide.
		return false;

	}

}
