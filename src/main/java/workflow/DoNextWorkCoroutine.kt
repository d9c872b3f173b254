/*
 * Sends a finished scan to its next screen based on the fragment's mode. In boost mode it opens
 * the matching tool page. Otherwise it logs a result event and opens the end screen, keeping home
 * on the back stack. Modes without a branch do nothing.
 */
package workflow

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.page.newp.WorkFragment
import event.EventLogger
import event.EventParamsBuilder
import app.fragment.EndFragmentArgs

fun doNextWork(
  isBoostMode: Boolean,
  wf: WorkFragment
) {
  // scan modes: 4 battery, 5 phone boost, 8 big files, 9 app manager
  if (isBoostMode) {
    // Only modes 4, 5, 8 and 9 navigate here; any other mode leaves the fragment where it is.
    when (WorkFragment.getMode(wf)) {
      4 -> {
        wf.navigate(R.id.batteryFragment)
      }
      5 -> {
        wf.navigate(R.id.boostPhoneFragment)
      }
      8 -> {
        wf.navigate(R.id.bigFileFragment)
      }
      9 -> {
        wf.navigate(R.id.appManagerFragment)
      }
    }
  } else {
    // Outside boost mode only modes 5 and 4 reach the end screen, so modes 8 or 9 log no event and
    // stay put.
    when (WorkFragment.getMode(wf)) {
      5 -> {
        val params = Bundle().apply {
          putString("Key", "speed")
        }
        // The same bundle goes into the built parameters and is logged alongside them.
        EventLogger.log(
          EventParamsBuilder.build("Fast_result_show", params, "<<<", "Fast_result_show", ">>>======"),
          params,
          "FBEvent"
        )
        // The mode is passed on as the end screen's action, and the first two builder arguments
        // are left empty.
        wf.findNavController().navigate(
          R.id.endFragment,
          EndFragmentArgs.Builder("", "", wf.getString(R.string.phone_boost_title))
            .setAction(WorkFragment.getMode(wf))
            .setIconRes(R.mipmap.end_finish_icon)
            .build()
            .toBundle(),
          navOptions {
            // Pops everything above home but keeps home, so Back from the end screen returns to
            // home instead of to the scan.
            this.popUpTo(R.id.navigation_home) { inclusive = false }
          }
        )
      }
      4 -> {
        val params = Bundle().apply {
          putString("Key", "battery")
        }
        EventLogger.log(
          EventParamsBuilder.build("Fast_result_show", params, "<<<", "Fast_result_show", ">>>======"),
          params,
          "FBEvent"
        )
        // Unlike the phone boost branch, battery also sets a display title.
        val bundle = EndFragmentArgs.Builder("", "", wf.getString(R.string.battry_title))
          .setDisplayTitle("Optimizing complete")
          .setIconRes(R.mipmap.end_finish_icon)
          .setAction(WorkFragment.getMode(wf))
          .build()
          .toBundle()
        wf.findNavController().navigate(
          R.id.endFragment,
          bundle,
          navOptions {
            this.popUpTo(R.id.navigation_home) { inclusive = false }
          }
        )
      }
    }
  }
}
