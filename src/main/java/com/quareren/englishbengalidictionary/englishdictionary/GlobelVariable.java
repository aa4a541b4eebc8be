/*
 * Holds one static list of entries shared process-wide; it is null until assigned.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import java.util.ArrayList;

public class GlobelVariable {
    public static ArrayList<EnglishBangla>arrayList;
}
