/*
 * Holds 35 fixed int arrays of resource ids, filled once in the static initializer; the class has
 * no methods. Many ids recur across arrays at different positions, so an index only has meaning
 * for the array it came from.
 */
package unnamed;

/**
 * Styleable attribute id arrays.
 */
public abstract class ResourceIds
{
    /**
     * Every array lists its ids in strictly ascending order, and adding or removing one shifts the
     * index of each later id in that array.
     */
    public static final int[] attrsGroupA;
    public static final int[] attrsGroupB;
    public static final int[] attrsGroupC;
    public static final int[] attrsGroupD;
    public static final int[] attrsGroupE;
    public static final int[] attrsGroupF;
    public static final int[] attrsGroupG;
    public static final int[] attrsGroupH;
    public static final int[] attrsGroupI;
    public static final int[] attrsGroupJ;
    public static final int[] attrsGroupK;
    public static final int[] attrsGroupL;
    public static final int[] attrsGroupM;
    public static final int[] attrsGroupN;
    public static final int[] attrsGroupO;
    public static final int[] attrsGroupP;
    public static final int[] attrsGroupQ;
    public static final int[] attrsGroupR;
    public static final int[] attrsGroupS;
    public static final int[] attrsGroupT;
    public static final int[] attrsGroupU;
    public static final int[] attrsGroupV;
    public static final int[] attrsGroupW;
    public static final int[] attrsGroupX;
    public static final int[] attrsGroupY;
    public static final int[] attrsGroupZ;
    public static final int[] attrsGroupUpperA;
    public static final int[] attrsGroupUpperB;
    public static final int[] attrsGroupUpperC;
    public static final int[] attrsGroupUpperD;
    public static final int[] attrsGroupUpperE;
    public static final int[] attrsGroupUpperF;
    public static final int[] attrsGroupUpperG;
    public static final int[] attrsGroupUpperH;
    public static final int[] attrsGroupUpperI;
    
