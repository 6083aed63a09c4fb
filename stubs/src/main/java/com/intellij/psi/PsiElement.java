// Stand-in for the IDE platform's PSI element, written from this project's calls. Java, because the project
// both overrides its getters as functions and reads them as properties.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolder;

public interface PsiElement extends UserDataHolder {
  Project getProject();

  PsiElement getParent();

  PsiFile getContainingFile();

  boolean isValid();
}
