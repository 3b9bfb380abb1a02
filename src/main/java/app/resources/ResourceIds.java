/*
 * Holds 37 constant int arrays of ids, followed by int constants that each name one position in
 * one of those arrays. Nothing here computes anything; a caller pairs an array with an index
 * constant of the same number, as in STYLEABLE_35[STYLEABLE_35_INDEX_62], to reach one entry.
 * Every index constant equals the number at the end of its own name and lies inside the length of
 * its array. Within every array the values strictly ascend. Because each index is tied to a fixed
 * position, inserting or removing an id shifts every later entry away from the constants that
 * point at it.
 */
package app.resources;

/**
 * Java equivalent of the styleable part of the R class (Resource file) provided by Android:
 * attribute id arrays, followed by the index of each attribute within its array.
 */
public final class ResourceIds {

    /**
     * Eight entries, positions 0 to 7, and STYLEABLE_01_INDEX_0 through _7 cover all of them. The
     * id at position 3, 2130968890, also sits at position 1 of STYLEABLE_04 and position 4 of
     * STYLEABLE_11, so an index constant is only meaningful with the array whose number it
     * carries.
     */
    public static final int[] STYLEABLE_01 = {
    	16842964, 16843919, 16844096, 2130968890, 2130968914, 2130969121, 2130969122, 2130969350 };

    /**
     * Two entries; STYLEABLE_02_INDEX_0 and _1 cover both.
     */
    public static final int[] STYLEABLE_02 = {
    	2130969119, 2130969120
    	};
    /**
     * Seven entries, covered by STYLEABLE_03_INDEX_0 through _6.
     */
    public static final int[] STYLEABLE_03 = {
    	2130968640, 2130968650, 2130968652, 2130968993, 2130969175, 2130969212, 2130969507
    	 };
    /**
     * Twelve entries. Its index constants appear in two runs, 5 to 11 first and 0 to 4 later,
     * which together cover positions 0 to 11. Declaration order makes no difference because each
     * constant is a plain literal.
     */
    public static final int[] STYLEABLE_04 = {
    	2130968648, 2130968890, 2130969021, 2130969024, 2130969026, 2130969027, 2130969030, 2130969042,
    	2130969043, 2130969044, 2130969050, 2130969182
    	};
    /**
     * Thirteen entries, with index constants for positions 0 through 11. Its last two ids,
     * 2130969306 and 2130969309, are the same pair that makes up STYLEABLE_23.
     */
    public static final int[] STYLEABLE_05 ={
    	16843840, 2130968648, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968665,
    	2130968666, 2130968667, 2130968973, 2130969306, 2130969309
        };
    /**
     * Forty-two entries, so positions run from 0 to 41. STYLEABLE_06_INDEX_41 selects 2130969434,
     * the final value, and STYLEABLE_06_INDEX_0 selects 16842804, which also opens STYLEABLE_25,
     * STYLEABLE_36 and STYLEABLE_37.
     */
    public static final int[] STYLEABLE_06 = new int[]{
    	16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968720, 2130968721,
    	2130968724, 2130968725, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733,
    	2130968734, 2130968735, 2130968736, 2130968737, 2130968742, 2130968743, 2130968744, 2130968746,
    	2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968903,
    	2130968984, 2130968996, 2130969001, 2130969287, 2130969306, 2130969309, 2130969315, 2130969430,
    	2130969434
    };
    /**
     * Seven entries. Its ids 2130969304 and 2130969324 sit at positions 4 and 6 here, but at
     * positions 1 and 2 in STYLEABLE_18.
     */
    public static final int[] STYLEABLE_07 = new int[]{
    	2130968719, 2130968738, 2130968739, 2130968740, 2130969304, 2130969322, 2130969324
    };
    /**
     * A single entry, reached through STYLEABLE_08_INDEX_0.
     */
    public static final int[] STYLEABLE_08 = new int[]{
    	2130969505
    };
    /**
     * Two entries. Its first id, 2130969169, is also the only entry of STYLEABLE_27.
     */
    public static final int[] STYLEABLE_09 = new int[]{
    	2130969169, 2130969305
    };
    /**
     * Two entries. Its first id, 2130968657, is also the only entry of STYLEABLE_12.
     */
    public static final int[] STYLEABLE_10 = new int[]{
    	2130968657, 2130968658
    };

