// Stands in for the optimiser's name of androidx.collection.ArrayMap (AdapterHolder builds one by
// its initial capacity).
package u;

public class a_2<K, V> extends androidx.collection.ArrayMap<K, V> {
    public a_2(int capacity) {
        super(capacity);
    }
}
