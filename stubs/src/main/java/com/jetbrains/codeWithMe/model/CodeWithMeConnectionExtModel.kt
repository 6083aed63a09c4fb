// Stand-in for the protocol's connection model extension, written from this project's calls: the thin client
// binds it to its session; the project reads none of its members.
package com.jetbrains.codeWithMe.model

class CodeWithMeConnectionExtModel
