package app.navigation

import androidx.navigation.NavOptions
import nav.applyDefaultAnim

/** nav.applyDefaultAnim on a NavOptions.Builder receiver. */
fun NavOptions.Builder.anim(): NavOptions.Builder = applyDefaultAnim(this)
