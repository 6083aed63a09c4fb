// Stand-in for the protocol's quick documentation element model, written from this project's calls: a plain holder.
package com.jetbrains.rd.ide.model

class QuickDocElementInfo(val id: Int, val presentableText: String, val locationText: String?)
