/*
 * Groups one day's album pictures with a date and a total. total is set on its own and never
 * computed from albumList.size(), and albumList is stored and returned by reference.
 */
package app.zalletix.model.javabean.guiderStation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pictures the guider added on one day.
 */
public class NewphotosBean implements Serializable {
    private String albumDate;
    /**
     * An int that defaults to 0 and is independent of the number of entries in albumList.
     */
    private int total;
    private ArrayList<PhotosBean> albumList;

    public String getAlbumDate() {
        return albumDate;
    }

    public void setAlbumDate(String albumDate) {
        this.albumDate = albumDate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<PhotosBean> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(ArrayList<PhotosBean> albumList) {
        this.albumList = albumList;
    }
}
