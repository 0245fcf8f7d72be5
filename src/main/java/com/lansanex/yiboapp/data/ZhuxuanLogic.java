/*
 * Enumerates order-preserving selections by recursion: each level fixes one item and recurses on a
 * fresh copy of the items after it.
 */
package com.lansanex.yiboapp.data;

import java.util.Arrays;
import java.util.List;

/**
 * Combinations for the position-choice (任选) plays.
 */
public class ZhuxuanLogic {

    /**
     * Adds to out every choice of count items, in their order, joined after prefix: for
     * {"万", "千", "百"} and 2, "万千", "万百" and "千百".
     */
    public static void combination(String[] items, int count, List<String> out, String prefix) {
        if (count == 0) {
            out.add(prefix);
            return;
        }
        // The bound leaves at least count - 1 items after i. A count above items.length skips the
        // loop, so nothing is added.
        for (int i = 0; i <= items.length - count; i++) {
            combination(Arrays.copyOfRange(items, i + 1, items.length), count - 1, out, prefix + items[i]);
        }
    }
}
