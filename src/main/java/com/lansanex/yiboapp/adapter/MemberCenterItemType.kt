/*
 * Row kinds for MemberCenterAdapter, whose ordinals serve as its view-type ids.
 */
package com.lansanex.yiboapp.adapter

enum class MemberCenterItemType{
    TITLE,ITEM
}
