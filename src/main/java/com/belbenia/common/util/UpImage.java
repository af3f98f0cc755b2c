/*
 * An upload target: endpoint, bucket name and a CanshuBean. It has getters only, so nothing here
 * sets the fields.
 */
package com.belbenia.common.util;

import com.belbenia.common.bean.CanshuBean;

public class UpImage {
    private String endpoint;
    private String bucketname;
    private CanshuBean canshu;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketname() {
        return bucketname;
    }

    public CanshuBean getCanshu() {
        return canshu;
    }
}
