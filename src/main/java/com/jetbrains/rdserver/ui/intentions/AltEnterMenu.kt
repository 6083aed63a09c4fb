/*
 * Serves a remote Alt+Enter popup on the backend. It turns cached intention actions into a
 * protocol menu model and answers the client's execute, preview and submenu-expand requests. Each
 * converted item gets an id from a counter shared by every menu, and the id is recorded in the
 * instance maps that later requests look up. Execution and preview hide hints first and stop on a
 * dead lifetime, a disposed project or editor, or dumb mode, then resolve the PSI file with
 * documents committed. The companion keeps a pool of log strings that are decoded on first use and
 * then cached.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.intention.CustomizableIntentionAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.IntentionActionDelegate
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewComputable
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ReadConstraint
import com.intellij.openapi.application.constrainedReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.rd.util.setSuspendPreserveClientId
import com.intellij.openapi.util.Iconable
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.ide.model.popups.RdCustomizableIntentionActionProperties
import com.jetbrains.ide.model.popups.RdDefaultPopupWindowContext
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.ide.model.popups.RdPopupMenuItemPriority
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.RdPopupMenuModelItem
import com.jetbrains.ide.model.popups.RdPopupMenuModelItems
import com.jetbrains.ide.model.popups.RdPopupSubmenuModel
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.ui.util.getStringPresentation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.toRichAttributedText
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper

import javax.swing.Icon

/**
 * One instance serves one editor in one client project session, and its maps live as long as the
 * instance.
 */
