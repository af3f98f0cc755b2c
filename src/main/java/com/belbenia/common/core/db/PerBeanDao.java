/*
 * Maps PerBean objects to rows of the PER_BEAN table and back for greenDAO: one id key column and
 * twenty-five value columns, all text except the integer follow status. Property ordinals, the
 * column order in createTable, statement bind indexes (ordinal plus one) and cursor positions
 * (offset plus ordinal) must stay in step, or values land in the wrong fields. Null strings are
 * written as SQL NULL and read back as null. DaoMaster creates and drops this table and registers
 * the class.
 */
package com.belbenia.common.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belbenia.common.bean.PerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PER_BEAN".
*/
public class PerBeanDao extends AbstractDao<PerBean, Long> {

    /**
     * createTable and dropTable spell the same table name out literally, so a rename must change
     * all three places.
     */
    public static final String TABLENAME = "PER_BEAN";

    /**
     * Properties of entity PerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: the primary-key flag is true and it maps to column "_id"; being
         * long.class it cannot be null, so every entity carries some key value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Birthday = new Property(1, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        /**
         * Apart from the id, the only value with a primitive type; its column is NOT NULL and it
         * is read without a null check.
         */
        public final static Property Followstatus = new Property(3, int.class, "followstatus", false, "FOLLOWSTATUS");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        public final static Property Loginname = new Property(5, String.class, "loginname", false, "LOGINNAME");
        public final static Property Mysign = new Property(6, String.class, "mysign", false, "MYSIGN");
        public final static Property Lon = new Property(7, String.class, "lon", false, "LON");
        public final static Property Img = new Property(8, String.class, "img", false, "IMG");
        public final static Property Pic = new Property(9, String.class, "pic", false, "PIC");
        public final static Property Lat = new Property(10, String.class, "lat", false, "LAT");
        public final static Property Fans = new Property(11, String.class, "fans", false, "FANS");
        public final static Property Sex = new Property(12, String.class, "sex", false, "SEX");
        public final static Property Follow = new Property(13, String.class, "follow", false, "FOLLOW");
        public final static Property MessageStatus = new Property(14, String.class, "messageStatus", false, "MESSAGE_STATUS");
        public final static Property Mountsid = new Property(15, String.class, "mountsid", false, "MOUNTSID");
        public final static Property Headid = new Property(16, String.class, "headid", false, "HEADID");
        public final static Property Friendstatus = new Property(17, String.class, "friendstatus", false, "FRIENDSTATUS");
        public final static Property BlackFriend = new Property(18, String.class, "blackFriend", false, "BLACK_FRIEND");
        public final static Property Goldcoin = new Property(19, String.class, "goldcoin", false, "GOLDCOIN");
        public final static Property Medal = new Property(20, String.class, "medal", false, "MEDAL");
        public final static Property Nobleid = new Property(21, String.class, "nobleid", false, "NOBLEID");
        public final static Property Lianghao = new Property(22, String.class, "lianghao", false, "LIANGHAO");
        public final static Property Gradeid = new Property(23, String.class, "gradeid", false, "GRADEID");
        public final static Property Riches = new Property(24, String.class, "riches", false, "RICHES");
        public final static Property Charm = new Property(25, String.class, "charm", false, "CHARM");
    }


    public PerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone; DaoMaster's OpenHelper passes false, so there it fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the property ordinals: _id first as INTEGER PRIMARY KEY, which
        // SQLite uses as the rowid, then the values in ordinal order; FOLLOWSTATUS is the only
        // value column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"BIRTHDAY\" TEXT," + // 1: birthday
                "\"ADDRESS\" TEXT," + // 2: address
                "\"FOLLOWSTATUS\" INTEGER NOT NULL ," + // 3: followstatus
                "\"CODE\" TEXT," + // 4: code
                "\"LOGINNAME\" TEXT," + // 5: loginname
                "\"MYSIGN\" TEXT," + // 6: mysign
                "\"LON\" TEXT," + // 7: lon
                "\"IMG\" TEXT," + // 8: img
                "\"PIC\" TEXT," + // 9: pic
                "\"LAT\" TEXT," + // 10: lat
                "\"FANS\" TEXT," + // 11: fans
                "\"SEX\" TEXT," + // 12: sex
                "\"FOLLOW\" TEXT," + // 13: follow
                "\"MESSAGE_STATUS\" TEXT," + // 14: messageStatus
                "\"MOUNTSID\" TEXT," + // 15: mountsid
                "\"HEADID\" TEXT," + // 16: headid
                "\"FRIENDSTATUS\" TEXT," + // 17: friendstatus
                "\"BLACK_FRIEND\" TEXT," + // 18: blackFriend
                "\"GOLDCOIN\" TEXT," + // 19: goldcoin
                "\"MEDAL\" TEXT," + // 20: medal
                "\"NOBLEID\" TEXT," + // 21: nobleid
                "\"LIANGHAO\" TEXT," + // 22: lianghao
                "\"GRADEID\" TEXT," + // 23: gradeid
                "\"RICHES\" TEXT," + // 24: riches
                "\"CHARM\" TEXT);"); // 25: charm
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; DaoMaster's
        // upgrade path passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PerBean entity) {
        // Clears values left from a previous entity on a reused statement; null fields are skipped
        // below rather than bound, so without this a field that is null now would keep the last
        // entity's value.
        stmt.clearBindings();
        // Bind index is ordinal plus one, so the id, ordinal 0, goes to parameter 1. It is always
        // bound, so an insert stores the entity's id as given: a new PerBean with id 0 is stored
        // under key 0, not a fresh rowid.
        stmt.bindLong(1, entity.getId());
 
        String birthday = entity.getBirthday();
        // A null string is left unbound; after clearBindings an unbound parameter is NULL, so the
        // column stores NULL and readEntity gives null back.
        if (birthday != null) {
            stmt.bindString(2, birthday);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // Always bound, matching its NOT NULL column, so a follow status of 0 is stored as 0.
        stmt.bindLong(4, entity.getFollowstatus());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(6, loginname);
        }
 
        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(7, mysign);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(8, lon);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(11, lat);
        }
 
        String fans = entity.getFans();
        if (fans != null) {
            stmt.bindString(12, fans);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(13, sex);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(14, follow);
        }
 
        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            stmt.bindString(15, messageStatus);
        }
 
        String mountsid = entity.getMountsid();
        if (mountsid != null) {
            stmt.bindString(16, mountsid);
        }
 
        String headid = entity.getHeadid();
        if (headid != null) {
            stmt.bindString(17, headid);
        }
 
        String friendstatus = entity.getFriendstatus();
        if (friendstatus != null) {
            stmt.bindString(18, friendstatus);
        }
 
        String blackFriend = entity.getBlackFriend();
        if (blackFriend != null) {
            stmt.bindString(19, blackFriend);
        }
 
        String goldcoin = entity.getGoldcoin();
        if (goldcoin != null) {
            stmt.bindString(20, goldcoin);
        }
 
        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(21, medal);
        }
 
        String nobleid = entity.getNobleid();
        if (nobleid != null) {
            stmt.bindString(22, nobleid);
        }
 
        String lianghao = entity.getLianghao();
        if (lianghao != null) {
            stmt.bindString(23, lianghao);
        }
 
        String gradeid = entity.getGradeid();
        if (gradeid != null) {
            stmt.bindString(24, gradeid);
        }
 
        String riches = entity.getRiches();
        if (riches != null) {
            stmt.bindString(25, riches);
        }
 
        String charm = entity.getCharm();
        if (charm != null) {
            // Charm, ordinal 25, is the last value and lands on parameter 26, the statement's
            // last.
            stmt.bindString(26, charm);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PerBean entity) {
        // The same bindings as for a DatabaseStatement, through greenDAO's wrapper of a raw statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor row, at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public PerBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, taking column offset + n for
        // ordinal n: with offset 0 the id is column 0 and charm column 25, while a positive offset
        // skips columns placed before this entity's block. Every string column passes through
        // isNull, so NULL becomes null.
        PerBean entity = new PerBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // birthday
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.getInt(offset + 3), // followstatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // loginname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mysign
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // img
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lat
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fans
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sex
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // follow
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // messageStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mountsid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // headid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // friendstatus
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // blackFriend
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // goldcoin
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // medal
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // nobleid
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // lianghao
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // gradeid
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // riches
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // charm
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PerBean entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor read
        // above; a NULL column sets its field to null rather than keeping the old value.
        entity.setId(cursor.getLong(offset + 0));
        entity.setBirthday(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check because the column is NOT NULL.
        entity.setFollowstatus(cursor.getInt(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoginname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMysign(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLat(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFans(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSex(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFollow(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMessageStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMountsid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHeadid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFriendstatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBlackFriend(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGoldcoin(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMedal(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNobleid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLianghao(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGradeid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRiches(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCharm(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PerBean entity, long rowId) {
        // greenDAO passes in the rowid SQLite returned for the insert; since _id is INTEGER
        // PRIMARY KEY, the rowid is the key, so writing it back keeps entity and row in agreement,
        // and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PerBean entity) {
        // A null entity gives a null key instead of an exception; any other entity returns its
        // primitive id boxed, so a real entity never yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PerBean entity) {
        // Throws for any argument: the id is a primitive long, so the entity always holds some key
        // value and there is no null to test for.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this entity through this DAO.
        return true;
    }
    
}
