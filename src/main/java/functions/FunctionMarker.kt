package functions

/**
 * Adds no members to Kotlin's Function marker type.
 */
interface FunctionMarker<T> : Function<T>
