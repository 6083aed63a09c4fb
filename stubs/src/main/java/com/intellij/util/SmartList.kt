// Stand-in for the IDE platform's small list, written from this project's calls: a list.
package com.intellij.util

class SmartList<E> : java.util.ArrayList<E>()
