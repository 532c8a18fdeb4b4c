/*
 * Enumerates the closed set of operating-system codes that OperatingSystemSectionType.getId can
 * hold, as 78 EMF enumerator constants, A0 through A77. Each constant has an int value, a name
 * made of an underscore and the digits, and a literal of bare decimal digits. The literal is the
 * text read from and written to documents. The private array lists every constant in ascending
 * value order, and get walks it to turn document text back into a constant. The private
 * constructor keeps these fields as the only instances.
 */
package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public final class OperatingSystemTypes extends AbstractEnumerator {
    /**
     * This first constant shows the pattern every constant follows: the int value, the name "_0"
     * and the literal "0". The field is called A0 while the enumerator name is "_0". Code that
     * looks a constant up by its EMF name must therefore use the underscored form, not the field
     * name.
     */
    public static final OperatingSystemTypes A0 = new OperatingSystemTypes(0, "_0", "0");
    public static final OperatingSystemTypes A1 = new OperatingSystemTypes(1, "_1", "1");
    public static final OperatingSystemTypes A2 = new OperatingSystemTypes(2, "_2", "2");
    public static final OperatingSystemTypes A3 = new OperatingSystemTypes(3, "_3", "3");
    public static final OperatingSystemTypes A4 = new OperatingSystemTypes(4, "_4", "4");
    public static final OperatingSystemTypes A5 = new OperatingSystemTypes(5, "_5", "5");
    public static final OperatingSystemTypes A6 = new OperatingSystemTypes(6, "_6", "6");
    public static final OperatingSystemTypes A7 = new OperatingSystemTypes(7, "_7", "7");
    public static final OperatingSystemTypes A8 = new OperatingSystemTypes(8, "_8", "8");
    public static final OperatingSystemTypes A9 = new OperatingSystemTypes(9, "_9", "9");
    /**
     * From here on, literals have two digits. get matches by exact string, so "10" finds this
     * constant, while a padded form such as "010" or " 10" finds nothing and yields null.
     */
    public static final OperatingSystemTypes A10 = new OperatingSystemTypes(10, "_10", "10");
    public static final OperatingSystemTypes A11 = new OperatingSystemTypes(11, "_11", "11");
    public static final OperatingSystemTypes A12 = new OperatingSystemTypes(12, "_12", "12");
    public static final OperatingSystemTypes A13 = new OperatingSystemTypes(13, "_13", "13");
    public static final OperatingSystemTypes A14 = new OperatingSystemTypes(14, "_14", "14");
    public static final OperatingSystemTypes A15 = new OperatingSystemTypes(15, "_15", "15");
    public static final OperatingSystemTypes A16 = new OperatingSystemTypes(16, "_16", "16");
    public static final OperatingSystemTypes A17 = new OperatingSystemTypes(17, "_17", "17");
    public static final OperatingSystemTypes A18 = new OperatingSystemTypes(18, "_18", "18");
    public static final OperatingSystemTypes A19 = new OperatingSystemTypes(19, "_19", "19");
    public static final OperatingSystemTypes A20 = new OperatingSystemTypes(20, "_20", "20");
    public static final OperatingSystemTypes A21 = new OperatingSystemTypes(21, "_21", "21");
    public static final OperatingSystemTypes A22 = new OperatingSystemTypes(22, "_22", "22");
    public static final OperatingSystemTypes A23 = new OperatingSystemTypes(23, "_23", "23");
    public static final OperatingSystemTypes A24 = new OperatingSystemTypes(24, "_24", "24");
    public static final OperatingSystemTypes A25 = new OperatingSystemTypes(25, "_25", "25");
    public static final OperatingSystemTypes A26 = new OperatingSystemTypes(26, "_26", "26");
    public static final OperatingSystemTypes A27 = new OperatingSystemTypes(27, "_27", "27");
    public static final OperatingSystemTypes A28 = new OperatingSystemTypes(28, "_28", "28");
    public static final OperatingSystemTypes A29 = new OperatingSystemTypes(29, "_29", "29");
    public static final OperatingSystemTypes A30 = new OperatingSystemTypes(30, "_30", "30");
    public static final OperatingSystemTypes A31 = new OperatingSystemTypes(31, "_31", "31");
    public static final OperatingSystemTypes A32 = new OperatingSystemTypes(32, "_32", "32");
    public static final OperatingSystemTypes A33 = new OperatingSystemTypes(33, "_33", "33");
    public static final OperatingSystemTypes A34 = new OperatingSystemTypes(34, "_34", "34");
    public static final OperatingSystemTypes A35 = new OperatingSystemTypes(35, "_35", "35");
    public static final OperatingSystemTypes A36 = new OperatingSystemTypes(36, "_36", "36");
    public static final OperatingSystemTypes A37 = new OperatingSystemTypes(37, "_37", "37");
    public static final OperatingSystemTypes A38 = new OperatingSystemTypes(38, "_38", "38");
    public static final OperatingSystemTypes A39 = new OperatingSystemTypes(39, "_39", "39");
    public static final OperatingSystemTypes A40 = new OperatingSystemTypes(40, "_40", "40");
    public static final OperatingSystemTypes A41 = new OperatingSystemTypes(41, "_41", "41");
    public static final OperatingSystemTypes A42 = new OperatingSystemTypes(42, "_42", "42");
    public static final OperatingSystemTypes A43 = new OperatingSystemTypes(43, "_43", "43");
    public static final OperatingSystemTypes A44 = new OperatingSystemTypes(44, "_44", "44");
    public static final OperatingSystemTypes A45 = new OperatingSystemTypes(45, "_45", "45");
    public static final OperatingSystemTypes A46 = new OperatingSystemTypes(46, "_46", "46");
    public static final OperatingSystemTypes A47 = new OperatingSystemTypes(47, "_47", "47");
    public static final OperatingSystemTypes A48 = new OperatingSystemTypes(48, "_48", "48");
    public static final OperatingSystemTypes A49 = new OperatingSystemTypes(49, "_49", "49");
    public static final OperatingSystemTypes A50 = new OperatingSystemTypes(50, "_50", "50");
    public static final OperatingSystemTypes A51 = new OperatingSystemTypes(51, "_51", "51");
    public static final OperatingSystemTypes A52 = new OperatingSystemTypes(52, "_52", "52");
    public static final OperatingSystemTypes A53 = new OperatingSystemTypes(53, "_53", "53");
    public static final OperatingSystemTypes A54 = new OperatingSystemTypes(54, "_54", "54");
    public static final OperatingSystemTypes A55 = new OperatingSystemTypes(55, "_55", "55");
    public static final OperatingSystemTypes A56 = new OperatingSystemTypes(56, "_56", "56");
    public static final OperatingSystemTypes A57 = new OperatingSystemTypes(57, "_57", "57");
    public static final OperatingSystemTypes A58 = new OperatingSystemTypes(58, "_58", "58");
    public static final OperatingSystemTypes A59 = new OperatingSystemTypes(59, "_59", "59");
    public static final OperatingSystemTypes A60 = new OperatingSystemTypes(60, "_60", "60");
    public static final OperatingSystemTypes A61 = new OperatingSystemTypes(61, "_61", "61");
    public static final OperatingSystemTypes A62 = new OperatingSystemTypes(62, "_62", "62");
    public static final OperatingSystemTypes A63 = new OperatingSystemTypes(63, "_63", "63");
    public static final OperatingSystemTypes A64 = new OperatingSystemTypes(64, "_64", "64");
    public static final OperatingSystemTypes A65 = new OperatingSystemTypes(65, "_65", "65");
    public static final OperatingSystemTypes A66 = new OperatingSystemTypes(66, "_66", "66");
    public static final OperatingSystemTypes A67 = new OperatingSystemTypes(67, "_67", "67");
    public static final OperatingSystemTypes A68 = new OperatingSystemTypes(68, "_68", "68");
    public static final OperatingSystemTypes A69 = new OperatingSystemTypes(69, "_69", "69");
    public static final OperatingSystemTypes A70 = new OperatingSystemTypes(70, "_70", "70");
    public static final OperatingSystemTypes A71 = new OperatingSystemTypes(71, "_71", "71");
    public static final OperatingSystemTypes A72 = new OperatingSystemTypes(72, "_72", "72");
    public static final OperatingSystemTypes A73 = new OperatingSystemTypes(73, "_73", "73");
    public static final OperatingSystemTypes A74 = new OperatingSystemTypes(74, "_74", "74");
    public static final OperatingSystemTypes A75 = new OperatingSystemTypes(75, "_75", "75");
    public static final OperatingSystemTypes A76 = new OperatingSystemTypes(76, "_76", "76");
    /**
     * A77 is the highest value. A new constant needs its own field here and an entry in
     * VALUES_ARRAY. Without the array entry, get can never return it, and parsing its literal
     * gives null.
     */
    public static final OperatingSystemTypes A77 = new OperatingSystemTypes(77, "_77", "77");

    /**
     * Array order matches value order, so VALUES_ARRAY[n] is the constant whose value is n, for
     * every n from 0 to 77. For example, index 12 holds A12, with literal "12". Being private, the
     * array is reachable only through get and is never handed out for callers to change.
     */
    private static final OperatingSystemTypes[] VALUES_ARRAY = { A0, A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20, A21, A22, A23, A24, A25, A26, A27, A28, A29, A30, A31, A32, A33, A34, A35, A36, A37, A38, A39, A40, A41, A42, A43, A44, A45, A46, A47, A48, A49, A50, A51, A52, A53, A54, A55, A56, A57, A58, A59, A60, A61, A62, A63, A64, A65, A66, A67, A68, A69, A70, A71, A72, A73, A74, A75, A76, A77 };

    /** Returns the value whose literal (its text in documents) is the given one, or null. */
    public static OperatingSystemTypes get(String literal) {
        // Linear scan of all 78 entries in value order. A lookup for "77" compares against all 77
        // earlier literals before it matches the last entry. Each call costs up to 78 string
        // comparisons.
        for (OperatingSystemTypes result : VALUES_ARRAY) {
            // The constant's literal is the receiver of equals, so a null argument is compared,
            // not dereferenced, and matches no entry. The comparison is case-sensitive and
            // whitespace-sensitive.
            if (result.getLiteral().equals(literal)) return result;
        }
        // Reached when no literal matches. This covers null, empty text, padded text and any
        // number outside 0 to 77, such as "78". Callers get null, not an exception, and must check
        // for it.
        return null;
    }

    /**
     * The triple is passed unchanged to AbstractEnumerator, which supplies getValue, getName and
     * getLiteral.
     */
    private OperatingSystemTypes(int value, String name, String literal) {
        super(value, name, literal);
    }
}
