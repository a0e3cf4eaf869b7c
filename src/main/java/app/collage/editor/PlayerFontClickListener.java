/*
 * Switches the Player's text dialog to its font tab through the Player's public icons, grids and
 * adapter field, all of which must exist before the first click.
 */
package app.collage.editor;

import android.view.View;

import app.text.editor.FontListAdapter;

import com.telvivo.mixer.Player;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Font tab of the Player's text dialog: highlights the font icon, hides the keyboard and shows
 * only the font grid.
 */
public class PlayerFontClickListener implements View.OnClickListener {

    public final Player host;

    public PlayerFontClickListener(Player player) {
        this.host = player;
    }

    @Override
    public void onClick(View view) {
        // Only fontIcon gets the color_text2 highlight; the other five icons go back to the
        // text_font drawable.
        this.host.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.host.fontIcon.setBackgroundResource(R.color.color_text2);
        this.host.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.host.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.host.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.host.doneIcon.setBackgroundResource(R.drawable.text_font);
        Player.hideKeyboard(this.host, this.host.textEditor);
        this.host.fontGrid.setVisibility(View.VISIBLE);
        this.host.textColorGrid.setVisibility(View.GONE);
        this.host.freeColorGrid.setVisibility(View.GONE);
        this.host.textColorLayout.setVisibility(View.GONE);
        // Each click builds a new font adapter over the Player's fontPaths and keeps it in
        // colorGridAdapter, the field the font grid is then bound to.
        this.host.colorGridAdapter = new FontListAdapter(this.host, R.layout.c9526, this.host.fontPaths, this.host);
        this.host.fontGrid.setAdapter(this.host.colorGridAdapter);
    }
}
