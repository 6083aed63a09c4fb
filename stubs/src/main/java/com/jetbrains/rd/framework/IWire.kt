// Stand-in for the RPC framework's wire, written from this project's calls: the link a protocol talks over.
package com.jetbrains.rd.framework

interface IWire
