/*
 * Watches a text field and, when its text ends in two spaces, shows a toast and empties the field.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public class SpaceLimitTextWatcher implements TextWatcher {
    private final Context editor;
    private final EditText textField;

    public SpaceLimitTextWatcher(Context editor, EditText textField) {
        this.editor = editor;
        this.textField = textField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        String value = s.toString();

        // Only text longer than two characters is checked: "ab  " ends in two spaces and is
        // cleared, but two spaces on their own pass.
        if (value.length() > 2 && value.length() >= 2) {

            String last2Char = value
                .substring(value.length() - 2);

            if (last2Char.equalsIgnoreCase("  ")) {
                Toast.makeText(editor,
                    "Only one space allow at time",
                    Toast.LENGTH_LONG).show();
                // Clearing the text triggers this watcher again with empty text, which fails the
                // length test, so the clearing does not repeat.
                textField.setText("");
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }
}
