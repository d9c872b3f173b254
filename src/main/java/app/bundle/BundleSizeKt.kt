package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * Resolves to the member [Bundle.putSize]; members take precedence over extensions, so this does not recurse.
 */
fun Bundle.putSize(key: String, size: Size?) {
    // A null size is passed through unchanged to the member.
    putSize(key, size)
}

/**
 * Resolves to the member [Bundle.putSizeF]; members take precedence over extensions, so this does not recurse.
 */
fun Bundle.putSizeF(key: String, sizeF: SizeF?) {
    // A null SizeF is forwarded as is, the same way as putSize.
    putSizeF(key, sizeF)
}
