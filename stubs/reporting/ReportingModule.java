// Stand-in for several of the Google Mobile Ads SDK's Dagger modules, told apart by kind.
package reporting;

public class ReportingModule {
    public final int kind;

    public ReportingModule(int kind) {
        this.kind = kind;
    }
}
