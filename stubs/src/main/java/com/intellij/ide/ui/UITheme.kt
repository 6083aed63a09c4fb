// Stand-in for the IDE platform's UI theme, written from this project's calls: a theme known by its name.
package com.intellij.ide.ui

class UITheme(val name: String)
