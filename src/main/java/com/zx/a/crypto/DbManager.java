/*
 * Declares database version 1 and takes the name from SecureDatabaseHelper. It builds a fresh
 * helper on each call, so the two names cannot drift apart.
 */
package com.zx.a.crypto;

/**
 * The registry of the SDK's database, whose one table SecureDatabaseHelper keeps.
 */
public class DbManager extends DatabaseRegistry {

    @Override
    public int getDatabaseVersion() {
        return 1;
    }

    @Override
    public String getDatabaseName() {
        return new SecureDatabaseHelper().getDatabaseName();
    }
}
