/*
 * Runs MainActivity in Robolectric's native graphics mode, so drawing the window produces real
 * pixels. Providers are installed first, then the activity is set up. The toolbar title, every
 * Button and every drawer item are printed, and the whole decor view is drawn into a bitmap that
 * is saved as a PNG.
 */
package photoeditor.goodthoughts.inspirational.beststatus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start here, not a test: launches MainActivity under Robolectric, the app's host,
 * prints what the home screen shows and writes its picture to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws IOException {
        // This runs before setupActivity, so the fonts and Picasso providers already exist when
        // the activity is created.
        Host.installProviders();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        View root = home.getWindow().getDecorView();
        printButtons(root);
        for (Object item : MainActivity.drawer.getDrawerItems()) {
            System.out.println("Drawer item: " + ((Nameable<?>) item).getName().getText());
        }
        // The bitmap takes the decor view's laid-out size. A width or height of zero would make
        // createBitmap throw an IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory. If the target folder does not exist,
        // opening the file throws a FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: target/home.png");
    }

    /**
     * This walks the tree depth first and prints each Button in child order, including Buttons
     * nested inside groups.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) System.out.println("Button: " + ((Button) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printButtons(((ViewGroup) view).getChildAt(i));
        }
    }
}
