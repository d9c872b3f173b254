// Stands in for the member-less marker interface of the Kotlin function types that
// functions.Tagged extends.
package functions

interface Tag
