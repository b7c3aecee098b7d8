/*
 * Backs a RecyclerView with a list of server entries. Each row is a full-width TextView made in
 * code and bound to its entry's host. Tapping a row passes that entry to the optional listener.
 * The list is kept as passed, not copied, so the row count is read from the caller's list.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import n9.ServerEntry;

/**
 * The route screen's list of saved servers: one row per entry showing its host; a tap hands the
 * entry to the listener.
 */
public final class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.Row> {
    public final List<ServerEntry> entries;
    /**
     * This is set after construction. While it is null, taps do nothing, because the click handler
     * checks it when the tap happens rather than at bind time.
     */
    public Function1 listener;

    public RouteAdapter(List<ServerEntry> entries) {
        this.entries = entries;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ServerEntry entry = entries.get(position);
        ((TextView) row.itemView).setText(entry.host);
        // The handler captures the entry bound at this position, and every bind installs a new
        // one, so a recycled row never reports its old entry.
        row.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.invoke(entry);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(TextView view) {
            super(view);
        }
    }
}
