package photoeditor.goodthoughts.inspirational.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.byText;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.next;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.quoteOn;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.started;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.swipe;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.topCard;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daprlabs.cardstack.SwipeDeck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.TestAdapter;

@RunWith(RobolectricTestRunner.class)
public class DeckTest {
    final TestAdapter db = new TestAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();

    private String msg(String table, int sid) {
        Cursor row = db.getSingleData(sid, table);
        return row.getString(row.getColumnIndex("msg"));
    }

    private int views(String table, int sid) {
        Cursor row = db.getSingleData(sid, table);
        return row.getInt(row.getColumnIndex("views"));
    }

    private int saved(String table, int sid) {
        Cursor rows = db.getsavedData();
        int n = 0;
        for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext())
            if (rows.getInt(0) == sid && table.equals(rows.getString(1))) n++;
        return n;
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void categoryRowOpensItsQuotesOrToastsOffline() {
        RecyclerView list = Host.categories("English Status").findViewById(R.id.recyclerView_facebook);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = started();
        assertEquals("Motivational Status", intent.getStringExtra("title"));
        assertEquals("ymsgmotivational", intent.getStringExtra("table"));
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        assertEquals("Motivational Status", quotes.getSupportActionBar().getTitle());
        Host.offline();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(started());
        assertEquals("Please Turn On Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deckShowsLeastViewedNewestFirstAndCutsLongQuotes() {
        db.increaseView(3, "ymsglove");
        db.insert(4, "x".repeat(250), "ymsglove");
        db.insert(5, "1\n2\n3\n4\n5\n6\n7\n8\n9\n10", "ymsglove");
        SwipeDeck deck = Host.deck("English Status", 0).findViewById(R.id.swipe_deck);
        assertEquals("1\n2\n3\n4\n5\n6\n7\n ....", quoteOn(topCard(deck)));
        assertEquals("x".repeat(200) + " ....", quoteOn(deck.getChildAt(1)));
        assertEquals(msg("ymsglove", 2), quoteOn(deck.getChildAt(0)));
        TextView text = topCard(deck).findViewById(R.id.txtquote);
        assertEquals("fonts/blenda.otf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        for (int i = 0; i < 3; i++) swipe(deck, -1);
        assertEquals(msg("ymsglove", 1), quoteOn(topCard(deck)));
        swipe(deck, -1);
        assertEquals(0, deck.getChildCount());
    }

    @Test
    public void swipeLeftCountsAViewAndRightSavesOnce() {
        SwipeDeck deck = Host.deck("English Status", 2).findViewById(R.id.swipe_deck);
        swipe(deck, -1);
        assertEquals(1, views("ymsgsarcasm", 3));
        assertEquals(msg("ymsgsarcasm", 2), quoteOn(topCard(deck)));
        swipe(deck, 1);
        assertEquals("Message Saved In Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved("ymsgsarcasm", 2));
        assertEquals(0, views("ymsgsarcasm", 2));
        deck = Host.deck("English Status", 2).findViewById(R.id.swipe_deck);
        assertEquals(msg("ymsgsarcasm", 2), quoteOn(topCard(deck)));
        swipe(deck, 1);
        assertEquals(1, saved("ymsgsarcasm", 2));
    }

    @Test
    public void copyPutsTheFullQuoteOnTheClipboard() {
        db.insert(9, "y".repeat(300), "ygymquotes");
        SwipeDeck deck = Host.deck("English Status", 3).findViewById(R.id.swipe_deck);
        topCard(deck).findViewById(R.id.llcopy).performClick();
        assertEquals("y".repeat(300), clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showListMergesNewMessagesAndReloads() {
        QuotesActivity quotes = Host.deck("Hindi Status", 4);
        TextView card = topCard((SwipeDeck) quotes.findViewById(R.id.swipe_deck)).findViewById(R.id.txtquote);
        assertNotEquals("fonts/blenda.otf", shadowOf(card.getTypeface()).getFontDescription().getFamilyName());
        quotes.jsonString = "[{\"sid\":\"10\",\"msg\":\"it's new\"}]";
        quotes.showList();
        assertEquals("it's new", msg("zlovestatus", 10));
        assertEquals("New Messages Loaded.", ShadowToast.getTextOfLatestToast());
        quotes.reloadMode = 1;
        quotes.jsonString = "[{\"sid\":\"11\",\"msg\":\"newer\"}]";
        quotes.showList();
        assertEquals("newer", msg("zlovestatus", 11));
        assertEquals("Messages Updated", ShadowToast.getTextOfLatestToast());
        Intent again = started();
        assertEquals("Love Status", again.getStringExtra("title"));
        assertEquals("zlovestatus", again.getStringExtra("table"));
        assertTrue(quotes.isFinishing());
    }

    @Test
    public void favouritesDeckShowsEverySavedQuoteAndLeftSwipeDiscards() {
        db.insertsave(1, "ymsglove", msg("ymsglove", 1));
        db.insertsave(2, "zgodstatus", msg("zgodstatus", 2));
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        byText(home.getWindow().getDecorView(), "Favourites").performClick();
        SwipeDeck deck = next(FavortieActivity.class).findViewById(R.id.swipe_deck);
        assertEquals(2, deck.getChildCount());
        assertEquals(msg("ymsglove", 1), quoteOn(topCard(deck)));
        swipe(deck, -1);
        assertEquals("Message Discarded From Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved("ymsglove", 1));
        topCard(deck).findViewById(R.id.llcopy).performClick();
        assertEquals(msg("zgodstatus", 2), clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        topCard(deck).findViewById(R.id.lldw).performClick();
        Intent editor = started();
        assertEquals(DashboardActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getIntExtra("sid", 0));
        assertEquals("zgodstatus", editor.getStringExtra("tablename"));
        swipe(deck, 1);
        assertEquals(1, saved("zgodstatus", 2));
    }
}
