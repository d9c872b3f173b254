package app.subscription

import kotlinx.coroutines.CoroutineScope

/**
 * Takes a scope but starts nothing in it, so callers resume immediately.
 */
class SubscriptionJsonFetchCoroutine {

    // The coroutine body does no work and completes at once.
    suspend operator fun invoke(scope: CoroutineScope) {
    }
}
