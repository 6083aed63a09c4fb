// Stand-in for the IDE platform's marker of methods to be called on the EDT.
package com.intellij.util.concurrency.annotations

@Retention(AnnotationRetention.BINARY)
annotation class RequiresEdt
