/*
 * Feeds sticker thumbnails to a list or grid from an array of drawable resource ids and loads each
 * one through Universal Image Loader. When a sticker is tapped, its id goes to a StickerListener.
 * Category listeners swap stickerIds and call notifyDataSetChanged to change which set is shown.
 */
package app.text.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.util.CollageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class StickerAdapter extends BaseAdapter {
	public Context context;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;
	public int[] stickerIds;

	public StickerListener listener;

	public StickerAdapter(Context context, int columnIndex, int[] imgIds,
						  StickerListener listener) {
		this.context = context;
		this.listener = listener;
		stickerIds = imgIds;

		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.ic_empty);
		builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
		builder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
		displayOptions = builder.build();
	}

	public int getCount() {
		return stickerIds.length;
	}

	/**
	 * getItem and getItemId carry no data, so callers learn the chosen sticker only through the
	 * listener.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	public View getView(int position, View convertedView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.c9529, parent, false);
		final ImageView imageView = (ImageView) view
				.findViewById(R.id.imgrowsticker);

		// The view id holds the resource id, and the click handler reads it back to report the
		// selection.
		imageView.setId(stickerIds[position]);
		imageLoader.displayImage(CollageUtils.newBuilder(
						"drawable://").append(stickerIds[position])
				.toString(), imageView, displayOptions);
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onStickerSelected(imageView.getId());
			}
		});

		return view;
	}

}
