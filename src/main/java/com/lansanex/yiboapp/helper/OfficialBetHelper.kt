package com.lansanex.yiboapp.helper

object OfficialBetHelper {

    //计算位置组合数
    fun getUnitCombinationsHint(checkedUnitCount: Int, allUnitCount: Int, isWrap: Boolean = true): String {
        // checkedUnitCount is passed as the amount (n) and allUnitCount as the limit (k), so the
        // hint shows C(checked, all).
        return "你选择了 ${checkedUnitCount} 个位置，${if (isWrap) "\n" else ""}系统会自动根据位置组合成 ${calcUnitCombinations(checkedUnitCount,allUnitCount)} 个方案"
    }

    /**
     * 排列组合算法， C(n , k) 这个值，n是总共有几个数，k是每次最多排列几个数。
     *
     * @param amount 总共有几个数
     * @param limit  每次最多排列几个数
     * @return long 数值
     */
    private fun calcUnitCombinations(amount: Int, limit: Int): Long {
        //累乘最后的结果
        //C(n , k) 这个值，n是总共有几个数，k是每次最多排列几个数。
        var temp: Long = 1
        //amount(总数)的值小于limit(组合数)，直接返回0
        if (limit < 0 || limit > amount) return 0
        //如果总数和组合数相同的时候或者为0的时候，值就是1了
        if (limit == 0 || limit == amount) return temp
        //如果limit(组合数)比总数一半大，C(n , k) 可以简化为C(n , n-k)
        if (limit > amount / 2) return calcUnitCombinations(amount, amount - limit)

        //每次循环生成一个元素
        for (i in 1..limit) {
            //C(n, i) = C(n, i - 1) * (n - i + 1) / i
            temp = temp * (amount - i + 1) / i
        }
        // Dividing at each step stays exact, because the running product is C(n, i-1)·(n-i+1),
        // always divisible by i. For C(5,2): 1·5/1=5, then 5·4/2=10.
        return temp
    }
}
