// Stand-in for the IDE platform's HiDPI image, written from this project's calls: a buffered image that stands for
// the scaled picture it delegates to.
package com.intellij.ui.icons

import java.awt.Image
import java.awt.image.BufferedImage

class HiDPIImage(val delegate: Image?, width: Int, height: Int, type: Int) : BufferedImage(width, height, type)
