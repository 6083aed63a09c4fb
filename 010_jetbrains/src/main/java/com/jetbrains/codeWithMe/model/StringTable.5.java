package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Resolves and caches classes, fields and methods from encoded descriptors,
// and packs arguments into Object arrays.
public class StringTable {
  private static final Object[] EMPTY_VALUES;
  private static final String[] classNames;
  private static final String[] secondaryStrings;
  private static final String[] tertiaryStrings;

  private static Class loadClass(long l1, long l2) {
    int ix = decodeString(l1, l2);
    // Each slot in EMPTY_VALUES holds a String until it is first resolved, and is then replaced by
    // the loaded Class, Field or Method. Later calls return the cached object without any
    // reflection. Nothing here locks the slot, so two threads may both resolve it and both write
    // it.
    Object e = EMPTY_VALUES[ix];
    Class r;
    try {
      if (e instanceof String) {
        r = Class.forName(classNames[ix]);
        EMPTY_VALUES[ix] = r;
        return r;
      }
    } catch (Exception ex) {
      // The cause is reduced to its text. A ClassNotFoundException, or an error in a static
      // initializer, reaches the caller only as a RuntimeException message with no cause attached.
      throw new RuntimeException(ex.toString());
    }
    // A slot that is not a String must already hold a Class. If it holds a Field or Method, this
    // cast throws ClassCastException.
    r = (Class) e;
    return r;
  }

  private static Field findDeclaredField(Class rclass, String name, Class frtype) {
    Field[] fields = rclass.getDeclaredFields();
    for (Field ff : fields) {
      if (ff.getName().equals(name) && ff.getType() == frtype) return ff;
    }
    return null;
  }

  /**
   * Searches the class's declared fields, then its superinterfaces depth-first, in getInterfaces
   * order. It does not climb superclasses; resolveField does that.
   */
  private static Field findField(Class rclass, String name, Class frtype) {
    Field result = findDeclaredField(rclass, name, frtype);
    if (result != null) return result;
    Class[] interfaces = rclass.getInterfaces();
    if (interfaces != null)
      for (int i = 0; i < interfaces.length; i++) {
        result = findField(interfaces[i], name, frtype);
        if (result != null) return result;
      }
    return null;
  }

  public static Field resolveField(long l1, long l2) {
    int ix = decodeString(l1, l2);
    Object e = EMPTY_VALUES[ix];
    if (e instanceof String) {
      // descriptor: owner class key, field name, field type key; keys are base 36, separated by char 8
      String data = classNames[ix];
      int p1 = 0;
      int p2 = data.indexOf(8);
      String _name = data.substring(p1, p2);
      Class rhclass = loadClass(Long.parseLong(_name, 36), 0);
      p1 = p2 + 1;
      p2 = data.indexOf(8, p1);
      String fr_name = data.substring(p1, p2);
      p1 = p2 + 1;
      _name = data.substring(p1);
      Class frtype = loadClass(Long.parseLong(_name, 36), 0);
      Class rclass = rhclass;
      // Each level checks the class's own fields, then its interfaces' fields recursively, then
      // moves to the superclass. Interface constants therefore win over fields declared higher in
      // the superclass chain.
      for (; ; ) {
        Field result = findDeclaredField(rclass, fr_name, frtype);
        if (result != null) {
          EMPTY_VALUES[ix] = result;
          return result;
        }
        Class[] interfaces = rclass.getInterfaces();
        if (interfaces != null)
          for (int i = 0; i < interfaces.length; i++) {
            result = findField(interfaces[i], fr_name, frtype);
            if (result != null) {
              EMPTY_VALUES[ix] = result;
              return result;
            }
          }
        // Reaching java.lang.Object without a match ends the search. The message names the owner
        // class, the field type and the field name.
        if (rclass.getName().equals("java.lang.Object")) {
          StringBuffer b = new StringBuffer();
          b.append("NoSuchFieldException in ").append(rhclass.getName()).append(' ').append(frtype.getName()).append(' ').append(fr_name);
          throw new RuntimeException(b.toString());
        }
        rclass = rclass.getSuperclass();
        // getSuperclass returns null for interfaces and for Object. The walk then continues from
        // the class with this fixed key instead of stopping.
        if (rclass == null) rclass = loadClass(119377338230258l, 0);
      }
    } else {
      // A slot that is not a String is expected to hold a Field. Other cached types fail this
      // cast.
      return (Field) e;
    }
  }

