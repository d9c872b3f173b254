// Stand-in for Play services' configuration content loader: the resolver and uri it reads from.
package v8;

import android.content.ContentResolver;
import android.net.Uri;

public class m4_2 {
    public static final String[] h = {"key", "value"};

    public final ContentResolver a;
    public final Uri b;

    public m4_2(ContentResolver a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
