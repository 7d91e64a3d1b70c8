package io.objectbox.internal;

/** Stand-in for ObjectBox's IdGetter (see io.objectbox.BoxStore). */
public interface IdGetter<T> {
    long getId(T object);
}
