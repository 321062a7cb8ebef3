/*
 * Declares the binding for the vector_asset_page1 layout. It exposes nine views as final fields:
 * the clipArt and localFile radio buttons, the opacity text, a ButtonEditText path field, the
 * preview image, the selectClip image button, the selectColor button, a table and a tip text. It
 * also holds three bindable variables: a VectorAsset, a nullable Boolean showTip and a String
 * tipText. The getters return the protected fields directly. The setters are abstract, so a
 * concrete subclass must store each value and schedule the view update. Static inflate and bind
 * methods create or attach an instance for this layout, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package elvadex.assetstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import elvadex.assetstudio.R;
import elvadex.assetstudio.asset.VectorAsset;
import elvadex.assetstudio.ui.ButtonEditText;

public abstract class VectorAssetPage1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton clipArt;

  @NonNull
  public final AppCompatRadioButton localFile;

  @NonNull
  public final TextView opacityIndicate;

  @NonNull
  public final ButtonEditText pathEdt;

  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final AppCompatImageButton selectClip;

  @NonNull
  public final AppCompatButton selectColor;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tip;

  @Bindable
  protected VectorAsset mMyVectorAsset;

  @Bindable
  protected Boolean mShowTip;

  @Bindable
  protected String mTipText;

  /**
   * Receives views already found in the inflated hierarchy, in parameter order; a subclass locates
   * them and passes its observed-field count through to the base class.
   */
  protected VectorAssetPage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton clipArt, AppCompatRadioButton localFile, TextView opacityIndicate,
      ButtonEditText pathEdt, AppCompatImageView preview, AppCompatImageButton selectClip,
      AppCompatButton selectColor, TableLayout table, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipArt = clipArt;
    this.localFile = localFile;
    this.opacityIndicate = opacityIndicate;
    this.pathEdt = pathEdt;
    this.preview = preview;
    this.selectClip = selectClip;
    this.selectColor = selectColor;
    this.table = table;
    this.tip = tip;
  }

  /**
   * Abstract, so the concrete subclass decides which views depend on the asset and when they are
   * refreshed.
   */
  public abstract void setMyVectorAsset(@Nullable VectorAsset myVectorAsset);

  @Nullable
  public VectorAsset getMyVectorAsset() {
    return mMyVectorAsset;
  }

  /**
   * A Boolean object rather than a primitive, so null is a possible value and the subclass must
   * decide how to treat it.
   */
  public abstract void setShowTip(@Nullable Boolean showTip);

  @Nullable
  public Boolean getShowTip() {
    return mShowTip;
  }

  /**
   * The value may be null; whether the tip text view shows it depends on the concrete subclass.
   */
  public abstract void setTipText(@Nullable String tipText);

  @Nullable
  public String getTipText() {
    return mTipText;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root, when present, also
   * supplies layout parameters.
   */
  @NonNull
  public static VectorAssetPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VectorAssetPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VectorAssetPage1Binding>inflateInternal(inflater, R.layout.vector_asset_page1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static VectorAssetPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VectorAssetPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VectorAssetPage1Binding>inflateInternal(inflater, R.layout.vector_asset_page1, null, false, component);
  }

  /**
   * Wraps a hierarchy that was already inflated from vector_asset_page1 instead of inflating a new
   * one.
   */
  @NonNull
  public static VectorAssetPage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class's result for this layout id to this binding type.
   */
  @NonNull
  @Deprecated
  public static VectorAssetPage1Binding bind(@NonNull View view, @Nullable Object component) {
    return (VectorAssetPage1Binding)bind(component, view, R.layout.vector_asset_page1);
  }
}
