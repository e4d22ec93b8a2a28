/*
 * Base64 conversion in both directions with no '=' padding on output. encode packs each 3 input
 * bytes into 4 alphabet symbols and writes 2 or 3 symbols for a trailing remainder of 1 or 2
 * bytes. decodeImage reverses that mapping into a byte array and hands it to Image.createImage.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Base64Codec 
{
  // Base64 alphabet using '+' and '_' as the last two symbols
  private static byte[] alphabet;

  static
  {
    CalraRel.classLoaded("gb");
    alphabet 
    = new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 
        73, 74, 75, 76, 77, 78, 79, 80, 
        81, 82, 83, 84, 85, 86, 87, 88, 
        89, 90, 97, 98, 99, 100, 101, 102, 
        103, 104, 105, 106, 107, 108, 109, 110, 
        111, 112, 113, 114, 115, 116, 117, 118, 
        119, 120, 121, 122, 48, 49, 50, 51, 
        52, 53, 54, 55, 56, 57, 43, 95 };
  }

  public static byte[] encode(byte[] input) 
  {
    // Output length is ceil(bits / 6) with no padding: 1 byte gives (8+5)/6 = 2 symbols, 2 bytes
    // give 21/6 = 3, and 3 bytes give 29/6 = 4.
    int i = (input.length << 3) + 5;
    byte[] output = new byte[i / 6];

    int j = input.length / 3;
    int k = input.length % 3;

    int m = 0;
    int inPos = 0;
    int outPos = 0;
    for (int i1 = 0; i1 < j; i1++) 
    {
      // Masking with 0xFF makes the signed Java byte an unsigned 0..255 value before shifting.
      m = input[inPos++] & 0xFF;
      output[outPos++] = alphabet[(m >> 2)];
      int i2 = (m & 0x3) << 4;

      m = input[inPos++] & 0xFF;
      i2 |= m >> 4 & 0xF;
      output[outPos++] = alphabet[i2];

      i2 = (m & 0xF) << 2;
      m = input[inPos++] & 0xFF;
      i2 |= m >> 6 & 0xF;
      output[outPos++] = alphabet[i2];

      i2 = m & 0x3F;
      output[outPos++] = alphabet[i2];
    }

    // A remainder byte gets its top 6 bits here. The switch then emits the rest, padded with zero
    // bits, as 1 more symbol (k = 1) or 2 more (k = 2).
    if (k != 0) 
    {
      m = input[inPos++] & 0xFF;
      output[outPos++] = alphabet[(m >> 2 & 0x3F)];
      int i3;
      int i4;
      switch (k) 
      {
      case 1:
        i3 = m << 4 & 0x30;
        output[outPos] = alphabet[i3];
        break;
      case 2:
        i3 = m << 4 & 0x30;
        m = input[inPos] & 0xFF;
        i3 |= m >> 4 & 0xF;
        output[(outPos++)] = alphabet[i3];

        // The low 4 bits of the second byte, shifted left 2, fill the final 6-bit group. The cast
        // cannot change the value, which is at most 60.
        i4 = (byte)(m << 2 & 0x3C);
        output[outPos] = alphabet[i4];
      }
    }

    return output;
  }

  public static Image decodeImage(String s)
  {
    if(s == null)
      return null;
    try
    {
      byte[] d = s.getBytes();

      int i = 0;
      int k = 0;
      byte b = 0;

      int len = d.length;
      // Sized at three bytes per four symbols, rounded down, which fits unpadded input: 2 symbols
      // give 1 byte and 3 symbols give 2 bytes.
      byte[] out = new byte[len*3 >>> 2];
      for (int z = 0; z < len; z++) 
      {
        byte c = d[z];
        
        // Maps each symbol to its 6-bit value using the same four ranges and two extra symbols as
        // the alphabet table. Any other character throws, and the catch below turns that into a
        // null result.
        if ( (65 <= c) && (c <= 90) ) 
        {
          c = (byte)(c - 65);
        }
        else if ( (97 <= c) && (c <= 122) ) 
        {
          c = (byte)(c - 97 + 26);
        } 
        else if ( (48 <= c) && (c <= 57) ) 
        {
          c = (byte)(c - 48 + 52);
        } 
        else
        {
          switch ( c ) 
          {
          case 43:
            c = 62;
            break;
          case 95:
            c = 63;
            break;
          default:
            throw new AppException2("Illegal character: " + c );
          }
        }

        // i counts the symbol's position in a 4-symbol group. Each of the last three positions
        // completes one output byte from the carried high bits plus the new symbol, and position 3
        // resets the counter.
        switch (i++)
        {
          case 0:
            b = (byte)(c << 2);
            break;
          case 1:
            b |= (byte)(c >> 4);
            out[k++] = b;
            b = (byte)(c << 4);
          break;
          case 2:
            b |= (byte)(c >> 2);
            out[k++] = b;
            b = (byte)(c << 6);
            break;
          case 3:
            b |= c;
            out[k++] = b;
            i = 0;
            break;
        }
      }
      
      // Any failure in decoding or image creation falls through to null, so callers cannot tell
      // bad input from an unsupported image.
      return Image.createImage(out, 0, out.length);
    } 
    catch (Exception e) 
    {
    }

    return null;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gb");
    // Reassigns the same table that the static initializer builds.
    alphabet 
    = new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 
        73, 74, 75, 76, 77, 78, 79, 80, 
        81, 82, 83, 84, 85, 86, 87, 88, 
        89, 90, 97, 98, 99, 100, 101, 102, 
        103, 104, 105, 106, 107, 108, 109, 110, 
        111, 112, 113, 114, 115, 116, 117, 118, 
        119, 120, 121, 122, 48, 49, 50, 51, 
        52, 53, 54, 55, 56, 57, 43, 95 };
  }

  public static void staticSuperCleaningRoutine() {}
}
