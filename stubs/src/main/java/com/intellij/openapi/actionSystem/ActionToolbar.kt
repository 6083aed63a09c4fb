// Stand-in for the IDE platform's action toolbar, written from this project's calls: a kind of component only.
package com.intellij.openapi.actionSystem

interface ActionToolbar
