/*
 * Keeps the views of a vector-asset form page in step with a VectorAsset's observable fields, in
 * both directions. executeBindings reads the asset's ten observables, the showTip flag and the tip
 * text, then pushes them into buttons, edit texts, a seek bar, check boxes, an image and the
 * visibility of table rows. The InverseBindingListener fields copy widget state back into the same
 * observables when the user edits a view. Every setter and every observable change sets a bit in
 * mDirtyFlags under a lock and asks for a rebind. executeBindings takes and clears the whole mask,
 * then touches only the views whose bits are set.
 */
package elvadex.assetstudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import elvadex.assetstudio.BR;
import elvadex.assetstudio.R;

/**
 * Binding for one form page: ten observable slots (0–9) track the asset's fields, and three plain
 * variables (showTip, myVectorAsset, tipText) come in through setters or setVariable. Dirty bits
 * 0x1–0x200 follow the slots, 0x400–0x1000 follow the three variables, and 0x2000 forces a full
 * pass.
 */
public class VectorAssetPage1BindingImpl extends VectorAssetPage1Binding  {

    /**
     * No included layouts, so mapBindings gets null for includes and fills the bindings array from
     * this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array, so views that have ids but no binding
     * expressions are still found by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is placed in slot 17 and the preview in slot 18. These are the last two of the
        // 19 slots the public constructor asks for, after slots 0–16 used by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.table, 17);
        sViewsWithIds.put(R.id.preview, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Edit text that shows mySize and writes it back through sizeEdittextAttrChanged. mboundView9
     * is bound to the same field, so an edit in either one updates both.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView10;
    /**
     * Table row shown only while chooseClipArt is true and set to GONE otherwise; it shares that
     * visibility with mboundView7.
     */
    @NonNull
    private final android.widget.TableRow mboundView11;
    /**
     * Seek bar whose progress mirrors myOpacityPercent. Its text form, such as "75%", goes to
     * opacityIndicate.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSeekBar mboundView14;
    /**
     * Check box two-way bound to myAutoMirrored.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView15;
    /**
     * Check box two-way bound to myMultiFile.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView16;
    /**
     * Edit text two-way bound to myOutputName.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    /**
     * Table row shown only while chooseFile is true.
     */
    @NonNull
    private final android.widget.TableRow mboundView5;
    /**
     * Second row tied to chooseClipArt; it is shown or hidden together with mboundView11.
     */
    @NonNull
    private final android.widget.TableRow mboundView7;
    /**
     * Second edit text bound to mySize; its watcher is sizeEdittext2AttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener clipArtandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the clipArt button's checked state changes and copies it into chooseClipArt.
        // If no asset is set, or the asset's field is null, the new state is dropped and the model
        // is left as it was.
        @Override
        public void onChange() {
            // Inverse of vectorasset.chooseClipArt
            //         is vectorasset.chooseClipArt.set((boolean) callbackArg_0)
            boolean callbackArg_0 = clipArt.isChecked();
            // localize variables for thread safety
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;
            // vectorasset.chooseClipArt
            androidx.databinding.ObservableBoolean vectorassetChooseClipArt = null;
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset.chooseClipArt != null
            boolean vectorassetChooseClipArtJavaLangObjectNull = false;

            // The asset reference is read once into a local, so a setMyVectorAsset call on another
            // thread can't swap it between the null check and the use.
            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetChooseClipArt = vectorasset.chooseClipArt;

                vectorassetChooseClipArtJavaLangObjectNull = (vectorassetChooseClipArt) != (null);
                if (vectorassetChooseClipArtJavaLangObjectNull) {

                    // Setting the observable notifies slot 4, which marks 0x10 dirty and triggers
                    // a rebind. That rebind calls setChecked with the value the button already
                    // has.
                    vectorassetChooseClipArt.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the localFile button's checked state into chooseFile. The guards match the clipArt
     * listener: a null asset or null field means the change is ignored.
     */
    private androidx.databinding.InverseBindingListener localFileandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vectorasset.chooseFile
            //         is vectorasset.chooseFile.set((boolean) callbackArg_0)
            boolean callbackArg_0 = localFile.isChecked();
            // localize variables for thread safety
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset.chooseFile != null
            boolean vectorassetChooseFileJavaLangObjectNull = false;
            // vectorasset.chooseFile
            androidx.databinding.ObservableBoolean vectorassetChooseFile = null;
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;

            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetChooseFile = vectorasset.chooseFile;

