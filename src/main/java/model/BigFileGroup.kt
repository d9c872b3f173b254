package model

import bigfile.BigFileItem

/**
 * The large files of one category: their total size, the storage capacity they are shown against,
 * and the files themselves.
 */
class BigFileGroup(
    val type: BigFileType,
    var totalSize: Long,
    val totalBytes: Long,
    val items: ArrayList<BigFileItem>
)
