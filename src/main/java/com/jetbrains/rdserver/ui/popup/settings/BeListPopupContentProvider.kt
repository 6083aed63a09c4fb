package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.util.Consumer
import com.intellij.util.Function
import java.awt.Font
import javax.swing.JComponent

/**
 * The content of a chooser popup shown on a client: its list, table or tree, with what runs when the client
 * chooses or selects items and how it filters them.
 */
class BeListPopupContentProvider<T>(private val chooser: JComponent) : BePopupContentProvider {
  private var runnable: Runnable? = null
  private var itemChosenCallback: Consumer<in T>? = null
  private var itemsChosenCallback: Consumer<in MutableSet<out T>?>? = null
  private var itemChosenRunnable: Runnable? = null
  private var itemSelectedCallback: Consumer<in T>? = null
  private var namerForFiltering: Function<in T, String>? = null
  private var filterAlwaysVisible = false
  private var autoSelectIfEmpty = false
  private var shouldScrollToPreselectedValue = false
  private var closeOnEnter = true
  private var autoselectOnMove = true

  override val finalRunnable: Runnable? get() = runnable

  override fun setFinalRunnable(runnable: Runnable?) {
    this.runnable = runnable
  }

  override fun modifySettings(settings: BePopupSettings) {}

  override fun getInitialContent(): JComponent = chooser

  fun setItemChosenCallBack(callback: Consumer<in T>) {
    itemChosenCallback = callback
  }

  fun setItemsChosenCallBack(callback: Consumer<in MutableSet<out T>?>) {
    itemsChosenCallback = callback
  }

  fun setItemChosenRunnable(runnable: Runnable) {
    itemChosenRunnable = runnable
  }

  fun setItemSelectedCallback(callback: Consumer<in T>?) {
    itemSelectedCallback = callback
  }

  fun setNamerForFiltering(namer: Function<in T, String>?) {
    namerForFiltering = namer
  }

  fun setFilterAlwaysVisible(state: Boolean) {
    filterAlwaysVisible = state
  }

  fun setAutoSelectIfEmpty(autoSelect: Boolean) {
    autoSelectIfEmpty = autoSelect
  }

  fun setShouldScrollToPreselectedValue(shouldScroll: Boolean) {
    shouldScrollToPreselectedValue = shouldScroll
  }

  fun setFont(font: Font?) {
    chooser.font = font
  }

  fun setCloseOnEnter(closeOnEnter: Boolean) {
    this.closeOnEnter = closeOnEnter
  }

  fun setAutoselectOnMove(autoselect: Boolean) {
    autoselectOnMove = autoselect
  }
}
