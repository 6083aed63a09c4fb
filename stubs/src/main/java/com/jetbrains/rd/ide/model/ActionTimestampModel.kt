// Stand-ins for the protocol's action timestamp models, written from this project's calls: plain holders.
package com.jetbrains.rd.ide.model

open class ActionTimestampModel

class ActionTimestampSetModel(val timestamps: List<ActionTimestampModel>)
