/*
 * Wraps one private SharedPreferences file named "Music" behind a shared instance, with typed
 * reads and writes. write picks the put call from the runtime type of the value, stores a Double
 * or any other object as a gson JSON string, and removes the key for null. read and readOrDefault
 * pick the matching get call from a class argument. The classes compared are the primitive ones,
 * so Int::class.javaPrimitiveType matches while a boxed class falls through to the gson branch.
 */
package app.prefs.switchmap

import android.content.Context
import android.content.SharedPreferences
import com.evlavia.player.application.MiMiApplication

class PreferenceStore private constructor() {

    val prefs: SharedPreferences

    init {
        prefs = MiMiApplication.self()!!.getSharedPreferences(
            "Music",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Absent keys give "", false, 0f, 0.0, 0 or 0L for the listed types, and null for other
     * classes. Any exception, such as a key stored with another type, makes it return null.
     */
    fun <T> read(key: String?, clazz: Class<T>?): T? {
        return try {
            var result: Any? = null
            if (clazz == String::class.java) {
                result = prefs.getString(key, "")
            } else if (clazz == Boolean::class.javaPrimitiveType) {
                result = prefs.getBoolean(key, false)
            } else if (clazz == Float::class.javaPrimitiveType) {
                result = prefs.getFloat(key, 0f)
            } else if (clazz == Double::class.javaPrimitiveType) {
                // A Double is stored by write as a gson JSON string, so it is decoded from that string.
                result = MiMiApplication.self()!!.gson.fromJson(prefs.getString(key, "0"), Double::class.java)
            } else if (clazz == Int::class.javaPrimitiveType) {
                result = prefs.getInt(key, 0)
            } else if (clazz == Long::class.javaPrimitiveType) {
                result = prefs.getLong(key, 0)
            } else if (prefs.getString(key, null) != null) {
                result = MiMiApplication.self()!!.gson.fromJson(prefs.getString(key, ""), clazz)
            }
            result as T?
        }
        catch (ex: Exception) {
            ex.stackTrace[1]
            null
        }
    }

    fun <T> readOrDefault(key: String?, anonymousClass: Class<T>, defaultValue: T?): T? {
        return try {
            var result: Any? = defaultValue
            if (anonymousClass == String::class.java) {
                result = prefs.getString(key, defaultValue as String)
            } else if (anonymousClass == Boolean::class.javaPrimitiveType) {
                result = prefs.getBoolean(key, defaultValue as Boolean)
            } else if (anonymousClass == Float::class.javaPrimitiveType) {
                result = prefs.getFloat(key, defaultValue as Float)
            } else if (anonymousClass == Double::class.javaPrimitiveType) {
                // An absent key keeps the default instead of being decoded.
                result = prefs.getString(key, null)?.let { MiMiApplication.self()!!.gson.fromJson(it, Double::class.java) } ?: defaultValue
            } else if (anonymousClass == Int::class.javaPrimitiveType) {
                result = prefs.getInt(key, defaultValue as Int)
            } else if (anonymousClass == Long::class.javaPrimitiveType) {
                result = prefs.getLong(key, defaultValue as Long)
            } else {
                val value = prefs.getString(key, "")
                // A missing or blank stored string keeps the default, as does any exception below.
                if (value != null && !value.isBlank()) {
                    result = MiMiApplication.self()!!.gson.fromJson(prefs.getString(key, ""), anonymousClass)
                }
            }
            result as T?
        }
        catch (ex: Exception) {
            ex.stackTrace[1]
            defaultValue
        }
    }

    fun <T> write(key: String?, value: T?) {
        val editor = prefs.edit()
        if (value is String) {
            editor.putString(key, value as String?)
        } else if (value is Boolean) {
            editor.putBoolean(key, (value as Boolean?)!!)
        } else if (value is Float) {
            editor.putFloat(key, (value as Float))
        } else if (value is Int) {
            editor.putInt(key, (value as Int?)!!)
        } else if (value is Long) {
            editor.putLong(key, (value as Long?)!!)
        } else if (value == null) {
            // Null removes the key, so a later read returns the type's fallback value.
            editor.remove(key)
        } else {
            // Anything not matched above, including Double, is stored as gson JSON, which is what
            // read decodes for Double and other classes.
            editor.putString(key, MiMiApplication.self()!!.gson.toJson(value))
        }
        // apply hands the edit to SharedPreferences without waiting for it to reach disk.
        editor.apply()
    }

    // The names some callers use for read and write.
    fun <T> getObject(key: String?, clazz: Class<T>?): T? = read(key, clazz)

    fun putBoolean(key: String?, value: Boolean) = write(key, value)

    companion object {
        @JvmField
        val companion = this

        private var instance: PreferenceStore? = null
        // Created on the first call and reused for every later call.
        fun getInstance(): PreferenceStore {
            if (instance == null) {
                instance = PreferenceStore()
            }
            return instance!!
        }
    }
}
