package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class GameBallEntity(val listUrl: List<String>, val upper: Int, val loopSec: Int)
