// Stand-in for the IDE platform's PSI file, written from this project's calls: a project's file over a document.
package com.intellij.psi

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project

open class PsiFile(val project: Project, val document: Document)
