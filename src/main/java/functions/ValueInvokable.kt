/*
 * Narrows Invokable by name only and adds no members of its own.
 */
package functions

interface ValueInvokable<out V : Any?> : Invokable<V>
