/*
 * The private constructor blocks instances, and the companion object is empty.
 */
package com.jetbrains.thinclient.session

class ThinClientUtils private constructor() {

    companion object {}
}
