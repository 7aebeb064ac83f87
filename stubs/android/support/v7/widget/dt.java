// Stand-in for the support library's RecyclerView.ViewHolder (obfuscated name); RecyclerView.ViewHolder
// holds the members.
package android.support.v7.widget;

import android.view.View;

public abstract class dt extends RecyclerView.ViewHolder {
    public dt(View itemView) {
        super(itemView);
    }
}
