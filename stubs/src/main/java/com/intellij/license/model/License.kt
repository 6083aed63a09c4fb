// Stand-in for the licence service's licence, written from this project's uses: only held and type-tested.
package com.intellij.license.model

interface License
