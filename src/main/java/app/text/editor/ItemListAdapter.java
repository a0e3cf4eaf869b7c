/*
 * Adapter that shows a list of image entries, each as a square thumbnail with a text label.
 * Thumbnails load from local file paths through the shared Universal Image Loader instance, with
 * placeholder images for loading, failure and empty URIs, all set once in the constructor.
 */
package app.text.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageMakerActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ItemListAdapter extends ArrayAdapter<ImageEntry> {

    public Context context;
    /**
     * The empty list is replaced by the constructor's list, which is the same list passed to
     * ArrayAdapter, so getCount and getView read the entries the adapter was built with.
     */
    public ArrayList<ImageEntry> items = new ArrayList<ImageEntry>();
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;

    public ItemListAdapter(Context context, int resource, ArrayList<ImageEntry> objects) {
        super(context, resource, objects);
        this.context = context;
        items = objects;

        // ImageLoader is a singleton; it must have been initialised before displayImage is called,
        // or the library throws.
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // ic_empty shows while loading; the gallery icon shows on failure or when the URI is
        // empty.
        builder.showImageOnLoading(R.drawable.ic_empty);
        builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        displayOptions = builder.build();

    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call and convertView is ignored, which is what the
        // ViewHolder lint suppression covers.
        convertView = inflater.inflate(R.layout.c9527, parent, false);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageViewItem9);
        TextView textView = (TextView) convertView.findViewById(R.id.textViewItem9);

        // The thumbnail side is screen width divided by 2.5, truncated; a 1080 px screen gives 432
        // px squares.
        imageView.getLayoutParams().width = (int) (CollageMakerActivity.screenWidth / 2.5);
        imageView.getLayoutParams().height = (int) (CollageMakerActivity.screenWidth / 2.5);
        ImageEntry item = items.get(position);
        textView.setText(item.label);
        String path = new StringBuilder("file://").append(item.path).toString();
        imageLoader.displayImage(path, imageView, displayOptions);

        return convertView;
    }

    @Override
    public int getCount() {
        // The count follows the adapter's list, so changes to that list show after
        // notifyDataSetChanged.
        return items.size();
    }

}
