/*
 * Loads the saved list of recent search strings. The loader reads a JSON string from the app
 * preferences, parses it with Gson and stores the list back on the preferences object. The
 * repository runs that loader off the main thread and delivers the result on it.
 */
package app.data

import app.gamebox.core.prefs.AppPrefs
import app.gamebox.core.prefs.StringListType
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class RecentRepository {

    // Akan di load asynchronously/background
    fun loadRecent(): Single<ArrayList<String>?> {

        // The loader runs on an IO thread and its result is observed on the Android main thread,
        // so subscribers can update views directly.
        return Single.fromCallable(RecentLoader)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    object RecentLoader : Callable<ArrayList<String>?> {
        override fun call(): ArrayList<String>? {
            val prefs = AppPrefs.instance()
            // Both missing and empty text count as no saved list; the loader then returns null and
            // leaves recentSearches unchanged.
            if (prefs.preferences.getString("key_json_recent", null) != null &&
                prefs.preferences.getString("key_json_recent", null) != ""
            ) {
                val jsonString = prefs.preferences.getString("key_json_recent", null)
                val type = StringListType().type
                // The parsed list is also kept in prefs.recentSearches.
                prefs.recentSearches = Gson().fromJson(jsonString, type)

                return prefs.recentSearches

            }

            return null
        }
    }


}
