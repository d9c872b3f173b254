// Stand-in for one of the Google Mobile Ads SDK's modules: it holds the value its provider gives.
package p8;

public class fa0 {
    public Object a;
}
