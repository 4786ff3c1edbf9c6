package com.cytador.dynamicblecommondsdk.fastble.utils;

public class HexUtil {

    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Bytes as lower-case hex, two digits a byte: {0x9c, 0x01} gives "9c01". Null or empty gives
     * null.
     */
    public static String formatHexString(byte[] data) {
        if (data == null || data.length < 1) {
            return null;
        }
        return encodeHexStr(data);
    }

    /**
     * Bytes as lower-case hex, two digits a byte, "" for no bytes.
     */
    public static String encodeHexStr(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0x0f]).append(DIGITS[b & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Hex text (either case) to bytes: "9C01" gives {0x9c, 0x01}. Null or empty gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            d[i] = (byte) (Character.digit(hexString.charAt(i * 2), 16) << 4 | Character.digit(hexString.charAt(i * 2 + 1), 16));
        }
        return d;
    }
}
