/*
 * Checks the contact call flow. A fake contacts provider serves CONTACTS, and the Voice tab's
 * contact button is tapped and answered with a spoken name. The ContactSuggestions screen it
 * starts is then built and inspected for its rows, the call it places and its toast.
 */
package com.search.searchwithvoice;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.speech.RecognizerIntent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactSuggestionsTest {

    /** The phone's contacts: id, name, number (null: no number). */
    private static final String[][] CONTACTS = {
            {"1", "Anna Smith", "555-0101"},
            {"2", "Bob Jones", "555-0102"},
            {"3", "Joanna Lee", "555-0103"},
            {"4", "Annabel Noon", null},
    };

    /** The contacts provider of the phone. */
    public static class PhoneContacts extends TestApp.Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The contacts URI lists every contact with a 0 or 1 number flag; any other URI is
            // answered as a phone lookup.
            if (uri.equals(Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
                for (String[] contact : CONTACTS) {
                    // A null number gives HAS_PHONE_NUMBER 0, so Annabel Noon reports none.
                    cursor.addRow(new Object[]{contact[0], contact[1], contact[2] == null ? 0 : 1});
                }
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.NUMBER});
            for (String[] contact : CONTACTS) {
                // Phone lookups match selectionArgs[0] against the contact id. For example, "3"
                // returns 555-0103, and "4" returns an empty cursor because that contact's number
                // is null.
                if (contact[0].equals(selectionArgs[0]) && contact[2] != null) {
                    cursor.addRow(new Object[]{contact[2]});
                }
            }
            return cursor;
        }
    }

    /**
     * Registers the provider and grants READ_CONTACTS before MainActivity starts. It then taps the
     * contact button, checks its prompt and answers with the spoken name plus a second phrase,
     * "other".
     */
    private ContactSuggestions suggest(String spokenName) {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = TestApp.start();
        Intent prompt = TestApp.tap(main, R.id.contact);
        assertEquals("Please Tell The Name of the Contact", prompt.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        // The intent that the Voice tab started with the answer is used to build
        // ContactSuggestions directly.
        return Robolectric.buildActivity(ContactSuggestions.class, TestApp.speak(main, prompt, spokenName, "other")).setup().get();
    }

    @Test
    public void theSpokenNameListsTheMatchingContactsAndATapCallsOne() {
        // "ANNA" matches "Anna Smith" and "Joanna Lee" ignoring case. "Annabel Noon" also contains
        // it but has no number, and exactly two rows are expected.
        ContactSuggestions suggestions = suggest("ANNA");
        ListView list = suggestions.findViewById(R.id.contact_list);
        shadowOf(suggestions.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("Anna Smith", ((TextView) list.getChildAt(0).findViewById(R.id.txt)).getText().toString());
        assertEquals("Joanna Lee", ((TextView) list.getChildAt(1).findViewById(R.id.txt)).getText().toString());

        // Row 1 is Joanna Lee, so the call goes to 555-0103.
        Intent call = TestApp.tapRow(suggestions, list, 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0103", call.getDataString());
    }

    @Test
    public void aNameWithNoMatchSaysSo() {
        // "Zed" appears in no name, so the list is empty and the toast is shown.
        suggest("Zed");
        assertEquals("No contact found", ShadowToast.getTextOfLatestToast());
    }
}
