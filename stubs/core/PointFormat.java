// Stand-in for Tink's EllipticCurves.PointFormatType (a type only).
package core;

public enum PointFormat {
}
