/*
 * Gives a predicate that keeps only document change values.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.ide.model.RdDocumentChangeBase

/**
 * A null input yields false, since an is-check never matches null.
 */
internal val DocumentChangeFilter: (Any?) -> Boolean = { it is RdDocumentChangeBase }
