package plugin

import android.content.pm.ComponentInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginInfoTest {
    private fun plugin(vararg meta: Pair<String, Any>) = object : PluginInfo(ResolveInfo()) {
        override val componentInfo: ComponentInfo = ServiceInfo().apply {
            packageName = "com.example.plugin"
            applicationInfo = FastApp.app.applicationInfo
            metaData = Bundle().apply {
                for ((k, v) in meta) when (v) { is Int -> putInt(k, v); is String -> putString(k, v); else -> putBoolean(k, v as Boolean) }
            }
        }
    }

    private val id = "com.github.shadowsocks.plugin.id"
    private val aliases = "com.github.shadowsocks.plugin.id.aliases"
    private val config = "com.github.shadowsocks.plugin.default_config"

    @Test
    fun metaDataStringsResourcesAndBadTypes() {
        val direct = plugin(id to "v2ray", aliases to "v2", config to "mode=ws")
        assertEquals(listOf("v2ray", "mode=ws", "com.example.plugin"), listOf(direct.id(), direct.defaultConfig(), direct.packageName()))
        assertArrayEquals(arrayOf("v2"), direct.idAliases())

        val name = FastApp.app.getString(R.string.app_name)
        val fromRes = plugin(id to R.string.app_name, aliases to R.string.app_name, config to R.string.app_name)
        assertEquals(listOf(name, name), listOf(fromRes.id(), fromRes.defaultConfig()))
        assertArrayEquals(arrayOf(name), fromRes.idAliases())

        val bare = plugin()
        assertThrows(NullPointerException::class.java) { bare.id() }
        assertEquals(0, bare.idAliases().size)
        assertNull(bare.defaultConfig())

        val wrong = plugin(id to true, aliases to true, config to true)
        assertThrows(IllegalStateException::class.java) { wrong.id() }
        assertThrows(IllegalStateException::class.java) { wrong.idAliases() }
        assertThrows(IllegalStateException::class.java) { wrong.defaultConfig() }
    }
}
