/*
 * Holds a fixed table of training levels that is built once, when the class loads, and after that
 * is only read. buildLevels turns each level's hard-coded int arrays into one SquatLog and appends
 * it, so a level's number is its position in the list plus one. getLevel, getSquats and
 * getLevelCount are the read side. Callers pass level numbers that start at 1, and getSquats hands
 * its day argument to the chosen SquatLog's dayTotal. The list is private and no method adds or
 * removes entries after loading.
 */
package com.midabex.squats.fragments.levels;

import java.util.ArrayList;
import java.util.List;

public class LevelData {

    /**
     * Filled by the static initializer before any static method can run, so the getters never see
     * a null or partly built list. Its order is the order of the add calls in buildLevels.
     */
    private static List<SquatLog> levels = buildLevels();

    /**
     * Level numbers start at 1 and list indexes at 0, hence the minus one: getLevel(1) reads index
     * 0 and getLevel(20) reads index 19. Level 0, negative numbers or anything above
     * getLevelCount() throw IndexOutOfBoundsException from the list rather than returning null.
     */
    public static SquatLog getLevel(int level) {
        return levels.get(level - 1);
    }

    /**
     * Looks the level up first, so an out-of-range level fails as in getLevel before dayTotal is
     * reached. Valid day values are whatever SquatLog.dayTotal accepts; this method does no
     * checking of its own.
     */
    public static int getSquats(int level, int day) {
        return getLevel(level).dayTotal(day);
    }

    /**
     * Returns 20 with the table as built below. LevelsAdapter uses it as its row count, so adding
     * a level here adds a row there.
     */
    public static int getLevelCount () {
        return levels.size();
    }

