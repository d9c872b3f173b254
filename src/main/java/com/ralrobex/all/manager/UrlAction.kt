package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class UrlAction(val url: String, val p: Float)
