/*
 * Event carrying one HintType value, fixed at construction and read through its getter.
 */
package com.tornevio.framework.event;

import com.tornevio.framework.model.dict.HintType;

public class HintTypeHolder {

    HintType hintType;

    public HintTypeHolder(HintType hintType) {
        this.hintType = hintType;
    }

    public HintType getHintType() {
        return hintType;
    }
}
