// Stands in for shadowsocks' Plugin base class (com.github.shadowsocks.plugin.Plugin): what a
// plugin reports about itself, which plugin.PluginInfo reads from the plugin's meta-data.
package plugin

abstract class BaseDialog {
    abstract fun id(): String

    abstract fun idAliases(): Array<String>

    abstract fun defaultConfig(): String?

    abstract fun packageName(): String
}
