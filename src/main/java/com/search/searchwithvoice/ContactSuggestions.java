/*
 * Builds a call list from the contacts that VoiceFragment already holds in its static contactName
 * and contactNumber lists. onCreate filters them by the spoken text into this activity's own
 * parallel lists and hands the names to CustomList with one shared icon. The row click then dials
 * the number at the same position. Nothing is reloaded here, so what is listed depends on what
 * VoiceFragment filled in before this screen started.
 */
package com.search.searchwithvoice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.search.searchwithvoice.AdapterClasses.CustomList;
import com.search.searchwithvoice.FragmentClasses.VoiceFragment;

import java.util.ArrayList;

/**
 * Lists the loaded contacts whose name contains the spoken name from the "link" extra, ignoring
 * case. A tap calls that contact's number.
 */
public class ContactSuggestions extends AppCompatActivity {

    /**
     * Parallel lists: names.get(i) and numbers.get(i) belong to the same contact, and list row i
     * shows names.get(i).
     */
    ArrayList<String> names;
    ArrayList<String> numbers;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_suggestions);

        mListView = findViewById(R.id.contact_list);

        // Both sides of the match are lowercased. For example, "ANNA" becomes "anna" and matches
        // "Anna Smith" and "Joanna Lee".
        String spoken = getIntent().getExtras().getString("link").toLowerCase();

        names = new ArrayList<>();
        numbers = new ArrayList<>();
        // VoiceFragment's lists stay null until the contacts have been loaded.
        if (VoiceFragment.contactName != null) {
            for (int i = 0; i < VoiceFragment.contactName.size(); i++) {
                if (VoiceFragment.contactName.get(i).toLowerCase().contains(spoken)) {
                    names.add(VoiceFragment.contactName.get(i));
                    // The number is taken at the same index as the name, so VoiceFragment's two
                    // lists must stay in step and be at least equally long.
                    numbers.add(VoiceFragment.contactNumber.get(i));
                }
            }
        }
        // An empty result still gets an adapter below, so the screen shows an empty list after the
        // toast.
        if (names.isEmpty()) {
            ToastUtil.makeToast(this, "No contact found");
        }

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.contact_icon);
        mListView.setAdapter(new CustomList(this, names, icon));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // position is the tapped row. In the "ANNA" example, row 1 is "Joanna Lee", so
                // numbers.get(1) holds her number.
                intent.setData(Uri.parse("tel:" + numbers.get(position)));
                startActivity(intent);
            }
        });
    }
}
