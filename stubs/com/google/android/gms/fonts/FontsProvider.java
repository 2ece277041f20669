// Stand-in for the Google Play services font provider (another program on a phone, not on this
// machine). It answers the font contract's query for "name=<family>&weight=<n>" from the fonts of
// Debian's fonts-noto-core, and reports "not found" for a family it does not have. The host (the
// start and the tests here) installs it as package com.google.android.gms under the authority
// com.google.android.gms.fonts.
package com.google.android.gms.fonts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class FontsProvider extends ContentProvider {
    private static final File FONTS = new File("/usr/share/fonts/truetype/noto");
    private static final String[] COLUMNS = {"_id", "file_id", "font_ttc_index", "font_variation_settings",
            "font_weight", "font_italic", "result_code"};
    private static final int RESULT_CODE_OK = 0;
    private static final int RESULT_CODE_FONT_NOT_FOUND = 1;

    private String[] files;

    @Override
    public boolean onCreate() {
        files = FONTS.list();
        if (files == null) files = new String[0];
        Arrays.sort(files);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String name = selectionArgs[0];
        int weight = 400;
        for (String part : selectionArgs[0].split("&")) {
            if (part.startsWith("name=")) name = part.substring(5);
            if (part.startsWith("weight=")) weight = Integer.parseInt(part.substring(7));
        }
        String file = name.replace(" ", "") + (weight >= 700 ? "-Bold.ttf" : "-Regular.ttf");
        int fileId = Arrays.binarySearch(files, file);
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        cursor.addRow(new Object[]{1, Math.max(fileId, 0), 0, null, weight, 0,
                fileId >= 0 ? RESULT_CODE_OK : RESULT_CODE_FONT_NOT_FOUND});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(FONTS, files[Integer.parseInt(uri.getLastPathSegment())]);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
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
