/*
 * Mirrors a backend AWT window onto a remote client panel model in both directions. Position,
 * size, visibility, input events and graphics configuration that arrive from the client are
 * applied to the window. The send methods write the window's own location and size back into the
 * model. Binding to a host connection creates a graphics adapter under a lifetime shared with that
 * connection, and repaint and the drawing calls go through that adapter; while unbound they do
 * nothing or fall back to a 1x1 image. Layout notifications suppress repaints and defer queued
 * actions until layout ends, and log and toString text is produced by decryptString from a table
 * held in the companion.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.adapter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.platform.impl.toolkit.IdeGraphicsEnvironment
import com.intellij.platform.impl.toolkit.IdeKeyboardFocusManagerPeer
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.util.ui.ImageUtil
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxInt
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBindingManager
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.util.UnattendedHostEventHelper
import com.jetbrains.rdserver.lux.util.fromModel

import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Image
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Window
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.awt.image.ColorModel
import java.util.function.Consumer

import javax.swing.RootPaneContainer

import kotlin.reflect.KMutableProperty0

import sun.awt.AWTAccessor

/**
 * Subclasses can override runWithKeyEventCatching and receiveSize. Building an instance subscribes
 * to the model, registers with LuxHostService and starts focus tracking, so all of these stay tied
 * to the instance's lifetime.
 */
