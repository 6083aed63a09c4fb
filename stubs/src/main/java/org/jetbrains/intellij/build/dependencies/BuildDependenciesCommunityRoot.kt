// Stand-in for the IDE build scripts' dependency library, written from this project's calls: the root of the
// community checkout that build dependencies are found under.
package org.jetbrains.intellij.build.dependencies

import java.nio.file.Path

class BuildDependenciesCommunityRoot(val communityRoot: Path)