    /**
     * Seventeen entries, positions 0 to 16. STYLEABLE_11_INDEX_16 reaches the final id,
     * 2130969501, and STYLEABLE_11_INDEX_15 reaches 2130969315.
     */
    public static final int[] STYLEABLE_11 = {
    	16842766, 2130968648, 2130968649, 2130968668, 2130968890, 2130968903, 2130968930, 2130968931,
    	2130968984, 2130968994, 2130969177, 2130969270, 2130969287, 2130969306, 2130969309, 2130969315,
    	2130969501
    };
    /**
     * The one entry is the same id found at position 0 of STYLEABLE_10. STYLEABLE_12_INDEX_0 and
     * STYLEABLE_10_INDEX_0 therefore both yield 2130968657, each through its own array.
     */
    public static final int[] STYLEABLE_12 = new int[]{
    	2130968657
    };
    /**
     * Two entries, covered by STYLEABLE_13_INDEX_0 and _1.
     */
    public static final int[] STYLEABLE_13 = new int[]{
    	2130969038, 2130969125
    };
    /**
     * Three entries, covered by STYLEABLE_14_INDEX_0 through _2.
     */
    public static final int[] STYLEABLE_14 = new int[]{
    	16843017, 16843264, 2130968969
    };
    /**
     * Four consecutive-looking ids, covered by STYLEABLE_15_INDEX_0 through _3.
     */
    public static final int[] STYLEABLE_15 = new int[]{
    	2130968641, 2130968642, 2130968643, 2130968644
    };
    /**
     * A single entry, reached through STYLEABLE_16_INDEX_0.
     */
    public static final int[] STYLEABLE_16 = new int[]{
    	16843296
    };
    /**
     * Twenty-one entries, positions 0 to 20. The run 16843191 to 16843194 occupies positions 1 to
     * 4 here but positions 0 to 3 in STYLEABLE_20.
     */
    public static final int[] STYLEABLE_17 = new int[]{
    	16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968648, 2130968649, 2130968818,
    	2130968890, 2130968995, 2130968997, 2130968998, 2130968999, 2130969002, 2130969003, 2130969287,
    	2130969306, 2130969309, 2130969352, 2130969353
    };
    /**
     * Three entries. Positions 1 and 2 hold the same ids as positions 4 and 6 of STYLEABLE_07.
     */
    public static final int[] STYLEABLE_18 = new int[]{
    	2130968718, 2130969304, 2130969324
    };
    /**
     * Nine entries, positions 0 to 8. Its index constants start at 1, so STYLEABLE_19_INDEX_1
     * reaches 2130968842.
     */
    public static final int[] STYLEABLE_19 = new int[]{
    	16843277, 2130968842, 2130968843, 2130968844, 2130968845, 2130969277, 2130969528, 2130969529,
    	2130969530};
    /**
     * Ten entries, covered by STYLEABLE_20_INDEX_0 through _9. Its last id, 2130969044, also sits
     * at position 9 of STYLEABLE_04.
     */
    public static final int[] STYLEABLE_20 = {
    	16843191, 16843192, 16843193, 16843194, 2130969022, 2130969031, 2130969032, 2130969039,
    	2130969040, 2130969044
    };

    /**
     * Same two ids, in the same order, as STYLEABLE_22. Each array initializer creates its own
     * array object, so STYLEABLE_21 == STYLEABLE_22 is false even though Arrays.equals on them is
     * true.
     */
    public static final int[] STYLEABLE_21 = {
    	2130968698, 2130969502
    	};
    /**
     * Shares its contents with STYLEABLE_21. STYLEABLE_22_INDEX_1 and STYLEABLE_21_INDEX_1 both
     * yield 2130969502, but they read different array objects.
     */
    public static final int[] STYLEABLE_22 ={
    	2130968698, 2130969502
    };
    /**
     * These two ids also end STYLEABLE_05, at positions 11 and 12, and appear in several larger
     * arrays.
     */
    public static final int[] STYLEABLE_23 ={
    	2130969306, 2130969309
    };
    /**
     * Differs from STYLEABLE_25 only at position 0. Positions 1 and 2 hold the same ids in both
     * arrays.
     */
    public static final int[] STYLEABLE_24 ={
    	16843958, 16844159, 2130969124
    };
    /**
     * Three entries. Position 0, 16842804, is the same id that opens STYLEABLE_06.
     */
    public static final int[] STYLEABLE_25 = {
    	16842804, 16844159, 2130969124
    	};
    /**
     * A single entry, reached through STYLEABLE_26_INDEX_0.
     */
    public static final int[] STYLEABLE_26 ={2130969207  };
    /**
     * A single entry, equal to position 0 of STYLEABLE_09.
     */
    public static final int[] STYLEABLE_27 ={2130969169  };
    /**
     * A single entry, reached through STYLEABLE_28_INDEX_0.
     */
    public static final int[] STYLEABLE_28 ={2130968664  };

