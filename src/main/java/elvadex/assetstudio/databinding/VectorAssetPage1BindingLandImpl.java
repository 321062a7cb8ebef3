/*
 * Connects one VectorAsset, plus a tip flag and a tip text, to the views of an asset page in both
 * directions. Setters and observable-field callbacks only OR bits into a shared dirty mask and ask
 * for a rebind. executeBindings later takes and clears that mask under the lock, and it reads and
 * applies only the values whose bits are set. In the other direction, listeners attached on the
 * first full pass copy checkbox, seek bar and text edits back into the asset's observable fields.
 * That write marks those fields dirty again, so the views are refreshed from the model. Every read
 * and write of the mask is done inside synchronized(this), so callbacks from other threads merge
 * into one mask.
 */
package elvadex.assetstudio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import elvadex.assetstudio.R;
import elvadex.assetstudio.asset.VectorAsset;

/**
 * Keeps the bound views the parent class does not expose, one inverse listener per two-way
 * binding, and the dirty mask whose bit layout is listed at the end of the class.
 */
public class VectorAssetPage1BindingLandImpl extends VectorAssetPage1Binding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no expressions: table goes in slot 17 and preview in slot 18.
     * mapBindings uses this to place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * This row is shown or hidden together with mboundView6, following chooseClipArt.
     */
    @NonNull
    private final android.widget.TableRow mboundView10;
    /**
     * Opacity seek bar. Its progress is pushed from myOpacityPercent and read back by
     * mboundView13androidProgressAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSeekBar mboundView13;
    /**
     * Checkbox bound both ways to myAutoMirrored.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView14;
    /**
     * Checkbox bound both ways to myMultiFile.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView15;
    /**
     * Editor bound both ways to myOutputName.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    /**
     * This row is visible only while chooseFile is true.
     */
    @NonNull
    private final android.widget.TableRow mboundView4;
    /**
     * Second row whose visibility follows chooseClipArt.
     */
    @NonNull
    private final android.widget.TableRow mboundView6;
    /**
     * This editor and mboundView9 are both bound to mySize. An edit in either one sets mySize, and
     * the next pass writes that text into both.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView9;

    static {
        // Slot numbers must match the indices the private constructor reads, and they must stay
        // below the 19 slots given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.table, 17);
        sViewsWithIds.put(R.id.preview, 18);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener clipArtandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When clipArt's checked state changes, it is copied into chooseClipArt. If no asset
            // is bound, or its field is null, the change is dropped. Setting the field sets bit
            // 0x10 through onFieldChange, and the next pass then reapplies the checked state and
            // the two row visibilities.
            boolean checked = clipArt.isChecked();
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableBoolean chooseClipArt = myVectorAsset.chooseClipArt;
                if (chooseClipArt != null) {
                    chooseClipArt.set(checked);
                }
            }
        }
    };
    private InverseBindingListener localFileandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies localFile's state into chooseFile. The resulting bit 0x4 rebinds localFile
            // and the visibility of mboundView4.
            boolean checked = localFile.isChecked();
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableBoolean chooseFile = myVectorAsset.chooseFile;
                if (chooseFile != null) {
                    chooseFile.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView13androidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the seek bar progress into myOpacityPercent. The rebind that follows updates
            // the label: progress 40 becomes "40%".
            int progress = mboundView13.getProgress();
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableInt myOpacityPercent = myVectorAsset.myOpacityPercent;
                if (myOpacityPercent != null) {
                    myOpacityPercent.set(progress);
                }
            }
        }
    };
    private InverseBindingListener mboundView14androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the checkbox state into myAutoMirrored. With no asset or field, the change is
            // dropped.
            boolean checked = mboundView14.isChecked();
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableBoolean myAutoMirrored = myVectorAsset.myAutoMirrored;
                if (myAutoMirrored != null) {
                    myAutoMirrored.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView15androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the checkbox state into myMultiFile, in the same way as the other checkboxes.
            boolean checked = mboundView15.isChecked();
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableBoolean myMultiFile = myVectorAsset.myMultiFile;
                if (myMultiFile != null) {
                    myMultiFile.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the editor text as a String and stores it in myOutputName. This sets bit 0x80
            // for the next pass.
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableField<String> myOutputName = myVectorAsset.myOutputName;
                if (myOutputName != null) {
                    myOutputName.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes into the same mySize field as mboundView9's listener.
            String text = TextViewBindingAdapter.getTextString(mboundView8);
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableField<String> mySize = myVectorAsset.mySize;
                if (mySize != null) {
                    mySize.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes into mySize as well, so whichever of the two size editors changed last
            // decides the value.
            String text = TextViewBindingAdapter.getTextString(mboundView9);
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableField<String> mySize = myVectorAsset.mySize;
                if (mySize != null) {
                    mySize.set(text);
                }
            }
        }
    };
    private InverseBindingListener pathEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the path editor's text into myPath. This sets bit 0x200.
            String text = TextViewBindingAdapter.getTextString(pathEdt);
            VectorAsset myVectorAsset = mMyVectorAsset;
            if (myVectorAsset != null) {
                ObservableField<String> myPath = myVectorAsset.myPath;
                if (myPath != null) {
                    myPath.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 19-slot array. Tagged bound views and
     * the two id-only views land at fixed indices.
     */
    public VectorAssetPage1BindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of observable slots, 0 to 9, that onFieldChange and
     * updateRegistration use. The array entries fill the parent's public view fields.
     */
    private VectorAssetPage1BindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (elvadex.assetstudio.ui.ButtonEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TableLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing tags removes the binding markers mapBindings used to find the views, which
        // frees each view's tag.
        this.clipArt.setTag(null);
        this.localFile.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TableRow) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TableRow) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TableRow) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.opacityIndicate.setTag(null);
        this.pathEdt.setTag(null);
        this.selectClip.setTag(null);
        this.selectColor.setTag(null);
        this.tip.setTag(null);
        // setRootTag links this binding to its root view so the binding can be found from the
        // view.
        setRootTag(root);
        // Forces a first full pass, which both pushes every value and installs the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 13 (0x2000) rather than OR-ing it in. Every mask in executeBindings
                // includes 0x2000, so this single bit recomputes all values and reinstalls
                // listeners, and the lower bits become redundant.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller knows the variable does not belong here. A
        // value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        // variable ids: 6 = showTip, 3 = myVectorAsset, 7 = tipText
        if (6 == variableId) {
            setShowTip((Boolean) variable);
        }
        else if (3 == variableId) {
            setMyVectorAsset((elvadex.assetstudio.asset.VectorAsset) variable);
        }
        else if (7 == variableId) {
            setTipText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowTip(@Nullable Boolean ShowTip) {
        // Each setter follows the same order: store the value, mark its bit under the lock, notify
        // observers of the property id, then schedule a rebind.
        this.mShowTip = ShowTip;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setMyVectorAsset(@Nullable VectorAsset MyVectorAsset) {
        // Bit 0x800 appears in all ten asset masks (0x2801 to 0x2a00). Swapping the asset
        // therefore rereads every field and moves each listener to the new observables. With null,
        // views get the defaults: unchecked, empty text, "0%", black color, and hidden rows.
        this.mMyVectorAsset = MyVectorAsset;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setTipText(@Nullable String TipText) {
        // Bit 0x1000 is tested only by the mask 0x3000, so it refreshes just the tip text.
        this.mTipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot order
        // here must match that and the flag mapping at the end. Unknown slots report no change.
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
    private boolean onChangeMyVectorAssetMyMultiFile(androidx.databinding.ObservableBoolean MyVectorAssetMyMultiFile, int fieldId) {
        // fieldId 0 is the whole-value notification an observable sends from set. Other ids return
        // false, so no bit is set and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetMySize(androidx.databinding.ObservableField<java.lang.String> MyVectorAssetMySize, int fieldId) {
        // Bit 0x2 refreshes both size editors at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetChooseFile(androidx.databinding.ObservableBoolean MyVectorAssetChooseFile, int fieldId) {
        // Bit 0x4 drives localFile's checked state and mboundView4's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetMyAutoMirrored(androidx.databinding.ObservableBoolean MyVectorAssetMyAutoMirrored, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetChooseClipArt(androidx.databinding.ObservableBoolean MyVectorAssetChooseClipArt, int fieldId) {
        // Bit 0x10 drives clipArt and the visibility of two rows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetMyOpacityPercent(androidx.databinding.ObservableInt MyVectorAssetMyOpacityPercent, int fieldId) {
        // Bit 0x20 drives both the seek bar and the percentage label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetMyColor(androidx.databinding.ObservableInt MyVectorAssetMyColor, int fieldId) {
        // Bit 0x40 drives the three color updates on selectColor.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetMyOutputName(androidx.databinding.ObservableField<java.lang.String> MyVectorAssetMyOutputName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetMyIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> MyVectorAssetMyIcon, int fieldId) {
        // Bit 0x100 refreshes only selectClip's image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyVectorAssetMyPath(androidx.databinding.ObservableField<java.lang.String> MyVectorAssetMyPath, int fieldId) {
        // Bit 0x200 refreshes only pathEdt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask in one locked step. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults unless the matching mask block runs. Each is applied only
        // under the same mask, so a default reaches a view only when the asset or one of its
        // fields is null.
        java.lang.Boolean showTip = mShowTip;
        int showTipViewVISIBLEGONE = 0;
        boolean myMultiFile = false;
        elvadex.assetstudio.asset.VectorAsset myVectorAsset = mMyVectorAsset;
        java.lang.String mySize = null;
        boolean chooseFile = false;
        int chooseFileViewVISIBLEGONE = 0;
        boolean myAutoMirrored = false;
        boolean chooseClipArt = false;
        int chooseClipArtViewVISIBLEGONE = 0;
        int myOpacityPercent = 0;
        int colorInt = 0;
        java.lang.String myOutputName = null;
        android.graphics.drawable.Drawable myIcon = null;
        java.lang.String myPath = null;
        java.lang.String tipText = mTipText;
        int tipColor = 0;
        java.lang.String opacityIndicateAndroidStringMyVectorAssetMyOpacityPercent = null;

        // 0x2400 is bit 13 plus the showTip bit. safeUnbox turns a null showTip into false, which
        // gives GONE.
        if ((dirtyFlags & 0x2400L) != 0) {

                // read showTip ? View.VISIBLE : View.GONE
                showTipViewVISIBLEGONE = (ViewDataBinding.safeUnbox(showTip)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x2801 is bit 13, the asset bit 0x800 and myMultiFile's 0x1. updateRegistration points
        // slot 0 at the current observable, and null unregisters it, so changes to the field come
        // back through onFieldChange.
        if ((dirtyFlags & 0x2801L) != 0) {
                androidx.databinding.ObservableBoolean myVectorAssetMyMultiFile = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.myMultiFile
                    myVectorAssetMyMultiFile = myVectorAsset.myMultiFile;
                }
                updateRegistration(0, myVectorAssetMyMultiFile);
                if (myVectorAssetMyMultiFile != null) {
                    myMultiFile = myVectorAssetMyMultiFile.get();
                }
        }
        // Slot 1 tracks mySize. A null field leaves mySize null for both editors.
        if ((dirtyFlags & 0x2802L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> myVectorAssetMySize = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.mySize
                    myVectorAssetMySize = myVectorAsset.mySize;
                }
                updateRegistration(1, myVectorAssetMySize);
                if (myVectorAssetMySize != null) {
                    mySize = myVectorAssetMySize.get();
                }
        }
        // Slot 2 tracks chooseFile. The same boolean feeds both the checked state and the
        // visibility.
        if ((dirtyFlags & 0x2804L) != 0) {
                androidx.databinding.ObservableBoolean myVectorAssetChooseFile = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.chooseFile
                    myVectorAssetChooseFile = myVectorAsset.chooseFile;
                }
                updateRegistration(2, myVectorAssetChooseFile);
                if (myVectorAssetChooseFile != null) {
                    chooseFile = myVectorAssetChooseFile.get();
                }

                // read myVectorAsset.chooseFile ? View.VISIBLE : View.GONE
                chooseFileViewVISIBLEGONE = (chooseFile) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Slot 3 tracks myAutoMirrored.
        if ((dirtyFlags & 0x2808L) != 0) {
                androidx.databinding.ObservableBoolean myVectorAssetMyAutoMirrored = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.myAutoMirrored
                    myVectorAssetMyAutoMirrored = myVectorAsset.myAutoMirrored;
                }
                updateRegistration(3, myVectorAssetMyAutoMirrored);
                if (myVectorAssetMyAutoMirrored != null) {
                    myAutoMirrored = myVectorAssetMyAutoMirrored.get();
                }
        }
        // Slot 4 tracks chooseClipArt. false, including a missing asset, hides both clip-art rows.
        if ((dirtyFlags & 0x2810L) != 0) {
                androidx.databinding.ObservableBoolean myVectorAssetChooseClipArt = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.chooseClipArt
                    myVectorAssetChooseClipArt = myVectorAsset.chooseClipArt;
                }
                updateRegistration(4, myVectorAssetChooseClipArt);
                if (myVectorAssetChooseClipArt != null) {
                    chooseClipArt = myVectorAssetChooseClipArt.get();
                }

                // read myVectorAsset.chooseClipArt ? View.VISIBLE : View.GONE
                chooseClipArtViewVISIBLEGONE = (chooseClipArt) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Slot 5 tracks myOpacityPercent. The label concatenates the integer and "%": 75 gives
        // "75%", and a missing field gives "0%".
        if ((dirtyFlags & 0x2820L) != 0) {
                androidx.databinding.ObservableInt myVectorAssetMyOpacityPercent = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.myOpacityPercent
                    myVectorAssetMyOpacityPercent = myVectorAsset.myOpacityPercent;
                }
                updateRegistration(5, myVectorAssetMyOpacityPercent);
                if (myVectorAssetMyOpacityPercent != null) {
                    myOpacityPercent = myVectorAssetMyOpacityPercent.get();
                }


                // read myVectorAsset.myOpacityPercent + "%"
                opacityIndicateAndroidStringMyVectorAssetMyOpacityPercent = (myOpacityPercent) + ("%");
        }
        // Slot 6 tracks myColor. XOR flips only the low 24 bits and keeps alpha. 0xff000000 gives
        // 0xffffffff, and 0x80ff0000 gives 0x8000ffff.
        if ((dirtyFlags & 0x2840L) != 0) {
                androidx.databinding.ObservableInt myVectorAssetMyColor = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.myColor
                    myVectorAssetMyColor = myVectorAsset.myColor;
                }
                updateRegistration(6, myVectorAssetMyColor);
                if (myVectorAssetMyColor != null) {
                    colorInt = myVectorAssetMyColor.get();
                }

                // an unset color (0) is shown as opaque black
                if (colorInt == 0) {
                    colorInt = 0xff000000;
                }
                // text color: the background color with its RGB bits inverted
                tipColor = colorInt ^ 0xffffff;
        }
        // Slot 7 tracks myOutputName.
        if ((dirtyFlags & 0x2880L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> myVectorAssetMyOutputName = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.myOutputName
                    myVectorAssetMyOutputName = myVectorAsset.myOutputName;
                }
                updateRegistration(7, myVectorAssetMyOutputName);
                if (myVectorAssetMyOutputName != null) {
                    myOutputName = myVectorAssetMyOutputName.get();
                }
        }
        // Slot 8 tracks myIcon. A null drawable is passed on to the image view as is.
        if ((dirtyFlags & 0x2900L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> myVectorAssetMyIcon = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.myIcon
                    myVectorAssetMyIcon = myVectorAsset.myIcon;
                }
                updateRegistration(8, myVectorAssetMyIcon);
                if (myVectorAssetMyIcon != null) {
                    myIcon = myVectorAssetMyIcon.get();
                }
        }
        // Slot 9 tracks myPath.
        if ((dirtyFlags & 0x2a00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> myVectorAssetMyPath = null;

                if (myVectorAsset != null) {
                    // read myVectorAsset.myPath
                    myVectorAssetMyPath = myVectorAsset.myPath;
                }
                updateRegistration(9, myVectorAssetMyPath);
                if (myVectorAssetMyPath != null) {
                    myPath = myVectorAssetMyPath.get();
                }
        }
        // The apply phase tests the same masks as the read phase, so each view receives only
        // values computed in this pass.
        if ((dirtyFlags & 0x2810L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.clipArt, chooseClipArt);
            this.mboundView10.setVisibility(chooseClipArtViewVISIBLEGONE);
            this.mboundView6.setVisibility(chooseClipArtViewVISIBLEGONE);
        }
        // Runs only when bit 13 is set, on full invalidation. It attaches just the inverse
        // listeners, passing null for every other callback slot.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.clipArt, (android.widget.CompoundButton.OnCheckedChangeListener)null, clipArtandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.localFile, (android.widget.CompoundButton.OnCheckedChangeListener)null, localFileandroidCheckedAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView13, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, mboundView13androidProgressAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView14, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView14androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView15, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView15androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pathEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pathEdtandroidTextAttrChanged);
        }
        // Checked state and row visibility both come from chooseFile.
        if ((dirtyFlags & 0x2804L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.localFile, chooseFile);
            this.mboundView4.setVisibility(chooseFileViewVISIBLEGONE);
        }
        // Seek bar position and label text are set from the same percentage.
        if ((dirtyFlags & 0x2820L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView13, myOpacityPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opacityIndicate, opacityIndicateAndroidStringMyVectorAssetMyOpacityPercent);
        }
        // Pushes myAutoMirrored into mboundView14.
        if ((dirtyFlags & 0x2808L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView14, myAutoMirrored);
        }
        // Pushes myMultiFile into mboundView15.
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, myMultiFile);
        }
        // Pushes myOutputName into mboundView3.
        if ((dirtyFlags & 0x2880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myOutputName);
        }
        // Both editors get the identical mySize string.
        if ((dirtyFlags & 0x2802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mySize);
        }
        // Pushes myPath into pathEdt.
        if ((dirtyFlags & 0x2a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pathEdt, myPath);
        }
        // Pushes myIcon into selectClip.
        if ((dirtyFlags & 0x2900L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectClip, myIcon);
        }
        // Both helpers receive colorInt after the zero-to-black substitution. The text color is
        // set separately to the inverted value.
        if ((dirtyFlags & 0x2840L) != 0) {

            elvadex.assetstudio.utils.DataBindingUtils.setBackgroundColor(this.selectColor, colorInt);
            elvadex.assetstudio.utils.DataBindingUtils.setColorText(this.selectColor, colorInt);
            this.selectColor.setTextColor(tipColor);
        }
        // 0x3000 is bit 13 plus the tipText bit.
        if ((dirtyFlags & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip, tipText);
        }
        // Applies the visibility computed from showTip.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.tip.setVisibility(showTipViewVISIBLEGONE);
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
        flag 13 (0x2000L): null
    flag mapping end*/
}
