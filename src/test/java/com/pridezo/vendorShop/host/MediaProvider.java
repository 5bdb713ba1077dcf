/*
 * Keeps a list of files handed in through call("scan_file", path) and answers each with a content
 * URI whose last segment is the file's 1-based position in that list. openFile turns that id back
 * into the file and opens it in the requested mode, so a writer given the URI writes the file.
 * Other provider operations do nothing and return null or zero.
 */
package com.pridezo.vendorShop.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store as far as apps reach it here: Android hands it a camera's file://
 * output as the request leaves (MediaStore.scanFile), and the camera writes the photo through
 * the content address it answers. */
public final class MediaProvider extends ContentProvider {
    /**
     * Index i holds the file behind id i+1; entries are only appended, so a path scanned twice
     * gets two ids.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // Any other method gets back an empty Bundle.
        if ("scan_file".equals(method)) {
            files.add(new File(arg));
            // Size is read after the add, so the first scan answers with id 1.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/" + files.size()));
        }
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // For an id of 1, parseId gives 1 and the index is 0; parseMode turns a mode string such
        // as "w" or "rw" into open flags.
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
