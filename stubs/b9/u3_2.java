// Stand-in for Play services measurement's network callback.
package b9;

import java.util.Map;

public interface u3_2 {
    void b(String key, int status, Throwable error, byte[] response, Map headers);
}
