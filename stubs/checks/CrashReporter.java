// Stand-in for Dagger's Preconditions.checkBuilderRequirement: a module a component needs must have
// been set on its builder.
package checks;

public final class CrashReporter {
    public static <T> void checkRequirement(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
