package com.ralrobex.all.manager

import android.content.Context
import android.content.SharedPreferences

import com.ralrobex.all.FastApp

class FastDataStore private constructor(context: Context) {
    lateinit var sp: SharedPreferences

    companion object {
        @Volatile
        private var instance: FastDataStore? = null

        @Synchronized
        fun getInstance(context: Context): FastDataStore {
            if (instance == null) {
                instance = FastDataStore(context)
            }
            return instance!!
        }

    }

    init {
        sp = context.getSharedPreferences("fast_data_store", Context.MODE_PRIVATE)
    }

    fun putString(key: String?, value: String?) {
        val editor = sp.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putInt(key: String, value: Int) {
        val editor = sp.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun removeKey(key: String) {
        val editor = sp.edit()
        editor.remove(key)
        editor.apply()
    }

    fun getString(key: String, def: String): String {
        return sp.getString(key, def) ?: ""
    }

    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    fun putLong(key: String, value: Long) {
        val editor = sp.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun getLong(key: String): Long {
        return sp.getLong(key, 0)
    }

    fun putFloat(key: String?, value: Float) {
        val editor = sp.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = sp.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun shouldShowUser(): Boolean {
        val userShow =
            getInstance(FastApp.app).getString("fast_user_show", "refer")
        if (userShow == "all") return true
        if (userShow == "refer" && !getInstance(FastApp.app).isOrganic()) {
            return true
        }
        return false
    }

    fun isOrganic(): Boolean {
        return getString("ins_ref", "").equals("organic", true) || getString("ins_ref", "")
            .isEmpty()
    }

}
