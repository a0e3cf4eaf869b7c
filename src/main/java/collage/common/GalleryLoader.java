/*
 * Builds the photo picker's grid. The constructor loads the image paths once through
 * GlobalAppData, adds a GridView of square thumbnails to the given container, and registers itself
 * as the grid's click listener. One paths list backs both the adapter and onItemClick, so a tapped
 * position maps straight to its file path.
 */
package collage.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvivo.gallery.GlobalAppData;

import java.util.List;

/**
 * Fills the picker's LinearLayout with a grid of the device's images, newest first. A tap hands the
 * image's absolute file path back to the host as the String extra "path" with RESULT_OK.
 */
public class GalleryLoader implements AdapterView.OnItemClickListener {

    /** The picker screen (an Activity already has both methods). */
    public interface Host {
        void setResult(int resultCode, Intent data);

        void finish();
    }

    public static final int COLUMNS = 3;
    public final Host host;
    public final List<String> paths;

    public GalleryLoader(LinearLayout container, Host host) {
        this.host = host;
        Context context = container.getContext();
        paths = GlobalAppData.instance.loadImagePaths(context);
        // Each cell is a third of the screen width in pixels. For example, 1080 / 3 gives 360, and
        // integer division drops any remainder.
        final int size = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        // The resource id 0 is never inflated, because getView builds every cell itself.
        grid.setAdapter(new ArrayAdapter<String>(context, 0, paths) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView thumbnail = (ImageView) view;
                // A recycled cell is reused as it is. Only a newly created cell gets the square
                // size and centre crop.
                if (thumbnail == null) {
                    thumbnail = new ImageView(getContext());
                    thumbnail.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // The image loader takes a URI, so the plain path gets the file scheme prefix.
                // cacheInMemory keeps decoded thumbnails around for scrolling back.
                ImageLoader.getInstance().displayImage("file://" + getItem(position), thumbnail, options);
                return thumbnail;
            }
        });
        grid.setOnItemClickListener(this);
        container.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The result must be set before finish so the host passes it to its caller.
        host.setResult(Activity.RESULT_OK, new Intent().putExtra("path", paths.get(position)));
        host.finish();
    }
}
