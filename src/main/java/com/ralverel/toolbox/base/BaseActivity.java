/*
 * Builds each activity's view binding by reflection before control passes to the subclass.
 * onCreate inflates the binding class named as the subclass's type argument and makes its root the
 * content view. It then registers a result launcher and finally calls initActivity, so subclasses
 * can already use binding, context and the launcher there.
 */
package com.ralverel.toolbox.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public Context context;
    public ActivityResultLauncher<android.content.Intent> someActivityResultLauncher;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The concrete activity must extend BaseActivity<SomeBinding> directly. If it goes
            // through an intermediate generic class, the superclass is not parameterized this way
            // and the cast fails.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            binding = (VB) type.getMethod("inflate", android.view.LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
        context = this;
        someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {});
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);
}
