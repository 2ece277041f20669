package photoeditor.goodthoughts.inspirational.beststatus;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The quotes database. It is built once, when its file is missing, from the SQL script in assets;
 * after that the file is kept, with its views and favourites.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "quotes.db";
    private static final String SCRIPT = "quotes.sql";
    private final Context mContext;
    private String script;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    public void createDataBase() throws IOException {
        if (mContext.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = mContext.getAssets().open(SCRIPT)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        script = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // onCreate runs the script.
        getWritableDatabase();
    }

    public void openDataBase() throws SQLException {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The script holds one statement a line, each ending with ";".
        for (String statement : script.split(";\n")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
