/*
 * Supplies quick documentation for a position in an editor by asking the backend, through the
 * project's protocol model, for a quick-doc session at that editor and offset. The session is
 * started lazily on an IO coroutine scope under a lifetime that is either passed in or taken from
 * the provider. Documentation text comes from the element info's description HTML, turned into
 * highlighted rich text. Links are resolved through the same session and wrapped in a new target
 * that reuses this target's lifetime and session.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import java.awt.Color
import javax.swing.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null,
) : DocumentationTarget,
    Pointer<ThinClientDocumentationTarget> {

  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Lazy so that the provider's next lifetime is taken only when no initial lifetime was given,
   * and only on first use.
   */
  private val newLifetime by lazy {
    provider.nextLifetime
  }

  /**
   * Written by the session coroutine; until that has run, presentation falls back to null location
   * text and icon.
   */
  private var computedQuickDocInfo: QuickDocElementInfo? = null

  /**
   * LAZY start means the request is sent only on the first await, and later awaits share that one
   * result, so each target starts at most one session.
   */
  private val quickDocSessionAsync = scope.async(start = CoroutineStart.LAZY) {
    val request = SessionRequest(editorId, offset)
    val quickDocHostModel = provider.project.frontendProjectSession.protocolModel.quickDocHostModel
    val session = quickDocHostModel.startQuickDocSession.startSuspending(lifetime, request)
    computedQuickDocInfo = session?.initialInfo
    session
  }

  /**
   * The target is its own pointer, so dereferencing keeps the started session and computed info.
   */
  override fun createPointer(): Pointer<out DocumentationTarget> = this

  override fun dereference() = this

  val lifetime: Lifetime
    get() = initialLifetime ?: newLifetime

  /**
   * A dead lifetime yields null without starting a session; a session passed in takes precedence
   * over starting one.
   */
  private suspend fun tryGetOrCreateQuickDocSession() =
    if (lifetime.isNotAlive) null else initialSession ?: quickDocSessionAsync.await()

  /**
   * Targets built by resolveLink carry the linked element's info here, so they never fall back to
   * the session's initial info.
   */
  private suspend fun tryGetOrCreateQuickDocElementInfo() =
    initialElementInfo ?: tryGetOrCreateQuickDocSession()?.initialInfo

  override fun computePresentation() = object : TargetPresentation {

    override fun getPresentableText() = PlatformFrontendSplitBundle.message("")

    override fun getIcon(): Icon? = null

    override fun getContainerText(): String? = null

    override fun getPresentableTextAttributes(): TextAttributes? = null

    override fun getBackgroundColor(): Color? = null

    override fun getContainerTextAttributes(): TextAttributes? = null

    // Reads without suspending, so it shows only info already given or already computed.
    override fun getLocationText() = (initialElementInfo ?: computedQuickDocInfo)?.locationText

    override fun getLocationIcon() =
      (initialElementInfo ?: computedQuickDocInfo)?.locationIcon?.fromModel()
  }

  /**
   * A null at any step (no info, no description HTML, or no highlighted text) gives a null
   * documentation result.
   */
  override fun computeDocumentation() = DocumentationResult.asyncDocumentation {
    tryGetOrCreateQuickDocElementInfo()?.let {
      it.descriptionHtml?.let { descriptionHtml ->
        RichTextHtmlUtils.highlightAttributedParts(descriptionHtml)?.let { richText ->
          DocumentationResult.documentation(richText)
        }
      }
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    // Null when the lifetime is no longer alive or no session could be obtained.
    val session = tryGetOrCreateQuickDocSession() ?: return null

    val otherElementInfo = session.fetchInfoByLink.startSuspending(lifetime, url)

    // Passing the same lifetime and session lets the linked target skip starting a second session;
    // only its element info differs.
    return LinkResolveResult.resolvedTarget(ThinClientDocumentationTarget(
      provider,
      editorId,
      offset,
      lifetime,
      session,
      otherElementInfo
    ))
  }

}