abstract class LuxComponentAdapter protected constructor(
  outerLifetime: Lifetime,
  protected val model: LxPanel,
  val window: Window,
) {
  protected val logger = Logger.getInstance(LuxComponentAdapter::class.java)
  /**
   * The category name is a decoded prefix followed by the class name. When trace is enabled here,
   * each model-changing call logs a Throwable, so the caller's stack trace appears in the log.
   */
  protected val paranoidLogger = Logger.getInstance(decryptString(460098382, 460117389, 49125375805459L.toInt()) + LuxComponentAdapter::class.java.getName())
  /**
   * True between notifyLayoutStarts and notifyLayoutFinish; repaint returns early and
   * runOrQueueAfterLayout defers work while it is set.
   */
  private var isInLayout = false
  /**
   * Filled only during layout, then run in insertion order and emptied by notifyLayoutFinish.
   */
  private val afterLayoutActions: MutableList<() -> Unit> = mutableListOf()
  // Set while a change is being applied, so that re-entrant updates are skipped
  var reenterLock: Boolean = false

  /**
   * Nested in outerLifetime, so it ends when the outer one ends or when dispose is called; every
   * model subscription below is scoped to it.
   */
  val lifetime: LifetimeDefinition = outerLifetime.createNested()
  /**
   * Assigned in bindTo and cleared by the binding's termination callback, together with
   * graphicsAdapter.
   */
  private var bindingLifetime: LifetimeDefinition? = null
  val disposable: Disposable = lifetime.createNestedDisposable()
  /**
   * The registration is scoped to this adapter's lifetime, so it ends when the adapter is
   * disposed.
   */
  val luxId = LuxHostService.getInstance().register(lifetime, this)
  /**
   * Non-null exactly while bound; isBound, session, repaint and the drawing pass-throughs all test
   * it.
   */
  private var graphicsAdapter: LuxGraphicsAdapter? = null
  /**
   * Remembers the last dispatched MOUSE_PRESSED event so that a later drag event can be converted
   * relative to it.
   */
  private var lastMousePressedEvent: MouseEvent? = null

  init {
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(460098380, 460119179, 49125375805459L.toInt()) + this)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    // Terminating the outer lifetime routes through dispose, so focus is restored on every
    // teardown path, not only on explicit dispose calls.
    lifetime.onTermination {
      dispose()
    }

    model.position.advise(lifetime) {
      if (logger.isTraceEnabled) {
        val key = 76983057981879L.toInt()
        logger.trace(decryptString(-64183614, -64189793, key) + it + decryptString(-64183554, -64169720, key) + model.location)
      }
      // The client sends an Lx point, which is converted to an AWT Point before it is applied to
      // the window.
      receivePosition(it.fromLxInt())
    }
    model.size.advise(lifetime) {
      if (logger.isTraceEnabled) {
        val key = 58423802658775L.toInt()
        logger.trace(decryptString(637500576, 637476406, key) + it + decryptString(637500574, 637470568, key) + model.location)
      }
      // Width and height are passed separately, so receiveSize can reject non-positive values
      // before building the Dimension.
      receiveSize(it.width, it.height)
    }
    model.events.advise(lifetime) {
      if (logger.isTraceEnabled) {
        val key = 68312656476154L.toInt()
        logger.trace(decryptString(-1201605492, -1201632474, key) + it + decryptString(-1201605453, -1201631419, key) + model.location)
      }
      receiveEvent(it)
    }
    model.visible.advise(lifetime) {
      if (logger.isTraceEnabled) {
        val key = 124081744329354L.toInt()
        logger.trace(decryptString(-139150877, 139154458, key) + it + decryptString(-139150909, -139148747, key) + model.location)
      }
      receiveVisibilityChange(it)
    }

    model.graphicsConfiguration.advise(lifetime) {
      // The model value is converted first; setGraphicsConfiguration then ignores it unless the
      // adapter is bound and the result is a LuxGraphicsConfiguration.
      setGraphicsConfiguration(it.fromModel())
    }
    // The client can ask for a redraw at any time; like every repaint, it is dropped while unbound
    // or during layout.
    model.requestRepaint.set { _ ->
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(785321722, 785336563, 76325078470034L.toInt()))
      }
      repaint()
    }
    trackInputLocation()
  }

  /**
   * A window that is not a RootPaneContainer acts as its own content pane, so size comparisons and
   * preferred sizes still have a target.
   */
  protected val contentPane: Container
    get() = (window as? RootPaneContainer)?.contentPane ?: window

  /**
   * Null while unbound, because the session is reached only through the graphics adapter's
   * connection.
   */
  val session: ClientAppSession?
    get() = graphicsAdapter?.connection?.session

  /**
   * Applies a visibility flag from the client to the window. The guard makes a nested call return
   * at once, and the window is repainted only when it becomes visible while bound.
   */
  private fun receiveVisibilityChange(v: Boolean) {
    val reentrancyGuard: KMutableProperty0<Boolean> = LuxComponentAdapterReceiveVisibilityChangeClosure(this)
    if (reentrancyGuard.get()) {
      return
    }
    reentrancyGuard.set(true)
    try {
      window.isVisible = v
      if (v && isBound()) {
        window.repaint()
      }
    } finally {
      reentrancyGuard.set(false)
    }
  }

  /**
   * The base version runs the action and reports false, so receiveEvent fires unprocessedKeyEvents
   * only when a subclass returns true.
   */
  protected open fun runWithKeyEventCatching(action: () -> Unit): Boolean {
    action()
    return false
  }

  /**
   * Events need a client session. While unbound they are logged as errors and dropped, never
   * queued.
   */
  private fun receiveEvent(event: LxEvent) {
    val sess = session
    if (sess == null) {
      val key = 136727689671729L.toInt()
      logger.error(decryptString(-1700776096, 1700770790, key) + event + decryptString(-1700776095, 1700788837, key) + this)
      return
    }
    val wasKeyEvent = runWithKeyEventCatching {
      // Only drag events receive the remembered press event as context; every other event type
      // gets null.
      val lastMousePressed = event is LxMouseEvent && event.type == LxMouseEventType.Dragged
      // Conversion and dispatch run under the session's ClientId, so code handling the synthesized
      // AWT event sees that client as current.
      val e = ClientId.withClientId(sess.clientId) {
        UnattendedHostEventHelper.convertAndDispatchLxEvent(
          sess,
          event,
          window,
          if (lastMousePressed) lastMousePressedEvent else null
        )
      }
      // Only a MOUSE_PRESSED result replaces the stored press; drags and releases leave it as it
      // is.
      if (e?.id == MouseEvent.MOUSE_PRESSED) {
        lastMousePressedEvent = e as MouseEvent
      }
    }
    if (wasKeyEvent) {
      if (event is LxKeyEvent) {
        model.unprocessedKeyEvents.fire(event)
      }
    }
  }

  /**
   * A window that is not showing always has its location set, even to the same point; a showing
   * window already at p is left alone.
   */
  private fun receivePosition(p: Point) {
    if (window.isShowing && window.location == p) {
      return
    }
    val reentrancyGuard: KMutableProperty0<Boolean> = LuxComponentAdapterReceivePositionClosure(this)
    if (reentrancyGuard.get()) {
      return
    }
    reentrancyGuard.set(true)
    try {
      window.location = p

      if (window.isShowing) {
        // The move event is synthesized and dispatched only for a showing window, through the IDE
        // event queue, and the window is repainted afterwards.
        val event = ComponentEvent(window, ComponentEvent.COMPONENT_MOVED)
        IdeEventQueue.getInstance().dispatchEvent(event)
        window.repaint()
      }
    } finally {
      reentrancyGuard.set(false)
    }
  }

  /**
   * A size of 0x600 or -1x-1 is ignored. The check compares against the content pane, not the
   * window, so frame insets do not cause repeated resizes.
   */
  protected open fun receiveSize(width: Int, height: Int) {
    val size = Dimension(width, height)

    if (width <= 0 || height <= 0) {
      return
    }

    if (contentPane.size == size) {
      return
    }

    val reentrancyGuard: KMutableProperty0<Boolean> = LuxComponentAdapterReceiveSizeClosure(this)
    if (reentrancyGuard.get()) {
      return
    }
    reentrancyGuard.set(true)
    try {
      // The preferred size is set on both the content pane and the window before the window size,
      // so the validate call below lays out at the new size.
      contentPane.preferredSize = size
      window.preferredSize = size
      window.size = size
      window.validate()
      window.repaint()
    } finally {
      reentrancyGuard.set(false)
    }
  }

  /**
   * Despite the name, nothing is compared: whenever the window is showing, model.position is
   * overwritten with its current location. The guard stops nested calls.
   */
  fun sendPositionToClientIfNeeded() {
    val reentrancyGuard: KMutableProperty0<Boolean> = LuxComponentAdapterSendPositionToClientIfNeededClosure(this)
    if (reentrancyGuard.get()) {
      return
    }
    reentrancyGuard.set(true)
    try {
      if (!window.isShowing) {
        return
      }

      val location = window.location

      val p = location.toLx()
      if (logger.isTraceEnabled) {
        val key = 64122878096502L.toInt()
        logger.trace(decryptString(983660324, -983634472, key) + model.position.valueOrNull + decryptString(983660323, 983632743, key) + p + decryptString(983660322, 983634757, key) + model.location)
      }
      if (paranoidLogger.isTraceEnabled) {
        paranoidLogger.trace(Throwable())
      }
      model.position.set(p)
    } finally {
      reentrancyGuard.set(false)
    }
  }

  /**
   * Writes preferredSize, not size, into the model. Example: model size 800x600 and content pane
   * 800x620 leads to a revalidate if the window is showing, then preferredSize 800x620. A null
   * model size always publishes.
   */
  open fun sendSizeToClientIfNeeded(initialSize: Dimension?) {
    val reentrancyGuard: KMutableProperty0<Boolean> = LuxComponentAdapterSendSizeToClientIfNeededClosure(this)
    if (reentrancyGuard.get()) {
      return
    }
    reentrancyGuard.set(true)
    try {

      val modelSize = model.size.valueOrNull
      // An explicit initialSize wins; bindTo passes the window size, while other callers may pass
      // null to use the content pane size.
      val size = (initialSize ?: contentPane.size)

      if (modelSize == null || modelSize.width != size.width || modelSize.height != size.height) {
        if (window.isShowing) {
          window.revalidate()
        }

        if (logger.isTraceEnabled) {
          val key = 105782294633450L.toInt()
          logger.trace(decryptString(-1545086787, -1545101962, key) + model.preferredSize.valueOrNull + decryptString(-1545086788, 1545102190, key) + size.toLx() + decryptString(-1545086813, -1545100459, key) + model.location)
        }
        if (paranoidLogger.isTraceEnabled) {
          paranoidLogger.trace(Throwable())
        }
        model.preferredSize.set(size.toLx())
      }
    } finally {
      reentrancyGuard.set(false)
    }
  }

  /**
   * Binding twice only logs a warning. Position and size are pushed before the graphics adapter
   * exists, so the client learns the geometry first; the graphics configuration and the first
   * repaint follow only after the adapter is bound.
   */
  fun bindTo(connection: LuxHostConnection) {
    if (logger.isTraceEnabled) {
      val key = 63716127099270L.toInt()
      logger.trace(decryptString(-287257907, 287269944, key) + this + decryptString(-287257908, 287255712, key) + connection)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    if (isBound()) {
      logger.warn(decryptString(-287257909, 287253139, 63716127099270L.toInt()))
      return
    }
    if (window.isShowing) {
      // will notify client about new location
      sendPositionToClientIfNeeded()
      sendSizeToClientIfNeeded(window.size)
    }
    // The intersected lifetime ends when either this adapter or the connection ends.
    // bracketIfAlive runs the bind step only if it is still alive, and on termination the second
    // block disposes the graphics adapter and resets both fields, which makes isBound false again.
    bindingLifetime = LifetimeDefinition(lifetime.intersect(connection.lifetime)).also { definition ->
      definition.bracketIfAlive({
                                  graphicsAdapter = connection.bindAdapter(definition, this, model)
                                  // Local components are bound under the same definition, so they
                                  // are released together with the graphics adapter.
                                  LuxBackendLocalBindingManager.bindLocalComponentsIfNeeded(definition, this)
                                },
                                {
                                  graphicsAdapter?.dispose()
                                  graphicsAdapter = null
                                  bindingLifetime = null
                                })
    }
    guessInitialGraphicsConfiguration()
    repaint()
  }

  /**
   * Unbinding works only by ending bindingLifetime; all the actual cleanup lives in the
   * termination block set up in bindTo.
   */
  fun unbind() {
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-666714599, -666705656, 113482292608341L.toInt()) + this)
    }
    if (!isBound()) {
      logger.warn(decryptString(-666714598, -666725099, 113482292608341L.toInt()))
      return
    }
    bindingLifetime?.terminate()
  }

  /**
   * Unbound callers get a new 1x1 RGB image on each access instead of null.
   */
  val imageProxy: Image
    get() = graphicsAdapter?.backBuffer ?: createMockBuffer()

  val graphicsConfiguration
    get() = window.graphicsConfiguration

  val colorModel: ColorModel
    get() = window.graphicsConfiguration.colorModel

  /**
   * Like imageProxy, unbound callers receive graphics from a fresh 1x1 image, so whatever they
   * draw is discarded.
   */
  val graphics: Graphics2D
    get() = graphicsAdapter?.createGraphics() ?: createMockBuffer().createGraphics()

  /**
   * Returns null while unbound; the three setters below are silent no-ops in that state.
   */
  fun getFontMetrics(font: Font): FontMetrics? {
    return graphicsAdapter?.getFontMetrics(font)
  }

  fun setForeground(c: Color) {
    graphicsAdapter?.setColor(c)
  }

  fun setBackground(c: Color) {
    graphicsAdapter?.setBackground(c)
  }

  fun setFont(f: Font) {
    graphicsAdapter?.setFont(f)
  }

  /**
   * Ending the lifetime also ends bindingLifetime, because it was built from an intersection with
   * this lifetime; focus is restored afterwards.
   */
  fun dispose() {
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(115676635, 115680270, 24708831155864L.toInt()) + this)
    }
    lifetime.terminate()
    restoreFocus()
  }

  private fun restoreFocus() {
    // Restore focus if required
    val focusManager = IdeFocusManager.getGlobalInstance()
    // Focus counts as inside the window when the window itself is the owner or appears on the
    // focus owner's path to the root.
    if (window.isFocusOwner || focusManager.focusOwner?.pathToRoot()?.any { it == window } == true) {
      focusManager.requestDefaultFocus(false)
    }
  }

  /**
   * Looks up the graphics configuration matching the window bounds, moved to locationOnScreen,
   * which here is simply window.location.
   */
  private fun guessInitialGraphicsConfiguration() {
    val b = window.bounds
    b.location = this@LuxComponentAdapter.locationOnScreen
    val env = IdeGraphicsEnvironment.getInstance()
    val gc = env.findGraphicsConfigurationFor(b)
    this.setGraphicsConfiguration(gc)
  }

  /**
   * Returns false in every branch. The configuration is applied only when bound, non-null, a
   * LuxGraphicsConfiguration and different from the window's current one.
   */
  fun setGraphicsConfiguration(gc: java.awt.GraphicsConfiguration?): Boolean {
    return if (graphicsAdapter == null) {
      false
    }
    else if (gc == null) {
      false
    }
    else if (gc is LuxGraphicsConfiguration) {
      val gc2 = window.graphicsConfiguration
      if (gc == gc2) {
        false
      }
      else {
        if (logger.isTraceEnabled) {
          val key = 133263381356871L.toInt()
          logger.trace(decryptString(863920642, -863900680, key) + this + decryptString(863920643, -863910216, key) + gc)
        }
        if (paranoidLogger.isTraceEnabled) {
          paranoidLogger.trace(Throwable())
        }
        val componentAccessor = AWTAccessor.getComponentAccessor()
        // The configuration is set on the window through AWTAccessor and also handed to the
        // graphics adapter, so both use the same configuration.
        componentAccessor.setGraphicsConfiguration(window, gc)
        graphicsAdapter?.setGraphicsConfiguration(gc)
        if (window.isVisible) {
          window.repaint()
        }
        repaint()
        false
      }
    }
    else {
      false
    }
  }

  /**
   * Showing an unbound adapter first asks LuxHostService to bind it. Hiding never unbinds.
   */
  fun setVisible(v: Boolean) {
    if (v) {
      if (!isBound()) {
        LuxHostService.getInstance().bindIfPossible(this)
      }
    }

    // An unset model value counts as false, so setVisible(true) on a fresh model always
    // propagates. A call is skipped only when both the window and the model already match v.
    if (v != window.isVisible || v != model.visible.valueOrDefault(false)) {
      if (logger.isTraceEnabled) {
        val key = 50147627449792L.toInt()
        logger.trace(decryptString(410697351, 410684643, key) + model.visible.valueOrNull + decryptString(410697366, -410712764, key) + v + decryptString(410697353, 410699135, key) + model.location)
      }
      if (paranoidLogger.isTraceEnabled) {
        paranoidLogger.trace(Throwable())
      }
      window.isVisible = v

      // The guard wraps only the model write; the window flag above is set unconditionally.
      val reentrancyGuard: KMutableProperty0<Boolean> = LuxComponentAdapterSetVisibleClosure3(this)
      if (!reentrancyGuard.get()) {
        reentrancyGuard.set(true)
        try {
          model.visible.set(v)
        } finally {
          reentrancyGuard.set(false)
        }
      }

      if (v) {
        repaint()
      }
    }
  }

  /**
   * Returns true without any work when lightweightChild already owns focus; otherwise the focus
   * peer decides the result.
   */
  fun requestFocus(lightweightChild: Component, temporary: Boolean, focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean {
    val kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager()
    val focusOwner = kfm.focusOwner
    return if (focusOwner == lightweightChild) {
      true
    }
    else IdeKeyboardFocusManagerPeer.deliverFocus(
      focusOwner, lightweightChild,
      window, temporary,
      focusedWindowChangeAllowed,
      time, cause)
  }

  fun flush() {
    graphicsAdapter?.flush()
  }

  /**
   * Requests that arrive during layout or while unbound are dropped, not queued;
   * notifyLayoutFinish repaints the window itself instead.
   */
  fun repaint() {
    if (isInLayout) {
      return
    }
    if (!isBound()) {
      return
    }

    // One full paint of the window into adapter graphics, then a flush sends the collected
    // operations.
    val g = graphicsAdapter?.createGraphics()
    paint(g)
    graphicsAdapter?.flush()
  }

  fun updateCursor() {
    val componentUnderCursor = IdeMouseInfoPeer.getComponentUnderCursor()
    // With no component under the pointer, the default cursor is sent to the client.
    val cursor = componentUnderCursor?.cursor ?: Cursor.getDefaultCursor()
    model.cursor.set(cursor.toLx())
  }

  fun paint(g: Graphics?) {
    window.paint(g)
  }

  fun print(g: Graphics?) {
    window.print(g)
  }

  /**
   * Returns window.location, not an on-screen location computed through parents.
   */
  val locationOnScreen
    get() = window.location

  /**
   * Reports the current window size as the minimum.
   */
  val minimumSize
    get() = window.size

  fun notifyLayoutStarts() {
    isInLayout = true
  }

  /**
   * The flag is cleared before queued actions run, so an action that calls runOrQueueAfterLayout
   * executes immediately rather than being queued into the list being iterated.
   */
  fun notifyLayoutFinish() {
    isInLayout = false
    afterLayoutActions.forEach { it() }
    afterLayoutActions.clear()
    if (window.isVisible) {
      window.repaint()
    }
  }

  /**
   * Runs at once outside layout; during layout, the action waits for notifyLayoutFinish.
   */
  fun runOrQueueAfterLayout(runnable: () -> Unit) {
    if (isInLayout) {
      afterLayoutActions.add(runnable)
    }
    else {
      runnable()
    }
  }

  /**
   * Ids come from a counter in the companion, so they are unique across all adapters; the first id
   * is 0. The entry is removed from model.localComponents when the given lifetime ends.
   */
  fun addLocalComponent(lifetime: Lifetime, localComponentModel: LxLocalComponent): LxLocalComponentId {
    val id = LxLocalComponentId(localComponentCounter++)

    model.localComponents.addUnique(lifetime, id, localComponentModel)
    if (logger.isTraceEnabled) {
      val key = 36944145282595L.toInt()
      logger.trace(decryptString(1163425118, -1163402931, key) + localComponentModel.javaClass.name + decryptString(1163425119, 1163403805, key) + id + decryptString(1163425127, -1163406884, key) + this)
    }
    return id
  }

  private fun trackInputLocation() {
    window.trackFocusedComponentInWindow(this.lifetime, LuxComponentAdapterTrackInputLocationClosure(this))
  }

  /**
   * The focus-manager listener lives as long as the given lifetime; on termination it is removed
   * and the consumer gets null once.
   */
  private fun Window.trackFocusedComponentInWindow(lifetime: Lifetime, listener: Consumer<Component?>) {
    val kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager()
    val kfmListener = LuxComponentAdapterTrackFocusedComponentInWindowKfmListenerClosure(kfm, this, listener)
    lifetime.bracketIfAlive({
                              kfm.addPropertyChangeListener(kfmListener)
                            },
                            {
                              kfm.removePropertyChangeListener(kfmListener)
                              listener.accept(null)
                            })
  }

  /**
   * Reports 0 while unbound.
   */
  fun drawOperationsCollected(): Int {
    return graphicsAdapter?.drawOperationsCollected() ?: 0
  }

  /**
   * Returns null while unbound, otherwise Unit after clearing the adapter's operations.
   */
  fun clearDrawOperations(): Unit? {
    return graphicsAdapter?.run {
      clear()
    }
  }

  /**
   * The text after the class name depends on isBound, followed by luxId and the window's class
   * name.
   */
  override fun toString(): String {
    val key = 25020114817688L.toInt()
    return "${javaClass.simpleName}${if (isBound()) decryptString(-1930309146, 1930328991, key) else decryptString(-1930309143, 1930324189, key)}${decryptString(-1930309144, 1930310394, key)}${luxId}${decryptString(-1930309141, 1930325196, key)}${window.javaClass.simpleName}"
  }

  /**
   * Built with the window's current graphics configuration.
   */
  private fun createMockBuffer(): BufferedImage {
    return ImageUtil.createImage(graphicsConfiguration, 1, 1, BufferedImage.TYPE_INT_RGB)
  }

  fun isBound(): Boolean {
    return graphicsAdapter != null
  }

  companion object {
    /**
     * Incremented once per addLocalComponent call and never reset.
     */
    private var localComponentCounter = 0

    // Encoded string table, decoded on first use by decryptString
    private val encryptedStrings = arrayOfNulls<String>(51)
    /**
     * Caches decoded results by the same slot index as encryptedStrings, so each slot is decoded
     * once.
     */
    private val decryptedStrings = arrayOfNulls<String>(51)

    /**
     * The table is filled in two passes; the second starts writing at the count returned by the
     * first.
     */
    init {
      val count = unpackStrings("", 13, 97, 0)
      unpackStrings("", 15, 110, count)
    }

    // Splits a blob of length-prefixed chunks into the encoded string table
    private fun unpackStrings(blob: String, firstLength: Int, salt: Int, start: Int): Int {
      // count is the next table slot to fill, pos is the read position in the blob and length is
      // the current chunk size. Only the first length is given as a parameter.
      var count = start
      var pos = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          // The mask repeats every 7 characters and is combined with the salt before the XOR.
          val mask = when (j % 7) {
            0 -> 61
            1 -> 76
            2 -> 50
            3 -> 2
            4 -> 7
            5 -> 69
            else -> 93
          }
          chars[j] = (chars[j].code xor (salt xor mask)).toChar()
        }
        encryptedStrings[count++] = String(chars).intern()
        pos += length
        if (pos >= blob.length) {
          return count
        }
        // Every later chunk is preceded by one character whose code is that chunk's length.
        length = blob[pos].code
        pos++
      }
    }

    /**
     * The slot is index xor key xor a fixed constant, cut to 16 bits. A slot is decoded once, on
     * its first request, and later calls return the cached string.
     */
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0xffff8359.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first character selects a starting offset from the table below.
        val offset = when (chars[0].code and 0xff) {
          0 -> 251; 1 -> 167; 2 -> 70; 3 -> 23; 4 -> 231; 5 -> 57; 6 -> 198; 7 -> 26; 8 -> 214; 9 -> 233
          10 -> 150; 11 -> 119; 12 -> 84; 13 -> 236; 14 -> 211; 15 -> 39; 16 -> 17; 17 -> 83; 18 -> 135; 19 -> 215
          20 -> 81; 21 -> 250; 22 -> 56; 23 -> 30; 24 -> 21; 25 -> 4; 26 -> 234; 27 -> 202; 28 -> 177; 29 -> 196
          30 -> 5; 31 -> 179; 32 -> 208; 33 -> 14; 34 -> 111; 35 -> 92; 36 -> 95; 37 -> 217; 38 -> 28; 39 -> 114
          40 -> 254; 41 -> 130; 42 -> 132; 43 -> 104; 44 -> 43; 45 -> 73; 46 -> 120; 47 -> 243; 48 -> 118; 49 -> 55
          50 -> 103; 51 -> 63; 52 -> 107; 53 -> 235; 54 -> 116; 55 -> 191; 56 -> 22; 57 -> 105; 58 -> 6; 59 -> 34
          60 -> 74; 61 -> 75; 62 -> 47; 63 -> 123; 64 -> 121; 65 -> 66; 66 -> 244; 67 -> 229; 68 -> 29; 69 -> 192
          70 -> 61; 71 -> 185; 72 -> 240; 73 -> 151; 74 -> 108; 75 -> 252; 76 -> 237; 77 -> 62; 78 -> 145; 79 -> 144
          80 -> 210; 81 -> 173; 82 -> 53; 83 -> 143; 84 -> 200; 85 -> 238; 86 -> 186; 87 -> 220; 88 -> 253; 89 -> 165
          90 -> 82; 91 -> 129; 92 -> 226; 93 -> 99; 94 -> 159; 95 -> 219; 96 -> 7; 97 -> 140; 98 -> 156; 99 -> 221
          100 -> 188; 101 -> 112; 102 -> 122; 103 -> 147; 104 -> 161; 105 -> 33; 106 -> 157; 107 -> 138; 108 -> 93; 109 -> 125
          110 -> 94; 111 -> 3; 112 -> 60; 113 -> 58; 114 -> 193; 115 -> 184; 116 -> 19; 117 -> 249; 118 -> 239; 119 -> 245
          120 -> 209; 121 -> 206; 122 -> 128; 123 -> 164; 124 -> 201; 125 -> 44; 126 -> 71; 127 -> 38; 128 -> 20; 129 -> 137
          130 -> 178; 131 -> 16; 132 -> 69; 133 -> 51; 134 -> 154; 135 -> 212; 136 -> 2; 137 -> 149; 138 -> 136; 139 -> 127
          140 -> 72; 141 -> 11; 142 -> 190; 143 -> 141; 144 -> 35; 145 -> 85; 146 -> 213; 147 -> 25; 148 -> 204; 149 -> 1
          150 -> 79; 151 -> 242; 152 -> 13; 153 -> 78; 154 -> 64; 155 -> 106; 156 -> 96; 157 -> 59; 158 -> 110; 159 -> 232
          160 -> 255; 161 -> 37; 162 -> 176; 163 -> 109; 164 -> 65; 165 -> 171; 166 -> 31; 167 -> 49; 168 -> 76; 169 -> 180
          170 -> 195; 171 -> 174; 172 -> 8; 173 -> 153; 174 -> 88; 175 -> 10; 176 -> 100; 177 -> 203; 178 -> 224; 179 -> 146
          180 -> 169; 181 -> 36; 182 -> 168; 183 -> 199; 184 -> 246; 185 -> 40; 186 -> 131; 187 -> 24; 188 -> 126; 189 -> 205
          190 -> 124; 191 -> 68; 192 -> 148; 193 -> 86; 194 -> 218; 195 -> 102; 196 -> 67; 197 -> 113; 198 -> 9; 199 -> 46
          200 -> 166; 201 -> 163; 202 -> 223; 203 -> 182; 204 -> 0; 205 -> 162; 206 -> 222; 207 -> 152; 208 -> 89; 209 -> 248
          210 -> 12; 211 -> 142; 212 -> 172; 213 -> 117; 214 -> 197; 215 -> 207; 216 -> 32; 217 -> 228; 218 -> 77; 219 -> 247
          220 -> 48; 221 -> 91; 222 -> 101; 223 -> 155; 224 -> 54; 225 -> 158; 226 -> 187; 227 -> 175; 228 -> 227; 229 -> 90
          230 -> 230; 231 -> 45; 232 -> 52; 233 -> 225; 234 -> 160; 235 -> 80; 236 -> 194; 237 -> 181; 238 -> 189; 239 -> 98
          240 -> 216; 241 -> 97; 242 -> 241; 243 -> 183; 244 -> 27; 245 -> 42; 246 -> 41; 247 -> 87; 248 -> 18; 249 -> 15
          250 -> 170; 251 -> 139; 252 -> 134; 253 -> 50; 254 -> 115
          else -> 133
        }
        // The low byte of seed xor key seeds even positions and the next byte seeds odd ones, each
        // minus offset and wrapped into 0..255. For example, a low byte of 10 with an offset of 20
        // gives -10, which becomes 246.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // After each character, its key is rotated right by 3 bits within 8 bits and mixed
            // with the decoded character, so each output depends on the characters before it.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
