// Stand-in for the RPC framework's optional-property views, written from this project's calls: the read and the
// read-write view of a property that may hold no value yet, and a source flowing into a property.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IOptPropertyView<T : Any> : IPropertyView<T?>

interface IOptProperty<T : Any> : IOptPropertyView<T>, IProperty<T?>

/** Sets [target] to each value of this source while [lifetime] lives. */
fun <T> ISource<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) = advise(lifetime) { target.set(it) }
