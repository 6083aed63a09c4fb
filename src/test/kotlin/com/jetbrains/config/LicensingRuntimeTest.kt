package com.jetbrains.config

import com.intellij.ide.auth.V
import com.jetbrains.ls.data.LicenseData
import com.jetbrains.ls.data.ProductData
import com.jetbrains.ls.data.ProductDataProperties
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.util.Date
import java.util.Vector
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotSame
import kotlin.test.assertNull
import kotlin.test.assertTrue

class LicensingRuntimeTest {
  private fun proxy(type: Proxy.Type) = Proxy(type, InetSocketAddress.createUnresolved("proxy.test", 1))

  @Test
  fun `proxy selection takes an HTTP proxy first, then a direct connection, from the first provider with a selector`() {
    val http = proxy(Proxy.Type.HTTP)
    val socks = proxy(Proxy.Type.SOCKS)
    ProxyProvider.register(1L, object : ProxyProvider() {
      override fun getProxySelector(key: Long): ProxySelector? = null
    })
    ProxyProvider.register(1L, object : ProxyProvider() {
      override fun getProxySelector(key: Long) = object : ProxySelector() {
        override fun select(uri: URI): List<Proxy> = when (uri.host) {
          "http.test" -> listOf(socks, Proxy.NO_PROXY, http)
          "direct.test" -> listOf(socks, Proxy.NO_PROXY)
          else -> listOf(socks)
        }
        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
      }
    })

    assertEquals(http, ProxyProvider.selectProxy(7L, URL("http://http.test/")))
    assertEquals(Proxy.NO_PROXY, ProxyProvider.selectProxy(7L, URL("http://direct.test/")))
    assertNull(ProxyProvider.selectProxy(7L, URL("http://socks.test/")))
    assertFailsWith<IOException> { ProxyProvider.selectProxy(7L, URL("http://bad host.test/")) }
  }

  @Test
  fun `iterator helpers map, filter, join and flatten`() {
    assertEquals(listOf(2, 4), IteratorUtils.map(listOf(1, 2).iterator()) { it * 2 }.asSequence().toList())
    assertEquals(listOf<Any?>(2, 4), IteratorUtils.filter(1L, listOf(1, 2, 3, 4).iterator(), java.util.function.Predicate<Int> { it % 2 == 0 }).asSequence().toList())
    assertEquals(listOf<Any?>("a", "b"), IteratorUtils.fromEnumeration(0, 'c', Vector(listOf("a", "b")).elements(), 0).asSequence().toList())
    assertFalse(IteratorUtils.fromEnumeration(0, 'c', null, 0).hasNext())
    assertEquals(listOf<Any?>("x"), IteratorUtils.singleton("x", 0, 'c', 0).asSequence().toList())
    assertEquals(listOf(1, 2, 3), IteratorUtils.concatIterators(listOf(1).iterator(), listOf(2, 3).iterator()).asSequence().toList())
    assertEquals(listOf(1, 2, 3), IteratorUtils.flatten(listOf(listOf(1), emptyList(), listOf(2, 3)).map { it.iterator() }.iterator()).asSequence().toList())
    assertTrue(IteratorUtils.isEmpty2(1L, null))
    assertTrue(IteratorUtils.isEmpty2(1L, emptyList<Int>()))
    assertFalse(IteratorUtils.isEmpty2(1L, listOf(1)))
  }

  @Test
  fun `licence data keeps both prolongation fields, clones apart, and leaves the flags on the code's own path`() {
    val product = ProductData("PC", null, Date(0), false, mapOf())
    val licence = LicenseData("id", "name", "type", null, null, null, true, true, listOf(product), "hash", 7, null, false, true)

    assertTrue(licence.autoProlongated)
    val copy = licence.clone()
    assertNotSame(licence, copy)
    copy.gracePeriodDays = 1
    assertEquals(7, licence.gracePeriodDays)
    assertEquals(listOf(product), copy.products)
    assertNull(ProductDataProperties.getSessionKey())
    assertNull(V.W())
  }
}
