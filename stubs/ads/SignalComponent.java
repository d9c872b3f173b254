// Stand-in for the Google Mobile Ads SDK's signal component (a type only).
package ads;

public interface SignalComponent {
}
