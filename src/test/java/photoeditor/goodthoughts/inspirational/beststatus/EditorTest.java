package photoeditor.goodthoughts.inspirational.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.next;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.started;
import static photoeditor.goodthoughts.inspirational.beststatus.Host.topCard;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daprlabs.cardstack.SwipeDeck;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.TestAdapter;
import photoeditor.goodthoughts.inspirational.beststatus.util.CapturePhotoUtils;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /** Home, a language button, a category row, then the top card's make-an-image control. */
    private DashboardActivity editor(String button, int row) {
        SwipeDeck deck = Host.deck(button, row).findViewById(R.id.swipe_deck);
        topCard(deck).findViewById(R.id.lldw).performClick();
        Intent intent = started();
        assertEquals(3, intent.getIntExtra("sid", 0));
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    private static TextView fontRow(DashboardActivity editor, int position) {
        RecyclerView fonts = editor.findViewById(R.id.my_recycler_view);
        return fonts.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtTitle);
    }

    private static DashboardActivity done(DashboardActivity editor) {
        shadowOf(editor).clickMenuItem(R.id.action_done);
        return editor;
    }

    @Test
    public void cardControlOpensTheEditorOnThatQuote() {
        DashboardActivity editor = editor("English Status", 5);
        assertEquals("ymsgattitudegirls", editor.getIntent().getStringExtra("tablename"));
        Cursor row = new TestAdapter(editor).createDatabase().open().getSingleData(3, "ymsgattitudegirls");
        assertEquals(row.getString(row.getColumnIndex("msg")), ((TextView) editor.findViewById(R.id.txtquote)).getText().toString());
    }

    @Test
    public void editorAppliesAFontAndSavesTheJpeg() {
        DashboardActivity editor = editor("English Status", 0);
        RecyclerView fonts = editor.findViewById(R.id.my_recycler_view);
        assertEquals(3, fonts.getAdapter().getItemCount());
        assertEquals("This is Font 2", fontRow(editor, 1).getText().toString());
        TextView quote = editor.findViewById(R.id.txtquote);
        assertNotSame(fontRow(editor, 1).getTypeface(), quote.getTypeface());
        ((View) fontRow(editor, 1).getParent()).performClick();
        assertSame(fontRow(editor, 1).getTypeface(), quote.getTypeface());

        done(editor);
        assertEquals("ymsglove_3.jpg", DashboardActivity.savefile.getName());
        assertEquals("Good Thoughts", DashboardActivity.savefile.getParentFile().getName());
        assertTrue(DashboardActivity.savefile.length() > 0);
        ShadowContentResolver.InsertStatement insert = shadowOf(editor.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(DashboardActivity.savefile.getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals(PreviewActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void hindiFontRowsComeFromTheFontProvider() throws InterruptedException {
        Host.installProviders();
        DashboardActivity editor = editor("Hindi Status", 1);
        assertEquals("hindi", DashboardActivity.lang);
        RecyclerView fonts = editor.findViewById(R.id.my_recycler_view);
        awaitLoader(ReflectionHelpers.getField(fonts.getAdapter(), "mHandler"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.hindifont) + " 2", fontRow(editor, 1).getText().toString());
        TextView quote = editor.findViewById(R.id.txtquote);
        assertNotSame(fontRow(editor, 1).getTypeface(), quote.getTypeface());
        ((View) fontRow(editor, 1).getParent()).performClick();
        assertSame(fontRow(editor, 1).getTypeface(), quote.getTypeface());
    }

    @Test
    public void recycledHindiRowOnAndroid7ShowsOnlyItsNewFont() throws InterruptedException {
        Host.installProviders();
        DashboardActivity editor = editor("Hindi Status", 1);
        RecyclerView fonts = editor.findViewById(R.id.my_recycler_view);
        Handler loader = ReflectionHelpers.getField(fonts.getAdapter(), "mHandler");
        awaitLoader(loader);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = fonts.findViewHolderForAdapterPosition(1);
        TextView title = row.itemView.findViewById(R.id.txtTitle);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N);
        try {
            // Scrolling binds the row to font 1, then to font 2 while font 2's request still waits.
            fonts.getAdapter().bindViewHolder(row, 0);
            awaitLoader(loader);
            CountDownLatch gate = new CountDownLatch(1);
            loader.post(() -> { try { gate.await(); } catch (InterruptedException e) { } });
            fonts.getAdapter().bindViewHolder(row, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", title.getText().toString());
            gate.countDown();
            awaitLoader(loader);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(editor.getString(R.string.hindifont) + " 2", title.getText().toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Waits until the font thread has run every request handed to it so far. */
    private static void awaitLoader(Handler loader) throws InterruptedException {
        CountDownLatch idle = new CountDownLatch(1);
        loader.post(idle::countDown);
        assertTrue(idle.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void unsavedImageGetsNoMediaEntryAndStillOpensThePreview() throws IOException {
        DashboardActivity editor = editor("English Status", 0);
        // A file where the folder should be: the JPEG can't be written.
        File folder = new File(Environment.getExternalStorageDirectory(), CapturePhotoUtils.folderName);
        assertTrue(folder.createNewFile());
        done(editor);
        assertTrue(shadowOf(editor.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(PreviewActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(folder.delete());
        // A media store that refuses the entry: Picasso's provider answers every insert with null.
        Robolectric.buildContentProvider(PicassoProvider.class).create(MediaStore.AUTHORITY);
        done(editor);
        assertEquals(PreviewActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void backgroundPickedFromTheGridIsApplied() {
        DashboardActivity editor = editor("English Status", 0);
        editor.findViewById(R.id.btnbg).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        GradientActivity grid = Robolectric.buildActivity(GradientActivity.class, pick.intent).setup().get();
        RecyclerView list = grid.findViewById(R.id.my_recycler_view);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(18, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(4, shadowOf(grid).getResultIntent().getIntExtra("gradient", -1));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        assertEquals(R.drawable.smallbg5, shadowOf(editor.findViewById(R.id.rlbg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void previewSharesTheSavedImage() {
        done(editor("Hindi Status", 0));
        PreviewActivity preview = next(PreviewActivity.class);
        ImageView page = preview.findViewById(R.id.imgdraw);
        assertSame(DashboardActivity.captureImage, ((BitmapDrawable) page.getDrawable()).getBitmap());
        String[][] targets = {{"com.whatsapp", "imgwa"}, {"com.facebook.katana", "imgfb"}, {"com.instagram.android", "imginsta"}};
        for (String[] target : targets) {
            preview.findViewById(preview.getResources().getIdentifier(target[1], "id", preview.getPackageName())).performClick();
            Intent send = started();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(target[0], send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("photoeditor.goodthoughts.inspirational.beststatus.provider", stream.getAuthority());
        }
        preview.findViewById(R.id.imgshare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        preview.findViewById(R.id.imgwa).performClick();
        assertEquals("You don't seem to have Whatsapp installed on this device", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(preview).clickMenuItem(R.id.action_done);
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }
}
