// Stand-in for Dagger's InstanceFactory: provides the one instance it was given.
package ads;

public final class InstanceProvider<T> implements ValueProvider<T> {
    private final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
