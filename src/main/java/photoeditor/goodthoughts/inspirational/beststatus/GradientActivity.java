/*
 * Shows a two-column grid of gradient backgrounds taken from the shared
 * DashboardActivity.myImageList and hands the chosen one back to the caller. A tap puts the tapped
 * grid position in a "gradient" extra, sets RESULT_OK and finishes at once. The caller has to
 * start this screen for a result to read that extra. The banner ad and the toolbar's back arrow
 * are set up first.
 */
package photoeditor.goodthoughts.inspirational.beststatus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.gradientadapter;
import photoeditor.goodthoughts.inspirational.beststatus.listerner.OnTClickLIstner;

public class GradientActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradient);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Background");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        BannerStandard banner = findViewById(R.id.adView);
        banner.loadAd();
        banner.showBanner();
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The adapter reads the same static list that the caller indexes, so a returned position
        // only lines up if that list is unchanged between the two screens.
        gradientadapter adapter = new gradientadapter(this, DashboardActivity.myImageList);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickLIstner(new OnTClickLIstner() {
            @Override
            public void onClick(View v, int gradientId, int pos) {
                Log.d("TAG", "Selected gradient is " + pos);
                Intent it = new Intent();

                // The position returned is the index into myImageList, not the gradientId
                // argument. For example, tapping the third cell returns 2.
                it.putExtra("gradient", pos);
                setResult(RESULT_OK, it);
                GradientActivity.this.finish();

            }

            // The listener interface is shared with font and sticker pickers, so these callbacks
            // have nothing to do here.
            @Override
            public void onClickfont(View v, Typeface tf, int position, int length) {

            }

            @Override
            public void onClicksticker(View v, String path, int position) {

            }

        });

    }
}
