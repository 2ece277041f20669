/*
 * Checks that otheradapter binds one app per row from five index-aligned lists, and where its
 * install area sends the user. The adapter is placed in a bare Activity with a RecyclerView and a
 * LinearLayoutManager. The install click is tested twice: first with no activity checks, so the
 * market intent is recorded, then with only the web page resolvable.
 */
package photoeditor.goodthoughts.inspirational.beststatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.started;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.otheradapter;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void rowsShowTheAppAndInstallOpensTheStoreElseTheWebPage() {
        // This registers Picasso's content provider, along with the font provider, before the
        // adapter binds any images.
        Host.installProviders();
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The values are read by index: the second entry of each list makes up row 1, the one
        // checked below.
        list.setAdapter(new otheradapter(activity, List.of("1", "2"), List.of("Quotes", "Jokes"), List.of("com.example.quotes", "com.example.jokes"),
                List.of("q.png", "j.png"), List.of("Daily quotes", "Daily jokes")));
        activity.setContentView(list);
        // Idling runs the layout pass, so view holders exist for both rows.
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Jokes", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Daily jokes", ((TextView) row.findViewById(R.id.txtSubTitle)).getText().toString());
        assertEquals("com.example.jokes", ((TextView) row.findViewById(R.id.txtpackage)).getText().toString());
        ImageView icon = row.findViewById(R.id.list_image);
        // At this point the icon holds the drawable created from R.drawable.loading.
        assertEquals(R.drawable.loading, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row.findViewById(R.id.llinstall).performClick();
        // Activity checks are off by default here, so the market intent is recorded even though no
        // store is installed.
        assertEquals("market://details?id=com.example.jokes", started().getDataString());
        String web = "https://play.google.com/store/apps/details?id=com.example.jokes";
        Host.browserOnly(web);
        row.findViewById(R.id.llinstall).performClick();
        assertEquals(web, started().getDataString());
    }
}
