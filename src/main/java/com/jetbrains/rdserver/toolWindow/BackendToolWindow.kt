/*
 * Implements the IDE tool window API on the server side for one client project session, backed by
 * a BeToolWindow model. Anchor, split mode, stripe title, close permission and visibility are read
 * from that model, while show, hide, activate and remove go through BackendServerToolWindowManager
 * under the session's client id. Setup is lazy and one-shot: init runs the factory's availability
 * check, init and manage coroutine, and content is built by the factory on the first
 * getContentManager call. Many layout setters do nothing, the type is fixed to DOCKED and the
 * content UI to TABBED, and completion runnables are queued with invokeLater.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId.Companion.withClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.impl.ContentManagerWatcher
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.NlsContexts
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowContentUiType
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ToolWindowType
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.impl.InternalDecorator
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.cancelOnDispose
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.toolWindows.toIdeaAnchor
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import java.awt.Rectangle
import java.awt.event.InputEvent
import java.util.function.Supplier
import javax.swing.Icon
import javax.swing.JComponent
import kotlinx.coroutines.launch

internal class BackendToolWindow(
  private val _id: String,
  val session: ClientProjectSession,
  private val _model: BeToolWindow,
  private val toolWindowFactory: ToolWindowFactory?,
  private val lifetime: Lifetime
) : ToolWindowEx {


  /**
   * Root disposable of this window: it owns the content manager, backs isDisposed, and cancels the
   * factory's manage coroutine when disposed.
   */
  private val _disposable = Disposer.newDisposable()
  private val _contentManager = BackendContentManager(this)
  private val _decorator = BackendToolwindowHeaderDecorator(this)
  /**
   * Starts true and changes only through setAvailable, and switching it to false also hides the
   * window.
   */
  private var _available = true
  private var _icon: Icon? = null
  /**
   * Cached conversion of _icon, cleared whenever setIcon stores a different icon and rebuilt on
   * demand by getIconModel.
   */
  private var _iconModel: IconModel? = null
  /**
   * One-shot guards for init and createContentIfNeeded; each is set before the factory null check,
   * so a window without a factory is also marked as done.
   */
  private var _initialized = false
  private var _contentCreated = false
  private var additionalGearActions: ActionGroup? = null
  internal var titleActions: List<AnAction>? = null
  /**
   * Holds the actions given to setTabActions; each call replaces the whole group.
   */
  internal val westActionGroup = DefaultActionGroup()

  /**
   * The content manager is declared above this block, so its component already exists when the
   * decorator wraps it here.
   */
  init {
    Disposer.register(_disposable, _contentManager)
    @Suppress("LeakingThis")
    _decorator.add(component)
  }

  /**
   * The cast assumes the project's manager is the backend implementation; any other manager makes
   * this throw ClassCastException.
   */
  private val toolWindowManager get() = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager

  /**
   * Calls after the first return at once, so the factory's init and manage run at most once per
   * window.
   */
  internal fun init() {
    if (_initialized) return
    _initialized = true

    if (toolWindowFactory == null) return

    // Runs under the session's client id so the factory's calls see this client; manage runs in
    // the lifetime's coroutine scope and is cancelled when the window is disposed.
    withClientId(session.clientId) {
      isAvailable = toolWindowFactory.shouldBeAvailable(project)
      toolWindowFactory.init(this)
      lifetime.coroutineScope.launch(session.clientId.asContextElement()) {
        toolWindowFactory.manage(this@BackendToolWindow, toolWindowManager)
      }.cancelOnDispose(disposable)
    }
  }

  /**
   * Builds the factory content at most once; reached from getContentManager and so from every use
   * of the contentManager property.
   */
  internal fun createContentIfNeeded() {
    if (_contentCreated) return
    _contentCreated = true

    if (toolWindowFactory == null) return
    withClientId(session.clientId) {
      toolWindowFactory.createToolWindowContent(project, this)
    }
  }

  override fun getId(): String = _id

  override fun getDisposable(): Disposable = _disposable

  override fun getProject(): Project = session.project

  override fun isDisposed(): Boolean = Disposer.isDisposed(_disposable)

  override fun getComponent(): JComponent = _contentManager.component

  override fun getContentManager(): ContentManager {
    createContentIfNeeded()
    return _contentManager
  }

  /**
   * Unlike getContentManager, this never triggers content creation and returns null until it has
   * happened.
   */
  override fun getContentManagerIfCreated(): ContentManager? {
    if (!_contentCreated) return null
    return _contentManager
  }

  override fun getDecorator(): InternalDecorator {
    return _decorator
  }

  override fun getDecoration() = ToolWindowEx.ToolWindowDecoration(_icon, additionalGearActions)

  override fun getEmptyText(): StatusText? {
    // Reading contentManager creates the content if needed, and the cast throws if the component
    // does not implement ComponentWithEmptyText.
    return (contentManager.component as ComponentWithEmptyText).emptyText
  }

  override fun getAnchor(): ToolWindowAnchor = _model.position.toIdeaAnchor()

  override fun setAnchor(anchor: ToolWindowAnchor, runnable: Runnable?) {
  }

  override fun canCloseContents(): Boolean = _model.canCloseContents

  override fun isSplitMode(): Boolean = _model.sideTool


  override fun setSplitMode(split: Boolean, runnable: Runnable?) {
  }

  override fun getReady(requestor: Any): ActionCallback {
    return ActionCallback.DONE
  }

  override fun isVisible(): Boolean {
    // An unset state counts as Hidden, so every other state value counts as visible.
    return _model.state.valueOrDefault(BeToolWindowState.Hidden) != BeToolWindowState.Hidden
  }

  override fun isActive(): Boolean {
    // A hidden window is never active, so the manager is queried only when visible.
    if (!isVisible) return false
    return withClientId(session.clientId) { toolWindowManager.isActiveToolWindow(id) }
  }

  override fun activate(runnable: Runnable?, autoFocusContents: Boolean, forced: Boolean) {
    // The forced flag is not passed on; only the runnable and autoFocusContents reach the manager.
    withClientId(session.clientId) { toolWindowManager.activateToolWindow(id, runnable, autoFocusContents) }
  }

  override fun show(runnable: Runnable?) {
    withClientId(session.clientId) { toolWindowManager.showToolWindow(id) }
    // The runnable is queued on the event thread after the manager call returns, not passed to the
    // manager.
    callLater(runnable)
  }

  override fun hide(runnable: Runnable?) {
    withClientId(session.clientId) { toolWindowManager.hideToolWindow(id, false) }
    callLater(runnable)
  }

  override fun remove() {
    withClientId(session.clientId) { toolWindowManager.unregisterToolWindow(id) }
  }

  override fun setAutoHide(value: Boolean) {
  }

  override fun isAutoHide(): Boolean = false

  override fun getType(): ToolWindowType {
    return ToolWindowType.DOCKED
  }

  override fun setType(type: ToolWindowType, runnable: Runnable?) {
  }

  override fun getInternalType(): ToolWindowType = ToolWindowType.DOCKED

  override fun getIcon(): Icon? = _icon

  override fun setIcon(icon: Icon) {
    // Setting the same icon again keeps the cached model.
    if (icon == _icon) return

    _icon = icon
    _iconModel = null
  }

  /**
   * Converts lazily and caches: after setIcon(a) the first call converts a, the next returns that
   * same model, and with no icon it returns null.
   */
  fun getIconModel(): IconModel? {
    if (_iconModel != null) return _iconModel
    if (_icon == null) return _iconModel

    _iconModel = _icon?.toModel()
    return _iconModel
  }

  override fun setTitle(title: @NlsContexts.TabTitle String?) {
  }

  override fun getTitle(): @NlsContexts.TabTitle String? {
    // Taken from the selected content's display name, so it is null when nothing is selected and
    // it forces content creation.
    return contentManager.selectedContent?.displayName
  }

  override fun getStripeTitle(): @NlsContexts.TabTitle String = _model.title.text.value

  /**
   * The supplier reads stripeTitle on every get, so it follows later changes to the model's title.
   */
  override fun getStripeTitleProvider(): Supplier<String> = Supplier { stripeTitle }

  override fun setStripeTitle(title: @NlsContexts.TabTitle String) {
  }

  override fun setStripeTitleProvider(title: Supplier<String>) {
  }

  override fun isAvailable(): Boolean = _available

  override fun setAvailable(value: Boolean) {
    setAvailable(value, null)
  }

  override fun setAvailable(value: Boolean, runnable: Runnable?) {
    // The manager hides the window only on a true-to-false change; repeating the current value
    // does nothing except queue the runnable.
    if (_available != value) {
      _available = value
      if (!value) toolWindowManager.hideToolWindow(id, false)
    }

    callLater(runnable)
  }

  override fun setContentUiType(type: ToolWindowContentUiType, runnable: Runnable?) {
  }

  override fun setDefaultContentUiType(type: ToolWindowContentUiType) {
  }

  override fun getContentUiType(): ToolWindowContentUiType {
    return ToolWindowContentUiType.TABBED
  }

  override fun installWatcher(contentManager: ContentManager) {
    ContentManagerWatcher.watchContentManager(this, contentManager)
  }

  override fun addContentManagerListener(listener: ContentManagerListener) {
    _contentManager.addContentManagerListener(listener)
  }

  override fun setDefaultState(anchor: ToolWindowAnchor?, type: ToolWindowType?, floatingBounds: Rectangle?) {
  }

  override fun setToHideOnEmptyContent(hideOnEmpty: Boolean) {
  }

  override fun isShowStripeButton(): Boolean {
    // Falls back to true when the manager has no host tool window for this id.
    return toolWindowManager.getHostToolWindow(id)?.isShowStripeButton ?: true
  }

  override fun setShowStripeButton(value: Boolean) {
  }

  override fun showContentPopup(inputEvent: InputEvent) {
  }

  override fun setTitleActions(actions: List<AnAction>) {
    titleActions = actions
  }

  override fun stretchWidth(value: Int) {
  }

  override fun stretchHeight(value: Int) {
  }

  override fun setAdditionalGearActions(additionalGearActions: ActionGroup?) {
    this.additionalGearActions = additionalGearActions
  }

  override fun setTabActions(vararg actions: AnAction) {
    westActionGroup.apply { removeAll(); addAll(*actions) }
  }

  override fun setTabDoubleClickActions(actions: List<AnAction>) {
  }

  private fun callLater(runnable: Runnable?) {
    // A null runnable is skipped; otherwise it runs later on the application's event queue.
    if (null != runnable) {
      ApplicationManager.getApplication().invokeLater(runnable)
    }
  }

}
