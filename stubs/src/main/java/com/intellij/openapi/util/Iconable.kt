// Stand-in for the IDE platform's iconable, written from this project's calls: something with an icon.
package com.intellij.openapi.util

import javax.swing.Icon

interface Iconable {
  fun getIcon(flags: Int): Icon?
}
