package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class UrlPkg(
    val urlA: UrlAction, val urlB: UrlAction
)
