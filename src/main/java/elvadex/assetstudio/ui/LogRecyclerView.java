/*
 * Shows an append-only list of log lines, each a plain TextView tinted with its item's color.
 * Callers pass LogItem objects to refresh, which appends to the adapter's list and reports a
 * single insertion; entries are never removed or changed. All three constructors run init, so the
 * adapter and the LinearLayoutManager exist however the view is created.
 */
package elvadex.assetstudio.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LogRecyclerView extends RecyclerView {
    private Adapter adapter;
    LinearLayoutManager layoutManager;

    public LogRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public LogRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LogRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setAdapter(adapter = new Adapter());
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
    }

    public void refresh(LogItem log) {
        // Appends one entry; rows already shown are left as they are.
        adapter.refresh(log);
    }

    public static class LogItem {
        public String text;
        public int color;

        public LogItem(String text, int color) {
            this.text = text;
            this.color = color;
        }

        public LogItem(String text) {
            // Items given no color draw in black.
            this(text, Color.BLACK);
        }
    }

    private static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<LogItem> logs = new ArrayList<>();

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView logView;

            public ViewHolder(View view) {
                super(view);
                logView = (TextView) view;
            }
        }

        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row view is the TextView itself, which ViewHolder casts back in its constructor.
            TextView view = new TextView(parent.getContext());
            return new ViewHolder(view);
        }

        public void refresh(LogItem log) {
            logs.add(log);
            // The new item's index is the old size: after three entries, the fourth is reported at
            // position 3.
            notifyItemInserted(logs.size() - 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.logView.setTextColor(logs.get(position).color);
            holder.logView.setText(logs.get(position).text);
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }
    }
}
