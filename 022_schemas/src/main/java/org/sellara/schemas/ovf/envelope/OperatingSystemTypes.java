package org.sellara.schemas.ovf.envelope;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public enum OperatingSystemTypes implements Enumerator {
    A0(0, "_0", "0"),
    A1(1, "_1", "1"),
    A2(2, "_2", "2"),
    A3(3, "_3", "3"),
    A4(4, "_4", "4"),
    A5(5, "_5", "5"),
    A6(6, "_6", "6"),
    A7(7, "_7", "7"),
    A8(8, "_8", "8"),
    A9(9, "_9", "9"),
    A10(10, "_10", "10"),
    A11(11, "_11", "11"),
    A12(12, "_12", "12"),
    A13(13, "_13", "13"),
    A14(14, "_14", "14"),
    A15(15, "_15", "15"),
    A16(16, "_16", "16"),
    A17(17, "_17", "17"),
    A18(18, "_18", "18"),
    A19(19, "_19", "19"),
    A20(20, "_20", "20"),
    A21(21, "_21", "21"),
    A22(22, "_22", "22"),
    A23(23, "_23", "23"),
    A24(24, "_24", "24"),
    A25(25, "_25", "25"),
    A26(26, "_26", "26"),
    A27(27, "_27", "27"),
    A28(28, "_28", "28"),
    A29(29, "_29", "29"),
    A30(30, "_30", "30"),
    A31(31, "_31", "31"),
    A32(32, "_32", "32"),
    A33(33, "_33", "33"),
    A34(34, "_34", "34"),
    A35(35, "_35", "35"),
    A36(36, "_36", "36"),
    A37(37, "_37", "37"),
    A38(38, "_38", "38"),
    A39(39, "_39", "39"),
    A40(40, "_40", "40"),
    A41(41, "_41", "41"),
    A42(42, "_42", "42"),
    A43(43, "_43", "43"),
    A44(44, "_44", "44"),
    A45(45, "_45", "45"),
    A46(46, "_46", "46"),
    A47(47, "_47", "47"),
    A48(48, "_48", "48"),
    A49(49, "_49", "49"),
    A50(50, "_50", "50"),
    A51(51, "_51", "51"),
    A52(52, "_52", "52"),
    A53(53, "_53", "53"),
    A54(54, "_54", "54"),
    A55(55, "_55", "55"),
    A56(56, "_56", "56"),
    A57(57, "_57", "57"),
    A58(58, "_58", "58"),
    A59(59, "_59", "59"),
    A60(60, "_60", "60"),
    A61(61, "_61", "61"),
    A62(62, "_62", "62"),
    A63(63, "_63", "63"),
    A64(64, "_64", "64"),
    A65(65, "_65", "65"),
    A66(66, "_66", "66"),
    A67(67, "_67", "67"),
    A68(68, "_68", "68"),
    A69(69, "_69", "69"),
    A70(70, "_70", "70"),
    A71(71, "_71", "71"),
    A72(72, "_72", "72"),
    A73(73, "_73", "73"),
    A74(74, "_74", "74"),
    A75(75, "_75", "75"),
    A76(76, "_76", "76"),
    A77(77, "_77", "77");

    public static final int A0_VALUE = 0;
    public static final int A1_VALUE = 1;
    public static final int A2_VALUE = 2;
    public static final int A3_VALUE = 3;
    public static final int A4_VALUE = 4;
    public static final int A5_VALUE = 5;
    public static final int A6_VALUE = 6;
    public static final int A7_VALUE = 7;
    public static final int A8_VALUE = 8;
    public static final int A9_VALUE = 9;
    public static final int A10_VALUE = 10;
    public static final int A11_VALUE = 11;
    public static final int A12_VALUE = 12;
    public static final int A13_VALUE = 13;
    public static final int A14_VALUE = 14;
    public static final int A15_VALUE = 15;
    public static final int A16_VALUE = 16;
    public static final int A17_VALUE = 17;
    public static final int A18_VALUE = 18;
    public static final int A19_VALUE = 19;
    public static final int A20_VALUE = 20;
    public static final int A21_VALUE = 21;
    public static final int A22_VALUE = 22;
    public static final int A23_VALUE = 23;
    public static final int A24_VALUE = 24;
    public static final int A25_VALUE = 25;
    public static final int A26_VALUE = 26;
    public static final int A27_VALUE = 27;
    public static final int A28_VALUE = 28;
    public static final int A29_VALUE = 29;
    public static final int A30_VALUE = 30;
    public static final int A31_VALUE = 31;
    public static final int A32_VALUE = 32;
    public static final int A33_VALUE = 33;
    public static final int A34_VALUE = 34;
    public static final int A35_VALUE = 35;
    public static final int A36_VALUE = 36;
    public static final int A37_VALUE = 37;
    public static final int A38_VALUE = 38;
    public static final int A39_VALUE = 39;
    public static final int A40_VALUE = 40;
    public static final int A41_VALUE = 41;
    public static final int A42_VALUE = 42;
    public static final int A43_VALUE = 43;
    public static final int A44_VALUE = 44;
    public static final int A45_VALUE = 45;
    public static final int A46_VALUE = 46;
    public static final int A47_VALUE = 47;
    public static final int A48_VALUE = 48;
    public static final int A49_VALUE = 49;
    public static final int A50_VALUE = 50;
    public static final int A51_VALUE = 51;
    public static final int A52_VALUE = 52;
    public static final int A53_VALUE = 53;
    public static final int A54_VALUE = 54;
    public static final int A55_VALUE = 55;
    public static final int A56_VALUE = 56;
    public static final int A57_VALUE = 57;
    public static final int A58_VALUE = 58;
    public static final int A59_VALUE = 59;
    public static final int A60_VALUE = 60;
    public static final int A61_VALUE = 61;
    public static final int A62_VALUE = 62;
    public static final int A63_VALUE = 63;
    public static final int A64_VALUE = 64;
    public static final int A65_VALUE = 65;
    public static final int A66_VALUE = 66;
    public static final int A67_VALUE = 67;
    public static final int A68_VALUE = 68;
    public static final int A69_VALUE = 69;
    public static final int A70_VALUE = 70;
    public static final int A71_VALUE = 71;
    public static final int A72_VALUE = 72;
    public static final int A73_VALUE = 73;
    public static final int A74_VALUE = 74;
    public static final int A75_VALUE = 75;
    public static final int A76_VALUE = 76;
    public static final int A77_VALUE = 77;

    private static final OperatingSystemTypes[] VALUES_ARRAY = new OperatingSystemTypes[] { A0, A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20, A21, A22, A23, A24, A25, A26, A27, A28, A29, A30, A31, A32, A33, A34, A35, A36, A37, A38, A39, A40, A41, A42, A43, A44, A45, A46, A47, A48, A49, A50, A51, A52, A53, A54, A55, A56, A57, A58, A59, A60, A61, A62, A63, A64, A65, A66, A67, A68, A69, A70, A71, A72, A73, A74, A75, A76, A77 };
    public static final List<OperatingSystemTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /** Returns the literal with the given literal or name, or null. */
    public static OperatingSystemTypes get(String literal) {
        for (OperatingSystemTypes result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) return result;
        }
        return getByName(literal);
    }

    public static OperatingSystemTypes getByName(String name) {
        for (OperatingSystemTypes result : VALUES_ARRAY) {
            if (result.getName().equals(name)) return result;
        }
        return null;
    }

    public static OperatingSystemTypes get(int value) {
        for (OperatingSystemTypes result : VALUES_ARRAY) {
            if (result.getValue() == value) return result;
        }
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;

    private OperatingSystemTypes(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
