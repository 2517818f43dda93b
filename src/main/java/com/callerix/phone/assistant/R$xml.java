/*
 * Lists the ids of XML resources with type byte 0x13, numbered consecutively in alphabetical name
 * order. The private constructor blocks instantiation.
 */
package com.callerix.phone.assistant;

public final class R$xml {
  public static final int bd_file_paths = 0x7f130000;

  public static final int common_file_paths_config = 0x7f130001;

  public static final int gdt_file_path = 0x7f130002;

  public static final int ksad_file_paths = 0x7f130003;

  public static final int network_security_config = 0x7f130004;

  public static final int reader_more_settings = 0x7f130005;

  /**
   * The five standalone_badge ids run from 0x0006 to 0x000a, and the plain name sorts first
   * because it is a prefix of the others.
   */
  public static final int standalone_badge = 0x7f130006;

  public static final int standalone_badge_gravity_bottom_end = 0x7f130007;

  public static final int standalone_badge_gravity_bottom_start = 0x7f130008;

  public static final int standalone_badge_gravity_top_start = 0x7f130009;

  public static final int standalone_badge_offset = 0x7f13000a;

  public static final int tt_file_paths = 0x7f13000b;

  private R$xml() {}
}
