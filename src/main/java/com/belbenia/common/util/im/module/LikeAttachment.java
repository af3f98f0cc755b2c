/*
 * Attachment built with type code 1 that reads nothing when parsing and packs null as its data.
 */
package com.belbenia.common.util.im.module;

import com.alibaba.fastjson.JSONObject;

public class LikeAttachment extends CustomAttachment{

    public LikeAttachment() {
        super(1);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
