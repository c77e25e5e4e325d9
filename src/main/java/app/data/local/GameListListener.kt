/*
 * Empty marker type; GameListTask casts any listener it is given to HomeFragment.
 */
package app.data.local

interface GameListListener {
}
