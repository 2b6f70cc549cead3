/*
 * Holds fixed tables of integer attribute ids, grouped into named arrays, together with integer
 * constants meant to be read as positions inside those arrays. Nothing here runs logic: callers
 * take one array and one index constant, and the pair only works if the index is below that
 * array's length. Every array lists its ids in strictly ascending order with no repeats inside one
 * array. The same id can appear in several arrays at different positions, so inserting or removing
 * an id shifts later positions and means the matching index constants must be changed with it.
 */
package app.resources;

// Styleable attribute id arrays and the indexes of attributes within them.
public final class ResourceIds {
    /**
     * Each index constant is a position in an array, not an attribute id, and many share a value.
     * For example, indexC1, indexC2, indexE1 and indexH1 are all 0, so a value alone does not say
     * which array or attribute it refers to. An index is usable only with an array long enough to
     * hold it: indexA0 = 28 needs at least 29 entries, which here only attrIdsSetX (42) and
     * attrIdsSeto5 (65) have.
     */
    public static final int indexA = 6;
    public static final int indexA0 = 28;
    public static final int indexA1 = 16;
    public static final int indexA2 = 9;
    public static final int indexA3 = 8;
    public static final int indexA4 = 2;
    public static final int indexA5 = 11;
    public static final int indexB = 7;
    public static final int indexB0 = 29;
    public static final int indexB3 = 9;
    public static final int indexB4 = 3;
    public static final int indexB5 = 12;
    public static final int indexB6 = 0;
    public static final int indexC = 8;
    public static final int indexC0 = 30;
    public static final int indexC1 = 0;
    public static final int indexC2 = 0;
    public static final int indexC3 = 10;
    public static final int indexC4 = 4;
    public static final int indexC5 = 13;
    public static final int indexC6 = 1;
    public static final int indexD0 = 31;
    public static final int indexD2 = 1;
    public static final int indexD3 = 11;
    public static final int indexD4 = 5;
    public static final int indexD5 = 14;
    public static final int indexD6 = 2;
    /**
     * The unsuffixed series does not simply count up by letter. It restarts here at 0 after indexC
     * = 8 and then climbs to indexU = 16. Code must not assume that a later letter means a higher
     * position.
     */
    public static final int indexE = 0;
    public static final int indexE0 = 32;
    public static final int indexE1 = 0;
    public static final int indexE2 = 2;
    public static final int indexE3 = 12;
    public static final int indexE4 = 6;
    public static final int indexE5 = 15;
    public static final int indexF = 1;
    public static final int indexF0 = 33;
    public static final int indexF1 = 1;
    public static final int indexF2 = 3;
    public static final int indexF3 = 13;
    public static final int indexF4 = 7;
    public static final int indexF5 = 16;
    public static final int indexG = 2;
    public static final int indexG0 = 34;
    public static final int indexG2 = 4;
    public static final int indexG3 = 14;
    public static final int indexG4 = 8;
    public static final int indexG5 = 17;
    public static final int indexH = 3;
    public static final int indexH0 = 35;
    public static final int indexH1 = 0;
    public static final int indexH2 = 5;
    public static final int indexH3 = 15;
    public static final int indexH4 = 9;
    public static final int indexH5 = 18;
    public static final int indexI = 4;
    public static final int indexI0 = 36;
    public static final int indexI1 = 1;
    public static final int indexI2 = 6;
    public static final int indexI3 = 16;
    public static final int indexI4 = 10;
    public static final int indexI5 = 19;
    public static final int indexJ = 5;
    public static final int indexJ0 = 37;
    public static final int indexJ1 = 2;
    public static final int indexJ2 = 7;
    public static final int indexJ3 = 17;
    public static final int indexJ4 = 11;
    public static final int indexJ5 = 20;
    public static final int indexK = 6;
    /**
     * The suffix-0 series is not contiguous. indexJ0 is 37 and indexK0 is 39, with no constant
     * here equal to 38. The next constant's value cannot be worked out by adding one to the
     * previous one.
     */
    public static final int indexK0 = 39;
    public static final int indexK2 = 8;
    public static final int indexK3 = 18;
    public static final int indexK4 = 12;
    public static final int indexK5 = 21;
    public static final int indexL = 7;
    public static final int indexL0 = 40;
    public static final int indexL1 = 0;
    public static final int indexL2 = 9;
    public static final int indexL3 = 19;
    public static final int indexL4 = 13;
    public static final int indexL5 = 22;
    public static final int indexM = 8;
    /**
     * indexM0 = 41 is the highest value in the suffix-0 series. An array needs at least 42 entries
     * to hold it, and attrIdsSetX has exactly 42, so 41 is its last valid position.
     */
    public static final int indexM0 = 41;
    public static final int indexM1 = 1;
    public static final int indexM3 = 20;
    public static final int indexM4 = 14;
    public static final int indexM5 = 23;
    public static final int indexN = 9;
    public static final int indexN2 = 0;
    public static final int indexN4 = 15;
    public static final int indexN5 = 24;
    public static final int indexO = 10;
    /**
     * The suffix-0 series restarts at 0 here and runs up to indexZz0 = 27. Lower and higher values
     * in the same series therefore sit next to each other in the listing.
     */
    public static final int indexO0 = 0;
    public static final int indexO1 = 0;
    public static final int indexO2 = 1;
    public static final int indexO3 = 0;
    public static final int indexO4 = 16;
    public static final int indexO5 = 25;
    public static final int indexP = 11;
    public static final int indexP0 = 1;
    public static final int indexP1 = 1;
    public static final int indexP2 = 2;
    public static final int indexP4 = 17;
    public static final int indexP5 = 26;
    public static final int indexQ = 12;
    public static final int indexQ0 = 2;
    public static final int indexQ1 = 2;
    public static final int indexQ2 = 3;
    public static final int indexQ3 = 0;
    public static final int indexQ4 = 18;
    public static final int indexQ5 = 27;
    public static final int indexR = 13;
    public static final int indexR0 = 3;
    public static final int indexR1 = 3;
    public static final int indexR2 = 4;
    public static final int indexR4 = 19;
    public static final int indexR5 = 28;
    public static final int indexS = 14;
    public static final int indexS0 = 4;
    public static final int indexS2 = 5;
    public static final int indexS3 = 0;
    public static final int indexS4 = 20;
    public static final int indexS5 = 29;
    public static final int indexT = 15;
    public static final int indexT0 = 5;
    public static final int indexT1 = 0;
    public static final int indexT2 = 6;
    public static final int indexT4 = 21;
    public static final int indexT5 = 30;
    public static final int indexU = 16;
    public static final int indexU0 = 6;
    public static final int indexU2 = 10;
    public static final int indexU3 = 0;
    public static final int indexU4 = 22;
    public static final int indexU5 = 31;
    /**
     * The suffix-1 constants stay small: the largest is indexZz1 = 15. They fit any array with at
     * least 16 entries, such as attrIdsSetY4 (16) or attrIdsSetD (18), but not shorter ones like
     * attrIdsSetT3 (10).
     */
    public static final int indexV1 = 0;
    public static final int indexV2 = 11;
    public static final int indexV3 = 1;
    public static final int indexV4 = 23;
    public static final int indexV5 = 32;
    public static final int indexW = 3;
    public static final int indexW0 = 0;
    public static final int indexW1 = 1;
    public static final int indexW3 = 2;
    public static final int indexW4 = 24;
    public static final int indexW5 = 33;
    public static final int indexX0 = 1;
    public static final int indexX1 = 2;
    public static final int indexX2 = 0;
    public static final int indexX3 = 3;
    /**
     * indexX4 = 25 is the highest suffix-4 value. It needs an array of at least 26 entries, and
     * attrIdsSetx4 has exactly 26.
     */
    public static final int indexX4 = 25;
    public static final int indexX5 = 34;
    public static final int indexY = 0;
    public static final int indexY1 = 3;
    public static final int indexY2 = 1;
    public static final int indexY3 = 4;
    public static final int indexY5 = 35;
    public static final int indexZ = 1;
    public static final int indexZ0 = 0;
    public static final int indexZ1 = 4;
    public static final int indexZ3 = 5;
    public static final int indexZ4 = 0;
    /**
     * indexZ5 = 36 is the top of the suffix-5 series. Only arrays with at least 37 entries can
     * take it, which here means attrIdsSetX (42) or attrIdsSeto5 (65).
     */
    public static final int indexZ5 = 36;
    public static final int indexLa0 = 2;
    public static final int indexLa1 = 1;
    public static final int indexLa2 = 5;
    public static final int indexLa3 = 0;
    public static final int indexLa4 = 6;
    public static final int indexLa5 = 1;
    /**
     * The suffix-6 series starts at 37 and ends at indexZz6 = 64. Only attrIdsSeto5, with 65
     * entries, is long enough for these values. Any array shorter than 65 would fail for the top
     * constants of this series.
     */
    public static final int indexLa6 = 37;
    public static final int indexLb = 0;
    public static final int indexLb0 = 3;
    public static final int indexLb1 = 2;
    public static final int indexLb2 = 6;
    public static final int indexLb3 = 1;
    public static final int indexLb4 = 7;
    public static final int indexLb5 = 2;
    public static final int indexLb6 = 38;
    public static final int indexLc = 1;
    public static final int indexLc0 = 4;
    public static final int indexLc2 = 7;
    public static final int indexLc4 = 8;
    public static final int indexLc5 = 3;
    public static final int indexLc6 = 39;
    public static final int indexLd = 2;
    public static final int indexLd0 = 5;
    public static final int indexLd1 = 0;
    public static final int indexLd2 = 8;
    public static final int indexLd3 = 0;
    public static final int indexLd4 = 9;
    public static final int indexLd5 = 4;
    public static final int indexLd6 = 40;
    public static final int indexLe = 3;
    public static final int indexLe0 = 6;
    public static final int indexLe1 = 2;
    public static final int indexLe2 = 9;
    public static final int indexLe3 = 1;
    public static final int indexLe5 = 5;
    public static final int indexLe6 = 41;
    public static final int indexLf = 4;
    public static final int indexLf0 = 7;
    public static final int indexLf1 = 3;
    public static final int indexLf2 = 10;
    public static final int indexLf4 = 0;
    public static final int indexLf5 = 6;
    public static final int indexLf6 = 42;
    public static final int indexLg = 5;
    public static final int indexLg0 = 8;
    public static final int indexLg1 = 4;
    public static final int indexLg2 = 11;
    public static final int indexLg3 = 0;
    public static final int indexLg4 = 1;
    public static final int indexLg5 = 7;
    public static final int indexLg6 = 43;
    public static final int indexLh = 6;
    public static final int indexLh0 = 9;
    public static final int indexLh1 = 5;
    public static final int indexLh2 = 12;
    public static final int indexLh3 = 1;
    public static final int indexLh4 = 2;
    public static final int indexLh5 = 8;
    public static final int indexLh6 = 44;
    public static final int indexLi = 7;
    public static final int indexLi0 = 10;
    public static final int indexLi2 = 13;
    public static final int indexLi3 = 2;
    public static final int indexLi4 = 3;
    public static final int indexLi5 = 9;
    public static final int indexLi6 = 45;
    public static final int indexLj0 = 11;
    public static final int indexLj1 = 0;
    public static final int indexLj2 = 14;
    public static final int indexLj4 = 4;
    public static final int indexLj5 = 10;
    public static final int indexLj6 = 46;
    public static final int indexLk = 0;
    public static final int indexLk0 = 12;
    public static final int indexLk1 = 1;
    public static final int indexLk2 = 15;
    public static final int indexLk3 = 0;
    public static final int indexLk4 = 5;
    public static final int indexLk5 = 12;
    public static final int indexLk6 = 47;
    public static final int indexLl = 1;
    public static final int indexLl0 = 13;
    public static final int indexLl2 = 16;
    public static final int indexLl3 = 1;
    public static final int indexLl4 = 6;
    public static final int indexLl5 = 14;
    public static final int indexLl6 = 48;
    public static final int indexMm0 = 14;
    public static final int indexMm1 = 0;
    /**
     * The suffix-2 series is not contiguous. indexLl2 is 16 and indexMm2 is 19, with nothing here
     * at 17 or 18. It then restarts at indexPp2 = 0.
     */
    public static final int indexMm2 = 19;
    public static final int indexMm3 = 2;
    public static final int indexMm4 = 9;
    public static final int indexMm6 = 49;
    public static final int indexNn = 0;
    public static final int indexNn0 = 15;
    public static final int indexNn1 = 1;
    public static final int indexNn2 = 20;
    public static final int indexNn4 = 10;
    public static final int indexNn5 = 0;
    public static final int indexNn6 = 50;
    public static final int indexOo = 1;
    public static final int indexOo0 = 16;
    public static final int indexOo1 = 2;
    public static final int indexOo3 = 0;
    public static final int indexOo6 = 51;
    public static final int indexPp = 2;
    public static final int indexPp0 = 17;
    public static final int indexPp1 = 3;
    public static final int indexPp2 = 0;
    public static final int indexPp3 = 1;
    public static final int indexPp4 = 0;
    public static final int indexPp5 = 0;
    public static final int indexPp6 = 52;
    public static final int indexQq = 3;
    public static final int indexQq0 = 18;
    public static final int indexQq1 = 4;
    public static final int indexQq2 = 1;
    public static final int indexQq3 = 2;
    public static final int indexQq4 = 1;
    public static final int indexQq5 = 1;
    public static final int indexQq6 = 53;
    public static final int indexRr = 4;
    public static final int indexRr0 = 19;
    public static final int indexRr1 = 5;
    public static final int indexRr2 = 2;
    public static final int indexRr4 = 2;
    public static final int indexRr5 = 2;
    public static final int indexRr6 = 54;
    public static final int indexSs = 5;
    public static final int indexSs0 = 20;
    public static final int indexSs1 = 6;
    public static final int indexSs3 = 0;
    public static final int indexSs4 = 3;
    public static final int indexSs5 = 3;
    /**
     * indexSs6 jumps to 57 after indexRr6 = 54, so positions 55 and 56 have no constant in this
     * listing. A position cannot be assumed to be missing from the array just because no constant
     * names it.
     */
    public static final int indexSs6 = 57;
    public static final int indexTt = 6;
    public static final int indexTt0 = 21;
    public static final int indexTt1 = 7;
    public static final int indexTt2 = 1;
    public static final int indexTt3 = 1;
    public static final int indexTt4 = 4;
    public static final int indexTt5 = 4;
    public static final int indexTt6 = 58;
    public static final int indexUu0 = 22;
    public static final int indexUu1 = 8;
    public static final int indexUu2 = 2;
    public static final int indexUu3 = 2;
    public static final int indexUu4 = 5;
    public static final int indexUu5 = 5;
    public static final int indexUu6 = 59;
    public static final int indexVv = 1;
    public static final int indexVv0 = 23;
    public static final int indexVv1 = 9;
    public static final int indexVv2 = 3;
    public static final int indexVv3 = 3;
    public static final int indexVv4 = 6;
    public static final int indexVv5 = 6;
    public static final int indexVv6 = 60;
    public static final int indexWw = 2;
    public static final int indexWw0 = 24;
    public static final int indexWw1 = 10;
    public static final int indexWw2 = 4;
    public static final int indexWw3 = 4;
    public static final int indexWw4 = 7;
    public static final int indexWw5 = 7;
    public static final int indexWw6 = 61;
    public static final int indexXx = 3;
    public static final int indexXx0 = 25;
    public static final int indexXx1 = 11;
    public static final int indexXx2 = 6;
    public static final int indexXx3 = 5;
    public static final int indexXx5 = 8;
    public static final int indexXx6 = 62;
    public static final int indexYy = 4;
    public static final int indexYy0 = 26;
    public static final int indexYy1 = 12;
    public static final int indexYy2 = 7;
    public static final int indexYy3 = 6;
    public static final int indexYy4 = 0;
    public static final int indexYy5 = 9;
    public static final int indexYy6 = 63;
    public static final int indexZz = 5;
    public static final int indexZz0 = 27;
    public static final int indexZz1 = 15;
    public static final int indexZz2 = 8;
    public static final int indexZz3 = 7;
    public static final int indexZz4 = 1;
    public static final int indexZz5 = 10;
    /**
     * 64 is the last valid position of attrIdsSeto5: 65 entries, numbered 0 to 64. Reading any
     * larger index from that array would be out of bounds.
     */
    public static final int indexZz6 = 64;
    /**
     * Each attrIdsSet array holds ids in strictly ascending order. For example, this one runs from
     * 16842964 up to 2130969477, 8 entries, so positions 0 to 7 are valid. A new id has to go
     * where the ordering puts it, not at the end, and every later position then moves up by one.
     */
    public static final int[] attrIdsSetA = new int[]{16842964, 16843919, 16844096, 2130968937, 2130968969, 2130969192, 2130969193, 2130969477};
    /**
     * Two entries, so only indexes 0 and 1 are valid for this array.
     */
    public static final int[] attrIdsSetJ = new int[]{2130969189, 2130969190};
    public static final int[] attrIdsSetM = new int[]{2130968653, 2130968663, 2130968665, 2130969052, 2130969247, 2130969312, 2130969649};
    /**
     * Nine entries, positions 0 to 8. The one id below 2130968000 sits first, at position 0,
     * because ascending order puts smaller values ahead.
     */
    public static final int[] attrIdsSetU = new int[]{16843065, 2130969042, 2130969075, 2130969260, 2130969431, 2130969433, 2130969624, 2130969627, 2130969629};
    /**
     * Eighteen entries. The id 2130969424 sits at position 16 here but at position 0 in
     * attrIdsSetc3. The same id gives different indexes in different arrays, so an index must
     * always be paired with the array it was counted against.
     */
    public static final int[] attrIdsSetD = new int[]{16843039, 16843840, 2130968661, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130969031, 2130969326, 2130969328, 2130969329, 2130969332, 2130969424, 2130969427};
    public static final int[] attrIdsSetV = new int[]{16843071, 16843072, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722, 2130968842, 2130968843, 2130968845, 2130968846, 2130968848};
    /**
     * With 42 entries, positions 0 to 41, this is the second longest array. The highest suffix-0
     * constant, indexM0 = 41, is exactly its last valid position.
     */
    public static final int[] attrIdsSetX = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968742, 2130968743, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968764, 2130968765, 2130968766, 2130968768, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968956, 2130969043, 2130969055, 2130969060, 2130969402, 2130969424, 2130969427, 2130969435, 2130969566, 2130969575};
    public static final int[] attrIdsSetN0 = new int[]{2130968741, 2130968760, 2130968761, 2130968762, 2130969421, 2130969442, 2130969444};
    /**
     * Two entries; any index above 1 would be out of bounds here.
     */
    public static final int[] attrIdsSetV0 = new int[]{2130968780, 2130968783};
    public static final int[] attrIdsSetY0 = new int[]{2130968781, 2130969239, 2130969422};
    public static final int[] attrIdsSetc1 = new int[]{2130968795, 2130968937, 2130968978, 2130969043, 2130969435, 2130969440};
    public static final int[] attrIdsSeti1 = new int[]{2130968670, 2130968671};
    /**
     * Seventeen entries, positions 0 to 16. The single id below 2130968000, 16842766, comes first
     * because of the ascending order.
     */
    public static final int[] attrIdsSetl1 = new int[]{16842766, 2130968661, 2130968662, 2130968684, 2130968937, 2130968956, 2130968986, 2130968987, 2130969043, 2130969053, 2130969249, 2130969378, 2130969402, 2130969424, 2130969427, 2130969435, 2130969645};
    /**
     * A single entry, so 0 is the only valid index. Its id 2130968670 also opens attrIdsSeti1,
     * where it is again at position 0.
     */
    public static final int[] attrIdsSetB1 = new int[]{2130968670};
    public static final int[] attrIdsSetD1 = new int[]{2130969103, 2130969196};
    public static final int[] attrIdsSetG1 = new int[]{16843017, 16843264, 2130969027};
    public static final int[] attrIdsSetK1 = new int[]{2130969073, 2130969077};
    public static final int[] attrIdsSetN1 = new int[]{2130968654, 2130968655, 2130968656, 2130968657};
    /**
     * One entry, so only index 0 is valid.
     */
    public static final int[] attrIdsSetS1 = new int[]{16843296};
    /**
     * Twenty-one entries, positions 0 to 20. The first six ids are the smaller values and the
     * remaining fifteen follow in ascending order.
     */
    public static final int[] attrIdsSetU1 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968858, 2130968937, 2130969054, 2130969056, 2130969057, 2130969058, 2130969061, 2130969062, 2130969402, 2130969424, 2130969427, 2130969479, 2130969480};
    public static final int[] attrIdsSeto2 = new int[]{2130968740, 2130969421, 2130969444};
    public static final int[] attrIdsSets2 = new int[]{16843277, 2130968885, 2130968886, 2130968887, 2130968888, 2130969310, 2130969388, 2130969679, 2130969680, 2130969681};
    /**
     * Ten entries. It shares its first four ids (16843191 to 16843194) with positions 1 to 4 of
     * attrIdsSetU1. In this array the same ids are at positions 0 to 3, a worked case of one id
     * having different indexes in different arrays.
     */
    public static final int[] attrIdsSetB2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969087, 2130969096, 2130969097, 2130969104, 2130969105, 2130969109};
    public static final int[] attrIdsSetM2 = new int[]{16843237, 2130968719, 2130968742, 2130968744, 2130968745, 2130968746, 2130969402, 2130969424, 2130969427, 2130969473, 2130969479, 2130969480};
    /**
     * Same two ids in the same order as attrIdsSetZ2, but a separate array object. Arrays.equals
     * reports them equal while == does not, and a change to one's elements does not show in the
     * other.
     */
    public static final int[] attrIdsSetW2 = new int[]{2130968714, 2130969646};
    public static final int[] attrIdsSetZ2 = new int[]{2130968714, 2130969646};
    public static final int[] attrIdsSetc3 = new int[]{2130969424, 2130969427};
    /**
     * attrIdsSetf3 and attrIdsSetj3 share their last two ids, 16844159 and 2130969195, at
     * positions 1 and 2. They differ only in the first entry.
     */
    public static final int[] attrIdsSetf3 = new int[]{16843958, 16844159, 2130969195};
    public static final int[] attrIdsSetj3 = new int[]{16842804, 16844159, 2130969195};
    public static final int[] attrIdsSetn3 = new int[]{2130969303, 2130969485, 2130969601};
    /**
     * Twenty-three entries, positions 0 to 22. The ids are ascending but not consecutive, so a
     * position cannot be computed from an id by subtraction.
     */
    public static final int[] attrIdsSetr3 = new int[]{16842964, 16842973, 16843039, 2130968937, 2130969036, 2130969086, 2130969088, 2130969090, 2130969091, 2130969092, 2130969093, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969106, 2130969109, 2130969254, 2130969424, 2130969427};
    public static final int[] attrIdsSetN3 = new int[]{2130969239};
    public static final int[] attrIdsSetP3 = new int[]{2130969082};
    public static final int[] attrIdsSetR3 = new int[]{2130968677};
    /**
     * Ten entries, and 2130968858 is absent from the run. So 2130968859 sits at position 5, not 6.
     */
    public static final int[] attrIdsSetT3 = new int[]{2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863};
    public static final int[] attrIdsSete4 = new int[]{2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130969424, 2130969427, 2130969479, 2130969480};
    public static final int[] attrIdsSeto4 = new int[]{16843039, 2130968613, 2130968633, 2130968658, 2130968661, 2130968662, 2130968937, 2130969245};
    /**
     * Twenty-six entries, positions 0 to 25. The run is consecutive from 2130969504 to 2130969526
     * (positions 0 to 22), then 2130969527 is absent. So 2130969528 is at position 23, not 24, and
     * subtracting the first id gives the wrong index past that gap.
     */
    public static final int[] attrIdsSetx4 = new int[]{2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969528, 2130969529, 2130969530};
    /**
     * Sixteen entries. The twelve smaller ids fill positions 0 to 11 and the four larger ones
     * positions 12 to 15.
     */
    public static final int[] attrIdsSetY4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969015, 2130969024, 2130969536, 2130969570};
    public static final int[] attrIdsSetm5 = new int[]{2130969568};
    /**
     * With 65 entries, positions 0 to 64, this is the longest array here and the only one that can
     * take the suffix-6 constants up to 64. Adding or removing any id before the end shifts every
     * later position and invalidates the constants that point past it.
     */
    public static final int[] attrIdsSeto5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968970, 2130969038, 2130969039, 2130969040, 2130969041, 2130969046, 2130969047, 2130969048, 2130969049, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969350, 2130969351, 2130969352, 2130969374, 2130969375, 2130969376, 2130969424, 2130969427, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969489, 2130969490, 2130969491};
    /**
     * Three entries, positions 0 to 2. The first id, 16842804, also opens attrIdsSetX and
     * attrIdsSetj3, in each case at position 0.
     */
    public static final int[] attrIdsSetA6 = new int[]{16842804, 2130968954, 2130968955};
}