    static {
        // 27 ids; 2130904230 sits at index 24 here but at index 0 in attrsGroupT.
        attrsGroupA = new int[] { 16843039, 16843040, 16843840, 2130903132, 2130903156, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903167, 2130903168, 2130903169, 2130903170, 2130903684, 2130903946, 2130903947, 2130903948, 2130904123, 2130904125, 2130904126, 2130904130, 2130904230, 2130904241, 2130904254 };
        // 11 consecutive ids, from 2130903227 to 2130903237.
        attrsGroupB = new int[] { 2130903227, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237 };
        // 44 ids, the second longest array after attrsGroupUpperH.
        attrsGroupC = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 16844144, 2130903248, 2130903249, 2130903253, 2130903254, 2130903257, 2130903258, 2130903259, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903272, 2130903273, 2130903274, 2130903276, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903554, 2130903676, 2130903708, 2130903726, 2130903732, 2130904200, 2130904230, 2130904241, 2130904260, 2130904449, 2130904464 };
        attrsGroupD = new int[] { 2130903288, 2130903291 };
        attrsGroupE = new int[] { 2130903289, 2130903982, 2130904228 };
        attrsGroupF = new int[] { 2130903157, 2130903158 };
        // Holds only the first id of attrsGroupF, so index 0 names the same id in both.
        attrsGroupG = new int[] { 2130903157 };
        // Nine consecutive ids, from 2130903656 to 2130903664.
        attrsGroupH = new int[] { 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664 };
        attrsGroupI = new int[] { 16843017, 16843264, 2130903680 };
        attrsGroupJ = new int[] { 16843296, 16843916, 2130903523, 2130904268, 2130904269, 2130904270, 2130904271 };
        // 28 ids, including 2130903434, the one value skipped in the run of attrsGroupUpperC.
        attrsGroupK = new int[] { 16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903132, 2130903133, 2130903434, 2130903534, 2130903725, 2130903727, 2130903729, 2130903730, 2130903733, 2130903734, 2130904112, 2130904200, 2130904217, 2130904218, 2130904219, 2130904220, 2130904230, 2130904241, 2130904324, 2130904325, 2130904515 };
        // Shares its first two ids and its last two with attrsGroupN at the same indexes, but
        // index 2 differs: 2130903207 here, 2130903246 there.
        attrsGroupL = new int[] { 16842766, 16843027, 2130903207, 2130903758, 2130904115, 2130904119, 2130904230, 2130904241 };
        attrsGroupM = new int[] { 2130903894, 2130903895 };
        attrsGroupN = new int[] { 16842766, 16843027, 2130903246, 2130903758, 2130904227, 2130904230, 2130904241, 2130904275 };
        attrsGroupO = new int[] { 16843277, 2130903132, 2130903462, 2130903463, 2130903464, 2130903465, 2130904101, 2130904185, 2130904615, 2130904616, 2130904617 };
        attrsGroupP = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903767, 2130903781, 2130903782, 2130903789, 2130903790, 2130903795 };
        attrsGroupQ = new int[] { 16843015, 2130903199, 2130903201, 2130903203, 2130903204, 2130903210, 2130903238, 2130903255, 2130903557, 2130903564, 2130904200, 2130904576 };
        attrsGroupR = new int[] { 2130903487, 2130903489, 2130903490, 2130903492, 2130903811 };
        // A three-id subset of attrsGroupQ, where these ids sit at indexes 5, 10 and 11.
        attrsGroupS = new int[] { 2130903210, 2130904200, 2130904576 };
        // Only the two ids that recur in many arrays, at indexes 0 and 1.
        attrsGroupT = new int[] { 2130904230, 2130904241 };
        attrsGroupU = new int[] { 2130903461, 2130904323 };
        attrsGroupV = new int[] { 16843958, 16844144, 16844159, 2130903676, 2130903905 };
        // Shares 16844159 and 2130903905 with attrsGroupV, at indexes 1 and 2 here but 2 and 4
        // there.
        attrsGroupW = new int[] { 16842804, 16844159, 2130903905 };
        attrsGroupX = new int[] { 2130903938, 2130903940, 2130904094, 2130904230, 2130904241, 2130904334, 2130904500 };
        // 38 ids, the third longest array.
        attrsGroupY = new int[] { 16842931, 16842964, 16842973, 16843039, 2130903177, 2130903489, 2130903490, 2130903521, 2130903534, 2130903550, 2130903700, 2130903766, 2130903769, 2130903772, 2130903773, 2130903774, 2130903775, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903791, 2130903793, 2130903795, 2130903796, 2130904022, 2130904230, 2130904241, 2130904307, 2130904327, 2130904328, 2130904329, 2130904330, 2130904526 };
        // Its one id also appears in attrsGroupE at index 1.
        attrsGroupZ = new int[] { 2130903982 };
        attrsGroupUpperA = new int[] { 2130903759 };
        attrsGroupUpperB = new int[] { 2130903166 };
        // Ten ids from 2130903429 to 2130903439, skipping 2130903434.
        attrsGroupUpperC = new int[] { 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439 };
        // Its first four ids match the first four of attrsGroupA, so indexes 0 to 3 agree across
        // the two.
        attrsGroupUpperD = new int[] { 16843039, 16843040, 16843840, 2130903132, 2130903159, 2130903428, 2130904230, 2130904241 };
        attrsGroupUpperE = new int[] { 16843039, 2130903076, 2130903105, 2130903129, 2130903132, 2130903133, 2130903534, 2130904011, 2130904230, 2130904241 };
        attrsGroupUpperF = new int[] { 2130904604 };
        attrsGroupUpperG = new int[] { 2130904454 };
        // 75 ids, the longest array.
        attrsGroupUpperH = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903448, 2130903449, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903565, 2130903566, 2130903574, 2130903703, 2130903704, 2130903705, 2130903706, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130904134, 2130904135, 2130904136, 2130904137, 2130904138, 2130904149, 2130904150, 2130904151, 2130904169, 2130904170, 2130904171, 2130904230, 2130904241, 2130904300, 2130904301, 2130904302, 2130904303, 2130904304, 2130904305, 2130904306, 2130904339, 2130904340, 2130904341 };
        // Starts with the same id as attrsGroupC and attrsGroupW, each at index 0.
        attrsGroupUpperI = new int[] { 16842804, 2130903552, 2130903553 };
    }
}
