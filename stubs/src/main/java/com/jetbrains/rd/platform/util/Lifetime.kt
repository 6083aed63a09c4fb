// Stand-in for the RPC platform's project lifetime helper, written from this project's calls.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime

/** The project's lifetime: it ends when the project closes. */
val Project.lifetime: Lifetime get() = lifetimeDefinition
