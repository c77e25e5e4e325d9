/*
 * Anything that can show a text message to the user.
 */
package app.ui.base

interface MessageView {
    fun showMessage(message: String)
}
