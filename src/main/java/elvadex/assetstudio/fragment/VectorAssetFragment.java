/*
 * Drives a paged asset wizard: a ViewPager2 whose pages come from VectorAssetPagerAdapter, with
 * Previous, Next, Finish and Cancel handlers and a title that follows the page. The VectorAsset
 * view model is taken from the activity, so the pages and this fragment share one instance. Its
 * property listener decides whether the user may move forward. Finish converts the file at the
 * asset's path and puts either the XML or the validation message into the output page.
 */
package elvadex.assetstudio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import elvadex.assetstudio.R;
import elvadex.assetstudio.adapter.VectorAssetPagerAdapter;
import elvadex.assetstudio.asset.VectorAsset;
import elvadex.assetstudio.databinding.VectorAssetMainBinding;
import elvadex.assetstudio.utils.Validator;

import java.io.File;
import java.util.Objects;

public class VectorAssetFragment extends Fragment {

    private VectorAssetPagerAdapter adapter;
    private VectorAssetMainBinding binding;
    private VectorAsset.OnPropertyChangedListener propertyListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.vector_asset_main, container, false);
        binding.setButtonListener(this);

        adapter = new VectorAssetPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        // Swiping starts locked; the property listener below unlocks it once adapter.canNext() is
        // true.
        binding.pager.setUserInputEnabled(false);

        new ViewModelProvider(requireActivity())
                .get(VectorAsset.class)
                .setOnPropertyChangedListener(propertyListener = observable -> {
                    // Swiping and the Next button follow the same flag, so neither can get ahead
                    // of the other. On the last page Next stays off, as the page callback has it.
                    boolean canNext = adapter.canNext();
                    binding.pager.setUserInputEnabled(canNext);
                    // Example with two pages: on page 1 the index equals getItemCount() - 1, so
                    // Next stays off even when canNext is true.
                    binding.setNextButtonEnable(canNext && binding.pager.getCurrentItem() != adapter.getItemCount() - 1);
                    adapter.updatePreview();
                });

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Runs during and after each scroll, so the buttons settle on the final position;
                // Finish is on only for the last page.
                binding.setPreviousButtonEnable(position != 0);
                binding.setNextButtonEnable(position != adapter.getItemCount() - 1 &&
                        adapter.canNext());

                binding.setFinishButtonEnable(position == adapter.getItemCount() - 1);
                // Positions past 1 keep whatever title was last set.
                switch (position) {
                    case 0:
                        binding.vectorAssetTitle.setText(R.string.configure_vector_asset);
                        break;
                    case 1:
                        binding.vectorAssetTitle.setText("Output");
                        break;
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity's VectorAsset outlives this view, so its listener, which holds the view's
        // binding and adapter, goes with the view.
        new ViewModelProvider(requireActivity()).get(VectorAsset.class).removeOnPropertyChangedListener(propertyListener);
    }

    public void onPreviousClick(View view) {
        int now = binding.pager.getCurrentItem();
        // The guard keeps setCurrentItem inside 0 .. getItemCount() - 1 even if the handler is
        // called while the button should be off.
        if (now != 0)
            binding.pager.setCurrentItem(now - 1);
    }

    public void onNextClick(View view) {
        int now = binding.pager.getCurrentItem();
        if (now != adapter.getItemCount() - 1)
            binding.pager.setCurrentItem(now + 1);
    }

    public void onFinishClick(View view) {
        VectorAsset vectorAsset = new ViewModelProvider(requireActivity()).get(VectorAsset.class);
        // requireNonNull throws if no path has been set, so Finish assumes a file was chosen
        // first.
        VectorAsset.VectorDrawableInfo vectorDrawable = vectorAsset.convertToVectorDrawableOverride(new File(Objects.requireNonNull(vectorAsset.myPath.get())));

        AppCompatEditText output = adapter.outputPage.findViewById(R.id.output);
        if (vectorDrawable.getValidityState().getSeverity() == Validator.Severity.OK) {
            output.setText(vectorDrawable.getXmlContent());
        } else {
            // On any severity other than OK, the path and the detailed message go on separate
            // lines of the same field.
            output.setText(vectorAsset.myPath.get() + "\n" + vectorDrawable.getValidityState().getDetailedMessage());
        }
    }

    public void onCancelClick(View view) {
        requireActivity().finish();
    }
}
