package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.text.editor.ImageEntry;
import app.text.editor.ItemListAdapter;
import app.text.editor.StickerConfig;
import app.util.CollageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * My creations: the saved pictures of <external storage>/dcim/<collageTag>/, by name, last first. A tap
 * opens one in PhotoShareActivity (share or delete); the list is read again on each resume.
 */
public class SavedCreationsScreen extends Activity
{
	public final ArrayList<ImageEntry> creations = new ArrayList<ImageEntry>();
	public ItemListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c956);
		GridView grid = (GridView) findViewById(R.id.creationsGrid);
		adapter = new ItemListAdapter(this, R.layout.c9527, creations);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				startActivity(new Intent(SavedCreationsScreen.this, PhotoShareActivity.class).putExtra("imgPath", creations.get(position).path));
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
		creations.clear();
		StringBuilder pathBuilder = new StringBuilder();
		CollageUtils.appendPath(pathBuilder, "/dcim/");
		File[] files = new File(pathBuilder.append(StickerConfig.collageTag).toString()).listFiles();
		if (files != null)
		{
			Arrays.sort(files, Collections.reverseOrder());
			for (File file : files)
			{
				// Only pictures: the editors' temp/ folder is skipped.
				if (file.isFile())
				{
					ImageEntry item = new ImageEntry();
					item.path = file.getAbsolutePath();
					item.label = file.getName();
					creations.add(item);
				}
			}
		}
		// The last one was deleted (or only temp/ is left): the empty state replaces this screen.
		if (creations.isEmpty())
		{
			startActivity(new Intent(this, EmptyCreationsScreen.class));
			finish();
			return;
		}
		adapter.notifyDataSetChanged();
	}
}
