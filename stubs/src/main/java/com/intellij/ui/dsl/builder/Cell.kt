// Stand-in for the IDE platform's UI DSL cell, written from this project's calls: the component a cell of a form holds.
package com.intellij.ui.dsl.builder

import javax.swing.JComponent

open class Cell<out T : JComponent>(val component: T)
