/*
 * Template for console screens. onCreateView inflates the subclass's layout into mView, then calls
 * initView and bindEvent in that order, so both can look up views in mView. bindEvent does nothing
 * unless a subclass overrides it.
 */
package com.jalnoren.plugin.debugsystem.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A console screen: inflates getLayoutResID() into mView, then runs initView and bindEvent.
 */
public abstract class BaseFragment extends Fragment {

    protected View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutResID(), container, false);
        initView();
        bindEvent();
        return mView;
    }

    public abstract int getLayoutResID();

    public abstract void initView();

    public void bindEvent() {
    }
}
