/*
 * Breaks a string into lines that fit a pixel width for a given Font. wrapTextWordBreak handles
 * quick returns and newline splitting and passes each too-wide line to wrapLine. wrapLine fills
 * lines greedily by character width and breaks at the last space or tab when word breaking is on.
 * i is the width of the first line and j the width of every later one.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class TextWrapper
{

    public static String[] wrapText(String s, Font font, int i, int j)
    {
        // Word breaking is always enabled here.
        return wrapTextWordBreak(s, font, i,j, true);
    }

    public static String[] wrapTextWordBreak(String s, Font font, int i, int j, boolean flag)
                
    {
        // A non-positive width disables wrapping.
        if(i <= 0)
            return (new String[] {
                s
            });
        int l = s.indexOf('\n') != -1 ? 1 : 0;
        int k;
        // Text that fits and has no newline, or has at most one character, is returned unchanged.
        if((k = font.stringWidth(s)) <= i && l == 0 || s .length() <= 1)
            return (new String[] {
                s
            });
        ObjectList objectlist = new ObjectList();
        if(l == 0)
        {
            wrapLine(s, font, i, j, objectlist, flag);
        } else
        {
            char ac[] = s.toCharArray();
            int i1 = 0;
            // Each newline-delimited piece is measured against the first-line width i, kept whole
            // if it fits and wrapped otherwise. The final character closes the last piece even
            // when it is not a newline.
            for(int j1 = 0; j1 < ac.length; j1++)
            {
                char c;
                if((c = ac[j1]) == '\n' || j1 == ac.length - 1)
                {
                    if(j1 == ac.length - 1)
                        s = new String(ac, i1, (j1 + 1) - i1);
                    else
                        s = new String(ac, i1, j1 - i1);
                    int l1;
                    if((l1 = font.stringWidth(s)) <= i)
                        objectlist.add(s);
                    else
                        wrapLine(s, font, i,j, objectlist, flag);
                    i1 = j1 + 1;
                }
            }

        }
        ObjectList objectlist1 = objectlist;
        String as[] = new String[objectlist.size];
        System.arraycopy(objectlist.items, 0, as, 0, objectlist.size);
        return as;
    }

    private static void wrapLine(String s, Font font, int i, int j, ObjectList objectlist, boolean flag)
                
    {
        // k starts the current line, l is the last space or tab seen (-1 if none), i1 the width
        // through that space and j1 the running width.
        char ac[] = s.toCharArray();
        int k = 0;
        int l = -1;
        int i1 = 0;
        int j1 = 0;
        for(int k1 = 0; k1 < ac.length; k1++)
        {
            char c = ac[k1];
            j1 += font .charWidth(c);
            if(c == '\n')
            {
                String s1 = new String(ac, k, k1 - k);
                objectlist.add(s1);
                l = -1;
                k = k1 + 1;
                j1 = 0;
                i = j;
                k1 = k;
            } else
            if(j1 >= i)
            {
                // Without a space the line breaks before the current character, which is rescanned
                // on the next line. At least one character is taken, so a glyph wider than the
                // limit cannot loop forever.
                if(l == -1)
                {
                    if(k1 == k)
                        k1++;
                    String s2 = new String(ac, k, k1 - k);
                    objectlist.add(s2);
                    k = k1--;
                    j1 = 0;
                } else
                {
                    // Example with 10-pixel characters and width 35: "ab cd" reaches 40 at 'c',
                    // emits "ab", drops the space and carries 10 for 'c' into the line that ends
                    // as "cd".
                    j1 -= i1;
                    String s3 = new String(ac, k, l - k);
                    objectlist.add(s3);
                    k = l + 1;
                    l = -1;
                }
                // Every line after a break uses width j.
                i = j;
            } else
            if((c == ' ' || c == '\t') && flag)
            {
                l = k1;
                i1 = j1;
            }
        }

        // The remainder is always added, even when empty.
        String s4 = new String(ac, k, ac.length - k);
        objectlist.add(s4);
    }

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bn");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        calrarel.CalraRel.classLoaded("bn");
    }
}
