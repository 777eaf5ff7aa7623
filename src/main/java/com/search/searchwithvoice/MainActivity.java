/*
 * Hosts the app's three screens as pages of a ViewPager. The private TabsAdapter decides which
 * fragment and title belong at each position. Its FragmentPagerAdapter base keeps the fragments it
 * creates in the activity's support FragmentManager.
 */
package com.search.searchwithvoice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.search.searchwithvoice.FragmentClasses.BarCodeFragment;
import com.search.searchwithvoice.FragmentClasses.HistoryFragment;
import com.search.searchwithvoice.FragmentClasses.VoiceFragment;

/**
 * The start: the Voice, History and Barcode tabs in a ViewPager.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.pager);
        // The support fragment manager is used because the tabs are support-library fragments; the
        // tests read them back from it in creation order.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
    }

    private static class TabsAdapter extends FragmentPagerAdapter {
        /**
         * getCount uses this array's length, so a new tab needs both a title here and a branch in
         * getItem.
         */
        private static final String[] TITLES = {"Voice", "History", "Barcode"};

        TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called only when a page is first needed. ViewPager creates the current page and its
         * neighbours, so at start only Voice and History exist, and Barcode is built once the
         * pager moves towards position 2.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new VoiceFragment();
            } else if (position == 1) {
                return new HistoryFragment();
            }
            // Every position other than 0 and 1 falls through to the barcode tab.
            return new BarCodeFragment();
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
