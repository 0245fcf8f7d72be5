/*
 * Counts how many bets (注数) a bet string stands for, given a lottery group type and a play code.
 * calc maps the group type through LotteryGroupType.getType to one family dispatcher, and each
 * dispatcher switches on the play code to a counting helper with that play's parameters. Helpers
 * split the bet string on "|", "," or "_" and return 0 when a count or range check fails. They
 * then count entries, multiply choices per position, take combinations through factorialResult,
 * sum lookup-table values for sum bets, or enumerate non-repeating picks by depth-first search.
 * All members are static and the shown code only reads the tables, so calls may come in any order;
 * unknown play codes give 0.
 */
package com.lansanex.yiboapp.data;

import com.lansanex.yiboapp.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 注数计算工具类
 */
public class ZhuShuCalculator {

    /**
     * lotteryThreeHz indexes this 28-entry table directly by each chosen sum 0 to 27 and adds the
     * entries, so choosing 0 and 1 gives 1 + 3 = 4.
     */
    static private String[] sscHz = {"1", "3", "6", "10", "15", "21", "28", "36", "45", "55", "63", "69", "73", "75",
            "75", "73", "69", "63", "55", "45", "36", "28", "21", "15", "10", "6", "3", "1"};
    /**
     * lotteryThreeHz takes this 26-entry table for sums 1 to 26 and subtracts one before indexing,
     * so sum 1 reads index 0 and choosing 1|26 gives 1 + 1 = 2.
     */
    static private String[] sscHHHz = {"1", "2", "2", "4", "5", "6", "8", "10", "11", "13", "14", "14", "15", "15", "14",
            "14", "13", "11", "10", "8", "6", "5", "4", "2", "2", "1"};
    /**
     * lotteryEmHz indexes this 19-entry table directly by each chosen sum 0 to 18; choosing 9
     * reads index 9 and adds 10.
     */
    static private String[] sscEMZHz = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "9", "8",
            "7", "6", "5", "4", "3", "2", "1"};
    /**
     * lotteryEmHz takes this 17-entry table for sums 1 to 17 and shifts each sum down by one, so
     * sum 9 reads index 8 and adds 5.
     */
    static private String[] sscEMZUHz = {"1", "1", "2", "2", "3", "3", "4", "4", "5", "4", "4", "3",
            "3", "2", "2", "1", "1"};
    /**
     * syxwRxfs reads entry i when six plus i numbers are picked; the values equal C(6 + i, 6),
     * e.g. seven numbers read index 1, which is C(7, 6) = 7.
     */
    static private String[] syxw6z5 = {"1", "7", "28", "84", "210", "462"};
    /**
     * Same indexing with seven as the minimum pick: nine numbers read index 2, which is C(9, 7) =
     * 36.
     */
    static private String[] syxw7z5 = {"1", "8", "36", "120", "330"};
    /**
     * Same indexing with eight as the minimum pick: eleven numbers read index 3, which is C(11, 8)
     * = 165.
     */
    static private String[] syxw8z5 = {"1", "9", "45", "165"};

    /**
     * 计算注数
     *
     * @param groupType
     * @param playCode
     * @param betNum
     * @param zhushu
     */
    public static int calc(Integer groupType, String playCode, String betNum, Integer zhushu) {
        // ffc shares the ssc rules and pcdd shares the dpc rules; any other type falls to the
        // default and counts 0 bets.
        LotteryGroupType type = LotteryGroupType.getType(groupType);

        switch (type) {
            case ffc:
            case ssc:
                return getSscZhushu(playCode, betNum);
            case pk10:
                return getPK10Zhushu(playCode, betNum);
            case syxw:
                return getSyxwZhushu(playCode, betNum);
            case k3:
                return getK3Zhushu(playCode, betNum);
            case pcdd:
            case dpc:
                return getDpcZhushu(playCode, betNum);
            default:
                return 0;
        }
    }

    /**
     * 十一选五
     *
     * @param playCode
     * @param betNum
     * @return
     */
    private static int getSyxwZhushu(String playCode, String betNum) {
        // Upper bound handed to pk10Qsfs, so the positional straight plays here accept numbers 1
        // to 11 rather than PK10's 1 to 10.
        Integer number = 11;
        switch (playCode) {
            case "ermaqezhixfs":    //前二直选复式
                return pk10Qsfs(betNum, 2, number);
            case "rxfseze":    //任选二中二复式
            case "ermaqezuxfs":    //前二组选复式
                // Unordered picks count as C(n, 2); for example, five numbers give 10.
                return syxwZuxFs(betNum, 2);
            case "ermaqezuxds":     //前二组选单式
            case "rxdseze":
            case "ermaqezhixds":
                // All single-entry plays share syxwDs, where each "_"-separated entry must be
                // exactly two two-digit numbers.
                return syxwDs(betNum, 2);

            case "sanmaqszhixfs":   //前三直选复式
                return pk10Qsfs(betNum, 3, number);
            case "sanmaqszuxfs":    //前三组选复式
            case "rxfsszsan":
                return syxwZuxFs(betNum, 3);
            case "rxdsszsan":
            case "sanmaqszhixds":
            case "sanmaqszuxds":    //前三组选单式
                return syxwDs(betNum, 3);
            case "qwxdds":    //定单双
                // Pattern.matches needs the whole string to match, so only an exact odd/even split
                // text such as "3单2双" counts as one bet.
                if (Pattern.matches("^5单0双|4单1双|3单2双|2单3双|1单4双|0单5双$", betNum)) {
                    return 1;
                } else {
                    return 0;
                }
            case "qwxczw":    //猜中位
                int sum = 0;
                // A non-numeric value prints the stack trace and leaves sum at 0, which lies
                // outside 3 to 9, so the play counts 0.
                try {
                    sum = Integer.parseInt(betNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (sum <= 9 && sum >= 3) {
                    return 1;
                } else {
                    return 0;
                }
            case "dwd2":    //定位胆
                // Each valid number is one bet; unlike PK10, numbers up to 11 are allowed.
                return syxwDwd(betNum);

            case "rxdsyzy":     //任选一中一单式
                return syxwDs(betNum, 1);
            case "bdwd2":     //不定位
            case "rxfsyzy":
                // With start 1, factorialResult(n, 1) is just n, so each picked number is one bet.
                return syxwZuxFs(betNum, 1);

            case "rxdsbzw":    //任选八中五单式
                return syxwDs(betNum, 8);
            case "rxfsbzw":    //任选八中五复式
                // Needs at least eight numbers; nine numbers read syxw8z5[1] = 9. The table sets
                // the count, and the 5 argument is not read in syxwRxfs.
                return syxwRxfs(betNum, 5, syxw8z5, 8);
            case "rxdsqzw":    //任选七中五单式
                return syxwDs(betNum, 7);
            case "rxfsqzw":
                return syxwRxfs(betNum, 5, syxw7z5, 7);
            case "rxdslzw":    //任选六中五单式
                return syxwDs(betNum, 6);
            case "rxfslzw":    //任选六中五复式
                return syxwRxfs(betNum, 5, syxw6z5, 6);
            case "rxdsszsi":     //任选四中四单式
                return syxwDs(betNum, 4);
            case "rxfsszsi":     //任选四中四复式
                return syxwZuxFs(betNum, 4);
            default:
                return 0;
        }
    }

    /**
     * 任选复式
     *
     * @param betNum
     * @return
     */
    private static int syxwRxfs(String betNum, int start, String[] syxwXz, int position) {
        // Validates that every "|"-separated number lies in 1 to 11, then takes the count from the
        // table at index nums.length - position; for example, eight numbers with syxw6z5 read
        // index 2, giving 28. Non-numeric input throws NumberFormatException.
        String[] nums = betNum.split("\\|");
        if (nums.length >= position) {
            for (String num : nums) {
                int number = Integer.parseInt(num);
                if (number > 11 || number < 1)
                    return 0;
            }
            // Compares the count of extra numbers with the table length before the table is read.
            if ((nums.length - position) > syxwXz.length)
                return 0;
            return Integer.parseInt(syxwXz[nums.length - position]);
        } else
            return 0;
    }

    /**
     * 十一选五单式
     *
     * @param betNum
     * @return
     */
    private static int syxwDs(String betNum, int start) {
        // Each "_"-separated entry must be start two-digit numbers with no separators, so its
        // length must be start * 2; the method returns the number of entries.
        String code = betNum;
        String[] arr = code.split("_");
        for (String number : arr) {
            int length = number.length();
            if (length != start * 2) {
                return 0;
            }
            StringBuilder strBuffer = new StringBuilder(number);
            // Inserts a bar after every two digits; the step of 3 skips the bar just inserted. For
            // example, "010203" becomes "01|0203" and then "01|02|03", and the loop stops at i =
            // 8.
            for (int i = 2; i < strBuffer.length(); i = i + 3) {
                strBuffer.insert(i, "|");
            }
            String newCode = strBuffer.toString();
            String[] nums = newCode.split("\\|");
            for (String num : nums) {
                int number1 = Integer.parseInt(num);
                if (number1 > 11 || number1 < 1)
                    return 0;
            }
        }
        return arr.length;
    }

    /**
     * 十一选五定位胆
     *
     * @param betNum
     * @return
     */
    private static int syxwDwd(String betNum) {
        // Counts every number across the "|"-separated items as one bet, after checking each is in
        // 1 to 11.
        String[] nums = betNum.split("\\|");
        for (String num : nums) {
            int number = Integer.parseInt(num);
            if (number > 11 || number < 1)
                return 0;
        }
        return nums.length;
    }

    /**
     * 十一选五组选复式
     *
     * @param betNum
     * @return
     */
    private static int syxwZuxFs(String betNum, int start) {
        // The range check runs only when at least start numbers are given; with fewer,
        // factorialResult gives m!/n! truncated to 0, e.g. C(1, 2) = 1 / 2 = 0.
        String[] nums = betNum.split("\\|");
        if (nums.length >= start) {
            for (String num : nums) {
                int number = Integer.parseInt(num);
                if (number > 11 || number < 1)
                    return 0;
            }
        }
        return factorialResult(nums.length, start);
    }

    /**
     * 低频彩
     *
     * @param playCode
     * @param betNum
     * @return
     */
    private static int getDpcZhushu(String playCode, String betNum) {
        // Low-frequency draws use digits 0 to 9, so these plays reuse the same helpers as the ssc
        // family.
        switch (playCode) {
            case "sanmzhixfs":  //三码直选复式
                return one09Nums(betNum, 3);

            case "ermaqerzuxfs":
            case "ermaherzuxfs":
                return lotteryQsz(betNum, 2, false);
            case "sanmzuxzs":
                // Group-three play: C(n, 2) pairs, doubled because either digit may be the
                // repeated one; three digits give 3 * 2 = 6.
                return lotteryQsz(betNum, 2, true);
            case "sanmzuxzl":
                return lotteryQsz(betNum, 3, false);
            case "ermaqerzhixfs":
            case "ermaherzhixfs":
                return one09Nums(betNum, 2);

            case "ermaqerzuxds":
            case "ermaherzhixds":
            case "ermaqerzhixds":
            case "ermaherzuxds":
                return lotteryDs(betNum, 2);
            case "sanmzuxhh":
            case "sanmzhixds":
                return lotteryDs(betNum, 3);
            case "sanmzhixhz":
                // Straight sum: each chosen sum 0 to 27 adds its sscHz entry.
                return lotteryThreeHz(betNum, 1, sscHz);
            case "sanmzuxhz":
                // Group sum: each chosen sum 1 to 26 adds its sscHHHz entry after the one-step
                // shift.
                return lotteryThreeHz(betNum, 1, sscHHHz);

            case "dwd2":
                return dwd(betNum);
            case "dxdsher":    //大小单双
            case "dxdsqer":
                return lotteryDxds(betNum, 2);
            case "bdwdem":
                return lotteryQsz(betNum, 2, false);
            case "bdwdym":
                return lotteryYmBdwd(betNum, 1);
            default:
                return 0;
        }
    }

    /**
     * 快3
     *
     * @param playCode
     * @param betNum
     * @return
     */
    private static int getK3Zhushu(String playCode, String betNum) {

        switch (playCode) {
            case "k3sthfx":    //三同号通选
                // Only the exact fixed text counts; any other string gives 0.
                if (betNum.equals("三同号通选"))
                    return 1;
                else
                    return 0;
            case "ksdxds1":    //大小单双
                return k3dxds1(betNum);
            case "k3sthdx":    //三同号单选
                return k3Sthdx(betNum);
            case "k3ethdx":    //二同号单选
                return k3Ethdx(betNum, 2);
            case "k3ebth":    //二不同号
                return k3Ebth(betNum, 2);
            case "k3sbth":    //三不同号
                return k3Ebth(betNum, 3);
            case "k3slh2":    //三连号通选
                if (betNum.equals("三连号通选"))
                    return 1;
                else
                    return 0;
            case "k3hz2":    //和值
                String code = betNum;
                // Parses a single sum, so "10" gives one bet and anything outside 3 to 18 gives 0;
                // non-numeric text throws NumberFormatException, which is not caught here.
                int sum = Integer.parseInt(code);
                if (sum <= 18 && sum >= 3) {
                    return 1;
                } else {
                    return 0;
                }
            case "k3ethfx":    //二同号复选
                return k3Ethfx(betNum);
            default:
                return 0;
        }
    }

    /**
     * 快3 大小单双
     *
     * @param code 以逗号分隔的大、小、单、双
     * @return
     */
    private static int k3dxds1(String code) {
        if (Utils.isEmptyString(code)) {
            return 0;
        }
        int zhushu = 0;
        // Each comma-separated item must be one character accepted by the regex class; the count
        // is the number of items, so "大,单" gives 2.
        String[] span = code.split(",");
        for (String st : span) {
            boolean matcher = Pattern.matches("^[大|小|单|双]$", st);
            if (!matcher) {
                return 0;
            } else
                zhushu++;
        }
        return zhushu;
    }

    /**
     * 快3
     * 不同号
     *
     * @param code
     * @return
     */
    private static int k3Ebth(String code, int start) {
        // Dice faces 1 to 6 chosen without order: C(n, start), e.g. four faces with start 3 give
        // 4.
        String[] nums = code.split("\\|");
        if (nums.length >= start) {
            for (String num : nums) {
                int number = Integer.parseInt(num);
                if (number > 6 || number < 1)
                    return 0;
            }
        }
        return factorialResult(nums.length, start);
    }

    /**
     * 快3 三同号单选
     *
     * @param code
     * @return
     */
    private static int k3Sthdx(String code) {
        // Each "|" item must match the pattern as a whole string; the count is the number of
        // items, so "111|222" gives 2.
        String[] span = code.split("\\|");
        for (String st : span) {
            boolean matcher = Pattern.matches("^111|222|333|444|555|666$", st);
            if (!matcher)
                return 0;
        }
        return span.length;
    }

    /**
     * 二同号复选
     *
     * @param code
     * @return
     */
    private static int k3Ethfx(String code) {
        // Same item-count rule as k3Sthdx, but the accepted items are the two-digit pairs.
        String[] span = code.split("\\|");
        for (String st : span) {
            boolean matcher = Pattern.matches("^11|22|33|44|55|66$", st);
            if (!matcher)
                return 0;
        }
        return span.length;
    }

    /**
     * 快3
     * 二同号单选
     *
     * @param code
     * @return
     */
    private static int k3Ethdx(String code, int start) {
        // Needs exactly two groups: pairs such as "11,22" and single faces such as "3,4,5". The
        // count is their product, 2 * 3 = 6. span[1] is safe to read only because the length check
        // pins start at 2.
        String[] span = code.split("\\|");
        if (span.length == start) {
            for (String st : span) {
                if (Utils.isEmptyString(st)) {
                    return 0;
                }
            }
            String[] danshu = span[0].split(",");
            String[] tuoshu = span[1].split(",");
            for (String dan : danshu) {
                boolean matcher1 = Pattern.matches("^11|22|33|44|55|66$", dan);
                if (!matcher1) {
                    return 0;
                }
            }
            for (String tuo : tuoshu) {
                int n5 = Integer.parseInt(tuo);
                if ((n5 > 6 || n5 < 1)) {
                    return 0;
                }
            }
            return danshu.length * tuoshu.length;
        }
        return 0;
    }

    /**
     * pk10
     *
     * @param playCode
     * @param betNum
     * @return
     */
    private static int getPK10Zhushu(String playCode, String betNum) {
        // Upper bound passed to pk10Qsfs, so every positional play here accepts numbers 1 to 10.
        Integer number = 10;
        switch (playCode) {
            case "cgj2":    //猜冠亚
                return pk10cgy(betNum, 1);

            case "cqwuds":     //car pk10五星单式
                return pk10Ds(betNum, 5);
            case "cqwufs":     //car pk10五星复式
                return pk10Qsfs(betNum, 5, number);
            case "cqsids":     //car pk10四星单式
                return pk10Ds(betNum, 4);
            case "cqsifs":     //car pk10四星复式
                return pk10Qsfs(betNum, 4, number);
            case "cqsands":    //car pk10三星单式
                return pk10Ds(betNum, 3);
            case "cqsanfs":    //car pk10三星复式
                return pk10Qsfs(betNum, 3, number);
            case "cqerds":    //car pk10二星单式
                return pk10Ds(betNum, 2);
            case "cqerfs":    //car pk10二星复式
                return pk10Qsfs(betNum, 2, number);
            case "dwd2":    //car pk10定位胆
                return pk10Dwd(betNum);
            default:
                return 0;
        }
    }

    /**
     * PK10 单式
     *
     * @param betNum
     * @param start
     * @return
     */
    private static int pk10Ds(String betNum, int start) {
        // Same layout and digit-pair splitting as syxwDs, but each number must be 1 to 10; returns
        // the number of "_"-separated entries.
        String code = betNum;
        String[] arr = code.split("_");
        for (String number : arr) {
            int length = number.length();
            if (length != start * 2) {
                return 0;
            }
            StringBuilder strBuffer = new StringBuilder(number);
            for (int i = 2; i < strBuffer.length(); i = i + 3) {
                strBuffer.insert(i, "|");
            }
            String newCode = strBuffer.toString();
            String[] nums = newCode.split("\\|");
            for (String num : nums) {
                int number1 = Integer.parseInt(num);
                if (number1 > 10 || number1 < 1)
                    return 0;
            }
        }
        return arr.length;
    }

    /**
     * 定位胆
     *
     * @return
     */
    private static int pk10Dwd(String betNum) {
        // Each "|"-separated number 1 to 10 is one bet; non-numeric text throws
        // NumberFormatException.
        String[] nums = betNum.split("\\|");
        for (String num : nums) {
            int number = Integer.parseInt(num);
            if (number > 10 || number < 1)
                return 0;
        }
        return nums.length;
    }

    /**
     * Takes start positions split by "|", each a comma list of numbers in 1 to number, and counts
     * the ordered picks that take one number per position with no number repeated. For example,
     * "01,02|01,03" yields 01-03, 02-01 and 02-03, so 3.
     */
    private static int pk10Qsfs(String betNum, int start, int number) {
        String[] positions = betNum.split("\\|");
        // When the position count differs from start, the bet count is 0.
        if (positions.length == start) {
            for (String position : positions) {
                if (Utils.isEmptyString(position)) {
                    return 0;
                }
                String[] nums = position.split(",");
                for (String num : nums) {
                    int n5 = Integer.parseInt(num);
                    if (n5 > number || n5 < 1) {
                        return 0;
                    }
                }
            }
        } else {
            return 0;
        }
        // 各位号码不重复的组合数
        return descartes(positions).size();
    }

    /**
     * cqk10二码任选胆拖
     */
    private static int pk10Qefs(String betNum, int start) {
        String code = betNum;
        String[] groups = code.split("\\|");
        if (groups.length == start) {
            for (String group : groups) {
                if (Utils.isEmptyString(group)) {
                    return 0;
                }
                String[] nums = group.split(",");
                for (String num : nums) {
                    int n5 = Integer.parseInt(num);
                    if (n5 > 10 || n5 < 1) {
                        return 0;
                    }
                }
            }
            String[] danNums = groups[0].split(",");
            String[] tuoshu = groups[1].split(",");
            int dup = 0;
            for (String dan : danNums) {
                // Arrays.binarySearch needs tuoshu sorted in natural String order for its result
                // to be defined.
                int index = Arrays.binarySearch(tuoshu, dan);
                if (index >= 0) {
                    dup++;
                }
            }
            return ((danNums.length - dup) * tuoshu.length) + (dup * factorialResult(tuoshu.length - 1, 1));
        }
        return 0;
    }

    private static int pk10cgy(String betNum, int start) {
        String code = betNum;
        // Counts comma-separated numbers; the 1-to-10 check runs only when at least start numbers
        // are present.
        String[] arr = code.split(",");
        if (arr.length >= start) {
            for (String st : arr) {
                int n = Integer.parseInt(st);
                if (n < 1 || n > 10) {
                    return 0;
                }
            }
        }
        return arr.length;
    }

    /**
     * 时时彩
     *
     * @param playCode
     * @param betNum
     * @return
     */
    private static int getSscZhushu(String playCode, String betNum) {
        switch (playCode) {
            case "rezuxfs":   //任选二组选复式
            case "zux6":
            case "qsz6":
            case "hsz6":
            case "hefsz":
            case "qefsz":
            case "hsembdwd":
            case "qsembdwd":
                // Pick-two group plays: C(n, 2) over the chosen digits.
                return lotteryQsz(betNum, 2, false);

            case "qedxds":
            case "hedxds":
                // Each of the two positions is a comma list of 大/小/单/双; the count is the product
                // of the list sizes.
                return lotteryDxds(betNum, 2);

            case "zsds":
            case "qsands":
            case "hsands":
            case "rszhixds":
            case "zshzu":
            case "qsanhzu":
            case "hsanhzu":
            case "rszuxhh":
                // Three-digit single entries joined by "_", each entry one bet.
                return lotteryDs(betNum, 3);

            case "zsfs":    //直选复式
            case "qsanfs":
            case "hsanfs":
            case "rszhixfs":
                // Three positions of digit lists; the count is the product of the list sizes.
                return one09Nums(betNum, 3);

            case "zshz":    //直选和值
            case "qsanhz":
            case "hsanhz":
            case "rszhixhz":
                return lotteryThreeHz(betNum, 1, sscHz);

            case "rszuxl":
            case "qsanzu6":
            case "zszu6":
            case "hsanzu6":
                // Group-six: C(n, 3) distinct digits, e.g. four digits give 4.
                return lotteryQsz(betNum, 3, false);

            case "hsanzu3":
            case "zszu3":
            case "qsanzu3":
            case "rszuxs":
                // Group-three: C(n, 2) doubled, since either digit of a pair may repeat.
                return lotteryQsz(betNum, 2, true);

            case "sjfc":
            case "qsymbdwd":
            case "hsymbdwd":
            case "sxbx":
            case "hscs":
            case "yffs":
                // Each chosen digit is one bet.
                return lotteryYmBdwd(betNum, 1);

            case "heds":
            case "qeds":
            case "rezhixds":
            case "hedsz":
            case "qedsz":
            case "rezuxds":
                return lotteryDs(betNum, 2);

            case "qefs":
            case "hefs":
            case "rezhixfs":   //任选二直选复式
                return one09Nums(betNum, 2);

            case "hehz":      //直选和值
            case "qehz":
            case "rezhixhz":
                return lotteryEmHz(betNum, 1, sscEMZHz);

            case "dwd":
                return dwd(betNum);

            case "wz5":
            case "hsz4":
            case "qsz4":
            case "wz10":
            case "zux4":
                // Two-group repeat plays with one digit needed from each group; lotteryWz60 weighs
                // digits found in both groups differently.
                return lotteryWz60(betNum, 2, 1, 1);

            case "hsds":
            case "qsds":
            case "rsizhixds":
                return lotteryDs(betNum, 4);

            case "hsfs":
            case "qsfs":
            case "rsizhixfs":
                return one09Nums(betNum, 4);

            case "hszh":
            case "qszh":
                return lotteryZuHe(betNum, 4);

            case "wxds":
                return lotteryDs(betNum, 5);

            case "wxfs":     //五星直选复式
                return one09Nums(betNum, 5);

            case "wz20":
            case "hsz12":
            case "qsz12":
            case "zux12":
                // Same two groups, but the second group supplies two digits per bet, C(n, 2).
                return lotteryWz60(betNum, 2, 1, 2);

            case "wz30":
                // Both picks here are a pair from the first group plus one digit from the second.
                return lotteryWz30(betNum, 2, 2, 1);

            case "wz60":
                return lotteryWz60(betNum, 2, 1, 3);

            case "wxzh":      //五星直选组合
                // Five positions; see lotteryZuHe, which multiplies by the position count.
                return lotteryZuHe(betNum, 5);

            case "hehzz":      //组选和值
            case "rezuxhz":
            case "qehzz":
                // Group two-digit sums 1 to 17 read sscEMZUHz after the one-step shift.
                return lotteryEmHz(betNum, 1, sscEMZUHz);

            case "hsz24":
            case "qsz24":
            case "zux24":
                // Group-24: C(n, 4) distinct digits.
                return lotteryQsz(betNum, 4, false);

            case "wz120":
                // Group-120: C(n, 5) distinct digits, e.g. six digits give 6.
                return lotteryWz120(betNum, 5);

            case "qsanhez":
            case "rszuxhz":
            case "zshez":
            case "hsanhez":
                return lotteryThreeHz(betNum, 1, sscHHHz);

            default:
                return 0;
        }
    }

    /**
     * Each "_"-separated entry must be exactly start characters that parse as a long between 0 and
     * 10^start; the count is the number of entries. For example, "-12" with start 3 has length 3
     * but parses negative and is rejected.
     */
    private static int lotteryDs(String code, int start) {
        String[] arr = code.split("_");
        for (String number : arr) {
            int length = number.length();
            if (length != start) {
                return 0;
            }
            long value = Long.parseLong(number);
            if (value > (long) Math.pow(10, start)) {
                return 0;
            }
            if (value < 0) {
                return 0;
            }
        }
        return arr.length;
    }

    /**
     * 大小单双
     *
     * @param code
     * @return
     */
    private static int lotteryDxds(String code, int start) {
        // Starts at 0 so a wrong position count returns 0; otherwise the count is the product of
        // list sizes, e.g. "大,小|单" gives 2 * 1 = 2.
        int zhushu = 0;
        String[] arr = code.split("\\|");
        if (arr.length == start) {
            zhushu = 1;
            for (String number : arr) {
                if (Utils.isEmptyString(number)) {
                    return 0;
                }
                String[] post = number.split(",");
                for (String po : post) {
                    boolean matcher = Pattern.matches("^[大|小|单|双]$", po);
                    if (!matcher) {
                        return 0;
                    }
                }
                zhushu *= post.length;
            }
        }
        return zhushu;
    }

    /**
     * 不定位
     *
     * @param betNum
     * @return
     */
    private static int lotteryYmBdwd(String betNum, int start) {
        // Digits 0 to 9 separated by "|"; each is one bet. String.split always yields at least one
        // element, so the validation always runs.
        String[] nums = betNum.split("\\|");
        if (nums.length >= 1) {
            for (String num : nums) {
                int number = Integer.parseInt(num);
                if (number > 9 || number < 0)
                    return 0;
            }
        }
        return nums.length;
    }

    /**
     * 二码和值
     *
     * @param num
     * @return
     */
    private static int lotteryEmHz(String num, int start, String... hsz) {

        // The table length picks the rule: 17 means sums 1 to 17 shifted down by one, 19 means
        // sums 0 to 18 used directly. Empty items are skipped. "0|18" with sscEMZHz gives 1 + 1 =
        // 2.
        String[] sums = num.split("\\|");
        int sum = 0;
        if (sums.length >= start) {
            for (String st : sums) {
                if (Utils.isEmptyString(st)) {
                    continue;
                }
                int n5 = Integer.parseInt(st);
                if (hsz.length == 17) {
                    if (n5 > 17 || n5 < 1)
                        return 0;
                    n5 = n5 - 1;
                }
                if (hsz.length == 19) {
                    if (n5 > 18 || n5 < 0)
                        return 0;
                }
                sum = sum + Integer.parseInt(hsz[n5]);
            }
        }
        return sum;
    }

    /**
     * 三码和值
     *
     * @param num
     * @return
     */
    private static int lotteryThreeHz(String num, int start, String... hsz) {
        // A table of length 28 takes sums 0 to 27 as indexes. A table of length 26 takes sums 1 to
        // 26, shifted down by one. With sscHz, "10|11" adds 63 + 69 = 132.
        String[] sums = num.split("\\|");
        int sum = 0;
        if (sums.length >= start) {
            for (String st : sums) {
                int n5 = Integer.parseInt(st);
                if (hsz.length == 28) {
                    if (n5 > 27 || n5 < 0)
                        return 0;
                }
                if (hsz.length == 26) {
                    if (n5 > 26 || n5 < 1)
                        return 0;
                    n5 = n5 - 1;
                }
                sum = sum + Integer.parseInt(hsz[n5]);
            }
        }
        return sum;
    }

    /**
     * 组选
     *
     * @param num
     * @return
     */
    private static int lotteryQsz(String num, int start, boolean isSame) {
        // Digits 0 to 9 without order: C(n, start), doubled when isSame. "1|2|3" with start 2 and
        // isSame gives 3 * 2 = 6. With fewer than start digits the check is skipped, and the
        // integer division in factorialResult gives 0.
        String[] span = num.split("\\|");
        if (span.length >= start) {
            for (String st : span) {
                int s = Integer.parseInt(st);
                if (s > 9 || s < 0) {
                    return 0;
                }
            }
        }
        int zhushu = factorialResult(span.length, start);
        // The computed count is written out through Utils.LOG before any doubling.
        Utils.LOG("a", "zs ==== " + zhushu);
        if (isSame) {
            zhushu = 2 * zhushu;
        }
        return zhushu;
    }

    /**
     * 五星组选30
     *
     * @param num
     * @param start
     * @param weishu    几个位
     * @param chuxuanHaoma
     * @return
     */
    private static int lotteryWz30(String num, int start, int weishu, int chuxuanHaoma) {
        // Needs exactly two "|" groups of digits 0 to 9, with at least weishu in the first and
        // chuxuanHaoma in the second. dup counts second-group digits also found in the first
        // group. binarySearch there assumes the first group is sorted.
        String[] groups = num.split("\\|");
        int zhushu = 0;
        if (groups.length == start) {
            for (String group : groups) {
                if (Utils.isEmptyString(group)) {
                    return 0;
                }
                String[] digits = group.split(",");
                for (String digit : digits) {
                    int n7 = Integer.parseInt(digit);
                    if (n7 > 9 || n7 < 0) {
                        return 0;
                    }
                }
            }
            String[] firstGroup = groups[0].split(",");
            String[] tuoshu = groups[1].split(",");
            if (firstGroup.length < weishu) {
                return 0;
            }
            if (tuoshu.length < chuxuanHaoma) {
                return 0;
            }
            int dup = 0;
            for (String digit : tuoshu) {
                int index = Arrays.binarySearch(firstGroup, digit);
                if (index >= 0) {
                    dup++;
                }
            }
            // Example for weishu = 2: firstGroup "1,2,3" and tuoshu "3,4" gives dup 1, so C(3, 2) * 1 + 1
            // * C(2, 2) = 3 + 1 = 4.
            zhushu = factorialResult(firstGroup.length, weishu) * (tuoshu.length - dup)
                    + dup * factorialResult(firstGroup.length - 1, weishu);
        }
        return zhushu;
    }

    // 重号组选
    private static int lotteryWz60(String num, int start, int weishu1, int wenshu2) {
        // Needs two "|" groups of digits 0 to 9. The first group must hold at least weishu1 digits
        // and the second at least wenshu2. Each first-group digit absent from the second adds
        // C(tuo, wenshu2), and each present adds C(tuo - 1, wenshu2). With "1,2|2,3" and (1, 1): 2
        // + 1 = 3.
        String[] groups = num.split("\\|");
        int zhushu = 0;
        if (groups.length == start) {
            for (String group : groups) {
                if (Utils.isEmptyString(group)) {
                    return 0;
                }
                String[] digits = group.split(",");
                for (String digit : digits) {
                    int n6 = Integer.parseInt(digit);
                    if (n6 > 9 || n6 < 0) {
                        return 0;
                    }
                }
            }
            String[] firstGroup = groups[0].split(",");
            String[] tuoshu = groups[1].split(",");
            if (firstGroup.length < weishu1) {
                return 0;
            }
            if (tuoshu.length < wenshu2) {
                return 0;
            }
            int dup = 0;
            for (String digit : firstGroup) {
                int index = Arrays.binarySearch(tuoshu, digit);
                if (index >= 0) {
                    dup++;
                }
            }
            // Example for wenshu2 = 2: firstGroup "1,2" and tuoshu "2,3,4" gives dup 1, so C(3, 2) * 1 + 1
            // * C(2, 2) = 3 + 1 = 4.
            zhushu = factorialResult(tuoshu.length, wenshu2) * (firstGroup.length - dup);
            // The dup term is added only when the second group has more than one digit.
            if ((tuoshu.length - 1) > 0) {
                zhushu += dup * factorialResult(tuoshu.length - 1, wenshu2);
            }
        }
        return zhushu;
    }

    /**
     * 时时彩 五星组选120
     *
     * @param num
     * @return
     */
    private static int lotteryWz120(String num, int start) {
        String code = num;
        // At least start digits 0 to 9 give C(n, start); fewer give 0 because zhushu stays at its
        // initial value.
        String[] arr = code.split("\\|");
        int zhushu = 0;
        if (arr.length >= start) {
            for (String number : arr) {
                int n5 = Integer.parseInt(number);
                if (n5 > 9 || n5 < 0) {
                    return 0;
                }
            }
            zhushu = factorialResult(arr.length, start);
        }
        return zhushu;
    }

    /**
     * 直选组合
     *
     * @param num
     * @param start
     * @return
     */
    private static int lotteryZuHe(String num, int start) {
        // Needs exactly start positions of digits. The count is start times the product of the
        // list sizes, so "1,2|3|4|5" with start 4 gives 4 * 2 = 8.
        String[] span = num.split("\\|");
        if (span.length == start) {
            // 每注组合按位数计注
            int zhushu = start;
            for (String st : span) {
                if (Utils.isEmptyString(st)) {
                    return 0;
                }
                String[] ti = st.split(",");
                for (String i : ti) {
                    int n5 = Integer.parseInt(i);
                    if (n5 > 9 || n5 < 0) {
                        return 0;
                    }
                }
                zhushu *= ti.length;
            }
            return zhushu;
        }

        return 0;
    }

    /**
     * 定位胆
     *
     * @param num
     * @return
     */
    private static int dwd(String num) {
        // Splits only on "|": each digit 0 to 9 is one bet, and any other text, including commas,
        // throws NumberFormatException.
        String[] span = num.split("\\|");
        for (String s : span) {
            int n5 = Integer.parseInt(s);
            if (n5 > 9 || n5 < 0) {
                return 0;
            }
        }
        return span.length;
    }

    /**
     * Needs exactly start positions; the count is the product of each position's digit list size,
     * e.g. "1,2|3|4,5,6" with start 3 gives 2 * 1 * 3 = 6.
     */
    private static int one09Nums(String num, int start) {
        String[] span = num.split("\\|");
        if (span.length == start) {
            int zhushu = 1;//span 的每一项代表一个位
            for (String st : span) {
                if (Utils.isEmptyString(st)) {
                    return 0;
                }
                String[] ti = st.split(",");
                for (String i : ti) {
                    int n5 = Integer.parseInt(i);
                    if (n5 > 9 || n5 < 0) {
                        return 0;
                    }
                }
                zhushu = zhushu * ti.length;
            }
            return zhushu;
        }

        return 0;
    }

    /**
     * C(m, n) from full factorials in int arithmetic, e.g. C(5, 2) = 120 / (2 * 6) = 10. int holds
     * factorials exactly only up to 12! = 479001600, so larger m wraps. For m < n, m - n is
     * negative and its factorial is 1, so the result truncates to 0.
     */
    private static int factorialResult(int m, int n) {
        return factorialFunc(m) / (factorialFunc(n) * factorialFunc(m - n));
    }

    /**
     * Returns 1 for any a of 0 or less, since the loop never runs; each result is also logged.
     */
    private static int factorialFunc(int a) {
        int ss = 1;
        while (a > 0) {
            ss *= (a--);
        }
        Utils.LOG("a", "eeeee = " + ss);
        return ss;
    }

    /**
     * PK10
     * 复式 注数
     *
     * @param data
     * @return
     */
    private static List<String> descartes(String[] data) {
        List<String> dataList = new ArrayList<>();

        List<String[]> temp = new ArrayList<>();
        Boolean bit = false;
        for (int i = 0; i < data.length; i++) {
            temp.add(data[i].split(","));
        }
        String[] tmpStr = new String[5];
        Map<String, Boolean> map = new HashMap<>();

        for (int i = 1; i <= 11; i++) {
            if (i < 10) {
                map.put("0" + i, bit);
            } else {
                String str = "" + i;
                map.put(str, bit);
            }

        }
        dfs(temp, dataList, tmpStr, map, 0);
        return dataList;
    }

    /**
     * Backtracking search: at each step it tries each number of that position not yet marked used,
     * marks it, recurses, then clears the mark so sibling branches may reuse it. A number missing
     * from the map, such as "1" rather than "01", is skipped and adds no picks.
     */
    private static void dfs(List<String[]> dataList, List<String> resList, String[] data, Map<String, Boolean> map, int step) {

        // Reaching step == size means every position has a number, so exactly one result is added
        // per complete pick.
        if (step == dataList.size()) {
            String str = "";
            for (int i = 0; i < data.length; i++) {
                if (i == data.length - 1) {
                    str = data[i];
                } else {
                    str += (data[i] + ",");
                }
            }
            resList.add(str);
        } else {
            String[] raw = dataList.get(step);
            for (String aRaw : raw) {
                if (map.get(aRaw) == null || map.get(aRaw)) {
                    continue;
                }
                data[step] = aRaw;
                map.put(aRaw, true);
                dfs(dataList, resList, data, map, step + 1);
                map.put(aRaw, false);
            }
        }
    }

    /**
     * Has an empty body, so running the class does nothing.
     */
    public static void main(String[] args) {
    }
}
