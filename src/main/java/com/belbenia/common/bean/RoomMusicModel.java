package com.belbenia.common.bean;

import java.util.List;

public class RoomMusicModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A song of the room's music list: its name, the file or URL mixed into the voice room, and
     * whether it is the one playing.
     */
    public static class ListBean {
        private String musicname;
        private String musicurl;
        private boolean sel;

        public ListBean(String musicname, String musicurl) {
            this.musicname = musicname;
            this.musicurl = musicurl;
        }

        public String getMusicname() {
            return musicname;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
