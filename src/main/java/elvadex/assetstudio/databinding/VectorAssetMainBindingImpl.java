/*
 * Concrete binding for vector_asset_main that pushes its four variables into the four buttons of
 * the layout. Each setter stores its value, ORs one bit into mDirtyFlags, notifies the property id
 * and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * updates only the views whose inputs changed. Every mask it tests includes the invalidate-all bit
 * 0x10, so a full invalidation refreshes every button. Click handling goes through four small
 * listener objects, each forwarding to one VectorAssetFragment method. They are allocated on first
 * use and re-pointed at the current listener on each pass.
 */
package elvadex.assetstudio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import elvadex.assetstudio.R;
import elvadex.assetstudio.fragment.VectorAssetFragment;

public class VectorAssetMainBindingImpl extends VectorAssetMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 8 of the bindings array are filled by view id, and the constructor hands them to
     * the superclass as title, bottom bar, divider and pager; slots 0 to 4 hold the root and the
     * four buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vector_asset_title, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Previous button: its enabled state follows previousButtonEnable, and clicks go to
     * onPreviousClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    /**
     * Next button: its enabled state follows nextButtonEnable, and clicks go to onNextClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    /**
     * Cancel button: it only receives a click listener (onCancelClick), and its enabled state is
     * never bound.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    /**
     * Finish button: its enabled state follows finishButtonEnable, and clicks go to onFinishClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // click listeners, created once and reused
    @Nullable
    private OnClickListenerImpl mButtonListenerOnFinishClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mButtonListenerOnNextClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mButtonListenerOnCancelClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mButtonListenerOnPreviousClickAndroidViewViewOnClickListener;

    /**
     * The array has 9 slots: 5 bound views plus the 4 views listed in sViewsWithIds.
     */
    public VectorAssetMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VectorAssetMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces a first full pass so every button is initialised even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone satisfies every mask in
                // executeBindings, so individual bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means changes exist that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setButtonListener((elvadex.assetstudio.fragment.VectorAssetFragment) variable);
        }
        else if (4 == variableId) {
            setNextButtonEnable((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setPreviousButtonEnable((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setFinishButtonEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: the listener bit 0x1 makes the test (dirtyFlags & 0x11) pass on the next pass, so
     * all four click listeners are reinstalled, and none of the enabled states are touched.
     */
    public void setButtonListener(@Nullable elvadex.assetstudio.fragment.VectorAssetFragment ButtonListener) {
        this.mButtonListener = ButtonListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 and notifies property 4, so only the next button's enabled state is recomputed.
     */
    public void setNextButtonEnable(@Nullable java.lang.Boolean NextButtonEnable) {
        this.mNextButtonEnable = NextButtonEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4 and notifies property 5; only the previous button is affected.
     */
    public void setPreviousButtonEnable(@Nullable java.lang.Boolean PreviousButtonEnable) {
        this.mPreviousButtonEnable = PreviousButtonEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8 and notifies property 2; only the finish button is affected.
     */
    public void setFinishButtonEnable(@Nullable java.lang.Boolean FinishButtonEnable) {
        this.mFinishButtonEnable = FinishButtonEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once so a single pass applies one consistent set of values.
        elvadex.assetstudio.fragment.VectorAssetFragment buttonListener = mButtonListener;
        java.lang.Boolean nextButtonEnable = mNextButtonEnable;
        java.lang.Boolean previousButtonEnable = mPreviousButtonEnable;
        java.lang.Boolean finishButtonEnable = mFinishButtonEnable;
        OnClickListenerImpl buttonListenerOnFinishClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 buttonListenerOnNextClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 buttonListenerOnCancelClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 buttonListenerOnPreviousClickAndroidViewViewOnClickListener = null;
        boolean nextButtonEnableBoxingGetValue = false;
        boolean previousButtonEnableBoxingGetValue = false;
        boolean finishButtonEnableBoxingGetValue = false;

        // Mask 0x11 means the listener changed or everything was invalidated. With a null listener
        // the four locals stay null, and the later branch clears every button's click handler.
        if ((dirtyFlags & 0x11L) != 0) {

                if (buttonListener != null) {
                    if (mButtonListenerOnFinishClickAndroidViewViewOnClickListener == null) {
                        mButtonListenerOnFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same object for a non-null fragment, so the listener
                    // instance is reused across passes.
                    buttonListenerOnFinishClickAndroidViewViewOnClickListener = mButtonListenerOnFinishClickAndroidViewViewOnClickListener.setValue(buttonListener);
                    if (mButtonListenerOnNextClickAndroidViewViewOnClickListener == null) {
                        mButtonListenerOnNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    buttonListenerOnNextClickAndroidViewViewOnClickListener = mButtonListenerOnNextClickAndroidViewViewOnClickListener.setValue(buttonListener);
                    if (mButtonListenerOnCancelClickAndroidViewViewOnClickListener == null) {
                        mButtonListenerOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    buttonListenerOnCancelClickAndroidViewViewOnClickListener = mButtonListenerOnCancelClickAndroidViewViewOnClickListener.setValue(buttonListener);
                    if (mButtonListenerOnPreviousClickAndroidViewViewOnClickListener == null) {
                        mButtonListenerOnPreviousClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    buttonListenerOnPreviousClickAndroidViewViewOnClickListener = mButtonListenerOnPreviousClickAndroidViewViewOnClickListener.setValue(buttonListener);
                }
        }
        // safeUnbox maps null to false. For example, setNextButtonEnable(null) sets 0x2; then 0x2
        // & 0x12 is non-zero, so the next button is disabled.
        if ((dirtyFlags & 0x12L) != 0) {
            nextButtonEnableBoxingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(nextButtonEnable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            previousButtonEnableBoxingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previousButtonEnable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                finishButtonEnableBoxingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(finishButtonEnable);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setEnabled(previousButtonEnableBoxingGetValue);
        }
        // Runs under the same mask as the listener block above, so the locals it installs are
        // either all set or all null.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setOnClickListener(buttonListenerOnPreviousClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(buttonListenerOnNextClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(buttonListenerOnCancelClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(buttonListenerOnFinishClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setEnabled(nextButtonEnableBoxingGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setEnabled(finishButtonEnableBoxingGetValue);
        }
    }

    /**
     * Forwards clicks to onFinishClick. setValue returns null for a null fragment, so a listener
     * wrapping null is never returned for installation.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VectorAssetFragment value;

        public OnClickListenerImpl setValue(VectorAssetFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFinishClick(arg0);
        }
    }

    /**
     * Same pattern as above, forwarding to onNextClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private VectorAssetFragment value;

        public OnClickListenerImpl1 setValue(VectorAssetFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNextClick(arg0);
        }
    }

    /**
     * Same pattern as above, forwarding to onCancelClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private VectorAssetFragment value;

        public OnClickListenerImpl2 setValue(VectorAssetFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCancelClick(arg0);
        }
    }

    /**
     * Same pattern as above, forwarding to onPreviousClick.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private VectorAssetFragment value;

        public OnClickListenerImpl3 setValue(VectorAssetFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPreviousClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonListener
        flag 1 (0x2L): nextButtonEnable
        flag 2 (0x4L): previousButtonEnable
        flag 3 (0x8L): finishButtonEnable
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
