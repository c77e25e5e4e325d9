/*
 * Empty marker type; GameTask casts any listener it is given to a concrete callback.
 */
package app.data.local

interface GameCallback {
}
