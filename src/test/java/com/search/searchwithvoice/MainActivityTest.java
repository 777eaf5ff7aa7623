/*
 * Checks MainActivity's pager: three titled tabs, the fragment at each position once it has been
 * created, and the Voice tab's buttons shown while it is the current page.
 */
package com.search.searchwithvoice;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.search.searchwithvoice.FragmentClasses.BarCodeFragment;
import com.search.searchwithvoice.FragmentClasses.HistoryFragment;
import com.search.searchwithvoice.FragmentClasses.VoiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheThreeTabsWithTheVoiceButtons() {
        // setupActivity runs the activity through create, start and resume, so the pager has
        // already built its first pages.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        PagerAdapter tabs = pager.getAdapter();

        assertEquals(3, tabs.getCount());
        assertEquals("Voice", tabs.getPageTitle(0));
        assertEquals("History", tabs.getPageTitle(1));
        assertEquals("Barcode", tabs.getPageTitle(2));
        // Only the current page and its neighbour exist at start. The barcode fragment joins the
        // manager only after the pager moves to position 2 and the looper idles.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof VoiceFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof HistoryFragment);
        pager.setCurrentItem(2);
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2) instanceof BarCodeFragment);

        // Back on the Voice tab, these four buttons must be visible on screen, not merely present
        // in the layout.
        pager.setCurrentItem(0);
        shadowOf(activity.getMainLooper()).idle();
        for (int id : new int[]{R.id.contact, R.id.google_search, R.id.places_search, R.id.ad1}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
