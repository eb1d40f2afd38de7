/*
 * Holds three fixed int arrays (9, 9 and 7 entries), filled once in the static initializer when
 * the class loads. Several values appear in more than one array, and every entry of
 * indicatorMinAttrs also appears in indicatorDefaultAttrs.
 */
package app.pager;

public final class IndicatorAttrs {
    public static final int[] indicatorAttrs;
    public static final int[] indicatorDefaultAttrs;
    public static final int[] indicatorMinAttrs;

    static {
        // Entries in each array are written in ascending order, and their positions are fixed by
        // these assignments.
        int[] iArr = new int[9];
        iArr[0] = 2130903390;
        iArr[1] = 2130903391;
        iArr[2] = 2130903392;
        iArr[3] = 2130903393;
        iArr[4] = 2130903394;
        iArr[5] = 2130903395;
        iArr[6] = 2130903398;
        iArr[7] = 2130903894;
        iArr[8] = 2130903964;
        indicatorAttrs = iArr;
        int[] iArr2 = new int[9];
        iArr2[0] = 2130903364;
        iArr2[1] = 2130903390;
        iArr2[2] = 2130903391;
        iArr2[3] = 2130903392;
        iArr2[4] = 2130903394;
        iArr2[5] = 2130903395;
        iArr2[6] = 2130903396;
        iArr2[7] = 2130903397;
        iArr2[8] = 2130904021;
        indicatorDefaultAttrs = iArr2;
        int[] iArr3 = new int[7];
        iArr3[0] = 2130903390;
        iArr3[1] = 2130903391;
        iArr3[2] = 2130903392;
        iArr3[3] = 2130903394;
        iArr3[4] = 2130903395;
        iArr3[5] = 2130903396;
        iArr3[6] = 2130903397;
        indicatorMinAttrs = iArr3;
    }
}
