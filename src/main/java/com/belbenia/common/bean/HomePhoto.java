/*
 * Bundles three nested holders, one per getter: GongxianBean and MeiliBean each with a pic, and
 * RoomBean with a roomimg. A getter returns null when its part was never set, so callers check
 * before reading the picture.
 */
package com.belbenia.common.bean;

public class HomePhoto {
    private GongxianBean gongxian;
    private MeiliBean meili;
    private RoomBean room;

    public GongxianBean getGongxian() {
        return gongxian;
    }

    public MeiliBean getMeili() {
        return meili;
    }

    public RoomBean getRoom() {
        return room;
    }

    public static class GongxianBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    public static class MeiliBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    public static class RoomBean {
        private String roomimg;

        public String getRoomimg() {
            return roomimg;
        }
    }
}
