package flash.player.app.util.assets

import android.graphics.BitmapFactory
import java.io.File

/**
 * The images in a game's asset folder: how many there are, and the sum of their width to height
 * ratios (each rounded), so that ratio / count() is their mean ratio.
 */
class AssetStats(folder: File) {
    private val bounds = folder.listFiles().orEmpty().map { file ->
        BitmapFactory.Options().also { it.inJustDecodeBounds = true; BitmapFactory.decodeFile(file.path, it) }
    }.filter { it.outWidth > 0 && it.outHeight > 0 }

    val ratio = bounds.sumOf { Math.round(it.outWidth.toFloat() / it.outHeight) }

    fun count() = bounds.size
}
