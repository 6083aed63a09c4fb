// Stand-in for the IDE platform's splash screen, written from this project's calls: the stand-in IDE shows none.
package com.intellij.platform.ide.bootstrap

fun hideSplash() {
}
