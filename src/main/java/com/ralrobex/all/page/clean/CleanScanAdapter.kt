/*
 * Binds each CleanItem row in the scan list: the title goes into the header text, and the state
 * image shows either a spinning scanning icon or a static finished icon.
 */
package com.ralrobex.all.page.clean

import adapter.BaseListAdapter
import adapter.ViewHolder
import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.booster.clean.fast.master.tool.R
import model.CleanItem

class CleanScanAdapter(private val fragment: FastCleanFragment, context: Context) : BaseListAdapter(context, R.layout.clean_scan_item) {
    override fun convert(holder: ViewHolder, item: Any) {
        val cleanItem = item as CleanItem
        (holder.getView(R.id.clean_i_head) as TextView).text = cleanItem.title
        // State 0 means still scanning, and repeatCount -1 makes the rotation loop until it is
        // cleared. Any other state clears the animation first, since a recycled row may still be
        // spinning.
        if (cleanItem.state == 0) {
            (holder.getView(R.id.clean_i_state) as ImageView).setImageResource(R.mipmap.clean_ic_scaning)
            holder.getView(R.id.clean_i_state).startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.rotate_anim).apply {
                repeatCount = -1
            })
        } else {
            holder.getView(R.id.clean_i_state).clearAnimation()
            (holder.getView(R.id.clean_i_state) as ImageView).setImageResource(R.mipmap.clean_ic_finishi)
        }
    }
}
