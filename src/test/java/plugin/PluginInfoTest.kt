package plugin

import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginInfoTest {
    /** A plugin whose id, id.aliases and default_config meta-data hold [value] (absent when null). */
    private fun plugin(value: Any?) = object : PluginInfo(ResolveInfo()) {
        override val componentInfo = ServiceInfo().apply {
            packageName = "com.example.plugin"
            // The app's own application info lets an Int value resolve as one of this app's string
            // resources.
            applicationInfo = FastApp.app.applicationInfo
            metaData = Bundle().apply {
                for (key in listOf("id", "id.aliases", "default_config").map { "com.github.shadowsocks.plugin.$it" })
                    // Any other value, null included, puts nothing, so every key is absent.
                    when (value) { is Int -> putInt(key, value); is String -> putString(key, value); is Boolean -> putBoolean(key, value) }
            }
        }
    }

    private fun PluginInfo.read() = listOf(id(), idAliases().toList(), defaultConfig(), packageName())

    @Test
    fun metaDataStringsResourcesAndBadTypes() {
        assertEquals(listOf("v2ray", listOf("v2ray"), "v2ray", "com.example.plugin"), plugin("v2ray").read())
        val name = FastApp.app.getString(R.string.app_name)
        assertEquals(listOf(name, listOf(name), name, "com.example.plugin"), plugin(R.string.app_name).read())
        val bare = plugin(null)
        // A missing id is an error, while missing aliases give an empty list and a missing config
        // gives null.
        assertThrows(NullPointerException::class.java) { bare.id() }
        assertEquals(emptyList<String>() to null, bare.idAliases().toList() to bare.defaultConfig())
        val wrong = plugin(true)
        // A Boolean is neither a string nor a resource id, so each reader throws.
        for (read in listOf(wrong::id, wrong::idAliases, wrong::defaultConfig)) assertThrows(IllegalStateException::class.java) { read() }
    }
}
