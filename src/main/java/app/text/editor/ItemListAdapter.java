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

public class ItemListAdapter extends ArrayAdapter<b.c.b.a_2> {

    public Context context;
    public ArrayList<b.c.b.a_2> items = new ArrayList<b.c.b.a_2>();
    public b.f.a.b.d_2 imageLoader;
    public b.f.a.b.c_2 displayOptions;

    /**
     * items is the same list passed to the adapter, so changes to it show after a refresh.
     */
    public ItemListAdapter(Context context, int resource, ArrayList<b.c.b.a_2> objects) {
        super(context, resource, objects);
        this.context = context;
        items = objects;

        imageLoader = b.f.a.b.d_2.e();
        b.f.a.b.c_2.b_2 builder = new b.f.a.b.c_2.b_2();
        builder.a = R.drawable.ic_empty;
        builder.c = android.R.drawable.ic_menu_gallery;
        builder.b_4 = android.R.drawable.ic_menu_gallery;
        displayOptions = builder.a();

    }

    /**
     * convertView is ignored; each call inflates a new row.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.c9527, parent, false);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageViewItem9);
        TextView textView = (TextView) convertView.findViewById(R.id.textViewItem9);

        // A square thumbnail 1/2.5 of the screen width, e.g. 1080 px gives 432 px.
        imageView.getLayoutParams().width = (int) (CollageMakerActivity.screenWidth / 2.5);
        imageView.getLayoutParams().height = (int) (CollageMakerActivity.screenWidth / 2.5);
        b.c.b.a_2 item = items.get(position);
        textView.setText(item.b);
        String path = b.a.a.a.a_2.s("file://").append(item.a).toString();
        imageLoader.c(path, imageView, displayOptions);

        return convertView;
    }

    @Override
    public int getCount() {
        // Counts the same list getView reads, so positions stay in range.
        return items.size();
    }

}
