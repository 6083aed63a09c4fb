package com.jetbrains.rdserver.vfs

import com.jetbrains.codeWithMe.model.RdFileIconParams
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.lifetime.Lifetime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the icon model for the given file icon parameters on the default dispatcher.
internal class BackendVirtualFileSystemHostBindToModelClosure5(
    private val host: BackendVirtualFileSystemHost
) : suspend (Lifetime, RdFileIconParams) -> IconModel {

    override suspend operator fun invoke(lifetime: Lifetime, params: RdFileIconParams): IconModel {
        return withContext(Dispatchers.Default, BackendVirtualFileSystemHostBindToModelClosure5x1(host, params))
    }

}
