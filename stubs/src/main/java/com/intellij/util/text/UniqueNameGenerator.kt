// Stand-in for the IDE platform's unique name generator, written from this project's calls: a name taken
// before gets a number.
package com.intellij.util.text

class UniqueNameGenerator {
  private val taken = HashSet<String>()

  fun generateUniqueName(name: String): String = synchronized(taken) {
    generateSequence(1) { it + 1 }.map { if (it == 1) name else "$name$it" }.first { taken.add(it) }
  }
}
