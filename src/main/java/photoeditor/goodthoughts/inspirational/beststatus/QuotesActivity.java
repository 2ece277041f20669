/*
 * Shows the quotes of one database table as a swipeable card deck, with the table and toolbar
 * title taken from the launching intent's "table" and "title" extras. onCreate copies each row's
 * msg and sid columns into index-aligned lists that feed SwipeDeckAdapter. A left swipe increases
 * that quote's view count and a right swipe saves it, both keyed by the card's sid. The database
 * opened in onCreate stays open until onDestroy. showList stores a JSON batch of sid/msg pairs and
 * then either reloads the screen or shows a toast.
 */
package photoeditor.goodthoughts.inspirational.beststatus;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daprlabs.cardstack.SwipeDeck;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.SwipeDeckAdapter;
import photoeditor.goodthoughts.inspirational.beststatus.Adapter.TestAdapter;

public class QuotesActivity extends AppCompatActivity {
    SwipeDeckAdapter swipeDeckAdapter;
    /**
     * title and tableName come from the intent extras; jsonString is what showList parses.
     */
    String title, jsonString, tableName;
    JSONArray jsonArray = null;
    /**
     * These String lists are filled only by showList; onCreate builds local lists with the same
     * names for the deck.
     */
    List<String> sids = new ArrayList<String>();
    List<String> messages = new ArrayList<String>();
    TestAdapter dbAdapter;
    /**
     * When this is 1, showList restarts the screen after storing messages; any other value shows a
     * toast instead.
     */
    int reloadMode = 0;
    /**
     * Index of the card after the last one swiped, set to position + 1 on each swipe.
     */
    int currentPosition = 0;
    SwipeDeck swipeDeck;
    private CheckBox dragCheckbox;
    Toast toast;
    private StartAppAd startAppAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        BannerStandard banner = findViewById(R.id.adView);
        banner.loadAd();
        banner.showBanner();
        startAppAd = new StartAppAd(getApplicationContext());
        startAppAd.loadAd();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        tableName = intent.getStringExtra("table");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        dbAdapter = new TestAdapter(getApplicationContext());
        // Called before open(), so whatever setup createDatabase does happens before the
        // connection that getTestData and the swipe writes use.
        dbAdapter.createDatabase();
        dbAdapter.open();

        Cursor cursor = dbAdapter.getTestData(tableName);
        // A null cursor skips everything below, leaving no deck adapter and no swipe callback.
        if (cursor != null) {
            Log.d("TAG", cursor.getCount() + " d");
            ArrayList<String> messages = new ArrayList<String>();
            ArrayList<Integer> sids = new ArrayList<Integer>();
            messages.clear();
            sids.clear();
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and the deck gets empty lists.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                messages.add(cursor.getString(cursor.getColumnIndex("msg")));
                sids.add(cursor.getInt(cursor.getColumnIndex("sid")));
                cursor.moveToNext();
            }
            cursor.close();
            Log.d("TAG", sids.toString());
            // The last id is only logged and is not used further.
            int last = dbAdapter.getLastId(tableName);
            Log.i("last", last + " is last");

            swipeDeck = findViewById(R.id.swipe_deck);
            // Card i shows messages.get(i) and is keyed by sids.get(i); the swipe callbacks rely
            // on this alignment when they look up by position.
            swipeDeckAdapter = new SwipeDeckAdapter(messages, tableName, sids,this);

            if (swipeDeck != null)
                swipeDeck.setAdapter(swipeDeckAdapter);
            currentPosition = 0;
            swipeDeck.setEventCallback(new SwipeDeck.SwipeEventCallback() {
                @Override
                public void cardSwipedLeft(int position) {
                    Log.i("MainActivity", "card was swiped left, position in adapter: " + position);
                    // An ad is offered on positions 6, 12, 18 and so on. Position 0 passes the
                    // modulo test but fails the position > 0 check, and 7 gives remainder 1, so
                    // neither shows an ad.
                    boolean divisible = position % 6 == 0;
                    if (divisible && position > 0) {
                        if (startAppAd.isReady()) {
                            startAppAd.showAd();
                            startAppAd.loadAd(); // Load the next ad
                        }
                        Log.d("Division", "YES SHOW INterstitial ad " + position);
                    }

                    currentPosition = position + 1;
                    // The cast holds because the adapter was given an Integer list of sids.
                    Integer id = (Integer) swipeDeckAdapter.getsid(position);
                    Log.d("TAG ID", "ID IS " + id);
                    dbAdapter.increaseView(id, tableName);

                }

                @Override
                public void cardSwipedRight(int position) {
                    Log.i("MainActivity", "card was swiped right, position in adapter: " + position);
                    boolean divisible = position % 6 == 0;
                    if (divisible && position > 0) {
                        if (startAppAd.isReady()) {
                            startAppAd.showAd();
                            startAppAd.loadAd(); // Load the next ad
                        }
                        Log.d("Division", "YES SHOW INterstitial ad " + position);
                    }
                    currentPosition = position + 1;
                    Integer id = (Integer) swipeDeckAdapter.getsid(position);
                    String msg = swipeDeckAdapter.getmsg(position).toString();
                    Log.d("TAG ID", "ID IS " + id);
                    // Stores the sid, table name and text through insertsave, so one right swipe
                    // saves one quote.
                    dbAdapter.insertsave(id, tableName,msg);

                }

                @Override
                public void cardsDepleted() {
                }

                @Override
                public void cardActionDown() {


                }

                @Override
                public void cardActionUp() {

                }

            });
            swipeDeck.setLeftImage(R.id.left_image2);
            swipeDeck.setRightImage(R.id.right_image2);





        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection opened in onCreate.
        dbAdapter.close();
    }

    public void showList() {
        try {

            // jsonString must hold a JSON array. A JSONException at any element stops the loop,
            // keeps the rows already inserted and skips both the reload and the toast.
            jsonArray = new JSONArray(jsonString);
            Log.d("TAG", "JSON array created");
            sids.clear();
            messages.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                sids.add(jsonObject.getString("sid"));
                messages.add(jsonObject.getString("msg"));
                // sid is parsed as an int. A non-numeric sid throws NumberFormatException, which
                // the JSONException handler below does not catch.
                dbAdapter.insert(Integer.parseInt(jsonObject.getString("sid")), jsonObject.getString("msg"), tableName);

            }

            // The reload starts a fresh copy with the same extras and finishes this one, so the
            // deck is rebuilt from the updated table and only one copy stays on the back stack.
            if (reloadMode == 1) {
                showToast("Messages Updated");
                Intent intent = new Intent(QuotesActivity.this, QuotesActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("table", tableName);
                startActivity(intent);
                finish();
            } else {
                showToast("New Messages Loaded.");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void showToast(String msg) {

        // No toast is shown while finishing. Cancelling the previous toast makes rapid calls
        // replace each other instead of queueing.
        if (!isFinishing()) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }


}
