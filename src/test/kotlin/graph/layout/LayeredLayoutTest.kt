package graph.layout

import app.base.Graph
import graphlib.layers.LayerNode
import graphlib.util.DataProviderAdapter
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class LayeredLayoutTest {
    @Test
    fun `entries rank by the forward order when they run back or stay in their layer, else by the backward order`() {
        val g = Graph()
        val a = g.createNode("a").edgeCursor()
        val b = g.createNode("b").edgeCursor()
        val c = g.createNode("c").edgeCursor()
        val order = LayerOrder(intArrayOf(5, 1, 9), intArrayOf(0, 7, 3))
        fun entry(from: Int, to: Int, cursor: app.base.NodeCursor) =
            LayerEntry(LayerNode(from, LayerNode(from), LayerNode(to)), cursor)
        val back = entry(2, 1, a)
        val same = entry(1, 1, b)
        val forward = entry(0, 2, c)
        val entries = mutableListOf(back, same, forward)
        order.sort(entries)
        assertEquals(listOf(same, forward, back), entries)
        assertTrue(order.cursorKeys().getBool(a))
        assertFalse(order.cursorKeys().getBool(a.node()))
    }

    @Test
    fun `edge and bus node filters defer to the given providers`() {
        val only = object : DataProviderAdapter() {
            override fun getBool(key: Any?) = key == "e1"
            override fun get(key: Any?): Any? = if (key == "bus") "yes" else null
        }
        val routing = EdgeRouting()
        assertTrue(routing.affectedEdges(null).getBool("e2"))
        assertTrue(routing.affectedEdges(only).getBool("e1"))
        assertFalse(routing.affectedEdges(only).getBool("e2"))
        val fallback = object : DataProviderAdapter() {
            override fun get(key: Any?): Any? = "fallback:$key"
        }
        val mapper = NodeSpace(fallback).busNodeMapper(only)
        assertEquals("bus", mapper.get("bus"))
        assertEquals("fallback:n", mapper.get("n"))
    }
}
