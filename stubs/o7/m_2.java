// Stand-in for the Google Mobile Ads SDK's static service holder: the service one provider hands on.
package o7;

public final class m_2 {
    public static final m_2 B = new m_2();

    public Object x;
}
