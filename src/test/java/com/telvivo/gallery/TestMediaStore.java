package com.telvivo.gallery;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The device's image index for tests: an in-memory images table (_id, _data, date_added) served
 * under MediaStore's authority, since the test host has none.
 */
public class TestMediaStore extends ContentProvider {

	private SQLiteDatabase db;

	/** Registers a fresh, empty index for the running test. */
	public static void install() {
		Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
			selection = "_id=?";
			args = new String[] {String.valueOf(ContentUris.parseId(uri))};
		}
		return db.query("images", projection, selection, args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("images", null, values));
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
