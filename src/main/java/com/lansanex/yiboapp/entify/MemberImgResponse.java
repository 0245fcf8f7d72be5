/*
 * Wraps a list of image entries, each pairing an image URL with an integer type code; the classes
 * only store and return values.
 */
package com.lansanex.yiboapp.entify;

import java.util.List;

public class MemberImgResponse {

    /**
     * Null until setMobileMemberImgList runs; the getter hands back that same list, not a copy.
     */
    private List<MobileMemberImg> mobileMemberImgList;

    public List<MobileMemberImg> getMobileMemberImgList() {
        return mobileMemberImgList;
    }

    public void setMobileMemberImgList(List<MobileMemberImg> mobileMemberImgList) {
        this.mobileMemberImgList = mobileMemberImgList;
    }

    public static class MobileMemberImg {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Returns 0 when never set, which is neither of the codes listed at the field.
         */
        public int getIconType() {
            return iconType;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        // 1 背景   2 彩金
        private int iconType;
    }
}
