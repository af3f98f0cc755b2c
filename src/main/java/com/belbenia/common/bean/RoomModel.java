/*
 * Holds room state: identity, stream addresses, password, notice, seat list (roommood), the user's
 * role, background and type id. Most String getters swap null for "", chamStatus swaps it for "0",
 * and the seat list falls back to an empty ArrayList. A few getters derive values from stored
 * strings: getBgInt and getBg read beiImg as a preset index or a custom value, isAdmin and
 * isManager test the role string, and getType maps roomtypeid to a RoomType.
 */
package com.belbenia.common.bean;

import com.belbenia.common.R;

import java.util.ArrayList;
import java.util.List;

public class RoomModel {

    String roompass;
    String creator;
    String httpPullUrl;
    String pushUrl;
    String system;
    /**
     * May stay null; getRoommood then hands out a fresh empty list that is not stored, so adding
     * seats to it does not change the room.
     */
    List<RoommoodModel> roommood;
    String accid;
    String passstate;
    String onlineusercount;
    String roomnotice;
    int intoroomstate;
    String roomname;
    String roomcode;
    String admin;
    String collection;
    String collectionid;
    String boss;
    String roomimg;
    String roomtype;
    String beiMai;
    String channelRoom;
    boolean muted;//判断房间全局禁言
    String chamStatus; //主播是否禁麦
    boolean valid;
    String roomtypeid;
    String beiImg;
    String lianghao;
    int gifteffects;



    public String getLianghao() {
        return lianghao==null?"":lianghao;
    }

    public void setLianghao(String lianghao) {
        this.lianghao = lianghao;
    }

    public String getCreator() {
        return creator==null?"":creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getHttpPullUrl() {
        return httpPullUrl ==null?"":httpPullUrl;
    }

    public void setHttpPullUrl(String httpPullUrl) {
        this.httpPullUrl = httpPullUrl;
    }

    /**
     * Unlike most neighbours, pushUrl, system and channelRoom are returned as stored and can be
     * null.
     */
    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getChamStatus() {
        // A missing value reads as "0".
        return chamStatus==null?"0":chamStatus;
    }

    public void setChamStatus(String chamStatus) {
        this.chamStatus = chamStatus;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getBeiMai() {
        return beiMai==null?"":beiMai;
    }

    public void setBeiMai(String beiMai) {
        this.beiMai = beiMai;
    }

    public String getChannelRoom() {
        return channelRoom;
    }

    public void setChannelRoom(String channelRoom) {
        this.channelRoom = channelRoom;
    }


    public boolean isValid() {
        return valid;
    }


    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getRoomtype() {
        return roomtype ==null?"":roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public String getBeiImg() {
        //"" 0   1   2   3
        return beiImg==null?"":beiImg;
    }

    /**
     * Decides by length: more than one character counts as a custom background and gives 4, one
     * character is parsed as a preset index, and empty gives 0. For example "2" gives 2, "abc"
     * gives 4 and "" gives 0; a single non-digit such as "x" makes parseInt throw
     * NumberFormatException.
     */
    public int getBgInt(){
        String bg = getBeiImg();
        if (bg.length() > 1) return 4;
        if (bg.length() != 0) {
            return Integer.parseInt(bg);
        }
        return 0;
    }

    /**
     * Returns mixed types, so callers must handle both: the stored String itself when it is longer
     * than one character, otherwise an Integer mipmap resource id. Digits 0 to 3 select their
     * preset, while any other single digit (such as "7") and the empty string fall back to
     * background_room_t.
     */
    public Object getBg(){
        String bg = getBeiImg();
        if (bg.length() > 1) return bg;
        if (bg.length() != 0) {
            switch (Integer.parseInt(bg)) {
                case 0:
                    return R.mipmap.background_room_t;
                case 1:
                    return R.mipmap.background_room_t_1;
                case 2:
                    return R.mipmap.background_room_t_2;
                case 3:
                    return R.mipmap.background_room_t_3;

            }
        }
        return R.mipmap.background_room_t;
    }

    public void setBeiImg(String beiImg) {
        this.beiImg = beiImg;
    }

    public String getRoomimg() {
        return roomimg==null?"":roomimg;
    }

    public void setRoomimg(String roomimg) {
        this.roomimg = roomimg;
    }

    public String getPassstate() {
        return passstate==null?"":passstate;
    }

    public void setPassstate(String passstate) {
        this.passstate = passstate;
    }

    public String getRoompass() {
        return roompass==null?"":roompass;
    }

    public void setRoompass(String roompass) {
        this.roompass = roompass;
    }

    public String getRoomname() {
        return roomname==null?"":roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getOnlineusercount() {
        return onlineusercount==null?"":onlineusercount;
    }

    public void setOnlineusercount(String onlineusercount) {
        this.onlineusercount = onlineusercount;
    }

    public String getRoomcode() {
        return roomcode==null?"":roomcode;
    }

    public void setRoomcode(String roomcode) {
        this.roomcode = roomcode;
    }

    public String getRoomnotice() {
        return roomnotice ==null?"":roomnotice;
    }

    public void setRoomnotice(String roomnotice) {
        this.roomnotice = roomnotice;
    }

    public List<RoommoodModel> getRoommood() {
        // A null list yields a new empty ArrayList on every call, never stored back.
        return roommood==null?new ArrayList<RoommoodModel>():roommood;
    }

    public void setRoommood(List<RoommoodModel> roommood) {
        this.roommood = roommood;
    }

    public String getAccid() {
        return accid==null?"":accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getIntoroomstate() {
        return intoroomstate;
    }

    public void setIntoroomstate(int intoroomstate) {
        this.intoroomstate = intoroomstate;
    }

    public String getAdmin() {
        return admin==null?"":admin;
    }

    public boolean isAdmin() {
        // Case-sensitive exact match on "CREATOR".
        return getAdmin().equals("CREATOR");
    }

    public boolean isManager() {
        // True for "MANAGER" or "CREATOR", so a creator also counts as a manager.
        return getAdmin().equals("MANAGER")||isAdmin();
    }

    /**
     * Overwrites any existing role, including "CREATOR", so calling this on a creator's model
     * makes isAdmin return false.
     */
    public void setManager() {
        setAdmin("MANAGER");
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getCollection() {
        return collection==null?"":collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getCollectionid() {
        return collectionid==null?"":collectionid;
    }

    public void setCollectionid(String collectionid) {
        this.collectionid = collectionid;
    }

    public int getGifteffects() {
        return gifteffects;
    }

    public void setGifteffects(int gifteffects) {
        this.gifteffects = gifteffects;
    }

    public String getBoss() {
        return boss==null?"":boss;
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public String getRoomtypeid() {
        return roomtypeid==null?"":roomtypeid;
    }

    /**
     * Compares roomtypeid with the fixed strings "1" to "5"; anything else, including "", gives
     * Normal. Ktv and Private are never returned by this method.
     */
    public RoomType getType(){
        if (getRoomtypeid().equals("5")){
            return RoomType.DianTai;
        }else if (getRoomtypeid().equals("3")){
            return RoomType.ylsn;
        }else if (getRoomtypeid().equals("1")){
            return RoomType.zyxx;
        }else if (getRoomtypeid().equals("2")){
            return RoomType.szww;
        }else if (getRoomtypeid().equals("4")){
            return RoomType.sxsy;
        }else {
            return RoomType.Normal;
        }
    }

    public enum RoomType {
        Normal,
        Ktv,
        Private,
        DianTai,
        ylsn,
        szww,
        sxsy,
        zyxx,
    }

    public void setRoomtypeid(String roomtypeid) {
        this.roomtypeid = roomtypeid;
    }
}
