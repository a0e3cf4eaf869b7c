/*
 * List adapter that turns each entry of ids into one clickable swatch row. Rows 0 and 1 show the
 * text_font_13 and text_font_12 drawables, and every later row is filled with its ids value used
 * as a background color. Each swatch's view id is set to its ids value, and a tap reports that id
 * to the StickerListener through onColorChanged.
 */
package app.text.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StickerRowAdapterWithDefaults extends BaseAdapter {

    public Context context;
    public int[] ids;
    public StickerListener listener;

    public StickerRowAdapterWithDefaults(Context context, int width, int[] ids, StickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.ids = ids;
        ImageLoader.getInstance();

        // display options are built but never used
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.ic_empty);
        builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        builder.build();
    }

    @Override
    public int getCount() {
        // One row per entry; an empty array gives an empty list.
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or stable ids are exposed; the value reaches callers through the click
        // callback instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is not reused, which the
        // SuppressLint annotation acknowledges.
        final View rowView = LayoutInflater.from(context).inflate(R.layout.c9529, parent, false);

        final ImageView imageView = (ImageView) rowView.findViewById(R.id.imgrowsticker);
        // The view id carries the entry's value to the click handler. Example: with ids {7, 8,
        // 42}, row 2 gets background 42, and tapping it calls onColorChanged(42).
        imageView.setId(ids[position]);
        if (position == 0) {
            imageView.setImageResource(R.drawable.text_font_13);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.text_font_12);
        } else {
            imageView.setBackgroundColor(ids[position]);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onColorChanged(imageView.getId());
            }
        });
        return rowView;
    }
}
