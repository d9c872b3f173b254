package app.bundle

import android.os.Bundle
import android.os.IBinder

/**
 * Resolves to the member [Bundle.putBinder]; members take precedence over extensions, so this does not recurse.
 */
fun Bundle.putBinder(key: String, binder: IBinder?) {
    // A null binder is handed straight through to the member call.
    putBinder(key, binder)
}
