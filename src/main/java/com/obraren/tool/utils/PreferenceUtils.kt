/*
 * Wraps utilcode's default SPUtils file with typed getters and setters and a Gson-backed object
 * store. Every method fetches the store through store(), so all callers share one file, and a key
 * written through one wrapper reads back through the others.
 */
package com.obraren.tool.utils

import com.blankj.utilcode.util.SPUtils
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.File

/**
 * The app's one key-value store (utilcode's SPUtils file). SpUtils, PrefsUtils and
 * com.image.scanner.util.PrefsHelper read and write through it.
 */
object PreferenceUtils {

    // Files (e.g. in the recent-file beans) are kept as their path, which needs no reflection into java.io.
    private val gson = GsonBuilder().registerTypeHierarchyAdapter(File::class.java, object : TypeAdapter<File>() {
        override fun write(out: JsonWriter, value: File?) {
            out.value(value?.path)
        }

        // Reads back the path written above: "/sdcard/a.jpg" becomes File("/sdcard/a.jpg").
        // nullSafe() handles JSON null on both sides before these methods run.
        override fun read(reader: JsonReader): File = File(reader.nextString())
    }.nullSafe()).create()

    private fun store(): SPUtils = SPUtils.getInstance()

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = store().getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) = store().put(key, value)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = store().getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = store().put(key, value)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = store().getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = store().put(key, value)

    @JvmStatic
    fun putInt(key: String, value: Int) = store().put(key, value)

    /** Stores [value] as JSON; null removes the key. */
    @JvmStatic
    fun putObject(key: String, value: Any?) {
        if (value == null) store().remove(key) else store().put(key, gson.toJson(value))
    }

    /** The object stored under [key], or null when there is none or it does not parse as [type]. */
    @JvmStatic
    fun <T> getObject(key: String, type: Class<T>): T? {
        // A null default makes an absent key end here as null, instead of parsing some default
        // string.
        val json = store().getString(key, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }
}
