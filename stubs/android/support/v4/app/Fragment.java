// Stand-in for the support library's Fragment: the framework's android.app.Fragment, whose members
// and fragment managers do the work.
package android.support.v4.app;

/**
 * Extends the framework Fragment, unlike the support library's class, so framework fragment
 * managers accept it.
 */
public class Fragment extends android.app.Fragment {
}