    /**
     * Ten entries, covered by STYLEABLE_29_INDEX_0 through _9.
     */
    public static final int[] STYLEABLE_29 ={
    		2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968819, 2130968820, 2130968821,
    		2130968822, 2130968823
    };
    /**
     * Twenty-two entries, positions 0 to 21. STYLEABLE_30_INDEX_21 reaches 2130969480, and
     * STYLEABLE_30_INDEX_0 reaches 16842766, the same id that opens STYLEABLE_11 and STYLEABLE_35.
     */
    public static final int[] STYLEABLE_30 ={
    		16842766, 16842788, 16843078, 16843486, 16843487, 2130968976, 2130968977, 2130969048, 2130969049,
    		2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969446, 2130969447, 2130969448,
    		2130969452, 2130969477, 2130969478, 2130969479, 2130969480
    };
    /**
     * Eight entries, covered by STYLEABLE_31_INDEX_0 through _7.
     */
    public static final int[] STYLEABLE_31 ={
    		16843039, 2130968608, 2130968625, 2130968645, 2130968648, 2130968649, 2130968890, 2130969173
    		};
    /**
     * Twenty-five entries, so STYLEABLE_32_INDEX_24 reaches the last one, 2130969400. Positions 0
     * to 21 run 2130969375 through 2130969396, and positions 22 to 24 hold 2130969398 to
     * 2130969400.
     */
    public static final int[] STYLEABLE_32 ={
    		2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
    		2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
    		2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969398, 2130969399,
    		2130969400
    		};
    /**
     * Sixteen entries, positions 0 to 15. For example, STYLEABLE_33_INDEX_12 reaches 2130968959
     * and STYLEABLE_33_INDEX_14 reaches 2130969405.
     */
    public static final int[] STYLEABLE_33 =
    	{
    		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    		16843108, 16843692, 16844165, 2130968959, 2130968967, 2130969405, 2130969433
    	};
        /**
         * A single entry, reached through STYLEABLE_34_INDEX_0.
         */
        public static final int[] STYLEABLE_34 ={ 2130969431 };

        /**
         * At sixty-three entries, positions 0 to 62, this is the largest array. For example,
         * STYLEABLE_35_INDEX_50 reaches 2130969266 and STYLEABLE_35_INDEX_62 reaches 2130969362.
         */
        public static final int[] STYLEABLE_35 ={
        	16842766, 16842906, 16843088, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678,
        	2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968824, 2130968825,
        	2130968826, 2130968827, 2130968828, 2130968829, 2130968895, 2130968896, 2130968897, 2130968898,
        	2130968899, 2130968900, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
        	2130968912, 2130968915, 2130968980, 2130968981, 2130968982, 2130968983, 2130968987, 2130968988,
        	2130968989, 2130968990, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969248,
        	2130969249, 2130969250, 2130969266, 2130969267, 2130969268, 2130969306, 2130969309, 2130969338,
        	2130969339, 2130969340, 2130969341, 2130969342, 2130969360, 2130969361, 2130969362
        };
 /**
  * Three entries, covered by STYLEABLE_36_INDEX_0 through _2.
  */
 public static final int[] STYLEABLE_36 ={
		 16842804, 2130968901, 2130968902};
 /**
  * Seven entries, covered by STYLEABLE_37_INDEX_0 through _6. The last one, 2130968648, also
  * appears in several of the arrays above.
  */
 public static final int[] STYLEABLE_37 ={
	 	16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968648
 	};

    // Index of an attribute within the STYLEABLE_NN array of the same number.
    public static final int STYLEABLE_04_INDEX_5 = 5;
	/**
	 * Each index constant is a static final int with a literal value, which makes it a
	 * compile-time constant. The Java compiler copies such values into every class that reads
	 * them, so a class that uses a changed constant must be recompiled to see the new value.
	 */
	public static final int STYLEABLE_04_INDEX_6 = 6;
	public static final int STYLEABLE_04_INDEX_7 = 7;
	public static final int STYLEABLE_04_INDEX_8 = 8;
	public static final int STYLEABLE_04_INDEX_9 = 9;
	public static final int STYLEABLE_04_INDEX_10 = 10;
	public static final int STYLEABLE_04_INDEX_11 = 11;

