package app.appmanager

import android.view.View

/**
 * The uninstall button's first listener; AppManagerFragment replaces it with FragmentClickListener
 * right after setting it, so a click never reaches it.
 */
class AppManagerActionListener private constructor() : View.OnClickListener {
    /**
     * Left empty, because the fragment swaps this listener out before a click can arrive.
     */
    override fun onClick(v: View?) {
    }

    companion object {
        @JvmField
        val instance = AppManagerActionListener()
    }
}
