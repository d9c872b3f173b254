// Stand-in for Firebase Crashlytics' BreadcrumbHandler.
package xa;

public interface a_2 {
    void a(String breadcrumb);
}
