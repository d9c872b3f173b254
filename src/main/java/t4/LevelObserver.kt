package t4

import androidx.lifecycle.Observer
import com.ralrobex.all.manager.CleanManager
import com.ralrobex.all.page.main.MainFragment

/** Repaints the home ring when the activity's clean level changes. */
class LevelObserver(private val fragment: MainFragment) : Observer<CleanManager.CleanLevel> {
    /**
     * Passes every value through, including a repeat of the current level.
     */
    override fun onChanged(value: CleanManager.CleanLevel) {
        fragment.applyLevel(value)
    }
}
