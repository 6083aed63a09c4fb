/*
 * Adapts the platform popup so that, in the backend, a popup is described by a BePopupSettings
 * model and shown on a client instead of as a local Swing window. When a reflection handler is
 * supplied, the overrides call the base class, and some of them return right after that call while
 * others also record the value in settings. Each show entry point picks a BePopupPositionContext
 * through trySetContext, where the first context set wins, and then passes control to
 * show(Component). That method builds the BeAbstractPopup model and, for non-local sessions,
 * publishes it in the session's activePopups map. Removing that entry terminates the popup
 * lifetime, cancels the popup and runs the final runnable, while cancel and dispose write a
 * DialogResult into the model.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.ui.popup.PopupShowOptionsBuilder
import com.intellij.openapi.ui.popup.StackingPopupDispatcher
import com.intellij.openapi.wm.WindowManager
import com.intellij.ui.CaptionPanel
import com.intellij.ui.ComponentUtil
import com.intellij.ui.TitlePanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.AbstractPopup
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControlSize
import com.jetbrains.ide.model.uiautomation.BeControlSizeCustom
import com.jetbrains.ide.model.uiautomation.DialogResult
import com.jetbrains.ide.model.uiautomation.UIElementId
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.ide.model.BeComponentAnchor
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionActiveWindowContext
import com.jetbrains.rd.ide.model.BePopupPositionComponentContext
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionDataContextContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionFocusContext
import com.jetbrains.rd.ide.model.BePopupPositionScreenPointContext
import com.jetbrains.rd.ide.model.BePopupRelativePoint
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.protocol.PermittedModalityProtocolEntities
import com.jetbrains.rd.ui.bedsl.dsl.text
import com.jetbrains.rd.ui.bedsl.dsl.util.BeControlSizes
import com.jetbrains.rd.ui.bindable.ConverterStorage
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.lux.util.isUnderDirectTransfer
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import com.jetbrains.rdserver.ui.feelLuckUi.BeControlsFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.popup.settings.BeLuxPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings

import java.awt.Component
import java.awt.Dimension
import java.awt.Point
import java.awt.Window
import java.awt.event.InputEvent
import java.util.concurrent.atomic.AtomicInteger

import javax.swing.JComponent
import javax.swing.JWindow
import javax.swing.SwingUtilities

/**
 * Settings are changed by the content provider in the init block, so settings passed in are not
 * necessarily what ends up on the client; a non-null reflectionHandler switches most overrides to
 * base-class behaviour.
 */
