/*
 * Defines a fixed catalogue of manual-entry lottery play types, one per enum entry. Each entry's
 * arguments are its display name, a lookup code, how many numbers make one bet and the range each
 * number may take. Two flags say whether order matters and whether positions must be chosen. Three
 * Chinese text fields hold the description, example and rule to show for that play. Callers
 * resolve a play from its code string through the companion's getInstance, which returns null for
 * codes not listed here.
 */
package com.lansanex.yiboapp.enums

/**
 * Every entry passes its nine arguments in the declared order, so the two Boolean flags must be
 * read by position: isAnyOrder comes first, isNeedUnits second. Only three ranges occur: 0..9 for
 * digit plays, 1..11 for the eleven-number plays and 1..10 for the ten-number guessing plays.
 */
enum class LotteryInputPlayData(
    val playName: String, // 玩法名称
    val playCode: String, // 玩法
    val needNumberCount: Int, // 选号 数量
    val singleNumberRange: IntRange, // 一个玩法可选的 单位  数字范围
    val isAnyOrder: Boolean, // 是否不限顺序
    val isNeedUnits: Boolean, // 是否选择单位数
    val description: String,// 描述
    val example: String, // 描述 举例
    val rule: String // 描述
) {
    /**
     * A three-digit straight bet: 3 numbers each from 0..9, order kept, no positions chosen, so
     * input 123 matches only a draw of 123.
     */
    SANMZHIXDS(
        "三码直选单式",
        "sanmzhixds",
        3,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个三位数号码。",
        "如：手动输入123；开奖号码为123，即为中奖。",
        "手动输入一个3位数号码组成一注，所选号码与开奖号码相同，且顺序一致，即为中奖。"
    ),
    /**
     * Front-two straight: 2 digits, with isAnyOrder false, so 12 wins only when the draw begins
     * 12.
     */
    ERMAQERZHIXDS(
        "二码二星前二直选(单式)",
        "ermaqerzhixds",
        2,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个两位数号码。",
        "如：手动输入12，开奖号码为12*，即为中奖。",
        "手动输入购买号码，2个数字为一注，所选号码与开奖号码的百位、十位相同，且顺序一致，即为中奖。"
    ),
    /**
     * Same shape as the entry above except isAnyOrder is true, so 12 also wins against a draw
     * starting 21; the zhix/zux code pairs differ in this flag.
     */
    ERMAQERZUXDS(
        "二码二星前二组选(单式)",
        "ermaqerzuxds",
        2,
        0..9,
        true,
        false,
        "手动输入号码，至少输入1个两位数号码。",
        "如：手动输入12，开奖号码为21*或者12*，即为中奖。",
        "手动输入购买号码，2个数字为一注，所选号码与开奖号码的百位、十位相同，顺序不限，即为中奖。"
    ),
    ERMAHERZHIXDS(
        "二码二星后二直选(单式)",
        "ermaherzhixds",
        2,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个两位数号码。",
        "如：手动输入12，开奖号码为*12，即为中奖。",
        "手动输入一个2位数号码组成一注，所选号码与开奖号码的十位、个位相同，且顺序一致，即为中奖。"
    ),
    ERMAHERZUXDS(
        "二码二星后二组选(单式)",
        "ermaherzuxds",
        2,
        0..9,
        true,
        false,
        "手动输入号码，至少输入1个两位数号码。",
        "如：手动输入12，开奖号码为*21或者*12，即为中奖。",
        "手动输入购买号码，2个数字为一注，所选号码与开奖号码的十位、个位相同，顺序不限，即为中奖。"
    ),
    /**
     * Five digits in order against all five positions; the largest needNumberCount among the 0..9
     * digit plays.
     */
    WXDS(
        "五星五星直选单式",
        "wxds",
        5,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个五位数号码组成一注。",
        "如：23456； 开奖号码：23456，即中五星直选一等奖",
        "手动输入一个5位数号码组成一注，所选号码的万位、千位、百位、十位、个位与开奖号码相同，且顺序一致，即为中奖。"
    ),
    QSDS(
        "前四四星直选单式",
        "qsds",
        4,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个四位数号码组成一注。",
        "如：手动输入3456；开奖号码：3456，即中四星直选。",
        "手动输入一个4位数号码组成一注，所选号码的万位、千位、百位、十位与开奖号码相同，且顺序一致，即为中奖。"
    ),
    HSDS(
        "后四四星直选单式",
        "hsds",
        4,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个四位数号码组成一注。",
        "如：手动输入3456；开奖号码：3456，即中四星直选。",
        "手动输入一个4位数号码组成一注，所选号码的千位、百位、十位、个位与开奖号码相同，且顺序一致，即为中奖。"
    ),
    HSANDS(
        "后三码后三直选单式",
        "hsands",
        3,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个三位数号码组成一注。",
        "如：345； 开奖号码：345，即中后三直选一等奖",
        "手动输入一个3位数号码组成一注，所选号码的百位、十位、个位与开奖号码相同，且顺序一致，即为中奖。"
    ),
    QSANDS(
        "前三码前三直选单式",
        "qsands",
        3,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个三位数号码组成一注。",
        "如：345； 开奖号码：345，即中前三直选一等奖",
        "手动输入一个3位数号码组成一注，所选号码的万位、千位、百位与开奖号码相同，且顺序一致，即为中奖。"
    ),
    ZSDS(
        "中三码中三直选单式",
        "zsds",
        3,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个三位数号码组成一注。",
        "如：手动输入123，开奖号码为*123*，即为中奖",
        "手动输入一个3位数号码组成一注，所选号码的千位、百位、十位与开奖号码相同，且顺序一致，即为中奖。"
    ),
    HEDS(
        "二码二星直选后二(单式)",
        "heds",
        2,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个两位数号码。",
        "如：58；开奖号码后二位：58，即中后二直选一等奖",
        "手动输入一个2位数号码组成一注，所选号码的十位、个位与开奖号码相同，且顺序一致，即为中奖。"
    ),
    QEDS(
        "二码二星直选前二(单式)",
        "qeds",
        2,
        0..9,
        false,
        false,
        "手动输入号码，至少输入1个两位数号码。",
        "如：58；开奖号码前二位：58，即中前二直选一等奖。",
        "手动输入一个2位数号码组成一注，所选号码的万位、千位与开奖号码相同，且顺序一致，即为中奖。"
    ),
    HEDSZ(
        "二码二星组选后二(单式)",
        "hedsz",
        2,
        0..9,
        true,
        false,
        "手动输入号码，至少输入1个两位数号码。",
        "如：5,8；开奖号码后二位：1个5，1个8 (顺序不限)，即中后二组选一等奖。",
        "手动输入一个2位数号码组成一注，所选号码的十位、个位与开奖号码相同，顺序不限，即为中奖。"
    ),
    QEDSZ(
        "二码二星组选前二(单式)",
        "qedsz",
        2,
        0..9,
        true,
        false,
        "手动输入号码，至少输入1个两位数号码。",
        "如：5,8；开奖号码前二位：1个5，1个8 (顺序不限)，即中前二组选一等奖。",
        "手动输入一个2位数号码组成一注，所选号码的万位、千位与开奖号码相同，顺序不限，即为中奖。"
    ),
    /**
     * The first entry with isNeedUnits true: besides the 2 digits the player ticks two of the five
     * positions. In the example, tens and units with 58 match a draw ending in 58.
     */
    REZHIXDS(
        "任选二任二直选直选单式",
        "rezhixds",
        2,
        0..9,
        false,
        true,
        "手动输入号码，至少输入1个两位数号码。",
        "如：十位、个位选择号码58；开奖号码后二位：***58，即中后二组选一等奖。",
        "从万位、千位、百位、十位、个位中任意勾选两个位置，手动输入一个两位数号码组成一注，所选2个位置上的开奖号码与输入号码完全相同，且顺序一致，即为中奖。"
    ),
    /**
     * Both flags true: chosen positions plus any order, so 58 on tens and units also matches a
     * draw ending in 85.
     */
    REZUXDS(
        "任选二任二组选组选单式",
        "rezuxds",
        2,
        0..9,
        true,
        true,
        "手动输入号码，至少输入1个两位数号码。",
        "如：十位、个位选择号码58；开奖号码后二位：1个5，1个8 (顺序不限)，即中后二组选一等奖。",
        "从万位、千位、百位、十位、个位中任意勾选两个位置，手动输入一个两位数号码组成一注，所选2个位置上的开奖号码与输入号码完全相同，顺序不限，即为中奖。"
    ),
    RSZHIXDS(
        "任选三任三直选单式",
        "rszhixds",
        3,
        0..9,
        false,
        true,
        "手动输入号码，至少输入1个三位数号码组成一注。",
        "如：万位、千位、百位345，开奖号码345**，即中任选三直选一等奖",
        "从万位、千位、百位、十位、个位中任意勾选三个位置，手动输入一个三位数号码组成一注，所选3个位置上的开奖号码与输入号码完全相同，且顺序一致，即为中奖。"
    ),
    /**
     * Four ticked positions with 4 ordered digits; the example ticks positions 1, 2, 4 and 5, so
     * 1524 matches the draw 15*24.
     */
    RSIZHIXDS(
        "任四直选单式",
        "rsizhixds",
        4,
        0..9,
        false,
        true,
        "手动输入号码，至少输入1个四位数号码组成一注。",
        "如：勾选位置万位、千位、十位、个位，输入号码1524； 开奖号码：15*24，即中任四直选。",
        "从万位、千位、百位、十位、个位中任意勾选四个位置，手动输入一个四位数号码组成一注，所选4个位置上的开奖号码与输入号码完全相同，且顺序一致，即为中奖。"
    ),
    /**
     * From here the range is 1..11 and the example writes each number as two digits, so one
     * three-number bet is six characters, e.g. 010203 for 01, 02, 03.
     */
    SANMAQSZHIXDS(
        "三码前三直选单式",
        "sanmaqszhixds",
        3,
        1..11,
        false,
        false,
        "手动输入号码，至少输入1个三位数号码组成一注。",
        "如：手动输入010203，开奖号码为010203**，即为中奖。",
        "手动输入3个号码组成一注，所输入的号码与当期顺序摇出的5个号码中的前3个号码相同，且顺序一致，即为中奖。"
    ),
    /**
     * Any-order version of the entry above; the example expands 010203 into its 3×2×1 = 6
     * orderings, any of which wins.
     */
    SANMAQSZUXDS(
        "三码前三组选单式",
        "sanmaqszuxds",
        3,
        1..11,
        true,
        false,
        "手动输入号码，至少输入1个三位数号码组成一注。",
        "如：手动输入010203（展开为010203**，010302**,020103**，020301**，030102**，030201**），开奖号码为010302**，即中奖。",
        "手动输入3个号码组成一注，所输入的号码与当期顺序摇出的5个号码中的前3个号码相同，顺序不限，即为中奖。"
    ),

    ERMAQEZHIXDS(
        "二码前二直选单式",
        "ermaqezhixds",
        2,
        1..11,
        false,
        false,
        "手动输入号码，至少输入1个两位数号码组成一注。",
        "如：手动输入0102，开奖号码为0102***，即为中奖。",
        "手动输入2个号码组成一注，所输入的号码与当期顺序摇出的5个号码中的前2个号码相同，且顺序一致，即为中奖。"
    ),
    ERMAQEZUXDS(
        "二码前二组选单式",
        "ermaqezuxds",
        2,
        1..11,
        true,
        false,
        "手动输入号码，至少输入1个两位数号码组成一注。",
        "如：手动输入0102（展开为0102***，0201***），开奖号码为0201***或0102***，即为中奖。",
        "手动输入2个号码组成一注，所输入的号码与当期顺序摇出的5个号码中的前2个号码相同，顺序不限，即为中奖。"
    ),

    /**
     * Pick-any plays: a bet wins if all its numbers appear among the five drawn, in any position,
     * yet isAnyOrder is left false for this whole group.
     */
    RXDSYZY(
        "任选单式一中一",
        "rxdsyzy",
        1,
        1..11,
        false,
        false,
        "手动输入号码，从01-11中任意输入1个号码组成一注。",
        "如：选择05；开奖号码为0804110503，即为中奖",
        "从01-11中手动输入1个号码进行购买，只要当期顺序摇出的5个开奖号码中包含所输入号码，即为中奖。"
    ),

    RXDSEZE(
        "任选单式二中二",
        "rxdseze",
        2,
        1..11,
        false,
        false,
        "手动输入号码，从01-11中任意输入2个号码组成一注。",
        "如：选择0504；开奖号码为0804110503，即为中奖。",
        "从01-11中手动输入2个号码进行购买，只要当期顺序摇出的5个开奖号码中包含所输入号码，即为中奖。"
    ),


    RXDSSZSAN(
        "任选单式三中三",
        "rxdsszsan",
        3,
        1..11,
        false,
        false,
        "手动输入号码，从01-11中任意输入3个号码组成一注。",
        "如：选择050411；开奖号码为0804110503，即为中奖。",
        "从01-11中手动输入3个号码进行购买，只要当期顺序摇出的5个开奖号码中包含所输入号码，即为中奖。"
    ),

    RXDSSZSI(
        "任选单式四中四",
        "rxdsszsi",
        4,
        1..11,
        false,
        false,
        "手动输入号码，从01-11中任意输入4个号码组成一注。",
        "如：选择05040803；开奖号码为0804110503，即为中奖。",
        "从01-11中手动输入4个号码进行购买，只要当期顺序摇出的5个开奖号码中包含所输入号码，即为中奖。"
    ),


    RXDSWZW(
        "任选单式五中五",
        "rxdswzw",
        5,
        1..11,
        false,
        false,
        "手动输入号码，从01-11中任意输入5个号码组成一注。",
        "如：选择0504110308；开奖号码为0804110503，即为中奖",
        "从01-11中手动输入5个号码进行购买，只要当期顺序摇出的5个开奖号码中包含所输入号码，即为中奖。"
    ),
    /**
     * needNumberCount 6 exceeds the five numbers drawn; the rule wins when the five drawn numbers
     * all fall among the six chosen, as the example shows with 05, 10, 04, 11, 03, 08 against 08
     * 04 11 05 03.
     */
    RXDSLZW(
        "任选单式六中五",
        "rxdslzw",
        6,
        1..11,
        false,
        false,
        "手动输入号码，从01-11中任意输入6个号码组成一注。",
        "如：选择051004110308；开奖号码为0804110503，即为中奖",
        "从01-11中手动输入6个号码进行购买，只要当期顺序摇出的5个开奖号码中包含所输入号码，即为中奖。"
    ),


    RXDSQZW(
        "任选单式七中五",
        "rxdsqzw",
        7,
        1..11,
        false,
        false,
        "手动输入号码，从01-11中任意输入7个号码组成一注。",
        "如：选择05041011030809；开奖号码为0804110503，即为中奖",
        "从01-11中手动输入7个号码进行购买，只要当期顺序摇出的5个开奖号码中包含所输入号码，即为中奖。"
    ),


    /**
     * The largest count in the catalogue: 8 numbers, written as 16 characters in the example.
     */
    RXDSBZW(
        "任选单式八中五",
        "rxdsbzw",
        8,
        1..11,
        false,
        false,
        "手动输入号码，从01-11中任意输入8个号码组成一注。",
        "如：选择0504110308100901；开奖号码为0804110503，即为中奖",
        "从01-11中手动输入8个号码进行购买，只要当期顺序摇出的5个开奖号码中包含所输入号码，即为中奖。"
    ),


    /**
     * Mixed group play: 3 digits in any order, matching either a pair-plus-one pattern such as 001
     * or three distinct digits such as 123. The rule string keeps literal {1} and {2} tokens, as
     * do the next three entries.
     */
    HSANHZU(
        "后三码后三组合混合组选",
        "hsanhzu",
        3,
        0..9,
        true,
        false,
        "手动输入号码，至少输入1个三位数号码。",
        "如：分別投注(0,0,1),以及(1,2,3)，开奖号码后三位包括：(1)0,0,1，顺序不限，即中得组三一等奖；或者(2)1,2,3，顺序不限，即中得组六一等奖。",
        "手动输入购买号码，3个数字为一注，开奖号码的百位、十位、个位符合后三组三或组六均为中奖，单倍奖金组三{1}元，组六{2}元。"
    ),

    QSANHZU(
        "前三码前三组选混合组选",
        "qsanhzu",
        3,
        0..9,
        true,
        false,
        "手动输入号码，至少输入1个三位数号码。",
        "如：分別投注(0,0,1),以及(1,2,3)，开奖号码前三位包括：(1)0,0,1，顺序不限，即中得组三一等奖；或者(2)1,2,3，顺序不限，即中得组六一等奖。",
        "手动输入购买号码，3个数字为一注，开奖号码的万位、千位、百位符合前三组三或组六均为中奖，单倍奖金组三{1}元，组六{2}元。"
    ),


    ZSHZU(
        "中三码中三组选混合组选",
        "zshzu",
        3,
        0..9,
        true,
        false,
        "手动输入号码，至少输入1个三位数号码。",
        "如：分別投注(0,0,1),以及(1,2,3)，开奖号码中间三位包括：(1)0,0,1，顺序不限，即中得组三一等奖；或者(2)1,2,3，顺序不限，即中得组六一等奖。",
        "手动输入购买号码，3个数字为一注，开奖号码的千位、百位、十位符合中三组三或组六均为中奖，单倍奖金组三{1}元，组六{2}元"
    ),


    /**
     * The only mixed group entry with isNeedUnits true; its digits are matched against the
     * positions the player ticks.
     */
    RSZUXHH(
        "任选三任三组选混合组选",
        "rszuxhh",
        3,
        0..9,
        true,
        true,
        "手动输入号码，至少输入1个三位数号码。",
        "如：分別投注(0,0,1),以及(1,2,3)，开奖号码指定位包括：(1)0,0,1，顺序不限，即中得任选三一等奖；或者(2)1,2,3，顺序不限，即中得组六一等奖。",
        "手动输入购买号码，3个数字为一注，开奖号码的指定位符合组三或组六均为中奖，单注奖金组三{1}元，组六{2}元。"
    ),

    /**
     * Like the entries above, but its rule text has no {1} or {2} tokens.
     */
    SANMZUXHH(
        "三码三星组合混合组选",
        "sanmzuxhh",
        3,
        0..9,
        true,
        false,
        "手动输入号码，至少输入1个三位数号码。",
        "如：手动输入123、455，开奖号码为321**即中组六奖，开奖号码为545**即中组三奖。",
        "手动输入购买号码，3个数字为一注，开奖号码符合组三或组六均为中奖。"
    ),

    /**
     * Guess plays use range 1..10 against a ten-number draw; the rule text also asks for distinct
     * numbers, which no constructor argument records.
     */
    CQERDS(
        "猜前二单式",
        "cqerds",
        2,
        1..10,
        false,
        false,
        "手动输入号码，并由2个号码组成一注。",
        "如：0102； 开奖号码：01,02,03,04,05,06,07,08,09,10，即中猜前二",
        "手动输入01-10中的2个不重复的号码组成一注，所填号码与当期顺序摇出的10个号码中的前2个号码相同，且顺序一致，即中奖。"
    ),

    CQSANDS(
        "猜前三单式",
        "cqsands",
        3,
        1..10,
        false,
        false,
        "手动输入号码，并由3个号码组成一注。",
        "如：010203； 开奖号码：01,02,03,04,05,06,07,08,09,10，即中猜前三",
        "手动输入01-10中的3个不重复的号码组成一注，所填号码与当期顺序摇出的10个号码中的前3个号码相同，且顺序一致，即中奖。"
    ),

    CQSIDS(
        "猜前四单式",
        "cqsids",
        4,
        1..10,
        false,
        false,
        "手动输入号码，并由4个号码组成一注。",
        "如：01020304； 开奖号码：01,02,03,04,05,06,07,08,09,10，即中猜前四",
        "手动输入01-10中的4个不重复的号码组成一注，所填号码与当期顺序摇出的10个号码中的前4个号码相同，且顺序一致，即中奖。"
    ),

    /**
     * Five ordered numbers from 1..10, written as ten characters such as 0102030405.
     */
    CQWUDS(
        "猜前五单式",
        "cqwuds",
        5,
        1..10,
        false,
        false,
        "手动输入号码，并由5个号码组成一注。",
        "如：0102030405； 开奖号码：01,02,03,04,05,06,07,08,09,10，即中猜前五",
        "手动输入01-10中的5个不重复的号码组成一注，所填号码与当期顺序摇出的10个号码中的前5个号码相同，且顺序一致，即中奖。"
    )
    /**
     * The semicolon ends the entry list; without it the companion object below would not compile.
     */
    ;


    companion object {
        /**
         * Makes getInstance callable from Java as a static method on the enum rather than through
         * the Companion instance.
         */
        @JvmStatic
        fun getInstance(playCode: String): LotteryInputPlayData? {
            // Scans entries in declaration order and compares codes exactly and case-sensitively,
            // so "WXDS" finds nothing while "wxds" returns WXDS. Every playCode above is distinct,
            // so at most one entry can match, and any unknown or empty string yields null.
            return entries.find { it.playCode == playCode }
        }
    }
}
