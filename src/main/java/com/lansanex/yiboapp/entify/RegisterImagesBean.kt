/*
 * Images sit inside entries, and the entries sit inside one content list. An entry is tied to
 * FloatImgType only through the integer imgType; nothing maps the two automatically.
 */
package com.lansanex.yiboapp.entify

/**
 * Floating images (/native/float_imgs.do): each entry has a kind (imgType, a FloatImgType code), a
 * screen position ("left_top", "middle_top", …) and its images.
 */
class RegisterImagesBean(val content: List<ContentBean> = emptyList()) {

    class ContentBean(
        val imgType: Int = 0,
        val showPosition: String = "",
        val afsList: List<AfsListBean> = emptyList()
    ) {
        /**
         * An image: linkUrl opens a detail page; linkType 3 is a notice that is closed by a tap.
         */
        class AfsListBean(
            val imgUrl: String? = null,
            val linkUrl: String? = null,
            val linkType: Int = 0
        )
    }

    /**
     * FLOOR has code 1 and SWIPE has code 2. Compare imgType against code, not against ordinal,
     * which starts at 0.
     */
    enum class FloatImgType(val code: Int) {
        FLOOR(1),
        SWIPE(2)
    }
}
