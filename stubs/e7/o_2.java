// Stand-in for the crash-reporting SDK's binary image and its builder.
package e7;

public final class o_2 {
  public final long baseAddress;
  public final long size;
  public final String name;
  public final String uuid;

  o_2(long baseAddress, long size, String name, String uuid) {
    this.baseAddress = baseAddress;
    this.size = size;
    this.name = name;
    this.uuid = uuid;
  }

  public static final class a_2 {
    public long a;
    public long b;
    public String c;
    public String d;

    /**
     * This stub's a() builds without checks, so unset fields stay 0 or null, whereas the
     * crash-reporting SDK's builder throws when base address, size or name is unset.
     */
    public o_2 a() {
      return new o_2(a, b, c, d);
    }
  }
}
