// Stand-in for the IDE platform's marker of popup steps that the left arrow key closes.
package com.intellij.ui.popup

interface ClosableByLeftArrow
