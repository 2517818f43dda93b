/*
 * Lists raw resource ids with type byte 0x0f, numbered from entry zero in alphabetical name order.
 */
package com.callerix.phone.assistant;

public final class R$raw {
  public static final int keep = 0x7f0f0000;

  public static final int tnconfig = 0x7f0f0001;

  public static final int zeus_keep_res_dpsdk = 0x7f0f0002;

  public static final int zeus_keep_res_live = 0x7f0f0003;

  private R$raw() {}
}
