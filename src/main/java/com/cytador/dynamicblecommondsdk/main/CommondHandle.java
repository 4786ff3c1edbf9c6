/*
 * Copies a command of up to 20 bytes into a zero-padded 20-byte array, and supplies one fixed
 * 12-byte array.
 */
package com.cytador.dynamicblecommondsdk.main;

public class CommondHandle {
    public static byte[] nativeWriteForTest(byte[] bleFolwcommond){
        byte[] commond = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Longer input gives null rather than being cut.
        if(bleFolwcommond.length>20){
            return null;
        }
        for(int i=0;i<bleFolwcommond.length;i++){
            commond[i]=bleFolwcommond[i];
        }

        return commond;
    }

    public static byte[] writeCommond0x9C_1(){
        byte[] mbyte = new byte[]{-100, 1, 0, 29,0,0,0,0,0,0,-95,-114};
        return mbyte;
    }
}
