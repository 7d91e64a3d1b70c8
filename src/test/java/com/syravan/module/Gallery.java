package com.syravan.module;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The phone's gallery, as its media provider (MediaStore, authority "media") lists it: one photo
 * taken with the camera, kept in the phone's storage. Pictures the app saves are written beside it.
 */
public class Gallery extends ContentProvider {
    private File photo;
    private long saved = 1;

    /** Puts the photo in the phone's storage and its media provider in place. */
    static void install() {
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    @Override
    public boolean onCreate() {
        photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_20250601_093000.png");
        photo.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x6a9fd8));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(0xf2e6b3));
        g.fillOval(200, 30, 60, 60);
        g.dispose();
        try {
            ImageIO.write(image, "png", photo);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        return photo(projection, queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return photo(projection, sortOrder);
    }

    /** The photo's row, on the first page only ("limit N offset 0", or no limit). */
    private Cursor photo(String[] projection, String limit) {
        if (projection == null) {
            projection = new String[]{"_id", "_data", "mime_type", "_display_name"};
        }
        String[] columns = new String[projection.length];
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            columns[i] = projection[i].replaceAll("(?i)^.* AS ", "");
            row[i] = value(columns[i]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        if (limit == null || !limit.matches("(?i).*offset 0*[1-9].*")) {
            cursor.addRow(row);
        }
        return cursor;
    }

    private Object value(String column) {
        switch (column) {
            case "_id":
                return 1L;
            case "_data":
                return photo.getPath();
            case "mime_type":
                return "image/png";
            case "width":
                return 320;
            case "height":
                return 240;
            case "_size":
                return photo.length();
            case "bucket_display_name":
                return "Camera";
            case "_display_name":
                return photo.getName();
            case "bucket_id":
                return 7L;
            case "date_added":
            case "date_modified":
                return photo.lastModified() / 1000;
            case "count":
                return 1;
            default:
                return 0;
        }
    }

    /** The photo, or a picture the app saves (insert, then write). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!mode.contains("w")) {
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        File saved = new File(photo.getParentFile().getParentFile(), "Saved/" + uri.getLastPathSegment() + ".jpg");
        saved.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, ++saved);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }
}
