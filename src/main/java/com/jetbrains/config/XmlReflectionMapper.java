/*
 * Converts between XML text and Java objects by reflection, and pulls tagged values out of
 * response text. parseXmlValue borrows a DocumentBuilder through the shared holder, parses the
 * string, hands the builder back in a finally block and passes the root element on. mapElement and
 * serializeObject walk a class's property handles to fill an object from child elements or to
 * write one back as nested tags, recursing for collections and nested objects. Most steps run as
 * StringTable-resolved methods keyed by a long id and the caller's _c, and each call gets its own
 * _c-derived value. Message and tag strings come from a table the static initializer builds once
 * and decodeString decodes per entry on first use.
 */
package com.jetbrains.config;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.keys.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Every member is static, so the class holds no per-instance state. The static fields below are
 * written once by the static initializer and only read afterwards. Each routine also consults the
 * isStopped or isReady flags of AgreementUpdateException, and several branches depend on the sign
 * of _c or of its parts.
 */
public class XmlReflectionMapper {

    /**
     * Built in the static initializer from the count 1, the derived key and a
     * DocumentBuilderSupplier. parseXmlValue reads a static field through StringTable and takes a
     * DocumentBuilderLease from it before every parse.
     */
    private static final ValueHolder<DocumentBuilder> documentBuilderHolder;

    // Type system for simple types
    private static final Map<String, Class<?>> simpleTypeMap;

    /**
     * Holds the 13 raw table entries built by the static initializer. Only decodeString reads it,
     * at an index taken from the low 16 bits of its arguments, so an index outside 0..12 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] encryptedStrings;
    /**
     * Same length as the raw table and all null at first. decodeString fills a slot the first time
     * that entry is asked for, so a null slot means the entry has not been decoded yet.
     */
    private static final String[] decryptedStrings;

