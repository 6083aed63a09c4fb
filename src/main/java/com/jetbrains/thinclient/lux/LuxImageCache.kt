package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxImage
import java.awt.image.BufferedImage
import java.util.concurrent.ConcurrentHashMap

/** The pictures of each Lux panel, made once from the pixels the host sent and kept until the panel's are cleared. */
class LuxImageCache {
  private val images = ConcurrentHashMap<Long, MutableMap<LxImage, BufferedImage>>()

  /** The picture of [image] for the panel [luxId]; null for an empty picture. */
  fun getCachedImage(luxId: Long, image: LxImage): BufferedImage? {
    if (image.width <= 0 || image.height <= 0) return null
    return images.computeIfAbsent(luxId) { ConcurrentHashMap() }.computeIfAbsent(image) {
      BufferedImage(it.width, it.height, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, it.width, it.height, it.pixels, 0, it.width) }
    }
  }

  fun clear(luxId: Long) {
    images.remove(luxId)
  }
}
