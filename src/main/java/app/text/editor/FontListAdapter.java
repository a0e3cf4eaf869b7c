/*
 * Lists font files as rows, with each row's label drawn in its own typeface loaded from the app
 * assets. Tapping a row sends that font's asset path to the StickerListener given at construction.
 */
package app.text.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontListAdapter extends BaseAdapter {
    public Context context;
    public StickerListener listener;
    /**
     * Asset paths for the fonts, one per row; each path both sets the row's typeface and is the
     * value reported on selection.
     */
    public String[] fontFiles;

    /**
     * getView always inflates R.layout.c9526, whatever resource value is passed here.
     */
    public FontListAdapter(Context context, int resource, String[] fontFiles, StickerListener handler) {
        this.context = context;
        this.listener = handler;
        this.fontFiles = fontFiles;
        // image display options are built here but the result is not kept
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.ic_empty);
        builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        builder.build();
    }

    @Override
    public int getCount() {
        // The row count is the number of font paths, so an empty array shows an empty list.
        return this.fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call, so the ViewHolder lint
        // check is suppressed.
        View view = LayoutInflater.from(this.context).inflate(R.layout.c9526, parent, false);

        final TextView textView = (TextView) view.findViewById(R.id.textViewFontItem);
        // The tag keeps the path on the view, so the click handler below can report which font was
        // picked.
        textView.setTag(this.fontFiles[position]);
        // The font is loaded again on every bind, and a path that is not in assets makes
        // createFromAsset throw.
        textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontFiles[position]));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path reaches the listener as an Object taken from the tag.
                FontListAdapter.this.listener.onItemSelected(textView.getTag());
            }
        });
        return view;
    }
}
