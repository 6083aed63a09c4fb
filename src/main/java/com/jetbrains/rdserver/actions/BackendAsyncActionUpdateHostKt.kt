/*
 * Gathers the cached results of a suspending action update session into three lists for the
 * frontend: presentations keyed by action id, children keyed by group id, and inline-action
 * children keyed by the owning action id. dumpUpdateSessionCaches walks the session caches once
 * and fills local maps. For groups whose children are cached but which have no presentation, it
 * then builds presentation models concurrently. When a target group is given, it checks the result
 * and logs errors. String literals are held encoded in a table, and decodeString decodes each one
 * on demand into a shared cache that uses the same index.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlin.sequences.filterIsInstance
import kotlin.sequences.joinToString
import kotlin.sequences.mapNotNull
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Per-position masks used when unpacking the encoded string table
private val chunkMasks = intArrayOf(105, 42, 92, 96, 2, 123, 49)

// Initial key offsets, indexed by the first character of an encoded string
private val decodeShifts = intArrayOf(
  214, 213, 81, 106, 65, 191, 57, 183, 36, 83, 148, 207, 235, 26, 180, 138,
  67, 223, 193, 88, 234, 84, 66, 94, 9, 113, 87, 162, 239, 103, 224, 92,
  86, 192, 60, 232, 210, 7, 127, 230, 47, 74, 212, 105, 22, 132, 164, 32,
  8, 63, 190, 118, 53, 45, 220, 156, 31, 64, 122, 161, 185, 195, 238, 157,
  61, 108, 101, 188, 50, 78, 160, 243, 196, 211, 203, 112, 158, 169, 70, 99,
  202, 149, 152, 1, 184, 34, 215, 174, 71, 227, 77, 16, 130, 56, 200, 153,
  167, 150, 91, 48, 155, 121, 253, 125, 204, 72, 231, 13, 114, 55, 248, 142,
  5, 17, 205, 10, 38, 90, 115, 182, 251, 12, 249, 30, 120, 15, 107, 198,
  194, 137, 110, 59, 136, 134, 163, 173, 175, 28, 208, 19, 85, 252, 97, 225,
  24, 102, 131, 147, 197, 37, 79, 109, 171, 144, 146, 178, 151, 29, 73, 82,
  35, 18, 128, 42, 165, 250, 21, 123, 246, 11, 116, 100, 51, 247, 154, 209,
  168, 242, 111, 58, 25, 124, 244, 133, 166, 2, 76, 255, 240, 216, 41, 54,
  68, 140, 233, 96, 3, 159, 141, 221, 129, 93, 44, 14, 6, 0, 228, 135,
  218, 80, 43, 170, 95, 145, 40, 27, 104, 126, 46, 245, 33, 52, 187, 4,
  69, 241, 139, 201, 177, 229, 75, 186, 172, 217, 119, 254, 117, 20, 222, 62,
  23, 181, 189, 199, 49, 237, 206, 179, 226, 143, 236, 98, 39, 176, 219, 89
)

// Strings are kept encoded and decoded lazily on first use
private val encodedStrings: Array<String?> = run {
  // The 17 slots are filled by walking two data strings made of length-prefixed segments. Each
  // segment is unpacked by decodeChunk with that string's chunkKey.
  val table = arrayOfNulls<String>(17)
  var count = 0
  var data = ""
  var dataLength = data.length
  // The first segment's length comes from this constant. After a segment is read, position lands
  // on the next length character, and the position++ at the top of the loop steps past it.
  var segmentLength = 'W'.code
  var position = -1
  var chunkKey = 115
  var secondPart = false
  while (true) {
    position++
    val chunk = data.substring(position, position + segmentLength)
    table[count++] = decodeChunk(chunk, chunkKey)
    position += segmentLength
    if (position < dataLength) {
      segmentLength = data[position].code
      continue
    }
    // When the first data string runs out, the loop switches to the second one with its own
    // initial length and key. When the second one runs out, the loop stops.
    if (secondPart) break
    data = ""
    dataLength = data.length
    segmentLength = '\u001a'.code
    position = -1
    chunkKey = 54
    secondPart = true
  }
  table
}

/**
 * Indexed like encodedStrings, and filled lazily by decodeString so each entry is decoded at most
 * once.
 */
