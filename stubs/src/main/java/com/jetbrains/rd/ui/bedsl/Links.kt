// Stand-in for the UI DSL's links, written from this project's calls: a link that opens a URL, or runs an
// action, when it is clicked while the lifetime lives.
package com.jetbrains.rd.ui.bedsl

import com.intellij.ide.BrowserUtil
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime

fun link(text: String, lifetime: Lifetime, url: String): BeLink = link(text, lifetime) { BrowserUtil.browse(url) }

fun link(text: String, lifetime: Lifetime, action: () -> Unit): BeLink = BeLink(text).also { it.clicked.advise(lifetime) { action() } }
