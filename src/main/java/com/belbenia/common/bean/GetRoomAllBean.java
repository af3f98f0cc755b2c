/*
 * Holds one room-type entry as public String fields plus a boolean selection flag, all reachable
 * directly or through pass-through accessors. Only getTypename substitutes a value for null,
 * returning an empty string.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

public class GetRoomAllBean implements Serializable {
    public String getMaixu() {
        return maixu;
    }

    public void setMaixu(String maixu) {
        this.maixu = maixu;
    }

    public String getGametype() {
        return gametype;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }

    public String getTypestate() {
        return typestate;
    }

    public void setTypestate(String typestate) {
        this.typestate = typestate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypename() {
        return typename == null ? "" : typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String maixu;
    public String gametype;
    public String typestate;
    public String createdate;
    public String id;
    public String typename;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * Public and primitive, so it starts false; being non-transient, it is written along with the
     * other fields when serialized, and isSel/setSel expose it as the bean property sel.
     */
    public boolean isSel;


}
