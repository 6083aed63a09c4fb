package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxImage
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotSame
import kotlin.test.assertNull
import kotlin.test.assertSame

class LuxImageCacheTest {
  @Test
  fun `a panel's picture is made once from its pixels until the panel's pictures are cleared, an empty one is none`() {
    val cache = LuxImageCache()
    val image = LxImage(2, 1, intArrayOf(0xFF112233.toInt(), 0x80445566.toInt()))

    val first = cache.getCachedImage(7L, image)!!
    assertEquals(0x80445566.toInt(), first.getRGB(1, 0))
    assertSame(first, cache.getCachedImage(7L, image))
    assertNull(cache.getCachedImage(7L, LxImage(0, 3, IntArray(0))))

    cache.clear(7L)
    assertNotSame(first, cache.getCachedImage(7L, image))
  }
}
