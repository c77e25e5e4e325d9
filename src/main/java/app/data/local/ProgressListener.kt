/*
 * Receives a row count, or null, when a CountTask finishes.
 */
package app.data.local

interface ProgressListener {
    fun onCount(count: Int?)
}
