/*
 * A plain data holder for one user's profile: 38 public fields, each paired with a getter and
 * setter that only read or assign the field, with no checks, copying or side effects. Because the
 * fields are public, code can also bypass the accessors. Apart from id (long) and edition and
 * status (int), every field is a String, including values that look numeric. An instance is either
 * built empty and filled through setters or field writes, or built all at once through the
 * 38-argument constructor.
 */
package com.belbenia.common.bean;

/**
 * 功能描述：用户信息
 **/
public class UserBean {

    /**
     * id
     */
    public long id;
    /**
     * 邀请码
     */
    public String invitationcode;
    /**
     * 生日
     */
    public String birthday;
    /**
     * 等级
     */
    public String gradeid;
    /**
     * 解绑码
     */
    public String code;
    /**
     * 消息提醒
     */
    public String messagealert;
    /**
     * Kept apart from qqopenid below; each has its own setter and constructor argument, and
     * neither touches the other.
     */
    public String weixinopenid;
    /**
     * 图片地址
     */
    public String pic;
    /**
     * 累计游客
     */
    public String dayvisitor;
    public String qqopenid;
    /**
     * 外部粉丝统计
     */
    public String outFans;

    /**
     * One of three primitive fields, so it is never null: an instance from the no-argument
     * constructor reports 0 here until it is set, and callers cannot tell that apart from an
     * explicit 0.
     */
    public int edition;
    /**
     * qq
     */
    public String qq;
    /**
     * 微信号
     */
    public String wx;
    /**
     * 地址
     */
    public String address;
    /**
     * 昵称
     */
    public String loginname;
    /**
     * 相册个数
     */
    public String albumnum;
    /**
     * Separate from albumnum; setting one does not update the other, so any consistency between
     * them is up to the caller.
     */
    public String album;
    /**
     * 性别
     */
    public String sex;
    /**
     * 金币
     */
    public String goldcoin;
    /**
     * Independent of token further down: both are plain Strings with their own setters and
     * constructor arguments, and nothing here keeps them in step.
     */
    public String accessToken;
    /**
     * The only field with an underscore in its name; its accessors keep that spelling as
     * getRetrieve_status and setRetrieve_status, so any code that finds it by name must match it
     * exactly.
     */
    public String retrieve_status;
    /**
     * 附近功能
     */
    public String nearfunction;
    /**
     * 关注
     */
    public String follow;
    /**
     * 粉丝
     */
    public String fans;
    /**
     * 签名
     */
    public String mysign;
    /**
     * 好友消息
     */
    public String friendmessage;
    /**
     * 贵族
     */
    public String nobleid;
    /**
     * 游客
     */
    public String visitor;
    /**
     * Typed as String, so any text is stored as given; nothing here limits it to a fixed set of
     * values.
     */
    public String teenagers;
    /**
     *房间代码
     */
    public String roomcode;

    /**
     * 勋章
     */
    public String medal;
    /**
     * 头像路径
     */
    public String img;
    /**
     * 头像框
     */
    public String headid;
    /**
     * 坐骑
     */
    public String mountsid;
    /**
     *  Fuck币
     */
    public String fuck;

    /**
     * 用户状态
     */
    public int status;

    /**
     * token
     */
    public String token;
    /**
     * The medal and goldcoin accessors sit ahead of the constructors, while the rest follow them;
     * like every accessor here, they just read or assign the field.
     */
    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    /**
     * Returns the raw String, so a caller that needs a number must parse it and handle null or
     * non-numeric text, because the setter accepts anything.
     */
    public String getGoldcoin() {
        return goldcoin;
    }

