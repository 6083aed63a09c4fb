// Stand-in for the protocol's icon model, written from this project's calls: an icon as sent to a client, by size.
package com.jetbrains.rd.ide.model

data class IconModel(val width: Int, val height: Int)
