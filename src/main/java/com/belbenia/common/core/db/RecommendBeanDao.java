/*
 * Maps RecommendBean objects to rows of the RECOMMEND_BEAN table and back for greenDAO: an id key
 * column and eight text columns. Property ordinals, createTable's column order, bind indexes
 * (ordinal plus one) and cursor positions (offset plus ordinal) must agree, or values end up in
 * the wrong fields. Null strings are stored as SQL NULL and come back as null.
 */
package com.belbenia.common.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belbenia.common.bean.RecommendBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECOMMEND_BEAN".
*/
public class RecommendBeanDao extends AbstractDao<RecommendBean, Long> {

    /**
     * The same name is written literally in createTable and dropTable, so renaming means changing
     * all three.
     */
    public static final String TABLENAME = "RECOMMEND_BEAN";

    /**
     * Properties of entity RecommendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key, ordinal 0, mapped to "_id"; as a primitive long it is never null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Roomcode = new Property(1, String.class, "roomcode", false, "ROOMCODE");
        public final static Property Roomname = new Property(2, String.class, "roomname", false, "ROOMNAME");
        public final static Property Roomimg = new Property(3, String.class, "roomimg", false, "ROOMIMG");
        public final static Property Typename = new Property(4, String.class, "typename", false, "TYPENAME");
        public final static Property Passstate = new Property(5, String.class, "passstate", false, "PASSSTATE");
        public final static Property Onlinenum = new Property(6, String.class, "onlinenum", false, "ONLINENUM");
        public final static Property Loginname = new Property(7, String.class, "loginname", false, "LOGINNAME");
        public final static Property Pic = new Property(8, String.class, "pic", false, "PIC");
    }


    public RecommendBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecommendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster's OpenHelper passes false, so the plain CREATE TABLE fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid; every other column is
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"RECOMMEND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ROOMCODE\" TEXT," + // 1: roomcode
                "\"ROOMNAME\" TEXT," + // 2: roomname
                "\"ROOMIMG\" TEXT," + // 3: roomimg
                "\"TYPENAME\" TEXT," + // 4: typename
                "\"PASSSTATE\" TEXT," + // 5: passstate
                "\"ONLINENUM\" TEXT," + // 6: onlinenum
                "\"LOGINNAME\" TEXT," + // 7: loginname
                "\"PIC\" TEXT);"); // 8: pic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecommendBean entity) {
        // Clears the previous entity's values on a reused statement, since null fields below are
        // skipped rather than bound.
        stmt.clearBindings();
        // The id is always bound to parameter 1, so it is stored as given; an entity with id 0 is
        // saved under key 0, not a new rowid.
        stmt.bindLong(1, entity.getId());
 
        String roomcode = entity.getRoomcode();
        // A null string stays unbound and is stored as NULL.
        if (roomcode != null) {
            stmt.bindString(2, roomcode);
        }
 
        String roomname = entity.getRoomname();
        if (roomname != null) {
            stmt.bindString(3, roomname);
        }
 
        String roomimg = entity.getRoomimg();
        if (roomimg != null) {
            stmt.bindString(4, roomimg);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(5, typename);
        }
 
        String passstate = entity.getPassstate();
        if (passstate != null) {
            stmt.bindString(6, passstate);
        }
 
        String onlinenum = entity.getOnlinenum();
        if (onlinenum != null) {
            stmt.bindString(7, onlinenum);
        }
 
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(8, loginname);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            // Pic, ordinal 8, lands on parameter 9, the last.
            stmt.bindString(9, pic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecommendBean entity) {
        // The same bindings as for a DatabaseStatement, through greenDAO's wrapper of a raw statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public RecommendBean readEntity(Cursor cursor, int offset) {
        // Column offset + n fills ordinal n: with offset 0, roomcode is column 1 and pic column 8;
        // NULL string columns become null.
        RecommendBean entity = new RecommendBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roomimg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typename
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // passstate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // onlinenum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // loginname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // pic
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecommendBean entity, int offset) {
        // Overwrites every field of an existing entity in the constructor's column order; a NULL
        // column sets its field to null.
        entity.setId(cursor.getLong(offset + 0));
        entity.setRoomcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoomimg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassstate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOnlinenum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLoginname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecommendBean entity, long rowId) {
        // The rowid SQLite returns for the insert equals the INTEGER PRIMARY KEY, so it is written
        // back as the id and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecommendBean entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed and returned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecommendBean entity) {
        // Throws for any argument, because a primitive long id always holds some value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows through this DAO.
        return true;
    }
    
}
