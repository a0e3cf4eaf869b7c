/*
 * Switches the CollageEditActivity text panel to its font tab: it highlights fontIcon, hides the
 * keyboard and the color panels, and fills fontGrid with a fresh font adapter.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FontListAdapter;

import com.telvivo.mixer.CollageEditActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class Panel1ShowFontListListener implements View.OnClickListener {

    public final CollageEditActivity activity;

    public Panel1ShowFontListListener(CollageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the selected tab gets the R.color.color_text2 background and the other five get
        // R.drawable.text_font, so each click resets every icon.
        activity.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        activity.fontIcon.setBackgroundResource(R.color.color_text2);
        activity.colorIcon.setBackgroundResource(R.drawable.text_font);
        activity.textureIcon.setBackgroundResource(R.drawable.text_font);
        activity.alignIcon.setBackgroundResource(R.drawable.text_font);
        activity.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditActivity.hideKeyboard(activity, activity.textEditor);

        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);
        // A new FontListAdapter is built on every click and replaces the previous one in both
        // fontAdapter and fontGrid.
        activity.fontAdapter = new FontListAdapter(activity, R.layout.c9526, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
