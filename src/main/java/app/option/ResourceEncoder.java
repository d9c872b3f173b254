/*
 * A file encoder for resources that also reports the EncodeStrategy it uses for the given options.
 */
package app.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
  
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
