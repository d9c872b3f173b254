package util

import app.clean.scan.sizeUnit
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The size in the unit formatSizeUnit names (same 1024-based thresholds), with at most one
 * decimal: 12.5 MiB gives "12.5", 12 MiB gives "12".
 */
fun formatSizeValue(size: Long): String {
    // The thresholds are Int products; 1024^3 still fits in Int and is widened to compare with the
    // Long.
    val value = if (size < 1024) size.toDouble()
    else if (size < 1024 * 1024) size / 1024.0
    else if (size < 1024 * 1024 * 1024) size / 1024.0 / 1024.0
    else size / 1024.0 / 1024.0 / 1024.0
    // Locale.US fixes the decimal point. "0.#" rounds half-even, so 12.25 gives "12.2".
    return DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(value)
}

/** The unit for formatSizeValue: B, KB, MB or GB. */
fun formatSizeUnit(size: Long): String = size.sizeUnit()
