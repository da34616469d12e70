package com.zx.a.crypto;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.quavafen.scan.ScanStrings;

/**
 * <p> 管理sqlite数据库的抽象类
 */
public abstract class DatabaseRegistry {
    public SQLiteOpenHelper helper;
    public Map<Class<? extends DbHelper>, DbHelper> helperMap = new HashMap<Class<? extends DbHelper>, DbHelper>();
    public AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * @return 对应的数据库操作对象，未设置时抛出RuntimeException
     */
    public final SQLiteOpenHelper getDatabase() {
        if (helper == null) {
            throw new RuntimeException(MessageBuilder.start(ScanStrings.decodeText("")).append(this.getDatabaseName()).append(ScanStrings.decodeText("")).toString());
        }
        return helper;
    }


    public abstract int getDatabaseVersion();

    public abstract String getDatabaseName();

}
