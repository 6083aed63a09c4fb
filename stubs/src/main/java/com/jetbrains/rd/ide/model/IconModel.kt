// Stand-in for the protocol's icon model, written from this project's calls: an icon the host names.
package com.jetbrains.rd.ide.model

open class IconModel
