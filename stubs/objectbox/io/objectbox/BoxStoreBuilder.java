package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ObjectBox's store builder (see BoxStore): the model bytes are kept, the store is in memory. */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    /**
     * The context is ignored because no file is made, whereas ObjectBox places its database under
     * this context's files directory.
     */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
