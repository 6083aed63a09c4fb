// Stand-in for the IDE platform's marker of actions that stay usable while indexes are built.
package com.intellij.openapi.project

interface DumbAware
