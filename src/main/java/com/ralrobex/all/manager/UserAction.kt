package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class UserAction(
    val imgUrl: String, val acionUrl: String, val isGameCenter: Boolean
)
