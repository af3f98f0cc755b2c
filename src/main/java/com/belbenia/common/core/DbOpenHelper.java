package com.belbenia.common.core;

import android.content.Context;

import com.belbenia.common.core.db.DaoMaster;

/**
 * Opens one of the app's databases by name, with the tables of DaoMaster's schema.
 */
public class DbOpenHelper extends DaoMaster.DevOpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }
}
