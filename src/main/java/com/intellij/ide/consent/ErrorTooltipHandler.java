/*
 * Shows a component's error text, taken from a client property, in a tooltip styled with the
 * validator error colours, and takes it down again. The install method registers one handler as
 * both mouse and focus listener. Mouse enter, mouse exit and focus loss do not call the private
 * helpers directly: each builds an argument array and invokes a Method fetched from StringTable by
 * a constant id and key. The shown popup is kept in, and cleared from, a field fetched from
 * StringTable the same way.
 */
package com.intellij.ide.consent;

import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.StringTable;
import com.intellij.account.GuardException;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;

/**
 * Shows a component's error text in a styled tooltip popup while the mouse is over it,
 * and hides the popup when the mouse leaves or the component loses focus.
 */
final class ErrorTooltipHandler extends MouseAdapter implements MouseListener, FocusListener {
      private Popup popup;

      /**
       * Client property key under which the error text is looked up; it is set once during class
       * initialisation and interned.
       */
      private static final String TOOLTIP_KEY;

      static {
        // decodes the client property key; each character is xored with a rotating key
        char[] chars = "".toCharArray();
        int index = 0;
        do {
          int key;
          switch (index % 7) {
            case 0:
              key = 76;
              break;
            case 1:
              key = 111;
              break;
            case 2:
              key = 104;
              break;
            case 3:
              key = 114;
              break;
            case 4:
              key = 96;
              break;
            case 5:
              key = 37;
              break;
            default:
              key = 24;
              break;
          }
          chars[index] = (char) (chars[index] ^ (27 ^ key));
          index++;
        } while (index < chars.length);
        TOOLTIP_KEY = new String(chars).intern();
      }

      /**
       * Private, so handlers are only created through install.
       */
      private ErrorTooltipHandler() {}

      /**
       * Each call adds a new handler, so installing twice on one component registers two separate
       * listeners.
       */
      public static void install(JComponent component) {
        ErrorTooltipHandler handler = new ErrorTooltipHandler();
        component.addMouseListener(handler);
        component.addFocusListener(handler);
      }

      private void showTooltip(JComponent component, long key) {
        try {
          // A component with no text under this key gets no tooltip: the method returns before
          // building anything.
          String text = (String)component.getClientProperty(TOOLTIP_KEY);
          try {
            if (text == null)
              return;
          } catch (GuardException e) {
            throw identity(e);
          }

          JToolTip toolTip = component.createToolTip();
          toolTip.setTipText(text);
          toolTip.setBackground(JBUI.CurrentTheme.Validator.errorBackgroundColor());
          toolTip.setBorder(JBUI.Borders.customLine(JBUI.CurrentTheme.Validator.errorBorderColor()));

          // The component and the styled tooltip are passed to a static factory; its result is
          // stored in a field and then read back from that field to be shown.
          Object[] args = StringTable.packArgs(component, toolTip);
          Method factory = StringTable.resolveMethod(2933561921040059435L, key);
          Object created;
          try {
            created = factory.invoke(null, args);
          } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the factory's own exception reaches the outer
            // handler.
            throw e.getTargetException();
          }
          StringTable.resolveField(3448005000650354181L, key).set(this, created);
          ((Popup) StringTable.resolveField(3448005000650354181L, key).get(this)).show();
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      private void hideTooltip(int high, char middle, short low) {
        try {
          // Rebuilds the long split up by the caller: the int fills bits 32 to 63, the char bits
          // 16 to 31, and the short bits 0 to 15. The short is shifted left by 48 and then
          // unsigned-right by 48 to drop sign extension. For example, high 0x1234, middle 0x5678
          // and low (short) 0x9ABC rebuild 0x123456789ABC.
          long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
          int mode = ControlFlags.mode();
          Popup current;
          resolved: {
            GuardException failure;
            try {
              current = (Popup) StringTable.resolveField(6003755136755208845L, key).get(this);
              if (mode != 0)
                break resolved;
              // When mode is 0 and no popup is stored, there is nothing to hide.
              if (current == null)
                return;
            } catch (GuardException e) {
              throw identity(e);
            }
            try {
              current = (Popup) StringTable.resolveField(6003755136755208845L, key).get(this);
              break resolved;
            } catch (GuardException e) {
              failure = e;
            }
            throw identity(failure);
          }

          current.hide();
          // Clearing the field means a later exit or focus loss finds null and returns early.
          StringTable.resolveField(6003755136755208845L, key).set(this, null);
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      /**
       * Focus gain shows nothing; tooltips appear only on mouse entry.
       */
      @Override
      public void focusGained(final FocusEvent e) {
      }

      @Override
      public void focusLost(final FocusEvent e) {
        try {
          long key = 70029356377656L;
          long packed = key ^ 0x1a50a903719fL;
          // Splits the packed value into an int, char and short, matching hideTooltip's
          // parameters, which rebuilds it.
          Object[] args = StringTable.packArgs((int) (packed >>> 32), (char) (int) (packed << 32 >>> 48), (short) (int) (packed << 48 >>> 48));
          Method target = StringTable.resolveMethod(2508167256674531079L, key);
          try {
            target.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public void mouseEntered(final MouseEvent e) {
        try {
          long key = 87910964201630L;
          // The event source is cast to JComponent, and the key is passed as a long, matching
          // showTooltip's parameters. A non-JComponent source fails with ClassCastException, which
          // is rethrown.
          Object[] args = StringTable.packArgs((JComponent) e.getComponent(), key ^ 0x332f451123b1L);
          Method target = StringTable.resolveMethod(894378255458392125L, key);
          try {
            target.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public void mouseExited(final MouseEvent e) {
        try {
          long key = 50561858158910L;
          long packed = key ^ 0x81c0a721699L;
          Object[] args = StringTable.packArgs((int) (packed >>> 32), (char) (int) (packed << 32 >>> 48), (short) (int) (packed << 48 >>> 48));
          Method target = StringTable.resolveMethod(5028513729988825089L, key);
          try {
            target.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      /**
       * Returns its argument unchanged, so callers can write throw identity(e).
       */
      private static GuardException identity(GuardException e) {
        return e;
      }

      // rethrows any throwable without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as-is. The return type
        // lets callers write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
      }
    }
