package com.intellij.ide.dialogs;

import com.intellij.icons.AllIcons;
import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.clients.RuntimeState;
import com.intellij.ide.clients.details.InactiveTelemetryPermission;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.license.model.License;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;

import com.jetbrains.codeWithMe.model.StringTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class PluginCellRenderer implements ListCellRenderer {
  private final Map<String /* @ProductCode */, Icon> myLogoCache = new HashMap<>();
  private final ClientContext myServices;

  private boolean myCompact = false;

  private static final String[] stringTable;
  private static final String[] internedStrings;

  // Decodes the string table used by lookupString.
  static {
    String[] decoded = new String[18];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u0004';
    int position = -1;
    int xorKey = 6;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        int mix;
        switch (j % 7) {
          case 0 -> mix = 106;
          case 1 -> mix = 85;
          case 2 -> mix = 97;
          case 3 -> mix = 93;
          case 4 -> mix = 68;
          case 5 -> mix = 99;
          default -> mix = 83;
        }
        chars[j] = (char) (chars[j] ^ (xorKey ^ mix));
        j++;
      } while (j < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0011';
      position = -1;
      xorKey = 60;
      lastBlock = true;
    }
    stringTable = decoded;
    internedStrings = new String[18];
  }

  private static void loadPluginsAsync(long key, Consumer callback) {
    try {
      String marker = BuildConfig.marker();
      if (key >= 0L && marker == null) {
        if (PluginManagerCore.arePluginsInitialized()) {
          Object[] pluginArgs = StringTable.packArgs(PluginManagerCore.getPlugins());
          Method pluginMethod = StringTable.resolveMethod(-3664305872023791207L, key);
          Object plugins;
          try {
            plugins = pluginMethod.invoke(null, pluginArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] acceptArgs = StringTable.packArgs(plugins);
          Method acceptMethod = StringTable.resolveMethod(-3576961109395320682L, key);
          try {
            acceptMethod.invoke(callback, acceptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
      }
      else if (key <= 0L || marker == null) {
        return;
      }
      CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
      // callback runs on the EDT once the plugin list is ready
      Object[] asyncArgs = StringTable.packArgs(callback, (Executor) runnable -> SwingUtilities.invokeLater(runnable));
      Method asyncMethod = StringTable.resolveMethod(-3655734536223811895L, key);
      try {
        asyncMethod.invoke(enabledPluginRawList, asyncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PluginCellRenderer(long key, ClientContext services) {
    try {
      long loadKey = key ^ 0x2e1bf991174bL;
      StringTable.resolveField(-2735645131539389398L, key).setBoolean(this, true);
      Object[] loadArgs = StringTable.packArgs(loadKey, (Consumer<List>) list -> {
        try {
          long lambdaKey = 11486485904478L;
          String marker = BuildConfig.marker();
          Object[] iteratorArgs = StringTable.packArgs();
          Method iteratorMethod = StringTable.resolveMethod(9009627060240735482L, lambdaKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(list, iteratorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          do {
            Object[] hasNextArgs = StringTable.packArgs();
            Method hasNextMethod = StringTable.resolveMethod(9010521184436739970L, lambdaKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              return;
            }
            Object[] nextArgs = StringTable.packArgs();
            Method nextMethod = StringTable.resolveMethod(9009510155158526197L, lambdaKey);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            IdeaPluginDescriptor plugin = (IdeaPluginDescriptor) next;
            if (marker == null && plugin.getProductCode() == null) {
              continue;
            }
            Icon icon = PluginLogoApi.getIcon(plugin, 40, 40, null);
            Object logoCache = StringTable.resolveField(9094955192439438929L, lambdaKey).get(this);
            Object[] putArgs = StringTable.packArgs(plugin.getProductCode(), icon);
            Method putMethod = StringTable.resolveMethod(9009662690501520752L, lambdaKey);
            try {
              putMethod.invoke(logoCache, putArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } while (marker == null);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method loadMethod = StringTable.resolveMethod(-2733690463901931164L, key);
      try {
        loadMethod.invoke(null, loadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.myServices = services;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void setCompact(boolean compact, long key) {
    try {
      StringTable.resolveField(5834759806406815450L, key).setBoolean(this, compact);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Component createCellComponent(JList list, ClientId2 client, int index, boolean selected, boolean hasFocus, long key) {
    try {
      long holderKey = key ^ 0x6bdd68a5915dL;
      long licenseKey = key ^ 0x6f5d04debce8L;
      long excludedKey = key ^ 0x4391ff07f5caL;
      long expiredKey = key ^ 0x2473f6d10a74L;
      long iconKey = key ^ 0x570e3efb6e3fL;
      long titleKey = key ^ 0x7fafc6b6a330L;
      int titleKeyHigh = (int) (titleKey >>> 32);
      int titleKeyMiddle = (int) (titleKey << 32 >>> 48);
      int titleKeyLow = (int) (titleKey << 48 >>> 48);
      long subtitleKey = key ^ 0x18c10466157L;
      long colorKey = key ^ 0x10c3f74ef4baL;
      long selectionKey = key ^ 0x3e82b986a187L;
      long captionKey = key ^ 0x35287b50afedL;
      int captionKeyHigh = (int) (captionKey >>> 32);
      int captionKeyMiddle = (int) (captionKey << 32 >>> 48);
      int captionKeyLow = (int) (captionKey << 48 >>> 48);
      long groupKey = key ^ 0x6533ec8a5c34L;
      JPanel panel = new JPanel(new BorderLayout());
      String marker = BuildConfig.marker();
      panel.setOpaque(false);
      Color mainTextColor = UIUtil.getListForeground(selected, true);

      Object services = StringTable.resolveField(7431973795764889773L, key).get(this);
      Object[] holderArgs = StringTable.packArgs(holderKey, client);
      Method holderMethod = StringTable.resolveMethod(7445385311803594472L, key);
      ActiveRequestHolder holder;
      try {
        holder = (ActiveRequestHolder) holderMethod.invoke(services, holderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object licenseValue = holder;
      if (key >= 0L && (marker != null || holder != null)) {
        Object[] licenseArgs = StringTable.packArgs(licenseKey);
        Method licenseMethod = StringTable.resolveMethod(7220159610856058977L, key);
        try {
          licenseValue = licenseMethod.invoke(holder, licenseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      License license = (License) licenseValue;

      Object[] excludedArgs = StringTable.packArgs(client, excludedKey);
      Method excludedMethod = StringTable.resolveMethod(7250326318941043125L, key);
      boolean excluded;
      try {
        excluded = (Boolean) excludedMethod.invoke(null, excludedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean disabled;
      if (excluded) {
        disabled = false;
      }
      else if (key >= 0L && marker == null && license == null) {
        disabled = true;
      }
      else {
        Object expiredValue = license;
        if (key >= 0L) {
          Object[] expiredArgs = StringTable.packArgs(expiredKey);
          Method expiredMethod = StringTable.resolveMethod(7219862640837659400L, key);
          try {
            expiredValue = expiredMethod.invoke(license, expiredArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        disabled = (Boolean) expiredValue;
      }

      Object[] iconArgs = StringTable.packArgs(iconKey, client, disabled);
      Method iconMethod = StringTable.resolveMethod(7432042413599695471L, key);
      Icon pluginIcon;
      try {
        pluginIcon = (Icon) iconMethod.invoke(this, iconArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel iconLabel = new JLabel(pluginIcon);
      iconLabel.setBorder(JBUI.Borders.empty(6, 10));
      panel.add(iconLabel, lookupString(1078575030 - (char) -11833, 1078575030 - (char) -9070, (int) key));

      Box textPanel = new JBBox(BoxLayout.Y_AXIS);
      textPanel.add(Box.createVerticalGlue());
      textPanel.setBorder(JBUI.Borders.emptyRight(10));

      Object[] titleArgs = StringTable.packArgs(client, titleKeyHigh, (char) titleKeyMiddle, (short) titleKeyLow);
      Method titleMethod = StringTable.resolveMethod(7431527891177104298L, key);
      String title;
      try {
        title = (String) titleMethod.invoke(this, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel titleLabel = new JLabel(title);
      titleLabel.setFont(titleLabel.getFont().deriveFont(13.0f).deriveFont(Font.BOLD));
      titleLabel.setForeground(mainTextColor);
      textPanel.add(titleLabel);
      textPanel.add(Box.createVerticalStrut(JBUI.scale(3)));

      Object[] subtitleArgs = StringTable.packArgs(client, subtitleKey);
      Method subtitleMethod = StringTable.resolveMethod(7431629805723141453L, key);
      String subtitle;
      try {
        subtitle = (String) subtitleMethod.invoke(this, subtitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel subtitleLabel = new JLabel(subtitle);
      Color subtitleFg;
      if (key >= 0L && marker == null && license == null) {
        subtitleFg = mainTextColor;
      }
      else {
        Object expiredValue = license;
        if (key >= 0L) {
          Object[] expiredArgs = StringTable.packArgs(expiredKey);
          Method expiredMethod = StringTable.resolveMethod(7219862640837659400L, key);
          try {
            expiredValue = expiredMethod.invoke(license, expiredArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        boolean highlighted = (Boolean) expiredValue;
        if (marker == null && !highlighted) {
          subtitleFg = mainTextColor;
        }
        else {
          if (marker == null) {
            highlighted = selected;
          }
          if (highlighted) {
            Object[] colorArgs = StringTable.packArgs();
            Method colorMethod = StringTable.resolveMethod(7431690304269560320L, key);
            try {
              subtitleFg = (JBColor) colorMethod.invoke(null, colorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          else {
            Object[] colorArgs = StringTable.packArgs(colorKey);
            Method colorMethod = StringTable.resolveMethod(7431769198775877948L, key);
            try {
              subtitleFg = (JBColor) colorMethod.invoke(null, colorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }
      subtitleLabel.setForeground(subtitleFg);
      if (marker == null) {
        if (!SystemInfo.isWindows) {
          Font subtitleFont = subtitleLabel.getFont();
          subtitleLabel.setFont(subtitleFont.deriveFont(subtitleFont.getSize() - 1.0f));
        }

        textPanel.add(subtitleLabel);
        textPanel.add(Box.createVerticalGlue());
        panel.add(textPanel, lookupString(1078575030 - (char) -11832, 1078443960 + (char) -15103, (int) key));
      }

      SelectablePanel selectablePanel = SelectablePanel.wrap(panel);
      int selectionFlag = StringTable.resolveField(7431874083984431360L, key).getBoolean(this) ? 1 : 0;
      if (key > 0L && marker == null) {
        if (selectionFlag == 0) {
          selectablePanel.setOpaque(false);
        }
        selectionFlag = selected ? 1 : 0;
      }
      if (marker == null) {
        if (selectionFlag != 0) {
          selectablePanel.setSelectionColor(UIUtil.getListBackground(selected, true));
        }
        selectablePanel.setBackground(UIUtil.getListBackground());
        selectablePanel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
        selectionFlag = 0;
      }

      JBInsets selectionInsets = JBUI.insets(selectionFlag, JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get());
      selectablePanel.setSelectionInsets(selectionInsets);
      selectablePanel.setBorder(JBUI.Borders.empty(selectionInsets));

      Component res = selectablePanel;
      Component returned;
      finished:
      {
        int flag;
        opacity:
        {
          grouped:
          {
            String currentMarker;
            recheck:
            {
              markerSet:
              {
                notSelected:
                {
                  Object[] selectionArgs = StringTable.packArgs(client, selectionKey);
                  Method selectionMethod = StringTable.resolveMethod(7431835902382331241L, key);
                  try {
                    flag = (Boolean) selectionMethod.invoke(this, selectionArgs) ? 1 : 0;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (marker != null) {
                    break markerSet;
                  }
                  if (flag == 0) {
                    break notSelected;
                  }
                  firstHeader:
                  {
                    previousChecked:
                    {
                      previousSkipped:
                      {
                        flag = index;
                        currentMarker = marker;
                        if (key <= 0L) {
                          break previousChecked;
                        }
                        if (currentMarker != null) {
                          break previousSkipped;
                        }
                        if (flag == 0) {
                          break firstHeader;
                        }
                        Object[] previousArgs = StringTable.packArgs((ClientId2) list.getModel().getElementAt(index - 1), selectionKey);
                        Method previousMethod = StringTable.resolveMethod(7431835902382331241L, key);
                        try {
                          flag = (Boolean) previousMethod.invoke(this, previousArgs) ? 1 : 0;
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      }
                      currentMarker = marker;
                    }
                    if (key >= 0L) {
                      if (currentMarker == null) {
                        if (flag == 0) {
                          break firstHeader;
                        }
                        break notSelected;
                      }
                      break markerSet;
                    }
                    break recheck;
                  }
                  // first entry of its group: header with a visible line
                  Object[] captionArgs = StringTable.packArgs(captionKeyHigh,
                                                          lookupString(1078575030 - (char) -11831, -1078443960 + -(char) -1115, (int) key),
                                                          (char) captionKeyMiddle, (short) captionKeyLow, new Object[0]);
                  Method captionMethod = StringTable.resolveMethod(7218522889826174288L, key);
                  Object caption;
                  try {
                    caption = captionMethod.invoke(null, captionArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] groupArgs = StringTable.packArgs(groupKey, list, selectablePanel, caption, false);
                  Method groupMethod = StringTable.resolveMethod(7432361749406314448L, key);
                  try {
                    res = (JPanel) groupMethod.invoke(this, groupArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  break grouped;
                }
                Object[] selectionArgs = StringTable.packArgs(client, selectionKey);
                Method selectionMethod = StringTable.resolveMethod(7431835902382331241L, key);
                try {
                  flag = (Boolean) selectionMethod.invoke(this, selectionArgs) ? 1 : 0;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              currentMarker = marker;
            }
            if (currentMarker != null) {
              break opacity;
            }
            if (flag != 0) {
              break grouped;
            }
            flag = index;
            if (key <= 0L || marker != null) {
              break opacity;
            }
            if (flag != 0) {
              break grouped;
            }
            // very first entry of the list: header without a line
            Object[] captionArgs = StringTable.packArgs(captionKeyHigh,
                                                    lookupString(1078575030 - (char) -11830, 1078575030 - (char) -3212, (int) key),
                                                    (char) captionKeyMiddle, (short) captionKeyLow, new Object[0]);
            Method captionMethod = StringTable.resolveMethod(7218522889826174288L, key);
            Object caption;
            try {
              caption = captionMethod.invoke(null, captionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] groupArgs = StringTable.packArgs(groupKey, list, selectablePanel, caption, true);
            Method groupMethod = StringTable.resolveMethod(7432361749406314448L, key);
            try {
              res = (JPanel) groupMethod.invoke(this, groupArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          returned = res;
          if (key < 0L || marker != null) {
            break finished;
          }
          ((JPanel) returned).getAccessibleContext().setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(
            titleLabel.getText(), lookupString(1078575030 - (char) -11829, 1078443960 + (char) -12593, (int) key), subtitleLabel.getText()));
          flag = StringTable.resolveField(7431874083984431360L, key).getBoolean(this) ? 1 : 0;
        }
        if (flag == 0) {
          ((JPanel) res).setOpaque(false);
        }
        returned = res;
      }
      if (key > 0L && RuntimeState.current() != null) {
        BuildConfig.setMarker("");
      }
      return returned;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nls
  private String getTitleText(ClientId2 client, int keyHigh, char keyMiddle, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long messageKey = key ^ 0x4a87bde60cddL;
      int messageKeyHigh = (int) (messageKey >>> 32);
      int messageKeyMiddle = (int) (messageKey << 32 >>> 48);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      if (client == (ClientId2) StringTable.resolveField(-4295307751241150384L, key).get(null)) {
        Object[] messageArgs = StringTable.packArgs(messageKeyHigh,
                                                lookupString(-2030143230 - 10792, -2030143230 - 24820, (int) key),
                                                (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
        Method messageMethod = StringTable.resolveMethod(-4099076116417141152L, key);
        try {
          return (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object services = StringTable.resolveField(-4317875183850009699L, key).get(this);
      Object[] nameArgs = StringTable.packArgs(client);
      Method nameMethod = StringTable.resolveMethod(-4302321524407385564L, key);
      try {
        return (String) nameMethod.invoke(services, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private JPanel createGroupPanel(long key, JList list, @Nls SelectablePanel panel, @Nls String title, boolean hideLine) {
    try {
      Box groupHeader = new JBBox(BoxLayout.X_AXIS);
      groupHeader.setOpaque(StringTable.resolveField(4257932623744632116L, key).getBoolean(this));
      groupHeader.setBackground(list.getBackground());
      final GroupHeaderSeparator separator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
      separator.setCaption(title);
      separator.setHideLine(hideLine);
      separator.setCaptionCentered(false);
      groupHeader.add(separator);
      JPanel result = new GroupedCellPanel(this, new BorderLayout());
      result.add(panel, lookupString(-1396550850 - -24223, -1396550850 - -18154, (int) key));
      result.add(groupHeader, lookupString(-1396550850 - -24222, -1396550850 - -15168, (int) key));
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private boolean isSelectedItem(ClientId2 id, long key) {
    try {
      long referenceKey = key ^ 0x6d52ab5cf93fL;
      String marker = BuildConfig.marker();
      Object services = StringTable.resolveField(-4133017716777465558L, key).get(this);
      Object[] referenceArgs = StringTable.packArgs(referenceKey);
      Method referenceMethod = StringTable.resolveMethod(-4118760894629869232L, key);
      ClientId2 reference;
      try {
        reference = (ClientId2) referenceMethod.invoke(services, referenceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean equal = id.equals(reference);
      if (marker == null) {
        equal = !equal;
      }
      return equal;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NlsContexts.Label
  private String getSubtitleText(ClientId2 id, long key) {
    try {
      long excludedKey = key ^ 0x421def41949dL;
      long holderKey = key ^ 0x6a5178e3f00aL;
      long licenseKey = key ^ 0x6ed11498ddbfL;
      long selectionKey = key ^ 0x3f0ea9c0c0d0L;
      long messageKey = key ^ 0x34a46b16cebaL;
      int messageKeyHigh = (int) (messageKey >>> 32);
      int messageKeyMiddle = (int) (messageKey << 32 >>> 48);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long activeKey = key ^ 0x25ffe6976b23L;
      long dateKey = key ^ 0xb8e57b215e4L;
      String marker = BuildConfig.marker();
      if (marker == null && id == (ClientId2) StringTable.resolveField(433329044104860215L, key).get(null)) {
        return " ";
      }
      Object[] excludedArgs = StringTable.packArgs(id, excludedKey);
      Method excludedMethod = StringTable.resolveMethod(416957708313499874L, key);
      boolean excluded;
      try {
        excluded = (Boolean) excludedMethod.invoke(null, excludedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (excluded) {
        return " ";
      }

      Object services = StringTable.resolveField(465187179511253498L, key).get(this);
      Object[] holderArgs = StringTable.packArgs(holderKey, id);
      Method holderMethod = StringTable.resolveMethod(433563764956116927L, key);
      ActiveRequestHolder holder;
      try {
        holder = (ActiveRequestHolder) holderMethod.invoke(services, holderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object licenseValue = holder;
      if (key > 0L && (marker != null || holder != null)) {
        Object[] licenseArgs = StringTable.packArgs(licenseKey);
        Method licenseMethod = StringTable.resolveMethod(388480983423570230L, key);
        try {
          licenseValue = licenseMethod.invoke(holder, licenseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      License license = (License) licenseValue;

      if (key > 0L && marker == null && license == null) {
        Object[] selectionArgs = StringTable.packArgs(id, selectionKey);
        Method selectionMethod = StringTable.resolveMethod(465048255864517694L, key);
        boolean selectedItem;
        try {
          selectedItem = (Boolean) selectionMethod.invoke(this, selectionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (selectedItem) {
          Object[] messageArgs = StringTable.packArgs(messageKeyHigh,
                                                  lookupString(1343074290 + (char) -9026, 1343205360 - (char) -18516, (int) key),
                                                  (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
          Method messageMethod = StringTable.resolveMethod(394726730509313031L, key);
          try {
            return (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] messageArgs = StringTable.packArgs(messageKeyHigh,
                                                lookupString(1343074290 + (char) -9025, -1343074290 + -(char) -11318, (int) key),
                                                (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
        Method messageMethod = StringTable.resolveMethod(394726730509313031L, key);
        try {
          return (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (marker == null) {
        Object[] activeArgs = StringTable.packArgs(activeKey);
        Method activeMethod = StringTable.resolveMethod(388747032614431327L, key);
        boolean active;
        try {
          active = (Boolean) activeMethod.invoke(license, activeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (active) {
          Object[] messageArgs = StringTable.packArgs(messageKeyHigh,
                                                  lookupString(1343074290 + (char) -9024, -1343205360 - -(char) -4423, (int) key),
                                                  (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
          Method messageMethod = StringTable.resolveMethod(394726730509313031L, key);
          try {
            return (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      Object[] dateArgs = StringTable.packArgs(dateKey);
      Method dateMethod = StringTable.resolveMethod(437744620476240860L, key);
      Object dateValue;
      try {
        dateValue = dateMethod.invoke(license, dateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Date inactiveDate = (Date) dateValue;

      Object res = inactiveDate;
      if (key <= 0L) {
        return (String) res;
      }
      if (inactiveDate != null && !(license instanceof InactiveTelemetryPermission)) {
        Object[] messageArgs = StringTable.packArgs(messageKeyHigh,
                                                lookupString(1343074290 + (char) -9022, -1343074290 + -(char) -6354, (int) key),
                                                (char) messageKeyMiddle, (short) messageKeyLow, new Object[]{});
        Method messageMethod = StringTable.resolveMethod(394726730509313031L, key);
        try {
          return (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] messageArgs = StringTable.packArgs(messageKeyHigh,
                                              lookupString(1343074290 + (char) -9023, -1343205360 - -(char) -3414, (int) key),
                                              (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
      Method messageMethod = StringTable.resolveMethod(394726730509313031L, key);
      try {
        return (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private Icon getPluginIcon(long key, ClientId2 id, boolean disabled) {
    try {
      long selectionKey = key ^ 0x698c877dcfb8L;
      long codeKey = key ^ 0x155c58196c4dL;
      int codeKeyHigh = (int) (codeKey >>> 32);
      int codeKeyMiddle = (int) (codeKey << 32 >>> 48);
      int codeKeyLow = (int) (codeKey << 48 >>> 48);
      String marker = BuildConfig.marker();
      Object iconValue;
      if (marker != null) {
        iconValue = this;
      }
      else {
        Object[] selectionArgs = StringTable.packArgs(id, selectionKey);
        Method selectionMethod = StringTable.resolveMethod(656532061955636054L, key);
        boolean selectedItem;
        try {
          selectedItem = (Boolean) selectionMethod.invoke(this, selectionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (selectedItem) {
          // cached plugin logo for the client's product code
          Object logoCache = StringTable.resolveField(657443973762582905L, key).get(this);
          Object[] codeArgs = StringTable.packArgs(codeKeyHigh, (char) codeKeyMiddle, (short) codeKeyLow);
          Method codeMethod = StringTable.resolveMethod(721353925392483668L, key);
          Object productCode;
          try {
            productCode = codeMethod.invoke(id, codeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] lookupArgs = StringTable.packArgs(productCode);
          Method lookupMethod = StringTable.resolveMethod(726512812503894352L, key);
          try {
            iconValue = lookupMethod.invoke(logoCache, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          iconValue = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
        }
      }
      Icon icon = (Icon) iconValue;
      if (key >= 0L && id == (ClientId2) StringTable.resolveField(678681224902335839L, key).get(null)) {
        icon = AllIcons.Plugins.PluginLogo;
      }
      if (marker == null && icon == null) {
        icon = AllIcons.Plugins.PluginLogo;
      }
      if (disabled) {
        LayeredIcon layered = new LayeredIcon(2);
        layered.setIcon(icon, 0, 0);
        layered.setIcon(AllIcons.Plugins.Disabled, 1, 6);
        icon = layered;
      }
      return icon;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBColor getNamedColor(long key) {
    return JBColor.namedColor(lookupString(-1224324870 - 12194, 1224324870 - 11901, (int) key),
                              new JBColor(new Color(13050413), DarculaColors.RED));
  }

  private static JBColor getDefaultColor() {
    return JBColor.PINK;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    try {
      long key = 15465655684677L;
      Object[] cellArgs = StringTable.packArgs(list, (ClientId2) value, index, isSelected, cellHasFocus, key ^ 0x232c5f5eab0cL);
      Method cellMethod = StringTable.resolveMethod(-3718506309990743101L, key);
      try {
        return (Component) cellMethod.invoke(this, cellArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String lookupString(int index, int mask, int key) {
    int slot = (index ^ key ^ 0xffff88a6) & 0xffff;
    if (internedStrings[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0 -> seed = 114;
        case 1 -> seed = 246;
        case 2 -> seed = 135;
        case 3 -> seed = 43;
        case 4 -> seed = 10;
        case 5 -> seed = 55;
        case 6 -> seed = 176;
        case 7 -> seed = 245;
        case 8 -> seed = 98;
        case 9 -> seed = 239;
        case 10 -> seed = 34;
        case 11 -> seed = 13;
        case 12 -> seed = 83;
        case 13 -> seed = 175;
        case 14 -> seed = 2;
        case 15 -> seed = 63;
        case 16 -> seed = 113;
        case 17 -> seed = 178;
        case 18 -> seed = 160;
        case 19 -> seed = 60;
        case 20 -> seed = 187;
        case 21 -> seed = 96;
        case 22 -> seed = 204;
        case 23 -> seed = 80;
        case 24 -> seed = 244;
        case 25 -> seed = 159;
        case 26 -> seed = 170;
        case 27 -> seed = 203;
        case 28 -> seed = 24;
        case 29 -> seed = 19;
        case 30 -> seed = 6;
        case 31 -> seed = 9;
        case 32 -> seed = 42;
        case 33 -> seed = 27;
        case 34 -> seed = 92;
        case 35 -> seed = 82;
        case 36 -> seed = 71;
        case 37 -> seed = 155;
        case 38 -> seed = 131;
        case 39 -> seed = 227;
        case 40 -> seed = 132;
        case 41 -> seed = 223;
        case 42 -> seed = 237;
        case 43 -> seed = 118;
        case 44 -> seed = 230;
        case 45 -> seed = 207;
        case 46 -> seed = 226;
        case 47 -> seed = 210;
        case 48 -> seed = 37;
        case 49 -> seed = 85;
        case 50 -> seed = 228;
        case 51 -> seed = 251;
        case 52 -> seed = 144;
        case 53 -> seed = 150;
        case 54 -> seed = 164;
        case 55 -> seed = 215;
        case 56 -> seed = 206;
        case 57 -> seed = 121;
        case 58 -> seed = 0;
        case 59 -> seed = 78;
        case 60 -> seed = 140;
        case 61 -> seed = 48;
        case 62 -> seed = 147;
        case 63 -> seed = 167;
        case 64 -> seed = 35;
        case 65 -> seed = 252;
        case 66 -> seed = 104;
        case 67 -> seed = 253;
        case 68 -> seed = 110;
        case 69 -> seed = 232;
        case 70 -> seed = 181;
        case 71 -> seed = 108;
        case 72 -> seed = 126;
        case 73 -> seed = 141;
        case 74 -> seed = 139;
        case 75 -> seed = 209;
        case 76 -> seed = 182;
        case 77 -> seed = 107;
        case 78 -> seed = 15;
        case 79 -> seed = 152;
        case 80 -> seed = 211;
        case 81 -> seed = 47;
        case 82 -> seed = 16;
        case 83 -> seed = 137;
        case 84 -> seed = 8;
        case 85 -> seed = 229;
        case 86 -> seed = 73;
        case 87 -> seed = 105;
        case 88 -> seed = 173;
        case 89 -> seed = 180;
        case 90 -> seed = 165;
        case 91 -> seed = 38;
        case 92 -> seed = 247;
        case 93 -> seed = 7;
        case 94 -> seed = 161;
        case 95 -> seed = 212;
        case 96 -> seed = 130;
        case 97 -> seed = 111;
        case 98 -> seed = 36;
        case 99 -> seed = 154;
        case 100 -> seed = 40;
        case 101 -> seed = 196;
        case 102 -> seed = 248;
        case 103 -> seed = 190;
        case 104 -> seed = 70;
        case 105 -> seed = 235;
        case 106 -> seed = 56;
        case 107 -> seed = 193;
        case 108 -> seed = 158;
        case 109 -> seed = 59;
        case 110 -> seed = 142;
        case 111 -> seed = 5;
        case 112 -> seed = 44;
        case 113 -> seed = 106;
        case 114 -> seed = 128;
        case 115 -> seed = 94;
        case 116 -> seed = 200;
        case 117 -> seed = 153;
        case 118 -> seed = 185;
        case 119 -> seed = 172;
        case 120 -> seed = 255;
        case 121 -> seed = 224;
        case 122 -> seed = 217;
        case 123 -> seed = 88;
        case 124 -> seed = 30;
        case 125 -> seed = 234;
        case 126 -> seed = 188;
        case 127 -> seed = 49;
        case 128 -> seed = 171;
        case 129 -> seed = 136;
        case 130 -> seed = 14;
        case 131 -> seed = 51;
        case 132 -> seed = 201;
        case 133 -> seed = 101;
        case 134 -> seed = 240;
        case 135 -> seed = 179;
        case 136 -> seed = 243;
        case 137 -> seed = 241;
        case 138 -> seed = 69;
        case 139 -> seed = 52;
        case 140 -> seed = 68;
        case 141 -> seed = 218;
        case 142 -> seed = 134;
        case 143 -> seed = 75;
        case 144 -> seed = 58;
        case 145 -> seed = 238;
        case 146 -> seed = 236;
        case 147 -> seed = 87;
        case 148 -> seed = 250;
        case 149 -> seed = 17;
        case 150 -> seed = 120;
        case 151 -> seed = 25;
        case 152 -> seed = 102;
        case 153 -> seed = 39;
        case 154 -> seed = 72;
        case 155 -> seed = 61;
        case 156 -> seed = 90;
        case 157 -> seed = 117;
        case 158 -> seed = 12;
        case 159 -> seed = 66;
        case 160 -> seed = 79;
        case 161 -> seed = 219;
        case 162 -> seed = 157;
        case 163 -> seed = 1;
        case 164 -> seed = 183;
        case 165 -> seed = 21;
        case 166 -> seed = 216;
        case 167 -> seed = 95;
        case 168 -> seed = 145;
        case 169 -> seed = 220;
        case 170 -> seed = 148;
        case 171 -> seed = 53;
        case 172 -> seed = 249;
        case 173 -> seed = 32;
        case 174 -> seed = 189;
        case 175 -> seed = 194;
        case 176 -> seed = 64;
        case 177 -> seed = 143;
        case 178 -> seed = 163;
        case 179 -> seed = 124;
        case 180 -> seed = 151;
        case 181 -> seed = 208;
        case 182 -> seed = 28;
        case 183 -> seed = 195;
        case 184 -> seed = 197;
        case 185 -> seed = 67;
        case 186 -> seed = 77;
        case 187 -> seed = 46;
        case 188 -> seed = 116;
        case 189 -> seed = 76;
        case 190 -> seed = 103;
        case 191 -> seed = 213;
        case 192 -> seed = 26;
        case 193 -> seed = 91;
        case 194 -> seed = 225;
        case 195 -> seed = 221;
        case 196 -> seed = 184;
        case 197 -> seed = 129;
        case 198 -> seed = 11;
        case 199 -> seed = 99;
        case 200 -> seed = 133;
        case 201 -> seed = 41;
        case 202 -> seed = 149;
        case 203 -> seed = 20;
        case 204 -> seed = 199;
        case 205 -> seed = 166;
        case 206 -> seed = 65;
        case 207 -> seed = 18;
        case 208 -> seed = 115;
        case 209 -> seed = 254;
        case 210 -> seed = 122;
        case 211 -> seed = 222;
        case 212 -> seed = 54;
        case 213 -> seed = 23;
        case 214 -> seed = 33;
        case 215 -> seed = 233;
        case 216 -> seed = 192;
        case 217 -> seed = 22;
        case 218 -> seed = 119;
        case 219 -> seed = 198;
        case 220 -> seed = 138;
        case 221 -> seed = 125;
        case 222 -> seed = 242;
        case 223 -> seed = 186;
        case 224 -> seed = 4;
        case 225 -> seed = 86;
        case 226 -> seed = 214;
        case 227 -> seed = 191;
        case 228 -> seed = 50;
        case 229 -> seed = 45;
        case 230 -> seed = 57;
        case 231 -> seed = 93;
        case 232 -> seed = 202;
        case 233 -> seed = 112;
        case 234 -> seed = 62;
        case 235 -> seed = 100;
        case 236 -> seed = 169;
        case 237 -> seed = 84;
        case 238 -> seed = 81;
        case 239 -> seed = 123;
        case 240 -> seed = 31;
        case 241 -> seed = 74;
        case 242 -> seed = 109;
        case 243 -> seed = 3;
        case 244 -> seed = 156;
        case 245 -> seed = 205;
        case 246 -> seed = 146;
        case 247 -> seed = 168;
        case 248 -> seed = 231;
        case 249 -> seed = 89;
        case 250 -> seed = 127;
        case 251 -> seed = 97;
        case 252 -> seed = 174;
        case 253 -> seed = 162;
        case 254 -> seed = 29;
        default -> seed = 177;
      }
      int offset;
      offset = mask ^ key;
      int lo = (offset & 0xff) - seed;
      if (lo < 0) {
        lo += 256;
      }
      int hi = ((offset & 0xffff) >>> 8) - seed;
      if (hi < 0) {
        hi += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        int n = i % 2;
        int lold;
        lold = i;
        char c = chars[lold];
        if (n == 0) {
          chars[lold] = (char) (c ^ lo);
          lo = ((lo >>> 3 | lo << 5) ^ chars[i]) & 0xff;
        } else {
          chars[lold] = (char) (c ^ hi);
          hi = ((hi >>> 3 | hi << 5) ^ chars[i]) & 0xff;
        }
      }
      internedStrings[slot] = new String(chars).intern();
    }
    return internedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
