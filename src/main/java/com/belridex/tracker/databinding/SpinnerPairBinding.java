/*
 * Binds a ScheduleViewModel to a LinearLayout that includes the same spinner layout twice, each
 * copy with its own SpinnerFieldBinding. setModel hands the model's first and second
 * SpinnerViewModel to the two child bindings on the next pass. Invalidation, the pending-work
 * check, the lifecycle owner and execution are all passed on to both children, so the pair acts as
 * one binding.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belridex.tracker.R;
import com.belridex.tracker.ui.spinner.SpinnerViewModel;
import com.belridex.tracker.presentation.main.scheduler.ScheduleViewModel;

public class SpinnerPairBinding extends ModelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final SpinnerFieldBinding firstSpinner;
    private final SpinnerFieldBinding secondSpinner;

    // 0x1L: model, 0x2L: initial binding
    private long dirtyFlags = -1L;
    static {
        // The root in slot 0 includes two layouts of the same resource, and their bindings land in
        // slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_spinner_livedata", "layout_spinner_livedata"}
            , new int[] {1, 2}
            , new int[] {R.layout.layout_spinner_livedata, R.layout.layout_spinner_livedata});
        sViewsWithIds = null;
    }

    public SpinnerPairBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpinnerPairBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.firstSpinner = (SpinnerFieldBinding) bindings[1];
        // Links the child to this binding, so a rebind the child asks for is scheduled through
        // this binding.
        setContainedBinding(this.firstSpinner);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondSpinner = (SpinnerFieldBinding) bindings[2];
        setContainedBinding(this.secondSpinner);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The children are invalidated too, so the first pass rewrites their views as well.
        firstSpinner.invalidateAll();
        secondSpinner.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked under the lock and the children's outside it; work
        // pending in either child makes the pair report pending work.
        if (firstSpinner.hasPendingBindings()) {
            return true;
        }
        if (secondSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children observe their LiveData only under a lifecycle owner, so each one needs the
        // owner given here.
        firstSpinner.setLifecycleOwner(lifecycleOwner);
        secondSpinner.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model itself is not observable; a new model arrives only through setModel.
        return false;
    }
    @Override
    public void setModel(ScheduleViewModel model) {
        this.model = model;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ScheduleViewModel model = this.model;
        // 0x3 joins the model bit and the initial bit. After setModel the flags are 0x1 and after
        // invalidateAll they are 0x2, and either one passes the view models down.
        long modelFlags = dirtyFlags & 0x3L;
        SpinnerViewModel modelFirstSpinner = null;
        SpinnerViewModel modelSecondSpinner;

        // With a null model both locals stay null, so both children receive null.
        if (modelFlags != 0 && model != null) {
            // read model.secondSpinner
            modelSecondSpinner = model.getSecondSpinner();
            // read model.firstSpinner
            modelFirstSpinner = model.getFirstSpinner();
        } else {
            modelSecondSpinner = null;
        }
        if (modelFlags != 0) {
            this.firstSpinner.setViewModel(modelFirstSpinner);
            this.secondSpinner.setViewModel(modelSecondSpinner);
        }
        // Runs the children's pending work on every pass, even when this binding's own flags are
        // 0, so a change that touches only a child is still applied here.
        ViewDataBinding.executeBindingsOn(firstSpinner);
        ViewDataBinding.executeBindingsOn(secondSpinner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
            setModel((com.belridex.tracker.presentation.main.scheduler.ScheduleViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
