/*
 * Holds the single plural-string resource id, with type byte 0x0e.
 */
package com.callerix.phone.assistant;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {}
}
