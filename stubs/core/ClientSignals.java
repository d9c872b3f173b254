// Stand-in for the Google Mobile Ads SDK's client signals (a type only).
package core;

public class ClientSignals {
}
