// Stands in for Play services' Task<TResult> (com.google.android.gms.tasks.Task), the result type
// app.appset.AppSetIdProvider returns; no member of it is called here.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
