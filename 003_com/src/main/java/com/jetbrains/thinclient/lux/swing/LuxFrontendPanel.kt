package com.jetbrains.thinclient.lux.swing

import javax.swing.JPanel

/** The Swing panel on the frontend that shows a component the host draws ("Lux"). */
open class LuxFrontendPanel : JPanel()
