package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ObjectBox's QueryBuilder (see io.objectbox.BoxStore): equality conditions on numbers and strings, all of which must hold. */
public class QueryBuilder<T> {
    final Box<T> box;
    final List<Property<T>> properties = new ArrayList<>();
    final List<Object> values = new ArrayList<>();
    final List<Boolean> caseSensitive = new ArrayList<>();

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        properties.add(property);
        values.add(value);
        caseSensitive.add(true);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        properties.add(property);
        values.add(value);
        caseSensitive.add(order == StringOrder.CASE_SENSITIVE);
        return this;
    }

    /**
     * The query reads this builder's lists at each find, so conditions added after build() still
     * count, whereas ObjectBox's build() closes the builder.
     */
    public Query<T> build() {
        return new Query<>(this);
    }
}
