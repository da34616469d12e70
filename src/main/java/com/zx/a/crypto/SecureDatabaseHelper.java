package com.zx.a.crypto;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import com.quavafen.scan.ScanStrings;

public class SecureDatabaseHelper extends DbHelper {
    public SQLiteDatabase database = null;

    @Override
    public String getDatabaseName() {
        return ScanStrings.decodeText("");
    }

    @Override
    public String getTableName() {
        return ScanStrings.decodeText("");
    }

    public void setMode(int type) {

        if (type != SettingsStore.runMode) {
            SettingsStore.runMode = type;
            AppComponents.Holder.instance.secureDb.insertRecord(3, "" + SettingsStore.runMode, false);
            Logger.info(ScanStrings.decodeText("") + type);
        }

    }

    public void setStage(int stage) {

        if (stage != SettingsStore.stage) {
            SettingsStore.stage = stage;
            SettingsStore.level = -1;
            insertRecord(14, "" + SettingsStore.stage, false);
            insertRecord(7, "" + SettingsStore.level, false);

        }
    }

    public void setLevel(int level) {
        if (level != SettingsStore.level) {
            SettingsStore.level = level;
            insertRecord(7, "" + SettingsStore.level, false);
        }
    }

    public void saveEncodedKey(byte[] encKey) {

        String keyString = new String(Base64.encode(encKey, Base64.DEFAULT), StandardCharsets.UTF_8);
        insertRecord(9, "" + keyString, false);
        Logger.info(ScanStrings.decodeText(""));
    }

    public final void insertRecord(int key, String value, boolean encrypt) {

        if (database == null) {
            database = this.openWritableDb();
        }
        byte[] data = null;
        long rowId = 0;
        try {
            String storeVal = value;
            if (encrypt) {

                data = value.getBytes();
                byte[] bytes = CryptoUtils.encryptCbc(ScanStrings.decodeText(""),
                        SettingsStore.aesKey,
                        SettingsStore.aesIv,
                        data);


                storeVal = new String(Base64.encode(bytes, Base64.DEFAULT), StandardCharsets.UTF_8);
            }


            ContentValues contentValues = new ContentValues();
            contentValues.put(ScanStrings.decodeText(""), key);
            contentValues.put(ScanStrings.decodeText(""), storeVal);
            rowId = database.replace(getTableName(), null, contentValues);
            Logger.info(ScanStrings.decodeText("") + rowId);
        } catch (Exception e) {
            Logger.warn(ScanStrings.decodeText("") + key + ScanStrings.decodeText("") + value + ScanStrings.decodeText("") + e.toString());
        }


    }

