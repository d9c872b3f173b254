// Stand-in for ExoPlayer's stream helpers: reads a stream to its end.
package core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    private final InputStream stream;

    private StreamUtils(InputStream stream) {
        this.stream = stream;
    }

    public static StreamUtils wrap(InputStream stream) {
        return new StreamUtils(stream);
    }

    public byte[] readAll() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
