// Stand-in for the Google Mobile Ads SDK's provider interface (its one method gives the value).
package p8;

public interface tn1 {
    Object a();
}
