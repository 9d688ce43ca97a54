/*
 * Returns one uppercase letter from A to Z, picked uniformly at random, using a new Random on each
 * call.
 */
package com.tornevio.framework.utils;

import java.util.Random;

/**
 * Класс-хелпер, определяющий случайный символ
 */
public class RandomChars {
    public static char randomLetter() {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random abcRand = new Random();
        return abc.charAt(abcRand.nextInt(abc.length()));
    }
}
