// Stand-in for Play services' configuration loader callback: it reads the values.
package v8;

public interface p4_2 {
    Object zza();
}
