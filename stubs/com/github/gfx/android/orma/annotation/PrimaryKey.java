// Stand-in for the Orma runtime, which no reachable registry serves: marks the model's key field; the
// generated orm classes already carry what it declares.
package com.github.gfx.android.orma.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
