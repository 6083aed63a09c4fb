package com.intellij.cwm.enterprise.auth

import com.intellij.openapi.project.Project

/** The project-level service of the collaboration plug-in, found through [ProjectServiceLocator]. */
class CwmProjectService(val project: Project)
