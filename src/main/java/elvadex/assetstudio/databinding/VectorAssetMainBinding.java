/*
 * Declares the binding for the vector_asset_main layout. It exposes the title text, pager, divider
 * and bottom bar as final view fields and holds four bindable variables: a VectorAssetFragment
 * that receives button clicks, and three nullable Boolean enable flags for the previous, next and
 * finish buttons. The getters read the protected fields directly. The setters are abstract, so a
 * concrete subclass must store each value and schedule a rebind. Static inflate and bind methods
 * create an instance for this layout or attach one to existing views, and the overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package elvadex.assetstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import elvadex.assetstudio.R;
import elvadex.assetstudio.fragment.VectorAssetFragment;

public abstract class VectorAssetMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView vectorAssetTitle;

  @Bindable
  protected VectorAssetFragment mButtonListener;

  @Bindable
  protected Boolean mPreviousButtonEnable;

  @Bindable
  protected Boolean mNextButtonEnable;

  @Bindable
  protected Boolean mFinishButtonEnable;

  /**
   * Receives views already located in the inflated hierarchy by a subclass; _localFieldCount goes
   * to the base class and sizes its table of observed fields.
   */
  protected VectorAssetMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, View divider, ViewPager2 pager, TextView vectorAssetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.pager = pager;
    this.vectorAssetTitle = vectorAssetTitle;
  }

  /**
   * In VectorAssetMainBindingImpl a null listener leaves all four buttons without a click handler
   * after the next binding pass.
   */
  public abstract void setButtonListener(@Nullable VectorAssetFragment buttonListener);

  @Nullable
  public VectorAssetFragment getButtonListener() {
    return mButtonListener;
  }

  /**
   * A null flag is unboxed to false when bound, so the previous button ends up disabled; the same
   * holds for the next and finish flags.
   */
  public abstract void setPreviousButtonEnable(@Nullable Boolean previousButtonEnable);

  @Nullable
  public Boolean getPreviousButtonEnable() {
    return mPreviousButtonEnable;
  }

  public abstract void setNextButtonEnable(@Nullable Boolean nextButtonEnable);

  @Nullable
  public Boolean getNextButtonEnable() {
    return mNextButtonEnable;
  }

  public abstract void setFinishButtonEnable(@Nullable Boolean finishButtonEnable);

  @Nullable
  public Boolean getFinishButtonEnable() {
    return mFinishButtonEnable;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root, when given, also supplies
   * layout parameters for the inflated view.
   */
  @NonNull
  public static VectorAssetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VectorAssetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<VectorAssetMainBinding>inflateInternal(inflater, R.layout.vector_asset_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static VectorAssetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VectorAssetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VectorAssetMainBinding>inflateInternal(inflater, R.layout.vector_asset_main, null, false, component);
  }

  /**
   * For a view hierarchy that was already inflated from vector_asset_main, rather than inflating a
   * new one.
   */
  @NonNull
  public static VectorAssetMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VectorAssetMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (VectorAssetMainBinding)bind(component, view, R.layout.vector_asset_main);
  }
}
