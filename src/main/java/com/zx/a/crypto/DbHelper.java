/*
 * Base for table helpers: subclasses name their table and database, and the provider field must be
 * set before either open method is called, because both methods reach the connection through it
 * and throw a RuntimeException when it is null. onUpgrade does nothing unless a subclass overrides
 * it.
 */
package com.zx.a.crypto;

import android.database.sqlite.SQLiteDatabase;

import com.quavafen.scan.ScanStrings;

/**
 * 表的规范定义
 * 
 */
public abstract class DbHelper {

    // Naming
    public abstract String getTableName();
    public abstract String getDatabaseName();

    // Reference to Database
    public DatabaseRegistry provider;

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 用于读场景的数据库连接打开方式
     */
    public final SQLiteDatabase openReadableDb() {
        if (provider == null) {
            throw new RuntimeException(MessageBuilder.create(ScanStrings.decodeText("")).append(this.getTableName())
                    .append(ScanStrings.decodeText("")).toString());
        }
        // The provider field is read on every call, so assigning a different registry takes effect
        // on the next open.
        return provider.getDatabase().getReadableDatabase();
    }

    /**
     * 用于写操作的数据库连接打开方式
     */
    public final SQLiteDatabase openWritableDb() {
        if (provider == null) {
            throw new RuntimeException(ScanStrings.decodeText("")
                    + ScanStrings.decodeText("")
                    + ScanStrings.decodeText(""));
        }
        return provider.getDatabase().getWritableDatabase();
    }

}
