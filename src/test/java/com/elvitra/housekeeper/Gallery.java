/*
 * A content provider registered under the MediaStore authority that answers every query from a
 * static list filled by show. Each row carries a path and a MIME type. Video URIs list only video
 * types, every other URI lists the rest, and writes are ignored.
 */
package com.elvitra.housekeeper;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the device's MediaStore, listing the files a test puts on the device; the picker
 * stand-in (stubs/pictureselector) reads its images or videos from it.
 */
public class Gallery extends ContentProvider {
    /**
     * Alternating entries: a path at each even index and its MIME type right after it. show must
     * get pairs, because query reads i + 1.
     */
    private static final List<String> MEDIA = new ArrayList<>();

    /** Lists the files, given as a path and a MIME type each, and lets the app read them. */
    public static void show(String... pathsAndTypes) {
        MEDIA.clear();
        MEDIA.addAll(Arrays.asList(pathsAndTypes));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registered on every call under the real MediaStore authority, so the app's MediaStore
        // queries reach this class.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection, selection and order are ignored. Example: show("a.jpg", "image/jpeg",
        // "b.mp4", "video/mp4") lists b.mp4 for a video URI and a.jpg for any other URI.
        boolean videos = uri.getPath().contains("video");
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE});
        for (int i = 0; i < MEDIA.size(); i += 2) {
            if (MEDIA.get(i + 1).startsWith("video") == videos) {
                cursor.addRow(new Object[]{MEDIA.get(i), MEDIA.get(i + 1)});
            }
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
