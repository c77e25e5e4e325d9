/*
 * Runs a counting function on a background thread and passes its result, which may be null, to the
 * optional callback on the main thread.
 */
package app.data.local

import android.os.AsyncTask

class CountTask(var handler: () -> Int?) : AsyncTask<Void, Void, Int?>() {
    var callback: ProgressListener? = null

    override fun doInBackground(vararg params: Void): Int? {
        return handler()
    }

    override fun onPostExecute(result: Int?) {
        super.onPostExecute(result)
        callback?.onCount(result)
    }
}
