/*
 * Joins the vararg Invokable with Kotlin's Function marker and adds no members.
 */
package functions

interface ResultFunction<out R : Any?> : Invokable<R>, Function<R>
