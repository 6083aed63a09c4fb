// Stand-in for the IDE platform's embedded browser, written from this project's calls: the panel it shows in.
package com.intellij.ui.jcef

import javax.swing.JPanel

class JBCefBrowser {
  class MyPanel : JPanel()
}
