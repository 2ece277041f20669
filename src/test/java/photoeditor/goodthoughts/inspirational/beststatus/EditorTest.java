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
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daprlabs.cardstack.SwipeDeck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import photoeditor.goodthoughts.inspirational.beststatus.Adapter.TestAdapter;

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
        String label = editor.getString(R.string.hindifont) + " 2";
        for (int i = 0; i < 100 && !label.equals(fontRow(editor, 1).getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(label, fontRow(editor, 1).getText().toString());
        TextView quote = editor.findViewById(R.id.txtquote);
        assertNotSame(fontRow(editor, 1).getTypeface(), quote.getTypeface());
        ((View) fontRow(editor, 1).getParent()).performClick();
        assertSame(fontRow(editor, 1).getTypeface(), quote.getTypeface());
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