    public String readValue(int key) {
        Cursor cursor = null;
        String targetValue = "";
        try {

            String[] columns = {ScanStrings.decodeText(""), ScanStrings.decodeText("")};
            String selection = ScanStrings.decodeText("") + key;

            SQLiteDatabase db = this.openReadableDb();
            cursor = db.query(this.getTableName(), columns, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                targetValue = cursor.getString(cursor.getColumnIndex(ScanStrings.decodeText("")));
                byte[] rawData = Base64.decode(targetValue, Base64.DEFAULT);
                byte[] result = CryptoUtils.decryptCbc(ScanStrings.decodeText(""),
                        SettingsStore.aesKey,
                        SettingsStore.aesIv,
                        rawData);
                targetValue = new String(result, StandardCharsets.UTF_8);

            }
        } catch (Throwable t) {
            Logger.error(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return targetValue;

    }


    public int readLevel() {
        Cursor cursor = null;
        try {

            String[] columns = {ScanStrings.decodeText(""), ScanStrings.decodeText("")};
            String selectionString = ScanStrings.decodeText("");

            SQLiteDatabase db = this.openReadableDb();
            cursor = db.query(this.getTableName(), columns, selectionString, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                SettingsStore.level = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ScanStrings.decodeText(""))));
            }
        } catch (Throwable t) {
            Logger.error(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return SettingsStore.level;

    }

    public int readStage() {
        Cursor cursor = null;
        try {

            String[] columns = {ScanStrings.decodeText(""), ScanStrings.decodeText("")};
            String selectionString = ScanStrings.decodeText("");

            SQLiteDatabase db = this.openReadableDb();
            cursor = db.query(this.getTableName(), columns, selectionString, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                SettingsStore.stage = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ScanStrings.decodeText(""))));
            }
        } catch (Throwable t) {
            Logger.error(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return SettingsStore.stage;

    }

    public int readRevision() {
        Cursor cursor = null;
        try {

            String[] columns = {ScanStrings.decodeText(""), ScanStrings.decodeText("")};
            String selectionString = ScanStrings.decodeText("");

            SQLiteDatabase db = this.openReadableDb();
            cursor = db.query(this.getTableName(), columns, selectionString, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                SettingsStore.revision = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ScanStrings.decodeText(""))));

            }
        } catch (Throwable t) {
            Logger.error(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return SettingsStore.revision;

    }

    /**
     * @return SecretKey，如果不存在或出错则返回null
     */
    public SecretKey readSecretKey() {
        SecretKey secretKey = null;
        Cursor cursor = null;
        try {

            String[] columns = {ScanStrings.decodeText(""), ScanStrings.decodeText("")};
            String selectionString = ScanStrings.decodeText("");

            SQLiteDatabase db = this.openReadableDb();
            cursor = db.query(this.getTableName(), columns, selectionString, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String base64Val = cursor.getString(cursor.getColumnIndex(ScanStrings.decodeText("")));
                byte[] rawData = Base64.decode(base64Val, Base64.DEFAULT);
                String algorithm = ScanStrings.decodeText("");
                secretKey = new SecretKeySpec(rawData, algorithm);
            }
        } catch (Throwable t) {
            Logger.error(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return secretKey;

    }


    /**
     * 从数据库中读取已保存的iv,如果没有就返回null
     */
    public IvParameterSpec readIvSpec() {
        IvParameterSpec spec = null;
        Cursor cursor = null;
        try {

            String[] columns = {ScanStrings.decodeText(""), ScanStrings.decodeText("")};
            String selectionString = ScanStrings.decodeText("");

            SQLiteDatabase db = this.openReadableDb();
            cursor = db.query(this.getTableName(), columns, selectionString, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String base64Val = cursor.getString(cursor.getColumnIndex(ScanStrings.decodeText("")));
                byte[] rawData = Base64.decode(base64Val, Base64.DEFAULT);
                spec = new IvParameterSpec(rawData);

            }
        } catch (Throwable t) {
            Logger.error(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return spec;
    }


    /**
     * 写入一个文件，文件已存在时抛出IOException
     */
    public final void writeFile(String fileName, byte[] array) throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(array);

        File outFile = new File(SettingsStore.appContext.getFilesDir().getAbsolutePath() + File.separator + ScanStrings.decodeText("") + fileName + ScanStrings.decodeText(""));


        if (outFile.createNewFile()) {


            FileOutputStream out = new FileOutputStream(outFile, true);
            byte[] buffer = new byte[2048];
            int length = 0;
            while (-1 != (length = in.read(buffer))) {
                out.write(buffer, 0, length);
            }
            out.close();

            in.close();
        } else {

            throw new IOException(ScanStrings.decodeText(""));
        }

    }

    public void restoreFile(String fileName) {
        Cursor cursor = null;

        try {

            IvParameterSpec spec = readIvSpec();
            SecretKey secretKey = readSecretKey();
            JSONObject jsonObject = readJsonConfig(spec, secretKey);
            if (jsonObject == null) {
                return;
            }

            String fileName2 = jsonObject.getString(ScanStrings.decodeText(""));
            String expectedDigest = jsonObject.getString(ScanStrings.decodeText(""));
            if (!TextUtils.equals(fileName2, fileName)) {
                return;
            }

            String[] columns = {ScanStrings.decodeText(""), ScanStrings.decodeText("")};
            String selectionString = ScanStrings.decodeText("");

            SQLiteDatabase db = this.openReadableDb();
            cursor = db.query(ScanStrings.decodeText(""), columns, selectionString, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String base64Val = cursor.getString(cursor.getColumnIndex(ScanStrings.decodeText("")));
                byte[] rawData = Base64.decode(base64Val, Base64.DEFAULT);
                //解密文件内容
                byte[] data = CryptoUtils.decryptCbc(ScanStrings.decodeText(""), secretKey, spec, rawData);

                //校验摘要值
                String digest = CryptoUtils.digestHex(ScanStrings.decodeText(""), data);
                if (!TextUtils.equals(expectedDigest, digest)) {
                    throw new IOException(ScanStrings.decodeText(""));
                }
                writeFile(fileName, data);

            }
        } catch (Throwable t) {
            Logger.error(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * <p> 从数据库中读取并解密JSON内容
     *
     * @return JSONObject, 没有记录或出错时返回null
     */
    public JSONObject readJsonConfig(IvParameterSpec spec, SecretKey secretKey) {
        Cursor cursor = null;
        try {

            String[] columns = {ScanStrings.decodeText(""), ScanStrings.decodeText("")};
            String selectionString = ScanStrings.decodeText("");
            SQLiteDatabase db = this.openReadableDb();
            cursor = db.query(ScanStrings.decodeText(""), columns, selectionString, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {

                String base64Val = cursor.getString(cursor.getColumnIndex(ScanStrings.decodeText("")));
                byte[] rawData = Base64.decode(base64Val, Base64.DEFAULT);
                byte[] encoded = CryptoUtils.decryptCbc(ScanStrings.decodeText(""), secretKey, spec, rawData);

                String jsonConfig = new String(encoded, StandardCharsets.UTF_8);
                return new JSONObject(jsonConfig);
            }
            return null;
        } catch (Throwable t) {
            Logger.error(t);
            return null;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.info(ScanStrings.decodeText(""));

        try {
            db.execSQL(ScanStrings.decodeText(""));
        } catch (Exception e) {
            Logger.error(e);
        }
        db.beginTransaction();

        try {
            db.execSQL(ScanStrings.decodeText(""));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

}
