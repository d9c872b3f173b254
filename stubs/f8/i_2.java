// Stand-in for Play services' RemoteCall: run against a connected client, completing a task.
package f8;

public interface i_2 {
    void a(Object client, Object task);
}
