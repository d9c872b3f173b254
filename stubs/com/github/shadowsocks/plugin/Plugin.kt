// Stands in for shadowsocks' Plugin base class (com.github.shadowsocks.plugin.Plugin): what a
// plugin reports about itself, which plugin.PluginInfo reads from the plugin's meta-data. Its
// members are functions here where shadowsocks has properties.
package com.github.shadowsocks.plugin

abstract class Plugin {
    abstract fun id(): String

    abstract fun idAliases(): Array<String>

    abstract fun defaultConfig(): String?

    abstract fun packageName(): String
}
