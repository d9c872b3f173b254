package com.ralrobex.all.data

import androidx.annotation.Keep

/** The stored ad config (prefs "FAST", key "adConfig"), read with Gson by the launch screen into FastApp.adData. */
@Keep
class FastAD