  /**
   * A method matches only when its name, return type and every parameter type are identical Class
   * objects. There is no widening, boxing or subtype matching. The first match in
   * getDeclaredMethods order wins. Because the return type must match exactly, a bridge method
   * with a different return type is not picked.
   */
  private static Method findDeclaredMethod(Class rclass, String name, Class rtype, int ncount, Class[] n_ptypes) {
    Method[] methods = rclass.getDeclaredMethods();
    for (Method mm : methods) {
      if (!mm.getName().equals(name) || mm.getReturnType() != rtype) continue;
      Class[] ptypes = mm.getParameterTypes();
      if (ptypes.length != ncount) continue;
      int i = 0;
      for (; i < ncount; ) {
        if (ptypes[i] != n_ptypes[i]) break;
        i++;
      }
      if (i == ncount) return mm;
    }
    return null;
  }

  /**
   * Searches the declared methods, then the superinterfaces depth-first, and returns null when
   * nothing matches.
   */
  private static Method findMethod(Class rclass, String name, Class rtype, int ncount, Class[] n_ptypes) {
    Method result = findDeclaredMethod(rclass, name, rtype, ncount, n_ptypes);
    if (result != null) return result;
    Class[] interfaces = rclass.getInterfaces();
    if (interfaces != null)
      for (int i = 0; i < interfaces.length; i++) {
        result = findMethod(interfaces[i], name, rtype, ncount, n_ptypes);
        if (result != null) return result;
      }
    return null;
  }

  public static Method resolveMethod(long l1, long l2) {
    int ix = decodeString(l1, l2);
    Object e = EMPTY_VALUES[ix];
    if (e instanceof String) {
      // descriptor: owner class key, method name, parameter type keys, return type key;
      // keys are base 36, each followed by char 8
      String data = classNames[ix];
      int p1 = 0;
      int p2 = data.indexOf(8);
      String _name = data.substring(p1, p2);
      Class rhclass = loadClass(Long.parseLong(_name, 36), 0);
      p1 = p2 + 1;
      p2 = data.indexOf(8, p1);
      String mth_name = data.substring(p1, p2);
      int count = -1;
      int scan = p2;
      do {
        count++;
        scan++;
      } while ((scan = data.indexOf(8, scan)) > -1);
      Class[] n_ptypes = new Class[count - 1];
      Class rtype = null;
      p1 = p2 + 1;
      // Every key is loaded as a class. The last one stays in rtype and becomes the return type,
      // so the return type must come last in the descriptor.
      for (int i = 0; i < count; ) {
        p2 = data.indexOf(8, p1);
        _name = data.substring(p1, p2);
        rtype = loadClass(Long.parseLong(_name, 36), 0);
        if (i < count - 1) n_ptypes[i] = rtype;
        p1 = p2 + 1;
        i++;
      }
      Class rclass = rhclass;
      for (; ; ) {
        Method result = findDeclaredMethod(rclass, mth_name, rtype, count - 1, n_ptypes);
        if (result != null) {
          EMPTY_VALUES[ix] = result;
          return result;
        }
        // The superclass walk runs first and checks only declared methods, so a method found on
        // any superclass wins over one inherited from an interface. A null superclass falls back
        // to the class with the fixed key and ends this walk.
        if (rclass.getName().equals("java.lang.Object")) break;
        rclass = rclass.getSuperclass();
        if (rclass == null) {
          rclass = loadClass(119377338230258l, 0);
          break;
        }
      }
      rclass = rhclass;
      // The second walk starts again from the owner class and searches each class's interfaces,
      // recursively, up to java.lang.Object. If nothing matches there, it throws and lists the
      // owner, return type, name and parameter types.
      for (; ; ) {
        Class[] interfaces = rclass.getInterfaces();
        if (interfaces != null)
          for (int i = 0; i < interfaces.length; i++) {
            Method result = findMethod(interfaces[i], mth_name, rtype, count - 1, n_ptypes);
            if (result != null) {
              EMPTY_VALUES[ix] = result;
              return result;
            }
          }
        if (rclass.getName().equals("java.lang.Object")) {
          StringBuffer b = new StringBuffer();
          b.append("NoSuchMethodException in ").append(rhclass.getName()).append(' ').append(rtype.getName()).append(' ').append(mth_name).append('(');
          int i = 0;
          for (; i < count - 1; ) {
            b.append(n_ptypes[i].getName());
            i++;
            if (i < count - 1) b.append(", ");
          }
          b.append(')');
          throw new RuntimeException(b.toString());
        }
        rclass = rclass.getSuperclass();
        if (rclass == null) rclass = loadClass(119377338230258l, 0);
      }
    } else {
      // A slot that is not a String is expected to hold a Method.
      return (Method) e;
    }
  }

  /**
   * Each packArgs and packValues overload returns a new array with its arguments in order.
   * Primitive arguments are autoboxed, so the array holds Long, Integer, Character, Short or
   * Boolean values.
   */
  public static Object[] packArgs(Object p0) {
    return new Object[]{p0};
  }

