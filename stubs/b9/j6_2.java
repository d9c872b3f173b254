// Stand-in for Play services measurement's network response listener.
package b9;

import java.util.Map;

public interface j6_2 {
    void g(String key, int status, Throwable error, byte[] response, Map headers);
}
