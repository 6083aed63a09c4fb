/*
 * Passes the default project to SessionStarter as soon as the platform reports it created, along
 * with the session and lifetime captured when this listener was built.
 */
package com.jetbrains.rdserver.connection

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.DefaultProjectListener
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl

class DefaultProjectInitializer internal constructor(
    private val session: RemoteAppSessionImpl,
    private val lifetime: LifetimeDefinition,
) : DefaultProjectListener {
    /**
     * This listener callback only forwards its arguments; any setup of the default project for the
     * session happens in SessionStarter.
     */
    override fun defaultProjectImplCreated(defaultProject: Project) {
        SessionStarter.onDefaultProjectCreated(
            session,
            lifetime,
            defaultProject,
        )
    }
}
