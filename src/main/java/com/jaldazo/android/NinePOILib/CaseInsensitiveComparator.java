/*
 * Orders two Strings alphabetically with case ignored; for example, "apple" sorts before "Banana".
 */
package com.jaldazo.android.NinePOILib;

import java.util.Comparator;

final class CaseInsensitiveComparator implements Comparator
{

    CaseInsensitiveComparator(Frag_sdb_frag frag_sdb_frag)
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        // As a raw Comparator, it fails the cast for anything that is not a String, and a null
        // argument throws.
        String s = (String)obj;
        String s1 = (String)obj1;
        return s.compareToIgnoreCase(s1);
    }
}
