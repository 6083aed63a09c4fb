// Stand-in for the RPC framework's generated model of a client's language and region, written from this
// project's calls: a plain holder.
package com.jetbrains.rd.ide.model

class LocaleAndRegionModel(val locale: String, val region: String)
