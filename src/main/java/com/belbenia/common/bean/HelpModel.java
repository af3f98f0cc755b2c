/*
 * Holds a list of the nested ListBean, each a message with an imgurl. This nested ListBean is a
 * different type from the top-level ListBean class.
 */
package com.belbenia.common.bean;

import java.util.List;

public class HelpModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String message;
        private String imgurl;

        public String getMessage() {
            return message;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