open class BackendBeAbstractPopup(
  val settings: BePopupSettings,
  var popupContentProvider: BePopupContentProvider,
  private val reflectionHandler: BackendBePopupReflectionHandler? = null,
) : AbstractPopup() {
  /**
   * Drawn from the shared counter with incrementAndGet, so the first instance gets 1; it keys this
   * popup in activePopups and is the fallback data id when the close handler looks up the popup
   * window.
   */
  private val popupId = idCounter.incrementAndGet()

  /**
   * Null before show and again after the client-side entry is removed; while null, isVisible
   * reports false and setSize and pack send no resize signal.
   */
  private var popupModel: BeAbstractPopup? = null
  private var isShown = false
  private var isVisible = false
  private var isDisposed = false

  private fun isOriginalWithReflection(): Boolean =
    reflectionHandler != null

  /**
   * Runs before any other member touches settings, so every later setter and show call sees the
   * provider's adjustments.
   */
  init {
    popupContentProvider.modifySettings(settings)
  }

  /**
   * The settings copy is the list show iterates to send beforeShown, so listeners must go through
   * here; removeListener keeps both lists in step.
   */
  override fun addListener(listener: JBPopupListener) {
    super.addListener(listener)
    settings.popupListeners.add(listener)
  }

  override fun setAdText(s: String, alignment: Int) {
    if (isOriginalWithReflection()) {
      super.setAdText(s, alignment)
      return
    }
    settings.setAdText(s)
  }

  override fun getTitle(): CaptionPanel {
    if (isOriginalWithReflection()) {
      return super.getTitle()
    }
    // An empty CaptionPanel is the result when the title is null or empty; only non-empty text
    // gets a TitlePanel with the settings' regular and inactive icons.
    var titlePanel = CaptionPanel()
    val text = settings.getTitle()?.text
    if (!text.isNullOrEmpty()) {
      val panel = TitlePanel(settings.titleIcon.regular, settings.titleIcon.inactive)
      panel.setText(text)
      titlePanel = panel
    }
    return titlePanel
  }

  /**
   * Unlike setAdText, this does not return after the base call, so the settings title is updated
   * in both modes; setRequestFocus, setMinimumSize and the speed-search setters follow the same
   * pattern.
   */
  override fun setCaption(title: String) {
    if (isOriginalWithReflection()) {
      super.setCaption(title)
    }
    settings.setTitle(title)
  }

  override fun isModalContext(): Boolean =
    if (isOriginalWithReflection()) super.isModalContext() else settings.isModal

  override fun setFinalRunnable(finalRunnable: Runnable?) {
    if (isOriginalWithReflection()) {
      super.setFinalRunnable(finalRunnable)
      return
    }
    popupContentProvider.setFinalRunnable(finalRunnable)
  }

  override fun setRequestFocus(requestFocus: Boolean) {
    if (isOriginalWithReflection()) {
      super.setRequestFocus(requestFocus)
    }
    settings.setRequestFocus(requestFocus)
  }

  override fun setMinimumSize(size: Dimension?) {
    if (isOriginalWithReflection()) {
      super.setMinimumSize(size)
    }
    settings.setMinimumSize(size)
  }

  /**
   * Empty hook that subclasses may override.
   */
  open fun setShowHints(show: Boolean) {

  }

  override fun setSpeedSearchAlwaysShown() {
    if (isOriginalWithReflection()) {
      super.setSpeedSearchAlwaysShown()
    }
    settings.setSpeedSearchAlwaysShown(true)
  }

  override fun setSpeedSearchEmptyText(text: String?) {
    if (isOriginalWithReflection()) {
      super.setSpeedSearchEmptyText(text)
    }
    settings.setSpeedSearchEmptyText(text)
  }

  override fun isVisible(): Boolean {
    if (isOriginalWithReflection()) {
      return super.isVisible()
    }
    // Needs both the flag set at the end of show and a model that is still bound; a null model
    // gives false.
    return popupModel?.let { isVisible && it.isBound } ?: false
  }

  override fun isPersistent(): Boolean {
    if (isOriginalWithReflection()) {
      return super.isPersistent()
    }
    // Persistent only when neither cancel flag is set; for example cancelOnClickOutside = true
    // alone already makes it non-persistent.
    return if (settings.cancelOnClickOutside) {
      false
    } else if (settings.cancelOnOtherWindowOpen) {
      false
    } else {
      true
    }
  }

  override fun showInCenterOf(aComponent: Component) {
    if (isOriginalWithReflection()) {
      super.showInCenterOf(aComponent)
      return
    }

    // A null id means the component is unknown to this session's converter storage, and the base
    // class then shows the popup locally.
    val beComponentId = aComponent.let {
      ConverterStorage.getComponentId(it, settings.session)
    }

    beComponentId ?: run {
      super.showInCenterOf(aComponent)
      return
    }

    // Places the popup's top-left corner at the component's centre; showUnderneathOf uses the
    // component's bottom-left instead.
    val bePopupRelativePoint = BePopupRelativePoint(
      UIElementId(beComponentId.toString()),
      BeComponentAnchor.CENTER,
      BeComponentAnchor.TOP_LEFT,
    )
    trySetContext(BePopupPositionComponentContext(bePopupRelativePoint))
    show(aComponent)
  }

  override fun showUnderneathOf(aComponent: Component, useAlignment: Boolean) {
    if (isOriginalWithReflection()) {
      super.showUnderneathOf(aComponent)
      return
    }
    val beComponentId = aComponent.let {
      ConverterStorage.getComponentId(it, settings.session)
    }

    beComponentId ?: run {
      super.showUnderneathOf(aComponent, useAlignment)
      return
    }

    val bePopupRelativePoint = BePopupRelativePoint(
      UIElementId(beComponentId.toString()),
      BeComponentAnchor.BOTTOM_LEFT,
      BeComponentAnchor.TOP_LEFT,
    )
    trySetContext(BePopupPositionComponentContext(bePopupRelativePoint))
    show(aComponent)
  }

  override fun show(point: RelativePoint) {
    if (isOriginalWithReflection()) {
      super.show(point)
      return
    }

    // The size passed to getPointContext is the preferred size when one was set explicitly,
    // otherwise the current size.
    val size = when (content.isPreferredSizeSet) {
      true -> content.preferredSize
      false -> content.size
    }
    val context = BeBackendContextProvider.getPointContext(settings.session, point, size)
    // When no context can be derived from the point, any context set earlier stays in place.
    context ?. let { trySetContext(it) }
    show(point.component)
  }

  override fun showInBestPositionFor(dataContext: DataContext) {
    if (isOriginalWithReflection()) {
      super.showInBestPositionFor(dataContext)
      return
    }

    val component = dataContext.getData(PlatformCoreDataKeys.CONTEXT_COMPONENT)

    // For a component under direct transfer, other than the popup's own content, the location is
    // worked out locally and goes through show(RelativePoint), which turns it into a point
    // context.
    if (component != null && component != content && isUnderDirectTransfer(component)) {
      val point: RelativePoint = JBPopupFactory.getInstance().guessBestPopupLocation(dataContext)
      show(point)
      return
    }

    // Otherwise the client works out the position itself, and the popup is shown against the
    // context component, which may be null.
    trySetContext(BePopupPositionDataContextContext())
    show(component)
  }

  override fun showInBestPositionFor(editor: Editor) {
    if (isOriginalWithReflection()) {
      super.showInBestPositionFor(editor)
      return
    }

    val id = BackendEditorHost.textControlIdForSession(editor, settings.session)

    // An editor with no text-control id for this session is not shown at all, and no listener is
    // notified.
    id ?: return

    val position = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)

    // With an anchor position stored on the editor, its visual position is turned into a logical
    // line, column and leansForward; without one, only the editor id is sent.
    if (position == null) {
      trySetContext(BePopupPositionEditorContext(id))
    } else {
      val logicalPosition = editor.visualToLogicalPosition(position)
      val editorAnchor = BeEditorAnchor(logicalPosition.line, logicalPosition.column, logicalPosition.leansForward)
      trySetContext(BePopupPositionEditorAnchorContext(editorAnchor, id))
    }

    show(editor.contentComponent)
  }

  override fun showInScreenCoordinates(owner: Component, point: Point) {
    if (isOriginalWithReflection()) {
      super.showInScreenCoordinates(owner, point)
      return
    }
    trySetContext(BePopupPositionScreenPointContext(point.x, point.y))
    show(owner)
  }

  override fun showInFocusCenter() {
    if (isOriginalWithReflection()) {
      super.showInFocusCenter()
      return
    }
    trySetContext(BePopupPositionFocusContext())
    show(WindowManager.getInstance().getFocusedComponent(project))
  }

  override fun showImpl(showOptions: PopupShowOptionsBuilder) {
    if (isOriginalWithReflection()) {
      super.showImpl(showOptions)
    }

    val options = showOptions.build()

    val componentId = ConverterStorage.getComponentId(options.owner, settings.session)
    val ownerAnchor = options.ownerAnchor

    // A component-relative position needs both a known owner id and an owner anchor; if either is
    // missing, the screen coordinates from the options are used.
    if (componentId != null && ownerAnchor != null) {
      val bePopupRelativePoint = BePopupRelativePoint(
        UIElementId(componentId.toString()),
        ownerAnchor.toBeComponentAnchor(),
        options.popupAnchor.toBeComponentAnchor(),
      )
      trySetContext(BePopupPositionComponentContext(bePopupRelativePoint))
    } else {
      trySetContext(BePopupPositionScreenPointContext(options.screenX, options.screenY))
    }

    show(options.owner)
  }

  override fun show(owner: Component?) {

    // Listeners hear beforeShown before the model exists, so they can still change settings that
    // getBeModel reads.
    for (it in settings.popupListeners)
      it?.beforeShown(LightweightWindowEvent(this))

    // Nested in Eternal, so only the removal handler below ends it; the window registration, the
    // result subscription and modality pumping all live on it.
    val popupLifetime = Lifetime.Eternal.createNested()
    settings.owner = owner
    // The owner is stored first because getBeModel builds the model from the current settings.
    popupModel = settings.getBeModel(popupLifetime, this, popupContentProvider)

    // Marks the content with a boolean client property whose key comes from the string table.
    content.putClientProperty(decryptString(-1427568337, 1427554114, 1427560673), true)

    // Captured once so that pumping and the removal callback run under the modality active at show
    // time.
    val modality = ModalityState.current()

    if(!settings.session.isLocal) {
      val session = settings.session
      val model = BackendPopupModelHost.getInstance(session).uiModel
      // The popup window is registered and closed by the server only for focusable popups on the
      // controlling session.
      val setFocus = settings.focusable && session.isController

      if (setFocus) {
        // Registers a BackendPopupWindow around the owner's window for this model, which lets
        // getPopupWindow find it again by data id.
        ConverterStorage.getInstance(session)
          .storeComponent(BackendPopupWindow(ComponentUtil.getWindow(owner)), popupModel!!, popupLifetime)

        popupModel!!.result.advise(popupLifetime) {
          if (it == DialogResult.CLOSE) {
            // The model's dataId is used when it has a value; otherwise popupId is used.
            val id = popupModel!!.dataId.valueOrNull ?: popupId
            getPopupWindow(id, session)?.dispose()
          }
        }
      }

      val logger = Logger.getInstance(BackendBeAbstractPopup::class.java)
      logger.trace(decryptString(-1427568342, 1427542696, 1427560673) + popupId +
                   decryptString(-1427568341, 1427542718, 1427560673) + session.clientId)
      PermittedModalityProtocolEntities.getInstance().setModalityForPumping(popupLifetime, popupModel!!, modality)
      // Publishing under popupId is what makes the popup appear on the client; removing the entry,
      // whether by the client or by dispose, runs the handler below.
      model.activePopups[popupId] = popupModel!!

      // In order, the handler copies settings.ok into the popup, drops the model, and then inside
      // the UI-interaction marker terminates the lifetime, cancels, and runs the provider's final
      // runnable.
      model.activePopups.adviseRemoveItem(popupLifetime, popupId, modality) {
        val removeLogger = Logger.getInstance(BackendBeAbstractPopup::class.java)
        removeLogger.trace(decryptString(-1088280356, 1088290527, 1088289058) + popupId +
                           decryptString(-1088280357, 1088271397, 1088289058) + session.clientId)
        setOk(settings.ok)
        popupModel = null
        BackendFeelLuckyUiHelper.getInstance(session).tryExecuteWithUiInteractionMarker(BeControlsFeelLuckyUiMarker()) {
          val closeLogger = Logger.getInstance(BackendBeAbstractPopup::class.java)
          closeLogger.trace(decryptString(1403830695, -1403838694, -1403842465) + session.clientId)
          popupLifetime.terminate()
          cancel()
          popupContentProvider.finalRunnable?.run()
        }
      }
    }

    // beforeShow runs only on the controlling session.
    if (settings.session.isController)
      beforeShow()

    if (isOriginalWithReflection()) {
      reflectionHandler?.reflectedPopupWasShown(this, popupModel!!)
    }

    // loaded fires before the first resize, and the first resize always uses the default size.
    popupModel!!.loaded.fire()
    popupModel!!.resize.fire(BeControlSizes.defaultSize)

    UIUtil.markAsShowing(content, true)
    UIUtil.setFosterParent(content, owner)

    // When the popup component sits in a JWindow with a root pane, that pane gets a client
    // property pointing back to this popup.
    val window = SwingUtilities.getWindowAncestor(component)
    if (window is JWindow && window.rootPane != null) {
      window.rootPane.putClientProperty(decryptString(-1427568348, 1427554222, 1427560673), this)
    }
    // The flags are set last, so isVisible stays false while show is still running.
    isShown = true
    isVisible = true
  }

  private fun toBeControlSize(size: Dimension): BeControlSize {
    return BeControlSizeCustom(size.width, size.height)
  }

  /**
   * In backend mode a popup can always be shown; nothing is checked.
   */
  override fun canShow(): Boolean =
    if (isOriginalWithReflection()) super.canShow() else true

  override fun getContent(): JComponent {
    if (isOriginalWithReflection()) {
      return super.getContent()
    }
    // The content comes from the provider rather than a field of the base class.
    return popupContentProvider.getInitialContent()
  }

  override fun showCenteredInCurrentWindow(project: Project) {
    if (isOriginalWithReflection()) {
      super.showCenteredInCurrentWindow(project)
    }
    trySetContext(BePopupPositionActiveWindowContext(project.rdProjectId))
    show(getCurrentWindow(project))
  }

  private fun trySetContext(popupContext: BePopupPositionContext) {
    // First context wins: entry points that call one another, such as showInBestPositionFor
    // calling show(RelativePoint), keep the earlier one, and so does a context set by the caller
    // before showing.
    if (settings.context != null) return
    settings.setContext(popupContext)
  }

  override fun setSize(size: Dimension) {
    if (isOriginalWithReflection()) {
      super.setSize(size)
    }
    // The settings size is updated in both modes; only a BeLuxPopupContentProvider on a shown
    // popup also gets a resize signal.
    settings.setSize(size)

    if (popupContentProvider !is BeLuxPopupContentProvider) {
      return
    }

    // signal for resizing
    val model = popupModel ?: return
    val resize = model.resize ?: return
    // A null settings size falls back to the default size; for example 300 by 200 is sent as a
    // custom size of 300 and 200.
    val newSize = settings.size?.let { toBeControlSize(it) } ?: BeControlSizes.defaultSize
    resize.fire(newSize)
  }

  /**
   * Order of fallbacks: settings size, then the base size, then the preferred size of the
   * provider's initial content.
   */
  override fun getSize(): Dimension =
    settings.size ?: super.getSize() ?: popupContentProvider.getInitialContent().preferredSize

  override fun cancel(e: InputEvent?) {
    // CANCEL is written before the base cancel runs, and it is a no-op when no model exists.
    popupModel?.result?.set(DialogResult.CANCEL)
    // The stacking dispatcher is told only when an application instance exists.
    if (ApplicationManager.getApplication() != null) {
      StackingPopupDispatcher.getInstance().onPopupHidden(this)
    }
    super.cancel(e)
  }

  override fun pack(width: Boolean, height: Boolean) {
    if (isOriginalWithReflection()) {
      super.pack(width, height)
    }
    val model = popupModel ?: return
    val resize = model.resize ?: return
    resize.fire(BeControlSizes.defaultSize)
  }

  override fun dispose() {
    // Repeated calls do nothing after the first; the flag is set only after cancel(null) has
    // returned.
    if (isDisposed) return
    // The model receives CLOSE, which can dispose the registered popup window, and cancel then
    // writes CANCEL.
    popupModel?.result?.set(DialogResult.CLOSE)
    cancel(null)
    isDisposed = true
    UIUtil.markAsShowing(content, false)
    isShown = false
    isVisible = false
    val session = settings.session
    // For remote sessions the activePopups entry is removed here, which runs the removal handler
    // set up in show.
    if(session.isRemote)
      BackendPopupModelHost
        .getInstance(session)
        .uiModel
        .activePopups.remove(popupId)

    super.dispose()
  }

  override fun isDisposed(): Boolean =
    if (isOriginalWithReflection()) super.isDisposed() else isDisposed

  /**
   * In backend mode the best position is always the origin point.
   */
  override fun getBestPositionFor(dataContext: DataContext): Point =
    if (isOriginalWithReflection()) super.getBestPositionFor(dataContext) else Point()

  override fun removeListener(listener: JBPopupListener) {
    super.removeListener(listener)
    settings.popupListeners.remove(listener)
  }

  /**
   * In backend mode the popup always reports that it is not focused.
   */
  override fun isFocused(): Boolean =
    if (isOriginalWithReflection()) super.isFocused() else false

  /**
   * In backend mode this does nothing.
   */
  override fun moveToFitScreen() {
    if (isOriginalWithReflection()) {
      super.moveToFitScreen()
    }
  }

  override fun isNativePopup(): Boolean =
    if (isOriginalWithReflection()) super.isNativePopup() else false

  companion object {
    /**
     * Shared by all instances so that popup ids stay distinct within the process.
     */
    private val idCounter = AtomicInteger()

    // strings of this class are kept encrypted: the table below is decoded once, each entry on first use
    private const val FIRST_STRING_BLOB = ""
    private const val SECOND_STRING_BLOB = ""
    /**
     * Per-character XOR keys for decodeStringTable, cycled by character index modulo 7; for
     * example, index 8 uses the entry at index 1.
     */
    private val BLOB_CHAR_KEYS = intArrayOf(38, 69, 102, 118, 30, 53, 52)
    /**
     * Indexed by the low byte of a table entry's first character to get the shift that
     * decryptString subtracts from both of its keys.
     */
    private val SLOT_KEYS = intArrayOf(
      254, 39, 207, 108, 89, 124, 252, 136, 129, 67,
      165, 180, 172, 54, 82, 134, 28, 170, 110, 35,
      78, 0, 20, 166, 186, 40, 241, 107, 139, 23,
      148, 17, 137, 193, 141, 248, 88, 111, 36, 11,
      74, 16, 138, 21, 246, 24, 120, 203, 225, 3,
      192, 48, 130, 245, 176, 177, 206, 240, 123, 151,
      126, 99, 43, 46, 175, 160, 212, 239, 188, 60,
      103, 45, 189, 184, 14, 98, 163, 114, 105, 190,
      250, 183, 238, 253, 62, 223, 52, 169, 56, 122,
      30, 237, 187, 171, 83, 161, 195, 53, 243, 140,
      115, 201, 27, 146, 249, 157, 149, 65, 41, 168,
      131, 37, 44, 226, 155, 33, 216, 94, 204, 1,
      7, 221, 93, 22, 13, 15, 29, 32, 81, 71,
      100, 90, 156, 97, 95, 12, 135, 70, 10, 38,
      164, 101, 247, 158, 244, 142, 76, 92, 91, 143,
      26, 69, 220, 4, 51, 47, 55, 50, 34, 58,
      209, 104, 159, 118, 2, 96, 224, 128, 154, 231,
      125, 121, 42, 64, 63, 205, 112, 202, 232, 119,
      73, 61, 84, 133, 196, 222, 5, 87, 85, 217,
      210, 132, 6, 113, 152, 229, 174, 182, 227, 173,
      208, 167, 213, 191, 109, 219, 214, 25, 199, 127,
      230, 200, 66, 8, 255, 194, 178, 179, 211, 144,
      233, 9, 80, 79, 185, 72, 197, 106, 228, 77,
      234, 102, 75, 116, 145, 218, 181, 162, 49, 57,
      19, 117, 215, 251, 236, 242, 86, 59, 31, 147,
      153, 150, 18, 68, 198, 235,
    )
    /**
     * Filled once when the class initialises; decryptedStrings caches each decoded slot so every
     * slot is processed at most once.
     */
    private val encryptedStrings: Array<String?> = decodeStringTable()
    private val decryptedStrings = arrayOfNulls<String>(38)

    /**
     * Gives null when no component is stored under that data id or when the stored component is
     * not a Window.
     */
    fun getPopupWindow(popupId: Int, session: ClientAppSession) =
      ConverterStorage.getInstance(session).tryGetComponentByDataId(popupId) as? Window

    // each blob is a sequence of chunks; after a chunk comes the length of the next one
    private fun decodeStringTable(): Array<String?> {
      // Both blobs fill one table of 38 slots in sequence; their first chunk lengths are 8 and 13,
      // each character is XORed with the blob key combined with BLOB_CHAR_KEYS, and each later
      // length is read from the character that follows a chunk.
      val table = arrayOfNulls<String>(38)
      var count = 0
      for ((blob, firstLength, blobKey) in listOf(Triple(FIRST_STRING_BLOB, 8, 46), Triple(SECOND_STRING_BLOB, 13, 92))) {
        var offset = 0
        var length = firstLength
        while (true) {
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (blobKey xor BLOB_CHAR_KEYS[j % 7])).toChar()
          }
          table[count++] = String(chars).intern()
          offset += length
          if (offset >= blob.length) break
          length = blob[offset].code
          offset++
        }
      }
      return table
    }

    private fun decryptString(slotCode: Int, keyCode: Int, salt: Int): String {
      // The slot index is the low 16 bits of the three XORed values; a slot that is already cached
      // skips all of the work below.
      val slot = (slotCode xor salt xor 0xffffd1dd.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = SLOT_KEYS[chars[0].code and 0xff]
        val key = keyCode xor salt
        // Both keys come from keyCode XOR salt, the low byte for even positions and the second
        // byte for odd positions, each minus the shift; for example 10 − 20 = −10 wraps to 246.
        var evenKey = (key and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((key and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          // Each key then rotates right by 3 within a byte and is XORed with the character just
          // decoded, so every output character depends on the ones before it at the same parity;
          // for example a key of 1 becomes 32 before that XOR.
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
