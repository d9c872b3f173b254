// Stands in for Play services' TaskCompletionSource (com.google.android.gms.tasks.TaskCompletionSource),
// a type only.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
}
