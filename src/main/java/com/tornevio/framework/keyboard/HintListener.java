/*
 * Empty listener interface that declares no methods for implementers.
 */
package com.tornevio.framework.keyboard;

public interface HintListener {
}
