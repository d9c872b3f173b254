package bigfile

import java.io.File
import model.BigFileType

/**
 * One large file of a category; checked marks it for removal.
 */
class BigFileItem(
    val category: BigFileType,
    val file: File,
    @JvmField var checked: Boolean
) {
    /**
     * Derived from file on each read, e.g. /sdcard/a/b.mp4 gives b.mp4.
     */
    val name: String
        get() = file.name
}
