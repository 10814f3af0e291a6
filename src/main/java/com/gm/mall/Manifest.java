/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.gm.mall;

public final class Manifest {
   public static final class permission {
      public static final String mall = "getui.permission.GetuiService.com.gm.mall";
   }
}
