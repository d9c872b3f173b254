/*
 * Chooses what follows the uninstall screen once its work ends: run waits until the fragment is
 * resumed, then NavigateOnFinishCoroutine either shows the first loader, handing it
 * NavigateToEndLambda as its callback, or goes straight to the end screen.
 */
package com.ralrobex.all.page.appm

import androidx.lifecycle.whenResumed

class AllFinishCoroutine(
    private val fragment: UninstallOpFragment) {
    suspend fun run() {
        // whenResumed suspends until the lifecycle is at least RESUMED, so navigation never starts
        // while the fragment is in the background.
        fragment.whenResumed {
            NavigateOnFinishCoroutine(fragment = fragment).run()
        }
    }
    class NavigateOnFinishCoroutine(
        private val fragment: UninstallOpFragment
    ) {
        fun run() {
            // A set fastCleanRequested flag skips both the loader and the navigation.
            if (fragment.fastCleanRequested) return
            val shouldNavigateToAdLoad = fragment.rootActivity.firstLoader?.isLoaded() == true
            if (shouldNavigateToAdLoad) {
                fragment.rootActivity.firstLoader?.show(
                    fragment.rootActivity,
                    NavigateToEndLambda(fragment)
                )
            } else {
                UninstallOpFragment.navigateToEnd(fragment)
            }
        }


        class NavigateToEndLambda(
            private val fragment: UninstallOpFragment
        ) : Function0<Unit> {
            override fun invoke() {
                UninstallOpFragment.navigateToEnd(fragment)
            }
        }
    }
}
