// Stands in for Glide's bitmap pool as ImageDecoderHolder holds it: the app's bitmap pool interface.
package app.imagedecode;

public interface BitmapPoolRef extends app.bitmap.BaseDialog {
}
