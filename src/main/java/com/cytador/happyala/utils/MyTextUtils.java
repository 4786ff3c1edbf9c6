package com.cytador.happyala.utils;

/**
 * Shortens names for list rows: a text longer than the limit keeps its first characters and gets
 * "..." appended; a null text gives "".
 */
public class MyTextUtils {

    public static String format3(String text) {
        return format(text, 3);
    }

    public static String format5(String text) {
        return format(text, 5);
    }

    public static String format8(String text) {
        return format(text, 8);
    }

    private static String format(String text, int max) {
        if (text == null) {
            return "";
        }
        if (text.length() > max) {
            return text.substring(0, max) + "...";
        }
        return text;
    }
}
