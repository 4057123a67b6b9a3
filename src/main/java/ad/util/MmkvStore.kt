/*
 * Wraps the default MMKV store as a process-wide singleton, saving primitives directly and other
 * objects as Gson JSON strings. init must run before the first read or write, because the store is
 * created lazily on first use.
 */
package ad.util

import android.content.Context
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MmkvStore {

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    private val gson: Gson by lazy { Gson() }

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // decodeString may return null, so the default is applied again to keep the result
        // non-null.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    // 存储任意对象
    fun putObject(key: String, obj: Any?) {
        // Passing null clears the key, so a later getObject call returns null.
        if (obj == null) {
            mmkv.remove(key)
            return
        }
        val json = gson.toJson(obj)
        mmkv.encode(key, json)
    }

    // 读取任意对象
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = mmkv.decodeString(key) ?: return null
        return gson.fromJson(json, clazz)
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
}
