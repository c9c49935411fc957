/*
 * Base RecyclerView adapter for the app's simple lists. Every row inflates item_row, and
 * subclasses only choose each item's title and optional text. The list is kept as given, not
 * copied, so changes made to it show only after the adapter is notified.
 */
package net.elnelix.farmbook.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.elnelix.farmbook.R;

import java.util.List;

/**
 * Une ligne par élément de la liste : son titre et, s'il en a un, son texte (layout item_row).
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.RowHolder> {

    private final Context context;
    private final List<T> items;

    RowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Every subclass must supply the title; it fills the row's first line.
     */
    abstract String getTitle(T item);

    /**
     * Returns no text by default, and a null result hides the second line of the row.
     */
    String getText(T item) {
        return null;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(getTitle(item));
        String text = getText(item);
        // Visibility is set on every bind because a recycled holder keeps the state of the item it
        // showed before. For example, a row that showed text and is reused for an item with null
        // text must hide its text line again.
        holder.text.setVisibility(text == null ? View.GONE : View.VISIBLE);
        holder.text.setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so that binding does not search the row's views each time.
         */
        final TextView title, text;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            text = view.findViewById(R.id.text);
        }
    }
}
