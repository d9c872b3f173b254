/*
 * Writes a string under the given key into the private preferences file "FAST", committing it
 * synchronously.
 */
@file:JvmName("SharedPrefs")

package app.util

import android.annotation.SuppressLint
import android.content.Context
import com.ralrobex.all.FastApp

/**
 * 保存数据到SharedPreferences中
 */
@SuppressLint("ApplySharedPref")
fun saveString(key: String, str: String) {
    FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).edit()
        ?.putString(key, str)?.commit()
}
