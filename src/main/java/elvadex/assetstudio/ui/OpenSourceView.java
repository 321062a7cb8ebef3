/*
 * Lists a fixed set of bundled libraries with their version and license in a framed RecyclerView.
 * The adapter builds its eight entries in its constructor. The name and license fields hold HTML
 * anchor markup that onBindViewHolder turns into styled text with Html.fromHtml, while the version
 * is shown as plain text. The links become clickable because each holder's name and license views
 * get LinkMovementMethod when the holder is created.
 */
package elvadex.assetstudio.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elvadex.assetstudio.R;

import java.util.ArrayList;
import java.util.List;

public class OpenSourceView extends RecyclerView {
    private Adapter adapter;
    LinearLayoutManager layoutManager;

    public OpenSourceView(@NonNull Context context) {
        super(context);
        init();
    }

    public OpenSourceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The adapter is created here rather than passed in, so every instance shows the same
        // list.
        setAdapter(adapter = new Adapter());
        layoutManager = new LinearLayoutManager(getContext());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // A 2-pixel outline in the app's button outline color around a white fill gives the list
        // its frame.
        drawable.setStroke(2, getResources().getColor(R.color.buttonOutline));
        setBackground(drawable);
        setLayoutManager(layoutManager);
    }

    /**
     * Plain value holder; name and license are read as HTML strings, version as a plain label.
     */
    public static class Item {
        public String name;
        public String version;
        public String license;

        public Item(String name, String version, String license) {
            this.name = name;
            this.version = version;
            this.license = license;
        }
    }

    private static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<Item> items;

        /**
         * Shared license markup used by most of the entries below.
         */
        static String Apache2 = "<a href=\"http://www.apache.org/licenses/LICENSE-2.0.txt\">Apache 2.0</a>";

        public Adapter() {
            // A dash stands for no value, both as a version and as a license.
            items = new ArrayList<>();
            items.add(new Item("<a href=\"https://github.com/BigBadaboom/androidsvg\">androidsvg</a>", "1.4", Apache2));
            items.add(new Item("<a href=\"https://github.com/JetBrains/android\">Android plugin for IntelliJ platform</a>", "-", Apache2));
            items.add(new Item("<a href=\"https://github.com/zhanpple/colorPicker\">ColorPicker</a>", "modified", Apache2));
            items.add(new Item("<a href=\"http://code.google.com/p/guava-libraries\">Guava</a>", "29.0-jre", Apache2));
            items.add(new Item("<a href=\"https://github.com/TellH/RecyclerTreeView\">RecyclerTreeView</a>", "modified", Apache2));
            items.add(new Item("<a href=\"https://github.com/jaredrummler/vector2svg\">vector2svg</a>", "modified", "-"));
            items.add(new Item("<a href=\"http://xerces.apache.org/xerces2-j\">Xerces</a>", "2.10.0", Apache2));
            items.add(new Item("<a href=\"http://xerces.apache.org/xml-commons/components/external\">xml-apis</a>", "1.4.01", Apache2));
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView versionView;
            TextView licenseView;

            public ViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.open_source_name);
                versionView = view.findViewById(R.id.open_source_version);
                licenseView = view.findViewById(R.id.open_source_license);
            }
        }

        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the row gets the parent's
            // layout params but the RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_source_item, parent, false);
            Adapter.ViewHolder viewHolder = new ViewHolder(view);
            // Set once per holder rather than on each bind, since holders are reused across
            // positions and the movement method does not depend on the item.
            viewHolder.nameView.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.licenseView.setMovementMethod(LinkMovementMethod.getInstance());
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, int position) {
            // Without fromHtml the anchors would show as raw tags.
            holder.nameView.setText(Html.fromHtml(items.get(position).name));
            holder.versionView.setText(items.get(position).version);
            holder.licenseView.setText(Html.fromHtml(items.get(position).license));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