private val decodedStrings = arrayOfNulls<String>(17)

private val LOG = logger<BackendAsyncActionHost>()

internal val CompositeIdWrapperGroupKey = Key.create<List<AnAction>>(decodeString(289533630 - 13115, 289533630 - 19464, 53704560599885L.toInt()))


suspend fun dumpUpdateSessionCaches(updateSession: SuspendingUpdateSession,
                                    session: ClientAppSession,
                                    converter: BackendActionConverter,
                                    options: BackendActionConverter.Options,
                                    targetGroup: ActionGroup?): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {
  // Supplies ids for actions that have neither a backend id nor a merge id.
  val dynamicActionsIdHolder = (session as ComponentManagerEx).getServiceAsync(DynamicActionsIdHolder::class.java)

  @Suppress("RemoveExplicitTypeArguments")
  val allActionIds = hashSetOf<String>()
  // Maps group id to group action. It is used to load missing presentations and by
  // checkResultForTargetGroup to see which groups were expanded.
  val childrenMap = hashMapOf<String, AnAction>()
  val updateResultPresentations = arrayListOf<ActionIdAndPresentationModel>()
  val childrenIdsAndModels = arrayListOf<GroupIdAndChildrenModel>()
  val childrenIdsAndModelsFromInlineActions = arrayListOf<GroupIdAndChildrenModel>()

  (updateSession as SuspendingUpdateSessionInternal).visitCaches { action, type, value ->
    if (action is Separator || action is EmptyAction || action is CompositeIdWrapperGroup) return@visitCaches

    // Actions that are frontend-only are skipped, along with separators, empty actions and wrapper
    // groups, so they add neither presentations nor children.
    val remoteBehaviorSpecification = action as? ActionRemoteBehaviorSpecification
    if (remoteBehaviorSpecification?.behavior == ActionRemoteBehavior.FrontendOnly) return@visitCaches

    val actionFromBackend = BackendActionIdProvider.getId(action, session)

    // The id is chosen in order: backend id first, then the merge id, then a dynamic id. For
    // example, an action with no backend id that implements ActionWithMergeId is keyed by its
    // mergeId.
    val id = actionFromBackend ?: (action as? ActionWithMergeId)?.mergeId ?: dynamicActionsIdHolder.getOrCreateId(action)

    val stringSalt = 102149909433741L.toInt()
    when(type) {
      // In this branch the value is cast to Presentation, so it handles presentation cache
      // entries. The presentation is recorded before inline actions are looked at.
      decodeString(-1592762640 - -13911, 1592762640 - 16288, stringSalt) -> {
        val presentation = value as Presentation
        val presentationModel = presentation.toModel(action)
        updateResultPresentations += ActionIdAndPresentationModel(id, presentationModel)
        allActionIds.add(id)

        // If there is no inline-actions client property, the visit for this entry ends here, and
        // the presentation recorded above is kept.
        val dynamicInlineActions = presentation.getClientProperty(ActionUtil.INLINE_ACTIONS) ?: return@visitCaches

        childrenIdsAndModelsFromInlineActions += GroupIdAndChildrenModel(id, dynamicInlineActions.mapNotNull {
          converter.createModel(it as AnAction, options)
        })
      }

      // In this branch the value is a list of child actions. A child is dropped if it is
      // frontend-only or if createModel returns null for it.
      decodeString(-1592762640 - -13904, 1592762640 - 16205, stringSalt) -> {
        val listChildren = value as List<AnAction>

        childrenIdsAndModels +=
          GroupIdAndChildrenModel(id, listChildren.mapNotNull {
            val rbs = it as? ActionRemoteBehaviorSpecification

            if (rbs?.behavior == ActionRemoteBehavior.FrontendOnly) null
            else converter.createModel(it as AnAction, options)
          })

        // If the same id is visited again, this entry is overwritten and the last group wins.
        childrenMap[id] = action
      }
    }
  }

  coroutineScope {
    // Each group with children but no presentation gets its own async job. The results are
    // appended after the presentations found during the visit. coroutineScope waits for every job,
    // and if one fails the others are cancelled and the failure is rethrown.
    val loadedChildrenActionIds = childrenIdsAndModels.filter { !allActionIds.contains(it.id) }.map { async(block = BackendAsyncActionUpdateHostDumpUpdateSessionCachesClosure3x2x1(childrenMap, it, updateSession)) }
    loadedChildrenActionIds.awaitAll().toCollection(updateResultPresentations)
  }

  if (targetGroup != null) {
    checkResultForTargetGroup(targetGroup, session, updateResultPresentations, childrenIdsAndModels, childrenMap)
  }

  return Triple(updateResultPresentations, childrenIdsAndModels, childrenIdsAndModelsFromInlineActions)
}

