/*
 * Maps layout resource ids and root-view tags to generated binding classes, and maps binding
 * property ids back to their names. getDataBinder first turns a layout id into a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then picks the binding class by the tag on the inflated
 * root view, so one layout can have a portrait and a landscape binding. getLayoutId goes the other
 * way, from tag to layout id. collectDependencies adds the base adapters mapper alongside this
 * one.
 */
package elvadex.assetstudio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import elvadex.assetstudio.databinding.VectorAssetMainBindingImpl;
import elvadex.assetstudio.databinding.VectorAssetPage1BindingImpl;
import elvadex.assetstudio.databinding.VectorAssetPage1BindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VECTORASSETMAIN = 1;

  private static final int LAYOUT_VECTORASSETPAGE1 = 2;

  /**
   * Maps a layout resource id to a local constant. A missing key reads as 0, which getDataBinder
   * treats as a layout it does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(elvadex.assetstudio.R.layout.vector_asset_main, LAYOUT_VECTORASSETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(elvadex.assetstudio.R.layout.vector_asset_page1, LAYOUT_VECTORASSETPAGE1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 or less means the layout is not one of the two listed here, so the method falls
    // through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VECTORASSETMAIN: {
          // The tag written into the inflated root view decides the class. A tag that does not
          // match throws instead of returning null.
          if ("layout/vector_asset_main_0".equals(tag)) {
            return new VectorAssetMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vector_asset_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VECTORASSETPAGE1: {
          if ("layout/vector_asset_page1_0".equals(tag)) {
            return new VectorAssetPage1BindingImpl(component, view);
          }
          // vector_asset_page1 has two valid tags. The default tag builds
          // VectorAssetPage1BindingImpl and the layout-land tag builds
          // VectorAssetPage1BindingLandImpl, so the variant that was inflated for the orientation
          // picks the class.
          if ("layout-land/vector_asset_page1_0".equals(tag)) {
            return new VectorAssetPage1BindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vector_asset_page1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked, and with no cases listed every known id still ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both tag variants of page1 give the same id. For example, 'layout-land/vector_asset_page1_0'
    // gives R.layout.vector_asset_page1, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 match the constants in BR. Any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonListener");
      sKeys.put(2, "finishButtonEnable");
      sKeys.put(3, "myVectorAsset");
      sKeys.put(4, "nextButtonEnable");
      sKeys.put(5, "previousButtonEnable");
      sKeys.put(6, "showTip");
      sKeys.put(7, "tipText");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/vector_asset_main_0", elvadex.assetstudio.R.layout.vector_asset_main);
      sKeys.put("layout/vector_asset_page1_0", elvadex.assetstudio.R.layout.vector_asset_page1);
      sKeys.put("layout-land/vector_asset_page1_0", elvadex.assetstudio.R.layout.vector_asset_page1);
    }
  }
}
