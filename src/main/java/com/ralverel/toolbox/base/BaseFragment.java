/*
 * Builds a fragment's view binding by reflection and splits the lifecycle into simpler hooks.
 * onCreateView inflates the binding class named as the type argument, and onViewCreated passes it
 * to onInitView. Each resume calls onShow and each pause calls onHidden, while lazyLoad runs once,
 * on the first resume, just before onShow.
 */
package com.ralverel.toolbox.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public FragmentActivity context;
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other Context makes this cast throw
        // ClassCastException.
        this.context = (FragmentActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            binding = (VB) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            // The flag is a plain field that is never saved, so a new instance of the fragment,
            // such as after re-creation, runs lazyLoad again.
            loaded = true;
            lazyLoad();
        }
        onShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        onHidden();
    }

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    public void lazyLoad() {}

    public void onShow() {}

    public void onHidden() {}
}
