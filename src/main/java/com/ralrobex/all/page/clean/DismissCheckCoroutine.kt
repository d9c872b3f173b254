/*
 * Navigates to the result page, but only when no progress dialog is showing and progress1 exists.
 */
package com.ralrobex.all.page.clean

fun dismissCheck(fragment: CleanFragment) {

    if (fragment.getProgressDialog().isShowing) {
        return
    }
    if (fragment.rootActivity.progress1 == null) {
        return
    }
    fragment.rootActivity.progress1?.check(fragment.rootActivity) {
        fragment.navigateToResult()
    }.let {
        // Only an explicit false result navigates here; a null or true result does nothing further
        // in this function.
        if (it != null && !it) {
            fragment.navigateToResult()
        }
    }
}
