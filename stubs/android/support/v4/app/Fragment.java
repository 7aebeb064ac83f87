// Stand-in for the support library's Fragment: hands on to android.app.Fragment. The short names are
// the support library's published obfuscated ones; each framework callback calls its hook.
package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.a.l;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        d();
    }

    @Override
    public void onResume() {
        super.onResume();
        u();
    }

    @Override
    public void onPause() {
        super.onPause();
        v();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        f();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        w();
    }

    /** onAttach */
    public void a(Context context) {
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onStart */
    public void d() {
    }

    /** onResume */
    public void u() {
    }

    /** onPause */
    public void v() {
    }

    /** onDestroyView */
    public void f() {
    }

    /** onDestroy */
    public void w() {
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final void g(Bundle args) {
        setArguments(args);
    }

    public final Bundle i() {
        return getArguments();
    }

    public final Context j() {
        return getContext();
    }

    public final l k() {
        return (l) getActivity();
    }

    public final Resources l() {
        return getResources();
    }

    public final FragmentManager m() {
        return new FragmentManager(getFragmentManager());
    }

    public final FragmentManager n() {
        return new FragmentManager(getChildFragmentManager());
    }

    public final Fragment o() {
        return (Fragment) getParentFragment();
    }

    public final boolean p() {
        return isAdded();
    }

    public final View t() {
        return getView();
    }
}
