package functions

/**
 * Adds only the type parameter T to Tag, with no members.
 */
interface Tagged<T> : Tag
