/*
 * Abstract ViewDataBinding for the steer-1 layout that declares nothing of its own; a concrete
 * subclass is built through its one constructor.
 */
package com.pelrara.compasss.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the steer-1 layout binding. It adds no views or variables beyond the root, so
 * subclasses pass their own local field count.
 */
public abstract class FragmentSteer1Binding extends ViewDataBinding {

    /**
     * Passes all three arguments unchanged to ViewDataBinding, which watches that many observable
     * fields for the root view.
     */
    public FragmentSteer1Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
