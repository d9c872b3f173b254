package functions

/**
 * Adds only the type parameter T to Kotlin's Function marker type, with no members.
 */
interface Tagged<T> : Function<T>
