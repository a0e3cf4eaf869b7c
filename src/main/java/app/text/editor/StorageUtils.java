/*
 * Storage locations on external storage plus a network check: an Effects folder under the public
 * DCIM directory and a cache directory.
 */
package app.text.editor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

import app.util.CollageUtils;

public class StorageUtils {

public static final String effectsDirectory = CollageUtils.buildPath(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)), File.separator, "Effects");
	public static boolean useCache=true;
	
	/**
	 * Ends in a separator, so a file name can be appended directly.
	 */
	public static final String cacheDirectory = Environment.getExternalStorageDirectory()+File.separator+"birthday"+File.separator+"photoshapecollages"+File.separator+"cache"+File.separator;

	public static boolean isNetworkAvailable(Context context)
	{
		
		ConnectivityManager mgr=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo=mgr.getActiveNetworkInfo();
		// No active network yields null, so this reports false then; otherwise connecting counts
		// as available.
		if(nwInfo!=null && nwInfo.isConnectedOrConnecting())
			return true;
		else
			return false;
		
	}
}
