package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import javax.swing.Timer

private const val CHECK_INTERVAL_MS = 1000

/** Calls [listener] whenever the screens (their number, bounds or scale) change, while this lifetime lives. */
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  if (GraphicsEnvironment.isHeadless()) return
  var last = screens()
  val timer = Timer(CHECK_INTERVAL_MS) {
    val now = screens()
    if (now != last) {
      last = now
      listener()
    }
  }
  bracketIfAlive({ timer.start() }, { timer.stop() })
}

private fun screens(): List<Pair<java.awt.Rectangle, Double>> =
  GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration.let { c -> c.bounds to c.defaultTransform.scaleX } }
