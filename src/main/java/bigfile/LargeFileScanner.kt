/*
 * Finds large files on external storage and sorts them into per-type groups kept in a shared
 * concurrent map. scan empties the map, builds a FastCleaner over the storage root with a lambda
 * that runs classifyFile on each file it is given and another that calls onFinish, then submits
 * the scan to that cleaner's executor. classifyFile tests image, audio, then video extensions, and
 * finally size alone, adding the file through groupFor to the first group whose rule fits.
 */
package bigfile

import android.os.Environment
import android.os.StatFs
import cleanup.FastCleaner
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import model.BigFileGroup
import model.BigFileType

object LargeFileScanner {

    val groups = ConcurrentHashMap<BigFileType, BigFileGroup>()
    var scanner: FastCleaner? = null
    val totalBytes: Long

    init {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // Total capacity in bytes, read once on first use; for example, 4096-byte blocks times
        // 1,000,000 blocks gives 4,096,000,000.
        totalBytes = stat.blockSizeLong * stat.blockCountLong
    }

    val imageExtensions = listOf(
        "Webp","BMP", "PCX", "TIF", "GIF", "JPEG", "JPG", "TGA", "EXIF", "EXIF", "SVG", "PSD", "CDR",
        "PCD", "DXF", "UFO", "EPS", "AI", "PNG", "HDRI", "RAW", "WMF", "FLIC", "EMF", "ICO"
    )

    val videoExtensions = listOf(
        "wmv", "asf", "asx", "rm", "rmvb", "mpg", "mpeg", "mpe", "3gp", "mov", "mp4", "m4v", "avi", "dat", "mkv", "flv", "vob"
    )

    val audioExtensions = listOf(
        "cda", "wav", "mp3", "aif", "aff", "mid", "wma", "ra", "vqf", "ape"
    )

    /**
     * Returns the stored group for the type, or creates one with zero size and the storage total
     * and stores it, so later files add to the same group.
     */
    fun groupFor(largeFileType: BigFileType): BigFileGroup {
        val existing = groups[largeFileType]
        return if (existing != null) {
            existing
        } else {
            val g = BigFileGroup(largeFileType, 0L, totalBytes, ArrayList())
            groups[largeFileType] = g
            g
        }
    }

    private fun classifyFile(file: File): Boolean {
        val fileName = file.name
        // Takes the text after the last dot, so "a.tar.gz" gives "gz", and a name with no dot
        // gives an empty extension that matches no list.
        val extension = if (fileName.split(".").size > 1) {
            fileName.split(".").last()
        } else {
            ""
        }
        val fileSize = file.length()
        val matchedImage = imageExtensions.firstOrNull { it.equals(extension, ignoreCase = true) }
        if (matchedImage != null && fileSize >= 3L * 1024 * 1024) {
            val g = groupFor(BigFileType.IMAGE)
            g.totalSize += file.length()
            g.items.add(BigFileItem(g.type, file, false))
            return true
        }
        val matchedAudio = audioExtensions.firstOrNull { it.equals(extension, ignoreCase = true) }
        if (matchedAudio != null && fileSize >= 10L * 1024 * 1024) {
            val g = groupFor(BigFileType.AUDIO)
            g.totalSize += file.length()
            g.items.add(BigFileItem(g.type, file, false))
            return true
        }
        val matchedVideo = videoExtensions.firstOrNull { it.equals(extension, ignoreCase = true) }
        if (matchedVideo != null && fileSize >= 10L * 1024 * 1024) {
            val g = groupFor(BigFileType.VIDEO)
            g.totalSize += file.length()
            g.items.add(BigFileItem(g.type, file, false))
            return true
        }
        // Any file of 20 MiB or more lands here whatever its extension; a 5 MiB MP3 fails both its
        // own 10 MiB rule and this one, so it stays out of every group.
        if (fileSize >= 20L * 1024 * 1024) {
            val g = groupFor(BigFileType.OTHER)
            g.totalSize += file.length()
            g.items.add(BigFileItem(g.type, file, false))
            return true
        }

        return false
    }

    fun scan(onFinish: () -> Unit) {
        groups.clear()
        val baseFile = Environment.getExternalStorageDirectory()
        val basePath = baseFile.absolutePath


        val currentScanner = FastCleaner(
            basePath,
            { },
            {
                onFinish.invoke()
            },
            { classifyFile(it) },
            { false }
        )

        scanner = currentScanner
        val task = Runnable { currentScanner.scan() }
        currentScanner.startTime = System.currentTimeMillis()
        currentScanner.executor.execute(task) //処理を行う場所
    }
}
