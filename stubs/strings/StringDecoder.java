// Stands in for the string hider the app.account callbacks read their descriptors through. It
// decodes nothing: the data bytes are returned as UTF-8 text as they are.
package strings;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    public static String decode(byte[] key, byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
