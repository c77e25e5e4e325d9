package app.gamebox.core.prefs

import android.content.Context
import android.content.SharedPreferences
import com.adobe.external.App
import com.google.gson.reflect.TypeToken

/**
 * The app's one preferences store. The recent searches are kept in memory here and stored as JSON
 * under "key_json_recent".
 */
class AppPrefs(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    var recentSearches = ArrayList<String>()
    val timeoutKey = "key_stop_timeout"

    fun renderMode() = preferences.getInt("key_render_mode", 0)

    fun setRenderMode(mode: Int) = preferences.edit().putInt("key_render_mode", mode).apply()

    /** Seconds since the epoch when the last interstitial showed. */
    fun lastInterTime() = preferences.getLong("key_last_inter", 0L)

    fun setLastInterTime(seconds: Long) = preferences.edit().putLong("key_last_inter", seconds).apply()

    fun getLongPref(key: String, default: Long) = preferences.getLong(key, default)

    /** The purchase check: nothing in the app sets it. */
    fun isPremium() = preferences.getBoolean("key_premium", false)

    companion object {
        fun instance() = App.instance.prefs
    }
}

class StringListType : TypeToken<ArrayList<String>>()
