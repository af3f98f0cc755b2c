/*
 * A list of music search results, read-only here and null until filled.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RoomSearchMusicModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One result: an int id, which reads 0 when unset, plus musicname, songname, bg and musicurl.
     * Unlike RoomYDSongModel.ListBean, it has no sel flag.
     */
    public static class ListBean {
        private int id;
        private String musicname;
        private String songname;
        private String bg;
        private String musicurl;

        public int getId() {
            return id;
        }

        public String getMusicname() {
            return musicname;
        }

        public String getSongname() {
            return songname;
        }

        public String getBg() {
            return bg;
        }

        public String getMusicurl() {
            return musicurl;
        }
    }
}
