/*
 * Checks that searches and contacts saved to the history database appear in the History tab, by
 * name and by icon. Each test saves through the app's own screens or VoiceFragment.AddData, brings
 * MainActivity back to the front and reads the RecyclerView rows. Icons are compared by the colour
 * of their centre pixel against the drawable resources they should match.
 */
package com.search.searchwithvoice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.search.searchwithvoice.FragmentClasses.VoiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics are needed so that decoded drawables and the pictures read back from the
 * database have real pixels to compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest {

    /** The History tab's rows once MainActivity is back in front. */
    private static RecyclerView historyShown(ActivityController<MainActivity> main) {
        // Pausing and resuming runs HistoryFragment.onResume, which reloads the rows; the idle
        // lets the RecyclerView lay them out.
        main.pause().resume();
        shadowOf(main.get().getMainLooper()).idle();
        return main.get().findViewById(R.id.history_list);
    }

    private static String name(RecyclerView history, int row) {
        return ((TextView) history.getChildAt(row).findViewById(R.id.txtViewer)).getText().toString();
    }

    /** The centre pixel of a row's picture. */
    private static int colour(RecyclerView history, int row) {
        View picture = history.getChildAt(row).findViewById(R.id.imgView);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) picture).getDrawable()).getBitmap();
        // One centre pixel stands for the whole picture, so two icons with the same centre colour
        // would not be told apart.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * The expected colour: the centre pixel of the drawable resource itself.
     */
    private static int colour(MainActivity main, int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(main.getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void tappedSearchesAppearInTheHistoryTabWithTheirIcons() {
        // Each search is its own ResultActivity whose first row is tapped; the tap is what saves
        // it.
        ActivityController<MainActivity> main = TestApp.launch();
        ResultActivity google = TestApp.results(main.get(), R.id.google_search, "red cats");
        TestApp.tapRow(google, (ListView) google.findViewById(R.id.list_item), 0);
        ResultActivity youtube = TestApp.results(main.get(), R.id.youtube_search, "cat songs");
        TestApp.tapRow(youtube, (ListView) youtube.findViewById(R.id.list_item), 0);

        RecyclerView history = historyShown(main);
        assertEquals(2, history.getChildCount());
        // Rows follow the order of saving: the Google search first, then YouTube.
        assertEquals("red cats", name(history, 0));
        assertEquals("cat songs", name(history, 1));
        // Google rows must carry the se drawable and YouTube rows the yo drawable.
        assertEquals(colour(main.get(), R.drawable.se), colour(history, 0));
        assertEquals(colour(main.get(), R.drawable.yo), colour(history, 1));
    }

    @Test
    public void voiceFragmentAddDataSavesAContactAndSaysSo() {
        ActivityController<MainActivity> main = TestApp.launch();
        VoiceFragment voice = (VoiceFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        // AddData gets a name, a picture and a number. The assertions below expect a success toast
        // and one saved row with that name and picture.
        voice.AddData("Anna Smith", BitmapFactory.decodeResource(main.get().getResources(), R.drawable.contact_icon), "555-0101");
        assertEquals("Data Successfully Inserted!", ShadowToast.getTextOfLatestToast());

        RecyclerView history = historyShown(main);
        assertEquals(1, history.getChildCount());
        assertEquals("Anna Smith", name(history, 0));
        assertEquals(colour(main.get(), R.drawable.contact_icon), colour(history, 0));
    }
}
