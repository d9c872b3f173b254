/*
 * A shared no-op Function0 whose invoke does nothing and returns Unit.
 */
package com.ralrobex.all.page.clean

object UnitLambda : Function0<Unit> {

    override fun invoke(): Unit {

    }
}
