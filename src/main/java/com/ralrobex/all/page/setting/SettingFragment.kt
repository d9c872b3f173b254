package com.ralrobex.all.page.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseFragment
import app.listener.FragmentClickListener
import app.ui.setting.SettingClickListener
import com.booster.clean.fast.master.tool.R

/** The settings page from the home tools entry: privacy policy, share and rate. */
class SettingFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        // The second argument picks the handler: 0 on the policy row, 1 on the share row.
        view.findViewById<View>(R.id.setting_policy).setOnClickListener(SettingClickListener(this, 0))
        view.findViewById<View>(R.id.setting_share).setOnClickListener(SettingClickListener(this, 1))
        // The rate row goes through FragmentClickListener, not SettingClickListener.
        view.findViewById<View>(R.id.setting_rate).setOnClickListener(FragmentClickListener(this))
        return view
    }

    companion object {
        const val CLASS_ID = 0
    }
}
