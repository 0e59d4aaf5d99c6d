/*
 * Holds two kinds of fixed lookup data: int arrays of attribute ids, and int constants whose
 * values are small positions. All members are static and final, and the class is abstract, so it
 * cannot be instantiated directly and keeps no state beyond these fields. A constant only has
 * meaning together with the particular array whose positions it counts, and nothing in the code
 * pairs them, so the pairing lives with whatever code reads them. Every array lists its ids in
 * strictly ascending order with no repeats. The same id may still appear in several arrays at
 * different positions.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the index constants used to read values from them.
 */
public abstract class ResourceIds {
    /**
     * The uppercase constants without a digit suffix form one run of positions. ID_J through ID_Z
     * take 0 to 17, with 2 skipped at ID_L. ID_A through ID_F then continue at 18 to 24, with 23
     * skipped before ID_F, and ID_H also sits at 0. Because of these gaps, a position cannot be
     * worked out from a letter; always read the literal.
     */
    public static final int ID_A = 18;
    /**
     * Each int field here is a compile-time constant, so Java copies its literal into every class
     * that reads it when that class is compiled. A changed value reaches callers only once they
     * are recompiled as well. This does not apply to the array fields, which are read at run time.
     */
    public static final int ID_A0 = 0;
    public static final int ID_A2 = 3;
    public static final int ID_A3 = 1;
    /**
     * The digit-4 uppercase series runs without gaps from 35 here to 60 at ID_Z4, one step per
     * letter. Among the arrays below, only ARRAY_I, ARRAY_LC_w3, ARRAY_M2 and ARRAY_Q3 have 36 or
     * more entries, so position 35 and above exists in no others.
     */
    public static final int ID_A4 = 35;
    public static final int ID_B = 19;
    public static final int ID_B0 = 1;
    /**
     * The digit-1 uppercase constants restart at 0 three times, here, at ID_I1 and at ID_X1. Equal
     * values across this series therefore do not by themselves tie two constants to the same
     * array.
     */
    public static final int ID_B1 = 0;
    public static final int ID_B3 = 2;
    public static final int ID_B4 = 36;
    public static final int ID_C = 20;
    public static final int ID_C1 = 1;
    public static final int ID_C3 = 3;
    public static final int ID_C4 = 37;
    public static final int ID_D = 21;
    public static final int ID_D0 = 0;
    public static final int ID_D1 = 2;
    public static final int ID_D3 = 4;
    public static final int ID_D4 = 38;
    public static final int ID_E = 22;
    public static final int ID_E0 = 1;
    public static final int ID_E1 = 3;
    public static final int ID_E2 = 0;
    public static final int ID_E3 = 5;
    public static final int ID_E4 = 39;
    public static final int ID_F = 24;
    public static final int ID_F0 = 2;
    public static final int ID_F1 = 4;
    public static final int ID_F2 = 1;
    public static final int ID_F3 = 6;
    public static final int ID_F4 = 40;
    public static final int ID_G1 = 5;
    public static final int ID_G2 = 2;
    public static final int ID_G3 = 7;
    public static final int ID_G4 = 41;
    public static final int ID_H = 0;
    public static final int ID_H2 = 3;
    public static final int ID_H3 = 8;
    /**
     * From 42 here up to ID_LC_l5 at 74, a position lies past the end of every array in this class
     * except ARRAY_Q3. ARRAY_Q3's 75 entries span exactly 0 to 74, while the next longest,
     * ARRAY_I, stops at 41.
     */
    public static final int ID_H4 = 42;
    public static final int ID_I1 = 0;
    public static final int ID_I2 = 4;
    public static final int ID_I3 = 9;
    public static final int ID_I4 = 43;
    public static final int ID_J = 0;
    public static final int ID_J1 = 2;
    public static final int ID_J4 = 44;
    public static final int ID_K = 1;
    public static final int ID_K1 = 4;
    public static final int ID_K3 = 0;
    public static final int ID_K4 = 45;
    /**
     * The value 2 is skipped here, so ID_L is 3 although it directly follows ID_K at 1 in letter
     * order.
     */
    public static final int ID_L = 3;
    public static final int ID_L0 = 0;
    public static final int ID_L1 = 7;
    public static final int ID_L4 = 46;
    public static final int ID_M = 4;
    public static final int ID_M0 = 1;
    public static final int ID_M4 = 47;
    public static final int ID_N = 5;
    public static final int ID_N1 = 1;
    public static final int ID_N4 = 48;
    public static final int ID_O = 6;
    public static final int ID_O1 = 2;
    public static final int ID_O2 = 0;
    public static final int ID_O4 = 49;
    public static final int ID_P = 7;
    public static final int ID_P0 = 0;
    public static final int ID_P1 = 3;
    public static final int ID_P3 = 0;
    public static final int ID_P4 = 50;
    public static final int ID_Q = 8;
    public static final int ID_Q1 = 4;
    public static final int ID_Q4 = 51;
    public static final int ID_R = 9;
    public static final int ID_R1 = 5;
    public static final int ID_R3 = 0;
    public static final int ID_R4 = 52;
    public static final int ID_S = 10;
    public static final int ID_S1 = 7;
    public static final int ID_S2 = 0;
    public static final int ID_S3 = 1;
    public static final int ID_S4 = 53;
    public static final int ID_T = 11;
    public static final int ID_T0 = 0;
    public static final int ID_T1 = 8;
    public static final int ID_T3 = 2;
    public static final int ID_T4 = 54;
    public static final int ID_U = 12;
    public static final int ID_U0 = 1;
    public static final int ID_U1 = 9;
    public static final int ID_U3 = 3;
    public static final int ID_U4 = 55;
    public static final int ID_V = 13;
    public static final int ID_V0 = 2;
    public static final int ID_V1 = 10;
    public static final int ID_V3 = 4;
    public static final int ID_V4 = 56;
    public static final int ID_W = 14;
    public static final int ID_W2 = 0;
    public static final int ID_W3 = 5;
    public static final int ID_W4 = 57;
    public static final int ID_X = 15;
    public static final int ID_X1 = 0;
    public static final int ID_X2 = 1;
    public static final int ID_X3 = 6;
    public static final int ID_X4 = 58;
    public static final int ID_Y = 16;
    public static final int ID_Y1 = 1;
    public static final int ID_Y2 = 2;
    public static final int ID_Y3 = 7;
    public static final int ID_Y4 = 59;
    public static final int ID_Z = 17;
    public static final int ID_Z1 = 2;
    public static final int ID_Z2 = 3;
    public static final int ID_Z3 = 8;
    public static final int ID_Z4 = 60;
    /**
     * The lowercase digit-0 series runs from a0 to t0 over 18 to 37, then resumes at 39 for u0. So
     * 38 is unused, and u0 to w0 sit one higher than letter order alone would give.
     */
    public static final int ID_LC_a0 = 18;
    public static final int ID_LC_a2 = 3;
    public static final int ID_LC_a3 = 4;
    /**
     * The lowercase digit-4 series steps by one from 9 here to 34 at ID_LC_z4, one letter per
     * step, giving 26 consecutive positions with no gap.
     */
    public static final int ID_LC_a4 = 9;
    /**
     * The lowercase digit-5 series picks up just above the uppercase digit-4 run, which ends at
     * 60. a5 and b5 take 61 and 62, c5 jumps to 65, and d5 to l5 take 66 through 74. n5 to p5 then
     * restart at 0, 1 and 2.
     */
    public static final int ID_LC_a5 = 61;
    public static final int ID_LC_b0 = 19;
    public static final int ID_LC_b2 = 4;
    public static final int ID_LC_b3 = 5;
    public static final int ID_LC_b4 = 10;
    public static final int ID_LC_b5 = 62;
    public static final int ID_LC_c0 = 20;
    public static final int ID_LC_c2 = 5;
    public static final int ID_LC_c3 = 6;
    public static final int ID_LC_c4 = 11;
    public static final int ID_LC_c5 = 65;
    public static final int ID_LC_d0 = 21;
    /**
     * The lowercase digit-1 series runs from d1 to w1 over 0 to 19, then skips 20, so x1, y1 and
     * z1 take 21, 22 and 23.
     */
    public static final int ID_LC_d1 = 0;
    public static final int ID_LC_d2 = 6;
    public static final int ID_LC_d3 = 7;
    public static final int ID_LC_d4 = 12;
    public static final int ID_LC_d5 = 66;
    public static final int ID_LC_e0 = 22;
    public static final int ID_LC_e1 = 1;
    public static final int ID_LC_e2 = 7;
    public static final int ID_LC_e3 = 8;
    public static final int ID_LC_e4 = 13;
    public static final int ID_LC_e5 = 67;
    public static final int ID_LC_f0 = 23;
    public static final int ID_LC_f1 = 2;
    public static final int ID_LC_f2 = 8;
    public static final int ID_LC_f3 = 9;
    public static final int ID_LC_f4 = 14;
    public static final int ID_LC_f5 = 68;
    public static final int ID_LC_g0 = 24;
    public static final int ID_LC_g1 = 3;
    public static final int ID_LC_g2 = 9;
    public static final int ID_LC_g4 = 15;
    public static final int ID_LC_g5 = 69;
    public static final int ID_LC_h0 = 25;
    public static final int ID_LC_h1 = 4;
    public static final int ID_LC_h3 = 0;
    public static final int ID_LC_h4 = 16;
    public static final int ID_LC_h5 = 70;
    /**
     * The lowercase constants without a digit run from ID_LC_i at 0 to ID_LC_z at 17 with no gap.
     * They share their low values with many other series here, such as ID_LC_n5, ID_LC_o5 and
     * ID_LC_p5.
     */
    public static final int ID_LC_i = 0;
    public static final int ID_LC_i0 = 26;
    public static final int ID_LC_i1 = 5;
    public static final int ID_LC_i3 = 1;
    public static final int ID_LC_i4 = 17;
    public static final int ID_LC_i5 = 71;
    public static final int ID_LC_j = 1;
    public static final int ID_LC_j0 = 27;
    public static final int ID_LC_j1 = 6;
    public static final int ID_LC_j3 = 2;
    public static final int ID_LC_j4 = 18;
    public static final int ID_LC_j5 = 72;
    public static final int ID_LC_k = 2;
    public static final int ID_LC_k0 = 28;
    public static final int ID_LC_k1 = 7;
    public static final int ID_LC_k3 = 3;
    public static final int ID_LC_k4 = 19;
    public static final int ID_LC_k5 = 73;
    public static final int ID_LC_l = 3;
    public static final int ID_LC_l0 = 29;
    public static final int ID_LC_l1 = 8;
    /**
     * The lowercase digit-2 constants run a2 to g2 over 3 to 9. They then restart at 0 four times:
     * l2 to o2 take 0 to 3, and r2 to s2, u2 to v2 and y2 to z2 each take 0 and 1.
     */
    public static final int ID_LC_l2 = 0;
    public static final int ID_LC_l3 = 4;
    public static final int ID_LC_l4 = 20;
    public static final int ID_LC_l5 = 74;
    public static final int ID_LC_m = 4;
    public static final int ID_LC_m0 = 30;
    public static final int ID_LC_m1 = 9;
    public static final int ID_LC_m2 = 1;
    public static final int ID_LC_m3 = 5;
    public static final int ID_LC_m4 = 21;
    public static final int ID_LC_n = 5;
    public static final int ID_LC_n0 = 31;
    public static final int ID_LC_n1 = 10;
    public static final int ID_LC_n2 = 2;
    public static final int ID_LC_n3 = 6;
    public static final int ID_LC_n4 = 22;
    public static final int ID_LC_n5 = 0;
    public static final int ID_LC_o = 6;
    public static final int ID_LC_o0 = 32;
    public static final int ID_LC_o1 = 11;
    public static final int ID_LC_o2 = 3;
    /**
     * ID_LC_o3 jumps to 9 straight after ID_LC_n3 at 6, leaving 7 and 8 unused in the lowercase
     * digit-3 series. p3 then continues at 10.
     */
    public static final int ID_LC_o3 = 9;
    public static final int ID_LC_o4 = 23;
    public static final int ID_LC_o5 = 1;
    public static final int ID_LC_p = 7;
    public static final int ID_LC_p0 = 33;
    public static final int ID_LC_p1 = 12;
    public static final int ID_LC_p3 = 10;
    public static final int ID_LC_p4 = 24;
    public static final int ID_LC_p5 = 2;
    public static final int ID_LC_q = 8;
    public static final int ID_LC_q0 = 34;
    public static final int ID_LC_q1 = 13;
    public static final int ID_LC_q4 = 25;
    public static final int ID_LC_r = 9;
    public static final int ID_LC_r0 = 35;
    public static final int ID_LC_r1 = 14;
    public static final int ID_LC_r2 = 0;
    public static final int ID_LC_r3 = 2;
    public static final int ID_LC_r4 = 26;
    public static final int ID_LC_s = 10;
    public static final int ID_LC_s0 = 36;
    public static final int ID_LC_s1 = 15;
    public static final int ID_LC_s2 = 1;
    public static final int ID_LC_s3 = 3;
    public static final int ID_LC_s4 = 27;
    public static final int ID_LC_t = 11;
    public static final int ID_LC_t0 = 37;
    public static final int ID_LC_t1 = 16;
    public static final int ID_LC_t3 = 4;
    public static final int ID_LC_t4 = 28;
    public static final int ID_LC_u = 12;
    /**
     * 38 is skipped here, so ID_LC_u0 is 39, two above ID_LC_t0 at 37.
     */
    public static final int ID_LC_u0 = 39;
    public static final int ID_LC_u1 = 17;
    public static final int ID_LC_u2 = 0;
    public static final int ID_LC_u3 = 5;
    public static final int ID_LC_u4 = 29;
    public static final int ID_LC_v = 13;
    public static final int ID_LC_v0 = 40;
    public static final int ID_LC_v1 = 18;
    public static final int ID_LC_v2 = 1;
    public static final int ID_LC_v3 = 6;
    public static final int ID_LC_v4 = 30;
    public static final int ID_LC_w = 14;
    public static final int ID_LC_w0 = 41;
    public static final int ID_LC_w1 = 19;
    public static final int ID_LC_w4 = 31;
    public static final int ID_LC_x = 15;
    /**
     * 20 is skipped here, so ID_LC_x1 is 21, two above ID_LC_w1 at 19.
     */
    public static final int ID_LC_x1 = 21;
    public static final int ID_LC_x4 = 32;
    public static final int ID_LC_y = 16;
    public static final int ID_LC_y1 = 22;
    public static final int ID_LC_y2 = 0;
    public static final int ID_LC_y4 = 33;
    public static final int ID_LC_z = 17;
    public static final int ID_LC_z1 = 23;
    public static final int ID_LC_z2 = 1;
    public static final int ID_LC_z3 = 0;
    public static final int ID_LC_z4 = 34;
    /**
     * Each array below is strictly ascending, and an id's position is what an index constant
     * counts. Inserting or removing an id therefore shifts every later position by one. This array
     * has 9 entries, so its valid positions are 0 to 8.
     */
    public static final int[] ARRAY_LC_a = new int[] {
        16842964, 16843919, 16844096, 2130969045, 2130969078, 2130969372, 2130969373, 2130969374, 2130969766
    };
    /**
     * final fixes only the reference, not the elements. Every reader gets this one shared array
     * object, so a write to an element from anywhere would be seen by all other readers.
     */
    public static final int[] ARRAY_LC_b = new int[] { 2130969757, 2130969758, 2130969762, 2130969763 };
    public static final int[] ARRAY_LC_c = new int[] { 2130969368, 2130969369, 2130969370 };
    /**
     * This array has 28 entries, at positions 0 to 27. Positions cannot be derived by subtracting
     * ids, because the values have gaps. For example, 2130968669 is at position 2 and 2130968676
     * is 7 higher, yet it sits at position 8, not 9, because 2130968675 is absent.
     */
    public static final int[] ARRAY_LC_d = new int[] {
        2130968647, 2130968659, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968676,
        2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
        2130968686, 2130969210, 2130969211, 2130969296, 2130969463, 2130969467, 2130969551, 2130969553, 2130970013,
        2130970014
    };
    public static final int[] ARRAY_LC_e = new int[] {
        16843065, 2130969195, 2130969235, 2130969238, 2130969243, 2130969478, 2130969694, 2130969696, 2130969973,
        2130969976, 2130969993, 2130970023, 2130970029, 2130970031, 2130970032, 2130970033
    };
    /**
     * 2130969045 is at position 2 in this array but at position 3 in ARRAY_LC_a. A position found
     * for an id in one array does not carry over to another.
     */
    public static final int[] ARRAY_LC_f = new int[] {
        2130968622, 2130968667, 2130969045, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
        2130969118, 2130969199, 2130969473, 2130969543, 2130969567, 2130969569, 2130969570, 2130969641
    };
    public static final int[] ARRAY_LC_g = new int[] { 16843072, 2130968907, 2130969258, 2130969669, 2130969680 };
    public static final int[] ARRAY_LC_h = new int[] {
        16843039, 16843040, 16843840, 2130968667, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697,
        2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969184, 2130969401, 2130969402, 2130969403,
        2130969567, 2130969569, 2130969570, 2130969574, 2130969669, 2130969680, 2130969693
    };
    /**
     * These 11 ids are consecutive with no gap, so here alone a position equals the id minus the
     * first id. For example, 2130968758 minus 2130968753 gives position 5.
     */
    public static final int[] ARRAY_G = new int[] {
        2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760,
        2130968761, 2130968762, 2130968763
    };
    /**
     * This array has 42 entries, at positions 0 to 41. ID_LC_w0, at 41, is the highest position
     * that still falls inside it.
     */
    public static final int[] ARRAY_I = new int[] {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968774,
        2130968775, 2130968779, 2130968780, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788,
        2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800,
        2130968802, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824,
        2130969064, 2130969196, 2130969214, 2130969220, 2130969643, 2130969669, 2130969680, 2130969699,
        2130969893, 2130969908
    };
    /**
     * Java names are case-sensitive, so ARRAY_x0 here and ARRAY_X0 further down are two separate
     * arrays with different contents.
     */
    public static final int[] ARRAY_x0 = new int[] { 2130968773, 2130968794, 2130968795, 2130968796, 2130969666, 2130969712, 2130969714 };
    public static final int[] ARRAY_y0 = new int[] { 2130969234, 2130969237, 2130969239, 2130969241, 2130969242 };
    public static final int[] ARRAY_z0 = new int[] { 2130968814, 2130968817 };
    public static final int[] ARRAY_C0 = new int[] { 2130968815, 2130969435, 2130969667 };
    public static final int[] ARRAY_G0 = new int[] {
        2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968947, 2130969089,
        2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
        2130969098, 2130969099, 2130969111, 2130969178, 2130969466, 2130969650, 2130969652, 2130969767,
        2130969778, 2130969780, 2130969943, 2130969945, 2130969946, 2130969953, 2130969954, 2130969957,
        2130969960
    };
    public static final int[] ARRAY_H0 = new int[] { 2130969306, 2130969307 };
    public static final int[] ARRAY_I0 = new int[] { 2130968667, 2130969567, 2130969574 };
    public static final int[] ARRAY_J0 = new int[] { 2130968829, 2130969045, 2130969101, 2130969102, 2130969196, 2130969699, 2130969704 };
    public static final int[] ARRAY_K0 = new int[] { 2130968691, 2130968692 };
    public static final int[] ARRAY_N0 = new int[] {
        16842766, 2130968667, 2130968668, 2130968707, 2130969045, 2130969064, 2130969119, 2130969120, 2130969196,
        2130969212, 2130969465, 2130969617, 2130969643, 2130969669, 2130969680, 2130969699, 2130970008
    };
    /**
     * This array has a single entry, so 0 is its only valid position. The same id is also the
     * first entry of ARRAY_K0.
     */
    public static final int[] ARRAY_O0 = new int[] { 2130968691 };
    public static final int[] ARRAY_Q0 = new int[] { 2130968667, 2130969399, 2130969401, 2130969402, 2130969403 };
    public static final int[] ARRAY_R0 = new int[] { 2130969207, 2130969377 };
    public static final int[] ARRAY_S0 = new int[] { 16843017, 16843264, 2130969180 };
    public static final int[] ARRAY_W0 = new int[] {
        2130969399, 2130969401, 2130969402, 2130969403, 2130969567, 2130969569, 2130969570, 2130969572, 2130969574
    };
    public static final int[] ARRAY_X0 = new int[] { 2130969233, 2130969240, 2130969989, 2130969991, 2130969992 };
    public static final int[] ARRAY_Y0 = new int[] { 2130968914, 2130968915, 2130968930, 2130969238, 2130969242 };
    public static final int[] ARRAY_Z0 = new int[] { 2130968660, 2130968661, 2130968662, 2130968663, 2130968667 };
    public static final int[] ARRAY_LC_a1 = new int[] { 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409 };
    public static final int[] ARRAY_LC_b1 = new int[] { 16843296, 16843916, 2130969035, 2130969707, 2130969708, 2130969709, 2130969710 };
    public static final int[] ARRAY_LC_c1 = new int[] {
        16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668,
        2130968957, 2130969045, 2130969213, 2130969215, 2130969217, 2130969218, 2130969221, 2130969222, 2130969561,
        2130969643, 2130969669, 2130969680, 2130969769, 2130969770, 2130969959
    };
    /**
     * ARRAY_A1 and ARRAY_H1 share their first two ids, and both hold 2130969246 at position 3.
     * After that they diverge, so 2130969669 is at position 4 here but at position 5 in ARRAY_H1.
     */
    public static final int[] ARRAY_A1 = new int[] { 16842766, 16843027, 2130968740, 2130969246, 2130969669, 2130969680 };
    public static final int[] ARRAY_H1 = new int[] { 16842766, 16843027, 2130968772, 2130969246, 2130969666, 2130969669, 2130969680, 2130969714 };
    public static final int[] ARRAY_M1 = new int[] { 16843277, 2130968667, 2130968985, 2130968986, 2130968987, 2130968988, 2130969550, 2130969628, 2130970046, 2130970047, 2130970048 };
    public static final int[] ARRAY_W1 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969255, 2130969269, 2130969270, 2130969277, 2130969278, 2130969283 };
    public static final int[] ARRAY_LC_h2 = new int[] {
        16843237, 2130968748, 2130968774, 2130968776, 2130968777, 2130968778, 2130968779, 2130969643, 2130969669,
        2130969680, 2130969759, 2130969769, 2130969770
    };
    public static final int[] ARRAY_LC_i2 = new int[] {
        16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968743, 2130968764, 2130968781, 2130969067,
        2130969074, 2130970010
    };
    public static final int[] ARRAY_LC_j2 = new int[] { 2130969760, 2130969761 };
    public static final int[] ARRAY_LC_k2 = new int[] { 2130969010, 2130969012, 2130969013, 2130969015, 2130969298 };
    public static final int[] ARRAY_LC_p2 = new int[] { 2130968743, 2130970010 };
    /**
     * These two ids recur in many arrays at different positions. For example, they are at 37 and
     * 38 in ARRAY_I, and at 3 and 4 in ARRAY_LC_g.
     */
    public static final int[] ARRAY_LC_q2 = new int[] { 2130969669, 2130969680 };
    public static final int[] ARRAY_LC_t2 = new int[] { 2130968984, 2130969768 };
    public static final int[] ARRAY_LC_w2 = new int[] {
        2130969918, 2130969919, 2130969920, 2130969921, 2130969978, 2130969979, 2130969980
    };
    public static final int[] ARRAY_LC_x2 = new int[] { 16843958, 16844144, 16844159, 2130969176, 2130969376 };
    public static final int[] ARRAY_B2 = new int[] { 16842804, 16844159, 2130969376 };
    public static final int[] ARRAY_C2 = new int[] { 2130968667, 2130968816, 2130969287 };
    public static final int[] ARRAY_D2 = new int[] { 2130969396, 2130969398, 2130969543, 2130969779, 2130969944 };
    public static final int[] ARRAY_J2 = new int[] {
        16843093, 16843097, 16843173, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969086,
        2130969100, 2130969400, 2130969669
    };
    public static final int[] ARRAY_K2 = new int[] {
        2130968615, 2130968667, 2130969045, 2130969208, 2130969209, 2130969216, 2130969253, 2130969254, 2130969256,
        2130969259, 2130969261, 2130969262, 2130969266, 2130969267, 2130969268, 2130969280, 2130969281, 2130969282,
        2130969283, 2130969291, 2130969292, 2130969295, 2130969470, 2130969472
    };
    public static final int[] ARRAY_L2 = new int[] {
        2130968828, 2130968939, 2130969078, 2130969085, 2130969087, 2130969088, 2130969188, 2130969189, 2130969264,
        2130969276, 2130969474, 2130969567, 2130969572, 2130969574, 2130969653, 2130969669, 2130969680, 2130969776
    };
    /**
     * This array has 38 entries, at positions 0 to 37. Every constant above 37 lies beyond its
     * end.
     */
    public static final int[] ARRAY_M2 = new int[] {
        16842931, 16842964, 16842973, 16843039, 2130968710, 2130969012, 2130969013, 2130969033, 2130969045,
        2130969061, 2130969188, 2130969254, 2130969257, 2130969260, 2130969261, 2130969262, 2130969263, 2130969268,
        2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969279, 2130969281,
        2130969283, 2130969284, 2130969472, 2130969669, 2130969680, 2130969755, 2130969772, 2130969773, 2130969774,
        2130969775, 2130969968
    };
    /**
     * This array's single id also sits at position 1 in ARRAY_C0. Here its position is 0.
     */
    public static final int[] ARRAY_N2 = new int[] { 2130969435 };
    public static final int[] ARRAY_P2 = new int[] { 2130969479, 2130970012 };
    public static final int[] ARRAY_Q2 = new int[] { 2130969247 };
    public static final int[] ARRAY_R2 = new int[] { 2130968699 };
    public static final int[] ARRAY_T2 = new int[] {
        16842804, 16843039, 16843087, 16843088, 2130968667, 2130968990, 2130968992, 2130969045,
        2130969179, 2130969197, 2130969372, 2130969373, 2130969543, 2130969769, 2130969770, 2130969890, 2130969942
    };
    public static final int[] ARRAY_U2 = new int[] {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637,
        2130968638, 2130968650, 2130968657, 2130968667, 2130968818, 2130968906, 2130968991, 2130969185,
        2130969188, 2130969197, 2130969223, 2130969299, 2130969624, 2130969625, 2130969654, 2130969655,
        2130969656, 2130969777, 2130969787, 2130970009, 2130970021
    };
    /**
     * This array has 10 entries with one gap, since 2130968957 is absent. So 2130968958 is at
     * position 5, not 6 as counting ids from the first would suggest.
     */
    public static final int[] ARRAY_V2 = new int[] {
        2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960,
        2130968961, 2130968962
    };
    public static final int[] ARRAY_LC_g3 = new int[] {
        2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130969669,
        2130969680, 2130969769, 2130969770
    };
    public static final int[] ARRAY_LC_q3 = new int[] { 16843039, 16843040, 16843840, 2130968667, 2130968693, 2130968951, 2130969669, 2130969680 };
    /**
     * This array has 41 entries, at positions 0 to 40, so ID_LC_w0 at 41 already lies past its
     * end.
     */
    public static final int[] ARRAY_LC_w3 = new int[] {
        16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968765, 2130969186, 2130969187,
        2130969290, 2130969293, 2130969480, 2130969915, 2130969916, 2130969917, 2130969922, 2130969923, 2130969924,
        2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969936, 2130969937, 2130969938, 2130969939,
        2130969973, 2130969974, 2130969975, 2130969977, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985,
        2130969986, 2130969987, 2130969988, 2130969990, 2130969992
    };
    public static final int[] ARRAY_LC_x3 = new int[] { 2130969717, 2130969718, 2130969719 };
    public static final int[] ARRAY_LC_y3 = new int[] {
        16843039, 2130968613, 2130968640, 2130968664, 2130968667, 2130968668, 2130969045, 2130969461,
        2130969669, 2130969680
    };
    public static final int[] ARRAY_J3 = new int[] { 2130970035 };
    public static final int[] ARRAY_L3 = new int[] { 2130970010 };
    public static final int[] ARRAY_M3 = new int[] { 16842754, 16842994, 16843087 };
    /**
     * This array has 27 entries, and the ids skip 2130969821 and 2130969824. As a result,
     * 2130969822 is at position 22 and 2130969825 is at position 24.
     */
    public static final int[] ARRAY_N3 = new int[] {
        2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806,
        2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814,
        2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969822, 2130969823,
        2130969825, 2130969826, 2130969827
    };
    public static final int[] ARRAY_O3 = new int[] { 2130969898 };
    /**
     * This is the longest array here, with 75 entries at positions 0 to 74. It is the only one
     * whose length covers the largest constant values, from 42 up to ID_LC_l5 at 74.
     */
    public static final int[] ARRAY_Q3 = new int[] {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715,
        2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723,
        2130968724, 2130968725, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968,
        2130968971, 2130968972, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058,
        2130969059, 2130969060, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
        2130969075, 2130969076, 2130969084, 2130969191, 2130969192, 2130969193, 2130969194, 2130969200,
        2130969201, 2130969202, 2130969203, 2130969204, 2130969578, 2130969579, 2130969580, 2130969581,
        2130969582, 2130969593, 2130969594, 2130969595, 2130969613, 2130969614, 2130969615, 2130969669,
        2130969680, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754,
        2130969784, 2130969785, 2130969786
    };
    /**
     * This array has three entries, at positions 0 to 2. Its first id, 16842804, is also the first
     * entry of ARRAY_I, ARRAY_T2, ARRAY_U2, ARRAY_B2 and ARRAY_LC_q5.
     */
    public static final int[] ARRAY_LC_m5 = new int[] { 16842804, 2130969062, 2130969063 };
    /**
     * This array has nine entries, at positions 0 to 8. Like every other array here, it ascends
     * strictly.
     */
    public static final int[] ARRAY_LC_q5 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667, 2130969698 };
}
