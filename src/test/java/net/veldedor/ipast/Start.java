package net.veldedor.ipast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here: prints the first screen and saves it to
 * target/screen.png. Run by the README's start command; not a test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = startMain();
        // Runs the tasks that are due now, so the first screen is filled before it is printed.
        idle();
        System.out.println("Toolbar: " + title(main));
        System.out.println("Footer:  " + text(main, R.id.footer_desc));
        Menu menu = main._navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Drawer:  " + menu.getItem(i).getTitle());
        }
        View root = main.getWindow().getDecorView();
        // The size comes from the emulated screen that setup laid out; NATIVE mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, relative to the working directory, or this
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:  target/screen.png");
    }
}
