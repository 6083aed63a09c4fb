// Stand-in for the IDE platform's scaled insets, written from this project's calls: plain insets.
package com.intellij.util.ui

import java.awt.Insets

open class JBInsets(top: Int, left: Int, bottom: Int, right: Int) : Insets(top, left, bottom, right)
