/*
 * Converts between bytes and a Base64 text form that uses '_' as its 64th character and adds no
 * '=' padding. Encode packs every 3 input bytes into 4 characters. DecodeImage reverses this and
 * passes the bytes to the platform as an image. Both methods depend on the static alphabet, which
 * the static initializer fills and staticClinitSuperClone fills again.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Base643 {
    // Base64 alphabet with '_' in place of '/'
    private static byte[] alphabet;

    static {
        CalraRel.classLoaded("oj");
        Base643.alphabet = new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 95 };
    }

    public static byte[] encode(final byte[] data) {
        // The output size is the bit count divided by 6, rounded up, with no padding: 3 bytes give
        // 4 characters, 4 bytes give (32 + 5) / 6 = 6, and 5 bytes give 7.
        final byte[] output = new byte[(data.length * 8 + 5) / 6];
        final int fullGroups = data.length / 3;
        final int remainder = data.length % 3;
        int outPos = 0;
        int inPos = 0;
        // Each full group splits its 24 bits into four 6-bit indexes, taken from the high bits
        // down.
        for (int i = 0; i < fullGroups; ++i) {
            final int first = data[inPos++] & 0xFF;
            output[outPos++] = Base643.alphabet[first >> 2];
            final int firstLow = (first & 0x3) << 4;
            final int second = data[inPos++] & 0xFF;
            output[outPos++] = Base643.alphabet[firstLow | (second >> 4 & 0xF)];
            final int secondLow = (second & 0xF) << 2;
            final int third = data[inPos++] & 0xFF;
            output[outPos++] = Base643.alphabet[secondLow | (third >> 6 & 0xF)];
            output[outPos++] = Base643.alphabet[third & 0x3F];
        }
        // A trailing single byte yields two characters and a trailing pair yields three, which
        // matches the size computed above; the unused low bits in the last character are zero.
        if (remainder != 0) {
            final int first = data[inPos++] & 0xFF;
            output[outPos++] = Base643.alphabet[first >> 2 & 0x3F];
            final int firstLow = first << 4 & 0x30;
            switch (remainder) {
                case 1: {
                    output[outPos] = Base643.alphabet[firstLow];
                    break;
                }
                case 2: {
                    final int second = data[inPos] & 0xFF;
                    output[outPos++] = Base643.alphabet[firstLow | (second >> 4 & 0xF)];
                    output[outPos] = Base643.alphabet[(byte)(second << 2 & 0x3C)];
                    break;
                }
            }
        }
        return output;
    }

    public static Image decodeImage(final String s) {
        if (s == null) {
            return null;
        }
        try {
            final byte[] bytes;
            final int length = (bytes = s.getBytes()).length;
            // Each character carries 6 bits, so the result has length * 3 / 4 bytes: 8 characters
            // give 6 bytes, and 6 characters give 4, one of them from the partial group.
            final byte[] decoded = new byte[length * 3 >>> 2];
            // [0] = position inside the 4-character group, [1] = output index
            final int[] positions = { 0, 0 };
            byte carry = 0;
            // The character ranges map to 0-25, 26-51 and 52-61, and two single characters map to
            // 62 and 63; any other character stops decoding by throwing.
            for (int i = 0; i < length; ++i) {
                final byte c = bytes[i];
                int value;
                if (65 <= c && c <= 90) {
                    value = c - 65;
                }
                else if (97 <= c && c <= 122) {
                    value = c - 97 + 26;
                }
                else if (48 <= c && c <= 57) {
                    value = c - 48 + 52;
                }
                else if (c == 43) {
                    value = 62;
                }
                else {
                    if (c != 95) {
                        throw new AppException4("Illegal character: " + c);
                    }
                    value = 63;
                }
                // Each step writes out the bits completed so far and keeps the rest in carry,
                // shifted to the top of the next byte, so a partial last group emits only whole
                // bytes.
                switch (positions[0]++) {
                    case 0: {
                        carry = (byte)(value << 2);
                        break;
                    }
                    case 1: {
                        decoded[positions[1]++] = (byte)(carry | (byte)(value >> 4));
                        carry = (byte)(value << 4);
                        break;
                    }
                    case 2: {
                        decoded[positions[1]++] = (byte)(carry | (byte)(value >> 2));
                        carry = (byte)(value << 6);
                        break;
                    }
                    case 3: {
                        decoded[positions[1]++] = (byte)(carry | (byte)value);
                        positions[0] = 0;
                        break;
                    }
                }
            }
            // If createImage fails on bytes that are not a supported image, the exception is
            // caught below and null is returned.
            return Image.createImage(decoded, 0, decoded.length);
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Repeats the static initializer, including a fresh alphabet array, so both methods have their
     * table after a rerun.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oj");
        Base643.alphabet = new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 95 };
    }

    public static void staticSuperCleaningRoutine() {}

}
