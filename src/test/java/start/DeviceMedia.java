package start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media store for tests: MediaStore's authority served from a table of audio files
 * that the test itself writes, with the columns the app reads.
 */
public final class DeviceMedia extends ContentProvider {
    private static DeviceMedia current;
    private SQLiteDatabase db;

    /** Registers an empty media store for the running test. */
    public static DeviceMedia register() {
        current = Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        return current;
    }

    /** Writes a small audio file and lists it as a music row; returns its _id. */
    public long add(String title, String artist, long albumId, String album) throws IOException {
        File file = new File(getContext().getFilesDir(), title + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
        return list(file, title, artist, albumId, album);
    }

    /** Lists each audio file of the folder as a music row, "Artist - Title.ext" (or "Title.ext"), the folder as album 1. */
    public void listFolder(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.matches("(?i).+\\.(mp3|m4a|aac|ogg|opus|wav|flac)"));
        if (files == null) return;
        java.util.Arrays.sort(files);
        for (File file : files) {
            String[] name = file.getName().replaceFirst("\\.[^.]*$", "").split(" - ", 2);
            list(file, name[name.length - 1].trim(), name.length > 1 ? name[0].trim() : "<unknown>", 1, folder.getName());
        }
    }

    private long list(File file, String title, String artist, long albumId, String album) {
        ContentValues row = row(file, title, artist);
        row.put("album_id", albumId);
        row.put("album", album);
        return db.insert("audio", null, row);
    }

    /** The music row of an audio file, with the columns the app reads but the album's. */
    private static ContentValues row(File file, String title, String artist) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", artist);
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("duration", 1000L);
        row.put("is_music", 1);
        row.put("date_added", file.lastModified() / 1000);
        return row;
    }

    /**
     * The system's media scanner over this store: a scanned file that exists is listed (title from its name, as for
     * a file without tags) and the callback gets its uri; a missing file is unlisted and the callback gets null.
     */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, OnScanCompletedListener callback) {
            for (String path : paths) {
                File file = new File(path);
                Uri uri = null;
                if (file.exists()) {
                    ContentValues row = row(file, file.getName().replaceFirst("\\.[^.]*$", ""), "<unknown>");
                    if (current.db.update("audio", row, "_data = ?", new String[]{path}) == 0) current.db.insert("audio", null, row);
                    try (Cursor listed = current.db.query("audio", new String[]{"_id"}, "_data = ?", new String[]{path}, null, null, null)) {
                        listed.moveToFirst();
                        uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, listed.getLong(0));
                    }
                } else {
                    current.db.delete("audio", "_data = ?", new String[]{path});
                }
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, _data TEXT,"
                + " _display_name TEXT, duration INTEGER, album_id INTEGER, album TEXT, is_music INTEGER,"
                + " date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (!uri.getPath().contains("/audio/media")) return null;
        return db.query("audio", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "audio/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (!uri.getLastPathSegment().matches("\\d+")) return db.delete("audio", selection, args);
        return db.delete("audio", "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
