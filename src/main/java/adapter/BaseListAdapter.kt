package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * A ListView adapter over [items] whose rows all use [layoutId]; subclasses fill a row in convert.
 */
abstract class BaseListAdapter(val context: Context, private val layoutId: Int) : BaseAdapter() {
    val items = mutableListOf<Any>()

    abstract fun convert(holder: ViewHolder, item: Any)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids are positions, so a row's id changes when items are inserted or removed before it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused only when its tag is a ViewHolder. Otherwise a new row is
        // inflated unattached, and its holder sets the tag.
        val holder = convertView?.tag as? ViewHolder
            ?: ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
        convert(holder, getItem(position))
        return holder.itemView
    }
}
