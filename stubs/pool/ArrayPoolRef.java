// Stands in for Glide's array pool as ImageDecoderHolder holds it: Glide's own ArrayPool.
package pool;

public interface ArrayPoolRef extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
