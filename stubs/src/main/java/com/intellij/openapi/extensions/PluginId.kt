// Stand-in for the IDE platform's plug-in id, written from this project's calls.
package com.intellij.openapi.extensions

data class PluginId(val idString: String)
