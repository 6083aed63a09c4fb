/*
 * Event listener that appends each event reported as sent to the given Swing list model, in the
 * order they arrive.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.LuxEventSynchronizer

import javax.swing.DefaultListModel

class LuxInspectorDialogRegisterComponentClosure(private val eventModel: DefaultListModel<LxEvent>) : LuxEventSynchronizer.LuxEventListener {
  override fun eventSent(event: LxEvent) {
    eventModel.addElement(event)
  }
}
