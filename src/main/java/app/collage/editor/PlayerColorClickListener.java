/*
 * Reacts to a click on the colour tab by writing straight into the Player's public icons, grids
 * and adapter field, so the Player must have set all of them up before the first click.
 */
package app.collage.editor;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapter;

import com.telvivo.mixer.Player;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Colour tab of the Player's text dialog: highlights the colour icon, hides the keyboard and
 * shows only the text colour grid.
 */
public class PlayerColorClickListener implements View.OnClickListener {

    public final Player host;

    public PlayerColorClickListener(Player player) {
        this.host = player;
    }

    @Override
    public void onClick(View view) {
        // Only colorIcon gets the color_text2 highlight; the other five icons are reset to
        // text_font, which clears whichever tab was highlighted before.
        this.host.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.host.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.host.colorIcon.setBackgroundResource(R.color.color_text2);
        this.host.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.host.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.host.doneIcon.setBackgroundResource(R.drawable.text_font);
        Player.hideKeyboard(this.host, this.host.textEditor);
        this.host.fontGrid.setVisibility(View.GONE);
        this.host.textColorGrid.setVisibility(View.VISIBLE);
        this.host.freeColorGrid.setVisibility(View.GONE);
        this.host.textColorLayout.setVisibility(View.GONE);
        // A new adapter over FilterMode.textColors is built on every click and kept on the Player,
        // which is also passed in as its last argument.
        this.host.textColorAdapter = new StickerRowAdapter(this.host, R.layout.c9529, FilterMode.textColors, this.host);
        this.host.textColorGrid.setAdapter(this.host.textColorAdapter);
    }
}
