// Stand-in for the IDE platform's status-bar widget manager of a project, written from this project's calls:
// a project service whose creation activates the widgets.
package com.intellij.openapi.wm.impl.status.widget

import com.intellij.openapi.project.Project

class StatusBarWidgetsManager(val project: Project)
