/*
 * Accumulates the on-screen regions of two kinds of Swing components, BE controls and Lux
 * controls, and then paints them as translucent overlays on a shared Graphics2D. handleComponent
 * is meant to be called once per component, together with that component's parents, to grow or
 * carve the two Area shapes in drawComponent coordinates; trees, tables and lists with no marked
 * ancestor are inspected through their cell renderers. paint is called afterwards to fill both
 * shapes with colours and alphas read from the Registry, and to outline Lux controls that sit
 * inside a BE control. The companion object lazily decodes and caches the Registry keys and the
 * client-property key used in these checks.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

class AreaPainter(val drawComponent: Component, val g: Graphics2D) {
  /**
   * beControlShape and luxControlShape are unions of rectangles in drawComponent coordinates;
   * beControlLine only collects outlines of Lux controls nested in BE controls.
   */
  private val beControlShape = Area()
  private val luxControlShape = Area()
  private val beControlLine = GeneralPath()

  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // Skips the first element of parents and takes the first remaining element of either kind, so
    // a component is classified by its closest marked element rather than by itself.
    val topBEControl = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }
    val isBeControl = isBeControl(component)
    val isLuxControl = isLuxControl(component)
    val isBeControlParent = isBeControl(topBEControl)
    val isLuxControlParent = isLuxControl(topBEControl)

    // Area.subtract only removes area already added, so the carve-outs below take effect only if
    // the enclosing control was handled before this component.
    when {
      isBeControl && isBeControlParent -> return // it is too much, only top-level BE components are tracked
      isLuxControl && isLuxControlParent -> return // it is too much, only top-level Lux components are tracked
      isBeControl -> {
        val beControlRect = visibleBounds(component, drawComponent)
        beControlShape.add(Area(beControlRect))
        // A BE control inside a Lux region is removed from the Lux shape so that its rectangle is
        // not tinted with both colours.
        if (isLuxControlParent) luxControlShape.subtract(Area(beControlRect))
      }
      isLuxControl -> {
        val luxControlRect = visibleBounds(component, drawComponent)
        luxControlShape.add(Area(luxControlRect))
        if (isBeControlParent) {
          // if compound BE control is shown as a Lux control, draw it separately with special line style
          beControlLine.append(luxControlRect, false)
          // The nested Lux rectangle is shown only as an outline, so it is taken out of the BE
          // fill.
          beControlShape.subtract(Area(luxControlRect))
        }
      }
      // An unmarked component under a Lux control removes its rectangle from both shapes, leaving
      // a gap in the parent's highlight.
      isLuxControlParent -> {
        val parentRect = visibleBounds(component, drawComponent)
        luxControlShape.subtract(Area(parentRect))
        beControlShape.subtract(Area(parentRect))
      }
      // An unmarked child of a BE control is already covered by that control's rectangle, so
      // nothing changes.
      isBeControlParent -> {}
      else -> handleRenderersIfNeeded(component)
    }
  }

  /**
   * Stamps each cell's renderer with its cell bounds and passes it to handleRenderer. When the
   * precise-highlighting Registry flag is off, only the first row is visited, because
   * handleRenderer then colours the whole component at once.
   */
  fun handleRenderersIfNeeded(component: JComponent) {
    val preciseHighlighting = Registry.get(decryptString(-1811780610 - 52727, 1811780610 + 32954, 28899023115336L.toInt())).asBoolean()

    if (component is JTree) {
      for (row in 0 until component.rowCount) {
        val lastPathComponent = component.getPathForRow(row).lastPathComponent
        val rendererComponent = component.cellRenderer.getTreeCellRendererComponent(component, lastPathComponent, false, false, true, row, false)
        rendererComponent.setBounds(component.getRowBounds(row))
        handleRenderer(component, rendererComponent, lastPathComponent, preciseHighlighting)
        if (!preciseHighlighting) break
      }
    }
    else if (component is JTable) {
      for (row in 0 until component.rowCount) {
        for (column in 0 until component.columnCount) {
          val value = component.getValueAt(row, column)
          val rendererComponent = component.getCellRenderer(row, column).getTableCellRendererComponent(component, value, false, false, row, column)
          rendererComponent.setBounds(component.getCellRect(row, column, false))
          handleRenderer(component, rendererComponent, value, preciseHighlighting)
        }
        // For a table, all columns of the first row are still visited before the loop stops.
        if (!preciseHighlighting) break
      }
    }
    else if (component is JList<*>) {
      val list = component
      for (ind in 0 until list.model.size) {
        val value = list.model.getElementAt(ind)
        @Suppress("UNCHECKED_CAST")
        val renderer = list.cellRenderer as ListCellRenderer<Any?>
        val rendererComponent = renderer.getListCellRendererComponent(list, value, ind, false, false)
        rendererComponent.setBounds(list.getCellBounds(ind, ind))
        handleRenderer(component, rendererComponent, value, preciseHighlighting)
        if (!preciseHighlighting) break
      }
    }
  }

  /**
   * Adds the regions of marked components found inside a cell renderer. In precise mode each
   * marked descendant adds its own clipped rectangle; otherwise the whole visible component is
   * coloured by the kind of the first marked descendant, or as BE when nodeValue is a BeControl.
   */
  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    // Picks the shape from the child's kind; unmarked children return before any rectangle is
    // computed.
    fun handleComponent(child: Component) {
      when {
        isBeControl(child) -> beControlShape
        isLuxControl(child) -> luxControlShape
        else -> return
      }.let { areaToUpdate ->
        val cRect = SwingUtilities.convertRectangle(child, Rectangle(0, 0, child.width, child.height), rendererComponent).intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        if (cRect.isEmpty) return@let
        // The renderer's position is its cell bounds within component, so adding it moves the
        // rectangle from renderer coordinates into component coordinates before converting to
        // drawComponent.
        cRect.x += rendererComponent.x
        cRect.y += rendererComponent.y
        val rect = SwingUtilities.convertRectangle(component, cRect, drawComponent)
        areaToUpdate.add(Area(rect))
      }
    }

    // Only visible components of either kind are kept, in pre-order, so a parent comes before its
    // children.
    val hierarchy = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal().filter(Component::isVisible).filter { isLuxControl(it) || isBeControl(it) }
    if (preciseHighlighting && !isBeControlData(nodeValue)) {
      // Renderers returned by getXxxRendererComponent are not laid out, so child sizes are
      // computed here before their rectangles are measured.
      UIUtil.layoutRecursively(rendererComponent)
      val cRect = rendererComponent.bounds.intersection(component.visibleRect)
      // Cells lying wholly outside the scrolled viewport add nothing.
      if (cRect.isEmpty) return

      hierarchy.forEach {
        handleComponent(it)
      }
    }
    else {
      val rect = visibleBounds(component , drawComponent)
      // Only the first marked descendant decides the colour. When none is marked and the value is
      // not a BeControl, the method returns without adding anything.
      val areaToUpdate = hierarchy.first().let {
        when {
          isBeControl(it) || isBeControlData(nodeValue) -> beControlShape
          isLuxControl(it) -> luxControlShape
          else -> return
        }
      }
      areaToUpdate.add(Area(rect))
    }
  }

  private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle {
    return SwingUtilities.convertRectangle(component, component.visibleRect, drawComponent)
  }

  /**
   * Fills Lux first and BE second, so BE colour lies on top wherever both shapes overlap; each
   * colour and its alpha come from a separate pair of Registry values.
   */
  fun paint() {
    val luxControlColor = getColor(Registry.get(decryptString(-512352630 + 7520, -512352630 - 3536, 32563929706920L.toInt())),
                                   Registry.get(decryptString(-512352630 + 7519, 512352630 + 110, 32563929706920L.toInt())))
    val beControlColor = getColor(Registry.get(decryptString(-512352630 + 7518, -512352630 + 1980, 32563929706920L.toInt())),
                                  Registry.get(decryptString(-512352630 + 7525, 512352630 - 1115, 32563929706920L.toInt())))
    if (!luxControlShape.isEmpty) {
      g.color = luxControlColor
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beControlColor
      g.fill(beControlShape)
    }
    // The outline uses the BE colour at full opacity (alpha 255) so it stays visible over the
    // translucent fills.
    g.color = UIUtil.toAlpha(beControlColor, 255)
    g.draw(beControlLine)
  }

  private fun isBeControl(component: Component?) : Boolean {
    // A component counts as BE when it carries a non-null client property under a decoded key, or
    // when it is a BeControlsAccessibleJPanel.
    return (component as? JComponent)?.getClientProperty(decryptString(50855160 - 64776, 50724090 + 54107, 60288506705334L.toInt())) != null ||
           component is BeControlsAccessibleJPanel
  }

  private fun isLuxControl(component: Component?) : Boolean {
    return component is LuxFrontendPanel
  }

  private fun isBeControlData(data: Any?) : Boolean {
    return data is BeControl
  }

  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    // A Registry value that does not parse as a colour falls back to magenta; the alpha value
    // replaces the colour's own alpha.
    val c = color.asColor(JBColor.MAGENTA)!!
    return UIUtil.toAlpha(c, alpha.asInteger())
  }

  companion object {
    // XOR masks applied per character position while unpacking the packed string blocks
    private val SEGMENT_MASKS = intArrayOf(36, 53, 74, 35, 48, 86, 126)

    // Substitution table selecting the key offset from the first character of an encoded string
    private val KEY_TABLE = intArrayOf(
      114, 54, 94, 28, 212, 155, 24, 97, 88, 107,
      162, 67, 51, 236, 234, 125, 193, 148, 116, 215,
      169, 177, 180, 153, 147, 198, 151, 232, 134, 122,
      48, 63, 170, 109, 174, 5, 9, 244, 214, 65,
      53, 228, 52, 237, 217, 36, 218, 227, 156, 143,
      181, 168, 223, 72, 240, 8, 117, 99, 108, 1,
      13, 121, 152, 64, 206, 20, 129, 166, 235, 16,
      184, 252, 220, 213, 66, 243, 204, 0, 42, 76,
      245, 106, 113, 50, 31, 62, 85, 167, 79, 55,
      78, 57, 98, 135, 35, 221, 102, 239, 126, 199,
      132, 77, 203, 59, 255, 146, 187, 45, 248, 202,
      225, 100, 219, 182, 178, 15, 68, 172, 192, 149,
      17, 25, 80, 81, 211, 139, 191, 128, 159, 84,
      137, 229, 6, 119, 208, 238, 201, 209, 127, 161,
      188, 251, 39, 90, 250, 136, 164, 138, 11, 140,
      73, 101, 120, 242, 171, 249, 173, 71, 32, 185,
      118, 87, 104, 247, 222, 224, 60, 144, 96, 91,
      179, 2, 22, 165, 69, 194, 89, 44, 7, 83,
      4, 175, 37, 33, 111, 241, 58, 176, 10, 23,
      110, 38, 75, 49, 253, 95, 3, 226, 21, 47,
      210, 30, 157, 133, 27, 230, 190, 160, 231, 61,
      197, 82, 93, 86, 12, 34, 112, 246, 145, 158,
      233, 56, 70, 46, 19, 150, 131, 189, 103, 207,
      163, 41, 216, 142, 14, 183, 43, 74, 40, 200,
      26, 115, 141, 123, 186, 196, 195, 124, 105, 130,
      29, 18, 92, 154, 205, 254
    )

    /**
     * encryptedStrings holds the encoded texts; decryptedStrings caches each decoded result by the
     * same slot, so every slot is decoded at most once.
     */
    private val encryptedStrings = arrayOfNulls<String>(15)
    private val decryptedStrings = arrayOfNulls<String>(15)

    init {
      val next = unpackStrings("", 13, 6, encryptedStrings, 0)
      unpackStrings("", 17, 114, encryptedStrings, next)
    }

    // Splits a block of length-prefixed segments, unmasks each and stores it starting at the given index
    private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, startIndex: Int): Int {
      // Each segment is XORed per character with the key combined with SEGMENT_MASKS, cycling
      // every 7 characters. The character that follows a segment gives the length of the next
      // segment.
      var index = startIndex
      var length = firstLength
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor SEGMENT_MASKS[j % 7])).toChar()
        }
        target[index++] = String(chars).intern()
        pos += length
        if (pos >= data.length) return index
        length = data[pos].code
      }
    }

    // Decodes and caches the string selected by the given seeds
    @JvmStatic
    private fun decryptString(id: Int, seed: Int, salt: Int): String {
      // The slot is derived from id and salt only, and it must fall within 0..14 to index the
      // 15-entry arrays.
      val slot = (id xor salt xor 0x4a4b) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first encoded character, masked to 0..255, selects an offset from KEY_TABLE. That
        // offset is subtracted from both bytes of seed xor salt, with wraparound into 0..255.
        val offset = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Even and odd positions use separate keys, and each key advances from its decoded
            // character: key 1 rotated right by 3 within 8 bits gives 32, which is then XORed with
            // the decoded character.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interning means repeated lookups of the same slot return a single shared String
        // instance.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
