package net.veldedor.ipast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UtilsTest extends AppTestBase {

    /** A provider whose only row is content://paths/1. */
    public static class PathProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever projection the caller asked for, so the path sits in the
            // first column requested.
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("1".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[] {"/sdcard/1.png"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void getPathGivesDataColumnOrNullWithoutRowOrProvider() {
        MainActivity main = startMain();
        Robolectric.setupContentProvider(PathProvider.class, "paths");
        // A matching row gives its path, while an empty cursor or an unregistered authority both
        // give null.
        assertEquals("/sdcard/1.png", main._u.getPath(main, Uri.parse("content://paths/1")));
        assertNull(main._u.getPath(main, Uri.parse("content://paths/2")));
        assertNull(main._u.getPath(main, Uri.parse("content://none/1")));
    }
}
