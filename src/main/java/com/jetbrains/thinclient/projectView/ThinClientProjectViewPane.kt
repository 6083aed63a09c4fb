/*
 * Shows a thin-client project tree as a pane of the IDE's Project View. The pane's id, weight,
 * title, icon, popup actions and drag-and-drop switch all come from the binding's model, and its
 * tree is a ThinClientTreeModel wrapped in an AsyncTreeModel. createComponent builds and wires the
 * tree once and publishes it through treeProperty, which dispose resets to null. Refresh and
 * selection requests run through the tree model's runOrInvokeLater and the async model's accept,
 * which walks tree paths and returns a promise. Selection tries the node id first and falls back
 * to the select-in target for the file, and string constants come from decodeString in the
 * companion object.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.DoubleClickListener
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.logging.log
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.util.ArrayList
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

/**
 * Implements ProjectViewPaneWithAsyncSelect, so selectCB returns an ActionCallback that is set
 * done or rejected once the id lookup or file fallback finishes.
 */
internal class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
    override fun getId(): String {
        return binding.model.id
    }

    override fun getWeight(): Int {
        return binding.model.weight
    }

    override fun getTitle(): String {
        return binding.model.name
    }

    override fun getIcon(): Icon {
        // Falls back to the standard project tool window icon when the model carries no icon.
        return binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject
    }

    private val myTreeModel = ThinClientTreeModel(binding)
    /**
     * This pane is passed as the async model's parent disposable.
     */
    private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)

    private var myPanel: JComponent? = null

    /**
     * Exposes the same instance as myTreeModel, not a copy.
     */
    val model: ThinClientTreeModel = myTreeModel

    /**
     * Built once and returned by createSelectInTarget, so the platform and the fallback in
     * selectCB share one instance.
     */
    val selectInTarget = ThinClientProjectViewSelectInTarget(this)

    /**
     * Every view option below returns false, so none of them applies to this pane.
     */
    override fun supportsManualOrder(): Boolean = false
    override fun supportsAbbreviatePackageNames(): Boolean = false
    override fun supportsCompactDirectories(): Boolean = false
    override fun supportsFlattenModules(): Boolean = false
    override fun supportsHideEmptyMiddlePackages(): Boolean = false
    override fun supportsShowExcludedFiles(): Boolean = false
    override fun supportsShowLibraryContents(): Boolean = false
    override fun supportsShowModules(): Boolean = false
    override fun supportsFoldersAlwaysOnTop(): Boolean = false
    override fun supportsSortByType(): Boolean = false
    override fun supportsSortByTime(): Boolean = false

    override fun createComponent(): JComponent {
        // The tree is built only on the first call, and later calls reuse it.
        if (myTree == null) {
            myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
            // The tree's name is the pane id followed by a decoded suffix.
            myTree.name = id + decodeString(1257878790 - 19861, 1257878790 - (-24557).toChar().code, 84285696064313L.toInt())
            myTree.isRootVisible = false
            // The root stays hidden, so its children show as top-level rows, with handles to
            // expand them.
            myTree.showsRootHandles = true

            TreeUtil.installActions(myTree)
            ToolTipManager.sharedInstance().registerComponent(myTree)

            val tree = myTree
            // Returning true for a leaf marks the double click as handled, while clicks off any
            // row or on a non-leaf return false and are left to other handlers.
            object : DoubleClickListener() {
                override fun onDoubleClick(event: MouseEvent): Boolean {
                    val path = tree.getPathForLocation(event.x, event.y) ?: return false
                    return tree.model.isLeaf(path.lastPathComponent)
                }
            }.installOn(myTree)

            // Both helpers use myTree, so they must run after it has been assigned above.
            initTreeHandlers()
            enableDnD()

            TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
            // Set only after the tree is fully configured, so observers never receive a half-built
            // tree.
            treeProperty.set(myTree)

            myTree.addMouseListener(object : MouseAdapter() {
                override fun mouseClicked(e: MouseEvent) {
                    // A Ctrl+click that counts as an action click with the selection button clears
                    // the whole selection.
                    if (UIUtil.isActionClick(e, MouseEvent.MOUSE_CLICKED) && e.isControlDown && UIUtil.isSelectionButtonDown(e)) {
                        (e.component as? JTree)?.clearSelection()
                    }
                }
            })

            myTree.addTreeSelectionListener(RestoreSelectionListener())
            // The popup place string is produced by decodeString.
            PopupHandler.installPopupMenu(tree,
                                          binding.model.popupActionGroup,
                                          decodeString(1257878790 - 19856, -1257878790 - -26131, 84285696064313L.toInt()))
        }

        // The scroll pane is created once, and on later calls updateComponentTreeUI reapplies the
        // current look and feel to the existing panel.
        if (myPanel == null) {
            myPanel = ScrollPaneFactory.createScrollPane(myTree)
        }
        else {
            SwingUtilities.updateComponentTreeUI(myPanel)
        }

        return myPanel!!
    }

    /**
     * Holds the live tree from createComponent until dispose, and null before and after.
     */
    val treeProperty = Property<JTree?>(null)

    override fun dispose() {
        // Cleared before super.dispose so subscribers let go of the tree first.
        treeProperty.set(null)
        super.dispose()
    }

    private fun initTreeHandlers() {
        /**
         * Clear the "pending cut" marker
         */
        object : DumbAwareAction() {

            override fun getActionUpdateThread() = ActionUpdateThread.EDT

            override fun actionPerformed(e: AnActionEvent) {
                // Clearing the marker alone would leave stale rows, so the model is invalidated to
                // reload the tree.
                ThinClientCopyPasteProvider.cutMarker.clear()
                updateFromRoot()
            }

            override fun update(e: AnActionEvent) {
                // Escape is enabled only while at least one cut marker exists.
                e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
            }
        }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)


        /**
         * Navigate on "Enter"
         */
        object : DumbAwareAction() {

            override fun getActionUpdateThread() = ActionUpdateThread.EDT

            override fun actionPerformed(e: AnActionEvent) {
                // Navigates to the ids taken from the event, the same call openInRightSplit makes
                // with an extra true argument.
                binding.navigate(e.getNavigatableIDs(), true)
            }

            override fun update(e: AnActionEvent) {
                // Enabled only when the event yields at least one id.
                e.presentation.isEnabled = e.getNavigatableIDs().isNotEmpty()
            }
        }.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
    }

    override fun uiDataSnapshot(sink: DataSink) {
        // The base keys are filled first, then the entries below are added.
        super.uiDataSnapshot(sink)

        // One provider object serves delete, copy, cut and paste.
        sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
        sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
        sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
        sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider
        val selectedNodes = getSelectedNodes()
        val selectedVirtFiles = getSelectedVirtualFiles()
        // The single-value keys are set only for exactly one selection, so with two files selected
        // VIRTUAL_FILE is null and VIRTUAL_FILE_ARRAY has two entries.
        sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
        sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
        sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtFiles.singleOrNull()
        // An empty array becomes null, so no files are published when nothing with a file is
        // selected.
        sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = selectedVirtFiles.takeIf { it.isNotEmpty() }

        /**
         * Which elements can be opened in a split window
         */
        sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider() {
            // Reports true for any event, whatever is selected.
            override fun canOpenInRightSplit(event: AnActionEvent): Boolean {
                return true
            }

            override fun openInRightSplit(event: AnActionEvent): Boolean {
                binding.navigate(event.getNavigatableIDs(), true, true)
                return true
            }
        }
    }

    protected open fun enableDnD() {
        // Drag-and-drop is skipped in a headless environment or when the model disables it.
        if (application.isHeadlessEnvironment || !binding.model.dndEnabled) {
            return
        }

        // It also needs the registry flag whose key is produced by decodeString.
        if (Registry.`is`(decodeString(2109833790 + (-8953).toChar().code, -2109833790 + -(-23672).toChar().code, 91016761836288L.toInt()))) {
            myTree.dragEnabled = true
            val target: DnDTarget = ThinClientDnDTarget(this)
            val source: DnDSource = ThinClientDnDSource(this)
            DnDManager.getInstance().registerSource(source, myTree)
            DnDManager.getInstance().registerTarget(target, myTree)
        }
    }

    override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget = selectInTarget

    /**
     * restoreExpandedPaths is ignored, and both overloads behave the same.
     */
    override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback = updateFromRoot()

    fun updateFromRoot(): ActionCallback {
        // Before createComponent there is no tree, so the request is rejected, and otherwise DONE
        // is returned right after invalidating, without waiting for the reload.
        if (myTree == null) {
            return ActionCallback.REJECTED
        }
        myTreeModel.invalidate()
        return ActionCallback.DONE
    }

    fun updatePresentationsFromRoot() {
        if (myTree == null) {
            return
        }

        // Collects every path the async model visits with loading off, so only nodes already
        // loaded are refreshed, and only their presentation, since structure is false.
        myTreeModel.runOrInvokeLater {
            val treePaths: MutableList<TreePath> = ArrayList<TreePath>()
            val promise = myAsyncTreeModel.accept({ visitee: TreePath ->
                                                      treePaths.add(visitee)
                                                      // CONTINUE makes the walk cover every loaded node,
                                                      // not only the first one.
                                                      TreeVisitor.Action.CONTINUE
                                                  }, false)
            promise.onSuccess {
                myTreeModel.refresh(treePaths, false)
            }
        }
    }

    fun refresh(pathsToRefresh: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
        myTreeModel.runOrInvokeLater {
            myAsyncTreeModel
                .accept(pathsToRefresh, allowLoading)
                .onSuccess {
                    // Nothing is refreshed when the visitor finds no path, and otherwise only that
                    // single path is refreshed, with the caller's structure flag.
                    if (it == null) return@onSuccess
                    myTreeModel.refresh(listOf(it), structure)
                }
        }
    }

    override fun select(element: kotlin.Any?, file: VirtualFile?, requestFocus: Boolean) {
        // Discards the callback that selectCB returns.
        selectCB(element, file, requestFocus)
    }

    override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
        val actionCallback = ActionCallback()
        // An element that is not a ThinClientProjectViewNode, or has a null id, skips the id
        // lookup and gets a cancelled promise instead.
        val node = element as? ThinClientProjectViewNode
        ((if (node?.id == null) Promises.cancelledPromise()
        else select(node.id!!, requestFocus)).onSuccess {
            // Set done even when the resolved path is null, because select resolves with a
            // nullable path when no node matched.
            actionCallback.setDone()
        } as Promise<*>).onError {
            // Without a file there is nothing to fall back to, so the callback is rejected.
            if (file == null) {
                actionCallback.setRejected()
                return@onError
            }
            selectInTarget.selectIn(myProject, file, requestFocus)
                .onSuccess { actionCallback.setDone() }
                .onError { actionCallback.setRejected() }
        }
        return actionCallback
    }

    fun select(nodeId: Int, requestFocus: Boolean): Promise<TreePath?> {
        val visitor: TreeVisitor = ThinClientTreeVisitor(binding.model, nodeId)
        // The message is built only when debug logging is on, so the strings are not decoded or
        // joined otherwise.
        if (log.isDebugEnabled) log.debug(decodeString(-2085979050 + -(-5187).toChar().code, 2085979050 + (-24319).toChar().code, 31600283339968L.toInt()) + nodeId +
                                          decodeString(-2085979050 + -(-5186).toChar().code, 2085979050 + (-7823).toChar().code, 31600283339968L.toInt()) + requestFocus)
        return select(visitor, requestFocus)
    }

    fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath?> {
        val promise: Promise<TreePath?> =
            TreeUtil.promiseMakeVisible(tree, visitor)
        return promise.onSuccess {
            // A null path selects nothing, yet the returned promise still resolves with null.
            it ?: return@onSuccess
            val tree = tree
            TreeUtil.selectPath(tree, it)

            if (requestFocus) {
                tree.requestFocus()
            }
        }
    }

    private fun getSelectedNodes(): Array<AbstractTreeNode<*>> {
        return this.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()
    }

    private fun getSelectedVirtualFiles(): Array<VirtualFile> {
        // Only ThinClientProjectViewNode items with a non-null virtualFile count, so three
        // selected nodes with one file missing give two files.
        return getSelectedNodes().filterIsInstance<ThinClientProjectViewNode>()
                   .mapNotNull { it.virtualFile }
                   .toTypedArray()
    }

    private companion object {
        /**
         * Seven entries, cycled by position within each chunk through j % 7.
         */
        private val CHAR_KEYS = intArrayOf(15, 57, 121, 83, 3, 126, 65)

        /**
         * Indexed by the low byte of a character, so it needs 256 entries, which it has.
         */
        private val SUBSTITUTION = intArrayOf(
            19, 246, 30, 206, 190, 87, 139, 135, 108, 217,
            51, 9, 38, 47, 170, 73, 220, 132, 59, 126,
            96, 239, 151, 4, 35, 121, 191, 192, 136, 69,
            7, 103, 46, 226, 28, 92, 145, 14, 209, 133,
            173, 50, 86, 33, 153, 212, 180, 187, 100, 130,
            147, 63, 161, 77, 122, 178, 230, 175, 228, 88,
            74, 236, 65, 251, 182, 233, 168, 193, 56, 68,
            148, 221, 72, 21, 218, 20, 252, 137, 165, 214,
            164, 57, 85, 17, 102, 169, 237, 123, 249, 134,
            202, 171, 183, 181, 211, 39, 37, 150, 158, 160,
            101, 93, 185, 60, 241, 112, 184, 176, 18, 10,
            227, 119, 89, 52, 156, 29, 196, 223, 91, 152,
            120, 105, 41, 48, 106, 31, 146, 67, 216, 253,
            45, 248, 26, 117, 42, 242, 198, 238, 53, 8,
            76, 49, 75, 58, 199, 36, 34, 215, 127, 243,
            159, 144, 162, 244, 62, 204, 22, 84, 163, 213,
            78, 15, 203, 5, 125, 210, 2, 154, 24, 166,
            200, 138, 116, 40, 240, 12, 13, 16, 197, 194,
            129, 224, 141, 61, 222, 94, 55, 54, 229, 44,
            23, 109, 167, 157, 205, 207, 186, 81, 245, 174,
            114, 32, 172, 142, 225, 70, 118, 143, 79, 140,
            71, 99, 1, 64, 110, 188, 149, 201, 3, 98,
            247, 195, 11, 235, 27, 131, 83, 113, 254, 115,
            6, 232, 124, 155, 0, 128, 95, 231, 111, 189,
            104, 255, 43, 250, 179, 177, 234, 107, 219, 90,
            97, 82, 25, 80, 66, 208
        )

        /**
         * Both arrays have 25 slots, so any index that decodeString computes must fall below 25,
         * and decodedStrings caches results per index.
         */
        private val encodedStrings = arrayOfNulls<String>(25)
        private val decodedStrings = arrayOfNulls<String>(25)

        init {
            val count = unpackStrings("", 7, 119, 0)
            // The second call starts at the count the first call returned, so its chunks are
            // stored after the first batch.
            unpackStrings("", 4, 126, count)
        }

        /**
         * Splits a packed literal into length-prefixed chunks, unmasks each chunk and stores it
         * from [start] on; returns the index after the last stored chunk.
         */
        private fun unpackStrings(packed: String, firstLength: Int, key: Int, start: Int): Int {
            var count = start
            var length = firstLength
            var offset = 0
            while (true) {
                val chars = packed.substring(offset, offset + length).toCharArray()
                for (j in chars.indices) {
                    // Each character is XORed with key XOR a CHAR_KEYS entry, and the position j
                    // restarts at zero for every chunk.
                    chars[j] = (chars[j].code xor (key xor CHAR_KEYS[j % 7])).toChar()
                }
                encodedStrings[count++] = String(chars).intern()
                offset += length
                // Stops once the offset reaches the end of the packed text.
                if (offset >= packed.length) return count
                // The character after a chunk gives the next chunk's length, so with firstLength 7
                // the first chunk is positions 0 to 6, position 7 holds the next length, and that
                // chunk starts at 8.
                length = packed[offset].code
                offset++
            }
        }

        /**
         * Resolves an obfuscated string constant, caching the result.
         */
        private fun decodeString(selector: Int, key: Int, salt: Int): String {
            // The slot index is the low 16 bits of selector XOR salt XOR a fixed mask.
            val index = (selector xor salt xor 0x5c4b) and 0xffff
            // Any later call with the same index returns the cached, interned instance.
            decodedStrings[index]?.let { return it }
            val chars = encodedStrings[index]!!.toCharArray()
            val shift = SUBSTITUTION[chars[0].code and 0xff]
            val mixed = key xor salt
            // The start key is the low byte of key XOR salt minus shift, wrapped into 0 to 255, so
            // a low byte of 10 with a shift of 20 gives -10 + 256 = 246.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            // The odd-position key is taken the same way from bits 8 to 15.
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor evenKey).toChar()
                    // The 8-bit key is rotated right by three (for example 0x01 becomes 0x20) and
                    // XORed with the character just decoded, so each key depends on the output
                    // before it.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                }
                else {
                    // Odd positions use their own key chain, updated the same way as the even one.
                    chars[j] = (chars[j].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            // Stored so each slot is decoded at most once.
            decodedStrings[index] = decoded
            return decoded
        }
    }
}
