/*
 * Handles the submit button of a text dialog on CollageActivity. It stores the typed text in
 * TextDefaults.defaultText and rejects empty input, or input ending in a space, with a toast.
 * Otherwise it closes the dialog, looks up the activity's view fields and puts the uppercased text
 * into sampleText. It then calls createTempFile, decodes two bitmaps from fullspace and calls
 * loadLetterFrame, in that order.
 */
package app.collage.ui.listeners;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivo.mixer.CollageActivity;
import com.telvivo.mixer.PaddedImageView;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextSubmitClickListener implements View.OnClickListener {
    public final CollageActivity editor;
    public final EditText input;

    public TextSubmitClickListener(CollageActivity editor, EditText input) {
        this.editor = editor;
        this.input = input;
    }

    @SuppressLint({"DefaultLocale"})
    @Override
    public void onClick(View arg0) {
        // defaultText is static and is overwritten even when the input is rejected below.
        TextDefaults.defaultText = input.getText().toString();
        if (TextDefaults.defaultText.length() != 0) {
            String str2 = TextDefaults.defaultText.substring(TextDefaults.defaultText.length() - 1).toString();
            // The last character is compared with a single space only, so a trailing tab or
            // newline passes this check.
            if (!str2.equalsIgnoreCase(" ")) {

                editor.dialog.dismiss();
                editor.position = 0;
                // The view fields are looked up here, after the dialog closes, so they are set
                // before loadLetterFrame runs.
                editor.saveLayout = (LinearLayout) editor.findViewById(R.id.ll_save);
                editor.changeLayout = (LinearLayout) editor.findViewById(R.id.ll_change);
                editor.imageView = (PaddedImageView) editor.findViewById(R.id.image);
                editor.sampleText = (TextView) editor.findViewById(R.id.samapleText);
                editor.maskLayout = (RelativeLayout) editor.findViewById(R.id.maskLayout);
                // Cut the text after the last occurrence of the final word's last character
                String[] array = TextDefaults.defaultText.split(" ");
                // For "cat dog" the last word is "dog", so c is 'g'. lastIndexOf('g') is 6, and
                // substring(0, 7) gives back "cat dog".
                char c = array[array.length - 1].charAt(array[array.length - 1].length() - 1);
                TextDefaults.defaultText = TextDefaults.defaultText.substring(0, TextDefaults.defaultText.lastIndexOf(c) + 1);
                // Only the displayed copy is uppercased; defaultText keeps the case as typed.
                editor.sampleText.setText(TextDefaults.defaultText.toUpperCase());
                editor.createTempFile();
                // Both sides are decoded from the same fullspace drawable, each in its own
                // decodeResource call.
                editor.rightBitmap = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fullspace);
                editor.leftBitmap = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fullspace);
                editor.loadLetterFrame();

            } else {
                Toast.makeText(editor, "Last space not allow", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(editor, "Please enter text ", Toast.LENGTH_LONG).show();
        }
    }
}
