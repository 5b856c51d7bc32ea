// Stand-in for the Orma runtime, which no reachable registry serves: marks a model class; the
// generated orm classes already carry what it declares.
package com.github.gfx.android.orma.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Table {
}
