/*
 * Functional interface taking one integer position, so a lambda can implement it.
 */
package app.callback

fun interface IntListener {
    fun onPosition(position: Int)
}
