// Stand-in for the Firebase event sink (a type only).
package core;

public interface EventSink {
}
