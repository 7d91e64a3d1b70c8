package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for ObjectBox's @Internal (see io.objectbox.BoxStore). */
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
