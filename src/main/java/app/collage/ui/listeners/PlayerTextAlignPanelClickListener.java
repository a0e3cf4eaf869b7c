/*
 * Switches the Player text dialog to its free-color panel. textureIcon gets the highlight, the
 * keyboard is hidden, fontGrid and textColorGrid are hidden, and freeColorGrid and textColorLayout
 * are shown. The grid is filled from FilterMode.textPanelItems.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapterWithDefaults;

import com.telvivo.mixer.Player;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class PlayerTextAlignPanelClickListener implements View.OnClickListener {

    /**
     * host supplies every icon, grid and layout this listener touches, plus the adapter field it
     * overwrites.
     */
    public final Player host;

    public PlayerTextAlignPanelClickListener(Player player) {
        this.host = player;
    }

    @Override
    public void onClick(View view) {
        // Each icon is reset first, so textureIcon alone ends up with the color_text2 highlight.
        this.host.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.host.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.host.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.host.textureIcon.setBackgroundResource(R.color.color_text2);
        this.host.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.host.doneIcon.setBackgroundResource(R.drawable.text_font);
        // The keyboard is closed through Player's static helper, with textEditor as the target
        // view.
        Player.hideKeyboard(this.host, this.host.textEditor);
        this.host.fontGrid.setVisibility(View.GONE);
        this.host.textColorGrid.setVisibility(View.GONE);
        // Both the grid and its colour layout must be shown together; showing only the grid leaves
        // textColorLayout hidden from an earlier panel.
        this.host.freeColorGrid.setVisibility(View.VISIBLE);
        this.host.textColorLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on every tap and kept in host.freeColorAdapter before freeColorGrid
        // uses it.
        this.host.freeColorAdapter = new StickerRowAdapterWithDefaults(this.host, R.layout.c9529, FilterMode.textPanelItems, this.host);
        this.host.freeColorGrid.setAdapter(this.host.freeColorAdapter);
    }
}
