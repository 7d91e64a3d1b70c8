package io.objectbox;

/** Stand-in for ObjectBox's Transaction (see BoxStore): in memory every put stands at once. */
public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
