/*
 * Declares a callable that takes any number of untyped arguments and returns R.
 */
package functions

interface Invokable<out R : Any?> {
    operator fun invoke(vararg args: Any?): R
}
