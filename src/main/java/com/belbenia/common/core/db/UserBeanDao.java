/*
 * Maps UserBean objects to rows of the SQLite table USER_BEAN for greenDAO's AbstractDao, which
 * calls these methods when it writes, reads and keys entities. The Properties ordinals fix one
 * column order that every part shares. createTable lays out the columns in that order, bindValues
 * fills statement parameters at ordinal plus one, and both readEntity variants read cursor columns
 * at offset plus ordinal. The _id column is the key, and after an insert the new rowid is copied
 * back into the entity. Adding, removing or reordering a field means editing all of these places
 * together, along with UserBean's constructor argument order.
 */
package com.belbenia.common.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belbenia.common.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * This is the bare table name. The SQL in createTable and dropTable repeats it in double
     * quotes, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity field name, primary-key flag and column
         * name. Id is the only property with the flag set. Its ordinal 0 means it is read at
         * offset + 0 and bound as parameter 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * From here on the ordinal also gives the bind index and the cursor column. For example,
         * invitationcode has ordinal 1, so it is bound as parameter 2 and read from offset + 1.
         */
        public final static Property Invitationcode = new Property(1, String.class, "invitationcode", false, "INVITATIONCODE");
        public final static Property Birthday = new Property(2, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Gradeid = new Property(3, String.class, "gradeid", false, "GRADEID");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        public final static Property Roomcode = new Property(6, String.class, "roomcode", false, "ROOMCODE");
        public final static Property Token = new Property(7, String.class, "token", false, "TOKEN");
        public final static Property Messagealert = new Property(8, String.class, "messagealert", false, "MESSAGEALERT");
        public final static Property Weixinopenid = new Property(9, String.class, "weixinopenid", false, "WEIXINOPENID");
        public final static Property Pic = new Property(10, String.class, "pic", false, "PIC");
        public final static Property Dayvisitor = new Property(11, String.class, "dayvisitor", false, "DAYVISITOR");
        public final static Property Qqopenid = new Property(12, String.class, "qqopenid", false, "QQOPENID");
        /**
         * Column names split camel case with an underscore and are upper-cased, so the field
         * outFans is stored in OUT_FANS and accessToken in ACCESS_TOKEN.
         */
        public final static Property OutFans = new Property(13, String.class, "outFans", false, "OUT_FANS");
        /**
         * This is one of only two int properties; the other is status at ordinal 34. Both map to
         * INTEGER NOT NULL columns and are always bound, never skipped for null.
         */
        public final static Property Edition = new Property(14, int.class, "edition", false, "EDITION");
        public final static Property Qq = new Property(15, String.class, "qq", false, "QQ");
        public final static Property Wx = new Property(16, String.class, "wx", false, "WX");
        public final static Property Address = new Property(17, String.class, "address", false, "ADDRESS");
        public final static Property Loginname = new Property(18, String.class, "loginname", false, "LOGINNAME");
        public final static Property Albumnum = new Property(19, String.class, "albumnum", false, "ALBUMNUM");
        public final static Property Album = new Property(20, String.class, "album", false, "ALBUM");
        public final static Property Sex = new Property(21, String.class, "sex", false, "SEX");
        public final static Property AccessToken = new Property(22, String.class, "accessToken", false, "ACCESS_TOKEN");
        /**
         * A field name that already contains an underscore keeps it as it is, so retrieve_status
         * becomes RETRIEVE_STATUS.
         */
        public final static Property Retrieve_status = new Property(23, String.class, "retrieve_status", false, "RETRIEVE_STATUS");
        public final static Property Nearfunction = new Property(24, String.class, "nearfunction", false, "NEARFUNCTION");
        public final static Property Follow = new Property(25, String.class, "follow", false, "FOLLOW");
        public final static Property Fans = new Property(26, String.class, "fans", false, "FANS");
        public final static Property Mysign = new Property(27, String.class, "mysign", false, "MYSIGN");
        public final static Property Friendmessage = new Property(28, String.class, "friendmessage", false, "FRIENDMESSAGE");
        public final static Property Nobleid = new Property(29, String.class, "nobleid", false, "NOBLEID");
        public final static Property Visitor = new Property(30, String.class, "visitor", false, "VISITOR");
        public final static Property Teenagers = new Property(31, String.class, "teenagers", false, "TEENAGERS");
        public final static Property Headid = new Property(32, String.class, "headid", false, "HEADID");
        public final static Property Mountsid = new Property(33, String.class, "mountsid", false, "MOUNTSID");
        public final static Property Status = new Property(34, int.class, "status", false, "STATUS");
        public final static Property Medal = new Property(35, String.class, "medal", false, "MEDAL");
        public final static Property Goldcoin = new Property(36, String.class, "goldcoin", false, "GOLDCOIN");
        /**
         * This is the last property. Its ordinal 37 makes the table 38 columns wide, and 38 is
         * also the highest bind index used in bindValues.
         */
        public final static Property Fuck = new Property(37, String.class, "fuck", false, "FUCK");
    }


    /**
     * Passes only the table configuration to AbstractDao; no DaoSession is attached.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but it also hands AbstractDao the DaoSession this DAO belongs
     * to.
     */
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "USER_BEAN", so
        // running it against an existing table does nothing. With false, an existing table makes
        // the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, as the trailing comments number them. Because _id
        // is INTEGER PRIMARY KEY, SQLite uses it as the rowid. EDITION and STATUS are NOT NULL,
        // and every other column is nullable TEXT that stores a null field as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"INVITATIONCODE\" TEXT," + // 1: invitationcode
                "\"BIRTHDAY\" TEXT," + // 2: birthday
                "\"GRADEID\" TEXT," + // 3: gradeid
                "\"CODE\" TEXT," + // 4: code
                "\"IMG\" TEXT," + // 5: img
                "\"ROOMCODE\" TEXT," + // 6: roomcode
                "\"TOKEN\" TEXT," + // 7: token
                "\"MESSAGEALERT\" TEXT," + // 8: messagealert
                "\"WEIXINOPENID\" TEXT," + // 9: weixinopenid
                "\"PIC\" TEXT," + // 10: pic
                "\"DAYVISITOR\" TEXT," + // 11: dayvisitor
                "\"QQOPENID\" TEXT," + // 12: qqopenid
                "\"OUT_FANS\" TEXT," + // 13: outFans
                "\"EDITION\" INTEGER NOT NULL ," + // 14: edition
                "\"QQ\" TEXT," + // 15: qq
                "\"WX\" TEXT," + // 16: wx
                "\"ADDRESS\" TEXT," + // 17: address
                "\"LOGINNAME\" TEXT," + // 18: loginname
                "\"ALBUMNUM\" TEXT," + // 19: albumnum
                "\"ALBUM\" TEXT," + // 20: album
                "\"SEX\" TEXT," + // 21: sex
                "\"ACCESS_TOKEN\" TEXT," + // 22: accessToken
                "\"RETRIEVE_STATUS\" TEXT," + // 23: retrieve_status
                "\"NEARFUNCTION\" TEXT," + // 24: nearfunction
                "\"FOLLOW\" TEXT," + // 25: follow
                "\"FANS\" TEXT," + // 26: fans
                "\"MYSIGN\" TEXT," + // 27: mysign
                "\"FRIENDMESSAGE\" TEXT," + // 28: friendmessage
                "\"NOBLEID\" TEXT," + // 29: nobleid
                "\"VISITOR\" TEXT," + // 30: visitor
                "\"TEENAGERS\" TEXT," + // 31: teenagers
                "\"HEADID\" TEXT," + // 32: headid
                "\"MOUNTSID\" TEXT," + // 33: mountsid
                "\"STATUS\" INTEGER NOT NULL ," + // 34: status
                "\"MEDAL\" TEXT," + // 35: medal
                "\"GOLDCOIN\" TEXT," + // 36: goldcoin
                "\"FUCK\" TEXT);"); // 37: fuck
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail; with true, the call
        // does nothing in that case. A successful drop discards every stored user row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills one statement with the entity's fields. Parameters are 1-based, so the field with
     * ordinal n goes to index n + 1. The statement's placeholders must follow the same column
     * order as createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Resets every parameter to NULL first. Null String fields are simply not bound, so
        // without this reset a statement reused for another entity would keep the previous
        // entity's value in those columns.
        stmt.clearBindings();
        // Unlike the String fields, the id is bound without a null test, because it fills the NOT
        // NULL _id column.
        stmt.bindLong(1, entity.getId());
 
        String invitationcode = entity.getInvitationcode();
        // Each nullable field follows this pattern: bind only when non-null, otherwise leave the
        // cleared NULL in place. readEntity turns that NULL back into null.
        if (invitationcode != null) {
            stmt.bindString(2, invitationcode);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(3, birthday);
        }
 
        String gradeid = entity.getGradeid();
        if (gradeid != null) {
            stmt.bindString(4, gradeid);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
 
        String roomcode = entity.getRoomcode();
        if (roomcode != null) {
            stmt.bindString(7, roomcode);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
 
        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(9, messagealert);
        }
 
        String weixinopenid = entity.getWeixinopenid();
        if (weixinopenid != null) {
            stmt.bindString(10, weixinopenid);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(11, pic);
        }
 
        String dayvisitor = entity.getDayvisitor();
        if (dayvisitor != null) {
            stmt.bindString(12, dayvisitor);
        }
 
        String qqopenid = entity.getQqopenid();
        if (qqopenid != null) {
            stmt.bindString(13, qqopenid);
        }
 
        String outFans = entity.getOutFans();
        if (outFans != null) {
            stmt.bindString(14, outFans);
        }
        // edition is an int, so it goes straight to index 15 (ordinal 14) with no null test,
        // matching its NOT NULL column.
        stmt.bindLong(15, entity.getEdition());
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(16, qq);
        }
 
        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(17, wx);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(18, address);
        }
 
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(19, loginname);
        }
 
        String albumnum = entity.getAlbumnum();
        if (albumnum != null) {
            stmt.bindString(20, albumnum);
        }
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(21, album);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(22, sex);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(23, accessToken);
        }
 
        String retrieve_status = entity.getRetrieve_status();
        if (retrieve_status != null) {
            stmt.bindString(24, retrieve_status);
        }
 
        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(25, nearfunction);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(26, follow);
        }
 
        String fans = entity.getFans();
        if (fans != null) {
            stmt.bindString(27, fans);
        }
 
        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(28, mysign);
        }
 
        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(29, friendmessage);
        }
 
        String nobleid = entity.getNobleid();
        if (nobleid != null) {
            stmt.bindString(30, nobleid);
        }
 
        String visitor = entity.getVisitor();
        if (visitor != null) {
            stmt.bindString(31, visitor);
        }
 
        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(32, teenagers);
        }
 
        String headid = entity.getHeadid();
        if (headid != null) {
            stmt.bindString(33, headid);
        }
 
        String mountsid = entity.getMountsid();
        if (mountsid != null) {
            stmt.bindString(34, mountsid);
        }
        // status has ordinal 34 and is bound at index 35, in the same way as edition.
        stmt.bindLong(35, entity.getStatus());
 
        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(36, medal);
        }
 
        String goldcoin = entity.getGoldcoin();
        if (goldcoin != null) {
            stmt.bindString(37, goldcoin);
        }
 
        String fuck = entity.getFuck();
        if (fuck != null) {
            // This is the highest index, 38. A property appended after this one would be bound at
            // 39.
            stmt.bindString(38, fuck);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // The same bindings as for a DatabaseStatement, through greenDAO's wrapper of a raw statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads the primary key of the row whose entity columns start at offset. Since _id has ordinal
     * 0, the key sits at offset itself.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new UserBean from the cursor row. offset is where this entity's columns begin, so
     * column offset + n holds the property with ordinal n. For example, with offset 0, mysign
     * (ordinal 27) comes from column 27. The arguments follow the same order, so they must stay in
     * step with UserBean's constructor.
     */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and become null, mirroring the skipped binds in
        // bindValues. id, edition and status are read directly as long and int.
        UserBean entity = new UserBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // invitationcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // birthday
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gradeid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // roomcode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // messagealert
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // weixinopenid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pic
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dayvisitor
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // qqopenid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // outFans
            cursor.getInt(offset + 14), // edition
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // qq
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wx
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // address
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // loginname
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // albumnum
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // album
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sex
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // accessToken
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // retrieve_status
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // nearfunction
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // follow
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fans
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // mysign
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // friendmessage
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // nobleid
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // visitor
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // teenagers
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // headid
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // mountsid
            cursor.getInt(offset + 34), // status
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // medal
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // goldcoin
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // fuck
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the same column layout instead of creating a new
     * object. Every field is overwritten, including the id.
     */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setInvitationcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBirthday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGradeid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoomcode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessagealert(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeixinopenid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDayvisitor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQqopenid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOutFans(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // edition is read without an isNull test, as in the other readEntity, because its column
        // is NOT NULL.
        entity.setEdition(cursor.getInt(offset + 14));
        entity.setQq(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWx(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAddress(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLoginname(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAlbumnum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAlbum(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSex(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAccessToken(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRetrieve_status(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setNearfunction(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFollow(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFans(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMysign(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setFriendmessage(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setNobleid(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setVisitor(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTeenagers(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHeadid(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setMountsid(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStatus(cursor.getInt(offset + 34));
        entity.setMedal(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setGoldcoin(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // Every setter above runs, so after this call the entity holds exactly the row's values,
        // with null for each NULL column.
        entity.setFuck(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    /**
     * Called after an insert with the new row's rowid. Because _id is INTEGER PRIMARY KEY, it is
     * that rowid. Storing it in the entity keeps the object matched to its row, and the boxed
     * value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id boxed as a Long. A null entity yields null rather than a
     * NullPointerException.
     */
    @Override
    public Long getKey(UserBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Every call throws UnsupportedOperationException, whatever the entity, so callers cannot use
     * this method to ask whether an id has been set.
     */
    @Override
    public boolean hasKey(UserBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated in place by their
     * key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
