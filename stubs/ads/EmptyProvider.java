// Stand-in for Dagger's empty set factory: provides an empty set.
package ads;

import java.util.Collections;
import java.util.Set;

public final class EmptyProvider implements ValueProvider<Set<Object>> {
    @Override
    public Set<Object> get() {
        return Collections.emptySet();
    }
}
