package com.ralrobex.all.manager

import java.io.File

/**
 * What the junk clean flow shares between its screens: the files the last scan found, the bytes it
 * counted and how far the cleaning has come.
 */
object CleanManager {

    enum class CleanLevel { EXCELLENT, RISK, GOOD }

    enum class CleanStage { NOT_CLEANED, FIRST_CLEAN, FINAL_CLEAN }

    /**
     * Held in memory only, so a new process starts again at NOT_CLEANED.
     */
    var stage = CleanStage.NOT_CLEANED

    /** The home ring's level: the first one (red, pulsing "Clean") until the first clean. */
    val curLevel: CleanLevel
        get() = when (stage) {
            CleanStage.NOT_CLEANED -> CleanLevel.EXCELLENT
            CleanStage.FIRST_CLEAN -> CleanLevel.RISK
            CleanStage.FINAL_CLEAN -> CleanLevel.GOOD
        }

    /** The files the scan found, set when the scan finishes; the clean request deletes them. */
    var cleanFiles: List<File> = emptyList()

    /**
     * The same list object as cleanFiles, not a copy.
     */
    val lastCleanFile: List<File>
        get() = cleanFiles

    /** The bytes the scan counted, copied when "Clean" is tapped. */
    @JvmField
    var scanResult = 0L

    /**
     * This is the size counted at scan time, not a count of bytes deleted.
     */
    val cleanedSize: Long
        get() = scanResult
}
