/*
 * A cache Key that also turns a resource into one sized for the requested output width and height.
 */
package app.option;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends Key {

  
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
      int outHeight);
}
