package com.soldelia.yuncc.bean;

/**
 * Car sticker centre (person/myCarStickerCenter): applied yet, rule text, sticker status, message.
 */
public class ChetieBean {
    private int apply;
    private String rule;
    private int sticker_status;
    /**
     * Filled from the JSON key "massege", so the spelling must stay.
     */
    private String massege;

    public int getApply() {
        return apply;
    }

    public String getRule() {
        return rule;
    }

    public int getSticker_status() {
        return sticker_status;
    }

    public String getMassege() {
        return massege;
    }
}
