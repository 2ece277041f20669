/*
 * Displays the edited bitmap held in DashboardActivity.captureImage and shares the saved file
 * DashboardActivity.savefile through a content URI from this app's FileProvider authority. Each
 * share button first shows the interstitial if one is loaded and queues another, then immediately
 * launches its share intent. Three buttons pin the intent to a single app package and show a toast
 * when that app is missing; the generic button opens a chooser. The menu's done action returns to
 * MainActivity. savefile must point to a saved file before any share button is tapped.
 */
package photoeditor.goodthoughts.inspirational.beststatus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.startapp.sdk.adsbase.StartAppAd;

import java.io.File;

public class PreviewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Held as fields because this activity is their click listener; onClick tells them apart by
     * view id.
     */
    ImageView facebookButton, whatsappButton, instagramButton, shareButton;
    private StartAppAd startAppAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Share Image");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        ImageView page = findViewById(R.id.imgdraw);
        whatsappButton = findViewById(R.id.imgwa);
        facebookButton = findViewById(R.id.imgfb);
        instagramButton = findViewById(R.id.imginsta);
        shareButton = findViewById(R.id.imgshare);
              whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The image arrives through a static field on DashboardActivity rather than through the
        // launching intent.
        page.setImageBitmap(DashboardActivity.captureImage);
        startAppAd = new StartAppAd(getApplicationContext());
        startAppAd.loadAd();
    }

    @Override
    public void onClick(View v) {
        // Views with other ids fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.imgfb:
                if (startAppAd.isReady()) {
                    // The share below is not held back until the ad closes, unlike the
                    // callback-driven navigation in MainActivity.
                    startAppAd.showAd();
                    startAppAd.loadAd(); // Load the next ad
                }
                shareViaFacebook();
                break;

            case R.id.imginsta:
                if (startAppAd.isReady()) {
                    startAppAd.showAd();
                    startAppAd.loadAd(); // Load the next ad
                }
                shareIntagramIntent(DashboardActivity.savefile.getAbsolutePath());
                break;
            case R.id.imgshare:
                if (startAppAd.isReady()) {
                    startAppAd.showAd();
                    startAppAd.loadAd(); // Load the next ad
                }
                share();
                break;
            case R.id.imgwa:
                if (startAppAd.isReady()) {
                    startAppAd.showAd();
                    startAppAd.loadAd(); // Load the next ad
                }
                shareViaWhatsApp();
                break;

        }
    }






    /*Sharing Via WhatsApp*/
    private void shareViaWhatsApp() {
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            // getUriForFile accepts only files under a path configured for this authority; for any
            // other file it throws IllegalArgumentException, which reaches past this catch because
            // only ActivityNotFoundException is handled.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                    "photoeditor.goodthoughts.inspirational.beststatus.provider", DashboardActivity.savefile);

            waIntent.setAction(Intent.ACTION_SEND);

            waIntent.putExtra(Intent.EXTRA_STREAM, uri);
            waIntent.setType("image/*");
            // Pinning the package means startActivity throws ActivityNotFoundException when that
            // app is not installed, which leads to the toast.
            waIntent.setPackage("com.whatsapp");
            // Grants the receiving app temporary read access to the content URI; without it the
            // receiver cannot open the stream.
            waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(waIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You don't seem to have Whatsapp installed on this device", Toast.LENGTH_LONG).show();
        }
    }

    /*Sharing Via Facebook*/
    private void shareViaFacebook() {
        try {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                    "photoeditor.goodthoughts.inspirational.beststatus.provider", DashboardActivity.savefile);
            // The text extra travels alongside the image; the receiving app may use or ignore it.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Share..");

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You don't seem to have Facebook installed on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /*Sharing Via Instagram*/
    private void shareViaInstaApp() {
        // Unlike the other helpers, this builds the stream URI by parsing the file's absolute path
        // instead of using FileProvider, fixes the type to image/jpeg and adds no read grant.
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            File media = DashboardActivity.savefile;
            Uri uri = Uri.parse(media.getAbsolutePath());
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setPackage("com.instagram.android");
            startActivity(share);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You don't seem to have Instagram installed on this device", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareIntagramIntent(String filepath) {
        getPackageManager().getLaunchIntentForPackage("com.instagram.android");
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            // If building the URI fails, the stack trace is printed and the intent is still sent,
            // just without a stream extra.
            try {
                Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                        "photoeditor.goodthoughts.inspirational.beststatus.provider", DashboardActivity.savefile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            shareIntent.setType("image/jpeg");
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You don't seem to have Instagram installed on this device", Toast.LENGTH_SHORT).show();
        }

    }

    private void share() {
        try {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                    "photoeditor.goodthoughts.inspirational.beststatus.provider", DashboardActivity.savefile);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Share..");

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");

            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You don't seem to have Instagram installed on this device", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menufont, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_done) {
            Log.d("TAG", "Action done");
               // On done, the ad shows if ready, then MainActivity opens with CLEAR_TOP so this
               // screen and any others above an existing MainActivity leave the back stack.
               if (startAppAd.isReady()) {
                startAppAd.showAd();
                startAppAd.loadAd(); // Load the next ad
            }
            Intent it = new Intent(this, MainActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
            return true;
        }

        // Other items, including Up, get the default handling.
        return super.onOptionsItemSelected(item);
    }
}
