/*
 * A plain holder for one list row: a phrase and a drawable resource id, each set and read through
 * a getter and setter pair with no checks.
 */
package com.search.searchwithvoice.Model;

/**
 * One row of ResultActivity: a recognised phrase and the drawable of the site it searches.
 */
public class ResultModelClass {
    private String mName;
    /**
     * A drawable resource id; it stays 0 until setmImageDrawable is called.
     */
    private int mImageDrawable;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public int getmImageDrawable() {
        return mImageDrawable;
    }

    public void setmImageDrawable(int mImageDrawable) {
        this.mImageDrawable = mImageDrawable;
    }
}
