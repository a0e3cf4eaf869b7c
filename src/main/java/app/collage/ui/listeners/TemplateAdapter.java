/*
 * Shows each Integer in the list as a drawable resource in the ImageView of an item_template row,
 * with one inflated row per position.
 */
package app.collage.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TemplateAdapter extends ArrayAdapter<Integer> {
    /**
     * i is the layout id handed to ArrayAdapter; getView ignores it and inflates item_template
     * itself.
     */
    public TemplateAdapter(Context context, int i, ArrayList<Integer> arrayList) {
        super(context, i, arrayList);
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The Integer is unboxed by setImageResource, so a null entry throws.
        Integer num = getItem(i);
        // A fresh row is inflated on every call and the recycled view is never reused, which is
        // why the ViewHolder lint check is suppressed.
        View itemView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.item_template, viewGroup, false);
        ((ImageView) itemView.findViewById(R.id.imageViewItem)).setImageResource(num);
        return itemView;
    }
}
