/*
 * Converts a Swing new-item popup panel into a remote UI model that combines its text field and
 * item list. convert walks the Swing tree, turns every nested JComponent into model controls, and
 * picks out the first text box and first tree grid. The text box gets an Enter shortcut that runs
 * the panel's apply action. When both controls exist and the grid has several items, the text box
 * also gets Up and Down shortcuts that move the grid selection, and the two are stacked in a
 * vertical grid. The companion object unpacks an encoded string table once and decodes entries on
 * demand, caching each result.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ide.ui.newItemPopup.NewItemSimplePopupPanel
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeScrollSettings
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeTreeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGridLine
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.ui.bedsl.withCustomShortcut
import com.jetbrains.rd.ui.bedsl.withDoubleClick
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.extensions.descendants
import com.jetbrains.rd.ui.bedsl.extensions.descendantsOfType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.ui.converters.RdConverter
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel

import javax.swing.JComponent

internal class NewItemSimplePopupPanelConverter: RdConverter<NewItemSimplePopupPanel> {
  override fun convert(component: NewItemSimplePopupPanel, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
    // Depth-first walk over the panel's Swing hierarchy, keeping only JComponent children; each
    // component is converted to a model control and expanded into that control's descendants, so
    // all controls end up in one flat stream.
    val newItemPopupPanelModel = TreeTraverse.descendantsDfs<JComponent>(component) {
      it.components.mapNotNull { child -> child as? JComponent }.asSequence()
    }.map { it.toBeModel(trackOptions, lifetime).descendants() }.flatten()
    val textBox =
      newItemPopupPanelModel.filterIsInstance<BeTextBox>().firstOrNull()
    // The inner-border validation style is set on the text box before it is wrapped, so the
    // wrapped control keeps it.
    textBox?.validationStyle?.set(ValidationStyle.InnerBorder)
    val treeGrid =
      newItemPopupPanelModel.filterIsInstance<BeTreeGrid>().firstOrNull()

    // Null when the panel has no text box. Enter is consumed and calls applyAction with null, the
    // same action the grid's double-click runs below.
    val withInputField =
      textBox?.withCustomShortcut(lifetime, CommonShortcuts.ENTER, consume = true) {
        component.applyAction.consume(null)
      }

    // Needs at least two top-level items. With zero or one item, for example a single entry, the
    // grid is dropped and the else branch returns only the input field or a fallback label.
    if (treeGrid != null && treeGrid.fakeRoot.children.isNotEmpty() && treeGrid.fakeRoot.children.size != 1) {
      // Without a text box there is nothing to attach keyboard navigation to, so the grid is
      // returned on its own.
      return if (withInputField == null) {
        treeGrid
      }
      else {
        // Auto-scroll follows the selection, so a line chosen with the arrow keys below is
        // scrolled into view.
        treeGrid.configuration.autoScroll.set(BeScrollSettings.AUTOSCROLL_TO_SELECTION)
        // The lines are captured once, so both handlers index into this fixed list and do not see
        // lines added later.
        val lines = treeGrid.descendantsOfType<BeTreeGridLine>().toList()

        // The arrow shortcuts sit on the text box wrapper, so Up and Down pressed in the input
        // field move the grid's selection without moving focus.
        val withMoveUp = withInputField.withCustomShortcut(lifetime, CommonShortcuts.getMoveUp(), consume = true) {
          val indexOfSelectedLine = lines.indexOfFirst { it.isSelected.value == true }
          // If no line is selected, the key does nothing and does not start a selection.
          if (indexOfSelectedLine < 0) return@withCustomShortcut
          lines[indexOfSelectedLine].isSelected.value = false

          // Wraps from the top to the bottom: with 3 lines, Up on index 0 selects index 2, and Up
          // on index 2 selects index 1.
          val nextIndexToSelect = if (indexOfSelectedLine == 0) lines.size - 1 else indexOfSelectedLine - 1
          lines[nextIndexToSelect].isSelected.value = true
        }

        withMoveUp.withCustomShortcut(lifetime, CommonShortcuts.getMoveDown(), consume = true) {
          val indexOfSelectedLine = lines.indexOfFirst { it.isSelected.value == true }
          if (indexOfSelectedLine < 0) return@withCustomShortcut
          lines[indexOfSelectedLine].isSelected.value = false

          // Wraps from the bottom to the top: with 3 lines, Down on index 2 selects index 0.
          val nextIndexToSelect = if (indexOfSelectedLine == lines.size - 1) 0 else indexOfSelectedLine + 1
          lines[nextIndexToSelect].isSelected.value = true
        }

        val withDoubleClick = treeGrid.withDoubleClick(lifetime) {
          component.applyAction.consume(null)
        }

        // The input field row sits above the item grid.
        verticalGrid {
          row { withInputField }
          row { withDoubleClick }
        }
      }
    }
    else {
      // Returns the keyboard-enabled input field if there is one, otherwise a label whose text
      // comes from the bundle under a decoded key.
      return withInputField
        ?: label(
          SplitBackendBundle.message(
            decodeString(-259911810 + -(-859).toChar().code, 259911810 + (-7454).toChar().code,
                         47381819239418L.toInt()))
        )
    }
  }

  companion object {
    /**
     * Cache of decoded strings, one slot per encoded entry and null until first requested;
     * assigned in the companion's init.
     */
    private lateinit var decodedStrings: Array<String?>

    /**
     * Encoded entries filled by the companion's init, which runs before decodeString can first be
     * called.
     */
    private lateinit var encodedStrings: Array<String>

    // Decodes an encoded string constant on first use and caches it
    private fun decodeString(indexKey: Int, cipherKey: Int, mask: Int): String {
      // The slot index is the XOR of both arguments and a constant, cut to 16 bits.
      val index: Int = indexKey xor mask xor 0x3927 and '\uffff'.code
      val s: String? = decodedStrings[index]
      if (s == null) {
        val chars: CharArray = encodedStrings[index].toCharArray()
        // A per-string table value is chosen from the low byte of the first encoded char. Each
        // byte value from 0 to 254 has its own entry and 255 falls to the else branch.
        val tableKey: Int = when (chars[0].code and 0xff) {
          0 -> 201
          1 -> 64
          2 -> 116
          3 -> 240
          4 -> 185
          5 -> 147
          6 -> 163
          7 -> 81
          8 -> 212
          9 -> 131
          10 -> 10
          11 -> 109
          12 -> 67
          13 -> 114
          14 -> 233
          15 -> 140
          16 -> 80
          17 -> 42
          18 -> 1
          19 -> 146
          20 -> 226
          21 -> 216
          22 -> 79
          23 -> 162
          24 -> 104
          25 -> 14
          26 -> 112
          27 -> 229
          28 -> 180
          29 -> 182
          30 -> 50
          31 -> 115
          32 -> 27
          33 -> 186
          34 -> 218
          35 -> 46
          36 -> 63
          37 -> 88
          38 -> 157
          39 -> 33
          40 -> 71
          41 -> 245
          42 -> 52
          43 -> 87
          44 -> 111
          45 -> 66
          46 -> 217
          47 -> 34
          48 -> 139
          49 -> 75
          50 -> 74
          51 -> 206
          52 -> 242
          53 -> 179
          54 -> 41
          55 -> 181
          56 -> 3
          57 -> 117
          58 -> 169
          59 -> 235
          60 -> 35
          61 -> 127
          62 -> 161
          63 -> 227
          64 -> 38
          65 -> 32
          66 -> 238
          67 -> 156
          68 -> 224
          69 -> 105
          70 -> 251
          71 -> 101
          72 -> 31
          73 -> 2
          74 -> 102
          75 -> 193
          76 -> 155
          77 -> 110
          78 -> 154
          79 -> 4
          80 -> 19
          81 -> 83
          82 -> 136
          83 -> 37
          84 -> 208
          85 -> 159
          86 -> 142
          87 -> 210
          88 -> 16
          89 -> 211
          90 -> 126
          91 -> 248
          92 -> 249
          93 -> 200
          94 -> 133
          95 -> 220
          96 -> 13
          97 -> 164
          98 -> 125
          99 -> 24
          100 -> 40
          101 -> 103
          102 -> 150
          103 -> 12
          104 -> 43
          105 -> 167
          106 -> 148
          107 -> 48
          108 -> 149
          109 -> 168
          110 -> 189
          111 -> 95
          112 -> 158
          113 -> 152
          114 -> 172
          115 -> 137
          116 -> 213
          117 -> 246
          118 -> 18
          119 -> 237
          120 -> 124
          121 -> 60
          122 -> 49
          123 -> 72
          124 -> 204
          125 -> 232
          126 -> 93
          127 -> 15
          128 -> 190
          129 -> 90
          130 -> 194
          131 -> 255
          132 -> 108
          133 -> 166
          134 -> 11
          135 -> 243
          136 -> 209
          137 -> 94
          138 -> 58
          139 -> 198
          140 -> 188
          141 -> 135
          142 -> 221
          143 -> 62
          144 -> 134
          145 -> 252
          146 -> 244
          147 -> 173
          148 -> 143
          149 -> 55
          150 -> 138
          151 -> 92
          152 -> 68
          153 -> 165
          154 -> 20
          155 -> 23
          156 -> 191
          157 -> 29
          158 -> 89
          159 -> 97
          160 -> 178
          161 -> 39
          162 -> 170
          163 -> 54
          164 -> 202
          165 -> 219
          166 -> 195
          167 -> 53
          168 -> 51
          169 -> 234
          170 -> 96
          171 -> 70
          172 -> 36
          173 -> 153
          174 -> 175
          175 -> 77
          176 -> 65
          177 -> 207
          178 -> 47
          179 -> 199
          180 -> 121
          181 -> 196
          182 -> 99
          183 -> 151
          184 -> 122
          185 -> 130
          186 -> 183
          187 -> 228
          188 -> 145
          189 -> 7
          190 -> 128
          191 -> 57
          192 -> 215
          193 -> 203
          194 -> 17
          195 -> 192
          196 -> 247
          197 -> 21
          198 -> 30
          199 -> 241
          200 -> 253
          201 -> 44
          202 -> 98
          203 -> 106
          204 -> 230
          205 -> 85
          206 -> 5
          207 -> 73
          208 -> 123
          209 -> 214
          210 -> 141
          211 -> 205
          212 -> 45
          213 -> 160
          214 -> 26
          215 -> 129
          216 -> 171
          217 -> 250
          218 -> 222
          219 -> 177
          220 -> 56
          221 -> 225
          222 -> 82
          223 -> 100
          224 -> 223
          225 -> 187
          226 -> 25
          227 -> 119
          228 -> 184
          229 -> 254
          230 -> 236
          231 -> 28
          232 -> 59
          233 -> 22
          234 -> 9
          235 -> 176
          236 -> 132
          237 -> 61
          238 -> 69
          239 -> 174
          240 -> 113
          241 -> 239
          242 -> 76
          243 -> 6
          244 -> 8
          245 -> 78
          246 -> 0
          247 -> 118
          248 -> 197
          249 -> 86
          250 -> 144
          251 -> 91
          252 -> 84
          253 -> 120
          254 -> 231
          else -> 107
        }
        // The low byte of the seed keys even positions and the next byte keys odd positions; each
        // has the table value subtracted.
        val seed: Int = cipherKey xor mask
        var evenKey: Int = (seed and 0xff) - tableKey
        // Adding 256 keeps the key in 0..255: a low byte of 10 with a table value of 201 gives
        // -191, then 65.
        if (evenKey < 0) evenKey += 256
        var oddKey: Int = ((seed and 0xffff) ushr 8) - tableKey
        if (oddKey < 0) oddKey += 256
        for (pos in chars.indices) {
          val c: Char = chars[pos]
          if (pos % 2 == 0) {
            chars[pos] = (c.code xor evenKey).toChar()
            // The shift-or mixes the key, XOR folds in the char just decoded, and the result is
            // cut to 8 bits. Each even position therefore depends on the decoded text of the
            // previous even position.
            evenKey = evenKey shl 5 or (evenKey ushr 3) xor chars[pos].code and 0xff
          }
          else {
            chars[pos] = (c.code xor oddKey).toChar()
            // Same update as the even chain, kept separately for odd positions.
            oddKey = oddKey shl 5 or (oddKey ushr 3) xor chars[pos].code and 0xff
          }
        }
        // Interning and caching mean each slot is decoded at most once and later calls return the
        // same String instance.
        decodedStrings[index] = String(chars).intern()
      }
      // Non-null here, because the slot was either already filled or was just stored above.
      return decodedStrings[index]!!
    }

    init {
      // Unpacks the length-prefixed encoded chunks of both packed strings
      val strings: Array<String> = Array(11) { "" }
      var count = 0
      var packedData = ""
      var packedLength: Int = packedData.length
      // The first chunk of each packed string has a fixed length, 9 here and 2 for the second;
      // every later chunk's length is read from the char just before it.
      var chunkLength: Int = '\t'.code
      var offset: Int = -1
      var key = 34
      var secondPart = false
      while (true) {
        // Steps over the length char so the chunk starts at its first data char.
        offset++
        val chunk: CharArray = packedData.substring(offset, offset + chunkLength).toCharArray()
        var pos = 0
        do {
          // Each char is XORed with the current key combined with a value that repeats every 7
          // positions.
          chunk[pos] = (chunk[pos].code xor (key xor (when (pos % 7) {
            0 -> 56
            1 -> 98
            2 -> 114
            3 -> 32
            4 -> 32
            5 -> 30
            else -> 69
          }))).toChar()
          pos++
        } while (pos < chunk.size)
        strings[count++] = String(chunk).intern()
        offset += chunkLength
        // While data remains, the char at the new offset gives the next chunk's length and the
        // loop reads on.
        if (offset < packedLength) {
          chunkLength = packedData[offset].code
          continue
        }
        // After the second packed string is used up the loop ends; after the first one, the state
        // is reset to read the second with a new chunk length and key.
        if (secondPart) break
        secondPart = true
        packedData = ""
        packedLength = packedData.length
        chunkLength = 2
        offset = -1
        key = 20
      }
      // The cache is created only after the encoded table is complete, with one null slot per
      // entry.
      encodedStrings = strings
      decodedStrings = arrayOfNulls(11)
    }
  }
}
