/*
 * Event carrying a single hint text string to its receiver.
 */
package com.tornevio.framework.event;

public class HintText {

    String hintInfo;

    public HintText(String hintInfo) {
        this.hintInfo = hintInfo;
    }

    public String getHintInfo() {
        return hintInfo;
    }
}
