package com.tornevio.framework.keyboard;

public interface KeyboardHost {
}
