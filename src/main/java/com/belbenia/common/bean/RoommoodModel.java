/*
 * Describes one seat in a room's seat list: switch statuses, ban flag, seat id, occupant,
 * microphone state and a pending emoji. isSpeak and isMute combine the seat switch, the user
 * switch and the microphone int into one answer. readEmoji consumes the emoji, so each value is
 * handed out once.
 */
package com.belbenia.common.bean;

public class RoommoodModel {
    String switchstatus;//麦克风状态 1开麦 2 禁麦
    String banmai;
    String userswitchstatus;//个人禁麦 1没有禁麦 2禁麦
    String maiId;
    String boss;
    MaiweiUser maiUser;
    /**
     * Starts at -1, which passes neither isSpeak's test for 0 nor isMute's test for 1.
     */
    int microphone = -1;
    String emoji;

    public String getBanmai() {
        return banmai;
    }

    public void setBanmai(String banmai) {
        this.banmai = banmai;
    }

    /**
     * Returns the stored emoji and clears it, so a second call returns "" until setEmoji runs
     * again.
     */
    public String readEmoji() {
        String r = getEmoji();
        if (r.length() == 0) return "";
        setEmoji("");
        return r;
    }

    public String getEmoji() {
        return emoji == null ? "" : emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    /**
     * Written only by setSpeak and printed by toString; isSpeak() computes its answer from the
     * other fields and never reads this field.
     */
    boolean isSpeak;

    public boolean isSpeak() {
        // banmai "0" forces false before any status string is parsed; null or any other value
        // falls through to the full test.
        String banmai = getBanmai();
        if (banmai != null) {
            if (getBanmai().equals("0")) {
                return false;
            }
        }
        // For example switchstatus "1", userswitchstatus "1" and microphone 0 give true. A null
        // switchstatus, or the "" that getUserswitchstatus returns for null, makes parseInt throw
        // NumberFormatException, so both must hold digits.
        return Integer.parseInt(getSwitchstatus()) != 2 && Integer.parseInt(getUserswitchstatus()) == 1 && getMicrophone() == 0;
    }

    public boolean isMute() {
        // Same status test as isSpeak but requires microphone 1, and banmai is not checked here.
        return Integer.parseInt(getSwitchstatus()) != 2 && Integer.parseInt(getUserswitchstatus()) == 1 && getMicrophone() == 1;
    }
    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }


    public String getSwitchstatus() {
        return switchstatus;
    }

    public void setSwitchstatus(String switchstatus) {
        this.switchstatus = switchstatus;
    }

    public String getUserswitchstatus() {
        return userswitchstatus == null ? "" : userswitchstatus;
    }

    public void setUserswitchstatus(String userswitchstatus) {
        this.userswitchstatus = userswitchstatus;
    }

    public String getMaiId() {
        return maiId == null ? "" : maiId;
    }

    public void setMaiId(String maiId) {
        this.maiId = maiId;
    }

    public String getBoss() {
        return boss;
    }

    public boolean isBoss() {
        // True only when boss is exactly "0"; null gives false.
        return getBoss() != null && getBoss().equals("0");
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public MaiweiUser getMaiUser() {
        return maiUser;
    }

    public void setMaiUser(MaiweiUser maiUser) {
        this.maiUser = maiUser;
    }

    @Override
    public String toString() {
        return "RoommoodModel{" +
                "switchstatus='" + switchstatus + '\'' +
                ", userswitchstatus='" + userswitchstatus + '\'' +
                ", maiId='" + maiId + '\'' +
                ", boss='" + boss + '\'' +
                ", maiUser=" + maiUser +
                ", microphone=" + microphone +
                ", emoji='" + emoji + '\'' +
                ", banmai='" + banmai + '\'' +
                ", isSpeak=" + isSpeak +
                '}';
    }
}
