// Stand-in for the IDE platform's plain target presentation, written from this project's calls: a text and a location.
package com.intellij.platform.backend.presentation

fun TargetPresentation(presentableText: String, locationText: String? = null): TargetPresentation = object : TargetPresentation {
  override fun getPresentableText() = presentableText
  override fun getIcon() = null
  override fun getContainerText() = null
  override fun getPresentableTextAttributes() = null
  override fun getBackgroundColor() = null
  override fun getContainerTextAttributes() = null
  override fun getLocationText() = locationText
  override fun getLocationIcon() = null
}
