/*
 * Goes from the splash screen to the main activity, then checks the category list, the window
 * title and the last category row. It then renders the whole window into an ARGB bitmap and saves
 * it as a PNG. Native graphics mode makes the draw call produce real pixels, so the saved file is
 * not empty.
 */
package com.galdaren.elearning.pronunciation.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The app's start, as the launcher runs it; it also writes target/main-screen.png to look at. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainOnItsSixCategories() throws Exception {
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.listView);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Trang chủ", main.getTitle().toString());
        // getChildAt(5) is the sixth and last row, and it is non-null only if the list has laid
        // out all six rows on screen.
        assertEquals(main.getString(R.string.phu_am_khac), LessonsTest.text(list.getChildAt(5), R.id.txtText));

        View decor = main.getWindow().getDecorView();
        // The size comes from the laid-out decor view, and createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }
}
