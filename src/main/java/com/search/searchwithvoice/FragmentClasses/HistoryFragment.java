/*
 * Shows the saved history in a RecyclerView. onCreateView builds the list and its DatabaseHelper
 * once. onResume reads all rows and installs a fresh HistoryAdapter each time the fragment comes
 * back to the front.
 */
package com.search.searchwithvoice.FragmentClasses;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.search.searchwithvoice.AdapterClasses.HistoryAdapter;
import com.search.searchwithvoice.DatabaseHelper;
import com.search.searchwithvoice.R;

/**
 * History tab: every search saved through DatabaseHelper, read again each time the tab resumes.
 */
public class HistoryFragment extends Fragment {

    private RecyclerView recyclerView;
    private DatabaseHelper myDB;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is the RecyclerView itself, so this cast holds only while
        // fragment_history keeps it as root.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myDB = new DatabaseHelper(getActivity());
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter on every resume is how searches saved in other screens show up: returning
        // to MainActivity reloads the whole table.
        recyclerView.setAdapter(new HistoryAdapter(getActivity(), myDB.getAllData()));
    }
}
