/*
 * Two message holders whose fields are set only in their constructors: MaixuMsg takes userid,
 * roomid, maiId and admin, and the nested MaixuMsg2 takes roomid, maiId, userid and optuserid.
 */
package com.belbenia.common.bean;

public class MaixuMsg {
    private String userid;
    private String roomid;
    private String maiId;
    private String admin;

    public MaixuMsg(String userid, String roomid, String maiId, String admin) {
        this.userid = userid;
        this.roomid = roomid;
        this.maiId = maiId;
        this.admin = admin;
    }

    public static class MaixuMsg2 {
        private String roomid;
        private String maiId;
        private String userid;
        private String optuserid;

        /**
         * The argument order differs from MaixuMsg: roomid comes first here, so switching between
         * the classes means reordering arguments.
         */
        public MaixuMsg2(String roomid, String maiId, String userid, String optuserid) {
            this.roomid = roomid;
            this.maiId = maiId;
            this.userid = userid;
            this.optuserid = optuserid;
        }
    }
}
