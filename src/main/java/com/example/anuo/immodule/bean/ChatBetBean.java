/*
 * Read-only holder of the bet reply. No setter or constructor sets its fields, so both getters
 * return null unless the fields are filled from outside the class.
 */
package com.example.anuo.immodule.bean;

/** The chat-room bet reply: the order ids (comma-separated, or one id for all) and the issue number. */
public class ChatBetBean {
    private String orders;
    private String qihao;

    public String getOrders() {
        return orders;
    }

    public String getQihao() {
        return qihao;
    }
}
