/*
 * Callback that AnswerBoard calls when every slot is filled and the letters don't match the
 * answer.
 */
package com.tornevio.framework.keyboard;

public interface WrongListener {
    public void onWrong();
}
