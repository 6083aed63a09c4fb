package com.jetbrains.rdserver.ui.popup

import java.awt.Window
import javax.swing.JWindow

/** The host window that stands for a popup a controller focuses on its client; disposing it closes the popup there. */
internal class BackendPopupWindow(owner: Window?) : JWindow(owner)
