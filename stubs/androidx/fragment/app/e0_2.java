// Stands in for a small AndroidX helper, known here only by its short name, that the app.account
// callbacks pass each descriptor through: it hands the text on unchanged.
package androidx.fragment.app;

public final class e0_2 {
    public static String a(String text) {
        return text;
    }
}
