package photoeditor.goodthoughts.inspirational.beststatus;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daprlabs.cardstack.SwipeDeck;

import java.util.ArrayList;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.SwipeDeckAdapterFav;
import photoeditor.goodthoughts.inspirational.beststatus.Adapter.TestAdapter;

/**
 * Shows every saved quote, from any table, as a card deck. A left swipe discards the quote from
 * the favourites, a right swipe keeps it.
 */
public class FavortieActivity extends AppCompatActivity {
    SwipeDeckAdapterFav swipeDeckAdapter;
    TestAdapter dbAdapter;
    SwipeDeck swipeDeck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favortie);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Favourites");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The home screen's button sends type "hindi": the mixed cards then keep the plain font.
        if ("hindi".equals(getIntent().getStringExtra("type"))) {
            DashboardActivity.lang = "hindi";
        }

        dbAdapter = new TestAdapter(getApplicationContext());
        dbAdapter.createDatabase();
        dbAdapter.open();

        ArrayList<String> messages = new ArrayList<String>();
        ArrayList<String> tablenames = new ArrayList<String>();
        ArrayList<Integer> sids = new ArrayList<Integer>();
        Cursor cursor = dbAdapter.getsavedData();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            messages.add(cursor.getString(cursor.getColumnIndex("msg")));
            tablenames.add(cursor.getString(cursor.getColumnIndex("tablename")));
            sids.add(cursor.getInt(cursor.getColumnIndex("sid")));
            cursor.moveToNext();
        }
        cursor.close();

        swipeDeck = findViewById(R.id.swipe_deck);
        swipeDeckAdapter = new SwipeDeckAdapterFav(messages, tablenames, sids, this);
        swipeDeck.setAdapter(swipeDeckAdapter);
        swipeDeck.setEventCallback(new SwipeDeck.SwipeEventCallback() {
            @Override
            public void cardSwipedLeft(int position) {
                dbAdapter.removesave((Integer) swipeDeckAdapter.getsid(position), swipeDeckAdapter.getTable(position));
            }

            @Override
            public void cardSwipedRight(int position) {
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapter.close();
    }
}
