/*
 * Converts bytes to a 64-symbol text form and back, with the reverse path ending in an LCDUI
 * image. encode packs each 3 input bytes into 4 six-bit indexes into the shared alphabet table and
 * writes no padding. decode maps each symbol back to its 6-bit value through fixed numeric ranges
 * that mirror that table, rebuilds the bytes and hands them to Image.createImage.
 * staticClinitSuperClone re-registers the class tag and replaces the table with an identical copy.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Base642 {
	static {
		CalraRel.classLoaded("kf");
	}

	/**
	 * Symbol table indexed by a 6-bit value; decode's range checks assume this exact order, so
	 * reordering entries breaks round trips.
	 */
	private static byte[] alphabet = { 0x41, 0x42, 0x43, 0x44, 0x45, 0x46,
			0x47, 0x48, 0x49, 0x4A, 0x4B, 0x4C, 0x4D, 0x4E, 0x4F, 0x50, 0x51,
			0x52, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5A,
	
			0x61, 0x62, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69, 0x6A, 0x6B,
			0x6C, 0x6D, 0x6E, 0x6F, 0x70, 0x71, 0x72, 0x73, 0x74, 0x75, 0x76,
			0x77, 0x78, 0x79, 0x7A,
	
			0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39,
	
			0x2B, // Plus sign.
			0x5F // Underscore.
	};

	public static byte[] encode(byte[] buf) {
		// Output length is ceil(8n/6): 1 input byte gives 2 symbols, 2 bytes give 3 and 3 bytes
		// give 4.
		byte[] dst = new byte[((buf.length << 3) + 5) / 6];
		int fullGroups = buf.length / 3;
		int remainder = buf.length % 3;
		int s = 0;
		int d = 0;

		for (int g = 0; g < fullGroups; g++) {
			// Example: bytes 0x4D 0x61 0x6E give index 19 (top six bits of 0x4D), 22 (its low bits
			// 01, then 0110 from 0x61), 5 (0001, then 01 from 0x6E) and 46 (the low six bits of
			// 0x6E).
			int i0 = buf[s++] & 0xff;
			dst[d++] = alphabet[i0 >> 2];
			int o1 = (i0 & 0x3) << 4;
			int i1 = buf[s++] & 0xff;
			dst[d++] = alphabet[o1 | (i1 >> 4 & 0xf)];
			int o2 = (i1 & 0xf) << 2;
			int i2 = buf[s++] & 0xff;
			dst[d++] = alphabet[o2 | (i2 >> 6 & 0xf)];
			dst[d++] = alphabet[i2 & 0x3F];
		}

		// Trailing one or two bytes, written without padding.
		if (remainder != 0) {
			int i0 = buf[s++] & 0xff;
			// One leftover byte yields two symbols, the second holding its low two bits shifted
			// up; two leftover bytes yield three symbols.
			dst[d++] = alphabet[i0 >> 2 & 0x3F];
			int o1 = i0 << 4 & 0x30;
			switch (remainder) {
			case 1:
				dst[d] = alphabet[o1];
				break;
			case 2: {
				int i1 = buf[s] & 0xff;
				dst[d++] = alphabet[o1 | (i1 >> 4 & 0xf)];
				dst[d] = alphabet[(byte) (i1 << 2 & 0x3c)];
				break;
			}
			}
		}
		return dst;
	}

	public static Image decode(String encoded) {
		if (encoded == null) {
			return null;
		}

		// Any Exception thrown in this block yields null, so a caller cannot tell bad text from
		// bytes that are not a readable image.
		try {
			final byte[] sBytes = encoded.getBytes();
			final int sLen = sBytes.length;
			// Four symbols give three bytes; a final group of two or three symbols adds one or two
			// bytes and drops its unused low bits, and a lone fifth symbol adds nothing.
			final byte[] sDecodedArray = new byte[sLen * 3 >>> 2];
			int sDecodedPos = 0;
			byte sWaitingByte = 0;
			int sByteCounter = 0;
			for (int i = 0; i < sLen; i++) {

				// Convert each character to its 6-bit value; a character
				// outside the alphabet is rejected with an exception.

				final byte sByte = sBytes[i];

				int sByteValue;

				// The ranges yield 0-25, 26-51 and 52-61, then 62 and 63, inverting the alphabet's
				// index order.
				if (0x41 <= sByte && sByte <= 0x5A) {
					sByteValue = sByte - 0x41;
				} else if (0x61 <= sByte && sByte <= 0x7A) {
					sByteValue = sByte - 0x61 + 0x1A;
				} else if (0x30 <= sByte && sByte <= 0x39) {
					sByteValue = sByte - 0x30 + 0x34;
				} else if (sByte == 0x2B) {
					sByteValue = 0x3E;
				} else if (sByte == 0x5F) {
					sByteValue = 0x3F;
				} else {
					throw new AppException3("Illegal character: " + sByte);
				}

				// Pack four 6-bit values into three bytes.

				switch (sByteCounter++) {
				case 0:
					sWaitingByte = (byte) (sByteValue << 2);
					break;

				case 1:
					sDecodedArray[sDecodedPos++] = (byte) (sWaitingByte | (sByteValue >> 4));
					sWaitingByte = (byte) (sByteValue << 4);
					break;
				case 2:
					sDecodedArray[sDecodedPos++] = (byte) (sWaitingByte | (sByteValue >> 2));
					sWaitingByte = (byte) (sByteValue << 6);
					break;
				case 3:
					sDecodedArray[sDecodedPos++] = (byte) (sWaitingByte | sByteValue);
					sByteCounter = 0;
				}
			}

			return Image.createImage(sDecodedArray, 0, sDecodedArray.length);
		} catch (Exception e) {
			return null;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kf");
		// Same 64 entries as the static initializer, after registering the same tag that
		// initializer registers.
		alphabet = new byte[] { 0x41, 0x42, 0x43, 0x44, 0x45, 0x46,
				0x47, 0x48, 0x49, 0x4A, 0x4B, 0x4C, 0x4D, 0x4E, 0x4F, 0x50, 0x51,
				0x52, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5A,

				0x61, 0x62, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69, 0x6A, 0x6B,
				0x6C, 0x6D, 0x6E, 0x6F, 0x70, 0x71, 0x72, 0x73, 0x74, 0x75, 0x76,
				0x77, 0x78, 0x79, 0x7A,

				0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39,

				0x2B, // Plus sign.
				0x5F // Underscore.
		};
	}

	public static void staticSuperCleaningRoutine() {
	}
}
