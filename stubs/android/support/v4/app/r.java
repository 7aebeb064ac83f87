// Stand-in for the support library's Fragment under its obfuscated name; Fragment holds the members.
package android.support.v4.app;

public class r extends Fragment {
}
