// Stand-in for the IDE platform's plug-ins settings page, written from this project's calls.
package com.intellij.ide.plugins

import com.intellij.openapi.options.Configurable

class PluginManagerConfigurable : Configurable
