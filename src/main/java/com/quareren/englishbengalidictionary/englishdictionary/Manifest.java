/*
 * Holds one string constant: a permission name built on the app's package.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

 public final class Manifest {
     public static final class permission {
         public static final String C2D_MESSAGE = "com.quareren.englishbengalidictionary.englishdictionary.permission.C2D_MESSAGE";
     }
 }