internal class AltEnterMenu(
  private val session: ClientProjectSession,
  private val editor: Editor) {

  /**
   * Only top-level items are recorded here, so submenu expansion and the preview offset work only
   * for ids created from CachedIntentions entries.
   */
  private val itemsById = LinkedHashMap<Int, IntentionActionWithTextCaching>()
  /**
   * Every id handed to the client is recorded here, both top-level and option actions, so execute
   * and preview can resolve any of them.
   */
  private val actionsById = LinkedHashMap<Int, IntentionAction>()

  fun createModel(lifetime: Lifetime, cachedIntentions: CachedIntentions): RdPopupMenuModel {
    val model = RdPopupMenuModel(emptyList(), RdDefaultPopupWindowContext(), null, true, true)
    val items = convertItems(cachedIntentions, session)
    // The two zeros are passed as they stand to the items container.
    model.items.set(RdPopupMenuModelItems(items, 0, 0))
    // Execute and preview requests are forwarded to executeItem and previewItem through the
    // closure objects.
    model.executeItem.setSuspendPreserveClientId(handler = AltEnterMenuCreateModelClosure(this))
    model.previewItem.setSuspendPreserveClientId(handler = AltEnterMenuCreateModelClosure2(this))
    // Expansion builds the submenu lazily from the item's option actions, which gives those
    // actions fresh ids on each expansion.
    model.expandSubmenu.viewNotNull(lifetime) { _, expandRequest ->
      val stringKey = 119788449459058L.toInt()
      // Ids of nested option actions are missing here, so expanding them takes the early return
      // below.
      val action = itemsById[expandRequest.expandedItem]
      if (action == null) {
        LOG.debug("${decryptString(1811568119, -1811568794, stringKey)}${expandRequest.expandedItem}")
        return@viewNotNull
      }
      LOG.debug("${decryptString(1811568105, -1811553752, stringKey)}${expandRequest.expandedItem}")
      val submenu = RdPopupSubmenuModel(null, true, true)
      submenu.items.set(RdPopupMenuModelItems(
        convertItems(action.optionActions, session), 0, 0))
      // Only execution is wired for submenus, so their items get no preview handler.
      submenu.executeItem.setSuspendPreserveClientId(handler = AltEnterMenuCreateModelClosure3x1(this))
      // The submenu is marked prepared only after its items and handler are set, and only then is
      // it published to the request.
      submenu.isPrepared.set(true)
      expandRequest.submenu.set(submenu)
    }

    // The model is flagged prepared last, after items and all handlers are in place.
    model.isPrepared.set(true)
    return model
  }

  suspend fun executeItem(lifetime: Lifetime, id: Int): Boolean {
    // An unknown id gives true at once, the same result as the lifetime and disposal checks below.
    val intentionAction = actionsById[id] ?: return true

    // hide shown hints before the action is invoked
    HintManager.getInstance().hideAllHints()

    if (lifetime.isNotAlive) return true
    if (session.project.isDisposed || editor.isDisposed) return true
    // An action that is not usable while indexing gives false rather than true.
    if (!DumbService.getInstance(session.project).isUsableInCurrentContext(intentionAction)) return false

    // The PSI file is read only once pending document changes are committed, so it matches the
    // editor text; a missing file gives false.
    val psiFile = constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      PsiUtilBase.getPsiFileInEditor(editor, session.project)
    } ?: return false
    // The invocation runs under a marker token built from the action, so the helper can link any
    // UI it raises to this intention.
    return BackendFeelLuckyUiHelper.getInstance(session.appSession)
      .executeWithUiInteractionMarker(IntentionActionFeelLuckyUiMarker.createToken(intentionAction)) {
        // Cancellation is suppressed so that the chosen action cannot be stopped partway through.
        Cancellation.withNonCancelableSection().use {
          ShowIntentionActionsHandler.chooseActionAndInvoke(psiFile, editor, intentionAction, intentionAction.text)
        }
      }
  }

  suspend fun previewItem(lifetime: Lifetime, id: Int): RdIntentionPreviewInfo? {
    // Every early exit returns null, which the client receives as no preview.
    val intentionAction = actionsById[id] ?: return null

    // hide shown hints before the preview is computed
    HintManager.getInstance().hideAllHints()

    if (lifetime.isNotAlive) return null
    if (session.project.isDisposed || editor.isDisposed) return null
    if (!DumbService.getInstance(session.project).isUsableInCurrentContext(intentionAction)) return null

    return constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      val psiFile = PsiUtilBase.getPsiFileInEditor(editor, session.project) ?: return@constrainedReadAction null

      // Nested option actions have no itemsById entry, so their preview gets offset -1.
      val offset = itemsById[id]?.fixOffset ?: -1
      val info = IntentionPreviewComputable(session.project, intentionAction, psiFile, editor, offset).call()
      val converted = info.toRd()
      // A null conversion is only traced, naming the info's class and value, and the null is still
      // returned.
      if (converted == null && LOG.isTraceEnabled()) {
        val stringKey = 46062541800867L.toInt()
        val className = info.javaClass.simpleName
        LOG.trace("${decryptString(-982435036, -982449060, stringKey)}$className${decryptString(-982435035, 982426446, stringKey)}$info")
      }
      converted
    }
  }

  /**
   * Items are filtered for the session before conversion, so filtered actions never get an id.
   */
  private fun convertItems(cachedIntentions: CachedIntentions, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return cachedIntentions.allActions
      .filter { isSupported(it.action, session) }
      .map { action -> convertItem(action, cachedIntentions.getIcon(action), getKind(cachedIntentions, action), session) }
  }

  /**
   * The checks run in a fixed order and the first match wins: an action found in both errorFixes
   * and inspectionFixes becomes ErrorFix.
   */
  private fun getKind(cachedIntentions: CachedIntentions, action: IntentionActionWithTextCaching): RdPopupMenuItemKind {
    if (cachedIntentions.errorFixes.contains(action)) return RdPopupMenuItemKind.ErrorFix
    if (cachedIntentions.inspectionFixes.contains(action)) return RdPopupMenuItemKind.InspectionFix
    if (cachedIntentions.intentions.contains(action)) return RdPopupMenuItemKind.Intention
    if (cachedIntentions.gutters.contains(action)) return RdPopupMenuItemKind.Gutter
    if (cachedIntentions.notifications.contains(action)) return RdPopupMenuItemKind.Notification
    return RdPopupMenuItemKind.Other
  }

  /**
   * Delegating wrappers are unwrapped first, so a wrapped PriorityAction still reports its own
   * level; for example HIGH maps to HIGH.
   */
  private fun getPriority(intention: IntentionAction): RdPopupMenuItemPriority? {
    // the priority is read from the unwrapped action
    val unwrapped = IntentionActionDelegate.unwrap(intention)
    if (unwrapped is PriorityAction) {
      return when (unwrapped.priority) {
        PriorityAction.Priority.TOP -> RdPopupMenuItemPriority.TOP
        PriorityAction.Priority.HIGH -> RdPopupMenuItemPriority.HIGH
        PriorityAction.Priority.NORMAL -> RdPopupMenuItemPriority.NORMAL
        PriorityAction.Priority.LOW -> RdPopupMenuItemPriority.LOW
        PriorityAction.Priority.BOTTOM -> RdPopupMenuItemPriority.BOTTOM
      }
    }

    // Actions without PriorityAction get no priority.
    return null
  }

  private fun convertItem(item: IntentionActionWithTextCaching, icon: Icon?, kind: RdPopupMenuItemKind, session: ClientProjectSession): RdPopupMenuModelItem {
    // The counter lives in the companion, so ids keep increasing across all menus and two
    // instances never give out the same id.
    val id = idCounter.incrementAndGet()

    itemsById[id] = item
    val intentionAction = item.action
    actionsById[id] = intentionAction

    val optionActions = item.optionActions
    return doConvertItem(intentionAction, id, icon, optionActions, kind, session)
  }

  /**
   * Only AnAction instances can have a registered action id; any other intention gives null.
   */
  private fun tryGetActionId(intention: IntentionAction) =
    if (intention is AnAction) ActionManager.getInstance().getId(intention) else null

  private fun isSupported(action: IntentionAction, projectSession: ClientProjectSession): Boolean {
    // The controller session sees every action, while other sessions lose RunInspectionIntention
    // entries.
    if (projectSession.isController) return true
    // other sessions do not get RunInspectionIntention
    return action !is RunInspectionIntention
  }

  /**
   * These items become leaves: each is converted with no children.
   */
  private fun convertItems(intentions: List<IntentionAction>, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return intentions
      .filter { isSupported(it, session) }
      .map { convertItem(it, emptyList(), session) }
  }

  private fun convertItem(intention: IntentionAction, children: List<IntentionAction>, session: ClientProjectSession): RdPopupMenuModelItem {
    // The icon comes from Iconable with flags 0, or is null when the intention does not implement
    // it.
    val icon = (intention as? Iconable)?.getIcon(0)
    val id = idCounter.incrementAndGet()
    actionsById[id] = intention
    return doConvertItem(intention, id, icon, children, RdPopupMenuItemKind.Other, session)
  }

  /**
   * Builds the protocol item and converts the children recursively through the leaf overload, so
   * nesting reaches only one level below the item.
   */
  private fun doConvertItem(intention: IntentionAction, itemId: Int, icon: Icon?, children: List<IntentionAction>, kind: RdPopupMenuItemKind, session: ClientProjectSession): RdPopupMenuModelItem {
    // Display flags and the tooltip are sent only for CustomizableIntentionAction; any other
    // action sends null.
    val properties = when (intention) {
      is CustomizableIntentionAction -> RdCustomizableIntentionActionProperties(intention.isShowIcon, intention.isSelectable, intention.isShowSubmenu, intention.tooltipText)
      else -> null
    }
    // The shortcut column shows only the first string presentation of the intention's shortcut
    // set, or nothing when there is none.
    return RdPopupMenuModelItem(
          itemId,
          icon?.toModel(),
          null,
          intention.text.toRichAttributedText(),
          IntentionActionWithTextCaching.getShortcutSet(intention)
            ?.let { getStringPresentation(it) }
            ?.firstOrNull()
            ?.toRichAttributedText(),
          tryGetActionId(intention),
          null,
          null,
          false,
          true,
          children.isNotEmpty(),
          false,
          convertItems(children, session),
          kind,
          getPriority(intention),
          properties)
  }

  companion object {
    private val LOG = com.intellij.openapi.diagnostic.Logger.getInstance(AltEnterMenu::class.java)
    /**
     * Shared by every AltEnterMenu in the process, and an AtomicInteger keeps increments from
     * different threads from colliding.
     */
    private val idCounter = java.util.concurrent.atomic.AtomicInteger()
    /**
     * Applied cyclically by character position, index i modulo 7, in readStringSegment.
     */
    private val CHUNK_MASK = intArrayOf(83, 29, 57, 27, 62, 125, 62)

    /**
     * A 256-entry lookup that decryptString indexes with the low byte of a pooled string's first
     * character.
     */
    private val STRING_KEY_TABLE = intArrayOf(
      246, 195, 225, 54, 164, 174, 105, 134, 77, 216, 234, 113, 139, 40, 151, 91,
      218, 247, 86, 120, 155, 144, 167, 185, 148, 245, 184, 33, 213, 112, 172, 42,
      21, 145, 228, 43, 142, 10, 100, 136, 188, 53, 115, 159, 207, 199, 80, 215,
      70, 95, 252, 240, 227, 198, 51, 96, 41, 84, 212, 254, 219, 81, 83, 150,
      36, 89, 201, 124, 61, 233, 208, 48, 107, 191, 143, 63, 125, 49, 93, 161,
      180, 200, 65, 223, 160, 230, 128, 34, 170, 97, 140, 38, 76, 221, 15, 9,
      166, 27, 57, 92, 231, 88, 137, 56, 249, 127, 209, 23, 5, 85, 67, 253,
      59, 182, 220, 13, 58, 130, 210, 118, 250, 3, 45, 244, 149, 251, 187, 129,
      171, 66, 229, 126, 46, 232, 55, 211, 248, 121, 165, 35, 243, 203, 237, 108,
      146, 202, 196, 1, 204, 110, 205, 71, 74, 0, 197, 73, 190, 193, 98, 179,
      239, 75, 20, 147, 12, 104, 47, 26, 235, 133, 28, 82, 214, 25, 181, 162,
      122, 236, 30, 119, 255, 117, 178, 131, 18, 44, 62, 241, 132, 238, 186, 177,
      194, 135, 176, 173, 90, 158, 2, 37, 109, 169, 123, 64, 226, 224, 116, 103,
      153, 52, 17, 79, 152, 29, 183, 68, 156, 31, 106, 111, 189, 94, 141, 168,
      154, 78, 4, 242, 114, 24, 8, 19, 222, 11, 16, 217, 32, 7, 87, 6,
      102, 175, 138, 50, 39, 99, 60, 22, 69, 101, 163, 192, 157, 72, 14, 206)

    /**
     * Holds up to 20 raw pool entries, filled in order by readStringSegment.
     */
    private val encryptedStrings = arrayOfNulls<String>(20)
    /**
     * Caches decoded strings by pool index, so each entry is decoded at most once.
     */
    private val decryptedStrings = arrayOfNulls<String>(20)

    /**
     * The second segment continues at the index where the first one stopped, so entries are stored
     * one after another.
     */
    init {
      val count = readStringSegment("", 7, 41, 0)
      readStringSegment("", 31, 121, count)
    }

    // the string pool is stored encoded in chunks; each chunk is followed by the length of the next one
    private fun readStringSegment(data: String, firstLength: Int, mask: Int, start: Int): Int {
      var count = start
      var position = -1
      var length = firstLength
      // Each pass stores one chunk; the character after a chunk gives the length of the next, and
      // the loop stops when that position reaches the end of data.
      do {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with mask XOR the cyclic CHUNK_MASK value, so one mask per
          // segment is combined with a per-position byte.
          chars[i] = (chars[i].code xor (mask xor CHUNK_MASK[i % 7])).toChar()
        }
        encryptedStrings[count++] = String(chars).intern()
        position += length
        val more = position < data.length
        if (more) length = data[position].code
      } while (more)
      return count
    }

    // decodes a pooled string once and caches the result
    private fun decryptString(selector: Int, seed: Int, key: Int): String {
      // The index is built from the XOR of selector, key and a fixed constant, kept to 16 bits; it
      // must land in 0..19 or the array access throws.
      val index = (selector xor key xor 0x3e95) and 0xffff
      // A string already decoded is returned from the cache without being decoded again.
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val offset = STRING_KEY_TABLE[chars[0].code and 0xff]
      val mixedSeed = seed xor key
      // The even key is the low byte of seed XOR key minus the table offset, wrapped into 0..255;
      // for example 10 minus 30 gives -20, then 236.
      var evenKey = (mixedSeed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      // The odd key works the same way from bits 8 to 15 of the mixed seed.
      var oddKey = ((mixedSeed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      // Even and odd positions use separate running keys, and each key advances only on its own
      // positions.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits and then XORed with the character just
          // decoded; for example a key of 1 rotates to 32.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The result is interned and cached, so later calls with the same index return this
      // instance.
      val decrypted = String(chars).intern()
      decryptedStrings[index] = decrypted
      return decrypted
    }
  }
}
