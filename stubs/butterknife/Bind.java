/*
 * Stand-in for ButterKnife 7.x's field annotation (com.jakewharton:butterknife 7), which the old generation
 * uses; 10.x, which is served, renamed it BindView. Its $$ViewBinder classes do the binding.
 */
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    /** View ID to which the field will be bound (several for a list or array field). */
    int[] value();
}
