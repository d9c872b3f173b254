// Stand-in for the Google Mobile Ads SDK's listenable future; here every future is already complete
// with its value.
package ads;

import java.util.function.Function;

public class FutureResult<T> {
    public final T value;

    public FutureResult(T value) {
        this.value = value;
    }

    public FutureResult<T> start() {
        return this;
    }

    public <R> FutureResult<R> transform(Function<? super T, ? extends R> function) {
        return new FutureResult<>(function.apply(value));
    }
}
