package photoeditor.goodthoughts.inspirational.beststatus.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a bitmap as a JPEG in the "Good Thoughts" folder on external storage, then registers it
 * with the media store.
 */
public class CapturePhotoUtils {

    public static String folderName = "Good Thoughts";
    /**
     * Returns the new content URI as a string, or null when the file was not written or the media
     * store refused the entry. DATA carries the file's absolute path, so the media entry points at
     * the saved file.
     */
    public static final String insertImage(ContentResolver cr,
                                           Bitmap source,
                                           String title,
                                           String description) {

        String path = createDirectoryAndSaveFile(source, title);

        if (path == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATA, path);

        Uri url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return url != null ? url.toString() : null;

    }


    /**
     * The file is named after the title. For example, title "x" gives Good Thoughts/x.jpg at the
     * external storage root. An existing file of that name is deleted first, so saving the same
     * title twice keeps only the latest image. A write error is logged and gives null.
     */
    private static String createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {

        File direct = new File(Environment.getExternalStorageDirectory() + File.separator + folderName + File.separator);

        if (!direct.exists()) {
            direct.mkdirs();
        }

        File file = new File(direct, fileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return file.getAbsolutePath();
    }


}
