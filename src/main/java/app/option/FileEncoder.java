/*
 * Contract for writing data of type T to a file, returning success.
 */
package app.option;

import java.io.File;

public interface FileEncoder<T> {
  boolean encode(T data, File file, Options options);
}
