package adapter

import android.util.SparseArray
import android.view.View

/**
 * Keeps one list row and the child views already looked up in it.
 */
class ViewHolder(val itemView: View) {
    private val views = SparseArray<View>()

    init {
        itemView.tag = this
    }

    /**
     * Each id is looked up once per row; later calls return the cached view.
     */
    fun getView(id: Int): View =
        views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }
}
