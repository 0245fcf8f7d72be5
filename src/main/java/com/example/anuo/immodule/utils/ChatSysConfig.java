/*
 * Read-only holder of one setting kept as text. It has no setter; ChatSpUtils builds it from
 * stored JSON or as an empty default.
 */
package com.example.anuo.immodule.utils;

/** The chat room's server settings. */
public class ChatSysConfig {
    /** The bet total from which a bet is shared to the chat room without asking ("0" or blank: never). */
    private String name_auto_share_bet_arrive_amount;

    public String getName_auto_share_bet_arrive_amount() {
        return name_auto_share_bet_arrive_amount;
    }
}
