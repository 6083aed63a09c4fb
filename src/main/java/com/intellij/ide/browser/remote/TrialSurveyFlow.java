package com.intellij.ide.browser.remote;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.AuthState;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.consent.ConnectionInfo;
import com.intellij.ide.consent.RemoteCallHandler;
import com.intellij.ide.dialogs.ActionFilter;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.RemoteInvoker;
import com.intellij.ide.statistics.eventlog.Listener;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.service.client.Response;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class TrialSurveyFlow extends BasePanel implements TrialSurveyHost {
  private static final Logger LOG;

  private final List<EntryHandler> callbacks;
  private final RemoteInvoker store;
  private final Executor executor;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  static {
    // Unmasks the packed string table; every part after the first is preceded by its length.
    String[] table = new String[22];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char partLength = '\u001b';
    int position = -1;
    boolean lastBlock = false;
    while (true) {
      String part = packed.substring(++position, position + partLength);
      char[] chars = part.toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 52; break;
          case 1: mask = 26; break;
          case 2: mask = 32; break;
          case 3: mask = 55; break;
          case 4: mask = 32; break;
          case 5: mask = 27; break;
          default: mask = 16; break;
        }
        chars[index] = (char) (chars[index] ^ (9 ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += partLength) < packedLength) {
        partLength = packed.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      lastBlock = true;
      packed = "";
      packedLength = "".length();
      partLength = '\u0006';
      position = -1;
    }
    ENCODED_STRINGS = table;
    DECODED_STRINGS = new String[22];
    LOG = Logger.getInstance(TrialSurveyFlow.class);
  }

  public TrialSurveyFlow(
    @NotNull ActiveRequestHolder requestHolder,
    @NotNull ClientId2 clientId,
    @NotNull ClientContext clientContext,
    @NotNull RemoteCallHandler callHandler,
    @NotNull ItemModel2 model,
    @NotNull long key,
    @NotNull List handlers,
    @NotNull Executor executor
  ) throws IllegalAccessException {
    super(requestHolder, clientId, clientContext, callHandler, key ^ 0x748b530e1c96L, (ActionHost) com.jetbrains.codeWithMe.model.StringTable.resolveField(-6813908307057781229L, key).get(null));
    long validateKey = key ^ 0x705ed682a7a5L;
    long listenKey = key ^ 0x3dee32859a71L;
    long subscribeKey = key ^ 0x3dee32859a71L;
    long storeKey = key ^ 0x342898dec661L;
    long wireKey = key ^ 0x60680c903ad0L;
    int wireHigh = (int) (wireKey >>> 32);
    int wireMiddle = (int) (wireKey << 32 >>> 48);
    int wireLow = (int) (wireKey << 48 >>> 48);
    String[] marker = StringTable.load();
    try {
      this.executor = executor;
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(validateKey, handlers);
      Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6800734847667245532L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      this.callbacks = new ArrayList<>();
      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-6813772354426805922L, key).get(null), (Consumer<SettingsAction>) action -> {
        try {
          long lambdaKey = 131882028777628L;
          Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(lambdaKey ^ 0x454f1df7049bL, com.jetbrains.codeWithMe.model.StringTable.resolveField(4819903573623472845L, lambdaKey).get(null), action);
          Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4824653496882509983L, lambdaKey);
          try {
            lambdaMethod.invoke(model, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, listenKey);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6825306070939810622L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-6813772354426805922L, key).get(null), (Consumer<SettingsAction>) action -> {
        try {
          long lambdaKey = 21187492481623L;
          Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(lambdaKey ^ 0x21f8287bce50L, com.jetbrains.codeWithMe.model.StringTable.resolveField(-8635414291396540410L, lambdaKey).get(null), action);
          Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8617776626840759139L, lambdaKey);
          try {
            lambdaMethod.invoke(this, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, subscribeKey);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6816129364106116105L, key);
      try {
        method.invoke(model, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object holder = com.jetbrains.codeWithMe.model.StringTable.resolveField(-6800820100206032406L, key).get(this);
      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(model);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6728119657524222841L, key);
      try {
        method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      holder = com.jetbrains.codeWithMe.model.StringTable.resolveField(-6800820100206032406L, key).get(this);
      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(handlers);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6707557351654056851L, key);
      try {
        method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      this.store = new RemoteInvoker(callHandler, clientContext, clientId, storeKey);
      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(clientId, wireHigh, (char) wireMiddle, (short) wireLow);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6801184584213589065L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6748081685817752661L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) method.invoke(handlers, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      while (true) {
        args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
        method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6747920420514758445L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }

        args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
        method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6748245304306743388L, key);
        Object next;
        try {
          next = method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        EntryHandler handler = (EntryHandler) next;
        try {
          args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-6818280386217817205L, key).get(null), (Consumer<Handle>) handle -> {
            try {
              long lambdaKey = 11018907366735L;
              Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(lambdaKey ^ 0x38b8ba827148L, com.jetbrains.codeWithMe.model.StringTable.resolveField(3972391530168704459L, lambdaKey).get(null), handle);
              Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3999082744973339525L, lambdaKey);
              try {
                lambdaMethod.invoke(this, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }, subscribeKey);
          method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6816129364106116105L, key);
          try {
            method.invoke(handler, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-6813772354426805922L, key).get(null), (Consumer<SettingsAction>) action -> {
            try {
              long lambdaKey = 43579026815301L;
              Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(lambdaKey ^ 0x151fb8e4fd42L, com.jetbrains.codeWithMe.model.StringTable.resolveField(-4955388320635585772L, lambdaKey).get(null), action);
              Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4938842170462230641L, lambdaKey);
              try {
                lambdaMethod.invoke(this, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }, subscribeKey);
          method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6816129364106116105L, key);
          try {
            method.invoke(handler, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-6815412732393070858L, key).get(null), (Consumer<Listener>) listener -> {
            try {
              long lambdaKey = 31800435089639L;
              Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(lambdaKey ^ 0x2e512d2e64e0L, com.jetbrains.codeWithMe.model.StringTable.resolveField(2486694816053058846L, lambdaKey).get(null), listener);
              Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(2510631963835743789L, lambdaKey);
              try {
                lambdaMethod.invoke(this, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }, subscribeKey);
          method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6816129364106116105L, key);
          try {
            method.invoke(handler, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          String[] current = marker;
          if (key >= 0L) {
            if (current == null) {
              return;
            }
            current = marker;
          }
          if (current != null) {
            continue;
          }
        } catch (IllegalArgumentException e) {
          throw wrap(e);
        }
        break;
      }

      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-6815836770895614645L, key).get(null), (Consumer<ActionFilter>) filter -> {
        try {
          long lambdaKey = 53829306931033L;
          long hostKey = lambdaKey ^ 0x49749fe0038cL;
          long modelKey = lambdaKey ^ 0x2482c3a935eL;
          Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-3035560256402656511L, lambdaKey).get(null), hostKey, (Supplier<ActionHost>) () -> {
            try {
              return (ActionHost) com.jetbrains.codeWithMe.model.StringTable.resolveField(6656428759269714691L, 24031135030815L).get(null);
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
          Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3080581976046809482L, lambdaKey);
          try {
            lambdaMethod.invoke(filter, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(modelKey, com.jetbrains.codeWithMe.model.StringTable.resolveField(-3080693657800484579L, lambdaKey).get(null), filter);
          lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3084442599884673190L, lambdaKey);
          try {
            lambdaMethod.invoke(model, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          handlers.forEach((Consumer<EntryHandler>) each -> {
            try {
              long eachKey = 79895580754222L;
              Object[] eachArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(eachKey ^ 0x7a1713388529L, com.jetbrains.codeWithMe.model.StringTable.resolveField(-4375153373377015958L, eachKey).get(null), filter);
              Method eachMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4375630135772530387L, eachKey);
              try {
                eachMethod.invoke(each, eachArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, listenKey);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6825306070939810622L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void validateHandlers(long key, List sources) {
    try {
      String[] marker = StringTable.load();
      boolean result;
      check: {
        try {
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
          Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(375762388984836816L, key);
          try {
            result = (Boolean) method.invoke(sources, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (marker == null) {
            break check;
          }
          if (result) {
            throw new IllegalArgumentException(decode(-1668390030 + -(char) -320, -1668521100 - -(char) -23346, (int) key));
          }
        } catch (IllegalArgumentException e) {
          throw wrap(e);
        }
        result = ContainerUtil.exists(sources, handler -> handler instanceof SessionStateHolder);
      }
      if (!result) {
        throw new IllegalStateException(decode(-1668390030 + -(char) -321, -1668390030 + -(char) -1578, (int) key));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void wireHandlers(ClientId2 clientId, int high, char middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      long mapperKey = key ^ 0x3b85589105d6L;
      long registerKey = key ^ 0x7c17612ddd8L;
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-7252254884447423227L, key).get(null), com.jetbrains.codeWithMe.model.StringTable.resolveField(-7251502218561443440L, key).get(null), mapperKey,
        (Function<EntryHandler, Runnable>) handler -> {
          long lambdaKey = 117233061903506L;
          if (handler instanceof ItemModel2) {
            return null;
          }
          return () -> {
            try {
              long actionKey = 62740678733085L;
              Object[] actionArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(actionKey ^ 0xbb2c353291aL, com.jetbrains.codeWithMe.model.StringTable.resolveField(8043272070667296082L, actionKey).get(null),
                (EntryHandler) ContainerUtil.find((List) com.jetbrains.codeWithMe.model.StringTable.resolveField(8038026196475430904L, actionKey).get(this), each -> each instanceof ItemModel2));
              Method actionMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(8011247998402491351L, actionKey);
              try {
                actionMethod.invoke(this, actionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          };
        });
      Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7256179465373899417L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(registerKey, com.jetbrains.codeWithMe.model.StringTable.resolveField(-7231320301951257158L, key).get(null), clientId);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7210359862363486443L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(registerKey, com.jetbrains.codeWithMe.model.StringTable.resolveField(-7251502218561443440L, key).get(null),
        (EntryHandler) ContainerUtil.find((List) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7255648306205674694L, key).get(this), handler -> handler instanceof ItemModel2));
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7210359862363486443L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static List collectFutures(@NotNull TrialSurveyHost self, List sources, long key) {
    try {
      long textKey = key ^ 0x25378c6e9e4fL;
      int textHigh = (int) (textKey >>> 32);
      int textMiddle = (int) (textKey << 32 >>> 48);
      int textLow = (int) (textKey << 48 >>> 48);
      long itemKey = key ^ 0x2c40896d11b6L;
      int itemHigh = (int) (itemKey >>> 32);
      int itemMiddle = (int) (itemKey << 32 >>> 48);
      int itemLow = (int) (itemKey << 48 >>> 48);
      String[] marker = StringTable.load();
      ArrayList items = new ArrayList<>();
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
      Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6178260576415085647L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) method.invoke(sources, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      while (true) {
        args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
        method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6178650711868045111L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object next = null;
        boolean finished;
        if (hasNext) {
          args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
          method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6178097086708297792L, key);
          try {
            next = method.invoke(iterator, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          finished = false;
        } else {
          finished = true;
        }

        while (true) {
          if (finished) {
            next = items;
            if (key >= 0L) {
              return (List) next;
            }
            finished = false;
            continue;
          }
          EntryHandler handler = (EntryHandler) next;
          try {
            boolean matches = handler instanceof SessionListener;
            String[] current = marker;
            if (key > 0L) {
              if (current != null) {
                if (matches) {
                  args = com.jetbrains.codeWithMe.model.StringTable.packArgs(textHigh, decode(1216984950 - (char) -32123, 1216984950 - (char) -22599, (int) key),
                    (char) textMiddle, (short) textLow, new Object[0]);
                  method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6165225911989023986L, key);
                  Object text;
                  try {
                    text = method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  char itemChar = (char) itemMiddle;
                  args = com.jetbrains.codeWithMe.model.StringTable.packArgs(itemHigh, itemChar, text, (short) itemLow, (Supplier<CompletionStage>) self::startSession);
                  method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6231176346065220721L, key);
                  Object item;
                  try {
                    item = method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  args = com.jetbrains.codeWithMe.model.StringTable.packArgs(item);
                  method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6144179718350754659L, key);
                  try {
                    method.invoke(items, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                matches = handler instanceof SessionAction;
              }
              current = marker;
            }

            if (key >= 0L) {
              if (current != null) {
                if (matches) {
                  args = com.jetbrains.codeWithMe.model.StringTable.packArgs(textHigh, decode(1216984950 - (char) -32122, 1216984950 - (char) -32496, (int) key),
                    (char) textMiddle, (short) textLow, new Object[0]);
                  method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6165225911989023986L, key);
                  Object stageText;
                  try {
                    stageText = method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  args = com.jetbrains.codeWithMe.model.StringTable.packArgs(textHigh, decode(1216984950 - (char) -32129, 1216984950 - 16551, (int) key),
                    (char) textMiddle, (short) textLow, new Object[0]);
                  method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6165225911989023986L, key);
                  Object typeText;
                  try {
                    typeText = method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  args = com.jetbrains.codeWithMe.model.StringTable.packArgs(stageText, typeText, (Supplier<CompletionStage>) self::requestTrialSurvey);
                  method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6231224294081393430L, key);
                  Object item;
                  try {
                    item = method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  args = com.jetbrains.codeWithMe.model.StringTable.packArgs(item);
                  method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6144179718350754659L, key);
                  try {
                    method.invoke(items, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                matches = handler instanceof SessionStateHolder;
              }
              current = marker;
            }

            if (current != null && matches) {
              args = com.jetbrains.codeWithMe.model.StringTable.packArgs(textHigh, decode(1216984950 - (char) -32128, -1216984950 - -(char) -25657, (int) key),
                (char) textMiddle, (short) textLow, new Object[0]);
              method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6165225911989023986L, key);
              Object text;
              try {
                text = method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              char itemChar = (char) itemMiddle;
              args = com.jetbrains.codeWithMe.model.StringTable.packArgs(itemHigh, itemChar, text, (short) itemLow, (Supplier<CompletionStage>) self::showSurvey);
              method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6231176346065220721L, key);
              Object item;
              try {
                item = method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.StringTable.packArgs(item);
              method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6144179718350754659L, key);
              try {
                method.invoke(items, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (IllegalArgumentException e) {
            throw wrap(e);
          }
          if (marker == null) {
            finished = true;
            continue;
          }
          break;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> showSurvey() {
    try {
      long key = 80069633545441L;
      long registerKey = key ^ 0x7a6f9a9dd0e6L;
      long stateKey = key ^ 0x2f86eefbcc1fL;
      long statusKey = key ^ 0x118a33abf84eL;
      int statusHigh = (int) (statusKey >>> 32);
      int statusMiddle = (int) (statusKey << 32 >>> 48);
      int statusLow = (int) (statusKey << 48 >>> 48);
      long resetKey = key ^ 0x3ac7345ae11dL;
      SessionStateHolder holder = (SessionStateHolder) ContainerUtil.find((List) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7606368800459637244L, key).get(this),
        handler -> handler instanceof SessionStateHolder);
      String[] marker = StringTable.load();
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(registerKey, com.jetbrains.codeWithMe.model.StringTable.resolveField(-7610238360904325970L, key).get(null), holder);
      Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7579036700859954645L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      check: {
        try {
          if (marker != null) {
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-7593278653292643723L, key).get(null), stateKey);
            method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7600521428497748005L, key);
            Object result;
            try {
              result = method.invoke(holder, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Handle handle = (Handle) result;
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(statusHigh, (char) statusMiddle, (short) statusLow);
            method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7597183436037483929L, key);
            Object status;
            try {
              status = method.invoke(handle, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (status != (ConnectionInfo) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7591860632698472100L, key).get(null)) {
              break check;
            }
          }
        } catch (IllegalArgumentException e) {
          throw wrap(e);
        }
        args = com.jetbrains.codeWithMe.model.StringTable.packArgs(resetKey);
        method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7609502998850012368L, key);
        try {
          method.invoke(holder, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(null);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7569818579112136049L, key);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> startSession() {
    try {
      long key = 70734049708712L;
      long textKey = key ^ 0x5841c90fc00cL;
      int textHigh = (int) (textKey >>> 32);
      int textMiddle = (int) (textKey << 32 >>> 48);
      int textLow = (int) (textKey << 48 >>> 48);
      long reportKey = key ^ 0x4d7acd4406e0L;
      int reportHigh = (int) (reportKey >>> 32);
      int reportMiddle = (int) (reportKey << 32 >>> 48);
      int reportLow = (int) (reportKey << 48 >>> 48);
      long startKey = key ^ 0x72e83d654eafL;
      String[] marker = StringTable.load();
      EntryHandler handler = (EntryHandler) ContainerUtil.find((List) com.jetbrains.codeWithMe.model.StringTable.resolveField(592706483113009229L, key).get(this),
        each -> each instanceof SessionListener);
      if (marker != null) {
        if (handler == null) {
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(textHigh, decode(233304600 + 30878, 233304600 + 11074, (int) key), (char) textMiddle, (short) textLow, new Object[0]);
          Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(850112957609339569L, key);
          String msg;
          try {
            msg = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.StringTable.packArgs(reportHigh, com.jetbrains.codeWithMe.model.StringTable.resolveField(639321892030016753L, key).get(null), (char) reportMiddle, (short) reportLow, msg, new ActionRunnable[0]);
          method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(639407355978339230L, key);
          try {
            method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.StringTable.packArgs(new IllegalArgumentException(msg));
          method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(593159251707578228L, key);
          try {
            return (CompletableFuture) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(startKey, com.jetbrains.codeWithMe.model.StringTable.resolveField(588291564892568295L, key).get(null), handler);
        Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(619476675375174754L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(null);
      Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(629257772837825734L, key);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> requestTrialSurvey() {
    try {
      long key = 4425480074510L;
      long hostKey = key ^ 0x5354b28fcd21L;
      long eventKey = key ^ 0x36bb53a7b109L;
      long handleKey = key ^ 0x635227c1adf0L;
      long statusKey = key ^ 0x5d5efa9199a1L;
      int statusHigh = (int) (statusKey >>> 32);
      int statusMiddle = (int) (statusKey << 32 >>> 48);
      int statusLow = (int) (statusKey << 48 >>> 48);
      long connectedKey = key ^ 0x54c252c8f195L;
      long fallbackKey = key ^ 0xb7b2b650195L;
      String[] marker = StringTable.load();
      Object status;
      decide: {
        try {
          if (ShowTrialSurveyOption.isTrialSurveyEnabled()) {
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(hostKey);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-608966073172951132L, key);
            try {
              status = (ActionHost) method.invoke(this, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (marker == null) {
              break decide;
            }
            if (status == (ActionHost) com.jetbrains.codeWithMe.model.StringTable.resolveField(-616584761034833902L, key).get(null)) {
              SessionAction action = (SessionAction) ContainerUtil.find((List) com.jetbrains.codeWithMe.model.StringTable.resolveField(-603496417817305109L, key).get(this),
                handler -> handler instanceof SessionAction);
              args = com.jetbrains.codeWithMe.model.StringTable.packArgs(eventKey, com.jetbrains.codeWithMe.model.StringTable.resolveField(-609027887906601663L, key).get(null), action);
              method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-630901342354641980L, key);
              try {
                method.invoke(this, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.StringTable.packArgs(null);
              method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-640119386784132256L, key);
              try {
                return (CompletableFuture) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
        } catch (IllegalArgumentException e) {
          throw wrap(e);
        }
        Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-616978170304455782L, key).get(null), handleKey);
        Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-630137357815034747L, key);
        Object result;
        try {
          result = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Handle handle = (Handle) result;
        args = com.jetbrains.codeWithMe.model.StringTable.packArgs(statusHigh, (char) statusMiddle, (short) statusLow);
        method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-613002753207471224L, key);
        try {
          status = method.invoke(handle, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean connected = status == (ConnectionInfo) com.jetbrains.codeWithMe.model.StringTable.resolveField(-627400925991511885L, key).get(null);
      CompletableFuture future;
      choose: {
        TrialSurveyFlow owner;
        fallback: {
          owner = this;
          if (marker == null) {
            break fallback;
          }
          Object eventField = com.jetbrains.codeWithMe.model.StringTable.resolveField(-620992007353131638L, key).get(null);
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
          Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-615111560374112330L, key);
          Object eventValue;
          try {
            eventValue = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.StringTable.packArgs(eventKey, eventField, eventValue);
          method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-630901342354641980L, key);
          try {
            method.invoke(owner, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (connected) {
            Object service = com.jetbrains.codeWithMe.model.StringTable.resolveField(-604242022099946691L, key).get(this);
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
            method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-815837754952772360L, key);
            Object argument;
            try {
              argument = method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(argument, connectedKey);
            method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-608760323402321131L, key);
            try {
              future = (CompletableFuture) method.invoke(service, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            break choose;
          }
          owner = this;
        }
        Object service = com.jetbrains.codeWithMe.model.StringTable.resolveField(-604242022099946691L, key).get(owner);
        Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(fallbackKey);
        Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-608704726646093260L, key);
        try {
          future = (CompletableFuture) method.invoke(service, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs((BiFunction<Response, Throwable, Void>) (response, error) -> {
        try {
          long lambdaKey = 33662359711153L;
          long resultKey = lambdaKey ^ 0x2cdc675a729L;
          long logKey = lambdaKey ^ 0x2c20907369b6L;
          long clearKey = lambdaKey ^ 0x3170d85a9164L;
          long errorKey = lambdaKey ^ 0x74e192e9155cL;
          String[] lambdaMarker = StringTable.load();
          report: {
            if (lambdaMarker == null) {
              break report;
            }
            if (error == null) {
              Listener outcome;
              if (connected) {
                outcome = (Listener) com.jetbrains.codeWithMe.model.StringTable.resolveField(3444496255155435645L, lambdaKey).get(null);
              } else {
                outcome = (Listener) com.jetbrains.codeWithMe.model.StringTable.resolveField(3401398473509904917L, lambdaKey).get(null);
              }
              Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(resultKey, outcome);
              Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3444039597654406014L, lambdaKey);
              try {
                lambdaMethod.invoke(this, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object logField = com.jetbrains.codeWithMe.model.StringTable.resolveField(3449424802401010997L, lambdaKey).get(null);
              lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(response);
              lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3440765001996834970L, lambdaKey);
              Object logValue;
              try {
                logValue = lambdaMethod.invoke(null, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(logKey, logField, logValue);
              lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3423171164803347323L, lambdaKey);
              try {
                lambdaMethod.invoke(this, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(3442453358454131688L, lambdaKey).get(null), null, clearKey);
              lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3443630712514908901L, lambdaKey);
              try {
                lambdaMethod.invoke(this, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (lambdaMarker != null) {
                return null;
              }
            }
            Object logField = com.jetbrains.codeWithMe.model.StringTable.resolveField(3449424802401010997L, lambdaKey).get(null);
            Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(null);
            Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3440765001996834970L, lambdaKey);
            Object logValue;
            try {
              logValue = lambdaMethod.invoke(null, lambdaArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(logKey, logField, logValue);
            lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3423171164803347323L, lambdaKey);
            try {
              lambdaMethod.invoke(this, lambdaArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object errorField = com.jetbrains.codeWithMe.model.StringTable.resolveField(3442453358454131688L, lambdaKey).get(null);
          Object[] lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(errorKey, error);
          Method lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3444122689897654689L, lambdaKey);
          Object errorValue;
          try {
            errorValue = lambdaMethod.invoke(null, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          lambdaArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(logKey, errorField, errorValue);
          lambdaMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3423171164803347323L, lambdaKey);
          try {
            lambdaMethod.invoke(this, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return null;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, com.jetbrains.codeWithMe.model.StringTable.resolveField(-604135994451870574L, key).get(this));
      Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-615190995119272941L, key);
      try {
        return (CompletableFuture) method.invoke(future, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static ListItem newHandler(int high, char middle, String title, short low, Supplier supplier) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      try {
        Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(title, title, supplier);
        Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(5174615337448792736L, key);
        ListItem item;
        try {
          item = (ListItem) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return item;
      } catch (IllegalArgumentException e) {
        throw wrap(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static ListItem createHandler(String stage, String type, Supplier<CompletionStage<Void>> consumer) {
    return new CallbackHandler(consumer, stage, type);
  }

  @Override
  public void openUrl(long key) {
    try {
      long authKey = key ^ 0xbb30044cbafL;
      long clientKey = key ^ 0x46b6bdf7444L;
      long urlKey = key ^ 0x7e7894975eaL;
      Object owner = com.jetbrains.codeWithMe.model.StringTable.resolveField(3372058309947812328L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(authKey);
      Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3260094903452055842L, key);
      AuthState state;
      try {
        state = (AuthState) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(3368804932524458207L, key).get(null), clientKey);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3383657218923926833L, key);
      Object client;
      try {
        client = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = com.jetbrains.codeWithMe.model.StringTable.packArgs((ClientId2) client, urlKey, false);
      method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3259846198584729488L, key);
      String url;
      try {
        url = (String) method.invoke(state, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static IllegalArgumentException wrap(IllegalArgumentException e) {
    return e;
  }

  // Decodes the string in the given slot once and caches it.
  private static String decode(int index, int seed, int salt) {
    int slot = (index ^ salt ^ 0x6018) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 16; break;
        case 1: shift = 72; break;
        case 2: shift = 134; break;
        case 3: shift = 136; break;
        case 4: shift = 240; break;
        case 5: shift = 250; break;
        case 6: shift = 126; break;
        case 7: shift = 208; break;
        case 8: shift = 18; break;
        case 9: shift = 181; break;
        case 10: shift = 190; break;
        case 11: shift = 189; break;
        case 12: shift = 137; break;
        case 13: shift = 149; break;
        case 14: shift = 76; break;
        case 15: shift = 65; break;
        case 16: shift = 124; break;
        case 17: shift = 94; break;
        case 18: shift = 127; break;
        case 19: shift = 64; break;
        case 20: shift = 223; break;
        case 21: shift = 95; break;
        case 22: shift = 70; break;
        case 23: shift = 255; break;
        case 24: shift = 210; break;
        case 25: shift = 50; break;
        case 26: shift = 84; break;
        case 27: shift = 7; break;
        case 28: shift = 112; break;
        case 29: shift = 29; break;
        case 30: shift = 224; break;
        case 31: shift = 229; break;
        case 32: shift = 212; break;
        case 33: shift = 191; break;
        case 34: shift = 132; break;
        case 35: shift = 232; break;
        case 36: shift = 34; break;
        case 37: shift = 100; break;
        case 38: shift = 73; break;
        case 39: shift = 31; break;
        case 40: shift = 44; break;
        case 41: shift = 33; break;
        case 42: shift = 129; break;
        case 43: shift = 75; break;
        case 44: shift = 164; break;
        case 45: shift = 59; break;
        case 46: shift = 158; break;
        case 47: shift = 238; break;
        case 48: shift = 120; break;
        case 49: shift = 128; break;
        case 50: shift = 105; break;
        case 51: shift = 113; break;
        case 52: shift = 170; break;
        case 53: shift = 114; break;
        case 54: shift = 21; break;
        case 55: shift = 160; break;
        case 56: shift = 220; break;
        case 57: shift = 203; break;
        case 58: shift = 82; break;
        case 59: shift = 48; break;
        case 60: shift = 215; break;
        case 61: shift = 43; break;
        case 62: shift = 51; break;
        case 63: shift = 92; break;
        case 64: shift = 38; break;
        case 65: shift = 204; break;
        case 66: shift = 106; break;
        case 67: shift = 138; break;
        case 68: shift = 167; break;
        case 69: shift = 80; break;
        case 70: shift = 175; break;
        case 71: shift = 230; break;
        case 72: shift = 78; break;
        case 73: shift = 91; break;
        case 74: shift = 55; break;
        case 75: shift = 10; break;
        case 76: shift = 23; break;
        case 77: shift = 111; break;
        case 78: shift = 5; break;
        case 79: shift = 79; break;
        case 80: shift = 155; break;
        case 81: shift = 30; break;
        case 82: shift = 0; break;
        case 83: shift = 58; break;
        case 84: shift = 153; break;
        case 85: shift = 219; break;
        case 86: shift = 169; break;
        case 87: shift = 142; break;
        case 88: shift = 115; break;
        case 89: shift = 202; break;
        case 90: shift = 196; break;
        case 91: shift = 156; break;
        case 92: shift = 172; break;
        case 93: shift = 14; break;
        case 94: shift = 98; break;
        case 95: shift = 147; break;
        case 96: shift = 32; break;
        case 97: shift = 227; break;
        case 98: shift = 130; break;
        case 99: shift = 77; break;
        case 100: shift = 22; break;
        case 101: shift = 93; break;
        case 102: shift = 28; break;
        case 103: shift = 68; break;
        case 104: shift = 17; break;
        case 105: shift = 19; break;
        case 106: shift = 247; break;
        case 107: shift = 234; break;
        case 108: shift = 96; break;
        case 109: shift = 60; break;
        case 110: shift = 177; break;
        case 111: shift = 184; break;
        case 112: shift = 205; break;
        case 113: shift = 146; break;
        case 114: shift = 165; break;
        case 115: shift = 242; break;
        case 116: shift = 228; break;
        case 117: shift = 194; break;
        case 118: shift = 148; break;
        case 119: shift = 171; break;
        case 120: shift = 47; break;
        case 121: shift = 195; break;
        case 122: shift = 121; break;
        case 123: shift = 198; break;
        case 124: shift = 6; break;
        case 125: shift = 35; break;
        case 126: shift = 89; break;
        case 127: shift = 56; break;
        case 128: shift = 97; break;
        case 129: shift = 154; break;
        case 130: shift = 199; break;
        case 131: shift = 135; break;
        case 132: shift = 143; break;
        case 133: shift = 163; break;
        case 134: shift = 192; break;
        case 135: shift = 133; break;
        case 136: shift = 2; break;
        case 137: shift = 24; break;
        case 138: shift = 180; break;
        case 139: shift = 207; break;
        case 140: shift = 53; break;
        case 141: shift = 110; break;
        case 142: shift = 206; break;
        case 143: shift = 201; break;
        case 144: shift = 141; break;
        case 145: shift = 4; break;
        case 146: shift = 178; break;
        case 147: shift = 162; break;
        case 148: shift = 249; break;
        case 149: shift = 253; break;
        case 150: shift = 237; break;
        case 151: shift = 3; break;
        case 152: shift = 221; break;
        case 153: shift = 107; break;
        case 154: shift = 63; break;
        case 155: shift = 187; break;
        case 156: shift = 66; break;
        case 157: shift = 236; break;
        case 158: shift = 71; break;
        case 159: shift = 145; break;
        case 160: shift = 88; break;
        case 161: shift = 183; break;
        case 162: shift = 117; break;
        case 163: shift = 125; break;
        case 164: shift = 122; break;
        case 165: shift = 57; break;
        case 166: shift = 159; break;
        case 167: shift = 182; break;
        case 168: shift = 174; break;
        case 169: shift = 49; break;
        case 170: shift = 67; break;
        case 171: shift = 239; break;
        case 172: shift = 151; break;
        case 173: shift = 9; break;
        case 174: shift = 83; break;
        case 175: shift = 152; break;
        case 176: shift = 39; break;
        case 177: shift = 1; break;
        case 178: shift = 150; break;
        case 179: shift = 188; break;
        case 180: shift = 103; break;
        case 181: shift = 62; break;
        case 182: shift = 86; break;
        case 183: shift = 217; break;
        case 184: shift = 213; break;
        case 185: shift = 109; break;
        case 186: shift = 214; break;
        case 187: shift = 244; break;
        case 188: shift = 25; break;
        case 189: shift = 173; break;
        case 190: shift = 225; break;
        case 191: shift = 99; break;
        case 192: shift = 54; break;
        case 193: shift = 81; break;
        case 194: shift = 245; break;
        case 195: shift = 13; break;
        case 196: shift = 231; break;
        case 197: shift = 61; break;
        case 198: shift = 200; break;
        case 199: shift = 209; break;
        case 200: shift = 185; break;
        case 201: shift = 254; break;
        case 202: shift = 248; break;
        case 203: shift = 85; break;
        case 204: shift = 140; break;
        case 205: shift = 26; break;
        case 206: shift = 193; break;
        case 207: shift = 90; break;
        case 208: shift = 235; break;
        case 209: shift = 74; break;
        case 210: shift = 243; break;
        case 211: shift = 131; break;
        case 212: shift = 41; break;
        case 213: shift = 144; break;
        case 214: shift = 168; break;
        case 215: shift = 42; break;
        case 216: shift = 37; break;
        case 217: shift = 46; break;
        case 218: shift = 222; break;
        case 219: shift = 69; break;
        case 220: shift = 226; break;
        case 221: shift = 116; break;
        case 222: shift = 102; break;
        case 223: shift = 36; break;
        case 224: shift = 118; break;
        case 225: shift = 8; break;
        case 226: shift = 166; break;
        case 227: shift = 246; break;
        case 228: shift = 233; break;
        case 229: shift = 216; break;
        case 230: shift = 101; break;
        case 231: shift = 197; break;
        case 232: shift = 12; break;
        case 233: shift = 27; break;
        case 234: shift = 52; break;
        case 235: shift = 241; break;
        case 236: shift = 45; break;
        case 237: shift = 211; break;
        case 238: shift = 87; break;
        case 239: shift = 218; break;
        case 240: shift = 161; break;
        case 241: shift = 119; break;
        case 242: shift = 11; break;
        case 243: shift = 179; break;
        case 244: shift = 20; break;
        case 245: shift = 15; break;
        case 246: shift = 176; break;
        case 247: shift = 251; break;
        case 248: shift = 252; break;
        case 249: shift = 186; break;
        case 250: shift = 157; break;
        case 251: shift = 139; break;
        case 252: shift = 108; break;
        case 253: shift = 123; break;
        case 254: shift = 104; break;
        default: shift = 40; break;
      }
      int mixed = seed ^ salt;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int index2 = 0; index2 < chars.length; index2++) {
        if (index2 % 2 == 0) {
          chars[index2] = (char) (chars[index2] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[index2]) & 0xff;
        } else {
          chars[index2] = (char) (chars[index2] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[index2]) & 0xff;
        }
      }
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
