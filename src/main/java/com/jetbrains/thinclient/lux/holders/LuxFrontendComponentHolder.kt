package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

/** A host component shown on the frontend, by the Lux panel that shows it. */
class LuxFrontendComponentHolder(val panel: LuxFrontendPanel)
