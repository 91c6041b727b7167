package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * The device's media store for tests: MediaStore's authority served from a table of audio files
 * that the test itself writes, with the columns the app reads.
 */
public final class DeviceMedia extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers an empty media store for the running test. */
    public static DeviceMedia register() {
        return Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** Writes a small audio file and lists it as a music row; returns its _id. */
    public long add(String title, String artist, long albumId, String album) throws IOException {
        File file = new File(getContext().getFilesDir(), title + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", artist);
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("duration", 1000L);
        row.put("album_id", albumId);
        row.put("album", album);
        row.put("is_music", 1);
        row.put("date_modified", System.currentTimeMillis() / 1000);
        return db.insert("audio", null, row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, _data TEXT,"
                + " _display_name TEXT, duration INTEGER, album_id INTEGER, album TEXT, is_music INTEGER,"
                + " date_modified INTEGER)");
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
        return db.delete("audio", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
