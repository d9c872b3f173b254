/*
 * Combines a value-returning invokable with a one-argument function and exposes an Accessor.
 */
package functions

interface Property<in T : Any?, out V : Any?> : ValueInvokable<V>, (T) -> V {
    fun getAccessor(): Accessor<T, V>
    interface Accessor<in T : Any?, out V : Any?> : ResultFunction<V>, (T) -> V
}
