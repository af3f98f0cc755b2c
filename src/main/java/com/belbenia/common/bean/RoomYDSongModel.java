/*
 * A list of song entries, read-only here and null until filled from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RoomYDSongModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry: an int id, musicname, songname, musicurl, username, head and a sel flag. sel has
     * only a getter here, so it keeps the value it was filled with; PointMusicListDataEvent
     * carries one of these entries.
     */
    public static class ListBean {
        private int id;
        private String musicname;
        private String songname;
        private String musicurl;
        private String username;
        private String head;
        private boolean sel;

        public int getId() {
            return id;
        }

        public String getMusicname() {
            return musicname;
        }

        public String getSongname() {
            return songname;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public String getUsername() {
            return username;
        }

        public String getHead() {
            return head;
        }

        public boolean isSel() {
            return sel;
        }
    }
}
