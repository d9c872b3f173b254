// Stand-in for the Firebase event tracker (a type only).
package core;

public interface EventTracker {
}
