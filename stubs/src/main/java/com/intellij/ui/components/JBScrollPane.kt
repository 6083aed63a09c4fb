// Stand-in for the IDE platform's scroll pane, written from this project's calls.
package com.intellij.ui.components

import javax.swing.JScrollPane

open class JBScrollPane : JScrollPane()
