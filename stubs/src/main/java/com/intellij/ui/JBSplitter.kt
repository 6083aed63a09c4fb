// Stand-in for the IDE platform's splitter, written from this project's calls: a panel split in two.
package com.intellij.ui

import javax.swing.JPanel

open class JBSplitter : JPanel()
