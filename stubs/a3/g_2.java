// Stand-in for Lottie's Utils under its optimised name: trimming a path is handed on to Lottie's own.
package a3;

import android.graphics.Path;
import android.graphics.PathMeasure;

import com.airbnb.lottie.utils.Utils;

public final class g_2 {
    public static final ThreadLocal<PathMeasure> a = new ThreadLocal<>();

    public static void a(Path path, float start, float end, float offset) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset);
    }
}
