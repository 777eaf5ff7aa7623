/*
 * Stores and reads the app's history in one SQLite table through SQLiteOpenHelper. addData maps a
 * YoutuberModel to a row, and getAllData turns every row back into Contact objects in the order
 * they were saved. The table is created by onCreate the first time the database is opened, and
 * both methods open the database on demand.
 */
package com.search.searchwithvoice;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.search.searchwithvoice.Model.Contact;
import com.search.searchwithvoice.Model.YoutuberModel;

import java.util.ArrayList;

/**
 * The search history: one row for each saved phrase (or contact) with its picture and flag.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Name of the database file; every DatabaseHelper in the app reads and writes the same file.
     */
    private static final String DATABASE_NAME = "history.db";
    private static final String TABLE_NAME = "history";
    private static final String COL_ID = "id";
    private static final String COL_NAME = "name";
    private static final String COL_IMAGE = "image";
    private static final String COL_FLAG = "flag";

    public DatabaseHelper(Context context) {
        // Schema version 1: onUpgrade runs only if this number is raised, and it does nothing now.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so ordering by id gives the order in which rows were saved.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_NAME + " TEXT, " + COL_IMAGE + " BLOB, " + COL_FLAG + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }

    /**
     * Returns whether the row was inserted.
     */
    public boolean addData(YoutuberModel model) {
        ContentValues values = new ContentValues();
        // getFName goes to the name column, getImage to the BLOB column and getFlag to flag.
        values.put(COL_NAME, model.getFName());
        values.put(COL_IMAGE, model.getImage());
        values.put(COL_FLAG, model.getFlag());
        // SQLiteDatabase.insert returns -1 on error and the new row id otherwise, so any other
        // value counts as success.
        return getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
    }

    /**
     * Every saved row, oldest first.
     */
    public ArrayList<Contact> getAllData() {
        ArrayList<Contact> contacts = new ArrayList<>();
        // No selection and ordering by id gives all rows, oldest first. For example, "red cats"
        // saved before "cat songs" comes back first.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, COL_ID);
        while (cursor.moveToNext()) {
            // Contact's constructor takes image, name and flag in this order. The id is not one of
            // its arguments, so it is set afterwards.
            Contact contact = new Contact(cursor.getBlob(cursor.getColumnIndex(COL_IMAGE)),
                    cursor.getString(cursor.getColumnIndex(COL_NAME)),
                    cursor.getString(cursor.getColumnIndex(COL_FLAG)));
            contact.setID(cursor.getInt(cursor.getColumnIndex(COL_ID)));
            contacts.add(contact);
        }
        // The cursor is closed once the loop ends. An empty table leaves the loop at once and
        // returns an empty list.
        cursor.close();
        return contacts;
    }
}
