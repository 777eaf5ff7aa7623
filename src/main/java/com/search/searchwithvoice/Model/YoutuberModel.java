/*
 * Carries the same four values as Contact (an id, a name, image bytes and a flag string) in
 * mutable fields that the getters and setters access directly, without validation.
 */
package com.search.searchwithvoice.Model;

public class YoutuberModel
{

    private static final long serialVersionUID = 1L;
    int _id;
    private String _fname;
    private byte[] _img;
    private String flag;

    public YoutuberModel() {
    }
    /**
     * Leaves _id at its default 0, so setID must be called to give it a value.
     */
    public YoutuberModel(byte[] image,String name,String flag) {
        this._fname = name;
        this._img = image;
        this.flag = flag;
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
}
