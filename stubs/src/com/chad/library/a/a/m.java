// Small stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, names as the obfuscated build has them),
// written for this project (not the vendor's code).
package com.chad.library.a.a;

/**
 * Load-more listener: a() is called when the list is scrolled to its last item.
 */
public interface m {
    void a();
}
