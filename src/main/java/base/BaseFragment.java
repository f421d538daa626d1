/*
 * onCreateView hands view creation to inflateView, then calls initView before returning the view
 * to the framework.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The fragments' template: onCreateView takes the subclass's view, then lets it wire its views.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container);
        // getView() is still null at this point, so initView can reach the new views only through
        // what inflateView kept.
        initView();
        return view;
    }

    public abstract int getLayoutId();

    public abstract View inflateView(LayoutInflater inflater, ViewGroup group);

    public abstract void initView();
}