private fun checkResultForTargetGroup(
  targetGroup: ActionGroup,
  session: ClientAppSession,
  presentations: MutableList<ActionIdAndPresentationModel>,
  children: MutableList<GroupIdAndChildrenModel>,
  childrenMap: HashMap<String, AnAction>
) {
  val stringSalt = 33413732693252L.toInt()
  // An empty result means nothing was collected for the target at all. The error is logged with
  // the target's class name and id, and the deeper check is skipped.
  if (presentations.isEmpty() && children.isEmpty()) {
    val targetActionId = (targetGroup as? CompositeIdWrapperGroup)?.id ?: BackendActionIdProvider.getId(targetGroup, session)
    LOG.error(decodeString(-1112915370 - -27504, 1112915370 - (-25857).toChar().code, stringSalt) + targetGroup.javaClass.name +
              decodeString(-1112915370 - -27499, 1112915370 - 17817, stringSalt) + targetActionId)
    return
  }

  // A wrapper group is checked through its member actions, and any other group is checked by
  // itself. Every ActionGroup among them whose id has no entry in childrenMap had its children
  // left out, and those ids are joined into one error message.
  val actionsToCheck = (targetGroup as? CompositeIdWrapperGroup)?.actions ?: listOf(targetGroup)
  val nonExpandedNonLazyChildren = actionsToCheck
    .asSequence()
    .filterIsInstance<ActionGroup>()
    .mapNotNull {
      val id = BackendActionIdProvider.getId(it, session)
      if (childrenMap[id] == null) id else null
    }.joinToString(decodeString(-1112915370 - -27501, 1112915370 - 18935, stringSalt))
  if (nonExpandedNonLazyChildren.isNotEmpty()) {
    LOG.error(decodeString(-1112915370 - -27500, -1112915370 - -19203, stringSalt) + nonExpandedNonLazyChildren)
  }
}

/**
 * Each character is XORed with chunkKey XOR chunkMasks[index % 7]. For example, at index 8 with
 * key 115 the mask is 42, so the character is XORed with 89.
 */
private fun decodeChunk(chunk: String, chunkKey: Int): String {
  val chars = chunk.toCharArray()
  for (index in chars.indices) {
    chars[index] = (chars[index].code xor (chunkKey xor chunkMasks[index % 7])).toChar()
  }
  return String(chars).intern()
}

private fun decodeString(selector: Int, seed: Int, salt: Int): String {
  // The index comes from the low 16 bits of selector XOR salt XOR 0x58c1, and it must land in
  // 0..16 to fit the tables.
  val index = (selector xor salt xor 0x58c1) and 0xffff
  if (decodedStrings[index] == null) {
    val chars = encodedStrings[index]!!.toCharArray()
    // The first character, read before any decoding, selects the shift used for both starting
    // keys.
    val shift = decodeShifts[chars[0].code and 0xff]
    val mixed = seed xor salt
    // Even positions start from the low byte of seed XOR salt, and odd positions start from its
    // second byte. The shift is subtracted and the result is wrapped into 0..255. For example, a
    // low byte of 10 with a shift of 30 gives -20, which wraps to 236.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    for (position in chars.indices) {
      if (position % 2 == 0) {
        chars[position] = (chars[position].code xor evenKey).toChar()
        // After each character, its key is rotated right by 3 within eight bits and XORed with the
        // decoded character. For example, a key of 1 rotates to 32 before that XOR. Because of
        // this, each character depends on all the earlier ones at the same parity.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
      }
      else {
        chars[position] = (chars[position].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
      }
    }
    // Interning and caching make later calls with the same index return the same instance without
    // decoding again.
    decodedStrings[index] = String(chars).intern()
  }
  return decodedStrings[index]!!
}
