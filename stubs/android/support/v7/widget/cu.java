// Stand-in for the support library's RecyclerView.Adapter (obfuscated name); RecyclerView.Adapter
// holds the members.
package android.support.v7.widget;

public abstract class cu extends RecyclerView.Adapter<dt> {
}