	/**
	 * STYLEABLE_05_INDEX_0 through _11 name the first twelve of that array's thirteen positions.
	 */
	public static final int STYLEABLE_05_INDEX_0 = 0;
	public static final int STYLEABLE_05_INDEX_1 = 1;
	public static final int STYLEABLE_05_INDEX_2 = 2;
	public static final int STYLEABLE_05_INDEX_3 = 3;
	public static final int STYLEABLE_05_INDEX_4 = 4;
	public static final int STYLEABLE_05_INDEX_5 = 5;
	public static final int STYLEABLE_05_INDEX_6 = 6;
	public static final int STYLEABLE_05_INDEX_7 = 7;
	public static final int STYLEABLE_05_INDEX_8 = 8;
	public static final int STYLEABLE_05_INDEX_9 = 9;
	public static final int STYLEABLE_05_INDEX_10 = 10;
	public static final int STYLEABLE_05_INDEX_11 = 11;
	/**
	 * These six name positions 0 to 5 of STYLEABLE_06. Its remaining index constants are
	 * interleaved further down.
	 */
	public static final int STYLEABLE_06_INDEX_0 = 0;
	public static final int STYLEABLE_06_INDEX_1 = 1;
	public static final int STYLEABLE_06_INDEX_2 = 2;
	public static final int STYLEABLE_06_INDEX_3 = 3;
	public static final int STYLEABLE_06_INDEX_4 = 4;
	public static final int STYLEABLE_06_INDEX_5 = 5;
	/**
	 * Together these cover all eight positions of STYLEABLE_01.
	 */
	public static final int STYLEABLE_01_INDEX_0 = 0;
	public static final int STYLEABLE_01_INDEX_1 = 1;
	public static final int STYLEABLE_01_INDEX_2 = 2;
	public static final int STYLEABLE_01_INDEX_3 = 3;
	public static final int STYLEABLE_01_INDEX_4 = 4;
	public static final int STYLEABLE_01_INDEX_5 = 5;
	public static final int STYLEABLE_01_INDEX_6 = 6;
	public static final int STYLEABLE_01_INDEX_7 = 7;
	/**
	 * Both positions of STYLEABLE_02.
	 */
	public static final int STYLEABLE_02_INDEX_0 = 0;
	public static final int STYLEABLE_02_INDEX_1 = 1;
	/**
	 * All seven positions of STYLEABLE_03, 0 to 6.
	 */
	public static final int STYLEABLE_03_INDEX_0 = 0;
	public static final int STYLEABLE_03_INDEX_1 = 1;
	public static final int STYLEABLE_03_INDEX_2 = 2;
	public static final int STYLEABLE_03_INDEX_3 = 3;
	public static final int STYLEABLE_03_INDEX_4 = 4;
	public static final int STYLEABLE_03_INDEX_5 = 5;
	public static final int STYLEABLE_03_INDEX_6 = 6;
	/**
	 * Positions 0 to 4 of STYLEABLE_04. Together with the run above, they complete indices 0 to
	 * 11.
	 */
	public static final int STYLEABLE_04_INDEX_0 = 0;
	public static final int STYLEABLE_04_INDEX_1 = 1;
	public static final int STYLEABLE_04_INDEX_2 = 2;
	public static final int STYLEABLE_04_INDEX_3 = 3;
	public static final int STYLEABLE_04_INDEX_4 = 4;

