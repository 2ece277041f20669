package photoeditor.goodthoughts.inspirational.beststatus;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.TestAdapter;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private static TestAdapter open() {
        return new TestAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
    }

    private static List<Integer> column(Cursor rows, String name) {
        List<Integer> values = new ArrayList<>();
        for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) values.add(rows.getInt(rows.getColumnIndex(name)));
        return values;
    }

    @Test
    public void everyCategoryTableHasQuotesAndTheDeckTakesTheLeastViewedNewestFirst() {
        TestAdapter db = open();
        for (String[] tables : new String[][]{CategoryActivity.engtable, CategoryActivity.hinditable})
            for (String table : tables) assertEquals(table, 3, db.getLastId(table));
        db.increaseView(3, "zsadstatus");
        db.increaseView(1, "zsadstatus");
        assertEquals(List.of(2), column(db.getTestData("zsadstatus"), "sid"));
        db.increaseView(2, "zsadstatus");
        assertEquals(List.of(3, 2, 1), column(db.getTestData("zsadstatus"), "sid"));
        assertEquals(List.of(1), column(db.getSingleData(2, "zsadstatus"), "views"));
    }

    @Test
    public void favouritesKeepOneRowAQuoteAndRemoveDropsIt() {
        TestAdapter db = open();
        db.insertsave(2, "ycoolstatus", "cool");
        db.insertsave(2, "ycoolstatus", "cool");
        db.insertsave(2, "zcoolstatus", "cool");
        assertEquals(List.of(2, 2), column(db.getsavedData(), "sid"));
        db.removesave(2, "ycoolstatus");
        Cursor left = db.getsavedData();
        assertEquals(1, left.getCount());
        assertEquals("zcoolstatus", left.getString(left.getColumnIndex("tablename")));
    }

    @Test
    public void aRestartKeepsViewsAndFavourites() {
        TestAdapter db = open();
        db.increaseView(1, "ylifestatus");
        db.insertsave(1, "ylifestatus", "life");
        db.close();
        TestAdapter again = open();
        assertEquals(List.of(1), column(again.getSingleData(1, "ylifestatus"), "views"));
        assertEquals(1, again.getsavedData().getCount());
    }
}