    public void setGoldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }

    /**
     * Leaves every field at its Java default: null for the Strings and 0 for id, edition and
     * status, until setters or direct writes fill them.
     */
    public UserBean() {
    }

    /**
     * Assigns all 38 fields, but the parameter order differs from the declaration order: img,
     * roomcode and token come right after code, while status, medal, goldcoin and fuck come last.
     * Because 35 of the parameters are Strings, swapping two of them still compiles and silently
     * puts values into the wrong fields, so check each position against this list when calling it.
     */
    public UserBean(long id, String invitationcode, String birthday, String gradeid, String code, String img, String roomcode, String token, String messagealert, String weixinopenid, String pic, String dayvisitor, String qqopenid, String outFans, int edition, String qq, String wx, String address, String loginname, String albumnum, String album, String sex, String accessToken, String retrieve_status, String nearfunction, String follow, String fans, String mysign, String friendmessage, String nobleid, String visitor, String teenagers, String headid, String mountsid, int status, String medal,String goldcoin,String fuck) {
        this.id = id;
        this.invitationcode = invitationcode;
        this.birthday = birthday;
        this.gradeid = gradeid;
        this.code = code;
        this.img = img;
        this.roomcode = roomcode;
        this.token = token;
        this.messagealert = messagealert;
        this.weixinopenid = weixinopenid;
        this.pic = pic;
        this.dayvisitor = dayvisitor;
        this.qqopenid = qqopenid;
        this.outFans = outFans;
        // edition is the 15th argument and an int, so a misplaced String here is caught by the
        // compiler, unlike at most other positions.
        this.edition = edition;
        this.qq = qq;
        this.wx = wx;
        this.address = address;
        this.loginname = loginname;
        this.albumnum = albumnum;
        this.album = album;
        this.sex = sex;
        this.accessToken = accessToken;
        this.retrieve_status = retrieve_status;
        this.nearfunction = nearfunction;
        this.follow = follow;
        this.fans = fans;
        this.mysign = mysign;
        this.friendmessage = friendmessage;
        this.nobleid = nobleid;
        this.visitor = visitor;
        this.teenagers = teenagers;
        this.headid = headid;
        this.mountsid = mountsid;
        // status is the 35th argument; with id and edition, it is one of only three positions
        // where the compiler rejects a misplaced String.
        this.status = status;
        this.medal = medal;
        this.goldcoin = goldcoin;
        this.fuck = fuck;
    }

    public int getEdition () {
        return edition;
    }

    public void setEdition (int edition) {
        this.edition = edition;
    }

    /**
     * id is a primitive long, so an instance that was never set reports 0, never null.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessagealert() {
        return messagealert;
    }

    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }

    public String getWeixinopenid() {
        return weixinopenid;
    }

    public void setWeixinopenid(String weixinopenid) {
        this.weixinopenid = weixinopenid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDayvisitor() {
        return dayvisitor;
    }

    public void setDayvisitor(String dayvisitor) {
        this.dayvisitor = dayvisitor;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }

    public String getOutFans() {
        return outFans;
    }

    public void setOutFans(String outFans) {
        this.outFans = outFans;
    }



    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getAlbumnum() {
        return albumnum;
    }

    public void setAlbumnum(String albumnum) {
        this.albumnum = albumnum;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getMysign() {
        return mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
    }

    public String getFriendmessage() {
        return friendmessage;
    }

    public void setFriendmessage(String friendmessage) {
        this.friendmessage = friendmessage;
    }

    public String getNobleid() {
        return nobleid;
    }

    public void setNobleid(String nobleid) {
        this.nobleid = nobleid;
    }

    public String getVisitor() {
        return visitor;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRetrieve_status() {
        return retrieve_status;
    }

    public void setRetrieve_status(String retrieve_status) {
        this.retrieve_status = retrieve_status;
    }

    public String getTeenagers() {
        return teenagers;
    }

    public void setTeenagers(String teenagers) {
        this.teenagers = teenagers;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHeadid() {
        return headid;
    }

    public void setHeadid(String headid) {
        this.headid = headid;
    }

    public String getMountsid() {
        return mountsid;
    }

    public void setMountsid(String mountsid) {
        this.mountsid = mountsid;
    }

    public String getFuck() {
        return fuck;
    }

    public void setFuck(String fuck) {
        this.fuck = fuck;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRoomcode() {
        return roomcode;
    }

    /**
     * Like every setter in this class, this stores the reference it is given, null included, with
     * no trimming or validation.
     */
    public void setRoomcode(String roomcode) {
        this.roomcode = roomcode;
    }
}
