/*
 * Empty holder with an empty nested Builder; neither has any state or behaviour.
 */
package android.support.v7;

/** Named only in the component declarations. */
public final class ChildComponent {
  public static final class Builder {
  }
}