                vectorassetChooseFileJavaLangObjectNull = (vectorassetChooseFile) != (null);
                if (vectorassetChooseFileJavaLangObjectNull) {

                    vectorassetChooseFile.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Takes the text of mboundView10 as a String and stores it in mySize. The resulting rebind
     * writes that text into both size edit texts.
     */
    private androidx.databinding.InverseBindingListener sizeEdittextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vectorasset.mySize
            //         is vectorasset.mySize.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // vectorasset.mySize != null
            boolean vectorassetMySizeJavaLangObjectNull = false;
            // vectorasset.mySize
            androidx.databinding.ObservableField<java.lang.String> vectorassetMySize = null;
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;

            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetMySize = vectorasset.mySize;

                vectorassetMySizeJavaLangObjectNull = (vectorassetMySize) != (null);
                if (vectorassetMySizeJavaLangObjectNull) {

                    vectorassetMySize.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the seek bar's integer progress into myOpacityPercent. The value is stored unchanged,
     * with no clamping beyond the seek bar's own range.
     */
    private androidx.databinding.InverseBindingListener opacitySeekProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vectorasset.myOpacityPercent
            //         is vectorasset.myOpacityPercent.set((int) callbackArg_0)
            int callbackArg_0 = mboundView14.getProgress();
            // localize variables for thread safety
            // vectorasset.myOpacityPercent != null
            boolean vectorassetMyOpacityPercentJavaLangObjectNull = false;
            // vectorasset.myOpacityPercent
            androidx.databinding.ObservableInt vectorassetMyOpacityPercent = null;
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;

            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetMyOpacityPercent = vectorasset.myOpacityPercent;

                vectorassetMyOpacityPercentJavaLangObjectNull = (vectorassetMyOpacityPercent) != (null);
                if (vectorassetMyOpacityPercentJavaLangObjectNull) {

                    vectorassetMyOpacityPercent.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies mboundView15's checked state into myAutoMirrored, skipping the write when the asset
     * or field is null.
     */
    private androidx.databinding.InverseBindingListener autoMirroredCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vectorasset.myAutoMirrored
            //         is vectorasset.myAutoMirrored.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView15.isChecked();
            // localize variables for thread safety
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset.myAutoMirrored != null
            boolean vectorassetMyAutoMirroredJavaLangObjectNull = false;
            // vectorasset.myAutoMirrored
            androidx.databinding.ObservableBoolean vectorassetMyAutoMirrored = null;
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;

            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetMyAutoMirrored = vectorasset.myAutoMirrored;

                vectorassetMyAutoMirroredJavaLangObjectNull = (vectorassetMyAutoMirrored) != (null);
                if (vectorassetMyAutoMirroredJavaLangObjectNull) {

                    vectorassetMyAutoMirrored.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies mboundView16's checked state into myMultiFile under the same null guards.
     */
    private androidx.databinding.InverseBindingListener multiFileCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vectorasset.myMultiFile
            //         is vectorasset.myMultiFile.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView16.isChecked();
            // localize variables for thread safety
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;
            // vectorasset.myMultiFile != null
            boolean vectorassetMyMultiFileJavaLangObjectNull = false;
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset.myMultiFile
            androidx.databinding.ObservableBoolean vectorassetMyMultiFile = null;

            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetMyMultiFile = vectorasset.myMultiFile;

                vectorassetMyMultiFileJavaLangObjectNull = (vectorassetMyMultiFile) != (null);
                if (vectorassetMyMultiFileJavaLangObjectNull) {

                    vectorassetMyMultiFile.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Stores the current text of mboundView4 in myOutputName each time its text changes.
     */
    private androidx.databinding.InverseBindingListener outputNameEdittextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vectorasset.myOutputName
            //         is vectorasset.myOutputName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;
            // vectorasset.myOutputName
            androidx.databinding.ObservableField<java.lang.String> vectorassetMyOutputName = null;
            // vectorasset.myOutputName != null
            boolean vectorassetMyOutputNameJavaLangObjectNull = false;

            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetMyOutputName = vectorasset.myOutputName;

                vectorassetMyOutputNameJavaLangObjectNull = (vectorassetMyOutputName) != (null);
                if (vectorassetMyOutputNameJavaLangObjectNull) {

                    vectorassetMyOutputName.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as sizeEdittextAttrChanged, but reading mboundView9. Both size fields
     * therefore feed the single mySize observable.
     */
    private androidx.databinding.InverseBindingListener sizeEdittext2AttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vectorasset.mySize
            //         is vectorasset.mySize.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // vectorasset.mySize != null
            boolean vectorassetMySizeJavaLangObjectNull = false;
            // vectorasset.mySize
            androidx.databinding.ObservableField<java.lang.String> vectorassetMySize = null;
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;

            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetMySize = vectorasset.mySize;

                vectorassetMySizeJavaLangObjectNull = (vectorassetMySize) != (null);
                if (vectorassetMySizeJavaLangObjectNull) {

                    vectorassetMySize.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Stores pathEdt's text in myPath when the text changes. The rebind that follows sends it back
     * to pathEdt.
     */
    private androidx.databinding.InverseBindingListener pathEdittextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vectorasset.myPath
            //         is vectorasset.myPath.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pathEdt);
            // localize variables for thread safety
            // vectorasset != null
            boolean vectorassetJavaLangObjectNull = false;
            // vectorasset.myPath
            androidx.databinding.ObservableField<java.lang.String> vectorassetMyPath = null;
            // vectorasset.myPath != null
            boolean vectorassetMyPathJavaLangObjectNull = false;
            // vectorasset
            elvadex.assetstudio.asset.VectorAsset vectorasset = mMyVectorAsset;

            vectorassetJavaLangObjectNull = (vectorasset) != (null);
            if (vectorassetJavaLangObjectNull) {

                vectorassetMyPath = vectorasset.myPath;

                vectorassetMyPathJavaLangObjectNull = (vectorassetMyPath) != (null);
                if (vectorassetMyPathJavaLangObjectNull) {

                    vectorassetMyPath.set((callbackArg_0));
                }
            }
        }
    };

    /**
     * Inflation entry point. mapBindings walks the root view and fills a 19-slot array with the
     * views, using layout tags and sViewsWithIds.
     */
    public VectorAssetPage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0–16 come from tagged views and 17–18 from sViewsWithIds. Each cast must match the
     * view type at that slot, or construction throws ClassCastException.
     */
    private VectorAssetPage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the superclass is the number of observable slots; it must cover the
        // localFieldId values 0–9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (elvadex.assetstudio.ui.ButtonEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TableLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view, so those layout tags
        // don't stay on the views.
        this.clipArt.setTag(null);
        this.localFile.setTag(null);
        // The root ScrollView is kept only so its tag can be cleared; no expression reads it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TableRow) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TableRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TableRow) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.opacityIndicate.setTag(null);
        this.pathEdt.setTag(null);
        this.selectClip.setTag(null);
        this.selectColor.setTag(null);
        this.tip.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Must run last, once every view field is assigned: it schedules the first full pass that
        // fills the views and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the invalidate-all bit instead of OR-ing into it. Every test in
     * executeBindings includes 0x2000, so the next pass updates every view and re-attaches every
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings. The read is done under the
     * same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 6 goes to setShowTip, 3 to setMyVectorAsset and 7 to
     * setTipText. Any other id returns false and changes nothing. A value of the wrong type for a
     * known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setShowTip((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setMyVectorAsset((elvadex.assetstudio.asset.VectorAsset) variable);
        }
        else if (7 == variableId) {
            setTipText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag and marks 0x400, so the next pass recomputes only the tip's visibility. A
     * null value later unboxes to false, which hides the tip.
     */
    @Override
    public void setShowTip(@Nullable java.lang.Boolean ShowTip) {
        this.mShowTip = ShowTip;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.showTip);
        super.requestRebind();
    }
    /**
     * Marks 0x800. That bit is in every asset-related mask, so changing the asset rereads all ten
     * observables and re-registers each slot on the new asset's fields. With a null asset all
     * slots are unregistered and the views get defaults.
     */
    @Override
    public void setMyVectorAsset(@Nullable elvadex.assetstudio.asset.VectorAsset MyVectorAsset) {
        this.mMyVectorAsset = MyVectorAsset;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.myVectorAsset);
        super.requestRebind();
    }
    /**
     * Marks 0x1000. The tip text is tested with mask 0x3000, so it is pushed on its own or during
     * a full pass.
     */
    @Override
    public void setTipText(@Nullable java.lang.String TipText) {
        this.mTipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.tipText);
        super.requestRebind();
    }

    /**
     * Receives change events from the observables registered in slots 0–9. Each slot sets its own
     * bit (slot n gives 1 << n; for example slot 5, opacity, gives 0x20). Any slot number outside
     * 0–9 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyVectorAssetMyMultiFile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMyVectorAssetMySize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMyVectorAssetChooseFile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMyVectorAssetMyAutoMirrored((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMyVectorAssetChooseClipArt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMyVectorAssetMyOpacityPercent((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeMyVectorAssetMyColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeMyVectorAssetMyOutputName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMyVectorAssetMyIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeMyVectorAssetMyPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, myMultiFile. Only a notification whose fieldId is BR._all marks 0x1 dirty and
     * returns true; any other fieldId is ignored.
     */
    private boolean onChangeMyVectorAssetMyMultiFile(androidx.databinding.ObservableBoolean MyVectorAssetMyMultiFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, mySize. Marks 0x2, which refreshes both size edit texts.
     */
    private boolean onChangeMyVectorAssetMySize(androidx.databinding.ObservableField<java.lang.String> MyVectorAssetMySize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, chooseFile. Marks 0x4, which refreshes the localFile button and mboundView5's
     * visibility.
     */
    private boolean onChangeMyVectorAssetChooseFile(androidx.databinding.ObservableBoolean MyVectorAssetChooseFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, myAutoMirrored, marks 0x8.
     */
    private boolean onChangeMyVectorAssetMyAutoMirrored(androidx.databinding.ObservableBoolean MyVectorAssetMyAutoMirrored, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, chooseClipArt. Marks 0x10, which refreshes the clipArt button and the visibility of
     * rows mboundView11 and mboundView7.
     */
    private boolean onChangeMyVectorAssetChooseClipArt(androidx.databinding.ObservableBoolean MyVectorAssetChooseClipArt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, myOpacityPercent. Marks 0x20, which refreshes the seek bar and its percent label.
     */
    private boolean onChangeMyVectorAssetMyOpacityPercent(androidx.databinding.ObservableInt MyVectorAssetMyOpacityPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, myColor. Marks 0x40, which refreshes selectColor's background, color text and text
     * color.
     */
    private boolean onChangeMyVectorAssetMyColor(androidx.databinding.ObservableInt MyVectorAssetMyColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, myOutputName, marks 0x80.
     */
    private boolean onChangeMyVectorAssetMyOutputName(androidx.databinding.ObservableField<java.lang.String> MyVectorAssetMyOutputName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, myIcon. Marks 0x100, which refreshes the drawable shown in selectClip.
     */
    private boolean onChangeMyVectorAssetMyIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> MyVectorAssetMyIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, myPath, marks 0x200.
     */
    private boolean onChangeMyVectorAssetMyPath(androidx.databinding.ObservableField<java.lang.String> MyVectorAssetMyPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Two phases. First it computes values for each dirty group and re-registers the observables
     * it reads. Then it pushes those values into the views under the same masks. Each mask is a
     * group's own bit plus 0x800 (asset swapped) plus 0x2000 (full pass), so any of the three
     * causes a refresh.
     */
    @Override
    protected void executeBindings() {
        // Takes the mask and clears it in one locked step. A change that arrives while views are
        // being updated sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works on a single consistent asset
        // and tip state even if a setter runs at the same time.
        java.lang.Boolean showTip = mShowTip;
        elvadex.assetstudio.asset.VectorAsset myVectorAsset = mMyVectorAsset;
        java.lang.String tipText = mTipText;
        // Defaults stand in for a missing asset or field: false, null or 0. With a null asset, for
        // example, the seek bar goes to 0, the label reads "0%" and the color falls back to black.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTip = false;
        int ShowTipAndroidViewViewGONEShowTipGone = 0;
        boolean myVectorAssetMyMultiFileGet = false;
        java.lang.String myVectorAssetMySizeGet = null;
        boolean myVectorAssetChooseFileGet = false;
        int chooseFileAndroidViewViewGONEChooseFileGone = 0;
        boolean myVectorAssetMyAutoMirroredGet = false;
        boolean myVectorAssetChooseClipArtGet = false;
        int chooseClipArtAndroidViewViewGONEChooseClipArtGone = 0;
        int myVectorAssetMyOpacityPercentGet = 0;
        java.lang.String myVectorAssetMyOpacityPercentPercentJavaLangString = null;
        int myVectorAssetMyColorGet = 0;
        boolean vectorassetMyColorJavaLangint0 = false;
        int vectorassetMyColorXorWhite = 0;
        java.lang.String myVectorAssetMyOutputNameGet = null;
        android.graphics.drawable.Drawable myVectorAssetMyIconGet = null;
        java.lang.String myVectorAssetMyPathGet = null;

        // 0x2400 is the showTip bit plus the full-pass bit. safeUnbox turns a null Boolean into
        // false, so the tip is hidden until showTip is set to true.
        if ((dirtyFlags & 0x2400L) != 0) {

                // read showTip
                androidxDatabindingViewDataBindingSafeUnboxShowTip = androidx.databinding.ViewDataBinding.safeUnbox(showTip);
            if((dirtyFlags & 0x2400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowTip) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(showTip) ? View.VISIBLE : View.GONE
                ShowTipAndroidViewViewGONEShowTipGone = ((androidxDatabindingViewDataBindingSafeUnboxShowTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2bff is the full-pass bit 0x2000, the asset bit 0x800 and the ten slot bits 0x3ff; it
        // leaves out showTip and tipText. For example, a pass with only 0x400 skips all asset
        // reads.
        if ((dirtyFlags & 0x2bffL) != 0) {

            if ((dirtyFlags & 0x2801L) != 0) {
                    androidx.databinding.ObservableBoolean myVectorAssetMyMultiFile = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.myMultiFile
                        myVectorAssetMyMultiFile = myVectorAsset.myMultiFile;
                    }
                    // Points slot 0 at the current asset's observable. Passing null removes the
                    // old listener, so a replaced asset stops sending changes into this binding.
                    updateRegistration(0, myVectorAssetMyMultiFile);

                    if (myVectorAssetMyMultiFile != null) {
                        // read myVectorAsset.myMultiFile.get()
                        myVectorAssetMyMultiFileGet = myVectorAssetMyMultiFile.get();
                    }
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> myVectorAssetMySize = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.mySize
                        myVectorAssetMySize = myVectorAsset.mySize;
                    }
                    // The size string may be null if the field or its content is null; it is
                    // handed to setText as is.
                    updateRegistration(1, myVectorAssetMySize);

                    if (myVectorAssetMySize != null) {
                        // read myVectorAsset.mySize.get()
                        myVectorAssetMySizeGet = myVectorAssetMySize.get();
                    }
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                    androidx.databinding.ObservableBoolean myVectorAssetChooseFile = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.chooseFile
                        myVectorAssetChooseFile = myVectorAsset.chooseFile;
                    }
                    updateRegistration(2, myVectorAssetChooseFile);

                    if (myVectorAssetChooseFile != null) {
                        // read myVectorAsset.chooseFile.get()
                        myVectorAssetChooseFileGet = myVectorAssetChooseFile.get();
                    }
                // Picks the visibility for mboundView5: VISIBLE when chooseFile is true, otherwise
                // GONE. A missing field counts as false.
                if((dirtyFlags & 0x2804L) != 0) {
                    if(myVectorAssetChooseFileGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read myVectorAsset.chooseFile.get() ? View.VISIBLE : View.GONE
                    chooseFileAndroidViewViewGONEChooseFileGone = ((myVectorAssetChooseFileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                    androidx.databinding.ObservableBoolean myVectorAssetMyAutoMirrored = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.myAutoMirrored
                        myVectorAssetMyAutoMirrored = myVectorAsset.myAutoMirrored;
                    }
                    updateRegistration(3, myVectorAssetMyAutoMirrored);

                    if (myVectorAssetMyAutoMirrored != null) {
                        // read myVectorAsset.myAutoMirrored.get()
                        myVectorAssetMyAutoMirroredGet = myVectorAssetMyAutoMirrored.get();
                    }
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                    androidx.databinding.ObservableBoolean myVectorAssetChooseClipArt = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.chooseClipArt
                        myVectorAssetChooseClipArt = myVectorAsset.chooseClipArt;
                    }
                    updateRegistration(4, myVectorAssetChooseClipArt);

                    if (myVectorAssetChooseClipArt != null) {
                        // read myVectorAsset.chooseClipArt.get()
                        myVectorAssetChooseClipArtGet = myVectorAssetChooseClipArt.get();
                    }
                // The chooseClipArt result drives the visibility of two rows together, so both are
                // GONE when clip art isn't chosen.
                if((dirtyFlags & 0x2810L) != 0) {
                    if(myVectorAssetChooseClipArtGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read myVectorAsset.chooseClipArt.get() ? View.VISIBLE : View.GONE
                    chooseClipArtAndroidViewViewGONEChooseClipArtGone = ((myVectorAssetChooseClipArtGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The label is the integer followed by a percent sign, for example 40 becomes "40%".
            // The seek bar receives the raw 40.
            if ((dirtyFlags & 0x2820L) != 0) {
                    androidx.databinding.ObservableInt myVectorAssetMyOpacityPercent = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.myOpacityPercent
                        myVectorAssetMyOpacityPercent = myVectorAsset.myOpacityPercent;
                    }
                    updateRegistration(5, myVectorAssetMyOpacityPercent);

                    if (myVectorAssetMyOpacityPercent != null) {
                        // read myVectorAsset.myOpacityPercent.get()
                        myVectorAssetMyOpacityPercentGet = myVectorAssetMyOpacityPercent.get();
                    }

                    // read java.lang.String.valueOf(myVectorAsset.myOpacityPercent.get()) + "%"
                    myVectorAssetMyOpacityPercentPercentJavaLangString = (java.lang.String.valueOf(myVectorAssetMyOpacityPercentGet)) + ("%");
            }
            // A color of 0 is swapped for opaque black 0xFF000000 before use, and that adjusted
            // value also feeds the background. XOR with 0xFFFFFF flips the RGB bits and keeps
            // alpha, giving contrasting text. For example 0xFF3366CC gives 0xFFCC9933, and black
            // gives white 0xFFFFFFFF.
            if ((dirtyFlags & 0x2840L) != 0) {
                    androidx.databinding.ObservableInt myVectorAssetMyColor = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.myColor
                        myVectorAssetMyColor = myVectorAsset.myColor;
                    }
                    updateRegistration(6, myVectorAssetMyColor);

                    if (myVectorAssetMyColor != null) {
                        // read myVectorAsset.myColor.get()
                        myVectorAssetMyColorGet = myVectorAssetMyColor.get();
                    }

                    // read (myVectorAsset.myColor.get()) == (0)
                    vectorassetMyColorJavaLangint0 = ((myVectorAssetMyColorGet) == (0));
                if((dirtyFlags & 0x2840L) != 0) {
                    if(vectorassetMyColorJavaLangint0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read (myVectorAsset.myColor.get()) == (0) ? 0xFF000000 : myVectorAsset.myColor.get()
                    myVectorAssetMyColorGet = ((vectorassetMyColorJavaLangint0) ? (0xFF000000) : (myVectorAssetMyColorGet));

                    // read ((myVectorAsset.myColor.get()) == (0) ? 0xFF000000 : myVectorAsset.myColor.get()) ^ 0xFFFFFF
                    vectorassetMyColorXorWhite = (myVectorAssetMyColorGet) ^ (0xFFFFFF);
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> myVectorAssetMyOutputName = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.myOutputName
                        myVectorAssetMyOutputName = myVectorAsset.myOutputName;
                    }
                    updateRegistration(7, myVectorAssetMyOutputName);

                    if (myVectorAssetMyOutputName != null) {
                        // read myVectorAsset.myOutputName.get()
                        myVectorAssetMyOutputNameGet = myVectorAssetMyOutputName.get();
                    }
            }
            // The icon drawable is read from slot 8. A null drawable is passed on to selectClip
            // unchanged.
            if ((dirtyFlags & 0x2900L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> myVectorAssetMyIcon = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.myIcon
                        myVectorAssetMyIcon = myVectorAsset.myIcon;
                    }
                    updateRegistration(8, myVectorAssetMyIcon);

                    if (myVectorAssetMyIcon != null) {
                        // read myVectorAsset.myIcon.get()
                        myVectorAssetMyIconGet = myVectorAssetMyIcon.get();
                    }
            }
            // myPath is read from slot 9. Only a myPath change, an asset swap or a full pass
            // refreshes pathEdt.
            if ((dirtyFlags & 0x2a00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> myVectorAssetMyPath = null;
                    if (myVectorAsset != null) {
                        // read myVectorAsset.myPath
                        myVectorAssetMyPath = myVectorAsset.myPath;
                    }
                    updateRegistration(9, myVectorAssetMyPath);

                    if (myVectorAssetMyPath != null) {
                        // read myVectorAsset.myPath.get()
                        myVectorAssetMyPathGet = myVectorAssetMyPath.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2810L) != 0) {

            // Sets the clipArt button and both clip-art rows from one computed value, so the check
            // state and row visibility can't disagree after a pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.clipArt, myVectorAssetChooseClipArtGet);
            this.mboundView11.setVisibility(chooseClipArtAndroidViewViewGONEChooseClipArtGone);
            this.mboundView7.setVisibility(chooseClipArtAndroidViewViewGONEChooseClipArtGone);
        }
        // Listeners are attached only on a full pass, which happens at construction and on any
        // later invalidateAll. Ordinary passes leave them in place. Each watcher is attached once
        // per such pass and reads mMyVectorAsset when it fires, so it follows later asset swaps.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.clipArt, (android.widget.CompoundButton.OnCheckedChangeListener)null, clipArtandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.localFile, (android.widget.CompoundButton.OnCheckedChangeListener)null, localFileandroidCheckedAttrChanged);
            // Only the inverse listener is given; the before, on and after text callbacks are
            // null, so a text change just writes back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sizeEdittextAttrChanged);
            // The seek bar's tracking and progress callbacks are null; only the inverse listener
            // reacts, copying progress into myOpacityPercent.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView14, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, opacitySeekProgressAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView15, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoMirroredCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView16, (android.widget.CompoundButton.OnCheckedChangeListener)null, multiFileCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, outputNameEdittextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sizeEdittext2AttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pathEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pathEdittextAttrChanged);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            // Check state and row visibility for the local-file option are refreshed together from
            // chooseFile.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.localFile, myVectorAssetChooseFileGet);
            this.mboundView5.setVisibility(chooseFileAndroidViewViewGONEChooseFileGone);
        }
        // Both size edit texts get the same string. Typing in one is copied through mySize into
        // the other on the next pass.
        if ((dirtyFlags & 0x2802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, myVectorAssetMySizeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, myVectorAssetMySizeGet);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            // Progress and label are updated together, so the percent text always matches the seek
            // bar after a pass.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView14, myVectorAssetMyOpacityPercentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opacityIndicate, (myVectorAssetMyOpacityPercentPercentJavaLangString));
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, myVectorAssetMyAutoMirroredGet);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, myVectorAssetMyMultiFileGet);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myVectorAssetMyOutputNameGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pathEdt, myVectorAssetMyPathGet);
        }
        // selectClip shows whatever drawable myIcon holds; no default image is put in its place
        // when it is null.
        if ((dirtyFlags & 0x2900L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectClip, myVectorAssetMyIconGet);
        }
        // Uses the color already adjusted for 0, so an unset color shows as black with white text
        // instead of a transparent background.
        if ((dirtyFlags & 0x2840L) != 0) {

            // Background and color text are set through DataBindingUtils, while the contrasting
            // text color is set straight on the view.
            elvadex.assetstudio.utils.DataBindingUtils.setBackgroundColor(this.selectColor, myVectorAssetMyColorGet);
            elvadex.assetstudio.utils.DataBindingUtils.setColorText(this.selectColor, myVectorAssetMyColorGet);
            this.selectColor.setTextColor(vectorassetMyColorXorWhite);
        }
        // 0x3000 is the tipText bit plus the full-pass bit; a showTip change alone leaves the text
        // as it is.
        if ((dirtyFlags & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip, tipText);
        }
        // Visibility is applied after the text, using the value computed in the showTip block
        // above.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.tip.setVisibility(ShowTipAndroidViewViewGONEShowTipGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myVectorAsset.myMultiFile
        flag 1 (0x2L): myVectorAsset.mySize
        flag 2 (0x4L): myVectorAsset.chooseFile
        flag 3 (0x8L): myVectorAsset.myAutoMirrored
        flag 4 (0x10L): myVectorAsset.chooseClipArt
        flag 5 (0x20L): myVectorAsset.myOpacityPercent
        flag 6 (0x40L): myVectorAsset.myColor
        flag 7 (0x80L): myVectorAsset.myOutputName
        flag 8 (0x100L): myVectorAsset.myIcon
        flag 9 (0x200L): myVectorAsset.myPath
        flag 10 (0x400L): showTip
        flag 11 (0x800L): myVectorAsset
        flag 12 (0x1000L): tipText
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): myVectorAsset.myColor.get() == 0 is false
        flag 15 (0x8000L): myVectorAsset.myColor.get() == 0 is true
        flag 16 (0x10000L): myVectorAsset.chooseClipArt is false
        flag 17 (0x20000L): myVectorAsset.chooseClipArt is true
        flag 18 (0x40000L): showTip is false
        flag 19 (0x80000L): showTip is true
        flag 20 (0x100000L): myVectorAsset.chooseFile is false
        flag 21 (0x200000L): myVectorAsset.chooseFile is true
    flag mapping end*/
}
