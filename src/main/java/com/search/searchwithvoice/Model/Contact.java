/*
 * Holds one record's numeric id, name, image bytes and a flag string in plain mutable fields, with
 * getters and setters that read and write them directly and check no value.
 */
package com.search.searchwithvoice.Model;

public class Contact {
    int _id ;
    String _fname;
    byte[] _img;
    String flag;

    public Contact() {
    }
    /**
     * The id is not set here, so it stays 0 until setID is called.
     */
    public Contact(byte[] image,String name,String flag) {
        this._fname = name;
        this._img = image;
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getID() {
        return this._id;
    }
    public void setID(int id) {
        this._id = id;
    }
    public String getFName() {
        return this._fname;
    }
    public void setFName(String name) {
        this._fname = name;
    }
    public byte[] getImage() {
        return this._img;
    }
    public void setImage(byte[] image) {
        this._img = image;
    }

}
