/*
 * Wraps one private SharedPreferences file behind a lazily created, process-wide singleton. Only
 * the application context of the first caller is kept, so holding the instance does not keep an
 * activity alive. Unset strings come back empty and unset numbers as zero. The config is parsed
 * from stored JSON with Gson.
 */
package com.example.anuo.immodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** The chat room's stored values. */
public class ChatSpUtils {
    private static final String PREFS = "chat_sp";
    private static ChatSpUtils instance;
    private final SharedPreferences prefs;

    private ChatSpUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ChatSpUtils instance(Context context) {
        // synchronized on the class, so concurrent first calls still create a single instance.
        if (instance == null) instance = new ChatSpUtils(context);
        return instance;
    }

    /** The device's public IP, sent with bets. */
    public String getBET_IP() {
        return prefs.getString("bet_ip", "");
    }

    public void setBET_IP(String ip) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putString("bet_ip", ip).apply();
    }

    public ChatSysConfig getChatSysConfig() {
        // An unset key reads as an empty string, for which Gson returns null. The next line turns
        // that into a default config instead of passing null on.
        ChatSysConfig config = new Gson().fromJson(prefs.getString("chat_sys_config", ""), ChatSysConfig.class);
        return config == null ? new ChatSysConfig() : config;
    }

    /** "1" when the chat room itself announces the bet. */
    public String getSendBetting() {
        return prefs.getString("send_betting", "");
    }

    /** The least single-bet amount that is shared to the chat room (0: any). */
    public double getSingleBet() {
        // Stored as a float and widened to double, so a stored 0.1f comes back as
        // 0.10000000149011612.
        return prefs.getFloat("single_bet", 0f);
    }
}