    // Decrypts the string table and sets up the shared state.
    static {
        // The derived key is used only once, as the second argument when documentBuilderHolder is
        // built.
        long key = 0x34c5bfdb1a91L ^ 0x47a7b3a37bceL;
        // The 13 slots must match the number of chunks the loop stores and the size given to
        // decryptedStrings, or a store past the end throws during class initialization.
        String[] strings = new String[13];
        int count = 0;
        String data = "";
        // The chunk walk stops once offset reaches this length.
        int dataLength = ""
                .length();
        // The first chunk's length is this literal. After that, the character that follows each
        // chunk in data gives the length of the next one.
        char chunkLength = '\u001a';
        // Starts at -1 so that the pre-increment below makes the first chunk begin at offset 0.
        int offset = -1;
        // Each pass of this labelled loop decodes one chunk. The switch further down uses the
        // label either to move to the next chunk or to leave the initializer.
        chunks:
        while (true) {
            // The first data source is decoded with seed 37. The switch to the second source
            // replaces it with 94.
            int seed = 37;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            // -1 marks chunks from the first source and picks the default branch of the switch. 0
            // marks the second source, whose last chunk ends the initializer.
            int nextPhase = -1;
            while (true) {
                int phase = nextPhase;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int limit = charCount;
                char[] buffer = chars;
                int salt = seed;
                // pending means the next pass should check whether the chunk is finished before
                // XORing another character. It starts true only for chunks longer than one
                // character.
                boolean pending = charCount > 1;
                while (true) {
                    if (pending) {
                        // The chunk is finished once pos reaches its length. The decoded
                        // characters are interned and stored in the next free slot.
                        if (limit <= pos) {
                            String value = new String(buffer).intern();
                            // The phase decides what follows a stored chunk: more chunks from the
                            // same source, a switch to the second source, or the final setup of
                            // the shared fields.
                            switch (phase) {
                                case 0:
                                    strings[count++] = value;
                                    // Moving offset past the chunk puts it on the length character
                                    // of the next chunk. That character is read before the next
                                    // pass pre-increments offset past it.
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    // The static finals are assigned only here, after every chunk
                                    // is stored. Reaching this case is therefore the only way the
                                    // class finishes initializing.
                                    encryptedStrings = strings;
                                    decryptedStrings = new String[13];
                                    documentBuilderHolder = new ValueHolder<>(1, key, new DocumentBuilderSupplier());
                                    // Keys are Class.getSimpleName values, so "int" and "Integer"
                                    // are separate entries. Collectors.toMap throws
                                    // IllegalStateException on a duplicate key, so adding a class
                                    // whose simple name is already present, such as a second Date,
                                    // would make class initialization fail.
                                    simpleTypeMap = Stream.of(
                                            String.class, long.class, Long.class,
                                            int.class, Integer.class,
                                            short.class, Short.class,
                                            float.class, Float.class,
                                            double.class, Double.class,
                                            byte.class, Byte.class,
                                            boolean.class, Boolean.class,
                                            Date.class
                                    ).collect(Collectors.toMap(Class::getSimpleName, Function.identity()));
                                    // Leaves the labelled chunk loop, which ends the initializer.
                                    break chunks;
                                default:
                                    strings[count++] = value;
                                    // With chunks left in the first source, continue chunks
                                    // decodes the next one with the same seed and phase.
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue chunks;
                                    }
                                    // The first source is used up, so data, its length, the first
                                    // chunk length and the offset are reset to start the second
                                    // source from offset -1.
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '4';
                                    offset = -1;
                                    break;
                            }
                            // Seed 94 and phase 0 apply to every chunk of the second source, so
                            // its last stored chunk takes case 0 and ends the initializer.
                            seed = 94;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            nextPhase = 0;
                            break;
                        }
                        pending = false;
                        continue;
                    }
                    // One character is decoded per pass: the character at pos is XORed with the
                    // salt combined with a constant that depends on its position.
                    int mask = salt;
                    char[] target = buffer;
                    int index = pos;
                    while (true) {
                        char ch = target[index];
                        int xor;
                        // The constant repeats every 7 positions. For example, pos 9 gives 9 % 7 =
                        // 2, so the character is XORed with seed ^ 51.
                        switch (pos % 7) {
                            case 0:
                                xor = 33;
                                break;
                            case 1:
                                xor = 104;
                                break;
                            case 2:
                                xor = 51;
                                break;
                            case 3:
                                xor = 113;
                                break;
                            case 4:
                                xor = 60;
                                break;
                            case 5:
                                xor = 104;
                                break;
                            default:
                                xor = 56;
                                break;
                        }
                        // XOR undoes itself, so applying the same seed and position constant a
                        // second time gives back the stored character.
                        target[index] = (char) (ch ^ (mask ^ xor));
                        pos++;
                        // salt is always 37 or 94, never zero, so this branch runs after every
                        // character. Control then returns to the completion check, which handles
                        // one character per pass.
                        if (salt != 0) {
                            pending = true;
                            break;
                        }
                        mask = salt;
                        target = buffer;
                        index = salt;
                    }
                }
            }
        }
    }

    /**
     * Passes the XML text, _c XOR a constant and a decoded table string to a statically resolved
     * method and returns its result unchanged. Unwrapping InvocationTargetException lets the
     * callee's own exception reach the caller, and rethrowUnchecked passes checked exceptions on
     * without a throws clause.
     */
    public static Object invokeStatic(long _c, String xml) {
        try {
            Object[] metadata = StringTable.packArgs(xml, _c ^ 0x481343b55ec6L,
                    decodeString(1227863760 - (char) -28348, -1227863760 - -15944, (int) _c));
            Method m = StringTable.resolveMethod(-5014269736053649180L, _c);
            try {
                return m.invoke(null, metadata);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Parses xmlValue into a DOM Document and turns its root element into an object by a further
     * resolved call, with objectPackage passed along. The order is: take a lease from the holder,
     * get the DocumentBuilder from the lease, parse, hand the lease back, then map the root
     * element.
     */
    public static Object parseXmlValue(String xmlValue, long _c, String objectPackage) {
        try {
            // Each of the four resolved calls gets _c XORed with its own constant, not _c itself.
            long _cBias = _c ^ 0x5f6fdde693eeL;
            long _cBias2 = _c ^ 0x1c17577cc628L;
            long _cBias3 = _c ^ 0xcbd473554b8L;
            long _cBias4 = _c ^ 0x51ffc9af7c56L;
            try {
                // A static field is read with a null receiver. The object it holds is the target
                // for the lease call.
                Object docBuilderHolder = StringTable.resolveField(-1968178285556510820L, _c).get(null);
                Object[] metadata = StringTable.packArgs(_cBias);
                Method m = StringTable.resolveMethod(-1969118502233195716L, _c);
                DocumentBuilderLease ref;
                try {
                    // The lease is taken before the try/finally. If taking it fails, no return
                    // step runs, because there is nothing to return.
                    ref = (DocumentBuilderLease) m.invoke(docBuilderHolder, metadata);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Document doc;
                try {
                    Object[] metadata1 = StringTable.packArgs(_cBias2);
                    Method m1 = StringTable.resolveMethod(-1969150287361717403L, _c);
                    Object db;
                    try {
                        db = m1.invoke(ref, metadata1);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Parses from an in-memory StringReader. Malformed XML raises a SAXException,
                    // which the catch below wraps in a RuntimeException.
                    doc = ((DocumentBuilder) db).parse(new InputSource(new StringReader(xmlValue)));
                } finally {
                    Object[] metadata2 = StringTable.packArgs(_cBias3);
                    Method m2 = StringTable.resolveMethod(-1968960140329539868L, _c);
                    try {
                        m2.invoke(ref, metadata2);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }

                // Packs the root element, the package name and the fourth derived value for the
                // static call that builds the result object.
                Object[] metadata3 = StringTable.packArgs(doc.getDocumentElement(), objectPackage, _cBias4);
                Method m3 = StringTable.resolveMethod(-1969476415308213620L, _c);
                try {
                    return m3.invoke(null, metadata3);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Builds an object from an XML element, filling its properties from the matching child elements.
    private static Object mapElement(Element element, String objectPackage, long _c) throws ClassNotFoundException,
            InstantiationException, IllegalAccessException, InvocationTargetException {
        try {
            // Each derived value is _c XORed with its own constant. Values sent to calls taking
            // (int, char, short) are split into their top 32 bits, bits 16 to 31 and bits 0 to 15.
            long _cBias = _c ^ 0x3e1e3d1a48efL;
            long _cBias2 = _c ^ 0x29c910471df6L;
            long _cBias3 = _c ^ 0x5312a6c087a9L;
            long _cBias4 = _c ^ 0x545b275a1f61L;
            // Worked split: 0x0000_1234_ABCD_5678 gives high 0x1234 from >>> 32, mid 0xABCD from
            // << 32 >>> 48, and low 0x5678 from << 48 >>> 48.
            int propertiesHigh = (int) (_cBias4 >>> 32);
            int propertiesMid = (int) (_cBias4 << 32 >>> 48);
            int propertiesLow = (int) (_cBias4 << 48 >>> 48);
            long _cBias5 = _c ^ 0x71b4bcf882d5L;
            int nameHigh = (int) (_cBias5 >>> 32);
            int nameMid = (int) (_cBias5 << 32 >>> 48);
            int nameLow = (int) (_cBias5 << 48 >>> 48);
            long _cBias6 = _c ^ 0x17661da60363L;
            // XOR with 0 leaves _c unchanged, so recursive mapping calls get exactly the key this
            // call got.
            long _cBias7 = _c ^ 0L;
            long _cBias8 = _c ^ 0x39bc291ee7dL;
            int typeHigh = (int) (_cBias8 >>> 32);
            int typeMid = (int) (_cBias8 << 32 >>> 48);
            int typeLow = (int) (_cBias8 << 48 >>> 48);
            long _cBias9 = _c ^ 0x7463cfa8311cL;
            int setterHigh = (int) (_cBias9 >>> 32);
            int setterMid = (int) (_cBias9 << 32 >>> 48);
            int setterLow = (int) (_cBias9 << 48 >>> 48);
            // The stop flag is read once and checked at many branches. When it is set, most
            // lookups and checks below are skipped.
            boolean stop = AgreementUpdateException.isStopped();
            String elementName = element.getNodeName();
            // The name-to-class map comes from a static field and is keyed by element name. A
            // known name needs no class loading.
            Map map = (Map) StringTable.resolveField(-7422623245382520591L, _c).get(null);
            Class cls;
            // With stop set, the map is read without a containsKey check, so an unknown element
            // name leaves cls null.
            if (stop) {
                cls = (Class) map.get(elementName);
            } else if (map.containsKey(elementName)) {
                map = (Map) StringTable.resolveField(-7422623245382520591L, _c).get(null);
                cls = (Class) map.get(elementName);
            } else {
                // For a name the map lacks, a resolved method builds a class name from the element
                // name and objectPackage. Class.forName then throws ClassNotFoundException if no
                // such class exists, and that exception goes up through rethrowUnchecked.
                Object[] metadata = StringTable.packArgs(elementName, objectPackage);
                Method m = StringTable.resolveMethod(-7422550577160332744L, _c);
                String className;
                try {
                    className = (String) m.invoke(null, metadata);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                cls = Class.forName(className);
            }

            // instance holds the Class first, then the Boolean from the type check, then the newly
            // built object. One variable plays all three roles along this path.
            Object instance = cls;
            created:
            {
                // The Boolean check on the class runs only when _c is positive and stop is clear.
                // It uses the same resolved method that later decides whether a property holds a
                // simple value.
                if (_c > 0L) {
                    if (stop) {
                        break created;
                    }
                    Object[] metadata = StringTable.packArgs(_cBias, instance);
                    Method m = StringTable.resolveMethod(-7422452562972736378L, _c);
                    try {
                        instance = m.invoke(null, metadata);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // A simple element has no child properties. Its text is normalized by one resolved
                // call and converted to cls by another, and the result is returned at once.
                if ((Boolean) instance) {
                    // simple types are parsed straight from the element text
                    Object[] metadata = StringTable.packArgs(_cBias2, element.getTextContent());
                    Method m = StringTable.resolveMethod(-7422366758115445060L, _c);
                    Object text;
                    try {
                        text = m.invoke(null, metadata);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] metadata1 = StringTable.packArgs(text, _cBias3, cls);
                    Method m1 = StringTable.resolveMethod(-7422302795076343737L, _c);
                    try {
                        return m1.invoke(null, metadata1);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Class.newInstance needs an accessible no-argument constructor. It throws
                // InstantiationException for abstract classes and interfaces, and any exception
                // the constructor throws goes up to the caller.
                instance = cls.newInstance();
            }
            Object result = instance;

            // The property handle list for cls comes from a resolved static method that takes the
            // class and the split key.
            Object[] metadata = StringTable.packArgs(cls, propertiesHigh, (char) propertiesMid, (short) propertiesLow);
            Method m = StringTable.resolveMethod(-7031412322044043497L, _c);
            List properties;
            try {
                properties = (List) m.invoke(null, metadata);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Iterator iterator = properties.iterator();

            // Every property restarts this loop, which reads iterator.hasNext again. When no
            // properties are left, the inner loop is skipped and result is returned.
            nextProperty:
            while (true) {
                boolean hasNext = iterator.hasNext();
                Object firstChild;
                eachProperty:
                while (hasNext) {
                    ReflectionHandle property = (ReflectionHandle) iterator.next();
                    Object matched = null;
                    // The child scan starts again from the first child for every property, so the
                    // order of properties and of child elements need not match. The cost grows as
                    // properties times children.
                    firstChild = element.getFirstChild();
                    boolean skip = stop;
                    while (!skip) {
                        Object child = firstChild;
                        while (true) {
                            childFound:
                            {
                                nextChild:
                                {
                                    do {
                                        if (child == null) {
                                            break childFound;
                                        }
                                    } while (_c < 0L);
                                    firstChild = child;
                                    skip = stop;
                                    if (_c <= 0L) {
                                        break;
                                    }
                                    if (skip) {
                                        break nextChild;
                                    }
                                    // The node name is compared with the name the property handle
                                    // reports, and the first equal child wins. Given
                                    // <name>a</name><name>b</name>, only the element holding "a"
                                    // is used.
                                    String childName = ((Node) firstChild).getNodeName();
                                    Object[] metadata1 = StringTable.packArgs(nameHigh, (char) nameMid, (short) nameLow);
                                    Method m1 = StringTable.resolveMethod(-7031352990198958887L, _c);
                                    String propertyName;
                                    try {
                                        propertyName = (String) m1.invoke(property, metadata1);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    hasNext = childName.equals(propertyName);
                                    while (true) {
                                        if (stop) {
                                            continue eachProperty;
                                        }
                                        if (_c >= 0L) {
                                            if (hasNext) {
                                                matched = child;
                                                break childFound;
                                            }
                                            // A non-matching child moves the scan to its next
                                            // sibling. Running out of siblings ends the scan with
                                            // matched still null.
                                            firstChild = ((Node) child).getNextSibling();
                                            break nextChild;
                                        }
                                    }
                                }
                                child = firstChild;
                                continue;
                            }

                            assigned:
                            {
                                skipped:
                                {
                                    valueReady:
                                    {
                                        boolean flag;
                                        typeChecked:
                                        {
                                            Object check = matched;
                                            if (_c > 0L) {
                                                // With no matching child, the property is skipped
                                                // and keeps whatever the new instance's constructor
                                                // gave it.
                                                if (check == null) {
                                                    break skipped;
                                                }
                                                // The property handle goes to a resolved Boolean
                                                // check. True sends the property down the collection
                                                // path, false down the single-value path.
                                                Object[] metadata1 = StringTable.packArgs(_cBias6, property);
                                                Method m1 = StringTable.resolveMethod(-7422273544256950719L, _c);
                                                try {
                                                    check = m1.invoke(null, metadata1);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            flag = (Boolean) check;
                                            if (stop) {
                                                break typeChecked;
                                            }
                                            notCollection:
                                            {
                                                if (!flag) {
                                                    break notCollection;
                                                }
                                                // A fresh ArrayList is filled from the matched
                                                // element's children. Only Element nodes are mapped,
                                                // so for <items><a/>text<b/></items> the text node
                                                // is skipped and two items are added.
                                                ArrayList items = new ArrayList<>();
                                                Node item = ((Node) matched).getFirstChild();
                                                while (item != null) {
                                                    itemDone:
                                                    {
                                                        Node node;
                                                        itemAdvanced:
                                                        {
                                                            if (_c < 0L) {
                                                                break itemDone;
                                                            }
                                                            node = item;
                                                            if (stop) {
                                                                break itemAdvanced;
                                                            }
                                                            hasNext = node instanceof Element;
                                                            if (stop) {
                                                                continue eachProperty;
                                                            }
                                                            if (_c <= 0L) {
                                                                break assigned;
                                                            }
                                                            if (hasNext) {
                                                                Object[] metadata1 = StringTable.packArgs((Element) item,
                                                                        objectPackage, _cBias7);
                                                                // Each item is mapped by a recursive resolved call
                                                                // with the same objectPackage and the unchanged _c.
                                                                Method m1 = StringTable.resolveMethod(-7422686049947341094L, _c);
                                                                Object mappedItem;
                                                                try {
                                                                    mappedItem = m1.invoke(null, metadata1);
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                                items.add(mappedItem);
                                                            }
                                                            node = item.getNextSibling();
                                                        }
                                                        item = node;
                                                    }
                                                    if (stop) {
                                                        break;
                                                    }
                                                }
                                                // The finished list becomes the property value and
                                                // is handed to the setter below.
                                                child = items;
                                                if (_c > 0L) {
                                                    break valueReady;
                                                }
                                                return result;
                                            }
                                            // For a single value, the property's declared type is
                                            // fetched and tested with the same simple-type check
                                            // used for whole elements.
                                            Object[] metadata1 = StringTable.packArgs(typeHigh, (char) typeMid, (short) typeLow);
                                            Method m1 = StringTable.resolveMethod(-7422188176179736077L, _c);
                                            Object propertyType;
                                            try {
                                                propertyType = m1.invoke(property, metadata1);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Object[] metadata2 = StringTable.packArgs(_cBias, propertyType);
                                            Method m2 = StringTable.resolveMethod(-7422452562972736378L, _c);
                                            try {
                                                flag = (Boolean) m2.invoke(null, metadata2);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        }
                                        if (flag) {
                                            // A simple property takes the text content of its
                                            // matched element, normalized and then converted to
                                            // the property's type by the same two resolved calls
                                            // used for simple elements.
                                            Object[] metadata1 = StringTable.packArgs(_cBias2,
                                                    ((Node) matched).getTextContent());
                                            Method m1 = StringTable.resolveMethod(-7422366758115445060L, _c);
                                            String text;
                                            try {
                                                text = (String) m1.invoke(null, metadata1);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Object[] metadata2 = StringTable.packArgs(typeHigh, (char) typeMid, (short) typeLow);
                                            Method m2 = StringTable.resolveMethod(-7422188176179736077L, _c);
                                            Object propertyType;
                                            try {
                                                propertyType = m2.invoke(property, metadata2);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Object[] metadata3 = StringTable.packArgs(text, _cBias3, propertyType);
                                            Method m3 = StringTable.resolveMethod(-7422302795076343737L, _c);
                                            try {
                                                child = m3.invoke(null, metadata3);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        } else {
                                            Object nested;
                                            nestedMapped:
                                            {
                                                missing:
                                                {
                                                    if (_c <= 0L) {
                                                        break valueReady;
                                                    }
                                                    // A complex property maps the first child node of
                                                    // the matched element recursively. When there is no
                                                    // child, a RuntimeException is thrown whose message
                                                    // ends with the matched node's string form.
                                                    nested = ((Node) matched).getChildNodes().item(0);
                                                    if (stop) {
                                                        break nestedMapped;
                                                    }
                                                    if (nested == null) {
                                                        break missing;
                                                    }
                                                    Object[] metadata1 = StringTable.packArgs((Element) ((Node) matched)
                                                            .getChildNodes().item(0), objectPackage, _cBias7);
                                                    Method m1 = StringTable.resolveMethod(-7422686049947341094L, _c);
                                                    try {
                                                        nested = m1.invoke(null, metadata1);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    break nestedMapped;
                                                }
                                                throw new RuntimeException(decodeString(-1019986740 - -(char) -13743,
                                                        1019855670 + (char) -15621, (int) _c) + matched);
                                            }
                                            child = nested;
                                        }
                                    }
                                    // The setter comes from the property handle and is applied to
                                    // result through another resolved call. Properties are
                                    // therefore set one at a time, in the order of the handle
                                    // list.
                                    Object[] metadata1 = StringTable.packArgs(setterHigh, (char) setterMid, (short) setterLow);
                                    Method m1 = StringTable.resolveMethod(-7422123635361587655L, _c);
                                    Object setter;
                                    try {
                                        setter = m1.invoke(property, metadata1);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] metadata2 = StringTable.packArgs(result, new Object[]{});
                                    Method m2 = StringTable.resolveMethod(-7009453234336653064L, _c);
                                    try {
                                        m2.invoke(setter, metadata2);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                // After a property is handled, hasNext takes the stop flag. While
                                // it is clear, the outer loop goes on to the next property.
                                hasNext = stop;
                            }
                            if (hasNext) {
                                return result;
                            }
                            continue nextProperty;
                        }
                    }
                    return firstChild;
                }
                firstChild = result;
                return firstChild;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Serializes obj to a string by passing it to a resolved static method, along with the filter
     * object read from a static field and _c XORed with a constant.
     */
    public static String formatValue(long _c, Object obj) {
        try {
            Object defaultFilter = StringTable.resolveField(-8291425747553169805L, _c).get(null);
            Object[] metadata = StringTable.packArgs(obj, defaultFilter, _c ^ 0x17b1fcc4625L);
            Method m = StringTable.resolveMethod(-8291368782024035333L, _c);
            try {
                return (String) m.invoke(null, metadata);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Passes obj and the filter to a resolved static serializer. The derived key is split into the
     * int, char and short parts that serializeObject's parameters take and join back together.
     */
    public static String formatObject(Object obj, CandidateFilter candidate, long _c) {
        try {
            long _cBias = _c ^ 0x7156bdc410beL;
            Object[] metadata = StringTable.packArgs(obj, candidate, (int) (_cBias >>> 32), (char) (int) (_cBias << 32 >>> 48),
                    (short) (int) (_cBias << 48 >>> 48));
            Method m = StringTable.resolveMethod(-3832956378836155713L, _c);
            try {
                return (String) m.invoke(null, metadata);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Writes obj as an opening tag named after its class, then either its escaped text or one tag
     * per accepted property, then a closing tag. Collections and nested objects are written by
     * recursive resolved calls, and the candidate filter decides which properties appear.
     * Exceptions are wrapped in RuntimeException, and other throwables are rethrown as they are.
     */
    private static String serializeObject(Object obj, CandidateFilter candidate, int keyHigh, char keyMid, short keyLow) {
        try {
            // Joins the three parts back into one key. For keyHigh 0x1234, keyMid 0xABCD and
            // keyLow 0x5678: 0x1234 << 32, plus 0xABCD shifted into bits 16 to 31, plus the low 16
            // bits 0x5678, gives 0x1234_ABCD_5678.
            long _c = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long _cBias = _c ^ 0x7e785d750a60L;
            long _cBias2 = _c ^ 0x488cd599ebb9L;
            long _cBias3 = _c ^ 0x70d93136c3daL;
            long _cBias4 = _c ^ 0x143d47355deeL;
            int propertiesHigh = (int) (_cBias4 >>> 32);
            int propertiesMid = (int) (_cBias4 << 32 >>> 48);
            int propertiesLow = (int) (_cBias4 << 48 >>> 48);
            long _cBias5 = _c ^ 0x3c00630721d4L;
            long _cBias6 = _c ^ 0x31d2dc97c05aL;
            int nameHigh = (int) (_cBias6 >>> 32);
            int nameMid = (int) (_cBias6 << 32 >>> 48);
            int nameLow = (int) (_cBias6 << 48 >>> 48);
            long _cBias7 = _c ^ 0x57007dc941ecL;
            // XOR with 0 leaves _c unchanged, so the nested parts below are this call's own key
            // split again, and recursive calls get the same key.
            long _cBias8 = _c ^ 0L;
            int nestedHigh = (int) (_cBias8 >>> 32);
            int nestedMid = (int) (_cBias8 << 32 >>> 48);
            int nestedLow = (int) (_cBias8 << 48 >>> 48);
            long _cBias9 = _c ^ 0x43fda2feacf2L;
            int typeHigh = (int) (_cBias9 >>> 32);
            int typeMid = (int) (_cBias9 << 32 >>> 48);
            int typeLow = (int) (_cBias9 << 48 >>> 48);
            // While stop is set, the property loop exits at its first property without writing a
            // closing tag.
            boolean stop = AgreementUpdateException.isStopped();
            try {
                StringBuilder builder = new StringBuilder();
                // A null obj throws NullPointerException here, before anything is written.
                Class cls = obj.getClass();
                Object[] metadata = StringTable.packArgs(cls.getName());
                // The tag name comes from a resolved call on the fully qualified class name, and
                // the same name is reused for the closing tag.
                Method m = StringTable.resolveMethod(-2706516047599029119L, _c);
                String simpleName;
                try {
                    simpleName = (String) m.invoke(null, metadata);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                done:
                {
                    closeTag:
                    {
                        Class type;
                        int listHigh;
                        listing:
                        {
                            // The opening tag is the class tag name wrapped in the two literals.
                            builder.append("").append(simpleName).append("");
                            type = obj.getClass();
                            listHigh = stop ? 1 : 0;
                            // A positive keyLow skips the simple-type test and goes straight to
                            // listing properties.
                            if (keyLow > 0) {
                                break listing;
                            }
                            if (!stop) {
                                // A simple obj, such as an enum or a type in the simple-type map,
                                // is formatted, escaped and appended as text. break closeTag then
                                // writes the closing tag, so the output is the opening tag, the
                                // text and the closing tag.
                                Object[] metadata1 = StringTable.packArgs(_cBias, type);
                                Method m1 = StringTable.resolveMethod(-2706268796770990583L, _c);
                                boolean simple;
                                try {
                                    simple = (Boolean) m1.invoke(null, metadata1);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (simple) {
                                    Object[] metadata2 = StringTable.packArgs(_cBias2, obj);
                                    Method m2 = StringTable.resolveMethod(-2704559440753086547L, _c);
                                    Object text;
                                    try {
                                        text = m2.invoke(null, metadata2);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] metadata3 = StringTable.packArgs(_cBias3, text);
                                    Method m3 = StringTable.resolveMethod(-2704674541907733156L, _c);
                                    String escaped;
                                    try {
                                        escaped = (String) m3.invoke(null, metadata3);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    builder.append(escaped);
                                    if (keyLow > 0) {
                                        break done;
                                    }
                                    if (!stop) {
                                        break closeTag;
                                    }
                                }
                                type = cls;
                            }
                            // The high part of the property-list key is set to propertiesHigh on
                            // the path that does not leave listing early.
                            listHigh = propertiesHigh;
                        }
                        Object[] metadata1 = StringTable.packArgs(type, listHigh, (char) propertiesMid, (short) propertiesLow);
                        Method m1 = StringTable.resolveMethod(-2529853277123781224L, _c);
                        List properties;
                        try {
                            properties = (List) m1.invoke(null, metadata1);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Properties are written in the order the returned list gives them.
                        Iterator iterator = properties.iterator();
                        eachProperty:
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            while (hasNext) {
                                ReflectionHandle property = (ReflectionHandle) iterator.next();
                                Object value;
                                fetched:
                                {
                                    read:
                                    {
                                        // With stop set, the output ends here with no property
                                        // tags and no closing tag.
                                        if (stop) {
                                            break done;
                                        }
                                        // The candidate filter is asked about each property. A
                                        // rejected property is skipped and leaves no trace in the
                                        // output.
                                        value = candidate;
                                        if (!stop) {
                                            Object[] metadata2 = StringTable.packArgs(property);
                                            Method m2 = StringTable.resolveMethod(-2704478604285063949L, _c);
                                            Object filter = value;
                                            boolean accepted;
                                            try {
                                                accepted = (Boolean) m2.invoke(filter, metadata2);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (!accepted) {
                                                hasNext = stop;
                                                if (keyLow <= 0) {
                                                    if (hasNext) {
                                                        break read;
                                                    }
                                                    continue eachProperty;
                                                }
                                                continue;
                                            }
                                            break read;
                                        }
                                        break fetched;
                                    }
                                    // The property's getter comes from the handle and is invoked
                                    // on obj with no arguments, which gives the value to write.
                                    Object[] metadata2 = StringTable.packArgs(_cBias5);
                                    Method m2 = StringTable.resolveMethod(-2529703261881713834L, _c);
                                    Object getter;
                                    try {
                                        getter = m2.invoke(property, metadata2);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] metadata3 = StringTable.packArgs(obj, new Object[0]);
                                    Method m3 = StringTable.resolveMethod(-2578826398939880841L, _c);
                                    try {
                                        value = m3.invoke(getter, metadata3);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                Object current = value;
                                nextValue:
                                {
                                    Object checked = current;
                                    // When keyMid is positive and stop is clear, a null value is
                                    // skipped completely, with no empty tag written for it.
                                    if (keyMid > '\0' && !stop) {
                                        if (checked == null) {
                                            break nextValue;
                                        }
                                        checked = current;
                                    }
                                    StringBuilder tagBuilder;
                                    closed:
                                    {
                                        closing:
                                        {
                                            boolean flag;
                                            resolved:
                                            {
                                                boolean skipCheck;
                                                nameWritten:
                                                {
                                                    named:
                                                    {
                                                        // A value that is itself a Class is skipped. For any
                                                        // other value, the opening property tag is written
                                                        // and the collection check runs.
                                                        flag = checked instanceof Class;
                                                        skipCheck = stop;
                                                        if (keyMid <= '\0') {
                                                            break nameWritten;
                                                        }
                                                        if (skipCheck) {
                                                            break named;
                                                        }
                                                        if (!flag) {
                                                            // The opening property tag is the two literals
                                                            // around the name the property handle reports.
                                                            StringBuilder opening = builder.append("");
                                                            Object[] metadata2 = StringTable.packArgs(nameHigh, (char) nameMid,
                                                                    (short) nameLow);
                                                            Method m2 = StringTable.resolveMethod(-2529653188464724394L, _c);
                                                            String propertyName;
                                                            try {
                                                                propertyName = (String) m2.invoke(property, metadata2);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                            opening.append(propertyName).append("");
                                                            // The resolved Boolean check on the property decides
                                                            // whether the value is written as a collection.
                                                            Object[] metadata3 = StringTable.packArgs(_cBias7, property);
                                                            Method m3 = StringTable.resolveMethod(-2706230240666473266L, _c);
                                                            try {
                                                                flag = (Boolean) m3.invoke(null, metadata3);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                            break named;
                                                        }
                                                        break nextValue;
                                                    }
                                                    if (keyMid < '\0') {
                                                        break resolved;
                                                    }
                                                    skipCheck = stop;
                                                }
                                                collection:
                                                {
                                                    if (skipCheck) {
                                                        break resolved;
                                                    }
                                                    if (!flag) {
                                                        break collection;
                                                    }
                                                    elements:
                                                    for (Object element : (Collection) current) {
                                                        do {
                                                            Object[] metadata2 = StringTable.packArgs(element, candidate,
                                                                    nestedHigh, (char) nestedMid, (short) nestedLow);
                                                            Method m2 = StringTable.resolveMethod(-2706404795226041855L, _c);
                                                            String serialized;
                                                            try {
                                                                serialized = (String) m2.invoke(null, metadata2);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                            tagBuilder = builder.append(serialized);
                                                            if (keyLow >= 0) {
                                                                break closed;
                                                            }
                                                            if (stop) {
                                                                break closing;
                                                            }
                                                            if (!stop) {
                                                                continue elements;
                                                            }
                                                        } while (keyMid < '\0');
                                                        break;
                                                    }
                                                    if (!stop) {
                                                        break closing;
                                                    }
                                                }
                                                // For a non-collection, the property's declared type
                                                // goes through the same simple-type check used for
                                                // obj itself.
                                                Object[] metadata2 = StringTable.packArgs(typeHigh, (char) typeMid, (short) typeLow);
                                                Method m2 = StringTable.resolveMethod(-2706567392139635844L, _c);
                                                Object propertyType;
                                                try {
                                                    propertyType = m2.invoke(property, metadata2);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                Object[] metadata3 = StringTable.packArgs(_cBias, propertyType);
                                                Method m3 = StringTable.resolveMethod(-2706268796770990583L, _c);
                                                try {
                                                    flag = (Boolean) m3.invoke(null, metadata3);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            // A simple value is formatted, escaped and appended as
                                            // text, then control jumps to the closing tag.
                                            if (flag) {
                                                Object[] metadata2 = StringTable.packArgs(_cBias2, current);
                                                Method m2 = StringTable.resolveMethod(-2704559440753086547L, _c);
                                                Object text;
                                                try {
                                                    text = m2.invoke(null, metadata2);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                Object[] metadata3 = StringTable.packArgs(_cBias3, text);
                                                Method m3 = StringTable.resolveMethod(-2704674541907733156L, _c);
                                                String escaped;
                                                try {
                                                    escaped = (String) m3.invoke(null, metadata3);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                builder.append(escaped);
                                                if (!stop) {
                                                    break closing;
                                                }
                                            }
                                            // Any other value is serialized as a whole nested
                                            // object, so its own class tag appears inside the
                                            // property tag.
                                            Object[] metadata2 = StringTable.packArgs(current, candidate, nestedHigh,
                                                    (char) nestedMid, (short) nestedLow);
                                            Method m2 = StringTable.resolveMethod(-2706404795226041855L, _c);
                                            String serialized;
                                            try {
                                                serialized = (String) m2.invoke(null, metadata2);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            builder.append(serialized);
                                        }
                                        // The closing property tag is assembled in parts: a
                                        // decoded table string here, then the property name and a
                                        // literal below.
                                        tagBuilder = builder.append(decodeString(-1554359130 - 5909, -1554359130 - -227,
                                                (int) _c));
                                    }
                                    Object[] metadata2 = StringTable.packArgs(nameHigh, (char) nameMid, (short) nameLow);
                                    Method m2 = StringTable.resolveMethod(-2529653188464724394L, _c);
                                    String propertyName;
                                    try {
                                        propertyName = (String) m2.invoke(property, metadata2);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    tagBuilder.append(propertyName).append("");
                                }
                                if (stop) {
                                    break;
                                }
                                continue eachProperty;
                            }
                            break;
                        }
                    }
                    // The object's closing tag uses a decoded table string before the same simple
                    // name the opening tag used.
                    builder.append(decodeString(-1554359130 - 5910, 1554359130 + 22159, (int) _c)).append(simpleName)
                            .append("");
                }
                return builder.toString();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Gets the property's declared type from the handle through a resolved method and tests it
     * with Collection.isAssignableFrom. List, Set and ArrayList give true. Map and array types
     * give false, because neither is a Collection.
     */
    private static boolean isCollectionType(long _c, ReflectionHandle property) {
        try {
            long _cBias = _c ^ 0x14fddf37ed1eL;
            int typeHigh = (int) (_cBias >>> 32);
            int typeMid = (int) (_cBias << 32 >>> 48);
            int typeLow = (int) (_cBias << 48 >>> 48);
            Class collectionClass = Collection.class;
            Object[] metadata = StringTable.packArgs(typeHigh, (char) typeMid, (short) typeLow);
            Method m = StringTable.resolveMethod(-7233906577142066544L, _c);
            Class cls2;
            try {
                cls2 = (Class) m.invoke(property, metadata);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return collectionClass.isAssignableFrom(cls2);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Keeps the text after the last occurrence of the separator literal. If lastIndexOf returned
     * -1, the + 1 would make the whole string the result.
     */
    private static String lastSegment(String s) {
        return s.substring(s.lastIndexOf("") + 1);
    }

    /**
     * Joins the prefix, the separator literal and the text. Plain string concatenation turns a
     * null prefix or text into "null" rather than throwing.
     */
    private static String prepend(String text, String prefix) {
        return prefix + "" + text;
    }

    /**
     * Treats enums as simple. Otherwise a type is simple when a map read from a static field has
     * it among its values, which containsValue finds by a linear scan. Bean classes not in that
     * map come out not simple.
     */
    private static boolean isSimpleType(long _c, Class type) {
        try {
            boolean stop = AgreementUpdateException.isStopped();
            boolean matches = type.isEnum();
            if (stop) {
                return matches;
            }
            if (matches) {
                return true;
            }
            // While stop is set, each step returns its current match result instead of trying the
            // next test.
            matches = ((Map) StringTable.resolveField(-3453498531452504034L, _c).get(null)).containsValue(type);
            if (stop) {
                return matches;
            }
            if (matches) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Turns a simple value into text. When the isReady flag is set, a Date is formatted with the
     * shared DateFormats pattern. Every other value, and any Date when the flag is clear, uses
     * toString. A null obj throws NullPointerException at toString.
     */
    private static String valueToString(@NotNull long _c, @NotNull Object obj) {
        try {
            boolean ready = AgreementUpdateException.isReady();
            Object value = obj;
            if (ready) {
                if (value instanceof Date) {
                    return DateFormats.dateFormat().format(obj);
                }
                value = obj;
            }
            return value.toString();
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Converts value to type by testing a fixed order: String, enum, long, Long, int, Integer,
     * short, Short, float, Float, double, Double, byte, Byte, boolean, Boolean, Date. The first
     * match parses and returns a boxed result. For example, with _c positive and stop clear,
     * int.class and "42" fall through to Integer.parseInt and return Integer 42. Bad numbers throw
     * NumberFormatException, and unknown enum names throw IllegalArgumentException.
     */
    public static Object parseValue(String value, long _c, Class type) {
        try {
            boolean stop = AgreementUpdateException.isStopped();
            int matches = String.class.equals(type) ? 1 : 0;
            if (_c > 0L && !stop) {
                if (matches != 0) {
                    return value;
                }
                matches = type.isEnum() ? 1 : 0;
            }
            if (_c >= 0L && !stop) {
                if (matches != 0) {
                    return Enum.valueOf(type, value);
                }
                matches = long.class.equals(type) ? 1 : 0;
            }
            if (_c >= 0L && !stop) {
                if (matches != 0) {
                    return Long.parseLong(value);
                }
                matches = Long.class.equals(type) ? 1 : 0;
            }
            if (_c > 0L && !stop) {
                if (matches != 0) {
                    return Long.parseLong(value);
                }
                matches = int.class.equals(type) ? 1 : 0;
            }
            if (stop) {
                return matches;
            }
            if (matches != 0) {
                return Integer.parseInt(value);
            }
            matches = Integer.class.equals(type) ? 1 : 0;
            if (_c > 0L && !stop) {
                if (matches != 0) {
                    return Integer.parseInt(value);
                }
                matches = short.class.equals(type) ? 1 : 0;
            }
            if (stop) {
                return (short) matches;
            }
            if (matches != 0) {
                return Short.parseShort(value);
            }
            matches = Short.class.equals(type) ? 1 : 0;
            if (_c > 0L && !stop) {
                if (matches != 0) {
                    return Short.parseShort(value);
                }
                matches = float.class.equals(type) ? 1 : 0;
            }
            if (_c > 0L && !stop) {
                if (matches != 0) {
                    return Float.parseFloat(value);
                }
                matches = Float.class.equals(type) ? 1 : 0;
            }
            if (_c > 0L && !stop) {
                if (matches != 0) {
                    return Float.parseFloat(value);
                }
                matches = double.class.equals(type) ? 1 : 0;
            }
            if (_c >= 0L && !stop) {
                if (matches != 0) {
                    return Double.parseDouble(value);
                }
                matches = Double.class.equals(type) ? 1 : 0;
            }
            if (_c > 0L && !stop) {
                if (matches != 0) {
                    return Double.parseDouble(value);
                }
                matches = byte.class.equals(type) ? 1 : 0;
            }
            if (stop) {
                return (byte) matches;
            }
            if (matches != 0) {
                return Byte.parseByte(value);
            }
            boolean isType = Byte.class.equals(type);
            if (_c > 0L && !stop) {
                if (isType) {
                    return Byte.parseByte(value);
                }
                isType = boolean.class.equals(type);
            }
            if (stop) {
                return isType;
            }
            if (isType) {
                // Boolean.parseBoolean never throws. Only "true", in any letter case, gives true,
                // and any other text, including null, gives false.
                return Boolean.parseBoolean(value);
            }
            isType = Boolean.class.equals(type);
            if (_c > 0L && !stop) {
                if (isType) {
                    return Boolean.parseBoolean(value);
                }
                isType = Date.class.equals(type);
            }
            if (isType) {
                // Dates use the shared DateFormats pattern. A ParseException is swallowed and
                // replaced below by a RuntimeException whose message holds the input, without the
                // original cause attached.
                try {
                    return DateFormats.dateFormat().parse(value);
                } catch (ParseException e) {
                }
                throw new RuntimeException(decodeString(1710594570 - 6489, 1710594570 - 2365, (int) _c) + value + "");
            }
            // A type outside the list fails with a RuntimeException that names the type and the
            // value, so a new simple type needs a branch here as well as an entry in the
            // simple-type map.
            String name = type.getName();
            throw new RuntimeException(decodeString(1710594570 - 6490, -1710594570 - 442, (int) _c) + name
                    + decodeString(1710594570 - 6487, -1710594570 - 6482, (int) _c) + value);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Returns null for null text. Otherwise it passes the text and _c XORed with a constant to a
     * resolved method called on a helper object read from a static field.
     */
    private static String escapeText(long _c, String text) {
        try {
            long _cBias = _c ^ 0x1e44b8bd768cL;
            if (text == null) {
                return null;
            }
            Object textEscaperHolder = StringTable.resolveField(1850393327837572898L, _c).get(null);
            Object[] metadata = StringTable.packArgs(text, _cBias);
            Method m = StringTable.resolveMethod(1849920050346365797L, _c);
            try {
                return (String) m.invoke(textEscaperHolder, metadata);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Works like escapeText but with its own field, method id and key constant. Null text gives
     * null without touching the helper.
     */
    public static String unescapeText(long _c, String text) {
        try {
            long _cBias = _c ^ 0x4ba21abc6887L;
            if (text == null) {
                return null;
            }
            Object textEscaperHolder = StringTable.resolveField(-8858875566563232895L, _c).get(null);
            Object[] metadata = StringTable.packArgs(text, _cBias);
            Method m = StringTable.resolveMethod(-8858752648801743478L, _c);
            try {
                return (String) m.invoke(textEscaperHolder, metadata);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Looks up a value in info with the same resolved static method twice. The first lookup uses a
     * decoded table string as the tag. If that finds nothing, it uses the name of the single
     * String field declared by AbstractResponse. The argument order (int, String, String, char,
     * short) matches extractBetween's parameters. Null means that neither lookup found anything.
     */
    public static String lookupResponseField(String info, long _c) {
        try {
            long _cBias = _c ^ 0x401720d56f33L;
            int keyHigh = (int) (_cBias >>> 32);
            int keyMid = (int) (_cBias << 32 >>> 48);
            int keyLow = (int) (_cBias << 48 >>> 48);
            boolean stop = AgreementUpdateException.isStopped();
            Object[] metadata = StringTable.packArgs(keyHigh, info,
                    decodeString(-438429150 - 22479, -438429150 + -(char) -26770, (int) _c), (char) keyMid, (short) keyLow);
            Method m = StringTable.resolveMethod(6752181893213114053L, _c);
            String label;
            try {
                label = (String) m.invoke(null, metadata);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A value found by the first lookup is returned at once, and the field scan is
            // skipped.
            if (stop) {
                return label;
            }
            if (label != null) {
                return label;
            }

            // fall back to the single String field declared by AbstractResponse
            String fieldName = null;
            // Declared fields come in no set order, but the scan below only accepts a result when
            // exactly one String field exists, so the order does not change the outcome.
            Field[] fields = AbstractResponse.class.getDeclaredFields();
            int count = fields.length;
            int index = 0;
            String result;
            while (true) {
                if (index < count) {
                    Field f = fields[index];
                    boolean skip;
                    checked:
                    {
                        next:
                        {
                            skip = stop;
                            if (_c > 0L) {
                                if (skip) {
                                    break;
                                }
                                skip = stop;
                            }
                            if (_c < 0L) {
                                break checked;
                            }
                            if (skip) {
                                break next;
                            }
                            notString:
                            {
                                String name;
                                read:
                                {
                                    Object[] metadata1 = StringTable.packArgs();
                                    Method m1 = StringTable.resolveMethod(6505593885087902289L, _c);
                                    Class fieldType;
                                    try {
                                        fieldType = (Class) m1.invoke(f, metadata1);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // Fields whose resolved type is not String are stepped over,
                                    // and the index moves past them.
                                    if (!String.class.equals(fieldType)) {
                                        break notString;
                                    }
                                    name = fieldName;
                                    if (stop || _c <= 0L) {
                                        break read;
                                    }
                                    // A second String field makes the fallback ambiguous, so the
                                    // method returns null instead of choosing one.
                                    if (name != null) {
                                        return null;
                                    }
                                    Object[] metadata2 = StringTable.packArgs();
                                    Method m2 = StringTable.resolveMethod(6752238218220224090L, _c);
                                    try {
                                        name = (String) m2.invoke(f, metadata2);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                fieldName = name;
                            }
                            index++;
                            break next;
                        }
                        skip = stop;
                    }
                    if (!skip) {
                        continue;
                    }
                }
                result = fieldName;
                if (_c <= 0L || stop) {
                    return result;
                }
                // With no String field found, the loop is left and null is returned.
                if (result == null) {
                    break;
                }
                // The single String field's name, as the resolved call reports it, becomes the tag
                // for a second lookup in info.
                Object[] metadata1 = StringTable.packArgs(keyHigh, info, fieldName, (char) keyMid, (short) keyLow);
                Method m1 = StringTable.resolveMethod(6752181893213114053L, _c);
                try {
                    return (String) m1.invoke(null, metadata1);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            result = null;
            return result;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Joins the split key, then looks for the first field of AbstractResponse whose resolved type
     * is ResponseCode. A value read from that field serves as the tag for a lookup in codes, and
     * the text found is turned into a ResponseCode by a resolved static call. It returns null when
     * no such field exists, when the lookup finds nothing, or when any Throwable occurs.
     */
    public static ResponseCode findResponseCode(int keyHigh, char keyMid, String codes, short keyLow) {
        long _c = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long _cBias = _c ^ 0x1f950caff53dL;
        int extractHigh = (int) (_cBias >>> 32);
        int extractMid = (int) (_cBias << 32 >>> 48);
        int extractLow = (int) (_cBias << 48 >>> 48);
        boolean ready = AgreementUpdateException.isReady();

        try {
            Field[] fields = AbstractResponse.class.getDeclaredFields();
            int count = fields.length;
            int index = 0;
            while (index < count) {
                Field field = fields[index];
                boolean proceed;
                nextField:
                {
                    mismatch:
                    {
                        notResponseCode:
                        {
                            proceed = ready;
                            // With keyLow not positive and the isReady flag clear, the method
                            // returns null before looking at any field.
                            if (keyLow <= 0) {
                                if (!proceed) {
                                    return null;
                                }
                                proceed = ready;
                            }
                            if (keyMid <= '\0') {
                                break nextField;
                            }
                            if (!proceed) {
                                break mismatch;
                            }
                            Class responseCodeClass = ResponseCode.class;
                            Object[] metadata = StringTable.packArgs();
                            Method m = StringTable.resolveMethod(-4591740148665503649L, _c);
                            Class type;
                            try {
                                type = (Class) m.invoke(field, metadata);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // Fields of other types are passed over. Only the first ResponseCode
                            // field in declaration order is used, because the method returns right
                            // after handling it.
                            if (!responseCodeClass.equals(type)) {
                                break notResponseCode;
                            }

                            Object[] metadata1 = StringTable.packArgs();
                            Method m1 = StringTable.resolveMethod(-4054757676269198252L, _c);
                            Object serial;
                            try {
                                serial = m1.invoke(field, metadata1);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The lookup takes the same (int, String, Object, char, short)
                            // arguments as extractBetween, with the field's resolved value in the
                            // tag position.
                            Object[] metadata2 = StringTable.packArgs(extractHigh, codes, serial, (char) extractMid,
                                    (short) extractLow);
                            Method m2 = StringTable.resolveMethod(-4054701832835935029L, _c);
                            String value;
                            try {
                                value = (String) m2.invoke(null, metadata2);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object code = value;
                            converted:
                            {
                                if (keyMid < '\0') {
                                    break converted;
                                }
                                // When the isReady flag is set, a missing tag returns null instead
                                // of being passed to the converter.
                                if (ready) {
                                    if (code == null) {
                                        return null;
                                    }
                                    code = value;
                                }
                                Object[] metadata3 = StringTable.packArgs(code);
                                Method m3 = StringTable.resolveMethod(-4054590109657719490L, _c);
                                try {
                                    code = m3.invoke(null, metadata3);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return (ResponseCode) code;
                        }
                        index++;
                    }
                    proceed = ready;
                }
                if (!proceed) {
                    return null;
                }
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds the DocumentBuilder the holder gives out. The factory comes from newDefaultInstance,
     * which uses the JDK's built-in implementation rather than a service lookup. Comments are
     * dropped from parsed documents, five parser features named by decoded strings are set to
     * fixed values, XInclude is off and entity references are not expanded.
     */
    private static DocumentBuilder createDocumentBuilder(int keyHigh, char keyMid, short keyLow) {
        long _c = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newDefaultInstance();
        // Without comment nodes in the DOM, the child scans in mapping see only elements and text.
        dbf.setIgnoringComments(true);
        dbf.setIgnoringElementContentWhitespace(true);

        try {
            // setFeature throws ParserConfigurationException for a feature name the factory does
            // not support. That exception is rethrown as an IllegalStateException, so the builder
            // is not created.
            dbf.setFeature(decodeString(1588437330 - (char) -31915, -1588437330 - -(char) -29649, (int) _c), true);
            dbf.setFeature(decodeString(1588437330 - (char) -31914, 1588437330 - 26332, (int) _c), false);
            dbf.setFeature(decodeString(1588437330 - (char) -31917, -1588437330 - -(char) -26129, (int) _c), false);
            dbf.setFeature(decodeString(1588437330 - (char) -31916, -1588437330 - -25553, (int) _c), true);
            dbf.setFeature(decodeString(1588437330 - (char) -31911, -1588437330 - -(char) -28684, (int) _c), false);
            // With XInclude off, include elements stay ordinary elements, and with expansion off,
            // entity references remain reference nodes instead of being replaced by their text.
            dbf.setXIncludeAware(false);
            dbf.setExpandEntityReferences(false);
            return dbf.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the text between the first opening marker built from keyMap and the first closing
     * marker that follows it, or null if either is missing. For example, an opening marker of
     * length 6 found at index 5 puts the content start at 11, and a closing marker at 20 returns
     * the characters at 11 to 19.
     */
    private static String extractBetween(int keyHigh, String text, String keyMap, char keyMid, short keyLow) {
        try {
            long _c = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            String openTag = "" + keyMap + "";
            int index = text.indexOf(openTag);
            if (index >= 0) {
                // The search for the closing marker starts after the opening one, so a closing
                // marker earlier in the text cannot cut the content short. With repeated tags, the
                // first closing marker after the opening one is used.
                int endIndex = text.indexOf(decodeString(-989316360 - -29292, 989316360 - (char) -19477, (int) _c)
                        + keyMap + "", index + openTag.length());
                if (endIndex > index) {
                    return text.substring(index + openTag.length(), endIndex);
                }
            }
            return null;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Returns its argument unchanged.
     */
    private static Throwable asThrowable(Throwable x) {
        return x;
    }

    /**
     * The compiler infers T as RuntimeException at each call site, so a checked Throwable can be
     * rethrown as it is without a throws clause. Callers write throw rethrowUnchecked(e) so the
     * compiler treats the statement as never completing normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decrypts an entry of the string table on first use and caches it.
    private static String decodeString(int id, int seed, int key) {
        // The table slot is the low 16 bits of id ^ key ^ the constant. A caller must pass an id
        // and key pair that lands in 0..12, or the array access throws.
        int index = (id ^ key ^ 0xffff9ba8) & 0xffff;
        // Each entry is decoded once and then served from decryptedStrings. Two threads decoding
        // the same entry at once would each store an equal interned string.
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int shift;
            // The starting shift is chosen by the low byte of the entry's first raw character,
            // from a fixed table with one value for each of the 256 possible bytes; 255 falls to
            // the default.
            switch (chars[0] & 0xff) {
                case 0: shift = 71; break;
                case 1: shift = 130; break;
                case 2: shift = 86; break;
                case 3: shift = 67; break;
                case 4: shift = 207; break;
                case 5: shift = 240; break;
                case 6: shift = 120; break;
                case 7: shift = 166; break;
                case 8: shift = 145; break;
                case 9: shift = 68; break;
                case 10: shift = 92; break;
                case 11: shift = 147; break;
                case 12: shift = 214; break;
                case 13: shift = 143; break;
                case 14: shift = 226; break;
                case 15: shift = 200; break;
                case 16: shift = 14; break;
                case 17: shift = 97; break;
                case 18: shift = 177; break;
                case 19: shift = 212; break;
                case 20: shift = 206; break;
                case 21: shift = 23; break;
                case 22: shift = 146; break;
                case 23: shift = 199; break;
                case 24: shift = 186; break;
                case 25: shift = 154; break;
                case 26: shift = 250; break;
                case 27: shift = 98; break;
                case 28: shift = 179; break;
                case 29: shift = 219; break;
                case 30: shift = 140; break;
                case 31: shift = 80; break;
                case 32: shift = 183; break;
                case 33: shift = 82; break;
                case 34: shift = 62; break;
                case 35: shift = 88; break;
                case 36: shift = 3; break;
                case 37: shift = 89; break;
                case 38: shift = 137; break;
                case 39: shift = 217; break;
                case 40: shift = 111; break;
                case 41: shift = 178; break;
                case 42: shift = 192; break;
                case 43: shift = 70; break;
                case 44: shift = 117; break;
                case 45: shift = 104; break;
                case 46: shift = 169; break;
                case 47: shift = 216; break;
                case 48: shift = 189; break;
                case 49: shift = 156; break;
                case 50: shift = 43; break;
                case 51: shift = 129; break;
                case 52: shift = 243; break;
                case 53: shift = 210; break;
                case 54: shift = 11; break;
                case 55: shift = 94; break;
                case 56: shift = 78; break;
                case 57: shift = 218; break;
                case 58: shift = 247; break;
                case 59: shift = 76; break;
                case 60: shift = 221; break;
                case 61: shift = 57; break;
                case 62: shift = 181; break;
                case 63: shift = 220; break;
                case 64: shift = 90; break;
                case 65: shift = 248; break;
                case 66: shift = 233; break;
                case 67: shift = 190; break;
                case 68: shift = 160; break;
                case 69: shift = 48; break;
                case 70: shift = 163; break;
                case 71: shift = 149; break;
                case 72: shift = 85; break;
                case 73: shift = 118; break;
                case 74: shift = 66; break;
                case 75: shift = 93; break;
                case 76: shift = 75; break;
                case 77: shift = 65; break;
                case 78: shift = 50; break;
                case 79: shift = 113; break;
                case 80: shift = 162; break;
                case 81: shift = 109; break;
                case 82: shift = 223; break;
                case 83: shift = 202; break;
                case 84: shift = 131; break;
                case 85: shift = 198; break;
                case 86: shift = 63; break;
                case 87: shift = 107; break;
                case 88: shift = 35; break;
                case 89: shift = 238; break;
                case 90: shift = 115; break;
                case 91: shift = 18; break;
                case 92: shift = 69; break;
                case 93: shift = 34; break;
                case 94: shift = 174; break;
                case 95: shift = 52; break;
                case 96: shift = 151; break;
                case 97: shift = 191; break;
                case 98: shift = 7; break;
                case 99: shift = 49; break;
                case 100: shift = 39; break;
                case 101: shift = 235; break;
                case 102: shift = 215; break;
                case 103: shift = 37; break;
                case 104: shift = 42; break;
                case 105: shift = 127; break;
                case 106: shift = 193; break;
                case 107: shift = 31; break;
                case 108: shift = 73; break;
                case 109: shift = 225; break;
                case 110: shift = 203; break;
                case 111: shift = 197; break;
                case 112: shift = 33; break;
                case 113: shift = 175; break;
                case 114: shift = 164; break;
                case 115: shift = 128; break;
                case 116: shift = 224; break;
                case 117: shift = 1; break;
                case 118: shift = 249; break;
                case 119: shift = 195; break;
                case 120: shift = 99; break;
                case 121: shift = 161; break;
                case 122: shift = 201; break;
                case 123: shift = 84; break;
                case 124: shift = 105; break;
                case 125: shift = 253; break;
                case 126: shift = 110; break;
                case 127: shift = 6; break;
                case 128: shift = 40; break;
                case 129: shift = 230; break;
                case 130: shift = 168; break;
                case 131: shift = 47; break;
                case 132: shift = 125; break;
                case 133: shift = 0; break;
                case 134: shift = 28; break;
                case 135: shift = 244; break;
                case 136: shift = 119; break;
                case 137: shift = 61; break;
                case 138: shift = 208; break;
                case 139: shift = 44; break;
                case 140: shift = 19; break;
                case 141: shift = 237; break;
                case 142: shift = 254; break;
                case 143: shift = 112; break;
                case 144: shift = 36; break;
                case 145: shift = 171; break;
                case 146: shift = 157; break;
                case 147: shift = 114; break;
                case 148: shift = 5; break;
                case 149: shift = 27; break;
                case 150: shift = 4; break;
                case 151: shift = 180; break;
                case 152: shift = 9; break;
                case 153: shift = 232; break;
                case 154: shift = 10; break;
                case 155: shift = 245; break;
                case 156: shift = 236; break;
                case 157: shift = 139; break;
                case 158: shift = 26; break;
                case 159: shift = 133; break;
                case 160: shift = 54; break;
                case 161: shift = 172; break;
                case 162: shift = 153; break;
                case 163: shift = 126; break;
                case 164: shift = 116; break;
                case 165: shift = 134; break;
                case 166: shift = 59; break;
                case 167: shift = 170; break;
                case 168: shift = 12; break;
                case 169: shift = 231; break;
                case 170: shift = 222; break;
                case 171: shift = 45; break;
                case 172: shift = 95; break;
                case 173: shift = 158; break;
                case 174: shift = 173; break;
                case 175: shift = 155; break;
                case 176: shift = 60; break;
                case 177: shift = 8; break;
                case 178: shift = 205; break;
                case 179: shift = 15; break;
                case 180: shift = 2; break;
                case 181: shift = 135; break;
                case 182: shift = 144; break;
                case 183: shift = 38; break;
                case 184: shift = 136; break;
                case 185: shift = 242; break;
                case 186: shift = 138; break;
                case 187: shift = 51; break;
                case 188: shift = 64; break;
                case 189: shift = 150; break;
                case 190: shift = 56; break;
                case 191: shift = 17; break;
                case 192: shift = 30; break;
                case 193: shift = 159; break;
                case 194: shift = 22; break;
                case 195: shift = 188; break;
                case 196: shift = 72; break;
                case 197: shift = 101; break;
                case 198: shift = 29; break;
                case 199: shift = 234; break;
                case 200: shift = 167; break;
                case 201: shift = 142; break;
                case 202: shift = 102; break;
                case 203: shift = 32; break;
                case 204: shift = 152; break;
                case 205: shift = 227; break;
                case 206: shift = 184; break;
                case 207: shift = 251; break;
                case 208: shift = 79; break;
                case 209: shift = 55; break;
                case 210: shift = 194; break;
                case 211: shift = 211; break;
                case 212: shift = 24; break;
                case 213: shift = 121; break;
                case 214: shift = 185; break;
                case 215: shift = 83; break;
                case 216: shift = 213; break;
                case 217: shift = 77; break;
                case 218: shift = 204; break;
                case 219: shift = 141; break;
                case 220: shift = 165; break;
                case 221: shift = 103; break;
                case 222: shift = 106; break;
                case 223: shift = 209; break;
                case 224: shift = 53; break;
                case 225: shift = 246; break;
                case 226: shift = 255; break;
                case 227: shift = 176; break;
                case 228: shift = 81; break;
                case 229: shift = 123; break;
                case 230: shift = 96; break;
                case 231: shift = 239; break;
                case 232: shift = 21; break;
                case 233: shift = 58; break;
                case 234: shift = 13; break;
                case 235: shift = 91; break;
                case 236: shift = 196; break;
                case 237: shift = 124; break;
                case 238: shift = 74; break;
                case 239: shift = 182; break;
                case 240: shift = 41; break;
                case 241: shift = 228; break;
                case 242: shift = 132; break;
                case 243: shift = 108; break;
                case 244: shift = 16; break;
                case 245: shift = 229; break;
                case 246: shift = 241; break;
                case 247: shift = 148; break;
                case 248: shift = 252; break;
                case 249: shift = 187; break;
                case 250: shift = 25; break;
                case 251: shift = 100; break;
                case 252: shift = 87; break;
                case 253: shift = 46; break;
                case 254: shift = 20; break;
                default: shift = 122; break;
            }
            // seed ^ key supplies two key bytes: the low byte starts the key for even positions,
            // and the next byte starts the key for odd positions.
            int mixed = seed ^ key;
            // Subtracting the shift and adding 256 when the result is negative keeps the key in
            // 0..255. For example, low byte 16 and shift 71 give 16 - 71 = -55, then -55 + 256 =
            // 201.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd key is built from bits 8 to 15 of the mixed value in the same way, with the
            // same shift.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys. Both start from the two key bytes,
            // and each is updated only by the characters it decodes.
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    // After each even character, the key is rotated right by 3 within 8 bits and
                    // XORed with the decoded character, so every output depends on the ones before
                    // it. For example, 201 (11001001) rotates to 57 (00111001) before that XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    // The odd key is updated the same way from the odd characters. Because of
                    // these running keys, a change to one raw character alters every later
                    // character at positions of the same parity.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // The decoded entry is interned before it is cached, so repeated lookups return the
            // same String instance.
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }
}
