// Stand-in for the IDE platform's find model, written from this project's calls.
package com.intellij.find

class FindModel(val stringToFind: String)
