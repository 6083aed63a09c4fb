// Stand-in for the IDE platform's settings pages, written from this project's calls: a page that frees its UI,
// and a group of pages.
package com.intellij.openapi.options

interface Configurable {
  fun disposeUIResources() {}
}

interface ConfigurableGroup
