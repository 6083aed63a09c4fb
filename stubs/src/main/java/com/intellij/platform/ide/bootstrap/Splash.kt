// Stand-in for the IDE platform's splash screen control, written from this project's calls: this stand-in
// IDE shows no splash, so there is nothing to hide.
package com.intellij.platform.ide.bootstrap

fun hideSplash() {}
