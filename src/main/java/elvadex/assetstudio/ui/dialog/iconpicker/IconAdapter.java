/*
 * Shows a searchable grid of Material icons that are stored on external storage as vector XML
 * files. loadIconsFromJson reads the metadata index into list. filter then picks matches by name
 * and category for one style family, renders them in a background task and swaps them into
 * showList, which backs the grid. A click toggles a single selected icon, tracked by its file
 * path, and reports it through SelectListener. filter resets any selection, so a choice does not
 * carry over into a new search.
 */
package elvadex.assetstudio.ui.dialog.iconpicker;

import android.content.Context;
import android.graphics.Picture;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;

import elvadex.assetstudio.R;
import elvadex.assetstudio.ui.dialog.LoadingDialog;
import elvadex.assetstudio.utils.FileUtils;
import elvadex.assetstudio.utils.StringUtils;
import elvadex.assetstudio.utils.Utils;
import elvadex.vector2svg.Vector2Svg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ViewHolder> {
    /**
     * families and namePrefix are parallel by index: one family index picks both the folder name
     * and the file prefix of one style.
     */
    private final String[] families = new String[]{"materialicons", "materialiconsoutlined", "materialiconsround", "materialiconssharp", "materialiconstwotone"};
    private final String[] namePrefix = new String[]{"baseline", "outline", "round", "sharp", "twotone"};
    /**
     * Index 0 means no category filter. Other indexes are matched against the categories listed in
     * the metadata.
     */
    private final String[] categories = new String[]{"All", "Action", "Alert", "Audio/Video", "Communication", "Content", "Device", "Editor", "File", "Hardware", "Image", "Maps", "Navigation", "Notification", "Places", "Social", "Toggle"};
    /**
     * list holds every icon read from the metadata, and showList holds only the rendered matches
     * now on screen.
     */
    private List<IconInfo> list = new Vector<>();
    private List<IconBean> showList = new Vector<>();
    private GradientDrawable selectedDrawable;
    private Context ctx;
    private int family = 0;
    private SelectListener selectListener;
    /**
     * Path of the selected icon, or null when none is chosen. selectedView is the row showing it,
     * if that row is bound.
     */
    private String selectedFile;
    private View selectedView = null;
    private String basePath;
    private String jsonPath;

    public IconAdapter(Context ctx) {
        this.ctx = ctx;
        basePath = ctx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/icons";
        jsonPath = basePath + File.separator + "icons_metadata.json";
        selectedDrawable = new GradientDrawable();
        selectedDrawable.setStroke(2, 0xFF3875D6);
        selectedDrawable.setColor(0xFFE7F3FE);
        selectedDrawable.setCornerRadius(5);
    }

    /**
     * Builds the path from the current family. For example, family 1 and name "home" give
     * basePath/materialiconsoutlined/home/outline_home_24.xml.
     */
    private String getImagePath(String iconName) {
        return basePath + File.separator + families[family] + File.separator + iconName + File.separator + namePrefix[family] + "_" + iconName + "_24.xml";
    }

    /**
     * tag is matched as a case-insensitive substring of the icon name only, so an empty tag
     * matches every name. The metadata tags are not searched.
     */
    public void filter(String tag, int category, int family) {
        if (selectedFile != null) {
            if (selectListener != null)
                selectListener.onCancelSelect();
        }
        selectedView = null;
        selectedFile = null;
        // Stored before the task runs because getImagePath reads this field.
        this.family = family;
        LoadingDialog.with(ctx)
                .setTitle(ctx.getString(R.string.loading_icons))
                .setCancelable(false)
                .task((loadingDialog) -> {
                    // Each match is read from disk, converted to SVG and rendered once at 32dp, so
                    // binding never parses files. An icon whose file is missing or fails to parse
                    // is logged and left out. The matches are gathered apart and handed to the grid
                    // on the main looper, so the shown list never changes behind its back.
                    List<IconBean> found = new ArrayList<>();
                    for (IconInfo info : list) {
                        if (info.name.toLowerCase().contains(tag.toLowerCase()) && (category == 0 || contain(info.categories, categories[category], true))) {
                            try {
                                File file = new File(getImagePath(info.name));
                                info.path = file.getAbsolutePath();
                                String xml = new String(FileUtils.readAllBytes(file));
                                SVG svg = SVG.getFromString(Vector2Svg.parse(xml));
                                int size = Utils.dip2px(ctx, 32f);
                                Picture picture = svg.renderToPicture(size, size);
                                PictureDrawable drawable = new PictureDrawable(picture);
                                IconBean bean = new IconBean();
                                bean.iconInfo = info;
                                bean.drawable = drawable;
                                found.add(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(() -> {
                        showList.clear();
                        showList.addAll(found);
                        notifyDataSetChanged();
                        loadingDialog.dismiss();
                    });
                })
                .show();
    }

    /**
     * Compares item with each entry of list, ignoring case. Accurate mode needs an exact match and
     * lets everything through when the list is null or empty or item is "all". The other mode only
     * needs item as a substring, and it rejects a null or empty list or an item that
     * StringUtils.isNullOrEmpty accepts.
     */
    private boolean contain(String[] list, String item, boolean accurate) {
        if (accurate) {
            if (list == null || list.length == 0 || item.toLowerCase().equals("all") || StringUtils.isNullOrEmpty(item)) {
                return true;
            }
            // The label "Audio/Video" at index 3 is compared as "av", so category 3 matches an
            // icon whose metadata lists "av".
            if (item.toLowerCase().equals(categories[3].toLowerCase())) {
                item = "av";
            }
        } else {
            if (list == null || list.length == 0 || StringUtils.isNullOrEmpty(item)) {
                return false;
            }
        }
        for (String s : list) {
            if (accurate) {
                if (s.toLowerCase().equals(item.toLowerCase())) {
                    return true;
                }
            } else {
                if (s.toLowerCase().contains(item.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses the "icons" array of the metadata file and copies each entry's name, categories and
     * tags into list. On a parse error the exception is logged, the entries read before it stay in
     * list, and the dialog is dismissed in either case. Each call appends, so a second call would
     * add every icon again.
     */
    public void loadIconsFromJson() {
        LoadingDialog.with(ctx)
                .setTitle(ctx.getString(R.string.loading_index))
                .setCancelable(false)
                .task((loadingDialog) -> {
                    try {
                        String json = new String(FileUtils.readAllBytes(new File(jsonPath)));
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray icons = jsonObject.getJSONArray("icons");
                        for (int i = 0; i < icons.length(); i++) {
                            IconInfo iconInfo = new IconInfo();
                            JSONObject iconObj = icons.getJSONObject(i);
                            iconInfo.name = iconObj.getString("name");
                            JSONArray categoriesArray = iconObj.getJSONArray("categories");
                            iconInfo.categories = new String[categoriesArray.length()];
                            for (int j = 0; j < categoriesArray.length(); j++) {
                                iconInfo.categories[j] = categoriesArray.getString(j);
                            }
                            JSONArray tagsArray = iconObj.getJSONArray("tags");
                            iconInfo.tags = new String[tagsArray.length()];
                            for (int j = 0; j < tagsArray.length(); j++) {
                                iconInfo.tags[j] = tagsArray.getString(j);
                            }
                            // path is left unset here; filter fills it in when the icon matches.
                            list.add(iconInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("test", e.toString());
                    }
                    new Handler(Looper.getMainLooper()).post(loadingDialog::dismiss);
                })
                .show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView name;

        public ViewHolder(View v) {
            super(v);
            this.img = v.findViewById(R.id.select_icon_item_img);
            this.name = v.findViewById(R.id.select_icon_item_name);
        }

    }

    @Override
    public IconAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_picker_item, parent, false);
        // The row's tag holds its icon path, set in onBindViewHolder. Clicking the selected icon
        // again clears the selection, and clicking another icon moves the highlight to it.
        v.setOnClickListener(view -> {
            String path = (String) view.getTag();
            if (path.equals(selectedFile)) {
                selectedView = null;
                selectedFile = null;
                view.setBackground(null);
                if (selectListener != null)
                    selectListener.onCancelSelect();
            } else {
                if (selectedView != null) {
                    selectedView.setBackground(null);
                }
                selectedView = view;
                selectedFile = path;
                view.setBackground(selectedDrawable);
                if (selectListener != null)
                    selectListener.onSelect(path);
            }
        });
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IconBean bean = showList.get(position);
        String name = bean.iconInfo.name;
        // For example, "arrow_back" is shown as "arrow back".
        if (name.contains("_")) {
            name = name.replace("_", " ");
        }
        holder.img.setImageDrawable(bean.drawable);
        holder.name.setText(name);
        // The click listener reads this back to know which icon was clicked.
        holder.itemView.setTag(bean.iconInfo.path);
        // Rows are recycled, so the highlight is reapplied or cleared on every bind, and
        // selectedView follows the row that now shows the selected icon.
        if (selectedFile != null) {
            if (selectedFile.equals(bean.iconInfo.path)) {
                holder.itemView.setBackground(selectedDrawable);
                selectedView = holder.itemView;
            } else {
                holder.itemView.setBackground(null);
            }
        } else {
            holder.itemView.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    /**
     * The listener gets onSelect on every new choice, and onCancelSelect when a click or a new
     * filter drops the choice.
     */
    public void setSelectListener(SelectListener listener) {
        selectListener = listener;
    }

    public interface SelectListener {
        void onSelect(String path);

        void onCancelSelect();
    }
}
