/*
 * Robolectric tests that drive MainActivity by tapping its views and then read the intents it
 * starts, instead of launching the screens those intents name. launch() builds a fresh activity
 * before each test. Host.started() takes the next recorded intent off the application's queue, so
 * each call consumes one intent and returns null when none is left. Host.next() checks that the
 * intent names the expected class and builds that screen. MainActivity.drawer and
 * DashboardActivity.lang are static, so the tests read and set them on the classes rather than on
 * the instance.
 */
package photoeditor.goodthoughts.inspirational.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.byText;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.next;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.started;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The controller is kept so the offline test can check whether get() returns a different
     * instance after the activity is recreated.
     */
    ActivityController<MainActivity> controller;
    MainActivity home;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before any test runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
    }

    private void tapDrawerItem(String name) {
        // The drawer's list has no rows until the drawer is open and pending main-thread work has
        // run, which is why the looper is idled before searching.
        MainActivity.drawer.openDrawer();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = MainActivity.drawer.getRecyclerView();
        // If no view shows the name, byText returns null and the loop below throws a
        // NullPointerException. The loop climbs from the matching text view to the row that is a
        // direct child of the RecyclerView, and the click is sent to that row.
        View row = byText(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
    }

    private void tapButton(String text) {
        // This searches the whole window and clicks the first view whose text matches exactly.
        byText(home.getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void homeScreenShowsToolbarAdSlotAndDrawer() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(home.getString(R.string.app_name), toolbar.getTitle());
        TextView title = (TextView) byText(toolbar, home.getString(R.string.app_name));
        // 0xFFFFFFFF is opaque white in ARGB. The title's text view is found by the app name it
        // shows.
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
        assertTrue(home.findViewById(R.id.startAppMrec) instanceof Mrec);
        assertNotNull(MainActivity.drawer.getHeader());
        List<String> names = new ArrayList<>();
        // Each drawer item is cast to Nameable, so an item of any other type fails with a
        // ClassCastException. The list comparison below also checks the order of the items.
        for (Object item : MainActivity.drawer.getDrawerItems()) names.add(((Nameable<?>) item).getName().getText().toString());
        assertEquals(List.of("Home", "Favourites", "Rate this app", "More Apps"), names);
    }

    @Test
    public void drawerHomeRestartsHomeOnTopAndClosesDrawer() {
        tapDrawerItem("Home");
        Intent intent = started();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // assertEquals on the whole flags value passes only when CLEAR_TOP is the single flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        // Idling runs the queued main-thread work, so the drawer has finished closing before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.drawer.isDrawerOpen());
    }

    @Test
    public void drawerFavouritesOpensFavourites() {
        tapDrawerItem("Favourites");
        assertNotNull(next(FavortieActivity.class));
    }

    @Test
    public void drawerRateAndMoreAppsOpenTheStore() {
        tapDrawerItem("Rate this app");
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The first intent uses the market: scheme. The second, below, is the developer's web page
        // built from R.string.developer.
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
        tapDrawerItem("More Apps");
        Intent more = started();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=" + home.getString(R.string.developer), more.getDataString());

        // A phone with a browser and no store gets the store's web page.
        String page = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        // browserOnly resolves only this page and turns on activity checks, so an intent that no
        // app handles is not recorded. The assertion below passes only if the next recorded intent
        // carries the web page.
        Host.browserOnly(page);
        tapDrawerItem("Rate this app");
        assertEquals(page, started().getDataString());
    }

    @Test
    public void englishAndHindiButtonsListTheirCategories() {
        // Each case lists the button text, the title expected in the first category row and the
        // table name shown in that row.
        String[][] cases = {{"English Status", "Love Status", "ymsglove"}, {"Hindi Status", "Attitude Status", "zattitudestatus"}};
        for (String[] c : cases) {
            tapButton(c[0]);
            CategoryActivity categories = next(CategoryActivity.class);
            assertEquals(c[0], categories.getSupportActionBar().getTitle());
            RecyclerView list = categories.findViewById(R.id.recyclerView_facebook);
            // Both languages are expected to list 18 categories.
            assertEquals(18, list.getAdapter().getItemCount());
            // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
            // Position 0 is on screen after setup.
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(c[1], ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
            assertEquals(c[2], ((TextView) row.findViewById(R.id.txttable)).getText().toString());
        }
    }

    @Test
    public void offlineCategoryButtonAsksToTurnOnInternetAndRetryRecreates() {
        // With no active network info, the app sees no connection.
        Host.offline();
        tapButton("English Status");
        // A null here means no screen was started; the app showed a dialog instead.
        assertEquals(null, started());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Turn On Internet !!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clicking the positive button posts the recreate; idling runs it, and afterwards
        // controller.get() returns the new instance.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(home, controller.get());
    }

    @Test
    public void favouritesButtonOpensFavouritesInHindi() {
        // The value is set to "english" first, so the check below can only pass if tapping the
        // button changes it.
        DashboardActivity.lang = "english";
        tapButton("Favourites");
        assertNotNull(next(FavortieActivity.class));
        assertTrue(DashboardActivity.lang == "hindi");
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back does not finish at once; it shows a CustomDialogClass that asks first.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialogClass);
        // "No" must dismiss the dialog and keep the activity. "Yes", clicked below on a new
        // dialog, must finish it.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
