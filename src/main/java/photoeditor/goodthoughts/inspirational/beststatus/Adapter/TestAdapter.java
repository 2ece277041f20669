/*
 * Wraps a DbHelper-managed SQLite database behind query and update helpers for quote tables, the
 * msgs table and the savedmsgs favourites table. A caller constructs it, calls createDatabase and
 * then open to set mDb, runs its queries, and calls close when done. Quote table names and sids
 * are concatenated into the SQL, while the favourites methods bind the table name as a parameter.
 * Depending on the method, a failure is logged and rethrown, or logged with a toast and a null or
 * zero result, or ignored.
 */
package photoeditor.goodthoughts.inspirational.beststatus.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import photoeditor.goodthoughts.inspirational.beststatus.DbHelper;

public class TestAdapter
{
    private Context mContext;
    private DbHelper mDbHelper;
    private SQLiteDatabase mDb;
    protected static final String TAG = "DataAdapter";
    /**
     * Holds the last toast from showToast so the next call can cancel it.
     */
    Toast toast;

    public TestAdapter(Context context)
    {
        this.mContext = context;
        // Only builds the helper; no database handle exists until open() runs.
        mDbHelper = new DbHelper(mContext);
    }

    public TestAdapter createDatabase() throws SQLException
    {
        try
        {
            mDbHelper.createDataBase();
        }
        catch (IOException mIOException)
        {
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
            // An IOException becomes an Error. An Error is not an SQLException, so it passes
            // through callers' SQLException handlers.
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    public TestAdapter open() throws SQLException
    {
        try
        {
            mDbHelper.openDataBase();
            mDbHelper.close();
            // mDb is assigned only here, so every query method needs a successful open() first.
            mDb = mDbHelper.getReadableDatabase();
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    public void close()
    {
        mDbHelper.close();
    }

    public Cursor getTestData(String table)
    {
        try
        {
            // Two steps: first find the lowest views value in the table, then select every row
            // with that value, highest sid first. Example: views 3, 0, 5, 0 give a minimum of 0,
            // and the two rows with 0 views are returned.
            String sql ="SELECT MIN(views) FROM " +table;
            Cursor mCur = mDb.rawQuery(sql, null);
            mCur.moveToFirst();
            int minvalue = mCur.getInt(mCur.getColumnIndex("MIN(views)"));

            Log.d(TAG,"Minimum views "+minvalue);
            // The first cursor is closed before mCur is reused for the second query.
            mCur.close();
            mCur = mDb.rawQuery("select * from "+table+ " where views="+minvalue+" Order by sid desc", null);

            if (mCur != null)
            {
                // Leaves the cursor on its first row, so callers read the current row before
                // advancing; the caller owns the cursor and must close it.
                mCur.moveToNext();
                Log.d("TAG", "INSIDE ");
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            Toast.makeText(mContext,"Fatal Error - Please uninstall the app and install it again.", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    public Cursor getSingleData(int sid,String table)
    {
        try
        {
            // Returns a cursor positioned on the row with this sid; if no row matches, it has no
            // current row.
            Cursor mCur = mDb.rawQuery("select * from "+table+ " where sid="+sid+";", null);
            mCur.moveToFirst();
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            showToast("Load Error. Please try again.");
            return null;
        }
    }

    public int getLastId(String table)
    {
        try
        {
            int lsid;
            // Reads the highest sid in the table from a one-row result and closes the cursor
            // before returning it.
            Cursor mCur = mDb.rawQuery("SELECT sid FROM "+table+ " Order by sid desc LIMIT 1;", null);
            mCur.moveToFirst();
            lsid = mCur.getInt(mCur.getColumnIndex("sid"));
            mCur.close();

            return lsid;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            Toast.makeText(mContext,"Fatal Error - Please uninstall the app and install it again.", Toast.LENGTH_LONG).show();
            // On an SQL failure the caller gets 0 after a long toast.
            return 0;
        }
    }

    public boolean msgsaved(int sid,String table)
    {
        boolean issaved = false;
        try
        {
            // The sid is concatenated into the SQL while the table name is bound to the ?
            // placeholder.
            Cursor mCur = mDb.rawQuery("select * from savedmsgs where sid="+sid+ " AND tablename = ?;", new String[] { String.valueOf(table) });

            mCur.moveToFirst();
            int rowCount = mCur.getCount();
            mCur.close();
            // Counts as saved when at least one savedmsgs row matches both the sid and the table.
            if (rowCount > 0) {
                issaved = true;
            } else {
                issaved = false;
            }
            return issaved;
        } catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public Cursor getsavedData()
    {
        try
        {
            String sql ="select * from savedmsgs";
            Cursor mCur = mDb.rawQuery(sql, null);

            if (mCur!=null)
            {
                // The cursor comes back on its first favourite row, and the caller must close it.
                mCur.moveToNext();
                Log.d("TAG", "INSIDE ");
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            Toast.makeText(mContext,"Fatal Error - Please uninstall the app and install it again.", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    public String increaseView(int sid,String table)
    {
        try
        {
            // Adds one to views for that sid, which moves the row out of the minimum group that
            // getTestData selects. A sid with no row changes nothing.
            mDb.execSQL("Update "+table+" set views = views + 1 where sid="+sid+";");
            Log.d(TAG,"Increased view of sid "+sid);

            return "ABC";
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "Increase Views >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void insertsave(int sid ,String table,String msg)
    {
        try
        {
            // The sid is inlined while the table and msg are bound as parameters, so quotes in msg
            // need no escaping here, unlike in insert.
            mDb.execSQL("insert into savedmsgs (sid,tablename,msg) VALUES ("+ sid +", ?, ?);", new Object[] { String.valueOf(table), msg });
            Log.d(TAG,"Saved sid no "+sid+" and table "+table);
            showToast("Message Saved In Favourites");
        }
        catch (SQLiteConstraintException mError)
        {
            // The constraint exception is caught before the broader SQLException, which Java
            // requires because it is a subclass. It is only logged, so no toast appears and the
            // caller sees no error.
            Log.e(TAG, "Unique Excpetion Save >>" + mError.toString());
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "Set Save >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void updatesave(int sid)
    {
        try
        {
            // Always updates the msgs table, whatever table the sid came from.
            mDb.execSQL("update msgs set saved='Y' where sid="+sid+";");
            Log.d(TAG,"Saved sid no "+sid);
            showToast("Message Saved In Favourites");
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "Set Save >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void insert(int sid, String msg,String table)
    {
        try
        {
            // Doubles each single quote so the text stays inside the SQL string literal; for
            // example, it's becomes it''s.
            msg = msg.replaceAll("'", "''");
            mDb.execSQL("INSERT INTO "+table+" (sid,msg) VALUES ("+sid +", '" + msg + "');");
            Log.d(TAG,"Inserted sid no "+sid);
        }
        catch (SQLException mSQLException)
        {
            // a failed insert is ignored
        }
    }

    public Cursor getRandomData(String table)
    {
        try
        {
            // Returns one random row per call, so repeated calls can return the same row.
            Cursor mCur = mDb.rawQuery("select * from "+table+ " Order by RANDOM() LIMIT 1;", null);

            mCur.moveToFirst();
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            Log.d(TAG, "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void removesave(int sid,String table)
    {
        try
        {
            // Deletes the favourite that matches both sid and table. If nothing matches, nothing
            // is removed, but the toast below still shows.
            mDb.execSQL("delete from savedmsgs where sid = "+sid+" AND tablename = ?", new Object[] { String.valueOf(table) });
            Log.d(TAG,"Removed sid no "+sid+" And table "+table);
            showToast("Message Discarded From Favourites");
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "Remove Save >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void showToast(String msg)
    {
        // Cancelling the previous toast makes quick successive messages replace each other instead
        // of queueing.
        if(toast!=null)
        {
            toast.cancel();
        }
        toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
