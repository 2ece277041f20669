/*
 * Home screen that builds a navigation drawer, loads an MREC banner and a StartApp interstitial,
 * and routes taps to categories, favourites and store pages. Both language buttons follow one
 * pattern. When online and an ad is ready, they open CategoryActivity with a "type" extra only
 * after the ad closes or fails, then request the next ad. With no ad ready they open it at once.
 * Offline, they show a retry-or-exit dialog. The back key opens a custom dialog instead of
 * leaving.
 */
package photoeditor.goodthoughts.inspirational.beststatus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Static so the drawer's own click listener can reach it to close it. It is assigned when
     * build() returns, before any click can arrive.
     */
    static Drawer drawer;
/**
 * Loaded once in onCreate; the click handlers show it only when isReady() is true and load again
 * after each show so one can be queued for the next tap.
 */
private StartAppAd startAppAd;
    int flg=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white_1000));
        setSupportActionBar(toolbar);
        startAppAd = new StartAppAd(getApplicationContext());
        startAppAd.loadAd();
        Mrec mrec = findViewById(R.id.startAppMrec);
        mrec.loadAd();
        drawer = new DrawerBuilder()


                .withActivity(this)
                .withHeader(R.layout.header)
                .withToolbar(toolbar)


                .addDrawerItems(
                        new SecondaryDrawerItem().withIdentifier(1).withName("Home").withIcon(R.drawable.ic_home)
                        , new SecondaryDrawerItem().withIdentifier(2).withName("Favourites").withIcon(R.drawable.ic_favorite)
                        , new SecondaryDrawerItem().withIdentifier(3).withName("Rate this app").withIcon(R.drawable.ic_star)
                        , new SecondaryDrawerItem().withIdentifier(4).withName("More Apps").withIcon(R.drawable.ic_file_download)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem draweritem) {
                        // Identifiers are longs set to 1 through 4 above. An identifier outside 1
                        // to 4 leaves intent null, so nothing is started.
                        int id = (int) draweritem.getIdentifier();

                        Intent intent = null;
                        switch (id) {
                            case 1:
                                intent = new Intent(MainActivity.this, MainActivity.class);
                                // CLEAR_TOP removes any activities above an existing MainActivity
                                // in the task, so Home returns to the root screen instead of
                                // stacking another copy.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                drawer.closeDrawer();
                                break;
                            case 2:
                                intent = new Intent(MainActivity.this, FavortieActivity.class);
                                drawer.closeDrawer();
                                break;
                            case 3:
                                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

                                try {
                                    // The store-app URI is tried first. If it starts, the method
                                    // returns here so the shared startActivity below is not
                                    // reached a second time.
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                                    MainActivity.this.startActivity(intent);
                                    return true;
                                } catch (ActivityNotFoundException anfe) {
                                    // No app handles the market scheme, so the web page URL is
                                    // used instead; the common code after the switch starts it.
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                                }
                                break;

                            case 4:
                                try {
                                    // The developer name comes from a string resource and is
                                    // appended as the query value of the store's developer page.
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="
                                            + MainActivity.this.getString(R.string.developer)));
                                } catch (Exception e) {
                                }
                                break;

                        }

                        // Null here means the identifier matched no case, or case 3 already
                        // returned.
                        if (intent != null)
                            MainActivity.this.startActivity(intent);
                        Log.d("TAG","Position is" + position);
                        //if false,you have the Item Handle the closing on its own
                        return true;
                    }
                }).build();

    }

    /**
     * Opens the category list with type "hindi". When online with an interstitial loaded,
     * navigation waits until the ad is hidden or fails to show. With no ad ready it opens at once.
     * When offline, the retry/exit dialog is shown instead.
     */
    public void hinclick(View view) {
        if (isNetworkConnected()) {
            if (startAppAd.isReady()) {
                flg = 2;
                // showAd returns before the ad is dismissed, so navigation lives in the callbacks
                // rather than after this call.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);

                        intent.putExtra("type", "hindi");
                        startActivity(intent);
                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        // Routing a failed display to adHidden makes sure the tap still opens the
                        // category screen when the ad cannot show.
                        adHidden(ad);
                    }
                });
                // The next interstitial is requested right away so a later tap may find one ready.
                startAppAd.loadAd(); // Load the next ad
            } else {
                Intent intent = new Intent(this, CategoryActivity.class);

                intent.putExtra("type", "hindi");
                startActivity(intent);
            }
        } else {
            exitdialog();
        }
    }

    public void vidclick(View view) {

    }

    /**
     * Same flow as hinclick, but it passes type "eng" and sets flg to 1.
     */
    public void engclick(View view) {
        if (isNetworkConnected()) {
            if (startAppAd.isReady()) {
                flg = 1;
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);

                        intent.putExtra("type", "eng");
                        startActivity(intent);
                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        adHidden(ad);
                    }
                });
                startAppAd.loadAd(); // Load the next ad
            } else {
                Intent intent = new Intent(this, CategoryActivity.class);

                intent.putExtra("type", "eng");
                startActivity(intent);
            }
        } else {
            exitdialog();
        }
    }

    /**
     * Opens favourites directly, with no ad and no connectivity check, passing type "hindi".
     */
    public void favclick(View view) {
        Intent intent = new Intent(this, FavortieActivity.class);

        intent.putExtra("type", "hindi");
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; CustomDialogClass decides what happens.
        CustomDialogClass cdd = new CustomDialogClass(MainActivity.this);
        cdd.show();
    }

    /**
     * Returns true only when an active network exists and reports both available and connected. A
     * null active network, as with no connection at all, yields false before the other calls run.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected());
    }

    public void exitdialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // recreate() runs onCreate again, re-initialising the SDK, ads and drawer,
                        // so the user can retry after turning the network on.
                        recreate();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // Ends the whole process, not just this activity.
                        System.exit(0);
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn On Internet !!").setPositiveButton("Retry", dialogClickListener)
                .setNegativeButton("Exit", dialogClickListener).show();
    }
}
