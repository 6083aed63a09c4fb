package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Table of decoded strings and primitive types, addressed by index.
 * Slots that hold a primitive type also get a decoded name in {@code classNames}.
 */
/**
 * Holds the class-name table and a shared constant table whose slots are written once by the fill
 * methods.
 */
/**
 * Holds a static table of decoded values, filled at class load by indexed assignments into
 * EMPTY_VALUES.
 */
// Resolves and caches classes, fields and methods from encoded descriptors,
// and packs arguments into Object arrays.
/**
 * Holds the encoded string table, its lazily filled cache of decoded strings, and helpers that box
 * mixed primitive arguments into Object arrays.
 */
public class StringTable {
    /**
     * Holds slots 0 to 2261, so its length must be at least 2262. Most slots hold a decoded
     * string. Slots 3, 7, 8, 12, 15, 16, 836 and 1236 instead hold a primitive Class object, so a
     * reader must check the type before casting.
     */
  /**
   * Despite the name, this array is filled, not left empty. It must be allocated with length at
   * least 5876 before fillSlots runs, or the last stores throw ArrayIndexOutOfBoundsException.
   */
    private static final Object[] EMPTY_VALUES;
    /**
     * This table is sparse. Only the indexes that hold a primitive type in EMPTY_VALUES get an
     * entry here, and every other entry stays null. Its length must be at least 1237 so that index
     * 1236 fits.
     */
    private static final String[] classNames;
  /**
   * Static final, so it is assigned once at class initialisation and can be read by the decode
   * step during filling.
   */
  private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    private static final String[] secondaryStrings;
    private static final String[] tertiaryStrings;

    // The tables are allocated and filled once, when the class loads. The encoded data is not in these
    // files, so every slot of encodedStrings stays empty.
    static {
        EMPTY_VALUES = new Object[262144];
        classNames = new String[262144];
        encodedStrings = new String[5876];
        decodedStrings = new String[5876];
        secondaryStrings = null;
        tertiaryStrings = null;
        populate();
        fillConstants();
        fillSlots();
    }


// Decodes the entry picked by the combined key once, caches it and returns its index.
private static int getOrPutIfAbsent(long nameSeed, long encryptionSeed) {
final long key = nameSeed ^ ((encryptionSeed << 48) | encryptionSeed);
// The top 18 bits of the key pick the slot, so the index is always 0..262143 and both arrays must
// be at least that long for every key used.
final int index = (int) (key >>> 46);

if (classNames[index] != null) {
return index;
}

Object data = EMPTY_VALUES[index];
// Entries that are not strings are left undecoded and uncached; only the index comes back.
if (!(data instanceof String)) {
return index;
}

int xorShift = (int) ((key >>> 42) & 0b111111);
int shift = switch (xorShift) {
case 0 -> 59;
case 1 -> 8;
case 2 -> 33;
case 3 -> 11;
case 4 -> 29;
case 5 -> 16;
case 6 -> 27;
case 7 -> 55;
case 8 -> 6;
case 9 -> 15;
case 10 -> 9;
case 11 -> 26;
case 12 -> 60;
case 13 -> 14;
case 14 -> 43;
case 15 -> 51;
case 16 -> 5;
case 17 -> 48;
case 18 -> 39;
case 19 -> 2;
case 20 -> 49;
case 21 -> 52;
case 22 -> 44;
case 23 -> 7;
case 24 -> 62;
case 25 -> 3;
case 26 -> 40;
case 27 -> 21;
case 28 -> 54;
case 29 -> 42;
case 30 -> 37;
case 31 -> 56;
case 32 -> 63;
case 33 -> 28;
case 34 -> 58;
case 35 -> 30;
case 36 -> 10;
case 37 -> 35;
case 38 -> 22;
case 39 -> 0;
case 40 -> 45;
case 41 -> 4;
case 42 -> 20;
case 43 -> 36;
case 44 -> 34;
case 45 -> 24;
case 46 -> 13;
case 47 -> 18;
case 48 -> 46;
case 49 -> 57;
case 50 -> 17;
case 51 -> 12;
case 52 -> 61;
case 53 -> 31;
case 54 -> 47;
case 55 -> 1;
case 56 -> 38;
case 57 -> 50;
case 58 -> 41;
case 59 -> 32;
case 60 -> 53;
case 61 -> 25;
case 62 -> 23;
default -> 19;
};

int[] xorValues = new int[6];
for (int i = 0; i < 6; i++) {
// Each of six 7-bit groups from the low 42 bits, minus the shift, wraps mod 128. For example, a
// group of 10 with a shift of 15 gives 123.
int value = ((int) ((key >>> ((5 - i) * 7)) & 0x7F)) - shift;
if (value < 0) {
value += 128;
}
xorValues[i] = value;
}

char[] chars = ((String) data).toCharArray();
for (int i = 0; i < chars.length; i++) {
int keyByte = xorValues[i % xorValues.length];
// A zero key byte ends decoding, and the remaining chars stay as stored.
if (keyByte == 0) {
break;
}

chars[i] ^= keyByte;
}

classNames[index] = new String(chars);
return index;
}

    /**
     * Fills both tables by fixed index. Callers address entries by position, so inserting,
     * removing or reordering a line shifts the meaning of every later index. It must run once
     * before any lookup, because until then every slot reads as null. Each slot is written exactly
     * once, and the only exception is that the primitive slots also get a classNames entry.
     */
    private static void populate()
    {
        // Each call decodes one entry from a pair of int arguments. The pair belongs to this slot
        // alone, so copying a call to another index would store the wrong string there.
        EMPTY_VALUES[0] = decodeString(29007, -9330);
        EMPTY_VALUES[1] = decodeString(29006, -6193);
        EMPTY_VALUES[2] = decodeString(29005, 30102);
        // The name for a primitive slot goes into classNames at the same index as the Class object
        // written on the next line. Keeping the two indexes equal is what lets a lookup pair a
        // type with its name.
        classNames[3] = decodeString(29004, -17416);
        // A primitive slot stores a Class object instead of a string. Code that reads EMPTY_VALUES
        // therefore cannot assume every element is a String.
        EMPTY_VALUES[3] = long.class;
        EMPTY_VALUES[4] = decodeString(29003, 19754);
        EMPTY_VALUES[5] = decodeString(29002, -1435);
        EMPTY_VALUES[6] = decodeString(29001, -16229);
        // This name and the boolean.class entry below share index 7. A change to one needs the
        // same change to the other.
        classNames[7] = decodeString(29000, 20083);
        EMPTY_VALUES[7] = boolean.class;
        // Index 8 holds void.class. It is a primitive Class in the Java reflection sense, yet it
        // has no value, unlike the other primitive types in this table.
        classNames[8] = decodeString(28999, 26347);
        EMPTY_VALUES[8] = void.class;
        EMPTY_VALUES[9] = decodeString(28998, -24217);
        EMPTY_VALUES[10] = decodeString(28997, -5087);
        EMPTY_VALUES[11] = decodeString(28996, -4076);
        // This is the same paired pattern for int at index 12.
        classNames[12] = decodeString(28995, -17065);
        EMPTY_VALUES[12] = int.class;
        EMPTY_VALUES[13] = decodeString(28994, -22483);
        EMPTY_VALUES[14] = decodeString(28993, 26523);
        // This is the same paired pattern for char at index 15.
        classNames[15] = decodeString(28992, 27567);
        EMPTY_VALUES[15] = char.class;
        // This is the same paired pattern for short at index 16. The slot after it goes back to
        // plain strings.
        classNames[16] = decodeString(29023, 9648);
        EMPTY_VALUES[16] = short.class;
        EMPTY_VALUES[17] = decodeString(29022, 2126);
        EMPTY_VALUES[18] = decodeString(29021, -3657);
        EMPTY_VALUES[19] = decodeString(29020, -31651);
        EMPTY_VALUES[20] = decodeString(29019, -4446);
        EMPTY_VALUES[21] = decodeString(29018, -12134);
        EMPTY_VALUES[22] = decodeString(29017, 29158);
        EMPTY_VALUES[23] = decodeString(29016, -11377);
        EMPTY_VALUES[24] = decodeString(29015, -17583);
        EMPTY_VALUES[25] = decodeString(29014, 15075);
        EMPTY_VALUES[26] = decodeString(29013, -10284);
        EMPTY_VALUES[27] = decodeString(29012, -11076);
        EMPTY_VALUES[28] = decodeString(29011, -9720);
        EMPTY_VALUES[29] = decodeString(29010, 28201);
        EMPTY_VALUES[30] = decodeString(29009, -12013);
        EMPTY_VALUES[31] = decodeString(29008, 5099);
        EMPTY_VALUES[32] = decodeString(29039, -32180);
        EMPTY_VALUES[33] = decodeString(29038, 12401);
        EMPTY_VALUES[34] = decodeString(29037, -3073);
        EMPTY_VALUES[35] = decodeString(29036, 31597);
        EMPTY_VALUES[36] = decodeString(29035, -9273);
        EMPTY_VALUES[37] = decodeString(29034, -27977);
        EMPTY_VALUES[38] = decodeString(29033, -18079);
        EMPTY_VALUES[39] = decodeString(29032, -9597);
        EMPTY_VALUES[40] = decodeString(29031, -32349);
        EMPTY_VALUES[41] = decodeString(29030, -20147);
        EMPTY_VALUES[42] = decodeString(29029, 8561);
        EMPTY_VALUES[43] = decodeString(29028, -11293);
        EMPTY_VALUES[44] = decodeString(29027, -23368);
        EMPTY_VALUES[45] = decodeString(29026, -1817);
        EMPTY_VALUES[46] = decodeString(29025, 32736);
        EMPTY_VALUES[47] = decodeString(29024, -25930);
        EMPTY_VALUES[48] = decodeString(29055, -6230);
        EMPTY_VALUES[49] = decodeString(29054, 25899);
        EMPTY_VALUES[50] = decodeString(29053, -17877);
        EMPTY_VALUES[51] = decodeString(29052, 4227);
        EMPTY_VALUES[52] = decodeString(29051, 17612);
        EMPTY_VALUES[53] = decodeString(29050, -9600);
        EMPTY_VALUES[54] = decodeString(29049, 10176);
        EMPTY_VALUES[55] = decodeString(29048, -32111);
        EMPTY_VALUES[56] = decodeString(29047, -736);
        EMPTY_VALUES[57] = decodeString(29046, -3778);
        EMPTY_VALUES[58] = decodeString(29045, -12392);
        EMPTY_VALUES[59] = decodeString(29044, -16168);
        EMPTY_VALUES[60] = decodeString(29043, 1627);
        EMPTY_VALUES[61] = decodeString(29042, -18958);
        EMPTY_VALUES[62] = decodeString(29041, -7675);
        EMPTY_VALUES[63] = decodeString(29040, -25461);
        // From here the first arguments jump to a new range, while the slot indexes keep counting
        // up by one. The slot index alone fixes the position, and the argument pair alone fixes
        // the content.
        EMPTY_VALUES[64] = decodeString(28943, -23311);
        EMPTY_VALUES[65] = decodeString(28942, 3574);
        EMPTY_VALUES[66] = decodeString(28941, 14797);
        EMPTY_VALUES[67] = decodeString(28940, -11646);
        EMPTY_VALUES[68] = decodeString(28939, -17332);
        EMPTY_VALUES[69] = decodeString(28938, -31360);
        EMPTY_VALUES[70] = decodeString(28937, 9491);
        EMPTY_VALUES[71] = decodeString(28936, 11409);
        EMPTY_VALUES[72] = decodeString(28935, 12669);
        EMPTY_VALUES[73] = decodeString(28934, -17898);
        EMPTY_VALUES[74] = decodeString(28933, -3534);
        EMPTY_VALUES[75] = decodeString(28932, -2141);
        EMPTY_VALUES[76] = decodeString(28931, 1120);
        EMPTY_VALUES[77] = decodeString(28930, 25727);
        EMPTY_VALUES[78] = decodeString(28929, -19074);
        EMPTY_VALUES[79] = decodeString(28928, -21180);
        EMPTY_VALUES[80] = decodeString(28959, 5901);
        EMPTY_VALUES[81] = decodeString(28958, -3191);
        EMPTY_VALUES[82] = decodeString(28957, 3402);
        EMPTY_VALUES[83] = decodeString(28956, -28887);
        EMPTY_VALUES[84] = decodeString(28955, 21765);
        EMPTY_VALUES[85] = decodeString(28954, 20882);
        EMPTY_VALUES[86] = decodeString(28953, -4845);
        EMPTY_VALUES[87] = decodeString(28952, 18371);
        EMPTY_VALUES[88] = decodeString(28951, -6657);
        EMPTY_VALUES[89] = decodeString(28950, 26872);
        EMPTY_VALUES[90] = decodeString(28949, -29625);
        EMPTY_VALUES[91] = decodeString(28948, -31726);
        EMPTY_VALUES[92] = decodeString(28947, 27900);
        EMPTY_VALUES[93] = decodeString(28946, 24424);
        EMPTY_VALUES[94] = decodeString(28945, 22581);
        EMPTY_VALUES[95] = decodeString(28944, -9053);
        EMPTY_VALUES[96] = decodeString(28975, 20915);
        EMPTY_VALUES[97] = decodeString(28974, -13653);
        EMPTY_VALUES[98] = decodeString(28973, 3775);
        EMPTY_VALUES[99] = decodeString(28972, -12864);
        EMPTY_VALUES[100] = decodeString(28971, 16270);
        EMPTY_VALUES[101] = decodeString(28970, -30059);
        EMPTY_VALUES[102] = decodeString(28969, -16227);
        EMPTY_VALUES[103] = decodeString(28968, -3356);
        EMPTY_VALUES[104] = decodeString(28967, 21559);
        EMPTY_VALUES[105] = decodeString(28966, -21921);
        EMPTY_VALUES[106] = decodeString(28965, -18863);
        EMPTY_VALUES[107] = decodeString(28964, -1684);
        EMPTY_VALUES[108] = decodeString(28963, 5264);
        EMPTY_VALUES[109] = decodeString(28962, -1431);
        EMPTY_VALUES[110] = decodeString(28961, -14517);
        EMPTY_VALUES[111] = decodeString(28960, -4130);
        EMPTY_VALUES[112] = decodeString(28991, -24009);
        EMPTY_VALUES[113] = decodeString(28990, 17710);
        EMPTY_VALUES[114] = decodeString(28989, -26657);
        EMPTY_VALUES[115] = decodeString(28988, 25004);
        EMPTY_VALUES[116] = decodeString(28987, 26010);
        EMPTY_VALUES[117] = decodeString(28986, -22735);
        EMPTY_VALUES[118] = decodeString(28985, 4044);
        EMPTY_VALUES[119] = decodeString(28984, -8739);
        EMPTY_VALUES[120] = decodeString(28983, -11855);
        EMPTY_VALUES[121] = decodeString(28982, -12559);
        EMPTY_VALUES[122] = decodeString(28981, -19761);
        EMPTY_VALUES[123] = decodeString(28980, -2892);
        EMPTY_VALUES[124] = decodeString(28979, -667);
        EMPTY_VALUES[125] = decodeString(28978, 27390);
        EMPTY_VALUES[126] = decodeString(28977, -7052);
        EMPTY_VALUES[127] = decodeString(28976, -9224);
        EMPTY_VALUES[128] = decodeString(29135, 15999);
        EMPTY_VALUES[129] = decodeString(29134, -17091);
        EMPTY_VALUES[130] = decodeString(29133, 836);
        EMPTY_VALUES[131] = decodeString(29132, -23650);
        EMPTY_VALUES[132] = decodeString(29131, -14724);
        EMPTY_VALUES[133] = decodeString(29130, -26245);
        EMPTY_VALUES[134] = decodeString(29129, -31045);
        EMPTY_VALUES[135] = decodeString(29128, -24744);
        EMPTY_VALUES[136] = decodeString(29127, -29478);
        EMPTY_VALUES[137] = decodeString(29126, -22129);
        EMPTY_VALUES[138] = decodeString(29125, 8999);
        EMPTY_VALUES[139] = decodeString(29124, -19749);
        EMPTY_VALUES[140] = decodeString(29123, -28640);
        EMPTY_VALUES[141] = decodeString(29122, -19848);
        EMPTY_VALUES[142] = decodeString(29121, -2208);
        EMPTY_VALUES[143] = decodeString(29120, -24665);
        EMPTY_VALUES[144] = decodeString(29151, -16406);
        EMPTY_VALUES[145] = decodeString(29150, 31963);
        EMPTY_VALUES[146] = decodeString(29149, 20535);
        EMPTY_VALUES[147] = decodeString(29148, -9782);
        EMPTY_VALUES[148] = decodeString(29147, 19610);
        EMPTY_VALUES[149] = decodeString(29146, 8882);
        EMPTY_VALUES[150] = decodeString(29145, 258);
        EMPTY_VALUES[151] = decodeString(29144, 2730);
        EMPTY_VALUES[152] = decodeString(29143, -16566);
        EMPTY_VALUES[153] = decodeString(29142, -6022);
        EMPTY_VALUES[154] = decodeString(29141, 10456);
        EMPTY_VALUES[155] = decodeString(29140, 17019);
        EMPTY_VALUES[156] = decodeString(29139, -13689);
        EMPTY_VALUES[157] = decodeString(29138, 412);
        EMPTY_VALUES[158] = decodeString(29137, -6010);
        EMPTY_VALUES[159] = decodeString(29136, -23975);
        EMPTY_VALUES[160] = decodeString(29167, 5011);
        EMPTY_VALUES[161] = decodeString(29166, 9246);
        EMPTY_VALUES[162] = decodeString(29165, 13345);
        EMPTY_VALUES[163] = decodeString(29164, -28433);
        EMPTY_VALUES[164] = decodeString(29163, 28492);
        EMPTY_VALUES[165] = decodeString(29162, -11291);
        EMPTY_VALUES[166] = decodeString(29161, -168);
        EMPTY_VALUES[167] = decodeString(29160, 32298);
        EMPTY_VALUES[168] = decodeString(29159, 13143);
        EMPTY_VALUES[169] = decodeString(29158, -26312);
        EMPTY_VALUES[170] = decodeString(29157, 14208);
        EMPTY_VALUES[171] = decodeString(29156, -31174);
        EMPTY_VALUES[172] = decodeString(29155, 1672);
        EMPTY_VALUES[173] = decodeString(29154, 29129);
        EMPTY_VALUES[174] = decodeString(29153, -28441);
        EMPTY_VALUES[175] = decodeString(29152, -8900);
        EMPTY_VALUES[176] = decodeString(29183, -27443);
        EMPTY_VALUES[177] = decodeString(29182, -29535);
        EMPTY_VALUES[178] = decodeString(29181, 4387);
        EMPTY_VALUES[179] = decodeString(29180, -10431);
        EMPTY_VALUES[180] = decodeString(29179, -11485);
        EMPTY_VALUES[181] = decodeString(29178, 19681);
        EMPTY_VALUES[182] = decodeString(29177, 21605);
        EMPTY_VALUES[183] = decodeString(29176, 16875);
        EMPTY_VALUES[184] = decodeString(29175, 8492);
        EMPTY_VALUES[185] = decodeString(29174, 14279);
        EMPTY_VALUES[186] = decodeString(29173, 26047);
        EMPTY_VALUES[187] = decodeString(29172, 25938);
        EMPTY_VALUES[188] = decodeString(29171, 15143);
        EMPTY_VALUES[189] = decodeString(29170, -28653);
        EMPTY_VALUES[190] = decodeString(29169, 10906);
        EMPTY_VALUES[191] = decodeString(29168, -24728);
        EMPTY_VALUES[192] = decodeString(29071, 26854);
        EMPTY_VALUES[193] = decodeString(29070, 26171);
        EMPTY_VALUES[194] = decodeString(29069, 24948);
        EMPTY_VALUES[195] = decodeString(29068, -27861);
        EMPTY_VALUES[196] = decodeString(29067, 5613);
        EMPTY_VALUES[197] = decodeString(29066, -17256);
        EMPTY_VALUES[198] = decodeString(29065, 26290);
        EMPTY_VALUES[199] = decodeString(29064, 14132);
        EMPTY_VALUES[200] = decodeString(29063, 5830);
        EMPTY_VALUES[201] = decodeString(29062, -4463);
        EMPTY_VALUES[202] = decodeString(29061, 9912);
        EMPTY_VALUES[203] = decodeString(29060, 24395);
        EMPTY_VALUES[204] = decodeString(29059, -8295);
        EMPTY_VALUES[205] = decodeString(29058, -12959);
        EMPTY_VALUES[206] = decodeString(29057, 10142);
        EMPTY_VALUES[207] = decodeString(29056, 16963);
        EMPTY_VALUES[208] = decodeString(29087, 27772);
        EMPTY_VALUES[209] = decodeString(29086, 3756);
        EMPTY_VALUES[210] = decodeString(29085, -20867);
        EMPTY_VALUES[211] = decodeString(29084, -30021);
        EMPTY_VALUES[212] = decodeString(29083, 30753);
        EMPTY_VALUES[213] = decodeString(29082, 11369);
        EMPTY_VALUES[214] = decodeString(29081, -28760);
        EMPTY_VALUES[215] = decodeString(29080, -25998);
        EMPTY_VALUES[216] = decodeString(29079, 28069);
        EMPTY_VALUES[217] = decodeString(29078, -7406);
        EMPTY_VALUES[218] = decodeString(29077, 25913);
        EMPTY_VALUES[219] = decodeString(29076, -2945);
        EMPTY_VALUES[220] = decodeString(29075, 17760);
        EMPTY_VALUES[221] = decodeString(29074, 7903);
        EMPTY_VALUES[222] = decodeString(29073, -32567);
        EMPTY_VALUES[223] = decodeString(29072, -7593);
        EMPTY_VALUES[224] = decodeString(29103, -24238);
        EMPTY_VALUES[225] = decodeString(29102, 29669);
        EMPTY_VALUES[226] = decodeString(29101, 12520);
        EMPTY_VALUES[227] = decodeString(29100, 30731);
        EMPTY_VALUES[228] = decodeString(29099, -21286);
        EMPTY_VALUES[229] = decodeString(29098, -9563);
        EMPTY_VALUES[230] = decodeString(29097, -12657);
        EMPTY_VALUES[231] = decodeString(29096, 16383);
        EMPTY_VALUES[232] = decodeString(29095, -22457);
        EMPTY_VALUES[233] = decodeString(29094, -1125);
        EMPTY_VALUES[234] = decodeString(29093, -7571);
        EMPTY_VALUES[235] = decodeString(29092, -10175);
        EMPTY_VALUES[236] = decodeString(29091, -8768);
        EMPTY_VALUES[237] = decodeString(29090, -32121);
        EMPTY_VALUES[238] = decodeString(29089, 1689);
        EMPTY_VALUES[239] = decodeString(29088, -20439);
        EMPTY_VALUES[240] = decodeString(29119, -18859);
        EMPTY_VALUES[241] = decodeString(29118, 26480);
        EMPTY_VALUES[242] = decodeString(29117, -31722);
        EMPTY_VALUES[243] = decodeString(29116, -25620);
        EMPTY_VALUES[244] = decodeString(29115, -18029);
        EMPTY_VALUES[245] = decodeString(29114, -25282);
        EMPTY_VALUES[246] = decodeString(29113, -1840);
        EMPTY_VALUES[247] = decodeString(29112, 13243);
        EMPTY_VALUES[248] = decodeString(29111, -10297);
        EMPTY_VALUES[249] = decodeString(29110, 8771);
        EMPTY_VALUES[250] = decodeString(29109, 32708);
        EMPTY_VALUES[251] = decodeString(29108, -28581);
        EMPTY_VALUES[252] = decodeString(29107, -10952);
        EMPTY_VALUES[253] = decodeString(29106, 28321);
        EMPTY_VALUES[254] = decodeString(29105, -12845);
        EMPTY_VALUES[255] = decodeString(29104, 31657);
        EMPTY_VALUES[256] = decodeString(28751, 26470);
        EMPTY_VALUES[257] = decodeString(28750, -31730);
        EMPTY_VALUES[258] = decodeString(28749, -9410);
        EMPTY_VALUES[259] = decodeString(28748, -21776);
        EMPTY_VALUES[260] = decodeString(28747, -10961);
        EMPTY_VALUES[261] = decodeString(28746, -14309);
        EMPTY_VALUES[262] = decodeString(28745, -7163);
        EMPTY_VALUES[263] = decodeString(28744, -9856);
        EMPTY_VALUES[264] = decodeString(28743, 20177);
        EMPTY_VALUES[265] = decodeString(28742, 26695);
        EMPTY_VALUES[266] = decodeString(28741, -12971);
        EMPTY_VALUES[267] = decodeString(28740, 16279);
        EMPTY_VALUES[268] = decodeString(28739, -18093);
        EMPTY_VALUES[269] = decodeString(28738, -31042);
        EMPTY_VALUES[270] = decodeString(28737, -19705);
        EMPTY_VALUES[271] = decodeString(28736, -13425);
        EMPTY_VALUES[272] = decodeString(28767, -32037);
        EMPTY_VALUES[273] = decodeString(28766, 1510);
        EMPTY_VALUES[274] = decodeString(28765, -2392);
        EMPTY_VALUES[275] = decodeString(28764, 17614);
        EMPTY_VALUES[276] = decodeString(28763, -2968);
        EMPTY_VALUES[277] = decodeString(28762, -1417);
        EMPTY_VALUES[278] = decodeString(28761, 6462);
        EMPTY_VALUES[279] = decodeString(28760, 10520);
        EMPTY_VALUES[280] = decodeString(28759, 23431);
        EMPTY_VALUES[281] = decodeString(28758, 20811);
        EMPTY_VALUES[282] = decodeString(28757, 12071);
        EMPTY_VALUES[283] = decodeString(28756, 18185);
        EMPTY_VALUES[284] = decodeString(28755, 19294);
        EMPTY_VALUES[285] = decodeString(28754, -4494);
        EMPTY_VALUES[286] = decodeString(28753, 32106);
        EMPTY_VALUES[287] = decodeString(28752, -27967);
        EMPTY_VALUES[288] = decodeString(28783, 9022);
        EMPTY_VALUES[289] = decodeString(28782, -6241);
        EMPTY_VALUES[290] = decodeString(28781, -8984);
        EMPTY_VALUES[291] = decodeString(28780, 22938);
        EMPTY_VALUES[292] = decodeString(28779, 12399);
        EMPTY_VALUES[293] = decodeString(28778, 7064);
        EMPTY_VALUES[294] = decodeString(28777, 15573);
        EMPTY_VALUES[295] = decodeString(28776, -17556);
        EMPTY_VALUES[296] = decodeString(28775, -14517);
        EMPTY_VALUES[297] = decodeString(28774, -20286);
        EMPTY_VALUES[298] = decodeString(28773, -18325);
        EMPTY_VALUES[299] = decodeString(28772, 30144);
        EMPTY_VALUES[300] = decodeString(28771, 12122);
        EMPTY_VALUES[301] = decodeString(28770, 23016);
        EMPTY_VALUES[302] = decodeString(28769, -25562);
        EMPTY_VALUES[303] = decodeString(28768, 15221);
        EMPTY_VALUES[304] = decodeString(28799, -14893);
        EMPTY_VALUES[305] = decodeString(28798, 8264);
        EMPTY_VALUES[306] = decodeString(28797, 5339);
        EMPTY_VALUES[307] = decodeString(28796, 27850);
        EMPTY_VALUES[308] = decodeString(28795, 2577);
        EMPTY_VALUES[309] = decodeString(28794, 28086);
        EMPTY_VALUES[310] = decodeString(28793, 27114);
        EMPTY_VALUES[311] = decodeString(28792, -16129);
        EMPTY_VALUES[312] = decodeString(28791, -27726);
        EMPTY_VALUES[313] = decodeString(28790, 29930);
        EMPTY_VALUES[314] = decodeString(28789, -1029);
        EMPTY_VALUES[315] = decodeString(28788, -15629);
        EMPTY_VALUES[316] = decodeString(28787, -24184);
        EMPTY_VALUES[317] = decodeString(28786, 19674);
        EMPTY_VALUES[318] = decodeString(28785, -6312);
        EMPTY_VALUES[319] = decodeString(28784, -28545);
        EMPTY_VALUES[320] = decodeString(28687, 4078);
        EMPTY_VALUES[321] = decodeString(28686, -1302);
        EMPTY_VALUES[322] = decodeString(28685, 2579);
        EMPTY_VALUES[323] = decodeString(28684, -7138);
        EMPTY_VALUES[324] = decodeString(28683, 17119);
        EMPTY_VALUES[325] = decodeString(28682, 19908);
        EMPTY_VALUES[326] = decodeString(28681, -15390);
        EMPTY_VALUES[327] = decodeString(28680, -12123);
        EMPTY_VALUES[328] = decodeString(28679, 17447);
        EMPTY_VALUES[329] = decodeString(28678, -503);
        EMPTY_VALUES[330] = decodeString(28677, -6889);
        EMPTY_VALUES[331] = decodeString(28676, -31351);
        EMPTY_VALUES[332] = decodeString(28675, 20635);
        EMPTY_VALUES[333] = decodeString(28674, 27809);
        EMPTY_VALUES[334] = decodeString(28673, -28143);
        EMPTY_VALUES[335] = decodeString(28672, 15554);
        EMPTY_VALUES[336] = decodeString(28703, -20383);
        EMPTY_VALUES[337] = decodeString(28702, -16862);
        EMPTY_VALUES[338] = decodeString(28701, 287);
        EMPTY_VALUES[339] = decodeString(28700, -27470);
        EMPTY_VALUES[340] = decodeString(28699, 30109);
        EMPTY_VALUES[341] = decodeString(28698, 4458);
        EMPTY_VALUES[342] = decodeString(28697, -22463);
        EMPTY_VALUES[343] = decodeString(28696, 20277);
        EMPTY_VALUES[344] = decodeString(28695, 18058);
        EMPTY_VALUES[345] = decodeString(28694, -23720);
        EMPTY_VALUES[346] = decodeString(28693, 7162);
        EMPTY_VALUES[347] = decodeString(28692, -24716);
        EMPTY_VALUES[348] = decodeString(28691, 5199);
        EMPTY_VALUES[349] = decodeString(28690, 18434);
        EMPTY_VALUES[350] = decodeString(28689, -19536);
        EMPTY_VALUES[351] = decodeString(28688, 29183);
        EMPTY_VALUES[352] = decodeString(28719, -31195);
        EMPTY_VALUES[353] = decodeString(28718, -14907);
        EMPTY_VALUES[354] = decodeString(28717, 2814);
        EMPTY_VALUES[355] = decodeString(28716, 15584);
        EMPTY_VALUES[356] = decodeString(28715, 25847);
        EMPTY_VALUES[357] = decodeString(28714, 7778);
        EMPTY_VALUES[358] = decodeString(28713, 30448);
        EMPTY_VALUES[359] = decodeString(28712, -18052);
        EMPTY_VALUES[360] = decodeString(28711, 28689);
        EMPTY_VALUES[361] = decodeString(28710, -9373);
        EMPTY_VALUES[362] = decodeString(28709, 6247);
        EMPTY_VALUES[363] = decodeString(28708, 26298);
        EMPTY_VALUES[364] = decodeString(28707, -13413);
        EMPTY_VALUES[365] = decodeString(28706, -15699);
        EMPTY_VALUES[366] = decodeString(28705, -29246);
        EMPTY_VALUES[367] = decodeString(28704, -3445);
        EMPTY_VALUES[368] = decodeString(28735, 22178);
        EMPTY_VALUES[369] = decodeString(28734, -3709);
        EMPTY_VALUES[370] = decodeString(28733, 22118);
        EMPTY_VALUES[371] = decodeString(28732, -25958);
        EMPTY_VALUES[372] = decodeString(28731, -5303);
        EMPTY_VALUES[373] = decodeString(28730, 10798);
        EMPTY_VALUES[374] = decodeString(28729, 2524);
        EMPTY_VALUES[375] = decodeString(28728, -12924);
        EMPTY_VALUES[376] = decodeString(28727, 4505);
        EMPTY_VALUES[377] = decodeString(28726, 4495);
        EMPTY_VALUES[378] = decodeString(28725, 11873);
        EMPTY_VALUES[379] = decodeString(28724, -15227);
        EMPTY_VALUES[380] = decodeString(28723, 20119);
        EMPTY_VALUES[381] = decodeString(28722, 9094);
        EMPTY_VALUES[382] = decodeString(28721, 23580);
        EMPTY_VALUES[383] = decodeString(28720, 8289);
        EMPTY_VALUES[384] = decodeString(28879, -14516);
        EMPTY_VALUES[385] = decodeString(28878, -11286);
        EMPTY_VALUES[386] = decodeString(28877, 11194);
        EMPTY_VALUES[387] = decodeString(28876, 9564);
        EMPTY_VALUES[388] = decodeString(28875, -7692);
        EMPTY_VALUES[389] = decodeString(28874, -32293);
        EMPTY_VALUES[390] = decodeString(28873, -1466);
        EMPTY_VALUES[391] = decodeString(28872, 2438);
        EMPTY_VALUES[392] = decodeString(28871, -8720);
        EMPTY_VALUES[393] = decodeString(28870, 26445);
        EMPTY_VALUES[394] = decodeString(28869, 21495);
        EMPTY_VALUES[395] = decodeString(28868, 30545);
        EMPTY_VALUES[396] = decodeString(28867, 5502);
        EMPTY_VALUES[397] = decodeString(28866, -27252);
        EMPTY_VALUES[398] = decodeString(28865, 3007);
        EMPTY_VALUES[399] = decodeString(28864, -26581);
        EMPTY_VALUES[400] = decodeString(28895, 29499);
        EMPTY_VALUES[401] = decodeString(28894, 13669);
        EMPTY_VALUES[402] = decodeString(28893, 23524);
        EMPTY_VALUES[403] = decodeString(28892, -20006);
        EMPTY_VALUES[404] = decodeString(28891, -15899);
        EMPTY_VALUES[405] = decodeString(28890, -7773);
        EMPTY_VALUES[406] = decodeString(28889, -13412);
        EMPTY_VALUES[407] = decodeString(28888, 1311);
        EMPTY_VALUES[408] = decodeString(28887, -5834);
        EMPTY_VALUES[409] = decodeString(28886, -15815);
        EMPTY_VALUES[410] = decodeString(28885, -3761);
        EMPTY_VALUES[411] = decodeString(28884, -5240);
        EMPTY_VALUES[412] = decodeString(28883, 16292);
        EMPTY_VALUES[413] = decodeString(28882, 8019);
        EMPTY_VALUES[414] = decodeString(28881, 17591);
        EMPTY_VALUES[415] = decodeString(28880, -4673);
        EMPTY_VALUES[416] = decodeString(28911, -6187);
        EMPTY_VALUES[417] = decodeString(28910, 17803);
        EMPTY_VALUES[418] = decodeString(28909, -8813);
        EMPTY_VALUES[419] = decodeString(28908, 4765);
        EMPTY_VALUES[420] = decodeString(28907, 25792);
        EMPTY_VALUES[421] = decodeString(28906, -17675);
        EMPTY_VALUES[422] = decodeString(28905, -27981);
        EMPTY_VALUES[423] = decodeString(28904, 10053);
        EMPTY_VALUES[424] = decodeString(28903, 1667);
        EMPTY_VALUES[425] = decodeString(28902, -25457);
        EMPTY_VALUES[426] = decodeString(28901, 5209);
        EMPTY_VALUES[427] = decodeString(28900, -1827);
        EMPTY_VALUES[428] = decodeString(28899, -13534);
        EMPTY_VALUES[429] = decodeString(28898, 32387);
        EMPTY_VALUES[430] = decodeString(28897, -32553);
        EMPTY_VALUES[431] = decodeString(28896, 17147);
        EMPTY_VALUES[432] = decodeString(28927, -11623);
        EMPTY_VALUES[433] = decodeString(28926, 23450);
        EMPTY_VALUES[434] = decodeString(28925, 28350);
        EMPTY_VALUES[435] = decodeString(28924, -15480);
        EMPTY_VALUES[436] = decodeString(28923, 15893);
        EMPTY_VALUES[437] = decodeString(28922, -19457);
        EMPTY_VALUES[438] = decodeString(28921, 30329);
        EMPTY_VALUES[439] = decodeString(28920, 14202);
        EMPTY_VALUES[440] = decodeString(28919, -19635);
        EMPTY_VALUES[441] = decodeString(28918, -23777);
        EMPTY_VALUES[442] = decodeString(28917, 18036);
        EMPTY_VALUES[443] = decodeString(28916, -4877);
        EMPTY_VALUES[444] = decodeString(28915, 14438);
        EMPTY_VALUES[445] = decodeString(28914, -29163);
        EMPTY_VALUES[446] = decodeString(28913, 19304);
        EMPTY_VALUES[447] = decodeString(28912, 16708);
        EMPTY_VALUES[448] = decodeString(28815, 17666);
        EMPTY_VALUES[449] = decodeString(28814, 2047);
        EMPTY_VALUES[450] = decodeString(28813, 14713);
        EMPTY_VALUES[451] = decodeString(28812, 17643);
        EMPTY_VALUES[452] = decodeString(28811, 13219);
        EMPTY_VALUES[453] = decodeString(28810, -21817);
        EMPTY_VALUES[454] = decodeString(28809, -26366);
        EMPTY_VALUES[455] = decodeString(28808, 14004);
        EMPTY_VALUES[456] = decodeString(28807, 4280);
        EMPTY_VALUES[457] = decodeString(28806, 11462);
        EMPTY_VALUES[458] = decodeString(28805, -2856);
        EMPTY_VALUES[459] = decodeString(28804, -16652);
        EMPTY_VALUES[460] = decodeString(28803, -9725);
        EMPTY_VALUES[461] = decodeString(28802, -28020);
        EMPTY_VALUES[462] = decodeString(28801, 24943);
        EMPTY_VALUES[463] = decodeString(28800, -29195);
        EMPTY_VALUES[464] = decodeString(28831, -4240);
        EMPTY_VALUES[465] = decodeString(28830, 29359);
        EMPTY_VALUES[466] = decodeString(28829, 30974);
        EMPTY_VALUES[467] = decodeString(28828, -5116);
        EMPTY_VALUES[468] = decodeString(28827, 13038);
        EMPTY_VALUES[469] = decodeString(28826, -16001);
        EMPTY_VALUES[470] = decodeString(28825, 31135);
        EMPTY_VALUES[471] = decodeString(28824, -23550);
        EMPTY_VALUES[472] = decodeString(28823, -6643);
        EMPTY_VALUES[473] = decodeString(28822, -31670);
        EMPTY_VALUES[474] = decodeString(28821, 28401);
        EMPTY_VALUES[475] = decodeString(28820, -5174);
        EMPTY_VALUES[476] = decodeString(28819, 31304);
        EMPTY_VALUES[477] = decodeString(28818, -19581);
        EMPTY_VALUES[478] = decodeString(28817, -26751);
        EMPTY_VALUES[479] = decodeString(28816, 4370);
        EMPTY_VALUES[480] = decodeString(28847, -24491);
        EMPTY_VALUES[481] = decodeString(28846, -17605);
        EMPTY_VALUES[482] = decodeString(28845, 13091);
        EMPTY_VALUES[483] = decodeString(28844, 8109);
        EMPTY_VALUES[484] = decodeString(28843, -27614);
        EMPTY_VALUES[485] = decodeString(28842, 11190);
        EMPTY_VALUES[486] = decodeString(28841, -4736);
        EMPTY_VALUES[487] = decodeString(28840, -20327);
        EMPTY_VALUES[488] = decodeString(28839, 15802);
        EMPTY_VALUES[489] = decodeString(28838, -5986);
        EMPTY_VALUES[490] = decodeString(28837, 2566);
        EMPTY_VALUES[491] = decodeString(28836, -10830);
        EMPTY_VALUES[492] = decodeString(28835, -8881);
        EMPTY_VALUES[493] = decodeString(28834, 23105);
        EMPTY_VALUES[494] = decodeString(28833, 24073);
        EMPTY_VALUES[495] = decodeString(28832, -2313);
        EMPTY_VALUES[496] = decodeString(28863, 17635);
        EMPTY_VALUES[497] = decodeString(28862, 12379);
        EMPTY_VALUES[498] = decodeString(28861, -8474);
        EMPTY_VALUES[499] = decodeString(28860, 23008);
        EMPTY_VALUES[500] = decodeString(28859, -7208);
        EMPTY_VALUES[501] = decodeString(28858, -1872);
        EMPTY_VALUES[502] = decodeString(28857, -2611);
        EMPTY_VALUES[503] = decodeString(28856, -833);
        EMPTY_VALUES[504] = decodeString(28855, -5798);
        EMPTY_VALUES[505] = decodeString(28854, 1348);
        EMPTY_VALUES[506] = decodeString(28853, 29295);
        EMPTY_VALUES[507] = decodeString(28852, 409);
        EMPTY_VALUES[508] = decodeString(28851, -9204);
        EMPTY_VALUES[509] = decodeString(28850, 10006);
        EMPTY_VALUES[510] = decodeString(28849, 22591);
        EMPTY_VALUES[511] = decodeString(28848, -13400);
        EMPTY_VALUES[512] = decodeString(29519, 9212);
        EMPTY_VALUES[513] = decodeString(29518, -11933);
        EMPTY_VALUES[514] = decodeString(29517, 23984);
        EMPTY_VALUES[515] = decodeString(29516, 1491);
        EMPTY_VALUES[516] = decodeString(29515, 440);
        EMPTY_VALUES[517] = decodeString(29514, 1288);
        EMPTY_VALUES[518] = decodeString(29513, -12069);
        EMPTY_VALUES[519] = decodeString(29512, -11617);
        EMPTY_VALUES[520] = decodeString(29511, -17318);
        EMPTY_VALUES[521] = decodeString(29510, 16146);
        EMPTY_VALUES[522] = decodeString(29509, -23904);
        EMPTY_VALUES[523] = decodeString(29508, 1033);
        EMPTY_VALUES[524] = decodeString(29507, -2955);
        EMPTY_VALUES[525] = decodeString(29506, 9220);
        EMPTY_VALUES[526] = decodeString(29505, 8520);
        EMPTY_VALUES[527] = decodeString(29504, -808);
        EMPTY_VALUES[528] = decodeString(29535, 7211);
        EMPTY_VALUES[529] = decodeString(29534, -2685);
        EMPTY_VALUES[530] = decodeString(29533, -20865);
        EMPTY_VALUES[531] = decodeString(29532, -22693);
        EMPTY_VALUES[532] = decodeString(29531, 23244);
        EMPTY_VALUES[533] = decodeString(29530, 23516);
        EMPTY_VALUES[534] = decodeString(29529, 25721);
        EMPTY_VALUES[535] = decodeString(29528, 30100);
        EMPTY_VALUES[536] = decodeString(29527, 13338);
        EMPTY_VALUES[537] = decodeString(29526, 10978);
        EMPTY_VALUES[538] = decodeString(29525, 17644);
        EMPTY_VALUES[539] = decodeString(29524, -15026);
        EMPTY_VALUES[540] = decodeString(29523, 30124);
        EMPTY_VALUES[541] = decodeString(29522, 20722);
        EMPTY_VALUES[542] = decodeString(29521, -6218);
        EMPTY_VALUES[543] = decodeString(29520, 14639);
        EMPTY_VALUES[544] = decodeString(29551, -30910);
        EMPTY_VALUES[545] = decodeString(29550, -21653);
        EMPTY_VALUES[546] = decodeString(29549, 5065);
        EMPTY_VALUES[547] = decodeString(29548, -6912);
        EMPTY_VALUES[548] = decodeString(29547, -13862);
        EMPTY_VALUES[549] = decodeString(29546, 6323);
        EMPTY_VALUES[550] = decodeString(29545, -4299);
        EMPTY_VALUES[551] = decodeString(29544, 1135);
        EMPTY_VALUES[552] = decodeString(29543, 13105);
        EMPTY_VALUES[553] = decodeString(29542, -2094);
        EMPTY_VALUES[554] = decodeString(29541, -8364);
        EMPTY_VALUES[555] = decodeString(29540, -29875);
        EMPTY_VALUES[556] = decodeString(29539, -23872);
        EMPTY_VALUES[557] = decodeString(29538, 7415);
        EMPTY_VALUES[558] = decodeString(29537, -24686);
        EMPTY_VALUES[559] = decodeString(29536, -12023);
        EMPTY_VALUES[560] = decodeString(29567, -9801);
        EMPTY_VALUES[561] = decodeString(29566, 15528);
        EMPTY_VALUES[562] = decodeString(29565, 26586);
        EMPTY_VALUES[563] = decodeString(29564, -26083);
        EMPTY_VALUES[564] = decodeString(29563, -25201);
        EMPTY_VALUES[565] = decodeString(29562, 19568);
        EMPTY_VALUES[566] = decodeString(29561, 6630);
        EMPTY_VALUES[567] = decodeString(29560, 32051);
        EMPTY_VALUES[568] = decodeString(29559, 12570);
        EMPTY_VALUES[569] = decodeString(29558, -10229);
        EMPTY_VALUES[570] = decodeString(29557, 17370);
        EMPTY_VALUES[571] = decodeString(29556, 17275);
        EMPTY_VALUES[572] = decodeString(29555, 25181);
        EMPTY_VALUES[573] = decodeString(29554, 14865);
        EMPTY_VALUES[574] = decodeString(29553, -20092);
        EMPTY_VALUES[575] = decodeString(29552, 30432);
        EMPTY_VALUES[576] = decodeString(29455, -5697);
        EMPTY_VALUES[577] = decodeString(29454, -11045);
        EMPTY_VALUES[578] = decodeString(29453, 8227);
        EMPTY_VALUES[579] = decodeString(29452, 472);
        EMPTY_VALUES[580] = decodeString(29451, 21443);
        EMPTY_VALUES[581] = decodeString(29450, 4269);
        EMPTY_VALUES[582] = decodeString(29449, -12132);
        EMPTY_VALUES[583] = decodeString(29448, 31238);
        EMPTY_VALUES[584] = decodeString(29447, -22235);
        EMPTY_VALUES[585] = decodeString(29446, -22893);
        EMPTY_VALUES[586] = decodeString(29445, -23601);
        EMPTY_VALUES[587] = decodeString(29444, 1775);
        EMPTY_VALUES[588] = decodeString(29443, -15614);
        EMPTY_VALUES[589] = decodeString(29442, -30944);
        EMPTY_VALUES[590] = decodeString(29441, 5450);
        EMPTY_VALUES[591] = decodeString(29440, 24980);
        EMPTY_VALUES[592] = decodeString(29471, -18743);
        EMPTY_VALUES[593] = decodeString(29470, -10452);
        EMPTY_VALUES[594] = decodeString(29469, -14277);
        EMPTY_VALUES[595] = decodeString(29468, -8938);
        EMPTY_VALUES[596] = decodeString(29467, 18501);
        EMPTY_VALUES[597] = decodeString(29466, 27901);
        EMPTY_VALUES[598] = decodeString(29465, -12499);
        EMPTY_VALUES[599] = decodeString(29464, 16323);
        EMPTY_VALUES[600] = decodeString(29463, -19287);
        EMPTY_VALUES[601] = decodeString(29462, 25214);
        EMPTY_VALUES[602] = decodeString(29461, -15516);
        EMPTY_VALUES[603] = decodeString(29460, -12664);
        EMPTY_VALUES[604] = decodeString(29459, 22364);
        EMPTY_VALUES[605] = decodeString(29458, 6702);
        EMPTY_VALUES[606] = decodeString(29457, -8634);
        EMPTY_VALUES[607] = decodeString(29456, -16566);
        EMPTY_VALUES[608] = decodeString(29487, 3069);
        EMPTY_VALUES[609] = decodeString(29486, 21656);
        EMPTY_VALUES[610] = decodeString(29485, 1467);
        EMPTY_VALUES[611] = decodeString(29484, -11658);
        EMPTY_VALUES[612] = decodeString(29483, -17276);
        EMPTY_VALUES[613] = decodeString(29482, -10757);
        EMPTY_VALUES[614] = decodeString(29481, 17534);
        EMPTY_VALUES[615] = decodeString(29480, -3553);
        EMPTY_VALUES[616] = decodeString(29479, 15542);
        EMPTY_VALUES[617] = decodeString(29478, -7175);
        EMPTY_VALUES[618] = decodeString(29477, 10642);
        EMPTY_VALUES[619] = decodeString(29476, -1325);
        EMPTY_VALUES[620] = decodeString(29475, 10735);
        EMPTY_VALUES[621] = decodeString(29474, 23257);
        EMPTY_VALUES[622] = decodeString(29473, -11792);
        EMPTY_VALUES[623] = decodeString(29472, 687);
        EMPTY_VALUES[624] = decodeString(29503, -2434);
        EMPTY_VALUES[625] = decodeString(29502, -15846);
        EMPTY_VALUES[626] = decodeString(29501, -22177);
        EMPTY_VALUES[627] = decodeString(29500, -7840);
        EMPTY_VALUES[628] = decodeString(29499, -8009);
        EMPTY_VALUES[629] = decodeString(29498, 3278);
        EMPTY_VALUES[630] = decodeString(29497, 19833);
        EMPTY_VALUES[631] = decodeString(29496, 27609);
        EMPTY_VALUES[632] = decodeString(29495, 29484);
        EMPTY_VALUES[633] = decodeString(29494, -2433);
        EMPTY_VALUES[634] = decodeString(29493, 5131);
        EMPTY_VALUES[635] = decodeString(29492, 29799);
        EMPTY_VALUES[636] = decodeString(29491, -17099);
        EMPTY_VALUES[637] = decodeString(29490, 2530);
        EMPTY_VALUES[638] = decodeString(29489, 11576);
        EMPTY_VALUES[639] = decodeString(29488, -21255);
        EMPTY_VALUES[640] = decodeString(29647, -28925);
        EMPTY_VALUES[641] = decodeString(29646, 704);
        EMPTY_VALUES[642] = decodeString(29645, 12263);
        EMPTY_VALUES[643] = decodeString(29644, -25961);
        EMPTY_VALUES[644] = decodeString(29643, -23726);
        EMPTY_VALUES[645] = decodeString(29642, -32166);
        EMPTY_VALUES[646] = decodeString(29641, -27159);
        EMPTY_VALUES[647] = decodeString(29640, 20353);
        EMPTY_VALUES[648] = decodeString(29639, 10657);
        EMPTY_VALUES[649] = decodeString(29638, -10267);
        EMPTY_VALUES[650] = decodeString(29637, 29806);
        EMPTY_VALUES[651] = decodeString(29636, -13537);
        EMPTY_VALUES[652] = decodeString(29635, -462);
        EMPTY_VALUES[653] = decodeString(29634, -29168);
        EMPTY_VALUES[654] = decodeString(29633, -18202);
        EMPTY_VALUES[655] = decodeString(29632, -32566);
        EMPTY_VALUES[656] = decodeString(29663, 16384);
        EMPTY_VALUES[657] = decodeString(29662, -7951);
        EMPTY_VALUES[658] = decodeString(29661, 15914);
        EMPTY_VALUES[659] = decodeString(29660, 10917);
        EMPTY_VALUES[660] = decodeString(29659, 21200);
        EMPTY_VALUES[661] = decodeString(29658, 6902);
        EMPTY_VALUES[662] = decodeString(29657, 13140);
        EMPTY_VALUES[663] = decodeString(29656, 8871);
        EMPTY_VALUES[664] = decodeString(29655, -4067);
        EMPTY_VALUES[665] = decodeString(29654, -3206);
        EMPTY_VALUES[666] = decodeString(29653, 14094);
        EMPTY_VALUES[667] = decodeString(29652, 11292);
        EMPTY_VALUES[668] = decodeString(29651, -29973);
        EMPTY_VALUES[669] = decodeString(29650, -31098);
        EMPTY_VALUES[670] = decodeString(29649, 29564);
        EMPTY_VALUES[671] = decodeString(29648, 15861);
        EMPTY_VALUES[672] = decodeString(29679, -6244);
        EMPTY_VALUES[673] = decodeString(29678, 7876);
        EMPTY_VALUES[674] = decodeString(29677, 20902);
        EMPTY_VALUES[675] = decodeString(29676, 13291);
        EMPTY_VALUES[676] = decodeString(29675, 5084);
        EMPTY_VALUES[677] = decodeString(29674, 10121);
        EMPTY_VALUES[678] = decodeString(29673, -21317);
        EMPTY_VALUES[679] = decodeString(29672, -14114);
        EMPTY_VALUES[680] = decodeString(29671, 20211);
        EMPTY_VALUES[681] = decodeString(29670, -20305);
        EMPTY_VALUES[682] = decodeString(29669, -7337);
        EMPTY_VALUES[683] = decodeString(29668, 18321);
        EMPTY_VALUES[684] = decodeString(29667, 25286);
        EMPTY_VALUES[685] = decodeString(29666, -32138);
        EMPTY_VALUES[686] = decodeString(29665, 17591);
        EMPTY_VALUES[687] = decodeString(29664, 26042);
        EMPTY_VALUES[688] = decodeString(29695, 14329);
        EMPTY_VALUES[689] = decodeString(29694, 18922);
        EMPTY_VALUES[690] = decodeString(29693, 14122);
        EMPTY_VALUES[691] = decodeString(29692, -1828);
        EMPTY_VALUES[692] = decodeString(29691, 17122);
        EMPTY_VALUES[693] = decodeString(29690, -6861);
        EMPTY_VALUES[694] = decodeString(29689, -13569);
        EMPTY_VALUES[695] = decodeString(29688, -24385);
        EMPTY_VALUES[696] = decodeString(29687, 26381);
        EMPTY_VALUES[697] = decodeString(29686, 14983);
        EMPTY_VALUES[698] = decodeString(29685, -19222);
        EMPTY_VALUES[699] = decodeString(29684, 31157);
        EMPTY_VALUES[700] = decodeString(29683, -31648);
        EMPTY_VALUES[701] = decodeString(29682, 6451);
        EMPTY_VALUES[702] = decodeString(29681, 32717);
        EMPTY_VALUES[703] = decodeString(29680, -2738);
        EMPTY_VALUES[704] = decodeString(29583, -11728);
        EMPTY_VALUES[705] = decodeString(29582, -6540);
        EMPTY_VALUES[706] = decodeString(29581, -23870);
        EMPTY_VALUES[707] = decodeString(29580, -26303);
        EMPTY_VALUES[708] = decodeString(29579, 12155);
        EMPTY_VALUES[709] = decodeString(29578, 2622);
        EMPTY_VALUES[710] = decodeString(29577, 7081);
        EMPTY_VALUES[711] = decodeString(29576, -28880);
        EMPTY_VALUES[712] = decodeString(29575, -32245);
        EMPTY_VALUES[713] = decodeString(29574, 8547);
        EMPTY_VALUES[714] = decodeString(29573, 17304);
        EMPTY_VALUES[715] = decodeString(29572, 8654);
        EMPTY_VALUES[716] = decodeString(29571, -17917);
        EMPTY_VALUES[717] = decodeString(29570, 30968);
        EMPTY_VALUES[718] = decodeString(29569, -18788);
        EMPTY_VALUES[719] = decodeString(29568, -13439);
        EMPTY_VALUES[720] = decodeString(29599, -21602);
        EMPTY_VALUES[721] = decodeString(29598, -3423);
        EMPTY_VALUES[722] = decodeString(29597, -9952);
        EMPTY_VALUES[723] = decodeString(29596, 6689);
        EMPTY_VALUES[724] = decodeString(29595, -21184);
        EMPTY_VALUES[725] = decodeString(29594, 22336);
        EMPTY_VALUES[726] = decodeString(29593, 13365);
        EMPTY_VALUES[727] = decodeString(29592, 16732);
        EMPTY_VALUES[728] = decodeString(29591, -7205);
        EMPTY_VALUES[729] = decodeString(29590, -24536);
        EMPTY_VALUES[730] = decodeString(29589, 27598);
        EMPTY_VALUES[731] = decodeString(29588, 19569);
        EMPTY_VALUES[732] = decodeString(29587, 21421);
        EMPTY_VALUES[733] = decodeString(29586, 11009);
        EMPTY_VALUES[734] = decodeString(29585, -215);
        EMPTY_VALUES[735] = decodeString(29584, 32303);
        EMPTY_VALUES[736] = decodeString(29615, 5595);
        EMPTY_VALUES[737] = decodeString(29614, -25973);
        EMPTY_VALUES[738] = decodeString(29613, 25911);
        EMPTY_VALUES[739] = decodeString(29612, -5106);
        EMPTY_VALUES[740] = decodeString(29611, -31242);
        EMPTY_VALUES[741] = decodeString(29610, 26240);
        EMPTY_VALUES[742] = decodeString(29609, 3142);
        EMPTY_VALUES[743] = decodeString(29608, 12739);
        EMPTY_VALUES[744] = decodeString(29607, -9624);
        EMPTY_VALUES[745] = decodeString(29606, 7230);
        EMPTY_VALUES[746] = decodeString(29605, 24456);
        EMPTY_VALUES[747] = decodeString(29604, -4047);
        EMPTY_VALUES[748] = decodeString(29603, -11664);
        EMPTY_VALUES[749] = decodeString(29602, -30855);
        EMPTY_VALUES[750] = decodeString(29601, 20462);
        EMPTY_VALUES[751] = decodeString(29600, 9738);
        EMPTY_VALUES[752] = decodeString(29631, 11803);
        EMPTY_VALUES[753] = decodeString(29630, 29412);
        EMPTY_VALUES[754] = decodeString(29629, -20715);
        EMPTY_VALUES[755] = decodeString(29628, 12823);
        EMPTY_VALUES[756] = decodeString(29627, -13276);
        EMPTY_VALUES[757] = decodeString(29626, 27010);
        EMPTY_VALUES[758] = decodeString(29625, 12394);
        EMPTY_VALUES[759] = decodeString(29624, -24410);
        EMPTY_VALUES[760] = decodeString(29623, 5540);
        EMPTY_VALUES[761] = decodeString(29622, -17329);
        EMPTY_VALUES[762] = decodeString(29621, -31171);
        EMPTY_VALUES[763] = decodeString(29620, 19811);
        EMPTY_VALUES[764] = decodeString(29619, 31567);
        EMPTY_VALUES[765] = decodeString(29618, -17124);
        EMPTY_VALUES[766] = decodeString(29617, 7474);
        EMPTY_VALUES[767] = decodeString(29616, 22529);
        EMPTY_VALUES[768] = decodeString(29263, 8805);
        EMPTY_VALUES[769] = decodeString(29262, -28337);
        EMPTY_VALUES[770] = decodeString(29261, -11488);
        EMPTY_VALUES[771] = decodeString(29260, 12997);
        EMPTY_VALUES[772] = decodeString(29259, -16461);
        EMPTY_VALUES[773] = decodeString(29258, 18977);
        EMPTY_VALUES[774] = decodeString(29257, 32571);
        EMPTY_VALUES[775] = decodeString(29256, 20384);
        EMPTY_VALUES[776] = decodeString(29255, -29653);
        EMPTY_VALUES[777] = decodeString(29254, 23032);
        EMPTY_VALUES[778] = decodeString(29253, 17410);
        EMPTY_VALUES[779] = decodeString(29252, 25554);
        EMPTY_VALUES[780] = decodeString(29251, 31780);
        EMPTY_VALUES[781] = decodeString(29250, -31318);
        EMPTY_VALUES[782] = decodeString(29249, -9723);
        EMPTY_VALUES[783] = decodeString(29248, -21629);
        EMPTY_VALUES[784] = decodeString(29279, 14996);
        EMPTY_VALUES[785] = decodeString(29278, -4713);
        EMPTY_VALUES[786] = decodeString(29277, 26021);
        EMPTY_VALUES[787] = decodeString(29276, -25383);
        EMPTY_VALUES[788] = decodeString(29275, -16834);
        EMPTY_VALUES[789] = decodeString(29274, 11030);
        EMPTY_VALUES[790] = decodeString(29273, 2382);
        EMPTY_VALUES[791] = decodeString(29272, 31696);
        EMPTY_VALUES[792] = decodeString(29271, 32506);
        EMPTY_VALUES[793] = decodeString(29270, -10860);
        EMPTY_VALUES[794] = decodeString(29269, 6221);
        EMPTY_VALUES[795] = decodeString(29268, -29065);
        EMPTY_VALUES[796] = decodeString(29267, -18498);
        EMPTY_VALUES[797] = decodeString(29266, 24343);
        EMPTY_VALUES[798] = decodeString(29265, -31735);
        EMPTY_VALUES[799] = decodeString(29264, -14390);
        EMPTY_VALUES[800] = decodeString(29295, -22225);
        EMPTY_VALUES[801] = decodeString(29294, -3397);
        EMPTY_VALUES[802] = decodeString(29293, -13522);
        EMPTY_VALUES[803] = decodeString(29292, 28543);
        EMPTY_VALUES[804] = decodeString(29291, -28649);
        EMPTY_VALUES[805] = decodeString(29290, -19323);
        EMPTY_VALUES[806] = decodeString(29289, 30088);
        EMPTY_VALUES[807] = decodeString(29288, 9419);
        EMPTY_VALUES[808] = decodeString(29287, 10987);
        EMPTY_VALUES[809] = decodeString(29286, -11010);
        EMPTY_VALUES[810] = decodeString(29285, -2252);
        EMPTY_VALUES[811] = decodeString(29284, 7208);
        EMPTY_VALUES[812] = decodeString(29283, -2083);
        EMPTY_VALUES[813] = decodeString(29282, 21823);
        EMPTY_VALUES[814] = decodeString(29281, -25999);
        EMPTY_VALUES[815] = decodeString(29280, 28007);
        EMPTY_VALUES[816] = decodeString(29311, -18814);
        EMPTY_VALUES[817] = decodeString(29310, 31513);
        EMPTY_VALUES[818] = decodeString(29309, -9618);
        EMPTY_VALUES[819] = decodeString(29308, 22257);
        EMPTY_VALUES[820] = decodeString(29307, 22675);
        EMPTY_VALUES[821] = decodeString(29306, -1223);
        EMPTY_VALUES[822] = decodeString(29305, 2757);
        EMPTY_VALUES[823] = decodeString(29304, -4227);
        EMPTY_VALUES[824] = decodeString(29303, 8382);
        EMPTY_VALUES[825] = decodeString(29302, -2942);
        EMPTY_VALUES[826] = decodeString(29301, 16510);
        EMPTY_VALUES[827] = decodeString(29300, 28059);
        EMPTY_VALUES[828] = decodeString(29299, -3432);
        EMPTY_VALUES[829] = decodeString(29298, -2784);
        EMPTY_VALUES[830] = decodeString(29297, 5313);
        EMPTY_VALUES[831] = decodeString(29296, -16247);
        EMPTY_VALUES[832] = decodeString(29199, -2837);
        EMPTY_VALUES[833] = decodeString(29198, -16366);
        EMPTY_VALUES[834] = decodeString(29197, -12625);
        EMPTY_VALUES[835] = decodeString(29196, 17963);
        // Index 836 is a lone primitive slot (byte) inside a long run of strings, and its name is
        // kept in classNames[836].
        classNames[836] = decodeString(29195, 14982);
        EMPTY_VALUES[836] = byte.class;
        EMPTY_VALUES[837] = decodeString(29194, 27925);
        EMPTY_VALUES[838] = decodeString(29193, 12742);
        EMPTY_VALUES[839] = decodeString(29192, -17115);
        EMPTY_VALUES[840] = decodeString(29191, -13193);
        EMPTY_VALUES[841] = decodeString(29190, -1696);
        EMPTY_VALUES[842] = decodeString(29189, 16545);
        EMPTY_VALUES[843] = decodeString(29188, 3918);
        EMPTY_VALUES[844] = decodeString(29187, -1328);
        EMPTY_VALUES[845] = decodeString(29186, 16919);
        EMPTY_VALUES[846] = decodeString(29185, 20287);
        EMPTY_VALUES[847] = decodeString(29184, -8723);
        EMPTY_VALUES[848] = decodeString(29215, 27650);
        EMPTY_VALUES[849] = decodeString(29214, 19316);
        EMPTY_VALUES[850] = decodeString(29213, 11408);
        EMPTY_VALUES[851] = decodeString(29212, -8880);
        EMPTY_VALUES[852] = decodeString(29211, -18954);
        EMPTY_VALUES[853] = decodeString(29210, -3630);
        EMPTY_VALUES[854] = decodeString(29209, 15921);
        EMPTY_VALUES[855] = decodeString(29208, -25319);
        EMPTY_VALUES[856] = decodeString(29207, 171);
        EMPTY_VALUES[857] = decodeString(29206, 3593);
        EMPTY_VALUES[858] = decodeString(29205, 15981);
        EMPTY_VALUES[859] = decodeString(29204, -24536);
        EMPTY_VALUES[860] = decodeString(29203, 29714);
        EMPTY_VALUES[861] = decodeString(29202, -12694);
        EMPTY_VALUES[862] = decodeString(29201, -19979);
        EMPTY_VALUES[863] = decodeString(29200, -22682);
        EMPTY_VALUES[864] = decodeString(29231, 22113);
        EMPTY_VALUES[865] = decodeString(29230, -2178);
        EMPTY_VALUES[866] = decodeString(29229, 24500);
        EMPTY_VALUES[867] = decodeString(29228, 31397);
        EMPTY_VALUES[868] = decodeString(29227, -25874);
        EMPTY_VALUES[869] = decodeString(29226, -546);
        EMPTY_VALUES[870] = decodeString(29225, -17990);
        EMPTY_VALUES[871] = decodeString(29224, -22839);
        EMPTY_VALUES[872] = decodeString(29223, -29716);
        EMPTY_VALUES[873] = decodeString(29222, 28259);
        EMPTY_VALUES[874] = decodeString(29221, 5035);
        EMPTY_VALUES[875] = decodeString(29220, -17417);
        EMPTY_VALUES[876] = decodeString(29219, 6840);
        EMPTY_VALUES[877] = decodeString(29218, -4579);
        EMPTY_VALUES[878] = decodeString(29217, 29054);
        EMPTY_VALUES[879] = decodeString(29216, -719);
        EMPTY_VALUES[880] = decodeString(29247, -31706);
        EMPTY_VALUES[881] = decodeString(29246, 13537);
        EMPTY_VALUES[882] = decodeString(29245, 6774);
        EMPTY_VALUES[883] = decodeString(29244, 18284);
        EMPTY_VALUES[884] = decodeString(29243, 22060);
        EMPTY_VALUES[885] = decodeString(29242, 29476);
        EMPTY_VALUES[886] = decodeString(29241, -6799);
        EMPTY_VALUES[887] = decodeString(29240, 19629);
        EMPTY_VALUES[888] = decodeString(29239, 23477);
        EMPTY_VALUES[889] = decodeString(29238, -10873);
        EMPTY_VALUES[890] = decodeString(29237, 14670);
        EMPTY_VALUES[891] = decodeString(29236, -23653);
        EMPTY_VALUES[892] = decodeString(29235, -2497);
        EMPTY_VALUES[893] = decodeString(29234, -22891);
        EMPTY_VALUES[894] = decodeString(29233, -10707);
        EMPTY_VALUES[895] = decodeString(29232, -1593);
        EMPTY_VALUES[896] = decodeString(29391, 8636);
        EMPTY_VALUES[897] = decodeString(29390, 24936);
        EMPTY_VALUES[898] = decodeString(29389, 20846);
        EMPTY_VALUES[899] = decodeString(29388, -13796);
        EMPTY_VALUES[900] = decodeString(29387, 23148);
        EMPTY_VALUES[901] = decodeString(29386, -23777);
        EMPTY_VALUES[902] = decodeString(29385, 2431);
        EMPTY_VALUES[903] = decodeString(29384, -8262);
        EMPTY_VALUES[904] = decodeString(29383, -20871);
        EMPTY_VALUES[905] = decodeString(29382, 11859);
        EMPTY_VALUES[906] = decodeString(29381, -26421);
        EMPTY_VALUES[907] = decodeString(29380, -11021);
        EMPTY_VALUES[908] = decodeString(29379, 18204);
        EMPTY_VALUES[909] = decodeString(29378, -16751);
        EMPTY_VALUES[910] = decodeString(29377, 13202);
        EMPTY_VALUES[911] = decodeString(29376, 31555);
        EMPTY_VALUES[912] = decodeString(29407, 24752);
        EMPTY_VALUES[913] = decodeString(29406, 4919);
        EMPTY_VALUES[914] = decodeString(29405, 16496);
        EMPTY_VALUES[915] = decodeString(29404, -27477);
        EMPTY_VALUES[916] = decodeString(29403, -21915);
        EMPTY_VALUES[917] = decodeString(29402, 24606);
        EMPTY_VALUES[918] = decodeString(29401, -22630);
        EMPTY_VALUES[919] = decodeString(29400, 2356);
        EMPTY_VALUES[920] = decodeString(29399, -23279);
        EMPTY_VALUES[921] = decodeString(29398, -9516);
        EMPTY_VALUES[922] = decodeString(29397, -16285);
        EMPTY_VALUES[923] = decodeString(29396, -21021);
        EMPTY_VALUES[924] = decodeString(29395, 22058);
        EMPTY_VALUES[925] = decodeString(29394, 23322);
        EMPTY_VALUES[926] = decodeString(29393, 25663);
        EMPTY_VALUES[927] = decodeString(29392, -8672);
        EMPTY_VALUES[928] = decodeString(29423, 9210);
        EMPTY_VALUES[929] = decodeString(29422, -4895);
        EMPTY_VALUES[930] = decodeString(29421, -25715);
        EMPTY_VALUES[931] = decodeString(29420, -15250);
        EMPTY_VALUES[932] = decodeString(29419, -1037);
        EMPTY_VALUES[933] = decodeString(29418, -20388);
        EMPTY_VALUES[934] = decodeString(29417, 24506);
        EMPTY_VALUES[935] = decodeString(29416, -24693);
        EMPTY_VALUES[936] = decodeString(29415, 31629);
        EMPTY_VALUES[937] = decodeString(29414, -22368);
        EMPTY_VALUES[938] = decodeString(29413, 8369);
        EMPTY_VALUES[939] = decodeString(29412, -11512);
        EMPTY_VALUES[940] = decodeString(29411, 11870);
        EMPTY_VALUES[941] = decodeString(29410, 4110);
        EMPTY_VALUES[942] = decodeString(29409, 3778);
        EMPTY_VALUES[943] = decodeString(29408, 29865);
        EMPTY_VALUES[944] = decodeString(29439, -11221);
        EMPTY_VALUES[945] = decodeString(29438, -23590);
        EMPTY_VALUES[946] = decodeString(29437, -12585);
        EMPTY_VALUES[947] = decodeString(29436, -25881);
        EMPTY_VALUES[948] = decodeString(29435, 24346);
        EMPTY_VALUES[949] = decodeString(29434, 7089);
        EMPTY_VALUES[950] = decodeString(29433, -19669);
        EMPTY_VALUES[951] = decodeString(29432, 27625);
        EMPTY_VALUES[952] = decodeString(29431, 31063);
        EMPTY_VALUES[953] = decodeString(29430, 8066);
        EMPTY_VALUES[954] = decodeString(29429, 24597);
        EMPTY_VALUES[955] = decodeString(29428, -20788);
        EMPTY_VALUES[956] = decodeString(29427, 4941);
        EMPTY_VALUES[957] = decodeString(29426, 17404);
        EMPTY_VALUES[958] = decodeString(29425, 22146);
        EMPTY_VALUES[959] = decodeString(29424, 19422);
        EMPTY_VALUES[960] = decodeString(29327, -21418);
        EMPTY_VALUES[961] = decodeString(29326, -28853);
        EMPTY_VALUES[962] = decodeString(29325, 13152);
        EMPTY_VALUES[963] = decodeString(29324, 7748);
        EMPTY_VALUES[964] = decodeString(29323, 5868);
        EMPTY_VALUES[965] = decodeString(29322, 11686);
        EMPTY_VALUES[966] = decodeString(29321, -3921);
        EMPTY_VALUES[967] = decodeString(29320, 29471);
        EMPTY_VALUES[968] = decodeString(29319, -31736);
        EMPTY_VALUES[969] = decodeString(29318, -23565);
        EMPTY_VALUES[970] = decodeString(29317, -22553);
        EMPTY_VALUES[971] = decodeString(29316, -23521);
        EMPTY_VALUES[972] = decodeString(29315, 1417);
        EMPTY_VALUES[973] = decodeString(29314, 8745);
        EMPTY_VALUES[974] = decodeString(29313, -11823);
        EMPTY_VALUES[975] = decodeString(29312, -19423);
        EMPTY_VALUES[976] = decodeString(29343, -22509);
        EMPTY_VALUES[977] = decodeString(29342, -20280);
        EMPTY_VALUES[978] = decodeString(29341, 2532);
        EMPTY_VALUES[979] = decodeString(29340, -30202);
        EMPTY_VALUES[980] = decodeString(29339, -11999);
        EMPTY_VALUES[981] = decodeString(29338, -15707);
        EMPTY_VALUES[982] = decodeString(29337, 19662);
        EMPTY_VALUES[983] = decodeString(29336, 17994);
        EMPTY_VALUES[984] = decodeString(29335, -18516);
        EMPTY_VALUES[985] = decodeString(29334, 20136);
        EMPTY_VALUES[986] = decodeString(29333, -10579);
        EMPTY_VALUES[987] = decodeString(29332, -10325);
        EMPTY_VALUES[988] = decodeString(29331, -13217);
        EMPTY_VALUES[989] = decodeString(29330, 3888);
        EMPTY_VALUES[990] = decodeString(29329, 24398);
        EMPTY_VALUES[991] = decodeString(29328, -19540);
        EMPTY_VALUES[992] = decodeString(29359, -1035);
        EMPTY_VALUES[993] = decodeString(29358, 1807);
        EMPTY_VALUES[994] = decodeString(29357, -14864);
        EMPTY_VALUES[995] = decodeString(29356, -26065);
        EMPTY_VALUES[996] = decodeString(29355, 6480);
        EMPTY_VALUES[997] = decodeString(29354, -11628);
        EMPTY_VALUES[998] = decodeString(29353, 16729);
        EMPTY_VALUES[999] = decodeString(29352, -18031);
        EMPTY_VALUES[1000] = decodeString(29351, -7955);
        EMPTY_VALUES[1001] = decodeString(29350, 12750);
        EMPTY_VALUES[1002] = decodeString(29349, 27591);
        EMPTY_VALUES[1003] = decodeString(29348, -22035);
        EMPTY_VALUES[1004] = decodeString(29347, -4939);
        EMPTY_VALUES[1005] = decodeString(29346, 4436);
        EMPTY_VALUES[1006] = decodeString(29345, 13339);
        EMPTY_VALUES[1007] = decodeString(29344, -7190);
        EMPTY_VALUES[1008] = decodeString(29375, -11006);
        EMPTY_VALUES[1009] = decodeString(29374, 30341);
        EMPTY_VALUES[1010] = decodeString(29373, -31915);
        EMPTY_VALUES[1011] = decodeString(29372, 171);
        EMPTY_VALUES[1012] = decodeString(29371, 20420);
        EMPTY_VALUES[1013] = decodeString(29370, -14816);
        EMPTY_VALUES[1014] = decodeString(29369, 126);
        EMPTY_VALUES[1015] = decodeString(29368, 15758);
        EMPTY_VALUES[1016] = decodeString(29367, 5214);
        EMPTY_VALUES[1017] = decodeString(29366, -28918);
        EMPTY_VALUES[1018] = decodeString(29365, -19342);
        EMPTY_VALUES[1019] = decodeString(29364, 18318);
        EMPTY_VALUES[1020] = decodeString(29363, 22810);
        EMPTY_VALUES[1021] = decodeString(29362, -17702);
        EMPTY_VALUES[1022] = decodeString(29361, -19123);
        EMPTY_VALUES[1023] = decodeString(29360, 23164);
        EMPTY_VALUES[1024] = decodeString(30031, 27427);
        EMPTY_VALUES[1025] = decodeString(30030, -1796);
        EMPTY_VALUES[1026] = decodeString(30029, -24854);
        EMPTY_VALUES[1027] = decodeString(30028, 25467);
        EMPTY_VALUES[1028] = decodeString(30027, -7175);
        EMPTY_VALUES[1029] = decodeString(30026, -23235);
        EMPTY_VALUES[1030] = decodeString(30025, -25314);
        EMPTY_VALUES[1031] = decodeString(30024, 18806);
        EMPTY_VALUES[1032] = decodeString(30023, 9628);
        EMPTY_VALUES[1033] = decodeString(30022, -15546);
        EMPTY_VALUES[1034] = decodeString(30021, -544);
        EMPTY_VALUES[1035] = decodeString(30020, -12664);
        EMPTY_VALUES[1036] = decodeString(30019, -7730);
        EMPTY_VALUES[1037] = decodeString(30018, 17914);
        EMPTY_VALUES[1038] = decodeString(30017, 18180);
        EMPTY_VALUES[1039] = decodeString(30016, -8111);
        EMPTY_VALUES[1040] = decodeString(30047, 1652);
        EMPTY_VALUES[1041] = decodeString(30046, -16285);
        EMPTY_VALUES[1042] = decodeString(30045, -20040);
        EMPTY_VALUES[1043] = decodeString(30044, -28367);
        EMPTY_VALUES[1044] = decodeString(30043, 21267);
        EMPTY_VALUES[1045] = decodeString(30042, 243);
        EMPTY_VALUES[1046] = decodeString(30041, 11208);
        EMPTY_VALUES[1047] = decodeString(30040, 8542);
        EMPTY_VALUES[1048] = decodeString(30039, 798);
        EMPTY_VALUES[1049] = decodeString(30038, -6665);
        EMPTY_VALUES[1050] = decodeString(30037, -17559);
        EMPTY_VALUES[1051] = decodeString(30036, 3872);
        EMPTY_VALUES[1052] = decodeString(30035, -8870);
        EMPTY_VALUES[1053] = decodeString(30034, -28118);
        EMPTY_VALUES[1054] = decodeString(30033, -23656);
        EMPTY_VALUES[1055] = decodeString(30032, 2648);
        EMPTY_VALUES[1056] = decodeString(30063, 32742);
        EMPTY_VALUES[1057] = decodeString(30062, -32376);
        EMPTY_VALUES[1058] = decodeString(30061, 8398);
        EMPTY_VALUES[1059] = decodeString(30060, -13348);
        EMPTY_VALUES[1060] = decodeString(30059, 4014);
        EMPTY_VALUES[1061] = decodeString(30058, -31954);
        EMPTY_VALUES[1062] = decodeString(30057, -28722);
        EMPTY_VALUES[1063] = decodeString(30056, 25323);
        EMPTY_VALUES[1064] = decodeString(30055, 6600);
        EMPTY_VALUES[1065] = decodeString(30054, -9722);
        EMPTY_VALUES[1066] = decodeString(30053, -3851);
        EMPTY_VALUES[1067] = decodeString(30052, -31170);
        EMPTY_VALUES[1068] = decodeString(30051, 11493);
        EMPTY_VALUES[1069] = decodeString(30050, 19980);
        EMPTY_VALUES[1070] = decodeString(30049, -9480);
        EMPTY_VALUES[1071] = decodeString(30048, -14521);
        EMPTY_VALUES[1072] = decodeString(30079, -4658);
        EMPTY_VALUES[1073] = decodeString(30078, 22119);
        EMPTY_VALUES[1074] = decodeString(30077, -21447);
        EMPTY_VALUES[1075] = decodeString(30076, -18507);
        EMPTY_VALUES[1076] = decodeString(30075, 10168);
        EMPTY_VALUES[1077] = decodeString(30074, 18133);
        EMPTY_VALUES[1078] = decodeString(30073, 2004);
        EMPTY_VALUES[1079] = decodeString(30072, 30890);
        EMPTY_VALUES[1080] = decodeString(30071, -5721);
        EMPTY_VALUES[1081] = decodeString(30070, 26223);
        EMPTY_VALUES[1082] = decodeString(30069, -19790);
        EMPTY_VALUES[1083] = decodeString(30068, -585);
        EMPTY_VALUES[1084] = decodeString(30067, -24525);
        EMPTY_VALUES[1085] = decodeString(30066, 6599);
        EMPTY_VALUES[1086] = decodeString(30065, 29387);
        EMPTY_VALUES[1087] = decodeString(30064, 20625);
        EMPTY_VALUES[1088] = decodeString(29967, 22114);
        EMPTY_VALUES[1089] = decodeString(29966, -13154);
        EMPTY_VALUES[1090] = decodeString(29965, -30348);
        EMPTY_VALUES[1091] = decodeString(29964, -10616);
        EMPTY_VALUES[1092] = decodeString(29963, 5062);
        EMPTY_VALUES[1093] = decodeString(29962, -8189);
        EMPTY_VALUES[1094] = decodeString(29961, 3883);
        EMPTY_VALUES[1095] = decodeString(29960, 26996);
        EMPTY_VALUES[1096] = decodeString(29959, -19830);
        EMPTY_VALUES[1097] = decodeString(29958, -10085);
        EMPTY_VALUES[1098] = decodeString(29957, -12817);
        EMPTY_VALUES[1099] = decodeString(29956, -10659);
        EMPTY_VALUES[1100] = decodeString(29955, -19635);
        EMPTY_VALUES[1101] = decodeString(29954, 17267);
        EMPTY_VALUES[1102] = decodeString(29953, -11679);
        EMPTY_VALUES[1103] = decodeString(29952, 25927);
        EMPTY_VALUES[1104] = decodeString(29983, -24008);
        EMPTY_VALUES[1105] = decodeString(29982, -26494);
        EMPTY_VALUES[1106] = decodeString(29981, -26300);
        EMPTY_VALUES[1107] = decodeString(29980, 2148);
        EMPTY_VALUES[1108] = decodeString(29979, -2524);
        EMPTY_VALUES[1109] = decodeString(29978, 23210);
        EMPTY_VALUES[1110] = decodeString(29977, 5803);
        EMPTY_VALUES[1111] = decodeString(29976, -9812);
        EMPTY_VALUES[1112] = decodeString(29975, 32445);
        EMPTY_VALUES[1113] = decodeString(29974, -9026);
        EMPTY_VALUES[1114] = decodeString(29973, -29910);
        EMPTY_VALUES[1115] = decodeString(29972, 3084);
        EMPTY_VALUES[1116] = decodeString(29971, 13169);
        EMPTY_VALUES[1117] = decodeString(29970, 29407);
        EMPTY_VALUES[1118] = decodeString(29969, 25094);
        EMPTY_VALUES[1119] = decodeString(29968, -11007);
        EMPTY_VALUES[1120] = decodeString(29999, -23620);
        EMPTY_VALUES[1121] = decodeString(29998, -27818);
        EMPTY_VALUES[1122] = decodeString(29997, 8942);
        EMPTY_VALUES[1123] = decodeString(29996, 28643);
        EMPTY_VALUES[1124] = decodeString(29995, 6802);
        EMPTY_VALUES[1125] = decodeString(29994, 19393);
        EMPTY_VALUES[1126] = decodeString(29993, 12549);
        EMPTY_VALUES[1127] = decodeString(29992, -10478);
        EMPTY_VALUES[1128] = decodeString(29991, -20423);
        EMPTY_VALUES[1129] = decodeString(29990, -545);
        EMPTY_VALUES[1130] = decodeString(29989, -5711);
        EMPTY_VALUES[1131] = decodeString(29988, 21243);
        EMPTY_VALUES[1132] = decodeString(29987, -2722);
        EMPTY_VALUES[1133] = decodeString(29986, -22760);
        EMPTY_VALUES[1134] = decodeString(29985, -2026);
        EMPTY_VALUES[1135] = decodeString(29984, 30451);
        EMPTY_VALUES[1136] = decodeString(30015, -30235);
        EMPTY_VALUES[1137] = decodeString(30014, 18215);
        EMPTY_VALUES[1138] = decodeString(30013, 1063);
        EMPTY_VALUES[1139] = decodeString(30012, 31162);
        EMPTY_VALUES[1140] = decodeString(30011, -14198);
        EMPTY_VALUES[1141] = decodeString(30010, 11555);
        EMPTY_VALUES[1142] = decodeString(30009, 2300);
        EMPTY_VALUES[1143] = decodeString(30008, -1904);
        EMPTY_VALUES[1144] = decodeString(30007, -5132);
        EMPTY_VALUES[1145] = decodeString(30006, -5995);
        EMPTY_VALUES[1146] = decodeString(30005, 25052);
        EMPTY_VALUES[1147] = decodeString(30004, -24389);
        EMPTY_VALUES[1148] = decodeString(30003, -1432);
        EMPTY_VALUES[1149] = decodeString(30002, -30250);
        EMPTY_VALUES[1150] = decodeString(30001, -13246);
        EMPTY_VALUES[1151] = decodeString(30000, 13755);
        EMPTY_VALUES[1152] = decodeString(30159, 25021);
        EMPTY_VALUES[1153] = decodeString(30158, 5146);
        EMPTY_VALUES[1154] = decodeString(30157, -2551);
        EMPTY_VALUES[1155] = decodeString(30156, -29132);
        EMPTY_VALUES[1156] = decodeString(30155, -28557);
        EMPTY_VALUES[1157] = decodeString(30154, -4826);
        EMPTY_VALUES[1158] = decodeString(30153, 6008);
        EMPTY_VALUES[1159] = decodeString(30152, -207);
        EMPTY_VALUES[1160] = decodeString(30151, -7715);
        EMPTY_VALUES[1161] = decodeString(30150, -14899);
        EMPTY_VALUES[1162] = decodeString(30149, 1461);
        EMPTY_VALUES[1163] = decodeString(30148, 12236);
        EMPTY_VALUES[1164] = decodeString(30147, -21523);
        EMPTY_VALUES[1165] = decodeString(30146, -19408);
        EMPTY_VALUES[1166] = decodeString(30145, 20556);
        EMPTY_VALUES[1167] = decodeString(30144, 25656);
        EMPTY_VALUES[1168] = decodeString(30175, 19587);
        EMPTY_VALUES[1169] = decodeString(30174, -19683);
        EMPTY_VALUES[1170] = decodeString(30173, 25030);
        EMPTY_VALUES[1171] = decodeString(30172, -25410);
        EMPTY_VALUES[1172] = decodeString(30171, 22215);
        EMPTY_VALUES[1173] = decodeString(30170, 8260);
        EMPTY_VALUES[1174] = decodeString(30169, 19591);
        EMPTY_VALUES[1175] = decodeString(30168, -24552);
        EMPTY_VALUES[1176] = decodeString(30167, -23223);
        EMPTY_VALUES[1177] = decodeString(30166, 30059);
        EMPTY_VALUES[1178] = decodeString(30165, 7472);
        EMPTY_VALUES[1179] = decodeString(30164, -16448);
        EMPTY_VALUES[1180] = decodeString(30163, -8461);
        EMPTY_VALUES[1181] = decodeString(30162, 21805);
        EMPTY_VALUES[1182] = decodeString(30161, -25126);
        EMPTY_VALUES[1183] = decodeString(30160, -22367);
        EMPTY_VALUES[1184] = decodeString(30191, -22386);
        EMPTY_VALUES[1185] = decodeString(30190, 27703);
        EMPTY_VALUES[1186] = decodeString(30189, 18810);
        EMPTY_VALUES[1187] = decodeString(30188, 7694);
        EMPTY_VALUES[1188] = decodeString(30187, 13955);
        EMPTY_VALUES[1189] = decodeString(30186, -24420);
        EMPTY_VALUES[1190] = decodeString(30185, 19371);
        EMPTY_VALUES[1191] = decodeString(30184, 31022);
        EMPTY_VALUES[1192] = decodeString(30183, -29512);
        EMPTY_VALUES[1193] = decodeString(30182, -5898);
        EMPTY_VALUES[1194] = decodeString(30181, -10094);
        EMPTY_VALUES[1195] = decodeString(30180, -4979);
        EMPTY_VALUES[1196] = decodeString(30179, 25507);
        EMPTY_VALUES[1197] = decodeString(30178, 17734);
        EMPTY_VALUES[1198] = decodeString(30177, -12566);
        EMPTY_VALUES[1199] = decodeString(30176, -22246);
        EMPTY_VALUES[1200] = decodeString(30207, 24100);
        EMPTY_VALUES[1201] = decodeString(30206, -24284);
        EMPTY_VALUES[1202] = decodeString(30205, -1332);
        EMPTY_VALUES[1203] = decodeString(30204, 6286);
        EMPTY_VALUES[1204] = decodeString(30203, 22718);
        EMPTY_VALUES[1205] = decodeString(30202, 26412);
        EMPTY_VALUES[1206] = decodeString(30201, -31119);
        EMPTY_VALUES[1207] = decodeString(30200, -6274);
        EMPTY_VALUES[1208] = decodeString(30199, 16019);
        EMPTY_VALUES[1209] = decodeString(30198, -1862);
        EMPTY_VALUES[1210] = decodeString(30197, -26496);
        EMPTY_VALUES[1211] = decodeString(30196, 681);
        EMPTY_VALUES[1212] = decodeString(30195, 31986);
        EMPTY_VALUES[1213] = decodeString(30194, -27195);
        EMPTY_VALUES[1214] = decodeString(30193, -10193);
        EMPTY_VALUES[1215] = decodeString(30192, -5586);
        EMPTY_VALUES[1216] = decodeString(30095, 16187);
        EMPTY_VALUES[1217] = decodeString(30094, 12981);
        EMPTY_VALUES[1218] = decodeString(30093, 6427);
        EMPTY_VALUES[1219] = decodeString(30092, -2875);
        EMPTY_VALUES[1220] = decodeString(30091, -22114);
        EMPTY_VALUES[1221] = decodeString(30090, 10045);
        EMPTY_VALUES[1222] = decodeString(30089, 14757);
        EMPTY_VALUES[1223] = decodeString(30088, 13207);
        EMPTY_VALUES[1224] = decodeString(30087, -7439);
        EMPTY_VALUES[1225] = decodeString(30086, -32478);
        EMPTY_VALUES[1226] = decodeString(30085, 11286);
        EMPTY_VALUES[1227] = decodeString(30084, -19668);
        EMPTY_VALUES[1228] = decodeString(30083, 18344);
        EMPTY_VALUES[1229] = decodeString(30082, -25572);
        EMPTY_VALUES[1230] = decodeString(30081, 8172);
        EMPTY_VALUES[1231] = decodeString(30080, -15351);
        EMPTY_VALUES[1232] = decodeString(30111, -595);
        EMPTY_VALUES[1233] = decodeString(30110, -7106);
        EMPTY_VALUES[1234] = decodeString(30109, 29285);
        EMPTY_VALUES[1235] = decodeString(30108, 4285);
        // Index 1236 is the last primitive slot (float). It sets the minimum length of classNames.
        classNames[1236] = decodeString(30107, 30293);
        EMPTY_VALUES[1236] = float.class;
        EMPTY_VALUES[1237] = decodeString(30106, -20730);
        EMPTY_VALUES[1238] = decodeString(30105, 4516);
        EMPTY_VALUES[1239] = decodeString(30104, -16484);
        EMPTY_VALUES[1240] = decodeString(30103, -26779);
        EMPTY_VALUES[1241] = decodeString(30102, -22229);
        EMPTY_VALUES[1242] = decodeString(30101, -15419);
        EMPTY_VALUES[1243] = decodeString(30100, 9079);
        EMPTY_VALUES[1244] = decodeString(30099, 31471);
        EMPTY_VALUES[1245] = decodeString(30098, 9168);
        EMPTY_VALUES[1246] = decodeString(30097, -20516);
        EMPTY_VALUES[1247] = decodeString(30096, -22839);
        EMPTY_VALUES[1248] = decodeString(30127, -23637);
        EMPTY_VALUES[1249] = decodeString(30126, -32112);
        EMPTY_VALUES[1250] = decodeString(30125, -30183);
        EMPTY_VALUES[1251] = decodeString(30124, 25235);
        EMPTY_VALUES[1252] = decodeString(30123, -25805);
        EMPTY_VALUES[1253] = decodeString(30122, -26085);
        EMPTY_VALUES[1254] = decodeString(30121, 14005);
        EMPTY_VALUES[1255] = decodeString(30120, 7671);
        EMPTY_VALUES[1256] = decodeString(30119, -27305);
        EMPTY_VALUES[1257] = decodeString(30118, -32462);
        EMPTY_VALUES[1258] = decodeString(30117, 28630);
        EMPTY_VALUES[1259] = decodeString(30116, -8171);
        EMPTY_VALUES[1260] = decodeString(30115, -19216);
        EMPTY_VALUES[1261] = decodeString(30114, -181);
        EMPTY_VALUES[1262] = decodeString(30113, 18852);
        EMPTY_VALUES[1263] = decodeString(30112, 4899);
        EMPTY_VALUES[1264] = decodeString(30143, -16684);
        EMPTY_VALUES[1265] = decodeString(30142, -3075);
        EMPTY_VALUES[1266] = decodeString(30141, 8928);
        EMPTY_VALUES[1267] = decodeString(30140, -23839);
        EMPTY_VALUES[1268] = decodeString(30139, -22822);
        EMPTY_VALUES[1269] = decodeString(30138, 6493);
        EMPTY_VALUES[1270] = decodeString(30137, -11138);
        EMPTY_VALUES[1271] = decodeString(30136, 32030);
        EMPTY_VALUES[1272] = decodeString(30135, 7161);
        EMPTY_VALUES[1273] = decodeString(30134, -20815);
        EMPTY_VALUES[1274] = decodeString(30133, -23288);
        EMPTY_VALUES[1275] = decodeString(30132, -11350);
        EMPTY_VALUES[1276] = decodeString(30131, 29000);
        EMPTY_VALUES[1277] = decodeString(30130, 24267);
        EMPTY_VALUES[1278] = decodeString(30129, -6340);
        EMPTY_VALUES[1279] = decodeString(30128, 23437);
        EMPTY_VALUES[1280] = decodeString(29775, 14516);
        EMPTY_VALUES[1281] = decodeString(29774, 6147);
        EMPTY_VALUES[1282] = decodeString(29773, -29614);
        EMPTY_VALUES[1283] = decodeString(29772, -23426);
        EMPTY_VALUES[1284] = decodeString(29771, -27001);
        EMPTY_VALUES[1285] = decodeString(29770, 17647);
        EMPTY_VALUES[1286] = decodeString(29769, 27317);
        EMPTY_VALUES[1287] = decodeString(29768, -16490);
        EMPTY_VALUES[1288] = decodeString(29767, 28191);
        EMPTY_VALUES[1289] = decodeString(29766, -1055);
        EMPTY_VALUES[1290] = decodeString(29765, -7337);
        EMPTY_VALUES[1291] = decodeString(29764, -25968);
        EMPTY_VALUES[1292] = decodeString(29763, 30039);
        EMPTY_VALUES[1293] = decodeString(29762, -16009);
        EMPTY_VALUES[1294] = decodeString(29761, 20733);
        EMPTY_VALUES[1295] = decodeString(29760, -29876);
        EMPTY_VALUES[1296] = decodeString(29791, -11311);
        EMPTY_VALUES[1297] = decodeString(29790, 9068);
        EMPTY_VALUES[1298] = decodeString(29789, 22562);
        EMPTY_VALUES[1299] = decodeString(29788, 3260);
        EMPTY_VALUES[1300] = decodeString(29787, 13602);
        EMPTY_VALUES[1301] = decodeString(29786, -30790);
        EMPTY_VALUES[1302] = decodeString(29785, 20417);
        EMPTY_VALUES[1303] = decodeString(29784, -24594);
        EMPTY_VALUES[1304] = decodeString(29783, -31844);
        EMPTY_VALUES[1305] = decodeString(29782, -8634);
        EMPTY_VALUES[1306] = decodeString(29781, -26583);
        EMPTY_VALUES[1307] = decodeString(29780, 2517);
        EMPTY_VALUES[1308] = decodeString(29779, 1963);
        EMPTY_VALUES[1309] = decodeString(29778, 6410);
        EMPTY_VALUES[1310] = decodeString(29777, 16616);
        EMPTY_VALUES[1311] = decodeString(29776, -13925);
        EMPTY_VALUES[1312] = decodeString(29807, -15216);
        EMPTY_VALUES[1313] = decodeString(29806, 6543);
        EMPTY_VALUES[1314] = decodeString(29805, -21785);
        EMPTY_VALUES[1315] = decodeString(29804, -11566);
        EMPTY_VALUES[1316] = decodeString(29803, 21415);
        EMPTY_VALUES[1317] = decodeString(29802, 30406);
        EMPTY_VALUES[1318] = decodeString(29801, -12186);
        EMPTY_VALUES[1319] = decodeString(29800, 25021);
        EMPTY_VALUES[1320] = decodeString(29799, 21528);
        EMPTY_VALUES[1321] = decodeString(29798, 8511);
        EMPTY_VALUES[1322] = decodeString(29797, -3998);
        EMPTY_VALUES[1323] = decodeString(29796, -13445);
        EMPTY_VALUES[1324] = decodeString(29795, -17578);
        EMPTY_VALUES[1325] = decodeString(29794, 5668);
        EMPTY_VALUES[1326] = decodeString(29793, -26254);
        EMPTY_VALUES[1327] = decodeString(29792, -20077);
        EMPTY_VALUES[1328] = decodeString(29823, -31676);
        EMPTY_VALUES[1329] = decodeString(29822, 32681);
        EMPTY_VALUES[1330] = decodeString(29821, 10170);
        EMPTY_VALUES[1331] = decodeString(29820, -16051);
        EMPTY_VALUES[1332] = decodeString(29819, -17272);
        EMPTY_VALUES[1333] = decodeString(29818, 2928);
        EMPTY_VALUES[1334] = decodeString(29817, -6988);
        EMPTY_VALUES[1335] = decodeString(29816, 11318);
        EMPTY_VALUES[1336] = decodeString(29815, -19651);
        EMPTY_VALUES[1337] = decodeString(29814, -22587);
        EMPTY_VALUES[1338] = decodeString(29813, 19024);
        EMPTY_VALUES[1339] = decodeString(29812, 26713);
        EMPTY_VALUES[1340] = decodeString(29811, -3761);
        EMPTY_VALUES[1341] = decodeString(29810, -15771);
        EMPTY_VALUES[1342] = decodeString(29809, 1384);
        EMPTY_VALUES[1343] = decodeString(29808, 15945);
        EMPTY_VALUES[1344] = decodeString(29711, 3162);
        EMPTY_VALUES[1345] = decodeString(29710, -18987);
        EMPTY_VALUES[1346] = decodeString(29709, -20330);
        EMPTY_VALUES[1347] = decodeString(29708, -4932);
        EMPTY_VALUES[1348] = decodeString(29707, -6630);
        EMPTY_VALUES[1349] = decodeString(29706, 32453);
        EMPTY_VALUES[1350] = decodeString(29705, 21997);
        EMPTY_VALUES[1351] = decodeString(29704, 23349);
        EMPTY_VALUES[1352] = decodeString(29703, -19643);
        EMPTY_VALUES[1353] = decodeString(29702, -28573);
        EMPTY_VALUES[1354] = decodeString(29701, 24378);
        EMPTY_VALUES[1355] = decodeString(29700, -20062);
        EMPTY_VALUES[1356] = decodeString(29699, -14203);
        EMPTY_VALUES[1357] = decodeString(29698, -6997);
        EMPTY_VALUES[1358] = decodeString(29697, 24875);
        EMPTY_VALUES[1359] = decodeString(29696, 30062);
        EMPTY_VALUES[1360] = decodeString(29727, 19899);
        EMPTY_VALUES[1361] = decodeString(29726, -10860);
        EMPTY_VALUES[1362] = decodeString(29725, 5582);
        EMPTY_VALUES[1363] = decodeString(29724, 19905);
        EMPTY_VALUES[1364] = decodeString(29723, -23947);
        EMPTY_VALUES[1365] = decodeString(29722, 5660);
        EMPTY_VALUES[1366] = decodeString(29721, -23093);
        EMPTY_VALUES[1367] = decodeString(29720, 8568);
        EMPTY_VALUES[1368] = decodeString(29719, -22782);
        EMPTY_VALUES[1369] = decodeString(29718, 16143);
        EMPTY_VALUES[1370] = decodeString(29717, 18946);
        EMPTY_VALUES[1371] = decodeString(29716, 27334);
        EMPTY_VALUES[1372] = decodeString(29715, 12685);
        EMPTY_VALUES[1373] = decodeString(29714, 19143);
        EMPTY_VALUES[1374] = decodeString(29713, 23976);
        EMPTY_VALUES[1375] = decodeString(29712, -16068);
        EMPTY_VALUES[1376] = decodeString(29743, 27032);
        EMPTY_VALUES[1377] = decodeString(29742, -30435);
        EMPTY_VALUES[1378] = decodeString(29741, -2615);
        EMPTY_VALUES[1379] = decodeString(29740, 13079);
        EMPTY_VALUES[1380] = decodeString(29739, 19706);
        EMPTY_VALUES[1381] = decodeString(29738, -31006);
        EMPTY_VALUES[1382] = decodeString(29737, -28180);
        EMPTY_VALUES[1383] = decodeString(29736, 27833);
        EMPTY_VALUES[1384] = decodeString(29735, -23252);
        EMPTY_VALUES[1385] = decodeString(29734, -25028);
        EMPTY_VALUES[1386] = decodeString(29733, 27812);
        EMPTY_VALUES[1387] = decodeString(29732, 31265);
        EMPTY_VALUES[1388] = decodeString(29731, 31474);
        EMPTY_VALUES[1389] = decodeString(29730, -7068);
        EMPTY_VALUES[1390] = decodeString(29729, 12042);
        EMPTY_VALUES[1391] = decodeString(29728, 5376);
        EMPTY_VALUES[1392] = decodeString(29759, -5325);
        EMPTY_VALUES[1393] = decodeString(29758, 28492);
        EMPTY_VALUES[1394] = decodeString(29757, -31821);
        EMPTY_VALUES[1395] = decodeString(29756, -12301);
        EMPTY_VALUES[1396] = decodeString(29755, -27920);
        EMPTY_VALUES[1397] = decodeString(29754, 25817);
        EMPTY_VALUES[1398] = decodeString(29753, -3021);
        EMPTY_VALUES[1399] = decodeString(29752, -9581);
        EMPTY_VALUES[1400] = decodeString(29751, -377);
        EMPTY_VALUES[1401] = decodeString(29750, 27596);
        EMPTY_VALUES[1402] = decodeString(29749, -8342);
        EMPTY_VALUES[1403] = decodeString(29748, -29365);
        EMPTY_VALUES[1404] = decodeString(29747, 13647);
        EMPTY_VALUES[1405] = decodeString(29746, -4227);
        EMPTY_VALUES[1406] = decodeString(29745, 12773);
        EMPTY_VALUES[1407] = decodeString(29744, 20089);
        EMPTY_VALUES[1408] = decodeString(29903, -420);
        EMPTY_VALUES[1409] = decodeString(29902, -14654);
        EMPTY_VALUES[1410] = decodeString(29901, 25177);
        EMPTY_VALUES[1411] = decodeString(29900, 27971);
        EMPTY_VALUES[1412] = decodeString(29899, 12876);
        EMPTY_VALUES[1413] = decodeString(29898, -28231);
        EMPTY_VALUES[1414] = decodeString(29897, -5116);
        EMPTY_VALUES[1415] = decodeString(29896, 1650);
        EMPTY_VALUES[1416] = decodeString(29895, 3106);
        EMPTY_VALUES[1417] = decodeString(29894, -12176);
        EMPTY_VALUES[1418] = decodeString(29893, -27453);
        EMPTY_VALUES[1419] = decodeString(29892, -3886);
        EMPTY_VALUES[1420] = decodeString(29891, -25547);
        EMPTY_VALUES[1421] = decodeString(29890, -5104);
        EMPTY_VALUES[1422] = decodeString(29889, -2456);
        EMPTY_VALUES[1423] = decodeString(29888, 8328);
        EMPTY_VALUES[1424] = decodeString(29919, 13149);
        EMPTY_VALUES[1425] = decodeString(29918, -2359);
        EMPTY_VALUES[1426] = decodeString(29917, 13764);
        EMPTY_VALUES[1427] = decodeString(29916, -2455);
        EMPTY_VALUES[1428] = decodeString(29915, -21037);
        EMPTY_VALUES[1429] = decodeString(29914, 8148);
        EMPTY_VALUES[1430] = decodeString(29913, 15442);
        EMPTY_VALUES[1431] = decodeString(29912, 2924);
        EMPTY_VALUES[1432] = decodeString(29911, -3209);
        EMPTY_VALUES[1433] = decodeString(29910, -15206);
        EMPTY_VALUES[1434] = decodeString(29909, 14610);
        EMPTY_VALUES[1435] = decodeString(29908, -10349);
        EMPTY_VALUES[1436] = decodeString(29907, -32010);
        EMPTY_VALUES[1437] = decodeString(29906, -23226);
        EMPTY_VALUES[1438] = decodeString(29905, -23199);
        EMPTY_VALUES[1439] = decodeString(29904, -6548);
        EMPTY_VALUES[1440] = decodeString(29935, -17869);
        EMPTY_VALUES[1441] = decodeString(29934, 559);
        EMPTY_VALUES[1442] = decodeString(29933, 2780);
        EMPTY_VALUES[1443] = decodeString(29932, -4438);
        EMPTY_VALUES[1444] = decodeString(29931, -11161);
        EMPTY_VALUES[1445] = decodeString(29930, -6714);
        EMPTY_VALUES[1446] = decodeString(29929, 10679);
        EMPTY_VALUES[1447] = decodeString(29928, 18448);
        EMPTY_VALUES[1448] = decodeString(29927, -2600);
        EMPTY_VALUES[1449] = decodeString(29926, -31604);
        EMPTY_VALUES[1450] = decodeString(29925, 30945);
        EMPTY_VALUES[1451] = decodeString(29924, 676);
        EMPTY_VALUES[1452] = decodeString(29923, 20150);
        EMPTY_VALUES[1453] = decodeString(29922, -13889);
        EMPTY_VALUES[1454] = decodeString(29921, 23030);
        EMPTY_VALUES[1455] = decodeString(29920, -27427);
        EMPTY_VALUES[1456] = decodeString(29951, -13124);
        EMPTY_VALUES[1457] = decodeString(29950, -5643);
        EMPTY_VALUES[1458] = decodeString(29949, -23328);
        EMPTY_VALUES[1459] = decodeString(29948, -18157);
        EMPTY_VALUES[1460] = decodeString(29947, 26808);
        EMPTY_VALUES[1461] = decodeString(29946, 9677);
        EMPTY_VALUES[1462] = decodeString(29945, -15994);
        EMPTY_VALUES[1463] = decodeString(29944, -10596);
        EMPTY_VALUES[1464] = decodeString(29943, -786);
        EMPTY_VALUES[1465] = decodeString(29942, 7795);
        EMPTY_VALUES[1466] = decodeString(29941, -14158);
        EMPTY_VALUES[1467] = decodeString(29940, 15190);
        EMPTY_VALUES[1468] = decodeString(29939, 26217);
        EMPTY_VALUES[1469] = decodeString(29938, -11894);
        EMPTY_VALUES[1470] = decodeString(29937, -28964);
        EMPTY_VALUES[1471] = decodeString(29936, 9555);
        EMPTY_VALUES[1472] = decodeString(29839, 7123);
        EMPTY_VALUES[1473] = decodeString(29838, 32611);
        EMPTY_VALUES[1474] = decodeString(29837, 19598);
        EMPTY_VALUES[1475] = decodeString(29836, 24340);
        EMPTY_VALUES[1476] = decodeString(29835, 16334);
        EMPTY_VALUES[1477] = decodeString(29834, -5347);
        EMPTY_VALUES[1478] = decodeString(29833, -14551);
        EMPTY_VALUES[1479] = decodeString(29832, 26963);
        EMPTY_VALUES[1480] = decodeString(29831, -9267);
        EMPTY_VALUES[1481] = decodeString(29830, -6569);
        EMPTY_VALUES[1482] = decodeString(29829, -23218);
        EMPTY_VALUES[1483] = decodeString(29828, -22992);
        EMPTY_VALUES[1484] = decodeString(29827, -1184);
        EMPTY_VALUES[1485] = decodeString(29826, 429);
        EMPTY_VALUES[1486] = decodeString(29825, 4547);
        EMPTY_VALUES[1487] = decodeString(29824, 14640);
        EMPTY_VALUES[1488] = decodeString(29855, 15655);
        EMPTY_VALUES[1489] = decodeString(29854, -11346);
        EMPTY_VALUES[1490] = decodeString(29853, 21512);
        EMPTY_VALUES[1491] = decodeString(29852, -24677);
        EMPTY_VALUES[1492] = decodeString(29851, -26603);
        EMPTY_VALUES[1493] = decodeString(29850, -18133);
        EMPTY_VALUES[1494] = decodeString(29849, -28954);
        EMPTY_VALUES[1495] = decodeString(29848, -20989);
        EMPTY_VALUES[1496] = decodeString(29847, -8672);
        EMPTY_VALUES[1497] = decodeString(29846, 30604);
        EMPTY_VALUES[1498] = decodeString(29845, -22508);
        EMPTY_VALUES[1499] = decodeString(29844, 29320);
        EMPTY_VALUES[1500] = decodeString(29843, 2419);
        EMPTY_VALUES[1501] = decodeString(29842, 19210);
        EMPTY_VALUES[1502] = decodeString(29841, -27936);
        EMPTY_VALUES[1503] = decodeString(29840, -11584);
        EMPTY_VALUES[1504] = decodeString(29871, -29847);
        EMPTY_VALUES[1505] = decodeString(29870, 25684);
        EMPTY_VALUES[1506] = decodeString(29869, -19223);
        EMPTY_VALUES[1507] = decodeString(29868, 19892);
        EMPTY_VALUES[1508] = decodeString(29867, 13968);
        EMPTY_VALUES[1509] = decodeString(29866, 28795);
        EMPTY_VALUES[1510] = decodeString(29865, -14521);
        EMPTY_VALUES[1511] = decodeString(29864, 31750);
        EMPTY_VALUES[1512] = decodeString(29863, 19999);
        EMPTY_VALUES[1513] = decodeString(29862, 11670);
        EMPTY_VALUES[1514] = decodeString(29861, -12673);
        EMPTY_VALUES[1515] = decodeString(29860, -13436);
        EMPTY_VALUES[1516] = decodeString(29859, -19503);
        EMPTY_VALUES[1517] = decodeString(29858, -10921);
        EMPTY_VALUES[1518] = decodeString(29857, 8200);
        EMPTY_VALUES[1519] = decodeString(29856, -7498);
        EMPTY_VALUES[1520] = decodeString(29887, 5213);
        EMPTY_VALUES[1521] = decodeString(29886, 31899);
        EMPTY_VALUES[1522] = decodeString(29885, 18700);
        EMPTY_VALUES[1523] = decodeString(29884, 13268);
        EMPTY_VALUES[1524] = decodeString(29883, -16492);
        EMPTY_VALUES[1525] = decodeString(29882, 3284);
        EMPTY_VALUES[1526] = decodeString(29881, -5479);
        EMPTY_VALUES[1527] = decodeString(29880, -2813);
        EMPTY_VALUES[1528] = decodeString(29879, 20152);
        EMPTY_VALUES[1529] = decodeString(29878, -16874);
        EMPTY_VALUES[1530] = decodeString(29877, -28789);
        EMPTY_VALUES[1531] = decodeString(29876, -13981);
        EMPTY_VALUES[1532] = decodeString(29875, -1136);
        EMPTY_VALUES[1533] = decodeString(29874, -19781);
        EMPTY_VALUES[1534] = decodeString(29873, 13283);
        EMPTY_VALUES[1535] = decodeString(29872, 662);
        EMPTY_VALUES[1536] = decodeString(30543, -218);
        EMPTY_VALUES[1537] = decodeString(30542, -15052);
        EMPTY_VALUES[1538] = decodeString(30541, 26057);
        EMPTY_VALUES[1539] = decodeString(30540, -3980);
        EMPTY_VALUES[1540] = decodeString(30539, 2758);
        EMPTY_VALUES[1541] = decodeString(30538, -6561);
        EMPTY_VALUES[1542] = decodeString(30537, -6564);
        EMPTY_VALUES[1543] = decodeString(30536, 7356);
        EMPTY_VALUES[1544] = decodeString(30535, -30122);
        EMPTY_VALUES[1545] = decodeString(30534, 19760);
        EMPTY_VALUES[1546] = decodeString(30533, 28861);
        EMPTY_VALUES[1547] = decodeString(30532, -31482);
        EMPTY_VALUES[1548] = decodeString(30531, 32635);
        EMPTY_VALUES[1549] = decodeString(30530, -16629);
        EMPTY_VALUES[1550] = decodeString(30529, 8990);
        EMPTY_VALUES[1551] = decodeString(30528, -26833);
        EMPTY_VALUES[1552] = decodeString(30559, -14769);
        EMPTY_VALUES[1553] = decodeString(30558, 13106);
        EMPTY_VALUES[1554] = decodeString(30557, -9051);
        EMPTY_VALUES[1555] = decodeString(30556, 30534);
        EMPTY_VALUES[1556] = decodeString(30555, 1045);
        EMPTY_VALUES[1557] = decodeString(30554, -19202);
        EMPTY_VALUES[1558] = decodeString(30553, 1891);
        EMPTY_VALUES[1559] = decodeString(30552, -11769);
        EMPTY_VALUES[1560] = decodeString(30551, 19938);
        EMPTY_VALUES[1561] = decodeString(30550, 16283);
        EMPTY_VALUES[1562] = decodeString(30549, 26878);
        EMPTY_VALUES[1563] = decodeString(30548, -27868);
        EMPTY_VALUES[1564] = decodeString(30547, -13085);
        EMPTY_VALUES[1565] = decodeString(30546, 5640);
        EMPTY_VALUES[1566] = decodeString(30545, -10127);
        EMPTY_VALUES[1567] = decodeString(30544, -24963);
        EMPTY_VALUES[1568] = decodeString(30575, 12636);
        EMPTY_VALUES[1569] = decodeString(30574, -7968);
        EMPTY_VALUES[1570] = decodeString(30573, 32413);
        EMPTY_VALUES[1571] = decodeString(30572, 11139);
        EMPTY_VALUES[1572] = decodeString(30571, 12697);
        EMPTY_VALUES[1573] = decodeString(30570, 30454);
        EMPTY_VALUES[1574] = decodeString(30569, 30015);
        EMPTY_VALUES[1575] = decodeString(30568, 28939);
        EMPTY_VALUES[1576] = decodeString(30567, 24174);
        EMPTY_VALUES[1577] = decodeString(30566, 4275);
        EMPTY_VALUES[1578] = decodeString(30565, 18839);
        EMPTY_VALUES[1579] = decodeString(30564, 31147);
        EMPTY_VALUES[1580] = decodeString(30563, -3590);
        EMPTY_VALUES[1581] = decodeString(30562, 27388);
        EMPTY_VALUES[1582] = decodeString(30561, -9833);
        EMPTY_VALUES[1583] = decodeString(30560, -4950);
        EMPTY_VALUES[1584] = decodeString(30591, -27789);
        EMPTY_VALUES[1585] = decodeString(30590, 14555);
        EMPTY_VALUES[1586] = decodeString(30589, -2851);
        EMPTY_VALUES[1587] = decodeString(30588, 24726);
        EMPTY_VALUES[1588] = decodeString(30587, 14020);
        EMPTY_VALUES[1589] = decodeString(30586, 31305);
        EMPTY_VALUES[1590] = decodeString(30585, -14019);
        EMPTY_VALUES[1591] = decodeString(30584, 28756);
        EMPTY_VALUES[1592] = decodeString(30583, -1348);
        EMPTY_VALUES[1593] = decodeString(30582, -4807);
        EMPTY_VALUES[1594] = decodeString(30581, -16423);
        EMPTY_VALUES[1595] = decodeString(30580, -4587);
        EMPTY_VALUES[1596] = decodeString(30579, -6572);
        EMPTY_VALUES[1597] = decodeString(30578, -6055);
        EMPTY_VALUES[1598] = decodeString(30577, -2710);
        EMPTY_VALUES[1599] = decodeString(30576, 16284);
        EMPTY_VALUES[1600] = decodeString(30479, 1241);
        EMPTY_VALUES[1601] = decodeString(30478, 2311);
        EMPTY_VALUES[1602] = decodeString(30477, 24400);
        EMPTY_VALUES[1603] = decodeString(30476, -18695);
        EMPTY_VALUES[1604] = decodeString(30475, 7358);
        EMPTY_VALUES[1605] = decodeString(30474, 6660);
        EMPTY_VALUES[1606] = decodeString(30473, 31963);
        EMPTY_VALUES[1607] = decodeString(30472, -14790);
        EMPTY_VALUES[1608] = decodeString(30471, -22909);
        EMPTY_VALUES[1609] = decodeString(30470, 27176);
        EMPTY_VALUES[1610] = decodeString(30469, 30712);
        EMPTY_VALUES[1611] = decodeString(30468, -22648);
        EMPTY_VALUES[1612] = decodeString(30467, -15992);
        EMPTY_VALUES[1613] = decodeString(30466, 28944);
        EMPTY_VALUES[1614] = decodeString(30465, -30134);
        EMPTY_VALUES[1615] = decodeString(30464, 22844);
        EMPTY_VALUES[1616] = decodeString(30495, 10705);
        EMPTY_VALUES[1617] = decodeString(30494, -20079);
        EMPTY_VALUES[1618] = decodeString(30493, 3163);
        EMPTY_VALUES[1619] = decodeString(30492, -27560);
        EMPTY_VALUES[1620] = decodeString(30491, 27844);
        EMPTY_VALUES[1621] = decodeString(30490, 6881);
        EMPTY_VALUES[1622] = decodeString(30489, 9893);
        EMPTY_VALUES[1623] = decodeString(30488, 7648);
        EMPTY_VALUES[1624] = decodeString(30487, -6812);
        EMPTY_VALUES[1625] = decodeString(30486, 18054);
        EMPTY_VALUES[1626] = decodeString(30485, -4427);
        EMPTY_VALUES[1627] = decodeString(30484, 5918);
        EMPTY_VALUES[1628] = decodeString(30483, 27573);
        EMPTY_VALUES[1629] = decodeString(30482, -8829);
        EMPTY_VALUES[1630] = decodeString(30481, 21619);
        EMPTY_VALUES[1631] = decodeString(30480, 16533);
        EMPTY_VALUES[1632] = decodeString(30511, -26908);
        EMPTY_VALUES[1633] = decodeString(30510, 12246);
        EMPTY_VALUES[1634] = decodeString(30509, -7333);
        EMPTY_VALUES[1635] = decodeString(30508, -186);
        EMPTY_VALUES[1636] = decodeString(30507, 31034);
        EMPTY_VALUES[1637] = decodeString(30506, 1058);
        EMPTY_VALUES[1638] = decodeString(30505, 15893);
        EMPTY_VALUES[1639] = decodeString(30504, 3055);
        EMPTY_VALUES[1640] = decodeString(30503, -32194);
        EMPTY_VALUES[1641] = decodeString(30502, -25181);
        EMPTY_VALUES[1642] = decodeString(30501, 26913);
        EMPTY_VALUES[1643] = decodeString(30500, -22066);
        EMPTY_VALUES[1644] = decodeString(30499, 2813);
        EMPTY_VALUES[1645] = decodeString(30498, -6790);
        EMPTY_VALUES[1646] = decodeString(30497, -6707);
        EMPTY_VALUES[1647] = decodeString(30496, 13669);
        EMPTY_VALUES[1648] = decodeString(30527, -19580);
        EMPTY_VALUES[1649] = decodeString(30526, 3329);
        EMPTY_VALUES[1650] = decodeString(30525, -31499);
        EMPTY_VALUES[1651] = decodeString(30524, -23984);
        EMPTY_VALUES[1652] = decodeString(30523, -10486);
        EMPTY_VALUES[1653] = decodeString(30522, -10147);
        EMPTY_VALUES[1654] = decodeString(30521, -12004);
        EMPTY_VALUES[1655] = decodeString(30520, 9673);
        EMPTY_VALUES[1656] = decodeString(30519, -18102);
        EMPTY_VALUES[1657] = decodeString(30518, -15638);
        EMPTY_VALUES[1658] = decodeString(30517, 2240);
        EMPTY_VALUES[1659] = decodeString(30516, 422);
        EMPTY_VALUES[1660] = decodeString(30515, -2333);
        EMPTY_VALUES[1661] = decodeString(30514, -2698);
        EMPTY_VALUES[1662] = decodeString(30513, 1272);
        EMPTY_VALUES[1663] = decodeString(30512, 1969);
        EMPTY_VALUES[1664] = decodeString(30671, -21871);
        EMPTY_VALUES[1665] = decodeString(30670, 7554);
        EMPTY_VALUES[1666] = decodeString(30669, -17464);
        EMPTY_VALUES[1667] = decodeString(30668, 7585);
        EMPTY_VALUES[1668] = decodeString(30667, -13178);
        EMPTY_VALUES[1669] = decodeString(30666, -15696);
        EMPTY_VALUES[1670] = decodeString(30665, 1768);
        EMPTY_VALUES[1671] = decodeString(30664, -23261);
        EMPTY_VALUES[1672] = decodeString(30663, 28164);
        EMPTY_VALUES[1673] = decodeString(30662, -23766);
        EMPTY_VALUES[1674] = decodeString(30661, -8811);
        EMPTY_VALUES[1675] = decodeString(30660, 2029);
        EMPTY_VALUES[1676] = decodeString(30659, 21422);
        EMPTY_VALUES[1677] = decodeString(30658, -9630);
        EMPTY_VALUES[1678] = decodeString(30657, 7986);
        EMPTY_VALUES[1679] = decodeString(30656, -7008);
        EMPTY_VALUES[1680] = decodeString(30687, -12001);
        EMPTY_VALUES[1681] = decodeString(30686, 17788);
        EMPTY_VALUES[1682] = decodeString(30685, 15741);
        EMPTY_VALUES[1683] = decodeString(30684, -16346);
        EMPTY_VALUES[1684] = decodeString(30683, 6597);
        EMPTY_VALUES[1685] = decodeString(30682, 30481);
        EMPTY_VALUES[1686] = decodeString(30681, -7518);
        EMPTY_VALUES[1687] = decodeString(30680, -19239);
        EMPTY_VALUES[1688] = decodeString(30679, 31251);
        EMPTY_VALUES[1689] = decodeString(30678, 19214);
        EMPTY_VALUES[1690] = decodeString(30677, -7612);
        EMPTY_VALUES[1691] = decodeString(30676, 2197);
        EMPTY_VALUES[1692] = decodeString(30675, -9666);
        EMPTY_VALUES[1693] = decodeString(30674, 22422);
        EMPTY_VALUES[1694] = decodeString(30673, 20287);
        EMPTY_VALUES[1695] = decodeString(30672, -12658);
        EMPTY_VALUES[1696] = decodeString(30703, -15153);
        EMPTY_VALUES[1697] = decodeString(30702, 5890);
        EMPTY_VALUES[1698] = decodeString(30701, 395);
        EMPTY_VALUES[1699] = decodeString(30700, 8420);
        EMPTY_VALUES[1700] = decodeString(30699, 26910);
        EMPTY_VALUES[1701] = decodeString(30698, 875);
        EMPTY_VALUES[1702] = decodeString(30697, 20904);
        EMPTY_VALUES[1703] = decodeString(30696, -12312);
        EMPTY_VALUES[1704] = decodeString(30695, 18927);
        EMPTY_VALUES[1705] = decodeString(30694, -28496);
        EMPTY_VALUES[1706] = decodeString(30693, 5534);
        EMPTY_VALUES[1707] = decodeString(30692, 27401);
        EMPTY_VALUES[1708] = decodeString(30691, -12581);
        EMPTY_VALUES[1709] = decodeString(30690, 23476);
        EMPTY_VALUES[1710] = decodeString(30689, 21914);
        EMPTY_VALUES[1711] = decodeString(30688, -16664);
        EMPTY_VALUES[1712] = decodeString(30719, -12709);
        EMPTY_VALUES[1713] = decodeString(30718, -28234);
        EMPTY_VALUES[1714] = decodeString(30717, 22576);
        EMPTY_VALUES[1715] = decodeString(30716, 9306);
        EMPTY_VALUES[1716] = decodeString(30715, -29300);
        EMPTY_VALUES[1717] = decodeString(30714, -23769);
        EMPTY_VALUES[1718] = decodeString(30713, 1897);
        EMPTY_VALUES[1719] = decodeString(30712, 137);
        EMPTY_VALUES[1720] = decodeString(30711, -8211);
        EMPTY_VALUES[1721] = decodeString(30710, -14552);
        EMPTY_VALUES[1722] = decodeString(30709, -7549);
        EMPTY_VALUES[1723] = decodeString(30708, 12174);
        EMPTY_VALUES[1724] = decodeString(30707, 17810);
        EMPTY_VALUES[1725] = decodeString(30706, -4897);
        EMPTY_VALUES[1726] = decodeString(30705, 21403);
        EMPTY_VALUES[1727] = decodeString(30704, 16292);
        EMPTY_VALUES[1728] = decodeString(30607, 3524);
        EMPTY_VALUES[1729] = decodeString(30606, 26116);
        EMPTY_VALUES[1730] = decodeString(30605, -21066);
        EMPTY_VALUES[1731] = decodeString(30604, -27812);
        EMPTY_VALUES[1732] = decodeString(30603, 555);
        EMPTY_VALUES[1733] = decodeString(30602, 27485);
        EMPTY_VALUES[1734] = decodeString(30601, -31695);
        EMPTY_VALUES[1735] = decodeString(30600, 10139);
        EMPTY_VALUES[1736] = decodeString(30599, -4268);
        EMPTY_VALUES[1737] = decodeString(30598, -16519);
        EMPTY_VALUES[1738] = decodeString(30597, -25997);
        EMPTY_VALUES[1739] = decodeString(30596, 17869);
        EMPTY_VALUES[1740] = decodeString(30595, 18268);
        EMPTY_VALUES[1741] = decodeString(30594, -3676);
        EMPTY_VALUES[1742] = decodeString(30593, -23483);
        EMPTY_VALUES[1743] = decodeString(30592, -21974);
        EMPTY_VALUES[1744] = decodeString(30623, 1807);
        EMPTY_VALUES[1745] = decodeString(30622, 15167);
        EMPTY_VALUES[1746] = decodeString(30621, 2772);
        EMPTY_VALUES[1747] = decodeString(30620, -7132);
        EMPTY_VALUES[1748] = decodeString(30619, -2972);
        EMPTY_VALUES[1749] = decodeString(30618, 6619);
        EMPTY_VALUES[1750] = decodeString(30617, -4128);
        EMPTY_VALUES[1751] = decodeString(30616, 30115);
        EMPTY_VALUES[1752] = decodeString(30615, 24398);
        EMPTY_VALUES[1753] = decodeString(30614, 13163);
        EMPTY_VALUES[1754] = decodeString(30613, -18453);
        EMPTY_VALUES[1755] = decodeString(30612, 4504);
        EMPTY_VALUES[1756] = decodeString(30611, -27318);
        EMPTY_VALUES[1757] = decodeString(30610, -707);
        EMPTY_VALUES[1758] = decodeString(30609, 13723);
        EMPTY_VALUES[1759] = decodeString(30608, -2779);
        EMPTY_VALUES[1760] = decodeString(30639, 19414);
        EMPTY_VALUES[1761] = decodeString(30638, 27703);
        EMPTY_VALUES[1762] = decodeString(30637, 26302);
        EMPTY_VALUES[1763] = decodeString(30636, -18396);
        EMPTY_VALUES[1764] = decodeString(30635, 12649);
        EMPTY_VALUES[1765] = decodeString(30634, -20772);
        EMPTY_VALUES[1766] = decodeString(30633, 9694);
        EMPTY_VALUES[1767] = decodeString(30632, -8079);
        EMPTY_VALUES[1768] = decodeString(30631, 20470);
        EMPTY_VALUES[1769] = decodeString(30630, 21903);
        EMPTY_VALUES[1770] = decodeString(30629, -10127);
        EMPTY_VALUES[1771] = decodeString(30628, 21063);
        EMPTY_VALUES[1772] = decodeString(30627, -11126);
        EMPTY_VALUES[1773] = decodeString(30626, 10738);
        EMPTY_VALUES[1774] = decodeString(30625, -5429);
        EMPTY_VALUES[1775] = decodeString(30624, 8017);
        EMPTY_VALUES[1776] = decodeString(30655, 3140);
        EMPTY_VALUES[1777] = decodeString(30654, 7661);
        EMPTY_VALUES[1778] = decodeString(30653, -3888);
        EMPTY_VALUES[1779] = decodeString(30652, -25046);
        EMPTY_VALUES[1780] = decodeString(30651, -30259);
        EMPTY_VALUES[1781] = decodeString(30650, 20887);
        EMPTY_VALUES[1782] = decodeString(30649, -4989);
        EMPTY_VALUES[1783] = decodeString(30648, 27006);
        EMPTY_VALUES[1784] = decodeString(30647, 11982);
        EMPTY_VALUES[1785] = decodeString(30646, -13944);
        EMPTY_VALUES[1786] = decodeString(30645, -24049);
        EMPTY_VALUES[1787] = decodeString(30644, -2763);
        EMPTY_VALUES[1788] = decodeString(30643, 18053);
        EMPTY_VALUES[1789] = decodeString(30642, 4345);
        EMPTY_VALUES[1790] = decodeString(30641, -17272);
        EMPTY_VALUES[1791] = decodeString(30640, 12530);
        EMPTY_VALUES[1792] = decodeString(30287, -20168);
        EMPTY_VALUES[1793] = decodeString(30286, -8201);
        EMPTY_VALUES[1794] = decodeString(30285, -29968);
        EMPTY_VALUES[1795] = decodeString(30284, 3246);
        EMPTY_VALUES[1796] = decodeString(30283, 2710);
        EMPTY_VALUES[1797] = decodeString(30282, 8913);
        EMPTY_VALUES[1798] = decodeString(30281, 28236);
        EMPTY_VALUES[1799] = decodeString(30280, 15713);
        EMPTY_VALUES[1800] = decodeString(30279, -19720);
        EMPTY_VALUES[1801] = decodeString(30278, -2783);
        EMPTY_VALUES[1802] = decodeString(30277, 5478);
        EMPTY_VALUES[1803] = decodeString(30276, 9828);
        EMPTY_VALUES[1804] = decodeString(30275, 4592);
        EMPTY_VALUES[1805] = decodeString(30274, -12928);
        EMPTY_VALUES[1806] = decodeString(30273, 3387);
        EMPTY_VALUES[1807] = decodeString(30272, -31267);
        EMPTY_VALUES[1808] = decodeString(30303, -17001);
        EMPTY_VALUES[1809] = decodeString(30302, 18550);
        EMPTY_VALUES[1810] = decodeString(30301, 18980);
        EMPTY_VALUES[1811] = decodeString(30300, 25846);
        EMPTY_VALUES[1812] = decodeString(30299, -8880);
        EMPTY_VALUES[1813] = decodeString(30298, -5821);
        EMPTY_VALUES[1814] = decodeString(30297, -8201);
        EMPTY_VALUES[1815] = decodeString(30296, 18437);
        EMPTY_VALUES[1816] = decodeString(30295, 24542);
        EMPTY_VALUES[1817] = decodeString(30294, -27868);
        EMPTY_VALUES[1818] = decodeString(30293, 1554);
        EMPTY_VALUES[1819] = decodeString(30292, 15249);
        EMPTY_VALUES[1820] = decodeString(30291, -27059);
        EMPTY_VALUES[1821] = decodeString(30290, 11978);
        EMPTY_VALUES[1822] = decodeString(30289, -11874);
        EMPTY_VALUES[1823] = decodeString(30288, -25008);
        EMPTY_VALUES[1824] = decodeString(30319, 3554);
        EMPTY_VALUES[1825] = decodeString(30318, -19059);
        EMPTY_VALUES[1826] = decodeString(30317, -25359);
        EMPTY_VALUES[1827] = decodeString(30316, 19284);
        EMPTY_VALUES[1828] = decodeString(30315, 32244);
        EMPTY_VALUES[1829] = decodeString(30314, 32447);
        EMPTY_VALUES[1830] = decodeString(30313, -10009);
        EMPTY_VALUES[1831] = decodeString(30312, 21939);
        EMPTY_VALUES[1832] = decodeString(30311, 4037);
        EMPTY_VALUES[1833] = decodeString(30310, -24803);
        EMPTY_VALUES[1834] = decodeString(30309, -29152);
        EMPTY_VALUES[1835] = decodeString(30308, -104);
        EMPTY_VALUES[1836] = decodeString(30307, 2587);
        EMPTY_VALUES[1837] = decodeString(30306, 1941);
        EMPTY_VALUES[1838] = decodeString(30305, -30747);
        EMPTY_VALUES[1839] = decodeString(30304, 13114);
        EMPTY_VALUES[1840] = decodeString(30335, -15007);
        EMPTY_VALUES[1841] = decodeString(30334, 2954);
        EMPTY_VALUES[1842] = decodeString(30333, -11460);
        EMPTY_VALUES[1843] = decodeString(30332, 18276);
        EMPTY_VALUES[1844] = decodeString(30331, -31575);
        EMPTY_VALUES[1845] = decodeString(30330, 30631);
        EMPTY_VALUES[1846] = decodeString(30329, -120);
        EMPTY_VALUES[1847] = decodeString(30328, -11279);
        EMPTY_VALUES[1848] = decodeString(30327, -30901);
        EMPTY_VALUES[1849] = decodeString(30326, -11734);
        EMPTY_VALUES[1850] = decodeString(30325, 8783);
        EMPTY_VALUES[1851] = decodeString(30324, 25305);
        EMPTY_VALUES[1852] = decodeString(30323, -18165);
        EMPTY_VALUES[1853] = decodeString(30322, -1064);
        EMPTY_VALUES[1854] = decodeString(30321, 7776);
        EMPTY_VALUES[1855] = decodeString(30320, 22267);
        EMPTY_VALUES[1856] = decodeString(30223, 6148);
        EMPTY_VALUES[1857] = decodeString(30222, -32139);
        EMPTY_VALUES[1858] = decodeString(30221, -4973);
        EMPTY_VALUES[1859] = decodeString(30220, -5980);
        EMPTY_VALUES[1860] = decodeString(30219, 6555);
        EMPTY_VALUES[1861] = decodeString(30218, 14268);
        EMPTY_VALUES[1862] = decodeString(30217, 4777);
        EMPTY_VALUES[1863] = decodeString(30216, -11273);
        EMPTY_VALUES[1864] = decodeString(30215, 16906);
        EMPTY_VALUES[1865] = decodeString(30214, -3035);
        EMPTY_VALUES[1866] = decodeString(30213, 16923);
        EMPTY_VALUES[1867] = decodeString(30212, 29394);
        EMPTY_VALUES[1868] = decodeString(30211, -23566);
        EMPTY_VALUES[1869] = decodeString(30210, 5235);
        EMPTY_VALUES[1870] = decodeString(30209, -19804);
        EMPTY_VALUES[1871] = decodeString(30208, -30407);
        EMPTY_VALUES[1872] = decodeString(30239, 28309);
        EMPTY_VALUES[1873] = decodeString(30238, 1749);
        EMPTY_VALUES[1874] = decodeString(30237, 18572);
        EMPTY_VALUES[1875] = decodeString(30236, -3121);
        EMPTY_VALUES[1876] = decodeString(30235, -7484);
        EMPTY_VALUES[1877] = decodeString(30234, -17739);
        EMPTY_VALUES[1878] = decodeString(30233, 30736);
        EMPTY_VALUES[1879] = decodeString(30232, 21667);
        EMPTY_VALUES[1880] = decodeString(30231, 29511);
        EMPTY_VALUES[1881] = decodeString(30230, -25671);
        EMPTY_VALUES[1882] = decodeString(30229, 20992);
        EMPTY_VALUES[1883] = decodeString(30228, 3594);
        EMPTY_VALUES[1884] = decodeString(30227, -18226);
        EMPTY_VALUES[1885] = decodeString(30226, 32738);
        EMPTY_VALUES[1886] = decodeString(30225, -27221);
        EMPTY_VALUES[1887] = decodeString(30224, -32328);
        EMPTY_VALUES[1888] = decodeString(30255, -17170);
        EMPTY_VALUES[1889] = decodeString(30254, -1968);
        EMPTY_VALUES[1890] = decodeString(30253, 17953);
        EMPTY_VALUES[1891] = decodeString(30252, -24835);
        EMPTY_VALUES[1892] = decodeString(30251, -19262);
        EMPTY_VALUES[1893] = decodeString(30250, -7068);
        EMPTY_VALUES[1894] = decodeString(30249, 14347);
        EMPTY_VALUES[1895] = decodeString(30248, -22313);
        EMPTY_VALUES[1896] = decodeString(30247, 17613);
        EMPTY_VALUES[1897] = decodeString(30246, -5369);
        EMPTY_VALUES[1898] = decodeString(30245, -18639);
        EMPTY_VALUES[1899] = decodeString(30244, -9935);
        EMPTY_VALUES[1900] = decodeString(30243, 14144);
        EMPTY_VALUES[1901] = decodeString(30242, -29592);
        EMPTY_VALUES[1902] = decodeString(30241, -13846);
        EMPTY_VALUES[1903] = decodeString(30240, 22241);
        EMPTY_VALUES[1904] = decodeString(30271, 16768);
        EMPTY_VALUES[1905] = decodeString(30270, -5186);
        EMPTY_VALUES[1906] = decodeString(30269, -13270);
        EMPTY_VALUES[1907] = decodeString(30268, 19499);
        EMPTY_VALUES[1908] = decodeString(30267, 1240);
        EMPTY_VALUES[1909] = decodeString(30266, 5396);
        EMPTY_VALUES[1910] = decodeString(30265, 10734);
        EMPTY_VALUES[1911] = decodeString(30264, 563);
        EMPTY_VALUES[1912] = decodeString(30263, 11201);
        EMPTY_VALUES[1913] = decodeString(30262, -15818);
        EMPTY_VALUES[1914] = decodeString(30261, -6547);
        EMPTY_VALUES[1915] = decodeString(30260, 27669);
        EMPTY_VALUES[1916] = decodeString(30259, -14809);
        EMPTY_VALUES[1917] = decodeString(30258, -19177);
        EMPTY_VALUES[1918] = decodeString(30257, 447);
        EMPTY_VALUES[1919] = decodeString(30256, -18799);
        EMPTY_VALUES[1920] = decodeString(30415, -26085);
        EMPTY_VALUES[1921] = decodeString(30414, -6045);
        EMPTY_VALUES[1922] = decodeString(30413, 24181);
        EMPTY_VALUES[1923] = decodeString(30412, 16212);
        EMPTY_VALUES[1924] = decodeString(30411, -18236);
        EMPTY_VALUES[1925] = decodeString(30410, -30263);
        EMPTY_VALUES[1926] = decodeString(30409, 20812);
        EMPTY_VALUES[1927] = decodeString(30408, 27290);
        EMPTY_VALUES[1928] = decodeString(30407, 16465);
        EMPTY_VALUES[1929] = decodeString(30406, -18347);
        EMPTY_VALUES[1930] = decodeString(30405, -26099);
        EMPTY_VALUES[1931] = decodeString(30404, 13103);
        EMPTY_VALUES[1932] = decodeString(30403, -12825);
        EMPTY_VALUES[1933] = decodeString(30402, -18676);
        EMPTY_VALUES[1934] = decodeString(30401, 7648);
        EMPTY_VALUES[1935] = decodeString(30400, 20309);
        EMPTY_VALUES[1936] = decodeString(30431, 195);
        EMPTY_VALUES[1937] = decodeString(30430, -24708);
        EMPTY_VALUES[1938] = decodeString(30429, 17975);
        EMPTY_VALUES[1939] = decodeString(30428, -32085);
        EMPTY_VALUES[1940] = decodeString(30427, 15136);
        EMPTY_VALUES[1941] = decodeString(30426, -30140);
        EMPTY_VALUES[1942] = decodeString(30425, -2657);
        EMPTY_VALUES[1943] = decodeString(30424, -19762);
        EMPTY_VALUES[1944] = decodeString(30423, 11243);
        EMPTY_VALUES[1945] = decodeString(30422, -13187);
        EMPTY_VALUES[1946] = decodeString(30421, 21389);
        EMPTY_VALUES[1947] = decodeString(30420, 30970);
        EMPTY_VALUES[1948] = decodeString(30419, -22294);
        EMPTY_VALUES[1949] = decodeString(30418, 17980);
        EMPTY_VALUES[1950] = decodeString(30417, -6228);
        EMPTY_VALUES[1951] = decodeString(30416, -29610);
        EMPTY_VALUES[1952] = decodeString(30447, 11771);
        EMPTY_VALUES[1953] = decodeString(30446, -8789);
        EMPTY_VALUES[1954] = decodeString(30445, 12781);
        EMPTY_VALUES[1955] = decodeString(30444, -19887);
        EMPTY_VALUES[1956] = decodeString(30443, 31787);
        EMPTY_VALUES[1957] = decodeString(30442, 22991);
        EMPTY_VALUES[1958] = decodeString(30441, 19236);
        EMPTY_VALUES[1959] = decodeString(30440, 19799);
        EMPTY_VALUES[1960] = decodeString(30439, -5585);
        EMPTY_VALUES[1961] = decodeString(30438, -20476);
        EMPTY_VALUES[1962] = decodeString(30437, 23732);
        EMPTY_VALUES[1963] = decodeString(30436, 29241);
        EMPTY_VALUES[1964] = decodeString(30435, -32467);
        EMPTY_VALUES[1965] = decodeString(30434, 3730);
        EMPTY_VALUES[1966] = decodeString(30433, 7043);
        EMPTY_VALUES[1967] = decodeString(30432, 9799);
        EMPTY_VALUES[1968] = decodeString(30463, -24207);
        EMPTY_VALUES[1969] = decodeString(30462, 18982);
        EMPTY_VALUES[1970] = decodeString(30461, 11741);
        EMPTY_VALUES[1971] = decodeString(30460, 11103);
        EMPTY_VALUES[1972] = decodeString(30459, 16183);
        EMPTY_VALUES[1973] = decodeString(30458, -3103);
        EMPTY_VALUES[1974] = decodeString(30457, -27699);
        EMPTY_VALUES[1975] = decodeString(30456, -23264);
        EMPTY_VALUES[1976] = decodeString(30455, 7233);
        EMPTY_VALUES[1977] = decodeString(30454, 19578);
        EMPTY_VALUES[1978] = decodeString(30453, 20853);
        EMPTY_VALUES[1979] = decodeString(30452, 6054);
        EMPTY_VALUES[1980] = decodeString(30451, -11569);
        EMPTY_VALUES[1981] = decodeString(30450, -9145);
        EMPTY_VALUES[1982] = decodeString(30449, -13300);
        EMPTY_VALUES[1983] = decodeString(30448, 20542);
        EMPTY_VALUES[1984] = decodeString(30351, 29194);
        EMPTY_VALUES[1985] = decodeString(30350, -199);
        EMPTY_VALUES[1986] = decodeString(30349, -24405);
        EMPTY_VALUES[1987] = decodeString(30348, 20392);
        EMPTY_VALUES[1988] = decodeString(30347, 26496);
        EMPTY_VALUES[1989] = decodeString(30346, 10022);
        EMPTY_VALUES[1990] = decodeString(30345, -9615);
        EMPTY_VALUES[1991] = decodeString(30344, 11028);
        EMPTY_VALUES[1992] = decodeString(30343, 8924);
        EMPTY_VALUES[1993] = decodeString(30342, 2023);
        EMPTY_VALUES[1994] = decodeString(30341, -17687);
        EMPTY_VALUES[1995] = decodeString(30340, 22228);
        EMPTY_VALUES[1996] = decodeString(30339, -28224);
        EMPTY_VALUES[1997] = decodeString(30338, 14493);
        EMPTY_VALUES[1998] = decodeString(30337, -23047);
        EMPTY_VALUES[1999] = decodeString(30336, -10305);
        EMPTY_VALUES[2000] = decodeString(30367, 29490);
        EMPTY_VALUES[2001] = decodeString(30366, 16266);
        EMPTY_VALUES[2002] = decodeString(30365, -810);
        EMPTY_VALUES[2003] = decodeString(30364, 902);
        EMPTY_VALUES[2004] = decodeString(30363, 32152);
        EMPTY_VALUES[2005] = decodeString(30362, -32442);
        EMPTY_VALUES[2006] = decodeString(30361, -20822);
        EMPTY_VALUES[2007] = decodeString(30360, 23527);
        EMPTY_VALUES[2008] = decodeString(30359, -27490);
        EMPTY_VALUES[2009] = decodeString(30358, 20943);
        EMPTY_VALUES[2010] = decodeString(30357, -19557);
        EMPTY_VALUES[2011] = decodeString(30356, 25599);
        EMPTY_VALUES[2012] = decodeString(30355, 18868);
        EMPTY_VALUES[2013] = decodeString(30354, -29129);
        EMPTY_VALUES[2014] = decodeString(30353, 3943);
        EMPTY_VALUES[2015] = decodeString(30352, 32584);
        EMPTY_VALUES[2016] = decodeString(30383, 31769);
        EMPTY_VALUES[2017] = decodeString(30382, -29408);
        EMPTY_VALUES[2018] = decodeString(30381, -10839);
        EMPTY_VALUES[2019] = decodeString(30380, 19599);
        EMPTY_VALUES[2020] = decodeString(30379, -31084);
        EMPTY_VALUES[2021] = decodeString(30378, 23275);
        EMPTY_VALUES[2022] = decodeString(30377, -3487);
        EMPTY_VALUES[2023] = decodeString(30376, -12474);
        EMPTY_VALUES[2024] = decodeString(30375, 27625);
        EMPTY_VALUES[2025] = decodeString(30374, -15532);
        EMPTY_VALUES[2026] = decodeString(30373, 30146);
        EMPTY_VALUES[2027] = decodeString(30372, -25843);
        EMPTY_VALUES[2028] = decodeString(30371, 12155);
        EMPTY_VALUES[2029] = decodeString(30370, 3877);
        EMPTY_VALUES[2030] = decodeString(30369, -15559);
        EMPTY_VALUES[2031] = decodeString(30368, -28324);
        EMPTY_VALUES[2032] = decodeString(30399, 18315);
        EMPTY_VALUES[2033] = decodeString(30398, 8538);
        EMPTY_VALUES[2034] = decodeString(30397, -6061);
        EMPTY_VALUES[2035] = decodeString(30396, 22387);
        EMPTY_VALUES[2036] = decodeString(30395, 696);
        EMPTY_VALUES[2037] = decodeString(30394, 11788);
        EMPTY_VALUES[2038] = decodeString(30393, -30240);
        EMPTY_VALUES[2039] = decodeString(30392, -17237);
        EMPTY_VALUES[2040] = decodeString(30391, -18378);
        EMPTY_VALUES[2041] = decodeString(30390, -10122);
        EMPTY_VALUES[2042] = decodeString(30389, -30635);
        EMPTY_VALUES[2043] = decodeString(30388, 15183);
        EMPTY_VALUES[2044] = decodeString(30387, 3466);
        EMPTY_VALUES[2045] = decodeString(30386, 376);
        EMPTY_VALUES[2046] = decodeString(30385, -30640);
        EMPTY_VALUES[2047] = decodeString(30384, 9341);
        EMPTY_VALUES[2048] = decodeString(31055, -21513);
        EMPTY_VALUES[2049] = decodeString(31054, -6663);
        EMPTY_VALUES[2050] = decodeString(31053, -9254);
        EMPTY_VALUES[2051] = decodeString(31052, 26748);
        EMPTY_VALUES[2052] = decodeString(31051, -860);
        EMPTY_VALUES[2053] = decodeString(31050, -32313);
        EMPTY_VALUES[2054] = decodeString(31049, 30198);
        EMPTY_VALUES[2055] = decodeString(31048, -7967);
        EMPTY_VALUES[2056] = decodeString(31047, 29794);
        EMPTY_VALUES[2057] = decodeString(31046, -989);
        EMPTY_VALUES[2058] = decodeString(31045, 14716);
        EMPTY_VALUES[2059] = decodeString(31044, 14089);
        EMPTY_VALUES[2060] = decodeString(31043, -3906);
        EMPTY_VALUES[2061] = decodeString(31042, -17820);
        EMPTY_VALUES[2062] = decodeString(31041, -1683);
        EMPTY_VALUES[2063] = decodeString(31040, -20283);
        EMPTY_VALUES[2064] = decodeString(31071, 2694);
        EMPTY_VALUES[2065] = decodeString(31070, -9203);
        EMPTY_VALUES[2066] = decodeString(31069, 30368);
        EMPTY_VALUES[2067] = decodeString(31068, -11282);
        EMPTY_VALUES[2068] = decodeString(31067, -2635);
        EMPTY_VALUES[2069] = decodeString(31066, -30464);
        EMPTY_VALUES[2070] = decodeString(31065, 11511);
        EMPTY_VALUES[2071] = decodeString(31064, 13719);
        EMPTY_VALUES[2072] = decodeString(31063, 15320);
        EMPTY_VALUES[2073] = decodeString(31062, -25127);
        EMPTY_VALUES[2074] = decodeString(31061, 4402);
        EMPTY_VALUES[2075] = decodeString(31060, -22684);
        EMPTY_VALUES[2076] = decodeString(31059, -11923);
        EMPTY_VALUES[2077] = decodeString(31058, -1310);
        EMPTY_VALUES[2078] = decodeString(31057, 23996);
        EMPTY_VALUES[2079] = decodeString(31056, -31859);
        EMPTY_VALUES[2080] = decodeString(31087, 16042);
        EMPTY_VALUES[2081] = decodeString(31086, -24965);
        EMPTY_VALUES[2082] = decodeString(31085, 16769);
        EMPTY_VALUES[2083] = decodeString(31084, 30374);
        EMPTY_VALUES[2084] = decodeString(31083, -11307);
        EMPTY_VALUES[2085] = decodeString(31082, 24473);
        EMPTY_VALUES[2086] = decodeString(31081, -14011);
        EMPTY_VALUES[2087] = decodeString(31080, 411);
        EMPTY_VALUES[2088] = decodeString(31079, 640);
        EMPTY_VALUES[2089] = decodeString(31078, -12456);
        EMPTY_VALUES[2090] = decodeString(31077, 13030);
        EMPTY_VALUES[2091] = decodeString(31076, 6921);
        EMPTY_VALUES[2092] = decodeString(31075, -10891);
        EMPTY_VALUES[2093] = decodeString(31074, -22870);
        EMPTY_VALUES[2094] = decodeString(31073, -3433);
        EMPTY_VALUES[2095] = decodeString(31072, -27685);
        EMPTY_VALUES[2096] = decodeString(31103, 29805);
        EMPTY_VALUES[2097] = decodeString(31102, -9961);
        EMPTY_VALUES[2098] = decodeString(31101, 26692);
        EMPTY_VALUES[2099] = decodeString(31100, -5079);
        EMPTY_VALUES[2100] = decodeString(31099, -17505);
        EMPTY_VALUES[2101] = decodeString(31098, 3971);
        EMPTY_VALUES[2102] = decodeString(31097, -29248);
        EMPTY_VALUES[2103] = decodeString(31096, -16093);
        EMPTY_VALUES[2104] = decodeString(31095, -29583);
        EMPTY_VALUES[2105] = decodeString(31094, -28038);
        EMPTY_VALUES[2106] = decodeString(31093, 9400);
        EMPTY_VALUES[2107] = decodeString(31092, 22491);
        EMPTY_VALUES[2108] = decodeString(31091, -13840);
        EMPTY_VALUES[2109] = decodeString(31090, -4970);
        EMPTY_VALUES[2110] = decodeString(31089, 21718);
        EMPTY_VALUES[2111] = decodeString(31088, 7606);
        EMPTY_VALUES[2112] = decodeString(30991, -350);
        EMPTY_VALUES[2113] = decodeString(30990, -29202);
        EMPTY_VALUES[2114] = decodeString(30989, 435);
        EMPTY_VALUES[2115] = decodeString(30988, 31813);
        EMPTY_VALUES[2116] = decodeString(30987, -18780);
        EMPTY_VALUES[2117] = decodeString(30986, -18981);
        EMPTY_VALUES[2118] = decodeString(30985, 21452);
        EMPTY_VALUES[2119] = decodeString(30984, -28703);
        EMPTY_VALUES[2120] = decodeString(30983, -10653);
        EMPTY_VALUES[2121] = decodeString(30982, 20684);
        EMPTY_VALUES[2122] = decodeString(30981, 7766);
        EMPTY_VALUES[2123] = decodeString(30980, -23773);
        EMPTY_VALUES[2124] = decodeString(30979, -20642);
        EMPTY_VALUES[2125] = decodeString(30978, 20991);
        EMPTY_VALUES[2126] = decodeString(30977, 31635);
        EMPTY_VALUES[2127] = decodeString(30976, -24521);
        EMPTY_VALUES[2128] = decodeString(31007, 29000);
        EMPTY_VALUES[2129] = decodeString(31006, 4080);
        EMPTY_VALUES[2130] = decodeString(31005, -20470);
        EMPTY_VALUES[2131] = decodeString(31004, 2412);
        EMPTY_VALUES[2132] = decodeString(31003, 5078);
        EMPTY_VALUES[2133] = decodeString(31002, -24027);
        EMPTY_VALUES[2134] = decodeString(31001, -8733);
        EMPTY_VALUES[2135] = decodeString(31000, -22149);
        EMPTY_VALUES[2136] = decodeString(30999, -8336);
        EMPTY_VALUES[2137] = decodeString(30998, -14573);
        EMPTY_VALUES[2138] = decodeString(30997, -23739);
        EMPTY_VALUES[2139] = decodeString(30996, 6239);
        EMPTY_VALUES[2140] = decodeString(30995, -6203);
        EMPTY_VALUES[2141] = decodeString(30994, 7030);
        EMPTY_VALUES[2142] = decodeString(30993, -25275);
        EMPTY_VALUES[2143] = decodeString(30992, 30323);
        EMPTY_VALUES[2144] = decodeString(31023, -9758);
        EMPTY_VALUES[2145] = decodeString(31022, 14375);
        EMPTY_VALUES[2146] = decodeString(31021, -18904);
        EMPTY_VALUES[2147] = decodeString(31020, -32428);
        EMPTY_VALUES[2148] = decodeString(31019, -14746);
        EMPTY_VALUES[2149] = decodeString(31018, -1297);
        EMPTY_VALUES[2150] = decodeString(31017, -2923);
        EMPTY_VALUES[2151] = decodeString(31016, -8914);
        EMPTY_VALUES[2152] = decodeString(31015, 10860);
        EMPTY_VALUES[2153] = decodeString(31014, 23999);
        EMPTY_VALUES[2154] = decodeString(31013, 2635);
        EMPTY_VALUES[2155] = decodeString(31012, 29808);
        EMPTY_VALUES[2156] = decodeString(31011, -1056);
        EMPTY_VALUES[2157] = decodeString(31010, -16007);
        EMPTY_VALUES[2158] = decodeString(31009, -9879);
        EMPTY_VALUES[2159] = decodeString(31008, 22162);
        EMPTY_VALUES[2160] = decodeString(31039, 4831);
        EMPTY_VALUES[2161] = decodeString(31038, 2325);
        EMPTY_VALUES[2162] = decodeString(31037, 29221);
        EMPTY_VALUES[2163] = decodeString(31036, -13340);
        EMPTY_VALUES[2164] = decodeString(31035, -15394);
        EMPTY_VALUES[2165] = decodeString(31034, 18557);
        EMPTY_VALUES[2166] = decodeString(31033, 15835);
        EMPTY_VALUES[2167] = decodeString(31032, -22698);
        EMPTY_VALUES[2168] = decodeString(31031, 18474);
        EMPTY_VALUES[2169] = decodeString(31030, 20156);
        EMPTY_VALUES[2170] = decodeString(31029, -24693);
        EMPTY_VALUES[2171] = decodeString(31028, -19635);
        EMPTY_VALUES[2172] = decodeString(31027, -29221);
        EMPTY_VALUES[2173] = decodeString(31026, -13385);
        EMPTY_VALUES[2174] = decodeString(31025, 736);
        EMPTY_VALUES[2175] = decodeString(31024, -24533);
        EMPTY_VALUES[2176] = decodeString(31183, 12663);
        EMPTY_VALUES[2177] = decodeString(31182, 9572);
        EMPTY_VALUES[2178] = decodeString(31181, 30101);
        EMPTY_VALUES[2179] = decodeString(31180, -12750);
        EMPTY_VALUES[2180] = decodeString(31179, -6655);
        EMPTY_VALUES[2181] = decodeString(31178, -26435);
        EMPTY_VALUES[2182] = decodeString(31177, -13044);
        EMPTY_VALUES[2183] = decodeString(31176, 21932);
        EMPTY_VALUES[2184] = decodeString(31175, 10221);
        EMPTY_VALUES[2185] = decodeString(31174, -18915);
        EMPTY_VALUES[2186] = decodeString(31173, 12595);
        EMPTY_VALUES[2187] = decodeString(31172, 8095);
        EMPTY_VALUES[2188] = decodeString(31171, -2423);
        EMPTY_VALUES[2189] = decodeString(31170, 22115);
        EMPTY_VALUES[2190] = decodeString(31169, 28403);
        EMPTY_VALUES[2191] = decodeString(31168, -17277);
        EMPTY_VALUES[2192] = decodeString(31199, -750);
        EMPTY_VALUES[2193] = decodeString(31198, -23313);
        EMPTY_VALUES[2194] = decodeString(31197, -1611);
        EMPTY_VALUES[2195] = decodeString(31196, -19641);
        EMPTY_VALUES[2196] = decodeString(31195, -6511);
        EMPTY_VALUES[2197] = decodeString(31194, -24331);
        EMPTY_VALUES[2198] = decodeString(31193, -28665);
        EMPTY_VALUES[2199] = decodeString(31192, 8210);
        EMPTY_VALUES[2200] = decodeString(31191, -13870);
        EMPTY_VALUES[2201] = decodeString(31190, -6832);
        EMPTY_VALUES[2202] = decodeString(31189, 14828);
        EMPTY_VALUES[2203] = decodeString(31188, -6300);
        EMPTY_VALUES[2204] = decodeString(31187, -28098);
        EMPTY_VALUES[2205] = decodeString(31186, -13710);
        EMPTY_VALUES[2206] = decodeString(31185, -4689);
        EMPTY_VALUES[2207] = decodeString(31184, -4974);
        EMPTY_VALUES[2208] = decodeString(31215, 17302);
        EMPTY_VALUES[2209] = decodeString(31214, -327);
        EMPTY_VALUES[2210] = decodeString(31213, 3182);
        EMPTY_VALUES[2211] = decodeString(31212, 32073);
        EMPTY_VALUES[2212] = decodeString(31211, 12805);
        EMPTY_VALUES[2213] = decodeString(31210, -24221);
        EMPTY_VALUES[2214] = decodeString(31209, 9805);
        EMPTY_VALUES[2215] = decodeString(31208, 21445);
        EMPTY_VALUES[2216] = decodeString(31207, 26203);
        EMPTY_VALUES[2217] = decodeString(31206, -4932);
        EMPTY_VALUES[2218] = decodeString(31205, -13208);
        EMPTY_VALUES[2219] = decodeString(31204, -30657);
        EMPTY_VALUES[2220] = decodeString(31203, 7332);
        EMPTY_VALUES[2221] = decodeString(31202, 20218);
        EMPTY_VALUES[2222] = decodeString(31201, 31100);
        EMPTY_VALUES[2223] = decodeString(31200, -28413);
        EMPTY_VALUES[2224] = decodeString(31231, -26372);
        EMPTY_VALUES[2225] = decodeString(31230, 23088);
        EMPTY_VALUES[2226] = decodeString(31229, 27950);
        EMPTY_VALUES[2227] = decodeString(31228, 8800);
        EMPTY_VALUES[2228] = decodeString(31227, 30082);
        EMPTY_VALUES[2229] = decodeString(31226, 29450);
        EMPTY_VALUES[2230] = decodeString(31225, 30936);
        EMPTY_VALUES[2231] = decodeString(31224, -21427);
        EMPTY_VALUES[2232] = decodeString(31223, -14625);
        EMPTY_VALUES[2233] = decodeString(31222, 9017);
        EMPTY_VALUES[2234] = decodeString(31221, -13532);
        EMPTY_VALUES[2235] = decodeString(31220, -4559);
        EMPTY_VALUES[2236] = decodeString(31219, 13872);
        EMPTY_VALUES[2237] = decodeString(31218, -10103);
        EMPTY_VALUES[2238] = decodeString(31217, 28834);
        EMPTY_VALUES[2239] = decodeString(31216, -4298);
        EMPTY_VALUES[2240] = decodeString(31119, 3974);
        EMPTY_VALUES[2241] = decodeString(31118, 17799);
        EMPTY_VALUES[2242] = decodeString(31117, -17531);
        EMPTY_VALUES[2243] = decodeString(31116, -17408);
        EMPTY_VALUES[2244] = decodeString(31115, -21406);
        EMPTY_VALUES[2245] = decodeString(31114, 29426);
        EMPTY_VALUES[2246] = decodeString(31113, 9567);
        EMPTY_VALUES[2247] = decodeString(31112, -26905);
        EMPTY_VALUES[2248] = decodeString(31111, 19992);
        EMPTY_VALUES[2249] = decodeString(31110, 11881);
        EMPTY_VALUES[2250] = decodeString(31109, -29922);
        EMPTY_VALUES[2251] = decodeString(31108, 28143);
        EMPTY_VALUES[2252] = decodeString(31107, 24793);
        EMPTY_VALUES[2253] = decodeString(31106, -12560);
        EMPTY_VALUES[2254] = decodeString(31105, 32697);
        EMPTY_VALUES[2255] = decodeString(31104, -21017);
        EMPTY_VALUES[2256] = decodeString(31135, 11893);
        EMPTY_VALUES[2257] = decodeString(31134, 25041);
        EMPTY_VALUES[2258] = decodeString(31133, 13336);
        EMPTY_VALUES[2259] = decodeString(31132, -7433);
        EMPTY_VALUES[2260] = decodeString(31131, -5158);
        // This is the last write. Slot 2261 is the highest index filled, so EMPTY_VALUES needs at
        // least 2262 elements, and any extra elements stay null.
        EMPTY_VALUES[2261] = decodeString(31130, 27248);
    }

    // Fills slots 2262 to 4516 of the constant table with decoded strings.
    private static void fillConstants() {
        // This is the same array object as EMPTY_VALUES, not a copy, so every write below lands in
        // the shared static table despite the field's name.
        Object[] values = EMPTY_VALUES;
        // Slots are assigned in strictly ascending order with no gaps or repeats, so inserting or
        // removing a line shifts nothing; each line stands alone by its explicit index.
        values[2262] = decodeString(31129, 31353);
        values[2263] = decodeString(31128, -28464);
        values[2264] = decodeString(31127, 31295);
        values[2265] = decodeString(31126, -11647);
        values[2266] = decodeString(31125, 32315);
        values[2267] = decodeString(31124, -29836);
        values[2268] = decodeString(31123, 8754);
        values[2269] = decodeString(31122, -24334);
        values[2270] = decodeString(31121, 29790);
        values[2271] = decodeString(31120, 24813);
        // The first argument falls by one inside each aligned run of 16 slots, for example 31151
        // down to 31136 for slots 2272 through 2287. Keep each pair with its slot when editing,
        // because the pairs are not derived from the index by any rule visible here.
        values[2272] = decodeString(31151, 17507);
        values[2273] = decodeString(31150, -3483);
        values[2274] = decodeString(31149, -23209);
        values[2275] = decodeString(31148, -24143);
        values[2276] = decodeString(31147, 27302);
        values[2277] = decodeString(31146, -16502);
        values[2278] = decodeString(31145, 19623);
        values[2279] = decodeString(31144, -3312);
        values[2280] = decodeString(31143, 27247);
        values[2281] = decodeString(31142, -22993);
        values[2282] = decodeString(31141, -12261);
        values[2283] = decodeString(31140, 31957);
        values[2284] = decodeString(31139, 2353);
        values[2285] = decodeString(31138, 27833);
        values[2286] = decodeString(31137, -6972);
        values[2287] = decodeString(31136, -32642);
        values[2288] = decodeString(31167, 12090);
        values[2289] = decodeString(31166, 15196);
        values[2290] = decodeString(31165, -17419);
        values[2291] = decodeString(31164, 1196);
        values[2292] = decodeString(31163, -21890);
        values[2293] = decodeString(31162, -24787);
        values[2294] = decodeString(31161, -7346);
        values[2295] = decodeString(31160, -15771);
        values[2296] = decodeString(31159, 5357);
        values[2297] = decodeString(31158, 1050);
        values[2298] = decodeString(31157, -8908);
        values[2299] = decodeString(31156, -9502);
        values[2300] = decodeString(31155, 18984);
        values[2301] = decodeString(31154, 3996);
        values[2302] = decodeString(31153, -29212);
        values[2303] = decodeString(31152, -5880);
        // At slot 2304 the first argument jumps from 31152 to 30799. The runs are not contiguous
        // across blocks, so a value cannot be computed from its neighbour.
        values[2304] = decodeString(30799, 18824);
        values[2305] = decodeString(30798, -9370);
        values[2306] = decodeString(30797, 5791);
        values[2307] = decodeString(30796, 11514);
        values[2308] = decodeString(30795, 30998);
        values[2309] = decodeString(30794, 9002);
        values[2310] = decodeString(30793, 18966);
        values[2311] = decodeString(30792, -1356);
        values[2312] = decodeString(30791, -10517);
        values[2313] = decodeString(30790, 31790);
        values[2314] = decodeString(30789, -23459);
        values[2315] = decodeString(30788, -4635);
        values[2316] = decodeString(30787, 9555);
        values[2317] = decodeString(30786, 18385);
        values[2318] = decodeString(30785, -12868);
        values[2319] = decodeString(30784, -26511);
        values[2320] = decodeString(30815, -8569);
        values[2321] = decodeString(30814, 31036);
        values[2322] = decodeString(30813, -20623);
        values[2323] = decodeString(30812, 5646);
        values[2324] = decodeString(30811, -29314);
        values[2325] = decodeString(30810, -15534);
        values[2326] = decodeString(30809, -24505);
        values[2327] = decodeString(30808, -68);
        values[2328] = decodeString(30807, -3963);
        values[2329] = decodeString(30806, 19023);
        values[2330] = decodeString(30805, 18402);
        values[2331] = decodeString(30804, 4910);
        values[2332] = decodeString(30803, 4040);
        values[2333] = decodeString(30802, 16705);
        values[2334] = decodeString(30801, -28425);
        values[2335] = decodeString(30800, -22128);
        values[2336] = decodeString(30831, -14695);
        values[2337] = decodeString(30830, -26990);
        values[2338] = decodeString(30829, -12934);
        values[2339] = decodeString(30828, 9970);
        values[2340] = decodeString(30827, 18240);
        values[2341] = decodeString(30826, -5734);
        values[2342] = decodeString(30825, 26113);
        values[2343] = decodeString(30824, -4942);
        values[2344] = decodeString(30823, 32348);
        values[2345] = decodeString(30822, 19668);
        values[2346] = decodeString(30821, 9888);
        values[2347] = decodeString(30820, -10048);
        values[2348] = decodeString(30819, 18074);
        values[2349] = decodeString(30818, -12031);
        values[2350] = decodeString(30817, -10970);
        values[2351] = decodeString(30816, -27128);
        values[2352] = decodeString(30847, 15879);
        values[2353] = decodeString(30846, -16446);
        values[2354] = decodeString(30845, -2912);
        values[2355] = decodeString(30844, 11889);
        values[2356] = decodeString(30843, -13147);
        values[2357] = decodeString(30842, -29696);
        values[2358] = decodeString(30841, 16619);
        values[2359] = decodeString(30840, 2849);
        values[2360] = decodeString(30839, 21065);
        values[2361] = decodeString(30838, 31703);
        values[2362] = decodeString(30837, 4774);
        values[2363] = decodeString(30836, 1448);
        values[2364] = decodeString(30835, -453);
        values[2365] = decodeString(30834, -6476);
        values[2366] = decodeString(30833, -15241);
        values[2367] = decodeString(30832, 4317);
        values[2368] = decodeString(30735, -664);
        values[2369] = decodeString(30734, -19024);
        values[2370] = decodeString(30733, 18558);
        values[2371] = decodeString(30732, -29701);
        values[2372] = decodeString(30731, 21967);
        values[2373] = decodeString(30730, 32529);
        values[2374] = decodeString(30729, -11795);
        values[2375] = decodeString(30728, 7344);
        values[2376] = decodeString(30727, 28910);
        values[2377] = decodeString(30726, -1149);
        values[2378] = decodeString(30725, -11848);
        values[2379] = decodeString(30724, 12373);
        values[2380] = decodeString(30723, -17213);
        values[2381] = decodeString(30722, 8978);
        values[2382] = decodeString(30721, -15266);
        values[2383] = decodeString(30720, 32680);
        values[2384] = decodeString(30751, 14843);
        values[2385] = decodeString(30750, -23519);
        values[2386] = decodeString(30749, -1107);
        values[2387] = decodeString(30748, -23159);
        values[2388] = decodeString(30747, 22128);
        values[2389] = decodeString(30746, -20192);
        values[2390] = decodeString(30745, 7009);
        values[2391] = decodeString(30744, -16622);
        values[2392] = decodeString(30743, 12832);
        values[2393] = decodeString(30742, 9359);
        values[2394] = decodeString(30741, 15794);
        values[2395] = decodeString(30740, -31032);
        values[2396] = decodeString(30739, -24874);
        values[2397] = decodeString(30738, 15826);
        values[2398] = decodeString(30737, 31022);
        values[2399] = decodeString(30736, -8870);
        values[2400] = decodeString(30767, -2139);
        values[2401] = decodeString(30766, 27501);
        values[2402] = decodeString(30765, 15120);
        values[2403] = decodeString(30764, 1941);
        values[2404] = decodeString(30763, 17085);
        values[2405] = decodeString(30762, -29315);
        values[2406] = decodeString(30761, -13530);
        values[2407] = decodeString(30760, 9049);
        values[2408] = decodeString(30759, -19514);
        values[2409] = decodeString(30758, -14994);
        values[2410] = decodeString(30757, -23345);
        values[2411] = decodeString(30756, -15744);
        values[2412] = decodeString(30755, -5738);
        values[2413] = decodeString(30754, 27052);
        values[2414] = decodeString(30753, -1865);
        values[2415] = decodeString(30752, 8576);
        values[2416] = decodeString(30783, -7543);
        values[2417] = decodeString(30782, 26654);
        values[2418] = decodeString(30781, -21223);
        values[2419] = decodeString(30780, 19853);
        values[2420] = decodeString(30779, -16736);
        values[2421] = decodeString(30778, -18732);
        values[2422] = decodeString(30777, -23359);
        values[2423] = decodeString(30776, -19877);
        values[2424] = decodeString(30775, -23718);
        values[2425] = decodeString(30774, 2636);
        values[2426] = decodeString(30773, 10059);
        values[2427] = decodeString(30772, 26431);
        values[2428] = decodeString(30771, -19132);
        values[2429] = decodeString(30770, 1873);
        values[2430] = decodeString(30769, 28019);
        values[2431] = decodeString(30768, 20843);
        values[2432] = decodeString(30927, -21370);
        values[2433] = decodeString(30926, -25844);
        values[2434] = decodeString(30925, 24064);
        values[2435] = decodeString(30924, -6998);
        values[2436] = decodeString(30923, -16276);
        values[2437] = decodeString(30922, -2398);
        values[2438] = decodeString(30921, -8336);
        values[2439] = decodeString(30920, 24262);
        values[2440] = decodeString(30919, 6552);
        values[2441] = decodeString(30918, 30619);
        values[2442] = decodeString(30917, 10372);
        values[2443] = decodeString(30916, -19682);
        values[2444] = decodeString(30915, -10510);
        values[2445] = decodeString(30914, 19248);
        values[2446] = decodeString(30913, -4688);
        values[2447] = decodeString(30912, 688);
        values[2448] = decodeString(30943, -32569);
        values[2449] = decodeString(30942, 32697);
        values[2450] = decodeString(30941, 24328);
        values[2451] = decodeString(30940, -18874);
        values[2452] = decodeString(30939, 18933);
        values[2453] = decodeString(30938, 27814);
        values[2454] = decodeString(30937, 13779);
        values[2455] = decodeString(30936, 19111);
        values[2456] = decodeString(30935, 7719);
        values[2457] = decodeString(30934, 29291);
        values[2458] = decodeString(30933, 31582);
        values[2459] = decodeString(30932, -1641);
        values[2460] = decodeString(30931, 14929);
        values[2461] = decodeString(30930, -13307);
        values[2462] = decodeString(30929, 13501);
        values[2463] = decodeString(30928, 15165);
        values[2464] = decodeString(30959, 7531);
        values[2465] = decodeString(30958, -23905);
        values[2466] = decodeString(30957, -22372);
        values[2467] = decodeString(30956, -11850);
        values[2468] = decodeString(30955, -7654);
        values[2469] = decodeString(30954, 10667);
        values[2470] = decodeString(30953, -5237);
        values[2471] = decodeString(30952, -13985);
        values[2472] = decodeString(30951, -14865);
        values[2473] = decodeString(30950, 12153);
        values[2474] = decodeString(30949, -7321);
        values[2475] = decodeString(30948, -31310);
        values[2476] = decodeString(30947, 22598);
        values[2477] = decodeString(30946, 4925);
        values[2478] = decodeString(30945, -10414);
        values[2479] = decodeString(30944, 23936);
        values[2480] = decodeString(30975, -20508);
        values[2481] = decodeString(30974, 11723);
        values[2482] = decodeString(30973, -1862);
        values[2483] = decodeString(30972, 9961);
        values[2484] = decodeString(30971, -26505);
        values[2485] = decodeString(30970, -28972);
        values[2486] = decodeString(30969, -10292);
        values[2487] = decodeString(30968, 22173);
        values[2488] = decodeString(30967, -7082);
        values[2489] = decodeString(30966, -13876);
        values[2490] = decodeString(30965, 23345);
        values[2491] = decodeString(30964, 14202);
        values[2492] = decodeString(30963, 13761);
        values[2493] = decodeString(30962, -23152);
        values[2494] = decodeString(30961, -32218);
        values[2495] = decodeString(30960, -5263);
        values[2496] = decodeString(30863, 27001);
        values[2497] = decodeString(30862, 32733);
        values[2498] = decodeString(30861, -7142);
        values[2499] = decodeString(30860, -15105);
        values[2500] = decodeString(30859, -25467);
        values[2501] = decodeString(30858, 28312);
        values[2502] = decodeString(30857, -19410);
        values[2503] = decodeString(30856, -18793);
        values[2504] = decodeString(30855, 17170);
        values[2505] = decodeString(30854, -31548);
        values[2506] = decodeString(30853, -19848);
        values[2507] = decodeString(30852, -27777);
        values[2508] = decodeString(30851, -17493);
        values[2509] = decodeString(30850, -11949);
        values[2510] = decodeString(30849, 32425);
        values[2511] = decodeString(30848, -18890);
        values[2512] = decodeString(30879, -4171);
        values[2513] = decodeString(30878, -19125);
        values[2514] = decodeString(30877, -3625);
        values[2515] = decodeString(30876, -19687);
        values[2516] = decodeString(30875, -15306);
        values[2517] = decodeString(30874, -28207);
        values[2518] = decodeString(30873, -4116);
        values[2519] = decodeString(30872, 2382);
        values[2520] = decodeString(30871, -16057);
        values[2521] = decodeString(30870, -6307);
        values[2522] = decodeString(30869, 9662);
        values[2523] = decodeString(30868, 19035);
        values[2524] = decodeString(30867, -24310);
        values[2525] = decodeString(30866, 31625);
        values[2526] = decodeString(30865, -25836);
        values[2527] = decodeString(30864, -30154);
        values[2528] = decodeString(30895, -1978);
        values[2529] = decodeString(30894, -19847);
        values[2530] = decodeString(30893, -5465);
        values[2531] = decodeString(30892, 23383);
        values[2532] = decodeString(30891, -8403);
        values[2533] = decodeString(30890, -18626);
        values[2534] = decodeString(30889, -2151);
        values[2535] = decodeString(30888, -29548);
        values[2536] = decodeString(30887, 27811);
        values[2537] = decodeString(30886, 3566);
        values[2538] = decodeString(30885, -19690);
        values[2539] = decodeString(30884, 22380);
        values[2540] = decodeString(30883, -18882);
        values[2541] = decodeString(30882, 20782);
        values[2542] = decodeString(30881, 24503);
        values[2543] = decodeString(30880, 23001);
        values[2544] = decodeString(30911, -20527);
        values[2545] = decodeString(30910, 24920);
        values[2546] = decodeString(30909, 4237);
        values[2547] = decodeString(30908, -19677);
        values[2548] = decodeString(30907, -7052);
        values[2549] = decodeString(30906, 6229);
        values[2550] = decodeString(30905, -24354);
        values[2551] = decodeString(30904, -22938);
        values[2552] = decodeString(30903, 19073);
        values[2553] = decodeString(30902, 27332);
        values[2554] = decodeString(30901, 25411);
        values[2555] = decodeString(30900, -17481);
        values[2556] = decodeString(30899, -20350);
        values[2557] = decodeString(30898, -30482);
        values[2558] = decodeString(30897, -13606);
        values[2559] = decodeString(30896, 31071);
        values[2560] = decodeString(31567, 26443);
        values[2561] = decodeString(31566, -25070);
        values[2562] = decodeString(31565, 20970);
        values[2563] = decodeString(31564, 19951);
        values[2564] = decodeString(31563, -26766);
        values[2565] = decodeString(31562, -6463);
        values[2566] = decodeString(31561, -24511);
        values[2567] = decodeString(31560, 31216);
        values[2568] = decodeString(31559, -8733);
        values[2569] = decodeString(31558, -18126);
        values[2570] = decodeString(31557, 25922);
        values[2571] = decodeString(31556, 2875);
        values[2572] = decodeString(31555, 27003);
        values[2573] = decodeString(31554, -17977);
        values[2574] = decodeString(31553, 3443);
        values[2575] = decodeString(31552, 20558);
        values[2576] = decodeString(31583, 1600);
        values[2577] = decodeString(31582, 26936);
        values[2578] = decodeString(31581, 5522);
        values[2579] = decodeString(31580, -10750);
        values[2580] = decodeString(31579, -6866);
        values[2581] = decodeString(31578, 18031);
        values[2582] = decodeString(31577, 8444);
        values[2583] = decodeString(31576, -26951);
        values[2584] = decodeString(31575, -16692);
        values[2585] = decodeString(31574, 25955);
        values[2586] = decodeString(31573, 27497);
        values[2587] = decodeString(31572, -22157);
        values[2588] = decodeString(31571, 19651);
        values[2589] = decodeString(31570, -8293);
        values[2590] = decodeString(31569, -25802);
        values[2591] = decodeString(31568, 19488);
        values[2592] = decodeString(31599, 13849);
        values[2593] = decodeString(31598, 3409);
        values[2594] = decodeString(31597, 20667);
        values[2595] = decodeString(31596, -28723);
        values[2596] = decodeString(31595, -21818);
        values[2597] = decodeString(31594, 17707);
        values[2598] = decodeString(31593, 27870);
        values[2599] = decodeString(31592, 7513);
        values[2600] = decodeString(31591, 4236);
        values[2601] = decodeString(31590, -20398);
        values[2602] = decodeString(31589, -7194);
        values[2603] = decodeString(31588, -28135);
        values[2604] = decodeString(31587, -11231);
        values[2605] = decodeString(31586, 29372);
        values[2606] = decodeString(31585, 2400);
        values[2607] = decodeString(31584, 9582);
        values[2608] = decodeString(31615, 8452);
        values[2609] = decodeString(31614, 1646);
        values[2610] = decodeString(31613, 17134);
        values[2611] = decodeString(31612, -28511);
        values[2612] = decodeString(31611, 26507);
        values[2613] = decodeString(31610, 18870);
        values[2614] = decodeString(31609, 27121);
        values[2615] = decodeString(31608, -14297);
        values[2616] = decodeString(31607, -12993);
        values[2617] = decodeString(31606, 27035);
        values[2618] = decodeString(31605, 30455);
        values[2619] = decodeString(31604, -9974);
        values[2620] = decodeString(31603, 3466);
        values[2621] = decodeString(31602, 28471);
        values[2622] = decodeString(31601, 5809);
        values[2623] = decodeString(31600, -19021);
        values[2624] = decodeString(31503, -7693);
        values[2625] = decodeString(31502, -6628);
        values[2626] = decodeString(31501, 3922);
        values[2627] = decodeString(31500, 15903);
        values[2628] = decodeString(31499, 8165);
        values[2629] = decodeString(31498, 16479);
        values[2630] = decodeString(31497, -11054);
        values[2631] = decodeString(31496, 25450);
        values[2632] = decodeString(31495, 31929);
        values[2633] = decodeString(31494, 15935);
        values[2634] = decodeString(31493, -13871);
        values[2635] = decodeString(31492, 5842);
        values[2636] = decodeString(31491, -28340);
        values[2637] = decodeString(31490, 20442);
        values[2638] = decodeString(31489, 7070);
        values[2639] = decodeString(31488, 25273);
        values[2640] = decodeString(31519, 32571);
        values[2641] = decodeString(31518, 8834);
        values[2642] = decodeString(31517, 24685);
        values[2643] = decodeString(31516, 4780);
        values[2644] = decodeString(31515, -13670);
        values[2645] = decodeString(31514, -10123);
        values[2646] = decodeString(31513, -12724);
        values[2647] = decodeString(31512, -4015);
        values[2648] = decodeString(31511, -11838);
        values[2649] = decodeString(31510, 30493);
        values[2650] = decodeString(31509, -17791);
        values[2651] = decodeString(31508, 17706);
        values[2652] = decodeString(31507, 18084);
        values[2653] = decodeString(31506, 21104);
        values[2654] = decodeString(31505, -17442);
        values[2655] = decodeString(31504, 27389);
        values[2656] = decodeString(31535, -15553);
        values[2657] = decodeString(31534, -1539);
        values[2658] = decodeString(31533, -26630);
        values[2659] = decodeString(31532, -32141);
        values[2660] = decodeString(31531, -11329);
        values[2661] = decodeString(31530, -6975);
        values[2662] = decodeString(31529, 15561);
        values[2663] = decodeString(31528, -17699);
        values[2664] = decodeString(31527, -4352);
        values[2665] = decodeString(31526, 16735);
        values[2666] = decodeString(31525, 17889);
        values[2667] = decodeString(31524, -20455);
        values[2668] = decodeString(31523, -11047);
        values[2669] = decodeString(31522, 26722);
        values[2670] = decodeString(31521, 11885);
        values[2671] = decodeString(31520, -8227);
        values[2672] = decodeString(31551, -32559);
        values[2673] = decodeString(31550, 1456);
        values[2674] = decodeString(31549, -26950);
        values[2675] = decodeString(31548, -22311);
        values[2676] = decodeString(31547, 3804);
        values[2677] = decodeString(31546, -9225);
        values[2678] = decodeString(31545, -3223);
        values[2679] = decodeString(31544, 916);
        values[2680] = decodeString(31543, 22746);
        values[2681] = decodeString(31542, 7500);
        values[2682] = decodeString(31541, -10387);
        values[2683] = decodeString(31540, 28732);
        values[2684] = decodeString(31539, 978);
        values[2685] = decodeString(31538, -20019);
        values[2686] = decodeString(31537, -25698);
        values[2687] = decodeString(31536, -14354);
        values[2688] = decodeString(31695, 22079);
        values[2689] = decodeString(31694, 4031);
        values[2690] = decodeString(31693, 17725);
        values[2691] = decodeString(31692, 30332);
        values[2692] = decodeString(31691, -3982);
        values[2693] = decodeString(31690, -30236);
        values[2694] = decodeString(31689, -4815);
        values[2695] = decodeString(31688, 23938);
        values[2696] = decodeString(31687, -13889);
        values[2697] = decodeString(31686, -2795);
        values[2698] = decodeString(31685, -20426);
        values[2699] = decodeString(31684, -12952);
        values[2700] = decodeString(31683, -14551);
        values[2701] = decodeString(31682, 28256);
        values[2702] = decodeString(31681, 15510);
        values[2703] = decodeString(31680, -7659);
        values[2704] = decodeString(31711, 22773);
        values[2705] = decodeString(31710, -10564);
        values[2706] = decodeString(31709, -8926);
        values[2707] = decodeString(31708, 26861);
        values[2708] = decodeString(31707, -29588);
        values[2709] = decodeString(31706, -24705);
        values[2710] = decodeString(31705, 21187);
        values[2711] = decodeString(31704, 28903);
        values[2712] = decodeString(31703, -8269);
        values[2713] = decodeString(31702, -22347);
        values[2714] = decodeString(31701, 4816);
        values[2715] = decodeString(31700, -16934);
        values[2716] = decodeString(31699, 23957);
        values[2717] = decodeString(31698, 895);
        values[2718] = decodeString(31697, 1309);
        values[2719] = decodeString(31696, 29501);
        values[2720] = decodeString(31727, -7617);
        values[2721] = decodeString(31726, -32737);
        values[2722] = decodeString(31725, 31075);
        values[2723] = decodeString(31724, -21269);
        values[2724] = decodeString(31723, -29465);
        values[2725] = decodeString(31722, -13743);
        values[2726] = decodeString(31721, -12015);
        values[2727] = decodeString(31720, 24538);
        values[2728] = decodeString(31719, -24820);
        values[2729] = decodeString(31718, 31203);
        values[2730] = decodeString(31717, 6803);
        values[2731] = decodeString(31716, -19529);
        values[2732] = decodeString(31715, -8405);
        values[2733] = decodeString(31714, 29824);
        values[2734] = decodeString(31713, -8892);
        values[2735] = decodeString(31712, -26984);
        values[2736] = decodeString(31743, 4454);
        values[2737] = decodeString(31742, -21335);
        values[2738] = decodeString(31741, 12386);
        values[2739] = decodeString(31740, -4741);
        values[2740] = decodeString(31739, 5164);
        values[2741] = decodeString(31738, 27915);
        values[2742] = decodeString(31737, -25507);
        values[2743] = decodeString(31736, -8727);
        values[2744] = decodeString(31735, -12893);
        values[2745] = decodeString(31734, 27882);
        values[2746] = decodeString(31733, 24847);
        values[2747] = decodeString(31732, 15584);
        values[2748] = decodeString(31731, 7651);
        values[2749] = decodeString(31730, 20844);
        values[2750] = decodeString(31729, -29755);
        values[2751] = decodeString(31728, 17751);
        values[2752] = decodeString(31631, 30590);
        values[2753] = decodeString(31630, -17036);
        values[2754] = decodeString(31629, -21476);
        values[2755] = decodeString(31628, 23861);
        values[2756] = decodeString(31627, 9937);
        values[2757] = decodeString(31626, -8804);
        values[2758] = decodeString(31625, 3803);
        values[2759] = decodeString(31624, 10749);
        values[2760] = decodeString(31623, -25778);
        values[2761] = decodeString(31622, -19004);
        values[2762] = decodeString(31621, 23555);
        values[2763] = decodeString(31620, 16729);
        values[2764] = decodeString(31619, 10668);
        values[2765] = decodeString(31618, 26923);
        values[2766] = decodeString(31617, -7230);
        values[2767] = decodeString(31616, 26961);
        values[2768] = decodeString(31647, -23640);
        values[2769] = decodeString(31646, 6104);
        values[2770] = decodeString(31645, 17373);
        values[2771] = decodeString(31644, -18931);
        values[2772] = decodeString(31643, -5223);
        values[2773] = decodeString(31642, -19432);
        values[2774] = decodeString(31641, -5061);
        values[2775] = decodeString(31640, 4542);
        values[2776] = decodeString(31639, 12194);
        values[2777] = decodeString(31638, -26217);
        values[2778] = decodeString(31637, 3839);
        values[2779] = decodeString(31636, -5885);
        values[2780] = decodeString(31635, -24155);
        values[2781] = decodeString(31634, 24538);
        values[2782] = decodeString(31633, 28719);
        values[2783] = decodeString(31632, -4147);
        values[2784] = decodeString(31663, 2516);
        values[2785] = decodeString(31662, 30675);
        values[2786] = decodeString(31661, 11569);
        values[2787] = decodeString(31660, -17053);
        values[2788] = decodeString(31659, -19903);
        values[2789] = decodeString(31658, -24308);
        values[2790] = decodeString(31657, -32650);
        values[2791] = decodeString(31656, 30343);
        values[2792] = decodeString(31655, 1858);
        values[2793] = decodeString(31654, -709);
        values[2794] = decodeString(31653, 12924);
        values[2795] = decodeString(31652, 12757);
        values[2796] = decodeString(31651, -10888);
        values[2797] = decodeString(31650, 20251);
        values[2798] = decodeString(31649, -22197);
        values[2799] = decodeString(31648, 10644);
        values[2800] = decodeString(31679, -15856);
        values[2801] = decodeString(31678, -20683);
        values[2802] = decodeString(31677, -32625);
        values[2803] = decodeString(31676, -22389);
        values[2804] = decodeString(31675, 19703);
        values[2805] = decodeString(31674, 6786);
        values[2806] = decodeString(31673, -17341);
        values[2807] = decodeString(31672, 11491);
        values[2808] = decodeString(31671, -1894);
        values[2809] = decodeString(31670, 32453);
        values[2810] = decodeString(31669, 25852);
        values[2811] = decodeString(31668, -23874);
        values[2812] = decodeString(31667, 30853);
        values[2813] = decodeString(31666, -18795);
        values[2814] = decodeString(31665, 1136);
        values[2815] = decodeString(31664, -15630);
        values[2816] = decodeString(31311, -28178);
        values[2817] = decodeString(31310, -18544);
        values[2818] = decodeString(31309, -19312);
        values[2819] = decodeString(31308, -11456);
        values[2820] = decodeString(31307, -25539);
        values[2821] = decodeString(31306, -24446);
        values[2822] = decodeString(31305, -15270);
        values[2823] = decodeString(31304, 5489);
        values[2824] = decodeString(31303, -26944);
        values[2825] = decodeString(31302, -24710);
        values[2826] = decodeString(31301, 22588);
        values[2827] = decodeString(31300, -12535);
        values[2828] = decodeString(31299, -23135);
        values[2829] = decodeString(31298, -28811);
        values[2830] = decodeString(31297, 30948);
        values[2831] = decodeString(31296, -7720);
        values[2832] = decodeString(31327, -20117);
        values[2833] = decodeString(31326, 6615);
        values[2834] = decodeString(31325, 30855);
        values[2835] = decodeString(31324, -29713);
        values[2836] = decodeString(31323, 11567);
        values[2837] = decodeString(31322, 13243);
        values[2838] = decodeString(31321, 32346);
        values[2839] = decodeString(31320, -8324);
        values[2840] = decodeString(31319, -2946);
        values[2841] = decodeString(31318, -5865);
        values[2842] = decodeString(31317, -23565);
        values[2843] = decodeString(31316, 31988);
        values[2844] = decodeString(31315, 32698);
        values[2845] = decodeString(31314, 1922);
        values[2846] = decodeString(31313, 28319);
        values[2847] = decodeString(31312, -18264);
        values[2848] = decodeString(31343, 22103);
        values[2849] = decodeString(31342, 12101);
        values[2850] = decodeString(31341, -14768);
        values[2851] = decodeString(31340, -3433);
        values[2852] = decodeString(31339, -24641);
        values[2853] = decodeString(31338, 23427);
        values[2854] = decodeString(31337, 25445);
        values[2855] = decodeString(31336, -9499);
        values[2856] = decodeString(31335, 1191);
        values[2857] = decodeString(31334, -9122);
        values[2858] = decodeString(31333, -21040);
        values[2859] = decodeString(31332, 61);
        values[2860] = decodeString(31331, -10300);
        values[2861] = decodeString(31330, -25225);
        values[2862] = decodeString(31329, -9816);
        values[2863] = decodeString(31328, -30830);
        values[2864] = decodeString(31359, -181);
        values[2865] = decodeString(31358, 15472);
        values[2866] = decodeString(31357, -17695);
        values[2867] = decodeString(31356, -13485);
        values[2868] = decodeString(31355, -18693);
        values[2869] = decodeString(31354, 8131);
        values[2870] = decodeString(31353, 26462);
        values[2871] = decodeString(31352, -7373);
        values[2872] = decodeString(31351, -32295);
        values[2873] = decodeString(31350, -8722);
        values[2874] = decodeString(31349, -18312);
        values[2875] = decodeString(31348, 29204);
        values[2876] = decodeString(31347, 30345);
        values[2877] = decodeString(31346, -2837);
        values[2878] = decodeString(31345, -27569);
        values[2879] = decodeString(31344, 379);
        values[2880] = decodeString(31247, -8071);
        values[2881] = decodeString(31246, 7013);
        values[2882] = decodeString(31245, 3226);
        values[2883] = decodeString(31244, -32071);
        values[2884] = decodeString(31243, 29833);
        values[2885] = decodeString(31242, -16250);
        values[2886] = decodeString(31241, 22817);
        values[2887] = decodeString(31240, 18897);
        values[2888] = decodeString(31239, 16973);
        values[2889] = decodeString(31238, 17072);
        values[2890] = decodeString(31237, -3672);
        values[2891] = decodeString(31236, 13069);
        values[2892] = decodeString(31235, -13275);
        values[2893] = decodeString(31234, 4255);
        values[2894] = decodeString(31233, 24966);
        values[2895] = decodeString(31232, -2488);
        values[2896] = decodeString(31263, 19022);
        values[2897] = decodeString(31262, -25907);
        values[2898] = decodeString(31261, -22623);
        values[2899] = decodeString(31260, -19615);
        values[2900] = decodeString(31259, -1735);
        values[2901] = decodeString(31258, 8202);
        values[2902] = decodeString(31257, -18513);
        values[2903] = decodeString(31256, 8136);
        values[2904] = decodeString(31255, 29037);
        values[2905] = decodeString(31254, -32316);
        values[2906] = decodeString(31253, 15119);
        values[2907] = decodeString(31252, 22939);
        values[2908] = decodeString(31251, 28315);
        values[2909] = decodeString(31250, 15677);
        values[2910] = decodeString(31249, 16410);
        values[2911] = decodeString(31248, 10102);
        values[2912] = decodeString(31279, 29209);
        values[2913] = decodeString(31278, 2221);
        values[2914] = decodeString(31277, -1288);
        values[2915] = decodeString(31276, -23057);
        values[2916] = decodeString(31275, -30201);
        values[2917] = decodeString(31274, 5813);
        values[2918] = decodeString(31273, -18659);
        values[2919] = decodeString(31272, -16666);
        values[2920] = decodeString(31271, -27674);
        values[2921] = decodeString(31270, -11717);
        values[2922] = decodeString(31269, 5439);
        values[2923] = decodeString(31268, -12582);
        values[2924] = decodeString(31267, -17723);
        values[2925] = decodeString(31266, -7419);
        values[2926] = decodeString(31265, 27397);
        values[2927] = decodeString(31264, -8538);
        values[2928] = decodeString(31295, 12696);
        values[2929] = decodeString(31294, -14966);
        values[2930] = decodeString(31293, 19634);
        values[2931] = decodeString(31292, 13148);
        values[2932] = decodeString(31291, -18842);
        values[2933] = decodeString(31290, 30615);
        values[2934] = decodeString(31289, 9425);
        values[2935] = decodeString(31288, -21920);
        values[2936] = decodeString(31287, 14132);
        values[2937] = decodeString(31286, 11439);
        values[2938] = decodeString(31285, -24634);
        values[2939] = decodeString(31284, -18851);
        values[2940] = decodeString(31283, -17446);
        values[2941] = decodeString(31282, -22642);
        values[2942] = decodeString(31281, 8489);
        values[2943] = decodeString(31280, -31176);
        values[2944] = decodeString(31439, 2146);
        values[2945] = decodeString(31438, -8207);
        values[2946] = decodeString(31437, 12860);
        values[2947] = decodeString(31436, -29053);
        values[2948] = decodeString(31435, -16585);
        values[2949] = decodeString(31434, -26030);
        values[2950] = decodeString(31433, -19013);
        values[2951] = decodeString(31432, -2546);
        values[2952] = decodeString(31431, 2895);
        values[2953] = decodeString(31430, 3028);
        values[2954] = decodeString(31429, 25880);
        values[2955] = decodeString(31428, -31966);
        values[2956] = decodeString(31427, -31841);
        values[2957] = decodeString(31426, 27232);
        values[2958] = decodeString(31425, -3068);
        values[2959] = decodeString(31424, 32088);
        values[2960] = decodeString(31455, 9266);
        values[2961] = decodeString(31454, -12381);
        values[2962] = decodeString(31453, 2474);
        values[2963] = decodeString(31452, -32248);
        values[2964] = decodeString(31451, 5107);
        values[2965] = decodeString(31450, 21592);
        values[2966] = decodeString(31449, 14845);
        values[2967] = decodeString(31448, 20094);
        values[2968] = decodeString(31447, 13933);
        values[2969] = decodeString(31446, -28674);
        values[2970] = decodeString(31445, 3159);
        values[2971] = decodeString(31444, 8567);
        values[2972] = decodeString(31443, -24575);
        values[2973] = decodeString(31442, 12626);
        values[2974] = decodeString(31441, 18975);
        values[2975] = decodeString(31440, -27435);
        values[2976] = decodeString(31471, -4481);
        values[2977] = decodeString(31470, 18197);
        values[2978] = decodeString(31469, 5307);
        values[2979] = decodeString(31468, -15414);
        values[2980] = decodeString(31467, 15016);
        values[2981] = decodeString(31466, 7217);
        values[2982] = decodeString(31465, 16500);
        values[2983] = decodeString(31464, 1843);
        values[2984] = decodeString(31463, -5713);
        values[2985] = decodeString(31462, -7633);
        values[2986] = decodeString(31461, 16991);
        values[2987] = decodeString(31460, 1587);
        values[2988] = decodeString(31459, 28879);
        values[2989] = decodeString(31458, 21521);
        values[2990] = decodeString(31457, -8442);
        values[2991] = decodeString(31456, 13501);
        values[2992] = decodeString(31487, 6466);
        values[2993] = decodeString(31486, -6066);
        values[2994] = decodeString(31485, 28848);
        values[2995] = decodeString(31484, 24619);
        values[2996] = decodeString(31483, -17896);
        values[2997] = decodeString(31482, -16050);
        values[2998] = decodeString(31481, 15439);
        values[2999] = decodeString(31480, -30894);
        values[3000] = decodeString(31479, -22187);
        values[3001] = decodeString(31478, 9494);
        values[3002] = decodeString(31477, -4576);
        values[3003] = decodeString(31476, -7840);
        values[3004] = decodeString(31475, -22039);
        values[3005] = decodeString(31474, 4598);
        values[3006] = decodeString(31473, -28933);
        values[3007] = decodeString(31472, -31190);
        values[3008] = decodeString(31375, -24178);
        values[3009] = decodeString(31374, 29343);
        values[3010] = decodeString(31373, 14419);
        values[3011] = decodeString(31372, 3542);
        values[3012] = decodeString(31371, 11105);
        values[3013] = decodeString(31370, -19151);
        values[3014] = decodeString(31369, 29188);
        values[3015] = decodeString(31368, -22150);
        values[3016] = decodeString(31367, -24122);
        values[3017] = decodeString(31366, 4402);
        values[3018] = decodeString(31365, 27134);
        values[3019] = decodeString(31364, 10569);
        values[3020] = decodeString(31363, 22311);
        values[3021] = decodeString(31362, 16597);
        values[3022] = decodeString(31361, 13924);
        values[3023] = decodeString(31360, -20940);
        values[3024] = decodeString(31391, -12071);
        values[3025] = decodeString(31390, -28838);
        values[3026] = decodeString(31389, -6840);
        values[3027] = decodeString(31388, 19970);
        values[3028] = decodeString(31387, 25334);
        values[3029] = decodeString(31386, -19719);
        values[3030] = decodeString(31385, -31672);
        values[3031] = decodeString(31384, -31451);
        values[3032] = decodeString(31383, 14983);
        values[3033] = decodeString(31382, 25363);
        values[3034] = decodeString(31381, -15038);
        values[3035] = decodeString(31380, -8086);
        values[3036] = decodeString(31379, 13548);
        values[3037] = decodeString(31378, 31794);
        values[3038] = decodeString(31377, -13874);
        values[3039] = decodeString(31376, -14105);
        values[3040] = decodeString(31407, -21376);
        values[3041] = decodeString(31406, 11379);
        values[3042] = decodeString(31405, -23226);
        values[3043] = decodeString(31404, 15611);
        values[3044] = decodeString(31403, 19081);
        values[3045] = decodeString(31402, 13960);
        values[3046] = decodeString(31401, -14229);
        values[3047] = decodeString(31400, -10816);
        values[3048] = decodeString(31399, 27083);
        values[3049] = decodeString(31398, 28982);
        values[3050] = decodeString(31397, 10924);
        values[3051] = decodeString(31396, 23569);
        values[3052] = decodeString(31395, 10520);
        values[3053] = decodeString(31394, -20293);
        values[3054] = decodeString(31393, 13146);
        values[3055] = decodeString(31392, -5567);
        values[3056] = decodeString(31423, 24071);
        values[3057] = decodeString(31422, -10849);
        values[3058] = decodeString(31421, 22038);
        values[3059] = decodeString(31420, -4633);
        values[3060] = decodeString(31419, 22745);
        values[3061] = decodeString(31418, 30490);
        values[3062] = decodeString(31417, -27866);
        values[3063] = decodeString(31416, -25556);
        values[3064] = decodeString(31415, -6497);
        values[3065] = decodeString(31414, 12721);
        values[3066] = decodeString(31413, -14697);
        values[3067] = decodeString(31412, -27618);
        values[3068] = decodeString(31411, 30693);
        values[3069] = decodeString(31410, 506);
        values[3070] = decodeString(31409, 21425);
        values[3071] = decodeString(31408, 13430);
        values[3072] = decodeString(32079, 9379);
        values[3073] = decodeString(32078, 11987);
        values[3074] = decodeString(32077, -24167);
        values[3075] = decodeString(32076, 13720);
        values[3076] = decodeString(32075, -68);
        values[3077] = decodeString(32074, 7811);
        values[3078] = decodeString(32073, 5505);
        values[3079] = decodeString(32072, 19702);
        values[3080] = decodeString(32071, -11703);
        values[3081] = decodeString(32070, -21846);
        values[3082] = decodeString(32069, 17322);
        values[3083] = decodeString(32068, -7456);
        values[3084] = decodeString(32067, 2110);
        values[3085] = decodeString(32066, -28470);
        values[3086] = decodeString(32065, 25101);
        values[3087] = decodeString(32064, 16824);
        values[3088] = decodeString(32095, -24866);
        values[3089] = decodeString(32094, -13404);
        values[3090] = decodeString(32093, -1337);
        values[3091] = decodeString(32092, 3739);
        values[3092] = decodeString(32091, -20473);
        values[3093] = decodeString(32090, 17030);
        values[3094] = decodeString(32089, 8998);
        values[3095] = decodeString(32088, 13009);
        values[3096] = decodeString(32087, 23151);
        values[3097] = decodeString(32086, -1070);
        values[3098] = decodeString(32085, 12661);
        values[3099] = decodeString(32084, 21792);
        values[3100] = decodeString(32083, 8361);
        values[3101] = decodeString(32082, 28137);
        values[3102] = decodeString(32081, 31922);
        values[3103] = decodeString(32080, -16578);
        values[3104] = decodeString(32111, -28534);
        values[3105] = decodeString(32110, 14120);
        values[3106] = decodeString(32109, -10019);
        values[3107] = decodeString(32108, 13350);
        values[3108] = decodeString(32107, -12642);
        values[3109] = decodeString(32106, -21139);
        values[3110] = decodeString(32105, 24993);
        values[3111] = decodeString(32104, -8873);
        values[3112] = decodeString(32103, 12238);
        values[3113] = decodeString(32102, -30115);
        values[3114] = decodeString(32101, -12667);
        values[3115] = decodeString(32100, -3379);
        values[3116] = decodeString(32099, -31231);
        values[3117] = decodeString(32098, -12641);
        values[3118] = decodeString(32097, -5404);
        values[3119] = decodeString(32096, 10655);
        values[3120] = decodeString(32127, 23573);
        values[3121] = decodeString(32126, 25774);
        values[3122] = decodeString(32125, 23066);
        values[3123] = decodeString(32124, -20337);
        values[3124] = decodeString(32123, -11263);
        values[3125] = decodeString(32122, 2908);
        values[3126] = decodeString(32121, 12239);
        values[3127] = decodeString(32120, 15504);
        values[3128] = decodeString(32119, 29755);
        values[3129] = decodeString(32118, -26670);
        values[3130] = decodeString(32117, 14804);
        values[3131] = decodeString(32116, -1725);
        values[3132] = decodeString(32115, 17131);
        values[3133] = decodeString(32114, -2809);
        values[3134] = decodeString(32113, 14850);
        values[3135] = decodeString(32112, -824);
        values[3136] = decodeString(32015, -17424);
        values[3137] = decodeString(32014, -8817);
        values[3138] = decodeString(32013, -1442);
        values[3139] = decodeString(32012, -32354);
        values[3140] = decodeString(32011, -11908);
        values[3141] = decodeString(32010, 19655);
        values[3142] = decodeString(32009, -31762);
        values[3143] = decodeString(32008, 479);
        values[3144] = decodeString(32007, 32290);
        values[3145] = decodeString(32006, 19121);
        values[3146] = decodeString(32005, -23734);
        values[3147] = decodeString(32004, 28793);
        values[3148] = decodeString(32003, -20469);
        values[3149] = decodeString(32002, 23170);
        values[3150] = decodeString(32001, 24391);
        values[3151] = decodeString(32000, 7227);
        values[3152] = decodeString(32031, 15492);
        values[3153] = decodeString(32030, 15801);
        values[3154] = decodeString(32029, 31289);
        values[3155] = decodeString(32028, 9023);
        values[3156] = decodeString(32027, 23035);
        values[3157] = decodeString(32026, -31414);
        values[3158] = decodeString(32025, -25651);
        values[3159] = decodeString(32024, -13847);
        values[3160] = decodeString(32023, -21515);
        values[3161] = decodeString(32022, -7784);
        values[3162] = decodeString(32021, 28198);
        values[3163] = decodeString(32020, -28986);
        values[3164] = decodeString(32019, -6742);
        values[3165] = decodeString(32018, -13073);
        values[3166] = decodeString(32017, 4942);
        values[3167] = decodeString(32016, 24746);
        values[3168] = decodeString(32047, -12837);
        values[3169] = decodeString(32046, 21054);
        values[3170] = decodeString(32045, 17997);
        values[3171] = decodeString(32044, 12042);
        values[3172] = decodeString(32043, -11887);
        values[3173] = decodeString(32042, -21189);
        values[3174] = decodeString(32041, 7449);
        values[3175] = decodeString(32040, 16011);
        values[3176] = decodeString(32039, -8705);
        values[3177] = decodeString(32038, -1032);
        values[3178] = decodeString(32037, 9535);
        values[3179] = decodeString(32036, -14374);
        values[3180] = decodeString(32035, -16282);
        values[3181] = decodeString(32034, 31183);
        values[3182] = decodeString(32033, -21373);
        values[3183] = decodeString(32032, -27614);
        values[3184] = decodeString(32063, 26714);
        values[3185] = decodeString(32062, 5407);
        values[3186] = decodeString(32061, 22087);
        values[3187] = decodeString(32060, 25551);
        values[3188] = decodeString(32059, -10407);
        values[3189] = decodeString(32058, 6366);
        values[3190] = decodeString(32057, -23918);
        values[3191] = decodeString(32056, 25891);
        values[3192] = decodeString(32055, -13633);
        values[3193] = decodeString(32054, 28078);
        values[3194] = decodeString(32053, 13855);
        values[3195] = decodeString(32052, -18629);
        values[3196] = decodeString(32051, -6913);
        values[3197] = decodeString(32050, 14446);
        values[3198] = decodeString(32049, -2526);
        values[3199] = decodeString(32048, -23161);
        values[3200] = decodeString(32207, 17046);
        values[3201] = decodeString(32206, 8705);
        values[3202] = decodeString(32205, -28067);
        values[3203] = decodeString(32204, 2597);
        values[3204] = decodeString(32203, -10818);
        values[3205] = decodeString(32202, -29146);
        values[3206] = decodeString(32201, -27133);
        values[3207] = decodeString(32200, 16215);
        values[3208] = decodeString(32199, 27456);
        values[3209] = decodeString(32198, 29530);
        values[3210] = decodeString(32197, 15776);
        values[3211] = decodeString(32196, -25090);
        values[3212] = decodeString(32195, -10601);
        values[3213] = decodeString(32194, 27041);
        values[3214] = decodeString(32193, 4804);
        values[3215] = decodeString(32192, -13013);
        values[3216] = decodeString(32223, -20286);
        values[3217] = decodeString(32222, -6677);
        values[3218] = decodeString(32221, 8113);
        values[3219] = decodeString(32220, -19990);
        values[3220] = decodeString(32219, -15810);
        values[3221] = decodeString(32218, 3833);
        values[3222] = decodeString(32217, 2252);
        values[3223] = decodeString(32216, -15536);
        values[3224] = decodeString(32215, 23828);
        values[3225] = decodeString(32214, -14848);
        values[3226] = decodeString(32213, -25264);
        values[3227] = decodeString(32212, -3493);
        values[3228] = decodeString(32211, -25253);
        values[3229] = decodeString(32210, 1236);
        values[3230] = decodeString(32209, -8574);
        values[3231] = decodeString(32208, -22357);
        values[3232] = decodeString(32239, -12155);
        values[3233] = decodeString(32238, 22339);
        values[3234] = decodeString(32237, 7196);
        values[3235] = decodeString(32236, 30836);
        values[3236] = decodeString(32235, 8913);
        values[3237] = decodeString(32234, -28053);
        values[3238] = decodeString(32233, -5165);
        values[3239] = decodeString(32232, -15753);
        values[3240] = decodeString(32231, -19678);
        values[3241] = decodeString(32230, 1896);
        values[3242] = decodeString(32229, -13715);
        values[3243] = decodeString(32228, -24781);
        values[3244] = decodeString(32227, -31651);
        values[3245] = decodeString(32226, 26752);
        values[3246] = decodeString(32225, 21272);
        values[3247] = decodeString(32224, 13355);
        values[3248] = decodeString(32255, 9259);
        values[3249] = decodeString(32254, -25579);
        values[3250] = decodeString(32253, 4411);
        values[3251] = decodeString(32252, -9770);
        values[3252] = decodeString(32251, 13254);
        values[3253] = decodeString(32250, 20706);
        values[3254] = decodeString(32249, -8496);
        values[3255] = decodeString(32248, -29246);
        values[3256] = decodeString(32247, 7863);
        values[3257] = decodeString(32246, -114);
        values[3258] = decodeString(32245, -13205);
        values[3259] = decodeString(32244, 5841);
        values[3260] = decodeString(32243, -1235);
        values[3261] = decodeString(32242, 29497);
        values[3262] = decodeString(32241, -22852);
        values[3263] = decodeString(32240, 22293);
        values[3264] = decodeString(32143, 20015);
        values[3265] = decodeString(32142, -22916);
        values[3266] = decodeString(32141, -6030);
        values[3267] = decodeString(32140, 24612);
        values[3268] = decodeString(32139, 14801);
        values[3269] = decodeString(32138, 32148);
        values[3270] = decodeString(32137, 25775);
        values[3271] = decodeString(32136, 10499);
        values[3272] = decodeString(32135, 25325);
        values[3273] = decodeString(32134, -16515);
        values[3274] = decodeString(32133, -4915);
        values[3275] = decodeString(32132, -10367);
        values[3276] = decodeString(32131, 16504);
        values[3277] = decodeString(32130, -31310);
        values[3278] = decodeString(32129, -17971);
        values[3279] = decodeString(32128, 4698);
        values[3280] = decodeString(32159, 32764);
        values[3281] = decodeString(32158, 9000);
        values[3282] = decodeString(32157, 20635);
        values[3283] = decodeString(32156, -30443);
        values[3284] = decodeString(32155, -29177);
        values[3285] = decodeString(32154, 21103);
        values[3286] = decodeString(32153, -2091);
        values[3287] = decodeString(32152, 30659);
        values[3288] = decodeString(32151, -15430);
        values[3289] = decodeString(32150, 20792);
        values[3290] = decodeString(32149, -26896);
        values[3291] = decodeString(32148, 11945);
        values[3292] = decodeString(32147, -15924);
        values[3293] = decodeString(32146, -24360);
        values[3294] = decodeString(32145, 9755);
        values[3295] = decodeString(32144, -19697);
        values[3296] = decodeString(32175, -4882);
        values[3297] = decodeString(32174, -5731);
        values[3298] = decodeString(32173, 13613);
        values[3299] = decodeString(32172, -27534);
        values[3300] = decodeString(32171, -27530);
        values[3301] = decodeString(32170, 18551);
        values[3302] = decodeString(32169, -29091);
        values[3303] = decodeString(32168, -10953);
        values[3304] = decodeString(32167, -5594);
        values[3305] = decodeString(32166, 30867);
        values[3306] = decodeString(32165, -11412);
        values[3307] = decodeString(32164, -5270);
        values[3308] = decodeString(32163, -5729);
        values[3309] = decodeString(32162, 15061);
        values[3310] = decodeString(32161, -32180);
        values[3311] = decodeString(32160, -13915);
        values[3312] = decodeString(32191, 17047);
        values[3313] = decodeString(32190, -12197);
        values[3314] = decodeString(32189, 15838);
        values[3315] = decodeString(32188, 31518);
        values[3316] = decodeString(32187, 7572);
        values[3317] = decodeString(32186, -10380);
        values[3318] = decodeString(32185, -32104);
        values[3319] = decodeString(32184, 10984);
        values[3320] = decodeString(32183, 10863);
        values[3321] = decodeString(32182, -785);
        values[3322] = decodeString(32181, 9370);
        values[3323] = decodeString(32180, -12583);
        values[3324] = decodeString(32179, 8642);
        values[3325] = decodeString(32178, -23065);
        values[3326] = decodeString(32177, -20050);
        values[3327] = decodeString(32176, -19967);
        values[3328] = decodeString(31823, -8581);
        values[3329] = decodeString(31822, -4317);
        values[3330] = decodeString(31821, -354);
        values[3331] = decodeString(31820, 25225);
        values[3332] = decodeString(31819, -28771);
        values[3333] = decodeString(31818, 7418);
        values[3334] = decodeString(31817, -21765);
        values[3335] = decodeString(31816, -18521);
        values[3336] = decodeString(31815, 2323);
        values[3337] = decodeString(31814, -6766);
        values[3338] = decodeString(31813, -28126);
        values[3339] = decodeString(31812, -6870);
        values[3340] = decodeString(31811, -9261);
        values[3341] = decodeString(31810, -13661);
        values[3342] = decodeString(31809, 23147);
        values[3343] = decodeString(31808, 6686);
        values[3344] = decodeString(31839, 17029);
        values[3345] = decodeString(31838, 6184);
        values[3346] = decodeString(31837, 1878);
        values[3347] = decodeString(31836, 26261);
        values[3348] = decodeString(31835, -23415);
        values[3349] = decodeString(31834, 1523);
        values[3350] = decodeString(31833, 19031);
        values[3351] = decodeString(31832, -11570);
        values[3352] = decodeString(31831, -28364);
        values[3353] = decodeString(31830, 6933);
        values[3354] = decodeString(31829, -16521);
        values[3355] = decodeString(31828, -20078);
        values[3356] = decodeString(31827, 313);
        values[3357] = decodeString(31826, 9423);
        values[3358] = decodeString(31825, 10989);
        values[3359] = decodeString(31824, 20965);
        values[3360] = decodeString(31855, -29666);
        values[3361] = decodeString(31854, 15827);
        values[3362] = decodeString(31853, 7856);
        values[3363] = decodeString(31852, -4402);
        values[3364] = decodeString(31851, -9002);
        values[3365] = decodeString(31850, 28780);
        values[3366] = decodeString(31849, 4673);
        values[3367] = decodeString(31848, 17066);
        values[3368] = decodeString(31847, 24915);
        values[3369] = decodeString(31846, -14771);
        values[3370] = decodeString(31845, 23661);
        values[3371] = decodeString(31844, 457);
        values[3372] = decodeString(31843, 12022);
        values[3373] = decodeString(31842, -13977);
        values[3374] = decodeString(31841, 5274);
        values[3375] = decodeString(31840, 2537);
        values[3376] = decodeString(31871, 24644);
        values[3377] = decodeString(31870, 30467);
        values[3378] = decodeString(31869, 24195);
        values[3379] = decodeString(31868, 19189);
        values[3380] = decodeString(31867, 11664);
        values[3381] = decodeString(31866, 11381);
        values[3382] = decodeString(31865, -21085);
        values[3383] = decodeString(31864, -606);
        values[3384] = decodeString(31863, 18979);
        values[3385] = decodeString(31862, -6378);
        values[3386] = decodeString(31861, 15184);
        values[3387] = decodeString(31860, 6622);
        values[3388] = decodeString(31859, 14310);
        values[3389] = decodeString(31858, 6530);
        values[3390] = decodeString(31857, 23188);
        values[3391] = decodeString(31856, 31746);
        values[3392] = decodeString(31759, -5544);
        values[3393] = decodeString(31758, 16380);
        values[3394] = decodeString(31757, 18453);
        values[3395] = decodeString(31756, -12031);
        values[3396] = decodeString(31755, 7157);
        values[3397] = decodeString(31754, 19843);
        values[3398] = decodeString(31753, -5385);
        values[3399] = decodeString(31752, -11554);
        values[3400] = decodeString(31751, -18496);
        values[3401] = decodeString(31750, -25456);
        values[3402] = decodeString(31749, -30220);
        values[3403] = decodeString(31748, -10771);
        values[3404] = decodeString(31747, 3937);
        values[3405] = decodeString(31746, 23643);
        values[3406] = decodeString(31745, 27583);
        values[3407] = decodeString(31744, -31677);
        values[3408] = decodeString(31775, 8883);
        values[3409] = decodeString(31774, -1385);
        values[3410] = decodeString(31773, 12938);
        values[3411] = decodeString(31772, -15153);
        values[3412] = decodeString(31771, -19986);
        values[3413] = decodeString(31770, 32516);
        values[3414] = decodeString(31769, 31128);
        values[3415] = decodeString(31768, 8263);
        values[3416] = decodeString(31767, -25083);
        values[3417] = decodeString(31766, -26324);
        values[3418] = decodeString(31765, 8883);
        values[3419] = decodeString(31764, 28270);
        values[3420] = decodeString(31763, 27572);
        values[3421] = decodeString(31762, -3813);
        values[3422] = decodeString(31761, 23197);
        values[3423] = decodeString(31760, -32454);
        values[3424] = decodeString(31791, 7918);
        values[3425] = decodeString(31790, -15835);
        values[3426] = decodeString(31789, 12184);
        values[3427] = decodeString(31788, -32227);
        values[3428] = decodeString(31787, 10595);
        values[3429] = decodeString(31786, -13919);
        values[3430] = decodeString(31785, 28953);
        values[3431] = decodeString(31784, 4518);
        values[3432] = decodeString(31783, 9774);
        values[3433] = decodeString(31782, -12623);
        values[3434] = decodeString(31781, 601);
        values[3435] = decodeString(31780, 27055);
        values[3436] = decodeString(31779, -23302);
        values[3437] = decodeString(31778, 614);
        values[3438] = decodeString(31777, 26266);
        values[3439] = decodeString(31776, 15010);
        values[3440] = decodeString(31807, 3410);
        values[3441] = decodeString(31806, 4911);
        values[3442] = decodeString(31805, 23430);
        values[3443] = decodeString(31804, -29110);
        values[3444] = decodeString(31803, -17995);
        values[3445] = decodeString(31802, -23044);
        values[3446] = decodeString(31801, 30885);
        values[3447] = decodeString(31800, -2501);
        values[3448] = decodeString(31799, -30407);
        values[3449] = decodeString(31798, 13582);
        values[3450] = decodeString(31797, 27552);
        values[3451] = decodeString(31796, 23284);
        values[3452] = decodeString(31795, -8387);
        values[3453] = decodeString(31794, -26514);
        values[3454] = decodeString(31793, 50);
        values[3455] = decodeString(31792, 6362);
        values[3456] = decodeString(31951, -30388);
        values[3457] = decodeString(31950, 17268);
        values[3458] = decodeString(31949, -30646);
        values[3459] = decodeString(31948, 10137);
        values[3460] = decodeString(31947, -30078);
        values[3461] = decodeString(31946, -16043);
        values[3462] = decodeString(31945, -346);
        values[3463] = decodeString(31944, -27439);
        values[3464] = decodeString(31943, 10535);
        values[3465] = decodeString(31942, -955);
        values[3466] = decodeString(31941, 22207);
        values[3467] = decodeString(31940, 31632);
        values[3468] = decodeString(31939, -14015);
        values[3469] = decodeString(31938, 29962);
        values[3470] = decodeString(31937, 26602);
        values[3471] = decodeString(31936, 5521);
        values[3472] = decodeString(31967, 30698);
        values[3473] = decodeString(31966, -4932);
        values[3474] = decodeString(31965, 32542);
        values[3475] = decodeString(31964, 10425);
        values[3476] = decodeString(31963, -15725);
        values[3477] = decodeString(31962, 17374);
        values[3478] = decodeString(31961, 26842);
        values[3479] = decodeString(31960, -3669);
        values[3480] = decodeString(31959, -27483);
        values[3481] = decodeString(31958, 16788);
        values[3482] = decodeString(31957, -26480);
        values[3483] = decodeString(31956, -26855);
        values[3484] = decodeString(31955, 16225);
        values[3485] = decodeString(31954, 32143);
        values[3486] = decodeString(31953, 8330);
        values[3487] = decodeString(31952, -12562);
        values[3488] = decodeString(31983, 20588);
        values[3489] = decodeString(31982, 496);
        values[3490] = decodeString(31981, 5046);
        values[3491] = decodeString(31980, 4184);
        values[3492] = decodeString(31979, -7902);
        values[3493] = decodeString(31978, -8671);
        values[3494] = decodeString(31977, -419);
        values[3495] = decodeString(31976, 32345);
        values[3496] = decodeString(31975, -31645);
        values[3497] = decodeString(31974, -15540);
        values[3498] = decodeString(31973, -15045);
        values[3499] = decodeString(31972, -7017);
        values[3500] = decodeString(31971, 3197);
        values[3501] = decodeString(31970, -16006);
        values[3502] = decodeString(31969, 21399);
        values[3503] = decodeString(31968, -4432);
        values[3504] = decodeString(31999, -4392);
        values[3505] = decodeString(31998, -19009);
        values[3506] = decodeString(31997, -30302);
        values[3507] = decodeString(31996, -12408);
        values[3508] = decodeString(31995, 8001);
        values[3509] = decodeString(31994, 15319);
        values[3510] = decodeString(31993, -9708);
        values[3511] = decodeString(31992, -26282);
        values[3512] = decodeString(31991, -14651);
        values[3513] = decodeString(31990, 19736);
        values[3514] = decodeString(31989, 5055);
        values[3515] = decodeString(31988, -5451);
        values[3516] = decodeString(31987, 4979);
        values[3517] = decodeString(31986, -26525);
        values[3518] = decodeString(31985, -7232);
        values[3519] = decodeString(31984, 6678);
        values[3520] = decodeString(31887, 3559);
        values[3521] = decodeString(31886, 10695);
        values[3522] = decodeString(31885, 13486);
        values[3523] = decodeString(31884, 17580);
        values[3524] = decodeString(31883, 10679);
        values[3525] = decodeString(31882, 12251);
        values[3526] = decodeString(31881, 6841);
        values[3527] = decodeString(31880, 14128);
        values[3528] = decodeString(31879, 32160);
        values[3529] = decodeString(31878, 18200);
        values[3530] = decodeString(31877, -20036);
        values[3531] = decodeString(31876, 9101);
        values[3532] = decodeString(31875, -22549);
        values[3533] = decodeString(31874, -5042);
        values[3534] = decodeString(31873, 1600);
        values[3535] = decodeString(31872, 1671);
        values[3536] = decodeString(31903, -14992);
        values[3537] = decodeString(31902, 9073);
        values[3538] = decodeString(31901, 14672);
        values[3539] = decodeString(31900, 22031);
        values[3540] = decodeString(31899, -29301);
        values[3541] = decodeString(31898, -27678);
        values[3542] = decodeString(31897, -19256);
        values[3543] = decodeString(31896, 16876);
        values[3544] = decodeString(31895, -32353);
        values[3545] = decodeString(31894, 20929);
        values[3546] = decodeString(31893, 16945);
        values[3547] = decodeString(31892, -6712);
        values[3548] = decodeString(31891, -30278);
        values[3549] = decodeString(31890, -20120);
        values[3550] = decodeString(31889, -11150);
        values[3551] = decodeString(31888, 14146);
        values[3552] = decodeString(31919, 14770);
        values[3553] = decodeString(31918, 27162);
        values[3554] = decodeString(31917, -23771);
        values[3555] = decodeString(31916, -30766);
        values[3556] = decodeString(31915, -3182);
        values[3557] = decodeString(31914, -15602);
        values[3558] = decodeString(31913, 1937);
        values[3559] = decodeString(31912, -13905);
        values[3560] = decodeString(31911, 19126);
        values[3561] = decodeString(31910, -19140);
        values[3562] = decodeString(31909, 32586);
        values[3563] = decodeString(31908, -9937);
        values[3564] = decodeString(31907, 4513);
        values[3565] = decodeString(31906, -22476);
        values[3566] = decodeString(31905, -32657);
        values[3567] = decodeString(31904, 5093);
        values[3568] = decodeString(31935, -15728);
        values[3569] = decodeString(31934, 15149);
        values[3570] = decodeString(31933, 20266);
        values[3571] = decodeString(31932, 17309);
        values[3572] = decodeString(31931, -1130);
        values[3573] = decodeString(31930, 163);
        values[3574] = decodeString(31929, -14099);
        values[3575] = decodeString(31928, 25844);
        values[3576] = decodeString(31927, -2720);
        values[3577] = decodeString(31926, -18062);
        values[3578] = decodeString(31925, 29828);
        values[3579] = decodeString(31924, 14331);
        values[3580] = decodeString(31923, -13172);
        values[3581] = decodeString(31922, -8007);
        values[3582] = decodeString(31921, 27865);
        values[3583] = decodeString(31920, -24831);
        values[3584] = decodeString(32591, -15069);
        values[3585] = decodeString(32590, -8722);
        values[3586] = decodeString(32589, 16427);
        values[3587] = decodeString(32588, -13353);
        values[3588] = decodeString(32587, 5784);
        values[3589] = decodeString(32586, -8718);
        values[3590] = decodeString(32585, 16022);
        values[3591] = decodeString(32584, 29245);
        values[3592] = decodeString(32583, 26749);
        values[3593] = decodeString(32582, -20126);
        values[3594] = decodeString(32581, -22118);
        values[3595] = decodeString(32580, 30096);
        values[3596] = decodeString(32579, 24864);
        values[3597] = decodeString(32578, -31705);
        values[3598] = decodeString(32577, 21779);
        values[3599] = decodeString(32576, 17981);
        values[3600] = decodeString(32607, 2396);
        values[3601] = decodeString(32606, -32173);
        values[3602] = decodeString(32605, -10776);
        values[3603] = decodeString(32604, -30415);
        values[3604] = decodeString(32603, 24370);
        values[3605] = decodeString(32602, -31670);
        values[3606] = decodeString(32601, 23748);
        values[3607] = decodeString(32600, -26544);
        values[3608] = decodeString(32599, -24337);
        values[3609] = decodeString(32598, -30508);
        values[3610] = decodeString(32597, 10284);
        values[3611] = decodeString(32596, -20262);
        values[3612] = decodeString(32595, 16192);
        values[3613] = decodeString(32594, -32629);
        values[3614] = decodeString(32593, 11124);
        values[3615] = decodeString(32592, -10471);
        values[3616] = decodeString(32623, -9215);
        values[3617] = decodeString(32622, 30943);
        values[3618] = decodeString(32621, 5154);
        values[3619] = decodeString(32620, 16156);
        values[3620] = decodeString(32619, 28144);
        values[3621] = decodeString(32618, -7657);
        values[3622] = decodeString(32617, -4588);
        values[3623] = decodeString(32616, 13041);
        values[3624] = decodeString(32615, -1326);
        values[3625] = decodeString(32614, 10101);
        values[3626] = decodeString(32613, -7798);
        values[3627] = decodeString(32612, -17066);
        values[3628] = decodeString(32611, -30517);
        values[3629] = decodeString(32610, 16589);
        values[3630] = decodeString(32609, 32355);
        values[3631] = decodeString(32608, 7883);
        values[3632] = decodeString(32639, 7980);
        values[3633] = decodeString(32638, 10503);
        values[3634] = decodeString(32637, -7571);
        values[3635] = decodeString(32636, -1065);
        values[3636] = decodeString(32635, -25019);
        values[3637] = decodeString(32634, 11397);
        values[3638] = decodeString(32633, 15951);
        values[3639] = decodeString(32632, 31683);
        values[3640] = decodeString(32631, -21913);
        values[3641] = decodeString(32630, 31838);
        values[3642] = decodeString(32629, 18585);
        values[3643] = decodeString(32628, 23843);
        values[3644] = decodeString(32627, -27124);
        values[3645] = decodeString(32626, -24034);
        values[3646] = decodeString(32625, 3065);
        values[3647] = decodeString(32624, -16711);
        values[3648] = decodeString(32527, 30079);
        values[3649] = decodeString(32526, -22838);
        values[3650] = decodeString(32525, 27393);
        values[3651] = decodeString(32524, -903);
        values[3652] = decodeString(32523, -22572);
        values[3653] = decodeString(32522, -12366);
        values[3654] = decodeString(32521, -1345);
        values[3655] = decodeString(32520, 1767);
        values[3656] = decodeString(32519, -27135);
        values[3657] = decodeString(32518, 20498);
        values[3658] = decodeString(32517, -8597);
        values[3659] = decodeString(32516, 24835);
        values[3660] = decodeString(32515, 21285);
        values[3661] = decodeString(32514, 14046);
        values[3662] = decodeString(32513, 20961);
        values[3663] = decodeString(32512, 5272);
        values[3664] = decodeString(32543, 22991);
        values[3665] = decodeString(32542, -12891);
        values[3666] = decodeString(32541, 27717);
        values[3667] = decodeString(32540, -5314);
        values[3668] = decodeString(32539, -8821);
        values[3669] = decodeString(32538, 23851);
        values[3670] = decodeString(32537, 10734);
        values[3671] = decodeString(32536, -13913);
        values[3672] = decodeString(32535, -10969);
        values[3673] = decodeString(32534, 15198);
        values[3674] = decodeString(32533, 13613);
        values[3675] = decodeString(32532, 26075);
        values[3676] = decodeString(32531, 25927);
        values[3677] = decodeString(32530, 22163);
        values[3678] = decodeString(32529, -31491);
        values[3679] = decodeString(32528, -13695);
        values[3680] = decodeString(32559, 9313);
        values[3681] = decodeString(32558, 31284);
        values[3682] = decodeString(32557, 945);
        values[3683] = decodeString(32556, -4196);
        values[3684] = decodeString(32555, -19456);
        values[3685] = decodeString(32554, -15145);
        values[3686] = decodeString(32553, -30445);
        values[3687] = decodeString(32552, -32019);
        values[3688] = decodeString(32551, 284);
        values[3689] = decodeString(32550, 15997);
        values[3690] = decodeString(32549, -6170);
        values[3691] = decodeString(32548, 7112);
        values[3692] = decodeString(32547, 8144);
        values[3693] = decodeString(32546, 31054);
        values[3694] = decodeString(32545, 4084);
        values[3695] = decodeString(32544, -7657);
        values[3696] = decodeString(32575, 2712);
        values[3697] = decodeString(32574, 28758);
        values[3698] = decodeString(32573, -24921);
        values[3699] = decodeString(32572, -27100);
        values[3700] = decodeString(32571, -28619);
        values[3701] = decodeString(32570, 10687);
        values[3702] = decodeString(32569, 19775);
        values[3703] = decodeString(32568, -16429);
        values[3704] = decodeString(32567, -15820);
        values[3705] = decodeString(32566, -4724);
        values[3706] = decodeString(32565, -32541);
        values[3707] = decodeString(32564, 32248);
        values[3708] = decodeString(32563, 17749);
        values[3709] = decodeString(32562, 31802);
        values[3710] = decodeString(32561, -31898);
        values[3711] = decodeString(32560, -10460);
        values[3712] = decodeString(32719, 25766);
        values[3713] = decodeString(32718, -16274);
        values[3714] = decodeString(32717, 7502);
        values[3715] = decodeString(32716, 2216);
        values[3716] = decodeString(32715, -24958);
        values[3717] = decodeString(32714, 16521);
        values[3718] = decodeString(32713, 29565);
        values[3719] = decodeString(32712, -8032);
        values[3720] = decodeString(32711, 12694);
        values[3721] = decodeString(32710, -31323);
        values[3722] = decodeString(32709, 25614);
        values[3723] = decodeString(32708, -22986);
        values[3724] = decodeString(32707, 8963);
        values[3725] = decodeString(32706, 27103);
        values[3726] = decodeString(32705, 21347);
        values[3727] = decodeString(32704, -12864);
        values[3728] = decodeString(32735, 14833);
        values[3729] = decodeString(32734, 12141);
        values[3730] = decodeString(32733, -25880);
        values[3731] = decodeString(32732, 28547);
        values[3732] = decodeString(32731, 14869);
        values[3733] = decodeString(32730, -13498);
        values[3734] = decodeString(32729, -12573);
        values[3735] = decodeString(32728, -24128);
        values[3736] = decodeString(32727, -5301);
        values[3737] = decodeString(32726, 10695);
        values[3738] = decodeString(32725, -12765);
        values[3739] = decodeString(32724, -17307);
        values[3740] = decodeString(32723, -27108);
        values[3741] = decodeString(32722, 2658);
        values[3742] = decodeString(32721, 21218);
        values[3743] = decodeString(32720, -30807);
        values[3744] = decodeString(32751, -19190);
        values[3745] = decodeString(32750, 31824);
        values[3746] = decodeString(32749, 21797);
        values[3747] = decodeString(32748, 10655);
        values[3748] = decodeString(32747, -18453);
        values[3749] = decodeString(32746, 867);
        values[3750] = decodeString(32745, 31355);
        values[3751] = decodeString(32744, 25583);
        values[3752] = decodeString(32743, -8579);
        values[3753] = decodeString(32742, 23988);
        values[3754] = decodeString(32741, -13903);
        values[3755] = decodeString(32740, -7410);
        values[3756] = decodeString(32739, 3693);
        values[3757] = decodeString(32738, 15285);
        values[3758] = decodeString(32737, -29467);
        values[3759] = decodeString(32736, 13302);
        values[3760] = decodeString(32767, 409);
        values[3761] = decodeString(32766, 22664);
        values[3762] = decodeString(32765, 27321);
        values[3763] = decodeString(32764, -4998);
        values[3764] = decodeString(32763, -7643);
        values[3765] = decodeString(32762, 12868);
        values[3766] = decodeString(32761, -7492);
        values[3767] = decodeString(32760, 22927);
        values[3768] = decodeString(32759, -29271);
        values[3769] = decodeString(32758, -3683);
        values[3770] = decodeString(32757, -17395);
        values[3771] = decodeString(32756, 24371);
        values[3772] = decodeString(32755, -18159);
        values[3773] = decodeString(32754, -58);
        values[3774] = decodeString(32753, 10380);
        values[3775] = decodeString(32752, 13827);
        values[3776] = decodeString(32655, -4533);
        values[3777] = decodeString(32654, 27894);
        values[3778] = decodeString(32653, -6850);
        values[3779] = decodeString(32652, -9939);
        values[3780] = decodeString(32651, -32225);
        values[3781] = decodeString(32650, 7716);
        values[3782] = decodeString(32649, 22319);
        values[3783] = decodeString(32648, 18431);
        values[3784] = decodeString(32647, -9049);
        values[3785] = decodeString(32646, -21337);
        values[3786] = decodeString(32645, 24147);
        values[3787] = decodeString(32644, -25420);
        values[3788] = decodeString(32643, -15787);
        values[3789] = decodeString(32642, 16464);
        values[3790] = decodeString(32641, 7296);
        values[3791] = decodeString(32640, -2692);
        values[3792] = decodeString(32671, 27390);
        values[3793] = decodeString(32670, -30917);
        values[3794] = decodeString(32669, 16037);
        values[3795] = decodeString(32668, -13187);
        values[3796] = decodeString(32667, 8140);
        values[3797] = decodeString(32666, -29097);
        values[3798] = decodeString(32665, -3860);
        values[3799] = decodeString(32664, 19785);
        values[3800] = decodeString(32663, -24153);
        values[3801] = decodeString(32662, 9827);
        values[3802] = decodeString(32661, -16204);
        values[3803] = decodeString(32660, 4245);
        values[3804] = decodeString(32659, 10330);
        values[3805] = decodeString(32658, 26294);
        values[3806] = decodeString(32657, 6823);
        values[3807] = decodeString(32656, 18334);
        values[3808] = decodeString(32687, 1288);
        values[3809] = decodeString(32686, 28321);
        values[3810] = decodeString(32685, -19097);
        values[3811] = decodeString(32684, -21548);
        values[3812] = decodeString(32683, 29811);
        values[3813] = decodeString(32682, 32012);
        values[3814] = decodeString(32681, 5186);
        values[3815] = decodeString(32680, 25144);
        values[3816] = decodeString(32679, -14151);
        values[3817] = decodeString(32678, 15656);
        values[3818] = decodeString(32677, -15706);
        values[3819] = decodeString(32676, 4696);
        values[3820] = decodeString(32675, -3721);
        values[3821] = decodeString(32674, -21402);
        values[3822] = decodeString(32673, 20973);
        values[3823] = decodeString(32672, 27866);
        values[3824] = decodeString(32703, 31816);
        values[3825] = decodeString(32702, -32440);
        values[3826] = decodeString(32701, 1746);
        values[3827] = decodeString(32700, 32572);
        values[3828] = decodeString(32699, -4592);
        values[3829] = decodeString(32698, -30692);
        values[3830] = decodeString(32697, 22282);
        values[3831] = decodeString(32696, -2325);
        values[3832] = decodeString(32695, -15899);
        values[3833] = decodeString(32694, -27596);
        values[3834] = decodeString(32693, -743);
        values[3835] = decodeString(32692, 12239);
        values[3836] = decodeString(32691, -6872);
        values[3837] = decodeString(32690, 18093);
        values[3838] = decodeString(32689, -1725);
        values[3839] = decodeString(32688, -6192);
        values[3840] = decodeString(32335, -24185);
        values[3841] = decodeString(32334, 3284);
        values[3842] = decodeString(32333, -15192);
        values[3843] = decodeString(32332, -22686);
        values[3844] = decodeString(32331, -5549);
        values[3845] = decodeString(32330, -21444);
        values[3846] = decodeString(32329, 21072);
        values[3847] = decodeString(32328, -7495);
        values[3848] = decodeString(32327, 26092);
        values[3849] = decodeString(32326, 16922);
        values[3850] = decodeString(32325, -19499);
        values[3851] = decodeString(32324, -15114);
        values[3852] = decodeString(32323, 19928);
        values[3853] = decodeString(32322, -14013);
        values[3854] = decodeString(32321, 903);
        values[3855] = decodeString(32320, 29975);
        values[3856] = decodeString(32351, 9890);
        values[3857] = decodeString(32350, 18458);
        values[3858] = decodeString(32349, -29);
        values[3859] = decodeString(32348, 22357);
        values[3860] = decodeString(32347, 27193);
        values[3861] = decodeString(32346, 16958);
        values[3862] = decodeString(32345, -809);
        values[3863] = decodeString(32344, -29866);
        values[3864] = decodeString(32343, -29107);
        values[3865] = decodeString(32342, 29283);
        values[3866] = decodeString(32341, -2052);
        values[3867] = decodeString(32340, 12788);
        values[3868] = decodeString(32339, -16406);
        values[3869] = decodeString(32338, 1536);
        values[3870] = decodeString(32337, 2587);
        values[3871] = decodeString(32336, 8698);
        values[3872] = decodeString(32367, -27242);
        values[3873] = decodeString(32366, -9108);
        values[3874] = decodeString(32365, -18370);
        values[3875] = decodeString(32364, 15365);
        values[3876] = decodeString(32363, -10285);
        values[3877] = decodeString(32362, 15698);
        values[3878] = decodeString(32361, 15676);
        values[3879] = decodeString(32360, 11038);
        values[3880] = decodeString(32359, 20161);
        values[3881] = decodeString(32358, 21189);
        values[3882] = decodeString(32357, -9872);
        values[3883] = decodeString(32356, 32282);
        values[3884] = decodeString(32355, -4385);
        values[3885] = decodeString(32354, 24544);
        values[3886] = decodeString(32353, 30208);
        values[3887] = decodeString(32352, 31614);
        values[3888] = decodeString(32383, -7739);
        values[3889] = decodeString(32382, 14902);
        values[3890] = decodeString(32381, 1080);
        values[3891] = decodeString(32380, -27734);
        values[3892] = decodeString(32379, -15811);
        values[3893] = decodeString(32378, 9676);
        values[3894] = decodeString(32377, 31349);
        values[3895] = decodeString(32376, 12915);
        values[3896] = decodeString(32375, 19254);
        values[3897] = decodeString(32374, 6317);
        values[3898] = decodeString(32373, 14269);
        values[3899] = decodeString(32372, 29901);
        values[3900] = decodeString(32371, -5867);
        values[3901] = decodeString(32370, -10884);
        values[3902] = decodeString(32369, 21278);
        values[3903] = decodeString(32368, 27898);
        values[3904] = decodeString(32271, 17706);
        values[3905] = decodeString(32270, -12920);
        values[3906] = decodeString(32269, -18799);
        values[3907] = decodeString(32268, -12225);
        values[3908] = decodeString(32267, 19281);
        values[3909] = decodeString(32266, 23790);
        values[3910] = decodeString(32265, 15323);
        values[3911] = decodeString(32264, 9646);
        values[3912] = decodeString(32263, 28931);
        values[3913] = decodeString(32262, -20290);
        values[3914] = decodeString(32261, -23284);
        values[3915] = decodeString(32260, 15737);
        values[3916] = decodeString(32259, -7886);
        values[3917] = decodeString(32258, -25919);
        values[3918] = decodeString(32257, 24090);
        values[3919] = decodeString(32256, 22020);
        values[3920] = decodeString(32287, -7176);
        values[3921] = decodeString(32286, -9815);
        values[3922] = decodeString(32285, 23044);
        values[3923] = decodeString(32284, 5463);
        values[3924] = decodeString(32283, -17487);
        values[3925] = decodeString(32282, -24639);
        values[3926] = decodeString(32281, -15243);
        values[3927] = decodeString(32280, 9385);
        values[3928] = decodeString(32279, -1542);
        values[3929] = decodeString(32278, 6204);
        values[3930] = decodeString(32277, -21434);
        values[3931] = decodeString(32276, -1265);
        values[3932] = decodeString(32275, 24354);
        values[3933] = decodeString(32274, 20007);
        values[3934] = decodeString(32273, -30971);
        values[3935] = decodeString(32272, -13588);
        values[3936] = decodeString(32303, -31496);
        values[3937] = decodeString(32302, -26840);
        values[3938] = decodeString(32301, 14030);
        values[3939] = decodeString(32300, -22663);
        values[3940] = decodeString(32299, 22589);
        values[3941] = decodeString(32298, -31321);
        values[3942] = decodeString(32297, -30318);
        values[3943] = decodeString(32296, -9527);
        values[3944] = decodeString(32295, -28098);
        values[3945] = decodeString(32294, 2317);
        values[3946] = decodeString(32293, 19035);
        values[3947] = decodeString(32292, -29652);
        values[3948] = decodeString(32291, 443);
        values[3949] = decodeString(32290, 25285);
        values[3950] = decodeString(32289, -6166);
        values[3951] = decodeString(32288, 17241);
        values[3952] = decodeString(32319, -23847);
        values[3953] = decodeString(32318, 7675);
        values[3954] = decodeString(32317, 17208);
        values[3955] = decodeString(32316, 6816);
        values[3956] = decodeString(32315, 20405);
        values[3957] = decodeString(32314, 1202);
        values[3958] = decodeString(32313, -9730);
        values[3959] = decodeString(32312, -13480);
        values[3960] = decodeString(32311, 3138);
        values[3961] = decodeString(32310, 23731);
        values[3962] = decodeString(32309, -17736);
        values[3963] = decodeString(32308, -5544);
        values[3964] = decodeString(32307, 19870);
        values[3965] = decodeString(32306, -4436);
        values[3966] = decodeString(32305, -5142);
        values[3967] = decodeString(32304, -3104);
        values[3968] = decodeString(32463, 19447);
        values[3969] = decodeString(32462, 15317);
        values[3970] = decodeString(32461, 27172);
        values[3971] = decodeString(32460, -6454);
        values[3972] = decodeString(32459, -7993);
        values[3973] = decodeString(32458, -30623);
        values[3974] = decodeString(32457, -13617);
        values[3975] = decodeString(32456, 23465);
        values[3976] = decodeString(32455, 18106);
        values[3977] = decodeString(32454, 10311);
        values[3978] = decodeString(32453, -1431);
        values[3979] = decodeString(32452, -27686);
        values[3980] = decodeString(32451, -18564);
        values[3981] = decodeString(32450, -4269);
        values[3982] = decodeString(32449, -12263);
        values[3983] = decodeString(32448, -30804);
        values[3984] = decodeString(32479, -17532);
        values[3985] = decodeString(32478, -7602);
        values[3986] = decodeString(32477, -22144);
        values[3987] = decodeString(32476, 30824);
        values[3988] = decodeString(32475, 4295);
        values[3989] = decodeString(32474, 30847);
        values[3990] = decodeString(32473, 17602);
        values[3991] = decodeString(32472, -10429);
        values[3992] = decodeString(32471, 2830);
        values[3993] = decodeString(32470, -12111);
        values[3994] = decodeString(32469, -331);
        values[3995] = decodeString(32468, 20847);
        values[3996] = decodeString(32467, 27685);
        values[3997] = decodeString(32466, 31191);
        values[3998] = decodeString(32465, 23287);
        values[3999] = decodeString(32464, -4070);
        values[4000] = decodeString(32495, -26892);
        values[4001] = decodeString(32494, 16129);
        values[4002] = decodeString(32493, 4968);
        values[4003] = decodeString(32492, -32610);
        values[4004] = decodeString(32491, 28830);
        values[4005] = decodeString(32490, -26714);
        values[4006] = decodeString(32489, -5416);
        values[4007] = decodeString(32488, 11434);
        values[4008] = decodeString(32487, 5027);
        values[4009] = decodeString(32486, -18246);
        values[4010] = decodeString(32485, -11611);
        values[4011] = decodeString(32484, 26085);
        values[4012] = decodeString(32483, -14714);
        values[4013] = decodeString(32482, 25197);
        values[4014] = decodeString(32481, 25628);
        values[4015] = decodeString(32480, 11379);
        values[4016] = decodeString(32511, -16220);
        values[4017] = decodeString(32510, 21873);
        values[4018] = decodeString(32509, -31760);
        values[4019] = decodeString(32508, 5343);
        values[4020] = decodeString(32507, 16697);
        values[4021] = decodeString(32506, 6723);
        values[4022] = decodeString(32505, 29375);
        values[4023] = decodeString(32504, 19447);
        values[4024] = decodeString(32503, 4038);
        values[4025] = decodeString(32502, 6538);
        values[4026] = decodeString(32501, -21424);
        values[4027] = decodeString(32500, 7594);
        values[4028] = decodeString(32499, -16713);
        values[4029] = decodeString(32498, -19115);
        values[4030] = decodeString(32497, 21815);
        values[4031] = decodeString(32496, 15297);
        values[4032] = decodeString(32399, -28534);
        values[4033] = decodeString(32398, 9135);
        values[4034] = decodeString(32397, -5291);
        values[4035] = decodeString(32396, -29765);
        values[4036] = decodeString(32395, 5537);
        values[4037] = decodeString(32394, 20456);
        values[4038] = decodeString(32393, 14305);
        values[4039] = decodeString(32392, 21804);
        values[4040] = decodeString(32391, 10945);
        values[4041] = decodeString(32390, 8633);
        values[4042] = decodeString(32389, -25679);
        values[4043] = decodeString(32388, -14282);
        values[4044] = decodeString(32387, 21539);
        values[4045] = decodeString(32386, -19918);
        values[4046] = decodeString(32385, -12885);
        values[4047] = decodeString(32384, 17109);
        values[4048] = decodeString(32415, -18896);
        values[4049] = decodeString(32414, 4002);
        values[4050] = decodeString(32413, -29675);
        values[4051] = decodeString(32412, -1836);
        values[4052] = decodeString(32411, -6238);
        values[4053] = decodeString(32410, 14679);
        values[4054] = decodeString(32409, -5907);
        values[4055] = decodeString(32408, 6860);
        values[4056] = decodeString(32407, 32112);
        values[4057] = decodeString(32406, -13229);
        values[4058] = decodeString(32405, 7738);
        values[4059] = decodeString(32404, -28958);
        values[4060] = decodeString(32403, -7234);
        values[4061] = decodeString(32402, 29116);
        values[4062] = decodeString(32401, -11001);
        values[4063] = decodeString(32400, 30775);
        values[4064] = decodeString(32431, 30905);
        values[4065] = decodeString(32430, 24202);
        values[4066] = decodeString(32429, -5994);
        values[4067] = decodeString(32428, 16382);
        values[4068] = decodeString(32427, -13260);
        values[4069] = decodeString(32426, -10757);
        values[4070] = decodeString(32425, -2425);
        values[4071] = decodeString(32424, -7951);
        values[4072] = decodeString(32423, -26200);
        values[4073] = decodeString(32422, -9396);
        values[4074] = decodeString(32421, 11730);
        values[4075] = decodeString(32420, 20560);
        values[4076] = decodeString(32419, -10535);
        values[4077] = decodeString(32418, 7117);
        values[4078] = decodeString(32417, -2085);
        values[4079] = decodeString(32416, -23427);
        values[4080] = decodeString(32447, 24818);
        values[4081] = decodeString(32446, -30800);
        values[4082] = decodeString(32445, 3855);
        values[4083] = decodeString(32444, -20404);
        values[4084] = decodeString(32443, 25044);
        values[4085] = decodeString(32442, 14077);
        values[4086] = decodeString(32441, 16288);
        values[4087] = decodeString(32440, -24155);
        values[4088] = decodeString(32439, -5874);
        values[4089] = decodeString(32438, -26117);
        values[4090] = decodeString(32437, -18399);
        values[4091] = decodeString(32436, -27058);
        values[4092] = decodeString(32435, -30184);
        values[4093] = decodeString(32434, -6143);
        values[4094] = decodeString(32433, 13501);
        values[4095] = decodeString(32432, 28330);
        // From slot 4096 the first argument drops into the 24000s while the same per-run descent
        // continues; only the listed pair determines each slot.
        values[4096] = decodeString(24911, 20326);
        values[4097] = decodeString(24910, -12911);
        values[4098] = decodeString(24909, 9356);
        values[4099] = decodeString(24908, 6456);
        values[4100] = decodeString(24907, 10956);
        values[4101] = decodeString(24906, 18369);
        values[4102] = decodeString(24905, -3497);
        values[4103] = decodeString(24904, -31839);
        values[4104] = decodeString(24903, -19928);
        values[4105] = decodeString(24902, 4683);
        values[4106] = decodeString(24901, -22979);
        values[4107] = decodeString(24900, 28501);
        values[4108] = decodeString(24899, -7827);
        values[4109] = decodeString(24898, -12358);
        values[4110] = decodeString(24897, -19080);
        values[4111] = decodeString(24896, -6749);
        values[4112] = decodeString(24927, 6572);
        values[4113] = decodeString(24926, 11957);
        values[4114] = decodeString(24925, -6433);
        values[4115] = decodeString(24924, -7350);
        values[4116] = decodeString(24923, -18286);
        values[4117] = decodeString(24922, 15580);
        values[4118] = decodeString(24921, -5942);
        values[4119] = decodeString(24920, -2397);
        values[4120] = decodeString(24919, 26490);
        values[4121] = decodeString(24918, 25683);
        values[4122] = decodeString(24917, 9360);
        values[4123] = decodeString(24916, -23108);
        values[4124] = decodeString(24915, 12399);
        values[4125] = decodeString(24914, 24608);
        values[4126] = decodeString(24913, 3891);
        values[4127] = decodeString(24912, -11909);
        values[4128] = decodeString(24943, -2517);
        values[4129] = decodeString(24942, 20419);
        values[4130] = decodeString(24941, 3652);
        values[4131] = decodeString(24940, 22886);
        values[4132] = decodeString(24939, 22717);
        values[4133] = decodeString(24938, 3019);
        values[4134] = decodeString(24937, -7392);
        values[4135] = decodeString(24936, 10791);
        values[4136] = decodeString(24935, -1485);
        values[4137] = decodeString(24934, -30305);
        values[4138] = decodeString(24933, -2389);
        values[4139] = decodeString(24932, -32492);
        values[4140] = decodeString(24931, 21272);
        values[4141] = decodeString(24930, -16118);
        values[4142] = decodeString(24929, -4003);
        values[4143] = decodeString(24928, 210);
        values[4144] = decodeString(24959, -11949);
        values[4145] = decodeString(24958, -14299);
        values[4146] = decodeString(24957, -25123);
        values[4147] = decodeString(24956, -21139);
        values[4148] = decodeString(24955, -26129);
        values[4149] = decodeString(24954, -25812);
        values[4150] = decodeString(24953, 14962);
        values[4151] = decodeString(24952, 14027);
        values[4152] = decodeString(24951, 24759);
        values[4153] = decodeString(24950, 5824);
        values[4154] = decodeString(24949, -31059);
        values[4155] = decodeString(24948, -29189);
        values[4156] = decodeString(24947, -10083);
        values[4157] = decodeString(24946, -18005);
        values[4158] = decodeString(24945, -4314);
        values[4159] = decodeString(24944, 29689);
        values[4160] = decodeString(24847, -25969);
        values[4161] = decodeString(24846, -10380);
        values[4162] = decodeString(24845, 32614);
        values[4163] = decodeString(24844, -5301);
        values[4164] = decodeString(24843, 21363);
        values[4165] = decodeString(24842, 17422);
        values[4166] = decodeString(24841, -9127);
        values[4167] = decodeString(24840, -18871);
        values[4168] = decodeString(24839, 20749);
        values[4169] = decodeString(24838, -3064);
        values[4170] = decodeString(24837, 670);
        values[4171] = decodeString(24836, 3382);
        values[4172] = decodeString(24835, -12233);
        values[4173] = decodeString(24834, -684);
        values[4174] = decodeString(24833, -18247);
        values[4175] = decodeString(24832, 10457);
        values[4176] = decodeString(24863, 829);
        values[4177] = decodeString(24862, 15163);
        values[4178] = decodeString(24861, -22721);
        values[4179] = decodeString(24860, -11169);
        values[4180] = decodeString(24859, 31172);
        values[4181] = decodeString(24858, -16532);
        values[4182] = decodeString(24857, 8400);
        values[4183] = decodeString(24856, 27721);
        values[4184] = decodeString(24855, 6906);
        values[4185] = decodeString(24854, 18900);
        values[4186] = decodeString(24853, 2642);
        values[4187] = decodeString(24852, -31922);
        values[4188] = decodeString(24851, -3274);
        values[4189] = decodeString(24850, -20963);
        values[4190] = decodeString(24849, 10948);
        values[4191] = decodeString(24848, 5090);
        values[4192] = decodeString(24879, -3070);
        values[4193] = decodeString(24878, -23653);
        values[4194] = decodeString(24877, -21521);
        values[4195] = decodeString(24876, -12903);
        values[4196] = decodeString(24875, -7376);
        values[4197] = decodeString(24874, 18345);
        values[4198] = decodeString(24873, 22293);
        values[4199] = decodeString(24872, 2712);
        values[4200] = decodeString(24871, -9678);
        values[4201] = decodeString(24870, -879);
        values[4202] = decodeString(24869, 26657);
        values[4203] = decodeString(24868, 21973);
        values[4204] = decodeString(24867, 2472);
        values[4205] = decodeString(24866, -17336);
        values[4206] = decodeString(24865, 26211);
        values[4207] = decodeString(24864, 32404);
        values[4208] = decodeString(24895, 16893);
        values[4209] = decodeString(24894, 30863);
        values[4210] = decodeString(24893, 7206);
        values[4211] = decodeString(24892, -22044);
        values[4212] = decodeString(24891, 26607);
        values[4213] = decodeString(24890, -18242);
        values[4214] = decodeString(24889, 28449);
        values[4215] = decodeString(24888, -11516);
        values[4216] = decodeString(24887, 31723);
        values[4217] = decodeString(24886, -18778);
        values[4218] = decodeString(24885, 27442);
        values[4219] = decodeString(24884, 26411);
        values[4220] = decodeString(24883, -22171);
        values[4221] = decodeString(24882, -11555);
        values[4222] = decodeString(24881, 10151);
        values[4223] = decodeString(24880, 21462);
        values[4224] = decodeString(25039, -31275);
        values[4225] = decodeString(25038, -12909);
        values[4226] = decodeString(25037, 10513);
        values[4227] = decodeString(25036, 12232);
        values[4228] = decodeString(25035, 5500);
        values[4229] = decodeString(25034, 18646);
        values[4230] = decodeString(25033, 14341);
        values[4231] = decodeString(25032, 15982);
        values[4232] = decodeString(25031, 30934);
        values[4233] = decodeString(25030, 9936);
        values[4234] = decodeString(25029, 2161);
        values[4235] = decodeString(25028, 18777);
        values[4236] = decodeString(25027, 25760);
        values[4237] = decodeString(25026, -21628);
        values[4238] = decodeString(25025, 9108);
        values[4239] = decodeString(25024, -16973);
        values[4240] = decodeString(25055, -11213);
        values[4241] = decodeString(25054, -30255);
        values[4242] = decodeString(25053, 27295);
        values[4243] = decodeString(25052, -4351);
        values[4244] = decodeString(25051, 25870);
        values[4245] = decodeString(25050, 28889);
        values[4246] = decodeString(25049, 7231);
        values[4247] = decodeString(25048, 10057);
        values[4248] = decodeString(25047, -26947);
        values[4249] = decodeString(25046, -28140);
        values[4250] = decodeString(25045, 26579);
        values[4251] = decodeString(25044, -27248);
        values[4252] = decodeString(25043, 2250);
        values[4253] = decodeString(25042, 26652);
        values[4254] = decodeString(25041, -15135);
        values[4255] = decodeString(25040, -24849);
        values[4256] = decodeString(25071, 18362);
        values[4257] = decodeString(25070, 22863);
        values[4258] = decodeString(25069, 15178);
        values[4259] = decodeString(25068, -19704);
        values[4260] = decodeString(25067, -28332);
        values[4261] = decodeString(25066, 7161);
        values[4262] = decodeString(25065, 27122);
        values[4263] = decodeString(25064, -5345);
        values[4264] = decodeString(25063, 26752);
        values[4265] = decodeString(25062, 7597);
        values[4266] = decodeString(25061, 3606);
        values[4267] = decodeString(25060, 6676);
        values[4268] = decodeString(25059, -2387);
        values[4269] = decodeString(25058, -12547);
        values[4270] = decodeString(25057, -14605);
        values[4271] = decodeString(25056, 28677);
        values[4272] = decodeString(25087, 31647);
        values[4273] = decodeString(25086, 12036);
        values[4274] = decodeString(25085, -2151);
        values[4275] = decodeString(25084, -17640);
        values[4276] = decodeString(25083, 5254);
        values[4277] = decodeString(25082, 5452);
        values[4278] = decodeString(25081, -30355);
        values[4279] = decodeString(25080, 20954);
        values[4280] = decodeString(25079, -17486);
        values[4281] = decodeString(25078, 27023);
        values[4282] = decodeString(25077, 27343);
        values[4283] = decodeString(25076, -19650);
        values[4284] = decodeString(25075, 26491);
        values[4285] = decodeString(25074, 20430);
        values[4286] = decodeString(25073, -411);
        values[4287] = decodeString(25072, 5166);
        values[4288] = decodeString(24975, 15111);
        values[4289] = decodeString(24974, -27674);
        values[4290] = decodeString(24973, 16290);
        values[4291] = decodeString(24972, 20450);
        values[4292] = decodeString(24971, 18868);
        values[4293] = decodeString(24970, 25876);
        values[4294] = decodeString(24969, 3314);
        values[4295] = decodeString(24968, -19115);
        values[4296] = decodeString(24967, 11247);
        values[4297] = decodeString(24966, 11539);
        values[4298] = decodeString(24965, 8085);
        values[4299] = decodeString(24964, 20729);
        values[4300] = decodeString(24963, -2630);
        values[4301] = decodeString(24962, -27480);
        values[4302] = decodeString(24961, 12345);
        values[4303] = decodeString(24960, 7657);
        values[4304] = decodeString(24991, 9823);
        values[4305] = decodeString(24990, -10465);
        values[4306] = decodeString(24989, 32667);
        values[4307] = decodeString(24988, 27885);
        values[4308] = decodeString(24987, 17281);
        values[4309] = decodeString(24986, -1225);
        values[4310] = decodeString(24985, 3904);
        values[4311] = decodeString(24984, 29538);
        values[4312] = decodeString(24983, 1916);
        values[4313] = decodeString(24982, 27044);
        values[4314] = decodeString(24981, 2780);
        values[4315] = decodeString(24980, 32183);
        values[4316] = decodeString(24979, 14140);
        values[4317] = decodeString(24978, -9808);
        values[4318] = decodeString(24977, -152);
        values[4319] = decodeString(24976, -28851);
        values[4320] = decodeString(25007, 17619);
        values[4321] = decodeString(25006, 22754);
        values[4322] = decodeString(25005, -860);
        values[4323] = decodeString(25004, -9560);
        values[4324] = decodeString(25003, 16373);
        values[4325] = decodeString(25002, -7158);
        values[4326] = decodeString(25001, -20896);
        values[4327] = decodeString(25000, -30569);
        values[4328] = decodeString(24999, -24457);
        values[4329] = decodeString(24998, 7291);
        values[4330] = decodeString(24997, 4767);
        values[4331] = decodeString(24996, -1913);
        values[4332] = decodeString(24995, -8245);
        values[4333] = decodeString(24994, -30727);
        values[4334] = decodeString(24993, -3804);
        values[4335] = decodeString(24992, -27044);
        values[4336] = decodeString(25023, -20499);
        values[4337] = decodeString(25022, -20573);
        values[4338] = decodeString(25021, 1378);
        values[4339] = decodeString(25020, -20603);
        values[4340] = decodeString(25019, -14383);
        values[4341] = decodeString(25018, -6055);
        values[4342] = decodeString(25017, -31491);
        values[4343] = decodeString(25016, 9381);
        values[4344] = decodeString(25015, -13826);
        values[4345] = decodeString(25014, -4880);
        values[4346] = decodeString(25013, -9832);
        values[4347] = decodeString(25012, 5885);
        values[4348] = decodeString(25011, -27498);
        values[4349] = decodeString(25010, 6104);
        values[4350] = decodeString(25009, -32311);
        values[4351] = decodeString(25008, 24266);
        values[4352] = decodeString(24655, 9198);
        values[4353] = decodeString(24654, 23843);
        values[4354] = decodeString(24653, 30016);
        values[4355] = decodeString(24652, 26474);
        values[4356] = decodeString(24651, -4373);
        values[4357] = decodeString(24650, -25565);
        values[4358] = decodeString(24649, 8361);
        values[4359] = decodeString(24648, -6523);
        values[4360] = decodeString(24647, -26793);
        values[4361] = decodeString(24646, 11335);
        values[4362] = decodeString(24645, -29212);
        values[4363] = decodeString(24644, 5835);
        values[4364] = decodeString(24643, 19592);
        values[4365] = decodeString(24642, -2931);
        values[4366] = decodeString(24641, 3487);
        values[4367] = decodeString(24640, 30204);
        values[4368] = decodeString(24671, 20320);
        values[4369] = decodeString(24670, 19182);
        values[4370] = decodeString(24669, -12966);
        values[4371] = decodeString(24668, 29093);
        values[4372] = decodeString(24667, -6951);
        values[4373] = decodeString(24666, 25228);
        values[4374] = decodeString(24665, 20335);
        values[4375] = decodeString(24664, 9703);
        values[4376] = decodeString(24663, 11972);
        values[4377] = decodeString(24662, 17066);
        values[4378] = decodeString(24661, 21304);
        values[4379] = decodeString(24660, -23699);
        values[4380] = decodeString(24659, -1662);
        values[4381] = decodeString(24658, 1652);
        values[4382] = decodeString(24657, 1124);
        values[4383] = decodeString(24656, 25145);
        values[4384] = decodeString(24687, -32323);
        values[4385] = decodeString(24686, -19045);
        values[4386] = decodeString(24685, -1282);
        values[4387] = decodeString(24684, 29124);
        values[4388] = decodeString(24683, -11571);
        values[4389] = decodeString(24682, -9476);
        values[4390] = decodeString(24681, 5206);
        values[4391] = decodeString(24680, 10393);
        values[4392] = decodeString(24679, -26085);
        values[4393] = decodeString(24678, 25971);
        values[4394] = decodeString(24677, -25277);
        values[4395] = decodeString(24676, -16527);
        values[4396] = decodeString(24675, 25131);
        values[4397] = decodeString(24674, 21969);
        values[4398] = decodeString(24673, 398);
        values[4399] = decodeString(24672, 5470);
        values[4400] = decodeString(24703, 18678);
        values[4401] = decodeString(24702, 9769);
        values[4402] = decodeString(24701, -11015);
        values[4403] = decodeString(24700, 4151);
        values[4404] = decodeString(24699, 828);
        values[4405] = decodeString(24698, -11967);
        values[4406] = decodeString(24697, 21053);
        values[4407] = decodeString(24696, -20966);
        values[4408] = decodeString(24695, -5258);
        values[4409] = decodeString(24694, 2382);
        values[4410] = decodeString(24693, -15253);
        values[4411] = decodeString(24692, 5545);
        values[4412] = decodeString(24691, 23961);
        values[4413] = decodeString(24690, 9917);
        values[4414] = decodeString(24689, 12161);
        values[4415] = decodeString(24688, -14344);
        values[4416] = decodeString(24591, 22328);
        values[4417] = decodeString(24590, -28014);
        values[4418] = decodeString(24589, -3451);
        values[4419] = decodeString(24588, -4486);
        values[4420] = decodeString(24587, -15714);
        values[4421] = decodeString(24586, 19044);
        values[4422] = decodeString(24585, 12090);
        values[4423] = decodeString(24584, 7309);
        values[4424] = decodeString(24583, -14738);
        values[4425] = decodeString(24582, 2864);
        values[4426] = decodeString(24581, 10605);
        values[4427] = decodeString(24580, -21274);
        values[4428] = decodeString(24579, -22507);
        values[4429] = decodeString(24578, -30723);
        values[4430] = decodeString(24577, -23441);
        values[4431] = decodeString(24576, 17030);
        values[4432] = decodeString(24607, -14083);
        values[4433] = decodeString(24606, 23402);
        values[4434] = decodeString(24605, 31571);
        values[4435] = decodeString(24604, 1528);
        values[4436] = decodeString(24603, 31733);
        values[4437] = decodeString(24602, 31000);
        values[4438] = decodeString(24601, 30344);
        values[4439] = decodeString(24600, -17232);
        values[4440] = decodeString(24599, -21799);
        values[4441] = decodeString(24598, 7051);
        values[4442] = decodeString(24597, 24343);
        values[4443] = decodeString(24596, -12970);
        values[4444] = decodeString(24595, -16053);
        values[4445] = decodeString(24594, -10370);
        values[4446] = decodeString(24593, -6375);
        values[4447] = decodeString(24592, 16036);
        values[4448] = decodeString(24623, -29377);
        values[4449] = decodeString(24622, -22075);
        values[4450] = decodeString(24621, -15954);
        values[4451] = decodeString(24620, 18562);
        values[4452] = decodeString(24619, -29331);
        values[4453] = decodeString(24618, 29010);
        values[4454] = decodeString(24617, 29641);
        values[4455] = decodeString(24616, -367);
        values[4456] = decodeString(24615, 30426);
        values[4457] = decodeString(24614, 24812);
        values[4458] = decodeString(24613, -1041);
        values[4459] = decodeString(24612, 18821);
        values[4460] = decodeString(24611, -9982);
        values[4461] = decodeString(24610, -12317);
        values[4462] = decodeString(24609, 4323);
        values[4463] = decodeString(24608, 11404);
        values[4464] = decodeString(24639, 8691);
        values[4465] = decodeString(24638, 25857);
        values[4466] = decodeString(24637, -5947);
        values[4467] = decodeString(24636, -24199);
        values[4468] = decodeString(24635, -8908);
        values[4469] = decodeString(24634, 22784);
        values[4470] = decodeString(24633, -30816);
        values[4471] = decodeString(24632, -30731);
        values[4472] = decodeString(24631, 19514);
        values[4473] = decodeString(24630, 28134);
        values[4474] = decodeString(24629, 20983);
        values[4475] = decodeString(24628, -19276);
        values[4476] = decodeString(24627, 16592);
        values[4477] = decodeString(24626, 26746);
        values[4478] = decodeString(24625, -17309);
        values[4479] = decodeString(24624, -12779);
        values[4480] = decodeString(24783, -15142);
        values[4481] = decodeString(24782, -28215);
        values[4482] = decodeString(24781, 12492);
        values[4483] = decodeString(24780, 6781);
        values[4484] = decodeString(24779, -23540);
        values[4485] = decodeString(24778, -18036);
        values[4486] = decodeString(24777, -31292);
        values[4487] = decodeString(24776, 28342);
        values[4488] = decodeString(24775, 26782);
        values[4489] = decodeString(24774, -12874);
        values[4490] = decodeString(24773, 11167);
        values[4491] = decodeString(24772, 26952);
        values[4492] = decodeString(24771, 16041);
        values[4493] = decodeString(24770, -23892);
        values[4494] = decodeString(24769, 4293);
        values[4495] = decodeString(24768, 25412);
        values[4496] = decodeString(24799, -11374);
        values[4497] = decodeString(24798, -20357);
        values[4498] = decodeString(24797, 30115);
        values[4499] = decodeString(24796, 18340);
        values[4500] = decodeString(24795, -23385);
        values[4501] = decodeString(24794, -11051);
        values[4502] = decodeString(24793, -21904);
        values[4503] = decodeString(24792, -24800);
        values[4504] = decodeString(24791, -23182);
        values[4505] = decodeString(24790, 11929);
        values[4506] = decodeString(24789, -5554);
        values[4507] = decodeString(24788, 1536);
        values[4508] = decodeString(24787, -24180);
        values[4509] = decodeString(24786, 3269);
        values[4510] = decodeString(24785, 18525);
        values[4511] = decodeString(24784, -2388);
        values[4512] = decodeString(24815, -25103);
        values[4513] = decodeString(24814, 17025);
        values[4514] = decodeString(24813, 3825);
        values[4515] = decodeString(24812, -17888);
        // 4516 is the last slot this method writes; slots below 2262 and above 4516 are left to
        // other code.
        values[4516] = decodeString(24811, -8454);
    }

  // Fills slots 4517..5875 of the value table with decoded strings.
  private static void fillSlots() {
    // fillSlots must run only after EMPTY_VALUES is assigned. A store into a null array throws
    // NullPointerException and leaves the class unusable. Every slot from 4517 to 5875 is written
    // exactly once, in ascending order. That is 5875 - 4517 + 1 = 1359 entries, so this method
    // alone does not fill slots below 4517.
    EMPTY_VALUES[4517] = decodeString(24810, -7493);
    // Each slot is fixed by its pair of arguments. Editing either number, or moving a line to a
    // different slot index, changes what callers read at that index without any compile-time
    // error.
    EMPTY_VALUES[4518] = decodeString(24809, 30815);
    EMPTY_VALUES[4519] = decodeString(24808, 4853);
    EMPTY_VALUES[4520] = decodeString(24807, -23214);
    EMPTY_VALUES[4521] = decodeString(24806, -30171);
    EMPTY_VALUES[4522] = decodeString(24805, 3214);
    EMPTY_VALUES[4523] = decodeString(24804, 20716);
    EMPTY_VALUES[4524] = decodeString(24803, 5249);
    EMPTY_VALUES[4525] = decodeString(24802, -3085);
    EMPTY_VALUES[4526] = decodeString(24801, -22697);
    EMPTY_VALUES[4527] = decodeString(24800, -21313);
    EMPTY_VALUES[4528] = decodeString(24831, 11873);
    EMPTY_VALUES[4529] = decodeString(24830, 22249);
    EMPTY_VALUES[4530] = decodeString(24829, 12294);
    EMPTY_VALUES[4531] = decodeString(24828, 9938);
    EMPTY_VALUES[4532] = decodeString(24827, -14953);
    EMPTY_VALUES[4533] = decodeString(24826, 25671);
    EMPTY_VALUES[4534] = decodeString(24825, -25970);
    EMPTY_VALUES[4535] = decodeString(24824, 21404);
    EMPTY_VALUES[4536] = decodeString(24823, 27381);
    EMPTY_VALUES[4537] = decodeString(24822, 11955);
    EMPTY_VALUES[4538] = decodeString(24821, 4817);
    EMPTY_VALUES[4539] = decodeString(24820, -12166);
    EMPTY_VALUES[4540] = decodeString(24819, -9119);
    EMPTY_VALUES[4541] = decodeString(24818, 19858);
    EMPTY_VALUES[4542] = decodeString(24817, -17804);
    EMPTY_VALUES[4543] = decodeString(24816, -2616);
    // The first argument does not follow the slot index in a simple linear way. At this line it
    // jumps from 24816 to 24719 while the slot only steps by one. Copy the pairs exactly as given
    // rather than recomputing them from a pattern.
    EMPTY_VALUES[4544] = decodeString(24719, -11295);
    EMPTY_VALUES[4545] = decodeString(24718, 31102);
    EMPTY_VALUES[4546] = decodeString(24717, -10895);
    EMPTY_VALUES[4547] = decodeString(24716, 18955);
    EMPTY_VALUES[4548] = decodeString(24715, -17241);
    EMPTY_VALUES[4549] = decodeString(24714, 14391);
    EMPTY_VALUES[4550] = decodeString(24713, -32670);
    EMPTY_VALUES[4551] = decodeString(24712, 17744);
    EMPTY_VALUES[4552] = decodeString(24711, -10271);
    EMPTY_VALUES[4553] = decodeString(24710, -31625);
    EMPTY_VALUES[4554] = decodeString(24709, -10559);
    EMPTY_VALUES[4555] = decodeString(24708, 21403);
    EMPTY_VALUES[4556] = decodeString(24707, 13242);
    EMPTY_VALUES[4557] = decodeString(24706, -18135);
    EMPTY_VALUES[4558] = decodeString(24705, 981);
    EMPTY_VALUES[4559] = decodeString(24704, 20296);
    EMPTY_VALUES[4560] = decodeString(24735, 32213);
    EMPTY_VALUES[4561] = decodeString(24734, 2617);
    EMPTY_VALUES[4562] = decodeString(24733, 2871);
    EMPTY_VALUES[4563] = decodeString(24732, 6110);
    EMPTY_VALUES[4564] = decodeString(24731, -11346);
    EMPTY_VALUES[4565] = decodeString(24730, -22780);
    EMPTY_VALUES[4566] = decodeString(24729, 24299);
    EMPTY_VALUES[4567] = decodeString(24728, -15599);
    EMPTY_VALUES[4568] = decodeString(24727, -11080);
    EMPTY_VALUES[4569] = decodeString(24726, 28776);
    EMPTY_VALUES[4570] = decodeString(24725, -21852);
    EMPTY_VALUES[4571] = decodeString(24724, -4112);
    EMPTY_VALUES[4572] = decodeString(24723, -6048);
    EMPTY_VALUES[4573] = decodeString(24722, -12725);
    EMPTY_VALUES[4574] = decodeString(24721, -14683);
    EMPTY_VALUES[4575] = decodeString(24720, -17175);
    EMPTY_VALUES[4576] = decodeString(24751, 10715);
    EMPTY_VALUES[4577] = decodeString(24750, -15595);
    EMPTY_VALUES[4578] = decodeString(24749, 17719);
    EMPTY_VALUES[4579] = decodeString(24748, 9986);
    EMPTY_VALUES[4580] = decodeString(24747, 9812);
    EMPTY_VALUES[4581] = decodeString(24746, -16428);
    EMPTY_VALUES[4582] = decodeString(24745, 25862);
    EMPTY_VALUES[4583] = decodeString(24744, 13912);
    EMPTY_VALUES[4584] = decodeString(24743, 27509);
    EMPTY_VALUES[4585] = decodeString(24742, 9108);
    EMPTY_VALUES[4586] = decodeString(24741, 4495);
    EMPTY_VALUES[4587] = decodeString(24740, -747);
    EMPTY_VALUES[4588] = decodeString(24739, 24545);
    EMPTY_VALUES[4589] = decodeString(24738, 19932);
    EMPTY_VALUES[4590] = decodeString(24737, 3500);
    EMPTY_VALUES[4591] = decodeString(24736, 11298);
    EMPTY_VALUES[4592] = decodeString(24767, 22420);
    EMPTY_VALUES[4593] = decodeString(24766, 10960);
    EMPTY_VALUES[4594] = decodeString(24765, -3311);
    EMPTY_VALUES[4595] = decodeString(24764, -28033);
    EMPTY_VALUES[4596] = decodeString(24763, 22483);
    EMPTY_VALUES[4597] = decodeString(24762, -10950);
    EMPTY_VALUES[4598] = decodeString(24761, 7282);
    EMPTY_VALUES[4599] = decodeString(24760, 31724);
    EMPTY_VALUES[4600] = decodeString(24759, 32314);
    EMPTY_VALUES[4601] = decodeString(24758, -8830);
    EMPTY_VALUES[4602] = decodeString(24757, -8162);
    EMPTY_VALUES[4603] = decodeString(24756, 12149);
    EMPTY_VALUES[4604] = decodeString(24755, -17262);
    EMPTY_VALUES[4605] = decodeString(24754, -3936);
    EMPTY_VALUES[4606] = decodeString(24753, -17496);
    EMPTY_VALUES[4607] = decodeString(24752, -11077);
    // The same rule holds across this jump of the first argument, from 24752 to 25423. Within each
    // run of 16 slots, the first argument counts down by one per slot.
    EMPTY_VALUES[4608] = decodeString(25423, 21830);
    EMPTY_VALUES[4609] = decodeString(25422, -22927);
    EMPTY_VALUES[4610] = decodeString(25421, 6977);
    EMPTY_VALUES[4611] = decodeString(25420, 28229);
    EMPTY_VALUES[4612] = decodeString(25419, 4809);
    EMPTY_VALUES[4613] = decodeString(25418, 25521);
    EMPTY_VALUES[4614] = decodeString(25417, 452);
    EMPTY_VALUES[4615] = decodeString(25416, 11758);
    EMPTY_VALUES[4616] = decodeString(25415, -9365);
    EMPTY_VALUES[4617] = decodeString(25414, -6680);
    EMPTY_VALUES[4618] = decodeString(25413, -22070);
    EMPTY_VALUES[4619] = decodeString(25412, 22035);
    EMPTY_VALUES[4620] = decodeString(25411, 20293);
    EMPTY_VALUES[4621] = decodeString(25410, 5161);
    EMPTY_VALUES[4622] = decodeString(25409, 24601);
    EMPTY_VALUES[4623] = decodeString(25408, -19146);
    EMPTY_VALUES[4624] = decodeString(25439, 9721);
    EMPTY_VALUES[4625] = decodeString(25438, -28210);
    EMPTY_VALUES[4626] = decodeString(25437, -8620);
    EMPTY_VALUES[4627] = decodeString(25436, -17262);
    EMPTY_VALUES[4628] = decodeString(25435, 10538);
    EMPTY_VALUES[4629] = decodeString(25434, 31621);
    EMPTY_VALUES[4630] = decodeString(25433, 29275);
    EMPTY_VALUES[4631] = decodeString(25432, 30794);
    EMPTY_VALUES[4632] = decodeString(25431, 21943);
    EMPTY_VALUES[4633] = decodeString(25430, -15202);
    EMPTY_VALUES[4634] = decodeString(25429, 20603);
    EMPTY_VALUES[4635] = decodeString(25428, -25554);
    EMPTY_VALUES[4636] = decodeString(25427, -10400);
    EMPTY_VALUES[4637] = decodeString(25426, -21843);
    EMPTY_VALUES[4638] = decodeString(25425, -10624);
    EMPTY_VALUES[4639] = decodeString(25424, -24428);
    EMPTY_VALUES[4640] = decodeString(25455, 19070);
    EMPTY_VALUES[4641] = decodeString(25454, 20552);
    EMPTY_VALUES[4642] = decodeString(25453, -11735);
    EMPTY_VALUES[4643] = decodeString(25452, -26642);
    EMPTY_VALUES[4644] = decodeString(25451, -27264);
    EMPTY_VALUES[4645] = decodeString(25450, 10238);
    EMPTY_VALUES[4646] = decodeString(25449, -28389);
    EMPTY_VALUES[4647] = decodeString(25448, -17206);
    EMPTY_VALUES[4648] = decodeString(25447, 19361);
    EMPTY_VALUES[4649] = decodeString(25446, -32572);
    EMPTY_VALUES[4650] = decodeString(25445, 17685);
    EMPTY_VALUES[4651] = decodeString(25444, 23486);
    EMPTY_VALUES[4652] = decodeString(25443, 5026);
    EMPTY_VALUES[4653] = decodeString(25442, 18555);
    EMPTY_VALUES[4654] = decodeString(25441, 19149);
    EMPTY_VALUES[4655] = decodeString(25440, 15620);
    EMPTY_VALUES[4656] = decodeString(25471, -25486);
    EMPTY_VALUES[4657] = decodeString(25470, 16197);
    EMPTY_VALUES[4658] = decodeString(25469, 22383);
    EMPTY_VALUES[4659] = decodeString(25468, 28280);
    EMPTY_VALUES[4660] = decodeString(25467, -29256);
    EMPTY_VALUES[4661] = decodeString(25466, -128);
    EMPTY_VALUES[4662] = decodeString(25465, 27389);
    EMPTY_VALUES[4663] = decodeString(25464, -5205);
    EMPTY_VALUES[4664] = decodeString(25463, 22024);
    EMPTY_VALUES[4665] = decodeString(25462, 13891);
    EMPTY_VALUES[4666] = decodeString(25461, -29465);
    EMPTY_VALUES[4667] = decodeString(25460, 18093);
    EMPTY_VALUES[4668] = decodeString(25459, -17708);
    EMPTY_VALUES[4669] = decodeString(25458, -2603);
    EMPTY_VALUES[4670] = decodeString(25457, -17415);
    EMPTY_VALUES[4671] = decodeString(25456, 19067);
    EMPTY_VALUES[4672] = decodeString(25359, -32368);
    EMPTY_VALUES[4673] = decodeString(25358, 2130);
    EMPTY_VALUES[4674] = decodeString(25357, 30399);
    EMPTY_VALUES[4675] = decodeString(25356, 11910);
    EMPTY_VALUES[4676] = decodeString(25355, -28065);
    EMPTY_VALUES[4677] = decodeString(25354, 13223);
    EMPTY_VALUES[4678] = decodeString(25353, -443);
    EMPTY_VALUES[4679] = decodeString(25352, -18703);
    EMPTY_VALUES[4680] = decodeString(25351, 23563);
    EMPTY_VALUES[4681] = decodeString(25350, -8298);
    EMPTY_VALUES[4682] = decodeString(25349, -3948);
    EMPTY_VALUES[4683] = decodeString(25348, 20245);
    EMPTY_VALUES[4684] = decodeString(25347, -14026);
    EMPTY_VALUES[4685] = decodeString(25346, 28104);
    EMPTY_VALUES[4686] = decodeString(25345, 7909);
    EMPTY_VALUES[4687] = decodeString(25344, -25600);
    EMPTY_VALUES[4688] = decodeString(25375, -12386);
    EMPTY_VALUES[4689] = decodeString(25374, 15493);
    EMPTY_VALUES[4690] = decodeString(25373, 4453);
    EMPTY_VALUES[4691] = decodeString(25372, 17259);
    EMPTY_VALUES[4692] = decodeString(25371, -17787);
    EMPTY_VALUES[4693] = decodeString(25370, -26395);
    EMPTY_VALUES[4694] = decodeString(25369, 29603);
    EMPTY_VALUES[4695] = decodeString(25368, -25013);
    EMPTY_VALUES[4696] = decodeString(25367, 19361);
    EMPTY_VALUES[4697] = decodeString(25366, 17885);
    EMPTY_VALUES[4698] = decodeString(25365, 14878);
    EMPTY_VALUES[4699] = decodeString(25364, 4434);
    EMPTY_VALUES[4700] = decodeString(25363, -1646);
    EMPTY_VALUES[4701] = decodeString(25362, 18823);
    EMPTY_VALUES[4702] = decodeString(25361, -9645);
    EMPTY_VALUES[4703] = decodeString(25360, 25345);
    EMPTY_VALUES[4704] = decodeString(25391, 15344);
    EMPTY_VALUES[4705] = decodeString(25390, 19798);
    EMPTY_VALUES[4706] = decodeString(25389, 6205);
    EMPTY_VALUES[4707] = decodeString(25388, 6668);
    EMPTY_VALUES[4708] = decodeString(25387, 3632);
    EMPTY_VALUES[4709] = decodeString(25386, 15457);
    EMPTY_VALUES[4710] = decodeString(25385, -11652);
    EMPTY_VALUES[4711] = decodeString(25384, 31594);
    EMPTY_VALUES[4712] = decodeString(25383, 13669);
    EMPTY_VALUES[4713] = decodeString(25382, -17477);
    EMPTY_VALUES[4714] = decodeString(25381, -14182);
    EMPTY_VALUES[4715] = decodeString(25380, 2115);
    EMPTY_VALUES[4716] = decodeString(25379, 641);
    EMPTY_VALUES[4717] = decodeString(25378, 31393);
    EMPTY_VALUES[4718] = decodeString(25377, 12421);
    EMPTY_VALUES[4719] = decodeString(25376, -31857);
    EMPTY_VALUES[4720] = decodeString(25407, -19021);
    EMPTY_VALUES[4721] = decodeString(25406, -29032);
    EMPTY_VALUES[4722] = decodeString(25405, -31838);
    EMPTY_VALUES[4723] = decodeString(25404, -8942);
    EMPTY_VALUES[4724] = decodeString(25403, -7879);
    EMPTY_VALUES[4725] = decodeString(25402, 13958);
    EMPTY_VALUES[4726] = decodeString(25401, -9474);
    EMPTY_VALUES[4727] = decodeString(25400, -29799);
    EMPTY_VALUES[4728] = decodeString(25399, -32127);
    EMPTY_VALUES[4729] = decodeString(25398, -12725);
    EMPTY_VALUES[4730] = decodeString(25397, -6204);
    EMPTY_VALUES[4731] = decodeString(25396, -20541);
    EMPTY_VALUES[4732] = decodeString(25395, -24318);
    EMPTY_VALUES[4733] = decodeString(25394, 29571);
    EMPTY_VALUES[4734] = decodeString(25393, -9031);
    EMPTY_VALUES[4735] = decodeString(25392, 19155);
    EMPTY_VALUES[4736] = decodeString(25551, 31470);
    EMPTY_VALUES[4737] = decodeString(25550, -15848);
    EMPTY_VALUES[4738] = decodeString(25549, -10734);
    EMPTY_VALUES[4739] = decodeString(25548, -24373);
    EMPTY_VALUES[4740] = decodeString(25547, -25579);
    EMPTY_VALUES[4741] = decodeString(25546, -21656);
    EMPTY_VALUES[4742] = decodeString(25545, 14698);
    EMPTY_VALUES[4743] = decodeString(25544, -4964);
    EMPTY_VALUES[4744] = decodeString(25543, 11154);
    EMPTY_VALUES[4745] = decodeString(25542, -8955);
    EMPTY_VALUES[4746] = decodeString(25541, -30659);
    EMPTY_VALUES[4747] = decodeString(25540, 26670);
    EMPTY_VALUES[4748] = decodeString(25539, -14193);
    EMPTY_VALUES[4749] = decodeString(25538, -2515);
    EMPTY_VALUES[4750] = decodeString(25537, -4449);
    EMPTY_VALUES[4751] = decodeString(25536, 10070);
    EMPTY_VALUES[4752] = decodeString(25567, -23562);
    EMPTY_VALUES[4753] = decodeString(25566, 2715);
    EMPTY_VALUES[4754] = decodeString(25565, 5746);
    EMPTY_VALUES[4755] = decodeString(25564, -7476);
    EMPTY_VALUES[4756] = decodeString(25563, 1158);
    EMPTY_VALUES[4757] = decodeString(25562, 30825);
    EMPTY_VALUES[4758] = decodeString(25561, 19575);
    EMPTY_VALUES[4759] = decodeString(25560, -26134);
    EMPTY_VALUES[4760] = decodeString(25559, 654);
    EMPTY_VALUES[4761] = decodeString(25558, 23926);
    EMPTY_VALUES[4762] = decodeString(25557, -22125);
    EMPTY_VALUES[4763] = decodeString(25556, -22636);
    EMPTY_VALUES[4764] = decodeString(25555, 29797);
    EMPTY_VALUES[4765] = decodeString(25554, -27348);
    EMPTY_VALUES[4766] = decodeString(25553, -28313);
    EMPTY_VALUES[4767] = decodeString(25552, 15093);
    EMPTY_VALUES[4768] = decodeString(25583, 23162);
    EMPTY_VALUES[4769] = decodeString(25582, 32432);
    EMPTY_VALUES[4770] = decodeString(25581, -25490);
    EMPTY_VALUES[4771] = decodeString(25580, -15226);
    EMPTY_VALUES[4772] = decodeString(25579, -30000);
    EMPTY_VALUES[4773] = decodeString(25578, -5783);
    EMPTY_VALUES[4774] = decodeString(25577, 9146);
    EMPTY_VALUES[4775] = decodeString(25576, 6506);
    EMPTY_VALUES[4776] = decodeString(25575, -15524);
    EMPTY_VALUES[4777] = decodeString(25574, -32682);
    EMPTY_VALUES[4778] = decodeString(25573, -13149);
    EMPTY_VALUES[4779] = decodeString(25572, 9532);
    EMPTY_VALUES[4780] = decodeString(25571, 12519);
    EMPTY_VALUES[4781] = decodeString(25570, 14658);
    EMPTY_VALUES[4782] = decodeString(25569, 16114);
    EMPTY_VALUES[4783] = decodeString(25568, 30508);
    EMPTY_VALUES[4784] = decodeString(25599, 13983);
    EMPTY_VALUES[4785] = decodeString(25598, 24362);
    EMPTY_VALUES[4786] = decodeString(25597, -7676);
    EMPTY_VALUES[4787] = decodeString(25596, -9765);
    EMPTY_VALUES[4788] = decodeString(25595, 26411);
    EMPTY_VALUES[4789] = decodeString(25594, -22817);
    EMPTY_VALUES[4790] = decodeString(25593, 10094);
    EMPTY_VALUES[4791] = decodeString(25592, -17272);
    EMPTY_VALUES[4792] = decodeString(25591, -13543);
    EMPTY_VALUES[4793] = decodeString(25590, -1050);
    EMPTY_VALUES[4794] = decodeString(25589, -23977);
    EMPTY_VALUES[4795] = decodeString(25588, -31503);
    EMPTY_VALUES[4796] = decodeString(25587, 31303);
    EMPTY_VALUES[4797] = decodeString(25586, 28730);
    EMPTY_VALUES[4798] = decodeString(25585, -23436);
    EMPTY_VALUES[4799] = decodeString(25584, -11151);
    EMPTY_VALUES[4800] = decodeString(25487, -6538);
    EMPTY_VALUES[4801] = decodeString(25486, 3186);
    EMPTY_VALUES[4802] = decodeString(25485, 21564);
    EMPTY_VALUES[4803] = decodeString(25484, -28529);
    EMPTY_VALUES[4804] = decodeString(25483, -25454);
    EMPTY_VALUES[4805] = decodeString(25482, -24994);
    EMPTY_VALUES[4806] = decodeString(25481, -31831);
    EMPTY_VALUES[4807] = decodeString(25480, 29905);
    EMPTY_VALUES[4808] = decodeString(25479, -28931);
    EMPTY_VALUES[4809] = decodeString(25478, -2432);
    EMPTY_VALUES[4810] = decodeString(25477, 7689);
    EMPTY_VALUES[4811] = decodeString(25476, 9161);
    EMPTY_VALUES[4812] = decodeString(25475, -2424);
    EMPTY_VALUES[4813] = decodeString(25474, 11781);
    EMPTY_VALUES[4814] = decodeString(25473, 27031);
    EMPTY_VALUES[4815] = decodeString(25472, 18410);
    EMPTY_VALUES[4816] = decodeString(25503, 7568);
    EMPTY_VALUES[4817] = decodeString(25502, 15651);
    EMPTY_VALUES[4818] = decodeString(25501, 6428);
    EMPTY_VALUES[4819] = decodeString(25500, 15551);
    EMPTY_VALUES[4820] = decodeString(25499, -8480);
    EMPTY_VALUES[4821] = decodeString(25498, -13902);
    EMPTY_VALUES[4822] = decodeString(25497, 30501);
    EMPTY_VALUES[4823] = decodeString(25496, -22713);
    EMPTY_VALUES[4824] = decodeString(25495, -24108);
    EMPTY_VALUES[4825] = decodeString(25494, -31390);
    EMPTY_VALUES[4826] = decodeString(25493, 5390);
    EMPTY_VALUES[4827] = decodeString(25492, -12244);
    EMPTY_VALUES[4828] = decodeString(25491, 25809);
    EMPTY_VALUES[4829] = decodeString(25490, 13594);
    EMPTY_VALUES[4830] = decodeString(25489, 10416);
    EMPTY_VALUES[4831] = decodeString(25488, 1183);
    EMPTY_VALUES[4832] = decodeString(25519, -29520);
    EMPTY_VALUES[4833] = decodeString(25518, 23402);
    EMPTY_VALUES[4834] = decodeString(25517, 11321);
    EMPTY_VALUES[4835] = decodeString(25516, -13570);
    EMPTY_VALUES[4836] = decodeString(25515, -4928);
    EMPTY_VALUES[4837] = decodeString(25514, 6429);
    EMPTY_VALUES[4838] = decodeString(25513, 6734);
    EMPTY_VALUES[4839] = decodeString(25512, 23322);
    EMPTY_VALUES[4840] = decodeString(25511, 31658);
    EMPTY_VALUES[4841] = decodeString(25510, 32114);
    EMPTY_VALUES[4842] = decodeString(25509, 21860);
    EMPTY_VALUES[4843] = decodeString(25508, 20130);
    EMPTY_VALUES[4844] = decodeString(25507, -12361);
    EMPTY_VALUES[4845] = decodeString(25506, -83);
    EMPTY_VALUES[4846] = decodeString(25505, 32560);
    EMPTY_VALUES[4847] = decodeString(25504, 5189);
    EMPTY_VALUES[4848] = decodeString(25535, 11042);
    EMPTY_VALUES[4849] = decodeString(25534, -6527);
    EMPTY_VALUES[4850] = decodeString(25533, -16329);
    EMPTY_VALUES[4851] = decodeString(25532, 19132);
    EMPTY_VALUES[4852] = decodeString(25531, 7874);
    EMPTY_VALUES[4853] = decodeString(25530, -23805);
    EMPTY_VALUES[4854] = decodeString(25529, 24902);
    EMPTY_VALUES[4855] = decodeString(25528, -28853);
    EMPTY_VALUES[4856] = decodeString(25527, -663);
    EMPTY_VALUES[4857] = decodeString(25526, 8899);
    EMPTY_VALUES[4858] = decodeString(25525, -19982);
    EMPTY_VALUES[4859] = decodeString(25524, -22893);
    EMPTY_VALUES[4860] = decodeString(25523, -4726);
    EMPTY_VALUES[4861] = decodeString(25522, -1317);
    EMPTY_VALUES[4862] = decodeString(25521, 9542);
    EMPTY_VALUES[4863] = decodeString(25520, 28760);
    EMPTY_VALUES[4864] = decodeString(25167, -27390);
    EMPTY_VALUES[4865] = decodeString(25166, 6337);
    EMPTY_VALUES[4866] = decodeString(25165, 22112);
    EMPTY_VALUES[4867] = decodeString(25164, 32761);
    EMPTY_VALUES[4868] = decodeString(25163, -18907);
    EMPTY_VALUES[4869] = decodeString(25162, -1856);
    EMPTY_VALUES[4870] = decodeString(25161, -3962);
    EMPTY_VALUES[4871] = decodeString(25160, 17553);
    EMPTY_VALUES[4872] = decodeString(25159, -14023);
    EMPTY_VALUES[4873] = decodeString(25158, 21553);
    EMPTY_VALUES[4874] = decodeString(25157, 11963);
    EMPTY_VALUES[4875] = decodeString(25156, -21051);
    EMPTY_VALUES[4876] = decodeString(25155, -24395);
    EMPTY_VALUES[4877] = decodeString(25154, -22560);
    EMPTY_VALUES[4878] = decodeString(25153, -32394);
    EMPTY_VALUES[4879] = decodeString(25152, -3994);
    EMPTY_VALUES[4880] = decodeString(25183, 1809);
    EMPTY_VALUES[4881] = decodeString(25182, 2586);
    EMPTY_VALUES[4882] = decodeString(25181, -20936);
    EMPTY_VALUES[4883] = decodeString(25180, 302);
    EMPTY_VALUES[4884] = decodeString(25179, 32172);
    EMPTY_VALUES[4885] = decodeString(25178, -14744);
    EMPTY_VALUES[4886] = decodeString(25177, 18952);
    EMPTY_VALUES[4887] = decodeString(25176, 25298);
    EMPTY_VALUES[4888] = decodeString(25175, 6364);
    EMPTY_VALUES[4889] = decodeString(25174, 9910);
    EMPTY_VALUES[4890] = decodeString(25173, 9489);
    EMPTY_VALUES[4891] = decodeString(25172, 11047);
    EMPTY_VALUES[4892] = decodeString(25171, 12196);
    EMPTY_VALUES[4893] = decodeString(25170, 23965);
    EMPTY_VALUES[4894] = decodeString(25169, 32310);
    EMPTY_VALUES[4895] = decodeString(25168, -19548);
    EMPTY_VALUES[4896] = decodeString(25199, -5357);
    EMPTY_VALUES[4897] = decodeString(25198, -24142);
    EMPTY_VALUES[4898] = decodeString(25197, -23890);
    EMPTY_VALUES[4899] = decodeString(25196, -23593);
    EMPTY_VALUES[4900] = decodeString(25195, -5558);
    EMPTY_VALUES[4901] = decodeString(25194, 3656);
    EMPTY_VALUES[4902] = decodeString(25193, 32578);
    EMPTY_VALUES[4903] = decodeString(25192, 7728);
    EMPTY_VALUES[4904] = decodeString(25191, 23998);
    EMPTY_VALUES[4905] = decodeString(25190, 13847);
    EMPTY_VALUES[4906] = decodeString(25189, -27505);
    EMPTY_VALUES[4907] = decodeString(25188, 29807);
    EMPTY_VALUES[4908] = decodeString(25187, -22029);
    EMPTY_VALUES[4909] = decodeString(25186, -12604);
    EMPTY_VALUES[4910] = decodeString(25185, 21220);
    EMPTY_VALUES[4911] = decodeString(25184, -17785);
    EMPTY_VALUES[4912] = decodeString(25215, -25111);
    EMPTY_VALUES[4913] = decodeString(25214, 2210);
    EMPTY_VALUES[4914] = decodeString(25213, 23839);
    EMPTY_VALUES[4915] = decodeString(25212, -11823);
    EMPTY_VALUES[4916] = decodeString(25211, 29306);
    EMPTY_VALUES[4917] = decodeString(25210, -22467);
    EMPTY_VALUES[4918] = decodeString(25209, -29147);
    EMPTY_VALUES[4919] = decodeString(25208, -16682);
    EMPTY_VALUES[4920] = decodeString(25207, -15292);
    EMPTY_VALUES[4921] = decodeString(25206, 26925);
    EMPTY_VALUES[4922] = decodeString(25205, 22970);
    EMPTY_VALUES[4923] = decodeString(25204, -25672);
    EMPTY_VALUES[4924] = decodeString(25203, -18431);
    EMPTY_VALUES[4925] = decodeString(25202, 24725);
    EMPTY_VALUES[4926] = decodeString(25201, 7361);
    EMPTY_VALUES[4927] = decodeString(25200, -4202);
    EMPTY_VALUES[4928] = decodeString(25103, 31090);
    EMPTY_VALUES[4929] = decodeString(25102, 19660);
    EMPTY_VALUES[4930] = decodeString(25101, -30441);
    EMPTY_VALUES[4931] = decodeString(25100, 20323);
    EMPTY_VALUES[4932] = decodeString(25099, 29738);
    EMPTY_VALUES[4933] = decodeString(25098, -11863);
    EMPTY_VALUES[4934] = decodeString(25097, 6805);
    EMPTY_VALUES[4935] = decodeString(25096, 374);
    EMPTY_VALUES[4936] = decodeString(25095, -28527);
    EMPTY_VALUES[4937] = decodeString(25094, -16563);
    EMPTY_VALUES[4938] = decodeString(25093, 8225);
    EMPTY_VALUES[4939] = decodeString(25092, -4159);
    EMPTY_VALUES[4940] = decodeString(25091, -24647);
    EMPTY_VALUES[4941] = decodeString(25090, 18413);
    EMPTY_VALUES[4942] = decodeString(25089, 30785);
    EMPTY_VALUES[4943] = decodeString(25088, 31853);
    EMPTY_VALUES[4944] = decodeString(25119, -20543);
    EMPTY_VALUES[4945] = decodeString(25118, -21591);
    EMPTY_VALUES[4946] = decodeString(25117, -1469);
    EMPTY_VALUES[4947] = decodeString(25116, 10749);
    EMPTY_VALUES[4948] = decodeString(25115, 10691);
    EMPTY_VALUES[4949] = decodeString(25114, -2487);
    EMPTY_VALUES[4950] = decodeString(25113, 12346);
    EMPTY_VALUES[4951] = decodeString(25112, 31352);
    EMPTY_VALUES[4952] = decodeString(25111, 9306);
    EMPTY_VALUES[4953] = decodeString(25110, 11758);
    EMPTY_VALUES[4954] = decodeString(25109, 31590);
    EMPTY_VALUES[4955] = decodeString(25108, -19749);
    EMPTY_VALUES[4956] = decodeString(25107, 28832);
    EMPTY_VALUES[4957] = decodeString(25106, 17579);
    EMPTY_VALUES[4958] = decodeString(25105, 28646);
    EMPTY_VALUES[4959] = decodeString(25104, 19682);
    EMPTY_VALUES[4960] = decodeString(25135, 8143);
    EMPTY_VALUES[4961] = decodeString(25134, -9423);
    EMPTY_VALUES[4962] = decodeString(25133, 1250);
    EMPTY_VALUES[4963] = decodeString(25132, 16083);
    EMPTY_VALUES[4964] = decodeString(25131, -6536);
    EMPTY_VALUES[4965] = decodeString(25130, 21899);
    EMPTY_VALUES[4966] = decodeString(25129, -20140);
    EMPTY_VALUES[4967] = decodeString(25128, 1873);
    EMPTY_VALUES[4968] = decodeString(25127, 15252);
    EMPTY_VALUES[4969] = decodeString(25126, 8990);
    EMPTY_VALUES[4970] = decodeString(25125, -26712);
    EMPTY_VALUES[4971] = decodeString(25124, 1124);
    EMPTY_VALUES[4972] = decodeString(25123, -21444);
    EMPTY_VALUES[4973] = decodeString(25122, -27943);
    EMPTY_VALUES[4974] = decodeString(25121, 19795);
    EMPTY_VALUES[4975] = decodeString(25120, 20931);
    EMPTY_VALUES[4976] = decodeString(25151, -4733);
    EMPTY_VALUES[4977] = decodeString(25150, 2952);
    EMPTY_VALUES[4978] = decodeString(25149, -14110);
    EMPTY_VALUES[4979] = decodeString(25148, 16248);
    EMPTY_VALUES[4980] = decodeString(25147, 30898);
    EMPTY_VALUES[4981] = decodeString(25146, 7171);
    EMPTY_VALUES[4982] = decodeString(25145, 25937);
    EMPTY_VALUES[4983] = decodeString(25144, 6756);
    EMPTY_VALUES[4984] = decodeString(25143, 28880);
    EMPTY_VALUES[4985] = decodeString(25142, -26470);
    EMPTY_VALUES[4986] = decodeString(25141, 4561);
    EMPTY_VALUES[4987] = decodeString(25140, 9994);
    EMPTY_VALUES[4988] = decodeString(25139, -21926);
    EMPTY_VALUES[4989] = decodeString(25138, 30767);
    EMPTY_VALUES[4990] = decodeString(25137, -20786);
    EMPTY_VALUES[4991] = decodeString(25136, 4291);
    EMPTY_VALUES[4992] = decodeString(25295, 20058);
    EMPTY_VALUES[4993] = decodeString(25294, -11298);
    EMPTY_VALUES[4994] = decodeString(25293, -22271);
    EMPTY_VALUES[4995] = decodeString(25292, -4115);
    EMPTY_VALUES[4996] = decodeString(25291, 25196);
    EMPTY_VALUES[4997] = decodeString(25290, 27233);
    EMPTY_VALUES[4998] = decodeString(25289, 26915);
    EMPTY_VALUES[4999] = decodeString(25288, 493);
    EMPTY_VALUES[5000] = decodeString(25287, 30958);
    EMPTY_VALUES[5001] = decodeString(25286, -12092);
    EMPTY_VALUES[5002] = decodeString(25285, 486);
    EMPTY_VALUES[5003] = decodeString(25284, 31764);
    EMPTY_VALUES[5004] = decodeString(25283, 25517);
    EMPTY_VALUES[5005] = decodeString(25282, -3264);
    EMPTY_VALUES[5006] = decodeString(25281, 22235);
    EMPTY_VALUES[5007] = decodeString(25280, 32664);
    EMPTY_VALUES[5008] = decodeString(25311, 10353);
    EMPTY_VALUES[5009] = decodeString(25310, -19477);
    EMPTY_VALUES[5010] = decodeString(25309, 6631);
    EMPTY_VALUES[5011] = decodeString(25308, 16415);
    EMPTY_VALUES[5012] = decodeString(25307, 25050);
    EMPTY_VALUES[5013] = decodeString(25306, 12536);
    EMPTY_VALUES[5014] = decodeString(25305, 25497);
    EMPTY_VALUES[5015] = decodeString(25304, 29441);
    EMPTY_VALUES[5016] = decodeString(25303, -8006);
    EMPTY_VALUES[5017] = decodeString(25302, -11910);
    EMPTY_VALUES[5018] = decodeString(25301, -4618);
    EMPTY_VALUES[5019] = decodeString(25300, 13538);
    EMPTY_VALUES[5020] = decodeString(25299, 3408);
    EMPTY_VALUES[5021] = decodeString(25298, -10801);
    EMPTY_VALUES[5022] = decodeString(25297, 3615);
    EMPTY_VALUES[5023] = decodeString(25296, -9731);
    EMPTY_VALUES[5024] = decodeString(25327, 21953);
    EMPTY_VALUES[5025] = decodeString(25326, -16955);
    EMPTY_VALUES[5026] = decodeString(25325, 15610);
    EMPTY_VALUES[5027] = decodeString(25324, 3149);
    EMPTY_VALUES[5028] = decodeString(25323, 12859);
    EMPTY_VALUES[5029] = decodeString(25322, -8279);
    EMPTY_VALUES[5030] = decodeString(25321, 23955);
    EMPTY_VALUES[5031] = decodeString(25320, -23823);
    EMPTY_VALUES[5032] = decodeString(25319, -18927);
    EMPTY_VALUES[5033] = decodeString(25318, 7737);
    EMPTY_VALUES[5034] = decodeString(25317, 12876);
    EMPTY_VALUES[5035] = decodeString(25316, -21656);
    EMPTY_VALUES[5036] = decodeString(25315, 7078);
    EMPTY_VALUES[5037] = decodeString(25314, 4850);
    EMPTY_VALUES[5038] = decodeString(25313, 17219);
    EMPTY_VALUES[5039] = decodeString(25312, 3636);
    EMPTY_VALUES[5040] = decodeString(25343, 11287);
    EMPTY_VALUES[5041] = decodeString(25342, 8886);
    EMPTY_VALUES[5042] = decodeString(25341, -6331);
    EMPTY_VALUES[5043] = decodeString(25340, 30843);
    EMPTY_VALUES[5044] = decodeString(25339, 19404);
    EMPTY_VALUES[5045] = decodeString(25338, 10890);
    EMPTY_VALUES[5046] = decodeString(25337, 242);
    EMPTY_VALUES[5047] = decodeString(25336, -11989);
    EMPTY_VALUES[5048] = decodeString(25335, 6501);
    EMPTY_VALUES[5049] = decodeString(25334, -16941);
    EMPTY_VALUES[5050] = decodeString(25333, 20545);
    EMPTY_VALUES[5051] = decodeString(25332, -26661);
    EMPTY_VALUES[5052] = decodeString(25331, -22101);
    EMPTY_VALUES[5053] = decodeString(25330, 15869);
    EMPTY_VALUES[5054] = decodeString(25329, 12198);
    EMPTY_VALUES[5055] = decodeString(25328, 11340);
    EMPTY_VALUES[5056] = decodeString(25231, 28667);
    EMPTY_VALUES[5057] = decodeString(25230, -4751);
    EMPTY_VALUES[5058] = decodeString(25229, 25047);
    EMPTY_VALUES[5059] = decodeString(25228, 22355);
    EMPTY_VALUES[5060] = decodeString(25227, 26231);
    EMPTY_VALUES[5061] = decodeString(25226, 12961);
    EMPTY_VALUES[5062] = decodeString(25225, -4134);
    EMPTY_VALUES[5063] = decodeString(25224, -22100);
    EMPTY_VALUES[5064] = decodeString(25223, 24926);
    EMPTY_VALUES[5065] = decodeString(25222, 12844);
    EMPTY_VALUES[5066] = decodeString(25221, -22192);
    EMPTY_VALUES[5067] = decodeString(25220, 7360);
    EMPTY_VALUES[5068] = decodeString(25219, 16289);
    EMPTY_VALUES[5069] = decodeString(25218, 12629);
    EMPTY_VALUES[5070] = decodeString(25217, 344);
    EMPTY_VALUES[5071] = decodeString(25216, -22696);
    EMPTY_VALUES[5072] = decodeString(25247, 15900);
    EMPTY_VALUES[5073] = decodeString(25246, 2211);
    EMPTY_VALUES[5074] = decodeString(25245, -5675);
    EMPTY_VALUES[5075] = decodeString(25244, 14870);
    EMPTY_VALUES[5076] = decodeString(25243, -17877);
    EMPTY_VALUES[5077] = decodeString(25242, -15284);
    EMPTY_VALUES[5078] = decodeString(25241, -739);
    EMPTY_VALUES[5079] = decodeString(25240, 10485);
    EMPTY_VALUES[5080] = decodeString(25239, 3265);
    EMPTY_VALUES[5081] = decodeString(25238, -1652);
    EMPTY_VALUES[5082] = decodeString(25237, 15069);
    EMPTY_VALUES[5083] = decodeString(25236, 10631);
    EMPTY_VALUES[5084] = decodeString(25235, 9813);
    EMPTY_VALUES[5085] = decodeString(25234, -13348);
    EMPTY_VALUES[5086] = decodeString(25233, -16626);
    EMPTY_VALUES[5087] = decodeString(25232, -23978);
    EMPTY_VALUES[5088] = decodeString(25263, -1741);
    EMPTY_VALUES[5089] = decodeString(25262, -9907);
    EMPTY_VALUES[5090] = decodeString(25261, 24893);
    EMPTY_VALUES[5091] = decodeString(25260, 24515);
    EMPTY_VALUES[5092] = decodeString(25259, -29514);
    EMPTY_VALUES[5093] = decodeString(25258, -2382);
    EMPTY_VALUES[5094] = decodeString(25257, 28398);
    EMPTY_VALUES[5095] = decodeString(25256, -22791);
    EMPTY_VALUES[5096] = decodeString(25255, 13165);
    EMPTY_VALUES[5097] = decodeString(25254, -16649);
    EMPTY_VALUES[5098] = decodeString(25253, -10165);
    EMPTY_VALUES[5099] = decodeString(25252, 8954);
    EMPTY_VALUES[5100] = decodeString(25251, 28960);
    EMPTY_VALUES[5101] = decodeString(25250, 31987);
    EMPTY_VALUES[5102] = decodeString(25249, 30122);
    EMPTY_VALUES[5103] = decodeString(25248, 2812);
    EMPTY_VALUES[5104] = decodeString(25279, 6760);
    EMPTY_VALUES[5105] = decodeString(25278, 5487);
    EMPTY_VALUES[5106] = decodeString(25277, 13777);
    EMPTY_VALUES[5107] = decodeString(25276, 31886);
    EMPTY_VALUES[5108] = decodeString(25275, 6602);
    EMPTY_VALUES[5109] = decodeString(25274, -24146);
    EMPTY_VALUES[5110] = decodeString(25273, 8902);
    EMPTY_VALUES[5111] = decodeString(25272, 21104);
    EMPTY_VALUES[5112] = decodeString(25271, -8781);
    EMPTY_VALUES[5113] = decodeString(25270, -25466);
    EMPTY_VALUES[5114] = decodeString(25269, -19690);
    EMPTY_VALUES[5115] = decodeString(25268, 25802);
    EMPTY_VALUES[5116] = decodeString(25267, -16745);
    EMPTY_VALUES[5117] = decodeString(25266, -13829);
    EMPTY_VALUES[5118] = decodeString(25265, -4469);
    EMPTY_VALUES[5119] = decodeString(25264, 6577);
    // Slot 5120 begins another run whose first argument starts at 25935. Inserting or deleting a
    // line anywhere shifts nothing else, because every store names its own index. A missing line
    // leaves that slot null.
    EMPTY_VALUES[5120] = decodeString(25935, -22594);
    EMPTY_VALUES[5121] = decodeString(25934, 1112);
    EMPTY_VALUES[5122] = decodeString(25933, 22739);
    EMPTY_VALUES[5123] = decodeString(25932, 21891);
    EMPTY_VALUES[5124] = decodeString(25931, -30917);
    EMPTY_VALUES[5125] = decodeString(25930, -32490);
    EMPTY_VALUES[5126] = decodeString(25929, 28477);
    EMPTY_VALUES[5127] = decodeString(25928, -16623);
    EMPTY_VALUES[5128] = decodeString(25927, -7492);
    EMPTY_VALUES[5129] = decodeString(25926, -12931);
    EMPTY_VALUES[5130] = decodeString(25925, -5179);
    EMPTY_VALUES[5131] = decodeString(25924, 3291);
    EMPTY_VALUES[5132] = decodeString(25923, -26648);
    EMPTY_VALUES[5133] = decodeString(25922, 2750);
    EMPTY_VALUES[5134] = decodeString(25921, -29362);
    EMPTY_VALUES[5135] = decodeString(25920, 20199);
    EMPTY_VALUES[5136] = decodeString(25951, 25820);
    EMPTY_VALUES[5137] = decodeString(25950, -30778);
    EMPTY_VALUES[5138] = decodeString(25949, 16512);
    EMPTY_VALUES[5139] = decodeString(25948, -20515);
    EMPTY_VALUES[5140] = decodeString(25947, -1213);
    EMPTY_VALUES[5141] = decodeString(25946, 12898);
    EMPTY_VALUES[5142] = decodeString(25945, 18030);
    EMPTY_VALUES[5143] = decodeString(25944, 14200);
    EMPTY_VALUES[5144] = decodeString(25943, -14983);
    EMPTY_VALUES[5145] = decodeString(25942, 32392);
    EMPTY_VALUES[5146] = decodeString(25941, -26854);
    EMPTY_VALUES[5147] = decodeString(25940, -9466);
    EMPTY_VALUES[5148] = decodeString(25939, -21736);
    EMPTY_VALUES[5149] = decodeString(25938, 17572);
    EMPTY_VALUES[5150] = decodeString(25937, -26065);
    EMPTY_VALUES[5151] = decodeString(25936, -15421);
    EMPTY_VALUES[5152] = decodeString(25967, 5723);
    EMPTY_VALUES[5153] = decodeString(25966, 25988);
    EMPTY_VALUES[5154] = decodeString(25965, 26578);
    EMPTY_VALUES[5155] = decodeString(25964, -26070);
    EMPTY_VALUES[5156] = decodeString(25963, -5340);
    EMPTY_VALUES[5157] = decodeString(25962, 22602);
    EMPTY_VALUES[5158] = decodeString(25961, -31796);
    EMPTY_VALUES[5159] = decodeString(25960, -22894);
    EMPTY_VALUES[5160] = decodeString(25959, 28910);
    EMPTY_VALUES[5161] = decodeString(25958, 400);
    EMPTY_VALUES[5162] = decodeString(25957, -14605);
    EMPTY_VALUES[5163] = decodeString(25956, 11338);
    EMPTY_VALUES[5164] = decodeString(25955, 15468);
    EMPTY_VALUES[5165] = decodeString(25954, -2717);
    EMPTY_VALUES[5166] = decodeString(25953, 27047);
    EMPTY_VALUES[5167] = decodeString(25952, 31634);
    EMPTY_VALUES[5168] = decodeString(25983, -30108);
    EMPTY_VALUES[5169] = decodeString(25982, -11946);
    EMPTY_VALUES[5170] = decodeString(25981, -14587);
    EMPTY_VALUES[5171] = decodeString(25980, 26478);
    EMPTY_VALUES[5172] = decodeString(25979, 22164);
    EMPTY_VALUES[5173] = decodeString(25978, 13914);
    EMPTY_VALUES[5174] = decodeString(25977, -27495);
    EMPTY_VALUES[5175] = decodeString(25976, 22197);
    EMPTY_VALUES[5176] = decodeString(25975, 18004);
    EMPTY_VALUES[5177] = decodeString(25974, -345);
    EMPTY_VALUES[5178] = decodeString(25973, 6806);
    EMPTY_VALUES[5179] = decodeString(25972, 8365);
    EMPTY_VALUES[5180] = decodeString(25971, -22787);
    EMPTY_VALUES[5181] = decodeString(25970, 3491);
    EMPTY_VALUES[5182] = decodeString(25969, 6608);
    EMPTY_VALUES[5183] = decodeString(25968, -18133);
    EMPTY_VALUES[5184] = decodeString(25871, 14438);
    EMPTY_VALUES[5185] = decodeString(25870, -7672);
    EMPTY_VALUES[5186] = decodeString(25869, -8085);
    EMPTY_VALUES[5187] = decodeString(25868, 1832);
    EMPTY_VALUES[5188] = decodeString(25867, 6763);
    EMPTY_VALUES[5189] = decodeString(25866, -21356);
    EMPTY_VALUES[5190] = decodeString(25865, 30696);
    EMPTY_VALUES[5191] = decodeString(25864, 7954);
    EMPTY_VALUES[5192] = decodeString(25863, -1131);
    EMPTY_VALUES[5193] = decodeString(25862, -19409);
    EMPTY_VALUES[5194] = decodeString(25861, 13184);
    EMPTY_VALUES[5195] = decodeString(25860, 4275);
    EMPTY_VALUES[5196] = decodeString(25859, 8060);
    EMPTY_VALUES[5197] = decodeString(25858, 26785);
    EMPTY_VALUES[5198] = decodeString(25857, 9954);
    EMPTY_VALUES[5199] = decodeString(25856, 17202);
    EMPTY_VALUES[5200] = decodeString(25887, -28420);
    EMPTY_VALUES[5201] = decodeString(25886, 17357);
    EMPTY_VALUES[5202] = decodeString(25885, -23317);
    EMPTY_VALUES[5203] = decodeString(25884, -9195);
    EMPTY_VALUES[5204] = decodeString(25883, 24657);
    EMPTY_VALUES[5205] = decodeString(25882, -27610);
    EMPTY_VALUES[5206] = decodeString(25881, 19331);
    EMPTY_VALUES[5207] = decodeString(25880, 27104);
    EMPTY_VALUES[5208] = decodeString(25879, 17943);
    EMPTY_VALUES[5209] = decodeString(25878, 5628);
    EMPTY_VALUES[5210] = decodeString(25877, 24659);
    EMPTY_VALUES[5211] = decodeString(25876, 20108);
    EMPTY_VALUES[5212] = decodeString(25875, -12960);
    EMPTY_VALUES[5213] = decodeString(25874, 11642);
    EMPTY_VALUES[5214] = decodeString(25873, 7202);
    EMPTY_VALUES[5215] = decodeString(25872, -9628);
    EMPTY_VALUES[5216] = decodeString(25903, -23349);
    EMPTY_VALUES[5217] = decodeString(25902, 15916);
    EMPTY_VALUES[5218] = decodeString(25901, -30112);
    EMPTY_VALUES[5219] = decodeString(25900, -25995);
    EMPTY_VALUES[5220] = decodeString(25899, 5001);
    EMPTY_VALUES[5221] = decodeString(25898, 7860);
    EMPTY_VALUES[5222] = decodeString(25897, -22564);
    EMPTY_VALUES[5223] = decodeString(25896, -27702);
    EMPTY_VALUES[5224] = decodeString(25895, -28408);
    EMPTY_VALUES[5225] = decodeString(25894, 20742);
    EMPTY_VALUES[5226] = decodeString(25893, 32164);
    EMPTY_VALUES[5227] = decodeString(25892, -15739);
    EMPTY_VALUES[5228] = decodeString(25891, -26431);
    EMPTY_VALUES[5229] = decodeString(25890, 2796);
    EMPTY_VALUES[5230] = decodeString(25889, -6239);
    EMPTY_VALUES[5231] = decodeString(25888, 8500);
    EMPTY_VALUES[5232] = decodeString(25919, 7420);
    EMPTY_VALUES[5233] = decodeString(25918, 11362);
    EMPTY_VALUES[5234] = decodeString(25917, -5617);
    EMPTY_VALUES[5235] = decodeString(25916, -32495);
    EMPTY_VALUES[5236] = decodeString(25915, 30172);
    EMPTY_VALUES[5237] = decodeString(25914, -742);
    EMPTY_VALUES[5238] = decodeString(25913, 25762);
    EMPTY_VALUES[5239] = decodeString(25912, -11329);
    EMPTY_VALUES[5240] = decodeString(25911, -16810);
    EMPTY_VALUES[5241] = decodeString(25910, 746);
    EMPTY_VALUES[5242] = decodeString(25909, -29620);
    EMPTY_VALUES[5243] = decodeString(25908, 12685);
    EMPTY_VALUES[5244] = decodeString(25907, 17294);
    EMPTY_VALUES[5245] = decodeString(25906, 31932);
    EMPTY_VALUES[5246] = decodeString(25905, -9723);
    EMPTY_VALUES[5247] = decodeString(25904, 2016);
    EMPTY_VALUES[5248] = decodeString(26063, -25118);
    EMPTY_VALUES[5249] = decodeString(26062, 25981);
    EMPTY_VALUES[5250] = decodeString(26061, 12486);
    EMPTY_VALUES[5251] = decodeString(26060, -20049);
    EMPTY_VALUES[5252] = decodeString(26059, -29339);
    EMPTY_VALUES[5253] = decodeString(26058, -8936);
    EMPTY_VALUES[5254] = decodeString(26057, -27412);
    EMPTY_VALUES[5255] = decodeString(26056, 25074);
    EMPTY_VALUES[5256] = decodeString(26055, 13144);
    EMPTY_VALUES[5257] = decodeString(26054, 32430);
    EMPTY_VALUES[5258] = decodeString(26053, -1996);
    EMPTY_VALUES[5259] = decodeString(26052, -28133);
    EMPTY_VALUES[5260] = decodeString(26051, -9705);
    EMPTY_VALUES[5261] = decodeString(26050, -13689);
    EMPTY_VALUES[5262] = decodeString(26049, -23432);
    EMPTY_VALUES[5263] = decodeString(26048, -14612);
    EMPTY_VALUES[5264] = decodeString(26079, 4578);
    EMPTY_VALUES[5265] = decodeString(26078, -3766);
    EMPTY_VALUES[5266] = decodeString(26077, -18369);
    EMPTY_VALUES[5267] = decodeString(26076, -27633);
    EMPTY_VALUES[5268] = decodeString(26075, 29741);
    EMPTY_VALUES[5269] = decodeString(26074, -10321);
    EMPTY_VALUES[5270] = decodeString(26073, 11054);
    EMPTY_VALUES[5271] = decodeString(26072, 21094);
    EMPTY_VALUES[5272] = decodeString(26071, 18542);
    EMPTY_VALUES[5273] = decodeString(26070, -23259);
    EMPTY_VALUES[5274] = decodeString(26069, -28283);
    EMPTY_VALUES[5275] = decodeString(26068, 12125);
    EMPTY_VALUES[5276] = decodeString(26067, 371);
    EMPTY_VALUES[5277] = decodeString(26066, 8003);
    EMPTY_VALUES[5278] = decodeString(26065, 18920);
    EMPTY_VALUES[5279] = decodeString(26064, -24240);
    EMPTY_VALUES[5280] = decodeString(26095, -18504);
    EMPTY_VALUES[5281] = decodeString(26094, -13304);
    EMPTY_VALUES[5282] = decodeString(26093, 26676);
    EMPTY_VALUES[5283] = decodeString(26092, -32379);
    EMPTY_VALUES[5284] = decodeString(26091, 16770);
    EMPTY_VALUES[5285] = decodeString(26090, 18287);
    EMPTY_VALUES[5286] = decodeString(26089, -20074);
    EMPTY_VALUES[5287] = decodeString(26088, 32117);
    EMPTY_VALUES[5288] = decodeString(26087, 6025);
    EMPTY_VALUES[5289] = decodeString(26086, -26791);
    EMPTY_VALUES[5290] = decodeString(26085, 22410);
    EMPTY_VALUES[5291] = decodeString(26084, 11284);
    EMPTY_VALUES[5292] = decodeString(26083, 8148);
    EMPTY_VALUES[5293] = decodeString(26082, 10236);
    EMPTY_VALUES[5294] = decodeString(26081, -21227);
    EMPTY_VALUES[5295] = decodeString(26080, -16232);
    EMPTY_VALUES[5296] = decodeString(26111, -10789);
    EMPTY_VALUES[5297] = decodeString(26110, 5154);
    EMPTY_VALUES[5298] = decodeString(26109, 31298);
    EMPTY_VALUES[5299] = decodeString(26108, -18372);
    EMPTY_VALUES[5300] = decodeString(26107, 4710);
    EMPTY_VALUES[5301] = decodeString(26106, 7666);
    EMPTY_VALUES[5302] = decodeString(26105, -9314);
    EMPTY_VALUES[5303] = decodeString(26104, 23334);
    EMPTY_VALUES[5304] = decodeString(26103, 23861);
    EMPTY_VALUES[5305] = decodeString(26102, -18564);
    EMPTY_VALUES[5306] = decodeString(26101, -24181);
    EMPTY_VALUES[5307] = decodeString(26100, 218);
    EMPTY_VALUES[5308] = decodeString(26099, 13704);
    EMPTY_VALUES[5309] = decodeString(26098, -16591);
    EMPTY_VALUES[5310] = decodeString(26097, 17943);
    EMPTY_VALUES[5311] = decodeString(26096, 237);
    EMPTY_VALUES[5312] = decodeString(25999, -24937);
    EMPTY_VALUES[5313] = decodeString(25998, -25747);
    EMPTY_VALUES[5314] = decodeString(25997, 609);
    EMPTY_VALUES[5315] = decodeString(25996, 31509);
    EMPTY_VALUES[5316] = decodeString(25995, -11594);
    EMPTY_VALUES[5317] = decodeString(25994, 3287);
    EMPTY_VALUES[5318] = decodeString(25993, 19422);
    EMPTY_VALUES[5319] = decodeString(25992, -6024);
    EMPTY_VALUES[5320] = decodeString(25991, -29839);
    EMPTY_VALUES[5321] = decodeString(25990, 2107);
    EMPTY_VALUES[5322] = decodeString(25989, 24247);
    EMPTY_VALUES[5323] = decodeString(25988, 16671);
    EMPTY_VALUES[5324] = decodeString(25987, 14708);
    EMPTY_VALUES[5325] = decodeString(25986, -32577);
    EMPTY_VALUES[5326] = decodeString(25985, -16378);
    EMPTY_VALUES[5327] = decodeString(25984, -30278);
    EMPTY_VALUES[5328] = decodeString(26015, -12432);
    EMPTY_VALUES[5329] = decodeString(26014, 24957);
    EMPTY_VALUES[5330] = decodeString(26013, 15339);
    EMPTY_VALUES[5331] = decodeString(26012, -23722);
    EMPTY_VALUES[5332] = decodeString(26011, 12695);
    EMPTY_VALUES[5333] = decodeString(26010, -2156);
    EMPTY_VALUES[5334] = decodeString(26009, 3601);
    EMPTY_VALUES[5335] = decodeString(26008, 771);
    EMPTY_VALUES[5336] = decodeString(26007, -12306);
    EMPTY_VALUES[5337] = decodeString(26006, -9319);
    EMPTY_VALUES[5338] = decodeString(26005, 1616);
    EMPTY_VALUES[5339] = decodeString(26004, 12090);
    EMPTY_VALUES[5340] = decodeString(26003, -11511);
    EMPTY_VALUES[5341] = decodeString(26002, -29523);
    EMPTY_VALUES[5342] = decodeString(26001, 29642);
    EMPTY_VALUES[5343] = decodeString(26000, -29854);
    EMPTY_VALUES[5344] = decodeString(26031, -28617);
    EMPTY_VALUES[5345] = decodeString(26030, 10029);
    EMPTY_VALUES[5346] = decodeString(26029, 29928);
    EMPTY_VALUES[5347] = decodeString(26028, 19925);
    EMPTY_VALUES[5348] = decodeString(26027, -20503);
    EMPTY_VALUES[5349] = decodeString(26026, -16537);
    EMPTY_VALUES[5350] = decodeString(26025, -15898);
    EMPTY_VALUES[5351] = decodeString(26024, -10352);
    EMPTY_VALUES[5352] = decodeString(26023, 10730);
    EMPTY_VALUES[5353] = decodeString(26022, -7087);
    EMPTY_VALUES[5354] = decodeString(26021, 30891);
    EMPTY_VALUES[5355] = decodeString(26020, 13798);
    EMPTY_VALUES[5356] = decodeString(26019, 14671);
    EMPTY_VALUES[5357] = decodeString(26018, 17034);
    EMPTY_VALUES[5358] = decodeString(26017, -7888);
    EMPTY_VALUES[5359] = decodeString(26016, -7486);
    EMPTY_VALUES[5360] = decodeString(26047, 15005);
    EMPTY_VALUES[5361] = decodeString(26046, 19100);
    EMPTY_VALUES[5362] = decodeString(26045, -22797);
    EMPTY_VALUES[5363] = decodeString(26044, -13353);
    EMPTY_VALUES[5364] = decodeString(26043, 15722);
    EMPTY_VALUES[5365] = decodeString(26042, 694);
    EMPTY_VALUES[5366] = decodeString(26041, -17624);
    EMPTY_VALUES[5367] = decodeString(26040, 5472);
    EMPTY_VALUES[5368] = decodeString(26039, -11563);
    EMPTY_VALUES[5369] = decodeString(26038, -25699);
    EMPTY_VALUES[5370] = decodeString(26037, -17459);
    EMPTY_VALUES[5371] = decodeString(26036, 14561);
    EMPTY_VALUES[5372] = decodeString(26035, 23373);
    EMPTY_VALUES[5373] = decodeString(26034, -17367);
    EMPTY_VALUES[5374] = decodeString(26033, 2841);
    EMPTY_VALUES[5375] = decodeString(26032, -9542);
    EMPTY_VALUES[5376] = decodeString(25679, 22389);
    EMPTY_VALUES[5377] = decodeString(25678, -23220);
    EMPTY_VALUES[5378] = decodeString(25677, 2490);
    EMPTY_VALUES[5379] = decodeString(25676, 16100);
    EMPTY_VALUES[5380] = decodeString(25675, -25733);
    EMPTY_VALUES[5381] = decodeString(25674, 9092);
    EMPTY_VALUES[5382] = decodeString(25673, -22389);
    EMPTY_VALUES[5383] = decodeString(25672, -17181);
    EMPTY_VALUES[5384] = decodeString(25671, -18012);
    EMPTY_VALUES[5385] = decodeString(25670, -30691);
    EMPTY_VALUES[5386] = decodeString(25669, -12337);
    EMPTY_VALUES[5387] = decodeString(25668, 3108);
    EMPTY_VALUES[5388] = decodeString(25667, 7794);
    EMPTY_VALUES[5389] = decodeString(25666, -17531);
    EMPTY_VALUES[5390] = decodeString(25665, 32677);
    EMPTY_VALUES[5391] = decodeString(25664, -4219);
    EMPTY_VALUES[5392] = decodeString(25695, 30807);
    EMPTY_VALUES[5393] = decodeString(25694, 32369);
    EMPTY_VALUES[5394] = decodeString(25693, -19356);
    EMPTY_VALUES[5395] = decodeString(25692, -23655);
    EMPTY_VALUES[5396] = decodeString(25691, -25874);
    EMPTY_VALUES[5397] = decodeString(25690, 32407);
    EMPTY_VALUES[5398] = decodeString(25689, 11749);
    EMPTY_VALUES[5399] = decodeString(25688, 31222);
    EMPTY_VALUES[5400] = decodeString(25687, 19932);
    EMPTY_VALUES[5401] = decodeString(25686, -5580);
    EMPTY_VALUES[5402] = decodeString(25685, 9158);
    EMPTY_VALUES[5403] = decodeString(25684, -28904);
    EMPTY_VALUES[5404] = decodeString(25683, -2437);
    EMPTY_VALUES[5405] = decodeString(25682, 21999);
    EMPTY_VALUES[5406] = decodeString(25681, -2243);
    EMPTY_VALUES[5407] = decodeString(25680, 498);
    EMPTY_VALUES[5408] = decodeString(25711, 14568);
    EMPTY_VALUES[5409] = decodeString(25710, 24504);
    EMPTY_VALUES[5410] = decodeString(25709, -19376);
    EMPTY_VALUES[5411] = decodeString(25708, -15597);
    EMPTY_VALUES[5412] = decodeString(25707, 19627);
    EMPTY_VALUES[5413] = decodeString(25706, -17626);
    EMPTY_VALUES[5414] = decodeString(25705, 20490);
    EMPTY_VALUES[5415] = decodeString(25704, 31473);
    EMPTY_VALUES[5416] = decodeString(25703, -5425);
    EMPTY_VALUES[5417] = decodeString(25702, -9730);
    EMPTY_VALUES[5418] = decodeString(25701, 13576);
    EMPTY_VALUES[5419] = decodeString(25700, 14463);
    EMPTY_VALUES[5420] = decodeString(25699, 20961);
    EMPTY_VALUES[5421] = decodeString(25698, -31796);
    EMPTY_VALUES[5422] = decodeString(25697, -10269);
    EMPTY_VALUES[5423] = decodeString(25696, -21392);
    EMPTY_VALUES[5424] = decodeString(25727, -13123);
    EMPTY_VALUES[5425] = decodeString(25726, 15338);
    EMPTY_VALUES[5426] = decodeString(25725, 23075);
    EMPTY_VALUES[5427] = decodeString(25724, -7841);
    EMPTY_VALUES[5428] = decodeString(25723, 12369);
    EMPTY_VALUES[5429] = decodeString(25722, -20507);
    EMPTY_VALUES[5430] = decodeString(25721, 2127);
    EMPTY_VALUES[5431] = decodeString(25720, -26989);
    EMPTY_VALUES[5432] = decodeString(25719, -7030);
    EMPTY_VALUES[5433] = decodeString(25718, 600);
    EMPTY_VALUES[5434] = decodeString(25717, 16435);
    EMPTY_VALUES[5435] = decodeString(25716, -32417);
    EMPTY_VALUES[5436] = decodeString(25715, -13448);
    EMPTY_VALUES[5437] = decodeString(25714, -7195);
    EMPTY_VALUES[5438] = decodeString(25713, 15002);
    EMPTY_VALUES[5439] = decodeString(25712, -4873);
    EMPTY_VALUES[5440] = decodeString(25615, -19204);
    EMPTY_VALUES[5441] = decodeString(25614, 25949);
    EMPTY_VALUES[5442] = decodeString(25613, 1028);
    EMPTY_VALUES[5443] = decodeString(25612, -10388);
    EMPTY_VALUES[5444] = decodeString(25611, 25584);
    EMPTY_VALUES[5445] = decodeString(25610, 17407);
    EMPTY_VALUES[5446] = decodeString(25609, 21744);
    EMPTY_VALUES[5447] = decodeString(25608, -20388);
    EMPTY_VALUES[5448] = decodeString(25607, -32368);
    EMPTY_VALUES[5449] = decodeString(25606, -5910);
    EMPTY_VALUES[5450] = decodeString(25605, -23945);
    EMPTY_VALUES[5451] = decodeString(25604, 26100);
    EMPTY_VALUES[5452] = decodeString(25603, 9607);
    EMPTY_VALUES[5453] = decodeString(25602, 1753);
    EMPTY_VALUES[5454] = decodeString(25601, -28951);
    EMPTY_VALUES[5455] = decodeString(25600, -29909);
    EMPTY_VALUES[5456] = decodeString(25631, 5504);
    EMPTY_VALUES[5457] = decodeString(25630, -21256);
    EMPTY_VALUES[5458] = decodeString(25629, 26940);
    EMPTY_VALUES[5459] = decodeString(25628, -14330);
    EMPTY_VALUES[5460] = decodeString(25627, 13761);
    EMPTY_VALUES[5461] = decodeString(25626, 26193);
    EMPTY_VALUES[5462] = decodeString(25625, -31057);
    EMPTY_VALUES[5463] = decodeString(25624, -13702);
    EMPTY_VALUES[5464] = decodeString(25623, 25947);
    EMPTY_VALUES[5465] = decodeString(25622, 6887);
    EMPTY_VALUES[5466] = decodeString(25621, 21486);
    EMPTY_VALUES[5467] = decodeString(25620, -5381);
    EMPTY_VALUES[5468] = decodeString(25619, 2657);
    EMPTY_VALUES[5469] = decodeString(25618, -785);
    EMPTY_VALUES[5470] = decodeString(25617, -12156);
    EMPTY_VALUES[5471] = decodeString(25616, 19099);
    EMPTY_VALUES[5472] = decodeString(25647, 18270);
    EMPTY_VALUES[5473] = decodeString(25646, 2871);
    EMPTY_VALUES[5474] = decodeString(25645, -4517);
    EMPTY_VALUES[5475] = decodeString(25644, -30116);
    EMPTY_VALUES[5476] = decodeString(25643, -1278);
    EMPTY_VALUES[5477] = decodeString(25642, 12606);
    EMPTY_VALUES[5478] = decodeString(25641, 3715);
    EMPTY_VALUES[5479] = decodeString(25640, 20803);
    EMPTY_VALUES[5480] = decodeString(25639, -24375);
    EMPTY_VALUES[5481] = decodeString(25638, 30183);
    EMPTY_VALUES[5482] = decodeString(25637, 5770);
    EMPTY_VALUES[5483] = decodeString(25636, -31499);
    EMPTY_VALUES[5484] = decodeString(25635, 7301);
    EMPTY_VALUES[5485] = decodeString(25634, -24177);
    EMPTY_VALUES[5486] = decodeString(25633, 12237);
    EMPTY_VALUES[5487] = decodeString(25632, -13492);
    EMPTY_VALUES[5488] = decodeString(25663, 2122);
    EMPTY_VALUES[5489] = decodeString(25662, 13808);
    EMPTY_VALUES[5490] = decodeString(25661, -26439);
    EMPTY_VALUES[5491] = decodeString(25660, -2999);
    EMPTY_VALUES[5492] = decodeString(25659, 18061);
    EMPTY_VALUES[5493] = decodeString(25658, 11616);
    EMPTY_VALUES[5494] = decodeString(25657, -13332);
    EMPTY_VALUES[5495] = decodeString(25656, -23863);
    EMPTY_VALUES[5496] = decodeString(25655, 891);
    EMPTY_VALUES[5497] = decodeString(25654, -3330);
    EMPTY_VALUES[5498] = decodeString(25653, -32452);
    EMPTY_VALUES[5499] = decodeString(25652, 9695);
    EMPTY_VALUES[5500] = decodeString(25651, -11522);
    EMPTY_VALUES[5501] = decodeString(25650, 8301);
    EMPTY_VALUES[5502] = decodeString(25649, 8866);
    EMPTY_VALUES[5503] = decodeString(25648, -2808);
    EMPTY_VALUES[5504] = decodeString(25807, 5028);
    EMPTY_VALUES[5505] = decodeString(25806, 31743);
    EMPTY_VALUES[5506] = decodeString(25805, -18361);
    EMPTY_VALUES[5507] = decodeString(25804, -9184);
    EMPTY_VALUES[5508] = decodeString(25803, -23371);
    EMPTY_VALUES[5509] = decodeString(25802, 9152);
    EMPTY_VALUES[5510] = decodeString(25801, -22115);
    EMPTY_VALUES[5511] = decodeString(25800, 23643);
    EMPTY_VALUES[5512] = decodeString(25799, -3809);
    EMPTY_VALUES[5513] = decodeString(25798, -3411);
    EMPTY_VALUES[5514] = decodeString(25797, 28684);
    EMPTY_VALUES[5515] = decodeString(25796, -21260);
    EMPTY_VALUES[5516] = decodeString(25795, 30373);
    EMPTY_VALUES[5517] = decodeString(25794, 12139);
    EMPTY_VALUES[5518] = decodeString(25793, -7739);
    EMPTY_VALUES[5519] = decodeString(25792, -2446);
    EMPTY_VALUES[5520] = decodeString(25823, -1740);
    EMPTY_VALUES[5521] = decodeString(25822, -2149);
    EMPTY_VALUES[5522] = decodeString(25821, -15083);
    EMPTY_VALUES[5523] = decodeString(25820, 15668);
    EMPTY_VALUES[5524] = decodeString(25819, 1706);
    EMPTY_VALUES[5525] = decodeString(25818, -18477);
    EMPTY_VALUES[5526] = decodeString(25817, 12353);
    EMPTY_VALUES[5527] = decodeString(25816, 21743);
    EMPTY_VALUES[5528] = decodeString(25815, 4570);
    EMPTY_VALUES[5529] = decodeString(25814, 14863);
    EMPTY_VALUES[5530] = decodeString(25813, 4952);
    EMPTY_VALUES[5531] = decodeString(25812, 26686);
    EMPTY_VALUES[5532] = decodeString(25811, 29596);
    EMPTY_VALUES[5533] = decodeString(25810, 29319);
    EMPTY_VALUES[5534] = decodeString(25809, -27911);
    EMPTY_VALUES[5535] = decodeString(25808, -25179);
    EMPTY_VALUES[5536] = decodeString(25839, -739);
    EMPTY_VALUES[5537] = decodeString(25838, -23280);
    EMPTY_VALUES[5538] = decodeString(25837, 29363);
    EMPTY_VALUES[5539] = decodeString(25836, 7663);
    EMPTY_VALUES[5540] = decodeString(25835, 25828);
    EMPTY_VALUES[5541] = decodeString(25834, -26127);
    EMPTY_VALUES[5542] = decodeString(25833, 13136);
    EMPTY_VALUES[5543] = decodeString(25832, -29769);
    EMPTY_VALUES[5544] = decodeString(25831, 2067);
    EMPTY_VALUES[5545] = decodeString(25830, -22996);
    EMPTY_VALUES[5546] = decodeString(25829, 3802);
    EMPTY_VALUES[5547] = decodeString(25828, 15223);
    EMPTY_VALUES[5548] = decodeString(25827, -28554);
    EMPTY_VALUES[5549] = decodeString(25826, 13870);
    EMPTY_VALUES[5550] = decodeString(25825, -2136);
    EMPTY_VALUES[5551] = decodeString(25824, 18853);
    EMPTY_VALUES[5552] = decodeString(25855, -12765);
    EMPTY_VALUES[5553] = decodeString(25854, 25563);
    EMPTY_VALUES[5554] = decodeString(25853, 8316);
    EMPTY_VALUES[5555] = decodeString(25852, -1263);
    EMPTY_VALUES[5556] = decodeString(25851, 29826);
    EMPTY_VALUES[5557] = decodeString(25850, -28761);
    EMPTY_VALUES[5558] = decodeString(25849, -2144);
    EMPTY_VALUES[5559] = decodeString(25848, -1856);
    EMPTY_VALUES[5560] = decodeString(25847, 21170);
    EMPTY_VALUES[5561] = decodeString(25846, 727);
    EMPTY_VALUES[5562] = decodeString(25845, 19406);
    EMPTY_VALUES[5563] = decodeString(25844, -30613);
    EMPTY_VALUES[5564] = decodeString(25843, -13333);
    EMPTY_VALUES[5565] = decodeString(25842, 25247);
    EMPTY_VALUES[5566] = decodeString(25841, -6519);
    EMPTY_VALUES[5567] = decodeString(25840, -7942);
    EMPTY_VALUES[5568] = decodeString(25743, 8198);
    EMPTY_VALUES[5569] = decodeString(25742, 18566);
    EMPTY_VALUES[5570] = decodeString(25741, 16742);
    EMPTY_VALUES[5571] = decodeString(25740, 21704);
    EMPTY_VALUES[5572] = decodeString(25739, 25207);
    EMPTY_VALUES[5573] = decodeString(25738, -19151);
    EMPTY_VALUES[5574] = decodeString(25737, -3465);
    EMPTY_VALUES[5575] = decodeString(25736, 377);
    EMPTY_VALUES[5576] = decodeString(25735, 19690);
    EMPTY_VALUES[5577] = decodeString(25734, -13563);
    EMPTY_VALUES[5578] = decodeString(25733, 11818);
    EMPTY_VALUES[5579] = decodeString(25732, 14884);
    EMPTY_VALUES[5580] = decodeString(25731, -17973);
    EMPTY_VALUES[5581] = decodeString(25730, 7438);
    EMPTY_VALUES[5582] = decodeString(25729, -21219);
    EMPTY_VALUES[5583] = decodeString(25728, -22144);
    EMPTY_VALUES[5584] = decodeString(25759, 5408);
    EMPTY_VALUES[5585] = decodeString(25758, 5917);
    EMPTY_VALUES[5586] = decodeString(25757, 31531);
    EMPTY_VALUES[5587] = decodeString(25756, 1872);
    EMPTY_VALUES[5588] = decodeString(25755, 19014);
    EMPTY_VALUES[5589] = decodeString(25754, 16749);
    EMPTY_VALUES[5590] = decodeString(25753, -3286);
    EMPTY_VALUES[5591] = decodeString(25752, 18875);
    EMPTY_VALUES[5592] = decodeString(25751, 7983);
    EMPTY_VALUES[5593] = decodeString(25750, 1161);
    EMPTY_VALUES[5594] = decodeString(25749, 16074);
    EMPTY_VALUES[5595] = decodeString(25748, -10022);
    EMPTY_VALUES[5596] = decodeString(25747, 7441);
    EMPTY_VALUES[5597] = decodeString(25746, -13833);
    EMPTY_VALUES[5598] = decodeString(25745, 12837);
    EMPTY_VALUES[5599] = decodeString(25744, 23679);
    EMPTY_VALUES[5600] = decodeString(25775, 23534);
    EMPTY_VALUES[5601] = decodeString(25774, 25794);
    EMPTY_VALUES[5602] = decodeString(25773, 17277);
    EMPTY_VALUES[5603] = decodeString(25772, 1695);
    EMPTY_VALUES[5604] = decodeString(25771, 12582);
    EMPTY_VALUES[5605] = decodeString(25770, -15573);
    EMPTY_VALUES[5606] = decodeString(25769, -3708);
    EMPTY_VALUES[5607] = decodeString(25768, -11679);
    EMPTY_VALUES[5608] = decodeString(25767, -5440);
    EMPTY_VALUES[5609] = decodeString(25766, -7879);
    EMPTY_VALUES[5610] = decodeString(25765, 10402);
    EMPTY_VALUES[5611] = decodeString(25764, 32381);
    EMPTY_VALUES[5612] = decodeString(25763, 29103);
    EMPTY_VALUES[5613] = decodeString(25762, -18379);
    EMPTY_VALUES[5614] = decodeString(25761, -24940);
    EMPTY_VALUES[5615] = decodeString(25760, 30292);
    EMPTY_VALUES[5616] = decodeString(25791, 29993);
    EMPTY_VALUES[5617] = decodeString(25790, -15928);
    EMPTY_VALUES[5618] = decodeString(25789, -21511);
    EMPTY_VALUES[5619] = decodeString(25788, -28094);
    EMPTY_VALUES[5620] = decodeString(25787, 19494);
    EMPTY_VALUES[5621] = decodeString(25786, -28482);
    EMPTY_VALUES[5622] = decodeString(25785, 14729);
    EMPTY_VALUES[5623] = decodeString(25784, 18485);
    EMPTY_VALUES[5624] = decodeString(25783, 21487);
    EMPTY_VALUES[5625] = decodeString(25782, 2564);
    EMPTY_VALUES[5626] = decodeString(25781, -21689);
    EMPTY_VALUES[5627] = decodeString(25780, -27986);
    EMPTY_VALUES[5628] = decodeString(25779, -31160);
    EMPTY_VALUES[5629] = decodeString(25778, 22399);
    EMPTY_VALUES[5630] = decodeString(25777, 11468);
    EMPTY_VALUES[5631] = decodeString(25776, -31172);
    // Slot 5632 begins the final stretch of runs, with first arguments from about 26447 up to
    // 26623.
    EMPTY_VALUES[5632] = decodeString(26447, -2778);
    EMPTY_VALUES[5633] = decodeString(26446, -18945);
    EMPTY_VALUES[5634] = decodeString(26445, -25567);
    EMPTY_VALUES[5635] = decodeString(26444, 8619);
    EMPTY_VALUES[5636] = decodeString(26443, 5150);
    EMPTY_VALUES[5637] = decodeString(26442, 22670);
    EMPTY_VALUES[5638] = decodeString(26441, -20112);
    EMPTY_VALUES[5639] = decodeString(26440, -308);
    EMPTY_VALUES[5640] = decodeString(26439, -2399);
    EMPTY_VALUES[5641] = decodeString(26438, -11373);
    EMPTY_VALUES[5642] = decodeString(26437, -3925);
    EMPTY_VALUES[5643] = decodeString(26436, -23922);
    EMPTY_VALUES[5644] = decodeString(26435, 15837);
    EMPTY_VALUES[5645] = decodeString(26434, -914);
    EMPTY_VALUES[5646] = decodeString(26433, 1791);
    EMPTY_VALUES[5647] = decodeString(26432, -1842);
    EMPTY_VALUES[5648] = decodeString(26463, -1090);
    EMPTY_VALUES[5649] = decodeString(26462, 7645);
    EMPTY_VALUES[5650] = decodeString(26461, 19245);
    EMPTY_VALUES[5651] = decodeString(26460, 1757);
    EMPTY_VALUES[5652] = decodeString(26459, -9523);
    EMPTY_VALUES[5653] = decodeString(26458, -22371);
    EMPTY_VALUES[5654] = decodeString(26457, -19380);
    EMPTY_VALUES[5655] = decodeString(26456, 5815);
    EMPTY_VALUES[5656] = decodeString(26455, 6231);
    EMPTY_VALUES[5657] = decodeString(26454, -6750);
    EMPTY_VALUES[5658] = decodeString(26453, 29394);
    EMPTY_VALUES[5659] = decodeString(26452, -3845);
    EMPTY_VALUES[5660] = decodeString(26451, -2049);
    EMPTY_VALUES[5661] = decodeString(26450, -15986);
    EMPTY_VALUES[5662] = decodeString(26449, -17620);
    EMPTY_VALUES[5663] = decodeString(26448, 27979);
    EMPTY_VALUES[5664] = decodeString(26479, -10810);
    EMPTY_VALUES[5665] = decodeString(26478, 16102);
    EMPTY_VALUES[5666] = decodeString(26477, 6850);
    EMPTY_VALUES[5667] = decodeString(26476, 31817);
    EMPTY_VALUES[5668] = decodeString(26475, 28398);
    EMPTY_VALUES[5669] = decodeString(26474, -17085);
    EMPTY_VALUES[5670] = decodeString(26473, -23954);
    EMPTY_VALUES[5671] = decodeString(26472, 17803);
    EMPTY_VALUES[5672] = decodeString(26471, -32064);
    EMPTY_VALUES[5673] = decodeString(26470, -12057);
    EMPTY_VALUES[5674] = decodeString(26469, 27571);
    EMPTY_VALUES[5675] = decodeString(26468, -10926);
    EMPTY_VALUES[5676] = decodeString(26467, -14955);
    EMPTY_VALUES[5677] = decodeString(26466, -17204);
    EMPTY_VALUES[5678] = decodeString(26465, 18910);
    EMPTY_VALUES[5679] = decodeString(26464, -16215);
    EMPTY_VALUES[5680] = decodeString(26495, -13340);
    EMPTY_VALUES[5681] = decodeString(26494, 24552);
    EMPTY_VALUES[5682] = decodeString(26493, -2084);
    EMPTY_VALUES[5683] = decodeString(26492, -8069);
    EMPTY_VALUES[5684] = decodeString(26491, -927);
    EMPTY_VALUES[5685] = decodeString(26490, -1399);
    EMPTY_VALUES[5686] = decodeString(26489, 18115);
    EMPTY_VALUES[5687] = decodeString(26488, 7077);
    EMPTY_VALUES[5688] = decodeString(26487, 18566);
    EMPTY_VALUES[5689] = decodeString(26486, 32544);
    EMPTY_VALUES[5690] = decodeString(26485, 15781);
    EMPTY_VALUES[5691] = decodeString(26484, -30910);
    EMPTY_VALUES[5692] = decodeString(26483, 14873);
    EMPTY_VALUES[5693] = decodeString(26482, 16067);
    EMPTY_VALUES[5694] = decodeString(26481, 11746);
    EMPTY_VALUES[5695] = decodeString(26480, 6407);
    EMPTY_VALUES[5696] = decodeString(26383, -20832);
    EMPTY_VALUES[5697] = decodeString(26382, -917);
    EMPTY_VALUES[5698] = decodeString(26381, 3205);
    EMPTY_VALUES[5699] = decodeString(26380, 10684);
    EMPTY_VALUES[5700] = decodeString(26379, -27464);
    EMPTY_VALUES[5701] = decodeString(26378, -1254);
    EMPTY_VALUES[5702] = decodeString(26377, -12853);
    EMPTY_VALUES[5703] = decodeString(26376, 23074);
    EMPTY_VALUES[5704] = decodeString(26375, 22582);
    EMPTY_VALUES[5705] = decodeString(26374, -26715);
    EMPTY_VALUES[5706] = decodeString(26373, -30441);
    EMPTY_VALUES[5707] = decodeString(26372, -24539);
    EMPTY_VALUES[5708] = decodeString(26371, 15272);
    EMPTY_VALUES[5709] = decodeString(26370, -8219);
    EMPTY_VALUES[5710] = decodeString(26369, 3022);
    EMPTY_VALUES[5711] = decodeString(26368, 2121);
    EMPTY_VALUES[5712] = decodeString(26399, 20890);
    EMPTY_VALUES[5713] = decodeString(26398, 29157);
    EMPTY_VALUES[5714] = decodeString(26397, 16636);
    EMPTY_VALUES[5715] = decodeString(26396, 29058);
    EMPTY_VALUES[5716] = decodeString(26395, -1019);
    EMPTY_VALUES[5717] = decodeString(26394, -24558);
    EMPTY_VALUES[5718] = decodeString(26393, 5380);
    EMPTY_VALUES[5719] = decodeString(26392, 30787);
    EMPTY_VALUES[5720] = decodeString(26391, -14020);
    EMPTY_VALUES[5721] = decodeString(26390, 13503);
    EMPTY_VALUES[5722] = decodeString(26389, -23776);
    EMPTY_VALUES[5723] = decodeString(26388, -14053);
    EMPTY_VALUES[5724] = decodeString(26387, 12619);
    EMPTY_VALUES[5725] = decodeString(26386, 17472);
    EMPTY_VALUES[5726] = decodeString(26385, -30538);
    EMPTY_VALUES[5727] = decodeString(26384, 8547);
    EMPTY_VALUES[5728] = decodeString(26415, -22336);
    EMPTY_VALUES[5729] = decodeString(26414, -4653);
    EMPTY_VALUES[5730] = decodeString(26413, 18161);
    EMPTY_VALUES[5731] = decodeString(26412, 1556);
    EMPTY_VALUES[5732] = decodeString(26411, -23684);
    EMPTY_VALUES[5733] = decodeString(26410, -12150);
    EMPTY_VALUES[5734] = decodeString(26409, 18346);
    EMPTY_VALUES[5735] = decodeString(26408, -19562);
    EMPTY_VALUES[5736] = decodeString(26407, 22889);
    EMPTY_VALUES[5737] = decodeString(26406, 3792);
    EMPTY_VALUES[5738] = decodeString(26405, -30131);
    EMPTY_VALUES[5739] = decodeString(26404, 7844);
    EMPTY_VALUES[5740] = decodeString(26403, 977);
    EMPTY_VALUES[5741] = decodeString(26402, -1449);
    EMPTY_VALUES[5742] = decodeString(26401, -18800);
    EMPTY_VALUES[5743] = decodeString(26400, 28610);
    EMPTY_VALUES[5744] = decodeString(26431, 11040);
    EMPTY_VALUES[5745] = decodeString(26430, 9965);
    EMPTY_VALUES[5746] = decodeString(26429, -21900);
    EMPTY_VALUES[5747] = decodeString(26428, 21951);
    EMPTY_VALUES[5748] = decodeString(26427, 24775);
    EMPTY_VALUES[5749] = decodeString(26426, 19982);
    EMPTY_VALUES[5750] = decodeString(26425, -27720);
    EMPTY_VALUES[5751] = decodeString(26424, 8003);
    EMPTY_VALUES[5752] = decodeString(26423, -24971);
    EMPTY_VALUES[5753] = decodeString(26422, -19436);
    EMPTY_VALUES[5754] = decodeString(26421, 5905);
    EMPTY_VALUES[5755] = decodeString(26420, 30150);
    EMPTY_VALUES[5756] = decodeString(26419, -31233);
    EMPTY_VALUES[5757] = decodeString(26418, -23241);
    EMPTY_VALUES[5758] = decodeString(26417, 4405);
    EMPTY_VALUES[5759] = decodeString(26416, 11299);
    EMPTY_VALUES[5760] = decodeString(26575, 9204);
    EMPTY_VALUES[5761] = decodeString(26574, 28729);
    EMPTY_VALUES[5762] = decodeString(26573, -25343);
    EMPTY_VALUES[5763] = decodeString(26572, 29272);
    EMPTY_VALUES[5764] = decodeString(26571, 2056);
    EMPTY_VALUES[5765] = decodeString(26570, 28690);
    EMPTY_VALUES[5766] = decodeString(26569, 25966);
    EMPTY_VALUES[5767] = decodeString(26568, -1824);
    EMPTY_VALUES[5768] = decodeString(26567, 29978);
    EMPTY_VALUES[5769] = decodeString(26566, -17469);
    EMPTY_VALUES[5770] = decodeString(26565, -320);
    EMPTY_VALUES[5771] = decodeString(26564, -32308);
    EMPTY_VALUES[5772] = decodeString(26563, -19362);
    EMPTY_VALUES[5773] = decodeString(26562, 29144);
    EMPTY_VALUES[5774] = decodeString(26561, 22623);
    EMPTY_VALUES[5775] = decodeString(26560, 19567);
    EMPTY_VALUES[5776] = decodeString(26591, -21060);
    EMPTY_VALUES[5777] = decodeString(26590, -15497);
    EMPTY_VALUES[5778] = decodeString(26589, 31511);
    EMPTY_VALUES[5779] = decodeString(26588, 2530);
    EMPTY_VALUES[5780] = decodeString(26587, 2981);
    EMPTY_VALUES[5781] = decodeString(26586, -13523);
    EMPTY_VALUES[5782] = decodeString(26585, -7882);
    EMPTY_VALUES[5783] = decodeString(26584, 24281);
    EMPTY_VALUES[5784] = decodeString(26583, 28030);
    EMPTY_VALUES[5785] = decodeString(26582, 31034);
    EMPTY_VALUES[5786] = decodeString(26581, 20861);
    EMPTY_VALUES[5787] = decodeString(26580, -25256);
    EMPTY_VALUES[5788] = decodeString(26579, -5948);
    EMPTY_VALUES[5789] = decodeString(26578, -28831);
    EMPTY_VALUES[5790] = decodeString(26577, -29737);
    EMPTY_VALUES[5791] = decodeString(26576, 30527);
    EMPTY_VALUES[5792] = decodeString(26607, 9483);
    EMPTY_VALUES[5793] = decodeString(26606, 19618);
    EMPTY_VALUES[5794] = decodeString(26605, -31905);
    EMPTY_VALUES[5795] = decodeString(26604, 2973);
    EMPTY_VALUES[5796] = decodeString(26603, -29321);
    EMPTY_VALUES[5797] = decodeString(26602, -5277);
    EMPTY_VALUES[5798] = decodeString(26601, 7257);
    EMPTY_VALUES[5799] = decodeString(26600, -16201);
    EMPTY_VALUES[5800] = decodeString(26599, -23708);
    EMPTY_VALUES[5801] = decodeString(26598, -31153);
    EMPTY_VALUES[5802] = decodeString(26597, 3307);
    EMPTY_VALUES[5803] = decodeString(26596, -6271);
    EMPTY_VALUES[5804] = decodeString(26595, 14081);
    EMPTY_VALUES[5805] = decodeString(26594, -26786);
    EMPTY_VALUES[5806] = decodeString(26593, -8274);
    EMPTY_VALUES[5807] = decodeString(26592, 2966);
    EMPTY_VALUES[5808] = decodeString(26623, 31651);
    EMPTY_VALUES[5809] = decodeString(26622, 11515);
    EMPTY_VALUES[5810] = decodeString(26621, 6165);
    EMPTY_VALUES[5811] = decodeString(26620, 8857);
    EMPTY_VALUES[5812] = decodeString(26619, -26921);
    EMPTY_VALUES[5813] = decodeString(26618, 4197);
    EMPTY_VALUES[5814] = decodeString(26617, 25816);
    EMPTY_VALUES[5815] = decodeString(26616, 5498);
    EMPTY_VALUES[5816] = decodeString(26615, 32647);
    EMPTY_VALUES[5817] = decodeString(26614, 28510);
    EMPTY_VALUES[5818] = decodeString(26613, 16365);
    EMPTY_VALUES[5819] = decodeString(26612, 27561);
    EMPTY_VALUES[5820] = decodeString(26611, 26571);
    EMPTY_VALUES[5821] = decodeString(26610, -7987);
    EMPTY_VALUES[5822] = decodeString(26609, 4070);
    EMPTY_VALUES[5823] = decodeString(26608, 5843);
    EMPTY_VALUES[5824] = decodeString(26511, -17664);
    EMPTY_VALUES[5825] = decodeString(26510, -11982);
    EMPTY_VALUES[5826] = decodeString(26509, -25971);
    EMPTY_VALUES[5827] = decodeString(26508, -22673);
    EMPTY_VALUES[5828] = decodeString(26507, -15870);
    EMPTY_VALUES[5829] = decodeString(26506, -10313);
    EMPTY_VALUES[5830] = decodeString(26505, 717);
    EMPTY_VALUES[5831] = decodeString(26504, -15681);
    EMPTY_VALUES[5832] = decodeString(26503, 18225);
    EMPTY_VALUES[5833] = decodeString(26502, 7536);
    EMPTY_VALUES[5834] = decodeString(26501, 21289);
    EMPTY_VALUES[5835] = decodeString(26500, -28062);
    EMPTY_VALUES[5836] = decodeString(26499, -11893);
    EMPTY_VALUES[5837] = decodeString(26498, -24589);
    EMPTY_VALUES[5838] = decodeString(26497, 651);
    EMPTY_VALUES[5839] = decodeString(26496, 8346);
    EMPTY_VALUES[5840] = decodeString(26527, -16000);
    EMPTY_VALUES[5841] = decodeString(26526, 15340);
    EMPTY_VALUES[5842] = decodeString(26525, -5896);
    EMPTY_VALUES[5843] = decodeString(26524, 13405);
    EMPTY_VALUES[5844] = decodeString(26523, -11459);
    EMPTY_VALUES[5845] = decodeString(26522, -9037);
    EMPTY_VALUES[5846] = decodeString(26521, -16210);
    EMPTY_VALUES[5847] = decodeString(26520, 17133);
    EMPTY_VALUES[5848] = decodeString(26519, -24827);
    EMPTY_VALUES[5849] = decodeString(26518, 27913);
    EMPTY_VALUES[5850] = decodeString(26517, -31666);
    EMPTY_VALUES[5851] = decodeString(26516, -27159);
    EMPTY_VALUES[5852] = decodeString(26515, -10880);
    EMPTY_VALUES[5853] = decodeString(26514, 21360);
    EMPTY_VALUES[5854] = decodeString(26513, -12493);
    EMPTY_VALUES[5855] = decodeString(26512, 17987);
    EMPTY_VALUES[5856] = decodeString(26543, -2873);
    EMPTY_VALUES[5857] = decodeString(26542, -2456);
    EMPTY_VALUES[5858] = decodeString(26541, -25481);
    EMPTY_VALUES[5859] = decodeString(26540, 25140);
    EMPTY_VALUES[5860] = decodeString(26539, 24017);
    EMPTY_VALUES[5861] = decodeString(26538, 20876);
    EMPTY_VALUES[5862] = decodeString(26537, -3549);
    EMPTY_VALUES[5863] = decodeString(26536, 4815);
    EMPTY_VALUES[5864] = decodeString(26535, 20841);
    EMPTY_VALUES[5865] = decodeString(26534, 25101);
    EMPTY_VALUES[5866] = decodeString(26533, 25851);
    EMPTY_VALUES[5867] = decodeString(26532, 30717);
    EMPTY_VALUES[5868] = decodeString(26531, -14029);
    EMPTY_VALUES[5869] = decodeString(26530, 31117);
    EMPTY_VALUES[5870] = decodeString(26529, 27722);
    EMPTY_VALUES[5871] = decodeString(26528, -15106);
    EMPTY_VALUES[5872] = decodeString(26559, 23787);
    EMPTY_VALUES[5873] = decodeString(26558, 14278);
    EMPTY_VALUES[5874] = decodeString(26557, -8875);
    // Slot 5875 is the highest index written here. Any reader of a higher index depends on other
    // code having filled it.
    EMPTY_VALUES[5875] = decodeString(26556, -25316);
  }


  private static Class loadClass(long l1, long l2) {
    int ix = getOrPutIfAbsent(l1, l2);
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

  // The argument lists the licensing block (003 com.intellij.ide) packs.
  public static Object[] packArgs(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(Object p0, Object p1, int p2, char p3, short p4, Object p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(int p0, char p1, long p2, Object p3, short p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(int p0, char p1, Object p2, Object p3, Object p4, short p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(Object p0, boolean p1, Object p2, long p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, long p6) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6};
  }

  public static Object[] packArgs(long p0, Object p1, Object p2, Object p3, boolean p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, long p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2, int p3, char p4, short p5) {
    return new Object[]{p0, p1, p2, p3, p4, p5};
  }

  public static Object[] packArgs(Object p0, int p1, Object p2, char p3, short p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(Object p0, Object p1, Object p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(int p0, Object p1, char p2, Object p3, short p4, Object p5, Object p6, Object p7, Object p8) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8};
  }

  public static Object[] packArgs(long p0, boolean p1, Object p2) {
    return new Object[]{p0, p1, p2};
  }

  public static Object[] packArgs(Object p0, long p1, Object p2, Object p3, boolean p4, Object p5, boolean p6, Object p7, boolean p8) {
    return new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8};
  }

  public static Object[] packArgs(Object p0, long p1, boolean p2, Object p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Object[] packArgs(Object p0, int p1, char p2, short p3, Object p4) {
    return new Object[]{p0, p1, p2, p3, p4};
  }

  public static Object[] packArgs(boolean p0, long p1, boolean p2, Object p3) {
    return new Object[]{p0, p1, p2, p3};
  }

  public static Field resolveField(long l1, long l2) {
    int ix = getOrPutIfAbsent(l1, l2);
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
    int ix = getOrPutIfAbsent(l1, l2);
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


  // The pack* helpers box their arguments, in order, into a new Object array.
  public static Object[] packObjectLongByte(Object first, long second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] packObjectIntIntLong(Object first, int second, int third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  /**
   * Primitive arguments are autoboxed, so a char comes back as a Character and a short as a Short,
   * never as an Integer.
   */
  public static Object[] packNineMixed(int first, boolean second, int third, Object fourth, int fifth, int sixth, char seventh, short eighth, byte ninth) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh, eighth, ninth};
  }

  public static Object[] packIntCharObjectShortBoolean(int first, char second, Object third, short fourth, boolean fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] packByteLong(byte first, long second) {
    return new Object[]{first, second};
  }

  public static Object[] packLongIntCharShort(long first, int second, char third, short fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] packThreeInts(int first, int second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] packObjectIntLongObject(Object first, int second, long third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] packLongLongObjectInt(long first, long second, Object third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] packObjectIntIntObjectLong(Object first, int second, int third, Object fourth, long fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] packObjectIntIntObjectIntLong(Object first, int second, int third, Object fourth, int fifth, long sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  public static Object[] packIntCharObjectCharShort(int first, char second, Object third, char fourth, short fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] packIntObjectObjectObject(int first, Object second, Object third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }


  // Lazily decodes an entry of the encoded string table and caches the interned result.
  private static String decodeString(int prefix, int initialKey) {
    final char keyOffset = 0x714f;

    // The index is the low 16 bits of prefix XOR 0x714f. For example, prefix 0x7150 gives index
    // 0x001f, which is 31. The index must fall inside both encodedStrings and decodedStrings, or
    // the array access throws.
    final int prefix2 = (prefix ^ keyOffset) & 0xFFFF;
    // A null slot means the entry has not been decoded yet. After the first decode, the slot holds
    // the interned result.
    if (decodedStrings[prefix2] == null) {
      // toCharArray gives a fresh copy, so decoding in place leaves encodedStrings unchanged.
      char[] encodedArray = encodedStrings[prefix2].toCharArray();
      final int decodeOffset;
      // The first character selects the key offset.
      switch (encodedArray[0] & 0xFF) {
        case 0:
          decodeOffset = 97;
          break;
        case 1:
          decodeOffset = 129;
          break;
        case 2:
          decodeOffset = 134;
          break;
        case 3:
          decodeOffset = 236;
          break;
        case 4:
          decodeOffset = 233;
          break;
        case 5:
          decodeOffset = 139;
          break;
        case 6:
          decodeOffset = 96;
          break;
        case 7:
          decodeOffset = 83;
          break;
        case 8:
          decodeOffset = 20;
          break;
        case 9:
          decodeOffset = 214;
          break;
        case 10:
          decodeOffset = 35;
          break;
        case 11:
          decodeOffset = 187;
          break;
        case 12:
          decodeOffset = 225;
          break;
        case 13:
          decodeOffset = 198;
          break;
        case 14:
          decodeOffset = 37;
          break;
        case 15:
          decodeOffset = 28;
          break;
        case 16:
          decodeOffset = 216;
          break;
        case 17:
          decodeOffset = 146;
          break;
        case 18:
          decodeOffset = 240;
          break;
        case 19:
          decodeOffset = 217;
          break;
        case 20:
          decodeOffset = 145;
          break;
        case 21:
          decodeOffset = 161;
          break;
        case 22:
          decodeOffset = 63;
          break;
        case 23:
          decodeOffset = 81;
          break;
        case 24:
          decodeOffset = 29;
          break;
        case 25:
          decodeOffset = 138;
          break;
        case 26:
          decodeOffset = 131;
          break;
        case 27:
          decodeOffset = 176;
          break;
        case 28:
          decodeOffset = 200;
          break;
        case 29:
          decodeOffset = 47;
          break;
        case 30:
          decodeOffset = 92;
          break;
        case 31:
          decodeOffset = 93;
          break;
        case 32:
          decodeOffset = 65;
          break;
        case 33:
          decodeOffset = 22;
          break;
        case 34:
          decodeOffset = 249;
          break;
        case 35:
          decodeOffset = 76;
          break;
        case 36:
          decodeOffset = 183;
          break;
        case 37:
          decodeOffset = 39;
          break;
        case 38:
          decodeOffset = 45;
          break;
        case 39:
          decodeOffset = 38;
          break;
        case 40:
          decodeOffset = 27;
          break;
        case 41:
          decodeOffset = 70;
          break;
        case 42:
          decodeOffset = 59;
          break;
        case 43:
          decodeOffset = 186;
          break;
        case 44:
          decodeOffset = 195;
          break;
        case 45:
          decodeOffset = 218;
          break;
        case 46:
          decodeOffset = 51;
          break;
        case 47:
          decodeOffset = 227;
          break;
        case 48:
          decodeOffset = 86;
          break;
        case 49:
          decodeOffset = 126;
          break;
        case 50:
          decodeOffset = 194;
          break;
        case 51:
          decodeOffset = 132;
          break;
        case 52:
          decodeOffset = 130;
          break;
        case 53:
          decodeOffset = 235;
          break;
        case 54:
          decodeOffset = 68;
          break;
        case 55:
          decodeOffset = 170;
          break;
        case 56:
          decodeOffset = 16;
          break;
        case 57:
          decodeOffset = 118;
          break;
        case 58:
          decodeOffset = 55;
          break;
        case 59:
          decodeOffset = 220;
          break;
        case 60:
          decodeOffset = 95;
          break;
        case 61:
          decodeOffset = 133;
          break;
        case 62:
          decodeOffset = 73;
          break;
        case 63:
          decodeOffset = 165;
          break;
        case 64:
          decodeOffset = 193;
          break;
        case 65:
          decodeOffset = 241;
          break;
        case 66:
          decodeOffset = 103;
          break;
        case 67:
          decodeOffset = 209;
          break;
        case 68:
          decodeOffset = 25;
          break;
        case 69:
          decodeOffset = 226;
          break;
        case 70:
          decodeOffset = 110;
          break;
        case 71:
          decodeOffset = 243;
          break;
        case 72:
          decodeOffset = 72;
          break;
        case 73:
          decodeOffset = 3;
          break;
        case 74:
          decodeOffset = 21;
          break;
        case 75:
          decodeOffset = 11;
          break;
        case 76:
          decodeOffset = 166;
          break;
        case 77:
          decodeOffset = 13;
          break;
        case 78:
          decodeOffset = 111;
          break;
        case 79:
          decodeOffset = 188;
          break;
        case 80:
          decodeOffset = 53;
          break;
        case 81:
          decodeOffset = 159;
          break;
        case 82:
          decodeOffset = 42;
          break;
        case 83:
          decodeOffset = 122;
          break;
        case 84:
          decodeOffset = 90;
          break;
        case 85:
          decodeOffset = 46;
          break;
        case 86:
          decodeOffset = 107;
          break;
        case 87:
          decodeOffset = 24;
          break;
        case 88:
          decodeOffset = 19;
          break;
        case 89:
          decodeOffset = 244;
          break;
        case 90:
          decodeOffset = 106;
          break;
        case 91:
          decodeOffset = 154;
          break;
        case 92:
          decodeOffset = 191;
          break;
        case 93:
          decodeOffset = 192;
          break;
        case 94:
          decodeOffset = 168;
          break;
        case 95:
          decodeOffset = 123;
          break;
        case 96:
          decodeOffset = 85;
          break;
        case 97:
          decodeOffset = 224;
          break;
        case 98:
          decodeOffset = 44;
          break;
        case 99:
          decodeOffset = 229;
          break;
        case 100:
          decodeOffset = 50;
          break;
        case 101:
          decodeOffset = 116;
          break;
        case 102:
          decodeOffset = 94;
          break;
        case 103:
          decodeOffset = 173;
          break;
        case 104:
          decodeOffset = 158;
          break;
        case 105:
          decodeOffset = 10;
          break;
        case 106:
          decodeOffset = 238;
          break;
        case 107:
          decodeOffset = 80;
          break;
        case 108:
          decodeOffset = 105;
          break;
        case 109:
          decodeOffset = 155;
          break;
        case 110:
          decodeOffset = 64;
          break;
        case 111:
          decodeOffset = 31;
          break;
        case 112:
          decodeOffset = 184;
          break;
        case 113:
          decodeOffset = 48;
          break;
        case 114:
          decodeOffset = 23;
          break;
        case 115:
          decodeOffset = 157;
          break;
        case 116:
          decodeOffset = 9;
          break;
        case 117:
          decodeOffset = 30;
          break;
        case 118:
          decodeOffset = 172;
          break;
        case 119:
          decodeOffset = 108;
          break;
        case 120:
          decodeOffset = 234;
          break;
        case 121:
          decodeOffset = 189;
          break;
        case 122:
          decodeOffset = 163;
          break;
        case 123:
          decodeOffset = 152;
          break;
        case 124:
          decodeOffset = 153;
          break;
        case 125:
          decodeOffset = 149;
          break;
        case 126:
          decodeOffset = 197;
          break;
        case 127:
          decodeOffset = 212;
          break;
        case 128:
          decodeOffset = 54;
          break;
        case 129:
          decodeOffset = 17;
          break;
        case 130:
          decodeOffset = 66;
          break;
        case 131:
          decodeOffset = 255;
          break;
        case 132:
          decodeOffset = 5;
          break;
        case 133:
          decodeOffset = 254;
          break;
        case 134:
          decodeOffset = 15;
          break;
        case 135:
          decodeOffset = 201;
          break;
        case 136:
          decodeOffset = 202;
          break;
        case 137:
          decodeOffset = 136;
          break;
        case 138:
          decodeOffset = 77;
          break;
        case 139:
          decodeOffset = 228;
          break;
        case 140:
          decodeOffset = 148;
          break;
        case 141:
          decodeOffset = 245;
          break;
        case 142:
          decodeOffset = 190;
          break;
        case 143:
          decodeOffset = 6;
          break;
        case 144:
          decodeOffset = 211;
          break;
        case 145:
          decodeOffset = 203;
          break;
        case 146:
          decodeOffset = 162;
          break;
        case 147:
          decodeOffset = 140;
          break;
        case 148:
          decodeOffset = 89;
          break;
        case 149:
          decodeOffset = 206;
          break;
        case 150:
          decodeOffset = 246;
          break;
        case 151:
          decodeOffset = 79;
          break;
        case 152:
          decodeOffset = 135;
          break;
        case 153:
          decodeOffset = 164;
          break;
        case 154:
          decodeOffset = 205;
          break;
        case 155:
          decodeOffset = 151;
          break;
        case 156:
          decodeOffset = 160;
          break;
        case 157:
          decodeOffset = 175;
          break;
        case 158:
          decodeOffset = 128;
          break;
        case 159:
          decodeOffset = 115;
          break;
        case 160:
          decodeOffset = 179;
          break;
        case 161:
          decodeOffset = 178;
          break;
        case 162:
          decodeOffset = 88;
          break;
        case 163:
          decodeOffset = 171;
          break;
        case 164:
          decodeOffset = 124;
          break;
        case 165:
          decodeOffset = 82;
          break;
        case 166:
          decodeOffset = 121;
          break;
        case 167:
          decodeOffset = 36;
          break;
        case 168:
          decodeOffset = 117;
          break;
        case 169:
          decodeOffset = 137;
          break;
        case 170:
          decodeOffset = 58;
          break;
        case 171:
          decodeOffset = 75;
          break;
        case 172:
          decodeOffset = 219;
          break;
        case 173:
          decodeOffset = 142;
          break;
        case 174:
          decodeOffset = 101;
          break;
        case 175:
          decodeOffset = 14;
          break;
        case 176:
          decodeOffset = 43;
          break;
        case 177:
          decodeOffset = 98;
          break;
        case 178:
          decodeOffset = 222;
          break;
        case 179:
          decodeOffset = 143;
          break;
        case 180:
          decodeOffset = 32;
          break;
        case 181:
          decodeOffset = 141;
          break;
        case 182:
          decodeOffset = 8;
          break;
        case 183:
          decodeOffset = 150;
          break;
        case 184:
          decodeOffset = 181;
          break;
        case 185:
          decodeOffset = 144;
          break;
        case 186:
          decodeOffset = 232;
          break;
        case 187:
          decodeOffset = 114;
          break;
        case 188:
          decodeOffset = 60;
          break;
        case 189:
          decodeOffset = 113;
          break;
        case 190:
          decodeOffset = 2;
          break;
        case 191:
          decodeOffset = 156;
          break;
        case 192:
          decodeOffset = 49;
          break;
        case 193:
          decodeOffset = 34;
          break;
        case 194:
          decodeOffset = 169;
          break;
        case 195:
          decodeOffset = 4;
          break;
        case 196:
          decodeOffset = 252;
          break;
        case 197:
          decodeOffset = 62;
          break;
        case 198:
          decodeOffset = 100;
          break;
        case 199:
          decodeOffset = 33;
          break;
        case 200:
          decodeOffset = 40;
          break;
        case 201:
          decodeOffset = 147;
          break;
        case 202:
          decodeOffset = 127;
          break;
        case 203:
          decodeOffset = 177;
          break;
        case 204:
          decodeOffset = 242;
          break;
        case 205:
          decodeOffset = 248;
          break;
        case 206:
          decodeOffset = 67;
          break;
        case 207:
          decodeOffset = 18;
          break;
        case 208:
          decodeOffset = 57;
          break;
        case 209:
          decodeOffset = 12;
          break;
        case 210:
          decodeOffset = 221;
          break;
        case 211:
          decodeOffset = 104;
          break;
        case 212:
          decodeOffset = 239;
          break;
        case 213:
          decodeOffset = 102;
          break;
        case 214:
          decodeOffset = 182;
          break;
        case 215:
          decodeOffset = 180;
          break;
        case 216:
          decodeOffset = 71;
          break;
        case 217:
          decodeOffset = 87;
          break;
        case 218:
          decodeOffset = 215;
          break;
        case 219:
          decodeOffset = 74;
          break;
        case 220:
          decodeOffset = 125;
          break;
        case 221:
          decodeOffset = 167;
          break;
        case 222:
          decodeOffset = 196;
          break;
        case 223:
          decodeOffset = 199;
          break;
        case 224:
          decodeOffset = 251;
          break;
        case 225:
          decodeOffset = 253;
          break;
        case 226:
          decodeOffset = 112;
          break;
        case 227:
          decodeOffset = 1;
          break;
        case 228:
          decodeOffset = 84;
          break;
        case 229:
          decodeOffset = 208;
          break;
        case 230:
          decodeOffset = 250;
          break;
        case 231:
          decodeOffset = 52;
          break;
        case 232:
          decodeOffset = 204;
          break;
        case 233:
          decodeOffset = 0;
          break;
        case 234:
          decodeOffset = 213;
          break;
        case 235:
          decodeOffset = 78;
          break;
        case 236:
          decodeOffset = 174;
          break;
        case 237:
          decodeOffset = 56;
          break;
        case 238:
          decodeOffset = 223;
          break;
        case 239:
          decodeOffset = 207;
          break;
        case 240:
          decodeOffset = 61;
          break;
        case 241:
          decodeOffset = 91;
          break;
        case 242:
          decodeOffset = 247;
          break;
        case 243:
          decodeOffset = 120;
          break;
        case 244:
          decodeOffset = 99;
          break;
        case 245:
          decodeOffset = 210;
          break;
        case 246:
          decodeOffset = 185;
          break;
        case 247:
          decodeOffset = 109;
          break;
        case 248:
          decodeOffset = 231;
          break;
        case 249:
          decodeOffset = 237;
          break;
        case 250:
          decodeOffset = 119;
          break;
        case 251:
          decodeOffset = 230;
          break;
        case 252:
          decodeOffset = 7;
          break;
        case 253:
          decodeOffset = 41;
          break;
        case 254:
          decodeOffset = 69;
          break;
        // The only masked value left for this branch is 255.
        default:
          decodeOffset = 26;
          break;
      }

      // Both keys come from initialKey minus decodeOffset, wrapped into the range 0 to 255. For
      // example, initialKey 0x1234 with offset 97 gives a low byte of 0x34, which is 52. Then 52 -
      // 97 = -45, and adding 256 makes it 211.
      int currentKey = (initialKey & 0xFF) - decodeOffset;
      // One addition of 256 is enough, because the masked byte is at least 0 and the offset is at
      // most 255, so the difference is never below -255.
      if (currentKey < 0) currentKey += 256;
      // The second key uses bits 8 to 15 of initialKey. With 0x1234, those bits give 0x12, which
      // is 18. Then 18 - 97 = -79, and the wrap makes it 177.
      int oppositeKey = ((initialKey & 0xFFFF) >>> 8) - decodeOffset;
      if (oppositeKey < 0) oppositeKey += 256;

      // Even and odd positions use separate keys, each rotated and mixed with the decoded char.
      for (int i = 0; i < encodedArray.length; i++) {
        // Characters at even positions, starting with the first one, use currentKey. Characters at
        // odd positions use oppositeKey. Each key advances only on its own positions.
        if ((i % 2) == 0) {
          // XOR changes only the low 8 bits of each char, because the key is always between 0 and
          // 255.
          encodedArray[i] = (char) (encodedArray[i] ^ currentKey);
          // The key is rotated right by 3 within 8 bits, then mixed with the character just
          // decoded, so each step depends on the previous output. For example, a key of 1 rotates
          // to 32. Without the & 0xFF, the left shift would carry bits above the byte and break
          // the rotation.
          currentKey = ((currentKey >>> 3 | currentKey << 5) ^ encodedArray[i]) & 0xFF;
        }
        else {
          encodedArray[i] = (char) (encodedArray[i] ^ oppositeKey);
          // This follows the same rotate-and-mix rule as the even positions, but keeps its own
          // state.
          oppositeKey = ((oppositeKey >>> 3 | oppositeKey << 5) ^ encodedArray[i]) & 0xFF;
        }
      }
      // Interning makes repeated decodes of equal content return the same String instance. Writing
      // the result into the slot prevents a second decode for this index.
      decodedStrings[prefix2] = new String(encodedArray).intern();
    }

    // The read comes from the cache slot rather than a local variable, so a value cached earlier
    // is returned unchanged.
    return decodedStrings[prefix2];
  }
}
