/*
 * Room details as received: admin, collection and collectionid strings plus a list of
 * RoommoodModel entries, all read-only here.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RoomBean {
    private String admin;
    private String collection;
    private String collectionid;
    /**
     * roommood is null, not empty, when never filled, so check it before iterating.
     */
    private List<RoommoodModel> roommood;

    public String getAdmin() {
        return admin;
    }

    public String getCollection() {
        return collection;
    }

    public String getCollectionid() {
        return collectionid;
    }

    public List<RoommoodModel> getRoommood() {
        return roommood;
    }
}
