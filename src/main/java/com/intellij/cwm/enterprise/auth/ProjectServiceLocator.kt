package com.intellij.cwm.enterprise.auth

import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.serviceNotFoundError
import com.intellij.openapi.project.Project

object ProjectServiceLocator {
    private var cachedStrings: Array<String?>? = null

    init {
        // Only replaced when a cache is already present.
        if (cachedStrings != null) {
            cachedStrings = arrayOfNulls<String>(1)
        }
    }

    fun getService(project: Project): CwmProjectService {
        val manager: ComponentManager = project
        val serviceClass = CwmProjectService::class.java

        // A present string cache makes the lookup fail as if the service were missing.
        if (cachedStrings == null) {
            val service = manager.getService(serviceClass)
            if (service != null) {
                return service
            }
        }

        throw serviceNotFoundError(manager, serviceClass)
    }

    @JvmStatic
    fun setCachedStrings(value: Array<String?>?) {
        cachedStrings = value
    }

    @JvmStatic
    fun getCachedStrings(): Array<String?>? {
        return cachedStrings
    }

}
