/*
 * Opens a SQLite database whose tables belong to the table helpers of a DatabaseRegistry.
 */
package com.zx.a.crypto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a registry's database; its tables are (re)made by each table helper's onUpgrade.
 */
public class ModuleDbHelper extends SQLiteOpenHelper {
    public final DatabaseRegistry registry;

    public ModuleDbHelper(DatabaseRegistry registry, Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.registry = registry;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new database is treated as an upgrade from version 0, so each helper makes its tables
        // through one path.
        onUpgrade(db, 0, registry.getDatabaseVersion());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every registered helper sees each upgrade, in the order the map iterates them.
        for (DbHelper helper : registry.helperMap.values()) {
            helper.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
