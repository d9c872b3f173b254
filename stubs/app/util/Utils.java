// Stands in for Glide's Util under the name app.network uses: the main-thread assertion and the
// snapshot of a collection, handed on to Glide's own.
package app.util;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

public final class Utils {
    public static void assertMainThread() {
        Util.assertMainThread();
    }

    public static <T> List<T> getSnapshot(Collection<T> other) {
        return Util.getSnapshot(other);
    }
}
