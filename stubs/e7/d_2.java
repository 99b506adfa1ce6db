// Stand-in for the crash-reporting SDK's build id of a native library for one arch.
package e7;

public final class d_2 {
  public final String arch;
  public final String libraryName;
  public final String buildId;

  public d_2(String arch, String libraryName, String buildId) {
    this.arch = arch;
    this.libraryName = libraryName;
    this.buildId = buildId;
  }
}
