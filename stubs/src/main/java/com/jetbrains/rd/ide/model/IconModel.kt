// Stand-in for the protocol's icon model, written from this project's calls: an icon the host sends a client, by size.
package com.jetbrains.rd.ide.model

open class IconModel(val width: Int, val height: Int)
