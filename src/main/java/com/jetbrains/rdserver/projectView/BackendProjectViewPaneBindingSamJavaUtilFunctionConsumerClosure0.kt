/*
 * Wraps a Kotlin function as a Java Consumer that forwards each accepted value unchanged, null
 * included.
 */
package com.jetbrains.rdserver.projectView

import java.util.function.Consumer

internal class BackendProjectViewPaneBindingSamJavaUtilFunctionConsumerClosure0(
    private val function: (Any?) -> Unit,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
