// Stand-in for the IDE platform's options of opening a project, written from this project's calls.
package com.intellij.ide.impl

class OpenProjectTask