  public static Object[] packArgs(long p0, Object p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(long p0) {
    return new Object[]{p0};
  }

  /**
   * Returns a new empty array on every call; it does not return a shared constant.
   */
  public static Object[] packArgs() {
    return new Object[]{};
  }

  public static Object[] packArgs(Object p0, Object p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(int p0) {
    return new Object[]{p0};
  }

  public static Object[] packArgs(boolean p0) {
    return new Object[]{p0};
  }

  public static Object[] packArgs(Object p0, long p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, int p3, char p4, Object p5, Object p6, short p7) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7};
  }

  public static Object[] packArgs(long p0, Object p1, Object p2, Object p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(long p0, Object p1, Object p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(long p0, long p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(int p0, char p1, short p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(int p0, char p1, short p2, Object p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, long p1, Object p2, Object p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, Object p1, long p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(Object p0, int p1, char p2, short p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(int p0, Object p1, char p2, short p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, long p1, Object p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(int p0, char p1, boolean p2, short p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, boolean p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(int p0, char p1, short p2, Object p3, Object p4, Object p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(Object p0, int p1, Object p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(Object p0, int p1, char p2, Object p3, short p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(int p0, Object p1, char p2, short p3, Object p4, Object p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(Object p0, long p1, Object p2, Object p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, long p2, Object p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(long p0, Object p1, long p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(boolean p0, long p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, Object p3, int p4, char p5, short p6) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6};
  }

  public static Object[] packArgs(Object p0, boolean p1, boolean p2, long p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, long p1, boolean p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(Object p0, long p1, boolean p2, boolean p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, boolean p1, long p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(int p0, char p1, short p2, boolean p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, int p3, Object p4, Object p5, char p6, short p7) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7};
  }

  public static Object[] packArgs(boolean p0, long p1, Object p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(int p0, char p1, short p2, Object p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(long p0, Object p1, boolean p2, boolean p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(int p0, char p1, Object p2, short p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(int p0, Object p1, char p2, Object p3, short p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, long p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, int p1, char p2, int p3, Object p4, long p5, short p6) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6};
  }

  public static Object[] packArgs(int p0, Object p1, Object p2, char p3, Object p4, Object p5, Object p6, Object p7, short p8, long p9, boolean p10) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10};
  }

  public static Object[] packArgs(Object p0, Object p1, int p2, Object p3, int p4, char p5, short p6, long p7, Object p8) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8};
  }

  public static Object[] packArgs(Object p0, Object p1, int p2, Object p3, long p4, Object p5, Object p6, long p7) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7};
  }

  public static Object[] packArgs(Object p0, Object p1, long p2, Object p3, int p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, long p1, Object p2, boolean p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(int p0, Object p1, Object p2, char p3, short p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packValues(Object p0, Object p1, Object p2, Object p3, Object p4, long p5, Object p6) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6};
  }

  public static Object[] packArgs(Object p0, Object p1, int p2, long p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, long p3, Object p4, int p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(Object p0, int p1, Object p2, Object p3, char p4, short p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(Object p0, int p1, char p2, int p3, short p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, long p2, Object p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, int p2, long p3, Object p4, long p5, int p6) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6};
  }

  public static Object[] packArgs(Object p0, Object p1, int p2, long p3, Object p4, long p5, Object p6) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6};
  }

  public static Object[] packArgs(long p0, boolean p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(int p0, int p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(Object p0, long p1, Object p2, Object p3, Object p4, Object p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(Object p0, Object p1, int p2, char p3, short p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, long p3, Object p4, Object p5, Object p6) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6};
  }

  public static Object[] packArgs(int p0, boolean p1, char p2, short p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(boolean p0, boolean p1, boolean p2, int p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, Object p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(int p0, Object p1, char p2, short p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(long p0, Object p1, boolean p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(int p0, char p1, short p2, Object p3, boolean p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(long p0, Object p1, Object p2, long p3, Object p4, Object p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(long p0, Object p1, Object p2, long p3, long p4, Object p5, Object p6, Object p7) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7};
  }

  public static Object[] packArgs(Object p0, long p1, long p2, Object p3, Object p4, int p5, Object p6, Object p7, Object p8) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8};
  }

  public static Object[] packArgs(Object p0, int p1) {
    return new Object[]{p0, p1};
  }

  public static Object[] packArgs(Object p0, long p1, long p2, Object p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(int p0, char p1, Object p2, short p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, int p1, char p2, short p3, long p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(int p0, Object p1, char p2, Object p3, Object p4, short p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packValues(Object p0, int p1, Object p2, char p3, short p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, int p1, Object p2, char p3, Object p4, short p5, Object p6, Object p7) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7};
  }

}
