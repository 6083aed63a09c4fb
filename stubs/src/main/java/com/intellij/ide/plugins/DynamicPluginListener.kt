// Stand-in for the IDE platform's dynamic plug-in listener, written from this project's calls: told when a
// plug-in is loaded or unloaded without a restart.
package com.intellij.ide.plugins

interface DynamicPluginListener {
  fun pluginLoaded(pluginDescriptor: IdeaPluginDescriptor) {}

  fun pluginUnloaded(pluginDescriptor: IdeaPluginDescriptor, isUpdate: Boolean) {}

  companion object {
    @JvmField
    val TOPIC: com.intellij.util.messages.Topic<DynamicPluginListener> = com.intellij.util.messages.Topic("dynamic plug-ins", DynamicPluginListener::class.java)
  }
}
