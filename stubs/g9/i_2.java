// Stands in for Play services' Task<TResult> (com.google.android.gms.tasks.Task), the result type
// app.appset.AppSetIdProvider returns; no member of it is called here.
package g9;

public abstract class i_2<TResult> {
}
