/*
 * Holds one custom permission name as a string constant.
 */
package com.jalbetix.convert_text_to_image;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.jalbetix.convert_text_to_image.permission.C2D_MESSAGE";
  }
}
