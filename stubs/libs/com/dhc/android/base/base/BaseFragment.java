// Stand-in for the unpublished com.dhc.android.base library: base of the main-screen fragments.
package com.dhc.android.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * onCreateView inflates getLayoutId(), binds the views, then calls initData(), so initData can use
 * the bound views.
 */
public class BaseFragment extends Fragment {
    protected Context context;
    protected LayoutInflater layoutInflater;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        layoutInflater = inflater;
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData(savedInstanceState);
        return view;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initData(Bundle savedInstanceState) {
    }

    /** Closes the progress dialog of the hosting screen. */
    public void removeProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeProgressDialog();
        }
    }
}
