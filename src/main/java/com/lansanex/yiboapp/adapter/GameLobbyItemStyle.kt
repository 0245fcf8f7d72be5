/*
 * Chooses which layout every game lobby item is inflated from: grid or list.
 */
package com.lansanex.yiboapp.adapter

enum class GameLobbyItemStyle {
    Grid,
    List
}
