/*
 * Opens one SQLite database per name through greenDAO, caches its handle and hands out sessions
 * over it; each database gets all four tables. The cache belongs to one application context and is
 * emptied when a different one comes in, and the synchronized lookup keeps concurrent callers from
 * opening the same name twice. Sessions from newDevSession use the Session identity scope, and a
 * schema upgrade drops and rebuilds every table, losing its rows.
 */
package com.belbenia.common.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.HashMap;
import java.util.Map;

/**
 * Master of the app's greenDAO schema: each database (named by its caller, one per entity:
 * "USER_BEAN", "RECOMMEND_BEAN", "PER_BEAN", "WX_CODE") holds all four tables.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    private static final Map<String, Database> DATABASES = new HashMap<>();
    private static Context owner;

    /** A new session on the named database, which the application opens once. */
    public static synchronized DaoSession newDevSession(Context context, String name) {
        Context app = context.getApplicationContext();
        // Compared by reference: the first call, when owner is still null, and any call under
        // another application context empty the cache before use.
        if (owner != app) {
            owner = app;
            DATABASES.clear();
        }
        Database db = DATABASES.get(name);
        if (db == null) {
            // First open of a name creates the file and, through OpenHelper.onCreate, all four
            // tables; later calls for that name reuse this handle.
            db = new DevOpenHelper(app, name).getWritableDb();
            DATABASES.put(name, db);
        }
        // A new DaoMaster on each call registers the four DAO configs again before the session is
        // built.
        return new DaoMaster(db).newSession();
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        PerBeanDao.createTable(db, ifNotExists);
        RecommendBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        WxCodeDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        PerBeanDao.dropTable(db, ifExists);
        RecommendBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        WxCodeDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PerBeanDao.class);
        registerDaoClass(RecommendBeanDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(WxCodeDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Drops and recreates every table on a schema upgrade. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs when the stored version is below SCHEMA_VERSION, 1 here; every row in all four
            // tables is lost, then onCreate rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
