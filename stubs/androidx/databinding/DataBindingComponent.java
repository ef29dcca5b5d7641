/*
 * Stands in for the androidx.databinding.DataBindingComponent that the data-binding compiler
 * generates (databinding-runtime does not ship it). It lists a getter for every class that holds
 * instance @BindingAdapter methods; the app has none, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
