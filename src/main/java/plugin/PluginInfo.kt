/*
 * Exposes a plugin's id, id aliases, default config and package name to the Plugin base type by
 * reading meta-data from a component that each subclass supplies. Each meta-data value may be a
 * literal string or an integer resource id, resolved through the owning application's resources.
 * Every lookup runs once, on first access, and is then cached.
 */
package plugin

import android.content.pm.ComponentInfo
import android.content.pm.ResolveInfo
import com.github.shadowsocks.Core as AppCore
import com.github.shadowsocks.plugin.Plugin

abstract class PluginInfo(val resolveInfo: ResolveInfo) : Plugin() {

    abstract val componentInfo: ComponentInfo

    /**
     * The id is required: a missing key yields null and the trailing !! throws, while any type
     * other than String or Int throws IllegalStateException.
     */
    private val pluginId: String by lazy {
        val meta = componentInfo.metaData
        val value = meta["com.github.shadowsocks.plugin.id"]
        when (value) {
            is String -> value
            is Int -> AppCore.app.packageManager.getResourcesForApplication(componentInfo.applicationInfo).getString(value)
            null -> null
            else -> throw IllegalStateException("meta-data com.github.shadowsocks.plugin.id has invalid type ${value::class.java}")
        }!!
    }


    private val pluginAliases: Array<String> by lazy {
        val meta = componentInfo.metaData
        val value = meta["com.github.shadowsocks.plugin.id.aliases"]
        when (value) {
            is String -> arrayOf(value)
            is Int -> {
                val pm = AppCore.app.packageManager.getResourcesForApplication(componentInfo.applicationInfo)
                // An Int may name either one string or a string array; checking the resource type
                // name picks getString, wrapped into a one-element array, or getStringArray.
                if (pm.getResourceTypeName(value) == "string") arrayOf(pm.getString(value)) else pm.getStringArray(value)
            }
            // Unlike the id, aliases are optional, so an absent key gives an empty array.
            null -> emptyArray()
            else -> throw IllegalStateException("unknown type for plugin meta-data idAliases")
        }
    }

    val defaultConfig: String? by lazy {
        val meta = componentInfo.metaData

        when (val value = meta["com.github.shadowsocks.plugin.default_config"]) {
            is String -> value
            is Int -> AppCore.app.packageManager.getResourcesForApplication(
                    componentInfo.applicationInfo).getString(value)
            null -> null
            else -> throw IllegalStateException(
                    "meta-data com.github.shadowsocks.plugin.default_config has invalid type ${value::class.java}")
        }
    }

    override fun defaultConfig(): String?{
        return defaultConfig
    }

    override fun id(): String = pluginId

    override fun idAliases(): Array<String> = pluginAliases

    override fun packageName(): String = componentInfo.packageName

    val alwaysEnabled by lazy { true }

}
