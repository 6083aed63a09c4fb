// Stand-in for the protocol model of a project shared by the host, written from this project's calls.
package com.jetbrains.rd.ide.model

class RdCodeWithMeProject
