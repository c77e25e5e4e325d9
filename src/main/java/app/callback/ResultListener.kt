/*
 * Callback with a result code and text output, plus separate completion and cancellation signals.
 */
package app.callback

interface ResultListener {
    fun onResult(code: Int, output: String)

    fun onComplete()

    fun onCancel()
}
