package event

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralrobex.all.FastApp

object EventParamsBuilder {
    /**
     * Logs [name] with [params] to analytics and returns prefix + label + suffix (e.g.
     * "<<<ad_scan>>>======") for the caller's FBEvent log line.
     */
    @JvmStatic
    fun build(name: String, params: Bundle, prefix: String, label: String, suffix: String): StringBuilder {
        // The event goes to analytics first; the returned builder holds only the text, not the
        // params.
        FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent(name, params)
        return StringBuilder(prefix).append(label).append(suffix)
    }
}
