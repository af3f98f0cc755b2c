/*
 * Holds one collectionid string, read-only here and null until filled.
 */
package com.belbenia.common.bean;

public class RoomCollectModel {
    private String collectionid;

    public String getCollectionid() {
        return collectionid;
    }
}
