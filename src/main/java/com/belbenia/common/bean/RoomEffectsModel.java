/*
 * Read-only set of four strings: username, pic, imgurl and effects. None is assigned here, so each
 * stays null until filled.
 */
package com.belbenia.common.bean;

public class RoomEffectsModel {
    private String username;
    private String pic;
    private String imgurl;
    private String effects;

    public String getUsername() {
        return username;
    }

    public String getPic() {
        return pic;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getEffects() {
        return effects;
    }
}
