/*
 * Resolves the project for a given project id within the current client session, exposed as an
 * action timestamp whose model carries that id.
 */
package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.rd.ide.model.ProjectTimestampModel
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.client.getProjectSession
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.ActionTimestampKey

class ProjectTimestamp(val projectId: RdProjectId) :
        ActionTimestamp<ProjectTimestampModel>(NAME, ProjectTimestampModel(projectId)) {
    companion object {
        /**
         * The key's name is taken from CommonDataKeys.PROJECT's name rather than a separate
         * string.
         */
        val NAME = ActionTimestampKey<ProjectTimestamp, ProjectTimestampModel>(
                CommonDataKeys.PROJECT.getName())
    }

    /**
     * Returns null when the current session holds no project session for projectId.
     */
    override fun getData(): Project? {

        val session = ClientSessionsUtil.getCurrentSession(application).getProjectSession(projectId) ?: return null

        return session.project
    }
}
