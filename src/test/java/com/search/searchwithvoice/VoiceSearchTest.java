/*
 * Drives each Voice tab search button through its speech prompt, ResultActivity and a tapped row.
 * It checks the prompt text, the intent that the tap starts and what is saved to the history
 * database. The apps and places searches need device state that Robolectric shadows provide: an
 * installed package with a launcher activity, a granted permission and a last known location.
 */
package com.search.searchwithvoice;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.speech.RecognizerIntent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.search.searchwithvoice.Model.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

    @Test
    public void googleSearchListsThePhrasesOpensTheSearchAndSavesIt() {
        MainActivity main = TestApp.start();
        Intent prompt = TestApp.tap(main, R.id.google_search);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, prompt.getAction());
        // Each button's prompt text shows which search it started.
        assertEquals("What do you want to Search", prompt.getStringExtra(RecognizerIntent.EXTRA_PROMPT));

        // Two recognised phrases become two rows, each with the Google icon.
        ResultActivity result = TestApp.results(main, prompt, "red cats", "bed hats");
        ListView list = result.findViewById(R.id.list_item);
        shadowOf(result.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("bed hats", ((TextView) list.getChildAt(1).findViewById(R.id.textView_name)).getText().toString());
        Drawable icon = ((ImageView) list.getChildAt(1).findViewById(R.id.imageView_poster)).getDrawable();
        assertEquals(R.drawable.se, shadowOf(icon).getCreatedFromResId());

        Intent opened = TestApp.tapRow(result, list, 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The phrase is appended as spoken, space included, to the Google search URL.
        assertEquals("https://www.google.com/search?q=bed hats", opened.getDataString());
        // Only the tapped phrase is saved, with flag "a"; the untapped row is not.
        List<Contact> saved = new DatabaseHelper(result).getAllData();
        assertEquals(1, saved.size());
        assertEquals("bed hats", saved.get(0).getFName());
        assertEquals("a", saved.get(0).getFlag());
    }

    @Test
    public void weatherAmazonAndFacebookButtonsPromptForAndSearchTheirOwnSite() {
        MainActivity main = TestApp.start();
        // Each entry holds a button id, its prompt text and the URL that tapping the "paris" row
        // opens; the weather search puts "weather " before the place.
        Object[][] buttons = {
                {R.id.weather_search, "Tell me Place Name i'll show you the Weather", "https://www.google.com/search?q=weather paris"},
                {R.id.amazon_search, "Tell any item you wanna Search ", "https://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Daps&field-keywords=paris"},
                {R.id.facebook_search, "Facebook Search", "https://www.facebook.com/suggesstion?q=paris"},
        };
        for (Object[] button : buttons) {
            Intent prompt = TestApp.tap(main, (Integer) button[0]);
            assertEquals(button[1], prompt.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
            ResultActivity result = TestApp.results(main, prompt, "paris");
            assertEquals(button[2], TestApp.tapRow(result, (ListView) result.findViewById(R.id.list_item), 0).getDataString());
        }
        // One row for each tapped search: the weather search is saved once.
        assertEquals(3, new DatabaseHelper(main).getAllData().size());
    }

    @Test
    public void appsButtonStartsTheInstalledAppWithTheSpokenLabel() {
        MainActivity main = TestApp.start();
        // A fake installed app labelled Calculator with a launcher activity, registered with the
        // shadow package manager so that launcher queries find it.
        PackageInfo app = new PackageInfo();
        app.packageName = "org.example.calculator";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Calculator";
        shadowOf(main.getPackageManager()).installPackage(app);
        ComponentName launcher = new ComponentName(app.packageName, app.packageName + ".Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        ResultActivity result = TestApp.results(main, R.id.apps_search, "calculator", "calendar");
        ListView list = result.findViewById(R.id.list_item);
        // "calculator" matches the label "Calculator" ignoring case, and the tap launches that
        // activity.
        assertEquals(launcher, TestApp.tapRow(result, list, 0).getComponent());

        // "calendar" matches no installed app, so nothing starts and "Not Found" is shown.
        assertNull(TestApp.tapRow(result, list, 1));
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());

        // A tap before the background app list is loaded.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        result = TestApp.results(main, R.id.apps_search, "calculator");
        assertEquals(launcher, TestApp.tapRow(result, (ListView) result.findViewById(R.id.list_item), 0).getComponent());
    }

    @Test
    public void placesOpenAMapSearchNearTheDeviceOrAtZeroZeroWithoutALocation() {
        MainActivity main = TestApp.start();
        ResultActivity result = TestApp.results(main, R.id.places_search, "cafe");
        Intent map = TestApp.tapRow(result, (ListView) result.findViewById(R.id.list_item), 0);
        // With no permission and no location, the map search is centred at 0,0 and sent to the
        // Google Maps package.
        assertEquals("geo:0.0,0.0?q=cafe", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());

        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS has no fix here, so the position must come from the network provider, giving
        // 51.5,-0.25.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.25);
        shadowOf((LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        result = TestApp.results(main, R.id.places_search, "cafe");
        map = TestApp.tapRow(result, (ListView) result.findViewById(R.id.list_item), 0);
        assertEquals("geo:51.5,-0.25?q=cafe", map.getDataString());
    }

    @Test
    public void withoutASpeechRecogniserTheDeviceIsNotSupported() {
        MainActivity main = TestApp.start();
        // With activity checking on, startActivity throws when no activity handles the intent. No
        // speech recogniser is installed, so the YouTube button shows the toast instead.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.youtube_search).performClick();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
    }
}
