// Stand-in for the IDE platform's popup base, written from this project's calls (the members the backend popup
// overrides or calls). The stand-in shows no window: a popup holds its content, size and listeners, is visible
// between show and cancel, and tells its listeners when it shows and closes.
package com.intellij.ui.popup;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupListener;
import com.intellij.openapi.ui.popup.LightweightWindowEvent;
import com.intellij.openapi.ui.popup.PopupShowOptionsBuilder;
import com.intellij.ui.CaptionPanel;
import com.intellij.ui.awt.RelativePoint;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class AbstractPopup implements JBPopup {
  private final List<JBPopupListener> listeners = new CopyOnWriteArrayList<>();
  private final JPanel component = new JPanel();
  private final CaptionPanel caption = new CaptionPanel();
  private Runnable finalRunnable;
  private Dimension size;
  private Project project;
  private boolean visible;
  private boolean disposed;
  private boolean ok;

  public void addListener(JBPopupListener listener) { listeners.add(listener); }
  public void removeListener(JBPopupListener listener) { listeners.remove(listener); }
  public void setAdText(String s, int alignment) { }
  public CaptionPanel getTitle() { return caption; }
  public void setCaption(String title) { }
  public boolean isModalContext() { return false; }
  public void setFinalRunnable(Runnable finalRunnable) { this.finalRunnable = finalRunnable; }
  public void setRequestFocus(boolean requestFocus) { }
  public void setMinimumSize(Dimension size) { }
  public void setSpeedSearchAlwaysShown() { }
  public void setSpeedSearchEmptyText(String text) { }
  public boolean isVisible() { return visible; }
  public boolean isPersistent() { return false; }
  public boolean canShow() { return !visible && !disposed; }
  public JComponent getContent() { return component; }
  public JComponent getComponent() { return component; }
  public Project getProject() { return project; }
  public boolean isFocused() { return false; }
  public boolean isNativePopup() { return false; }
  public boolean isDisposed() { return disposed; }
  public void moveToFitScreen() { }
  public void setOk(boolean ok) { this.ok = ok; }
  public void setSize(Dimension size) { this.size = size; }
  public Dimension getSize() { return size; }
  public void pack(boolean width, boolean height) { }
  public Point getBestPositionFor(DataContext dataContext) { return new Point(); }

  protected void beforeShow() { }

  public void show(Component owner) {
    if (!canShow()) return;
    beforeShow();
    for (JBPopupListener listener : listeners) listener.beforeShown(new LightweightWindowEvent(this));
    visible = true;
  }

  public void show(RelativePoint point) { show(point.getComponent()); }
  public void showInCenterOf(Component component) { show(component); }
  public void showUnderneathOf(Component component) { show(component); }
  public void showUnderneathOf(Component component, boolean useAlignment) { show(component); }
  public void showInBestPositionFor(DataContext dataContext) { show(component); }
  public void showInBestPositionFor(Editor editor) { show(component); }
  public void showInScreenCoordinates(Component owner, Point point) { show(owner); }
  public void showInFocusCenter() { show(component); }
  public void showCenteredInCurrentWindow(Project project) { this.project = project; show(component); }
  protected void showImpl(PopupShowOptionsBuilder showOptions) { show(showOptions.build().getOwner()); }

  public void cancel() { cancel(null); }

  public void cancel(InputEvent e) {
    if (!visible) return;
    visible = false;
    for (JBPopupListener listener : listeners) listener.onClosed(new LightweightWindowEvent(this, ok));
    if (finalRunnable != null) finalRunnable.run();
  }

  public void dispose() {
    cancel(null);
    disposed = true;
  }
}
