/*
 * Serves a media provider under the "media" authority, backed by real files in external storage.
 * onCreate draws a 320x240 PNG photo and writes a minimal MP4 video into DCIM/Camera, then gives
 * the video an 8-second length. Every entry point resolves a uri, or a query's path argument,
 * through file(): id 1 is the photo, id 2 the video, and any larger id a JPEG under DCIM/Saved.
 * insert only hands out the next id, and the caller then writes the bytes through openFile in a
 * write mode. After that, queries can find the file by its path.
 */
package com.syravan.module;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The phone's gallery, as its media provider (MediaStore, authority "media") lists it: one photo
 * taken with the camera, kept in the phone's storage, and a short video of 8 seconds beside it.
 * Pictures the app saves, and the camera app's shots for it, are written beside them and read back.
 */
public class Gallery extends ContentProvider {
    static final Uri PHOTO = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
    static final Uri VIDEO = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
    private File photo;
    private File video;
    private File saves;
    /**
     * Last id handed out; starting at 2 makes the first insert return id 3, the first id that
     * file(Uri) maps into the saves folder.
     */
    private long saved = 2;

    /** Puts the photo and video in the phone's storage and its media provider in place. */
    static void install() {
        // Registering under "media" routes ContentResolver calls for MediaStore uris to this class
        // and runs onCreate, so the files exist before any test reads them.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    @Override
    public boolean onCreate() {
        photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_20250601_093000.png");
        // ImageIO.write fails if DCIM/Camera does not exist yet.
        photo.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x6a9fd8));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(0xf2e6b3));
        g.fillOval(200, 30, 60, 60);
        g.dispose();
        video = new File(photo.getParentFile(), "VID_20250601_093500.mp4");
        // DCIM/Saved, a sibling of the Camera folder; it is only created when a picture is first
        // opened for writing.
        saves = new File(photo.getParentFile().getParentFile(), "Saved");
        try {
            ImageIO.write(image, "png", photo);
            // An MP4's first box (ftyp: isom).
            Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so a failed write aborts provider setup
            // instead.
            throw new IllegalStateException(e);
        }
        // Called after the video is written so the shadow retriever reports 8000 ms for this path.
        lasts(video);
        return true;
    }

    /** The phone's media framework reads a video file's length: 8 seconds for the gallery's video and its copies. */
    static void lasts(File video) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
    }

    /** The file of a picture saved (an id after the photo's and the video's), of the video for a video's uri, or of the photo. */
    private File file(Uri uri) {
        String id = uri.getLastPathSegment();
        // Ids 1 and 2 and non-numeric segments fall through; for example, ".../images/media/5"
        // gives Saved/5.jpg, while ".../video/media/2" gives the video.
        if (id != null && id.matches("\\d+") && Long.parseLong(id) > 2) {
            return new File(saves, id + ".jpg");
        }
        return uri.getPath().contains("/video/") ? video : photo;
    }

    /** The file a query names: a picture saved, by its path ("_data like ?" with "%PATH%"), or else by the uri. */
    private File file(Uri uri, String[] selectionArgs) {
        for (String arg : selectionArgs == null ? new String[0] : selectionArgs) {
            // Strips the LIKE wildcards, so "%/path/Saved/3.jpg%" becomes the plain path. An
            // argument only counts if it sits in the saves folder and the file already exists;
            // otherwise the uri decides.
            File named = new File(arg.replace("%", ""));
            if (saves.equals(named.getParentFile()) && named.isFile()) {
                return named;
            }
        }
        return file(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        // Bundle form of query: selection args and limit are read from the standard
        // ContentResolver keys, and a null bundle means neither.
        return photo(file(uri, queryArgs == null ? null : queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)), projection,
                queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // sortOrder is where callers append "LIMIT n OFFSET m", so it is checked as the limit
        // text.
        return photo(file(uri, selectionArgs), projection, sortOrder);
    }

    /** The row of the photo (or video, or a picture saved), on the first page only ("limit N offset 0", or no limit). */
    private Cursor photo(File file, String[] projection, String limit) {
        if (projection == null) {
            projection = new String[]{"_id", "_data", "mime_type", "_display_name", "bucket_id"};
        }
        String[] columns = new String[projection.length];
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // Keeps only the alias of an expression column, e.g. "COUNT(_id) AS count" becomes
            // "count", which value() then answers.
            columns[i] = projection[i].replaceAll("(?i)^.* AS ", "");
            row[i] = value(file, columns[i]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        // A nonzero offset means a later page, so the cursor is left empty: "limit 20 offset 0"
        // keeps the row, while "limit 20 offset 20" drops it. This lets a caller that pages stop
        // after one row.
        if (limit == null || !limit.matches("(?i).*offset 0*[1-9].*")) {
            cursor.addRow(row);
        }
        return cursor;
    }

    private Object value(File file, String column) {
        switch (column) {
            case "_id":
                // A saved picture's id comes from its name, so "3.jpg" gives 3L.
                return file == video ? 2L : file == photo ? 1L : Long.parseLong(file.getName().replace(".jpg", ""));
            case "_data":
                return file.getPath();
            case "mime_type":
                return type(file);
            case "duration":
                return file == video ? 8000L : 0L;
            case "width":
                return 320;
            case "height":
                return 240;
            case "_size":
                return file.length();
            case "bucket_display_name":
                return "Camera";
            case "_display_name":
                return file.getName();
            case "bucket_id":
                return 7L;
            case "date_added":
            case "date_modified":
                // lastModified is in milliseconds and the columns hold seconds; a missing file
                // gives 0.
                return file.lastModified() / 1000;
            case "count":
                return 1;
            default:
                // Any column not listed reads as 0.
                return 0;
        }
    }

    /** The photo or video, or a picture the app saves (insert, then write). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!mode.contains("w")) {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        // In write mode the uri from insert names Saved/<id>.jpg, and its folder is created first.
        File saved = file(uri);
        saved.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return type(file(uri));
    }

    private String type(File file) {
        return file == video ? "video/mp4" : file == photo ? "image/png" : "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Each call increments saved and appends it to the given uri, regardless of the values.
        return ContentUris.withAppendedId(uri, ++saved);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed; no rows are reported deleted.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row changed, though no file or value changes.
        return 1;
    }
}
