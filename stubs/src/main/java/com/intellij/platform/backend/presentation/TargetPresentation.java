// Stand-in for the IDE platform's presentation of a target, written from this project's calls: its text, icon,
// container, location and their looks.
package com.intellij.platform.backend.presentation;

import com.intellij.openapi.editor.markup.TextAttributes;
import java.awt.Color;
import javax.swing.Icon;

public interface TargetPresentation {
  String getPresentableText();

  Icon getIcon();

  String getContainerText();

  TextAttributes getPresentableTextAttributes();

  Color getBackgroundColor();

  TextAttributes getContainerTextAttributes();

  String getLocationText();

  Icon getLocationIcon();
}
