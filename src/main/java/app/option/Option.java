/*
 * Defines a named, typed option that carries a default value and a KeyUpdater, which folds the
 * option's value into a MessageDigest when a cache key is built. Identity rests on the key string
 * alone: equals and hashCode ignore the default value and the updater. Two options with the same
 * key therefore count as one key in any map. keyBytes starts null and is filled in lazily by the
 * digest code in Options.
 */
package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public final class Option<T> {

  /**
   * Shared no-op updater, so options created through of add nothing to a digest.
   */
  public static final KeyUpdater<Object> EMPTY_UPDATER =
      new KeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  @NonNull public final String key;

  @Nullable public final T value;
  @NonNull public final KeyUpdater<T> updater;

  /**
   * Volatile so that bytes cached by one thread are seen by the others; if two threads both
   * compute them, each gets bytes from the same final key.
   */
  public volatile byte[] keyBytes;

  @NonNull
  public static <T> Option<T> of(@NonNull String key, @Nullable T defaultValue) {
    return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
  }

  
  public Option(@NonNull String key, @Nullable T defaultValue, @NonNull KeyUpdater<T> updater) {
    // TextUtils.isEmpty treats both null and "" as empty, so either is rejected before any field
    // is set.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = defaultValue;
    Objects.requireNonNull(updater, "Argument must not be null");
    this.updater = updater;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  private static <T> KeyUpdater<T> emptyUpdater() {
    return (KeyUpdater<T>) EMPTY_UPDATER;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" +
        "key='" + key + '\'' +
        '}';
  }

  
  public interface KeyUpdater<T> {
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
