/*
 * Read-only pair of a record and its tick state. Until populated, record is null and select is
 * false.
 */
package com.example.anuo.immodule.bean;

/** A collected chat image (its file record) and whether it is ticked. */
public class ChatCollectionImagesSelectBean {
    private String record;
    private boolean select;

    public String getRecord() {
        return record;
    }

    public boolean isSelect() {
        return select;
    }
}
