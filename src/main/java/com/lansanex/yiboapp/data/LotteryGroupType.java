/*
 * Maps the server's numeric group type to a lottery family; anything unlisted maps to unknown.
 */
package com.lansanex.yiboapp.data;

/**
 * Lottery families by the server's group type (the lotType codes), for the bet count rules.
 */
public enum LotteryGroupType {
    unknown(0), ssc(1), ffc(2), pk10(3), k3(4), syxw(5), pcdd(7), dpc(8);

    private final int type;

    LotteryGroupType(int type) {
        this.type = type;
    }

    public static LotteryGroupType getType(Integer type) {
        for (LotteryGroupType t : values()) {
            // A null type, or a number such as 6 that no constant carries, gives unknown.
            if (type != null && t.type == type) return t;
        }
        return unknown;
    }
}
