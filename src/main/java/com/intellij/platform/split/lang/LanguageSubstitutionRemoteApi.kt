package com.intellij.platform.split.lang

import com.intellij.platform.project.ProjectId
import kotlinx.coroutines.flow.Flow

/** The host's remote API that tells a client which files of a project may have another language now. */
interface LanguageSubstitutionRemoteApi {
  suspend fun getFileLanguageUpdates(projectId: ProjectId): Flow<FileLanguageUpdate>
}

/**
 * A file of the project changed on the host, so the language the host's substitutors give it may have changed: the
 * client asks again for the file at [path].
 */
data class FileLanguageUpdate(val path: String)