    /**
     * Each block creates the arrays for one level, wraps them in one SquatLog and appends it.
     * Every array holds five values, and within each array the values never rise from left to
     * right. The order of the blocks fixes the level numbers, so inserting a block in the middle
     * renumbers every later level.
     */
    private static ArrayList<SquatLog> buildLevels () {
        ArrayList<SquatLog> levels = new ArrayList<>();

        // Level 1. Start.

        int [] onLevel1 = {5, 5, 4, 3, 3};
        int [] onLevel2 = {6, 5, 5, 3, 3};
        int [] onLevel3 = {6, 5, 5, 4, 4};
        int [] onLevel4 = {7, 6, 5, 4, 4};
        int [] onLevel5 = {7, 7, 6, 4, 4};

        // Level 1 passes five arrays, in their declared order, to SquatLog. Reordering the
        // arguments changes what SquatLog receives at each position.
        SquatLog squatsForLevel = new SquatLog(onLevel1, onLevel2, onLevel3, onLevel4, onLevel5);

        levels.add(squatsForLevel);

        // Level 2

        int [] onLevel21 = {8, 7, 7, 4, 4};
        int [] onLevel22 = {8, 7, 7, 5, 5};
        int [] onLevel23 = {8, 8, 7, 6, 5};
        int [] onLevel24 = {9, 8, 7, 6, 6};
        int [] onLevel25 = {9, 9, 8, 6, 6};

        // Level 2 also passes five arrays, each one starting at 8 or 9.
        SquatLog level2 = new SquatLog(onLevel21, onLevel22, onLevel23, onLevel24, onLevel25);

        levels.add(level2);

        // Level 3

        int [] onLevel31 = {9, 9, 8, 7, 7};
        int [] onLevel32 = {10, 9, 8, 8, 7};
        int [] onLevel33 = {10, 9, 9, 8, 8};
        int [] onLevel34 = {11, 10, 9, 8, 8};
        int [] onLevel35 = {11, 10, 10, 9, 8};

        // Level 3 is the last level with five arrays.
        SquatLog level3 = new SquatLog(onLevel31, onLevel32, onLevel33, onLevel34, onLevel35);

        levels.add(level3);

        // Level 4

        int[] onLevel41 = {11, 11, 10, 9, 9};
        int[] onLevel42 = {12, 11, 11, 9, 9};
        int[] onLevel43 = {12, 12, 11, 10, 9};
        int[] onLevel44 = {13, 12, 12, 10, 9};
        int[] onLevel45 = {13, 12, 12, 11, 10};
        int[] onLevel46 = {14, 12, 12, 11, 11};

        // From level 4 on, each level passes six arrays, one more than the first three levels.
        SquatLog level4 = new SquatLog(onLevel41, onLevel42, onLevel43, onLevel44, onLevel45, onLevel46);

        levels.add(level4);

        // Level 5

        int [] onLevel51 = {14, 13, 12, 12, 11};
        int [] onLevel52 = {14, 14, 13, 12, 11};
        int [] onLevel53 = {15, 14, 14, 12, 11};
        int [] onLevel54 = {15, 15, 14, 12, 12};
        int [] onLevel55 = {16, 15, 15, 12, 12};
        int [] onLevel56 = {16, 16, 15, 13, 12};

        // Level 5, six arrays.
        SquatLog level5 = new SquatLog(onLevel51, onLevel52, onLevel53, onLevel54, onLevel55, onLevel56);

        levels.add(level5);

        // Level 6

        int[] onLevel61 = {16, 16, 15, 13, 12};
        int[] onLevel62 = {16, 16, 15, 14, 13};
        int[] onLevel63 = {17, 16, 16, 14, 13};
        int[] onLevel64 = {17, 17, 16, 14, 14};
        int[] onLevel65 = {18, 17, 17, 14, 14};
        int[] onLevel66 = {18, 17, 17, 15, 15};

        // Level 6, six arrays; its first array has the same values as level 5's last.
        SquatLog level6 = new SquatLog(onLevel61, onLevel62, onLevel63, onLevel64, onLevel65, onLevel66);

        levels.add(level6);

        // Level 7

        int [] onLevel71 = {18, 17, 17, 15, 15};
        int [] onLevel72 = {18, 18, 17, 16, 15};
        int [] onLevel73 = {19, 18, 18, 16, 15};
        int [] onLevel74 = {19, 19, 18, 16, 16};
        int [] onLevel75 = {20, 19, 19, 16, 16};
        int [] onLevel76 = {20, 20, 19, 17, 16};

        // Level 7, six arrays; its first array has the same values as level 6's last.
        SquatLog level7 = new SquatLog(onLevel71, onLevel72, onLevel73, onLevel74, onLevel75, onLevel76);

        levels.add(level7);

        // Level 8

        int[] onLevel81 = {20, 20, 19, 18, 17};
        int[] onLevel82 = {21, 20, 19, 18, 18};
        int[] onLevel83 = {21, 20, 20, 19, 18};
        int[] onLevel84 = {22, 20, 20, 19, 19};
        int[] onLevel85 = {22, 21, 20, 20, 19};
        int[] onLevel86 = {22, 21, 21, 20, 20};

        // Level 8, six arrays.
        SquatLog level8 = new SquatLog(onLevel81, onLevel82, onLevel83, onLevel84, onLevel85, onLevel86);

        levels.add(level8);

        // Level 9

        int [] onLevel91 = {23, 22, 21, 20, 20};
        int [] onLevel92 = {23, 23, 21, 21, 20};
        int [] onLevel93 = {24, 23, 22, 21, 20};
        int [] onLevel94 = {24, 23, 23, 21, 21};
        int [] onLevel95 = {24, 24, 23, 22, 21};
        int [] onLevel96 = {25, 24, 24, 22, 21};

        // Level 9 is the last level with six arrays.
        SquatLog level9 = new SquatLog(onLevel91, onLevel92, onLevel93, onLevel94, onLevel95, onLevel96);

        levels.add(level9);

        // Level 10

        int [] onLevel101 = {25, 24, 24, 23, 22};
        int [] onLevel102 = {26, 25, 24, 23, 22};
        int [] onLevel103 = {26, 25, 25, 23, 23};
        int [] onLevel104 = {26, 26, 25, 24, 23};
        int [] onLevel105 = {27, 26, 26, 24, 23};
        int [] onLevel106 = {27, 27, 26, 24, 24};
        int [] onLevel107 = {28, 27, 27, 24, 24};

        // Level 10 is the first to pass seven arrays.
        SquatLog level10 = new SquatLog(onLevel101, onLevel102, onLevel103, onLevel104, onLevel105, onLevel106, onLevel107);

        levels.add(level10);

        // Level 11

        int[] onLevel111 = {28, 28, 27, 25, 24};
        int[] onLevel112 = {28, 28, 27, 26, 25};
        int[] onLevel113 = {29, 28, 28, 26, 25};
        int[] onLevel114 = {29, 29, 28, 26, 26};
        int[] onLevel115 = {30, 29, 28, 27, 26};
        int[] onLevel116 = {30, 29, 29, 27, 27};
        int[] onLevel117 = {30, 30, 29, 28, 27};

        // Level 11, seven arrays.
        SquatLog level11 = new SquatLog(onLevel111, onLevel112, onLevel113, onLevel114, onLevel115, onLevel116, onLevel117);

        levels.add(level11);

        // Level 12

        int [] onLevel121 = {31, 30, 30, 28, 27};
        int [] onLevel122 = {31, 30, 30, 29, 28};
        int [] onLevel123 = {32, 30, 30, 29, 29};
        int [] onLevel124 = {32, 31, 30, 30, 29};
        int [] onLevel125 = {32, 31, 31, 30, 30};
        int [] onLevel126 = {33, 32, 31, 30, 30};
        int [] onLevel127 = {33, 33, 32, 30, 30};

        // Level 12, seven arrays, stored under the variable name levels12.
        SquatLog levels12 = new SquatLog(onLevel121, onLevel122, onLevel123, onLevel124, onLevel125,onLevel126, onLevel127);

        levels.add(levels12);

        // Level 13

        int [] onLevel131 = {34, 33, 33, 30, 30};
        int [] onLevel132 = {34, 34, 33, 31, 30};
        int [] onLevel133 = {34, 34, 33, 32, 31};
        int [] onLevel134 = {35, 34, 34, 32, 31};
        int [] onLevel135 = {35, 34, 34, 33, 32};
        int [] onLevel136 = {36, 35, 34, 33, 32};
        int [] onLevel137 = {36, 35, 35, 33, 33};

        // Level 13 is the last level with seven arrays.
        SquatLog level13 = new SquatLog(onLevel131, onLevel132, onLevel133, onLevel134, onLevel135, onLevel136, onLevel137);

        levels.add(level13);

        // Level 14

        int [] onLevel141 = {36, 36, 35, 34, 33};
        int [] onLevel142 = {37, 36, 36, 34, 33};
        int [] onLevel143 = {37, 37, 36, 34, 34};
        int [] onLevel144 = {38, 37, 37, 34, 34};
        int [] onLevel145 = {38, 38, 37, 35, 34};
        int [] onLevel146 = {38, 38, 37, 36, 35};
        int [] onLevel147 = {39, 38, 38, 36, 35};
        int [] onLevel148 = {39, 39, 38, 36, 36};

        // Level 14 is the first to pass eight arrays.
        SquatLog level14 = new SquatLog(onLevel141, onLevel142, onLevel143, onLevel144, onLevel145, onLevel146, onLevel147, onLevel148);

        levels.add(level14);

        // Level 15

        int[] onLevel151 = {40, 39, 39, 36, 36};
        int[] onLevel152 = {40, 39, 39, 37, 37};
        int[] onLevel153 = {40, 40, 39, 38, 37};
        int[] onLevel154 = {41, 40, 40, 38, 37};
        int[] onLevel155 = {41, 41, 40, 38, 38};
        int[] onLevel156 = {42, 41, 41, 38, 38};
        int[] onLevel157 = {42, 42, 41, 39, 38};
        int[] onLevel158 = {42, 42, 41, 40, 39};

        // Level 15, eight arrays.
        SquatLog level15 = new SquatLog(onLevel151, onLevel152, onLevel153, onLevel154, onLevel155, onLevel156, onLevel157, onLevel158);

        levels.add(level15);

        // Level 16

        int [] onLevel161 = {43, 42, 41, 41, 39};
        int [] onLevel162 = {43, 42, 42, 41, 40};
        int [] onLevel163 = {44, 42, 42, 41, 41};
        int [] onLevel164 = {44, 43, 42, 42, 41};
        int [] onLevel165 = {44, 44, 43, 42, 41};
        int [] onLevel166 = {45, 44, 44, 42, 41};
        int [] onLevel167 = {45, 45, 44, 43, 41};
        int [] onLevel168 = {46, 45, 45, 43, 41};

        // Level 16, eight arrays.
        SquatLog level16 = new SquatLog(onLevel161, onLevel162, onLevel163, onLevel164, onLevel165, onLevel166, onLevel167, onLevel168);

        levels.add(level16);

        // Level 17

        int [] onLevel171 = {46, 46, 45, 43, 42};
        int [] onLevel172 = {46, 46, 45, 44, 43};
        int [] onLevel173 = {47, 47, 45, 44, 43};
        int [] onLevel174 = {47, 47, 46, 45, 43};
        int [] onLevel175 = {48, 47, 47, 45, 43};
        int [] onLevel176 = {48, 47, 47, 45, 45};
        int [] onLevel177 = {49, 48, 47, 45, 45};
        int [] onLevel178 = {49, 48, 48, 46, 45};
        int [] onLevel179 = {50, 49, 48, 46, 45};

        // Level 17 is the first to pass nine arrays.
        SquatLog level17 = new SquatLog(onLevel171, onLevel172, onLevel173, onLevel174, onLevel175, onLevel176, onLevel177, onLevel178, onLevel179);

        levels.add(level17);

        // Level 18

        int[] onLevel181 = {50, 50, 48, 46, 46};
        int[] onLevel182 = {50, 50, 49, 47, 46};
        int[] onLevel183 = {51, 50, 50, 47, 46};
        int[] onLevel184 = {51, 51, 50, 47, 47};
        int[] onLevel185 = {52, 51, 51, 47, 47};
        int[] onLevel186 = {52, 52, 51, 48, 47};
        int[] onLevel187 = {53, 52, 52, 48, 47};
        int[] onLevel188 = {53, 53, 52, 48, 48};
        int[] onLevel189 = {53, 53, 52, 49, 49};

        // Level 18, nine arrays.
        SquatLog level18 = new SquatLog(onLevel181, onLevel182, onLevel183, onLevel184, onLevel185, onLevel186, onLevel187, onLevel188, onLevel189);

        levels.add(level18);

        // Level 19

        int [] onLevel191 = {54, 53, 53, 49, 49};
        int [] onLevel192 = {54, 54, 53, 50, 49};
        int [] onLevel193 = {55, 54, 54, 50, 49};
        int [] onLevel194 = {55, 55, 54, 50, 50};
        int [] onLevel195 = {55, 55, 54, 51, 51};
        int [] onLevel196 = {56, 55, 55, 51, 51};
        int [] onLevel197 = {56, 56, 55, 52, 51};
        int [] onLevel198 = {57, 56, 56, 52, 51};
        int [] onLevel199 = {57, 57, 56, 52, 52};

        // Level 19, nine arrays.
        SquatLog level19 = new SquatLog(onLevel191, onLevel192, onLevel193, onLevel194, onLevel195, onLevel196, onLevel197, onLevel198, onLevel199);

        levels.add(level19);

        // Level 20

        int [] onLevel201 = {58, 57, 57, 52, 52};
        int [] onLevel202 = {58, 58, 57, 53, 52};
        int [] onLevel203 = {59, 58, 57, 53, 53};
        int [] onLevel204 = {59, 59, 57, 54, 53};
        int [] onLevel205 = {60, 59, 57, 55, 53};
        int [] onLevel206 = {60, 60, 57, 56, 53};
        int [] onLevel207 = {61, 60, 57, 57, 53};
        int [] onLevel208 = {61, 61, 58, 57, 53};
        int [] onLevel209 = {62, 62, 59, 58, 53};
        int [] onLevel210 = {62, 62, 59, 58, 55};
        int [] onLevel211 = {63, 62, 60, 58, 55};
        int [] onLevel212 = {63, 62, 61, 59, 55};

        // Level 20 passes twelve arrays, the most of any level. Its first values climb from 58 to
        // 63 while its last values stay at 53 for most arrays.
        SquatLog level20 = new SquatLog(onLevel201, onLevel202, onLevel203, onLevel204, onLevel205, onLevel206, onLevel207, onLevel208, onLevel209, onLevel210, onLevel211, onLevel212);

        levels.add(level20);


        // This list becomes the static field, and getLevelCount reports its size of 20.
        return levels;
    }
}
