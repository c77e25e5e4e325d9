/*
 * Declares start, stop and reset hooks that take no arguments and return nothing.
 */
package app.ui.base

interface ViewLifecycle {
    fun onStart()
    fun onStop()
    fun onReset()
}
