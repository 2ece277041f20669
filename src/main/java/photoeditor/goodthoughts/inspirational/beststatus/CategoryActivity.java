/*
 * Shows a list of status categories in Hindi or English, chosen by the "type" intent extra, with a
 * banner ad above. onCreate sets up the toolbar and picks one matched pair of arrays: display
 * names and table names. It records the language in DashboardActivity.lang, loads the banner, then
 * hands both arrays to catadapter for the RecyclerView.
 */
package photoeditor.goodthoughts.inspirational.beststatus;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.adsbase.StartAppAd;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.catadapter;

public class CategoryActivity extends AppCompatActivity {

     RecyclerView recyclerView;
     /**
      * The four arrays are parallel by index: Categoryeng[i] is shown for engtable[i], and
      * Categoryhindi[i] for hinditable[i]. Each holds 18 entries, so a new category must go into
      * both arrays of its language at the same position.
      */
     public static String[]  Categoryeng = {"Love Status", "Motivational Status", "Sarcasm Status", "Gym Status","Mother Status","Girls Attitude Status","Birthday Status","Friendship Status","Father Status","Funny Status","Sad Status","Life Status","Breakup Status","Cool Status","Cute Status Girls", "Angry Status","Nature Status", "God Status" };
    public static String[]  Categoryhindi = {"Attitude Status","Dosti Status","Funny Status","Girls attitude status","Love Status","Sad Status","Mother Status","Father Status","Girls Love Status","Girls Sad Status","Life Status","Birthday Status","Bewafa Status","Cool Status","One Line Status","Feeling Status","Cute Status Girls","God Status"};
    public static String[]  engtable = {"ymsglove", "ymsgmotivational", "ymsgsarcasm", "ygymquotes","ymotherquotes","ymsgattitudegirls","ybirthdaystatus","yfriendshipstatus","yfatherstatus","yfunnystatus","ysadstatus","ylifestatus","ybreakupstatus","ycoolstatus","ycutestatusgirls", "yangrystatus","ynaturestatus", "ygodstatus" };
    public static String[]  hinditable = {"zattitudestatus","zdostistatus","zfunnystatus","zmsgattitudegirls","zlovestatus","zsadstatus","zmotherstatus","zfatherstatus","zmsglovegirls","zmsgsadgirls","zlifestatus","zbirthdaystatus","zbewafastatus","zcoolstatus","zonelinestatus","zfeelingstatus","zcutestatusgirls","zgodstatus"};

    /**
     * cat and table point to one matched pair of the static arrays; onCreate sets them before
     * setupRecyclerView reads them.
     */
    public String[] cat;
    public String[] table;

    private StartAppAd startAppAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's up arrow acts like the back button and closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String type = getIntent().getStringExtra("type");
        // Any type other than "hindi" takes the English branch.
        if(type.equals("hindi")){
            getSupportActionBar().setTitle("Hindi Status");
            cat = Categoryhindi;
            // lang is a static field, so the language chosen here stays readable by other code
            // after this screen closes.
            DashboardActivity.lang = "hindi";
            table = hinditable;
        }else{
            getSupportActionBar().setTitle("English Status");
            cat = Categoryeng;
            DashboardActivity.lang = "english";
            table = engtable;
        }


        loadads();
        recyclerView=findViewById(R.id.recyclerView_facebook);
        // Has to run after the language branch, because the adapter is built from cat and table.
        setupRecyclerView(recyclerView);



    }


    private void setupRecyclerView(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        catadapter catadapter=new catadapter(getApplicationContext(),cat,table);
        recyclerView.setAdapter(catadapter);
    }

    /**
     * Loads and shows the banner that the layout declares under adView.
     */
    private void loadads(){
        BannerStandard adView = findViewById(R.id.adView);
        adView.loadAd();
        adView.showBanner();
    }
}
