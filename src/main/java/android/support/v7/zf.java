package android.support.v7;

/**
 * Names the host call through which a screen is asked to add a tag.
 */
public final class zf {
  public interface a {
    void j();
  }
}
