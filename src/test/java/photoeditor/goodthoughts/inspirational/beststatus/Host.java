package photoeditor.goodthoughts.inspirational.beststatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daprlabs.cardstack.SwipeDeck;
import com.google.android.gms.fonts.FontsProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the phone does around the app in the tests and the start: starts screens, swipes, hosts the font provider. */
final class Host {
    static final String GMS = "com.google.android.gms";

    /** Builds the screen that the app asked for last, as the system would, and shows it. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home, then the English or Hindi button. */
    static CategoryActivity categories(String button) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        byText(home.getWindow().getDecorView(), button).performClick();
        return next(CategoryActivity.class);
    }

    /** Home, a language button, then the category row at position. */
    static QuotesActivity deck(String button, int row) {
        RecyclerView list = categories(button).findViewById(R.id.recyclerView_facebook);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(QuotesActivity.class);
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The first view under root that shows text. */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View topCard(SwipeDeck deck) {
        return deck.getChildAt(deck.getChildCount() - 1);
    }

    static String quoteOn(View card) {
        return ((TextView) card.findViewById(R.id.txtquote)).getText().toString();
    }

    /** A finger drags across the deck by half its width, to the right for 1, to the left for -1. */
    static void swipe(SwipeDeck deck, int direction) {
        float x = deck.getWidth() / 2f, y = deck.getHeight() / 2f, to = x + direction * x;
        long t = SystemClock.uptimeMillis();
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x + to) / 2, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** A phone with a browser that opens page, and no app store: any other link can't be opened. */
    static void browserOnly(String page) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Creates the providers a phone would: Picasso's, and the font provider's stand-in installed as
     * Google Play services, signed with the certificate the app checks.
     */
    static void installProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "photoeditor.goodthoughts.inspirational.beststatus.com.squareup.picasso");
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo provider = new ProviderInfo();
        provider.authority = GMS + ".fonts";
        provider.packageName = GMS;
        provider.name = FontsProvider.class.getName();
        PackageInfo gms = new PackageInfo();
        gms.packageName = GMS;
        gms.providers = new ProviderInfo[]{provider};
        String cert = app.getResources().getStringArray(R.array.com_google_android_gms_fonts_certs)[0];
        gms.signatures = new Signature[]{new Signature(Base64.decode(cert, Base64.DEFAULT))};
        shadowOf(app.getPackageManager()).installPackage(gms);
        Robolectric.buildContentProvider(FontsProvider.class).create(provider);
    }
}