	/**
	 * From here on, constants for many arrays are interleaved. Only the array number in each name
	 * ties a constant to its array, so keep that number in mind when reading a value.
	 */
	public static final int STYLEABLE_06_INDEX_31 = 31;
	public static final int STYLEABLE_15_INDEX_0 = 0;
	/**
	 * Reads 2130969502 from STYLEABLE_21, the same value that STYLEABLE_22_INDEX_1 gives from its
	 * twin array.
	 */
	public static final int STYLEABLE_21_INDEX_1 = 1;
	public static final int STYLEABLE_30_INDEX_20 = 20;
	public static final int STYLEABLE_34_INDEX_0 = 0;
	/**
	 * Position 50 of STYLEABLE_35, which holds 2130969266.
	 */
	public static final int STYLEABLE_35_INDEX_50 = 50;
	public static final int STYLEABLE_06_INDEX_32 = 32;
	public static final int STYLEABLE_15_INDEX_1 = 1;
	public static final int STYLEABLE_30_INDEX_21 = 21;
	public static final int STYLEABLE_35_INDEX_51 = 51;
	public static final int STYLEABLE_06_INDEX_33 = 33;
	public static final int STYLEABLE_15_INDEX_2 = 2;
	public static final int STYLEABLE_22_INDEX_0 = 0;
	/**
	 * Position 0 of STYLEABLE_35, holding 16842766.
	 */
	public static final int STYLEABLE_35_INDEX_0 = 0;
	public static final int STYLEABLE_35_INDEX_52 = 52;
	public static final int STYLEABLE_06_INDEX_34 = 34;
	public static final int STYLEABLE_15_INDEX_3 = 3;
	public static final int STYLEABLE_22_INDEX_1 = 1;
	public static final int STYLEABLE_31_INDEX_0 = 0;
	public static final int STYLEABLE_35_INDEX_1 = 1;
	public static final int STYLEABLE_35_INDEX_55 = 55;
	public static final int STYLEABLE_06_INDEX_35 = 35;
	public static final int STYLEABLE_31_INDEX_1 = 1;
	public static final int STYLEABLE_35_INDEX_2 = 2;
	public static final int STYLEABLE_35_INDEX_56 = 56;
	public static final int STYLEABLE_06_INDEX_36 = 36;
	public static final int STYLEABLE_16_INDEX_0 = 0;
	public static final int STYLEABLE_23_INDEX_0 = 0;
	public static final int STYLEABLE_31_INDEX_2 = 2;
	public static final int STYLEABLE_35_INDEX_3 = 3;
	public static final int STYLEABLE_35_INDEX_57 = 57;
	public static final int STYLEABLE_06_INDEX_37 = 37;
	public static final int STYLEABLE_23_INDEX_1 = 1;
	public static final int STYLEABLE_31_INDEX_3 = 3;
	public static final int STYLEABLE_35_INDEX_4 = 4;
	public static final int STYLEABLE_35_INDEX_58 = 58;
	public static final int STYLEABLE_06_INDEX_39 = 39;
	public static final int STYLEABLE_17_INDEX_0 = 0;
	public static final int STYLEABLE_31_INDEX_4 = 4;
	public static final int STYLEABLE_35_INDEX_5 = 5;
	public static final int STYLEABLE_35_INDEX_59 = 59;
	public static final int STYLEABLE_06_INDEX_40 = 40;
	public static final int STYLEABLE_17_INDEX_1 = 1;
	public static final int STYLEABLE_24_INDEX_0 = 0;
	public static final int STYLEABLE_31_INDEX_5 = 5;
	public static final int STYLEABLE_35_INDEX_6 = 6;
	public static final int STYLEABLE_35_INDEX_60 = 60;
	public static final int STYLEABLE_06_INDEX_41 = 41;
	public static final int STYLEABLE_17_INDEX_2 = 2;
	public static final int STYLEABLE_24_INDEX_1 = 1;
	public static final int STYLEABLE_31_INDEX_6 = 6;
	public static final int STYLEABLE_35_INDEX_7 = 7;
	public static final int STYLEABLE_35_INDEX_61 = 61;
	public static final int STYLEABLE_17_INDEX_3 = 3;
	public static final int STYLEABLE_24_INDEX_2 = 2;
	public static final int STYLEABLE_31_INDEX_7 = 7;
	public static final int STYLEABLE_35_INDEX_8 = 8;
	/**
	 * Position 62 is the last slot in STYLEABLE_35's sixty-three entries.
	 */
	public static final int STYLEABLE_35_INDEX_62 = 62;
	public static final int STYLEABLE_07_INDEX_0 = 0;
	public static final int STYLEABLE_17_INDEX_4 = 4;
	public static final int STYLEABLE_35_INDEX_9 = 9;
	public static final int STYLEABLE_07_INDEX_1 = 1;
	public static final int STYLEABLE_17_INDEX_5 = 5;
	public static final int STYLEABLE_25_INDEX_0 = 0;
	public static final int STYLEABLE_32_INDEX_0 = 0;
	public static final int STYLEABLE_35_INDEX_10 = 10;
	public static final int STYLEABLE_36_INDEX_0 = 0;
	public static final int STYLEABLE_07_INDEX_2 = 2;
	public static final int STYLEABLE_17_INDEX_6 = 6;
	public static final int STYLEABLE_25_INDEX_1 = 1;
	public static final int STYLEABLE_32_INDEX_1 = 1;
	public static final int STYLEABLE_35_INDEX_11 = 11;
	public static final int STYLEABLE_36_INDEX_1 = 1;
	public static final int STYLEABLE_07_INDEX_3 = 3;
	public static final int STYLEABLE_17_INDEX_7 = 7;
	public static final int STYLEABLE_25_INDEX_2 = 2;
	public static final int STYLEABLE_32_INDEX_2 = 2;
	public static final int STYLEABLE_35_INDEX_12 = 12;
	public static final int STYLEABLE_36_INDEX_2 = 2;
	public static final int STYLEABLE_07_INDEX_4 = 4;
	public static final int STYLEABLE_17_INDEX_8 = 8;
	public static final int STYLEABLE_32_INDEX_3 = 3;
	public static final int STYLEABLE_35_INDEX_13 = 13;
	public static final int STYLEABLE_07_INDEX_5 = 5;
	public static final int STYLEABLE_17_INDEX_9 = 9;
	public static final int STYLEABLE_26_INDEX_0 = 0;
	public static final int STYLEABLE_32_INDEX_4 = 4;
	public static final int STYLEABLE_35_INDEX_14 = 14;
	public static final int STYLEABLE_37_INDEX_0 = 0;
	public static final int STYLEABLE_07_INDEX_6 = 6;
	public static final int STYLEABLE_17_INDEX_10 = 10;
	public static final int STYLEABLE_32_INDEX_5 = 5;
	public static final int STYLEABLE_35_INDEX_15 = 15;
	public static final int STYLEABLE_37_INDEX_1 = 1;
	public static final int STYLEABLE_17_INDEX_11 = 11;
	public static final int STYLEABLE_27_INDEX_0 = 0;
	public static final int STYLEABLE_32_INDEX_6 = 6;
	public static final int STYLEABLE_35_INDEX_16 = 16;
	public static final int STYLEABLE_37_INDEX_2 = 2;
	public static final int STYLEABLE_08_INDEX_0 = 0;
	public static final int STYLEABLE_17_INDEX_12 = 12;
	public static final int STYLEABLE_32_INDEX_7 = 7;
	public static final int STYLEABLE_35_INDEX_17 = 17;
	public static final int STYLEABLE_37_INDEX_3 = 3;
	public static final int STYLEABLE_17_INDEX_13 = 13;
	public static final int STYLEABLE_28_INDEX_0 = 0;
	public static final int STYLEABLE_32_INDEX_8 = 8;
	public static final int STYLEABLE_35_INDEX_18 = 18;
	public static final int STYLEABLE_37_INDEX_4 = 4;
	public static final int STYLEABLE_09_INDEX_0 = 0;
	public static final int STYLEABLE_17_INDEX_14 = 14;
	public static final int STYLEABLE_32_INDEX_9 = 9;
	public static final int STYLEABLE_35_INDEX_19 = 19;
	public static final int STYLEABLE_37_INDEX_5 = 5;
	public static final int STYLEABLE_09_INDEX_1 = 1;
	public static final int STYLEABLE_17_INDEX_15 = 15;
	public static final int STYLEABLE_29_INDEX_0 = 0;
	public static final int STYLEABLE_32_INDEX_10 = 10;
	public static final int STYLEABLE_35_INDEX_20 = 20;
	public static final int STYLEABLE_37_INDEX_6 = 6;
	public static final int STYLEABLE_17_INDEX_16 = 16;
	public static final int STYLEABLE_29_INDEX_1 = 1;
	public static final int STYLEABLE_32_INDEX_11 = 11;
	public static final int STYLEABLE_35_INDEX_21 = 21;
	public static final int STYLEABLE_10_INDEX_0 = 0;
	/**
	 * Position 19 of STYLEABLE_17, which holds 2130969352. The next constant,
	 * STYLEABLE_17_INDEX_20, reaches its final entry, 2130969353.
	 */
	public static final int STYLEABLE_17_INDEX_19 = 19;
	public static final int STYLEABLE_29_INDEX_2 = 2;
	public static final int STYLEABLE_32_INDEX_12 = 12;
	public static final int STYLEABLE_35_INDEX_22 = 22;
	public static final int STYLEABLE_10_INDEX_1 = 1;
	public static final int STYLEABLE_17_INDEX_20 = 20;
	public static final int STYLEABLE_29_INDEX_3 = 3;
	public static final int STYLEABLE_32_INDEX_13 = 13;
	public static final int STYLEABLE_35_INDEX_23 = 23;
	public static final int STYLEABLE_29_INDEX_4 = 4;
	public static final int STYLEABLE_32_INDEX_14 = 14;
	public static final int STYLEABLE_35_INDEX_24 = 24;
	public static final int STYLEABLE_06_INDEX_6 = 6;
	public static final int STYLEABLE_11_INDEX_0 = 0;
	public static final int STYLEABLE_18_INDEX_0 = 0;
	public static final int STYLEABLE_29_INDEX_5 = 5;
	public static final int STYLEABLE_32_INDEX_15 = 15;
	public static final int STYLEABLE_35_INDEX_25 = 25;
	public static final int STYLEABLE_06_INDEX_7 = 7;
	public static final int STYLEABLE_11_INDEX_1 = 1;
	public static final int STYLEABLE_18_INDEX_1 = 1;
	public static final int STYLEABLE_29_INDEX_6 = 6;
	public static final int STYLEABLE_32_INDEX_16 = 16;
	public static final int STYLEABLE_35_INDEX_26 = 26;
	public static final int STYLEABLE_06_INDEX_8 = 8;
	public static final int STYLEABLE_11_INDEX_2 = 2;
	public static final int STYLEABLE_18_INDEX_2 = 2;
	public static final int STYLEABLE_29_INDEX_7 = 7;
	public static final int STYLEABLE_32_INDEX_17 = 17;
	public static final int STYLEABLE_35_INDEX_27 = 27;
	public static final int STYLEABLE_06_INDEX_9 = 9;
	public static final int STYLEABLE_11_INDEX_3 = 3;
	public static final int STYLEABLE_29_INDEX_8 = 8;
	public static final int STYLEABLE_32_INDEX_18 = 18;
	public static final int STYLEABLE_35_INDEX_28 = 28;
	public static final int STYLEABLE_06_INDEX_10 = 10;
	public static final int STYLEABLE_11_INDEX_4 = 4;
	/**
	 * STYLEABLE_19 index constants begin at position 1 and run to 8.
	 */
	public static final int STYLEABLE_19_INDEX_1 = 1;
	public static final int STYLEABLE_29_INDEX_9 = 9;
	public static final int STYLEABLE_32_INDEX_19 = 19;
	public static final int STYLEABLE_35_INDEX_29 = 29;
	public static final int STYLEABLE_06_INDEX_11 = 11;
	public static final int STYLEABLE_11_INDEX_5 = 5;
	public static final int STYLEABLE_19_INDEX_2 = 2;
	public static final int STYLEABLE_32_INDEX_20 = 20;
	public static final int STYLEABLE_35_INDEX_30 = 30;
	public static final int STYLEABLE_06_INDEX_12 = 12;
	public static final int STYLEABLE_11_INDEX_6 = 6;
	public static final int STYLEABLE_19_INDEX_3 = 3;
	/**
	 * Reads 16842766 from STYLEABLE_30. The same value sits at position 0 of STYLEABLE_11 and
	 * STYLEABLE_35.
	 */
	public static final int STYLEABLE_30_INDEX_0 = 0;
	public static final int STYLEABLE_32_INDEX_21 = 21;
	public static final int STYLEABLE_35_INDEX_31 = 31;
	public static final int STYLEABLE_06_INDEX_13 = 13;
	public static final int STYLEABLE_11_INDEX_7 = 7;
	public static final int STYLEABLE_19_INDEX_4 = 4;
	public static final int STYLEABLE_30_INDEX_2 = 2;
	public static final int STYLEABLE_32_INDEX_22 = 22;
	public static final int STYLEABLE_35_INDEX_32 = 32;
	public static final int STYLEABLE_06_INDEX_14 = 14;
	public static final int STYLEABLE_11_INDEX_8 = 8;
	public static final int STYLEABLE_19_INDEX_5 = 5;
	public static final int STYLEABLE_30_INDEX_3 = 3;
	public static final int STYLEABLE_32_INDEX_23 = 23;
	public static final int STYLEABLE_35_INDEX_33 = 33;
	public static final int STYLEABLE_06_INDEX_15 = 15;
	public static final int STYLEABLE_11_INDEX_9 = 9;
	public static final int STYLEABLE_19_INDEX_6 = 6;
	public static final int STYLEABLE_30_INDEX_4 = 4;
	public static final int STYLEABLE_32_INDEX_24 = 24;
	public static final int STYLEABLE_35_INDEX_34 = 34;
	public static final int STYLEABLE_06_INDEX_16 = 16;
	public static final int STYLEABLE_11_INDEX_10 = 10;
	public static final int STYLEABLE_19_INDEX_7 = 7;
	public static final int STYLEABLE_30_INDEX_5 = 5;
	public static final int STYLEABLE_35_INDEX_35 = 35;
	public static final int STYLEABLE_06_INDEX_17 = 17;
	public static final int STYLEABLE_11_INDEX_11 = 11;
	public static final int STYLEABLE_19_INDEX_8 = 8;
	public static final int STYLEABLE_30_INDEX_6 = 6;
	public static final int STYLEABLE_33_INDEX_0 = 0;
	public static final int STYLEABLE_35_INDEX_36 = 36;
	public static final int STYLEABLE_06_INDEX_18 = 18;
	public static final int STYLEABLE_11_INDEX_12 = 12;
	public static final int STYLEABLE_30_INDEX_7 = 7;
	public static final int STYLEABLE_33_INDEX_1 = 1;
	public static final int STYLEABLE_35_INDEX_37 = 37;
	public static final int STYLEABLE_06_INDEX_19 = 19;
	/**
	 * Position 15 of STYLEABLE_11, holding 2130969315. The value just before it, 2130969309, is at
	 * position 14.
	 */
	public static final int STYLEABLE_11_INDEX_15 = 15;
	public static final int STYLEABLE_20_INDEX_0 = 0;
	public static final int STYLEABLE_30_INDEX_8 = 8;
	public static final int STYLEABLE_33_INDEX_2 = 2;
	public static final int STYLEABLE_35_INDEX_38 = 38;
	public static final int STYLEABLE_06_INDEX_20 = 20;
	public static final int STYLEABLE_11_INDEX_16 = 16;
	public static final int STYLEABLE_20_INDEX_1 = 1;
	public static final int STYLEABLE_30_INDEX_9 = 9;
	public static final int STYLEABLE_33_INDEX_3 = 3;
	public static final int STYLEABLE_35_INDEX_39 = 39;
	public static final int STYLEABLE_06_INDEX_21 = 21;
	public static final int STYLEABLE_20_INDEX_2 = 2;
	public static final int STYLEABLE_30_INDEX_10 = 10;
	public static final int STYLEABLE_33_INDEX_4 = 4;
	public static final int STYLEABLE_35_INDEX_40 = 40;
	public static final int STYLEABLE_06_INDEX_22 = 22;
	public static final int STYLEABLE_12_INDEX_0 = 0;
	public static final int STYLEABLE_20_INDEX_3 = 3;
	public static final int STYLEABLE_30_INDEX_11 = 11;
	public static final int STYLEABLE_33_INDEX_5 = 5;
	public static final int STYLEABLE_35_INDEX_41 = 41;
	public static final int STYLEABLE_06_INDEX_23 = 23;
	public static final int STYLEABLE_20_INDEX_4 = 4;
	public static final int STYLEABLE_30_INDEX_12 = 12;
	public static final int STYLEABLE_33_INDEX_6 = 6;
	public static final int STYLEABLE_35_INDEX_42 = 42;
	public static final int STYLEABLE_06_INDEX_24 = 24;
	public static final int STYLEABLE_13_INDEX_0 = 0;
	public static final int STYLEABLE_20_INDEX_5 = 5;
	public static final int STYLEABLE_30_INDEX_13 = 13;
	public static final int STYLEABLE_33_INDEX_7 = 7;
	public static final int STYLEABLE_35_INDEX_43 = 43;
	public static final int STYLEABLE_06_INDEX_25 = 25;
	public static final int STYLEABLE_13_INDEX_1 = 1;
	public static final int STYLEABLE_20_INDEX_6 = 6;
	public static final int STYLEABLE_30_INDEX_14 = 14;
	public static final int STYLEABLE_33_INDEX_8 = 8;
	public static final int STYLEABLE_35_INDEX_44 = 44;
	public static final int STYLEABLE_06_INDEX_26 = 26;
	public static final int STYLEABLE_20_INDEX_7 = 7;
	public static final int STYLEABLE_30_INDEX_15 = 15;
	public static final int STYLEABLE_33_INDEX_9 = 9;
	public static final int STYLEABLE_35_INDEX_45 = 45;
	public static final int STYLEABLE_06_INDEX_27 = 27;
	public static final int STYLEABLE_14_INDEX_0 = 0;
	public static final int STYLEABLE_20_INDEX_8 = 8;
	public static final int STYLEABLE_30_INDEX_16 = 16;
	public static final int STYLEABLE_33_INDEX_10 = 10;
	public static final int STYLEABLE_35_INDEX_46 = 46;
	public static final int STYLEABLE_06_INDEX_28 = 28;
	public static final int STYLEABLE_14_INDEX_1 = 1;
	public static final int STYLEABLE_20_INDEX_9 = 9;
	public static final int STYLEABLE_30_INDEX_17 = 17;
	/**
	 * Position 12 of STYLEABLE_33 holds 2130968959, the first of its ids at or above 2130968959.
	 */
	public static final int STYLEABLE_33_INDEX_12 = 12;
	public static final int STYLEABLE_35_INDEX_47 = 47;
	public static final int STYLEABLE_06_INDEX_29 = 29;
	public static final int STYLEABLE_14_INDEX_2 = 2;
	public static final int STYLEABLE_30_INDEX_18 = 18;
	public static final int STYLEABLE_33_INDEX_14 = 14;
	public static final int STYLEABLE_35_INDEX_48 = 48;
	public static final int STYLEABLE_06_INDEX_30 = 30;
	public static final int STYLEABLE_21_INDEX_0 = 0;
	public static final int STYLEABLE_30_INDEX_19 = 19;
	/**
	 * Position 49 of STYLEABLE_35, holding 2130969250. With this constant, that array's index
	 * constants span 0 to 62 across the interleaved runs.
	 */
	public static final int STYLEABLE_35_INDEX_49 = 49;

}
