package android.support.v7;

/** An event passed down a component tree. */
public class Event {
}
