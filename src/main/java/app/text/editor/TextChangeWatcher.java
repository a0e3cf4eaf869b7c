package app.text.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Text watcher of the editors' text fields: clears the field and shows a toast when the text
 * ends in two spaces, as SpaceLimitTextWatcher does for the text collage.
 */
public class TextChangeWatcher implements TextWatcher {
    private final Context context;

    public TextChangeWatcher(Context context) {
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing re-enters this watcher; the empty text stops a second toast.
        if (s.length() > 2 && s.toString().endsWith("  ")) {
            Toast.makeText(context, "Only one space allow at time", Toast.LENGTH_LONG).show();
            s.clear();
        }
    }
}
