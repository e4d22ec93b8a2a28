/*
 * Encodes bytes to text and decodes text back into a MIDP Image, using a 64-symbol table whose
 * last two symbols are '+' and '_'. encode packs every 3 input bytes into 4 symbols and writes no
 * padding, so a partial group ends the output early. decodeImage reverses that packing and hands
 * the bytes to Image.createImage. Any failure, including a character outside the table such as
 * '=', makes it return null instead of throwing.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Base64 {
    static {
        CalraRel.classLoaded("c");
    }

    /**
     * Symbol table indexed by a 6-bit value (0 to 63). encode reads it, and staticClinitSuperClone
     * replaces it, so it is not final.
     */
    private static byte[] ALPHABET = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
            'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
            'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
            'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', '+', '_'};

    public static byte[] encode(byte[] data) {
        // Exact unpadded length is ceil(bits / 6): 3 bytes give 29 / 6 = 4 symbols, 1 byte gives 2
        // and 2 bytes give 3.
        byte[] result = new byte[((data.length << 3) + 5) / 6];
        int groups = data.length / 3;
        int remainder = data.length % 3;
        int dataIndex = 0;
        int resultIndex = 0;

        // Each full group turns 24 bits into four 6-bit indexes. For "Man" (77, 97, 110) the
        // indexes are 19, 22, 5 and 46, giving "TWFu".
        for (int i = 0; i < groups; i++) {
            // Masking with 255 turns the signed byte into 0..255, so the right shifts below never
            // bring in sign bits.
            int b0 = data[dataIndex++] & 255;
            result[resultIndex++] = ALPHABET[b0 >> 2];
            int val = (b0 & 3) << 4;
            int b1 = data[dataIndex++] & 255;
            result[resultIndex++] = ALPHABET[val | b1 >> 4 & 15];
            val = (b1 & 15) << 2;
            int b2 = data[dataIndex++] & 255;
            result[resultIndex++] = ALPHABET[val | b2 >> 6 & 15];
            result[resultIndex++] = ALPHABET[b2 & 63];
        }

        // One or two bytes are left over. The last symbol holds their remaining bits padded with
        // zeros, and no '=' is added.
        if (remainder != 0) {
            int b0 = data[dataIndex++] & 255;
            result[resultIndex++] = ALPHABET[b0 >> 2 & 63];
            int bits = b0 << 4 & 48;

            switch (remainder) {
                case 1:
                    // One leftover byte, e.g. 77: the symbols are 77 >> 2 = 19 ('T') and (77 << 4)
                    // & 48 = 16 ('Q'), giving "TQ".
                    result[resultIndex] = ALPHABET[bits];
                    break;
                case 2:
                    int b1 = data[dataIndex] & 255;
                    result[resultIndex++] = ALPHABET[bits | b1 >> 4 & 15];
                    result[resultIndex] = ALPHABET[(byte) (b1 << 2 & 60)];
            }
        }

        return result;
    }

    public static Image decodeImage(String input) {
        if (input == null) {
            return null;
        } else {
            try {
                byte[] bytes = input.getBytes();
                int length = bytes.length;
                // Every 4 symbols give 3 bytes, and a trailing partial group fits too: 2 symbols
                // give 6 >>> 2 = 1 byte and 3 symbols give 2.
                byte[] output = new byte[length * 3 >>> 2];
                int state = 0;
                int outIndex = 0;
                byte accumulated = 0;

                for (int i = 0; i < length; i++) {
                    byte b = bytes[i];
                    int value;

                    // Maps each symbol back to its table index. Any other byte, including padding
                    // or whitespace, aborts the whole decode.
                    if ('A' <= b && b <= 'Z') {
                        value = b - 65;
                    } else if ('a' <= b && b <= 'z') {
                        value = b - 97 + 26;
                    } else if ('0' <= b && b <= '9') {
                        value = b - 48 + 52;
                    } else if (b == '+') {
                        value = 62;
                    } else if (b == '_') {
                        value = 63;
                    } else {
                        throw new ProtocolException((new StringBuffer()).append("Illegal character: ").append(b).toString());
                    }

                    // A 4-step cycle that carries unused low bits in accumulated. Steps 1 to 3
                    // each complete one output byte, and step 3 resets the cycle.
                    switch (state++) {
                        case 0:
                            accumulated = (byte) (value << 2);
                            break;
                        case 1:
                            output[outIndex++] = (byte) (accumulated | (byte) (value >> 4));
                            accumulated = (byte) (value << 4);
                            break;
                        case 2:
                            output[outIndex++] = (byte) (accumulated | (byte) (value >> 2));
                            accumulated = (byte) (value << 6);
                            break;
                        case 3:
                            output[outIndex++] = (byte) (accumulated | (byte) value);
                            state = 0;
                    }
                }

                // The decoded bytes must be a complete image in a format the platform can read.
                // Otherwise createImage fails and the catch returns null.
                return Image.createImage(output, 0, output.length);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Does the static initializer's work again: it passes the same tag to CalraRel.classLoaded and
     * rebuilds ALPHABET.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("c");
        ALPHABET = new byte[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
                'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
                'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', '+', '_'};
    }

    public static void staticSuperCleaningRoutine() {
    }
}
