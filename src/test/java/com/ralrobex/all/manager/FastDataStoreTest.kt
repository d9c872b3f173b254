package com.ralrobex.all.manager

import android.content.Context
import app.util.saveString
import com.ralrobex.all.FastApp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FastDataStoreTest {
    @Test
    fun organicReferrerAndUserShowing() {
        val store = FastDataStore.getInstance(FastApp.app)
        // Referrers that are null or contain "organic" in any case count as organic. "all" shows
        // to every user, "refer" or unset shows only to non-organic users, and "none" shows to no
        // one.
        val cases = listOf(
            // ins_ref, fast_user_show -> isOrganic, shouldShowUser
            null to null to (true to false),
            "Organic" to "refer" to (true to false),
            "utm_source=google-play" to null to (false to true),
            "utm_source=google-play" to "refer" to (false to true),
            "utm_source=google-play" to "none" to (false to false),
            "organic" to "all" to (true to true),
        )
        for ((setting, expected) in cases) {
            val (ref, show) = setting
            if (ref == null) store.removeKey("ins_ref") else store.putString("ins_ref", ref)
            if (show == null) store.removeKey("fast_user_show") else store.putString("fast_user_show", show)
            assertEquals("$setting", expected, store.isOrganic() to store.shouldShowUser())
        }
    }

    @Test
    fun saveStringCommitsToTheFastPreferences() {
        // saveString writes to the "FAST" preferences, and a later save overwrites the earlier
        // one.
        saveString("token", "abc")
        saveString("token", "def")
        assertEquals("def", FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).getString("token", null))
    }
}
