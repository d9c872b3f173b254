package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class SettingConfig(val imgUrl: String, val jumpUrl: String)
