/*
 * Starts a text collage: it closes the chooser dialog, sets the default text, resets position,
 * binds the activity's views and writes the sample text. It then prepares a temp file and both
 * side bitmaps before loading the letter frame.
 */
package app.collage.ui.listeners;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivo.mixer.CollageActivity;
import com.telvivo.mixer.PaddedImageView;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextCollageInitListener implements View.OnClickListener {

    private final CollageActivity editor;

    public TextCollageInitListener(CollageActivity editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(View v) {

        editor.dialog.dismiss();
        // The default text must be set before sampleText is filled, because sampleText shows it in
        // upper case.
        TextDefaults.defaultText = "Text Collage";
        editor.position = 0;

        editor.saveLayout = (LinearLayout) editor.findViewById(R.id.ll_save);
        editor.changeLayout = (LinearLayout) editor.findViewById(R.id.ll_change);
        editor.imageView = (PaddedImageView) editor.findViewById(R.id.image);
        editor.sampleText = (TextView) editor.findViewById(R.id.samapleText);
        editor.maskLayout = (RelativeLayout) editor.findViewById(R.id.maskLayout);

        editor.sampleText.setText(TextDefaults.defaultText.toUpperCase());
        editor.createTempFile();

        // Both side bitmaps come from the same drawable, and both are assigned before
        // loadLetterFrame runs as the last step.
        editor.rightBitmap = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fullspace);
        editor.leftBitmap = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fullspace);


        editor.loadLetterFrame();
    }
}
