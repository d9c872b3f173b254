// Stand-in for Firebase Crashlytics' BreadcrumbSource.
package xa;

public interface b_2 {
    void c(a_2 handler);
}
