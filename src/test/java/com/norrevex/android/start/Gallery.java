/*
 * Lists the image files in the public Pictures directory as a read-only content listing: query
 * gives one row per file, with columns in the requested projection's order. Insert, delete and
 * update change nothing.
 */
package com.norrevex.android.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

/** The phone's photo gallery (MediaStore's images): the photos in its Pictures folder, for the album pickers. */
public class Gallery extends ContentProvider {
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(projection);
		File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		// Sorting by path gives each file the same position, and so the same _id, in every query
		// made while the folder is unchanged.
		Arrays.sort(photos);
		// Rows are added only when the URI path contains "images"; any other URI gets an empty
		// cursor that still has the requested columns.
		for (int n = 0; uri.getPath().contains("images") && n < photos.length; n++) {
			Object[] row = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				String column = projection[i];
				// A column not matched here gets 0. The _id is the file's 1-based position after
				// sorting, so the third file has id 3.
				row[i] = column.equals("_data") ? photos[n].getPath() : column.equals("bucket_display_name") ? "Camera"
						: column.equals("mime_type") ? "image/jpeg" : column.equals("_size") ? photos[n].length() : column.equals("_id") ? n + 1 : 0;
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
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
