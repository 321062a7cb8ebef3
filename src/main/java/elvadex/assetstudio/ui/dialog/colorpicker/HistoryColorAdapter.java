/*
 * Shows a fixed grid of 16 color swatches filled from a history kept in the "history_colors"
 * shared preferences under "colors", stored as base-10 integers joined by ';'. The constructor
 * parses that history once. Binding gives each cell its color as both background and view tag, or
 * white with tag 0 once the history runs out. The click listener reads the tag back and reports
 * the color to the registered OnHistoryColorSelect.
 */
package elvadex.assetstudio.ui.dialog.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import elvadex.assetstudio.R;
import elvadex.assetstudio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryColorAdapter extends RecyclerView.Adapter<HistoryColorAdapter.ViewHolder> {

    private List<Integer> historyColors = new ArrayList<>();
    private OnHistoryColorSelect onHistoryColorSelect;

    public HistoryColorAdapter(Context context) {
        // An empty preference splits into one empty piece, which has to be screened out before
        // parsing because Integer.valueOf throws NumberFormatException on it, as it does on any
        // non-numeric piece.
        String cacheColorString = context.getSharedPreferences("history_colors", Context.MODE_PRIVATE).getString("colors", "");
        final String[] colors = cacheColorString.split(";");
        // Only the first 16 pieces are read, matching getItemCount; for example "-65536;-16711936"
        // fills two cells and leaves the other 14 white.
        for (int i=0; i<Math.min(colors.length, 16); i++) {
            if (!StringUtils.isNullOrEmpty(colors[i]))
                historyColors.add(Integer.valueOf(colors[i]));
        }
    }

    public void setOnHistoryColorSelect(OnHistoryColorSelect onHistoryColorSelect) {
        this.onHistoryColorSelect = onHistoryColorSelect;
    }

    @Override
    public HistoryColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.color_picker_grid_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener((v) -> {
            // The tag is the bound color, so a click on a padding cell (tag 0) does nothing, and
            // so does a click made before any listener is registered.
            int bgColor = (int) viewHolder.view.getTag();
            if (bgColor != 0 && onHistoryColorSelect != null)
                onHistoryColorSelect.onSelect(bgColor);
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HistoryColorAdapter.ViewHolder holder, int position) {
        if (position < historyColors.size()) {
            holder.view.setTag(historyColors.get(position));
            holder.view.setBackgroundColor(historyColors.get(position));
        } else {
            holder.view.setTag(0);
            holder.view.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return 16;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView view;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.color_picker_grid_item_iv);
        }
    }

    public interface OnHistoryColorSelect {
        void onSelect(int color);
    }
}
