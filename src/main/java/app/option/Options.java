/*
 * Holds a request's option values in a map keyed by Option and serves as a Glide cache Key. Its
 * digest input is, for each stored option in map iteration order, the key bytes and the value
 * passed through that option's updater. get falls back to the option's default only when the
 * option is absent, so an explicitly stored null comes back as null.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option opt = (Option) values.keyAt(i);

      Object value = values.valueAt(i);
      Option.KeyUpdater updater = opt.updater;
      // Key bytes are computed lazily and cached on the option.
      if (opt.keyBytes == null) {
        opt.keyBytes = opt.key.getBytes(Key.CHARSET);
      }
      updater.update(opt.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // indexOfKey is checked rather than the value, which keeps "stored as null" apart from "not
    // stored".
    return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.value;
  }

  
  public void putAll(@NonNull Options options) {
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;

      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" +
        "values=" + values +
        '}';
  }
}
