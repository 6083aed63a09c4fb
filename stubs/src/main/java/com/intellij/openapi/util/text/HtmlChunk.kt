// Stand-in for the IDE platform's HTML builder, written from this project's calls: raw text, a div with a style,
// the html element, and wrapping one in another.
package com.intellij.openapi.util.text

abstract class HtmlChunk {
  fun wrapWith(tag: Element): Element = Element(tag.name, tag.style, listOf(this))

  class Element internal constructor(internal val name: String, internal val style: String?, private val children: List<HtmlChunk>) : HtmlChunk() {
    override fun toString(): String =
      "<" + name + (if (style != null) " style=\"$style\"" else "") + ">" + children.joinToString("") + "</" + name + ">"
  }

  private class Raw(private val text: String) : HtmlChunk() {
    override fun toString(): String = text
  }

  companion object {
    @JvmStatic
    fun raw(text: String): HtmlChunk = Raw(text)

    /** A div with the given style. */
    @JvmStatic
    fun div(style: String): Element = Element("div", style, emptyList())

    @JvmStatic
    fun html(): Element = Element("html", null, emptyList())
  }
}
