/*
 * Shared helpers for the Robolectric tests. launch builds MainActivity with background tasks run
 * inline, and tap and speak drive the Voice tab through its speech prompt. results and tapRow
 * build the next screen and tap its rows, and Provider is the base for the fake content providers.
 * Each helper returns the intent or activity the next step needs, so calls chain in order: tap,
 * then speak or results, then tapRow.
 */
package com.search.searchwithvoice;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do: MainActivity, a Voice tab button, and the recogniser's phrases
 * handed back as the speech prompt's result.
 */
class TestApp {

    /**
     * Starts MainActivity, with the app's background tasks run as soon as they are started. Its
     * permission requests are left unanswered.
     */
    static MainActivity start() {
        return launch().get();
    }

    static ActivityController<MainActivity> launch() {
        // Makes every AsyncTask run on the calling thread as soon as it is executed. A test can
        // install its own executor afterwards, as the apps search test does to keep tasks from
        // running.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drops anything started during setup, so the next getNextStartedActivity returns what a
        // later tap starts.
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    /** Taps a Voice tab button: returns the speech prompt that it opened. */
    static Intent tap(MainActivity main, int buttonId) {
        main.findViewById(buttonId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Answers the prompt with the phrases: returns the screen that the Voice tab starts with them. */
    static Intent speak(MainActivity main, Intent prompt, String... phrases) {
        ShadowActivity shadow = shadowOf(main);
        // Delivers the phrases as the prompt intent's result, a string list under EXTRA_RESULTS,
        // in the form a speech recogniser returns them. The Voice tab then starts its next screen.
        shadow.receiveResult(prompt, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases))));
        return shadow.getNextStartedActivity();
    }

    /** Taps a Voice tab button, speaks and opens ResultActivity with the listed phrases. */
    static ResultActivity results(MainActivity main, int buttonId, String... phrases) {
        // Chains tap with the prompt overload below.
        return results(main, tap(main, buttonId), phrases);
    }

    /** Answers the prompt with the phrases and opens ResultActivity with them. */
    static ResultActivity results(MainActivity main, Intent prompt, String... phrases) {
        return Robolectric.buildActivity(ResultActivity.class, speak(main, prompt, phrases)).setup().get();
    }

    /** Taps a row of a list on screen: returns what the tap started. */
    static Intent tapRow(Activity activity, ListView list, int position) {
        // Idling first lets the list create its row views; until then getChildAt has no rows to
        // return.
        shadowOf(activity.getMainLooper()).idle();
        // The position is also passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A content provider of the phone's that the app only reads. */
    abstract static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider is ready.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns no URI, and delete and update report 0 rows.
            // Subclasses supply only query.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
