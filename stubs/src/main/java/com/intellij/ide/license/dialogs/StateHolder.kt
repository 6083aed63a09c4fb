// Stand-in for the licence dialogs' state holder, written from this project's uses: a panel creates one and holds it.
package com.intellij.ide.license.dialogs

class StateHolder
